/*
 * Links a store, a division selection item and a cost center as a transfer object mapped to the
 * CostCenterDivision entity, with support for property-change listeners. Each of the three
 * references is loaded lazily: the first time its getter needs it, the value is asked from
 * LazyManyToOneResolver using the detached entity, and a flag for that reference records that the
 * value is now settled. Each setter keeps the old value, assigns the new one, fires a change event
 * through inherited support and marks the reference settled. Getters and setters throw once the
 * object has been disposed.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;

import net.pelnono.app.pos.common.entities.CostCenterDivision;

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
public class CostCenterDivisionDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

  /**
   * Shared by all instances; only the setters use it, and only when trace logging is on.
   */
  private static Logger log = LoggerFactory.getLogger(CostCenterDivisionDto.class);
  
  @DomainReference
  @FilterDepth(depth=0)
  private MstoreDto store;
  
  /**
   * Becomes true once store holds a settled value, either from the resolver or from setStore.
   * While it is false and store is null, getStore may still look the value up.
   */
  @Hidden
  private boolean $$storeResolved;
  
  @DomainReference
  @FilterDepth(depth=0)
  private SelectionTypeItemDto division;
  
  @Hidden
  private boolean $$divisionResolved;
  
  @DomainReference
  @FilterDepth(depth=0)
  private CostCenterDto costCenter;
  
  @Hidden
  private boolean $$costCenterResolved;
  
  
  

	/**
	 * Builds a new list on each call, holding only this class's fully qualified name, so a caller
	 * can change the list without affecting later calls.
	 */
	public ArrayList<String> getSubtypes(){
		ArrayList<String> result= new ArrayList<String>();
		
		
		result.add("net.pelnono.app.pos.common.dtos.CostCenterDivisionDto");
		return result;
	}
  
  /**
   * The superclass set-up runs here even though this class has no list members of its own.
   */
  public CostCenterDivisionDto() {
    installLazyCollections();
  }
  	
  /** 
   * This method installs mechanisms to stay informed about changes of members of
   * type list.
   */
  @Override
  protected void installLazyCollections() {
  super.installLazyCollections();
    
  }
  
  /**
   * Throws instead of logging, so reading or writing any reference after dispose fails before any
   * state is touched or any lookup runs.
   */
  private void checkDisposed() {
    if(isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Override
  @Dispose		
  public void dispose() {
    // Once isDisposed reports true, later calls stop here and the superclass cleanup is not
    // entered again.
    if(isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  @Override
  public Class<?> getEntityClass() {
    return CostCenterDivision.class;
  }
  
  public MstoreDto getStore() {
    checkDisposed();	
    // A lookup needs four things: no settled value yet, an empty field, a detached entity, and a
    // mapping context that is not mapping toward the entity. If any is missing, null is returned
    // and the flag stays false, so a later call tries again. For example, after setStore(null) the
    // flag is true, so getStore returns null without consulting the detached entity.
    if(!$$storeResolved) {
      if (store == null) {
				if (!$$storeResolved && (entityDetached != null) && !getMappingContext().isToEntityMapping()) {
					// The resolver is given the mapping context, the detached entity, this class,
					// the expected MstoreDto type and the property name "store".
					LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), MstoreDto.class, "store");
					this.store = (MstoreDto) resolver.resolve();
					this.$$storeResolved = true;
				}
			}
    }
    return store;
  }
  
  public void setStore(final MstoreDto store) {
    checkDisposed();
    
    if(log.isTraceEnabled()) {
		if (this.store != store) {
			log.trace("firePropertyChange(\"store\", {}, {}, {} ) to {} listeners", hashCode(), this.store, store,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		}
    // The old value is taken before the assignment so the fired event carries both the old and the
    // new value.
    final MstoreDto oldValue = this.store;
    this.store = store; 
    firePropertyChange("store", oldValue, this.store);
    // Once the value has been set explicitly, the getter keeps it, even when it is null, and never
    // replaces it with a lookup result.
    $$storeResolved = true;
  }
  
  public boolean is$$storeResolved() {
    return $$storeResolved;
  }
  
  public SelectionTypeItemDto getDivision() {
    checkDisposed();	
    // Follows the same lazy rule as getStore, for the division reference with SelectionTypeItemDto
    // as the result type.
    if(!$$divisionResolved) {
      if (division == null) {
				if (!$$divisionResolved && (entityDetached != null) && !getMappingContext().isToEntityMapping()) {
					LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), SelectionTypeItemDto.class, "division");
					this.division = (SelectionTypeItemDto) resolver.resolve();
					this.$$divisionResolved = true;
				}
			}
    }
    return division;
  }
  
  public void setDivision(final SelectionTypeItemDto division) {
    checkDisposed();
    
    if(log.isTraceEnabled()) {
		if (this.division != division) {
			log.trace("firePropertyChange(\"division\", {}, {}, {} ) to {} listeners", hashCode(), this.division,
					division, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		}
    final SelectionTypeItemDto oldValue = this.division;
    this.division = division; 
    firePropertyChange("division", oldValue, this.division);
    // Marks the value settled after the event, so a later getDivision returns exactly what was set
    // here.
    $$divisionResolved = true;
  }
  
  public boolean is$$divisionResolved() {
    return $$divisionResolved;
  }
  
  public CostCenterDto getCostCenter() {
    checkDisposed();	
    // Follows the same lazy rule as getStore, for the costCenter reference with CostCenterDto as
    // the result type.
    if(!$$costCenterResolved) {
      if (costCenter == null) {
				if (!$$costCenterResolved && (entityDetached != null) && !getMappingContext().isToEntityMapping()) {
					LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), CostCenterDto.class, "costCenter");
					this.costCenter = (CostCenterDto) resolver.resolve();
					this.$$costCenterResolved = true;
				}
			}
    }
    return costCenter;
  }
  
  public void setCostCenter(final CostCenterDto costCenter) {
    checkDisposed();
    
    if(log.isTraceEnabled()) {
		if (this.costCenter != costCenter) {
			log.trace("firePropertyChange(\"costCenter\", {}, {}, {} ) to {} listeners", hashCode(), this.costCenter,
					costCenter, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		}
    final CostCenterDto oldValue = this.costCenter;
    this.costCenter = costCenter; 
    firePropertyChange("costCenter", oldValue, this.costCenter);
    $$costCenterResolved = true;
  }
  
  public boolean is$$costCenterResolved() {
    return $$costCenterResolved;
  }
    
  /**
   * All handling of incoming change events is passed to the superclass.
   */
  @Override
  public void propertyChange(PropertyChangeEvent event) {
    final Object source = event.getSource();
    super.propertyChange(event);
  }
}
