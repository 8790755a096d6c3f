/*
 * Holds one set of TSE device attributes as a DTO that reports every change to bound-property
 * listeners: an int id, plus serial number, signature algorithm, time format, encoding, public key
 * and certificate strings. Each setter first refuses to run on a disposed instance. It then stores
 * the value and passes the old and new values to the inherited firePropertyChange, so listener
 * support and the disposed state come from the superclass chain. Getters only log when the object
 * is disposed and still return the stored field, so reads after dispose succeed while writes
 * throw.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("restriction")
@IsDto
public class DSFin_TSEDto extends DSFin_BaseDto implements IDto, Serializable, PropertyChangeListener
{
	/**
	 * Shared by all instances and used only for debug output, on reads of a disposed object and on
	 * property changes.
	 */
	private static Logger log = LoggerFactory.getLogger(DSFin_TSEDto.class);
	/**
	 * Primitive, so it reads as 0 until set; the setter boxes it to Integer so it can be passed as
	 * an Object old value.
	 */
	private int tseId;
	private String serialNumber;
	private String signatureAlgorithm;
	private String timeFormat;
	private String encoding;
	private String publicKey;
	private String certificate;
	

	
	/**
	 * Runs the base constructor and then installLazyCollections; this class adds no collections of
	 * its own, so the hook only reaches the base implementation.
	 */
	public DSFin_TSEDto()
	{
		super();
		installLazyCollections();
	}
	
	@Override
	protected void installLazyCollections() {
	super.installLazyCollections();
		}

	/**
	 * Guard called first by every setter: once dispose has run, any write fails with a
	 * RuntimeException whose message includes this object's toString.
	 */
	private void checkDisposed()
	{
		if (isDisposed())
		{
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	/**
	 * Idempotent: a second call returns at once, so the base dispose runs only on the first call.
	 */
	@Dispose
	public void dispose()
	{
		if (isDisposed())
		{
			return;
		}
		super.dispose();
	}
	
		/**
	 * tseId
	 */
	public int getTseId()
	{
		// Reads do not call checkDisposed: a disposed object logs a debug line and still returns
		// the last stored value.
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.tseId;
	}
	public void setTseId(int tseId)
	{
		checkDisposed();
		// The message, including the listener count, is built only when debug logging is on and
		// the new value differs from the stored one.
		if(log.isDebugEnabled() && this.tseId!=tseId) {
				log.debug("firePropertyChange(\"tseId\", {}, {}, {} ) to {} listeners", hashCode(),this.tseId,tseId, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Example: changing tseId from 3 to 5 boxes the old 3 here, stores 5, and fires "tseId"
		// with 3 and 5; the old value must be captured before the assignment or the event would
		// carry 5 twice.
		Integer oldTseId = this.tseId;
		this.tseId=tseId;
		firePropertyChange("tseId", oldTseId ,tseId);
	}
	/**
	 * serialNumber
	 */
	public String getSerialNumber()
	{
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.serialNumber;
	}
	public void setSerialNumber(String serialNumber)
	{
		checkDisposed();
		if(log.isDebugEnabled() && this.serialNumber!=serialNumber) {
				log.debug("firePropertyChange(\"serialNumber\", {}, {}, {} ) to {} listeners", hashCode(),this.serialNumber,serialNumber, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old value is read before the field changes so listeners receive the previous serial
		// number; null is accepted and passed through unchanged, as in every string setter of this
		// class.
		String oldSerialNumber = this.serialNumber;
		this.serialNumber=serialNumber;
		firePropertyChange("serialNumber", oldSerialNumber ,serialNumber);
	}
	/**
	 * signatureAlgorithm
	 */
	public String getSignatureAlgorithm()
	{
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.signatureAlgorithm;
	}
	public void setSignatureAlgorithm(String signatureAlgorithm)
	{
		checkDisposed();
		if(log.isDebugEnabled() && this.signatureAlgorithm!=signatureAlgorithm) {
				log.debug("firePropertyChange(\"signatureAlgorithm\", {}, {}, {} ) to {} listeners", hashCode(),this.signatureAlgorithm,signatureAlgorithm, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldSignatureAlgorithm = this.signatureAlgorithm;
		this.signatureAlgorithm=signatureAlgorithm;
		firePropertyChange("signatureAlgorithm", oldSignatureAlgorithm ,signatureAlgorithm);
	}
	/**
	 * timeFormat
	 */
	public String getTimeFormat()
	{
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.timeFormat;
	}
	public void setTimeFormat(String timeFormat)
	{
		checkDisposed();
		if(log.isDebugEnabled() && this.timeFormat!=timeFormat) {
				log.debug("firePropertyChange(\"timeFormat\", {}, {}, {} ) to {} listeners", hashCode(),this.timeFormat,timeFormat, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldTimeFormat = this.timeFormat;
		this.timeFormat=timeFormat;
		firePropertyChange("timeFormat", oldTimeFormat ,timeFormat);
	}
	/**
	 * encoding
	 */
	public String getEncoding()
	{
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.encoding;
	}
	public void setEncoding(String encoding)
	{
		checkDisposed();
		if(log.isDebugEnabled() && this.encoding!=encoding) {
				log.debug("firePropertyChange(\"encoding\", {}, {}, {} ) to {} listeners", hashCode(),this.encoding,encoding, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldEncoding = this.encoding;
		this.encoding=encoding;
		firePropertyChange("encoding", oldEncoding ,encoding);
	}
	/**
	 * publicKey
	 */
	public String getPublicKey()
	{
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.publicKey;
	}
	public void setPublicKey(String publicKey)
	{
		checkDisposed();
		if(log.isDebugEnabled() && this.publicKey!=publicKey) {
				log.debug("firePropertyChange(\"publicKey\", {}, {}, {} ) to {} listeners", hashCode(),this.publicKey,publicKey, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldPublicKey = this.publicKey;
		this.publicKey=publicKey;
		firePropertyChange("publicKey", oldPublicKey ,publicKey);
	}
	/**
	 * certificate
	 */
	public String getCertificate()
	{
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.certificate;
	}
	public void setCertificate(String certificate)
	{
		checkDisposed();
		if(log.isDebugEnabled() && this.certificate!=certificate) {
				log.debug("firePropertyChange(\"certificate\", {}, {}, {} ) to {} listeners", hashCode(),this.certificate,certificate, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldCertificate = this.certificate;
		this.certificate=certificate;
		firePropertyChange("certificate", oldCertificate ,certificate);
	}
	

	
	/**
	 * Listener callback required by PropertyChangeListener; it adds no handling of its own and
	 * forwards every event to the superclass.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent evt)
	{
		Object source = evt.getSource();
		super.propertyChange(evt);
	}
	
	
	
}
