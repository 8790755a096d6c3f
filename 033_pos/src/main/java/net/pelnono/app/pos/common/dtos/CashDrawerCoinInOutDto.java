/*
 * Holds one coin line of a cash drawer currency record as a change-notifying DTO: a lazily loaded
 * drawer reference plus name, factor, ordering and amount values. The getter loads the drawer
 * through LazyManyToOneResolver from the detached entity held by the base class, at most once. The
 * setter keeps the drawer's inoutcoins collection in step by removing this DTO from the old drawer
 * and adding it to the new one. Every setter reports old and new values through the inherited
 * firePropertyChange, and setters and the drawer getter reject a disposed object.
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
/**
 * DTO model for CashDrawerCoinInOut.
 */
public class CashDrawerCoinInOutDto extends BaseUUIDDto implements IDto,
		Serializable, PropertyChangeListener {

	/**
	 * Used for logging purposes.
	 */
	private static Logger log = LoggerFactory
			.getLogger(CashDrawerCoinInOutDto.class);

	/** property drawer */
	@DomainReference
	@FilterDepth(depth = 0)
	private CashDrawerInOutCurrencyDto drawer;

	/**
	 * True once the drawer has been loaded or assigned, so getDrawer does not query again, even
	 * when the result was null.
	 */
	@Hidden
	private boolean $$drawerResolved;

	/** property name */
	private String name;

	/** property factor */
	private double factor;

	/** property ordering */
	private int ordering;

	/** property amount */
	private int amount;

	/**
	 * CashDrawerCoinInOutDto default constructor
	 */
	public CashDrawerCoinInOutDto() {
		super();
		installLazyCollections();
	}

	/**
	 * Install the lazy collections for CashDrawerCoinInOutDto.
	 */
	@Override
	protected void installLazyCollections() {
		// No collections of its own, so only the base class's lazy collections are installed.
		super.installLazyCollections();
	}

	/**
	 * Setters and the drawer getter fail hard on a disposed object, while the plain value getters
	 * only log and still return the field.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// Repeat calls return early, so the base dispose runs at most once.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	/**
	 * Returns the drawer
	 * @return the drawer
	 */
	public CashDrawerInOutCurrencyDto getDrawer() {
		checkDisposed();

		// The lookup runs only when nothing is loaded yet, an entity is attached and the mapping
		// goes from entity to DTO. Otherwise the flag stays false and a later call may try again.
		// The flag is set before resolve(), so a first call that finds no drawer caches null and
		// later calls return null without querying.
		if (!$$drawerResolved && drawer == null) {
			// resolve lazy reference
			if (!$$drawerResolved && this.entityDetached != null
					&& !getMappingContext().isToEntityMapping()) {
				$$drawerResolved = true;
				drawer = (CashDrawerInOutCurrencyDto)new LazyManyToOneResolver(
						getMappingContext(),
						this.entityDetached,
						this.getClass(),
						CashDrawerInOutCurrencyDto.class,
						"drawer").resolve();
			}
		}

		return this.drawer;
	}

	/**
	 * Sets the drawer
	 * @param drawer
	 */
	public void setDrawer(CashDrawerInOutCurrencyDto drawer) {
		checkDisposed();

		// Clearing an unloaded reference first loads the current drawer, so the next step can take
		// this DTO out of that drawer's inoutcoins. This lookup happens only for a null argument.
		if (drawer == null && !$$drawerResolved) {
			getDrawer();
		}

		// Order matters: detach from the old drawer, switch the field, then attach to the new one,
		// so each drawer's collection matches the field.
		if (this.drawer != null) {
			this.drawer.internalRemoveFromInoutcoins(this);
		}
		internalSetDrawer(drawer);
		if (this.drawer != null) {
			this.drawer.internalAddToInoutcoins(this);
		}
	}

	/**
	 * Internally sets the drawer to avoid loops
	 * 
	 * @param drawer
	 */
	public void internalSetDrawer(CashDrawerInOutCurrencyDto drawer) {
		// Updates only this side and marks the reference as resolved, so a later getDrawer never
		// replaces an explicit assignment, including null, with a lazy load.
		this.$$drawerResolved = true;
		if (log.isDebugEnabled() && this.drawer != drawer) {
			log.debug(
				"firePropertyChange(\"drawer\", {}, {}, {} ) to {} listeners",
				hashCode(), this.drawer, drawer,
				propertyChangeSupport.getPropertyChangeListeners().length);
		}
		CashDrawerInOutCurrencyDto oldDrawer = this.drawer;
		this.drawer = drawer;
		firePropertyChange("drawer", oldDrawer, drawer);
	}

	public boolean is$$drawerResolved() {
		return $$drawerResolved;
	}

	/**
	 * Returns the name
	 * @return the name
	 */
	public String getName() {
		// A disposed object is logged at debug level only, unlike the setters, which throw.
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.name;
	}

	/**
	 * Sets the name
	 * @param name
	 */
	public void setName(String name) {
		checkDisposed();

		if (log.isDebugEnabled() && this.name != name) {
			log.debug(
				"firePropertyChange(\"name\", {}, {}, {} ) to {} listeners",
				hashCode(), this.name, name,
				propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldName = this.name;
		this.name = name;
		firePropertyChange("name", oldName, name);
	}

	/**
	 * Returns the factor
	 * @return the factor
	 */
	public double getFactor() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.factor;
	}

	/**
	 * Sets the factor
	 * @param factor
	 */
	public void setFactor(double factor) {
		checkDisposed();

		if (log.isDebugEnabled() && this.factor != factor) {
			log.debug(
				"firePropertyChange(\"factor\", {}, {}, {} ) to {} listeners",
				hashCode(), Double.valueOf(this.factor), Double.valueOf(factor),
				propertyChangeSupport.getPropertyChangeListeners().length);
		}
		double oldFactor = this.factor;
		this.factor = factor;
		// Primitive values are boxed because the change event carries objects.
		firePropertyChange("factor", Double.valueOf(oldFactor),
			Double.valueOf(factor));
	}

	/**
	 * Returns the ordering
	 * @return the ordering
	 */
	public int getOrdering() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.ordering;
	}

	/**
	 * Sets the ordering
	 * @param ordering
	 */
	public void setOrdering(int ordering) {
		checkDisposed();

		if (log.isDebugEnabled() && this.ordering != ordering) {
			log.debug(
				"firePropertyChange(\"ordering\", {}, {}, {} ) to {} listeners",
				hashCode(), Integer.valueOf(this.ordering),
				Integer.valueOf(ordering),
				propertyChangeSupport.getPropertyChangeListeners().length);
		}
		int oldOrdering = this.ordering;
		this.ordering = ordering;
		firePropertyChange("ordering", Integer.valueOf(oldOrdering),
			Integer.valueOf(ordering));
	}

	/**
	 * Returns the amount
	 * @return the amount
	 */
	public int getAmount() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.amount;
	}

	/**
	 * Sets the amount
	 * @param amount
	 */
	public void setAmount(int amount) {
		checkDisposed();

		if (log.isDebugEnabled() && this.amount != amount) {
			log.debug(
				"firePropertyChange(\"amount\", {}, {}, {} ) to {} listeners",
				hashCode(), Integer.valueOf(this.amount),
				Integer.valueOf(amount),
				propertyChangeSupport.getPropertyChangeListeners().length);
		}
		int oldAmount = this.amount;
		this.amount = amount;
		firePropertyChange("amount", Integer.valueOf(oldAmount),
			Integer.valueOf(amount));
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
		super.propertyChange(event);
	}
}
