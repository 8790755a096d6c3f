/*
 * A serializable data-transfer object holding six string properties of a security device's
 * internals, with serialNumber marked as the domain key of rank 0. Each setter first refuses to
 * run on a disposed object, logs the change at debug level, stores the new value and then fires a
 * property-change event carrying the old and new values. Getters never throw; after disposal they
 * only log and still return the stored value. Disposal state, lazy collections and the
 * change-support machinery are inherited from BaseUUIDDto, and received change events are passed
 * on to it.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@IsDto
public class SecurityDeviceInternalsDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * Static logger shared by all instances; every debug message from the getters and setters goes
   * through it.
   */
  private static Logger log = LoggerFactory.getLogger(SecurityDeviceInternalsDto.class);
  
  /**
   * Construtor of SecurityDeviceInternalsDto
   */
  public SecurityDeviceInternalsDto() {
    
    // Run from the constructor so the superclass lazy collections exist before any property is
    // touched; this class adds none of its own.
    installLazyCollections();
  }
  
  
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  /**
   * Guard called first by every setter: once dispose has run, any write throws a RuntimeException
   * instead of changing the object.
   */
  private void checkDisposed() {
    
    if (isDisposed()) {
       throw new RuntimeException("Object already disposed: " + this);
     }
    
  }
  
  @Dispose
  public void dispose() {
    
    // Returns early when already disposed, so the superclass teardown is not repeated on a second
    // call.
    if(isDisposed()) {
       return;
    }
    
    super.dispose();
  }
  
  @DomainKey(rank=0)
  private String serialNumber;
  
  public String getSerialNumber() {
     
    // Reading after disposal is allowed; it only logs a debug line and returns whatever value was
    // last stored.
    if(isDisposed()) { 
       log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return serialNumber;
  }
  
  public void setSerialNumber(final String serialNumber) {
    
    checkDisposed();
    // The != here compares string references, not contents, so two equal but distinct strings
    // still produce a log line; the check only gates logging and the event below is requested
    // either way.
    if (log.isDebugEnabled() && this.serialNumber != serialNumber) {
       log.debug("firePropertyChange(\"serialNumber\", {}, {}, {} ) to {} listeners", new Object[] { hashCode(), this.serialNumber, serialNumber, propertyChangeSupport.getPropertyChangeListeners().length });
    }
    // The old value is captured before the assignment so the event can report both values, and the
    // event is fired only after the field changes, so listeners that call the getter see the new
    // value.
    String oldData = this.serialNumber;
    
    this.serialNumber = serialNumber;
    firePropertyChange("serialNumber",oldData,  serialNumber);
    
  }
  private String sigAlgo;
  
  public String getSigAlgo() {
     
    if(isDisposed()) { 
       log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return sigAlgo;
  }
  
  public void setSigAlgo(final String sigAlgo) {
    
    checkDisposed();
    // Same write sequence as setSerialNumber: guard, reference-compare log, capture old value,
    // assign, fire event.
    if (log.isDebugEnabled() && this.sigAlgo != sigAlgo) {
       log.debug("firePropertyChange(\"sigAlgo\", {}, {}, {} ) to {} listeners", new Object[] { hashCode(), this.sigAlgo, sigAlgo, propertyChangeSupport.getPropertyChangeListeners().length });
    }
    String oldData = this.sigAlgo;
    
    this.sigAlgo = sigAlgo;
    firePropertyChange("sigAlgo",oldData,  sigAlgo);
    
  }
  private String timeFormat;
  
  public String getTimeFormat() {
     
    if(isDisposed()) { 
       log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return timeFormat;
  }
  
  public void setTimeFormat(final String timeFormat) {
    
    checkDisposed();
    if (log.isDebugEnabled() && this.timeFormat != timeFormat) {
       log.debug("firePropertyChange(\"timeFormat\", {}, {}, {} ) to {} listeners", new Object[] { hashCode(), this.timeFormat, timeFormat, propertyChangeSupport.getPropertyChangeListeners().length });
    }
    String oldData = this.timeFormat;
    
    this.timeFormat = timeFormat;
    firePropertyChange("timeFormat",oldData,  timeFormat);
    
  }
  private String pdEncoding;
  
  public String getPdEncoding() {
     
    if(isDisposed()) { 
       log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return pdEncoding;
  }
  
  public void setPdEncoding(final String pdEncoding) {
    
    checkDisposed();
    if (log.isDebugEnabled() && this.pdEncoding != pdEncoding) {
       log.debug("firePropertyChange(\"pdEncoding\", {}, {}, {} ) to {} listeners", new Object[] { hashCode(), this.pdEncoding, pdEncoding, propertyChangeSupport.getPropertyChangeListeners().length });
    }
    String oldData = this.pdEncoding;
    
    this.pdEncoding = pdEncoding;
    firePropertyChange("pdEncoding",oldData,  pdEncoding);
    
  }
  private String publicKey;
  
  public String getPublicKey() {
     
    if(isDisposed()) { 
       log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return publicKey;
  }
  
  public void setPublicKey(final String publicKey) {
    
    checkDisposed();
    if (log.isDebugEnabled() && this.publicKey != publicKey) {
       log.debug("firePropertyChange(\"publicKey\", {}, {}, {} ) to {} listeners", new Object[] { hashCode(), this.publicKey, publicKey, propertyChangeSupport.getPropertyChangeListeners().length });
    }
    String oldData = this.publicKey;
    
    this.publicKey = publicKey;
    firePropertyChange("publicKey",oldData,  publicKey);
    
  }
  private String certificate;
  
  public String getCertificate() {
     
    if(isDisposed()) { 
       log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return certificate;
  }
  
  public void setCertificate(final String certificate) {
    
    checkDisposed();
    if (log.isDebugEnabled() && this.certificate != certificate) {
       log.debug("firePropertyChange(\"certificate\", {}, {}, {} ) to {} listeners", new Object[] { hashCode(), this.certificate, certificate, propertyChangeSupport.getPropertyChangeListeners().length });
    }
    String oldData = this.certificate;
    
    this.certificate = certificate;
    firePropertyChange("certificate",oldData,  certificate);
    
  }

  
  /**
   * Forwards each received change event to the superclass handler; nothing is handled here.
   */
  public void propertyChange(final PropertyChangeEvent event) {
    
     Object object = event.getSource();
    super.propertyChange(event);
  }
}
