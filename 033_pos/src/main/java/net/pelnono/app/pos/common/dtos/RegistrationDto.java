/*
 * Holds one registration record as a bean: a location, an ip, a wsHost and wsPort pair, and three
 * image strings that carry the same Blob property. Each setter first rejects a disposed object,
 * then keeps the old value, stores the new one and fires a property change through the inherited
 * support. Getters never throw; after dispose they log at debug level and still return the last
 * stored value. The constructor must run installLazyCollections after the base constructor, and
 * this class adds no collections of its own.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Filter;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
/**
 * The Class RegistrationDto. 
 * 
 */
public class RegistrationDto extends BaseUUIDDto  implements IDto, Serializable, PropertyChangeListener {

	/**
	 * One logger is shared by every instance and is used only at debug level.
	 */
	private static Logger log = LoggerFactory.getLogger(RegistrationDto.class);

	@Filter
	private String location;

	@Filter
	private String ip;

	private String wsHost;

	private int wsPort;

/**
 * The three image fields carry the identical Blob property and are held as plain Strings.
 */
@Properties (
		properties = {@Property(key = "Blob", value = "2")}
	)
	private String companylogo;

@Properties (
		properties = {@Property(key = "Blob", value = "2")}
	)
	private String welcomeImage;

@Properties (
		properties = {@Property(key = "Blob", value = "2")}
	)
	private String pelnonoImage;
    
	public RegistrationDto() {
		super();
		// Runs after the base constructor so that any collections it installs can rely on state
		// the base has already set up.
		installLazyCollections();
	}

	protected void installLazyCollections() {
		// Adds nothing to the base setup because this DTO has no reference lists.
		super.installLazyCollections();

	}



	/**
	 * Only the setters call this guard, so a write after dispose fails with a RuntimeException
	 * whose message includes this object's toString.
	 */
	private void checkDisposed(){
		if(isDisposed()){
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	public void dispose() {

		// The early return makes dispose idempotent, so the base dispose runs at most once per
		// object.
		if(isDisposed()){
			return;
		}
		super.dispose();
	}
		
	@SuppressWarnings("all")
	public String getLocation() {
		// Reads stay allowed after dispose; the debug line is the only sign that a disposed object
		// was read.
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return location;
	}
	public void setLocation(java.lang.String location) {
		checkDisposed();
		// The old value is captured before assignment so that the event can carry both values.
		String oldValue = this.location; 
		// The debug line is skipped when old and new are the same reference, but the event below
		// is fired in either case.
		if(log.isDebugEnabled() && oldValue != location)
			log.debug("firePropertyChange(\"location\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, location, propertyChangeSupport.getPropertyChangeListeners().length );
		this.location = location;
		// The event fires after the field is assigned, so a listener that reads the getter sees
		// the new value.
		firePropertyChange("location", oldValue, location);
	} 
 	
	@SuppressWarnings("all")
	public String getIp() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return ip;
	}
	public void setIp(java.lang.String ip) {
		checkDisposed();
		String oldValue = this.ip; 
		if(log.isDebugEnabled() && oldValue != ip)
			log.debug("firePropertyChange(\"ip\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, ip, propertyChangeSupport.getPropertyChangeListeners().length );
		this.ip = ip;
		firePropertyChange("ip", oldValue, ip);
	} 
 	
	@SuppressWarnings("all")
	public String getWsHost() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return wsHost;
	}
	public void setWsHost(java.lang.String wsHost) {
		checkDisposed();
		String oldValue = this.wsHost; 
		if(log.isDebugEnabled() && oldValue != wsHost)
			log.debug("firePropertyChange(\"wsHost\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, wsHost, propertyChangeSupport.getPropertyChangeListeners().length );
		this.wsHost = wsHost;
		firePropertyChange("wsHost", oldValue, wsHost);
	} 
 	
	@SuppressWarnings("all")
	public int getWsPort() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return wsPort;
	}
	public void setWsPort(int wsPort) {
		checkDisposed();
		// The old int is boxed, and the comparison below unboxes it again, so the ports are
		// compared by value: changing 8080 to 8080 logs nothing.
		Integer oldValue = this.wsPort; 
		if(log.isDebugEnabled() && oldValue != wsPort)
			log.debug("firePropertyChange(\"wsPort\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, wsPort, propertyChangeSupport.getPropertyChangeListeners().length );
		this.wsPort = wsPort;
		firePropertyChange("wsPort", oldValue, wsPort);
	} 
 	
	@SuppressWarnings("all")
	public String getCompanylogo() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return companylogo;
	}
	public void setCompanylogo(java.lang.String companylogo) {
		checkDisposed();
		String oldValue = this.companylogo; 
		if(log.isDebugEnabled() && oldValue != companylogo)
			log.debug("firePropertyChange(\"companylogo\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, companylogo, propertyChangeSupport.getPropertyChangeListeners().length );
		this.companylogo = companylogo;
		firePropertyChange("companylogo", oldValue, companylogo);
	} 
 	
	@SuppressWarnings("all")
	public String getWelcomeImage() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return welcomeImage;
	}
	public void setWelcomeImage(java.lang.String welcomeImage) {
		checkDisposed();
		String oldValue = this.welcomeImage; 
		if(log.isDebugEnabled() && oldValue != welcomeImage)
			log.debug("firePropertyChange(\"welcomeImage\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, welcomeImage, propertyChangeSupport.getPropertyChangeListeners().length );
		this.welcomeImage = welcomeImage;
		firePropertyChange("welcomeImage", oldValue, welcomeImage);
	} 
 	
	@SuppressWarnings("all")
	public String getPelnonoImage() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return pelnonoImage;
	}
	public void setPelnonoImage(java.lang.String pelnonoImage) {
		checkDisposed();
		String oldValue = this.pelnonoImage; 
		if(log.isDebugEnabled() && oldValue != pelnonoImage)
			log.debug("firePropertyChange(\"pelnonoImage\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, pelnonoImage, propertyChangeSupport.getPropertyChangeListeners().length );
		this.pelnonoImage = pelnonoImage;
		firePropertyChange("pelnonoImage", oldValue, pelnonoImage);
	} 
 	

    
	@Override
	public void propertyChange(PropertyChangeEvent event){
		Object source = event.getSource();
		super.propertyChange(event);
	}

	
	
	
}
