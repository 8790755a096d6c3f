/*
 * JPA entity holding one set of connection settings: identification credentials, pull and push
 * web-service endpoints, and FTP access with folder names. Public getters and setters first check
 * that the object is not disposed, then route through the _persistence_ accessors, which report
 * reads and changes to EclipseLink's fetch-group and change-tracking support. Lifecycle callbacks
 * wrap the superclass hooks. Before insert or update, both password fields are rewritten through
 * Jetty's Password encoder unless they already start with OBF:. After load, a missing push URL,
 * FTP folder names and FTP password get defaults, and after insert or update a background thread
 * runs the superindex update with a fresh entity manager. The static persistence service reference
 * is shared by all instances and fetched lazily by those threads.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.PostLoad;
import javax.persistence.PostPersist;
import javax.persistence.PostUpdate;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.core.api.persistence.PersistenceServiceBinder;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;
import org.eclipse.osbp.system.monitoring.api.IMonitoringService;
import org.eclipse.osbp.system.monitoring.api.MonitoringServiceBinder;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stored in table BID_CONFIG with discriminator BID_CONFIG inside the AccessData hierarchy;
 * implementing the EclipseLink weaving interfaces here makes the _persistence_ methods below the
 * paths the provider uses to read, write, copy and create instances.
 */
@Entity
@Table(name="BID_CONFIG")
@DiscriminatorValue(value="BID_CONFIG")
@SuppressWarnings("all")
public class BID_Config extends AccessData implements IEntity, PersistenceWeaved,PersistenceObject,PersistenceWeavedFetchGroups,PersistenceWeavedChangeTracking {
  
  /**
   * One logger shared by all instances, used only to report exceptions thrown inside the lifecycle
   * hooks.
   */
  private static Logger log = LoggerFactory.getLogger(BID_Config.class);

  /**
   * Static cache shared by every instance and every background hook thread; it stays null until a
   * post-persist or post-update thread gets it from PersistenceServiceBinder, and later threads
   * ask the binder again while it is still null.
   */
  private static IPersistenceService persistenceService;

  /**
   * The UIGroup names sort the fields into form sections: IdentificationSettings,
   * PullConnectionSettings, PushConnectionSettings and FtpConnectionSettings.
   */
  @Column(name="TENANTID")
  @UIGroup(name="IdentificationSettings")
  private String tenantID;

  @Column(name="CLIENTID")
  @UIGroup(name="IdentificationSettings")
  private String clientID;

  @Column(name="CUSTOMERGLN")
  @UIGroup(name="IdentificationSettings")
  private String customerGLN;

  /**
   * Marked with a password type property for the UI; after an insert or update through this entity
   * the stored value is the encoded form starting with OBF:, so reading it back does not return
   * the typed text.
   */
  @Column(name="PASSWORD")
  @UIGroup(name="IdentificationSettings")
  @Properties(properties = {@Property(key = "type", value = "password")})
  private String password;

  @Column(name="USED_RESOURCE")
  @UIGroup(name="PullConnectionSettings")
  private String usedResource;

  @Column(name="WEBSERVICEURL")
  @UIGroup(name="PullConnectionSettings")
  private String webserviceURL;

  @Column(name="USERNAME")
  @UIGroup(name="PullConnectionSettings")
  private String username;

  /**
   * Replaced by a fixed default push endpoint on load whenever the column is null.
   */
  @Column(name="PUSH_WEBSERVICEURL")
  @UIGroup(name="PushConnectionSettings")
  private String pushWebserviceURL;

  @Column(name="PUSH_USERNAME")
  @UIGroup(name="PushConnectionSettings")
  private String pushUsername;

  @Column(name="FTPURL")
  @UIGroup(name="FtpConnectionSettings")
  private String ftpURL;

  @Column(name="FTP_USERNAME")
  @UIGroup(name="FtpConnectionSettings")
  private String ftpUsername;

  /**
   * Encoded like password before insert and update; on load a null value is replaced by a copy of
   * password.
   */
  @Column(name="FTP_PASSWORD")
  @UIGroup(name="FtpConnectionSettings")
  @Properties(properties = {@Property(key = "type", value = "password")})
  private String ftpPassword;

  /**
   * This and the next three FTP folder fields get fixed default names on load when null, for
   * example V2_DOWN for this one.
   */
  @Column(name="FTP_V2_DOWN")
  @UIGroup(name="FtpConnectionSettings")
  private String ftpV2Down;

  @Column(name="FTP_V2_UP")
  @UIGroup(name="FtpConnectionSettings")
  private String ftpV2Up;

  @Column(name="FTP_V2_ERROR_FB")
  @UIGroup(name="FtpConnectionSettings")
  private String ftpV2ErrorFb;

  @Column(name="FTP_V3_DOWN")
  @UIGroup(name="FtpConnectionSettings")
  private String ftpV3Down;

  /**
   * Fixed so serialized instances stay compatible while this value is unchanged.
   */
  static final long serialVersionUID =  -6407165959745399137L;

  /**
   * Name of the persistence unit whose EntityManagerFactory the post-persist and post-update
   * threads use to create their entity manager.
   */
  public static String getPersistenceUnit() {
    return "businessdata";
  }

  /**
   * Guard called at the start of every public getter and setter; isDisposed is inherited, and a
   * disposed instance makes the call fail with a RuntimeException whose message includes this
   * object's toString.
   */
  private void checkDisposed() {
    if(this.isDisposed()) {
      throw new RuntimeException(
        new StringBuilder("Object already disposed: ")
          .append(this).toString());
    }
  }

  /**
   * Returns early once the object reports itself disposed, so repeated calls skip super.dispose
   * instead of running the superclass teardown again.
   */
  @Dispose
  public void dispose() {
    if (this.isDisposed()) {
      return;
    }
    
    super.dispose();
  }

  /**
   * Every public getter and setter follows this shape: checkDisposed first, then the _persistence_
   * accessor rather than the raw field, so the fetch check and, for setters, the change event also
   * apply to application code.
   */
  public String getTenantID() {
    checkDisposed();
    return _persistence_get_tenantID();
  }

  public void setTenantID(final String tenantID) {
  	checkDisposed();
  	this._persistence_set_tenantID(tenantID);
  }

  public String getClientID() {
    checkDisposed();
    return _persistence_get_clientID();
  }

  public void setClientID(final String clientID) {
  	checkDisposed();
  	this._persistence_set_clientID(clientID);
  }

  public String getCustomerGLN() {
    checkDisposed();
    return _persistence_get_customerGLN();
  }

  public void setCustomerGLN(final String customerGLN) {
  	checkDisposed();
  	this._persistence_set_customerGLN(customerGLN);
  }

  public String getPassword() {
    checkDisposed();
    return _persistence_get_password();
  }

  public void setPassword(final String password) {
  	checkDisposed();
  	this._persistence_set_password(password);
  }

  public String getUsedResource() {
    checkDisposed();
    return _persistence_get_usedResource();
  }

  public void setUsedResource(final String usedResource) {
  	checkDisposed();
  	this._persistence_set_usedResource(usedResource);
  }

  public String getWebserviceURL() {
    checkDisposed();
    return _persistence_get_webserviceURL();
  }

  public void setWebserviceURL(final String webserviceURL) {
  	checkDisposed();
  	this._persistence_set_webserviceURL(webserviceURL);
  }

  public String getUsername() {
    checkDisposed();
    return _persistence_get_username();
  }

  public void setUsername(final String username) {
  	checkDisposed();
  	this._persistence_set_username(username);
  }

  public String getPushWebserviceURL() {
    checkDisposed();
    return _persistence_get_pushWebserviceURL();
  }

  public void setPushWebserviceURL(final String pushWebserviceURL) {
  	checkDisposed();
  	this._persistence_set_pushWebserviceURL(pushWebserviceURL);
  }

  public String getPushUsername() {
    checkDisposed();
    return _persistence_get_pushUsername();
  }

  public void setPushUsername(final String pushUsername) {
  	checkDisposed();
  	this._persistence_set_pushUsername(pushUsername);
  }

  public String getFtpURL() {
    checkDisposed();
    return _persistence_get_ftpURL();
  }

  public void setFtpURL(final String ftpURL) {
  	checkDisposed();
  	this._persistence_set_ftpURL(ftpURL);
  }

  public String getFtpUsername() {
    checkDisposed();
    return _persistence_get_ftpUsername();
  }

  public void setFtpUsername(final String ftpUsername) {
  	checkDisposed();
  	this._persistence_set_ftpUsername(ftpUsername);
  }

  public String getFtpPassword() {
    checkDisposed();
    return _persistence_get_ftpPassword();
  }

  public void setFtpPassword(final String ftpPassword) {
  	checkDisposed();
  	this._persistence_set_ftpPassword(ftpPassword);
  }

  public String getFtpV2Down() {
    checkDisposed();
    return _persistence_get_ftpV2Down();
  }

  public void setFtpV2Down(final String ftpV2Down) {
  	checkDisposed();
  	this._persistence_set_ftpV2Down(ftpV2Down);
  }

  public String getFtpV2Up() {
    checkDisposed();
    return _persistence_get_ftpV2Up();
  }

  public void setFtpV2Up(final String ftpV2Up) {
  	checkDisposed();
  	this._persistence_set_ftpV2Up(ftpV2Up);
  }

  public String getFtpV2ErrorFb() {
    checkDisposed();
    return _persistence_get_ftpV2ErrorFb();
  }

  public void setFtpV2ErrorFb(final String ftpV2ErrorFb) {
  	checkDisposed();
  	this._persistence_set_ftpV2ErrorFb(ftpV2ErrorFb);
  }

  public String getFtpV3Down() {
    checkDisposed();
    return _persistence_get_ftpV3Down();
  }

  public void setFtpV3Down(final String ftpV3Down) {
  	checkDisposed();
  	this._persistence_set_ftpV3Down(ftpV3Down);
  }

  /**
   * Called from prePersistHook and preUpdateHook. Each password is encoded only when it is
   * non-null and not yet prefixed with OBF:, so repeated saves never encode an encoded value
   * twice. Example: password abc becomes an OBF: string on insert; on a later update the prefix
   * check leaves it unchanged; a null FTP password stays null. A value typed by a user that
   * already starts with OBF: is stored as is.
   */
  public void prePersistPassword() {
    if(_persistence_get_password() != null && !_persistence_get_password().startsWith("OBF:")) {
      _persistence_set_password(org.eclipse.jetty.util.security.Password.obfuscate(_persistence_get_password()));
    }
    if(_persistence_get_ftpPassword() != null && !_persistence_get_ftpPassword().startsWith("OBF:")) {
      _persistence_set_ftpPassword(org.eclipse.jetty.util.security.Password.obfuscate(_persistence_get_ftpPassword()));
    }
  }

  /**
   * Runs after each load and fills null columns with defaults in memory; because it uses the
   * _persistence_ setters, each default is reported through _persistence_propertyChange like any
   * other edit.
   */
  @PostLoad
  public void setValues() {
    if(_persistence_get_pushWebserviceURL() == null) {
      _persistence_set_pushWebserviceURL("http://test.b2b.partner.example");
    }
    if(_persistence_get_ftpV2Down() == null) {
      _persistence_set_ftpV2Down("V2_DOWN");
    }
    if(_persistence_get_ftpV2Up() == null) {
      _persistence_set_ftpV2Up("V2_UP");
    }
    if(_persistence_get_ftpV2ErrorFb() == null) {
      _persistence_set_ftpV2ErrorFb("V2_ErrorFB");
    }
    if(_persistence_get_ftpV3Down() == null) {
      _persistence_set_ftpV3Down("V3_DOWN");
    }
    // Checked last, after the folder defaults: a row with password OBF:x and no FTP password loads
    // with ftpPassword OBF:x, while a null password leaves ftpPassword null.
    if(_persistence_get_ftpPassword() == null) {
      _persistence_set_ftpPassword(_persistence_get_password());
    }
  }

  /**
   * Adds only logging around the superclass callback; the same exception is rethrown so the
   * removal still fails.
   */
  @PreRemove
  protected void preRemove() {
    try {
        super.preRemove();
    } catch (Exception e) {
    	log.error("exception in preRemove: ", e);
    	throw e;
    }
	
  }

  /**
   * Builds a new empty list on each call, so this entity names no superindex types, and a caller
   * that adds to the list does not affect later calls.
   */
  @Override
  public List<Class<? extends IEntity>> getSuperindexEntities() {
  	List<Class<? extends IEntity>> superindexes = new ArrayList<>();
    
  	return superindexes;
  }
  
  /**
   * Has an empty body, so the calls made from the post-persist and post-update threads change
   * nothing for this entity.
   */
  @Override
  public void updateSuperindexes(final EntityManager entityManager, final PersistenceMode persistenceMode) {

  }
  
  /**
   * Static counterpart for a full rebuild; it also has no body and ignores the entity manager.
   */
  public static void fullyRebuildSuperindexes(final EntityManager entityManager) {

  }
  
  /**
   * The superclass hook runs first, then the passwords are encoded, so the insert writes the
   * encoded values; any exception is logged and rethrown to stop the insert.
   */
  @PrePersist
  protected void prePersistHook() {
  try {
      super.prePersistHook();
      prePersistPassword();
  } catch (Exception e) {
      log.error("exception in prePersistHook: ", e);
      throw e;
  }
}
  
	/**
	 * Same order as prePersistHook, so a password set to plain text through setPassword is encoded
	 * again before the update is written.
	 */
	@PreUpdate
  	protected void preUpdateHook() {
		try {
			super.preUpdateHook();
			prePersistPassword();
		} catch (Exception e) {
			log.error("exception in preUpdateHook: ", e);

			throw e;
		}
	}
  
  /**
   * The superclass hook runs in the caller's thread, and the superindex work then runs on a new
   * thread for each insert, so this method returns without waiting and its caller never sees
   * failures from that work.
   */
  @PostPersist
  protected void postPersistHook() {
    super.postPersistHook();
    Runnable r = new Runnable() {
	 	      @Override
	          public void run() {
	            try {
	            	synchronized (this) {
		                if(persistenceService == null) {
		                   persistenceService = PersistenceServiceBinder.getPersistenceService();
		                }
		                // When no service is bound yet, this run does nothing and the next hook
		                // thread asks the binder again.
		                if(persistenceService != null) {
		                   // Each run creates its own entity manager for the businessdata unit and
		                   // closes it in finally, even when the update throws.
		                   EntityManager entityManager = persistenceService.getEMF(getPersistenceUnit()).createEntityManager();
		                   try {
		                      updateSuperindexes(entityManager, PersistenceMode.UPDATE);
		                   } finally {
		                      entityManager.close();
		                   }
		                }
	            	}
	              
	              
	            } catch(Exception e) {
	              	// The monitor payload is a header line, a blank line, the exception message,
	              	// then one entry per stack frame; an exception with three frames yields six
	              	// entries.
	              	List<String> lst = new ArrayList<String>();
	                lst.add("Exception while updateing superindex after persist:");
	                lst.add("");
	                lst.add(e.getLocalizedMessage());
	                for (StackTraceElement v : e.getStackTrace()) {
	                   lst.add(v.toString());
	                }
	                // Reported under Application/Superindex with ERROR status and then logged; the
	                // rethrow ends only this background thread.
	                MonitoringServiceBinder.updateMonitor("Application", "Superindex", "synchronous Update", "BID_Config",  IMonitoringService.MonitorStatus.ERROR, lst);
	              	log.error("exception in postPersistHook: ", e);
	            	throw e;	
	            }
	          }
	    };
	    Thread t = new Thread(r);  
	    t.start(); 
  }

  /**
   * Mirror of postPersistHook for updates, differing only in the header text and the log message;
   * it uses the same threading, service lookup and error reporting.
   */
  @PostUpdate
  protected void postUpdateHook() {
    super.postUpdateHook();
    Runnable r = new Runnable() {
	 	      @Override
	          public void run() {
	            try {
	            	synchronized (this) {
		                if(persistenceService == null) {
		                   persistenceService = PersistenceServiceBinder.getPersistenceService();
		                }
		                if(persistenceService != null) {
		                   EntityManager entityManager = persistenceService.getEMF(getPersistenceUnit()).createEntityManager();
		                   try {
		                      updateSuperindexes(entityManager, PersistenceMode.UPDATE);
		                   } finally {
		                      entityManager.close();
		                   }
		                }
	            	}
	            } catch(Exception e) {
	              	List<String> lst = new ArrayList<String>();
	                lst.add("Exception while updateing superindex after update:");
	                lst.add("");
	                lst.add(e.getLocalizedMessage());
	                for (StackTraceElement v : e.getStackTrace()) {
	                   lst.add(v.toString());
	                }
	                MonitoringServiceBinder.updateMonitor("Application", "Superindex", "synchronous Update", "BID_Config",  IMonitoringService.MonitorStatus.ERROR, lst);
	              	log.error("exception in postUpdateHook: ", e);
	      			throw e;	
	            }
	          }
	    };
	    Thread t = new Thread(r);  
	    t.start(); 
  }

  /**
   * Runs on a fresh copy: after the superclass step, it clears the listener, fetch group, session
   * and primary key so the clone carries none of the original's tracking state or identity.
   */
  @Override
  public Object _persistence_post_clone() {
    super._persistence_post_clone();
    this._persistence_listener = null;
    this._persistence_fetchGroup = null;
    this._persistence_session = null;
    this._persistence_primaryKey = null;
    
    return this;
  }


  /**
   * Factory for blank instances; the object passed in is ignored.
   */
  @Override
  public Object _persistence_new(PersistenceObject object) {
    return new BID_Config();
  }
  
  /**
   * Name-keyed raw read for the provider: each of this class's sixteen fields is matched by its
   * Java field name and returned without a fetch check, and any other name is handed to
   * AccessData.
   */
  @Override
  public Object _persistence_get(String name) {
    if (name == "ftpUsername") {
      return this.ftpUsername;
    }
    if (name == "clientID") {
      return this.clientID;
    }
    if (name == "usedResource") {
      return this.usedResource;
    }
    if (name == "ftpPassword") {
      return this.ftpPassword;
    }
    if (name == "ftpV2Up") {
      return this.ftpV2Up;
    }
    if (name == "ftpURL") {
      return this.ftpURL;
    }
    if (name == "ftpV2Down") {
      return this.ftpV2Down;
    }
    if (name == "customerGLN") {
      return this.customerGLN;
    }
    if (name == "password") {
      return this.password;
    }
    if (name == "webserviceURL") {
      return this.webserviceURL;
    }
    if (name == "ftpV2ErrorFb") {
      return this.ftpV2ErrorFb;
    }
    if (name == "pushWebserviceURL") {
      return this.pushWebserviceURL;
    }
    if (name == "ftpV3Down") {
      return this.ftpV3Down;
    }
    if (name == "tenantID") {
      return this.tenantID;
    }
    if (name == "pushUsername") {
      return this.pushUsername;
    }
    if (name == "username") {
      return this.username;
    }
    			
	return super._persistence_get(name);
  }
  
  /**
   * Raw write counterpart: it assigns the field directly with no fetch check and no change event,
   * casting value to String, so a non-String value for these names throws ClassCastException;
   * unmatched names go to the superclass.
   */
  @Override
  public void _persistence_set(String name, Object value) {
    if (name == "ftpUsername") {
      this.ftpUsername = (String)value;
      return;
    }
    if (name == "clientID") {
      this.clientID = (String)value;
      return;
    }
    if (name == "usedResource") {
      this.usedResource = (String)value;
      return;
    }
    if (name == "ftpPassword") {
      this.ftpPassword = (String)value;
      return;
    }
    if (name == "ftpV2Up") {
      this.ftpV2Up = (String)value;
      return;
    }
    if (name == "ftpURL") {
      this.ftpURL = (String)value;
      return;
    }
    if (name == "ftpV2Down") {
      this.ftpV2Down = (String)value;
      return;
    }
    if (name == "customerGLN") {
      this.customerGLN = (String)value;
      return;
    }
    if (name == "password") {
      this.password = (String)value;
      return;
    }
    if (name == "webserviceURL") {
      this.webserviceURL = (String)value;
      return;
    }
    if (name == "ftpV2ErrorFb") {
      this.ftpV2ErrorFb = (String)value;
      return;
    }
    if (name == "pushWebserviceURL") {
      this.pushWebserviceURL = (String)value;
      return;
    }
    if (name == "ftpV3Down") {
      this.ftpV3Down = (String)value;
      return;
    }
    if (name == "tenantID") {
      this.tenantID = (String)value;
      return;
    }
    if (name == "pushUsername") {
      this.pushUsername = (String)value;
      return;
    }
    if (name == "username") {
      this.username = (String)value;
      return;
    }
    		
	super._persistence_set(name, value);
  }
  
  /**
   * Provider-facing getter that checks the field is fetched before returning it; every
   * _persistence_get_ method below has this shape.
   */
  public String _persistence_get_ftpUsername() {
    _persistence_checkFetched("ftpUsername");
    return ftpUsername;
  }
  
  /**
   * Order matters here: the fetch check comes first, and the change event fires before the
   * assignment so it gets the old value from the field and the new one from the argument; every
   * _persistence_set_ method below does the same.
   */
  public void _persistence_set_ftpUsername(String ftpUsername) {
    _persistence_checkFetchedForSet("ftpUsername");
    _persistence_propertyChange("ftpUsername", this.ftpUsername, ftpUsername);
    this.ftpUsername = ftpUsername;
  }
  
  public String _persistence_get_clientID() {
    _persistence_checkFetched("clientID");
    return clientID;
  }
  
  public void _persistence_set_clientID(String clientID) {
    _persistence_checkFetchedForSet("clientID");
    _persistence_propertyChange("clientID", this.clientID, clientID);
    this.clientID = clientID;
  }
  
  public String _persistence_get_usedResource() {
    _persistence_checkFetched("usedResource");
    return usedResource;
  }
  
  public void _persistence_set_usedResource(String usedResource) {
    _persistence_checkFetchedForSet("usedResource");
    _persistence_propertyChange("usedResource", this.usedResource, usedResource);
    this.usedResource = usedResource;
  }
  
  public String _persistence_get_ftpPassword() {
    _persistence_checkFetched("ftpPassword");
    return ftpPassword;
  }
  
  public void _persistence_set_ftpPassword(String ftpPassword) {
    _persistence_checkFetchedForSet("ftpPassword");
    _persistence_propertyChange("ftpPassword", this.ftpPassword, ftpPassword);
    this.ftpPassword = ftpPassword;
  }
  
  public String _persistence_get_ftpV2Up() {
    _persistence_checkFetched("ftpV2Up");
    return ftpV2Up;
  }
  
  public void _persistence_set_ftpV2Up(String ftpV2Up) {
    _persistence_checkFetchedForSet("ftpV2Up");
    _persistence_propertyChange("ftpV2Up", this.ftpV2Up, ftpV2Up);
    this.ftpV2Up = ftpV2Up;
  }
  
  public String _persistence_get_ftpURL() {
    _persistence_checkFetched("ftpURL");
    return ftpURL;
  }
  
  public void _persistence_set_ftpURL(String ftpURL) {
    _persistence_checkFetchedForSet("ftpURL");
    _persistence_propertyChange("ftpURL", this.ftpURL, ftpURL);
    this.ftpURL = ftpURL;
  }
  
  public String _persistence_get_ftpV2Down() {
    _persistence_checkFetched("ftpV2Down");
    return ftpV2Down;
  }
  
  public void _persistence_set_ftpV2Down(String ftpV2Down) {
    _persistence_checkFetchedForSet("ftpV2Down");
    _persistence_propertyChange("ftpV2Down", this.ftpV2Down, ftpV2Down);
    this.ftpV2Down = ftpV2Down;
  }
  
  public String _persistence_get_customerGLN() {
    _persistence_checkFetched("customerGLN");
    return customerGLN;
  }
  
  public void _persistence_set_customerGLN(String customerGLN) {
    _persistence_checkFetchedForSet("customerGLN");
    _persistence_propertyChange("customerGLN", this.customerGLN, customerGLN);
    this.customerGLN = customerGLN;
  }
  
  /**
   * Used directly by prePersistPassword and setValues together with its setter, so those edits are
   * change-tracked but bypass checkDisposed.
   */
  public String _persistence_get_password() {
    _persistence_checkFetched("password");
    return password;
  }
  
  public void _persistence_set_password(String password) {
    _persistence_checkFetchedForSet("password");
    _persistence_propertyChange("password", this.password, password);
    this.password = password;
  }
  
  public String _persistence_get_webserviceURL() {
    _persistence_checkFetched("webserviceURL");
    return webserviceURL;
  }
  
  public void _persistence_set_webserviceURL(String webserviceURL) {
    _persistence_checkFetchedForSet("webserviceURL");
    _persistence_propertyChange("webserviceURL", this.webserviceURL, webserviceURL);
    this.webserviceURL = webserviceURL;
  }
  
  public String _persistence_get_ftpV2ErrorFb() {
    _persistence_checkFetched("ftpV2ErrorFb");
    return ftpV2ErrorFb;
  }
  
  public void _persistence_set_ftpV2ErrorFb(String ftpV2ErrorFb) {
    _persistence_checkFetchedForSet("ftpV2ErrorFb");
    _persistence_propertyChange("ftpV2ErrorFb", this.ftpV2ErrorFb, ftpV2ErrorFb);
    this.ftpV2ErrorFb = ftpV2ErrorFb;
  }
  
  public String _persistence_get_pushWebserviceURL() {
    _persistence_checkFetched("pushWebserviceURL");
    return pushWebserviceURL;
  }
  
  public void _persistence_set_pushWebserviceURL(String pushWebserviceURL) {
    _persistence_checkFetchedForSet("pushWebserviceURL");
    _persistence_propertyChange("pushWebserviceURL", this.pushWebserviceURL, pushWebserviceURL);
    this.pushWebserviceURL = pushWebserviceURL;
  }
  
  public String _persistence_get_ftpV3Down() {
    _persistence_checkFetched("ftpV3Down");
    return ftpV3Down;
  }
  
  public void _persistence_set_ftpV3Down(String ftpV3Down) {
    _persistence_checkFetchedForSet("ftpV3Down");
    _persistence_propertyChange("ftpV3Down", this.ftpV3Down, ftpV3Down);
    this.ftpV3Down = ftpV3Down;
  }
  
  public String _persistence_get_tenantID() {
    _persistence_checkFetched("tenantID");
    return tenantID;
  }
  
  public void _persistence_set_tenantID(String tenantID) {
    _persistence_checkFetchedForSet("tenantID");
    _persistence_propertyChange("tenantID", this.tenantID, tenantID);
    this.tenantID = tenantID;
  }
  
  public String _persistence_get_pushUsername() {
    _persistence_checkFetched("pushUsername");
    return pushUsername;
  }
  
  public void _persistence_set_pushUsername(String pushUsername) {
    _persistence_checkFetchedForSet("pushUsername");
    _persistence_propertyChange("pushUsername", this.pushUsername, pushUsername);
    this.pushUsername = pushUsername;
  }
  
  public String _persistence_get_username() {
    _persistence_checkFetched("username");
    return username;
  }
  
  public void _persistence_set_username(String username) {
    _persistence_checkFetchedForSet("username");
    _persistence_propertyChange("username", this.username, username);
    this.username = username;
  }
  
}
