/*
 * Carries an account's name, number, cost-type flag and cost-center reference, on top of the state
 * and event support inherited from BaseUUIDDto. Each setter first refuses to run on a disposed
 * object, then stores the value and fires a property change named after the field, so bound
 * listeners see the old and new values. The cost center is loaded lazily from the detached entity
 * on first read. A resolved flag that both the getter and the setter set keeps that load from
 * running more than once.
 */
package net.pelnono.app.pos.common.dtos;

import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@IsDto
public class AccountDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(AccountDto.class);
  
  @DomainKey(rank = 0)
  private String name;
  
  private long num;

	private boolean costTypeFunction;

	@DomainReference
	@FilterDepth(depth = 0)
	private CostCenterDto costcenter;

	/**
	 * Records that costcenter has been loaded or explicitly set, so a null cost center is not
	 * looked up again on every read.
	 */
	@Hidden
	private boolean $$costcenterResolved;

  
  /**
   * The base constructor runs first, then the lazy-collection hook; this class has no collections
   * of its own, so the hook only forwards to the base.
   */
  public AccountDto() {
    super();
    installLazyCollections();
  }
  
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  /**
   * to check if dto has been disposed and throw a runtime exception
   */
  private void checkDisposed() {
    // Setters and getCostcenter call this, so they fail fast on a disposed account, while the
    // plain getters only log and still return the stored value.
    if (isDisposed())
      throw new RuntimeException(("Object already disposed: " + this));
  }
  
  /**
   * Disposes the object.
   */
  @Dispose
  public void dispose() {
    // The early return means repeated dispose calls run the base teardown only once.
    if(isDisposed()) return;
    
    super.dispose();
    
  }	
  	
  /**
   * returns the name
   */
  public String getName() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return name;
  }
  
  /**
   * set the Name
   */
  public void setName(final String name) {
    checkDisposed();
    // The debug message is built only when debug logging is on and the value changed; the event
    // below is fired either way.
    if (log.isDebugEnabled() && this.name != name) {
    log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners", hashCode(), this.name, name, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldValue = this.name;
    this.name = name;
    firePropertyChange("name", oldValue, name);
    
  }
  
  /**
   * returns the num
   */
  public long getNum() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return num;
  }
  
  /**
   * set the Num
   */
  public void setNum(final long num) {
    checkDisposed();
    if (log.isDebugEnabled() && this.num != num) {
    log.debug("firePropertyChange(\"num\", {}, {}, {} ) to {} listeners", hashCode(), this.num, num, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // The old value is boxed because the change event carries objects; a change from 3 to 7 fires
    // "num" with 3L and 7L.
    Long oldValue = this.num;
    this.num = num;
    firePropertyChange("num", oldValue, num);
    
  }
  
	/**
	 * Unlike the other getters, this one neither checks nor logs disposal.
	 */
	public boolean getCostTypeFunction() {
		return costTypeFunction;
	}

	public void setCostTypeFunction(boolean costTypeFunction) {
		checkDisposed();
		Boolean oldCostTypeFunction = this.costTypeFunction;
		this.costTypeFunction = costTypeFunction;
		firePropertyChange("costTypeFunction", oldCostTypeFunction, costTypeFunction);
	}

	public CostCenterDto getCostcenter() {
		checkDisposed();
		// A lookup happens only when nothing was loaded or set yet, a detached entity backs this
		// DTO and the mapping runs away from the entity; otherwise the current field is returned,
		// possibly null.
		if (!$$costcenterResolved && costcenter == null) {
			if (this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
				// The flag is set before resolving, so a lookup that yields null is not repeated.
				$$costcenterResolved = true;
				costcenter = (CostCenterDto) new LazyManyToOneResolver(
						getMappingContext(),
						this.entityDetached,
						this.getClass(),
						CostCenterDto.class,
						"costcenter").resolve();
			}
		}
		return this.costcenter;
	}

	public void setCostcenter(CostCenterDto costcenter) {
		checkDisposed();
		// Marking the relation resolved keeps an explicit null from the caller, instead of letting
		// the next read replace it with a lazy lookup.
		$$costcenterResolved = true;
		CostCenterDto oldCostcenter = this.costcenter;
		this.costcenter = costcenter;
		firePropertyChange("costcenter", oldCostcenter, costcenter);
	}

	public boolean is$$costcenterResolved() {
		return $$costcenterResolved;
	}

  /**
   * Handles a property change.
   */
  public void propertyChange(PropertyChangeEvent event) {
    // Events are handed to the base handler unchanged; this class adds no handling of its own.
    Object source = event.getSource();
    
    super.propertyChange(event);
    
  }
}
