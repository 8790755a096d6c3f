/*
 * Persists one record of device details keyed by a unique serial number, with sigAlgo, timeFormat,
 * pdEncoding, publicKey and certificate values, all stored as strings. It has no relations, so its
 * preRemove does nothing. Each public getter and setter rejects a disposed instance, then reads or
 * writes through a _persistence_ accessor that runs EclipseLink's fetch check and, on writes, a
 * change notice carrying the old and new value. _persistence_get and _persistence_set give
 * name-based access to the same six fields without those checks, and _persistence_post_clone
 * strips session-bound state from copies.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Index;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

/**
 * The unique index on SERIAL_NUMBER means two rows cannot share a serial number. This entity holds
 * no reference to SecurityDevice or any other entity.
 */
@Entity
@Table(name = "SECURITY_DEVICE_INTERNALS", indexes = { @Index(columnList = "SERIAL_NUMBER", name = "SECURITY_DEVICE_INTERNALSSERIE", unique = true) })
public class SecurityDeviceInternals extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {
	// Rank-0 domain key, matching the column of the unique index.
	@DomainKey(rank = 0)
	@Column(name = "SERIAL_NUMBER")
	private String serialNumber;
	@Column(name = "SIG_ALGO")
	private String sigAlgo;
	@Column(name = "TIME_FORMAT")
	private String timeFormat;
	@Column(name = "PD_ENCODING")
	private String pdEncoding;
	@Column(name = "PUBLIC_KEY")
	private String publicKey;
	// Only the certificate column is widened, to 2000 characters; the other string columns use the
	// JPA default length of 255, so a longer publicKey will not fit.
	@Column(length = 2000, name = "CERTIFICATE")
	private String certificate;

	static final long serialVersionUID = -1082274989803678330L;

	public SecurityDeviceInternals() {
		super();
	}

	// Guards every public getter and setter; after dispose() they throw a RuntimeException that
	// includes this object's string form.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// already disposed?
		if (isDisposed()) {
			return;
		}

		super.dispose();
	}

	public String getSerialNumber() {
		checkDisposed();
		return _persistence_get_serialNumber();
	}

	public void setSerialNumber(String serialNumber) {
		checkDisposed();
		_persistence_set_serialNumber(serialNumber);
	}

	public String getSigAlgo() {
		checkDisposed();
		return _persistence_get_sigAlgo();
	}

	public void setSigAlgo(String sigAlgo) {
		checkDisposed();
		_persistence_set_sigAlgo(sigAlgo);
	}

	public String getTimeFormat() {
		checkDisposed();
		return _persistence_get_timeFormat();
	}

	public void setTimeFormat(String timeFormat) {
		checkDisposed();
		_persistence_set_timeFormat(timeFormat);
	}

	public String getPdEncoding() {
		checkDisposed();
		return _persistence_get_pdEncoding();
	}

	public void setPdEncoding(String pdEncoding) {
		checkDisposed();
		_persistence_set_pdEncoding(pdEncoding);
	}

	public String getPublicKey() {
		checkDisposed();
		return _persistence_get_publicKey();
	}

	public void setPublicKey(String publicKey) {
		checkDisposed();
		_persistence_set_publicKey(publicKey);
	}

	public String getCertificate() {
		checkDisposed();
		return _persistence_get_certificate();
	}

	public void setCertificate(String certificate) {
		checkDisposed();
		_persistence_set_certificate(certificate);
	}

	@Override
	@PreRemove
	protected void preRemove() {
	}

	@Override
	public Object _persistence_post_clone() {
		// Clears listener, fetch group, session and primary key on a clone, so it starts without
		// the source's tracking or identity.
		super._persistence_post_clone();
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject object) {
		// Factory used through PersistenceObject to create a fresh instance of this type.
		return new SecurityDeviceInternals(object);
	}

	public SecurityDeviceInternals(PersistenceObject object) {
		super(object);
	}

	// attribute names are interned, so they are compared by identity
	@Override
	public Object _persistence_get(String attribute) {
		if (attribute == "sigAlgo") {
			return sigAlgo;
		}
		if (attribute == "pdEncoding") {
			return pdEncoding;
		}
		if (attribute == "serialNumber") {
			return serialNumber;
		}
		if (attribute == "timeFormat") {
			return timeFormat;
		}
		if (attribute == "certificate") {
			return certificate;
		}
		if (attribute == "publicKey") {
			return publicKey;
		}
		// Any other attribute name is resolved by BaseUUID.
		return super._persistence_get(attribute);
	}

	@Override
	public void _persistence_set(String attribute, Object value) {
		// Raw write that skips the fetch check and change notice; a non-String value throws
		// ClassCastException.
		if (attribute == "sigAlgo") {
			sigAlgo = (String) value;
			return;
		}
		if (attribute == "pdEncoding") {
			pdEncoding = (String) value;
			return;
		}
		if (attribute == "serialNumber") {
			serialNumber = (String) value;
			return;
		}
		if (attribute == "timeFormat") {
			timeFormat = (String) value;
			return;
		}
		if (attribute == "certificate") {
			certificate = (String) value;
			return;
		}
		if (attribute == "publicKey") {
			publicKey = (String) value;
			return;
		}
		super._persistence_set(attribute, value);
	}

	public String _persistence_get_sigAlgo() {
		_persistence_checkFetched("sigAlgo");
		return sigAlgo;
	}

	public void _persistence_set_sigAlgo(String sigAlgo) {
		_persistence_checkFetchedForSet("sigAlgo");
		// The notice gets the previous value before assignment; reversing these lines would report
		// the new value as the old one.
		_persistence_propertyChange("sigAlgo", this.sigAlgo, sigAlgo);
		this.sigAlgo = sigAlgo;
	}

	public String _persistence_get_pdEncoding() {
		_persistence_checkFetched("pdEncoding");
		return pdEncoding;
	}

	public void _persistence_set_pdEncoding(String pdEncoding) {
		_persistence_checkFetchedForSet("pdEncoding");
		_persistence_propertyChange("pdEncoding", this.pdEncoding, pdEncoding);
		this.pdEncoding = pdEncoding;
	}

	public String _persistence_get_serialNumber() {
		_persistence_checkFetched("serialNumber");
		return serialNumber;
	}

	public void _persistence_set_serialNumber(String serialNumber) {
		_persistence_checkFetchedForSet("serialNumber");
		// Because serialNumber is uniquely indexed, a changed value that matches another row fails
		// when written to the database.
		_persistence_propertyChange("serialNumber", this.serialNumber, serialNumber);
		this.serialNumber = serialNumber;
	}

	public String _persistence_get_timeFormat() {
		_persistence_checkFetched("timeFormat");
		return timeFormat;
	}

	public void _persistence_set_timeFormat(String timeFormat) {
		_persistence_checkFetchedForSet("timeFormat");
		_persistence_propertyChange("timeFormat", this.timeFormat, timeFormat);
		this.timeFormat = timeFormat;
	}

	public String _persistence_get_certificate() {
		_persistence_checkFetched("certificate");
		return certificate;
	}

	public void _persistence_set_certificate(String certificate) {
		_persistence_checkFetchedForSet("certificate");
		_persistence_propertyChange("certificate", this.certificate, certificate);
		this.certificate = certificate;
	}

	public String _persistence_get_publicKey() {
		_persistence_checkFetched("publicKey");
		return publicKey;
	}

	public void _persistence_set_publicKey(String publicKey) {
		_persistence_checkFetchedForSet("publicKey");
		_persistence_propertyChange("publicKey", this.publicKey, publicKey);
		this.publicKey = publicKey;
	}
}
