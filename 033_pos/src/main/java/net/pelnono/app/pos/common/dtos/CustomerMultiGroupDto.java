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
public class CustomerMultiGroupDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  @SuppressWarnings("unused")
  private static Logger log = LoggerFactory.getLogger(CustomerMultiGroupDto.class);
  
  @DomainKey(rank = 0)
  private String name;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CustomerGroupHeadDto> heads;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private CustomerMultiGroupDto master;
  
  /**
   * Flag indicating that master has been resolved, so that further get calls on master return the
   * same instance without resolving it again. See also {@link #setMaster(CustomerMultiGroupDto)}
   * and {@link #getMaster()}.
   */
  @Hidden
  private boolean $$masterResolved;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CustomerMultiGroupDto> members;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CustomerGroupMemberDto> groups;
  
  /**
   * Public default constructor initializing the lazy fields
   */
  public CustomerMultiGroupDto() {
    installLazyCollections();
  
  }
  
  /* create instances of lazy collections */
  protected void installLazyCollections() {
  super.installLazyCollections();
    heads = new OppositeDtoList(getMappingContext(), CustomerGroupHeadDto.class, "multiGroup.id", (Supplier<Object> & Serializable)() -> getId(), this);
  members = new OppositeDtoList(getMappingContext(), CustomerMultiGroupDto.class, "master.id", (Supplier<Object> & Serializable)() -> getId(), this);
  groups = new OppositeDtoList(getMappingContext(), CustomerGroupMemberDto.class, "multigroup.id", (Supplier<Object> & Serializable)() -> getId(), this);
  }
  
  /* Checks, if this DTO is already disposed, and aborts further processing */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  /**
   * Disposes this DTO, unless it is already disposed.
   */
  @Dispose
  public void dispose() {
    if (isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  /**
   * Returns the name, or <code>null</code>, if unset.
   * @return the name
   */
  public String getName() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.name;
  }
  
  /**
   * Sets the given String <code>name</code>.
   *
   * @param name
   * @generated
   */
  public void setName(final String name) {
    checkDisposed();
    if (log.isDebugEnabled()) {
      if (this.name != name) {
        log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners", this.hashCode(), this.name, name,  this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    final String oldName = this.name;
    this.name = name;
    firePropertyChange("name", oldName, name);
  }
  
  /**
   * Returns an unmodifiable view of the heads, never <code>null</code>.
   * @return the heads
   */
  public List<CustomerGroupHeadDto> getHeads() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetHeads());
  }
  
  /**
   * Returns the heads , never <code>null</code>.
   * @return the heads
   */
  public List<CustomerGroupHeadDto> internalGetHeads() {
    if (this.heads == null) {
      this.heads = new java.util.ArrayList<>();
    }
    return this.heads;
  }
  
  /**
   * Adds the given CustomerGroupHeadDto item to the heads list.
   *
   * @param customerGroupHeadDto
   * @generated
   */
  public void addToHeads(final CustomerGroupHeadDto customerGroupHeadDto) {
    checkDisposed();
    customerGroupHeadDto.setMultiGroup(this);
  }
  
  /**
   * Removes the given CustomerGroupHeadDto item from the heads list
   * by clearing its reference to this CustomerMultiGroupDto.
   * 
   * @param customerGroupHeadDto
   * @generated
   */
  public void removeFromHeads(final CustomerGroupHeadDto customerGroupHeadDto) {
    checkDisposed();
    customerGroupHeadDto.setMultiGroup(null);
  }
  
  /**
   * Adds the given CustomerGroupHeadDto to the heads list.
   * Does nothing in mapping mode.
   *
   * @param customerGroupHeadDto
   * @generated
   */
  public void internalAddToHeads(final CustomerGroupHeadDto customerGroupHeadDto) {
    if (!MappingContext.isMappingMode()) {
      final List<CustomerGroupHeadDto> oldList = null;
    final Object oldValue;
    if (internalGetHeads() instanceof AbstractOppositeDtoList) {
      oldValue = ((AbstractOppositeDtoList)internalGetHeads()).copy();
    } else {
      oldValue = new ArrayList<>(internalGetHeads());
    }  
      internalGetHeads().add(customerGroupHeadDto);
      if (log.isDebugEnabled()) {
        log.debug("firePropertyChange(\"heads\", {}, {}, {} ) to {} listeners", this.hashCode(), oldValue, internalGetHeads(), this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
      firePropertyChange("heads", oldValue, internalGetHeads());
    }
  }
  
  /**
   * Removes the given CustomerGroupHeadDto from the heads list.
   * A property change is only fired outside of mapping mode.
   *
   * @param customerGroupHeadDto
   * @generated
   */
  public void internalRemoveFromHeads(final CustomerGroupHeadDto customerGroupHeadDto) {
    if (!MappingContext.isMappingMode()) {
      final List<CustomerGroupHeadDto> oldList = null;
    final Object oldValue;
    if (internalGetHeads() instanceof AbstractOppositeDtoList) {
      oldValue = ((AbstractOppositeDtoList)internalGetHeads()).copy();
    } else {
      oldValue = new ArrayList<>(internalGetHeads());
    }  
      internalGetHeads().remove(customerGroupHeadDto);
      if (log.isDebugEnabled()) {
        log.debug("firePropertyChange(\"heads\", {}, {}, {} ) to {} listeners", this.hashCode(), oldValue, internalGetHeads(), this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
      firePropertyChange("heads", oldValue, internalGetHeads());
    } else {
      internalGetHeads().remove(customerGroupHeadDto);
    }
  }
  
  /**
   * Sets the given List<CustomerGroupHeadDto> <code>heads</code>.
   *
   * @param heads
   * @generated
   */
  public void setHeads(final List<CustomerGroupHeadDto> heads) {
    checkDisposed();
    for (CustomerGroupHeadDto dto : internalGetHeads().toArray(new CustomerGroupHeadDto[this.heads.size()])) {
      removeFromHeads(dto);
    }
    if (heads == null) {
      return;
    }
    for (CustomerGroupHeadDto  customerGroupHeadDto : heads) {
      addToHeads(customerGroupHeadDto);
    }
  }
  
  /**
   * Returns the master, or <code>null</code>, if unset.
   * @return the master
   */
  public CustomerMultiGroupDto getMaster() {
    checkDisposed();
    if (!$$masterResolved && master == null) {
      LazyManyToOneResolver resolver;
      // If the resolver (detached entity) is set, this instance is considered to be a sealed fragment. Thus
      // we fetch the associated object using the resolver.
      // Unless we are mapping the associated Object to an opposite Entity.
      if (!$$masterResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
        // resolve the value
        $$masterResolved = true;
        resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), CustomerMultiGroupDto.class, "master");
        master = (CustomerMultiGroupDto)resolver.resolve();
      }
    }
    return this.master;
  }
  
  /**
   * Sets the given CustomerMultiGroupDto <code>master</code>.
  * 
   * @param master
   * @generated
   */
  public void setMaster(final CustomerMultiGroupDto master) {
    checkDisposed();
    // verify, that the lazy getter is called unless this is the opposite side of
    // of a dual reference.
    if (master == null && !$$masterResolved) {
      getMaster();
    }
    if (this.master != null) {
      this.master.internalRemoveFromMembers(this);
    }
    internalSetMaster(master);
    if (this.master != null) {
      this.master.internalAddToMembers(this);
    }
  }
  
  /**
   * Sets the given CustomerMultiGroupDto <code>master</code>
   * without updating the opposite side.
   *
   * @param master
   * @generated
   */
  public void internalSetMaster(final CustomerMultiGroupDto master) {
    // this will prevent lazy loading / resolving requests
    this.$$masterResolved = true;
    if (log.isDebugEnabled()) {
      if (this.master != master) {
        log.debug("firePropertyChange(\"master\", {}, {}, {} ) to {} listeners", this.hashCode(), this.master, master,  this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    final CustomerMultiGroupDto oldMaster = this.master;
    this.master = master;
    firePropertyChange("master", oldMaster, master);
  }
  
  /**
   * Returns true, if the lazy feature master has been resolved.
   *
   * @generated
   */
  public boolean is$$masterResolved() {
    return this.$$masterResolved;
  }
  
  /**
   * Returns an unmodifiable view of the members, never <code>null</code>.
   * @return the members
   */
  public List<CustomerMultiGroupDto> getMembers() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetMembers());
  }
  
  /**
   * Returns the members , never <code>null</code>.
   * @return the members
   */
  public List<CustomerMultiGroupDto> internalGetMembers() {
    if (this.members == null) {
      this.members = new java.util.ArrayList<>();
    }
    return this.members;
  }
  
  /**
   * Adds the given CustomerMultiGroupDto item to the members list.
   *
   * @param customerMultiGroupDto
   * @generated
   */
  public void addToMembers(final CustomerMultiGroupDto customerMultiGroupDto) {
    checkDisposed();
    customerMultiGroupDto.setMaster(this);
  }
  
  /**
   * Removes the given CustomerMultiGroupDto item from the members list
   * by clearing its reference to this CustomerMultiGroupDto.
   * 
   * @param customerMultiGroupDto
   * @generated
   */
  public void removeFromMembers(final CustomerMultiGroupDto customerMultiGroupDto) {
    checkDisposed();
    customerMultiGroupDto.setMaster(null);
  }
  
  /**
   * Adds the given CustomerMultiGroupDto to the members list.
   * Does nothing in mapping mode.
   *
   * @param customerMultiGroupDto
   * @generated
   */
  public void internalAddToMembers(final CustomerMultiGroupDto customerMultiGroupDto) {
    if (!MappingContext.isMappingMode()) {
      final List<CustomerMultiGroupDto> oldList = null;
    final Object oldValue;
    if (internalGetMembers() instanceof AbstractOppositeDtoList) {
      oldValue = ((AbstractOppositeDtoList)internalGetMembers()).copy();
    } else {
      oldValue = new ArrayList<>(internalGetMembers());
    }  
      internalGetMembers().add(customerMultiGroupDto);
      if (log.isDebugEnabled()) {
        log.debug("firePropertyChange(\"members\", {}, {}, {} ) to {} listeners", this.hashCode(), oldValue, internalGetMembers(), this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
      firePropertyChange("members", oldValue, internalGetMembers());
    }
  }
  
  /**
   * Removes the given CustomerMultiGroupDto from the members list.
   * A property change is only fired outside of mapping mode.
   *
   * @param customerMultiGroupDto
   * @generated
   */
  public void internalRemoveFromMembers(final CustomerMultiGroupDto customerMultiGroupDto) {
    if (!MappingContext.isMappingMode()) {
      final List<CustomerMultiGroupDto> oldList = null;
    final Object oldValue;
    if (internalGetMembers() instanceof AbstractOppositeDtoList) {
      oldValue = ((AbstractOppositeDtoList)internalGetMembers()).copy();
    } else {
      oldValue = new ArrayList<>(internalGetMembers());
    }  
      internalGetMembers().remove(customerMultiGroupDto);
      if (log.isDebugEnabled()) {
        log.debug("firePropertyChange(\"members\", {}, {}, {} ) to {} listeners", this.hashCode(), oldValue, internalGetMembers(), this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
      firePropertyChange("members", oldValue, internalGetMembers());
    } else {
      internalGetMembers().remove(customerMultiGroupDto);
    }
  }
  
  /**
   * Sets the given List<CustomerMultiGroupDto> <code>members</code>.
   *
   * @param members
   * @generated
   */
  public void setMembers(final List<CustomerMultiGroupDto> members) {
    checkDisposed();
    for (CustomerMultiGroupDto dto : internalGetMembers().toArray(new CustomerMultiGroupDto[this.members.size()])) {
      removeFromMembers(dto);
    }
    if (members == null) {
      return;
    }
    for (CustomerMultiGroupDto  customerMultiGroupDto : members) {
      addToMembers(customerMultiGroupDto);
    }
  }
  
  /**
   * Returns an unmodifiable view of the groups, never <code>null</code>.
   * @return the groups
   */
  public List<CustomerGroupMemberDto> getGroups() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetGroups());
  }
  
  /**
   * Returns the groups , never <code>null</code>.
   * @return the groups
   */
  public List<CustomerGroupMemberDto> internalGetGroups() {
    if (this.groups == null) {
      this.groups = new java.util.ArrayList<>();
    }
    return this.groups;
  }
  
  /**
   * Adds the given CustomerGroupMemberDto item to the groups list.
   *
   * @param customerGroupMemberDto
   * @generated
   */
  public void addToGroups(final CustomerGroupMemberDto customerGroupMemberDto) {
    checkDisposed();
    customerGroupMemberDto.setMultigroup(this);
  }
  
  /**
   * Removes the given CustomerGroupMemberDto item from the groups list
   * by clearing its reference to this CustomerMultiGroupDto.
   * 
   * @param customerGroupMemberDto
   * @generated
   */
  public void removeFromGroups(final CustomerGroupMemberDto customerGroupMemberDto) {
    checkDisposed();
    customerGroupMemberDto.setMultigroup(null);
  }
  
  /**
   * Adds the given CustomerGroupMemberDto to the groups list.
   * Does nothing in mapping mode.
   *
   * @param customerGroupMemberDto
   * @generated
   */
  public void internalAddToGroups(final CustomerGroupMemberDto customerGroupMemberDto) {
    if (!MappingContext.isMappingMode()) {
      final List<CustomerGroupMemberDto> oldList = null;
    final Object oldValue;
    if (internalGetGroups() instanceof AbstractOppositeDtoList) {
      oldValue = ((AbstractOppositeDtoList)internalGetGroups()).copy();
    } else {
      oldValue = new ArrayList<>(internalGetGroups());
    }  
      internalGetGroups().add(customerGroupMemberDto);
      if (log.isDebugEnabled()) {
        log.debug("firePropertyChange(\"groups\", {}, {}, {} ) to {} listeners", this.hashCode(), oldValue, internalGetGroups(), this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
      firePropertyChange("groups", oldValue, internalGetGroups());
    }
  }
  
  /**
   * Removes the given CustomerGroupMemberDto from the groups list.
   * A property change is only fired outside of mapping mode.
   *
   * @param customerGroupMemberDto
   * @generated
   */
  public void internalRemoveFromGroups(final CustomerGroupMemberDto customerGroupMemberDto) {
    if (!MappingContext.isMappingMode()) {
      final List<CustomerGroupMemberDto> oldList = null;
    final Object oldValue;
    if (internalGetGroups() instanceof AbstractOppositeDtoList) {
      oldValue = ((AbstractOppositeDtoList)internalGetGroups()).copy();
    } else {
      oldValue = new ArrayList<>(internalGetGroups());
    }  
      internalGetGroups().remove(customerGroupMemberDto);
      if (log.isDebugEnabled()) {
        log.debug("firePropertyChange(\"groups\", {}, {}, {} ) to {} listeners", this.hashCode(), oldValue, internalGetGroups(), this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
      firePropertyChange("groups", oldValue, internalGetGroups());
    } else {
      internalGetGroups().remove(customerGroupMemberDto);
    }
  }
  
  /**
   * Sets the given List<CustomerGroupMemberDto> <code>groups</code>.
   *
   * @param groups
   * @generated
   */
  public void setGroups(final List<CustomerGroupMemberDto> groups) {
    checkDisposed();
    for (CustomerGroupMemberDto dto : internalGetGroups().toArray(new CustomerGroupMemberDto[this.groups.size()])) {
      removeFromGroups(dto);
    }
    if (groups == null) {
      return;
    }
    for (CustomerGroupMemberDto  customerGroupMemberDto : groups) {
      addToGroups(customerGroupMemberDto);
    }
  }
  
  /* Passes a PropertyChangeEvent on to the super class */
  public void propertyChange(final PropertyChangeEvent event) {
    final Object source = event.getSource();
    super.propertyChange(event);
  }
}
