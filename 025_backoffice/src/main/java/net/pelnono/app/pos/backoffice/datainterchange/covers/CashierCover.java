/*
 * Wraps a Cashier entity so data-interchange code can read and write its fields and relations
 * while recording which ones were written. Each setter writes through to the wrapped entity and
 * then marks a per-field Boolean flag, which the matching get...Changed method exposes. Relations
 * can be set from plain entities or from sibling covers. The addTo... cover variants also remember
 * the cover, so extendEntityToCoverMap can walk from this cover to the covers it references and
 * register each entity against its cover. Both constructors announce creation to the data
 * interchange service when the lookup yields one.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.AnalizedSlip;
import net.pelnono.app.pos.common.entities.CashDrawer;
import net.pelnono.app.pos.common.entities.CashDrawerCashier;
import net.pelnono.app.pos.common.entities.Cashier;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class CashierCover implements IEntityCover<Cashier> {
  
  /**
   * One logger is shared by all instances and only receives lifecycle debug messages from the
   * constructors and finalize.
   */
  private final static Logger log = LoggerFactory.getLogger(CashierCover.class);
  
  /**
   * Starts from a new, empty Cashier. The entity is set and the reference list allocated before
   * the notification, so the cover is fully usable by the time the service hears about it.
   */
  public CashierCover() {
    CashierCover.this.log.debug("instantiated");
    this.setEntity(new Cashier());
    this.referencedEntityCovers = new ArrayList<IEntityCover>();
    
    // The lookup can return null, and then the creation notice is simply not sent; construction
    // still succeeds.
    IDataInterchange datainterchange = this.getDataInterchangeService();
    if (datainterchange != null) {
      datainterchange.notifyOfEntityCreation("Cashier");
    }
  }
  
  /**
   * Wraps an existing entity without a null check, so passing null only fails later, on the first
   * accessor that dereferences it. The same "Cashier" creation notice is sent as for a brand-new
   * entity.
   */
  public CashierCover(final Cashier entity) {
    CashierCover.this.log.debug("instantiated");
    this.setEntity(entity);
    this.referencedEntityCovers = new ArrayList<IEntityCover>();
    
    IDataInterchange datainterchange = this.getDataInterchangeService();
    if (datainterchange != null) {
      datainterchange.notifyOfEntityCreation("Cashier");
    }
  }
  
  /**
   * Invoked by the garbage collector at most once per instance; it empties the list of covers
   * registered through the addTo... methods.
   */
  @Override
  protected void finalize() {
    this.referencedEntityCovers.clear();
    CashierCover.this.log.debug("finalize called");
  }
  
  /**
   * Every getter and setter delegates to this object, so the cover holds no field values of its
   * own.
   */
  protected Cashier entity;
  
  /**
   * Holds covers added through addToDrawers, addToCashierdrawers and addToAnalizedSlips, and
   * extendEntityToCoverMap recurses into them. Covers passed to the set...FromCover methods or
   * returned by the list getters are not added here.
   */
  protected ArrayList<IEntityCover> referencedEntityCovers;
  
  /**
   * The change flags are Boolean objects, so each stays null until its setter runs. Nothing in
   * this class assigns false, so null means "not written through this cover" and TRUE means
   * "written at least once". Callers must treat null as false, because unboxing a null flag into a
   * boolean throws NullPointerException.
   */
  protected Boolean idChanged;
  
  protected Boolean versionChanged;
  
  protected Boolean nameChanged;
  
  protected Boolean firstNameChanged;
  
  protected Boolean lastNameChanged;
  
  protected Boolean passwordChanged;
  
  protected Boolean externalIdChanged;
  
  protected Boolean return_authorizedChanged;
  
  protected Boolean negate_authorizedChanged;
  
  protected Boolean revert_authorizedChanged;
  
  protected Boolean drawer_authorizedChanged;
  
  protected Boolean pricing_authorizedChanged;
  
  protected Boolean price_authorizedChanged;
  
  protected Boolean pricelim_authorizedChanged;
  
  protected Boolean rebate_authorizedChanged;
  
  protected Boolean authorizing_authorizedChanged;
  
  protected Boolean claims_authorizedChanged;
  
  protected Boolean refund_authorizedChanged;
  
  protected Boolean invert_authorizedChanged;
  
  protected Boolean closeAtPosChanged;
  
  protected Boolean method_authorizedChanged;
  
  protected Boolean credit_authorizedChanged;
  
  protected Boolean undeposit_authorizedChanged;
  
  protected Boolean cancel_authorizedChanged;
  
  protected Boolean resume_authorizedChanged;
  
  protected Boolean original_authorizedChanged;
  
  protected Boolean endshift_authorizedChanged;
  
  protected Boolean deposit_authorizedChanged;
  
  protected Boolean withdrawal_authorizedChanged;
  
  protected Boolean multiclose_authorizedChanged;
  
  protected Boolean x_total_authorizedChanged;
  
  protected Boolean x_single_authorizedChanged;
  
  protected Boolean convert_unauthorizedChanged;
  
  protected Boolean drawersChanged;
  
  protected Boolean cashierdrawersChanged;
  
  protected Boolean drawerChanged;
  
  protected Boolean analizedSlipsChanged;
  
  protected Boolean fullNameFunctionChanged;
  
  /**
   * Swaps the wrapped entity but keeps every change flag and registered cover, so flags set before
   * the swap still report TRUE for the new entity.
   */
  @Override
  public void setEntity(final Cashier entity) {
    this.entity = entity;
    
  }
  
  @Override
  public Cashier getEntity() {
    return this.entity;
  }
  
  /**
   * Resolved through the static binder on every call rather than cached, so the result depends on
   * the thread that calls it.
   */
  public IDataInterchange getDataInterchangeService() {
    return WorkerThreadServiceBinder.getDataInterchangeService();
  }
  
  /**
   * No comparison with the old value is made. For example, calling setName("Smith") twice, or on
   * an entity already named Smith, still leaves getNameChanged() returning TRUE.
   */
  public void setName(final String name) {
    this.entity.setName(name);
    this.nameChanged = true;
  }
  
  public String getName() {
    return this.entity.getName();
  }
  
  public void setFirstName(final String firstName) {
    this.entity.setFirstName(firstName);
    this.firstNameChanged = true;
  }
  
  public String getFirstName() {
    return this.entity.getFirstName();
  }
  
  public void setLastName(final String lastName) {
    this.entity.setLastName(lastName);
    this.lastNameChanged = true;
  }
  
  public String getLastName() {
    return this.entity.getLastName();
  }
  
  public void setPassword(final String password) {
    this.entity.setPassword(password);
    this.passwordChanged = true;
  }
  
  public String getPassword() {
    return this.entity.getPassword();
  }
  
  public void setExternalId(final String externalId) {
    this.entity.setExternalId(externalId);
    this.externalIdChanged = true;
  }
  
  public String getExternalId() {
    return this.entity.getExternalId();
  }
  
  /**
   * The flag records that a write happened, not the value written. After
   * setReturn_authorized(false), the entity holds false while getReturn_authorizedChanged()
   * returns TRUE.
   */
  public void setReturn_authorized(final boolean return_authorized) {
    this.entity.setReturn_authorized(return_authorized);
    this.return_authorizedChanged = true;
  }
  
  /**
   * Reads straight from the entity as a primitive, so it reflects writes made directly on the
   * entity as well as those made through this cover.
   */
  public boolean getReturn_authorized() {
    return this.entity.getReturn_authorized();
  }
  
  public void setNegate_authorized(final boolean negate_authorized) {
    this.entity.setNegate_authorized(negate_authorized);
    this.negate_authorizedChanged = true;
  }
  
  public boolean getNegate_authorized() {
    return this.entity.getNegate_authorized();
  }
  
  public void setRevert_authorized(final boolean revert_authorized) {
    this.entity.setRevert_authorized(revert_authorized);
    this.revert_authorizedChanged = true;
  }
  
  public boolean getRevert_authorized() {
    return this.entity.getRevert_authorized();
  }
  
  public void setDrawer_authorized(final boolean drawer_authorized) {
    this.entity.setDrawer_authorized(drawer_authorized);
    this.drawer_authorizedChanged = true;
  }
  
  public boolean getDrawer_authorized() {
    return this.entity.getDrawer_authorized();
  }
  
  public void setPricing_authorized(final boolean pricing_authorized) {
    this.entity.setPricing_authorized(pricing_authorized);
    this.pricing_authorizedChanged = true;
  }
  
  public boolean getPricing_authorized() {
    return this.entity.getPricing_authorized();
  }
  
  public void setPrice_authorized(final boolean price_authorized) {
    this.entity.setPrice_authorized(price_authorized);
    this.price_authorizedChanged = true;
  }
  
  public boolean getPrice_authorized() {
    return this.entity.getPrice_authorized();
  }
  
  /**
   * Unlike most authorization fields this one is a double, and it is passed through without any
   * range check.
   */
  public void setPricelim_authorized(final double pricelim_authorized) {
    this.entity.setPricelim_authorized(pricelim_authorized);
    this.pricelim_authorizedChanged = true;
  }
  
  public double getPricelim_authorized() {
    return this.entity.getPricelim_authorized();
  }
  
  public void setRebate_authorized(final boolean rebate_authorized) {
    this.entity.setRebate_authorized(rebate_authorized);
    this.rebate_authorizedChanged = true;
  }
  
  public boolean getRebate_authorized() {
    return this.entity.getRebate_authorized();
  }
  
  public void setAuthorizing_authorized(final boolean authorizing_authorized) {
    this.entity.setAuthorizing_authorized(authorizing_authorized);
    this.authorizing_authorizedChanged = true;
  }
  
  public boolean getAuthorizing_authorized() {
    return this.entity.getAuthorizing_authorized();
  }
  
  public void setClaims_authorized(final boolean claims_authorized) {
    this.entity.setClaims_authorized(claims_authorized);
    this.claims_authorizedChanged = true;
  }
  
  public boolean getClaims_authorized() {
    return this.entity.getClaims_authorized();
  }
  
  public void setRefund_authorized(final boolean refund_authorized) {
    this.entity.setRefund_authorized(refund_authorized);
    this.refund_authorizedChanged = true;
  }
  
  public boolean getRefund_authorized() {
    return this.entity.getRefund_authorized();
  }
  
  public void setInvert_authorized(final boolean invert_authorized) {
    this.entity.setInvert_authorized(invert_authorized);
    this.invert_authorizedChanged = true;
  }
  
  public boolean getInvert_authorized() {
    return this.entity.getInvert_authorized();
  }
  
  public void setCloseAtPos(final boolean closeAtPos) {
    this.entity.setCloseAtPos(closeAtPos);
    this.closeAtPosChanged = true;
  }
  
  public boolean getCloseAtPos() {
    return this.entity.getCloseAtPos();
  }
  
  /**
   * Also a double passed through unchecked; the flag is set exactly as for the boolean fields.
   */
  public void setMethod_authorized(final double method_authorized) {
    this.entity.setMethod_authorized(method_authorized);
    this.method_authorizedChanged = true;
  }
  
  public double getMethod_authorized() {
    return this.entity.getMethod_authorized();
  }
  
  public void setCredit_authorized(final boolean credit_authorized) {
    this.entity.setCredit_authorized(credit_authorized);
    this.credit_authorizedChanged = true;
  }
  
  public boolean getCredit_authorized() {
    return this.entity.getCredit_authorized();
  }
  
  public void setUndeposit_authorized(final boolean undeposit_authorized) {
    this.entity.setUndeposit_authorized(undeposit_authorized);
    this.undeposit_authorizedChanged = true;
  }
  
  public boolean getUndeposit_authorized() {
    return this.entity.getUndeposit_authorized();
  }
  
  public void setCancel_authorized(final boolean cancel_authorized) {
    this.entity.setCancel_authorized(cancel_authorized);
    this.cancel_authorizedChanged = true;
  }
  
  public boolean getCancel_authorized() {
    return this.entity.getCancel_authorized();
  }
  
  public void setResume_authorized(final boolean resume_authorized) {
    this.entity.setResume_authorized(resume_authorized);
    this.resume_authorizedChanged = true;
  }
  
  public boolean getResume_authorized() {
    return this.entity.getResume_authorized();
  }
  
  public void setOriginal_authorized(final boolean original_authorized) {
    this.entity.setOriginal_authorized(original_authorized);
    this.original_authorizedChanged = true;
  }
  
  public boolean getOriginal_authorized() {
    return this.entity.getOriginal_authorized();
  }
  
  public void setEndshift_authorized(final boolean endshift_authorized) {
    this.entity.setEndshift_authorized(endshift_authorized);
    this.endshift_authorizedChanged = true;
  }
  
  public boolean getEndshift_authorized() {
    return this.entity.getEndshift_authorized();
  }
  
  public void setDeposit_authorized(final boolean deposit_authorized) {
    this.entity.setDeposit_authorized(deposit_authorized);
    this.deposit_authorizedChanged = true;
  }
  
  public boolean getDeposit_authorized() {
    return this.entity.getDeposit_authorized();
  }
  
  public void setWithdrawal_authorized(final boolean withdrawal_authorized) {
    this.entity.setWithdrawal_authorized(withdrawal_authorized);
    this.withdrawal_authorizedChanged = true;
  }
  
  public boolean getWithdrawal_authorized() {
    return this.entity.getWithdrawal_authorized();
  }
  
  public void setMulticlose_authorized(final boolean multiclose_authorized) {
    this.entity.setMulticlose_authorized(multiclose_authorized);
    this.multiclose_authorizedChanged = true;
  }
  
  public boolean getMulticlose_authorized() {
    return this.entity.getMulticlose_authorized();
  }
  
  public void setX_total_authorized(final boolean x_total_authorized) {
    this.entity.setX_total_authorized(x_total_authorized);
    this.x_total_authorizedChanged = true;
  }
  
  public boolean getX_total_authorized() {
    return this.entity.getX_total_authorized();
  }
  
  public void setX_single_authorized(final boolean x_single_authorized) {
    this.entity.setX_single_authorized(x_single_authorized);
    this.x_single_authorizedChanged = true;
  }
  
  public boolean getX_single_authorized() {
    return this.entity.getX_single_authorized();
  }
  
  public void setConvert_unauthorized(final boolean convert_unauthorized) {
    this.entity.setConvert_unauthorized(convert_unauthorized);
    this.convert_unauthorizedChanged = true;
  }
  
  public boolean getConvert_unauthorized() {
    return this.entity.getConvert_unauthorized();
  }
  
  /**
   * Unwraps each cover's entity into a new list in the same order and hands that list to the
   * entity, replacing its drawers. A null list throws NullPointerException in the loop, and an
   * empty list passes an empty list to the entity. The covers themselves are not registered, so
   * extendEntityToCoverMap will not reach them through this cover.
   */
  public void setDrawersFromCover(final List<CashDrawerCover> drawers) {
    ArrayList<CashDrawer> reflist = new ArrayList<CashDrawer>();
    for (CashDrawerCover e : drawers) {
    	reflist.add(e.entity);
    }
    this.entity.setDrawers(reflist);
    this.drawersChanged = true;
  }
  
  /**
   * Hands the caller's list to the entity as given and marks the drawers relation changed.
   */
  public void setDrawers(final List<CashDrawer> drawers) {
    this.entity.setDrawers(drawers);
    this.drawersChanged = true;
  }
  
  /**
   * This is the path that both links the entity and registers the cover. For example, after
   * addToDrawers(c), extendEntityToCoverMap first lets c add its own mappings and then maps this
   * entity to this cover.
   */
  public void addToDrawers(final CashDrawerCover refCover) {
    this.entity.addToDrawers(refCover.entity);
    this.referencedEntityCovers.add(refCover);
    this.drawersChanged = true;
  }
  
  /**
   * Links the entity directly, registering no cover and leaving drawersChanged as it was.
   */
  public void addToDrawersFromEntity(final CashDrawer ref) {
    this.entity.addToDrawers(ref);
  }
  
  /**
   * Builds a new cover around each drawer on every call, so two calls return different cover
   * objects for the same entities. Writes through those covers reach the shared entities, but
   * their flags stay on the returned covers and they are not registered here.
   */
  public List<CashDrawerCover> getDrawers() {
    List<CashDrawerCover> coverlist = new ArrayList<CashDrawerCover>();
    for (CashDrawer e : this.entity.getDrawers()) {
    	coverlist.add(new CashDrawerCover(e));
    }
    return coverlist;
  }
  
  /**
   * Same unwrapping as setDrawersFromCover, applied to the cashier-drawer relation. A null list
   * throws NullPointerException, and the covers are not registered.
   */
  public void setCashierdrawersFromCover(final List<CashDrawerCashierCover> cashierdrawers) {
    ArrayList<CashDrawerCashier> reflist = new ArrayList<CashDrawerCashier>();
    for (CashDrawerCashierCover e : cashierdrawers) {
    	reflist.add(e.entity);
    }
    this.entity.setCashierdrawers(reflist);
    this.cashierdrawersChanged = true;
  }
  
  public void setCashierdrawers(final List<CashDrawerCashier> cashierdrawers) {
    this.entity.setCashierdrawers(cashierdrawers);
    this.cashierdrawersChanged = true;
  }
  
  /**
   * Links the entity, registers the cover for extendEntityToCoverMap and marks the relation
   * changed.
   */
  public void addToCashierdrawers(final CashDrawerCashierCover refCover) {
    this.entity.addToCashierdrawers(refCover.entity);
    this.referencedEntityCovers.add(refCover);
    this.cashierdrawersChanged = true;
  }
  
  /**
   * Adds the entity directly without registering a cover or touching cashierdrawersChanged.
   */
  public void addToCashierdrawersFromEntity(final CashDrawerCashier ref) {
    this.entity.addToCashierdrawers(ref);
  }
  
  /**
   * Returns freshly built covers in the entity's list order on each call, with the same caveats as
   * getDrawers.
   */
  public List<CashDrawerCashierCover> getCashierdrawers() {
    List<CashDrawerCashierCover> coverlist = new ArrayList<CashDrawerCashierCover>();
    for (CashDrawerCashier e : this.entity.getCashierdrawers()) {
    	coverlist.add(new CashDrawerCashierCover(e));
    }
    return coverlist;
  }
  
  /**
   * Reads drawer.entity, so a null cover throws NullPointerException here, whereas setDrawer(null)
   * passes null on to the entity. The cover is not registered for extendEntityToCoverMap.
   */
  public void setDrawerFromCover(final CashDrawerCover drawer) {
    this.entity.setDrawer(drawer.entity);
    this.drawerChanged = true;
  }
  
  public void setDrawer(final CashDrawer drawer) {
    this.entity.setDrawer(drawer);
    this.drawerChanged = true;
  }
  
  /**
   * Returns null when the entity has no drawer. Otherwise it wraps the drawer in a new cover, so
   * repeated calls never return the same cover object.
   */
  public CashDrawerCover getDrawer() {
    if(this.entity.getDrawer() != null) {
    	return new CashDrawerCover(this.entity.getDrawer());
    }
    return null;
  }
  
  /**
   * Same unwrapping pattern for analysed slips: it builds a new list from the covers' entities,
   * replaces the entity's list and marks the relation changed without registering the covers.
   */
  public void setAnalizedSlipsFromCover(final List<AnalizedSlipCover> analizedSlips) {
    ArrayList<AnalizedSlip> reflist = new ArrayList<AnalizedSlip>();
    for (AnalizedSlipCover e : analizedSlips) {
    	reflist.add(e.entity);
    }
    this.entity.setAnalizedSlips(reflist);
    this.analizedSlipsChanged = true;
  }
  
  /**
   * Passes the caller's list through unchanged and marks analizedSlipsChanged.
   */
  public void setAnalizedSlips(final List<AnalizedSlip> analizedSlips) {
    this.entity.setAnalizedSlips(analizedSlips);
    this.analizedSlipsChanged = true;
  }
  
  /**
   * Links the slip, registers its cover so the entity-to-cover walk reaches it, and marks the
   * relation changed.
   */
  public void addToAnalizedSlips(final AnalizedSlipCover refCover) {
    this.entity.addToAnalizedSlips(refCover.entity);
    this.referencedEntityCovers.add(refCover);
    this.analizedSlipsChanged = true;
  }
  
  /**
   * Direct entity link with no cover registration and no flag change.
   */
  public void addToAnalizedSlipsFromEntity(final AnalizedSlip ref) {
    this.entity.addToAnalizedSlips(ref);
  }
  
  /**
   * Creates one new cover per slip on each call. Those covers are independent of this one's flag
   * and reference list.
   */
  public List<AnalizedSlipCover> getAnalizedSlips() {
    List<AnalizedSlipCover> coverlist = new ArrayList<AnalizedSlipCover>();
    for (AnalizedSlip e : this.entity.getAnalizedSlips()) {
    	coverlist.add(new AnalizedSlipCover(e));
    }
    return coverlist;
  }
  
  /**
   * The identifier is written through like any other field, and idChanged becomes TRUE even if the
   * same id is set again.
   */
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
  
  /**
   * Like all the get...Changed methods below, this returns the raw Boolean, which is null until
   * the corresponding setter has run through this cover.
   */
  public Boolean getIdChanged() {
    return this.idChanged;
  }
  
  public Boolean getVersionChanged() {
    return this.versionChanged;
  }
  
  public Boolean getNameChanged() {
    return this.nameChanged;
  }
  
  public Boolean getFirstNameChanged() {
    return this.firstNameChanged;
  }
  
  public Boolean getLastNameChanged() {
    return this.lastNameChanged;
  }
  
  public Boolean getPasswordChanged() {
    return this.passwordChanged;
  }
  
  public Boolean getExternalIdChanged() {
    return this.externalIdChanged;
  }
  
  public Boolean getReturn_authorizedChanged() {
    return this.return_authorizedChanged;
  }
  
  public Boolean getNegate_authorizedChanged() {
    return this.negate_authorizedChanged;
  }
  
  public Boolean getRevert_authorizedChanged() {
    return this.revert_authorizedChanged;
  }
  
  public Boolean getDrawer_authorizedChanged() {
    return this.drawer_authorizedChanged;
  }
  
  public Boolean getPricing_authorizedChanged() {
    return this.pricing_authorizedChanged;
  }
  
  public Boolean getPrice_authorizedChanged() {
    return this.price_authorizedChanged;
  }
  
  public Boolean getPricelim_authorizedChanged() {
    return this.pricelim_authorizedChanged;
  }
  
  public Boolean getRebate_authorizedChanged() {
    return this.rebate_authorizedChanged;
  }
  
  public Boolean getAuthorizing_authorizedChanged() {
    return this.authorizing_authorizedChanged;
  }
  
  public Boolean getClaims_authorizedChanged() {
    return this.claims_authorizedChanged;
  }
  
  public Boolean getRefund_authorizedChanged() {
    return this.refund_authorizedChanged;
  }
  
  public Boolean getInvert_authorizedChanged() {
    return this.invert_authorizedChanged;
  }
  
  public Boolean getCloseAtPosChanged() {
    return this.closeAtPosChanged;
  }
  
  public Boolean getMethod_authorizedChanged() {
    return this.method_authorizedChanged;
  }
  
  public Boolean getCredit_authorizedChanged() {
    return this.credit_authorizedChanged;
  }
  
  public Boolean getUndeposit_authorizedChanged() {
    return this.undeposit_authorizedChanged;
  }
  
  public Boolean getCancel_authorizedChanged() {
    return this.cancel_authorizedChanged;
  }
  
  public Boolean getResume_authorizedChanged() {
    return this.resume_authorizedChanged;
  }
  
  public Boolean getOriginal_authorizedChanged() {
    return this.original_authorizedChanged;
  }
  
  public Boolean getEndshift_authorizedChanged() {
    return this.endshift_authorizedChanged;
  }
  
  public Boolean getDeposit_authorizedChanged() {
    return this.deposit_authorizedChanged;
  }
  
  public Boolean getWithdrawal_authorizedChanged() {
    return this.withdrawal_authorizedChanged;
  }
  
  public Boolean getMulticlose_authorizedChanged() {
    return this.multiclose_authorizedChanged;
  }
  
  public Boolean getX_total_authorizedChanged() {
    return this.x_total_authorizedChanged;
  }
  
  public Boolean getX_single_authorizedChanged() {
    return this.x_single_authorizedChanged;
  }
  
  public Boolean getConvert_unauthorizedChanged() {
    return this.convert_unauthorizedChanged;
  }
  
  public Boolean getDrawersChanged() {
    return this.drawersChanged;
  }
  
  public Boolean getCashierdrawersChanged() {
    return this.cashierdrawersChanged;
  }
  
  public Boolean getDrawerChanged() {
    return this.drawerChanged;
  }
  
  public Boolean getAnalizedSlipsChanged() {
    return this.analizedSlipsChanged;
  }
  
  public Boolean getFullNameFunctionChanged() {
    return this.fullNameFunctionChanged;
  }
  
  /**
   * Walks the registered covers depth first, so every referenced cover adds its own mappings,
   * including those of covers it references in turn, before this cover adds itself. Only covers
   * added through the addTo... cover methods are visited.
   */
  @Override
  public void extendEntityToCoverMap(final Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
    for (IEntityCover refCover : this.referencedEntityCovers) {
    	refCover.extendEntityToCoverMap(entityToCoverMap);
    }
    // Put after the loop, so if a child left a mapping under a key equal to this entity, this
    // cover replaces it and ends up as the value for its own entity.
    entityToCoverMap.put(this.entity, this);
  }
  
  @Override
  public String toString() {
    StringBuilder result = new StringBuilder();
    return result.toString();
  }
}
