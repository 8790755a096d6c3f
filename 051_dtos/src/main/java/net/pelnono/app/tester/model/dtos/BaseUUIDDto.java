/*
 * Holds one record's values as a mutable bean identified by a random UUID string, with a version
 * counter, audit fields and many typed attributes, and reports each change through java.beans
 * property-change events. Every setter first calls checkDisposed, may log at debug, stores the new
 * value and then fires an event named after the field through the shared PropertyChangeSupport.
 * The field getters never block reads and only log when the object is disposed. The dirty and
 * disposed flags are published the same way, as "dirty" and "disposed" events. Once dispose has
 * run, every setter throws, so callers must finish writing before they dispose. equalVersions
 * compares class, id and version rather than content.
 */
package net.pelnono.app.tester.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.UUID;

import javax.validation.Valid;
import javax.validation.constraints.Past;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.CreateAt;
import org.eclipse.osbp.runtime.common.annotations.CreateBy;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.Filter;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Id;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.Range;
import org.eclipse.osbp.runtime.common.annotations.ReadOnly;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;
import org.eclipse.osbp.runtime.common.annotations.UpdateAt;
import org.eclipse.osbp.runtime.common.annotations.UpdateBy;
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.eclipse.osbp.runtime.common.validation.ErrorSeverity;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * IsDto marks the class for the osbp runtime annotations it imports; SuppressWarnings("all")
 * silences every compiler warning for the whole class body below.
 */
@IsDto
@SuppressWarnings("all")
public class BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * Static, so one logger is shared by all instances and is not part of the serialized state; the
   * debug calls below are the only logging this class does.
   */
  private static Logger log = LoggerFactory.getLogger(BaseUUIDDto.class);
  
  /**
   * Change-notification hub for this instance, created with this as its source, so each event it
   * fires reports the dto itself as source; protected, so subclasses can fire or register through
   * it directly.
   */
  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  
  /**
   * Set only by dispose and never cleared by any code here; while it is true every setter throws
   * and every field getter logs before returning.
   */
  @Dispose
  private boolean disposed;
  
  /**
   * Transient, so a deserialized copy starts with dirty false whatever the sender held; it changes
   * only through setDirty, which fires a "dirty" event.
   */
  @Dirty
  private transient boolean dirty;
  
  /**
   * Filled with a fresh random UUID string by the constructor, so a new dto has a non-null id
   * until setId is called with null.
   */
  @Id
  private String id;
  
  /**
   * Primitive int, so it starts at 0, cannot be null and is compared with == by setVersion and
   * equalVersions.
   */
  @Version
  private int version;
  
  /**
   * Audit value stored as a plain string; nothing in this class fills it in automatically.
   */
  @CreateBy
  private String createdBy;
  
  /**
   * The date_time property is carried only as annotation metadata; this class stores the Date
   * exactly as given, with no truncation.
   */
  @Properties(properties = @Property(key = "date_time", value = "MINUTE"))
  @Valid
  @CreateAt
  private Date created;
  
  @UpdateBy
  private String updatedBy;
  
  @Properties(properties = @Property(key = "date_time", value = "MINUTE"))
  @Valid
  @UpdateAt
  private Date updated;
  
  /**
   * ReadOnly is not enforced by any code in this class; setDomkey stores the value and fires an
   * event like any other setter.
   */
  @DomainKey
  @ReadOnly
  @UIGroup(name = "navigationTest")
  private String domkey;
  
  /**
   * Hidden has no effect inside this class; the field is read and written exactly like its
   * neighbours.
   */
  @Hidden
  @UIGroup(name = "attributeTestBaseUUID")
  private String hiddenAttriute;
  
  @ReadOnly
  @UIGroup(name = "attributeTestBaseUUID")
  private String readonlyAttribute;
  
  @UIGroup(name = "attributeTestBaseUUID")
  private Boolean boolAttribute;
  
  @Valid
  @UIGroup(name = "attributeTestBaseUUID")
  private BigDecimal bigdecimalAttribute;
  
  /**
   * Past from javax.validation rejects a date that is not before the current time, but only when a
   * validator runs; the setter itself accepts any Date, and null passes Past.
   */
  @Properties(properties = @Property(key = "Date", value = "DAY"))
  @Valid
  @UIGroup(name = "attributeTestBaseUUID")
  @Past(payload = ErrorSeverity.class)
  private Date birthdateAttribute;
  
  @UIGroup(name = "attributeTestBaseUUID")
  private Byte byteAttribute;
  
  @Valid
  @UIGroup(name = "attributeTestBaseUUID")
  private Date dateAttribute;
  
  @Properties(properties = @Property(key = "Date", value = "DAY"))
  @Valid
  @UIGroup(name = "attributeTestBaseUUID")
  private Date dateonlyAttribute;
  
  @Properties(properties = @Property(key = "date_time", value = "MINUTE"))
  @Valid
  @UIGroup(name = "attributeTestBaseUUID")
  private Date datetimeAttribute;
  
  @UIGroup(name = "attributeTestBaseUUID")
  private Double doubleAttribute;
  
  @UIGroup(name = "attributeTestBaseUUID")
  private Float floatAttribute;
  
  @UIGroup(name = "attributeTestBaseUUID")
  private Integer intAttribute;
  
  @UIGroup(name = "attributeTestBaseUUID")
  private Long longAttribute;
  
  @Properties(properties = @Property(key = "type", value = "password"))
  @UIGroup(name = "attributeTestBaseUUID")
  private String passwordAttribute;
  
  /**
   * The decimal format pattern is metadata only; the value stays an unformatted Double in this
   * class.
   */
  @Properties(properties = @Property(key = "decimalformat", value = "###,##0.00 &curren;"))
  @UIGroup(name = "attributeTestBaseUUID")
  private Double priceAttribute;
  
  @UIGroup(name = "attributeTestBaseUUID")
  private Short shortAttribute;
  
  @UIGroup(name = "attributeTestBaseUUID")
  private String stringAttribute;
  
  @Properties(properties = @Property(key = "TextArea", value = "5"))
  @UIGroup(name = "attributeTestBaseUUID")
  private String textAreaAttribute;
  
  @Properties(properties = @Property(key = "Time", value = "MINUTE"))
  @Valid
  @UIGroup(name = "attributeTestBaseUUID")
  private Date timeAttribute;
  
  /**
   * Range is given no bounds here and this class does no range check, so any Integer or null can
   * be stored.
   */
  @Range
  @UIGroup(name = "attributeTestBaseUUID")
  private Integer rangeIntAttribute;
  
  @Filter
  @UIGroup(name = "attributeTestBaseUUID")
  private String filterAttribute;
  
  /**
   * Two properties describe a masked text input; the setter stores whatever string it receives
   * without applying or checking the mask.
   */
  @Properties(properties = {@Property(key = "type", value = "maskedText"), @Property(key = "mask", value = "UU## #### #### #### #### ##")})
  @UIGroup(name = "attributeTestBaseUUID")
  private String ibandeAttribute;
  
  @UIGroup(name = "attributeTestBaseUUID")
  private Character seperator;
  
  @UIGroup(name = "attributeTestBaseUUID")
  private String stringLen1Attribute;
  
  /**
   * The id is generated before installLazyCollections runs, so an override of that hook can
   * already read it; each construction draws a new random UUID.
   */
  public BaseUUIDDto() {
    this.id = UUID.randomUUID().toString();
    installLazyCollections();
  }
  
  /**
   * Empty in this class; subclasses can override it, and it runs both at construction and after
   * every setId call.
   */
  protected void installLazyCollections() {
  }
  
  public boolean isDisposed() {
    return disposed;
  }
  
  /**
   * Add a PropertyChangeListener for all properties.
   * 
   * @param listener
   *          The PropertyChangeListener to be added
   */
  public void addPropertyChangeListener(final PropertyChangeListener listener) {
    // PropertyChangeSupport keeps duplicates, so a listener added twice is notified twice per
    // event; a null listener is ignored without an exception.
    log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
    propertyChangeSupport.addPropertyChangeListener(listener);
  }
  
  /**
   * Add a PropertyChangeListener for a specific property.
   * 
   * @param propertyName
   *          The name of the property to listen on
   * @param listener
   *          The PropertyChangeListener to be added
   */
  public void addPropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    // A listener added here receives only events whose name matches, e.g. registering for
    // "version" means "dirty" events never reach it.
    log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
    propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
  }
  
  /**
   * Remove a PropertyChangeListener registered for all properties.
   * 
   * @param listener
   *          The PropertyChangeListener to be removed
   */
  public void removePropertyChangeListener(final PropertyChangeListener listener) {
    // Removes one registration made without a property name; a listener that was added for a
    // specific name is not removed by this overload.
    log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
    propertyChangeSupport.removePropertyChangeListener(listener);
  }
  
  /**
   * Remove a PropertyChangeListener for a specific property.
   * 
   * @param propertyName
   *          The name of the property that was listened on
   * @param listener
   *          The PropertyChangeListener to be removed
   */
  public void removePropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    // The name must match the one used when adding; with a different name the listener stays
    // registered.
    log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
    propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
  }
  
  /**
   * Report a bound property update to all registered listeners.
   * 
   * @param propertyName
   *          The programmatic name of the property
   */
  public void firePropertyChange(final String propertyName, final Object oldValue, final Object newValue) {
    // PropertyChangeSupport skips the event when old and new are equal and non-null, so setting an
    // equal non-null value notifies nobody, while null to null still fires; being public, outside
    // code can also raise events with this dto as source.
    propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
  }
  
  @Override
  public boolean isDirty() {
    return this.dirty;
  }
  
  @Override
  public void setDirty(final boolean dirty) {
    // Checked before the equality test, so setDirty on a disposed dto throws even when the flag
    // would not change.
    checkDisposed();
    // Returning early skips both the log line and the event; PropertyChangeSupport would also drop
    // an equal Boolean pair, but the log would still be written.
    if (this.dirty == dirty) {
      return;
    }
    if (log.isDebugEnabled()) {
      // The listener count includes listeners registered for a specific property name, since
      // getPropertyChangeListeners returns those wrapped in proxies.
      log.debug("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // Captured before the assignment so the event carries the previous state, e.g. false then true
    // when a clean dto is edited.
    final Boolean oldDirty = this.dirty;
    this.dirty = dirty;
    firePropertyChange("dirty", oldDirty, dirty);
  }
  
  private void checkDisposed() {
    // Throws an unchecked RuntimeException that includes this dto's toString, so any write after
    // dispose fails loudly instead of being ignored.
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Dispose
  public void dispose() {
    // Repeated calls return here, and since nothing clears the flag the "disposed" event fires at
    // most once per instance.
    if (isDisposed()) {
      return;
    }
    // There is no checkDisposed call here, because it would throw on a second call; listeners stay
    // registered after disposal, which is why they still receive this event.
    final Boolean oldDisposed = this.disposed;
    this.disposed = true;
    firePropertyChange("disposed", oldDisposed, true);
    
  }
  
  public String getId() {
    // A disposed dto stays readable; the getter only logs at debug and then returns the stored
    // value.
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.id;
  }
  
  public void setId(final String id) {
    checkDisposed();
    // Unlike setVersion there is no early return for an unchanged id, so the event attempt and the
    // hook below run on every call; the log guard compares references, not content.
    if (log.isDebugEnabled() && this.id != id) {
      log.debug("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", hashCode(), this.id, id, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final String oldId = this.id;
    this.id = id;
    // Fired before installLazyCollections, so listeners learn the new id before any override of
    // the hook reacts to it.
    firePropertyChange("id", oldId, id);
    // Rerun so that collections prepared by an override can follow the new id; in this class the
    // hook does nothing.
    installLazyCollections();
  }
  
  public int getVersion() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.version;
  }
  
  public void setVersion(final int version) {
    checkDisposed();
    // Primitive comparison, so an equal version returns without logging and without firing.
    if (this.version == version) {
      return;
    }
    if (log.isDebugEnabled()) {
      log.debug("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", hashCode(), this.version, version, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // Boxed into Integer for the event; e.g. moving from 3 to 4 fires "version" with Integer 3 and
    // Integer 4.
    final Integer oldVersion = this.version;
    this.version = version;
    firePropertyChange("version", oldVersion, version);
  }
  
  public String getCreatedBy() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.createdBy;
  }
  
  public void setCreatedBy(final String createdBy) {
    checkDisposed();
    // Reference inequality means two equal but distinct strings are still logged, while
    // firePropertyChange then drops the event because equals holds.
    if (log.isDebugEnabled() && this.createdBy != createdBy) {
      log.debug("firePropertyChange(\"createdBy\", {}, {}, {} ) to {} listeners", hashCode(), this.createdBy, createdBy, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final String oldCreatedBy = this.createdBy;
    this.createdBy = createdBy;
    firePropertyChange("createdBy", oldCreatedBy, createdBy);
  }
  
  public Date getCreated() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    // Returns the stored Date object itself, so a caller mutating it changes this dto without an
    // event and without a disposal check.
    return this.created;
  }
  
  public void setCreated(final Date created) {
    checkDisposed();
    if (log.isDebugEnabled() && this.created != created) {
      log.debug("firePropertyChange(\"created\", {}, {}, {} ) to {} listeners", hashCode(), this.created, created, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final Date oldCreated = this.created;
    // Only the reference is kept; the caller still holds the same Date and later changes to it
    // show up here without an event.
    this.created = created;
    firePropertyChange("created", oldCreated, created);
  }
  
  public String getUpdatedBy() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.updatedBy;
  }
  
  public void setUpdatedBy(final String updatedBy) {
    checkDisposed();
    if (log.isDebugEnabled() && this.updatedBy != updatedBy) {
      log.debug("firePropertyChange(\"updatedBy\", {}, {}, {} ) to {} listeners", hashCode(), this.updatedBy, updatedBy, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final String oldUpdatedBy = this.updatedBy;
    this.updatedBy = updatedBy;
    firePropertyChange("updatedBy", oldUpdatedBy, updatedBy);
  }
  
  public Date getUpdated() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.updated;
  }
  
  public void setUpdated(final Date updated) {
    checkDisposed();
    if (log.isDebugEnabled() && this.updated != updated) {
      log.debug("firePropertyChange(\"updated\", {}, {}, {} ) to {} listeners", hashCode(), this.updated, updated, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final Date oldUpdated = this.updated;
    // Same reference semantics as setCreated: an equal Date value passed as another object is
    // logged but produces no event.
    this.updated = updated;
    firePropertyChange("updated", oldUpdated, updated);
  }
  
  public String getDomkey() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.domkey;
  }
  
  public void setDomkey(final String domkey) {
    checkDisposed();
    if (log.isDebugEnabled() && this.domkey != domkey) {
      log.debug("firePropertyChange(\"domkey\", {}, {}, {} ) to {} listeners", hashCode(), this.domkey, domkey, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final String oldDomkey = this.domkey;
    this.domkey = domkey;
    firePropertyChange("domkey", oldDomkey, domkey);
  }
  
  public String getHiddenAttriute() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.hiddenAttriute;
  }
  
  public void setHiddenAttriute(final String hiddenAttriute) {
    checkDisposed();
    if (log.isDebugEnabled() && this.hiddenAttriute != hiddenAttriute) {
      log.debug("firePropertyChange(\"hiddenAttriute\", {}, {}, {} ) to {} listeners", hashCode(), this.hiddenAttriute, hiddenAttriute, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final String oldHiddenAttriute = this.hiddenAttriute;
    this.hiddenAttriute = hiddenAttriute;
    firePropertyChange("hiddenAttriute", oldHiddenAttriute, hiddenAttriute);
  }
  
  public String getReadonlyAttribute() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.readonlyAttribute;
  }
  
  public void setReadonlyAttribute(final String readonlyAttribute) {
    checkDisposed();
    if (log.isDebugEnabled() && this.readonlyAttribute != readonlyAttribute) {
      log.debug("firePropertyChange(\"readonlyAttribute\", {}, {}, {} ) to {} listeners", hashCode(), this.readonlyAttribute, readonlyAttribute, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final String oldReadonlyAttribute = this.readonlyAttribute;
    this.readonlyAttribute = readonlyAttribute;
    firePropertyChange("readonlyAttribute", oldReadonlyAttribute, readonlyAttribute);
  }
  
  public Boolean getBoolAttribute() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.boolAttribute;
  }
  
  public void setBoolAttribute(final Boolean boolAttribute) {
    checkDisposed();
    // Autoboxed true and false are the shared Boolean constants, so for them the reference guard
    // agrees with equals; a Boolean built another way can be logged despite being equal.
    if (log.isDebugEnabled() && this.boolAttribute != boolAttribute) {
      log.debug("firePropertyChange(\"boolAttribute\", {}, {}, {} ) to {} listeners", hashCode(), this.boolAttribute, boolAttribute, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final Boolean oldBoolAttribute = this.boolAttribute;
    this.boolAttribute = boolAttribute;
    firePropertyChange("boolAttribute", oldBoolAttribute, boolAttribute);
  }
  
  public BigDecimal getBigdecimalAttribute() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.bigdecimalAttribute;
  }
  
  public void setBigdecimalAttribute(final BigDecimal bigdecimalAttribute) {
    checkDisposed();
    if (log.isDebugEnabled() && this.bigdecimalAttribute != bigdecimalAttribute) {
      log.debug("firePropertyChange(\"bigdecimalAttribute\", {}, {}, {} ) to {} listeners", hashCode(), this.bigdecimalAttribute, bigdecimalAttribute, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final BigDecimal oldBigdecimalAttribute = this.bigdecimalAttribute;
    this.bigdecimalAttribute = bigdecimalAttribute;
    // BigDecimal.equals also compares scale, so replacing 1.0 with 1.00 counts as a change and
    // fires an event even though compareTo returns 0.
    firePropertyChange("bigdecimalAttribute", oldBigdecimalAttribute, bigdecimalAttribute);
  }
  
  public Date getBirthdateAttribute() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.birthdateAttribute;
  }
  
  public void setBirthdateAttribute(final Date birthdateAttribute) {
    checkDisposed();
    if (log.isDebugEnabled() && this.birthdateAttribute != birthdateAttribute) {
      log.debug("firePropertyChange(\"birthdateAttribute\", {}, {}, {} ) to {} listeners", hashCode(), this.birthdateAttribute, birthdateAttribute, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final Date oldBirthdateAttribute = this.birthdateAttribute;
    this.birthdateAttribute = birthdateAttribute;
    // No Past check runs here; a future date is stored and announced, and only a later validation
    // run would flag it.
    firePropertyChange("birthdateAttribute", oldBirthdateAttribute, birthdateAttribute);
  }
  
  public Byte getByteAttribute() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.byteAttribute;
  }
  
  public void setByteAttribute(final Byte byteAttribute) {
    checkDisposed();
    if (log.isDebugEnabled() && this.byteAttribute != byteAttribute) {
      log.debug("firePropertyChange(\"byteAttribute\", {}, {}, {} ) to {} listeners", hashCode(), this.byteAttribute, byteAttribute, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final Byte oldByteAttribute = this.byteAttribute;
    this.byteAttribute = byteAttribute;
    firePropertyChange("byteAttribute", oldByteAttribute, byteAttribute);
  }
  
  public Date getDateAttribute() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.dateAttribute;
  }
  
  public void setDateAttribute(final Date dateAttribute) {
    checkDisposed();
    if (log.isDebugEnabled() && this.dateAttribute != dateAttribute) {
      log.debug("firePropertyChange(\"dateAttribute\", {}, {}, {} ) to {} listeners", hashCode(), this.dateAttribute, dateAttribute, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final Date oldDateAttribute = this.dateAttribute;
    this.dateAttribute = dateAttribute;
    firePropertyChange("dateAttribute", oldDateAttribute, dateAttribute);
  }
  
  public Date getDateonlyAttribute() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.dateonlyAttribute;
  }
  
  public void setDateonlyAttribute(final Date dateonlyAttribute) {
    checkDisposed();
    if (log.isDebugEnabled() && this.dateonlyAttribute != dateonlyAttribute) {
      log.debug("firePropertyChange(\"dateonlyAttribute\", {}, {}, {} ) to {} listeners", hashCode(), this.dateonlyAttribute, dateonlyAttribute, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final Date oldDateonlyAttribute = this.dateonlyAttribute;
    this.dateonlyAttribute = dateonlyAttribute;
    firePropertyChange("dateonlyAttribute", oldDateonlyAttribute, dateonlyAttribute);
  }
  
  public Date getDatetimeAttribute() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.datetimeAttribute;
  }
  
  public void setDatetimeAttribute(final Date datetimeAttribute) {
    checkDisposed();
    if (log.isDebugEnabled() && this.datetimeAttribute != datetimeAttribute) {
      log.debug("firePropertyChange(\"datetimeAttribute\", {}, {}, {} ) to {} listeners", hashCode(), this.datetimeAttribute, datetimeAttribute, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final Date oldDatetimeAttribute = this.datetimeAttribute;
    this.datetimeAttribute = datetimeAttribute;
    firePropertyChange("datetimeAttribute", oldDatetimeAttribute, datetimeAttribute);
  }
  
  public Double getDoubleAttribute() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.doubleAttribute;
  }
  
  public void setDoubleAttribute(final Double doubleAttribute) {
    checkDisposed();
    if (log.isDebugEnabled() && this.doubleAttribute != doubleAttribute) {
      log.debug("firePropertyChange(\"doubleAttribute\", {}, {}, {} ) to {} listeners", hashCode(), this.doubleAttribute, doubleAttribute, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final Double oldDoubleAttribute = this.doubleAttribute;
    this.doubleAttribute = doubleAttribute;
    // Double.equals compares bit patterns, so NaN replacing NaN fires no event, while 0.0
    // replacing -0.0 does fire one.
    firePropertyChange("doubleAttribute", oldDoubleAttribute, doubleAttribute);
  }
  
  public Float getFloatAttribute() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.floatAttribute;
  }
  
  public void setFloatAttribute(final Float floatAttribute) {
    checkDisposed();
    if (log.isDebugEnabled() && this.floatAttribute != floatAttribute) {
      log.debug("firePropertyChange(\"floatAttribute\", {}, {}, {} ) to {} listeners", hashCode(), this.floatAttribute, floatAttribute, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final Float oldFloatAttribute = this.floatAttribute;
    this.floatAttribute = floatAttribute;
    // The same equals rules as for Double apply, e.g. 1.5f replacing 1.5f fires nothing while NaN
    // replacing NaN also fires nothing.
    firePropertyChange("floatAttribute", oldFloatAttribute, floatAttribute);
  }
  
  public Integer getIntAttribute() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.intAttribute;
  }
  
  public void setIntAttribute(final Integer intAttribute) {
    checkDisposed();
    // Integer.valueOf caches -128 to 127, so autoboxed values in that range skip the log when
    // equal, while 1000 boxed twice is logged and then produces no event.
    if (log.isDebugEnabled() && this.intAttribute != intAttribute) {
      log.debug("firePropertyChange(\"intAttribute\", {}, {}, {} ) to {} listeners", hashCode(), this.intAttribute, intAttribute, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final Integer oldIntAttribute = this.intAttribute;
    this.intAttribute = intAttribute;
    firePropertyChange("intAttribute", oldIntAttribute, intAttribute);
  }
  
  public Long getLongAttribute() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.longAttribute;
  }
  
  public void setLongAttribute(final Long longAttribute) {
    checkDisposed();
    if (log.isDebugEnabled() && this.longAttribute != longAttribute) {
      log.debug("firePropertyChange(\"longAttribute\", {}, {}, {} ) to {} listeners", hashCode(), this.longAttribute, longAttribute, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final Long oldLongAttribute = this.longAttribute;
    this.longAttribute = longAttribute;
    firePropertyChange("longAttribute", oldLongAttribute, longAttribute);
  }
  
  public String getPasswordAttribute() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.passwordAttribute;
  }
  
  public void setPasswordAttribute(final String passwordAttribute) {
    checkDisposed();
    if (log.isDebugEnabled() && this.passwordAttribute != passwordAttribute) {
      // password values are masked in the log
      log.debug("firePropertyChange(\"passwordAttribute\", {}, {}, {} ) to {} listeners", hashCode(), "***", "***", propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final String oldPasswordAttribute = this.passwordAttribute;
    this.passwordAttribute = passwordAttribute;
    // The event still carries the real old and new password values; only the log line above hides
    // them.
    firePropertyChange("passwordAttribute", oldPasswordAttribute, passwordAttribute);
  }
  
  public Double getPriceAttribute() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.priceAttribute;
  }
  
  public void setPriceAttribute(final Double priceAttribute) {
    checkDisposed();
    if (log.isDebugEnabled() && this.priceAttribute != priceAttribute) {
      log.debug("firePropertyChange(\"priceAttribute\", {}, {}, {} ) to {} listeners", hashCode(), this.priceAttribute, priceAttribute, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final Double oldPriceAttribute = this.priceAttribute;
    this.priceAttribute = priceAttribute;
    // Stored as a raw Double; the decimalformat pattern on the field is never applied in this
    // class.
    firePropertyChange("priceAttribute", oldPriceAttribute, priceAttribute);
  }
  
  public Short getShortAttribute() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.shortAttribute;
  }
  
  public void setShortAttribute(final Short shortAttribute) {
    checkDisposed();
    if (log.isDebugEnabled() && this.shortAttribute != shortAttribute) {
      log.debug("firePropertyChange(\"shortAttribute\", {}, {}, {} ) to {} listeners", hashCode(), this.shortAttribute, shortAttribute, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final Short oldShortAttribute = this.shortAttribute;
    this.shortAttribute = shortAttribute;
    firePropertyChange("shortAttribute", oldShortAttribute, shortAttribute);
  }
  
  public String getStringAttribute() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.stringAttribute;
  }
  
  public void setStringAttribute(final String stringAttribute) {
    checkDisposed();
    if (log.isDebugEnabled() && this.stringAttribute != stringAttribute) {
      log.debug("firePropertyChange(\"stringAttribute\", {}, {}, {} ) to {} listeners", hashCode(), this.stringAttribute, stringAttribute, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final String oldStringAttribute = this.stringAttribute;
    this.stringAttribute = stringAttribute;
    firePropertyChange("stringAttribute", oldStringAttribute, stringAttribute);
  }
  
  public String getTextAreaAttribute() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.textAreaAttribute;
  }
  
  public void setTextAreaAttribute(final String textAreaAttribute) {
    checkDisposed();
    if (log.isDebugEnabled() && this.textAreaAttribute != textAreaAttribute) {
      log.debug("firePropertyChange(\"textAreaAttribute\", {}, {}, {} ) to {} listeners", hashCode(), this.textAreaAttribute, textAreaAttribute, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final String oldTextAreaAttribute = this.textAreaAttribute;
    this.textAreaAttribute = textAreaAttribute;
    // No length limit is enforced before storing, whatever the TextArea property on the field
    // holds.
    firePropertyChange("textAreaAttribute", oldTextAreaAttribute, textAreaAttribute);
  }
  
  public Date getTimeAttribute() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.timeAttribute;
  }
  
  public void setTimeAttribute(final Date timeAttribute) {
    checkDisposed();
    if (log.isDebugEnabled() && this.timeAttribute != timeAttribute) {
      log.debug("firePropertyChange(\"timeAttribute\", {}, {}, {} ) to {} listeners", hashCode(), this.timeAttribute, timeAttribute, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final Date oldTimeAttribute = this.timeAttribute;
    this.timeAttribute = timeAttribute;
    // The whole Date is stored, date part included; nothing here reduces it to a time of day.
    firePropertyChange("timeAttribute", oldTimeAttribute, timeAttribute);
  }
  
  public Integer getRangeIntAttribute() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.rangeIntAttribute;
  }
  
  public void setRangeIntAttribute(final Integer rangeIntAttribute) {
    checkDisposed();
    if (log.isDebugEnabled() && this.rangeIntAttribute != rangeIntAttribute) {
      log.debug("firePropertyChange(\"rangeIntAttribute\", {}, {}, {} ) to {} listeners", hashCode(), this.rangeIntAttribute, rangeIntAttribute, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final Integer oldRangeIntAttribute = this.rangeIntAttribute;
    this.rangeIntAttribute = rangeIntAttribute;
    // No bounds check precedes the store, so negative values, very large values and null all pass
    // through and are announced.
    firePropertyChange("rangeIntAttribute", oldRangeIntAttribute, rangeIntAttribute);
  }
  
  public String getFilterAttribute() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.filterAttribute;
  }
  
  public void setFilterAttribute(final String filterAttribute) {
    checkDisposed();
    if (log.isDebugEnabled() && this.filterAttribute != filterAttribute) {
      log.debug("firePropertyChange(\"filterAttribute\", {}, {}, {} ) to {} listeners", hashCode(), this.filterAttribute, filterAttribute, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final String oldFilterAttribute = this.filterAttribute;
    this.filterAttribute = filterAttribute;
    firePropertyChange("filterAttribute", oldFilterAttribute, filterAttribute);
  }
  
  public String getIbandeAttribute() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.ibandeAttribute;
  }
  
  public void setIbandeAttribute(final String ibandeAttribute) {
    checkDisposed();
    if (log.isDebugEnabled() && this.ibandeAttribute != ibandeAttribute) {
      log.debug("firePropertyChange(\"ibandeAttribute\", {}, {}, {} ) to {} listeners", hashCode(), this.ibandeAttribute, ibandeAttribute, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final String oldIbandeAttribute = this.ibandeAttribute;
    this.ibandeAttribute = ibandeAttribute;
    // Stored as given; the mask on the field is neither applied nor validated here.
    firePropertyChange("ibandeAttribute", oldIbandeAttribute, ibandeAttribute);
  }
  
  public Character getSeperator() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.seperator;
  }
  
  public void setSeperator(final Character seperator) {
    checkDisposed();
    if (log.isDebugEnabled() && this.seperator != seperator) {
      log.debug("firePropertyChange(\"seperator\", {}, {}, {} ) to {} listeners", hashCode(), this.seperator, seperator, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final Character oldSeperator = this.seperator;
    this.seperator = seperator;
    // Character.valueOf caches values up to 127, so autoboxed ASCII characters compare equal by
    // reference in the log guard above.
    firePropertyChange("seperator", oldSeperator, seperator);
  }
  
  public String getStringLen1Attribute() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.stringLen1Attribute;
  }
  
  public void setStringLen1Attribute(final String stringLen1Attribute) {
    checkDisposed();
    if (log.isDebugEnabled() && this.stringLen1Attribute != stringLen1Attribute) {
      log.debug("firePropertyChange(\"stringLen1Attribute\", {}, {}, {} ) to {} listeners", hashCode(), this.stringLen1Attribute, stringLen1Attribute, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final String oldStringLen1Attribute = this.stringLen1Attribute;
    this.stringLen1Attribute = stringLen1Attribute;
    // No length check is made before storing, so a string of any length, or null, is kept and
    // announced.
    firePropertyChange("stringLen1Attribute", oldStringLen1Attribute, stringLen1Attribute);
  }
  
  /**
   * Compares id and version with another dto of the same class.
   */
  public boolean equalVersions(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // Exact class match, so a subclass instance never counts as equal to a BaseUUIDDto, even with
    // the same id and version.
    if ((this.getClass() != obj.getClass())) {
      return false;
    }
    final BaseUUIDDto other = (BaseUUIDDto) obj;
    // Null-safe id comparison: two null ids count as equal, while a null id against a non-null id
    // does not.
    if (this.id == null) {
      if (other.id != null) {
        return false;
      }
    } else
      if (!this.id.equals(other.id)) {
        return false;
      }
    // Example: ids both "a" with versions 2 and 3 give false; with versions 3 and 3 they give
    // true, whatever the other fields hold.
    if ((other.version != this.version)) {
      return false;
    }
    return true;
  }
  
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    // Reads the event source and discards it, so events delivered to this dto as a listener change
    // no state here; subclasses can override this to react.
    event.getSource();
  }
}
