/*
 * Holds one membership that links a customer multi-group and a customer group, with an ordering
 * number and two flags, as a data transfer object that announces each change through
 * firePropertyChange. Both references are many-to-one and load lazily from the detached entity on
 * first read. Each has its own $$...Resolved flag, so that load runs at most once. The public
 * setters keep both sides consistent: they remove this member from the old owner's collection,
 * store the new value through the internal setter, then add the member to the new owner's
 * collection. Every setter and both reference getters throw once the object is disposed.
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
public class CustomerGroupMemberDto extends BaseUUIDDto implements IDto, Serializable,PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(CustomerGroupMemberDto.class);
  
  @DomainReference
  @FilterDepth(depth=0)
  private CustomerMultiGroupDto multigroup;
  
  /**
   * Set once the multigroup has been loaded or assigned. It stops getMultigroup from resolving
   * again, so an explicitly assigned null stays null.
   */
  @Hidden
  private boolean $$multigroupResolved;
  
  @DomainReference
  @FilterDepth(depth=0)
  private CustomerGroupDto cgroup;
  
  @Hidden
  private boolean $$cgroupResolved;
  private int ordering;
  private boolean goon;
  private boolean followHierarchy;
  public CustomerGroupMemberDto() {
    installLazyCollections();
  }
  
  /**
   * This type adds no lazy collections of its own and only delegates to the base class.
   */
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  /**
   * Called by the setters and the two reference getters. The plain field getters only log a debug
   * line when the object is disposed.
   */
  private void checkDisposed() {
    if (this.isDisposed()) {
      throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
    }
  }
  
  /**
   * The early return means the base dispose runs only once per instance.
   */
  @Dispose
  public void dispose() {
    if (this.isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public CustomerMultiGroupDto getMultigroup() {
    checkDisposed();
    
    // Resolution runs only if nothing was assigned and no earlier attempt ran. It also needs a
    // detached entity and a mapping context that is not mapping toward the entity. Otherwise the
    // current field, possibly null, is returned.
    if((!$$multigroupResolved) && multigroup == null) {
    		if(!$$multigroupResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
    			// The flag is set before resolving, so a resolve that yields null is not retried
    			// on later reads.
    			$$multigroupResolved = true;
    			// resolve a many-to-one relation of a dto
    			LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), entityDetached, this.getClass(), CustomerMultiGroupDto.class, "multigroup");
    			multigroup = (CustomerMultiGroupDto) resolver.resolve();
    		}
    	}
    return multigroup;
  	
  }
  
  /**
   * sets the multigroup
   * 
   * @param multigroup<CustomerMultiGroupDto>
   */
  public void setMultigroup(final CustomerMultiGroupDto multigroup) {
    checkDisposed();
    // Clearing a reference that was never loaded first loads it, so the old multigroup is known
    // and this member can be taken out of its groups. For example, if the detached entity's
    // multigroup is M, setMultigroup(null) resolves M, calls M.internalRemoveFromGroups(this),
    // stores null and skips the add step.
    if ((multigroup == null) && (! $$multigroupResolved)) {
    	getMultigroup();
    }
    if(this.multigroup != null) {
    	// also remove this from opposite
    	this.multigroup.internalRemoveFromGroups(this);
    }
    
    // Order matters here: the removal uses the old value and the add uses the new one, so the
    // field must change between the two steps.
    this.internalSetMultigroup(multigroup);
    
    if(this.multigroup != null) {
    	// also add this to the new opposite
    	this.multigroup.internalAddToGroups(this);
    }
    
  }
  
  /**
   * sets the multigroup without removing itself from the old opposite.
   *
   * @param multigroup the multigroup to be set
   */
  public void internalSetMultigroup(final CustomerMultiGroupDto multigroup) {
    // Marking the reference resolved means a later getMultigroup keeps whatever was set, including
    // null, instead of reloading it from the entity.
    $$multigroupResolved = true;
    
    // This compares references and only controls the debug log; the event below is fired either
    // way.
    if(log.isDebugEnabled() && this.multigroup != multigroup) {
    	log.debug("firePropertyChange(\"multigroup\", {}, {}, {} ) to {} listeners", hashCode(), this.multigroup, multigroup, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    CustomerMultiGroupDto oldMultigroup = this.multigroup;
    this.multigroup = multigroup;
    firePropertyChange("multigroup", oldMultigroup, multigroup);
    
  }
  
  /**
   * Lets callers tell a reference that was never loaded apart from one that is really null.
   */
  public boolean is$$multigroupResolved() {
    return this.$$multigroupResolved;
  }
  
  public CustomerGroupDto getCgroup() {
    checkDisposed();
    
    // Same once-only lazy load as getMultigroup, applied to cgroup with its own flag.
    if((!$$cgroupResolved) && cgroup == null) {
    		if(!$$cgroupResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
    			$$cgroupResolved = true;
    			// resolve a many-to-one relation of a dto
    			LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), entityDetached, this.getClass(), CustomerGroupDto.class, "cgroup");
    			cgroup = (CustomerGroupDto) resolver.resolve();
    		}
    	}
    return cgroup;
  	
  }
  
  /**
   * sets the cgroup
   * 
   * @param cgroup<CustomerGroupDto>
   */
  public void setCgroup(final CustomerGroupDto cgroup) {
    checkDisposed();
    // As in setMultigroup, a null assignment first loads the old group, so this member is removed
    // from that group's groupset before the field is cleared.
    if ((cgroup == null) && (! $$cgroupResolved)) {
    	getCgroup();
    }
    if(this.cgroup != null) {
    	// also remove this from opposite
    	this.cgroup.internalRemoveFromGroupset(this);
    }
    
    this.internalSetCgroup(cgroup);
    
    if(this.cgroup != null) {
    	// also add this to the new opposite
    	this.cgroup.internalAddToGroupset(this);
    }
    
  }
  
  /**
   * sets the cgroup without removing itself from the old opposite.
   *
   * @param cgroup the cgroup to be set
   */
  public void internalSetCgroup(final CustomerGroupDto cgroup) {
    // Prevents getCgroup from later replacing this value with one resolved from the entity.
    $$cgroupResolved = true;
    
    if(log.isDebugEnabled() && this.cgroup != cgroup) {
    	log.debug("firePropertyChange(\"cgroup\", {}, {}, {} ) to {} listeners", hashCode(), this.cgroup, cgroup, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    CustomerGroupDto oldCgroup = this.cgroup;
    this.cgroup = cgroup;
    firePropertyChange("cgroup", oldCgroup, cgroup);
    
  }
  
  public boolean is$$cgroupResolved() {
    return this.$$cgroupResolved;
  }
  
  /**
   * Reading after dispose only logs at debug level and still returns the stored value, while the
   * setters throw.
   */
  public int getOrdering() {
    if(this.isDisposed())
    	log.debug("!!!!{} isDisposed!!!", this);
    
    return ordering;
  }
  
  /**
   * sets the ordering
   * 
   * @param ordering<Integer>
   */
  public void setOrdering(final int ordering) {
    checkDisposed();
    
    if(log.isDebugEnabled() && this.ordering != ordering)
    	log.debug("firePropertyChange(\"ordering\", {}, {}, {} ) to {} listeners", hashCode(), this.ordering, ordering, propertyChangeSupport.getPropertyChangeListeners().length);
    
    	// The primitive is boxed so the old and new values can be passed to firePropertyChange as
    	// objects. The goon and followHierarchy setters do the same.
    	Integer oldOrdering = this.ordering;
    	this.ordering = ordering;
    	firePropertyChange("ordering", oldOrdering, ordering);
    	
    	
  }
  
  
  public boolean getGoon() {
    if(this.isDisposed())
    	log.debug("!!!!{} isDisposed!!!", this);
    
    return goon;
  }
  
  /**
   * sets the goon
   * 
   * @param goon<Boolean>
   */
  public void setGoon(final boolean goon) {
    checkDisposed();
    
    if(log.isDebugEnabled() && this.goon != goon)
    	log.debug("firePropertyChange(\"goon\", {}, {}, {} ) to {} listeners", hashCode(), this.goon, goon, propertyChangeSupport.getPropertyChangeListeners().length);
    
    	Boolean oldGoon = this.goon;
    	this.goon = goon;
    	firePropertyChange("goon", oldGoon, goon);
    	
    	
  }
  
  
  public boolean getFollowHierarchy() {
    if(this.isDisposed())
    	log.debug("!!!!{} isDisposed!!!", this);
    
    return followHierarchy;
  }
  
  /**
   * sets the followHierarchy
   * 
   * @param followHierarchy<Boolean>
   */
  public void setFollowHierarchy(final boolean followHierarchy) {
    checkDisposed();
    
    if(log.isDebugEnabled() && this.followHierarchy != followHierarchy)
    	log.debug("firePropertyChange(\"followHierarchy\", {}, {}, {} ) to {} listeners", hashCode(), this.followHierarchy, followHierarchy, propertyChangeSupport.getPropertyChangeListeners().length);
    
    	Boolean oldFollowHierarchy = this.followHierarchy;
    	this.followHierarchy = followHierarchy;
    	firePropertyChange("followHierarchy", oldFollowHierarchy, followHierarchy);
    	
    	
  }
  
  /**
   * Events go to the base class handler; this type adds no handling of its own.
   */
  public void propertyChange(final PropertyChangeEvent event) {
    Object source = event.getSource();
    
    super.propertyChange(event);
  }
}
