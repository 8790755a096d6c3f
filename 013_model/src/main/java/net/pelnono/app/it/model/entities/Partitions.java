/*
 * Maps a device partition to table PARTITIONS. It holds the partition name, the mount point, a
 * used-space limit and an hours-to-limit figure, with a lazy many-to-one link to its device.
 * setDevice keeps both ends of that link in step by telling the old and the new Devices, while
 * internalSetDevice touches only this field. As in the other entities, checkDisposed guards the
 * public accessors, and equality rests on the generated id.
 */
package net.pelnono.app.it.model.entities;

import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.Version;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;

/**
 * Entity stored in table PARTITIONS of the "businessdata" persistence unit.
 */
@Entity
@Table(name = "PARTITIONS")
public class Partitions implements IEntity {

	@Id
	@Column(name = "ID", length = 48)
	private String id = UUID.randomUUID().toString();

	@Version
	@Column(name = "VERSION")
	private int version;

	/**
	 * In-memory only; each loaded instance starts with false.
	 */
	@Transient
	@Dispose
	private boolean disposed;

	@Column(name = "PARTITION_NAME")
	private String partitionName;

	@Column(name = "MOUNTED_ON")
	private String mountedOn;

	@Column(name = "USED_SPACE_LIMIT")
	private double usedSpaceLimit;

	@Column(name = "HOURS_TO_LIMIT")
	private double hoursToLimit;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DEVICE_ID")
	private Devices device;

	/** Every query or EntityManager for this entity must use the "businessdata" persistence unit. */
	public static String getPersistenceUnit() {
		return "businessdata";
	}

	public boolean isDisposed() {
		return disposed;
	}

	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	public void dispose() {
		disposed = true;
	}

	public String getId() {
		checkDisposed();
		return id;
	}

	public void setId(String id) {
		checkDisposed();
		this.id = id;
	}

	public int getVersion() {
		checkDisposed();
		return version;
	}

	public void setVersion(int version) {
		checkDisposed();
		this.version = version;
	}

	public String getPartitionName() {
		checkDisposed();
		return partitionName;
	}

	public void setPartitionName(String partitionName) {
		checkDisposed();
		this.partitionName = partitionName;
	}

	public String getMountedOn() {
		checkDisposed();
		return mountedOn;
	}

	public void setMountedOn(String mountedOn) {
		checkDisposed();
		this.mountedOn = mountedOn;
	}

	public double getUsedSpaceLimit() {
		checkDisposed();
		return usedSpaceLimit;
	}

	public void setUsedSpaceLimit(double usedSpaceLimit) {
		checkDisposed();
		this.usedSpaceLimit = usedSpaceLimit;
	}

	public double getHoursToLimit() {
		checkDisposed();
		return hoursToLimit;
	}

	public void setHoursToLimit(double hoursToLimit) {
		checkDisposed();
		this.hoursToLimit = hoursToLimit;
	}

	public Devices getDevice() {
		checkDisposed();
		return device;
	}

	/**
	 * Keeps both sides in step: leaves the old device's partitions, then joins the new one's.
	 */
	public void setDevice(Devices device) {
		checkDisposed();
		// The old device must be told before the field is overwritten, because afterwards its
		// reference is gone and it would keep this partition.
		if (this.device != null) {
			this.device.internalRemoveFromPartitions(this);
		}
		// Passing the current device again removes the partition and then adds it back. Passing
		// null only detaches it.
		internalSetDevice(device);
		if (this.device != null) {
			this.device.internalAddToPartitions(this);
		}
	}

	/** Changes only this side of the relation. */
	public void internalSetDevice(Devices device) {
		// Skips checkDisposed and any call back to a device, so a caller can set this side without
		// starting another round of updates.
		this.device = device;
	}

	/** Same class and id. */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		// An exact class match is required, so a proxy or subclass instance never equals a
		// Partitions.
		return id != null && id.equals(((Partitions) obj).id);
	}

	@Override
	public int hashCode() {
		// Example: a null id gives 31; otherwise the result is 31 plus the id's hash.
		return 31 + (id == null ? 0 : id.hashCode());
	}
}
