/*
 * Persists an access record in the ACCESS_DATA table of the businessdata persistence unit, holding
 * an active flag and a partner string on top of the inherited BaseUUID state. Each public getter
 * and setter first rejects a disposed object. It then goes through the matching _persistence_get_
 * or _persistence_set_ method, which runs the inherited fetch check and change notification before
 * touching the field. The lifecycle hooks and superindex methods do no work beyond logging and
 * rethrowing. The string-keyed _persistence_get and _persistence_set handle only partner and
 * active and pass every other name to the superclass.
 */
package net.pelnono.app.bdi.ex.model.base.entities;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Index;
import javax.persistence.PostPersist;
import javax.persistence.PostUpdate;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The ACCESS_DATAI1 index on PARTNER backs queries that filter or sort by partner.
 */
@Entity
@Table(name = "ACCESS_DATA", indexes = { @Index(columnList = "PARTNER", name = "ACCESS_DATAI1")})
@SuppressWarnings("all")
public class AccessData extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
    PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {
  private static Logger log = LoggerFactory.getLogger(AccessData.class);
  
  private static IPersistenceService persistenceService;
  
  // Fixed literal naming the persistence unit this entity belongs to; nothing is looked up.
  public static String getPersistenceUnit(){
    return "businessdata";
  }
  
  public static String GetMultiTenantPropertyID(){
    return "";
  }
  
  /**
   * The constructor of the persistent model class AccessData.
   */
  public AccessData() {
    super();
  }
  
  // Every public accessor here calls this guard first. It throws a RuntimeException naming the
  // object once the inherited isDisposed reports true.
  private void checkDisposed(){
    if(isDisposed()) {
      throw new RuntimeException("Object already disposed: "+this);
    }
  }
  
  @Override
  @Dispose
  public void dispose(){
    // A second call returns here and never reaches super.dispose again.
    if(isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  @Column(name = "ACTIVE")
  @UIGroup(name = "CommonSettings")
  private boolean active;
  
  @Column(name = "PARTNER")
  @UIGroup(name = "CommonSettings")
  private String partner;
  
  /**
   * Returns the active flag; fails if the object is disposed.
   */
  public boolean getActive() {
    checkDisposed();
    // Reads through the fetch-checking accessor rather than the field, so an attribute left out of
    // a fetch group is handed to the persistence layer first.
    return _persistence_get_active();
  }
  
  /**
   * Sets the active flag; fails if the object is disposed.
   */
  public void setActive(final boolean active) {
    checkDisposed();
    // Writing through _persistence_set_active reports the change before the field is written.
    // Assigning the field directly would skip change tracking.
    _persistence_set_active(active);
  }
  
  /**
   * Returns the partner; fails if the object is disposed.
   */
  public String getPartner() {
    checkDisposed();
    return _persistence_get_partner();
  }
  
  /**
   * Sets the partner; fails if the object is disposed.
   */
  public void setPartner(final String partner) {
    checkDisposed();
    _persistence_set_partner(partner);
  }
  
  // Empty method that prePersistHook and preUpdateHook call inside their try blocks.
  public void workaroundToBeRemoved() {
  }
  
  @Override
  @PreRemove
  protected void preRemove() {
  }
  
  @Override
  public List<Class<? extends IEntity>> getSuperindexEntities() {
    // Builds a fresh empty list on each call, so a caller that adds to it does not affect later
    // calls.
    ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<>();
    return superindexes;
  }
  
  @Override
  public void updateSuperindexes(final EntityManager entityManager, final PersistenceMode persistenceMode) {
  }
  
  public static void fullyRebuildSuperindexes(final EntityManager entityManager) {
  }
  
  public static boolean needsFullySuperindexRebuild() {
    return false;
  }
  
  @PrePersist
  protected void prePersistHook() {
    try {
      workaroundToBeRemoved();
      
      // do nothing as a default!
    } catch (Exception e) {
      // Logs and then rethrows. No throws clause is needed because the try body can throw only
      // unchecked exceptions.
      AccessData.log.error("exception in prePersistHook: ", e);
      throw e;
    }
  }
  
  @PreUpdate
  protected void preUpdateHook() {
    try {
      workaroundToBeRemoved();
      
      // do nothing as a default!
    } catch (Exception e) {
      AccessData.log.error("exception in preRemove: ", e);
      throw e;
    }
  }
  
  @PostPersist
  protected void postPersistHook() {
    try {
      // do nothing as a default!
    } catch (Exception e) {
      AccessData.log.error("exception in postPersistHook: ", e);
      throw e;
    }
  }
  
  @PostUpdate
  protected void postUpdateHook() {
    try {
      // do nothing as a default!
    } catch (Exception e) {
      AccessData.log.error("exception in postUpdateHook: ", e);
      throw e;
    }
  }
  
  /**
   * Provides the unique serial version id of the class AccessData.
   */
  static final long serialVersionUID = 1952338145649700435l;
  
  // Runs the superclass clone fixup first. It then clears the clone's listener, fetch group,
  // session and cached primary key, so the copy is not tied to the original's tracking or session.
  public Object _persistence_post_clone() {
    super._persistence_post_clone();
    _persistence_listener = null;
    _persistence_fetchGroup = null;
    _persistence_session = null;
    _persistence_primaryKey = null;
    return this;
    
  }
  
  public Object _persistence_new(final PersistenceObject object) {
    // The argument is ignored; the instance is built with the public no-argument constructor.
    return new AccessData();
    
  }
  
  public Object _persistence_get(final String name) {
    // Names are compared by reference, so only the same string instance, such as the interned
    // literal, matches. Any other name falls through to the superclass lookup.
    if (name == "partner") {
      return partner;
      
    }
    if (name == "active") {
      return active;
      
    }
    return super._persistence_get(name);
    
  }
  
  public void _persistence_set(final String name, final Object value) {
    if (name == "partner") {
      partner = (String)value;
      return;
    }
    if (name == "active") {
      // The cast unboxes the value: null throws NullPointerException and a non-Boolean throws
      // ClassCastException.
      active = (Boolean)value;
      return;
    }
    super._persistence_set(name, value);
    return;
  }
  
  public String _persistence_get_partner() {
    // The inherited fetch check runs before the field is read, so an unfetched partner is handled
    // first.
    _persistence_checkFetched("partner");
    return partner;
  }
  
  public void _persistence_set_partner(final String partner) {
    _persistence_checkFetchedForSet("partner");
    // The old value must be reported before the assignment below overwrites it.
    _persistence_propertyChange("partner", this.partner, partner);
    this.partner = partner;
  }
  
  public boolean _persistence_get_active() {
    _persistence_checkFetched("active");
    return active;
  }
  
  public void _persistence_set_active(final boolean active) {
    _persistence_checkFetchedForSet("active");
    // Both Boolean objects are freshly created, so a reference comparison always sees them as
    // different. An attached listener can therefore be told of a change even when the flag keeps
    // its value.
    _persistence_propertyChange("active", new Boolean(this.active), new Boolean(active));
    this.active = active;
  }
}
