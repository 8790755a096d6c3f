/*
 * Holds one partner's XRechnung settings as a bean-style DTO: an active flag, a partner value, an
 * upload mode, and FTP, local-folder and email targets. Every setter first rejects writes after
 * dispose, then stores the value and reports it through one shared PropertyChangeSupport, so bound
 * listeners see old and new values. The constructor gives each new instance a random UUID id and
 * checks the current MappingContext. Passing the mapped entity to initialize makes isPersisted
 * true. getEntityClass names the entity type this DTO maps to.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.UUID;

import net.pelnono.app.bdi.ex.model.entities.BID_Config_XRechnung;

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

@SuppressWarnings("all")
@IsDto
public class BID_Config_XRechnungDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * Static, so all instances share one logger; the trace and debug calls below only produce output
   * when those levels are enabled for this class.
   */
  private static Logger log = LoggerFactory.getLogger(BID_Config_XRechnungDto.class);
  
  /**
   * This is the single listener registry. Every setter, setDirty and dispose fire through it, with
   * this DTO as the event source.
   */
  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  
  /**
   * Set to true only by dispose and never reset by the shown code. Once true, every setter and
   * setDirty throw through checkDisposed.
   */
  @Dispose
  private boolean disposed;
  
  /**
   * Transient, so Java serialization skips it and a deserialized copy starts with dirty false.
   * Changes fire under the property name "dirty".
   */
  @Dirty
  private transient boolean dirty;
  
  /**
   * Taken from MappingContext.getCurrent() at construction. getMappingContext returns it first,
   * when it is not null.
   */
  @Hidden
  protected MappingContext $$mappingContext;
  
  /**
   * Holds whatever object was passed to initialize. A non-null value is the only thing isPersisted
   * checks.
   */
  @Hidden
  protected Object entityDetached;
  
  /**
   * Returns true once initialize has been given a non-null entity, and false otherwise, including
   * for every freshly constructed DTO.
   */
  public boolean isPersisted() {
    if (entityDetached != null) {
    	return true;
    }
    return false;
  }
  
  /**
   * Builds a new list on each call. It holds exactly one entry, this class's fully qualified name,
   * so callers may modify the result without affecting other calls.
   */
  public ArrayList<String> getSubtypes() {
    ArrayList<String> result = new ArrayList<String>();
    
    result.add("net.pelnono.app.bdi.ex.model.dtos.BID_Config_XRechnungDto");
    return result;
  }
  
  /**
   * Given a random UUID string by the constructor, so a new DTO already has a non-null id before
   * any entity exists. equalVersions compares it.
   */
  @Id
  private String id;
  
  /**
   * Starts at 0. setVersion fires an event only when the value actually changes.
   */
  @Version
  private int version;
  
  /**
   * The UIGroup names sort the fields into settings groups: common, XRechnung, FTP connection,
   * local connection and email connection.
   */
  @UIGroup(name = "CommonSettings")
  private boolean active;
  
  @UIGroup(name = "CommonSettings")
  private String partner;
  
  @UIGroup(name = "XRechnungSettings")
  private EXRechnungUploadMode xrechnungUploadMode;
  
  @UIGroup(name = "XRechnungFtpConnectionSettings")
  private String xrechnungFtpURL;
  
  @UIGroup(name = "XRechnungFtpConnectionSettings")
  private String xrechnungFtpUsername;
  
  /**
   * The extra property type=password marks this field for password-style handling, unlike the
   * other FTP strings.
   */
  @Properties(properties = @Property(key = "type", value = "password"))
  @UIGroup(name = "XRechnungFtpConnectionSettings")
  private String xrechnungFtpPassword;
  
  @UIGroup(name = "XRechnungFtpConnectionSettings")
  private String xrechnungFtpDown;
  
  @UIGroup(name = "XRechnungFtpConnectionSettings")
  private String xrechnungFtpUp;
  
  @UIGroup(name = "XRechnungLocalConnectionSettings")
  private String xrechnungLocalDown;
  
  @UIGroup(name = "XRechnungLocalConnectionSettings")
  private String xrechnungLocalUp;
  
  @UIGroup(name = "XRechnungEmailConnectionSettings")
  private String xrechnungEmailAddressUp;
  
  /**
   * The id is assigned before installLazyCollections runs, so the id exists even if the context is
   * replaced and a warning is logged.
   */
  public BID_Config_XRechnungDto() {
    id = UUID.randomUUID().toString();
    installLazyCollections();
  }
  
  protected void installLazyCollections() {
    $$mappingContext = MappingContext.getCurrent();
    // A current context set up for mapping toward entities is treated as invalid while a DTO is
    // being created, so it is replaced.
    if($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
    	// The old context is released from being current before the replacement is created and
    	// made current. After this, later MappingContext.getCurrent() calls return the new
    	// context.
    	MappingContext.getCurrent().unmakeCurrent();
    	$$mappingContext = new MappingContext();
    	$$mappingContext.makeCurrent();
    	log.warn("recreated invalid context");
    }
    
  }
  
  public boolean isDisposed() {
    return disposed;
  }
  
  public void addPropertyChangeListener(final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
    propertyChangeSupport.addPropertyChangeListener(listener);
  }
  
  public void addPropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
    propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
  }
  
  public void removePropertyChangeListener(final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
    propertyChangeSupport.removePropertyChangeListener(listener);
  }
  
  public void removePropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
    propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
  }
  
  /**
   * The null check lets this method be called even when propertyChangeSupport holds no instance.
   * In that case the event is simply dropped.
   */
  public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
    if (propertyChangeSupport != null)
      propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
  }
  
  public boolean isDirty() {
    return dirty;
  }
  
  /**
   * Throws if the DTO is disposed, before anything else is checked. Setting the same value returns
   * early, so no event fires.
   */
  public void setDirty(final boolean dirty) {
    checkDisposed();
    
    if(this.dirty == dirty) return;
    if (log.isTraceEnabled()) {
    	log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners",this.hashCode(), this.dirty, dirty ,propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // The old value is boxed before the field changes, so listeners receive the previous state as
    // oldValue, for example false then true.
    Boolean oldDirty = this.dirty;
    this.dirty = dirty;
    firePropertyChange("dirty", oldDirty, dirty);
  }
  
  /**
   * Accepts any object without type checks. A null argument makes isPersisted false again.
   */
  public void initialize(final Object entity) {
    this.entityDetached = entity;
  }
  
  /**
   * Lookup order: the context stored on this DTO, then the current context, then a new one. Only
   * the last case stores the result in $$mappingContext. A context found through getCurrent() is
   * returned but not kept.
   */
  public MappingContext getMappingContext() {
    MappingContext temp = null;
    if ($$mappingContext != null) { 
    	temp = $$mappingContext;
    } else if(MappingContext.getCurrent() != null) { 
    	temp = MappingContext.getCurrent();
    } else {
    	$$mappingContext = new MappingContext();
    	temp = $$mappingContext; 
    }
    return temp;
  }
  
  /**
   * Every setter and setDirty call this first, so after dispose a write throws a RuntimeException
   * whose message includes this object's toString().
   */
  private void checkDisposed() {
    if (isDisposed())
      throw new RuntimeException("Object already disposed: " + this);
  }
  
  @Dispose
  public void dispose() {
    // Calling dispose a second time returns immediately, so the "disposed" event, from false to
    // true, fires at most once.
    if(isDisposed()) return;
    Boolean oldDisposed = disposed;
    disposed = true;
    firePropertyChange("disposed", oldDisposed, true);
  }
  
  /**
   * Fixed mapping from this DTO type to its entity class, independent of whether initialize was
   * called.
   */
  public Class<?> getEntityClass() {
    return BID_Config_XRechnung.class;
  }
  
  /**
   * Getters still return the field after dispose. They only log at debug level, unlike setters,
   * which throw.
   */
  public String getId() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.id;
  }
  
  /**
   * There is no early return here, so every call fires. PropertyChangeSupport itself drops the
   * event when the old and new ids are equal and non-null.
   */
  public void setId(final String id) {
    checkDisposed();
    
    // The trace guard compares references, not content, so two distinct but equal strings still
    // produce a trace line.
    if (log.isTraceEnabled() && this.id != id) {
    	log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners",this.hashCode(), this.id, id ,propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldId = this.id;
    this.id = id;
    firePropertyChange("id", oldId, id);
  }
  
  public int getVersion() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.version;
  }
  
  /**
   * Example: with version 5, setVersion(5) returns before firing, while setVersion(6) fires
   * "version" with old value 5 and new value 6.
   */
  public void setVersion(final int version) {
    checkDisposed();
    
    if(this.version == version) return;
    if (log.isTraceEnabled()) {
    	log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners",this.hashCode(), this.version, version ,propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Integer oldVersion = this.version;
    this.version = version;
    firePropertyChange("version", oldVersion, version);
  }
  
  public boolean getActive() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.active;
  }
  
  /**
   * Like setId, this setter fires on every call. PropertyChangeSupport suppresses the event when
   * the boxed old and new values are equal, for example true to true.
   */
  public void setActive(final boolean active) {
    checkDisposed();
    
    if (log.isTraceEnabled() && this.active != active) {
    	log.trace("firePropertyChange(\"active\", {}, {}, {} ) to {} listeners",this.hashCode(), this.active, active ,propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Boolean oldActive = this.active;
    this.active = active;
    firePropertyChange("active", oldActive, active);
  }
  
  public String getPartner() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.partner;
  }
  
  /**
   * The String setters from here on follow one pattern: check disposal, trace on a reference
   * change, keep the old value, assign, then fire under the field's name.
   */
  public void setPartner(final String partner) {
    checkDisposed();
    
    if (log.isTraceEnabled() && this.partner != partner) {
    	log.trace("firePropertyChange(\"partner\", {}, {}, {} ) to {} listeners",this.hashCode(), this.partner, partner ,propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldPartner = this.partner;
    this.partner = partner;
    firePropertyChange("partner", oldPartner, partner);
  }
  
  public EXRechnungUploadMode getXrechnungUploadMode() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.xrechnungUploadMode;
  }
  
  /**
   * Null is accepted and stored as is. Events carry the enum constants as old and new values.
   */
  public void setXrechnungUploadMode(final EXRechnungUploadMode xrechnungUploadMode) {
    checkDisposed();
    
    if (log.isTraceEnabled() && this.xrechnungUploadMode != xrechnungUploadMode) {
    	log.trace("firePropertyChange(\"xrechnungUploadMode\", {}, {}, {} ) to {} listeners",this.hashCode(), this.xrechnungUploadMode, xrechnungUploadMode ,propertyChangeSupport.getPropertyChangeListeners().length);
    }
    EXRechnungUploadMode oldXrechnungUploadMode = this.xrechnungUploadMode;
    this.xrechnungUploadMode = xrechnungUploadMode;
    firePropertyChange("xrechnungUploadMode", oldXrechnungUploadMode, xrechnungUploadMode);
  }
  
  public String getXrechnungFtpURL() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.xrechnungFtpURL;
  }
  
  public void setXrechnungFtpURL(final String xrechnungFtpURL) {
    checkDisposed();
    
    if (log.isTraceEnabled() && this.xrechnungFtpURL != xrechnungFtpURL) {
    	log.trace("firePropertyChange(\"xrechnungFtpURL\", {}, {}, {} ) to {} listeners",this.hashCode(), this.xrechnungFtpURL, xrechnungFtpURL ,propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldXrechnungFtpURL = this.xrechnungFtpURL;
    this.xrechnungFtpURL = xrechnungFtpURL;
    firePropertyChange("xrechnungFtpURL", oldXrechnungFtpURL, xrechnungFtpURL);
  }
  
  public String getXrechnungFtpUsername() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.xrechnungFtpUsername;
  }
  
  public void setXrechnungFtpUsername(final String xrechnungFtpUsername) {
    checkDisposed();
    
    if (log.isTraceEnabled() && this.xrechnungFtpUsername != xrechnungFtpUsername) {
    	log.trace("firePropertyChange(\"xrechnungFtpUsername\", {}, {}, {} ) to {} listeners",this.hashCode(), this.xrechnungFtpUsername, xrechnungFtpUsername ,propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldXrechnungFtpUsername = this.xrechnungFtpUsername;
    this.xrechnungFtpUsername = xrechnungFtpUsername;
    firePropertyChange("xrechnungFtpUsername", oldXrechnungFtpUsername, xrechnungFtpUsername);
  }
  
  public String getXrechnungFtpPassword() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.xrechnungFtpPassword;
  }
  
  public void setXrechnungFtpPassword(final String xrechnungFtpPassword) {
    checkDisposed();
    
    if (log.isTraceEnabled() && this.xrechnungFtpPassword != xrechnungFtpPassword) {
    	// password values are masked in the log
    	log.trace("firePropertyChange(\"xrechnungFtpPassword\", {}, {}, {} ) to {} listeners",this.hashCode(), "***", "***" ,propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldXrechnungFtpPassword = this.xrechnungFtpPassword;
    this.xrechnungFtpPassword = xrechnungFtpPassword;
    firePropertyChange("xrechnungFtpPassword", oldXrechnungFtpPassword, xrechnungFtpPassword);
  }
  
  public String getXrechnungFtpDown() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.xrechnungFtpDown;
  }
  
  public void setXrechnungFtpDown(final String xrechnungFtpDown) {
    checkDisposed();
    
    if (log.isTraceEnabled() && this.xrechnungFtpDown != xrechnungFtpDown) {
    	log.trace("firePropertyChange(\"xrechnungFtpDown\", {}, {}, {} ) to {} listeners",this.hashCode(), this.xrechnungFtpDown, xrechnungFtpDown ,propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldXrechnungFtpDown = this.xrechnungFtpDown;
    this.xrechnungFtpDown = xrechnungFtpDown;
    firePropertyChange("xrechnungFtpDown", oldXrechnungFtpDown, xrechnungFtpDown);
  }
  
  public String getXrechnungFtpUp() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.xrechnungFtpUp;
  }
  
  public void setXrechnungFtpUp(final String xrechnungFtpUp) {
    checkDisposed();
    
    if (log.isTraceEnabled() && this.xrechnungFtpUp != xrechnungFtpUp) {
    	log.trace("firePropertyChange(\"xrechnungFtpUp\", {}, {}, {} ) to {} listeners",this.hashCode(), this.xrechnungFtpUp, xrechnungFtpUp ,propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldXrechnungFtpUp = this.xrechnungFtpUp;
    this.xrechnungFtpUp = xrechnungFtpUp;
    firePropertyChange("xrechnungFtpUp", oldXrechnungFtpUp, xrechnungFtpUp);
  }
  
  public String getXrechnungLocalDown() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.xrechnungLocalDown;
  }
  
  public void setXrechnungLocalDown(final String xrechnungLocalDown) {
    checkDisposed();
    
    if (log.isTraceEnabled() && this.xrechnungLocalDown != xrechnungLocalDown) {
    	log.trace("firePropertyChange(\"xrechnungLocalDown\", {}, {}, {} ) to {} listeners",this.hashCode(), this.xrechnungLocalDown, xrechnungLocalDown ,propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldXrechnungLocalDown = this.xrechnungLocalDown;
    this.xrechnungLocalDown = xrechnungLocalDown;
    firePropertyChange("xrechnungLocalDown", oldXrechnungLocalDown, xrechnungLocalDown);
  }
  
  public String getXrechnungLocalUp() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.xrechnungLocalUp;
  }
  
  public void setXrechnungLocalUp(final String xrechnungLocalUp) {
    checkDisposed();
    
    if (log.isTraceEnabled() && this.xrechnungLocalUp != xrechnungLocalUp) {
    	log.trace("firePropertyChange(\"xrechnungLocalUp\", {}, {}, {} ) to {} listeners",this.hashCode(), this.xrechnungLocalUp, xrechnungLocalUp ,propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldXrechnungLocalUp = this.xrechnungLocalUp;
    this.xrechnungLocalUp = xrechnungLocalUp;
    firePropertyChange("xrechnungLocalUp", oldXrechnungLocalUp, xrechnungLocalUp);
  }
  
  public String getXrechnungEmailAddressUp() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.xrechnungEmailAddressUp;
  }
  
  public void setXrechnungEmailAddressUp(final String xrechnungEmailAddressUp) {
    checkDisposed();
    
    if (log.isTraceEnabled() && this.xrechnungEmailAddressUp != xrechnungEmailAddressUp) {
    	log.trace("firePropertyChange(\"xrechnungEmailAddressUp\", {}, {}, {} ) to {} listeners",this.hashCode(), this.xrechnungEmailAddressUp, xrechnungEmailAddressUp ,propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldXrechnungEmailAddressUp = this.xrechnungEmailAddressUp;
    this.xrechnungEmailAddressUp = xrechnungEmailAddressUp;
    firePropertyChange("xrechnungEmailAddressUp", oldXrechnungEmailAddressUp, xrechnungEmailAddressUp);
  }
  
  /**
   * Compares by exact runtime class, id and version only; no settings field is compared.
   */
  public boolean equalVersions(final Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    BID_Config_XRechnungDto other = (BID_Config_XRechnungDto) obj;
    // Two DTOs whose ids are both null count as matching ids. If only one id is null, the result
    // is false.
    if (id == null) {
      if (other.id != null)
        return false;
    } else if (!id.equals(other.id))
      return false;
    // Example: two instances with the same id but versions 3 and 4 return false, while both at
    // version 3 return true.
    if (other.version != version)
      return false;
    return true;
  }
  
  /**
   * Reads the event source but changes no fields, dirty flag or listeners, so receiving an event
   * leaves this DTO's state unchanged.
   */
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    Object source = event.getSource();
  }
}
