/*
 * Persists one reason row in CHANGE_REASON that points to a single SelectionType and forms the
 * inverse side of CashPosition's pricechange link. The selType reference is lazy: reads and writes
 * pass through a value holder, and the plain field is kept in step with that holder's value.
 * setSelType keeps both ends consistent by removing this reason from the old SelectionType's
 * reasons and adding it to the new one. Positions are read through an unmodifiable view and
 * attached or detached via CashPosition.setPricechange. All positions are detached before
 * deletion.
 */
package net.pelnono.app.pos.backoffice.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.annotations.Noncacheable;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "CHANGE_REASON")
@SuppressWarnings("all")
public class ChangeReason extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
    PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
  /**
   * Many-to-one reference read lazily through _persistence_selType_vh rather than straight from
   * this field.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "SEL_TYPE_ID")
  private SelectionType selType;
  
  @Column(name = "REASON")
  private String reason;
  
  /**
   * Inverse side owned by CashPosition.pricechange. Persist and merge cascade, and a position
   * removed from here is not deleted.
   */
  @JoinColumn(name = "POSITIONS_ID")
  @OneToMany(mappedBy = "pricechange", cascade = { CascadeType.PERSIST, CascadeType.MERGE }, orphanRemoval = false, fetch = FetchType.LAZY)
  @Noncacheable
  private List<CashPosition> positions;
  
  static final long serialVersionUID = 4679422010561342953L;
  
  /**
   * lazy value holder backing the selType reference.
   */
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_selType_vh;
  
  public ChangeReason() {
  }
  
  /**
   * Throws a RuntimeException naming the object when it is used after dispose.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: "+this);
    }
  }
  
  /**
   * sets all references of the object to <code>null</code>.
   */
  @Override
  @Dispose
  public void dispose() {
    // Skips super.dispose when the object is already disposed.
    if (isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public SelectionType getSelType() {
    checkDisposed();
    return _persistence_get_selType();
  }
  
  public void setSelType(final SelectionType selType) {
    checkDisposed();
    
    // Detaches from the old type, then assigns, then attaches to the new type. A null argument
    // therefore only detaches. Changing this order would leave this reason listed under the wrong
    // type.
    if (_persistence_get_selType() != null) {
      _persistence_get_selType().internalRemoveFromReasons(this);
    }
    
    internalSetSelType(selType);
    
    if (_persistence_get_selType() != null) {
      _persistence_get_selType().internalAddToReasons(this);
    }
  }
  
  /**
   * Sets only this side and leaves every SelectionType's reasons untouched. setSelType adds the
   * bookkeeping for both ends around it.
   */
  public void internalSetSelType(final SelectionType selType) {
    _persistence_set_selType(selType);
  }
  
  public String getReason() {
    checkDisposed();
    return _persistence_get_reason();
  }
  
  public void setReason(final String reason) {
    checkDisposed();
    _persistence_set_reason(reason);
  }
  
  public List<CashPosition> getPositions() {
    checkDisposed();
    // Read-only view over the live list; changes go through addToPositions and
    // removeFromPositions.
    return Collections.<CashPosition>unmodifiableList(internalGetPositions());
  }
  
  public void setPositions(final List<CashPosition> positions) {
    // Takes a snapshot before detaching, since the live list may shrink during the loop. A null
    // argument throws NullPointerException only after the old positions have already been
    // detached.
    List<CashPosition> toDeletepositions = new ArrayList<CashPosition>(internalGetPositions());
    for (CashPosition oldpositions : toDeletepositions) {
    	removeFromPositions(oldpositions);
    }
    
    for (CashPosition newpositions : positions) {
    	addToPositions(newpositions);
    }
  }
  
  public List<CashPosition> internalGetPositions() {
    // Builds the empty list through the tracked setter, so the method never returns null.
    if (_persistence_get_positions() == null) {
      _persistence_set_positions(new ArrayList<CashPosition>());
    }
    return _persistence_get_positions();
  }
  
  public void addToPositions(final CashPosition cashPosition) {
    checkDisposed();
    
    // Sets the position's owning side; the list itself changes only through internalAddToPositions
    // and internalRemoveFromPositions.
    cashPosition.setPricechange(this);
  }
  
  public void removeFromPositions(final CashPosition cashPosition) {
    checkDisposed();
    
    cashPosition.setPricechange(null);
  }
  
  public void internalAddToPositions(final CashPosition cashPosition) {
    // A null position is ignored rather than added to the list.
    if (cashPosition == null) {
      return;
    }
    internalGetPositions().add(cashPosition);
    
  }
  
  public void internalRemoveFromPositions(final CashPosition cashPosition) {
    internalGetPositions().remove(cashPosition);
    
  }
  
  @Override
  @PreRemove
  protected void preRemove() {
    // Before removal, each position is detached from this reason, iterating over a copy of the
    // list.
    List<CashPosition> toDeletepositions = new ArrayList<CashPosition>(internalGetPositions());
    
    for (CashPosition oldpositions : toDeletepositions) {
    	removeFromPositions(oldpositions);
    }
    
  }
  
  @Override
  public Object _persistence_post_clone() {
    super._persistence_post_clone();
    // The value holder is cloned so the copy and the original do not share one lazy reference.
    // Listener, fetch group, session and key are then cleared for the clone.
    if (_persistence_selType_vh != null) {
      _persistence_selType_vh = (WeavedAttributeValueHolderInterface) _persistence_selType_vh.clone();
    }
    _persistence_listener = null;
    _persistence_fetchGroup = null;
    _persistence_session = null;
    _persistence_primaryKey = null;
    return this;
  }
  
  @Override
  public Object _persistence_new(final PersistenceObject object) {
    return new ChangeReason(object);
  }
  
  public ChangeReason(final PersistenceObject object) {
    super(object);
  }
  
  // attribute names arrive interned, so identity comparison is used
  @Override
  public Object _persistence_get(final String s) {
    // Returns the raw selType field without reading the holder, so the value can be null or stale
    // until _persistence_get_selType refreshes the field.
    if (s == "reason") {
      return reason;
    }
    if (s == "selType") {
      return selType;
    }
    if (s == "positions") {
      return positions;
    }
    return super._persistence_get(s);
  }
  
  @Override
  public void _persistence_set(final String s, final Object o) {
    if (s == "reason") {
      reason = (String) o;
      return;
    }
    if (s == "selType") {
      selType = (SelectionType) o;
      return;
    }
    if (s == "positions") {
      positions = (List) o;
      return;
    }
    super._persistence_set(s, o);
  }
  
  public String _persistence_get_reason() {
    _persistence_checkFetched("reason");
    return reason;
  }
  
  public void _persistence_set_reason(final String reason) {
    _persistence_checkFetchedForSet("reason");
    _persistence_propertyChange("reason", this.reason, reason);
    this.reason = reason;
  }
  
  protected void _persistence_initialize_selType_vh() {
    // Wraps the current field value only when no holder exists yet and flags the holder as newly
    // created, a flag that _persistence_get_selType_vh checks.
    if (_persistence_selType_vh == null) {
      _persistence_selType_vh = new ValueHolder(selType);
      _persistence_selType_vh.setIsNewlyWeavedValueHolder(true);
    }
  }
  
  public WeavedAttributeValueHolderInterface _persistence_get_selType_vh() {
    _persistence_initialize_selType_vh();
    // When the holder is coordinated with the property or newly created, the value read through
    // the getter is pushed back through the tracked setter if it differs from the holder's value.
    if (_persistence_selType_vh.isCoordinatedWithProperty() || _persistence_selType_vh.isNewlyWeavedValueHolder()) {
      SelectionType type = _persistence_get_selType();
      if (type != _persistence_selType_vh.getValue()) {
        _persistence_set_selType(type);
      }
    }
    return _persistence_selType_vh;
  }
  
  public void _persistence_set_selType_vh(final WeavedAttributeValueHolderInterface wavhi) {
    _persistence_selType_vh = wavhi;
    // For an instantiated holder, its value is copied to the field through the tracked setter when
    // the two differ. Otherwise the field is set to null so that later reads take the value from
    // the holder.
    if (wavhi.isInstantiated()) {
      SelectionType type = _persistence_get_selType();
      Object value = wavhi.getValue();
      if (type != value) {
        _persistence_set_selType((SelectionType) value);
      }
    } else {
      selType = null;
    }
  }
  
  public SelectionType _persistence_get_selType() {
    _persistence_checkFetched("selType");
    _persistence_initialize_selType_vh();
    // The holder's value always wins, and the field is overwritten with it on every read.
    selType = (SelectionType) _persistence_selType_vh.getValue();
    return selType;
  }
  
  public void _persistence_set_selType(final SelectionType selType) {
    _persistence_checkFetchedForSet("selType");
    _persistence_initialize_selType_vh();
    // The old value is taken from the holder first, so the change event reports the real previous
    // reference instead of a stale field. After that, both the field and the holder receive the
    // new value.
    this.selType = (SelectionType) _persistence_selType_vh.getValue();
    _persistence_propertyChange("selType", this.selType, selType);
    this.selType = selType;
    _persistence_selType_vh.setValue(selType);
  }
  
  public List _persistence_get_positions() {
    _persistence_checkFetched("positions");
    return positions;
  }
  
  public void _persistence_set_positions(final List positions) {
    _persistence_checkFetchedForSet("positions");
    // Old and new lists are reported before the field is replaced, keeping change tracking in
    // step.
    _persistence_propertyChange("positions", this.positions, positions);
    this.positions = positions;
  }
}
