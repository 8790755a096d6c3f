/*
 * Persists a named reason in REASON_SELECTION, indexed on NAME, and holds the inverse side of its
 * one-to-many link to CashDrawerSumInOut records. Public accessors first reject disposed
 * instances, then go through _persistence_get/_persistence_set pairs, which run the fetch-group
 * check and report each change before the field is written. The sums list is created lazily and
 * handed out read-only. Linking or unlinking a sum goes through that sum's setReasons, while the
 * internal add/remove methods edit the local list directly. Before deletion, preRemove detaches
 * every linked sum.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

@Entity
@Table(name = "REASON_SELECTION", indexes = { @Index(name = "REASON_SELECTIONI1", columnList = "NAME") })
@SuppressWarnings("all")
public class ReasonSelection extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
    PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {
  @Column(name = "NAME")
  @Properties(properties = { @Property(key = "TextArea", value = "5") })
  private String name;
  
  // Inverse side of the link, owned by the reasons attribute of CashDrawerSumInOut; it may stay
  // null until internalGetSums creates it.
  @JoinColumn(name = "SUMS_ID")
  @OneToMany(mappedBy = "reasons")
  private List<CashDrawerSumInOut> sums;
  
  static final long serialVersionUID = 8081258353249226776L;
  
  public ReasonSelection() {
  }
  
  // Called at the start of the public getters, setters and add/remove methods; after dispose it
  // throws a RuntimeException naming the object.
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Override
  @Dispose
  public void dispose() {
    // A second dispose call returns here, so a repeated call does nothing.
    if (isDisposed()) {
      return;
    }
    
    super.dispose();
  }
  
  public String getName() {
    checkDisposed();
    return this._persistence_get_name();
  }
  
  public void setName(final String name) {
    checkDisposed();
    this._persistence_set_name(name);
  }
  
  public List<CashDrawerSumInOut> getSums() {
    checkDisposed();
    // A read-only view of the live list: callers see later changes, but any write throws
    // UnsupportedOperationException.
    return java.util.Collections.unmodifiableList(this.internalGetSums());
  }
  
  public void setSums(final List<CashDrawerSumInOut> sums) {
    // Walks a copy because detaching an element may change the list being walked. A null argument
    // throws NullPointerException in the second loop, after the old sums have already been
    // detached.
    for(CashDrawerSumInOut element : new java.util.ArrayList<CashDrawerSumInOut>(this.internalGetSums())) {
      this.removeFromSums(element);
    }
    for(CashDrawerSumInOut element : sums) {
      this.addToSums(element);
    }
  }
  
  public List<CashDrawerSumInOut> internalGetSums() {
    if(this._persistence_get_sums() == null) {
      this._persistence_set_sums(new java.util.ArrayList<CashDrawerSumInOut>());
    }
    return this._persistence_get_sums();
  }
  
  public void addToSums(final CashDrawerSumInOut cashDrawerSumInOut) {
    checkDisposed();
    // The local list is not touched here; the link is set on the sum's side through setReasons.
    cashDrawerSumInOut.setReasons(this);
  }
  
  public void removeFromSums(final CashDrawerSumInOut cashDrawerSumInOut) {
    checkDisposed();
    cashDrawerSumInOut.setReasons(null);
  }
  
  public void internalAddToSums(final CashDrawerSumInOut cashDrawerSumInOut) {
    // Null is ignored, but duplicates are not checked, so a sum added twice appears twice.
    if (cashDrawerSumInOut == null) { 
      return;
    }
    
    this.internalGetSums().add(cashDrawerSumInOut);
  }
  
  public void internalRemoveFromSums(final CashDrawerSumInOut cashDrawerSumInOut) {
    this.internalGetSums().remove(cashDrawerSumInOut);
  }
  
  @Override
  @PreRemove
  protected void preRemove() {
    // Detaches each linked sum before the row is deleted, again iterating over a copy.
    for(CashDrawerSumInOut element : new java.util.ArrayList<CashDrawerSumInOut>(this.internalGetSums())) {
      this.removeFromSums(element);
    }
  }
  
  @Override
  public Object _persistence_post_clone() {
    super._persistence_post_clone();
    // Clearing these fields keeps the clone from being bound to the source object's session,
    // listener, fetch group or key.
    _persistence_listener = null;
    _persistence_fetchGroup = null;
    _persistence_session = null;
    _persistence_primaryKey = null;
    return this;
  }
  
  @Override
  public Object _persistence_new(final PersistenceObject object) {
    return new ReasonSelection(object);
  }
  
  public ReasonSelection(final PersistenceObject object) {
    super(object);
  }
  
  @Override
  public Object _persistence_get(final String s) {
    // attribute names are interned, so they are compared by identity
    if (s == "name") {
      return name;
    }
    if (s == "sums") {
      return sums;
    }
    return super._persistence_get(s);
  }
  
  @Override
  public void _persistence_set(final String s, final Object o) {
    if (s == "name") {
      name = (String) o;
      return;
    }
    if (s == "sums") {
      sums = (List) o;
      return;
    }
    super._persistence_set(s, o);
  }
  
  public String _persistence_get_name() {
    _persistence_checkFetched("name");
    return name;
  }
  
  public void _persistence_set_name(final String name) {
    _persistence_checkFetchedForSet("name");
    // The change is reported with the old and new values before the field is overwritten, so the
    // event still sees the previous name.
    _persistence_propertyChange("name", this.name, name);
    this.name = name;
  }
  
  public List _persistence_get_sums() {
    _persistence_checkFetched("sums");
    return sums;
  }
  
  public void _persistence_set_sums(final List sums) {
    _persistence_checkFetchedForSet("sums");
    _persistence_propertyChange("sums", this.sums, sums);
    this.sums = sums;
  }
}
