/*
 * A JPA entity in DS_FIN__EXPORTS recording one export. It stores a range of closing numbers, the
 * export time, a file reference and a lazily loaded RegisterGroup. Public getters and setters
 * reject a disposed object and then delegate to _persistence accessors. Those accessors check that
 * the attribute is fetched, fire _persistence_propertyChange with the old and new value, and only
 * then assign the field. The register group passes through a transient value holder that is the
 * source of truth on each read. The name-based _persistence_get/_persistence_set dispatch lets the
 * persistence layer reach the raw fields without change events.
 */
package net.pelnono.app.pos.common.entities;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.Valid;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * The composite index covers closing start, closing end and export time in that column order.
 * Lookups filtering on the start number, or on start and end, can use it.
 */
@Entity
@Table(name = "DS_FIN__EXPORTS", indexes = { @Index(name = "DS_FIN__EXPORTSSTART_END_INDEX", columnList = "CLOSING_NUMBER_START, CLOSING_NUMBER_END, EXPORT_TIME") })
@SuppressWarnings("all")
public class DSFin_Exports extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
    PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
  static final long serialVersionUID = -8556305828237668713L;
  
  // Lazy many-to-one link. The field is only reliable after _persistence_get_registerGroup has
  // refreshed it from the holder.
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "REGISTER_GROUP_ID")
  private RegisterGroup registerGroup;
  
  // Primitive int, so an unset number reads as 0, not null.
  @Column(name = "CLOSING_NUMBER_START")
  private int closingNumberStart;
  
  @Column(name = "CLOSING_NUMBER_END")
  private int closingNumberEnd;
  
  @Column(name = "EXPORT_TIME")
  @Temporal(value = TemporalType.TIMESTAMP)
  @Valid
  private Date exportTime;
  
  @Column(name = "EXPORT_FILE")
  @Properties(properties = { @Property(key = "Blob", value = "0"), @Property(key = "directlyfromfile", value = "true") })
  private String exportFile;
  
  // Not persisted or bound to XML; created lazily and copied on clone.
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_registerGroup_vh;
  
  public DSFin_Exports() {
    super();
  }
  
  // Guard used by every public getter and setter; after dispose() they throw a RuntimeException.
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Dispose
  @Override
  public void dispose() {
    // A second dispose() returns early.
    if (isDisposed()) {
      return;
    }
    // Only the inherited state is disposed; the linked RegisterGroup is neither disposed nor
    // unlinked.
    super.dispose();
  }
  
  public RegisterGroup getRegisterGroup() {
    checkDisposed();
    return this._persistence_get_registerGroup();
  }
  
  public void setRegisterGroup(final RegisterGroup registerGroup) {
    checkDisposed();
    this._persistence_set_registerGroup(registerGroup);
  }
  
  public int getClosingNumberStart() {
    checkDisposed();
    return this._persistence_get_closingNumberStart();
  }
  
  public void setClosingNumberStart(final int closingNumberStart) {
    checkDisposed();
    this._persistence_set_closingNumberStart(closingNumberStart);
  }
  
  public int getClosingNumberEnd() {
    checkDisposed();
    return this._persistence_get_closingNumberEnd();
  }
  
  public void setClosingNumberEnd(final int closingNumberEnd) {
    checkDisposed();
    this._persistence_set_closingNumberEnd(closingNumberEnd);
  }
  
  public Date getExportTime() {
    checkDisposed();
    return this._persistence_get_exportTime();
  }
  
  public void setExportTime(final Date exportTime) {
    checkDisposed();
    this._persistence_set_exportTime(exportTime);
  }
  
  public String getExportFile() {
    checkDisposed();
    return this._persistence_get_exportFile();
  }
  
  public void setExportFile(final String exportFile) {
    checkDisposed();
    this._persistence_set_exportFile(exportFile);
  }
  
  @PreRemove
  protected void preRemove() {
  }
  
  @Override
  public Object _persistence_post_clone() {
    super._persistence_post_clone();
    // Copies the holder so the clone and the original do not share one register-group holder.
    if (this._persistence_registerGroup_vh != null) {
      this._persistence_registerGroup_vh = (WeavedAttributeValueHolderInterface) this._persistence_registerGroup_vh.clone();
    }
    // Detaches the clone from the source's change listener, fetch group, session and primary key.
    this._persistence_listener = null;
    this._persistence_fetchGroup = null;
    this._persistence_session = null;
    this._persistence_primaryKey = null;
    return this;
  }
  
  @Override
  public Object _persistence_new(final PersistenceObject object) {
    return new DSFin_Exports(object);
  }
  
  public DSFin_Exports(final PersistenceObject object) {
    super(object);
  }
  
  // attribute names are interned constants, so identity comparison is used
  @Override
  public Object _persistence_get(final String attribute) {
    // Returns raw fields without fetch checks or change events; the int fields come back boxed as
    // Integer.
    if (attribute == "exportFile") {
      return this.exportFile;
    }
    if (attribute == "exportTime") {
      return this.exportTime;
    }
    if (attribute == "registerGroup") {
      return this.registerGroup;
    }
    if (attribute == "closingNumberStart") {
      return this.closingNumberStart;
    }
    if (attribute == "closingNumberEnd") {
      return this.closingNumberEnd;
    }
    // Names not matched here are handed to BaseUUID.
    return super._persistence_get(attribute);
  }
  
  @Override
  public void _persistence_set(final String attribute, final Object value) {
    if (attribute == "exportFile") {
      this.exportFile = (String) value;
      return;
    }
    if (attribute == "exportTime") {
      this.exportTime = (Date) value;
      return;
    }
    if (attribute == "registerGroup") {
      this.registerGroup = (RegisterGroup) value;
      return;
    }
    if (attribute == "closingNumberStart") {
      // Unboxing the Integer means a null value throws a NullPointerException, and a non-Integer
      // throws a ClassCastException.
      this.closingNumberStart = (Integer) value;
      return;
    }
    if (attribute == "closingNumberEnd") {
      this.closingNumberEnd = (Integer) value;
      return;
    }
    // Unknown attribute names are delegated to the superclass setter.
    super._persistence_set(attribute, value);
  }
  
  public String _persistence_get_exportFile() {
    this._persistence_checkFetched("exportFile");
    return this.exportFile;
  }
  
  public void _persistence_set_exportFile(final String exportFile) {
    // The fetch check runs before the change event, so a write to an unfetched attribute is
    // handled before any listener sees it.
    this._persistence_checkFetchedForSet("exportFile");
    this._persistence_propertyChange("exportFile", this.exportFile, exportFile);
    this.exportFile = exportFile;
  }
  
  public Date _persistence_get_exportTime() {
    this._persistence_checkFetched("exportTime");
    return this.exportTime;
  }
  
  public void _persistence_set_exportTime(final Date exportTime) {
    this._persistence_checkFetchedForSet("exportTime");
    this._persistence_propertyChange("exportTime", this.exportTime, exportTime);
    this.exportTime = exportTime;
  }
  
  // Built from the current field and flagged as newly created, which
  // _persistence_get_registerGroup_vh uses to trigger a resync.
  protected void _persistence_initialize_registerGroup_vh() {
    if (this._persistence_registerGroup_vh == null) {
      this._persistence_registerGroup_vh = new ValueHolder(this.registerGroup);
      this._persistence_registerGroup_vh.setIsNewlyWeavedValueHolder(true);
    }
  }
  
  public WeavedAttributeValueHolderInterface _persistence_get_registerGroup_vh() {
    this._persistence_initialize_registerGroup_vh();
    // For a coordinated or new holder, the loaded group is compared by identity with the holder
    // value. On a mismatch it is written back through the setter, which also fires a change event.
    if (this._persistence_registerGroup_vh.isCoordinatedWithProperty()
        || this._persistence_registerGroup_vh.isNewlyWeavedValueHolder()) {
      RegisterGroup group = this._persistence_get_registerGroup();
      if (group != this._persistence_registerGroup_vh.getValue()) {
        this._persistence_set_registerGroup(group);
      }
    }
    return this._persistence_registerGroup_vh;
  }
  
  public void _persistence_set_registerGroup_vh(final WeavedAttributeValueHolderInterface valueHolder) {
    this._persistence_registerGroup_vh = valueHolder;
    // An instantiated holder carries a real value, which is copied into the field when it differs
    // from the current one.
    if (valueHolder.isInstantiated()) {
      RegisterGroup group = this._persistence_get_registerGroup();
      Object value = valueHolder.getValue();
      if (group != value) {
        this._persistence_set_registerGroup((RegisterGroup) value);
      }
    } else {
      // An uninstantiated holder means nothing is loaded, so the field is cleared rather than left
      // stale.
      this.registerGroup = null;
    }
  }
  
  public RegisterGroup _persistence_get_registerGroup() {
    this._persistence_checkFetched("registerGroup");
    this._persistence_initialize_registerGroup_vh();
    // The holder read may perform the lazy load, and the field is replaced with whatever it
    // returns.
    this.registerGroup = (RegisterGroup) this._persistence_registerGroup_vh.getValue();
    return this.registerGroup;
  }
  
  public void _persistence_set_registerGroup(final RegisterGroup registerGroup) {
    this._persistence_checkFetchedForSet("registerGroup");
    this._persistence_initialize_registerGroup_vh();
    // The field is refreshed from the holder before the event, so the old value reported is the
    // loaded one rather than a stale field.
    this.registerGroup = (RegisterGroup) this._persistence_registerGroup_vh.getValue();
    this._persistence_propertyChange("registerGroup", this.registerGroup, registerGroup);
    this.registerGroup = registerGroup;
    // Field and holder are both updated so later reads through either agree.
    this._persistence_registerGroup_vh.setValue(registerGroup);
  }
  
  public int _persistence_get_closingNumberStart() {
    this._persistence_checkFetched("closingNumberStart");
    return this.closingNumberStart;
  }
  
  public void _persistence_set_closingNumberStart(final int closingNumberStart) {
    this._persistence_checkFetchedForSet("closingNumberStart");
    // Old and new values are boxed for the event. For example, moving from 0 to 5 reports Integer
    // 0 then Integer 5 before the field becomes 5.
    this._persistence_propertyChange("closingNumberStart", new Integer(this.closingNumberStart),
        new Integer(closingNumberStart));
    this.closingNumberStart = closingNumberStart;
  }
  
  public int _persistence_get_closingNumberEnd() {
    this._persistence_checkFetched("closingNumberEnd");
    return this.closingNumberEnd;
  }
  
  public void _persistence_set_closingNumberEnd(final int closingNumberEnd) {
    this._persistence_checkFetchedForSet("closingNumberEnd");
    // Same boxed change report as the start number; the end number is not checked against the
    // start here.
    this._persistence_propertyChange("closingNumberEnd", new Integer(this.closingNumberEnd),
        new Integer(closingNumberEnd));
    this.closingNumberEnd = closingNumberEnd;
  }
}
