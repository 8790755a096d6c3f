/*
 * Holds one coin entry of a CashDrawerCurrencyDto: a name, a factor, an ordering, an amount, and
 * the counts contentOfRoll, numberOfRolls and nof. Each setter checks that the object is not
 * disposed and then fires a property-change event carrying the old and new value. The drawer
 * reference is resolved lazily from the detached entity on the first getDrawer call and cached
 * behind $$drawerResolved. setDrawer keeps the drawer's coin side in step by calling
 * internalRemoveFromCoins on the old drawer and internalAddToCoins on the new one around
 * internalSetDrawer. No value is derived from another here; each number is stored exactly as
 * given.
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
public class CashDrawerCoinDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(CashDrawerCoinDto.class);

	/**
	 * Unlike the bill entry, this reference points to CashDrawerCurrencyDto, and the hidden flag
	 * below records whether it was lazily resolved or set explicitly.
	 */
	@DomainReference
	@FilterDepth(depth=0)
	private CashDrawerCurrencyDto drawer;

	@Hidden
	private boolean $$drawerResolved;

	/**
	 * The numeric fields below are primitives, so an unset value reads as 0 rather than null.
	 */
	private String name;

	private double factor;

	private int ordering;

	private int amount;

	private int contentOfRoll;

	private int numberOfRolls;

	private int nof;

	public CashDrawerCoinDto() {
		super();
		installLazyCollections();
	}
	protected void installLazyCollections() {
		super.installLazyCollections();
	}

	/**
	 * Shared guard for all setters and getDrawer; calling any of them after dispose throws a
	 * RuntimeException naming this object.
	 */
	private void checkDisposed() {
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: "+this);
		}
	}

	@Dispose
	public void dispose() {
		// This early return lets dispose be called more than once; for an already disposed object
		// super.dispose is not called again.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}
	public CashDrawerCurrencyDto getDrawer() {
		checkDisposed();
		// Resolution needs all of the following: the flag is false, the field is null, there is a
		// detached entity, and the mapping context is not mapping to the entity. If any one fails,
		// the current field is returned unchanged.
		if (!$$drawerResolved && drawer == null) {
			if(!$$drawerResolved && entityDetached != null) {
				if(!getMappingContext().isToEntityMapping()) {
					// Setting the flag first means a resolver that returns null is not created
					// again on the next call; during to-entity mapping the flag stays false, so
					// resolution can still happen later.
					$$drawerResolved = true;
					LazyManyToOneResolver resolver = new LazyManyToOneResolver(
						getMappingContext(),
						this.entityDetached,
						this.getClass(),
						CashDrawerCurrencyDto.class,
						"drawer"
					);
					this.drawer = (CashDrawerCurrencyDto) resolver.resolve();
				}
			}
		}
		return drawer;
	}
	public void setDrawer(CashDrawerCurrencyDto drawer) {
		checkDisposed();
		// resolve the current drawer first so the old reference is known
		if (drawer == null && !$$drawerResolved) {
			getDrawer();
		}		if(this.drawer != null) {
			this.drawer.internalRemoveFromCoins(this);
		}
		// The field changes between the two hooks, so internalRemoveFromCoins runs while this coin
		// still points to the old drawer, and internalAddToCoins runs after it points to the new
		// one.
		internalSetDrawer(drawer);
		if(this.drawer != null) {
			this.drawer.internalAddToCoins(this);
		}
	}
	/**
	 * Changes only this side and fires "drawer", with no coin-list hooks on either drawer; it
	 * marks the reference as resolved even when passed null.
	 */
	public void internalSetDrawer(CashDrawerCurrencyDto drawer) {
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
		CashDrawerCurrencyDto oldDrawer = this.drawer;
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
		// The plain getters tolerate disposal: they log at debug level and still return the last
		// stored value.
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return name;
	}
	public void setName(String name) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			// The names are compared by reference, so only the debug output depends on this check;
			// the event below is fired in every case.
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
		// The primitive old value is boxed to a Double so that it can travel in the event as an
		// Object; the int setters below box to Integer in the same way.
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
	public int getContentOfRoll() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return contentOfRoll;
	}
	/**
	 * contentOfRoll, numberOfRolls and nof are stored independently; setting one neither changes
	 * nor checks the others, so any consistency between them is up to the caller.
	 */
	public void setContentOfRoll(int contentOfRoll) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.contentOfRoll != contentOfRoll) {
				log.debug(
					"firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners",
					"contentOfRoll",
					this.hashCode(),
					this.contentOfRoll,
					contentOfRoll,
					propertyChangeSupport.getPropertyChangeListeners().length
					);
			}
		}
		Integer oldContentOfRoll = this.contentOfRoll;
		this.contentOfRoll = contentOfRoll;
		firePropertyChange("contentOfRoll", oldContentOfRoll, contentOfRoll);
	}
	public int getNumberOfRolls() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return numberOfRolls;
	}
	public void setNumberOfRolls(int numberOfRolls) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.numberOfRolls != numberOfRolls) {
				log.debug(
					"firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners",
					"numberOfRolls",
					this.hashCode(),
					this.numberOfRolls,
					numberOfRolls,
					propertyChangeSupport.getPropertyChangeListeners().length
					);
			}
		}
		Integer oldNumberOfRolls = this.numberOfRolls;
		this.numberOfRolls = numberOfRolls;
		firePropertyChange("numberOfRolls", oldNumberOfRolls, numberOfRolls);
	}
	public int getNof() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return nof;
	}
	public void setNof(int nof) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.nof != nof) {
				log.debug(
					"firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners",
					"nof",
					this.hashCode(),
					this.nof,
					nof,
					propertyChangeSupport.getPropertyChangeListeners().length
					);
			}
		}
		Integer oldNof = this.nof;
		this.nof = nof;
		firePropertyChange("nof", oldNof, nof);
	}
	/**
	 * All incoming change events are passed unchanged to the base class's handler.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		Object source = event.getSource();
		super.propertyChange(event);
	}
}
