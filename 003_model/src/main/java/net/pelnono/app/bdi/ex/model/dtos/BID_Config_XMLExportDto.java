/*
 * Holds the editable settings of one XML export configuration: an identity and version, an active
 * flag, a partner, and a set of export strings plus an upload mode. Every setter first rejects
 * changes after disposal, then stores the value and reports the change through one shared
 * PropertyChangeSupport, so bound listeners see each edit as old/new values. Getters never refuse
 * access after disposal; they only log at debug level. A MappingContext is captured at
 * construction and used later for DTO/entity mapping. initialize records the detached entity that
 * isPersisted checks.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.UUID;

import net.pelnono.app.bdi.ex.model.entities.BID_Config_XMLExport;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Id;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Serializable DTO paired with the entity class returned by getEntityClass; it also implements
 * PropertyChangeListener, but its propertyChange handler changes no state.
 */
@SuppressWarnings("all")
@IsDto
public class BID_Config_XMLExportDto implements IDto, Serializable, PropertyChangeListener {
  @SuppressWarnings("unused")
  private static Logger log = LoggerFactory.getLogger(BID_Config_XMLExportDto.class);
  
  /**
   * Single notifier shared by all setters, dispose and setDirty; firePropertyChange checks it for
   * null before use.
   */
  @SuppressWarnings("unused")
  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  
  /**
   * Once true it never goes back to false, and from then on checkDisposed makes every setter
   * throw.
   */
  @Dispose
  @SuppressWarnings("unused")
  private boolean disposed;
  
  /**
   * Transient, so the dirty flag is not carried through serialization and a deserialized copy
   * starts clean.
   */
  @Dirty
  @SuppressWarnings("unused")
  private transient boolean dirty;
  
  /**
   * Context captured by installLazyCollections in the constructor and preferred by
   * getMappingContext over whatever context is current later.
   */
  @Hidden
  protected MappingContext $$mappingContext;
  
  /**
   * Set only through initialize; while it is non-null the DTO reports itself as persisted.
   */
  @Hidden
  protected Object entityDetached;
  
  public boolean isPersisted() {
    if(entityDetached != null) {
    	return true;
    }
    return false;
  }
  
  /**
   * Returns a new list on each call, holding only this class's fully qualified name, since no
   * subtype names are added.
   */
  public ArrayList<String> getSubtypes() {
  	ArrayList<String> result = new ArrayList<>();
  	result.add("net.pelnono.app.bdi.ex.model.dtos.BID_Config_XMLExportDto");
  	return result;
  }
  
  /**
   * Each new instance gets its own random UUID string, so two freshly built DTOs never share an id
   * until setId is called.
   */
  @Id
  private String id = UUID.randomUUID().toString();
  
  /**
   * Compared together with id in equalVersions.
   */
  @Version
  private int version;
  
  @UIGroup(name = "CommonSettings")
  private boolean active;
  
  @UIGroup(name = "CommonSettings")
  private String partner;
  
  @UIGroup(name = "XMLExportSettings")
  private String exportXMLXsdLocation;
  
  @UIGroup(name = "XMLExportSettings")
  private String exportXMLMappingLocation;
  
  @UIGroup(name = "XMLExportSettings")
  private String exportXMLUsedDto;
  
  @UIGroup(name = "XMLExportSettings")
  private String exportXMLUsedField;
  
  @UIGroup(name = "XMLExportSettings")
  private String exportXMLUploadDir;
  
  @UIGroup(name = "XMLExportSettings")
  private String exportXMLFilenamePattern;
  
  @UIGroup(name = "XMLExportSettings")
  private String exportXMLResultType;
  
  @UIGroup(name = "XMLExportSettings")
  private String exportXMLRootElementName;
  
  @UIGroup(name = "XMLExportSettings")
  private String exportXMLRootElementType;
  
  @UIGroup(name = "XMLExportSettings")
  private EXRechnungUploadMode exportXMLUploadMode;
  
  /**
   * Runs installLazyCollections so the context check happens before any field can be set.
   */
  public BID_Config_XMLExportDto() {
    installLazyCollections();	
  }
  
  
  /**
   * Takes the current MappingContext; if that context is mapping toward entities, it is made
   * non-current and a fresh context is made current in its place, so this DTO does not keep a
   * context from an entity-bound mapping pass.
   */
  protected void installLazyCollections() {
    $$mappingContext = MappingContext.getCurrent();
    
    if($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
    	MappingContext.getCurrent().unmakeCurrent();
    	$$mappingContext = new MappingContext();
    	$$mappingContext.makeCurrent();
    	log.warn("recreated invalid context");
    }
  }
  
  public boolean isDisposed() {
    return disposed;
  }
  
  public void addPropertyChangeListener(PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.addPropertyChangeListener({})",listener);
    propertyChangeSupport.addPropertyChangeListener(listener);
  }
  
  public void addPropertyChangeListener(java.lang.String propertyName, PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})",propertyName, listener);
    propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
  }
  
  public void removePropertyChangeListener(PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.removePropertyChangeListener({})",listener);
    propertyChangeSupport.removePropertyChangeListener(listener);
  }	
  
  public void removePropertyChangeListener(java.lang.String propertyName, PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})",propertyName, listener);
    propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
  }
  
  /**
   * Goes through PropertyChangeSupport, which sends no event when old and new values are equal and
   * non-null, so setting "x" over an equal "x" notifies no listener.
   */
  public void firePropertyChange(java.lang.String propertyName, Object oldValue, Object newValue) {
    if(propertyChangeSupport != null) {
      propertyChangeSupport.firePropertyChange(propertyName,oldValue,newValue);
    }
  }	
  
  public boolean isDirty() {
    return dirty;
  }
  
  /**
   * Throws if the DTO is already disposed. Returns early when the flag does not change, so
   * toggling false to false fires nothing, while false to true fires "dirty" with false and true.
   */
  public void setDirty(boolean dirty) {
    checkDisposed();
    if(this.dirty == dirty) return;
    if(log.isTraceEnabled()) {
      log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners",new Object[]{this.hashCode(), this.dirty,dirty,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Boolean oldValue = this.dirty;
    this.dirty = dirty;
    firePropertyChange("dirty",oldValue,dirty);
  }
  
  /**
   * Stores the given entity reference without checking it; passing null makes isPersisted return
   * false again.
   */
  public void initialize(Object entity) {
    entityDetached = entity;
  }
  
  /**
   * Picks the context in priority order: the one kept from construction, then the current one, and
   * only if both are null a new context, which is stored so later calls return that same instance.
   */
  public MappingContext getMappingContext() {
    MappingContext temp = null;
    if($$mappingContext != null) {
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
   * Shared guard for all setters; the exception message is built from "Object already disposed: "
   * plus this object's toString.
   */
  private void checkDisposed() {
    if(isDisposed()) {
    	throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
    }
  }
  
  /**
   * Idempotent: a second call returns at once, so the "disposed" event (false to true) fires at
   * most once. Listeners stay registered after disposal.
   */
  @Dispose
  public void dispose() {
    if(isDisposed()) return;
    Boolean oldValue = disposed;
    disposed = true;
    firePropertyChange("disposed", oldValue, true);
  }
  
  public Class<?> getEntityClass() {
    return BID_Config_XMLExport.class;
  }
  
  /**
   * After disposal the getters still return the stored value; only a debug log marks the access.
   */
  public String getId() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return id;
  }
  
  /**
   * Unlike setVersion and setDirty, this setter has no early return. The reference comparison only
   * decides whether to trace. Whether listeners hear about it is left to PropertyChangeSupport's
   * equality check.
   */
  public void setId(String id) {
    checkDisposed();
    if(log.isTraceEnabled() && this.id != id) {
      log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners",new Object[]{this.hashCode(), this.id,id,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    String oldValue = this.id;
    this.id = id;
    firePropertyChange("id",oldValue,id);
  }
  
  public int getVersion() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return version;
  }
  
  /**
   * Returns without firing when the number is unchanged, e.g. setting 3 over 3. Otherwise it boxes
   * the old value and fires "version" with 3 and 4 when moving from 3 to 4.
   */
  public void setVersion(int version) {
    checkDisposed();
    if(this.version == version) return;
    if(log.isTraceEnabled()) {
      log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners",new Object[]{this.hashCode(), this.version,version,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Integer oldValue = this.version;
    this.version = version;
    firePropertyChange("version",oldValue,version);
  }
  
  public boolean getActive() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return active;
  }
  
  /**
   * Boxes the old flag so PropertyChangeSupport can compare it; setting true over true stores the
   * value, but no event reaches listeners.
   */
  public void setActive(boolean active) {
    checkDisposed();
    if(log.isTraceEnabled() && this.active != active) {
      log.trace("firePropertyChange(\"active\", {}, {}, {} ) to {} listeners",new Object[]{this.hashCode(), this.active,active,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Boolean oldValue = this.active;
    this.active = active;
    firePropertyChange("active",oldValue,active);
  }
  
  public String getPartner() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return partner;
  }
  
  /**
   * Same pattern as the other string setters: guard against disposal, optional trace when the
   * reference differs, store, then fire "partner". A null over null fires an event, because the
   * equality check in PropertyChangeSupport only suppresses equal non-null values.
   */
  public void setPartner(String partner) {
    checkDisposed();
    if(log.isTraceEnabled() && this.partner != partner) {
      log.trace("firePropertyChange(\"partner\", {}, {}, {} ) to {} listeners",new Object[]{this.hashCode(), this.partner,partner,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    String oldValue = this.partner;
    this.partner = partner;
    firePropertyChange("partner",oldValue,partner);
  }
  
  public String getExportXMLXsdLocation() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return exportXMLXsdLocation;
  }
  
  /**
   * Each export-setting setter below follows the same store-then-fire sequence under its own
   * property name, so listeners can filter by that name through the two-argument
   * addPropertyChangeListener.
   */
  public void setExportXMLXsdLocation(String exportXMLXsdLocation) {
    checkDisposed();
    if(log.isTraceEnabled() && this.exportXMLXsdLocation != exportXMLXsdLocation) {
      log.trace("firePropertyChange(\"exportXMLXsdLocation\", {}, {}, {} ) to {} listeners",new Object[]{this.hashCode(), this.exportXMLXsdLocation,exportXMLXsdLocation,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    String oldValue = this.exportXMLXsdLocation;
    this.exportXMLXsdLocation = exportXMLXsdLocation;
    firePropertyChange("exportXMLXsdLocation",oldValue,exportXMLXsdLocation);
  }
  
  public String getExportXMLMappingLocation() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return exportXMLMappingLocation;
  }
  
  public void setExportXMLMappingLocation(String exportXMLMappingLocation) {
    checkDisposed();
    if(log.isTraceEnabled() && this.exportXMLMappingLocation != exportXMLMappingLocation) {
      log.trace("firePropertyChange(\"exportXMLMappingLocation\", {}, {}, {} ) to {} listeners",new Object[]{this.hashCode(), this.exportXMLMappingLocation,exportXMLMappingLocation,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    String oldValue = this.exportXMLMappingLocation;
    this.exportXMLMappingLocation = exportXMLMappingLocation;
    firePropertyChange("exportXMLMappingLocation",oldValue,exportXMLMappingLocation);
  }
  
  public String getExportXMLUsedDto() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return exportXMLUsedDto;
  }
  
  public void setExportXMLUsedDto(String exportXMLUsedDto) {
    checkDisposed();
    if(log.isTraceEnabled() && this.exportXMLUsedDto != exportXMLUsedDto) {
      log.trace("firePropertyChange(\"exportXMLUsedDto\", {}, {}, {} ) to {} listeners",new Object[]{this.hashCode(), this.exportXMLUsedDto,exportXMLUsedDto,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    String oldValue = this.exportXMLUsedDto;
    this.exportXMLUsedDto = exportXMLUsedDto;
    firePropertyChange("exportXMLUsedDto",oldValue,exportXMLUsedDto);
  }
  
  public String getExportXMLUsedField() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return exportXMLUsedField;
  }
  
  public void setExportXMLUsedField(String exportXMLUsedField) {
    checkDisposed();
    if(log.isTraceEnabled() && this.exportXMLUsedField != exportXMLUsedField) {
      log.trace("firePropertyChange(\"exportXMLUsedField\", {}, {}, {} ) to {} listeners",new Object[]{this.hashCode(), this.exportXMLUsedField,exportXMLUsedField,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    String oldValue = this.exportXMLUsedField;
    this.exportXMLUsedField = exportXMLUsedField;
    firePropertyChange("exportXMLUsedField",oldValue,exportXMLUsedField);
  }
  
  public String getExportXMLUploadDir() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return exportXMLUploadDir;
  }
  
  public void setExportXMLUploadDir(String exportXMLUploadDir) {
    checkDisposed();
    if(log.isTraceEnabled() && this.exportXMLUploadDir != exportXMLUploadDir) {
      log.trace("firePropertyChange(\"exportXMLUploadDir\", {}, {}, {} ) to {} listeners",new Object[]{this.hashCode(), this.exportXMLUploadDir,exportXMLUploadDir,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    String oldValue = this.exportXMLUploadDir;
    this.exportXMLUploadDir = exportXMLUploadDir;
    firePropertyChange("exportXMLUploadDir",oldValue,exportXMLUploadDir);
  }
  
  public String getExportXMLFilenamePattern() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return exportXMLFilenamePattern;
  }
  
  public void setExportXMLFilenamePattern(String exportXMLFilenamePattern) {
    checkDisposed();
    if(log.isTraceEnabled() && this.exportXMLFilenamePattern != exportXMLFilenamePattern) {
      log.trace("firePropertyChange(\"exportXMLFilenamePattern\", {}, {}, {} ) to {} listeners",new Object[]{this.hashCode(), this.exportXMLFilenamePattern,exportXMLFilenamePattern,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    String oldValue = this.exportXMLFilenamePattern;
    this.exportXMLFilenamePattern = exportXMLFilenamePattern;
    firePropertyChange("exportXMLFilenamePattern",oldValue,exportXMLFilenamePattern);
  }
  
  public String getExportXMLResultType() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return exportXMLResultType;
  }
  
  public void setExportXMLResultType(String exportXMLResultType) {
    checkDisposed();
    if(log.isTraceEnabled() && this.exportXMLResultType != exportXMLResultType) {
      log.trace("firePropertyChange(\"exportXMLResultType\", {}, {}, {} ) to {} listeners",new Object[]{this.hashCode(), this.exportXMLResultType,exportXMLResultType,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    String oldValue = this.exportXMLResultType;
    this.exportXMLResultType = exportXMLResultType;
    firePropertyChange("exportXMLResultType",oldValue,exportXMLResultType);
  }
  
  public String getExportXMLRootElementName() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return exportXMLRootElementName;
  }
  
  public void setExportXMLRootElementName(String exportXMLRootElementName) {
    checkDisposed();
    if(log.isTraceEnabled() && this.exportXMLRootElementName != exportXMLRootElementName) {
      log.trace("firePropertyChange(\"exportXMLRootElementName\", {}, {}, {} ) to {} listeners",new Object[]{this.hashCode(), this.exportXMLRootElementName,exportXMLRootElementName,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    String oldValue = this.exportXMLRootElementName;
    this.exportXMLRootElementName = exportXMLRootElementName;
    firePropertyChange("exportXMLRootElementName",oldValue,exportXMLRootElementName);
  }
  
  public String getExportXMLRootElementType() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return exportXMLRootElementType;
  }
  
  public void setExportXMLRootElementType(String exportXMLRootElementType) {
    checkDisposed();
    if(log.isTraceEnabled() && this.exportXMLRootElementType != exportXMLRootElementType) {
      log.trace("firePropertyChange(\"exportXMLRootElementType\", {}, {}, {} ) to {} listeners",new Object[]{this.hashCode(), this.exportXMLRootElementType,exportXMLRootElementType,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    String oldValue = this.exportXMLRootElementType;
    this.exportXMLRootElementType = exportXMLRootElementType;
    firePropertyChange("exportXMLRootElementType",oldValue,exportXMLRootElementType);
  }
  
  public EXRechnungUploadMode getExportXMLUploadMode() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return exportXMLUploadMode;
  }
  
  /**
   * Upload mode is held as the EXRechnungUploadMode type rather than a string; for enum constants
   * the reference check and equals agree, so an unchanged mode neither traces nor notifies.
   */
  public void setExportXMLUploadMode(EXRechnungUploadMode exportXMLUploadMode) {
    checkDisposed();
    if(log.isTraceEnabled() && this.exportXMLUploadMode != exportXMLUploadMode) {
      log.trace("firePropertyChange(\"exportXMLUploadMode\", {}, {}, {} ) to {} listeners",new Object[]{this.hashCode(), this.exportXMLUploadMode,exportXMLUploadMode,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    EXRechnungUploadMode oldValue = this.exportXMLUploadMode;
    this.exportXMLUploadMode = exportXMLUploadMode;
    firePropertyChange("exportXMLUploadMode",oldValue,exportXMLUploadMode);
  }
  
  /**
   * Treats two DTOs as matching only when they are the same class, carry equal ids (two null ids
   * also match) and have the same version number. Other fields are ignored.
   */
  public boolean equalVersions(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    BID_Config_XMLExportDto other = (BID_Config_XMLExportDto) obj;
    // Null-safe id comparison: a null id matches only another null id.
    if (this.id == null) {
      if (other.id != null)
        return false;
    } else if (!this.id.equals(other.id))
      return false;
    // Example: both with id "a", versions 3 and 4 give false; versions 4 and 4 reach true.
    if (other.version != this.version)
      return false;
    return true;
  }
  
  /**
   * Reads the event source and does nothing else, so registering this DTO as a listener on another
   * bean changes none of its state.
   */
  public void propertyChange(PropertyChangeEvent event) {
    Object source = event.getSource();
  }
}
