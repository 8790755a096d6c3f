/*
 * Bean of named settings that include a host, a port, a username and a password. Every setter
 * calls checkDisposed first, so a disposed object throws a RuntimeException; the setter then swaps
 * the field and fires a property-change event with the old and new values. The first seven getters
 * log at debug level when read after disposal, and the first seven setters also log before firing;
 * the remaining four accessors do neither.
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

@IsDto


public class WebServiceDto extends  BaseUUIDDto
	implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(WebServiceDto.class);

// -------- members --------
	

	@DomainKey(rank = 0)
	private String name;

	private String host;

	private int port;

	private String service;

	/**
	 * A char and a String separator are separate properties; setting one never changes the other.
	 */
	private char separater;

	private String seprater;

	/**
	 * Plain int; the setter has no range check, so any value, negatives included, is stored.
	 */
	private int accesible;

	/**
	 * Accessed through getChar_set and setChar_set, and named char_set in change events.
	 */
	private String char_set;

	private String method;

	/**
	 * Held as a plain String and passed as the old and new value of the change event, so listeners
	 * receive it in the event.
	 */
	private String password;

	private String username;


	// -------- constructors --------
	@SuppressWarnings("unchecked")
	public WebServiceDto() {
		// Runs the base set-up of lazy collections; this class adds none of its own.
		installLazyCollections();
		

	}

	protected void installLazyCollections() {
		super.installLazyCollections();
		
	}

	/**
	 * Throws a RuntimeException naming this object once disposed; every setter calls it first.
	 */
	private void checkDisposed() {
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	@Dispose
	public void dispose() {
		// A repeated call returns here instead of disposing the base again.
		if(this.isDisposed()) {
			return;
		}

		super.dispose();
	}

// -------- getter/setter --------
	public String getName() {
		if(this.isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
		return name;
	}


	public void setName(String name) {
		checkDisposed();
		// The debug line is written only when the new string is a different object from the
		// current one.
		if (log.isDebugEnabled() && this.name != name) {
			log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners",
					this.hashCode(), 
					this.name, name, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldname = this.name;
		this.name = name;
		firePropertyChange("name", oldname, name);
	}

	
	public String getHost() {
		if(this.isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
		return host;
	}


	public void setHost(String host) {
		checkDisposed();
		if (log.isDebugEnabled() && this.host != host) {
			log.debug("firePropertyChange(\"host\", {}, {}, {} ) to {} listeners",
					this.hashCode(), 
					this.host, host, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldhost = this.host;
		this.host = host;
		firePropertyChange("host", oldhost, host);
	}

	
	public int getPort() {
		if(this.isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
		return port;
	}


	public void setPort(int port) {
		checkDisposed();
		if (log.isDebugEnabled() && this.port != port) {
			log.debug("firePropertyChange(\"port\", {}, {}, {} ) to {} listeners",
					this.hashCode(), 
					this.port, port, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Boxed before assignment so the event carries objects, e.g. changing 80 to 8080 fires
		// with Integer 80 and Integer 8080.
		Integer oldport = this.port;
		this.port = port;
		firePropertyChange("port", oldport, port);
	}

	
	public String getService() {
		if(this.isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
		return service;
	}


	public void setService(String service) {
		checkDisposed();
		if (log.isDebugEnabled() && this.service != service) {
			log.debug("firePropertyChange(\"service\", {}, {}, {} ) to {} listeners",
					this.hashCode(), 
					this.service, service, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldservice = this.service;
		this.service = service;
		firePropertyChange("service", oldservice, service);
	}

	
	public char getSeparater() {
		if(this.isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
		return separater;
	}


	public void setSeparater(char separater) {
		checkDisposed();
		// A char compares by value, so this logs only on an actual change.
		if (log.isDebugEnabled() && this.separater != separater) {
			log.debug("firePropertyChange(\"separater\", {}, {}, {} ) to {} listeners",
					this.hashCode(), 
					this.separater, separater, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Character oldseparater = this.separater;
		this.separater = separater;
		firePropertyChange("separater", oldseparater, separater);
	}

	
	public String getSeprater() {
		if(this.isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
		return seprater;
	}


	public void setSeprater(String seprater) {
		checkDisposed();
		if (log.isDebugEnabled() && this.seprater != seprater) {
			log.debug("firePropertyChange(\"seprater\", {}, {}, {} ) to {} listeners",
					this.hashCode(), 
					this.seprater, seprater, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldseprater = this.seprater;
		this.seprater = seprater;
		firePropertyChange("seprater", oldseprater, seprater);
	}

	
	public int getAccesible() {
		if(this.isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
		return accesible;
	}


	public void setAccesible(int accesible) {
		checkDisposed();
		if (log.isDebugEnabled() && this.accesible != accesible) {
			log.debug("firePropertyChange(\"accesible\", {}, {}, {} ) to {} listeners",
					this.hashCode(), 
					this.accesible, accesible, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldaccesible = this.accesible;
		this.accesible = accesible;
		firePropertyChange("accesible", oldaccesible, accesible);
	}

	
		
	
	/**
	 * Returns the field with no disposal check or debug line, even after dispose.
	 */
	public String getChar_set() {
		return char_set;
	}

	/**
	 * Checks disposal and fires the event but writes no debug line, like the method, password and
	 * username setters.
	 */
	public void setChar_set(String char_set) {
		checkDisposed();
		String oldChar_set = this.char_set;
		this.char_set = char_set;
		firePropertyChange("char_set", oldChar_set, char_set);
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		checkDisposed();
		String oldMethod = this.method;
		this.method = method;
		firePropertyChange("method", oldMethod, method);
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		checkDisposed();
		String oldPassword = this.password;
		this.password = password;
		firePropertyChange("password", oldPassword, password);
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		checkDisposed();
		String oldUsername = this.username;
		this.username = username;
		firePropertyChange("username", oldUsername, username);
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		Object _source = event.getSource();
	super.propertyChange(event);
	}

}
