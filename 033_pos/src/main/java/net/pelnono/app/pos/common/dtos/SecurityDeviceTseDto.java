/*
 * A serializable data-transfer subtype of SecurityDeviceDto holding a device number, four PIN/PUK
 * strings, a web service host and port, a TSEType value, raw status bytes and a reference to a
 * SecurityDeviceInternalsDto. Most setters follow one sequence: reject writes after disposal, log
 * at debug level, swap the value and fire a property-change event; the PIN and PUK setters mask
 * both values in that log. The sdInternals reference is loaded lazily the first time its getter
 * runs, through a LazyManyToOneResolver over the detached entity. A hidden flag records that the
 * reference was resolved or set, so the lookup happens at most once per object.
 */
package net.pelnono.app.pos.common.dtos;

import net.pelnono.pos.tse.common.dtos.TSEType;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@IsDto
public class SecurityDeviceTseDto extends SecurityDeviceDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(SecurityDeviceTseDto.class);

	private TSEType tseType;

	/**
	 * Stored and returned as the same array reference; the setter and getter make no copy, so
	 * changes to the array by a caller are not seen as a property change.
	 */
	private byte[] statusInformation;

  
  /**
   * Construtor of SecurityDeviceTseDto
   */
  public SecurityDeviceTseDto() {
    
    installLazyCollections();
  }
  
  
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  private void checkDisposed() {
    
    if (isDisposed()) {
       throw new RuntimeException("Object already disposed: " + this);
     }
    
  }
  
  @Dispose
  public void dispose() {
    
    if(isDisposed()) {
       return;
    }
    
    super.dispose();
  }
  
  /**
   * Primitive field, so it reads as 0 until set.
   */
  private int sdNumber;
  
  public int getSdNumber() {
     
    if(isDisposed()) { 
       log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return sdNumber;
  }
  
  public void setSdNumber(final int sdNumber) {
    
    checkDisposed();
    // For ints, != compares values, so this log line appears only when the number actually
    // changes.
    if (log.isDebugEnabled() && this.sdNumber != sdNumber) {
       log.debug("firePropertyChange(\"sdNumber\", {}, {}, {} ) to {} listeners", new Object[] { hashCode(), this.sdNumber, sdNumber, propertyChangeSupport.getPropertyChangeListeners().length });
    }
    // Boxed to Integer so firePropertyChange receives objects; the new value in the call below is
    // autoboxed in the same way.
    Integer oldData = this.sdNumber;
    
    this.sdNumber = sdNumber;
    firePropertyChange("sdNumber",oldData,  sdNumber);
    
  }
  private String adminPin;
  
  public String getAdminPin() {
     
    if(isDisposed()) { 
       log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return adminPin;
  }
  
  public void setAdminPin(final String adminPin) {
    
    checkDisposed();
    // Reference comparison only decides whether to log; the event is fired for every call.
    if (log.isDebugEnabled() && this.adminPin != adminPin) {
       // the values are secrets and are masked in the log
       log.debug("firePropertyChange(\"adminPin\", {}, {}, {} ) to {} listeners", new Object[] { hashCode(), "***", "***", propertyChangeSupport.getPropertyChangeListeners().length });
    }
    String oldData = this.adminPin;
    
    this.adminPin = adminPin;
    firePropertyChange("adminPin",oldData,  adminPin);
    
  }
  private String adminPuk;
  
  public String getAdminPuk() {
     
    if(isDisposed()) { 
       log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return adminPuk;
  }
  
  public void setAdminPuk(final String adminPuk) {
    
    checkDisposed();
    if (log.isDebugEnabled() && this.adminPuk != adminPuk) {
       // the values are secrets and are masked in the log
       log.debug("firePropertyChange(\"adminPuk\", {}, {}, {} ) to {} listeners", new Object[] { hashCode(), "***", "***", propertyChangeSupport.getPropertyChangeListeners().length });
    }
    String oldData = this.adminPuk;
    
    this.adminPuk = adminPuk;
    firePropertyChange("adminPuk",oldData,  adminPuk);
    
  }
  private String timePin;
  
  public String getTimePin() {
     
    if(isDisposed()) { 
       log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return timePin;
  }
  
  public void setTimePin(final String timePin) {
    
    checkDisposed();
    if (log.isDebugEnabled() && this.timePin != timePin) {
       // the values are secrets and are masked in the log
       log.debug("firePropertyChange(\"timePin\", {}, {}, {} ) to {} listeners", new Object[] { hashCode(), "***", "***", propertyChangeSupport.getPropertyChangeListeners().length });
    }
    String oldData = this.timePin;
    
    this.timePin = timePin;
    firePropertyChange("timePin",oldData,  timePin);
    
  }
  private String timePuk;
  
  public String getTimePuk() {
     
    if(isDisposed()) { 
       log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return timePuk;
  }
  
  public void setTimePuk(final String timePuk) {
    
    checkDisposed();
    if (log.isDebugEnabled() && this.timePuk != timePuk) {
       // the values are secrets and are masked in the log
       log.debug("firePropertyChange(\"timePuk\", {}, {}, {} ) to {} listeners", new Object[] { hashCode(), "***", "***", propertyChangeSupport.getPropertyChangeListeners().length });
    }
    String oldData = this.timePuk;
    
    this.timePuk = timePuk;
    firePropertyChange("timePuk",oldData,  timePuk);
    
  }
  private String webserviceHost;
  
  public String getWebserviceHost() {
     
    if(isDisposed()) { 
       log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return webserviceHost;
  }
  
  public void setWebserviceHost(final String webserviceHost) {
    
    checkDisposed();
    if (log.isDebugEnabled() && this.webserviceHost != webserviceHost) {
       log.debug("firePropertyChange(\"webserviceHost\", {}, {}, {} ) to {} listeners", new Object[] { hashCode(), this.webserviceHost, webserviceHost, propertyChangeSupport.getPropertyChangeListeners().length });
    }
    String oldData = this.webserviceHost;
    
    this.webserviceHost = webserviceHost;
    firePropertyChange("webserviceHost",oldData,  webserviceHost);
    
  }
  /**
   * Primitive port field, 0 until set; no range check is made on the values written to it.
   */
  private int webservicePort;
  
  public int getWebservicePort() {
     
    if(isDisposed()) { 
       log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return webservicePort;
  }
  
  public void setWebservicePort(final int webservicePort) {
    
    checkDisposed();
    if (log.isDebugEnabled() && this.webservicePort != webservicePort) {
       log.debug("firePropertyChange(\"webservicePort\", {}, {}, {} ) to {} listeners", new Object[] { hashCode(), this.webservicePort, webservicePort, propertyChangeSupport.getPropertyChangeListeners().length });
    }
    Integer oldData = this.webservicePort;
    
    this.webservicePort = webservicePort;
    firePropertyChange("webservicePort",oldData,  webservicePort);
    
  }
  
  /**
   * Many-to-one reference, null until it is set or lazily resolved by the getter below.
   */
  @DomainReference
  @FilterDepth(depth=0)
  private SecurityDeviceInternalsDto sdInternals;
  
  /**
   * True once the reference has been resolved or explicitly set, even if the result was null,
   * which stops the getter from resolving again.
   */
  @Hidden
  private boolean $$sdInternalsResolved;
  
  public SecurityDeviceInternalsDto getSdInternals() {
    
    checkDisposed(); 
    // Resolution is tried only when the reference was never resolved and is still null, a detached
    // entity exists and the mapping context is not mapping toward the entity. Example: a new DTO
    // with no detached entity returns null and leaves the flag false, so a later call can still
    // resolve.
    if (!$$sdInternalsResolved && sdInternals == null) {
      if (!$$sdInternalsResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
        // The flag is set before resolving so that a null result, or a call that comes back into
        // this getter, does not start another lookup.
        $$sdInternalsResolved = true;
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), SecurityDeviceInternalsDto.class, "sdInternals");
        sdInternals = (SecurityDeviceInternalsDto)resolver.resolve();
        return sdInternals;
      }
    }
    return sdInternals;
  }
  
  public void setSdInternals(final SecurityDeviceInternalsDto sdInternals) {
    
    checkDisposed();
    
    // Marking the reference as resolved means an explicitly set null is kept and not replaced
    // later by a lazy lookup.
    $$sdInternalsResolved = true;
    
    if (log.isDebugEnabled() && this.sdInternals != sdInternals) {
       log.debug("firePropertyChange(\"sdInternals\", {}, {}, {} ) to {} listeners", new Object[] { hashCode(), this.sdInternals, sdInternals, propertyChangeSupport.getPropertyChangeListeners().length });
    }
    SecurityDeviceInternalsDto oldData = this.sdInternals;
    
    this.sdInternals = sdInternals;
    firePropertyChange("sdInternals",oldData,  sdInternals);
    
  }
  
  /**
   * Lets callers check whether calling getSdInternals could still trigger a lazy resolution.
   */
  public boolean is$$sdInternalsResolved() {
    return $$sdInternalsResolved;
  }

  
	/**
	 * Unlike the other getters, this one neither checks nor logs the disposed state.
	 */
	public TSEType getTseType() {
		return tseType;
	}

	/**
	 * Rejects writes after disposal and fires a change event, but writes no debug log.
	 */
	public void setTseType(TSEType tseType) {
		checkDisposed();
		TSEType oldTseType = this.tseType;
		this.tseType = tseType;
		firePropertyChange("tseType", oldTseType, tseType);
	}

	public byte[] getStatusInformation() {
		return statusInformation;
	}

	/**
	 * The caller's array is kept as is, and the event's old value is the previously stored array.
	 */
	public void setStatusInformation(byte[] statusInformation) {
		checkDisposed();
		byte[] oldStatusInformation = this.statusInformation;
		this.statusInformation = statusInformation;
		firePropertyChange("statusInformation", oldStatusInformation, statusInformation);
	}

  /**
   * Passes every received change event on to the superclass handler.
   */
  public void propertyChange(final PropertyChangeEvent event) {
    
     Object object = event.getSource();
    super.propertyChange(event);
  }
}
