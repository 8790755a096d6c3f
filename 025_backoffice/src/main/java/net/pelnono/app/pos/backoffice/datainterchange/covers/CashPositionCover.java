/*
 * Wraps one CashPosition entity for the data-interchange layer so its fields and references can be
 * set and read through a cover object. Every setter writes straight through to the wrapped entity
 * and raises a matching Boolean change flag, while getters read back from the entity and wrap any
 * referenced entity in a fresh cover. Child covers passed to the addTo methods that take a cover
 * are remembered in referencedEntityCovers, and extendEntityToCoverMap later walks them
 * recursively so a whole graph of entities can be mapped back to their covers. Callers then read
 * the getXChanged accessors to learn which fields were assigned through this cover.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashPosition;
import net.pelnono.app.pos.common.entities.CashPositionSelection;
import net.pelnono.app.pos.common.entities.CashPositionSuppl;
import net.pelnono.app.pos.common.entities.CashSlip;
import net.pelnono.app.pos.common.entities.ChangeReason;
import net.pelnono.app.pos.common.entities.ClaimSelection;
import net.pelnono.app.pos.common.entities.Licence;
import net.pelnono.app.pos.common.entities.Mbundle;
import net.pelnono.app.pos.common.entities.Mproduct;
import net.pelnono.app.pos.common.entities.PriceType;
import net.pelnono.app.pos.common.entities.SalesTax;
import net.pelnono.app.pos.common.entities.Systemproduct;
import net.pelnono.app.pos.common.entities.WeighingPosition;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds one entity reference at a time; swapping it with setEntity leaves the change flags and
 * registered child covers as they were, because nothing in the class resets them.
 */
@SuppressWarnings("all")
public class CashPositionCover implements IEntityCover<CashPosition> {
  /**
   * Creates a new instance with an empty Entity
   */
  public CashPositionCover() {
    // Both constructors follow the same order: the entity and child-cover list are in place before
    // the interchange service is contacted.
    log.debug("instantiated");
    // A new empty CashPosition is created here, so setters can be called at once without hitting a
    // null entity.
    this.setEntity(new CashPosition());
    // Starts empty; only the addTo methods that take a cover append to it, and
    // extendEntityToCoverMap and finalize are the only readers here.
    this.referencedEntityCovers = new ArrayList<IEntityCover>();
    // When no interchange service is returned, creation is simply not announced; nothing else in
    // this class uses the service, so the cover behaves the same either way.
    IDataInterchange _dataInterchangeService = this.getDataInterchangeService();
    boolean _tripleNotEquals = (_dataInterchangeService != null);
    if (_tripleNotEquals) {
      _dataInterchangeService.notifyOfEntityCreation("CashPosition");
    }
  }
  
  /**
   * Creates a new instance for the given entity
   */
  public CashPositionCover(final CashPosition entity) {
    log.debug("instantiated");
    // The given entity is stored as is, not copied, so setter calls on this cover change the
    // caller's object. A null entity is accepted here, but any later setter or getter would then
    // throw NullPointerException.
    this.setEntity(entity);
    this.referencedEntityCovers = new ArrayList<IEntityCover>();
    IDataInterchange _dataInterchangeService = this.getDataInterchangeService();
    boolean _tripleNotEquals = (_dataInterchangeService != null);
    if (_tripleNotEquals) {
      // Announces the same type name as the no-arg constructor, so wrapping an existing entity is
      // reported as a creation just like building a new one.
      _dataInterchangeService.notifyOfEntityCreation("CashPosition");
    }
  }
  
  private static final Logger log = LoggerFactory.<Logger>getLogger(CashPositionCover.class);
  
  /**
   * Protected, which in Java also grants package access, so sibling covers in this package can
   * read .entity directly, as the FromCover setters here do with other cover types.
   */
  protected CashPosition entity;
  
  /**
   * Child covers registered by addToTargets, addToSource, addToSources, addToWeighings,
   * addToLicences and addToSupplements, kept so extendEntityToCoverMap can recurse into them.
   */
  protected ArrayList<IEntityCover> referencedEntityCovers;
  
  /**
   * Each change flag is a Boolean object, so it starts as null rather than false. A setter sets it
   * to true and no method here sets it back, so true means assigned at least once through this
   * cover, even to the value it already had.
   */
  protected Boolean idChanged;
  
  protected Boolean versionChanged;
  
  protected Boolean numChanged;
  
  protected Boolean nowChanged;
  
  protected Boolean quantityChanged;
  
  protected Boolean priceChanged;
  
  protected Boolean rebateChanged;
  
  protected Boolean pointsChanged;
  
  protected Boolean pointsNeededChanged;
  
  protected Boolean scoredChanged;
  
  protected Boolean scoreScaleChanged;
  
  protected Boolean licenceFeeChanged;
  
  protected Boolean amountChanged;
  
  protected Boolean taxChanged;
  
  protected Boolean slipChanged;
  
  protected Boolean shopChanged;
  
  protected Boolean productChanged;
  
  protected Boolean systemChanged;
  
  protected Boolean salestaxChanged;
  
  protected Boolean targetsChanged;
  
  protected Boolean sourceChanged;
  
  protected Boolean sourcesChanged;
  
  protected Boolean weighingsChanged;
  
  protected Boolean licencesChanged;
  
  protected Boolean kindChanged;
  
  protected Boolean taxIncludedChanged;
  
  protected Boolean bundleChanged;
  
  protected Boolean rebatecodeChanged;
  
  protected Boolean coderebateChanged;
  
  protected Boolean payfree_idChanged;
  
  protected Boolean pricechangeChanged;
  
  protected Boolean sliprebateChanged;
  
  protected Boolean priceTypeChanged;
  
  protected Boolean rebateControlChanged;
  
  protected Boolean noRebateChanged;
  
  protected Boolean supplementsChanged;
  
  protected Boolean gesamtbetragChanged;
  
  protected Boolean netAmountChanged;
  
  protected Boolean referenceChanged;
  
  protected Boolean descriptionChanged;
  
  protected Boolean voucherChanged;
  
  protected Boolean unitChanged;
  
  protected Boolean claimSelectionsReferenceChanged;
  
  protected Boolean claimSelectionsClaimIdChanged;
  
  protected Boolean claimSelectionsTargetProductIdChanged;
  
  protected void finalize() {
    // Drops the references to child covers when the garbage collector finalizes this cover; the
    // wrapped entity itself is left alone.
    this.referencedEntityCovers.clear();
    log.debug("finalize called");
  }
  
  /**
   * sets the entity
   */
  public void setEntity(final CashPosition entity) {
    // Replaces the wrapped entity without touching flags or child covers, so those still describe
    // calls made against the previous entity.
    this.entity = entity;
  }
  
  /**
   * returns the entity
   */
  public CashPosition getEntity() {
    return this.entity;
  }
  
  public IDataInterchange getDataInterchangeService() {
    // Looked up on every call instead of cached, so each constructor sees whatever the binder
    // returns at that moment.
    return WorkerThreadServiceBinder.getDataInterchangeService();
  }
  
  public void setNum(final Integer num) {
    this.entity.setNum(num);
    // The flag is raised only after the entity write returns; if the entity setter throws, the
    // flag stays unchanged. All setters below share this order.
    this.numChanged = true;
  }
  
  public Integer getNum() {
    return this.entity.getNum();
  }
  
  public void setNow(final Date now) {
    this.entity.setNow(now);
    this.nowChanged = true;
  }
  
  public Date getNow() {
    return this.entity.getNow();
  }
  
  public void setQuantity(final Double quantity) {
    this.entity.setQuantity(quantity);
    this.quantityChanged = true;
  }
  
  public Double getQuantity() {
    return this.entity.getQuantity();
  }
  
  public void setPrice(final Double price) {
    this.entity.setPrice(price);
    this.priceChanged = true;
  }
  
  public Double getPrice() {
    return this.entity.getPrice();
  }
  
  public void setRebate(final double rebate) {
    // Takes a primitive double, so callers cannot pass null here, unlike setPrice or setAmount
    // which take Double.
    this.entity.setRebate(rebate);
    this.rebateChanged = true;
  }
  
  public double getRebate() {
    return this.entity.getRebate();
  }
  
  public void setPoints(final Integer points) {
    this.entity.setPoints(points);
    this.pointsChanged = true;
  }
  
  public Integer getPoints() {
    return this.entity.getPoints();
  }
  
  public void setPointsNeeded(final Integer pointsNeeded) {
    this.entity.setPointsNeeded(pointsNeeded);
    this.pointsNeededChanged = true;
  }
  
  public Integer getPointsNeeded() {
    return this.entity.getPointsNeeded();
  }
  
  public void setScored(final Integer scored) {
    this.entity.setScored(scored);
    this.scoredChanged = true;
  }
  
  public Integer getScored() {
    return this.entity.getScored();
  }
  
  public void setScoreScale(final Integer scoreScale) {
    this.entity.setScoreScale(scoreScale);
    this.scoreScaleChanged = true;
  }
  
  public Integer getScoreScale() {
    return this.entity.getScoreScale();
  }
  
  public void setLicenceFee(final double licenceFee) {
    this.entity.setLicenceFee(licenceFee);
    this.licenceFeeChanged = true;
  }
  
  public double getLicenceFee() {
    return this.entity.getLicenceFee();
  }
  
  public void setAmount(final Double amount) {
    this.entity.setAmount(amount);
    this.amountChanged = true;
  }
  
  public Double getAmount() {
    return this.entity.getAmount();
  }
  
  public void setTax(final Double tax) {
    this.entity.setTax(tax);
    this.taxChanged = true;
  }
  
  public Double getTax() {
    return this.entity.getTax();
  }
  
  public void setSlipFromCover(final CashSlipCover slip) {
    // Reads the cover's entity field directly, so a null cover throws NullPointerException before
    // anything is written or flagged.
    this.entity.setSlip(slip.entity);
    this.slipChanged = true;
  }
  
  public void setSlip(final CashSlip slip) {
    this.entity.setSlip(slip);
    this.slipChanged = true;
  }
  
  public CashSlipCover getSlip() {
    // Returns null when the entity has no slip; otherwise builds a new CashSlipCover on each call,
    // so two calls never return the same object and the returned cover is not registered in
    // referencedEntityCovers.
    CashSlipCover _xifexpression = null;
    CashSlip _slip = this.entity.getSlip();
    boolean _tripleNotEquals = (_slip != null);
    if (_tripleNotEquals) {
      _xifexpression = new CashSlipCover(this.entity.getSlip());
    }
    return _xifexpression;
  }
  
  /**
   * Shop is typed as CashSlip, the same entity type as slip, but is stored through its own entity
   * setter and tracked by its own flag.
   */
  public void setShopFromCover(final CashSlipCover shop) {
    this.entity.setShop(shop.entity);
    this.shopChanged = true;
  }
  
  public void setShop(final CashSlip shop) {
    this.entity.setShop(shop);
    this.shopChanged = true;
  }
  
  public CashSlipCover getShop() {
    CashSlipCover _xifexpression = null;
    CashSlip _shop = this.entity.getShop();
    boolean _tripleNotEquals = (_shop != null);
    if (_tripleNotEquals) {
      _xifexpression = new CashSlipCover(this.entity.getShop());
    }
    return _xifexpression;
  }
  
  public void setProductFromCover(final MproductCover product) {
    this.entity.setProduct(product.entity);
    this.productChanged = true;
  }
  
  public void setProduct(final Mproduct product) {
    this.entity.setProduct(product);
    this.productChanged = true;
  }
  
  public MproductCover getProduct() {
    // Same null-or-new-cover rule as getSlip: a missing product yields null, a present one yields
    // a fresh MproductCover each call.
    MproductCover _xifexpression = null;
    Mproduct _product = this.entity.getProduct();
    boolean _tripleNotEquals = (_product != null);
    if (_tripleNotEquals) {
      _xifexpression = new MproductCover(this.entity.getProduct());
    }
    return _xifexpression;
  }
  
  public void setSystemFromCover(final SystemproductCover system) {
    this.entity.setSystem(system.entity);
    this.systemChanged = true;
  }
  
  public void setSystem(final Systemproduct system) {
    this.entity.setSystem(system);
    this.systemChanged = true;
  }
  
  public SystemproductCover getSystem() {
    SystemproductCover _xifexpression = null;
    Systemproduct _system = this.entity.getSystem();
    boolean _tripleNotEquals = (_system != null);
    if (_tripleNotEquals) {
      _xifexpression = new SystemproductCover(this.entity.getSystem());
    }
    return _xifexpression;
  }
  
  public void setSalestaxFromCover(final SalesTaxCover salestax) {
    this.entity.setSalestax(salestax.entity);
    this.salestaxChanged = true;
  }
  
  public void setSalestax(final SalesTax salestax) {
    this.entity.setSalestax(salestax);
    this.salestaxChanged = true;
  }
  
  public SalesTaxCover getSalestax() {
    SalesTaxCover _xifexpression = null;
    SalesTax _salestax = this.entity.getSalestax();
    boolean _tripleNotEquals = (_salestax != null);
    if (_tripleNotEquals) {
      _xifexpression = new SalesTaxCover(this.entity.getSalestax());
    }
    return _xifexpression;
  }
  
  public void setTargetsFromCover(final List<CashPositionSelectionCover> targets) {
    // Unwraps each cover into a new entity list, so the entity receives plain entities. The covers
    // are not registered in referencedEntityCovers, unlike addToTargets, so extendEntityToCoverMap
    // will not visit them. Two covers give a two-element list, an empty list sets empty targets,
    // and a null list throws NullPointerException in the loop.
    final List<CashPositionSelection> reflist = new ArrayList<CashPositionSelection>();
    for (final CashPositionSelectionCover e : targets) {
      reflist.add(e.entity);
    }
    this.entity.setTargets(reflist);
    this.targetsChanged = true;
  }
  
  public void setTargets(final List<CashPositionSelection> targets) {
    this.entity.setTargets(targets);
    this.targetsChanged = true;
  }
  
  public void addToTargets(final CashPositionSelectionCover refCover) {
    this.entity.addToTargets(refCover.entity);
    // Registering the cover is what lets extendEntityToCoverMap reach this child later;
    // setTargetsFromCover skips this step.
    this.referencedEntityCovers.add(refCover);
    this.targetsChanged = true;
  }
  
  public void addToTargetsFromEntity(final CashPositionSelection ref) {
    // Adds the entity only: no change flag is raised and no cover is registered, so
    // getTargetsChanged and the cover map do not reflect this addition.
    this.entity.addToTargets(ref);
  }
  
  public List<CashPositionSelectionCover> getTargets() {
    // Builds a detached list of new covers around the entity's current targets; adding to or
    // removing from the returned list does not change the entity. The loop needs the entity to
    // return a non-null list.
    final List<CashPositionSelectionCover> coverlist = new ArrayList<CashPositionSelectionCover>();
    List<CashPositionSelection> _targets = this.entity.getTargets();
    for (final CashPositionSelection e : _targets) {
      coverlist.add(new CashPositionSelectionCover(e));
    }
    return coverlist;
  }
  
  /**
   * Source holds CashPositionSelection entities, the same type as targets, and follows the same
   * unwrap, register and flag rules.
   */
  public void setSourceFromCover(final List<CashPositionSelectionCover> source) {
    final List<CashPositionSelection> reflist = new ArrayList<CashPositionSelection>();
    for (final CashPositionSelectionCover e : source) {
      reflist.add(e.entity);
    }
    this.entity.setSource(reflist);
    this.sourceChanged = true;
  }
  
  public void setSource(final List<CashPositionSelection> source) {
    this.entity.setSource(source);
    this.sourceChanged = true;
  }
  
  public void addToSource(final CashPositionSelectionCover refCover) {
    this.entity.addToSource(refCover.entity);
    this.referencedEntityCovers.add(refCover);
    this.sourceChanged = true;
  }
  
  public void addToSourceFromEntity(final CashPositionSelection ref) {
    // Like addToTargetsFromEntity, this bypasses both the flag and the child-cover list.
    this.entity.addToSource(ref);
  }
  
  public List<CashPositionSelectionCover> getSource() {
    final List<CashPositionSelectionCover> coverlist = new ArrayList<CashPositionSelectionCover>();
    List<CashPositionSelection> _source = this.entity.getSource();
    for (final CashPositionSelection e : _source) {
      coverlist.add(new CashPositionSelectionCover(e));
    }
    return coverlist;
  }
  
  /**
   * Sources, unlike source, holds ClaimSelection entities; a ClaimSelectionCover list is unwrapped
   * the same way as for targets.
   */
  public void setSourcesFromCover(final List<ClaimSelectionCover> sources) {
    final List<ClaimSelection> reflist = new ArrayList<ClaimSelection>();
    for (final ClaimSelectionCover e : sources) {
      reflist.add(e.entity);
    }
    this.entity.setSources(reflist);
    this.sourcesChanged = true;
  }
  
  public void setSources(final List<ClaimSelection> sources) {
    this.entity.setSources(sources);
    this.sourcesChanged = true;
  }
  
  public void addToSources(final ClaimSelectionCover refCover) {
    this.entity.addToSources(refCover.entity);
    this.referencedEntityCovers.add(refCover);
    this.sourcesChanged = true;
  }
  
  public void addToSourcesFromEntity(final ClaimSelection ref) {
    this.entity.addToSources(ref);
  }
  
  public List<ClaimSelectionCover> getSources() {
    final List<ClaimSelectionCover> coverlist = new ArrayList<ClaimSelectionCover>();
    List<ClaimSelection> _sources = this.entity.getSources();
    for (final ClaimSelection e : _sources) {
      coverlist.add(new ClaimSelectionCover(e));
    }
    return coverlist;
  }
  
  /**
   * Weighings follow the same pattern: the FromCover variant flags the change but registers no
   * covers, while addToWeighings does both.
   */
  public void setWeighingsFromCover(final List<WeighingPositionCover> weighings) {
    final List<WeighingPosition> reflist = new ArrayList<WeighingPosition>();
    for (final WeighingPositionCover e : weighings) {
      reflist.add(e.entity);
    }
    this.entity.setWeighings(reflist);
    this.weighingsChanged = true;
  }
  
  public void setWeighings(final List<WeighingPosition> weighings) {
    this.entity.setWeighings(weighings);
    this.weighingsChanged = true;
  }
  
  public void addToWeighings(final WeighingPositionCover refCover) {
    this.entity.addToWeighings(refCover.entity);
    this.referencedEntityCovers.add(refCover);
    this.weighingsChanged = true;
  }
  
  public void addToWeighingsFromEntity(final WeighingPosition ref) {
    this.entity.addToWeighings(ref);
  }
  
  public List<WeighingPositionCover> getWeighings() {
    final List<WeighingPositionCover> coverlist = new ArrayList<WeighingPositionCover>();
    List<WeighingPosition> _weighings = this.entity.getWeighings();
    for (final WeighingPosition e : _weighings) {
      coverlist.add(new WeighingPositionCover(e));
    }
    return coverlist;
  }
  
  /**
   * Licences are replaced wholesale here; use addToLicences instead when the child covers must
   * appear in the cover map.
   */
  public void setLicencesFromCover(final List<LicenceCover> licences) {
    final List<Licence> reflist = new ArrayList<Licence>();
    for (final LicenceCover e : licences) {
      reflist.add(e.entity);
    }
    this.entity.setLicences(reflist);
    this.licencesChanged = true;
  }
  
  public void setLicences(final List<Licence> licences) {
    this.entity.setLicences(licences);
    this.licencesChanged = true;
  }
  
  public void addToLicences(final LicenceCover refCover) {
    this.entity.addToLicences(refCover.entity);
    this.referencedEntityCovers.add(refCover);
    this.licencesChanged = true;
  }
  
  public void addToLicencesFromEntity(final Licence ref) {
    this.entity.addToLicences(ref);
  }
  
  public List<LicenceCover> getLicences() {
    final List<LicenceCover> coverlist = new ArrayList<LicenceCover>();
    List<Licence> _licences = this.entity.getLicences();
    for (final Licence e : _licences) {
      coverlist.add(new LicenceCover(e));
    }
    return coverlist;
  }
  
  public void setKind(final Integer kind) {
    // Kind is a plain Integer on the entity; this cover does not check its range.
    this.entity.setKind(kind);
    this.kindChanged = true;
  }
  
  public Integer getKind() {
    return this.entity.getKind();
  }
  
  /**
   * Primitive boolean, so the entity always receives true or false and the flag is raised even
   * when the value does not change.
   */
  public void setTaxIncluded(final boolean taxIncluded) {
    this.entity.setTaxIncluded(taxIncluded);
    this.taxIncludedChanged = true;
  }
  
  public boolean getTaxIncluded() {
    return this.entity.getTaxIncluded();
  }
  
  public void setBundleFromCover(final MbundleCover bundle) {
    // As with other single references, a null cover throws before the entity is touched.
    this.entity.setBundle(bundle.entity);
    this.bundleChanged = true;
  }
  
  public void setBundle(final Mbundle bundle) {
    this.entity.setBundle(bundle);
    this.bundleChanged = true;
  }
  
  public MbundleCover getBundle() {
    MbundleCover _xifexpression = null;
    // Returns null for a missing bundle, otherwise a new MbundleCover each time.
    Mbundle _bundle = this.entity.getBundle();
    boolean _tripleNotEquals = (_bundle != null);
    if (_tripleNotEquals) {
      _xifexpression = new MbundleCover(this.entity.getBundle());
    }
    return _xifexpression;
  }
  
  public void setRebatecode(final String rebatecode) {
    this.entity.setRebatecode(rebatecode);
    this.rebatecodeChanged = true;
  }
  
  public String getRebatecode() {
    return this.entity.getRebatecode();
  }
  
  /**
   * Primitive double like rebate, so null cannot be passed.
   */
  public void setCoderebate(final double coderebate) {
    this.entity.setCoderebate(coderebate);
    this.coderebateChanged = true;
  }
  
  public double getCoderebate() {
    return this.entity.getCoderebate();
  }
  
  public void setPayfree_id(final String payfree_id) {
    this.entity.setPayfree_id(payfree_id);
    this.payfree_idChanged = true;
  }
  
  public String getPayfree_id() {
    return this.entity.getPayfree_id();
  }
  
  public void setPricechangeFromCover(final ChangeReasonCover pricechange) {
    // The price-change reason is a ChangeReason entity taken from the cover's entity field.
    this.entity.setPricechange(pricechange.entity);
    this.pricechangeChanged = true;
  }
  
  public void setPricechange(final ChangeReason pricechange) {
    this.entity.setPricechange(pricechange);
    this.pricechangeChanged = true;
  }
  
  public ChangeReasonCover getPricechange() {
    ChangeReasonCover _xifexpression = null;
    ChangeReason _pricechange = this.entity.getPricechange();
    boolean _tripleNotEquals = (_pricechange != null);
    if (_tripleNotEquals) {
      _xifexpression = new ChangeReasonCover(this.entity.getPricechange());
    }
    return _xifexpression;
  }
  
  public void setSliprebate(final Double sliprebate) {
    this.entity.setSliprebate(sliprebate);
    this.sliprebateChanged = true;
  }
  
  public Double getSliprebate() {
    return this.entity.getSliprebate();
  }
  
  public void setPriceTypeFromCover(final PriceTypeCover priceType) {
    this.entity.setPriceType(priceType.entity);
    this.priceTypeChanged = true;
  }
  
  public void setPriceType(final PriceType priceType) {
    this.entity.setPriceType(priceType);
    this.priceTypeChanged = true;
  }
  
  /**
   * Null when the entity has no price type, otherwise a fresh PriceTypeCover per call.
   */
  public PriceTypeCover getPriceType() {
    PriceTypeCover _xifexpression = null;
    PriceType _priceType = this.entity.getPriceType();
    boolean _tripleNotEquals = (_priceType != null);
    if (_tripleNotEquals) {
      _xifexpression = new PriceTypeCover(this.entity.getPriceType());
    }
    return _xifexpression;
  }
  
  public void setRebateControl(final Integer rebateControl) {
    this.entity.setRebateControl(rebateControl);
    this.rebateControlChanged = true;
  }
  
  public Integer getRebateControl() {
    return this.entity.getRebateControl();
  }
  
  public void setNoRebate(final boolean noRebate) {
    this.entity.setNoRebate(noRebate);
    this.noRebateChanged = true;
  }
  
  public boolean getNoRebate() {
    return this.entity.getNoRebate();
  }
  
  public void setSupplementsFromCover(final List<CashPositionSupplCover> supplements) {
    // Supplements follow the list rules of targets: new entity list, flag raised, covers not
    // registered.
    final List<CashPositionSuppl> reflist = new ArrayList<CashPositionSuppl>();
    for (final CashPositionSupplCover e : supplements) {
      reflist.add(e.entity);
    }
    this.entity.setSupplements(reflist);
    this.supplementsChanged = true;
  }
  
  public void setSupplements(final List<CashPositionSuppl> supplements) {
    this.entity.setSupplements(supplements);
    this.supplementsChanged = true;
  }
  
  public void addToSupplements(final CashPositionSupplCover refCover) {
    this.entity.addToSupplements(refCover.entity);
    this.referencedEntityCovers.add(refCover);
    this.supplementsChanged = true;
  }
  
  public void addToSupplementsFromEntity(final CashPositionSuppl ref) {
    // Adds only to the entity; the supplements flag stays as it was.
    this.entity.addToSupplements(ref);
  }
  
  public List<CashPositionSupplCover> getSupplements() {
    final List<CashPositionSupplCover> coverlist = new ArrayList<CashPositionSupplCover>();
    List<CashPositionSuppl> _supplements = this.entity.getSupplements();
    for (final CashPositionSuppl e : _supplements) {
      coverlist.add(new CashPositionSupplCover(e));
    }
    return coverlist;
  }
  
  /**
   * Only readable through this cover: there is no setter here, so the value comes straight from
   * the entity as stored or computed there.
   */
  public Double getGesamtbetrag() {
    return this.entity.getGesamtbetrag();
  }
  
  public Double getNetAmount() {
    return this.entity.getNetAmount();
  }
  
  public void setReference(final String reference) {
    this.entity.setReference(reference);
    this.referenceChanged = true;
  }
  
  public String getReference() {
    return this.entity.getReference();
  }
  
  public String getDescription() {
    return this.entity.getDescription();
  }
  
  public void setVoucher(final String voucher) {
    this.entity.setVoucher(voucher);
    this.voucherChanged = true;
  }
  
  public String getVoucher() {
    return this.entity.getVoucher();
  }
  
  public String getUnit() {
    return this.entity.getUnit();
  }
  
  /**
   * These three values are read from the entity at call time; no setter exists in this cover for
   * them.
   */
  public String getClaimSelectionsReference() {
    return this.entity.getClaimSelectionsReference();
  }
  
  public String getClaimSelectionsClaimId() {
    return this.entity.getClaimSelectionsClaimId();
  }
  
  public String getClaimSelectionsTargetProductId() {
    return this.entity.getClaimSelectionsTargetProductId();
  }
  
  public void setId(final String id) {
    // Every setter flags its field, so after setId the getIdChanged accessor returns true.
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
   * Returns null, not false, when setId was never called, so a caller that unboxes into a
   * primitive boolean would throw NullPointerException.
   */
  public Boolean getIdChanged() {
    return this.idChanged;
  }
  
  public Boolean getVersionChanged() {
    return this.versionChanged;
  }
  
  public Boolean getNumChanged() {
    return this.numChanged;
  }
  
  public Boolean getNowChanged() {
    return this.nowChanged;
  }
  
  public Boolean getQuantityChanged() {
    return this.quantityChanged;
  }
  
  public Boolean getPriceChanged() {
    return this.priceChanged;
  }
  
  public Boolean getRebateChanged() {
    return this.rebateChanged;
  }
  
  public Boolean getPointsChanged() {
    return this.pointsChanged;
  }
  
  public Boolean getPointsNeededChanged() {
    return this.pointsNeededChanged;
  }
  
  public Boolean getScoredChanged() {
    return this.scoredChanged;
  }
  
  public Boolean getScoreScaleChanged() {
    return this.scoreScaleChanged;
  }
  
  public Boolean getLicenceFeeChanged() {
    return this.licenceFeeChanged;
  }
  
  public Boolean getAmountChanged() {
    return this.amountChanged;
  }
  
  public Boolean getTaxChanged() {
    return this.taxChanged;
  }
  
  public Boolean getSlipChanged() {
    return this.slipChanged;
  }
  
  public Boolean getShopChanged() {
    return this.shopChanged;
  }
  
  public Boolean getProductChanged() {
    return this.productChanged;
  }
  
  public Boolean getSystemChanged() {
    return this.systemChanged;
  }
  
  public Boolean getSalestaxChanged() {
    return this.salestaxChanged;
  }
  
  public Boolean getTargetsChanged() {
    return this.targetsChanged;
  }
  
  public Boolean getSourceChanged() {
    return this.sourceChanged;
  }
  
  public Boolean getSourcesChanged() {
    return this.sourcesChanged;
  }
  
  public Boolean getWeighingsChanged() {
    return this.weighingsChanged;
  }
  
  public Boolean getLicencesChanged() {
    return this.licencesChanged;
  }
  
  public Boolean getKindChanged() {
    return this.kindChanged;
  }
  
  public Boolean getTaxIncludedChanged() {
    return this.taxIncludedChanged;
  }
  
  public Boolean getBundleChanged() {
    return this.bundleChanged;
  }
  
  public Boolean getRebatecodeChanged() {
    return this.rebatecodeChanged;
  }
  
  public Boolean getCoderebateChanged() {
    return this.coderebateChanged;
  }
  
  public Boolean getPayfree_idChanged() {
    return this.payfree_idChanged;
  }
  
  public Boolean getPricechangeChanged() {
    return this.pricechangeChanged;
  }
  
  public Boolean getSliprebateChanged() {
    return this.sliprebateChanged;
  }
  
  public Boolean getPriceTypeChanged() {
    return this.priceTypeChanged;
  }
  
  public Boolean getRebateControlChanged() {
    return this.rebateControlChanged;
  }
  
  public Boolean getNoRebateChanged() {
    return this.noRebateChanged;
  }
  
  public Boolean getSupplementsChanged() {
    return this.supplementsChanged;
  }
  
  /**
   * No method in this class assigns this flag, so it stays null unless the protected field is set
   * from outside these methods.
   */
  public Boolean getGesamtbetragChanged() {
    return this.gesamtbetragChanged;
  }
  
  /**
   * Same as above for netAmount, which also has only a getter here.
   */
  public Boolean getNetAmountChanged() {
    return this.netAmountChanged;
  }
  
  public Boolean getReferenceChanged() {
    return this.referenceChanged;
  }
  
  public Boolean getDescriptionChanged() {
    return this.descriptionChanged;
  }
  
  public Boolean getVoucherChanged() {
    return this.voucherChanged;
  }
  
  public Boolean getUnitChanged() {
    return this.unitChanged;
  }
  
  public Boolean getClaimSelectionsReferenceChanged() {
    return this.claimSelectionsReferenceChanged;
  }
  
  public Boolean getClaimSelectionsClaimIdChanged() {
    return this.claimSelectionsClaimIdChanged;
  }
  
  public Boolean getClaimSelectionsTargetProductIdChanged() {
    return this.claimSelectionsTargetProductIdChanged;
  }
  
  public void extendEntityToCoverMap(final Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
    // Depth-first: each registered child first adds itself and its own children, then this cover
    // adds its entity. With two covers A and B added through addToTargets, the map ends up holding
    // A's graph, B's graph, and finally this entity mapped to this cover.
    for (final IEntityCover refCover : this.referencedEntityCovers) {
      refCover.extendEntityToCoverMap(entityToCoverMap);
    }
    // Put after the children, so if a child graph also maps this entity, this cover's entry
    // overwrites it and wins.
    entityToCoverMap.put(this.entity, this);
  }
  
  public String toString() {
    final StringBuilder result = new StringBuilder();
    return result.toString();
  }
}
