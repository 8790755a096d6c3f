/*
 * Holds one Devices record as a bindable bean: plain fields, a lazily resolved firm reference and
 * a list of partitions. Every setter checks for disposal, stores the value and fires a change
 * event. The firm is fetched once from the detached entity on first read. The partitions list is
 * built in the constructor and is only changed through each child's setDevice, which reaches back
 * into internalAddToPartitions and internalRemoveFromPartitions. While MappingContext is in
 * mapping mode, additions are ignored and removals fire no events.
 */
package net.pelnono.app.it.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import net.pelnono.app.it.model.entities.Devices;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeContainmentDtoList;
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
public class DevicesDto implements IDto, Serializable, PropertyChangeListener {
	private static Logger log = LoggerFactory.getLogger(DevicesDto.class);

	/**
	 * Keeps the listeners registered through the add and remove methods; every event names this
	 * DTO as its source.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	@Dispose
	private boolean disposed;

	/**
	 * Transient, so a deserialized copy always starts with dirty false.
	 */
	@Dirty
	private transient boolean dirty;

	@Hidden
	protected MappingContext $$mappingContext;

	/** The entity this DTO was mapped from, if any. */
	@Hidden
	protected Object entityDetached;

	/**
	 * Each new instance starts with its own random UUID string; the partitions list reads it
	 * through a supplier, so a later setId is still seen.
	 */
	@Id
	private String id = UUID.randomUUID().toString();

	@Version
	private int version;

	private String inventoryNr;

	private String deviceName;

	private String modelNr;

	private String ipAddress;

	private String status;

	private boolean checkStatus;

	private boolean checkSpace;

	@DomainReference
	@FilterDepth(depth = 0)
	private FirmDto firm;
	/**
	 * Set once getFirm has tried the resolver or any setter has assigned firm; after that getFirm
	 * only returns the field.
	 */
	@Hidden
	private boolean $$firmResolved;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<PartitionsDto> partitions;

	/**
	 * installLazyCollections must run here, because partitions is null until it does and the list
	 * captures this DTO's context.
	 */
	public DevicesDto() {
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
		// The list is given the child class, the path "device.id" and a supplier that calls
		// getId() on each use. The intersection cast makes the lambda Serializable, so the list
		// can be serialized along with the DTO.
		partitions = new OppositeContainmentDtoList<PartitionsDto>(getMappingContext(), PartitionsDto.class, this, "device.id", (Supplier<Object> & Serializable) () -> getId(), this);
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
			// The message names the DTO through its toString; every setter and the reference
			// getters call this check first.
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
		return Devices.class;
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
		// The old int is boxed so PropertyChangeSupport can compare Integers and skip the event
		// when the version is unchanged.
		Integer old = this.version;
		this.version = version;
		firePropertyChange("version", old, version);
	}

	public String getInventoryNr() {
		return inventoryNr;
	}

	public void setInventoryNr(String inventoryNr) {
		checkDisposed();
		String old = this.inventoryNr;
		this.inventoryNr = inventoryNr;
		firePropertyChange("inventoryNr", old, inventoryNr);
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		checkDisposed();
		String old = this.deviceName;
		this.deviceName = deviceName;
		firePropertyChange("deviceName", old, deviceName);
	}

	public String getModelNr() {
		return modelNr;
	}

	public void setModelNr(String modelNr) {
		checkDisposed();
		String old = this.modelNr;
		this.modelNr = modelNr;
		firePropertyChange("modelNr", old, modelNr);
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		checkDisposed();
		String old = this.ipAddress;
		this.ipAddress = ipAddress;
		firePropertyChange("ipAddress", old, ipAddress);
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		checkDisposed();
		String old = this.status;
		this.status = status;
		firePropertyChange("status", old, status);
	}

	public boolean getCheckStatus() {
		return checkStatus;
	}

	public void setCheckStatus(boolean checkStatus) {
		checkDisposed();
		// The booleans are boxed for the same reason: setCheckStatus(true) on a DTO already true
		// fires nothing.
		Boolean old = this.checkStatus;
		this.checkStatus = checkStatus;
		firePropertyChange("checkStatus", old, checkStatus);
	}

	public boolean getCheckSpace() {
		return checkSpace;
	}

	public void setCheckSpace(boolean checkSpace) {
		checkDisposed();
		Boolean old = this.checkSpace;
		this.checkSpace = checkSpace;
		firePropertyChange("checkSpace", old, checkSpace);
	}

	/**
	 * Resolves the reference from the detached entity at most once, and never while mapping toward entities.
	 */
	public FirmDto getFirm() {
		checkDisposed();
		// All four tests must hold. With no detached entity, or while mapping toward entities, the
		// field is returned as it is and the flag stays false, so a later call can still resolve.
		if (!$$firmResolved && firm == null && entityDetached != null && !getMappingContext().isToEntityMapping()) {
			LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), FirmDto.class, "firm");
			// The flag is set even if the resolver returns null, so a missing firm is looked up
			// only once.
			firm = (FirmDto) resolver.resolve();
			$$firmResolved = true;
		}
		return firm;
	}

	public void setFirm(FirmDto firm) {
		checkDisposed();
		internalSetFirm(firm);
	}

	/** Sets the reference and marks it resolved, without touching the other side. */
	public void internalSetFirm(FirmDto firm) {
		FirmDto old = this.firm;
		// Calling setFirm(null) before the first read also marks the reference resolved, so
		// getFirm then returns null instead of loading the entity's firm.
		this.firm = firm;
		firePropertyChange("firm", old, firm);
		$$firmResolved = true;
	}

	public boolean is$$firmResolved() {
		return $$firmResolved;
	}

	/** Read-only view; changes go through addToPartitions and removeFromPartitions. */
	public List<PartitionsDto> getPartitions() {
		checkDisposed();
		// The wrapper blocks direct edits, but it reflects the live list, so later additions show
		// through it.
		return Collections.unmodifiableList(internalGetPartitions());
	}

	public List<PartitionsDto> internalGetPartitions() {
		// A plain ArrayList is used only when the field is null; in that case no store-backed
		// loading takes place.
		if (partitions == null) {
			partitions = new ArrayList<>();
		}
		return partitions;
	}

	/** Membership changes only through the child's own device reference. */
	public void addToPartitions(PartitionsDto element) {
		checkDisposed();
		// A null element throws NullPointerException here, before anything changes.
		element.setDevice(this);
	}

	public void removeFromPartitions(PartitionsDto element) {
		checkDisposed();
		// The element's device is cleared even if it is not in this list.
		element.setDevice(null);
	}

	/** Nothing is added while mapping, when the list is loaded from the store instead. */
	public void internalAddToPartitions(PartitionsDto element) {
		if (!MappingContext.isMappingMode()) {
			// The old contents are copied before the add so the event carries an unequal old list;
			// passing the same list twice would make PropertyChangeSupport see equal values and
			// drop the event.
			List<PartitionsDto> old = new ArrayList<>(internalGetPartitions());
			internalGetPartitions().add(element);
			firePropertyChange("partitions", old, internalGetPartitions());
		}
	}

	public void internalRemoveFromPartitions(PartitionsDto element) {
		List<PartitionsDto> old = new ArrayList<>(internalGetPartitions());
		// Removal happens even in mapping mode, and List.remove takes out only the first equal
		// element, so a child added twice stays once.
		internalGetPartitions().remove(element);
		if (!MappingContext.isMappingMode()) {
			firePropertyChange("partitions", old, internalGetPartitions());
		}
	}

	public void setPartitions(List<PartitionsDto> partitions) {
		checkDisposed();
		// The loop runs over a copy, so changes made to the list while each child is detached
		// cannot disturb it; a null argument only clears.
		for (PartitionsDto dto : new ArrayList<>(internalGetPartitions())) {
			removeFromPartitions(dto);
		}
		if (partitions != null) {
			for (PartitionsDto dto : partitions) {
				addToPartitions(dto);
			}
		}
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
	}
}
