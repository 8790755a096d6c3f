/*
 * Holds one DeviceType record as a bean that a UI can bind to. Every setter first rejects use
 * after dispose, then stores the value and announces the change through the shared
 * PropertyChangeSupport. The constructor ties the DTO to the thread's current MappingContext and
 * swaps in a new one when the current one maps toward entities. initialize records the entity the
 * DTO was filled from, and getEntityClass names the entity type it maps to. After dispose, setters
 * throw while getters keep returning the last values.
 */
package net.pelnono.app.it.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.UUID;

import net.pelnono.app.it.model.entities.DeviceType;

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

@IsDto
public class DeviceTypeDto implements IDto, Serializable, PropertyChangeListener {
	private static Logger log = LoggerFactory.getLogger(DeviceTypeDto.class);

	/**
	 * Keeps the listeners registered through the add and remove methods; every event names this
	 * DTO as its source.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	@Dispose
	private boolean disposed;

	/**
	 * Transient, so a deserialized copy always starts with dirty false; setDirty fires a "dirty"
	 * event like any other property.
	 */
	@Dirty
	private transient boolean dirty;

	@Hidden
	protected MappingContext $$mappingContext;

	/** The entity this DTO was mapped from, if any. */
	@Hidden
	protected Object entityDetached;

	/**
	 * Each new instance starts with its own random UUID string until setId replaces it.
	 */
	@Id
	private String id = UUID.randomUUID().toString();

	@Version
	private int version;

	private String deviceType;

	/**
	 * Field initializers such as id have already run when the context check starts.
	 */
	public DeviceTypeDto() {
		installLazyCollections();
	}

	/**
	 * A current context that maps toward entities is replaced by a fresh current one.
	 */
	protected void installLazyCollections() {
		$$mappingContext = MappingContext.getCurrent();
		if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			// The old context is unmade before the new one is made current, so the thread is left
			// with the fresh context.
			MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext = new MappingContext();
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");
		}
	}

	public boolean isDisposed() {
		return disposed;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
	}

	public boolean isDirty() {
		return dirty;
	}

	public void setDirty(boolean dirty) {
		checkDisposed();
		boolean old = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", old, dirty);
	}

	public void initialize(Object entity) {
		entityDetached = entity;
	}

	/** This DTO's own context, else the thread's current one, else a new one that is kept. */
	public MappingContext getMappingContext() {
		if ($$mappingContext != null) {
			return $$mappingContext;
		}
		// This branch does not store the context, so a later call again follows whatever is
		// current on the thread at that time.
		if (MappingContext.getCurrent() != null) {
			return MappingContext.getCurrent();
		}
		$$mappingContext = new MappingContext();
		return $$mappingContext;
	}

	private void checkDisposed() {
		if (isDisposed()) {
			// The message names the DTO through its toString; every setter calls this check before
			// changing anything.
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	public void dispose() {
		// Repeated calls return here, so the "disposed" event fires at most once.
		if (isDisposed()) {
			return;
		}
		disposed = true;
		firePropertyChange("disposed", false, true);
	}

	public Class<?> getEntityClass() {
		return DeviceType.class;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		checkDisposed();
		String old = this.id;
		this.id = id;
		firePropertyChange("id", old, id);
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		checkDisposed();
		// The old int is boxed so firePropertyChange compares two Integer objects;
		// PropertyChangeSupport drops the event when they are equal, so setVersion(3) on a DTO
		// already at 3 fires nothing.
		Integer old = this.version;
		this.version = version;
		firePropertyChange("version", old, version);
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		checkDisposed();
		// Setting an equal non-null string again fires no event, but going from null to null still
		// fires, because PropertyChangeSupport only skips equal values that are both non-null.
		String old = this.deviceType;
		this.deviceType = deviceType;
		firePropertyChange("deviceType", old, deviceType);
	}

	/**
	 * The method body is empty, so events delivered to this DTO as a listener change nothing.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
	}
}
