/*
 * Wraps a SelectionTypeItem entity for data interchange. It holds a to-one reference to a
 * SelectionType, a to-many list of ProductSupplement entities and plain fields, all delegated to
 * the entity. Setters mark Boolean flags that start as null. Only addToProducts registers a child
 * cover in referencedEntityCovers, which extendEntityToCoverMap walks before mapping this entity
 * to this cover. Reading selType or products wraps entities in new covers on every call, so those
 * reads can trigger creation notices through the constructors.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.ProductSupplement;
import net.pelnono.app.pos.common.entities.SelectionType;
import net.pelnono.app.pos.common.entities.SelectionTypeItem;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class SelectionTypeItemCover implements IEntityCover<SelectionTypeItem> {
  /**
   * Starts from a fresh SelectionTypeItem and sends a SelectionTypeItem creation notice when a
   * service is bound.
   */
  public SelectionTypeItemCover() {
    SelectionTypeItemCover.log.debug("instantiated");
    setEntity(new SelectionTypeItem());
    referencedEntityCovers = new ArrayList<IEntityCover>();
    IDataInterchange _dataInterchangeService = this.getDataInterchangeService();
    boolean _tripleNotEquals = (_dataInterchangeService != null);
    if (_tripleNotEquals) {
      _dataInterchangeService.notifyOfEntityCreation("SelectionTypeItem");
    }
  }
  
  /**
   * Also called by SelectionTypeCover.getItems for every item it returns, so list reads reach this
   * notice too.
   */
  public SelectionTypeItemCover(final SelectionTypeItem entity) {
    SelectionTypeItemCover.log.debug("instantiated");
    setEntity(entity);
    referencedEntityCovers = new ArrayList<IEntityCover>();
    IDataInterchange _dataInterchangeService = this.getDataInterchangeService();
    boolean _tripleNotEquals = (_dataInterchangeService != null);
    if (_tripleNotEquals) {
      _dataInterchangeService.notifyOfEntityCreation("SelectionTypeItem");
    }
  }
  
  private final static Logger log = LoggerFactory.getLogger(SelectionTypeItemCover.class);
  
  protected SelectionTypeItem entity;
  
  @SuppressWarnings("rawtypes")
  protected ArrayList<IEntityCover> referencedEntityCovers;
  
  protected Boolean idChanged;
  
  protected Boolean versionChanged;
  
  protected Boolean selTypeChanged;
  
  protected Boolean descriptionChanged;
  
  protected Boolean productsChanged;
  
  protected Boolean dknameChanged;
  
  protected Boolean computeAttributesChanged;
  
  protected void finalize() {
    referencedEntityCovers.clear();
    SelectionTypeItemCover.log.debug("finalize called");
  }
  
  public void setEntity(final SelectionTypeItem entity) {
    this.entity = entity;
  }
  
  public SelectionTypeItem getEntity() {
    return this.entity;
  }
  
  public IDataInterchange getDataInterchangeService() {
    return WorkerThreadServiceBinder.getDataInterchangeService();
  }
  
  /**
   * Stores the cover's entity, not the cover, so the SelectionTypeCover is never registered and
   * extendEntityToCoverMap does not follow this link. A null cover throws NullPointerException
   * when its entity field is read; a null reference can only be passed through setSelType.
   */
  public void setSelTypeFromCover(final SelectionTypeCover selType) {
    this.entity.setSelType(selType.entity);
    this.selTypeChanged = true;
  }
  
  /**
   * Hands the entity over directly and marks selType as written, whatever the value, null
   * included.
   */
  public void setSelType(final SelectionType selType) {
    this.entity.setSelType(selType);
    this.selTypeChanged = true;
  }
  
  /**
   * Returns null when no selection type is set. Otherwise each call builds a new
   * SelectionTypeCover, whose constructor may send a SelectionType notice, so two calls give two
   * distinct covers over the same entity.
   */
  public SelectionTypeCover getSelType() {
    if ((this.entity.getSelType() != null)) {
      return new SelectionTypeCover(this.entity.getSelType());
    }
    return null;
  }
  
  public void setDescription(final String description) {
    this.entity.setDescription(description);
    this.descriptionChanged = true;
  }
  
  public String getDescription() {
    return this.entity.getDescription();
  }
  
  /**
   * Unwraps each cover into a new list, in order, that replaces the products. The covers are not
   * registered, and a null list or null element throws NullPointerException.
   */
  public void setProductsFromCover(final List<ProductSupplementCover> products) {
    List<ProductSupplement> _reflist = new ArrayList<ProductSupplement>();
    for (final ProductSupplementCover e : products) {
      _reflist.add(e.entity);
    }
    this.entity.setProducts(_reflist);
    this.productsChanged = true;
  }
  
  public void setProducts(final List<ProductSupplement> products) {
    this.entity.setProducts(products);
    this.productsChanged = true;
  }
  
  /**
   * The only method here that adds to referencedEntityCovers, and so the only way a product cover
   * takes part in extendEntityToCoverMap.
   */
  public void addToProducts(final ProductSupplementCover refCover) {
    this.entity.addToProducts(refCover.entity);
    referencedEntityCovers.add(refCover);
    this.productsChanged = true;
  }
  
  /**
   * Entity-only append: productsChanged is not touched and no cover is registered.
   */
  public void addToProductsFromEntity(final ProductSupplement ref) {
    this.entity.addToProducts(ref);
  }
  
  /**
   * Wraps each current product in a new ProductSupplementCover per call; writes through those
   * covers reach the same entities.
   */
  public List<ProductSupplementCover> getProducts() {
    List<ProductSupplementCover> _coverlist = new ArrayList<ProductSupplementCover>();
    for (final ProductSupplement e : this.entity.getProducts()) {
      _coverlist.add(new ProductSupplementCover(e));
    }
    return _coverlist;
  }
  
  public void setDkname(final String dkname) {
    this.entity.setDkname(dkname);
    this.dknameChanged = true;
  }
  
  public String getDkname() {
    return this.entity.getDkname();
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
  
  public Boolean getSelTypeChanged() {
    return this.selTypeChanged;
  }
  
  public Boolean getDescriptionChanged() {
    return this.descriptionChanged;
  }
  
  public Boolean getProductsChanged() {
    return this.productsChanged;
  }
  
  public Boolean getDknameChanged() {
    return this.dknameChanged;
  }
  
  public Boolean getComputeAttributesChanged() {
    return this.computeAttributesChanged;
  }
  
  /**
   * Walks only product covers added with addToProducts, in insertion order, then puts this entity
   * last so its own entry replaces any equal key a child put.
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
    entityToCoverMap.put(this.entity, this);
  }
  
  public String toString() {
    StringBuilder result = new StringBuilder();
    return result.toString();
  }
}
