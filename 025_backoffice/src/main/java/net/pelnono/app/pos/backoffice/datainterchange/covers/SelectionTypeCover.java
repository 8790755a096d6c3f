/*
 * Wraps a SelectionType entity for data interchange, delegating field access to it and recording
 * written fields in Boolean flags. Beside plain fields it holds four to-many references: items,
 * reasons, supplements and product supplements. Each can be replaced as a list of entities or of
 * covers, appended to by cover, or appended to by entity. Only the append-by-cover methods put the
 * child cover into referencedEntityCovers, which extendEntityToCoverMap walks before mapping this
 * entity to this cover. List getters wrap each current entity in a new cover on every call, and
 * each such construction may send its own creation notice.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.ChangeReason;
import net.pelnono.app.pos.common.entities.PositionSupplementType;
import net.pelnono.app.pos.common.entities.ProductSupplementType;
import net.pelnono.app.pos.common.entities.SelectionType;
import net.pelnono.app.pos.common.entities.SelectionTypeItem;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class SelectionTypeCover implements IEntityCover<SelectionType> {
  /**
   * Starts from a fresh SelectionType, then reports creation under the literal type name if a
   * data-interchange service is bound.
   */
  public SelectionTypeCover() {
    SelectionTypeCover.log.debug("instantiated");
    setEntity(new SelectionType());
    referencedEntityCovers = new ArrayList<IEntityCover>();
    IDataInterchange _dataInterchangeService = this.getDataInterchangeService();
    boolean _tripleNotEquals = (_dataInterchangeService != null);
    if (_tripleNotEquals) {
      _dataInterchangeService.notifyOfEntityCreation("SelectionType");
    }
  }
  
  /**
   * Used for wrapping existing entities, for example by SelectionTypeItemCover.getSelType. It
   * therefore runs, and may notify, on every such read as well as on real creation.
   */
  public SelectionTypeCover(final SelectionType entity) {
    SelectionTypeCover.log.debug("instantiated");
    setEntity(entity);
    referencedEntityCovers = new ArrayList<IEntityCover>();
    IDataInterchange _dataInterchangeService = this.getDataInterchangeService();
    boolean _tripleNotEquals = (_dataInterchangeService != null);
    if (_tripleNotEquals) {
      _dataInterchangeService.notifyOfEntityCreation("SelectionType");
    }
  }
  
  private final static Logger log = LoggerFactory.getLogger(SelectionTypeCover.class);
  
  protected SelectionType entity;
  
  @SuppressWarnings("rawtypes")
  protected ArrayList<IEntityCover> referencedEntityCovers;
  
  /**
   * The flags below stay null until their setter runs and are only ever set to true. A null flag
   * and a false one must be told apart by callers before unboxing.
   */
  protected Boolean idChanged;
  
  protected Boolean versionChanged;
  
  protected Boolean nameChanged;
  
  protected Boolean descriptionChanged;
  
  protected Boolean itemsChanged;
  
  protected Boolean reasonsChanged;
  
  protected Boolean supplementsChanged;
  
  protected Boolean productSupplementsChanged;
  
  protected Boolean showmeChanged;
  
  protected void finalize() {
    referencedEntityCovers.clear();
    SelectionTypeCover.log.debug("finalize called");
  }
  
  public void setEntity(final SelectionType entity) {
    this.entity = entity;
  }
  
  public SelectionType getEntity() {
    return this.entity;
  }
  
  public IDataInterchange getDataInterchangeService() {
    return WorkerThreadServiceBinder.getDataInterchangeService();
  }
  
  public void setName(final String name) {
    this.entity.setName(name);
    this.nameChanged = true;
  }
  
  public String getName() {
    return this.entity.getName();
  }
  
  public void setDescription(final String description) {
    this.entity.setDescription(description);
    this.descriptionChanged = true;
  }
  
  public String getDescription() {
    return this.entity.getDescription();
  }
  
  /**
   * Unwraps each cover through its package-visible entity field into a new list, keeping the given
   * order, and hands that list to the entity in place of the old items. The covers are not kept in
   * referencedEntityCovers, so extendEntityToCoverMap will not reach them. A null list throws
   * NullPointerException in the loop, as does a null element when its entity field is read.
   */
  public void setItemsFromCover(final List<SelectionTypeItemCover> items) {
    List<SelectionTypeItem> _reflist = new ArrayList<SelectionTypeItem>();
    for (final SelectionTypeItemCover e : items) {
      _reflist.add(e.entity);
    }
    this.entity.setItems(_reflist);
    this.itemsChanged = true;
  }
  
  /**
   * Passes the caller's list straight to the entity without wrapping, registering nothing, and
   * marks items as written.
   */
  public void setItems(final List<SelectionTypeItem> items) {
    this.entity.setItems(items);
    this.itemsChanged = true;
  }
  
  /**
   * Appends the child's entity and also registers the child cover; that registration is what lets
   * extendEntityToCoverMap reach the child. Adding the same cover twice registers it twice, and
   * the map walk then visits it twice, ending with the same entries.
   */
  public void addToItems(final SelectionTypeItemCover refCover) {
    this.entity.addToItems(refCover.entity);
    referencedEntityCovers.add(refCover);
    this.itemsChanged = true;
  }
  
  /**
   * Appends only the entity: no cover is registered and itemsChanged keeps its previous value.
   * This path is therefore invisible both to the flag and to the map walk.
   */
  public void addToItemsFromEntity(final SelectionTypeItem ref) {
    this.entity.addToItems(ref);
  }
  
  /**
   * Builds a new list of new covers on each call. For example, an entity with three items yields
   * three new SelectionTypeItemCover objects and up to three creation notices. The covers are not
   * registered, but writes through them reach the same item entities.
   */
  public List<SelectionTypeItemCover> getItems() {
    List<SelectionTypeItemCover> _coverlist = new ArrayList<SelectionTypeItemCover>();
    for (final SelectionTypeItem e : this.entity.getItems()) {
      _coverlist.add(new SelectionTypeItemCover(e));
    }
    return _coverlist;
  }
  
  /**
   * Same unwrap-and-replace pattern as setItemsFromCover, applied to reasons; the given covers are
   * not registered for the map walk.
   */
  public void setReasonsFromCover(final List<ChangeReasonCover> reasons) {
    List<ChangeReason> _reflist = new ArrayList<ChangeReason>();
    for (final ChangeReasonCover e : reasons) {
      _reflist.add(e.entity);
    }
    this.entity.setReasons(_reflist);
    this.reasonsChanged = true;
  }
  
  public void setReasons(final List<ChangeReason> reasons) {
    this.entity.setReasons(reasons);
    this.reasonsChanged = true;
  }
  
  /**
   * Registers the ChangeReasonCover as well as appending its entity, so the map walk reaches it.
   */
  public void addToReasons(final ChangeReasonCover refCover) {
    this.entity.addToReasons(refCover.entity);
    referencedEntityCovers.add(refCover);
    this.reasonsChanged = true;
  }
  
  /**
   * Entity-only append: reasonsChanged is not touched and no cover is registered.
   */
  public void addToReasonsFromEntity(final ChangeReason ref) {
    this.entity.addToReasons(ref);
  }
  
  /**
   * Each call wraps every current reason in a new ChangeReasonCover, whose constructor may notify.
   */
  public List<ChangeReasonCover> getReasons() {
    List<ChangeReasonCover> _coverlist = new ArrayList<ChangeReasonCover>();
    for (final ChangeReason e : this.entity.getReasons()) {
      _coverlist.add(new ChangeReasonCover(e));
    }
    return _coverlist;
  }
  
  /**
   * Replaces the supplements with the entities unwrapped from the covers, in order; a null list or
   * element throws NullPointerException.
   */
  public void setSupplementsFromCover(final List<PositionSupplementTypeCover> supplements) {
    List<PositionSupplementType> _reflist = new ArrayList<PositionSupplementType>();
    for (final PositionSupplementTypeCover e : supplements) {
      _reflist.add(e.entity);
    }
    this.entity.setSupplements(_reflist);
    this.supplementsChanged = true;
  }
  
  public void setSupplements(final List<PositionSupplementType> supplements) {
    this.entity.setSupplements(supplements);
    this.supplementsChanged = true;
  }
  
  /**
   * The cover-based append is the only supplements path that makes the child visible to
   * extendEntityToCoverMap.
   */
  public void addToSupplements(final PositionSupplementTypeCover refCover) {
    this.entity.addToSupplements(refCover.entity);
    referencedEntityCovers.add(refCover);
    this.supplementsChanged = true;
  }
  
  /**
   * Entity-only append: supplementsChanged is not touched and no cover is registered.
   */
  public void addToSupplementsFromEntity(final PositionSupplementType ref) {
    this.entity.addToSupplements(ref);
  }
  
  public List<PositionSupplementTypeCover> getSupplements() {
    List<PositionSupplementTypeCover> _coverlist = new ArrayList<PositionSupplementTypeCover>();
    for (final PositionSupplementType e : this.entity.getSupplements()) {
      _coverlist.add(new PositionSupplementTypeCover(e));
    }
    return _coverlist;
  }
  
  /**
   * Replaces the product supplements with the unwrapped entities; the covers themselves are
   * dropped after the loop.
   */
  public void setProductSupplementsFromCover(final List<ProductSupplementTypeCover> productSupplements) {
    List<ProductSupplementType> _reflist = new ArrayList<ProductSupplementType>();
    for (final ProductSupplementTypeCover e : productSupplements) {
      _reflist.add(e.entity);
    }
    this.entity.setProductSupplements(_reflist);
    this.productSupplementsChanged = true;
  }
  
  public void setProductSupplements(final List<ProductSupplementType> productSupplements) {
    this.entity.setProductSupplements(productSupplements);
    this.productSupplementsChanged = true;
  }
  
  /**
   * Registers the child cover for the map walk and marks productSupplements as written.
   */
  public void addToProductSupplements(final ProductSupplementTypeCover refCover) {
    this.entity.addToProductSupplements(refCover.entity);
    referencedEntityCovers.add(refCover);
    this.productSupplementsChanged = true;
  }
  
  /**
   * Entity-only append: productSupplementsChanged is not touched and no cover is registered.
   */
  public void addToProductSupplementsFromEntity(final ProductSupplementType ref) {
    this.entity.addToProductSupplements(ref);
  }
  
  /**
   * Returns new covers on each call, so identity checks between two calls' results never match
   * even for the same entities.
   */
  public List<ProductSupplementTypeCover> getProductSupplements() {
    List<ProductSupplementTypeCover> _coverlist = new ArrayList<ProductSupplementTypeCover>();
    for (final ProductSupplementType e : this.entity.getProductSupplements()) {
      _coverlist.add(new ProductSupplementTypeCover(e));
    }
    return _coverlist;
  }
  
  /**
   * Takes a primitive boolean, so unlike the String and list setters it cannot pass null to the
   * entity.
   */
  public void setShowme(final boolean showme) {
    this.entity.setShowme(showme);
    this.showmeChanged = true;
  }
  
  public boolean getShowme() {
    return this.entity.getShowme();
  }
  
  public void setId(final String id) {
    this.entity.setId(id);
    this.idChanged = true;
  }
  
  public String getId() {
    return this.entity.getId();
  }
  
  public void setVersion(final Integer version) {
    this.entity.setVersion(version);
  }
  
  public Integer getVersion() {
    return this.entity.getVersion();
  }
  
  public Boolean getIdChanged() {
    return this.idChanged;
  }
  
  public Boolean getVersionChanged() {
    return this.versionChanged;
  }
  
  public Boolean getNameChanged() {
    return this.nameChanged;
  }
  
  public Boolean getDescriptionChanged() {
    return this.descriptionChanged;
  }
  
  public Boolean getItemsChanged() {
    return this.itemsChanged;
  }
  
  public Boolean getReasonsChanged() {
    return this.reasonsChanged;
  }
  
  public Boolean getSupplementsChanged() {
    return this.supplementsChanged;
  }
  
  public Boolean getProductSupplementsChanged() {
    return this.productSupplementsChanged;
  }
  
  public Boolean getShowmeChanged() {
    return this.showmeChanged;
  }
  
  /**
   * Example: after addToItems(a) and then addToReasons(r), a and then r extend the map in the
   * order they were added, and only then is this SelectionType mapped to this cover.
   */
  public void extendEntityToCoverMap(final Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
    @SuppressWarnings("rawtypes")
    Iterator<IEntityCover> _iterator = this.referencedEntityCovers.iterator();
    boolean _hasNext = _iterator.hasNext();
    boolean _while = _hasNext;
    while (_while) {
      @SuppressWarnings("rawtypes")
      IEntityCover refCover = _iterator.next();
      refCover.extendEntityToCoverMap(entityToCoverMap);
      _hasNext = _iterator.hasNext();
      _while = _hasNext;
    }
    // Map.put replaces an existing entry for an equal key, so if a child cover wraps an entity
    // equal to this one, this cover's entry wins because it is put last.
    entityToCoverMap.put(this.entity, this);
  }
  
  public String toString() {
    StringBuilder result = new StringBuilder();
    return result.toString();
  }
}
