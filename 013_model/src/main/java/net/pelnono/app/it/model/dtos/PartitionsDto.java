/*
 * Holds a partition's name, mount point, used-space limit and hours-to-limit, plus one reference
 * to its device. Like the other DTOs in this package, it fires change events, refuses changes
 * after dispose and loads its reference lazily. Unlike their plain reference setters, setDevice
 * updates both sides. It loads the current device if needed, removes this partition from it,
 * stores the new device and then adds itself to that device. internalSetDevice is the one-sided
 * step that setDevice builds on.
 */
package net.pelnono.app.it.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.UUID;

import net.pelnono.app.it.model.entities.Partitions;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Id;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class PartitionsDto implements IDto, Serializable, PropertyChangeListener {
	private static Logger log = LoggerFactory.getLogger(PartitionsDto.class);

	/**
	 * Listeners are held per instance, and equal non-null old and new values fire nothing.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	@Dispose
	private boolean disposed;

	/**
	 * Transient, so it is false after deserialization.
	 */
	@Dirty
	private transient boolean dirty;

	/**
	 * May be null when no context was current at construction.
	 */
	@Hidden
	protected MappingContext $$mappingContext;

	/** The entity this DTO was mapped from, if any. */
	@Hidden
	protected Object entityDetached;

	@Id
	private String id = UUID.randomUUID().toString();

	@Version
	private int version;

	private String partitionName;

	private String mountedOn;

	private double usedSpaceLimit;

	private double hoursToLimit;

	@DomainReference
	@FilterDepth(depth = 0)
	private DevicesDto device;
	/**
	 * Tells "not loaded yet" apart from "loaded or set, possibly to null"; setDevice reads it
	 * before changing the reference.
	 */
	@Hidden
	private boolean $$deviceResolved;

	public PartitionsDto() {
		installLazyCollections();
	}

	/**
	 * A current context that maps toward entities is replaced by a fresh current one.
	 */
	protected void installLazyCollections() {
		// Null when no context is current; getMappingContext then decides on each call.
		$$mappingContext = MappingContext.getCurrent();
		if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			// The replacement stays current after construction, since nothing here undoes
			// makeCurrent.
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
		// Refused after dispose, like every setter.
		checkDisposed();
		boolean old = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", old, dirty);
	}

	/**
	 * Stores the source entity only; getDevice uses it on first access.
	 */
	public void initialize(Object entity) {
		entityDetached = entity;
	}

	/** This DTO's own context, else the thread's current one, else a new one that is kept. */
	public MappingContext getMappingContext() {
		if ($$mappingContext != null) {
			return $$mappingContext;
		}
		if (MappingContext.getCurrent() != null) {
			return MappingContext.getCurrent();
		}
		// Kept for later calls but not made current.
		$$mappingContext = new MappingContext();
		return $$mappingContext;
	}

	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	public void dispose() {
		// Repeated calls return here, so listeners see the disposed event once.
		if (isDisposed()) {
			return;
		}
		disposed = true;
		firePropertyChange("disposed", false, true);
	}

	public Class<?> getEntityClass() {
		return Partitions.class;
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
		Integer old = this.version;
		this.version = version;
		firePropertyChange("version", old, version);
	}

	public String getPartitionName() {
		return partitionName;
	}

	public void setPartitionName(String partitionName) {
		checkDisposed();
		String old = this.partitionName;
		this.partitionName = partitionName;
		firePropertyChange("partitionName", old, partitionName);
	}

	public String getMountedOn() {
		return mountedOn;
	}

	public void setMountedOn(String mountedOn) {
		checkDisposed();
		String old = this.mountedOn;
		this.mountedOn = mountedOn;
		firePropertyChange("mountedOn", old, mountedOn);
	}

	public double getUsedSpaceLimit() {
		return usedSpaceLimit;
	}

	public void setUsedSpaceLimit(double usedSpaceLimit) {
		checkDisposed();
		// Boxed Double: setting 0.0 over -0.0 fires an event and NaN over NaN does not, following
		// Double.equals.
		Double old = this.usedSpaceLimit;
		this.usedSpaceLimit = usedSpaceLimit;
		firePropertyChange("usedSpaceLimit", old, usedSpaceLimit);
	}

	public double getHoursToLimit() {
		return hoursToLimit;
	}

	public void setHoursToLimit(double hoursToLimit) {
		checkDisposed();
		Double old = this.hoursToLimit;
		this.hoursToLimit = hoursToLimit;
		firePropertyChange("hoursToLimit", old, hoursToLimit);
	}

	/**
	 * Resolves the reference from the detached entity at most once, and never while mapping toward entities.
	 */
	public DevicesDto getDevice() {
		checkDisposed();
		// Without initialize the entity is null, so this returns null and leaves the flag clear
		// for a later attempt.
		if (!$$deviceResolved && device == null && entityDetached != null && !getMappingContext().isToEntityMapping()) {
			LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), DevicesDto.class, "device");
			device = (DevicesDto) resolver.resolve();
			// Set even for a null result, so a partition with no device is not resolved twice.
			$$deviceResolved = true;
		}
		return device;
	}

	public void setDevice(DevicesDto device) {
		checkDisposed();
		// Changing an unresolved reference loads it first, so the old parent is really left.
		if (!$$deviceResolved) {
			// The result is discarded; the call is made only so that the device field gets filled.
			getDevice();
		}
		// Example: moving partition p from device A to device B calls
		// A.internalRemoveFromPartitions(p), then fires device A to B, then calls
		// B.internalAddToPartitions(p). Passing null stops after the removal.
		if (this.device != null) {
			this.device.internalRemoveFromPartitions(this);
		}
		// Fires the device event and marks the reference resolved, between the removal and the
		// addition.
		internalSetDevice(device);
		// Reads the field again, which now holds the new device. Passing the same device as before
		// removes and re-adds this partition, and the device event, with equal values, fires
		// nothing.
		if (this.device != null) {
			this.device.internalAddToPartitions(this);
		}
	}

	/** Sets the reference and marks it resolved, without touching the other side. */
	public void internalSetDevice(DevicesDto device) {
		DevicesDto old = this.device;
		this.device = device;
		firePropertyChange("device", old, device);
		$$deviceResolved = true;
	}

	public boolean is$$deviceResolved() {
		return $$deviceResolved;
	}

	/**
	 * Events delivered here are ignored.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
	}
}
