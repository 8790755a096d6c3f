/*
 * Holds one partner's connection settings as bound bean properties: a partner flag and name,
 * identification data, pull and push webservice access, and FTP access with several FTP path
 * values. Each setter goes through checkDisposed and then firePropertyChange, which forwards to
 * the shared propertyChangeSupport, so every registered listener hears each write. Getters never
 * throw, even after dispose, and only log at debug level. The constructor captures a
 * MappingContext; initialize later records the entity this object was built from, and isPersisted
 * reads that state. equalVersions compares only id and version, never the settings.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.UUID;

import net.pelnono.app.bdi.ex.model.entities.BID_Config_Garmebex;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Id;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Dto for BID_Config_Garmebex. Every setter checks disposal and then publishes the change through
 * PropertyChangeSupport, so bound UIs see each write. The UIGroup names group the settings into
 * common, identification, pull, push and FTP sections.
 */
@IsDto
public class BID_Config_GarmebexDto implements IDto, Serializable, PropertyChangeListener {
	/**
	 * One static logger serves all instances. The getters use it at debug level after dispose, and
	 * the setters use it at trace level before firing.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_Config_GarmebexDto.class);
	
	
	/**
	 * Created with this object as the event source, so listeners see this DTO from
	 * PropertyChangeEvent.getSource().
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	
	/**
	 * Starts false and is set only by dispose, which never clears it. Once it is true, every
	 * setter and setDirty throws.
	 */
	@Dispose
	private boolean disposed;
	
	/**
	 * Transient, so a deserialized copy starts with dirty false, whatever the state of the
	 * original.
	 */
	@Dirty
	private transient boolean dirty;
	
	/**
	 * Filled by installLazyCollections during construction and read first by getMappingContext.
	 */
	@Hidden
	protected MappingContext $$mappingContext;
	
	/**
	 * Only initialize assigns this field, so isPersisted reflects the last value passed there.
	 */
	@Hidden
	protected Object entityDetached; // marker if this dto detaches a entity. if non null, then this object is persistent

	
	/**
	 * Nothing else in this class clears entityDetached. After initialize(entity) with a non-null
	 * entity, this keeps returning true until initialize(null) is called.
	 */
	public boolean isPersisted() {
		if(entityDetached != null)
		return true;
		return false;
	}
	
	
	/**
	 * Builds a new list on each call, holding only this class's fully qualified name, so callers
	 * may change the list without affecting later calls.
	 */
	public ArrayList<String> getSubtypes(){
		ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_Config_GarmebexDto");
		return result;	
	}

	/**
	 * Defaults to a fresh random UUID string, so a new DTO has a distinct id before it is ever
	 * persisted. setId may replace it, even with null.
	 */
	@Id
	private String id = UUID.randomUUID().toString();
	/**
	 * Starts at 0. Only setVersion changes it, and setVersion fires an event only when the value
	 * really differs.
	 */
	@Version
	private int version;
	@UIGroup(name="CommonSettings")
	private boolean active;
	@UIGroup(name="CommonSettings")
	private String partner;
	@UIGroup(name="GarmebexIdentificationSettings")
	private String garmebexTenantID;
	@UIGroup(name="GarmebexIdentificationSettings")
	private String garmebexClientID;
	@UIGroup(name="GarmebexIdentificationSettings")
	private String garmebexCustomerGLN;
	/**
	 * The password property is metadata on the field for consumers that read these annotations.
	 * The value itself is held and returned as an ordinary String.
	 */
	@Properties(
		properties= {
			@Property(key="type", value="password")
		}
	)
	@UIGroup(name="GarmebexIdentificationSettings")
	private String garmebexPassword;
	@UIGroup(name="GarmebexPullConnectionSettings")
	private String garmebexUsedResource;
	@UIGroup(name="GarmebexPullConnectionSettings")
	private String garmebexWebserviceURL;
	@UIGroup(name="GarmebexPullConnectionSettings")
	private String garmebexUsername;
	@UIGroup(name="GarmebexPushConnectionSettings")
	private String garmebexPushWebserviceURL;
	@UIGroup(name="GarmebexPushConnectionSettings")
	private String garmebexPushUsername;
	@UIGroup(name="GarmebexFtpConnectionSettings")
	private String garmebexFtpURL;
	@UIGroup(name="GarmebexFtpConnectionSettings")
	private String garmebexFtpUsername;
	@Properties(
		properties= {
			@Property(key="type", value="password")
		}
	)
	@UIGroup(name="GarmebexFtpConnectionSettings")
	private String garmebexFtpPassword;
	@UIGroup(name="GarmebexFtpConnectionSettings")
	private String garmebexFtpV2Down;
	@UIGroup(name="GarmebexFtpConnectionSettings")
	private String garmebexFtpV2Up;
	@UIGroup(name="GarmebexFtpConnectionSettings")
	private String garmebexFtpV2ErrorFb;
	@UIGroup(name="GarmebexFtpConnectionSettings")
	private String garmebexFtpV3Down;

   	/**
   	 * The empty constructor.
   	 */
	public BID_Config_GarmebexDto() {
		// Context capture runs on the constructing thread, so it sees whatever MappingContext is
		// current there at construction time.
		super();
		installLazyCollections();
	}
	
	
	/**
	 * Takes over the current MappingContext; if the current one is used for
	 * toEntity mapping, it is replaced by a new one made current.
   	 */
	protected void installLazyCollections(){
		// If no context is current, the field stays null and getMappingContext resolves one later.
		$$mappingContext = MappingContext.getCurrent();
		// A context used for to-entity mapping is not kept. Only a null or non-to-entity context
		// is stored as it is.
		if($$mappingContext != null && $$mappingContext.isToEntityMapping()){
			// Unmaking the old context and making the new one current changes the thread's current
			// context for all code that runs afterwards, not just for this DTO. A warning is
			// logged each time this happens.
			MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext = new MappingContext();
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");
		}
	}
	
	/**
	* {@inheritDoc}
	*/
	public boolean isDisposed(){
		return disposed;
	}
	
	
   	/**
   	 * Attaches a change listener for all properties.
   	 * @param listener the listener
   	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		// PropertyChangeSupport keeps duplicates, so adding the same listener twice means it is
		// notified twice per change.
		log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		this.propertyChangeSupport.addPropertyChangeListener(listener);
	}
	
	/**
   	 * Attaches a change listener for a single property.
   	 * @param propertyName the property to listen on
   	 * @param listener the listener
   	 */
	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})",  propertyName, listener );
		// A listener added for one property name hears only events fired with that exact name,
		// such as "partner" or "dirty".
		this.propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}
   	
    /**
   	 * Remove this property change listener as {@link PropertyChangeListener}.
   	 * @param listener the listener
   	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		// Removes one registration of the listener. A listener added twice needs two removals.
		this.propertyChangeSupport.removePropertyChangeListener(listener);
	}
 
   	
   	/**
   	 * Remove this property change listener for a property as {@link PropertyChangeListener}.
   	 * @param propertyName the property to listen on
   	 * @param listener the callback
   	 */
	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})",  propertyName, listener );
		// Must name the same property used when adding. Removing under another name leaves the
		// registration in place.
		this.propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	
	/**
	 * Fires an property change to any connected listener, for example the UI.
	 *
	 * @param propertyName the property name
	 * @param oldValue the old value
	 * @param newValue the new value
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		// The field is protected and non-final, so it is checked here. PropertyChangeSupport
		// itself fires nothing when old and new values are equal and non-null. Example: changing
		// partner from "A" to an equal "A" sends no event, but changing null to null does send
		// one.
		if(this.propertyChangeSupport != null) {
			this.propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}
	
	/**
	* {@inheritDoc}
	*/
	public boolean isDirty() {
		return this.dirty;
	}
	
	/**
	* {@inheritDoc}
	*/
	public void setDirty(boolean dirty) {
		// Marking a disposed object dirty or clean throws rather than being ignored.
		this.checkDisposed();
		
		// An unchanged flag returns before logging or firing, so listeners only see real
		// transitions.
		if(this.dirty == dirty) return;
		
		if(log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "dirty", this.hashCode(), this.dirty, dirty, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		// Boxed into a Boolean so it can be passed as the event's old value.
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		
		this.firePropertyChange("dirty", oldDirty, dirty);
	}
	
	
	/**
	 * Initializes the dto coming from entity.
	 */
	public void initialize(Object entity){
		
		// Stores only the reference; no field values are copied from the entity. Passing null
		// makes isPersisted return false again.
		this.entityDetached = entity;
			
	}
	

	
   	/**
   	 * returns the MappingContext to support lazy collections.
   	 */
   	public MappingContext getMappingContext() {
   		// Precedence is the context captured at construction, then the thread's current context,
   		// then a newly created one.
   		MappingContext temp = null;
   		if ($$mappingContext != null) {
   			 temp = $$mappingContext;
   		} else if (MappingContext.getCurrent() != null) {
   			// The current context is returned but not cached, so a later call may return a
   			// different context if the current one changes.
   			temp = MappingContext.getCurrent(); 
   		} else {
   			// Created only when neither the field nor a current context exists, and cached so
   			// later calls return the same instance.
   			$$mappingContext = new MappingContext();
   			temp = $$mappingContext;	
   		}
   		return temp;
   	}

 
    
	/**
	 * Shared guard for every setter and setDirty. It throws an unchecked RuntimeException, so
	 * callers are not forced to handle it.
	 */
	private void checkDisposed(){
		if(this.isDisposed())
			throw new RuntimeException("Object already disposed: "+this);
	}
	
    
	/**
	 * {@inheritDoc}
	 */
	@Dispose
	public void dispose(){
		// Repeat calls return here, so the "disposed" event fires only once, from false to true.
		// Registered listeners are not removed.
		if(isDisposed()) return;
		Boolean oldDisposed = this.disposed;
		this.disposed = true;
		this.firePropertyChange("disposed", oldDisposed, true);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Class<?> getEntityClass() {
		// Tells mapping code which entity type this DTO corresponds to.
		return BID_Config_Garmebex.class;
	}
	
	public String getId() {
		// A read after dispose is allowed and returns the last stored value; it is only logged at
		// debug level.
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
		return this.id;
	}
	
	public void setId(String id) {
		this.checkDisposed();
		
		// The inequality test here compares String references and only controls the trace message.
		// The assignment and firePropertyChange below run in every case.
		if(log.isTraceEnabled() && this.id != id) {
			log.trace("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "id", this.hashCode(), this.id, id, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String oldId = this.id;
		this.id = id;
		// Unlike setVersion, there is no early return. An equal id is still assigned, and
		// PropertyChangeSupport decides whether an event goes out.
		this.firePropertyChange("id", oldId, id);
	}
	
	public int getVersion() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
		return this.version;
	}
	
	public void setVersion(int version) {
		this.checkDisposed();
		
		// An equal int returns before logging and firing. Example: setVersion(0) on a new DTO does
		// nothing.
		if(this.version == version) return;
		
		if(log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "version", this.hashCode(), this.version, version, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		// Boxing lets the primitive version travel as an Object in the event.
		Integer oldVersion = this.version;
		this.version = version;
		this.firePropertyChange("version", oldVersion, version);
	}
	
	public boolean getActive() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
		return this.active;
	}
	
	public void setActive(boolean active) {
		this.checkDisposed();
		
		// For a boolean, != is a value comparison, so the trace message appears only on a real
		// change.
		if(log.isTraceEnabled() && this.active != active) {
			log.trace("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "active", this.hashCode(), this.active, active, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		// Boxed old and new Booleans that are equal suppress the event inside
		// PropertyChangeSupport, even though the assignment still runs.
		Boolean oldActive = this.active;
		this.active = active;
		this.firePropertyChange("active", oldActive, active);
	}
	
	public String getPartner() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
		return this.partner;
	}
	
	public void setPartner(String partner) {
		this.checkDisposed();
		
		if(log.isTraceEnabled() && this.partner != partner) {
			log.trace("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "partner", this.hashCode(), this.partner, partner, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String oldPartner = this.partner;
		this.partner = partner;
		// Like the other String setters, this fires on every call. Listeners get an event unless
		// the old and new values are equal and non-null.
		this.firePropertyChange("partner", oldPartner, partner);
	}
	
	public String getGarmebexTenantID() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
		return this.garmebexTenantID;
	}
	
	public void setGarmebexTenantID(String garmebexTenantID) {
		this.checkDisposed();
		
		if(log.isTraceEnabled() && this.garmebexTenantID != garmebexTenantID) {
			log.trace("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "garmebexTenantID", this.hashCode(), this.garmebexTenantID, garmebexTenantID, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String oldGarmebexTenantID = this.garmebexTenantID;
		this.garmebexTenantID = garmebexTenantID;
		this.firePropertyChange("garmebexTenantID", oldGarmebexTenantID, garmebexTenantID);
	}
	
	public String getGarmebexClientID() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
		return this.garmebexClientID;
	}
	
	public void setGarmebexClientID(String garmebexClientID) {
		this.checkDisposed();
		
		if(log.isTraceEnabled() && this.garmebexClientID != garmebexClientID) {
			log.trace("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "garmebexClientID", this.hashCode(), this.garmebexClientID, garmebexClientID, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String oldGarmebexClientID = this.garmebexClientID;
		this.garmebexClientID = garmebexClientID;
		this.firePropertyChange("garmebexClientID", oldGarmebexClientID, garmebexClientID);
	}
	
	public String getGarmebexCustomerGLN() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
		return this.garmebexCustomerGLN;
	}
	
	public void setGarmebexCustomerGLN(String garmebexCustomerGLN) {
		this.checkDisposed();
		
		if(log.isTraceEnabled() && this.garmebexCustomerGLN != garmebexCustomerGLN) {
			log.trace("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "garmebexCustomerGLN", this.hashCode(), this.garmebexCustomerGLN, garmebexCustomerGLN, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String oldGarmebexCustomerGLN = this.garmebexCustomerGLN;
		this.garmebexCustomerGLN = garmebexCustomerGLN;
		this.firePropertyChange("garmebexCustomerGLN", oldGarmebexCustomerGLN, garmebexCustomerGLN);
	}
	
	public String getGarmebexPassword() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
		return this.garmebexPassword;
	}
	
	public void setGarmebexPassword(String garmebexPassword) {
		this.checkDisposed();
		
		if(log.isTraceEnabled() && this.garmebexPassword != garmebexPassword) {
			log.trace("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "garmebexPassword", this.hashCode(), this.garmebexPassword, garmebexPassword, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String oldGarmebexPassword = this.garmebexPassword;
		this.garmebexPassword = garmebexPassword;
		// Listeners receive the plain old and new values in the event, like any other property.
		this.firePropertyChange("garmebexPassword", oldGarmebexPassword, garmebexPassword);
	}
	
	public String getGarmebexUsedResource() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
		return this.garmebexUsedResource;
	}
	
	public void setGarmebexUsedResource(String garmebexUsedResource) {
		this.checkDisposed();
		
		if(log.isTraceEnabled() && this.garmebexUsedResource != garmebexUsedResource) {
			log.trace("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "garmebexUsedResource", this.hashCode(), this.garmebexUsedResource, garmebexUsedResource, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String oldGarmebexUsedResource = this.garmebexUsedResource;
		this.garmebexUsedResource = garmebexUsedResource;
		// Fires under the name "garmebexUsedResource", which must match the name used by
		// property-specific listeners.
		this.firePropertyChange("garmebexUsedResource", oldGarmebexUsedResource, garmebexUsedResource);
	}
	
	public String getGarmebexWebserviceURL() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
		return this.garmebexWebserviceURL;
	}
	
	public void setGarmebexWebserviceURL(String garmebexWebserviceURL) {
		this.checkDisposed();
		
		if(log.isTraceEnabled() && this.garmebexWebserviceURL != garmebexWebserviceURL) {
			log.trace("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "garmebexWebserviceURL", this.hashCode(), this.garmebexWebserviceURL, garmebexWebserviceURL, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String oldGarmebexWebserviceURL = this.garmebexWebserviceURL;
		this.garmebexWebserviceURL = garmebexWebserviceURL;
		this.firePropertyChange("garmebexWebserviceURL", oldGarmebexWebserviceURL, garmebexWebserviceURL);
	}
	
	public String getGarmebexUsername() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
		return this.garmebexUsername;
	}
	
	public void setGarmebexUsername(String garmebexUsername) {
		this.checkDisposed();
		
		if(log.isTraceEnabled() && this.garmebexUsername != garmebexUsername) {
			log.trace("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "garmebexUsername", this.hashCode(), this.garmebexUsername, garmebexUsername, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String oldGarmebexUsername = this.garmebexUsername;
		this.garmebexUsername = garmebexUsername;
		// Pull username and the push and FTP usernames are separate fields with separate event
		// names, so a listener on one does not hear the others.
		this.firePropertyChange("garmebexUsername", oldGarmebexUsername, garmebexUsername);
	}
	
	public String getGarmebexPushWebserviceURL() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
		return this.garmebexPushWebserviceURL;
	}
	
	public void setGarmebexPushWebserviceURL(String garmebexPushWebserviceURL) {
		this.checkDisposed();
		
		if(log.isTraceEnabled() && this.garmebexPushWebserviceURL != garmebexPushWebserviceURL) {
			log.trace("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "garmebexPushWebserviceURL", this.hashCode(), this.garmebexPushWebserviceURL, garmebexPushWebserviceURL, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String oldGarmebexPushWebserviceURL = this.garmebexPushWebserviceURL;
		this.garmebexPushWebserviceURL = garmebexPushWebserviceURL;
		this.firePropertyChange("garmebexPushWebserviceURL", oldGarmebexPushWebserviceURL, garmebexPushWebserviceURL);
	}
	
	public String getGarmebexPushUsername() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
		return this.garmebexPushUsername;
	}
	
	public void setGarmebexPushUsername(String garmebexPushUsername) {
		this.checkDisposed();
		
		if(log.isTraceEnabled() && this.garmebexPushUsername != garmebexPushUsername) {
			log.trace("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "garmebexPushUsername", this.hashCode(), this.garmebexPushUsername, garmebexPushUsername, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String oldGarmebexPushUsername = this.garmebexPushUsername;
		this.garmebexPushUsername = garmebexPushUsername;
		// Sets only the push username; the pull username in garmebexUsername is left unchanged.
		this.firePropertyChange("garmebexPushUsername", oldGarmebexPushUsername, garmebexPushUsername);
	}
	
	public String getGarmebexFtpURL() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
		return this.garmebexFtpURL;
	}
	
	public void setGarmebexFtpURL(String garmebexFtpURL) {
		this.checkDisposed();
		
		if(log.isTraceEnabled() && this.garmebexFtpURL != garmebexFtpURL) {
			log.trace("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "garmebexFtpURL", this.hashCode(), this.garmebexFtpURL, garmebexFtpURL, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String oldGarmebexFtpURL = this.garmebexFtpURL;
		this.garmebexFtpURL = garmebexFtpURL;
		// Sets the FTP address independently of the FTP credentials and path fields that follow.
		this.firePropertyChange("garmebexFtpURL", oldGarmebexFtpURL, garmebexFtpURL);
	}
	
	public String getGarmebexFtpUsername() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
		return this.garmebexFtpUsername;
	}
	
	public void setGarmebexFtpUsername(String garmebexFtpUsername) {
		this.checkDisposed();
		
		if(log.isTraceEnabled() && this.garmebexFtpUsername != garmebexFtpUsername) {
			log.trace("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "garmebexFtpUsername", this.hashCode(), this.garmebexFtpUsername, garmebexFtpUsername, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String oldGarmebexFtpUsername = this.garmebexFtpUsername;
		this.garmebexFtpUsername = garmebexFtpUsername;
		this.firePropertyChange("garmebexFtpUsername", oldGarmebexFtpUsername, garmebexFtpUsername);
	}
	
	public String getGarmebexFtpPassword() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
		return this.garmebexFtpPassword;
	}
	
	public void setGarmebexFtpPassword(String garmebexFtpPassword) {
		this.checkDisposed();
		
		if(log.isTraceEnabled() && this.garmebexFtpPassword != garmebexFtpPassword) {
			log.trace("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "garmebexFtpPassword", this.hashCode(), this.garmebexFtpPassword, garmebexFtpPassword, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String oldGarmebexFtpPassword = this.garmebexFtpPassword;
		this.garmebexFtpPassword = garmebexFtpPassword;
		// Fires under "garmebexFtpPassword", separate from the identification password's event
		// name.
		this.firePropertyChange("garmebexFtpPassword", oldGarmebexFtpPassword, garmebexFtpPassword);
	}
	
	public String getGarmebexFtpV2Down() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
		return this.garmebexFtpV2Down;
	}
	
	public void setGarmebexFtpV2Down(String garmebexFtpV2Down) {
		this.checkDisposed();
		
		if(log.isTraceEnabled() && this.garmebexFtpV2Down != garmebexFtpV2Down) {
			log.trace("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "garmebexFtpV2Down", this.hashCode(), this.garmebexFtpV2Down, garmebexFtpV2Down, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String oldGarmebexFtpV2Down = this.garmebexFtpV2Down;
		this.garmebexFtpV2Down = garmebexFtpV2Down;
		// Null, empty and duplicate values are accepted as they are; no setter in this class
		// validates content.
		this.firePropertyChange("garmebexFtpV2Down", oldGarmebexFtpV2Down, garmebexFtpV2Down);
	}
	
	public String getGarmebexFtpV2Up() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
		return this.garmebexFtpV2Up;
	}
	
	public void setGarmebexFtpV2Up(String garmebexFtpV2Up) {
		this.checkDisposed();
		
		if(log.isTraceEnabled() && this.garmebexFtpV2Up != garmebexFtpV2Up) {
			log.trace("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "garmebexFtpV2Up", this.hashCode(), this.garmebexFtpV2Up, garmebexFtpV2Up, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String oldGarmebexFtpV2Up = this.garmebexFtpV2Up;
		this.garmebexFtpV2Up = garmebexFtpV2Up;
		// Stores the value as given; nothing here checks it against the other FTP fields.
		this.firePropertyChange("garmebexFtpV2Up", oldGarmebexFtpV2Up, garmebexFtpV2Up);
	}
	
	public String getGarmebexFtpV2ErrorFb() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
		return this.garmebexFtpV2ErrorFb;
	}
	
	public void setGarmebexFtpV2ErrorFb(String garmebexFtpV2ErrorFb) {
		this.checkDisposed();
		
		if(log.isTraceEnabled() && this.garmebexFtpV2ErrorFb != garmebexFtpV2ErrorFb) {
			log.trace("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "garmebexFtpV2ErrorFb", this.hashCode(), this.garmebexFtpV2ErrorFb, garmebexFtpV2ErrorFb, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String oldGarmebexFtpV2ErrorFb = this.garmebexFtpV2ErrorFb;
		this.garmebexFtpV2ErrorFb = garmebexFtpV2ErrorFb;
		// Same guard, trace and fire sequence as every other String setter.
		this.firePropertyChange("garmebexFtpV2ErrorFb", oldGarmebexFtpV2ErrorFb, garmebexFtpV2ErrorFb);
	}
	
	public String getGarmebexFtpV3Down() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
		return this.garmebexFtpV3Down;
	}
	
	public void setGarmebexFtpV3Down(String garmebexFtpV3Down) {
		this.checkDisposed();
		
		if(log.isTraceEnabled() && this.garmebexFtpV3Down != garmebexFtpV3Down) {
			log.trace("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "garmebexFtpV3Down", this.hashCode(), this.garmebexFtpV3Down, garmebexFtpV3Down, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String oldGarmebexFtpV3Down = this.garmebexFtpV3Down;
		this.garmebexFtpV3Down = garmebexFtpV3Down;
		// This is the last bound property, and like all the others it plays no part in
		// equalVersions.
		this.firePropertyChange("garmebexFtpV3Down", oldGarmebexFtpV3Down, garmebexFtpV3Down);
	}
	

	/**
	 * equalVersions(). Two objects have equal versions if they are of the
	 * same class and have the same id and the same version.
	 *
	 * @param obj the object to which the version is compared with this
	 * @return true, if versions are the same without look at inherited classes
	 */
	public boolean equalVersions(final Object obj) {
		// The same reference is trivially equal, so no field checks are needed.
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// An exact class match is required, so an instance of a subclass never equals an instance
		// of this class here.
		if (getClass() != obj.getClass()) {
			return false;
		}
		BID_Config_GarmebexDto other = (BID_Config_GarmebexDto) obj;   
		// Two null ids count as equal. A null id against a non-null id does not.
		if (id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!id.equals(other.id)) {
			return false;
		}  
		// The settings fields are ignored. Example: two DTOs with id "a" and version 3 but
		// different passwords return true, while version 3 against version 4 returns false.
		if (other.version != this.version) {
			return false;
		}
		return true;
	}
	
	
	/**
	 * Reading the source changes no state, so registering this DTO as a listener on another bean
	 * has no effect on it.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// does nothing with the event
		Object source = event.getSource();
	}
	
	
	
}
