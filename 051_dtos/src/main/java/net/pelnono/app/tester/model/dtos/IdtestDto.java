/*
 * Holds a data transfer object with an integer id, a domain-key string and a second string, and
 * reports state changes to registered listeners through one PropertyChangeSupport. Each setter
 * first refuses to run on a disposed object, then stores the value and fires an event named after
 * the field, carrying the old and new values. The field getters still answer after disposal but
 * write a debug line. The dirty and disposed flags are announced the same way, and equalVersions
 * compares instances by id only.
 */
package net.pelnono.app.tester.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.Id;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class IdtestDto implements IDto, Serializable, PropertyChangeListener {
	private static Logger log = LoggerFactory.getLogger(IdtestDto.class);

	/**
	 * Created with this object as the event source; listeners registered through the add methods
	 * below are kept here and receive the events sent by firePropertyChange.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(
			this);

	/**
	 * Set by dispose and never cleared; once it is true, checkDisposed makes every setter throw.
	 */
	@Dispose
	private boolean disposed;

	/**
	 * Constructor
	 */
	public IdtestDto() {
		super();
		// Gives overriding classes a hook to set up their lists at construction; in this class the
		// method is empty.
		installLazyCollections();
	}

	/**
	 * Installs the list implementations for lazy collections.
	 */
	protected void installLazyCollections() {
	}

	/**
	 * @return true if disposed
	 */
	public boolean isDisposed() {
		return disposed;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})",
				listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {
		log.debug(
				"propertyChangeSupport.addPropertyChangeListener({}, {})",
				propertyName, listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})",
				listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {
		log.debug(
				"propertyChangeSupport.removePropertyChangeListener({}, {})",
				propertyName, listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName,
				listener);
	}

	/**
	 * firePropertyChange
	 * 
	 * @param propertyName
	 *            the property name
	 * @param oldValue
	 *            the old value
	 * @param newValue
	 *            the new value
	 */
	public void firePropertyChange(String propertyName, Object oldValue,
			Object newValue) {
		// PropertyChangeSupport skips the event when old and new values are equal and non-null, so
		// setId(7) on an id that is already 7 notifies nobody, although the setter has no check of
		// its own.
		propertyChangeSupport.firePropertyChange(propertyName, oldValue,
				newValue);
	}

	/**
	 * Transient, so it is not written on serialization and comes back false after deserialization.
	 */
	@Dirty
	private transient boolean dirty;

	/**
	 * Check the dirty state for the whole object
	 * 
	 * @return true, if is dirty - else false
	 */
	public boolean isDirty() {
		return dirty;
	}

	/**
	 * Sets the dirty state of this object. A dirty object is marked for being
	 * serialized.
	 * 
	 * @param dirty
	 *            the new dirty
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();
		// The early return means no event and no debug line when the flag does not change.
		if (this.dirty == dirty)
			return;
		if (log.isDebugEnabled()) {
			log.debug(
					"firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.dirty, dirty,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Captured before assignment so the event carries the previous value rather than the new
		// one.
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}

	
	private void checkDisposed() {
		if (isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}
	
	/**
	 * Dispose this object.
	 */
	@Dispose
	public void dispose() {
		// Repeated calls return here, so the "disposed" event fires at most once.
		if (isDisposed())
			return;
		Boolean oldDisposed = this.disposed;
		this.disposed = true;
		firePropertyChange("disposed", oldDisposed, true);
	}

	@Id
	private int id;

	public int getId() {
		// Reads stay allowed after disposal; only a debug message marks the access.
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
		return id;
	}
	
	public void setId(int id) {
		checkDisposed();
		if (log.isDebugEnabled() && this.id!=id) {
			log.debug(
					"firePropertyChange(\"id\", {}, {}, {} ) to {} listeners",
					this.hashCode(),this.id,id,propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old value is taken before overwriting; changing 3 to 9 fires ("id", 3, 9).
		Integer oldId = this.id;
		this.id = id;
		firePropertyChange("id", oldId, id);

		// Lets overriding classes rebuild lists that depend on the id once it has changed; here
		// the call has no effect.
		installLazyCollections();
	}
	


	

				/**
				 * Marked as the domain key; its setter follows the same check, store and notify
				 * order as setId.
				 */
				@DomainKey
					private String stringkurz;
				

	public String getStringkurz() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
		return stringkurz;
	}
	
	public void setStringkurz(String stringkurz) {
		checkDisposed();
		// The debug condition compares references, so an equal but distinct string still logs;
		// whether listeners hear of it is decided by PropertyChangeSupport's equality check.
		if (log.isDebugEnabled() && this.stringkurz!=stringkurz) {
			log.debug(
					"firePropertyChange(\"stringkurz\", {}, {}, {} ) to {} listeners",
					this.hashCode(),this.stringkurz,stringkurz,propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldStringkurz = this.stringkurz;
		this.stringkurz = stringkurz;
		firePropertyChange("stringkurz", oldStringkurz, stringkurz);
	}
	
	
					
					private String stringlang;
				

	public String getStringlang() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
		return stringlang;
	}
	
	public void setStringlang(String stringlang) {
		checkDisposed();
		if (log.isDebugEnabled() && this.stringlang!=stringlang) {
			log.debug(
					"firePropertyChange(\"stringlang\", {}, {}, {} ) to {} listeners",
					this.hashCode(),this.stringlang,stringlang,propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldStringlang = this.stringlang;
		this.stringlang = stringlang;
		firePropertyChange("stringlang", oldStringlang, stringlang);
	}
	
	
	

	/**
	 * Compare versions: equal if both have the same non-zero id.
	 *
	 * @param obj
	 *            the object to check
	 * @return true if equal
	 */
	public boolean equalVersions(Object obj) {
		
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the exact class, so an instance of a subclass never matches an IdtestDto.
		if (getClass() != obj.getClass())
			return false;
				IdtestDto other = (IdtestDto) obj;
				// Ids 5 and 5 give true, 5 and 6 give false, and 0 and 0 give false; two objects
				// with id 0 match only when they are the same instance, which the identity check
				// above catches.
				if (id != other.id || ((other.id == 0) && (id == 0)))
					return false;
				
		return true;
	}
	
	public void propertyChange(PropertyChangeEvent event) {
		Object source = event.getSource();
		
		}
}
