/*
 * Persists a Devices record made up of inventory and network details, two check flags, a lazy link
 * to its Firm and the list of its Partitions. The partition list is the inverse side of the
 * relation, owned by each partition's device field. The public add and remove calls set the
 * partition's device, while the internal methods edit only the local list. A transient disposed
 * flag makes every public accessor throw after dispose, but the internal list methods skip that
 * check. Equality and hashing use the id alone.
 */
package net.pelnono.app.it.model.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.Version;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;

/**
 * Entity stored in table DEVICES of the "businessdata" persistence unit.
 */
@Entity
@Table(name = "DEVICES")
public class Devices implements IEntity {

	/**
	 * Random UUID at construction, so an unsaved device already has a unique id, and the
	 * 36-character string fits the 48-character column.
	 */
	@Id
	@Column(name = "ID", length = 48)
	private String id = UUID.randomUUID().toString();

	/**
	 * JPA checks this on update, and a stale version makes the write fail.
	 */
	@Version
	@Column(name = "VERSION")
	private int version;

	@Transient
	@Dispose
	private boolean disposed;

	@Column(name = "INVENTORY_NR")
	private String inventoryNr;

	@Column(name = "DEVICE_NAME")
	private String deviceName;

	@Column(name = "MODEL_NR")
	private String modelNr;

	@Column(name = "IP_ADDRESS")
	private String ipAddress;

	@Column(name = "STATUS")
	private String status;

	@Column(name = "CHECK_STATUS")
	private boolean checkStatus;

	@Column(name = "CHECK_SPACE")
	private boolean checkSpace;

	/**
	 * Lazy, so the firm is loaded on first access rather than together with the device.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "FIRM_ID")
	private Firm firm;

	/**
	 * Deleting the device deletes its partitions, and a partition dropped from this list is
	 * deleted as an orphan on flush.
	 */
	@OneToMany(mappedBy = "device", cascade = CascadeType.REMOVE, orphanRemoval = true)
	private List<Partitions> partitions;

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

	public String getInventoryNr() {
		checkDisposed();
		return inventoryNr;
	}

	public void setInventoryNr(String inventoryNr) {
		checkDisposed();
		this.inventoryNr = inventoryNr;
	}

	public String getDeviceName() {
		checkDisposed();
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		checkDisposed();
		this.deviceName = deviceName;
	}

	public String getModelNr() {
		checkDisposed();
		return modelNr;
	}

	public void setModelNr(String modelNr) {
		checkDisposed();
		this.modelNr = modelNr;
	}

	public String getIpAddress() {
		checkDisposed();
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		checkDisposed();
		this.ipAddress = ipAddress;
	}

	public String getStatus() {
		checkDisposed();
		return status;
	}

	public void setStatus(String status) {
		checkDisposed();
		this.status = status;
	}

	public boolean getCheckStatus() {
		checkDisposed();
		return checkStatus;
	}

	public void setCheckStatus(boolean checkStatus) {
		checkDisposed();
		this.checkStatus = checkStatus;
	}

	public boolean getCheckSpace() {
		checkDisposed();
		return checkSpace;
	}

	public void setCheckSpace(boolean checkSpace) {
		checkDisposed();
		this.checkSpace = checkSpace;
	}

	public Firm getFirm() {
		checkDisposed();
		return firm;
	}

	public void setFirm(Firm firm) {
		checkDisposed();
		this.firm = firm;
	}

	/** Read-only view; changes go through addToPartitions and removeFromPartitions. */
	public List<Partitions> getPartitions() {
		checkDisposed();
		// Goes through internalGetPartitions, so a list that was never set shows as empty rather
		// than null.
		return Collections.unmodifiableList(internalGetPartitions());
	}

	public List<Partitions> internalGetPartitions() {
		// Created lazily, and this path skips checkDisposed, so it still works after dispose.
		if (partitions == null) {
			partitions = new ArrayList<>();
		}
		return partitions;
	}

	public void setPartitions(List<Partitions> partitions) {
		checkDisposed();
		// Iterates a copy, because each removal may shrink the backing list while the loop runs.
		for (Partitions old : new ArrayList<>(internalGetPartitions())) {
			removeFromPartitions(old);
		}
		// A null argument only clears the current partitions.
		if (partitions != null) {
			for (Partitions element : partitions) {
				addToPartitions(element);
			}
		}
	}

	/** The child registers itself in this list through its setDevice. */
	public void addToPartitions(Partitions element) {
		checkDisposed();
		element.setDevice(this);
	}

	public void removeFromPartitions(Partitions element) {
		checkDisposed();
		// Clears the partition's device instead of editing the list here.
		element.setDevice(null);
	}

	public void internalAddToPartitions(Partitions element) {
		// Ignores null and anything the list already contains, so a repeated callback adds an
		// element only once.
		if (element != null && !internalGetPartitions().contains(element)) {
			internalGetPartitions().add(element);
		}
	}

	public void internalRemoveFromPartitions(Partitions element) {
		// Removes the first equal element, and an absent element leaves the list unchanged.
		internalGetPartitions().remove(element);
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
		// Two devices with null ids are equal only when they are the same object.
		return id != null && id.equals(((Devices) obj).id);
	}

	@Override
	public int hashCode() {
		// A null id hashes to 31, which stays consistent with equals.
		return 31 + (id == null ? 0 : id.hashCode());
	}
}
