/*
 * Wraps one CashDrawerBillInOut entity, passing each setter through to it and flagging per field
 * that an assignment happened. Both constructors set the entity, start an empty list of referenced
 * covers and, if the data-interchange service is returned, notify it of a CashDrawerBillInOut
 * creation. Its drawer is a CashDrawerInOutCurrency, returned wrapped in a new cover, and
 * extendEntityToCoverMap lets callers look this cover up by its entity.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashDrawerBillInOut;
import net.pelnono.app.pos.common.entities.CashDrawerInOutCurrency;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CashDrawerBillInOutCover implements IEntityCover<CashDrawerBillInOut> {

  /**
   * Creates its own empty CashDrawerBillInOut, so a cover built this way never starts without an
   * entity.
   */
  public CashDrawerBillInOutCover() {
    log.debug("instantiated");
    setEntity(new CashDrawerBillInOut());
    referencedEntityCovers = new ArrayList<IEntityCover>();
    // get the registered dataInterchange-service...
    IDataInterchange datainterchange = getDataInterchangeService();
    if (datainterchange != null) {
      datainterchange.notifyOfEntityCreation("CashDrawerBillInOut");
    }
  }

  /**
   * Keeps the caller's entity, not a copy; all later setters change that object.
   */
  public CashDrawerBillInOutCover(CashDrawerBillInOut entity) {
    log.debug("instantiated");
    setEntity(entity);
    referencedEntityCovers = new ArrayList<IEntityCover>();
    // get the registered dataInterchange-service...
    IDataInterchange datainterchange = getDataInterchangeService();
    // No notice is sent when the lookup gives null; the cover is built either way.
    if (datainterchange != null) {
      datainterchange.notifyOfEntityCreation("CashDrawerBillInOut");
    }
  }

  /**
   * The log.
   */
  private static final Logger log = LoggerFactory.getLogger(CashDrawerBillInOutCover.class);

  // Properties
  protected CashDrawerBillInOut entity;
  /**
   * List of child covers for extendEntityToCoverMap; nothing in this class adds to it.
   */
  protected ArrayList<IEntityCover> referencedEntityCovers;


  /**
   * Flags are Boolean objects left null by construction, so callers must treat null as not
   * assigned.
   */
  protected java.lang.Boolean idChanged;
  protected java.lang.Boolean versionChanged;
  protected java.lang.Boolean drawerChanged;
  protected java.lang.Boolean nameChanged;
  protected java.lang.Boolean factorChanged;
  protected java.lang.Boolean orderingChanged;
  protected java.lang.Boolean amountChanged;

  @Override
  protected void finalize() {
    referencedEntityCovers.clear();
    log.debug("finalize called");
  }

  @Override
  public void setEntity(CashDrawerBillInOut entity) {
    this.entity = entity;
  }

  @Override
  public CashDrawerBillInOut getEntity() {
    return this.entity;
  }

  public IDataInterchange getDataInterchangeService() {
    return WorkerThreadServiceBinder.getDataInterchangeService();
  }

  /**
   * Reads drawer.entity directly, so drawer itself must not be null; the flag is set even if that
   * entity is null.
   */
  public void setDrawerFromCover(CashDrawerInOutCurrencyCover drawer) {
    this.entity.setDrawer(drawer.entity);
    drawerChanged = true;
  }

  public void setDrawer(CashDrawerInOutCurrency drawer) {
    this.entity.setDrawer(drawer);
    drawerChanged = true;
  }

  /**
   * Each call builds a separate CashDrawerInOutCurrencyCover around the same drawer, or returns
   * null when there is none.
   */
  public CashDrawerInOutCurrencyCover getDrawer() {
    if (this.entity.getDrawer() != null) {
      return new CashDrawerInOutCurrencyCover(this.entity.getDrawer());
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

  public void setFactor(double factor) {
    this.entity.setFactor(factor);
    factorChanged = true;
  }

  public double getFactor() {
    return this.entity.getFactor();
  }

  /**
   * Ordering is a nullable Integer, so null can be stored and still marks orderingChanged.
   */
  public void setOrdering(java.lang.Integer ordering) {
    this.entity.setOrdering(ordering);
    orderingChanged = true;
  }

  public java.lang.Integer getOrdering() {
    return this.entity.getOrdering();
  }

  /**
   * The amount is boxed, so passing null stores null in the entity and still sets amountChanged.
   */
  public void setAmount(java.lang.Integer amount) {
    this.entity.setAmount(amount);
    amountChanged = true;
  }

  public java.lang.Integer getAmount() {
    return this.entity.getAmount();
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

  /**
   * Each referenced cover extends the map before this cover is put under its own entity; with no
   * children, only this cover is added.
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
