/*
 * Represents a currency with a name, a symbol, five one-to-many lists of DTOs that point back to
 * it, and one lazily resolved many-to-one reference. The constructor installs lazy opposite lists,
 * and each list is filtered by "currency.id" against this DTO's id. The public add and remove
 * methods only set or clear the child's back-reference. The lists themselves change only in the
 * internal add and remove methods, which fire property change events unless mapping mode is
 * active. After dispose, setters and list getters throw, while the name and symbol getters only
 * log.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DTO that also listens to property changes; its state is guarded by the disposed flag inherited
 * from BaseUUIDDto.
 */
@IsDto
public class CurrencyDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
	private static Logger log = LoggerFactory.getLogger(CurrencyDto.class);

	/**
	 * Rank 0 makes the name the first component of the domain key.
	 */
	@DomainKey(rank = 0)
	private String name;

	private String symbol;

	/**
	 * Depth 0 on each list and reference limits how far filters follow the relation.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private List<CurrencyUnitDto> units;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<MstoreDto> stores;

	@DomainReference
	@FilterDepth(depth = 0)
	private McurrencyNamesDto official;

	/**
	 * Becomes true once lazy resolution has been tried or a value has been set explicitly, so
	 * getOfficial never runs the resolver twice, even when it produced null.
	 */
	@Hidden
	private boolean $$officialResolved;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<CashDrawerCurrencyDto> drawers;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<CashDrawerZreportDto> zreports;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<CashDrawerCreportDto> creports;

	/**
	 * Installing the lists here means the internal getters return opposite lists rather than
	 * falling back to empty ArrayLists.
	 */
	public CurrencyDto() {
		installLazyCollections();
	}

	@Override
	protected void installLazyCollections() {
		// The base lists are installed before these five.
		super.installLazyCollections();
		// The id is read through a supplier each time the list loads, so an id set after
		// construction is still used. The intersection cast makes the lambda serializable,
		// matching the Serializable DTO.
		this.units = new OppositeDtoList<>(getMappingContext(), CurrencyUnitDto.class, "currency.id",
				(Supplier<Object> & Serializable) () -> getId(), this);
		// Stores, drawers, zreports and creports follow the same pattern, each keyed on
		// "currency.id".
		this.stores = new OppositeDtoList<>(getMappingContext(), MstoreDto.class, "currency.id",
				(Supplier<Object> & Serializable) () -> getId(), this);
		this.drawers = new OppositeDtoList<>(getMappingContext(), CashDrawerCurrencyDto.class, "currency.id",
				(Supplier<Object> & Serializable) () -> getId(), this);
		this.zreports = new OppositeDtoList<>(getMappingContext(), CashDrawerZreportDto.class, "currency.id",
				(Supplier<Object> & Serializable) () -> getId(), this);
		this.creports = new OppositeDtoList<>(getMappingContext(), CashDrawerCreportDto.class, "currency.id",
				(Supplier<Object> & Serializable) () -> getId(), this);
	}

	/**
	 * Throws an unchecked exception naming this DTO; called first by every setter, list getter and
	 * public add or remove method.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// A second dispose returns early, so the superclass dispose runs at most once.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public String getName() {
		// Scalar getters tolerate a disposed DTO: they log and still return the stored value.
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return name;
	}

	public void setName(final String name) {
		checkDisposed();
		// The reference comparison only decides whether to log; the event below is fired either
		// way.
		if (log.isDebugEnabled() && ((this.name != name))) {
			log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners", hashCode(), this.name, name,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		// The old value is captured before assignment so the event carries both values.
		final String oldName = this.name;
		
		this.name = name;
		firePropertyChange("name", oldName, name);
	}

	/**
	 * Same disposed handling as getName.
	 */
	public String getSymbol() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return symbol;
	}

	/**
	 * Same sequence as setName: check disposal, optionally log, keep the old value, assign, then
	 * fire "symbol".
	 */
	public void setSymbol(final String symbol) {
		checkDisposed();
		if (log.isDebugEnabled() && ((this.symbol != symbol))) {
			log.debug("firePropertyChange(\"symbol\", {}, {}, {} ) to {} listeners", hashCode(), this.symbol, symbol,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		final String oldSymbol = this.symbol;
		
		this.symbol = symbol;
		firePropertyChange("symbol", oldSymbol, symbol);
	}

	public List<CurrencyUnitDto> getUnits() {
		checkDisposed();

		// Returns a read-only view, so callers must go through addToUnits or removeFromUnits to
		// change the relation.
		return Collections.unmodifiableList(internalGetUnits());
	}

	public List<CurrencyUnitDto> internalGetUnits() {
		// If the field is null, a plain ArrayList is created, so this method never returns null.
		if (this.units == null) {
			this.units = new ArrayList<>();
		}
		return this.units;
	}

	/**
	 * Only sets the child's currency to this DTO; the units list itself is not touched here.
	 */
	public void addToUnits(final CurrencyUnitDto currencyUnitDto) {
		checkDisposed();

		currencyUnitDto.setCurrency(this);
	}

	/**
	 * Clears the child's back-reference by setting its currency to null; the list is again left
	 * alone.
	 */
	public void removeFromUnits(final CurrencyUnitDto currencyUnitDto) {
		checkDisposed();

		currencyUnitDto.setCurrency(null);
	}

	public void internalAddToUnits(final CurrencyUnitDto currencyUnitDto) {

		// In mapping mode nothing is added and no event fires; outside it the list is snapshotted,
		// changed and announced.
		if (!MappingContext.isMappingMode()) {

			List<CurrencyUnitDto> oldList = null;
			Object oldValue;
			// A separate snapshot is needed because the live list is passed as the new value, so
			// the event can carry the pre-change contents.
			if (internalGetUnits() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList<CurrencyUnitDto>) internalGetUnits()).copy();
			} else {
				oldValue = new ArrayList<CurrencyUnitDto>(internalGetUnits());
			}
			internalGetUnits().add(currencyUnitDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"units\", {}, {}, {} ) to {} listeners", hashCode(), oldValue,
						internalGetUnits(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("units", oldValue, internalGetUnits());

		}
	}

	/**
	 * Unlike the add, a remove in mapping mode still removes the element, only without firing an
	 * event.
	 */
	public void internalRemoveFromUnits(final CurrencyUnitDto currencyUnitDto) {

		if (!MappingContext.isMappingMode()) {

			List<CurrencyUnitDto> oldList = null;
			Object oldValue;
			if (internalGetUnits() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList<CurrencyUnitDto>) internalGetUnits()).copy();
			} else {
				oldValue = new ArrayList<CurrencyUnitDto>(internalGetUnits());
			}
			internalGetUnits().remove(currencyUnitDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"units\", {}, {}, {} ) to {} listeners", hashCode(), oldValue,
						internalGetUnits(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("units", oldValue, internalGetUnits());

		} else {
			internalGetUnits().remove(currencyUnitDto);
		}
	}

	/**
	 * Replaces the relation by detaching every current child, then attaching each given one. For
	 * example, with current [a, b] and argument [c], a and b get a null currency and c gets this
	 * DTO.
	 */
	public void setUnits(final List<CurrencyUnitDto> units) {
		checkDisposed();

		// Iterating over an array copy keeps the loop independent of any changes made to the list
		// while each child is detached.
		for (CurrencyUnitDto dto : internalGetUnits().toArray(new CurrencyUnitDto[this.units.size()])) {
			removeFromUnits(dto);
		}

		// A null argument leaves the relation empty after the detach loop.
		if (units == null) {
			return;
		}

		for (CurrencyUnitDto dto : units) {
			addToUnits(dto);
		}
	}

	/**
	 * Stores methods mirror the units methods: a read-only view, a null-safe internal getter,
	 * back-reference setters and event-firing internal changes.
	 */
	public List<MstoreDto> getStores() {
		checkDisposed();

		return Collections.unmodifiableList(internalGetStores());
	}

	public List<MstoreDto> internalGetStores() {
		if (this.stores == null) {
			this.stores = new ArrayList<>();
		}
		return this.stores;
	}

	public void addToStores(final MstoreDto mstoreDto) {
		checkDisposed();

		mstoreDto.setCurrency(this);
	}

	public void removeFromStores(final MstoreDto mstoreDto) {
		checkDisposed();

		mstoreDto.setCurrency(null);
	}

	/**
	 * Adds and fires "stores" only outside mapping mode.
	 */
	public void internalAddToStores(final MstoreDto mstoreDto) {

		if (!MappingContext.isMappingMode()) {

			List<MstoreDto> oldList = null;
			Object oldValue;
			if (internalGetStores() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList<MstoreDto>) internalGetStores()).copy();
			} else {
				oldValue = new ArrayList<MstoreDto>(internalGetStores());
			}
			internalGetStores().add(mstoreDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"stores\", {}, {}, {} ) to {} listeners", hashCode(), oldValue,
						internalGetStores(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("stores", oldValue, internalGetStores());

		}
	}

	/**
	 * Removes in both modes; the event fires only outside mapping mode.
	 */
	public void internalRemoveFromStores(final MstoreDto mstoreDto) {

		if (!MappingContext.isMappingMode()) {

			List<MstoreDto> oldList = null;
			Object oldValue;
			if (internalGetStores() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList<MstoreDto>) internalGetStores()).copy();
			} else {
				oldValue = new ArrayList<MstoreDto>(internalGetStores());
			}
			internalGetStores().remove(mstoreDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"stores\", {}, {}, {} ) to {} listeners", hashCode(), oldValue,
						internalGetStores(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("stores", oldValue, internalGetStores());

		} else {
			internalGetStores().remove(mstoreDto);
		}
	}

	/**
	 * Detaches all current stores through a copy, then attaches the given ones; null means detach
	 * only.
	 */
	public void setStores(final List<MstoreDto> stores) {
		checkDisposed();

		for (MstoreDto dto : internalGetStores().toArray(new MstoreDto[this.stores.size()])) {
			removeFromStores(dto);
		}

		if (stores == null) {
			return;
		}

		for (MstoreDto dto : stores) {
			addToStores(dto);
		}
	}

	public McurrencyNamesDto getOfficial() {
		checkDisposed();

		// Resolution is attempted only while the flag is false and the field is null.
		if (!$$officialResolved && this.official == null) {
			// Needs a detached entity and a mapping context that is not mapping to entities;
			// otherwise the flag stays false and a later call may try again.
			if (!$$officialResolved && (this.entityDetached != null) && !getMappingContext().isToEntityMapping()) {
				// The flag is set before resolving, so a null result is not retried on the next
				// call.
				$$officialResolved = true;
				final LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(),
						this.entityDetached, this.getClass(), McurrencyNamesDto.class, "official");
				this.official = (McurrencyNamesDto) resolver.resolve();
			}
			return this.official;
		}
		return this.official;
	}

	public void setOfficial(final McurrencyNamesDto official) {
		checkDisposed();

		// When clearing an unresolved reference, the current value is loaded first so that the old
		// partner's back-link can be removed below.
		if (official == null && !$$officialResolved) {
			getOfficial();
		}

		// The order matters: detach from the old partner, assign, then attach to the new one, so
		// both sides end up consistent.
		if (this.official != null) {
			this.official.internalRemoveFromCurrency(this);
		}

		internalSetOfficial(official);

		if (this.official != null) {
			this.official.internalAddToCurrency(this);
		}
	}

	/**
	 * Assigns and fires "official" without touching the partner's collection; setOfficial wraps
	 * this with the partner updates.
	 */
	public void internalSetOfficial(final McurrencyNamesDto official) {

		// Marks the reference as resolved, so a later getOfficial will not replace an explicitly
		// set value, including null.
		this.$$officialResolved = true;

		if (log.isDebugEnabled() && ((this.official != official))) {
			log.debug("firePropertyChange(\"official\", {}, {}, {} ) to {} listeners", hashCode(), this.official,
					official, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		final McurrencyNamesDto oldOfficial = this.official;
		
		this.official = official;
		firePropertyChange("official", oldOfficial, official);
	}

	/**
	 * Lets callers check whether the reference has been loaded or set without triggering
	 * resolution.
	 */
	public boolean is$$officialResolved() {
		return $$officialResolved;
	}

	/**
	 * Drawers methods follow the same pattern as units, filtered on "currency.id".
	 */
	public List<CashDrawerCurrencyDto> getDrawers() {
		checkDisposed();

		return Collections.unmodifiableList(internalGetDrawers());
	}

	public List<CashDrawerCurrencyDto> internalGetDrawers() {
		if (this.drawers == null) {
			this.drawers = new ArrayList<>();
		}
		return this.drawers;
	}

	public void addToDrawers(final CashDrawerCurrencyDto cashDrawerCurrencyDto) {
		checkDisposed();

		cashDrawerCurrencyDto.setCurrency(this);
	}

	public void removeFromDrawers(final CashDrawerCurrencyDto cashDrawerCurrencyDto) {
		checkDisposed();

		cashDrawerCurrencyDto.setCurrency(null);
	}

	/**
	 * Adds and fires "drawers" only outside mapping mode.
	 */
	public void internalAddToDrawers(final CashDrawerCurrencyDto cashDrawerCurrencyDto) {

		if (!MappingContext.isMappingMode()) {

			List<CashDrawerCurrencyDto> oldList = null;
			Object oldValue;
			if (internalGetDrawers() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList<CashDrawerCurrencyDto>) internalGetDrawers()).copy();
			} else {
				oldValue = new ArrayList<CashDrawerCurrencyDto>(internalGetDrawers());
			}
			internalGetDrawers().add(cashDrawerCurrencyDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"drawers\", {}, {}, {} ) to {} listeners", hashCode(), oldValue,
						internalGetDrawers(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("drawers", oldValue, internalGetDrawers());

		}
	}

	/**
	 * Removes in both modes; the event fires only outside mapping mode.
	 */
	public void internalRemoveFromDrawers(final CashDrawerCurrencyDto cashDrawerCurrencyDto) {

		if (!MappingContext.isMappingMode()) {

			List<CashDrawerCurrencyDto> oldList = null;
			Object oldValue;
			if (internalGetDrawers() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList<CashDrawerCurrencyDto>) internalGetDrawers()).copy();
			} else {
				oldValue = new ArrayList<CashDrawerCurrencyDto>(internalGetDrawers());
			}
			internalGetDrawers().remove(cashDrawerCurrencyDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"drawers\", {}, {}, {} ) to {} listeners", hashCode(), oldValue,
						internalGetDrawers(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("drawers", oldValue, internalGetDrawers());

		} else {
			internalGetDrawers().remove(cashDrawerCurrencyDto);
		}
	}

	/**
	 * Detaches every current drawer through an array copy, then attaches the given ones unless the
	 * argument is null.
	 */
	public void setDrawers(final List<CashDrawerCurrencyDto> drawers) {
		checkDisposed();

		for (CashDrawerCurrencyDto dto : internalGetDrawers().toArray(new CashDrawerCurrencyDto[this.drawers.size()])) {
			removeFromDrawers(dto);
		}

		if (drawers == null) {
			return;
		}

		for (CashDrawerCurrencyDto dto : drawers) {
			addToDrawers(dto);
		}
	}

	/**
	 * Zreports methods follow the same pattern as units.
	 */
	public List<CashDrawerZreportDto> getZreports() {
		checkDisposed();

		return Collections.unmodifiableList(internalGetZreports());
	}

	public List<CashDrawerZreportDto> internalGetZreports() {
		if (this.zreports == null) {
			this.zreports = new ArrayList<>();
		}
		return this.zreports;
	}

	public void addToZreports(final CashDrawerZreportDto cashDrawerZreportDto) {
		checkDisposed();

		cashDrawerZreportDto.setCurrency(this);
	}

	public void removeFromZreports(final CashDrawerZreportDto cashDrawerZreportDto) {
		checkDisposed();

		cashDrawerZreportDto.setCurrency(null);
	}

	/**
	 * Adds and fires "zreports" only outside mapping mode.
	 */
	public void internalAddToZreports(final CashDrawerZreportDto cashDrawerZreportDto) {

		if (!MappingContext.isMappingMode()) {

			List<CashDrawerZreportDto> oldList = null;
			Object oldValue;
			if (internalGetZreports() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList<CashDrawerZreportDto>) internalGetZreports()).copy();
			} else {
				oldValue = new ArrayList<CashDrawerZreportDto>(internalGetZreports());
			}
			internalGetZreports().add(cashDrawerZreportDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"zreports\", {}, {}, {} ) to {} listeners", hashCode(), oldValue,
						internalGetZreports(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("zreports", oldValue, internalGetZreports());

		}
	}

	/**
	 * Removes in both modes; the event fires only outside mapping mode.
	 */
	public void internalRemoveFromZreports(final CashDrawerZreportDto cashDrawerZreportDto) {

		if (!MappingContext.isMappingMode()) {

			List<CashDrawerZreportDto> oldList = null;
			Object oldValue;
			if (internalGetZreports() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList<CashDrawerZreportDto>) internalGetZreports()).copy();
			} else {
				oldValue = new ArrayList<CashDrawerZreportDto>(internalGetZreports());
			}
			internalGetZreports().remove(cashDrawerZreportDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"zreports\", {}, {}, {} ) to {} listeners", hashCode(), oldValue,
						internalGetZreports(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("zreports", oldValue, internalGetZreports());

		} else {
			internalGetZreports().remove(cashDrawerZreportDto);
		}
	}

	/**
	 * Same detach-then-attach replacement as setUnits; a null argument leaves the list empty.
	 */
	public void setZreports(final List<CashDrawerZreportDto> zreports) {
		checkDisposed();

		for (CashDrawerZreportDto dto : internalGetZreports()
				.toArray(new CashDrawerZreportDto[this.zreports.size()])) {
			removeFromZreports(dto);
		}

		if (zreports == null) {
			return;
		}

		for (CashDrawerZreportDto dto : zreports) {
			addToZreports(dto);
		}
	}

	/**
	 * Creports methods follow the same pattern as units.
	 */
	public List<CashDrawerCreportDto> getCreports() {
		checkDisposed();

		return Collections.unmodifiableList(internalGetCreports());
	}

	public List<CashDrawerCreportDto> internalGetCreports() {
		if (this.creports == null) {
			this.creports = new ArrayList<>();
		}
		return this.creports;
	}

	public void addToCreports(final CashDrawerCreportDto cashDrawerCreportDto) {
		checkDisposed();

		cashDrawerCreportDto.setCurrency(this);
	}

	public void removeFromCreports(final CashDrawerCreportDto cashDrawerCreportDto) {
		checkDisposed();

		cashDrawerCreportDto.setCurrency(null);
	}

	/**
	 * Adds and fires "creports" only outside mapping mode.
	 */
	public void internalAddToCreports(final CashDrawerCreportDto cashDrawerCreportDto) {

		if (!MappingContext.isMappingMode()) {

			List<CashDrawerCreportDto> oldList = null;
			Object oldValue;
			if (internalGetCreports() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList<CashDrawerCreportDto>) internalGetCreports()).copy();
			} else {
				oldValue = new ArrayList<CashDrawerCreportDto>(internalGetCreports());
			}
			internalGetCreports().add(cashDrawerCreportDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"creports\", {}, {}, {} ) to {} listeners", hashCode(), oldValue,
						internalGetCreports(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("creports", oldValue, internalGetCreports());

		}
	}

	/**
	 * Removes in both modes; the event fires only outside mapping mode.
	 */
	public void internalRemoveFromCreports(final CashDrawerCreportDto cashDrawerCreportDto) {

		if (!MappingContext.isMappingMode()) {

			List<CashDrawerCreportDto> oldList = null;
			Object oldValue;
			if (internalGetCreports() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList<CashDrawerCreportDto>) internalGetCreports()).copy();
			} else {
				oldValue = new ArrayList<CashDrawerCreportDto>(internalGetCreports());
			}
			internalGetCreports().remove(cashDrawerCreportDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"creports\", {}, {}, {} ) to {} listeners", hashCode(), oldValue,
						internalGetCreports(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("creports", oldValue, internalGetCreports());

		} else {
			internalGetCreports().remove(cashDrawerCreportDto);
		}
	}

	/**
	 * Same detach-then-attach replacement as setUnits; a null argument leaves the list empty.
	 */
	public void setCreports(final List<CashDrawerCreportDto> creports) {
		checkDisposed();

		for (CashDrawerCreportDto dto : internalGetCreports().toArray(new CashDrawerCreportDto[this.creports.size()])) {
			removeFromCreports(dto);
		}

		if (creports == null) {
			return;
		}

		for (CashDrawerCreportDto dto : creports) {
			addToCreports(dto);
		}
	}

	/**
	 * All handling is delegated to the superclass; the source read here does not influence the
	 * result.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {

		final Object source = event.getSource();


		super.propertyChange(event);

	}

}
