/*
 * Base dto keyed by an int id with a version. Every change goes through PropertyChangeSupport, so
 * listeners see id, version, dirty and disposed changes. Once the dto is disposed, setters throw
 * while getters only log. The constructor captures the thread's current MappingContext and refuses
 * to run during a dto-to-entity mapping, and getMappingContext falls back from that capture to the
 * current context or a new one. initialize keeps the detached entity for lazy lookups, and
 * equalVersions tells whether two instances are the same stored row at the same version.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Id;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DTO class for the domain entity BaseID.
 */

@SuppressWarnings("all")
@IsDto
public class BaseIDDto implements IDto, Serializable, PropertyChangeListener {

	/** The Constant log. */
	private static Logger log = LoggerFactory.getLogger(BaseIDDto.class);

	/** The property change support. */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	/**
	 * The isDisposed property is true after dispose was called.
	 */
	@Dispose
	private boolean disposed;

	/**
	 * The 'dirty' field indicates whether the dto instance was modified or not.
	 */
	@Dirty
	transient private boolean dirty;

	/**
	 * This field gives access to the mapping context.
	 */
	@Hidden
	protected MappingContext $$mappingContext;

	/**
	 * The field entityDetached is used in lazy mapping many to one.
	 */
	@Hidden
	protected Object entityDetached;

	/* begin properties */

	@Id
	private int id;
	/**
	 * The version that equalVersions compares; a new dto starts at 0.
	 */
	@Version
	private int version;

	public BaseIDDto() {
		// This runs inside the base constructor, so a subclass override executes before that
		// subclass's own field initializers. The subclasses shown call it again from their own
		// constructors.
		installLazyCollections();
	}

	/**
	 * Do initialization of properties of type collection for this dto object.
	 */
	protected void installLazyCollections() {
		// install the current mapping context
		$$mappingContext = MappingContext.getCurrent();
		// wrong context is not allowed
		if($$mappingContext != null) { if($$mappingContext.isToEntityMapping()) { throw new RuntimeException("Wrong context"); }} 
	}

	/**
	 * The isDisposed property is used when an dto was disposed and will never
	 * more be used.
	 */
	public boolean isDisposed() {
		// Once true it never goes back, since only dispose writes the flag.
		return disposed;
	}

	/**
	 * Add a listener for property change events.
	 * 
	 * @param listener the listener
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		// PropertyChangeSupport keeps duplicates, so a listener added twice is notified twice and
		// needs two removals.
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	/**
	 * Add a listener for a specific property.
	 * 
	 * @param propertyName the property name
	 * @param listener     the listener
	 */
	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
		// Such a listener hears only events whose name matches, such as "version".
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	/**
	 * Removes the property change listener.
	 * 
	 * @param listener the listener
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		// Removing a listener that was never added does nothing.
		log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	/**
	 * Removes the property change listener for a specific property.
	 * 
	 * @param propertyName the property name
	 * @param listener     the listener
	 */
	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	/**
	 * Fire property change.
	 * 
	 * @param propertyName the property name
	 * @param oldValue     the old value
	 * @param newValue     the new value
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		// PropertyChangeSupport drops the event when old and new are equal and non-null: setting
		// version 3 to 3 would notify no one, while null to null still fires.
		propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
	}

	/* begin isDirty */

	/**
	 * Checks if is dirty. The 'dirty' field indicates whether the dto instance was
	 * modified or not.
	 * 
	 * @return true, if is dirty
	 */
	public boolean isDirty() {
		// Nothing in this class sets dirty on its own; it changes only through setDirty.
		return dirty;
	}

	/**
	 * Sets the dirty. The 'dirty' field indicates whether the dto instance was
	 * modified or not.
	 * 
	 * @param dirty the new dirty
	 */
	public void setDirty(boolean dirty) {
		// Setters throw on a disposed dto, while the getters below only log and still return the
		// value.
		checkDisposed();
		// Unlike most setters, an unchanged value returns early, so no event is fired and nothing
		// is logged.
		if (this.dirty == dirty) {
			return;
		}
		if (log.isDebugEnabled()) {
			// The argument array, hashCode and listener count are built only when debug logging is
			// on.
			log.debug("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
					this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		// The event fires after the field changes, so listeners that read isDirty see the new
		// value.
		firePropertyChange("dirty", oldDirty, dirty);
	}

	/**
	 * Hands over the detached entity of the corresponding entity implementation.
	 *
	 * @param entity the entity
	 */
	public void initialize(final Object entity) {
		// Subclasses use this stored entity for lazy many-to-one resolution, as BeeperDto.getStore
		// does.
		this.entityDetached = entity;
	}

	/**
	 * getMappingContext is a method used to get the reference of the current
	 * MappingContext, creating one if none exists.
	 * 
	 * @return MappingContext
	 */
	public MappingContext getMappingContext() {
		MappingContext temp = null;
		// The captured context wins. Otherwise the current context is returned without being
		// stored, and only a newly created context is kept, so later calls return that same
		// instance.
		if ($$mappingContext != null) {
			temp = $$mappingContext;
		} else if (MappingContext.getCurrent() != null) {
			temp = MappingContext.getCurrent();
		} else {
			$$mappingContext = new MappingContext();
			temp = $$mappingContext;
		}
		return temp;
	}

	/**
	 * Checks if is disposed.
	 */
	private void checkDisposed() {
		// Every setter goes through here, so a disposed dto rejects all writes with a
		// RuntimeException.
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/* begin isDisposeable */

	/**
	 * Marks this dto as disposed and fires a property change event.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		// The flag is set before the event fires, so listeners already see isDisposed() as true. A
		// second dispose returns silently instead of throwing.
		Boolean oldDisposed = disposed;
		this.disposed = true;
		firePropertyChange("disposed", oldDisposed, true);
	}

	/* end isDisposeable */

	public int getId() {
		// Reading a disposed dto is allowed: the id is still returned and only a debug line is
		// written.
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return id;
	}

	public void setId(int id) {
		checkDisposed();
		// Unlike setVersion, this always calls firePropertyChange; PropertyChangeSupport
		// suppresses it when the boxed old and new ids are equal.
		if (log.isDebugEnabled() && this.id != id) {
			log.debug("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
					this.id, id, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		// Boxed old and new values let PropertyChangeSupport compare them with equals.
		Integer oldId = this.id;
		this.id = id;
		firePropertyChange("id", oldId, id);
	}

	public int getVersion() {
		// Same rule as getId: a disposed dto still yields its version.
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return version;
	}

	public void setVersion(int version) {
		checkDisposed();
		// Unchanged versions return early without firing an event.
		if (this.version == version) {
			return;
		}
		if (log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
					this.version, version, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Integer oldVersion = this.version;
		this.version = version;
		firePropertyChange("version", oldVersion, version);
	}

	/**
	 * True only for the same instance, or for the same exact class with equal non-zero ids and
	 * equal versions.
	 */
	public boolean equalVersions(final Object obj) {

		// The same reference returns true before the id check, so an instance with id 0 still
		// equals itself.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// This requires an exact class match, so a subclass instance never matches its parent
		// type.
		if (getClass() != obj.getClass())
			return false;
		BaseIDDto other = (BaseIDDto) obj;
		// An id of 0 on both sides never matches, even with equal versions; for example id
		// 0/version 1 against id 0/version 1 gives false, while id 5/version 2 against id
		// 5/version 2 gives true.
		if (id != other.id || (other.id == 0 && id == 0)) {
			return false;
		}
		// Same id with another version, say id 5 version 2 against id 5 version 3, gives false.
		if (other.version != version)
			return false;
		return true;

	}

	/* end properties */

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		evt.getSource();
	}
}
