/*
 * Maps one selection type item (description plus a lazily loaded parent SelectionType) to
 * SELECTION_TYPE_ITEM, and owns the SEL_TYPE_ID link. setSelType keeps the relation consistent
 * from both ends by removing the item from the old parent's list and adding it to the new one. The
 * parent reference lives twice, in the selType field and in an EclipseLink value holder. The
 * _persistence_ accessors copy between the two, treating the holder's value as current, and report
 * changes to the persistence listener.
 */
package net.pelnono.app.pos.backoffice.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "SELECTION_TYPE_ITEM")
@SuppressWarnings("all")
public class SelectionTypeItem extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
    PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
  /**
   * Owning side of the relation, fetched lazily. The field can be stale until
   * _persistence_get_selType refreshes it from the value holder.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "SEL_TYPE_ID")
  private SelectionType selType;
  
  @Column(name = "DESCRIPTION")
  private String description;
  
  static final long serialVersionUID = -3736723964838187711L;
  
  public SelectionTypeItem() {
    super();
  }
  
  private void checkDisposed() {
    if (isDisposed())
      throw new RuntimeException("Object already disposed: " + this);
    
  }
  
  @Dispose
  public void dispose() {
    if (isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public SelectionType getSelType() {
    checkDisposed();
    return this._persistence_get_selType();
  }
  
  /**
   * Moves this item from its current selection type to the given one, keeping both sides in sync.
   */
  public void setSelType(final SelectionType selType) {
    checkDisposed();
    // The item leaves the old parent's list before the reference changes. Passing null performs
    // only this step, leaving the item without a parent.
    if (this._persistence_get_selType() != null) {
      this._persistence_get_selType().internalRemoveFromItems(this);
    }
    internalSetSelType(selType);
    if (this._persistence_get_selType() != null) {
      this._persistence_get_selType().internalAddToItems(this);
    }
  }
  
  /**
   * Changes only the reference. Unlike setSelType, it updates neither parent's list and skips the
   * disposed check.
   */
  public void internalSetSelType(final SelectionType selType) {
    this._persistence_set_selType(selType);
  }
  
  public String getDescription() {
    checkDisposed();
    return this._persistence_get_description();
  }
  
  public void setDescription(final String description) {
    checkDisposed();
    this._persistence_set_description(description);
  }
  
  @PreRemove
  protected void preRemove() {
  }
  
  public Object _persistence_post_clone() {
    super._persistence_post_clone();
    // The value holder is cloned so the copy does not share lazy-loading state with the source
    // object.
    if(this._persistence_selType_vh != null) {
    	this._persistence_selType_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) this._persistence_selType_vh.clone();
    }
    
    this._persistence_listener = null;
    this._persistence_fetchGroup = null;
    this._persistence_session = null;
    this._persistence_primaryKey = null;
    
    return this;
  }
  
  public Object _persistence_new(final PersistenceObject factory) {
    return new SelectionTypeItem(factory);
  }
  
  public SelectionTypeItem(final PersistenceObject original) {
    super(original);
  }
  
  public Object _persistence_get(final String attribute) {
    if (attribute == "selType") {
      return selType;
    }
    if (attribute == "description") {
      return description;
    }
    return super._persistence_get(attribute);
    
  }
  
  public void _persistence_set(final String attribute, final Object value) {
    if (attribute == "selType") {
      this.selType = (SelectionType) value;
      return;
    }
    if (attribute == "description") {
      this.description = (String) value;
      return;
    }
    super._persistence_set(attribute, value);
    
  }
  
  /**
   * Excluded from both the JPA mapping and XML binding; holds the lazily loaded parent behind
   * selType.
   */
  @XmlTransient
  @Transient
  protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_selType_vh;
  
  /**
   * Wraps the current field value when no holder exists yet. The newly-created flag makes
   * _persistence_get_selType_vh resync it on first access.
   */
  protected void _persistence_initialize_selType_vh(){
  	if (_persistence_selType_vh == null) {
  		_persistence_selType_vh = new org.eclipse.persistence.indirection.ValueHolder(selType);
  		_persistence_selType_vh.setIsNewlyWeavedValueHolder(true);
  	}
  }
  
  /**
   * For a coordinated or new holder, the parent is read and written back through the setter if it
   * is not the holder's value, so callers receive a holder that matches the field.
   */
  public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_selType_vh() {
  	_persistence_initialize_selType_vh();
  	if ((_persistence_selType_vh.isCoordinatedWithProperty() || _persistence_selType_vh.isNewlyWeavedValueHolder())) {
  		SelectionType persistence_object_selType = _persistence_get_selType();
  		if (persistence_object_selType != _persistence_selType_vh.getValue()) {
  			_persistence_set_selType(persistence_object_selType);
  		}
  	}
  	return _persistence_selType_vh;
  }
  
  /**
   * When the incoming holder is already loaded, its value is copied into the field through the
   * setter, which records a change. When it is not loaded, the field is cleared so the next read
   * loads from the holder.
   */
  public void _persistence_set_selType_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface persistence_selType_vh) {
  	_persistence_selType_vh = persistence_selType_vh;
  	if (persistence_selType_vh.isInstantiated()) {
  		SelectionType persistence_object_selType = _persistence_get_selType();
  		Object persistence_value_selType = persistence_selType_vh.getValue();
  		if (persistence_object_selType != persistence_value_selType) {
  			_persistence_set_selType((SelectionType)persistence_value_selType);
  		}
  	} else {
  		selType = null;
  	}
  }
  
  /**
   * The holder's value wins. The field is overwritten on every read, and getValue may trigger
   * loading of the parent.
   */
  public SelectionType _persistence_get_selType() {
    this._persistence_checkFetched("selType");
    _persistence_initialize_selType_vh();
    this.selType = (SelectionType) this._persistence_selType_vh.getValue();
    return this.selType;
  }
  
  /**
   * The field is first refreshed from the holder so the change event reports the real old parent.
   * Then the field and the holder both receive the new value.
   */
  public void _persistence_set_selType(SelectionType selType) {
    this._persistence_checkFetchedForSet("selType");
    _persistence_initialize_selType_vh();
    this.selType = (SelectionType) this._persistence_selType_vh.getValue();
    this._persistence_propertyChange("selType", this.selType, selType);
    this.selType = selType;
    this._persistence_selType_vh.setValue(selType);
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
}
