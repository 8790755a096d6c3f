/*
 * Holds one drawer analysis: a store, a business day and a list of analysed drawers, with changes
 * reported as property change events. The store is loaded on first read from the detached entity,
 * and a flag records that it was resolved. setStore keeps the store's own analysis list in step by
 * unlinking from the old store before linking to the new one. Callers get the drawers list
 * read-only; additions and removals go through each drawer's setAnalysis, and the internal add and
 * remove methods change the list and fire the event.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;

import javax.validation.Valid;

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
public class DrawerAnalysisDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
	private static Logger log = LoggerFactory.getLogger(DrawerAnalysisDto.class);

	@DomainReference
	@FilterDepth(depth = 0)
	private MstoreDto store;

	/**
	 * Set once the store has been loaded or assigned, so getStore never tries to resolve it again,
	 * even when the result was null.
	 */
	@Hidden
	private boolean $$storeResolved;

	@Valid
	private Date businessDay;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<AnalizedDrawerDto> drawers;

	public DrawerAnalysisDto() {
		super();
		installLazyCollections();
	}

	protected void installLazyCollections() {
		super.installLazyCollections();
		// Replaces the field with a list bound to the mapping context and keyed by the path
		// analysis.id; the id supplier is cast to Supplier & Serializable so the lambda itself can
		// be serialized with the DTO.
		drawers = new OppositeContainmentDtoList<AnalizedDrawerDto>(getMappingContext(),
				AnalizedDrawerDto.class, this, "analysis.id", (Supplier & Serializable) () -> getId(), this);
	}

	/**
	 * checks, if the object is disposed. If so a runtime exception is thrown.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	public void dispose() {
		// A second dispose call returns here, so the base dispose is not repeated.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public MstoreDto getStore() {
		checkDisposed();

		// A cached value or an earlier resolution wins; when the flag is set and the store is
		// null, null comes back without another lookup.
		if (($$storeResolved) || (store != null)) {
			return store;
		}

		// Resolution needs a detached entity and must not run while mapping towards entities; if
		// either check fails the flag stays false and a later call can try again.
		if (!$$storeResolved && (entityDetached != null) && !getMappingContext().isToEntityMapping()) {
			$$storeResolved = true;
			LazyManyToOneResolver<?, MstoreDto> lazyResolver = new LazyManyToOneResolver<>(getMappingContext(),
					entityDetached, this.getClass(), MstoreDto.class, "store");
			store = lazyResolver.resolve();
		}
		return store;
	}

	public void setStore(MstoreDto store) {
		checkDisposed();

		// When clearing, the current store is loaded first so the old store is known and can be
		// unlinked below.
		if ((store == null) && (!$$storeResolved)) {
			// load the data lazy
			getStore();
		}

		if (this.store != null) {
			this.store.internalRemoveFromDraweranalysises(this);
		}

		internalSetStore(store);

		if (this.store != null) {
			this.store.internalAddToDraweranalysises(this);
		}

	}

	/**
	 * Assigns and fires the event without touching any store's list; it also marks the reference
	 * resolved, so setting null here stops later lazy loading.
	 */
	public void internalSetStore(MstoreDto store) {
		$$storeResolved = true;
		if (log.isDebugEnabled() && this.store != store) {
			log.debug("firePropertyChange(\"store\", {}, {}, {} ) to {} listeners", hashCode(), this.store, store,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		MstoreDto oldStore = this.store;
		this.store = store;
		firePropertyChange("store", oldStore, store);
	}

	public boolean is$$storeResolved() {
		return $$storeResolved;
	}

	public Date getBusinessDay() {
		// Unlike the setter, a read after dispose only logs at debug level and still returns the
		// value.
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return businessDay;
	}

	public void setBusinessDay(Date businessDay) {
		checkDisposed();
		if (log.isDebugEnabled() && this.businessDay != businessDay) {
			log.debug("firePropertyChange(\"businessDay\", {}, {}, {} ) to {} listeners", hashCode(),
					this.businessDay, businessDay, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date oldBusinessDay = this.businessDay;
		this.businessDay = businessDay;
		firePropertyChange("businessDay", oldBusinessDay, businessDay);
	}

	public List<AnalizedDrawerDto> getDrawers() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetDrawers());
	}

	public List<AnalizedDrawerDto> internalGetDrawers() {
		if (drawers == null) {
			drawers = new ArrayList<AnalizedDrawerDto>();
		}
		return drawers;
	}

	public void addToDrawers(AnalizedDrawerDto analizedDrawerDto) {
		checkDisposed();
		// The link is made from the drawer's side through setAnalysis rather than by adding to the
		// list here.
		analizedDrawerDto.setAnalysis(this);
	}

	public void removeFromDrawers(AnalizedDrawerDto analizedDrawerDto) {
		checkDisposed();
		analizedDrawerDto.setAnalysis(null);
	}

	public void internalAddToDrawers(AnalizedDrawerDto analizedDrawerDto) {
		// In mapping mode nothing is added and no event fires.
		if (!MappingContext.isMappingMode()) {
			List<AnalizedDrawerDto> oldList;
			// The old contents are copied before the change so listeners receive the list as it
			// was.
			if (internalGetDrawers() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<AnalizedDrawerDto>) internalGetDrawers()).copy();
			} else {
				oldList = new ArrayList<AnalizedDrawerDto>(internalGetDrawers());
			}
			internalGetDrawers().add(analizedDrawerDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"drawers\", {}, {}, {} ) to {} listeners", hashCode(), oldList,
						internalGetDrawers(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("drawers", oldList, internalGetDrawers());
		}
	}

	public void internalRemoveFromDrawers(AnalizedDrawerDto analizedDrawerDto) {
		if (!MappingContext.isMappingMode()) {
			List<AnalizedDrawerDto> oldList;
			if (internalGetDrawers() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<AnalizedDrawerDto>) internalGetDrawers()).copy();
			} else {
				oldList = new ArrayList<AnalizedDrawerDto>(internalGetDrawers());
			}
			internalGetDrawers().remove(analizedDrawerDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"drawers\", {}, {}, {} ) to {} listeners", hashCode(), oldList,
						internalGetDrawers(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("drawers", oldList, internalGetDrawers());
		} else {
			internalGetDrawers().remove(analizedDrawerDto);
		}
	}

	public void setDrawers(List<AnalizedDrawerDto> drawers) {
		checkDisposed();
		// Iterates over an array snapshot so removals that change the list cannot disturb the
		// loop; with [a, b] present and [c] passed in, a and b are removed, then c is added.
		for (AnalizedDrawerDto dtoElement : internalGetDrawers().toArray(new AnalizedDrawerDto[this.drawers.size()])) {
			removeFromDrawers(dtoElement);
		}
		if (drawers == null) {
			return;
		}
		for (AnalizedDrawerDto dtoElement : drawers) {
			addToDrawers(dtoElement);
		}
	}

	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
		super.propertyChange(event);
	}
}
