/*
 * Holds one measurement's value and check text together with four references (device, measure
 * name, timeline, partitions), and announces every change through a PropertyChangeSupport. The
 * no-argument constructor adjusts the current MappingContext, initialize then stores the source
 * entity, and each reference getter later uses that entity and the mapping context to fetch its
 * reference on first access. Setters and reference getters refuse to run once dispose has been
 * called. Each reference has a resolved flag, so a value set explicitly is never overwritten by a
 * later lazy load.
 */
package net.pelnono.app.it.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.UUID;

import net.pelnono.app.it.model.entities.Measurement;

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
public class MeasurementDto implements IDto, Serializable, PropertyChangeListener {
	/**
	 * Static, so it is shared by all instances and is not part of the serialized state; only
	 * installLazyCollections writes to it.
	 */
	private static Logger log = LoggerFactory.getLogger(MeasurementDto.class);

	/**
	 * Created per instance with this DTO as the event source, so listeners see this object in
	 * getSource(). Per the standard library, it sends nothing when the old and new values are
	 * equal and non-null.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	/**
	 * Set once by dispose and never cleared; checkDisposed reads it to block setters and reference
	 * getters from then on.
	 */
	@Dispose
	private boolean disposed;

	/**
	 * Transient, so a deserialized copy always starts with false, whatever the sender's state was.
	 */
	@Dirty
	private transient boolean dirty;

	/**
	 * Captured in the constructor. It may stay null when no context was current then, and
	 * getMappingContext then falls back to the current one on each call.
	 */
	@Hidden
	protected MappingContext $$mappingContext;

	/** The entity this DTO was mapped from, if any. */
	@Hidden
	protected Object entityDetached;

	/**
	 * Each new instance draws a fresh random UUID string, so independently built DTOs get
	 * different ids unless setId copies one over.
	 */
	@Id
	private String id = UUID.randomUUID().toString();

	/**
	 * Starts at 0; only setVersion changes it here.
	 */
	@Version
	private int version;

	private double measuredValue;

	private String checked;

	@DomainReference
	@FilterDepth(depth = 0)
	private DevicesDto device;
	/**
	 * Tells a null device that has been loaded or set apart from one never looked up. The three
	 * flags below follow the same rule for their references.
	 */
	@Hidden
	private boolean $$deviceResolved;

	@DomainReference
	@FilterDepth(depth = 0)
	private MeasureDto measureName;
	@Hidden
	private boolean $$measureNameResolved;

	@DomainReference
	@FilterDepth(depth = 0)
	private TimelineDto timeline;
	@Hidden
	private boolean $$timelineResolved;

	@DomainReference
	@FilterDepth(depth = 0)
	private PartitionsDto partitions;
	@Hidden
	private boolean $$partitionsResolved;

	public MeasurementDto() {
		installLazyCollections();
	}

	/**
	 * A current context that maps toward entities is replaced by a fresh current one.
	 */
	protected void installLazyCollections() {
		// Adopts whatever context is current, which may be null.
		$$mappingContext = MappingContext.getCurrent();
		if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			// Takes the to-entity context off current before the new one replaces it. Nothing here
			// undoes makeCurrent, so the new context stays current after the constructor returns.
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
		// Throws once disposed, so even clearing the flag is refused after dispose.
		checkDisposed();
		boolean old = this.dirty;
		this.dirty = dirty;
		// Values are boxed, so calling setDirty(true) twice fires only the first time:
		// Boolean.TRUE equals Boolean.TRUE.
		firePropertyChange("dirty", old, dirty);
	}

	/**
	 * Only stores the reference; nothing is loaded until a reference getter runs, and it may be
	 * called even after dispose.
	 */
	public void initialize(Object entity) {
		entityDetached = entity;
	}

	/** This DTO's own context, else the thread's current one, else a new one that is kept. */
	public MappingContext getMappingContext() {
		if ($$mappingContext != null) {
			return $$mappingContext;
		}
		// The current context is returned but not stored, so a later call can see a different one.
		if (MappingContext.getCurrent() != null) {
			return MappingContext.getCurrent();
		}
		// Stored so later calls reuse it, but it is not made current.
		$$mappingContext = new MappingContext();
		return $$mappingContext;
	}

	/**
	 * Guard shared by all setters and the four reference getters; plain getters such as getId keep
	 * working after dispose.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	public void dispose() {
		// A second call returns here, so the disposed event fires at most once.
		if (isDisposed()) {
			return;
		}
		disposed = true;
		// Fired after the flag is set, so a listener that calls a setter on this DTO gets the
		// disposed exception.
		firePropertyChange("disposed", false, true);
	}

	public Class<?> getEntityClass() {
		return Measurement.class;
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
		// Boxing: setVersion(3) while version is 3 fires nothing because Integer 3 equals Integer
		// 3. Going from 3 to 4 fires with old 3 and new 4.
		Integer old = this.version;
		this.version = version;
		firePropertyChange("version", old, version);
	}

	public double getMeasuredValue() {
		return measuredValue;
	}

	public void setMeasuredValue(double measuredValue) {
		checkDisposed();
		// Boxed as Double, whose equals compares bits: NaN over NaN fires nothing, while 0.0 over
		// -0.0 fires an event although the two compare equal with ==.
		Double old = this.measuredValue;
		this.measuredValue = measuredValue;
		firePropertyChange("measuredValue", old, measuredValue);
	}

	public String getChecked() {
		return checked;
	}

	public void setChecked(String checked) {
		checkDisposed();
		String old = this.checked;
		this.checked = checked;
		firePropertyChange("checked", old, checked);
	}

	/**
	 * Resolves the reference from the detached entity at most once, and never while mapping toward entities.
	 */
	public DevicesDto getDevice() {
		checkDisposed();
		// A DTO that was never initialized has a null entity and just returns null with the flag
		// still clear, so a later initialize still allows one load.
		if (!$$deviceResolved && device == null && entityDetached != null && !getMappingContext().isToEntityMapping()) {
			LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), DevicesDto.class, "device");
			device = (DevicesDto) resolver.resolve();
			// Set even when resolve returns null, so an entity with no device is not resolved
			// again.
			$$deviceResolved = true;
		}
		return device;
	}

	public void setDevice(DevicesDto device) {
		checkDisposed();
		// Only this side changes: unlike PartitionsDto.setDevice, the device is not told about
		// this measurement.
		internalSetDevice(device);
	}

	/** Sets the reference and marks it resolved, without touching the other side. */
	public void internalSetDevice(DevicesDto device) {
		DevicesDto old = this.device;
		this.device = device;
		firePropertyChange("device", old, device);
		// Marking it resolved means a setDevice(null) before first access blocks any later lazy
		// load from the entity.
		$$deviceResolved = true;
	}

	/**
	 * Lets callers tell a device that is null because there is none from one that has not been
	 * loaded yet.
	 */
	public boolean is$$deviceResolved() {
		return $$deviceResolved;
	}

	/**
	 * Resolves the reference from the detached entity at most once, and never while mapping toward entities.
	 */
	public MeasureDto getMeasureName() {
		checkDisposed();
		// Same pattern as getDevice, with measureName as the property name handed to the resolver.
		if (!$$measureNameResolved && measureName == null && entityDetached != null && !getMappingContext().isToEntityMapping()) {
			LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), MeasureDto.class, "measureName");
			measureName = (MeasureDto) resolver.resolve();
			$$measureNameResolved = true;
		}
		return measureName;
	}

	public void setMeasureName(MeasureDto measureName) {
		checkDisposed();
		internalSetMeasureName(measureName);
	}

	/** Sets the reference and marks it resolved, without touching the other side. */
	public void internalSetMeasureName(MeasureDto measureName) {
		MeasureDto old = this.measureName;
		this.measureName = measureName;
		firePropertyChange("measureName", old, measureName);
		$$measureNameResolved = true;
	}

	public boolean is$$measureNameResolved() {
		return $$measureNameResolved;
	}

	/**
	 * Resolves the reference from the detached entity at most once, and never while mapping toward entities.
	 */
	public TimelineDto getTimeline() {
		checkDisposed();
		if (!$$timelineResolved && timeline == null && entityDetached != null && !getMappingContext().isToEntityMapping()) {
			LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), TimelineDto.class, "timeline");
			timeline = (TimelineDto) resolver.resolve();
			$$timelineResolved = true;
		}
		return timeline;
	}

	public void setTimeline(TimelineDto timeline) {
		checkDisposed();
		internalSetTimeline(timeline);
	}

	/** Sets the reference and marks it resolved, without touching the other side. */
	public void internalSetTimeline(TimelineDto timeline) {
		TimelineDto old = this.timeline;
		this.timeline = timeline;
		firePropertyChange("timeline", old, timeline);
		$$timelineResolved = true;
	}

	public boolean is$$timelineResolved() {
		return $$timelineResolved;
	}

	/**
	 * Resolves the reference from the detached entity at most once, and never while mapping toward entities.
	 */
	public PartitionsDto getPartitions() {
		checkDisposed();
		if (!$$partitionsResolved && partitions == null && entityDetached != null && !getMappingContext().isToEntityMapping()) {
			LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), PartitionsDto.class, "partitions");
			partitions = (PartitionsDto) resolver.resolve();
			$$partitionsResolved = true;
		}
		return partitions;
	}

	public void setPartitions(PartitionsDto partitions) {
		checkDisposed();
		internalSetPartitions(partitions);
	}

	/** Sets the reference and marks it resolved, without touching the other side. */
	public void internalSetPartitions(PartitionsDto partitions) {
		PartitionsDto old = this.partitions;
		this.partitions = partitions;
		firePropertyChange("partitions", old, partitions);
		$$partitionsResolved = true;
	}

	public boolean is$$partitionsResolved() {
		return $$partitionsResolved;
	}

	/**
	 * Nothing in this class registers this object as a listener; events delivered here are
	 * ignored.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
	}
}
