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

/**
 * DTO class for the domain entity Beeper.
 */

@SuppressWarnings("all")
@IsDto
public class BeeperDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	/** The Constant log. */
	private static Logger log = LoggerFactory.getLogger(BeeperDto.class);

	/* begin properties */

	private String name;

	private int type;

	private int length;

	private int frequency;

	@DomainReference
	@FilterDepth(depth = 0)
	private MstoreDto store;

	/**
	 * A flag indicating if the reference 'store' was resolved, so it can be used
	 * safely even if it has value 'null'.
	 */
	@Hidden
	private boolean $$storeResolved;

	/* end properties */

	/**
	 * Public Constructor.
	 */
	public BeeperDto() {
		super();
		// As in every subclass, super() has already run this override once through the base
		// constructor, so this call repeats the context capture.
		installLazyCollections();
	}

	/**
	 * Do initialization of properties of type collection for this dto object.
	 */
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
	}

	/**
	 * Checks if is disposed.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/* begin isDisposeable */

	/**
	 * Disposes this dto unless it is already disposed.
	 */
	@Override
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	/* end isDisposeable */

	/* begin properties */

	/**
	 * Gets the name.
	 * 
	 * @return the name
	 */

	public String getName() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return name;
	}

	/**
	 * Sets the name.
	 * 
	 * @param name
	 *            the new name
	 */
	public void setName(String name) {
		checkDisposed();
		if (log.isDebugEnabled() && this.name != name) {
			log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
					this.name, name, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		String oldName = this.name;
		this.name = name;
		firePropertyChange("name", oldName, name);
	}

	/**
	 * Gets the type.
	 * 
	 * @return the type
	 */

	public int getType() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return type;
	}

	/**
	 * Sets the type.
	 * 
	 * @param type
	 *            the new type
	 */
	public void setType(int type) {
		checkDisposed();
		if (log.isDebugEnabled() && this.type != type) {
			log.debug("firePropertyChange(\"type\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
					this.type, type, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Integer oldType = this.type;
		this.type = type;
		firePropertyChange("type", oldType, type);
	}

	/**
	 * Gets the length.
	 * 
	 * @return the length
	 */

	public int getLength() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return length;
	}

	/**
	 * Sets the length.
	 * 
	 * @param length
	 *            the new length
	 */
	public void setLength(int length) {
		checkDisposed();
		if (log.isDebugEnabled() && this.length != length) {
			log.debug("firePropertyChange(\"length\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
					this.length, length, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Integer oldLength = this.length;
		this.length = length;
		firePropertyChange("length", oldLength, length);
	}

	/**
	 * Gets the frequency.
	 * 
	 * @return the frequency
	 */

	public int getFrequency() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return frequency;
	}

	/**
	 * Sets the frequency.
	 * 
	 * @param frequency
	 *            the new frequency
	 */
	public void setFrequency(int frequency) {
		checkDisposed();
		if (log.isDebugEnabled() && this.frequency != frequency) {
			log.debug("firePropertyChange(\"frequency\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
					this.frequency, frequency, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Integer oldFrequency = this.frequency;
		this.frequency = frequency;
		firePropertyChange("frequency", oldFrequency, frequency);
	}

	/**
	 * Gets the store, resolving it lazily from the detached entity if needed.
	 * 
	 * @return the store
	 */

	public MstoreDto getStore() {
		// Unlike the plain getters, this one throws on a disposed dto instead of only logging.
		checkDisposed();
		// Resolution is attempted only while unresolved and null. After internalSetStore has run,
		// a null store stays null without a new lookup.
		if (!$$storeResolved && store == null) {
			// Without a detached entity, or during mapping toward the entity, this returns null
			// and leaves the flag false, so a later call can still try to resolve.
			if (!$$storeResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				// The flag is set before resolve() runs, so a resolve that throws or returns null
				// is not retried on later calls.
				$$storeResolved = true;
				final LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(),
						entityDetached, this.getClass(), MstoreDto.class, "store");
				store = (MstoreDto) resolver.resolve();
			}
		}
		return store;
	}

	/**
	 * Sets the store.
	 * 
	 * @param store
	 *            the new store
	 */

	public void setStore(MstoreDto store) {
		checkDisposed();
		// Clearing the store first loads the current one, so that store can drop this beeper from
		// its inverse list. When a non-null store is passed, nothing is loaded, so an old store
		// that was never resolved is not notified.
		if (store == null && !$$storeResolved) {
			getStore(); // triggers lazy loading
		}
		// The order matters: detach from the old store, assign the new one, then attach to it, so
		// that each inverse list is updated against the right store.
		if (this.store != null) {
			this.store.internalRemoveFromBeepers(this);
		}
		internalSetStore(store);
		if (this.store != null) {
			this.store.internalAddToBeepers(this);
		}
	}

	/**
	 * For internal use only! Sets the store without updating the inverse
	 * relation and marks the reference as resolved.
	 */
	public void internalSetStore(MstoreDto store) {
		// This marks the reference resolved even when store is null, which stops any later lazy
		// load from replacing the value.
		$$storeResolved = true;
		if (log.isDebugEnabled() && this.store != store) {
			log.debug("firePropertyChange(\"store\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
					this.store, store, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		MstoreDto oldStore = this.store;
		this.store = store;
		firePropertyChange("store", oldStore, store);
	}

	/**
	 * If the reference 'store' is already resolved (loaded) or not.
	 * 
	 * @return true if already resolved
	 */
	public boolean is$$storeResolved() {
		return this.$$storeResolved;
	}

	/* end properties */

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		evt.getSource();
		super.propertyChange(evt);
	}
}
