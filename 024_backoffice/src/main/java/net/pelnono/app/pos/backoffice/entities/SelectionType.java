/*
 * Maps a selection type (name as domain key, description) to the SELECTION_TYPE table, together
 * with three lazily loaded one-to-many collections of items, change reasons and position
 * supplements. Each link is stored on the child's selType, so the add and remove methods here
 * change only that reference. A child's setSelType, as SelectionTypeItem shows, then calls back
 * internalRemoveFrom and internalAddTo on the old and new parent to keep both sides in step.
 * Public accessors refuse to run once the object is disposed and read or write through the
 * _persistence_ accessors, which enforce EclipseLink fetch groups and report changes. Before the
 * entity is deleted, preRemove detaches every child.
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
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.persistence.annotations.Noncacheable;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

@Entity
@Table(name = "SELECTION_TYPE")
@SuppressWarnings("all")
public class SelectionType extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
    PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {
  @DomainKey
  @Column(name = "NAME")
  private String name;
  
  @Column(name = "DESCRIPTION")
  private String description;
  
  /**
   * Inverse side of the link: mappedBy selType means the child's SEL_TYPE_ID holds the relation,
   * so the list is saved only through each child's selType. PERSIST and MERGE cascade from here,
   * but removal does not, and orphanRemoval is off, so a child taken out of the list stays in its
   * table.
   */
  @JoinColumn(name = "ITEMS_ID")
  @OneToMany(mappedBy = "selType", cascade = { CascadeType.PERSIST, CascadeType.MERGE }, fetch = FetchType.LAZY, orphanRemoval = false)
  @Noncacheable
  private List<SelectionTypeItem> items;
  
  @JoinColumn(name = "REASONS_ID")
  @OneToMany(mappedBy = "selType", cascade = { CascadeType.PERSIST, CascadeType.MERGE }, fetch = FetchType.LAZY, orphanRemoval = false)
  @Noncacheable
  private List<ChangeReason> reasons;
  
  @JoinColumn(name = "SUPPLEMENTS_ID")
  @OneToMany(mappedBy = "selType", cascade = { CascadeType.PERSIST, CascadeType.MERGE }, fetch = FetchType.LAZY, orphanRemoval = false)
  @Noncacheable
  private List<PositionSupplementType> supplements;
  
  static final long serialVersionUID = -5139162060072406464L;
  
  public SelectionType() {
    super();
  }
  
  /**
   * Guards the public accessors and add/remove methods; once isDisposed reports true, any further
   * use throws a RuntimeException naming the object.
   */
  private void checkDisposed() {
    if (isDisposed())
      throw new RuntimeException("Object already disposed: " + this);
    
  }
  
  /**
   * Repeated calls are no-ops; only the first one reaches super.dispose.
   */
  @Dispose
  public void dispose() {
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
  
  public String getDescription() {
    checkDisposed();
    return this._persistence_get_description();
  }
  
  public void setDescription(final String description) {
    checkDisposed();
    this._persistence_set_description(description);
  }
  
  /**
   * The view is read-only, so add or remove on it throws UnsupportedOperationException; callers
   * must use addToItems and removeFromItems. It is backed by the live list, so later changes show
   * through it.
   */
  public List<SelectionTypeItem> getItems() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetItems());
  }
  
  /**
   * Iterates over a copy because each removeFromItems leads, through the item's setSelType, to
   * internalRemoveFromItems on this same list; looping over the live list would throw
   * ConcurrentModificationException. A null argument throws NullPointerException only after the
   * old items are already detached.
   */
  public void setItems(final List<SelectionTypeItem> items) {
    for (SelectionTypeItem oldElement : new ArrayList<SelectionTypeItem>(this.internalGetItems())) {
      removeFromItems(oldElement);
    }
    for (SelectionTypeItem newElement : items) {
      addToItems(newElement);
    }
  }
  
  /**
   * Creates the list on first use, so callers never get null. The empty list is installed through
   * the change-reporting setter.
   */
  public List<SelectionTypeItem> internalGetItems() {
    if (this._persistence_get_items() == null) {
      this._persistence_set_items(new ArrayList<SelectionTypeItem>());
    }
    return this._persistence_get_items();
  }
  
  /**
   * Only sets the back reference. SelectionTypeItem.setSelType first removes the item from its old
   * parent's list and then calls internalAddToItems here. For example, an item in A passed to
   * B.addToItems leaves A's list and joins B's. A null argument throws NullPointerException.
   */
  public void addToItems(final SelectionTypeItem selectionTypeItem) {
    checkDisposed();
    selectionTypeItem.setSelType(this);
  }
  
  public void removeFromItems(final SelectionTypeItem selectionTypeItem) {
    checkDisposed();
    selectionTypeItem.setSelType(null);
  }
  
  /**
   * Called from the child side once its reference is set. Null is ignored, but duplicates are not
   * checked, so a second direct call adds the same item twice.
   */
  public void internalAddToItems(final SelectionTypeItem selectionTypeItem) {
    if (selectionTypeItem == null) {
      return;
    }
    internalGetItems().add(selectionTypeItem);
  }
  
  /**
   * List.remove drops the first equal element; an element not in the list leaves it unchanged.
   */
  public void internalRemoveFromItems(final SelectionTypeItem selectionTypeItem) {
    internalGetItems().remove(selectionTypeItem);
  }
  
  public List<ChangeReason> getReasons() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetReasons());
  }
  
  /**
   * Uses the same copy-then-replace steps as setItems, for the reasons list.
   */
  public void setReasons(final List<ChangeReason> reasons) {
    for (ChangeReason oldElement : new ArrayList<ChangeReason>(this.internalGetReasons())) {
      removeFromReasons(oldElement);
    }
    for (ChangeReason newElement : reasons) {
      addToReasons(newElement);
    }
  }
  
  public List<ChangeReason> internalGetReasons() {
    if (this._persistence_get_reasons() == null) {
      this._persistence_set_reasons(new ArrayList<ChangeReason>());
    }
    return this._persistence_get_reasons();
  }
  
  public void addToReasons(final ChangeReason changeReason) {
    checkDisposed();
    changeReason.setSelType(this);
  }
  
  public void removeFromReasons(final ChangeReason changeReason) {
    checkDisposed();
    changeReason.setSelType(null);
  }
  
  public void internalAddToReasons(final ChangeReason changeReason) {
    if (changeReason == null) {
      return;
    }
    internalGetReasons().add(changeReason);
  }
  
  public void internalRemoveFromReasons(final ChangeReason changeReason) {
    internalGetReasons().remove(changeReason);
  }
  
  public List<PositionSupplementType> getSupplements() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetSupplements());
  }
  
  /**
   * Uses the same copy-then-replace steps as setItems, for the supplements list.
   */
  public void setSupplements(final List<PositionSupplementType> supplements) {
    for (PositionSupplementType oldElement : new ArrayList<PositionSupplementType>(this.internalGetSupplements())) {
      removeFromSupplements(oldElement);
    }
    for (PositionSupplementType newElement : supplements) {
      addToSupplements(newElement);
    }
  }
  
  public List<PositionSupplementType> internalGetSupplements() {
    if (this._persistence_get_supplements() == null) {
      this._persistence_set_supplements(new ArrayList<PositionSupplementType>());
    }
    return this._persistence_get_supplements();
  }
  
  public void addToSupplements(final PositionSupplementType positionSupplementType) {
    checkDisposed();
    positionSupplementType.setSelType(this);
  }
  
  public void removeFromSupplements(final PositionSupplementType positionSupplementType) {
    checkDisposed();
    positionSupplementType.setSelType(null);
  }
  
  public void internalAddToSupplements(final PositionSupplementType positionSupplementType) {
    if (positionSupplementType == null) {
      return;
    }
    internalGetSupplements().add(positionSupplementType);
  }
  
  public void internalRemoveFromSupplements(final PositionSupplementType positionSupplementType) {
    internalGetSupplements().remove(positionSupplementType);
  }
  
  /**
   * JPA calls this before the entity is deleted. Each child's selType is cleared through the
   * remove methods, so no loaded child keeps pointing at the deleted row. Copies are iterated for
   * the same reason as in setItems.
   */
  @PreRemove
  protected void preRemove() {
    for (SelectionTypeItem oldElement : new ArrayList<SelectionTypeItem>(this.internalGetItems())) {
      removeFromItems(oldElement);
    }
    for (ChangeReason oldElement : new ArrayList<ChangeReason>(this.internalGetReasons())) {
      removeFromReasons(oldElement);
    }
    for (PositionSupplementType oldElement : new ArrayList<PositionSupplementType>(this.internalGetSupplements())) {
      removeFromSupplements(oldElement);
    }
  }
  
  /**
   * Clears the listener, fetch group, session and primary key after EclipseLink clones the object,
   * so the clone shares no tracking state with its source.
   */
  public Object _persistence_post_clone() {
    super._persistence_post_clone();
    
    this._persistence_listener = null;
    this._persistence_fetchGroup = null;
    this._persistence_session = null;
    this._persistence_primaryKey = null;
    
    return this;
  }
  
  /**
   * Lets EclipseLink create new instances of this class through the PersistenceObject constructor
   * below.
   */
  public Object _persistence_new(final PersistenceObject factory) {
    return new SelectionType(factory);
  }
  
  public SelectionType(final PersistenceObject original) {
    super(original);
  }
  
  /**
   * Reads raw fields by attribute name, with no fetch check and no change event. Unknown names
   * fall through to BaseUUID.
   */
  public Object _persistence_get(final String attribute) {
    if (attribute == "supplements") {
      return supplements;
    }
    if (attribute == "reasons") {
      return reasons;
    }
    if (attribute == "name") {
      return name;
    }
    if (attribute == "description") {
      return description;
    }
    if (attribute == "items") {
      return items;
    }
    return super._persistence_get(attribute);
    
  }
  
  /**
   * Writes raw fields by attribute name without reporting a change. Unknown names fall through to
   * BaseUUID.
   */
  public void _persistence_set(final String attribute, final Object value) {
    if (attribute == "supplements") {
      this.supplements = (List<PositionSupplementType>) value;
      return;
    }
    if (attribute == "reasons") {
      this.reasons = (List<ChangeReason>) value;
      return;
    }
    if (attribute == "name") {
      this.name = (String) value;
      return;
    }
    if (attribute == "description") {
      this.description = (String) value;
      return;
    }
    if (attribute == "items") {
      this.items = (List<SelectionTypeItem>) value;
      return;
    }
    super._persistence_set(attribute, value);
    
  }
  
  /**
   * Checks that the attribute is loaded under the current fetch group before returning the raw
   * field.
   */
  public List _persistence_get_supplements() {
    this._persistence_checkFetched("supplements");
    return this.supplements;
  }
  
  /**
   * Order matters: the fetch check runs first, then the listener is told the old and new value,
   * and only then is the field assigned, so the event carries the previous list.
   */
  public void _persistence_set_supplements(List supplements) {
    this._persistence_checkFetchedForSet("supplements");
    this._persistence_propertyChange("supplements", this.supplements, supplements);
    this.supplements = supplements;
  }
  
  public List _persistence_get_reasons() {
    this._persistence_checkFetched("reasons");
    return this.reasons;
  }
  
  public void _persistence_set_reasons(List reasons) {
    this._persistence_checkFetchedForSet("reasons");
    this._persistence_propertyChange("reasons", this.reasons, reasons);
    this.reasons = reasons;
  }
  
  public String _persistence_get_name() {
    this._persistence_checkFetched("name");
    return this.name;
  }
  
  public void _persistence_set_name(String name) {
    this._persistence_checkFetchedForSet("name");
    this._persistence_propertyChange("name", this.name, name);
    this.name = name;
  }
  
  public String _persistence_get_description() {
    this._persistence_checkFetched("description");
    return this.description;
  }
  
  public void _persistence_set_description(String description) {
    this._persistence_checkFetchedForSet("description");
    this._persistence_propertyChange("description", this.description, description);
    this.description = description;
  }
  
  public List _persistence_get_items() {
    this._persistence_checkFetched("items");
    return this.items;
  }
  
  public void _persistence_set_items(List items) {
    this._persistence_checkFetchedForSet("items");
    this._persistence_propertyChange("items", this.items, items);
    this.items = items;
  }
}
