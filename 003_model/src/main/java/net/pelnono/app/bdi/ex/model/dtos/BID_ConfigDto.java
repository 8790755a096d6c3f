/*
 * Extends the access-data DTO with connection settings held as strings: identification values,
 * pull and push web service endpoints and user names, and FTP location, credentials and folder
 * settings, each field tagged with a UI group name. Every setter follows the same sequence: throw
 * a RuntimeException when disposed, write a trace line if trace is on, capture the old value,
 * assign, then hand the property name, old value and new value to the inherited
 * firePropertyChange. Getters skip checkDisposed; on a disposed object they log at debug level and
 * return the stored field. The two password setters mask their values in the trace output only.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;

import net.pelnono.app.bdi.ex.model.entities.BID_Config;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
@SuppressWarnings("all")
public class BID_ConfigDto extends AccessDataDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * A separate static logger hides the parent's, so getters and setters declared here log under
   * this class's name while the inherited ones log under AccessDataDto.
   */
  private static Logger log = LoggerFactory.getLogger(BID_ConfigDto.class);
  
  @UIGroup(name = "IdentificationSettings")
  private String tenantID;
  
  @UIGroup(name = "IdentificationSettings")
  private String clientID;
  
  @UIGroup(name = "IdentificationSettings")
  private String customerGLN;
  
  /**
   * Besides the group, this field carries a type=password property through the OSBP Properties
   * annotation, as does ftpPassword below.
   */
  @UIGroup(name = "IdentificationSettings")
  @Properties(properties = @Property(key = "type", value = "password"))
  private String password;
  
  /**
   * Fields in this group and the two following groups are plain strings with no format check in
   * this class; their setters accept any value, including null.
   */
  @UIGroup(name = "PullConnectionSettings")
  private String usedResource;
  
  @UIGroup(name = "PullConnectionSettings")
  private String webserviceURL;
  
  @UIGroup(name = "PullConnectionSettings")
  private String username;
  
  @UIGroup(name = "PushConnectionSettings")
  private String pushWebserviceURL;
  
  @UIGroup(name = "PushConnectionSettings")
  private String pushUsername;
  
  @UIGroup(name = "FtpConnectionSettings")
  private String ftpURL;
  
  @UIGroup(name = "FtpConnectionSettings")
  private String ftpUsername;
  
  @UIGroup(name = "FtpConnectionSettings")
  @Properties(properties = @Property(key = "type", value = "password"))
  private String ftpPassword;
  
  /**
   * The four folder fields from here, ftpV2Down through ftpV3Down, share the FTP group with the
   * URL and credential fields above.
   */
  @UIGroup(name = "FtpConnectionSettings")
  private String ftpV2Down;
  
  @UIGroup(name = "FtpConnectionSettings")
  private String ftpV2Up;
  
  @UIGroup(name = "FtpConnectionSettings")
  private String ftpV2ErrorFb;
  
  @UIGroup(name = "FtpConnectionSettings")
  private String ftpV3Down;
  
  /**
   * Lists only this class's own name in a new list, replacing the parent's list that names both
   * classes.
   */
  public ArrayList<String> getSubtypes() {
    ArrayList<String> result = new ArrayList<String>();
    result.add("net.pelnono.app.bdi.ex.model.dtos.BID_ConfigDto");
    return result;
  }
  
  /**
   * AccessDataDto's constructor runs first, and its installLazyCollections call dispatches to the
   * override below, so together with the call here the chain reaches the base installation twice
   * per construction.
   */
  public BID_ConfigDto() {
    installLazyCollections();
  }
  
  /**
   * Only delegates upward; this class declares no collection fields.
   */
  protected void installLazyCollections() {
    super.installLazyCollections();
    
  }
  
  /**
   * Repeats the parent's guard because a private method is not visible to subclasses; only the
   * setters call it.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Dispose
  public void dispose() {
    // A second dispose call returns here without reaching AccessDataDto.dispose, which makes the
    // same isDisposed check.
    if (isDisposed())
      return;
    super.dispose();
    
  }
  
  /**
   * Overrides the parent's mapping so this DTO pairs with BID_Config instead of AccessData.
   */
  public Class<?> getEntityClass() {
    return BID_Config.class;
  }
  
  /**
   * Shows the pattern every getter below follows: after dispose, getTenantID still returns the
   * last value set and logs only when debug is enabled.
   */
  public String getTenantID() {
    if (isDisposed()) {
      // just log
      if (log.isDebugEnabled()) {
      	log.debug("!!!!{} isDisposed!!!", this);
      }
    }
    return this.tenantID;
  }
  
  public void setTenantID(final String tenantID) {
    checkDisposed();
    // The != test compares String references, so setting an equal string held in a different
    // object still writes a trace line; it affects logging only, not the assignment or the event.
    if (log.isTraceEnabled() && this.tenantID != tenantID) {
    	log.trace("firePropertyChange(\"tenantID\", {}, {}, {} ) to {} listeners", hashCode(), this.tenantID, tenantID, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // Reading the old value before the assignment lets listeners see the transition; for example,
    // changing tenantID from null to "A" passes null as old and "A" as new.
    String _oldTenantID = this.tenantID;
    this.tenantID = tenantID;
    firePropertyChange("tenantID", _oldTenantID, tenantID);
  }
  
  public String getClientID() {
    if (isDisposed()) {
      // just log
      if (log.isDebugEnabled()) {
      	log.debug("!!!!{} isDisposed!!!", this);
      }
    }
    return this.clientID;
  }
  
  public void setClientID(final String clientID) {
    checkDisposed();
    if (log.isTraceEnabled() && this.clientID != clientID) {
    	log.trace("firePropertyChange(\"clientID\", {}, {}, {} ) to {} listeners", hashCode(), this.clientID, clientID, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String _oldClientID = this.clientID;
    this.clientID = clientID;
    firePropertyChange("clientID", _oldClientID, clientID);
  }
  
  public String getCustomerGLN() {
    if (isDisposed()) {
      // just log
      if (log.isDebugEnabled()) {
      	log.debug("!!!!{} isDisposed!!!", this);
      }
    }
    return this.customerGLN;
  }
  
  public void setCustomerGLN(final String customerGLN) {
    checkDisposed();
    if (log.isTraceEnabled() && this.customerGLN != customerGLN) {
    	log.trace("firePropertyChange(\"customerGLN\", {}, {}, {} ) to {} listeners", hashCode(), this.customerGLN, customerGLN, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String _oldCustomerGLN = this.customerGLN;
    this.customerGLN = customerGLN;
    firePropertyChange("customerGLN", _oldCustomerGLN, customerGLN);
  }
  
  public String getPassword() {
    if (isDisposed()) {
      // just log
      if (log.isDebugEnabled()) {
      	log.debug("!!!!{} isDisposed!!!", this);
      }
    }
    return this.password;
  }
  
  /**
   * Passing the same String reference skips the trace line but still assigns and calls
   * firePropertyChange with identical old and new values.
   */
  public void setPassword(final String password) {
    checkDisposed();
    // Only the log arguments are masked; firePropertyChange below is still given the real old and
    // new password.
    if (log.isTraceEnabled() && this.password != password) {
    	// password values are masked in the log
    	log.trace("firePropertyChange(\"password\", {}, {}, {} ) to {} listeners", hashCode(), "***", "***", propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String _oldPassword = this.password;
    this.password = password;
    firePropertyChange("password", _oldPassword, password);
  }
  
  public String getUsedResource() {
    if (isDisposed()) {
      // just log
      if (log.isDebugEnabled()) {
      	log.debug("!!!!{} isDisposed!!!", this);
      }
    }
    return this.usedResource;
  }
  
  /**
   * usedResource is not tied to the URL fields in this class; each setter is independent, and they
   * can be called in any order.
   */
  public void setUsedResource(final String usedResource) {
    checkDisposed();
    if (log.isTraceEnabled() && this.usedResource != usedResource) {
    	log.trace("firePropertyChange(\"usedResource\", {}, {}, {} ) to {} listeners", hashCode(), this.usedResource, usedResource, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String _oldUsedResource = this.usedResource;
    this.usedResource = usedResource;
    firePropertyChange("usedResource", _oldUsedResource, usedResource);
  }
  
  public String getWebserviceURL() {
    if (isDisposed()) {
      // just log
      if (log.isDebugEnabled()) {
      	log.debug("!!!!{} isDisposed!!!", this);
      }
    }
    return this.webserviceURL;
  }
  
  /**
   * As with every setter here, a call on a disposed object throws before any logging or
   * assignment, so the field keeps its last value.
   */
  public void setWebserviceURL(final String webserviceURL) {
    checkDisposed();
    if (log.isTraceEnabled() && this.webserviceURL != webserviceURL) {
    	log.trace("firePropertyChange(\"webserviceURL\", {}, {}, {} ) to {} listeners", hashCode(), this.webserviceURL, webserviceURL, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String _oldWebserviceURL = this.webserviceURL;
    this.webserviceURL = webserviceURL;
    firePropertyChange("webserviceURL", _oldWebserviceURL, webserviceURL);
  }
  
  public String getUsername() {
    if (isDisposed()) {
      // just log
      if (log.isDebugEnabled()) {
      	log.debug("!!!!{} isDisposed!!!", this);
      }
    }
    return this.username;
  }
  
  public void setUsername(final String username) {
    checkDisposed();
    if (log.isTraceEnabled() && this.username != username) {
    	log.trace("firePropertyChange(\"username\", {}, {}, {} ) to {} listeners", hashCode(), this.username, username, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String _oldUsername = this.username;
    this.username = username;
    firePropertyChange("username", _oldUsername, username);
  }
  
  public String getPushWebserviceURL() {
    if (isDisposed()) {
      // just log
      if (log.isDebugEnabled()) {
      	log.debug("!!!!{} isDisposed!!!", this);
      }
    }
    return this.pushWebserviceURL;
  }
  
  /**
   * Push settings are kept apart from the pull ones above; setting pushWebserviceURL leaves
   * webserviceURL untouched and fires only its own property name.
   */
  public void setPushWebserviceURL(final String pushWebserviceURL) {
    checkDisposed();
    if (log.isTraceEnabled() && this.pushWebserviceURL != pushWebserviceURL) {
    	log.trace("firePropertyChange(\"pushWebserviceURL\", {}, {}, {} ) to {} listeners", hashCode(), this.pushWebserviceURL, pushWebserviceURL, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String _oldPushWebserviceURL = this.pushWebserviceURL;
    this.pushWebserviceURL = pushWebserviceURL;
    firePropertyChange("pushWebserviceURL", _oldPushWebserviceURL, pushWebserviceURL);
  }
  
  public String getPushUsername() {
    if (isDisposed()) {
      // just log
      if (log.isDebugEnabled()) {
      	log.debug("!!!!{} isDisposed!!!", this);
      }
    }
    return this.pushUsername;
  }
  
  public void setPushUsername(final String pushUsername) {
    checkDisposed();
    if (log.isTraceEnabled() && this.pushUsername != pushUsername) {
    	log.trace("firePropertyChange(\"pushUsername\", {}, {}, {} ) to {} listeners", hashCode(), this.pushUsername, pushUsername, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String _oldPushUsername = this.pushUsername;
    this.pushUsername = pushUsername;
    firePropertyChange("pushUsername", _oldPushUsername, pushUsername);
  }
  
  public String getFtpURL() {
    if (isDisposed()) {
      // just log
      if (log.isDebugEnabled()) {
      	log.debug("!!!!{} isDisposed!!!", this);
      }
    }
    return this.ftpURL;
  }
  
  /**
   * Nothing here checks that ftpURL is a URL, so a malformed or empty string is stored and
   * announced as is.
   */
  public void setFtpURL(final String ftpURL) {
    checkDisposed();
    if (log.isTraceEnabled() && this.ftpURL != ftpURL) {
    	log.trace("firePropertyChange(\"ftpURL\", {}, {}, {} ) to {} listeners", hashCode(), this.ftpURL, ftpURL, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String _oldFtpURL = this.ftpURL;
    this.ftpURL = ftpURL;
    firePropertyChange("ftpURL", _oldFtpURL, ftpURL);
  }
  
  public String getFtpUsername() {
    if (isDisposed()) {
      // just log
      if (log.isDebugEnabled()) {
      	log.debug("!!!!{} isDisposed!!!", this);
      }
    }
    return this.ftpUsername;
  }
  
  public void setFtpUsername(final String ftpUsername) {
    checkDisposed();
    if (log.isTraceEnabled() && this.ftpUsername != ftpUsername) {
    	log.trace("firePropertyChange(\"ftpUsername\", {}, {}, {} ) to {} listeners", hashCode(), this.ftpUsername, ftpUsername, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String _oldFtpUsername = this.ftpUsername;
    this.ftpUsername = ftpUsername;
    firePropertyChange("ftpUsername", _oldFtpUsername, ftpUsername);
  }
  
  public String getFtpPassword() {
    if (isDisposed()) {
      // just log
      if (log.isDebugEnabled()) {
      	log.debug("!!!!{} isDisposed!!!", this);
      }
    }
    return this.ftpPassword;
  }
  
  public void setFtpPassword(final String ftpPassword) {
    checkDisposed();
    // As with setPassword, the masking applies to the trace arguments only; firePropertyChange
    // below receives the real values.
    if (log.isTraceEnabled() && this.ftpPassword != ftpPassword) {
    	// password values are masked in the log
    	log.trace("firePropertyChange(\"ftpPassword\", {}, {}, {} ) to {} listeners", hashCode(), "***", "***", propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String _oldFtpPassword = this.ftpPassword;
    this.ftpPassword = ftpPassword;
    firePropertyChange("ftpPassword", _oldFtpPassword, ftpPassword);
  }
  
  public String getFtpV2Down() {
    if (isDisposed()) {
      // just log
      if (log.isDebugEnabled()) {
      	log.debug("!!!!{} isDisposed!!!", this);
      }
    }
    return this.ftpV2Down;
  }
  
  /**
   * From here down, the FTP folder setters differ only in field and property name. The string
   * passed to firePropertyChange matches the JavaBeans property name derived from getFtpV2Down, so
   * renaming one without the other would make listeners keyed on that name miss the change.
   */
  public void setFtpV2Down(final String ftpV2Down) {
    checkDisposed();
    if (log.isTraceEnabled() && this.ftpV2Down != ftpV2Down) {
    	log.trace("firePropertyChange(\"ftpV2Down\", {}, {}, {} ) to {} listeners", hashCode(), this.ftpV2Down, ftpV2Down, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String _oldFtpV2Down = this.ftpV2Down;
    this.ftpV2Down = ftpV2Down;
    firePropertyChange("ftpV2Down", _oldFtpV2Down, ftpV2Down);
  }
  
  public String getFtpV2Up() {
    if (isDisposed()) {
      // just log
      if (log.isDebugEnabled()) {
      	log.debug("!!!!{} isDisposed!!!", this);
      }
    }
    return this.ftpV2Up;
  }
  
  public void setFtpV2Up(final String ftpV2Up) {
    checkDisposed();
    if (log.isTraceEnabled() && this.ftpV2Up != ftpV2Up) {
    	log.trace("firePropertyChange(\"ftpV2Up\", {}, {}, {} ) to {} listeners", hashCode(), this.ftpV2Up, ftpV2Up, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String _oldFtpV2Up = this.ftpV2Up;
    this.ftpV2Up = ftpV2Up;
    firePropertyChange("ftpV2Up", _oldFtpV2Up, ftpV2Up);
  }
  
  public String getFtpV2ErrorFb() {
    if (isDisposed()) {
      // just log
      if (log.isDebugEnabled()) {
      	log.debug("!!!!{} isDisposed!!!", this);
      }
    }
    return this.ftpV2ErrorFb;
  }
  
  public void setFtpV2ErrorFb(final String ftpV2ErrorFb) {
    checkDisposed();
    if (log.isTraceEnabled() && this.ftpV2ErrorFb != ftpV2ErrorFb) {
    	log.trace("firePropertyChange(\"ftpV2ErrorFb\", {}, {}, {} ) to {} listeners", hashCode(), this.ftpV2ErrorFb, ftpV2ErrorFb, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String _oldFtpV2ErrorFb = this.ftpV2ErrorFb;
    this.ftpV2ErrorFb = ftpV2ErrorFb;
    firePropertyChange("ftpV2ErrorFb", _oldFtpV2ErrorFb, ftpV2ErrorFb);
  }
  
  public String getFtpV3Down() {
    if (isDisposed()) {
      // just log
      if (log.isDebugEnabled()) {
      	log.debug("!!!!{} isDisposed!!!", this);
      }
    }
    return this.ftpV3Down;
  }
  
  /**
   * Last property in the class. A setting added after it needs its own field, UI group, getter,
   * and a setter that calls checkDisposed and uses a matching firePropertyChange name.
   */
  public void setFtpV3Down(final String ftpV3Down) {
    checkDisposed();
    if (log.isTraceEnabled() && this.ftpV3Down != ftpV3Down) {
    	log.trace("firePropertyChange(\"ftpV3Down\", {}, {}, {} ) to {} listeners", hashCode(), this.ftpV3Down, ftpV3Down, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String _oldFtpV3Down = this.ftpV3Down;
    this.ftpV3Down = ftpV3Down;
    firePropertyChange("ftpV3Down", _oldFtpV3Down, ftpV3Down);
  }
  
  /**
   * Adds no handling of its own before delegating to AccessDataDto's propertyChange, which
   * likewise delegates to its base class.
   */
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
    super.propertyChange(event);
  }
}
