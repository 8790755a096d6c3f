/*
 * Holds one bill entry (name, factor, ordering, amount) that belongs to a
 * CashDrawerInOutCurrencyDto. The entry reports each change to registered listeners as a
 * property-change event. The drawer reference is loaded lazily from the detached entity on the
 * first getDrawer call, and the $$drawerResolved flag remembers that this has been done. setDrawer
 * keeps both sides linked by calling the inoutbills hooks on the old and new drawer around
 * internalSetDrawer. Every setter and getDrawer throw once the object is disposed, while the plain
 * getters only log a debug message.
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
public class CashDrawerBillInOutDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(CashDrawerBillInOutDto.class);

	/**
	 * Starts out null and is filled either by lazy resolution in getDrawer or by an explicit set,
	 * and either path sets $$drawerResolved.
	 */
	@DomainReference
	@FilterDepth(depth=0)
	private CashDrawerInOutCurrencyDto drawer;

	@Hidden
	private boolean $$drawerResolved;

	private String name;

	private double factor;

	private int ordering;

	private int amount;

	public CashDrawerBillInOutDto() {
		super();
		installLazyCollections();
	}
	/**
	 * Only delegates to the base class; the constructor calls it so the base class's lazy setup
	 * runs for every new instance.
	 */
	protected void installLazyCollections() {
		super.installLazyCollections();
	}

	/**
	 * Guard used by the setters and getDrawer; the plain getters skip it and still return their
	 * field after disposal.
	 */
	private void checkDisposed() {
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: "+this);
		}
	}

	@Dispose
	public void dispose() {
		// A second dispose call on an already disposed object returns here without calling
		// super.dispose again.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}
	public CashDrawerInOutCurrencyDto getDrawer() {
		checkDisposed();
		// Resolution runs only when the reference is unresolved, the field is null, a detached
		// entity exists and the mapping context is not mapping toward the entity; e.g. the first
		// call on a freshly mapped DTO builds one resolver, and later calls return the cached
		// field.
		if (!$$drawerResolved && drawer == null) {
			if(!$$drawerResolved && entityDetached != null) {
				if(!getMappingContext().isToEntityMapping()) {
					// The flag is set before resolving, so a null result is kept and not looked up
					// again; in to-entity mapping the flag stays false and a later call may still
					// resolve.
					$$drawerResolved = true;
					LazyManyToOneResolver resolver = new LazyManyToOneResolver(
						getMappingContext(),
						this.entityDetached,
						this.getClass(),
						CashDrawerInOutCurrencyDto.class,
						"drawer"
					);
					this.drawer = (CashDrawerInOutCurrencyDto) resolver.resolve();
				}
			}
		}
		return drawer;
	}
	public void setDrawer(CashDrawerInOutCurrencyDto drawer) {
		checkDisposed();
		// resolve the current drawer first so the old reference is known
		if (drawer == null && !$$drawerResolved) {
			getDrawer();
		}		if(this.drawer != null) {
			this.drawer.internalRemoveFromInoutbills(this);
		}
		internalSetDrawer(drawer);
		if(this.drawer != null) {
			this.drawer.internalAddToInoutbills(this);
		}
	}
	/**
	 * Changes only this side and fires "drawer"; unlike setDrawer it makes no inoutbills calls on
	 * either drawer, and it still marks the reference as resolved.
	 */
	public void internalSetDrawer(CashDrawerInOutCurrencyDto drawer) {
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
		CashDrawerInOutCurrencyDto oldDrawer = this.drawer;
		this.drawer = drawer;
		firePropertyChange("drawer", oldDrawer, drawer);
	}
	/**
	 * return the resolved state of drawer
	 */
	public boolean is$$drawerResolved() {
		return $$drawerResolved;	
	}	
	public String getName() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return name;
	}
	public void setName(String name) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			// This is a reference comparison that only decides whether to log; the event below is
			// fired either way.
			if (this.name != name) {
				log.debug(
					"firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners",
					"name",
					this.hashCode(),
					this.name,
					name,
					propertyChangeSupport.getPropertyChangeListeners().length
					);
			}
		}
		String oldName = this.name;
		this.name = name;
		firePropertyChange("name", oldName, name);
	}
	public double getFactor() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return factor;
	}
	public void setFactor(double factor) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.factor != factor) {
				log.debug(
					"firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners",
					"factor",
					this.hashCode(),
					this.factor,
					factor,
					propertyChangeSupport.getPropertyChangeListeners().length
					);
			}
		}
		// The old primitive value is boxed so it can be passed as an Object to firePropertyChange.
		Double oldFactor = this.factor;
		this.factor = factor;
		firePropertyChange("factor", oldFactor, factor);
	}
	public int getOrdering() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return ordering;
	}
	public void setOrdering(int ordering) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.ordering != ordering) {
				log.debug(
					"firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners",
					"ordering",
					this.hashCode(),
					this.ordering,
					ordering,
					propertyChangeSupport.getPropertyChangeListeners().length
					);
			}
		}
		Integer oldOrdering = this.ordering;
		this.ordering = ordering;
		firePropertyChange("ordering", oldOrdering, ordering);
	}
	public int getAmount() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return amount;
	}
	public void setAmount(int amount) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.amount != amount) {
				log.debug(
					"firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners",
					"amount",
					this.hashCode(),
					this.amount,
					amount,
					propertyChangeSupport.getPropertyChangeListeners().length
					);
			}
		}
		Integer oldAmount = this.amount;
		this.amount = amount;
		firePropertyChange("amount", oldAmount, amount);
	}
	public void propertyChange(PropertyChangeEvent event) {
		Object source = event.getSource();
		super.propertyChange(event);
	}
}
