/*
 * Holds one currency column of a drawer close: its ordering, title and description, plus lazily
 * loaded references to its column set and its store. Both references follow one pattern: the
 * getter resolves once from the detached entity and records that in a flag, and the setter unlinks
 * this column from the old owner's list, assigns through the internal setter, then links it into
 * the new owner's list. Each setter fires a property change event with old and new value and
 * throws once the object is disposed, while the plain getters only log.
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
public class DrawerCurrencyColumnDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
	private static Logger log = LoggerFactory.getLogger(DrawerCurrencyColumnDto.class);

	private int ordering;

	private String title;

	private String description;

	@DomainReference
	@FilterDepth(depth = 0)
	private DrawerCurrencyColumnsDto sethead;

	/**
	 * Set once sethead is loaded or assigned; it stops further lookups even when the result was
	 * null.
	 */
	@Hidden
	private boolean $$setheadResolved;

	@DomainReference
	@FilterDepth(depth = 0)
	private MstoreDto store;

	@Hidden
	private boolean $$storeResolved;

	public DrawerCurrencyColumnDto() {
		super();
		installLazyCollections();
	}

	protected void installLazyCollections() {
		super.installLazyCollections();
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
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public int getOrdering() {
		// Reading a disposed column only logs at debug level; the value is still returned.
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return ordering;
	}

	public void setOrdering(int ordering) {
		checkDisposed();
		// The debug line is written only for a changed value, but the event below fires on every
		// call.
		if (log.isDebugEnabled() && this.ordering != ordering) {
			log.debug("firePropertyChange(\"ordering\", {}, {}, {} ) to {} listeners", hashCode(), this.ordering,
					ordering, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old int is boxed so it can be passed to firePropertyChange as an object.
		Integer oldOrdering = this.ordering;
		this.ordering = ordering;
		firePropertyChange("ordering", oldOrdering, ordering);
	}

	public String getTitle() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return title;
	}

	public void setTitle(String title) {
		checkDisposed();
		if (log.isDebugEnabled() && this.title != title) {
			log.debug("firePropertyChange(\"title\", {}, {}, {} ) to {} listeners", hashCode(), this.title, title,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldTitle = this.title;
		this.title = title;
		firePropertyChange("title", oldTitle, title);
	}

	public String getDescription() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return description;
	}

	public void setDescription(String description) {
		checkDisposed();
		if (log.isDebugEnabled() && this.description != description) {
			log.debug("firePropertyChange(\"description\", {}, {}, {} ) to {} listeners", hashCode(),
					this.description, description, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldDescription = this.description;
		this.description = description;
		firePropertyChange("description", oldDescription, description);
	}

	public DrawerCurrencyColumnsDto getSethead() {
		checkDisposed();

		// Returns without a lookup when sethead is cached or already resolved, even if that value
		// is null.
		if (($$setheadResolved) || (sethead != null)) {
			return sethead;
		}

		// The resolver runs only with a detached entity and outside mapping towards entities; the
		// flag is set before resolve so the lookup happens at most once.
		if (!$$setheadResolved && (entityDetached != null) && !getMappingContext().isToEntityMapping()) {
			$$setheadResolved = true;
			LazyManyToOneResolver<?, DrawerCurrencyColumnsDto> lazyResolver = new LazyManyToOneResolver<>(
					getMappingContext(), entityDetached, this.getClass(), DrawerCurrencyColumnsDto.class, "sethead");
			sethead = lazyResolver.resolve();
		}
		return sethead;
	}

	public void setSethead(DrawerCurrencyColumnsDto sethead) {
		checkDisposed();

		// When clearing, the current head is loaded first so it can drop this column from its list
		// below.
		if ((sethead == null) && (!$$setheadResolved)) {
			// load the data lazy
			getSethead();
		}

		// Order matters: the old head loses this column before the field changes and the new head
		// gains it after, so for a column moving from head A to head B, A's columns list shrinks
		// first, then B's grows.
		if (this.sethead != null) {
			this.sethead.internalRemoveFromColumns(this);
		}

		internalSetSethead(sethead);

		if (this.sethead != null) {
			this.sethead.internalAddToColumns(this);
		}

	}

	/**
	 * One-sided assignment: no owner list is touched, and the reference counts as resolved
	 * afterwards.
	 */
	public void internalSetSethead(DrawerCurrencyColumnsDto sethead) {
		$$setheadResolved = true;
		if (log.isDebugEnabled() && this.sethead != sethead) {
			log.debug("firePropertyChange(\"sethead\", {}, {}, {} ) to {} listeners", hashCode(), this.sethead,
					sethead, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		DrawerCurrencyColumnsDto oldSethead = this.sethead;
		this.sethead = sethead;
		firePropertyChange("sethead", oldSethead, sethead);
	}

	public boolean is$$setheadResolved() {
		return $$setheadResolved;
	}

	public MstoreDto getStore() {
		checkDisposed();

		if (($$storeResolved) || (store != null)) {
			return store;
		}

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

		// Same lazy preload as for sethead, so the old store can remove this column from its close
		// columns.
		if ((store == null) && (!$$storeResolved)) {
			// load the data lazy
			getStore();
		}

		if (this.store != null) {
			this.store.internalRemoveFromCloseColumns(this);
		}

		internalSetStore(store);

		if (this.store != null) {
			this.store.internalAddToCloseColumns(this);
		}

	}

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

	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
		super.propertyChange(event);
	}
}
