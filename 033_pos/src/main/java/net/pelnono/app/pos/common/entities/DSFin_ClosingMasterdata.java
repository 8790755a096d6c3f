/*
 * A JPA entity kept in DS_FIN__CLOSING_MASTERDATA as a subtype of DSFin_Base, holding a lazily
 * loaded link to a DSFin_Address and a version string. The public getters and setters first reject
 * a disposed object, then delegate to the _persistence_ accessors. Those accessors check that the
 * attribute is fetched, report each change through _persistence_propertyChange and then write the
 * field. The address is mirrored in a transient EclipseLink value holder, and reads refresh the
 * field from it. dispose() tears down the linked address before the inherited state.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.Valid;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "DS_FIN__CLOSING_MASTERDATA")
@DiscriminatorValue(value = "DS_FIN__CLOSING_MASTERDATA")
@SuppressWarnings("all")
public class DSFin_ClosingMasterdata extends DSFin_Base implements IEntity, PersistenceWeaved, PersistenceObject,
    PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
  static final long serialVersionUID = 6195317038268622178L;
  
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "ADDRESS_ID")
  @Valid
  private DSFin_Address address;
  
  @Column(name = "VERSIONDS_FINVK")
  private String versionDSFinVK;
  
  /**
   * Kept out of persistence and XML binding; created on first use by
   * _persistence_initialize_address_vh.
   */
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_address_vh;
  
  public DSFin_ClosingMasterdata() {
    super();
  }
  
  /**
   * Every public accessor except internalSetAddress calls this, so use after dispose() fails with
   * a RuntimeException.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Dispose
  @Override
  public void dispose() {
    // Repeated dispose() calls are no-ops.
    if (isDisposed()) {
      return;
    }
    // The address is disposed and unlinked first; the finally block still disposes the base state
    // if that step throws.
    try {
      if (this._persistence_get_address() != null) {
        this._persistence_get_address().dispose();
        this._persistence_set_address(null);
      }
    } finally {
      super.dispose();
    }
  }
  
  public DSFin_Address getAddress() {
    checkDisposed();
    return this._persistence_get_address();
  }
  
  public void setAddress(final DSFin_Address address) {
    checkDisposed();
    this._persistence_set_address(address);
  }
  
  /**
   * Skips the disposed check, so it also works on a disposed instance.
   */
  public void internalSetAddress(final DSFin_Address address) {
    this._persistence_set_address(address);
  }
  
  public String getVersionDSFinVK() {
    checkDisposed();
    return this._persistence_get_versionDSFinVK();
  }
  
  public void setVersionDSFinVK(final String versionDSFinVK) {
    checkDisposed();
    this._persistence_set_versionDSFinVK(versionDSFinVK);
  }
  
  @PreRemove
  protected void preRemove() {
  }
  
  @Override
  public Object _persistence_post_clone() {
    super._persistence_post_clone();
    // The clone gets its own holder copy, so relinking the clone's address leaves the original
    // untouched.
    if (this._persistence_address_vh != null) {
      this._persistence_address_vh = (WeavedAttributeValueHolderInterface) this._persistence_address_vh.clone();
    }
    // Cleared so the clone is not bound to the source's listener, fetch group, session or primary
    // key.
    this._persistence_listener = null;
    this._persistence_fetchGroup = null;
    this._persistence_session = null;
    this._persistence_primaryKey = null;
    return this;
  }
  
  @Override
  public Object _persistence_new(final PersistenceObject object) {
    return new DSFin_ClosingMasterdata(object);
  }
  
  public DSFin_ClosingMasterdata(final PersistenceObject object) {
    super(object);
  }
  
  // attribute names are interned constants, so identity comparison is used
  @Override
  public Object _persistence_get(final String attribute) {
    if (attribute == "address") {
      return this.address;
    }
    if (attribute == "versionDSFinVK") {
      return this.versionDSFinVK;
    }
    // Any other attribute name is resolved by the superclass.
    return super._persistence_get(attribute);
  }
  
  @Override
  public void _persistence_set(final String attribute, final Object value) {
    if (attribute == "address") {
      this.address = (DSFin_Address) value;
      return;
    }
    if (attribute == "versionDSFinVK") {
      this.versionDSFinVK = (String) value;
      return;
    }
    super._persistence_set(attribute, value);
  }
  
  protected void _persistence_initialize_address_vh() {
    // Wraps the current field value and flags the holder as new, so _persistence_get_address_vh
    // resynchronises it.
    if (this._persistence_address_vh == null) {
      this._persistence_address_vh = new ValueHolder(this.address);
      this._persistence_address_vh.setIsNewlyWeavedValueHolder(true);
    }
  }
  
  public WeavedAttributeValueHolderInterface _persistence_get_address_vh() {
    this._persistence_initialize_address_vh();
    // For a coordinated or newly created holder, a mismatch between the loaded address and the
    // holder value is pushed back through the setter, which also fires a change event.
    if (this._persistence_address_vh.isCoordinatedWithProperty() || this._persistence_address_vh.isNewlyWeavedValueHolder()) {
      DSFin_Address address = this._persistence_get_address();
      if (address != this._persistence_address_vh.getValue()) {
        this._persistence_set_address(address);
      }
    }
    return this._persistence_address_vh;
  }
  
  public void _persistence_set_address_vh(final WeavedAttributeValueHolderInterface valueHolder) {
    this._persistence_address_vh = valueHolder;
    // An uninstantiated holder means the value is not loaded yet, so the stale field is cleared
    // and the next read goes through the holder.
    if (valueHolder.isInstantiated()) {
      DSFin_Address address = this._persistence_get_address();
      Object value = valueHolder.getValue();
      if (address != value) {
        this._persistence_set_address((DSFin_Address) value);
      }
    } else {
      this.address = null;
    }
  }
  
  public DSFin_Address _persistence_get_address() {
    this._persistence_checkFetched("address");
    this._persistence_initialize_address_vh();
    // Reading the holder may trigger the lazy load; the field is then overwritten with that
    // result.
    this.address = (DSFin_Address) this._persistence_address_vh.getValue();
    return this.address;
  }
  
  public void _persistence_set_address(final DSFin_Address address) {
    this._persistence_checkFetchedForSet("address");
    this._persistence_initialize_address_vh();
    // The old value is taken from the holder, not the field, so the change event reports the real
    // loaded value.
    this.address = (DSFin_Address) this._persistence_address_vh.getValue();
    this._persistence_propertyChange("address", this.address, address);
    this.address = address;
    this._persistence_address_vh.setValue(address);
  }
  
  public String _persistence_get_versionDSFinVK() {
    this._persistence_checkFetched("versionDSFinVK");
    return this.versionDSFinVK;
  }
  
  public void _persistence_set_versionDSFinVK(final String versionDSFinVK) {
    this._persistence_checkFetchedForSet("versionDSFinVK");
    this._persistence_propertyChange("versionDSFinVK", this.versionDSFinVK, versionDSFinVK);
    this.versionDSFinVK = versionDSFinVK;
  }
}
