/*
 * Links a cashier to a CashDrawerDayDto drawer and an optional CashDrawerCloseDto, and also
 * carries a Date. All three references resolve lazily from the detached entity in their getters,
 * and each has its own $$...Resolved flag that stops repeated lookups. Each public setter first
 * informs the currently linked object through its internalRemoveFrom... hook, stores the value
 * through the matching internalSet... method, which fires a property-change event, and then
 * informs the new object through internalAddTo.... The setters and reference getters throw once
 * the object is disposed, while getNow only logs a debug message.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Date;

import javax.validation.Valid;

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
public class CashDrawerCashierDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(CashDrawerCashierDto.class);

	/**
	 * Each of the three references below is paired with a hidden flag recording whether it was
	 * lazily resolved or set explicitly.
	 */
	@DomainReference
	@FilterDepth(depth=0)
	private CashDrawerDayDto drawer;

	@Hidden
	private boolean $$drawerResolved;

	@DomainReference
	@FilterDepth(depth=0)
	private CashierDto cashier;

	@Hidden
	private boolean $$cashierResolved;

	@Valid
	private Date now;

	@DomainReference
	@FilterDepth(depth=0)
	private CashDrawerCloseDto close;

	@Hidden
	private boolean $$closeResolved;

	public CashDrawerCashierDto() {
		super();
		installLazyCollections();
	}
	protected void installLazyCollections() {
		super.installLazyCollections();
	}

	/**
	 * Called by every setter and every reference getter, so touching a disposed instance fails
	 * fast with a RuntimeException.
	 */
	private void checkDisposed() {
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: "+this);
		}
	}

	@Dispose
	public void dispose() {
		// A repeated dispose call on an already disposed object returns here without calling
		// super.dispose again.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}
	public CashDrawerDayDto getDrawer() {
		checkDisposed();
		// Example: on a DTO created from a detached entity in from-entity mapping, the first
		// getDrawer builds a LazyManyToOneResolver for "drawer", stores the result and sets the
		// flag, and a second call returns the stored value even if it is null.
		if (!$$drawerResolved && drawer == null) {
			if(!$$drawerResolved && entityDetached != null) {
				if(!getMappingContext().isToEntityMapping()) {
					// The flag is set before resolve, so a failed or null lookup is not retried;
					// during to-entity mapping nothing is resolved and the flag stays false.
					$$drawerResolved = true;
					LazyManyToOneResolver resolver = new LazyManyToOneResolver(
						getMappingContext(),
						this.entityDetached,
						this.getClass(),
						CashDrawerDayDto.class,
						"drawer"
					);
					this.drawer = (CashDrawerDayDto) resolver.resolve();
				}
			}
		}
		return drawer;
	}
	public void setDrawer(CashDrawerDayDto drawer) {
		checkDisposed();
		// resolve the current drawer first so the old reference is known
		if (drawer == null && !$$drawerResolved) {
			getDrawer();
		}		if(this.drawer != null) {
			this.drawer.internalRemoveFromCashiers(this);
		}
		internalSetDrawer(drawer);
		if(this.drawer != null) {
			this.drawer.internalAddToCashiers(this);
		}
	}
	/**
	 * Updates only this side and fires "drawer" without any internalAdd/Remove calls on the
	 * drawers, and it marks the reference as resolved even when the value is null.
	 */
	public void internalSetDrawer(CashDrawerDayDto drawer) {
		$$drawerResolved = true;
		if (log.isDebugEnabled()) {
			if (this.drawer != drawer) {
				log.debug(
					"firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners",
					"drawer",
					this.hashCode(),
					this.drawer,
					drawer,
					propertyChangeSupport.getPropertyChangeListeners().length
					);
			}
		}
		CashDrawerDayDto oldDrawer = this.drawer;
		this.drawer = drawer;
		firePropertyChange("drawer", oldDrawer, drawer);
	}
	/**
	 * return the resolved state of drawer
	 */
	public boolean is$$drawerResolved() {
		return $$drawerResolved;	
	}	
	public CashierDto getCashier() {
		checkDisposed();
		// The same lazy rule as getDrawer applies: no resolution once the reference is resolved,
		// once a cashier is set, when there is no detached entity, or while mapping to the entity.
		if (!$$cashierResolved && cashier == null) {
			if(!$$cashierResolved && entityDetached != null) {
				if(!getMappingContext().isToEntityMapping()) {
					$$cashierResolved = true;
					LazyManyToOneResolver resolver = new LazyManyToOneResolver(
						getMappingContext(),
						this.entityDetached,
						this.getClass(),
						CashierDto.class,
						"cashier"
					);
					this.cashier = (CashierDto) resolver.resolve();
				}
			}
		}
		return cashier;
	}
	public void setCashier(CashierDto cashier) {
		checkDisposed();
		// resolve the current cashier first so the old reference is known
		if (cashier == null && !$$cashierResolved) {
			getCashier();
		}		if(this.cashier != null) {
			this.cashier.internalRemoveFromCashierdrawers(this);
		}
		// The order here (remove from the old cashier, set the field, then add to the new cashier)
		// means the cashierdrawers hooks always see this DTO with the field it had at that moment.
		internalSetCashier(cashier);
		if(this.cashier != null) {
			this.cashier.internalAddToCashierdrawers(this);
		}
	}
	public void internalSetCashier(CashierDto cashier) {
		$$cashierResolved = true;
		if (log.isDebugEnabled()) {
			if (this.cashier != cashier) {
				log.debug(
					"firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners",
					"cashier",
					this.hashCode(),
					this.cashier,
					cashier,
					propertyChangeSupport.getPropertyChangeListeners().length
					);
			}
		}
		CashierDto oldCashier = this.cashier;
		this.cashier = cashier;
		firePropertyChange("cashier", oldCashier, cashier);
	}
	/**
	 * return the resolved state of cashier
	 */
	public boolean is$$cashierResolved() {
		return $$cashierResolved;	
	}	
	/**
	 * Unlike the reference getters, this getter does not throw after disposal; it logs and returns
	 * the stored date.
	 */
	public Date getNow() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return now;
	}
	public void setNow(Date now) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			// The dates are compared by reference, so an equal but distinct Date still produces
			// the debug line; this check affects only logging.
			if (this.now != now) {
				log.debug(
					"firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners",
					"now",
					this.hashCode(),
					this.now,
					now,
					propertyChangeSupport.getPropertyChangeListeners().length
					);
			}
		}
		Date oldNow = this.now;
		this.now = now;
		firePropertyChange("now", oldNow, now);
	}
	public CashDrawerCloseDto getClose() {
		checkDisposed();
		// The close reference may stay null if the entity has none; the flag then prevents further
		// resolver calls.
		if (!$$closeResolved && close == null) {
			if(!$$closeResolved && entityDetached != null) {
				if(!getMappingContext().isToEntityMapping()) {
					$$closeResolved = true;
					LazyManyToOneResolver resolver = new LazyManyToOneResolver(
						getMappingContext(),
						this.entityDetached,
						this.getClass(),
						CashDrawerCloseDto.class,
						"close"
					);
					this.close = (CashDrawerCloseDto) resolver.resolve();
				}
			}
		}
		return close;
	}
	public void setClose(CashDrawerCloseDto close) {
		checkDisposed();
		// resolve the current close first so the old reference is known
		if (close == null && !$$closeResolved) {
			// The hooks on the close side share their names with the drawer's hooks
			// (internalRemoveFromCashiers/internalAddToCashiers), but here they are called on the
			// CashDrawerCloseDto.
			getClose();
		}		if(this.close != null) {
			this.close.internalRemoveFromCashiers(this);
		}
		internalSetClose(close);
		if(this.close != null) {
			this.close.internalAddToCashiers(this);
		}
	}
	public void internalSetClose(CashDrawerCloseDto close) {
		$$closeResolved = true;
		if (log.isDebugEnabled()) {
			if (this.close != close) {
				log.debug(
					"firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners",
					"close",
					this.hashCode(),
					this.close,
					close,
					propertyChangeSupport.getPropertyChangeListeners().length
					);
			}
		}
		CashDrawerCloseDto oldClose = this.close;
		this.close = close;
		firePropertyChange("close", oldClose, close);
	}
	/**
	 * return the resolved state of close
	 */
	public boolean is$$closeResolved() {
		return $$closeResolved;	
	}	
	public void propertyChange(PropertyChangeEvent event) {
		Object source = event.getSource();
		super.propertyChange(event);
	}
}
