/*
 * Maps a manufacturer name to table MANUFACTURER. It has a generated string id and a version
 * column used for optimistic locking. All accessors go through checkDisposed, so after dispose
 * every get or set throws RuntimeException. Identity for equals and hashCode is the id alone,
 * which makes instances with the same id interchangeable in sets and maps.
 */
package net.pelnono.app.it.model.entities;

import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.Version;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;

/**
 * Entity stored in table MANUFACTURER of the "businessdata" persistence unit.
 */
@Entity
@Table(name = "MANUFACTURER")
public class Manufacturer implements IEntity {

	@Id
	@Column(name = "ID", length = 48)
	private String id = UUID.randomUUID().toString();

	@Version
	@Column(name = "VERSION")
	private int version;

	/**
	 * Only in memory. A reloaded instance always starts undisposed.
	 */
	@Transient
	@Dispose
	private boolean disposed;

	@Column(name = "MANUFACTURER")
	private String manufacturer;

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

	public String getManufacturer() {
		checkDisposed();
		return manufacturer;
	}

	public void setManufacturer(String manufacturer) {
		checkDisposed();
		this.manufacturer = manufacturer;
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
		// A null id matches nothing but the same instance.
		return id != null && id.equals(((Manufacturer) obj).id);
	}

	@Override
	public int hashCode() {
		// The result is 31 plus the id's String hash, or exactly 31 for a null id.
		return 31 + (id == null ? 0 : id.hashCode());
	}
}
