/*
 * Wraps one COrder entity, writing each setter through to it and flagging per field that it was
 * assigned. Constructors bind the entity, start an empty list of referenced covers and notify the
 * data-interchange service of a COrder creation when a service is returned. Single references
 * (customer, delivery address, store, status, shipping type) come back wrapped in new covers. The
 * positions list is handled both as entities and as OrderPosCover objects. Only addToPositions
 * records child covers, and extendEntityToCoverMap walks those children before registering this
 * cover.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.COrder;
import net.pelnono.app.pos.common.entities.Maddress;
import net.pelnono.app.pos.common.entities.Mcustomer;
import net.pelnono.app.pos.common.entities.Mstore;
import net.pelnono.app.pos.common.entities.OrderPos;
import net.pelnono.app.pos.common.entities.SelectionTypeItem;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class COrderCover implements IEntityCover<COrder> {

  /**
   * Starts from an empty COrder; the notice names the entity type, not this instance.
   */
  public COrderCover() {
    log.debug("instantiated");
    setEntity(new COrder());
    referencedEntityCovers = new ArrayList<IEntityCover>();
    // get the registered dataInterchange-service...
    IDataInterchange datainterchange = getDataInterchangeService();
    if (datainterchange != null) {
      datainterchange.notifyOfEntityCreation("COrder");
    }
  }

  /**
   * Holds the given order by reference, so setters called on this cover change the caller's
   * COrder.
   */
  public COrderCover(COrder entity) {
    log.debug("instantiated");
    setEntity(entity);
    referencedEntityCovers = new ArrayList<IEntityCover>();
    // get the registered dataInterchange-service...
    IDataInterchange datainterchange = getDataInterchangeService();
    // Skipped when no service is returned; the cover works the same either way.
    if (datainterchange != null) {
      datainterchange.notifyOfEntityCreation("COrder");
    }
  }

  /**
   * The log.
   */
  private static final Logger log = LoggerFactory.getLogger(COrderCover.class);

  // Properties
  protected COrder entity;
  /**
   * Child covers for extendEntityToCoverMap; only addToPositions appends here, so positions set in
   * bulk or added as bare entities are not listed.
   */
  protected ArrayList<IEntityCover> referencedEntityCovers;


  /**
   * All flags start null and turn true on the first matching setter call; nothing here resets one.
   */
  protected java.lang.Boolean idChanged;
  protected java.lang.Boolean versionChanged;
  protected java.lang.Boolean serialChanged;
  protected java.lang.Boolean taxDateChanged;
  protected java.lang.Boolean deliveryChanged;
  protected java.lang.Boolean enabledChanged;
  protected java.lang.Boolean customerChanged;
  protected java.lang.Boolean deliveryAddressChanged;
  protected java.lang.Boolean storeChanged;
  protected java.lang.Boolean statusChanged;
  protected java.lang.Boolean shippingTypeChanged;
  protected java.lang.Boolean exportedChanged;
  protected java.lang.Boolean positionsChanged;

  @Override
  protected void finalize() {
    referencedEntityCovers.clear();
    log.debug("finalize called");
  }

  @Override
  public void setEntity(COrder entity) {
    this.entity = entity;
  }

  @Override
  public COrder getEntity() {
    return this.entity;
  }

  public IDataInterchange getDataInterchangeService() {
    return WorkerThreadServiceBinder.getDataInterchangeService();
  }

  /**
   * A primitive long, so the serial cannot be null; assigning 0 still marks serialChanged.
   */
  public void setSerial(long serial) {
    this.entity.setSerial(serial);
    serialChanged = true;
  }

  public long getSerial() {
    return this.entity.getSerial();
  }

  public void setTaxDate(java.util.Date taxDate) {
    this.entity.setTaxDate(taxDate);
    taxDateChanged = true;
  }

  public java.util.Date getTaxDate() {
    return this.entity.getTaxDate();
  }

  public void setDelivery(java.util.Date delivery) {
    this.entity.setDelivery(delivery);
    deliveryChanged = true;
  }

  public java.util.Date getDelivery() {
    return this.entity.getDelivery();
  }

  public void setEnabled(boolean enabled) {
    this.entity.setEnabled(enabled);
    enabledChanged = true;
  }

  public boolean getEnabled() {
    return this.entity.getEnabled();
  }

  /**
   * Reads the protected entity field of the given cover directly, so a null argument throws
   * NullPointerException before the flag is set.
   */
  public void setCustomerFromCover(McustomerCover customer) {
    this.entity.setCustomer(customer.entity);
    customerChanged = true;
  }

  public void setCustomer(Mcustomer customer) {
    this.entity.setCustomer(customer);
    customerChanged = true;
  }

  /**
   * Returns a new McustomerCover per call around the same customer entity, or null when the order
   * has none.
   */
  public McustomerCover getCustomer() {
    if (this.entity.getCustomer() != null) {
      return new McustomerCover(this.entity.getCustomer());
    }
    return null;
  }

  public void setDeliveryAddressFromCover(MaddressCover deliveryAddress) {
    this.entity.setDeliveryAddress(deliveryAddress.entity);
    deliveryAddressChanged = true;
  }

  public void setDeliveryAddress(Maddress deliveryAddress) {
    this.entity.setDeliveryAddress(deliveryAddress);
    deliveryAddressChanged = true;
  }

  public MaddressCover getDeliveryAddress() {
    if (this.entity.getDeliveryAddress() != null) {
      return new MaddressCover(this.entity.getDeliveryAddress());
    }
    return null;
  }

  public void setStoreFromCover(MstoreCover store) {
    this.entity.setStore(store.entity);
    storeChanged = true;
  }

  public void setStore(Mstore store) {
    this.entity.setStore(store);
    storeChanged = true;
  }

  public MstoreCover getStore() {
    if (this.entity.getStore() != null) {
      return new MstoreCover(this.entity.getStore());
    }
    return null;
  }

  /**
   * Status and shipping type are both SelectionTypeItem references but are stored and flagged
   * separately.
   */
  public void setStatusFromCover(SelectionTypeItemCover status) {
    this.entity.setStatus(status.entity);
    statusChanged = true;
  }

  public void setStatus(SelectionTypeItem status) {
    this.entity.setStatus(status);
    statusChanged = true;
  }

  public SelectionTypeItemCover getStatus() {
    if (this.entity.getStatus() != null) {
      return new SelectionTypeItemCover(this.entity.getStatus());
    }
    return null;
  }

  public void setShippingTypeFromCover(SelectionTypeItemCover shippingType) {
    this.entity.setShippingType(shippingType.entity);
    shippingTypeChanged = true;
  }

  public void setShippingType(SelectionTypeItem shippingType) {
    this.entity.setShippingType(shippingType);
    shippingTypeChanged = true;
  }

  public SelectionTypeItemCover getShippingType() {
    if (this.entity.getShippingType() != null) {
      return new SelectionTypeItemCover(this.entity.getShippingType());
    }
    return null;
  }

  public void setExported(boolean exported) {
    this.entity.setExported(exported);
    exportedChanged = true;
  }

  public boolean getExported() {
    return this.entity.getExported();
  }

  /**
   * Builds a new list of the covers' entities in input order and hands it to the order, replacing
   * the previous positions; for example, covers for A and B give the entity list [A, B]. The
   * covers themselves are not added to referencedEntityCovers, and an empty list still sets
   * positionsChanged.
   */
  public void setPositionsFromCover(List<OrderPosCover> positions) {
    List<OrderPos> reflist = new ArrayList<OrderPos>();
    for (OrderPosCover e : positions) {
      reflist.add(e.entity);
    }
    this.entity.setPositions(reflist);
    positionsChanged = true;
  }

  /**
   * Hands the caller's list object to COrder.setPositions as it is; no covers are recorded.
   */
  public void setPositions(List<OrderPos> positions) {
    this.entity.setPositions(positions);
    positionsChanged = true;
  }

  /**
   * Adds the position entity to the order and keeps its cover, so a later extendEntityToCoverMap
   * reaches this position too; two calls leave two entries in referencedEntityCovers.
   */
  public void addToPositions(OrderPosCover refCover) {
    this.entity.addToPositions(refCover.entity);
    referencedEntityCovers.add(refCover);
    positionsChanged = true;
  }

  /**
   * Adds only the entity: unlike addToPositions, it records no cover and leaves positionsChanged
   * as it was.
   */
  public void addToPositionsFromEntity(OrderPos ref) {
    this.entity.addToPositions(ref);
  }

  /**
   * Wraps each current position in a new OrderPosCover, in the entity's list order; these are
   * fresh covers, not the ones kept by addToPositions, and an empty positions list yields an empty
   * result.
   */
  public List<OrderPosCover> getPositions() {
    List<OrderPosCover> coverlist = new ArrayList<OrderPosCover>();
    for (OrderPos e : this.entity.getPositions()) {
      coverlist.add(new OrderPosCover(e));
    }
    return coverlist;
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

  public java.lang.Boolean getSerialChanged() {
    return this.serialChanged;
  }

  public java.lang.Boolean getTaxDateChanged() {
    return this.taxDateChanged;
  }

  public java.lang.Boolean getDeliveryChanged() {
    return this.deliveryChanged;
  }

  public java.lang.Boolean getEnabledChanged() {
    return this.enabledChanged;
  }

  public java.lang.Boolean getCustomerChanged() {
    return this.customerChanged;
  }

  public java.lang.Boolean getDeliveryAddressChanged() {
    return this.deliveryAddressChanged;
  }

  public java.lang.Boolean getStoreChanged() {
    return this.storeChanged;
  }

  public java.lang.Boolean getStatusChanged() {
    return this.statusChanged;
  }

  public java.lang.Boolean getShippingTypeChanged() {
    return this.shippingTypeChanged;
  }

  public java.lang.Boolean getExportedChanged() {
    return this.exportedChanged;
  }

  public java.lang.Boolean getPositionsChanged() {
    return this.positionsChanged;
  }

  /**
   * Asks each cover added by addToPositions to extend the map before this order is put under its
   * own entity.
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
