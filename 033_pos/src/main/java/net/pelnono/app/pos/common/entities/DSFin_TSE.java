package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

@Entity
@Table(name = "DS_FIN_TSE")
@DiscriminatorValue(value = "DS_FIN_TSE")
public class DSFin_TSE  extends DSFin_Base implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking 
{
	/**
	 * ID of the TSE.
	 */
	@Column(name = "TSE_ID")
	private int tseId ;
	
	/**
	 * Serial number of the TSE.
	 */	
	@Column(name = "SERIAL_NUMBER")
	private String serialNumber ; 
	
	/**
	 * Algorithmus des TSE für die Signatur.
	 */
	@Column(name = "SIGNATURE_ALGORITHM")
	private String signatureAlgorithm ;
	
	/** 
	 * Zeitformat des TSE.
	 */	
	@Column(name = "TIME_FORMAT")
	private String timeFormat ; 
	
	/**
	 * Encoding des TSE.
	 */
	@Column(name = "ENCODING")
	private String encoding ;
	
	/**
	 * Public Key des TSE.
	 */
	@Column(name = "PUBLIC_KEY")
	private String publicKey ;
	
	/**
	 * Zertifikat des TSE.
	 */
	@Column(name = "CERTIFICATE" , length = 2000)
	private String certificate ;

	static final long serialVersionUID = 7263081791315602228L;

	public DSFin_TSE() {
		super();
	}

	private void checkDisposed() {
		if (this.isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}

	/** 
	 * Disposes this entity unless it is already disposed.
	 *
	 * @generated
	 */
	@Override
	@Dispose
public void dispose() {
		if (this.isDisposed()) {
			return;
		}
		super.dispose();
	}

	/**
	 * Returns the tseId value.
	 * @return the tseId value
	 */
	public int getTseId() {
		this.checkDisposed();
		return this._persistence_get_tseId();
	}
	
	/**
	 * Sets the tseId value.
	 *
	 * @param tseId the new tseId value
	 */
	public void setTseId(int tseId) {
		this.checkDisposed();
		this._persistence_set_tseId(tseId);
	}
	/**
	 * Returns the serialNumber value.
	 * @return the serialNumber value
	 */
	public String getSerialNumber() {
		this.checkDisposed();
		return this._persistence_get_serialNumber();
	}
	
	/**
	 * Sets the serialNumber value.
	 *
	 * @param serialNumber the new serialNumber value
	 */
	public void setSerialNumber(String serialNumber) {
		this.checkDisposed();
		this._persistence_set_serialNumber(serialNumber);
	}
	/**
	 * Returns the signatureAlgorithm value.
	 * @return the signatureAlgorithm value
	 */
	public String getSignatureAlgorithm() {
		this.checkDisposed();
		return this._persistence_get_signatureAlgorithm();
	}
	
	/**
	 * Sets the signatureAlgorithm value.
	 *
	 * @param signatureAlgorithm the new signatureAlgorithm value
	 */
	public void setSignatureAlgorithm(String signatureAlgorithm) {
		this.checkDisposed();
		this._persistence_set_signatureAlgorithm(signatureAlgorithm);
	}
	/**
	 * Returns the timeFormat value.
	 * @return the timeFormat value
	 */
	public String getTimeFormat() {
		this.checkDisposed();
		return this._persistence_get_timeFormat();
	}
	
	/**
	 * Sets the timeFormat value.
	 *
	 * @param timeFormat the new timeFormat value
	 */
	public void setTimeFormat(String timeFormat) {
		this.checkDisposed();
		this._persistence_set_timeFormat(timeFormat);
	}
	/**
	 * Returns the encoding value.
	 * @return the encoding value
	 */
	public String getEncoding() {
		this.checkDisposed();
		return this._persistence_get_encoding();
	}
	
	/**
	 * Sets the encoding value.
	 *
	 * @param encoding the new encoding value
	 */
	public void setEncoding(String encoding) {
		this.checkDisposed();
		this._persistence_set_encoding(encoding);
	}
	/**
	 * Returns the publicKey value.
	 * @return the publicKey value
	 */
	public String getPublicKey() {
		this.checkDisposed();
		return this._persistence_get_publicKey();
	}
	
	/**
	 * Sets the publicKey value.
	 *
	 * @param publicKey the new publicKey value
	 */
	public void setPublicKey(String publicKey) {
		this.checkDisposed();
		this._persistence_set_publicKey(publicKey);
	}
	/**
	 * Returns the certificate value.
	 * @return the certificate value
	 */
	public String getCertificate() {
		this.checkDisposed();
		return this._persistence_get_certificate();
	}
	
	/**
	 * Sets the certificate value.
	 *
	 * @param certificate the new certificate value
	 */
	public void setCertificate(String certificate) {
		this.checkDisposed();
		this._persistence_set_certificate(certificate);
	}
	@Override
	@PreRemove
	protected void preRemove() {
	}
	
	/** 
	 * Resets the weaving state of a cloned instance.
	 *
	 * @generated
	 */
	@Override
public Object _persistence_post_clone() {
		super._persistence_post_clone();
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}
	
	/** 
	 * Create a new instance of the class.
	 * This is used by weaving to create new instances.
	 *
	 * @generated
	 */
	@Override
public Object _persistence_new( org.eclipse.persistence.internal.descriptors.PersistenceObject original) {
		return new DSFin_TSE(original);
	}
	
	/** 
	 * Constructor used by weaving to create new instances.
	 *
	 * @generated
	 */
public DSFin_TSE( org.eclipse.persistence.internal.descriptors.PersistenceObject original) {
		super(original);
	}
	
	/** 
	 * Get the attribute value.
	 * This is used by weaving.
	 *
	 * @generated
	 */
	@Override
public Object _persistence_get(String attribute) {
		if (attribute == "serialNumber") {
			return this.serialNumber;
		}
		if (attribute == "timeFormat") {
			return this.timeFormat;
		}
		if (attribute == "certificate") {
			return this.certificate;
		}
		if (attribute == "tseId") {
			return this.tseId;
		}
		if (attribute == "publicKey") {
			return this.publicKey;
		}
		if (attribute == "encoding") {
			return this.encoding;
		}
		if (attribute == "signatureAlgorithm") {
			return this.signatureAlgorithm;
		}
		return super._persistence_get(attribute);
	}
	
	/** 
	 * Set the attribute value.
	 * This is used by weaving.
	 *
	 * @generated
	 */
	@Override
public void _persistence_set(String attribute, Object value) {
		if (attribute == "serialNumber") {
			this.serialNumber = (String)value;
			return;
		}
		if (attribute == "timeFormat") {
			this.timeFormat = (String)value;
			return;
		}
		if (attribute == "certificate") {
			this.certificate = (String)value;
			return;
		}
		if (attribute == "tseId") {
			this.tseId = (Integer)value;
			return;
		}
		if (attribute == "publicKey") {
			this.publicKey = (String)value;
			return;
		}
		if (attribute == "encoding") {
			this.encoding = (String)value;
			return;
		}
		if (attribute == "signatureAlgorithm") {
			this.signatureAlgorithm = (String)value;
			return;
		}
		super._persistence_set(attribute, value);
	}
	
	/** 
	 * Persistence_get for direct access within the class or subclasses.
	 *
	 * @generated
	 */
public String _persistence_get_serialNumber() {
		this._persistence_checkFetched("serialNumber");
		return this.serialNumber;
	}
	/** 
	 * Persistence_set for direct access within the class or subclasses.
	 *
	 * @generated
	 */
public void _persistence_set_serialNumber(String value) {
		this._persistence_checkFetchedForSet("serialNumber");
		this._persistence_propertyChange("serialNumber", this.serialNumber, value);
		this.serialNumber = value;
	}
	
	/** 
	 * Persistence_get for direct access within the class or subclasses.
	 *
	 * @generated
	 */
public String _persistence_get_timeFormat() {
		this._persistence_checkFetched("timeFormat");
		return this.timeFormat;
	}
	/** 
	 * Persistence_set for direct access within the class or subclasses.
	 *
	 * @generated
	 */
public void _persistence_set_timeFormat(String value) {
		this._persistence_checkFetchedForSet("timeFormat");
		this._persistence_propertyChange("timeFormat", this.timeFormat, value);
		this.timeFormat = value;
	}
	
	/** 
	 * Persistence_get for direct access within the class or subclasses.
	 *
	 * @generated
	 */
public String _persistence_get_certificate() {
		this._persistence_checkFetched("certificate");
		return this.certificate;
	}
	/** 
	 * Persistence_set for direct access within the class or subclasses.
	 *
	 * @generated
	 */
public void _persistence_set_certificate(String value) {
		this._persistence_checkFetchedForSet("certificate");
		this._persistence_propertyChange("certificate", this.certificate, value);
		this.certificate = value;
	}
	
	/** 
	 * Persistence_get for direct access within the class or subclasses.
	 *
	 * @generated
	 */
public int _persistence_get_tseId() {
		this._persistence_checkFetched("tseId");
		return this.tseId;
	}
	/** 
	 * Persistence_set for direct access within the class or subclasses.
	 *
	 * @generated
	 */
public void _persistence_set_tseId(int value) {
		this._persistence_checkFetchedForSet("tseId");
		this._persistence_propertyChange("tseId", new Integer(this.tseId), new Integer(value));
		this.tseId = value;
	}
	
	/** 
	 * Persistence_get for direct access within the class or subclasses.
	 *
	 * @generated
	 */
public String _persistence_get_publicKey() {
		this._persistence_checkFetched("publicKey");
		return this.publicKey;
	}
	/** 
	 * Persistence_set for direct access within the class or subclasses.
	 *
	 * @generated
	 */
public void _persistence_set_publicKey(String value) {
		this._persistence_checkFetchedForSet("publicKey");
		this._persistence_propertyChange("publicKey", this.publicKey, value);
		this.publicKey = value;
	}
	
	/** 
	 * Persistence_get for direct access within the class or subclasses.
	 *
	 * @generated
	 */
public String _persistence_get_encoding() {
		this._persistence_checkFetched("encoding");
		return this.encoding;
	}
	/** 
	 * Persistence_set for direct access within the class or subclasses.
	 *
	 * @generated
	 */
public void _persistence_set_encoding(String value) {
		this._persistence_checkFetchedForSet("encoding");
		this._persistence_propertyChange("encoding", this.encoding, value);
		this.encoding = value;
	}
	
	/** 
	 * Persistence_get for direct access within the class or subclasses.
	 *
	 * @generated
	 */
public String _persistence_get_signatureAlgorithm() {
		this._persistence_checkFetched("signatureAlgorithm");
		return this.signatureAlgorithm;
	}
	/** 
	 * Persistence_set for direct access within the class or subclasses.
	 *
	 * @generated
	 */
public void _persistence_set_signatureAlgorithm(String value) {
		this._persistence_checkFetchedForSet("signatureAlgorithm");
		this._persistence_propertyChange("signatureAlgorithm", this.signatureAlgorithm, value);
		this.signatureAlgorithm = value;
	}

}
