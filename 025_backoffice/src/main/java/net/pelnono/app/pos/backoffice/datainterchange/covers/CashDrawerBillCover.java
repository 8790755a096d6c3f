/*
 * Wraps one CashDrawerBill entity: setters write through to it and mark a per-field Boolean flag,
 * while getters read straight from it. Constructors set the entity, create an empty list of
 * referenced covers and report a CashDrawerBill creation to the data-interchange service if one is
 * returned. The drawer reference is exposed as a CashDrawerCurrencyCover, and
 * extendEntityToCoverMap puts this cover into a caller-supplied entity-to-cover map.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashDrawerBill;
import net.pelnono.app.pos.common.entities.CashDrawerCurrency;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CashDrawerBillCover implements IEntityCover<CashDrawerBill> {

  /**
   * A new empty bill is created here, so getters work before any setter runs.
   */
  public CashDrawerBillCover() {
    log.debug("instantiated");
    setEntity(new CashDrawerBill());
    referencedEntityCovers = new ArrayList<IEntityCover>();
    // get the registered dataInterchange-service...
    IDataInterchange datainterchange = getDataInterchangeService();
    if (datainterchange != null) {
      datainterchange.notifyOfEntityCreation("CashDrawerBill");
    }
  }

  /**
   * Wraps the given bill by reference; a null bill makes the field accessors throw
   * NullPointerException.
   */
  public CashDrawerBillCover(CashDrawerBill entity) {
    log.debug("instantiated");
    setEntity(entity);
    referencedEntityCovers = new ArrayList<IEntityCover>();
    // get the registered dataInterchange-service...
    IDataInterchange datainterchange = getDataInterchangeService();
    if (datainterchange != null) {
      datainterchange.notifyOfEntityCreation("CashDrawerBill");
    }
  }

  /**
   * The log.
   */
  private static final Logger log = LoggerFactory.getLogger(CashDrawerBillCover.class);

  // Properties
  protected CashDrawerBill entity;
  /**
   * Visited by extendEntityToCoverMap; no method in this class appends to it.
   */
  protected ArrayList<IEntityCover> referencedEntityCovers;


  /**
   * Flags start null and become true when the matching setter runs; repeated or equal-value calls
   * leave them true.
   */
  protected java.lang.Boolean idChanged;
  protected java.lang.Boolean versionChanged;
  protected java.lang.Boolean drawerChanged;
  protected java.lang.Boolean nameChanged;
  protected java.lang.Boolean factorChanged;
  protected java.lang.Boolean orderingChanged;
  protected java.lang.Boolean amountChanged;
  protected java.lang.Boolean nofChanged;

  @Override
  protected void finalize() {
    referencedEntityCovers.clear();
    log.debug("finalize called");
  }

  @Override
  public void setEntity(CashDrawerBill entity) {
    this.entity = entity;
  }

  @Override
  public CashDrawerBill getEntity() {
    return this.entity;
  }

  public IDataInterchange getDataInterchangeService() {
    return WorkerThreadServiceBinder.getDataInterchangeService();
  }

  /**
   * drawer must be non-null because its protected entity field is read directly; a cover wrapping
   * a null entity clears the drawer yet still sets drawerChanged.
   */
  public void setDrawerFromCover(CashDrawerCurrencyCover drawer) {
    this.entity.setDrawer(drawer.entity);
    drawerChanged = true;
  }

  public void setDrawer(CashDrawerCurrency drawer) {
    this.entity.setDrawer(drawer);
    drawerChanged = true;
  }

  /**
   * A fresh cover around the current drawer on every call, or null when the bill has no drawer.
   */
  public CashDrawerCurrencyCover getDrawer() {
    if (this.entity.getDrawer() != null) {
      return new CashDrawerCurrencyCover(this.entity.getDrawer());
    }
    return null;
  }

  public void setName(java.lang.String name) {
    this.entity.setName(name);
    nameChanged = true;
  }

  public java.lang.String getName() {
    return this.entity.getName();
  }

  /**
   * Primitive double: factor cannot be set to null here, and 0.0 counts as an assignment.
   */
  public void setFactor(double factor) {
    this.entity.setFactor(factor);
    factorChanged = true;
  }

  public double getFactor() {
    return this.entity.getFactor();
  }

  public void setOrdering(java.lang.Integer ordering) {
    this.entity.setOrdering(ordering);
    orderingChanged = true;
  }

  public java.lang.Integer getOrdering() {
    return this.entity.getOrdering();
  }

  public void setAmount(java.lang.Integer amount) {
    this.entity.setAmount(amount);
    amountChanged = true;
  }

  public java.lang.Integer getAmount() {
    return this.entity.getAmount();
  }

  /**
   * Read-only through this cover: there is no setNof, so nof cannot be set through the cover.
   */
  public java.lang.Integer getNof() {
    return this.entity.getNof();
  }

  /**
   * Sets the id on the entity and marks idChanged; a null id is passed on unchanged.
   */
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

  public java.lang.Boolean getDrawerChanged() {
    return this.drawerChanged;
  }

  public java.lang.Boolean getNameChanged() {
    return this.nameChanged;
  }

  public java.lang.Boolean getFactorChanged() {
    return this.factorChanged;
  }

  public java.lang.Boolean getOrderingChanged() {
    return this.orderingChanged;
  }

  public java.lang.Boolean getAmountChanged() {
    return this.amountChanged;
  }

  public java.lang.Boolean getNofChanged() {
    return this.nofChanged;
  }

  /**
   * Children would be added first and then this cover, so an equal entity key ends up mapped to
   * this cover.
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
