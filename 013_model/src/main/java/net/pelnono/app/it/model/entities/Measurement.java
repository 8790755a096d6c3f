/*
 * Maps one measured value, with its checked text, to table MEASUREMENT. It links the value through
 * lazy many-to-one foreign keys to a device, a Measure, a Timeline row and a partition. Every
 * accessor calls checkDisposed first, so a disposed object throws on use. The setters change only
 * this side of each relation and tell no other object, unlike Partitions.setDevice. Equality uses
 * only the generated id.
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
 * Entity stored in table MEASUREMENT of the "businessdata" persistence unit.
 */
@Entity
@Table(name = "MEASUREMENT")
public class Measurement implements IEntity {

	@Id
	@Column(name = "ID", length = 48)
	private String id = UUID.randomUUID().toString();

	@Version
	@Column(name = "VERSION")
	private int version;

	@Transient
	@Dispose
	private boolean disposed;

	@Column(name = "MEASURED_VALUE")
	private double measuredValue;

	@Column(name = "CHECKED")
	private String checked;

	/**
	 * Lazy fetch: the device row is read on first access through a managed entity, not when the
	 * measurement loads. The same holds for the three relations below.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DEVICE_ID")
	private Devices device;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "MEASURE_NAME_ID")
	private Measure measureName;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TIMELINE_ID")
	private Timeline timeline;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PARTITIONS_ID")
	private Partitions partitions;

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

	public double getMeasuredValue() {
		checkDisposed();
		return measuredValue;
	}

	public void setMeasuredValue(double measuredValue) {
		checkDisposed();
		this.measuredValue = measuredValue;
	}

	public String getChecked() {
		checkDisposed();
		return checked;
	}

	public void setChecked(String checked) {
		checkDisposed();
		this.checked = checked;
	}

	public Devices getDevice() {
		checkDisposed();
		return device;
	}

	public void setDevice(Devices device) {
		checkDisposed();
		// Only this measurement's foreign key changes; whatever the Devices side holds is left as
		// it was.
		this.device = device;
	}

	public Measure getMeasureName() {
		checkDisposed();
		return measureName;
	}

	public void setMeasureName(Measure measureName) {
		checkDisposed();
		this.measureName = measureName;
	}

	public Timeline getTimeline() {
		checkDisposed();
		return timeline;
	}

	public void setTimeline(Timeline timeline) {
		checkDisposed();
		this.timeline = timeline;
	}

	public Partitions getPartitions() {
		checkDisposed();
		return partitions;
	}

	public void setPartitions(Partitions partitions) {
		checkDisposed();
		this.partitions = partitions;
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
		// A null id equals nothing but the same instance.
		return id != null && id.equals(((Measurement) obj).id);
	}

	@Override
	public int hashCode() {
		// The result is 31 plus the id's hash; two measurements with the same id hash alike,
		// whatever their values.
		return 31 + (id == null ? 0 : id.hashCode());
	}
}
