/*
 * Wraps one BonusPoints entity: each setter writes through to it and also sets a per-field Boolean
 * flag showing that the field was assigned. Both constructors bind the entity and create the list
 * of referenced covers. Then, when WorkerThreadServiceBinder yields a service, they tell that
 * service a BonusPoints was created. The customer, product and store getters return new covers
 * around the referenced group entities rather than the entities themselves. extendEntityToCoverMap
 * records which cover belongs to which entity.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.BonusPoints;
import net.pelnono.app.pos.common.entities.CustomerGroup;
import net.pelnono.app.pos.common.entities.ProductGroup;
import net.pelnono.app.pos.common.entities.StoreGroup;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BonusPointsCover implements IEntityCover<BonusPoints> {

  /**
   * Starts from a fresh, empty BonusPoints, so every getter works at once; the creation notice is
   * the same one the wrapping constructor sends.
   */
  public BonusPointsCover() {
    log.debug("instantiated");
    setEntity(new BonusPoints());
    referencedEntityCovers = new ArrayList<IEntityCover>();
    // get the registered dataInterchange-service...
    IDataInterchange datainterchange = getDataInterchangeService();
    // A null service only skips the notice; the cover stays usable.
    if (datainterchange != null) {
      datainterchange.notifyOfEntityCreation("BonusPoints");
    }
  }

  /**
   * Keeps a reference to the given entity, not a copy, so the setters change the caller's object;
   * a null entity makes the field accessors throw NullPointerException.
   */
  public BonusPointsCover(BonusPoints entity) {
    log.debug("instantiated");
    setEntity(entity);
    referencedEntityCovers = new ArrayList<IEntityCover>();
    // get the registered dataInterchange-service...
    IDataInterchange datainterchange = getDataInterchangeService();
    if (datainterchange != null) {
      datainterchange.notifyOfEntityCreation("BonusPoints");
    }
  }

  /**
   * The log.
   */
  private static final Logger log = LoggerFactory.getLogger(BonusPointsCover.class);

  // Properties
  protected BonusPoints entity;
  /**
   * Covers that extendEntityToCoverMap visits before this one; nothing in this class adds to it,
   * so here it stays empty unless a subclass fills it.
   */
  protected ArrayList<IEntityCover> referencedEntityCovers;


  /**
   * Each flag stays null until its setter runs and then holds true; nothing here resets one to
   * false, so an untouched field reports null rather than false.
   */
  protected java.lang.Boolean idChanged;
  protected java.lang.Boolean versionChanged;
  protected java.lang.Boolean customerChanged;
  protected java.lang.Boolean productChanged;
  protected java.lang.Boolean storeChanged;
  protected java.lang.Boolean valid_fromChanged;
  protected java.lang.Boolean valid_toChanged;
  protected java.lang.Boolean equivalentChanged;
  protected java.lang.Boolean pointsChanged;
  protected java.lang.Boolean bonusChanged;
  protected java.lang.Boolean thresholdChanged;

  @Override
  protected void finalize() {
    referencedEntityCovers.clear();
    log.debug("finalize called");
  }

  @Override
  public void setEntity(BonusPoints entity) {
    this.entity = entity;
  }

  @Override
  public BonusPoints getEntity() {
    return this.entity;
  }

  public IDataInterchange getDataInterchangeService() {
    return WorkerThreadServiceBinder.getDataInterchangeService();
  }

  /**
   * customer must be non-null because its protected entity field is read directly, which compiles
   * because both covers share this package.
   */
  public void setCustomerFromCover(CustomerGroupCover customer) {
    this.entity.setCustomer(customer.entity);
    customerChanged = true;
  }

  public void setCustomer(CustomerGroup customer) {
    this.entity.setCustomer(customer);
    customerChanged = true;
  }

  /**
   * Wraps the current customer in a new cover on every call, so two calls give two different cover
   * objects for one entity; returns null when none is set.
   */
  public CustomerGroupCover getCustomer() {
    if (this.entity.getCustomer() != null) {
      return new CustomerGroupCover(this.entity.getCustomer());
    }
    return null;
  }

  public void setProductFromCover(ProductGroupCover product) {
    this.entity.setProduct(product.entity);
    productChanged = true;
  }

  public void setProduct(ProductGroup product) {
    this.entity.setProduct(product);
    productChanged = true;
  }

  public ProductGroupCover getProduct() {
    if (this.entity.getProduct() != null) {
      return new ProductGroupCover(this.entity.getProduct());
    }
    return null;
  }

  public void setStoreFromCover(StoreGroupCover store) {
    this.entity.setStore(store.entity);
    storeChanged = true;
  }

  public void setStore(StoreGroup store) {
    this.entity.setStore(store);
    storeChanged = true;
  }

  public StoreGroupCover getStore() {
    if (this.entity.getStore() != null) {
      return new StoreGroupCover(this.entity.getStore());
    }
    return null;
  }

  /**
   * The flag records that the setter ran, not that the value differs: setting the same date again
   * still leaves valid_fromChanged true.
   */
  public void setValid_from(java.util.Date valid_from) {
    this.entity.setValid_from(valid_from);
    valid_fromChanged = true;
  }

  public java.util.Date getValid_from() {
    return this.entity.getValid_from();
  }

  public void setValid_to(java.util.Date valid_to) {
    this.entity.setValid_to(valid_to);
    valid_toChanged = true;
  }

  public java.util.Date getValid_to() {
    return this.entity.getValid_to();
  }

  public void setEquivalent(java.lang.Integer equivalent) {
    this.entity.setEquivalent(equivalent);
    equivalentChanged = true;
  }

  public java.lang.Integer getEquivalent() {
    return this.entity.getEquivalent();
  }

  public void setPoints(java.lang.Integer points) {
    this.entity.setPoints(points);
    pointsChanged = true;
  }

  public java.lang.Integer getPoints() {
    return this.entity.getPoints();
  }

  /**
   * Takes a primitive double, so bonus can't be cleared to null through the cover; even 0.0 marks
   * bonusChanged.
   */
  public void setBonus(double bonus) {
    this.entity.setBonus(bonus);
    bonusChanged = true;
  }

  public double getBonus() {
    return this.entity.getBonus();
  }

  public void setThreshold(double threshold) {
    this.entity.setThreshold(threshold);
    thresholdChanged = true;
  }

  public double getThreshold() {
    return this.entity.getThreshold();
  }

  public void setId(java.lang.String id) {
    this.entity.setId(id);
    idChanged = true;
  }

  public java.lang.String getId() {
    return this.entity.getId();
  }

  public void setVersion(java.lang.Integer version) {
    this.entity.setVersion(version);
  }

  public java.lang.Integer getVersion() {
    return this.entity.getVersion();
  }

  public java.lang.Boolean getIdChanged() {
    return this.idChanged;
  }

  public java.lang.Boolean getVersionChanged() {
    return this.versionChanged;
  }

  public java.lang.Boolean getCustomerChanged() {
    return this.customerChanged;
  }

  public java.lang.Boolean getProductChanged() {
    return this.productChanged;
  }

  public java.lang.Boolean getStoreChanged() {
    return this.storeChanged;
  }

  public java.lang.Boolean getValid_fromChanged() {
    return this.valid_fromChanged;
  }

  public java.lang.Boolean getValid_toChanged() {
    return this.valid_toChanged;
  }

  public java.lang.Boolean getEquivalentChanged() {
    return this.equivalentChanged;
  }

  public java.lang.Boolean getPointsChanged() {
    return this.pointsChanged;
  }

  public java.lang.Boolean getBonusChanged() {
    return this.bonusChanged;
  }

  public java.lang.Boolean getThresholdChanged() {
    return this.thresholdChanged;
  }

  /**
   * Recurses into each referenced cover before putting this one, so if a child holds an equal
   * entity key, this cover's entry is the one that stays.
   */
  @Override
  public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
    for (IEntityCover refCover : referencedEntityCovers) {
       refCover.extendEntityToCoverMap(entityToCoverMap);
    }
    entityToCoverMap.put(entity, this);
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder();
    return result.toString();
  }

}
