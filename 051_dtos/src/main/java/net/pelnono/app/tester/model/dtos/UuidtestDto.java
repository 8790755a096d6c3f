/*
 * A standalone bindable data object with a random string id, a short domain-key string and a
 * longer string. It keeps its own listener registry, a disposed flag and a transient dirty flag.
 * Each setter rejects a disposed instance, records the old value, assigns the new one and fires a
 * PropertyChangeEvent through propertyChangeSupport. dispose and setDirty announce their flags in
 * the same way. equalVersions compares two instances by class and id only.
 */
package net.pelnono.app.tester.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.UUID;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.Id;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class UuidtestDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(UuidtestDto.class);
	/**
	 * The registry uses this object as the event source; it is protected, so subclasses can fire
	 * events and read the listeners.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	
	@Dispose
	private boolean disposed;

	/**
	 * Marked transient, so Java serialization skips the flag and a deserialized copy starts as
	 * false.
	 */
	@Dirty
	private transient boolean dirty;

	@Id
	private String id = UUID.randomUUID().toString();

	@DomainKey
	private String stringkurz;

	private String stringlang;

	/**
	 * The overridable hook runs during construction, before any subclass field initializers.
	 */
	public UuidtestDto() {
		// lazy loading support for sub classed DTOs
		installLazyCollections();
	}

	/**
	 * Overwrite this method with a concrete initialization of lazy collections.
	 * If all collections shall be installed lazy, than invoke
	 * super.installLazyCollections() at the beginning of the implementing
	 * method.
	 */
	protected void installLazyCollections() {
	}

	public boolean isDisposed() {
		return disposed;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	/**
	 * A listener registered with a name receives events only for that property; remove it with the
	 * matching named overload.
	 */
	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		// PropertyChangeSupport sends nothing when the old and new values are equal and non-null,
		// so setting the same value twice notifies listeners only once.
		propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
	}

	public boolean isDirty() {
		return this.dirty;
	}

	public void setDirty(boolean dirty) {
		checkDisposed();
		// Unlike the other setters, this one returns early when nothing changes, so no log line or
		// event is produced; checkDisposed runs first, so a disposed object still throws.
		if (this.dirty == dirty)
			return;
		if (log.isDebugEnabled())
			log.debug("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length);

		// The value is boxed to Boolean because the event takes Object values.
		Boolean old$dirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", old$dirty, dirty);
	}

	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	public void dispose() {
		// Disposal is one-way. The first call sets the flag and fires "disposed" from false to
		// true, later calls return quietly, and every setter throws from then on.
		if (isDisposed())
			return;
		Boolean old$disposed = this.disposed;
		this.disposed = true;
		firePropertyChange("disposed", old$disposed, true);
	}

	public String getId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.id;
	}

	public void setId(String id) {
		checkDisposed();

		if (log.isDebugEnabled()) {
			if (this.id != id) {
				log.debug("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", hashCode(), this.id, id, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		String old$id = this.id;
		this.id = id;
		firePropertyChange("id", old$id, id);

		// reinitialize lazy collections after the id changed
		installLazyCollections();
	}

	public String getStringkurz() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.stringkurz;
	}

	public void setStringkurz(String stringkurz) {
		checkDisposed();

		if (log.isDebugEnabled()) {
			if (this.stringkurz != stringkurz) {
				log.debug("firePropertyChange(\"stringkurz\", {}, {}, {} ) to {} listeners", hashCode(), this.stringkurz, stringkurz, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		String old$stringkurz = this.stringkurz;
		this.stringkurz = stringkurz;
		firePropertyChange("stringkurz", old$stringkurz, stringkurz);
	}

	public String getStringlang() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.stringlang;
	}

	public void setStringlang(String stringlang) {
		checkDisposed();

		if (log.isDebugEnabled()) {
			if (this.stringlang != stringlang) {
				log.debug("firePropertyChange(\"stringlang\", {}, {}, {} ) to {} listeners", hashCode(), this.stringlang, stringlang, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		String old$stringlang = this.stringlang;
		this.stringlang = stringlang;
		firePropertyChange("stringlang", old$stringlang, stringlang);
	}

	/**
	 * For example, two instances both with id "a" return true even if their strings differ, two
	 * null ids also return true, and a subclass instance compared with a plain one returns false
	 * because getClass differs.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final UuidtestDto other = (UuidtestDto) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Received events are read but not acted on here.
		Object source = event.getSource();
	}

}
