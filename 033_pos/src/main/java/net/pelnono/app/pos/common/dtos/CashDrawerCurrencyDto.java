/*
 * Holds one currency's part of a cash-drawer closing as a DTO that fires property-change events: a
 * many-to-one link to a CashDrawerCloseDto and to a CurrencyDto, four child lists (coins, bills,
 * sums, outs), two flags and nine double columns. The two single-valued links are loaded lazily
 * from the detached entity on first read, and a per-link resolved flag stops a second lookup.
 * Their setters keep both ends in step by telling the old partner and then the new one through its
 * internal add/remove methods. Child lists are changed through each child's own setter, while the
 * internalAddTo/internalRemoveFrom methods change the list and fire an event that carries a copy
 * of the old contents. Public setters, link getters and list getters throw once the object is
 * disposed, but the plain value getters only log.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeContainmentDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class CashDrawerCurrencyDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	/**
	 * Shared by all instances; every event is logged at debug level and only when debug is
	 * enabled, so the string building costs nothing otherwise.
	 */
	private static Logger log = LoggerFactory
			.getLogger(CashDrawerCurrencyDto.class);

	@DomainReference
	@FilterDepth(depth = 0)
	private CashDrawerCloseDto drawer;
	/**
	 * Set to true once a lazy lookup of drawer has run or a value has been set explicitly, so
	 * getDrawer never overwrites an assigned value, null included, with a fresh lookup.
	 */
	@Hidden
	private boolean $$drawerResolved = false;
	@DomainReference
	@FilterDepth(depth = 0)
	private CurrencyDto currency;
	/**
	 * Same role for currency as $$drawerResolved has for drawer.
	 */
	@Hidden
	private boolean $$currencyResolved = false;
	@DomainReference
	@FilterDepth(depth = 0)
	private List<CashDrawerCoinDto> coins;
	@DomainReference
	@FilterDepth(depth = 0)
	private List<CashDrawerBillDto> bills;
	@DomainReference
	@FilterDepth(depth = 0)
	private List<CashDrawerSumDto> sums;
	@DomainReference
	@FilterDepth(depth = 0)
	private List<CashDrawerSumInOutDto> outs;
	private boolean locked;
	private boolean dumy;
	private double column1;
	private double column2;
	private double column3;
	private double column4;
	private double column5;
	private double column6;
	private double column7;
	private double column8;
	private double column9;

	/**
	 * Creating the lists here means that, on this path, the collection fields are backed by
	 * opposite-containment lists rather than the plain ArrayList fallback in the internalGet
	 * methods.
	 */
	public CashDrawerCurrencyDto() {
		installLazyCollections();
	}

	protected void installLazyCollections() {
		// The base class installs its own lazy state first, and getMappingContext is read after
		// that for each list below.
		super.installLazyCollections();
		// Each list gets the child type, the owner, the child's back-reference path and a
		// Serializable supplier of this DTO's id. Because the supplier is a lambda, getId is read
		// when the list calls it, not at construction, so an id assigned later is still seen. The
		// intersection cast makes the lambda serializable together with this Serializable DTO.
		coins = new OppositeContainmentDtoList(
				getMappingContext(), CashDrawerCoinDto.class, this,
				"drawer.id", (Supplier<Object> & Serializable) () -> getId(),
				this);
		bills = new OppositeContainmentDtoList(
				getMappingContext(), CashDrawerBillDto.class, this,
				"drawer.id", (Supplier<Object> & Serializable) () -> getId(),
				this);
		sums = new OppositeContainmentDtoList(
				getMappingContext(), CashDrawerSumDto.class, this, "drawer.id",
				(Supplier<Object> & Serializable) () -> getId(), this);
		// Unlike the other three lists, outs uses the "close.id" path, which matches addToOuts
		// calling setClose instead of setDrawer.
		outs = new OppositeContainmentDtoList(
				getMappingContext(), CashDrawerSumInOutDto.class, this,
				"close.id", (Supplier<Object> & Serializable) () -> getId(),
				this);
	}

	/**
	 * Throws with this object's toString in the message. Mutators and link or list getters call it
	 * first, so a disposed DTO fails fast instead of firing events.
	 */
	private void checkDisposed() {
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	public void dispose() {
		// Repeated calls return early, so super.dispose runs at most once for each instance that
		// reports itself disposed.
		if (this.isDisposed()) {
			return;
		}
		super.dispose();
	}

	public CashDrawerCloseDto getDrawer() {
		checkDisposed();
		// A lookup happens only when the flag is unset, the field is null, a detached entity
		// exists and the context is not mapping toward entities. If entityDetached is null, the
		// flag stays false and a later call can still try.
		if (!$$drawerResolved && drawer == null) {
			if (!$$drawerResolved && entityDetached != null
					&& !getMappingContext().isToEntityMapping()) {
				// The flag is set before the lookup. If the resolver returns null, drawer stays
				// null and no later call looks again.
				this.$$drawerResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(
						getMappingContext(), this.entityDetached,
						this.getClass(), CashDrawerCloseDto.class, "drawer");
				this.drawer = (CashDrawerCloseDto) resolver.resolve();
			}
			return this.drawer;
		} else {
			return this.drawer;
		}
	}

	public void setDrawer(CashDrawerCloseDto drawer) {
		checkDisposed();
		// With a null argument and an unresolved link, the current drawer is loaded first so the
		// old partner is known and can be told to drop this currency. Without it, a drawer that
		// was never loaded would keep this DTO in its currencies.
		if (drawer == null && !this.$$drawerResolved) {
			getDrawer();
		}

		// Order matters: unlink from the old drawer, store the new value and fire the event, then
		// link to the new drawer. Passing the same drawer removes it and then adds it again.
		if (this.drawer != null) {
			this.drawer.internalRemoveFromCurrencies(this);
		}
		internalSetDrawer(drawer);
		if (this.drawer != null) {
			this.drawer.internalAddToCurrencies(this);
		}
	}

	/**
	 * Sets only this side, without calling back into the drawer, which is why it suits the
	 * opposite end keeping the link in step. It also marks the link resolved so no lazy lookup
	 * replaces the value.
	 */
	public void internalSetDrawer(CashDrawerCloseDto drawer) {
		this.$$drawerResolved = true;
		if (log.isDebugEnabled() && this.drawer != drawer) {
			log.debug(
					"firePropertyChange(\"" + "drawer" + "\", {}, {}, {} ) to {} listeners",
					"" + hashCode(), this.drawer, drawer,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old value is kept before the assignment so the event carries both the previous and
		// the new drawer.
		CashDrawerCloseDto drawer1 = this.drawer;
		this.drawer = drawer;
		firePropertyChange("drawer", drawer1, drawer);
	}

	public boolean is$$drawerResolved() {
		return $$drawerResolved;
	}

	public CurrencyDto getCurrency() {
		checkDisposed();
		if (!$$currencyResolved && currency == null) {
			// Same lazy rules as getDrawer: lookup only with a detached entity and outside
			// entity-bound mapping, at most once after the flag is set.
			if (!$$currencyResolved && entityDetached != null
					&& !getMappingContext().isToEntityMapping()) {
				this.$$currencyResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(
						getMappingContext(), this.entityDetached,
						this.getClass(), CurrencyDto.class, "currency");
				this.currency = (CurrencyDto) resolver.resolve();
			}
			return this.currency;
		} else {
			return this.currency;
		}
	}

	public void setCurrency(CurrencyDto currency) {
		checkDisposed();
		// Loads the current currency before clearing it so the old currency's drawers list can
		// drop this DTO; the unlink and link order then matches setDrawer.
		if (currency == null && !this.$$currencyResolved) {
			getCurrency();
		}

		if (this.currency != null) {
			this.currency.internalRemoveFromDrawers(this);
		}
		internalSetCurrency(currency);
		if (this.currency != null) {
			this.currency.internalAddToDrawers(this);
		}
	}

	/**
	 * Changes only this side and marks currency resolved; the opposite CurrencyDto is not touched.
	 */
	public void internalSetCurrency(CurrencyDto currency) {
		this.$$currencyResolved = true;
		if (log.isDebugEnabled() && this.currency != currency) {
			log.debug(
					"firePropertyChange(\"" + "currency" + "\", {}, {}, {} ) to {} listeners",
					"" + hashCode(), this.currency, currency,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		CurrencyDto currency1 = this.currency;
		this.currency = currency;
		firePropertyChange("currency", currency1, currency);
	}

	public boolean is$$currencyResolved() {
		return $$currencyResolved;
	}

	public List<CashDrawerCoinDto> getCoins() {
		checkDisposed();
		// Callers get a read-only view; changes must go through addToCoins, removeFromCoins or
		// setCoins so the child's back-reference stays in step.
		return java.util.Collections.unmodifiableList(internalGetCoins());

	}

	public List<CashDrawerCoinDto> internalGetCoins() {
		// Falls back to a plain ArrayList when the field is null. Such a list is not an
		// AbstractOppositeDtoList, so the internal add and remove methods copy it with the
		// ArrayList constructor instead of copy().
		if (coins == null) {
			coins = new java.util.ArrayList<CashDrawerCoinDto>();
		}
		return this.coins;
	}

	public void addToCoins(CashDrawerCoinDto cashDrawerCoinDto) {
		checkDisposed();

		// Does not touch the list here; the child's setDrawer is given this DTO and owns the link,
		// the same way setDrawer in this class notifies its CashDrawerCloseDto.
		cashDrawerCoinDto.setDrawer(this);

	}

	public void removeFromCoins(CashDrawerCoinDto cashDrawerCoinDto) {
		checkDisposed();

		// Passing null to the child's setter detaches it from this currency row.
		cashDrawerCoinDto.setDrawer(null);
	}

	public void internalAddToCoins(CashDrawerCoinDto cashDrawerCoinDto) {
		// In mapping mode nothing is added and no event fires, unlike internalRemoveFromCoins,
		// which still removes in that mode.
		if (!MappingContext.isMappingMode()) {
			List<CashDrawerCoinDto> oldList = null;
			// The old contents are copied before the change so listeners get a list that differs
			// from the live one; an opposite list is copied through its own copy(), a plain list
			// with new ArrayList.
			if (internalGetCoins() instanceof AbstractOppositeDtoList) {
				oldList = (List<CashDrawerCoinDto>) ((AbstractOppositeDtoList<CashDrawerCoinDto>) internalGetCoins())
						.copy();
			} else {
				oldList = new java.util.ArrayList<CashDrawerCoinDto>(
						internalGetCoins());
			}
			internalGetCoins().add(cashDrawerCoinDto);
			if (log.isDebugEnabled()) {
				log.debug(
						"firePropertyChange(\"" + "coins" + "\", {}, {}, {} ) to {} listeners",
						"" + hashCode(), oldList, internalGetCoins(),
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("coins", oldList, internalGetCoins());
		}
	}

	public void internalRemoveFromCoins(CashDrawerCoinDto cashDrawerCoinDto) {
		// Outside mapping mode the removal is announced with a copy of the old contents. In
		// mapping mode the element is still removed but no event fires.
		if (!MappingContext.isMappingMode()) {
			List<CashDrawerCoinDto> oldList = null;
			if (internalGetCoins() instanceof AbstractOppositeDtoList) {
				oldList = (List<CashDrawerCoinDto>) ((AbstractOppositeDtoList<CashDrawerCoinDto>) internalGetCoins())
						.copy();
			} else {
				oldList = new java.util.ArrayList<CashDrawerCoinDto>(
						internalGetCoins());
			}
			internalGetCoins().remove(cashDrawerCoinDto);
			if (log.isDebugEnabled()) {
				log.debug(
						"firePropertyChange(\"" + "coins" + "\", {}, {}, {} ) to {} listeners",
						"" + hashCode(), oldList, internalGetCoins(),
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("coins", oldList, internalGetCoins());
		} else {
			internalGetCoins().remove(cashDrawerCoinDto);
		}
	}

	/**
	 * Replaces all children: each current child is detached first, then each element of the
	 * argument is attached. For example, current [a, b] and argument [c] give removeFromCoins(a),
	 * removeFromCoins(b), addToCoins(c). A null argument only clears.
	 */
	public void setCoins(List<CashDrawerCoinDto> coins) {
		checkDisposed();
		// Loops over an array copy so the list can shrink during removal. internalGetCoins runs
		// before this.coins.size() is read, so the field is non-null by then.
		for (CashDrawerCoinDto el : internalGetCoins().toArray(
				new CashDrawerCoinDto[this.coins.size()])) {
			removeFromCoins(el);
		}
		if (coins == null) {
			return;
		}

		for (CashDrawerCoinDto el : coins) {
			addToCoins(el);
		}
	}

	public List<CashDrawerBillDto> getBills() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetBills());

	}

	public List<CashDrawerBillDto> internalGetBills() {
		if (bills == null) {
			bills = new java.util.ArrayList<CashDrawerBillDto>();
		}
		return this.bills;
	}

	public void addToBills(CashDrawerBillDto cashDrawerBillDto) {
		checkDisposed();

		// As with coins, the child's setDrawer owns the link and this list is not changed
		// directly.
		cashDrawerBillDto.setDrawer(this);

	}

	public void removeFromBills(CashDrawerBillDto cashDrawerBillDto) {
		checkDisposed();

		cashDrawerBillDto.setDrawer(null);
	}

	public void internalAddToBills(CashDrawerBillDto cashDrawerBillDto) {
		// Same as coins: mapping mode skips both the add and the event.
		if (!MappingContext.isMappingMode()) {
			List<CashDrawerBillDto> oldList = null;
			if (internalGetBills() instanceof AbstractOppositeDtoList) {
				oldList = (List<CashDrawerBillDto>) ((AbstractOppositeDtoList<CashDrawerBillDto>) internalGetBills())
						.copy();
			} else {
				oldList = new java.util.ArrayList<CashDrawerBillDto>(
						internalGetBills());
			}
			internalGetBills().add(cashDrawerBillDto);
			if (log.isDebugEnabled()) {
				log.debug(
						"firePropertyChange(\"" + "bills" + "\", {}, {}, {} ) to {} listeners",
						"" + hashCode(), oldList, internalGetBills(),
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("bills", oldList, internalGetBills());
		}
	}

	public void internalRemoveFromBills(CashDrawerBillDto cashDrawerBillDto) {
		if (!MappingContext.isMappingMode()) {
			List<CashDrawerBillDto> oldList = null;
			if (internalGetBills() instanceof AbstractOppositeDtoList) {
				oldList = (List<CashDrawerBillDto>) ((AbstractOppositeDtoList<CashDrawerBillDto>) internalGetBills())
						.copy();
			} else {
				oldList = new java.util.ArrayList<CashDrawerBillDto>(
						internalGetBills());
			}
			internalGetBills().remove(cashDrawerBillDto);
			if (log.isDebugEnabled()) {
				log.debug(
						"firePropertyChange(\"" + "bills" + "\", {}, {}, {} ) to {} listeners",
						"" + hashCode(), oldList, internalGetBills(),
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("bills", oldList, internalGetBills());
		} else {
			internalGetBills().remove(cashDrawerBillDto);
		}
	}

	/**
	 * Same clear-then-add order as setCoins. Iterating an array copy keeps removals from
	 * disturbing the loop, and null leaves the list empty.
	 */
	public void setBills(List<CashDrawerBillDto> bills) {
		checkDisposed();
		for (CashDrawerBillDto el : internalGetBills().toArray(
				new CashDrawerBillDto[this.bills.size()])) {
			removeFromBills(el);
		}
		if (bills == null) {
			return;
		}

		for (CashDrawerBillDto el : bills) {
			addToBills(el);
		}
	}

	public List<CashDrawerSumDto> getSums() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetSums());

	}

	public List<CashDrawerSumDto> internalGetSums() {
		if (sums == null) {
			sums = new java.util.ArrayList<CashDrawerSumDto>();
		}
		return this.sums;
	}

	public void addToSums(CashDrawerSumDto cashDrawerSumDto) {
		checkDisposed();

		// Children in sums also link back through setDrawer.
		cashDrawerSumDto.setDrawer(this);

	}

	public void removeFromSums(CashDrawerSumDto cashDrawerSumDto) {
		checkDisposed();

		cashDrawerSumDto.setDrawer(null);
	}

	/**
	 * Follows the coins pattern: a copy of the old contents, the change, then a "sums" event, all
	 * only outside mapping mode.
	 */
	public void internalAddToSums(CashDrawerSumDto cashDrawerSumDto) {
		if (!MappingContext.isMappingMode()) {
			List<CashDrawerSumDto> oldList = null;
			if (internalGetSums() instanceof AbstractOppositeDtoList) {
				oldList = (List<CashDrawerSumDto>) ((AbstractOppositeDtoList<CashDrawerSumDto>) internalGetSums())
						.copy();
			} else {
				oldList = new java.util.ArrayList<CashDrawerSumDto>(
						internalGetSums());
			}
			internalGetSums().add(cashDrawerSumDto);
			if (log.isDebugEnabled()) {
				log.debug(
						"firePropertyChange(\"" + "sums" + "\", {}, {}, {} ) to {} listeners",
						"" + hashCode(), oldList, internalGetSums(),
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("sums", oldList, internalGetSums());
		}
	}

	public void internalRemoveFromSums(CashDrawerSumDto cashDrawerSumDto) {
		if (!MappingContext.isMappingMode()) {
			List<CashDrawerSumDto> oldList = null;
			if (internalGetSums() instanceof AbstractOppositeDtoList) {
				oldList = (List<CashDrawerSumDto>) ((AbstractOppositeDtoList<CashDrawerSumDto>) internalGetSums())
						.copy();
			} else {
				oldList = new java.util.ArrayList<CashDrawerSumDto>(
						internalGetSums());
			}
			internalGetSums().remove(cashDrawerSumDto);
			if (log.isDebugEnabled()) {
				log.debug(
						"firePropertyChange(\"" + "sums" + "\", {}, {}, {} ) to {} listeners",
						"" + hashCode(), oldList, internalGetSums(),
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("sums", oldList, internalGetSums());
		} else {
			internalGetSums().remove(cashDrawerSumDto);
		}
	}

	/**
	 * Clears the current sums one by one through removeFromSums before adding the new ones; a null
	 * argument only clears.
	 */
	public void setSums(List<CashDrawerSumDto> sums) {
		checkDisposed();
		for (CashDrawerSumDto el : internalGetSums().toArray(
				new CashDrawerSumDto[this.sums.size()])) {
			removeFromSums(el);
		}
		if (sums == null) {
			return;
		}

		for (CashDrawerSumDto el : sums) {
			addToSums(el);
		}
	}

	public List<CashDrawerSumInOutDto> getOuts() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetOuts());

	}

	public List<CashDrawerSumInOutDto> internalGetOuts() {
		if (outs == null) {
			outs = new java.util.ArrayList<CashDrawerSumInOutDto>();
		}
		return this.outs;
	}

	public void addToOuts(CashDrawerSumInOutDto cashDrawerSumInOutDto) {
		checkDisposed();

		// Outs children link back through setClose, which matches the "close.id" path given to
		// this list in installLazyCollections.
		cashDrawerSumInOutDto.setClose(this);

	}

	public void removeFromOuts(CashDrawerSumInOutDto cashDrawerSumInOutDto) {
		checkDisposed();

		cashDrawerSumInOutDto.setClose(null);
	}

	/**
	 * Mapping mode skips both the add and the "outs" event, the same as the other three lists.
	 */
	public void internalAddToOuts(CashDrawerSumInOutDto cashDrawerSumInOutDto) {
		if (!MappingContext.isMappingMode()) {
			List<CashDrawerSumInOutDto> oldList = null;
			if (internalGetOuts() instanceof AbstractOppositeDtoList) {
				oldList = (List<CashDrawerSumInOutDto>) ((AbstractOppositeDtoList<CashDrawerSumInOutDto>) internalGetOuts())
						.copy();
			} else {
				oldList = new java.util.ArrayList<CashDrawerSumInOutDto>(
						internalGetOuts());
			}
			internalGetOuts().add(cashDrawerSumInOutDto);
			if (log.isDebugEnabled()) {
				log.debug(
						"firePropertyChange(\"" + "outs" + "\", {}, {}, {} ) to {} listeners",
						"" + hashCode(), oldList, internalGetOuts(),
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("outs", oldList, internalGetOuts());
		}
	}

	/**
	 * In mapping mode the element is removed without an event; otherwise the copy of the old
	 * contents goes out with the "outs" event.
	 */
	public void internalRemoveFromOuts(CashDrawerSumInOutDto cashDrawerSumInOutDto) {
		if (!MappingContext.isMappingMode()) {
			List<CashDrawerSumInOutDto> oldList = null;
			if (internalGetOuts() instanceof AbstractOppositeDtoList) {
				oldList = (List<CashDrawerSumInOutDto>) ((AbstractOppositeDtoList<CashDrawerSumInOutDto>) internalGetOuts())
						.copy();
			} else {
				oldList = new java.util.ArrayList<CashDrawerSumInOutDto>(
						internalGetOuts());
			}
			internalGetOuts().remove(cashDrawerSumInOutDto);
			if (log.isDebugEnabled()) {
				log.debug(
						"firePropertyChange(\"" + "outs" + "\", {}, {}, {} ) to {} listeners",
						"" + hashCode(), oldList, internalGetOuts(),
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("outs", oldList, internalGetOuts());
		} else {
			internalGetOuts().remove(cashDrawerSumInOutDto);
		}
	}

	/**
	 * Detaches every current entry through setClose(null), then attaches each new one; a null
	 * argument only clears.
	 */
	public void setOuts(List<CashDrawerSumInOutDto> outs) {
		checkDisposed();
		for (CashDrawerSumInOutDto el : internalGetOuts().toArray(
				new CashDrawerSumInOutDto[this.outs.size()])) {
			removeFromOuts(el);
		}
		if (outs == null) {
			return;
		}

		for (CashDrawerSumInOutDto el : outs) {
			addToOuts(el);
		}
	}

	public boolean getLocked() {
		// Reading a disposed DTO only logs at debug level and still returns the stored value,
		// unlike the setters, which throw.
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return locked;
	}

	public void setLocked(boolean locked) {
		checkDisposed();
		// The inequality only gates the debug log; the event below fires even when the value is
		// unchanged.
		if (log.isDebugEnabled() && this.locked != locked) {
			log.debug(
					"firePropertyChange(\"" + "locked" + "\", {}, {}, {} ) to {} listeners",
					"" + hashCode(), this.locked, locked,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old primitive is boxed so it can be passed as an object to firePropertyChange.
		Boolean b = this.locked;
		this.locked = locked;
		firePropertyChange("locked", b, locked);
	}

	public boolean getDumy() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return dumy;
	}

	/**
	 * Same pattern as setLocked: check for disposal, log if changed, box the old value, store,
	 * then fire the event.
	 */
	public void setDumy(boolean dumy) {
		checkDisposed();
		if (log.isDebugEnabled() && this.dumy != dumy) {
			log.debug(
					"firePropertyChange(\"" + "dumy" + "\", {}, {}, {} ) to {} listeners",
					"" + hashCode(), this.dumy, dumy,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean b = this.dumy;
		this.dumy = dumy;
		firePropertyChange("dumy", b, dumy);
	}

	public double getColumn1() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return column1;
	}

	public void setColumn1(double column1) {
		checkDisposed();
		// The != test only decides whether to log. With NaN it is always true, but the event is
		// fired whatever the result.
		if (log.isDebugEnabled() && this.column1 != column1) {
			log.debug(
					"firePropertyChange(\"" + "column1" + "\", {}, {}, {} ) to {} listeners",
					"" + hashCode(), this.column1, column1,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old double is boxed before the assignment so the event carries the previous value.
		Double b = this.column1;
		this.column1 = column1;
		firePropertyChange("column1", b, column1);
	}

	public double getColumn2() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return column2;
	}

	/**
	 * Each of the nine column setters follows setColumn1: check for disposal, log a change, keep
	 * the boxed old value, store, fire.
	 */
	public void setColumn2(double column2) {
		checkDisposed();
		if (log.isDebugEnabled() && this.column2 != column2) {
			log.debug(
					"firePropertyChange(\"" + "column2" + "\", {}, {}, {} ) to {} listeners",
					"" + hashCode(), this.column2, column2,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Double b = this.column2;
		this.column2 = column2;
		firePropertyChange("column2", b, column2);
	}

	public double getColumn3() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return column3;
	}

	public void setColumn3(double column3) {
		checkDisposed();
		if (log.isDebugEnabled() && this.column3 != column3) {
			log.debug(
					"firePropertyChange(\"" + "column3" + "\", {}, {}, {} ) to {} listeners",
					"" + hashCode(), this.column3, column3,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Double b = this.column3;
		this.column3 = column3;
		firePropertyChange("column3", b, column3);
	}

	public double getColumn4() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return column4;
	}

	public void setColumn4(double column4) {
		checkDisposed();
		if (log.isDebugEnabled() && this.column4 != column4) {
			log.debug(
					"firePropertyChange(\"" + "column4" + "\", {}, {}, {} ) to {} listeners",
					"" + hashCode(), this.column4, column4,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Double b = this.column4;
		this.column4 = column4;
		firePropertyChange("column4", b, column4);
	}

	public double getColumn5() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return column5;
	}

	public void setColumn5(double column5) {
		checkDisposed();
		if (log.isDebugEnabled() && this.column5 != column5) {
			log.debug(
					"firePropertyChange(\"" + "column5" + "\", {}, {}, {} ) to {} listeners",
					"" + hashCode(), this.column5, column5,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Double b = this.column5;
		this.column5 = column5;
		firePropertyChange("column5", b, column5);
	}

	public double getColumn6() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return column6;
	}

	public void setColumn6(double column6) {
		checkDisposed();
		if (log.isDebugEnabled() && this.column6 != column6) {
			log.debug(
					"firePropertyChange(\"" + "column6" + "\", {}, {}, {} ) to {} listeners",
					"" + hashCode(), this.column6, column6,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Double b = this.column6;
		this.column6 = column6;
		firePropertyChange("column6", b, column6);
	}

	public double getColumn7() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return column7;
	}

	public void setColumn7(double column7) {
		checkDisposed();
		if (log.isDebugEnabled() && this.column7 != column7) {
			log.debug(
					"firePropertyChange(\"" + "column7" + "\", {}, {}, {} ) to {} listeners",
					"" + hashCode(), this.column7, column7,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Double b = this.column7;
		this.column7 = column7;
		firePropertyChange("column7", b, column7);
	}

	public double getColumn8() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return column8;
	}

	public void setColumn8(double column8) {
		checkDisposed();
		if (log.isDebugEnabled() && this.column8 != column8) {
			log.debug(
					"firePropertyChange(\"" + "column8" + "\", {}, {}, {} ) to {} listeners",
					"" + hashCode(), this.column8, column8,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Double b = this.column8;
		this.column8 = column8;
		firePropertyChange("column8", b, column8);
	}

	public double getColumn9() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return column9;
	}

	public void setColumn9(double column9) {
		checkDisposed();
		if (log.isDebugEnabled() && this.column9 != column9) {
			log.debug(
					"firePropertyChange(\"" + "column9" + "\", {}, {}, {} ) to {} listeners",
					"" + hashCode(), this.column9, column9,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Double b = this.column9;
		this.column9 = column9;
		firePropertyChange("column9", b, column9);
	}

	/**
	 * Delegates all event handling to the base class; this class adds no handling of its own.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		evt.getSource();

		super.propertyChange(evt);
	}

}
