/*
 * Holds one supplement of a cash position as a change-notifying data object: a position id string,
 * a supplement type, a parameter value, an ordering and a link to its cash position. The
 * supplement type and position links load on first read from the detached entity through
 * LazyManyToOneResolver, and a "resolved" flag per link caches the result, even null. Their
 * setters keep the other side's supplements collection in step by removing this object from the
 * old owner, storing the new value, then adding it to the new owner. Setters fire property changes
 * and throw once the object is disposed.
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
public class CashPositionSupplDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(CashPositionSupplDto.class);
  
  /**
   * Position ID
   */
  private String position_id;
  
  /**
   * Supplement type
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private PositionSupplementTypeDto pType;
  
  /**
   * True once the supplement type is loaded or set, so a null field then means "no type".
   */
  @Hidden
  private boolean $$pTypeResolved;
  
  /**
   * Parameter value
   */
  private String parameterValue;

	/**
	 * Sort key with no disposed check on read; the setter boxes old and new values to Integer for
	 * the change event.
	 */
	private int ordering;

	/**
	 * The cash position that owns this supplement; the position keeps it in its supplements
	 * collection.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private CashPositionDto position;

	@Hidden
	private boolean $$positionResolved;

  
  /**
   * The constructor triggers the lazy collection setup, which here only runs the base class's.
   */
  public CashPositionSupplDto() {
    super();
    this.installLazyCollections();
  }
  
  /**
   * Installs all lazy collections if they are not initialized.
   */
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  /**
   * Setters and reference getters call this, so after disposal they throw.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Dispose
  public void dispose() {
    // Returns early when already disposed, so repeated calls are harmless.
    if (isDisposed()) {
      return;
    }
    
    super.dispose();
  }
  
  public String getPosition_id() {
    if (isDisposed()) {
      CashPositionSupplDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.position_id;
  }
  
  /**
   * position_id is a plain string field, set without touching the position reference.
   */
  public void setPosition_id(final String position_id) {
    checkDisposed();
    if (log.isDebugEnabled() && (this.position_id != position_id)) {
      log.debug("firePropertyChange(\"position_id\", {}, {}, {} ) to {} listeners", this.hashCode(), this.position_id, position_id, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
    String oldPosition_id = this.position_id;
    this.position_id = position_id;
    firePropertyChange("position_id", oldPosition_id, position_id);
  }
  
  public PositionSupplementTypeDto getPType() {
    checkDisposed();
    // A set or already loaded type is returned without resolving again.
    if ($$pTypeResolved || (this.pType != null)) {
      return this.pType;
    }
    if (!$$pTypeResolved) {
      // Loading needs a detached entity and a mapping context that is not mapping to entities.
      // Otherwise null is returned and the flag stays false, so a later read can retry.
      if ((this.entityDetached != null) && !getMappingContext().isToEntityMapping()) {
        this.$$pTypeResolved = true;
        LazyManyToOneResolver _resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached, this.getClass(), PositionSupplementTypeDto.class, "pType");
        this.pType = ((PositionSupplementTypeDto) _resolver.resolve());
      }
    }
    return this.pType;
  }
  
  public void setPType(final PositionSupplementTypeDto pType) {
    checkDisposed();
    // Example: the entity has type T and nothing has been read. setPType(null) loads T, removes
    // this from T's supplements, stores null and fires the change from T to null.
    if ((pType == null) && !$$pTypeResolved) {
      getPType();
    }
    if (this.pType != null) {
      this.pType.internalRemoveFromSupplements(this);
    }
    internalSetPType(pType);
    if (this.pType != null) {
      // The type is linked only after the field changed, so the supplements list and the field
      // agree.
      this.pType.internalAddToSupplements(this);
    }
  }
  
  /**
   * This method should not be called from outside. It is for purpose of internal
   * lazy loading mechanism. Connect the given object
   * {@link #pType}.
   */
  public void internalSetPType(final PositionSupplementTypeDto pType) {
    // The flag is set here too, so a value set through this path is never replaced by a lazy load.
    this.$$pTypeResolved = true;
    
    if (log.isDebugEnabled() && (this.pType != pType)) {
      log.debug("firePropertyChange(\"pType\", {}, {}, {} ) to {} listeners", this.hashCode(), this.pType, pType, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
    PositionSupplementTypeDto oldPType = this.pType;
    this.pType = pType;
    firePropertyChange("pType", oldPType, pType);
  }
  
  public boolean is$$pTypeResolved() {
    return $$pTypeResolved;
  }
  
  public String getParameterValue() {
    if (isDisposed()) {
      CashPositionSupplDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.parameterValue;
  }
  
  public void setParameterValue(final String parameterValue) {
    checkDisposed();
    if (log.isDebugEnabled() && (this.parameterValue != parameterValue)) {
      log.debug("firePropertyChange(\"parameterValue\", {}, {}, {} ) to {} listeners", this.hashCode(), this.parameterValue, parameterValue, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
    String oldParameterValue = this.parameterValue;
    this.parameterValue = parameterValue;
    firePropertyChange("parameterValue", oldParameterValue, parameterValue);
  }
  
	/**
	 * Unlike the other getters, this neither throws nor logs when disposed.
	 */
	public int getOrdering() {
		return ordering;
	}

	public void setOrdering(int ordering) {
		checkDisposed();
		Integer oldOrdering = this.ordering;
		this.ordering = ordering;
		firePropertyChange("ordering", oldOrdering, ordering);
	}

	public CashPositionDto getPosition() {
		checkDisposed();
		if (!$$positionResolved && position == null) {
			// After resolving, both paths below return the same field, loaded or not.
			if (!$$positionResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$positionResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(),
						CashPositionDto.class, "position");
				this.position = (CashPositionDto) resolver.resolve();
			}
			return position;
		} else {
			// already resolved
			return position;
		}
	}

	/**
	 * Keeps the position's supplements in step. This object is removed from the old position first
	 * and added to the new one only after the field has changed.
	 */
	public void setPosition(CashPositionDto position) {
		checkDisposed();
		// Clearing an unloaded reference would leave the field null and skip the removal, so the
		// old position is loaded first to take this out of its supplements.
		if(position == null && !$$positionResolved) {
			// resolve the old value to remove from opposite
			getPosition();
		}
		// remove from the current position
		if(this.position != null) {
			this.position.internalRemoveFromSupplements(this);
		}
		// install the new value
		internalSetPosition(position);
		// install as opposite at new position, if any
		if(this.position != null) {
			this.position.internalAddToSupplements(this);
		}
	}

	/**
	 * Marks the link resolved so getPosition no longer loads. It fires the event even when the
	 * value is unchanged and leaves the supplements collections to setPosition.
	 */
	public void internalSetPosition(CashPositionDto position) {
		$$positionResolved = true;
		if (log.isDebugEnabled() && this.position !=position ) {
			log.debug("firePropertyChange(\"position\", {}, {}, {} ) to {} listeners", this.hashCode(), this.position, position, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		CashPositionDto old = this.position;
		this.position = position;
		firePropertyChange("position", old, position);
	}

	public boolean is$$positionResolved() {
		return $$positionResolved;
	}

  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
    super.propertyChange(event);
  }
}
