/*
 * Represents one PLU group as a DTO with a name, an ordering value, a grp number and a many-to-one
 * link to the PluGroupSetDto it belongs to. The set link loads lazily from the detached entity on
 * the first getC_set call. It counts as resolved after that attempt or after any direct set.
 * setC_set moves a group between sets: it removes the group from the old set's groups list, then
 * adds it to the new set's list. PluGroupSetDto.addToGroups and removeFromGroups both go through
 * it.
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

@SuppressWarnings("all")
@IsDto
public class PluGroupDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * slf4j Logger
   */
  private static Logger log = LoggerFactory.getLogger(PluGroupDto.class);
  
  @DomainReference
  @FilterDepth(depth = 0)
  private PluGroupSetDto c_set;
  
  /**
   * True once c_set has been loaded or assigned. It stops getC_set from asking the resolver again.
   */
  @Hidden
  private boolean $$c_setResolved;
  
  private String c_name;
  
  private int c_ordering;
  
  private int grp;
  
  public PluGroupDto() {
    this.installLazyCollections();
  }
  
  @Override
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  /**
   * Writes and getC_set throw after disposal, while the simple getters only log at debug level.
   */
  private void checkDisposed() {
    if (this.isDisposed())
      throw new RuntimeException(("Object already disposed: " + this));
  }
  
  @Dispose
  public void dispose() {
    if (this.isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public PluGroupSetDto getC_set() {
    checkDisposed();
    if (!$$c_setResolved && this.c_set == null) {
      // The resolver runs only with a detached entity and a context not mapping toward the entity.
      // The flag is set before the call, so a null result is final.
      if (!$$c_setResolved && (this.entityDetached != null) && !this.getMappingContext().isToEntityMapping()) { 
        $$c_setResolved = true;
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), this.entityDetached, this.getClass(), PluGroupSetDto.class, "c_set"); 
        this.c_set = (PluGroupSetDto)resolver.resolve();
      }
      return this.c_set;
    } else {
      return this.c_set;
    }
  }
  
  public void setC_set(final PluGroupSetDto c_set) {
    checkDisposed();
    // Passing null while the link is still unresolved loads the current set first, so that set can
    // drop this group from its list.
    if(c_set == null && !$$c_setResolved) {
      getC_set();
    }
    // Moving a group from set A to set B: A.internalRemoveFromGroups removes it, internalSetC_set
    // stores B and fires "c_set", then B.internalAddToGroups appends it and fires "groups".
    if(this.c_set != null) {
      this.c_set.internalRemoveFromGroups(this);
    }
    this.internalSetC_set(c_set);
    if(this.c_set != null) {
      this.c_set.internalAddToGroups(this);
    }
  }
  
  /**
   * Changes only the group side and marks the link resolved. The set's groups list stays as it is
   * unless the caller goes through setC_set.
   */
  public void internalSetC_set(final PluGroupSetDto c_set) {
    $$c_setResolved = true;
    if(log.isDebugEnabled() && (this.c_set != c_set)) {
    	log.debug("firePropertyChange(\"c_set\", {}, {}, {} ) to {} listeners", this.hashCode(), this.c_set, c_set, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final PluGroupSetDto oldCSet = this.c_set;
    this.c_set = c_set;
    firePropertyChange("c_set", oldCSet, c_set);
  }
  
  public boolean is$$c_setResolved() {
    return $$c_setResolved;
  }
  
  public String getC_name() {
    if(this.isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.c_name;
  }
  
  public void setC_name(final String c_name) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.c_name != c_name)) {
    	log.debug("firePropertyChange(\"c_name\", {}, {}, {} ) to {} listeners", this.hashCode(), this.c_name, c_name, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final String oldCName = this.c_name;
    this.c_name = c_name;
    firePropertyChange("c_name", oldCName, c_name);
  }
  
  public int getC_ordering() {
    if(this.isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.c_ordering;
  }
  
  public void setC_ordering(final int c_ordering) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.c_ordering != c_ordering)) {
    	log.debug("firePropertyChange(\"c_ordering\", {}, {}, {} ) to {} listeners", this.hashCode(), this.c_ordering, c_ordering, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // The old value is boxed and kept before the field changes, so listeners get both values.
    final Integer oldCOrdering = this.c_ordering;
    this.c_ordering = c_ordering;
    firePropertyChange("c_ordering", oldCOrdering, c_ordering);
  }
  
  public int getGrp() {
    if(this.isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.grp;
  }
  
  public void setGrp(final int grp) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.grp != grp)) {
    	log.debug("firePropertyChange(\"grp\", {}, {}, {} ) to {} listeners", this.hashCode(), this.grp, grp, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final Integer oldGrp = this.grp;
    this.grp = grp;
    firePropertyChange("grp", oldGrp, grp);
  }
  
  /**
   * Events pass straight to the base class.
   */
  public void propertyChange(final PropertyChangeEvent event) {
    Object source = event.getSource();
    // event.getSource() == dto*Intern*
    super.propertyChange(event);
  }
}
