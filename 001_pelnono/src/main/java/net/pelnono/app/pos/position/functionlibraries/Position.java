package net.pelnono.app.pos.position.functionlibraries;

import com.google.common.base.Objects;

import java.text.DecimalFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashPositionSelectionDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipSelectionDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.ClaimSelectionDto;
import net.pelnono.app.pos.common.dtos.CountryDto;
import net.pelnono.app.pos.common.dtos.MbundleDto;
import net.pelnono.app.pos.common.dtos.MgroupRebateDto;
import net.pelnono.app.pos.common.dtos.MgtinDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.PositionSupplementTypeDto;
import net.pelnono.app.pos.common.dtos.PriceTypeDto;
import net.pelnono.app.pos.common.dtos.SalesTaxCodeDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;
import net.pelnono.app.pos.common.dtos.SystemproductDto;
import net.pelnono.app.pos.common.dtos.SystemproductTypeDto;
import net.pelnono.app.pos.common.dtos.TypeFWeight;
import net.pelnono.app.pos.common.dtos.WeighingPositionDto;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import net.pelnono.app.pos.common.price.functionlibraries.Price;
import net.pelnono.app.pos.common.product.functionlibraries.Mandatory;
import net.pelnono.app.pos.common.register.functionlibraries.Register;
import net.pelnono.app.pos.commonman.dtos.PriceInfoDto;
import net.pelnono.app.pos.suppl.functionlibraries.Suppl;
import net.pelnono.app.pos.view.functionlibraries.View;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.DoubleExtensions;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public final class Position implements IFunctionLibraryGroup {
  /**
   * Logger named with the "functiongroup." prefix followed by the fully qualified class name, so
   * its output can be filtered per function group.
   */
  private static Logger log = LoggerFactory.getLogger(("functiongroup." + Position.class.getName()));
  
  /**
   * Builds a position stamped with the state machine's current time. When a bundle is given
   * without a product, the product is taken from the bundle; an explicit product always wins, and
   * with no bundle the product is used as given, even if null. Quantity, amount and kind stay at
   * their defaults for the caller to fill.
   */
  public final static CashPositionDto newDto(final IStateMachine sm, final MbundleDto bundle, final MproductDto product, final SalesTaxDto salestax) {
    CashPositionDto pos = new CashPositionDto();
    pos.setNow(sm.getNow().toDate());
    pos.setBundle(bundle);
    if ((bundle == null)) {
      pos.setProduct(product);
    } else {
      if ((product == null)) {
        pos.setProduct(bundle.getProduct());
      } else {
        pos.setProduct(product);
      }
    }
    pos.setSalestax(salestax);
    return pos;
  }
  
  /**
   * Copies a position: bundle, product and sales tax go through newDto, then the time newDto set
   * is overwritten with the source's own time, and the money, rebate, price-type and points fields
   * are copied one by one. Fields not listed, such as slip, system product, num, voucher and the
   * source and target selection lists, keep the defaults of a newly constructed dto.
   */
  public final static CashPositionDto copyDto(final CashPositionDto pos, final IStateMachine sm) {
    CashPositionDto position = Position.newDto(sm, pos.getBundle(), pos.getProduct(), pos.getSalestax());
    position.setNow(pos.getNow());
    position.setQuantity(pos.getQuantity());
    position.setAmount(pos.getAmount());
    position.setTax(pos.getTax());
    position.setPrice(pos.getPrice());
    position.setRebate(pos.getRebate());
    position.setKind(pos.getKind());
    position.setLicenceFee(pos.getLicenceFee());
    position.setRebatecode(pos.getRebatecode());
    position.setTaxIncluded(pos.getTaxIncluded());
    position.setSliprebate(pos.getSliprebate());
    position.setPriceType(pos.getPriceType());
    position.setPayfree_id(pos.getPayfree_id());
    position.setPricechange(pos.getPricechange());
    position.setPoints(pos.getPoints());
    position.setPointsNeeded(pos.getPointsNeeded());
    position.setScored(pos.getScored());
    position.setScoreScale(pos.getScoreScale());
    position.setNoRebate(pos.getNoRebate());
    position.setRebateControl(pos.getRebateControl());
    position.setReference(pos.getReference());
    return position;
  }
  
  /**
   * Negates a position in place. The quantity is negated for kind 0 and for every kind other than
   * 1 and 4; for kinds 1 and 4, which newForSystem and convert create with a zero quantity, it is
   * left as is. Example: kind 0, quantity 2, amount 5.98, tax 0.96 becomes quantity -2, amount
   * -5.98, tax -0.96.
   */
  public final static void invert(final CashPositionDto pos) {
    int _kind = pos.getKind();
    boolean _tripleEquals = (_kind == 0);
    if (_tripleEquals) {
      Double _quantity = pos.getQuantity();
      double _multiply = ((-1) * (_quantity).doubleValue());
      pos.setQuantity(Double.valueOf(_multiply));
    } else {
      int _kind_1 = pos.getKind();
      boolean _tripleEquals_1 = (_kind_1 == 1);
      if (_tripleEquals_1) {
        pos.getKind();
      } else {
        int _kind_2 = pos.getKind();
        boolean _tripleEquals_2 = (_kind_2 == 4);
        if (_tripleEquals_2) {
          pos.getKind();
        } else {
          Double _quantity_1 = pos.getQuantity();
          double _multiply_1 = ((-1) * (_quantity_1).doubleValue());
          pos.setQuantity(Double.valueOf(_multiply_1));
        }
      }
    }
    // Amount, tax and points flip sign for every kind, so a kind-1 or kind-4 position keeps its
    // zero quantity but carries the opposite amount; amount and tax must be non-null, or unboxing
    // throws.
    Double _amount = pos.getAmount();
    double _multiply_2 = ((-1) * (_amount).doubleValue());
    pos.setAmount(Double.valueOf(_multiply_2));
    Double _tax = pos.getTax();
    double _multiply_3 = ((-1) * (_tax).doubleValue());
    pos.setTax(Double.valueOf(_multiply_3));
    int _points = pos.getPoints();
    int _multiply_4 = ((-1) * _points);
    pos.setPoints(_multiply_4);
    // The slip rebate is optional, and the null check avoids unboxing a missing value.
    Double _sliprebate = pos.getSliprebate();
    boolean _tripleNotEquals = (_sliprebate != null);
    if (_tripleNotEquals) {
      Double _sliprebate_1 = pos.getSliprebate();
      double _multiply_5 = ((-1) * (_sliprebate_1).doubleValue());
      pos.setSliprebate(Double.valueOf(_multiply_5));
    }
  }
  
  /**
   * Creates a position for a product, or reports the first missing prerequisite through
   * PosBase.refusal and returns null: the product's tax code, the host register's country, then a
   * sales tax rate for that country, code and date. Callers must handle null. It also writes the
   * bundle check flag under "check"/"qtyVsBundle": false when nothing is to be checked, null when
   * the chosen package size should be confirmed.
   */
  public final static CashPositionDto newForProduct(final IStateMachine sm, final MproductDto product, final MbundleDto bundle, final Date taxDate) {
    SalesTaxCodeDto _taxcode = product.getTaxcode();
    boolean _tripleEquals = (_taxcode == null);
    if (_tripleEquals) {
      PosBase.refusal(sm, "No sales tax code for product %s", product.getSku());
      return null;
    }
    CountryDto country = Price.getHostsCountry(sm);
    boolean _tripleEquals_1 = (country == null);
    if (_tripleEquals_1) {
      PosBase.refusal(sm, "No country for register %s", Register.host(sm).getNum());
      return null;
    }
    SalesTaxDto salestax = Price.getSalesTax(sm, country, product.getTaxcode(), taxDate);
    boolean _tripleEquals_2 = (salestax == null);
    if (_tripleEquals_2) {
      PosBase.refusal(sm, "No sales tax rate found for product %s", product.getSku());
      return null;
    }
    CashPositionDto position = Position.newDto(sm, bundle, product, salestax);
    // The rebate code is cleared explicitly, so a new position never starts with one, while the
    // product's no-rebate flag is inherited.
    position.setNoRebate(product.getNoRebate());
    position.setRebatecode(null);
    int nof = product.getBundles().size();
    Boolean chk = Boolean.valueOf(false);
    boolean cbm = Register.host(sm).getCheckBundleMessage();
    // The given bundle counts only when it belongs to this product. Then, with bundle messages on
    // and several bundles, any bundle with larger content than the given one flags the check.
    // Example: given bundle content 6, product bundles 1, 6 and 12: 12 > 6, so chk becomes null.
    if (((bundle != null) && product.getId().equals(bundle.getProduct().getId()))) {
      if (((nof > 1) && cbm)) {
        List<MbundleDto> _bundles = product.getBundles();
        for (final MbundleDto bdl : _bundles) {
          double _content = bdl.getContent();
          double _content_1 = bundle.getContent();
          boolean _greaterThan = (_content > _content_1);
          if (_greaterThan) {
            chk = null;
          }
        }
      }
    } else {
      // Without a matching bundle, a product with exactly one bundle gets that one; with several
      // none is chosen and, with bundle messages on, the check is flagged since the size is open.
      // A product with no bundles keeps chk false.
      if ((nof == 1)) {
        position.setBundle(product.getBundles().get(0));
      } else {
        position.setBundle(null);
        if (((nof > 0) && cbm)) {
          chk = null;
        }
      }
    }
    // With bundle messages enabled, any earlier wrap message is cleared before the check flag is
    // written.
    if (cbm) {
      sm.putStorage("attentive", "wrapmsg", null);
    }
    sm.putStorage("check", "qtyVsBundle", chk);
    return position;
  }
  
  /**
   * Creates a money-only position for a system product: quantity 0, the bundle with the smallest
   * content, the given amount and a tax derived from the sales tax rate. Returns null when
   * newForProduct refuses. The sign of the final amount picks the kind, 4 for positive and 1 for
   * zero or negative.
   */
  public final static CashPositionDto newForSystem(final IStateMachine sm, final SystemproductDto sysprod, final double amount, final Date taxDate, final boolean taxIncluded) {
    MproductDto product = sysprod.getProduct();
    CashPositionDto pos = Position.newForProduct(sm, product, null, taxDate);
    if ((pos == null)) {
      return null;
    }
    pos.setSystem(sysprod);
    pos.setTaxIncluded(taxIncluded);
    pos.setQuantity(0.0);
    int _size = product.getBundles().size();
    boolean _greaterThan = (_size > 0);
    if (_greaterThan) {
      List<MbundleDto> _bundles = product.getBundles();
      // Keeps the bundle with the smallest content, starting from whatever newForProduct chose.
      // Example: contents 6, 1 and 12 from a null start end with 1; a later bundle of equal
      // content never replaces an earlier one.
      for (final MbundleDto b : _bundles) {
        if (((pos.getBundle() == null) || (pos.getBundle().getContent() > b.getContent()))) {
          pos.setBundle(b);
        }
      }
    }
    pos.setAmount(Double.valueOf(amount));
    // A zero rate gives zero tax without calling computeNetto. Otherwise tax is the amount minus
    // its net value rounded to 2 places, e.g. an amount of 11.90 with a computed net of 10.00
    // gives tax 1.90; when the amount excludes tax, it is then reduced by that tax, so 11.90
    // becomes 10.00.
    double _rate = pos.getSalestax().getRate();
    boolean _tripleEquals = (_rate == 0.0);
    if (_tripleEquals) {
      pos.setTax(Double.valueOf(0.0));
    } else {
      Double _amount = pos.getAmount();
      Double _round = PosBase.round(Double.valueOf(Price.computeNetto(pos.getAmount(), pos.getSalestax())), 2);
      double _minus = DoubleExtensions.operator_minus(_amount, _round);
      pos.setTax(Double.valueOf(_minus));
      boolean _taxIncluded = pos.getTaxIncluded();
      boolean _not = (!_taxIncluded);
      if (_not) {
        Double _amount_1 = pos.getAmount();
        Double _tax = pos.getTax();
        double _minus_1 = DoubleExtensions.operator_minus(_amount_1, _tax);
        pos.setAmount(Double.valueOf(_minus_1));
      }
    }
    // Price takes the final amount, after any tax reduction, since the quantity is zero.
    pos.setPrice(pos.getAmount());
    Double _amount_2 = pos.getAmount();
    boolean _greaterThan_1 = ((_amount_2).doubleValue() > 0);
    if (_greaterThan_1) {
      pos.setKind(4);
    } else {
      pos.setKind(1);
    }
    pos.setNow(sm.getNow().toDate());
    return pos;
  }
  
  /**
   * Prepares the bundle check before an existing position is edited, with the same storage keys as
   * newForProduct: with bundle messages on, the wrap message is cleared and the check is flagged
   * (null) only when the position has a bundle; in every other case the flag is false.
   */
  public final static void prepToModify(final IStateMachine sm, final CashPositionDto pos) {
    MbundleDto bndl = pos.getBundle();
    Boolean chk = Boolean.valueOf(false);
    boolean _checkBundleMessage = Register.host(sm).getCheckBundleMessage();
    if (_checkBundleMessage) {
      if ((bndl != null)) {
        chk = null;
      }
      sm.putStorage("attentive", "wrapmsg", null);
    }
    sm.putStorage("check", "qtyVsBundle", chk);
  }
  
  /**
   * Links a dependent position to its main one through one new selection holding qty, added to the
   * main position's targets and the dependent's sources. appendTrailerPos passes its ratio here,
   * so the quantity is the number of dependent units per main unit.
   */
  public final static void markAsDependent(final CashPositionDto dep, final CashPositionDto pos, final double qty) {
    CashPositionSelectionDto selp = new CashPositionSelectionDto();
    selp.setQuantity(qty);
    pos.addToTargets(selp);
    dep.addToSource(selp);
  }
  
  /**
   * Decides whether a target selection is a same-slip dependency: it needs no slip selection, a
   * target and a cash position that both have a slip, and equal slip ids. A null tgt throws inside
   * the try, is logged and yields false; any other exception there is logged and evaluation goes
   * on with the null checks.
   */
  public final static Boolean isTargetDependent(final CashPositionSelectionDto tgt) {
    try {
      CashSlipSelectionDto _slipselection = tgt.getSlipselection();
      boolean _tripleNotEquals = (_slipselection != null);
      if (_tripleNotEquals) {
        return Boolean.valueOf(false);
      }
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
        PosBase.logException("isTargetDependent", e);
        if ((tgt == null)) {
          return Boolean.valueOf(false);
        }
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    CashPositionDto _target = tgt.getTarget();
    boolean _tripleEquals = (_target == null);
    if (_tripleEquals) {
      return Boolean.valueOf(false);
    }
    CashSlipDto _slip = tgt.getTarget().getSlip();
    boolean _tripleEquals_1 = (_slip == null);
    if (_tripleEquals_1) {
      return Boolean.valueOf(false);
    }
    CashPositionDto _cashposition = tgt.getCashposition();
    boolean _tripleEquals_2 = (_cashposition == null);
    if (_tripleEquals_2) {
      return Boolean.valueOf(false);
    }
    CashSlipDto _slip_1 = tgt.getCashposition().getSlip();
    boolean _tripleEquals_3 = (_slip_1 == null);
    if (_tripleEquals_3) {
      return Boolean.valueOf(false);
    }
    return Boolean.valueOf(tgt.getTarget().getSlip().getId().equals(tgt.getCashposition().getSlip().getId()));
  }
  
  /**
   * Returns the first source selection without a slip selection whose cash position lies on the
   * same slip as pos, that is the link markAsDependent adds on the dependent side, or null. pos
   * must have a slip, because its id is read whenever a candidate reaches the last test.
   */
  public final static CashPositionSelectionDto getDependent(final CashPositionDto pos) {
    List<CashPositionSelectionDto> _source = pos.getSource();
    for (final CashPositionSelectionDto selp : _source) {
      if (((((selp.getSlipselection() == null) && (selp.getCashposition() != null)) && (selp.getCashposition().getSlip() != null)) && selp.getCashposition().getSlip().getId().equals(pos.getSlip().getId()))) {
        return selp;
      }
    }
    return null;
  }
  
  /**
   * Like getDependent, but also returns a link to a position on another slip when that slip is
   * paid and its status is not NORMAL. Every candidate's cash position must have a slip here,
   * since its id is compared directly.
   */
  public final static CashPositionSelectionDto getLockingPos(final CashPositionDto pos) {
    List<CashPositionSelectionDto> _source = pos.getSource();
    for (final CashPositionSelectionDto selp : _source) {
      if (((selp.getSlipselection() == null) && (selp.getCashposition() != null))) {
        boolean _equals = selp.getCashposition().getSlip().getId().equals(pos.getSlip().getId());
        if (_equals) {
          return selp;
        }
        if ((selp.getCashposition().getSlip().getPayed() && (!Objects.<CashSlipState>equal(selp.getCashposition().getSlip().getStatus(), CashSlipState.NORMAL)))) {
          return selp;
        }
      }
    }
    return null;
  }
  
  /**
   * Returns the first source selection that came from selecting another slip, having a slip
   * selection and a cash position on a different slip; linkToReturned copies it. Null if none.
   */
  public final static CashPositionSelectionDto getReturnSelection(final CashPositionDto pos) {
    List<CashPositionSelectionDto> _source = pos.getSource();
    for (final CashPositionSelectionDto src : _source) {
      if (((((src.getSlipselection() != null) && (src.getCashposition() != null)) && 
        (!src.getCashposition().getSlip().getId().equals(pos.getSlip().getId()))))) {
        return src;
      }
    }
    return null;
  }
  
  /**
   * Returns the first source selection that points only at an invoice, with neither slip selection
   * nor cash position; linkToInvoice copies it.
   */
  public final static CashPositionSelectionDto getInvoiceSelection(final CashPositionDto pos) {
    List<CashPositionSelectionDto> _source = pos.getSource();
    for (final CashPositionSelectionDto src : _source) {
      if (((((src.getSlipselection() == null) && (src.getCashposition() == null)) && (src.getInvoice() != null)))) {
        return src;
      }
    }
    return null;
  }
  
  /**
   * True only when both the position-selection sources and the claim sources are empty; each loop
   * returns false on its first element, so it works as an emptiness test.
   */
  public final static Boolean hasNoSource(final CashPositionDto pos) {
    List<CashPositionSelectionDto> _source = pos.getSource();
    for (final CashPositionSelectionDto src : _source) {
      return Boolean.valueOf(false);
    }
    List<ClaimSelectionDto> _sources = pos.getSources();
    for (final ClaimSelectionDto claimSrc : _sources) {
      return Boolean.valueOf(false);
    }
    return Boolean.valueOf(true);
  }
  
  /**
   * Finds the selection in pos's sources with the same id as selp, so the result is the instance
   * held in the position's list rather than selp itself; null when absent. Every source must have
   * a non-null id.
   */
  public final static CashPositionSelectionDto getPosSelectionFromList(final CashPositionDto pos, final CashPositionSelectionDto selp) {
    List<CashPositionSelectionDto> _source = pos.getSource();
    for (final CashPositionSelectionDto s : _source) {
      boolean _equals = s.getId().equals(selp.getId());
      if (_equals) {
        return s;
      }
    }
    return null;
  }
  
  /**
   * Tells whether pos is cancelled by following dependency links at most two steps and accepting
   * only a selection whose quantity is exactly -1. If the first link has another quantity, the
   * search moves to the dependent link of the position it points at. Example: pos A's link
   * (quantity 2) points at B, and B's link (quantity -1) points back at A, so the result is true.
   */
  public final static Boolean isCancelled(final CashPositionDto pos) {
    CashPositionSelectionDto selp = Position.getDependent(pos);
    if ((selp == null)) {
      return Boolean.valueOf(false);
    }
    double _quantity = selp.getQuantity();
    boolean _tripleNotEquals = (_quantity != (-1.0));
    if (_tripleNotEquals) {
      selp = Position.getDependent(selp.getCashposition());
      if ((selp == null)) {
        return Boolean.valueOf(false);
      }
    }
    double _quantity_1 = selp.getQuantity();
    boolean _tripleNotEquals_1 = (_quantity_1 != (-1.0));
    if (_tripleNotEquals_1) {
      return Boolean.valueOf(false);
    }
    boolean _equals = pos.getId().equals(selp.getCashposition().getId());
    if (_equals) {
      return Boolean.valueOf(true);
    }
    return Boolean.valueOf(false);
  }
  
  /**
   * First target of pos that isTargetDependent accepts, that is the first same-slip dependent
   * position, or null.
   */
  public final static CashPositionSelectionDto firstDependentTarget(final CashPositionDto pos) {
    List<CashPositionSelectionDto> _targets = pos.getTargets();
    for (final CashPositionSelectionDto tgt : _targets) {
      Boolean _isTargetDependent = Position.isTargetDependent(tgt);
      if ((_isTargetDependent).booleanValue()) {
        return tgt;
      }
    }
    return null;
  }
  
  /**
   * Adds a trailer position for product dep to the slip, sized from the main position: quantity =
   * main quantity × ratio + qty, e.g. 3 × 2 + 1 = 7. It is then priced, given the main position's
   * time and number num + 1, appended to the slip and linked with markAsDependent, a null ratio
   * counting as 0. Returns null when newForProduct refuses.
   */
  public final static CashPositionDto appendTrailerPos(final IStateMachine sm, final CashSlipDto slip, final CashPositionDto pos, final MproductDto dep, final Double ratio, final Integer num, final Double qty) {
    CashPositionDto depp = Position.newForProduct(sm, dep, null, slip.getTaxDate());
    if ((depp == null)) {
      return null;
    }
    // A null quantity, ratio or qty makes unboxing throw; the handler rebuilds the value treating
    // each missing part as zero. A null main quantity is also set to 0 on the main position, and
    // the ratio is then ignored. Example: quantity 3, ratio null, qty 2 gives 2.
    try {
      Double _quantity = pos.getQuantity();
      double _multiply = DoubleExtensions.operator_multiply(_quantity, ratio);
      double _plus = (_multiply + (qty).doubleValue());
      depp.setQuantity(Double.valueOf(_plus));
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
        Double _quantity_1 = pos.getQuantity();
        boolean _tripleEquals = (_quantity_1 == null);
        if (_tripleEquals) {
          pos.setQuantity(Double.valueOf(0.0));
          depp.setQuantity(Double.valueOf(0.0));
        } else {
          double _xifexpression = (double) 0;
          if ((ratio == null)) {
            _xifexpression = 0;
          } else {
            Double _quantity_2 = pos.getQuantity();
            _xifexpression = DoubleExtensions.operator_multiply(_quantity_2, ratio);
          }
          depp.setQuantity(Double.valueOf(_xifexpression));
        }
        if ((qty != null)) {
          Double _quantity_3 = depp.getQuantity();
          double _plus_1 = DoubleExtensions.operator_plus(_quantity_3, qty);
          depp.setQuantity(Double.valueOf(_plus_1));
        }
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    
    // The price is drawn for the settled quantity in the slip's context before computePosition
    // derives the totals and before the position joins the slip.
    Price.drawForPositionInSlip(sm, depp, slip);
    Price.computePosition(sm, depp);
    depp.setNow(pos.getNow());
    depp.setNum((1 + (num).intValue()));
    slip.addToPositions(depp);
    Position.markAsDependent(depp, pos, ((ratio == null) ? 0.0 : (ratio).doubleValue()));
    return depp;
  }
  
  /**
   * Uses the main position's own slip, which must be set, because its tax date is read.
   */
  public final static CashPositionDto appendTrailerPos(final IStateMachine sm, final CashPositionDto position, final MproductDto dep, final Double ratio, final Integer num, final Double qty) {
    return Position.appendTrailerPos(sm, position.getSlip(), position, dep, ratio, num, qty);
  }
  
  /**
   * The "attentive"/"expect" entry names the additional input the UI awaits; "pointsout" means
   * points are expected and the empty string means nothing is.
   */
  public final static void expectAdditionalInput(final IStateMachine sm, final String exp) {
    sm.putStorage("attentive", "expect", exp);
  }
  
  public final static String announcedAdditionalInput(final IStateMachine sm) {
    Object _storage = sm.getStorage("attentive", "expect");
    return ((String) _storage);
  }
  
  /**
   * True when points input is announced; the stored value must be non-null, because equals is
   * called on it.
   */
  public final static Boolean showPoints(final IStateMachine sm) {
    return Boolean.valueOf(Position.announcedAdditionalInput(sm).equals("pointsout"));
  }
  
  /**
   * Clears the expectation by storing the empty string, which additionalInputAnnounced reads as
   * nothing announced.
   */
  public final static void inactivatePointsShow(final IStateMachine sm) {
    Position.expectAdditionalInput(sm, "");
  }
  
  /**
   * Switches points mode on or off. Rebate scanning is turned off first, the expectation becomes
   * "pointsout" or empty, the input description is enabled only while points are expected, and the
   * rebate, specials and new-position controls only outside it. to must not be null.
   */
  public final static void attentive2expectpoints(final IStateMachine sm, final Boolean to) {
    sm.putStorage("attentive", "rebatein", Boolean.valueOf(false));
    if ((to).booleanValue()) {
      Position.expectAdditionalInput(sm, "pointsout");
    } else {
      Position.expectAdditionalInput(sm, "");
    }
    sm.enable("inputdesc", (to).booleanValue());
    boolean _not = (!(to).booleanValue());
    sm.enable("rebatein", _not);
    boolean _not_1 = (!(to).booleanValue());
    sm.enable("specials", _not_1);
    boolean _not_2 = (!(to).booleanValue());
    sm.enable("NewPosPad", _not_2);
  }
  
  /**
   * Whether rebate-scan mode is active, as set by attentive2expectscan and inactivateRebateScan.
   */
  public final static Boolean scanRebate(final IStateMachine sm) {
    Object _storage = sm.getStorage("attentive", "rebatein");
    return ((Boolean) _storage);
  }
  
  public final static void inactivateRebateScan(final IStateMachine sm) {
    sm.putStorage("attentive", "rebatein", Boolean.valueOf(false));
  }
  
  /**
   * Rebate-scan counterpart of attentive2expectpoints: stores to as the mode flag and toggles the
   * same four controls, leaving the points expectation untouched.
   */
  public final static void attentive2expectscan(final IStateMachine sm, final Boolean to) {
    sm.putStorage("attentive", "rebatein", to);
    sm.enable("inputdesc", (to).booleanValue());
    boolean _not = (!(to).booleanValue());
    sm.enable("rebatein", _not);
    boolean _not_1 = (!(to).booleanValue());
    sm.enable("specials", _not_1);
    boolean _not_2 = (!(to).booleanValue());
    sm.enable("NewPosPad", _not_2);
  }
  
  /**
   * Records a scanned rebate item. The input description becomes the bundle name, a space and the
   * product name, e.g. "Coupon Milk", or only the product name when the bundle has none. The
   * counter is set to -1 until the required scans are known, product and bundle are kept under
   * "rebate", and scan mode is switched on. Products that check mandatories and list some are
   * handed to Mandatory.
   */
  public final static void storeScannedRebate(final IStateMachine sm, final MbundleDto bndl) {
    String dsc = bndl.getName();
    MproductDto prdct = bndl.getProduct();
    if ((dsc == null)) {
      dsc = prdct.getProduct_name();
    } else {
      String _dsc = dsc;
      String _product_name = prdct.getProduct_name();
      String _plus = (" " + _product_name);
      dsc = (_dsc + _plus);
    }
    sm.set("inputdesc", dsc);
    sm.putStorage("attentive", "rebatescans", Integer.valueOf((-1)));
    sm.putStorage("product", "rebate", prdct);
    sm.putStorage("bundle", "rebate", bndl);
    Position.attentive2expectscan(sm, Boolean.valueOf(true));
    if (((prdct.getCheckMandatories() && (prdct.getMandatories().size() > 0)))) {
      Mandatory.addToExternals(sm, prdct);
    }
  }
  
  /**
   * Same flow as storeScannedRebate for a points item, using the "pointscans" counter and the
   * "points" storage keys and switching to points mode instead.
   */
  public final static void storeScannedPoints(final IStateMachine sm, final MbundleDto bndl) {
    String dsc = bndl.getName();
    MproductDto prdct = bndl.getProduct();
    if ((dsc == null)) {
      dsc = prdct.getProduct_name();
    } else {
      String _dsc = dsc;
      String _product_name = prdct.getProduct_name();
      String _plus = (" " + _product_name);
      dsc = (_dsc + _plus);
    }
    sm.set("inputdesc", dsc);
    sm.putStorage("attentive", "pointscans", Integer.valueOf((-1)));
    sm.putStorage("product", "points", prdct);
    sm.putStorage("bundle", "points", bndl);
    Position.attentive2expectpoints(sm, Boolean.valueOf(true));
    if (((prdct.getCheckMandatories() && (prdct.getMandatories().size() > 0)))) {
      Mandatory.addToExternals(sm, prdct);
    }
  }
  
  /**
   * Decides whether one rebate scan covers the whole position. When the store does not require a
   * scan per item, one always suffices; otherwise only a weighed product without a real bundle
   * content gets one, and every other product needs one per unit.
   */
  public final static Boolean oneRebateScanOnly(final IStateMachine sm, final CashPositionDto p) {
    boolean _xifexpression = false;
    boolean _rebateScanPerItem = Register.get_store(sm).getRebateScanPerItem();
    boolean _not = (!_rebateScanPerItem);
    if (_not) {
      _xifexpression = true;
    } else {
      // weighed goods without a real bundle content are scanned once only
      boolean _and = false;
      boolean _equals = Objects.<TypeFWeight>equal(p.getProduct().getF_weight(), TypeFWeight.FWEIGHT);
      if (_equals) {
        MbundleDto _bundle = p.getBundle();
        _and = ((_bundle == null) || (p.getBundle().getContent() == 0.0));
      }
      _xifexpression = _and;
    }
    return Boolean.valueOf(_xifexpression);
  }
  
  /**
   * Number of rebate scans a position needs: 1 under oneRebateScanOnly, else the quantity
   * truncated to an int, so 2.7 gives 2 and a quantity below 1 gives 0. The quantity must be
   * non-null in that case.
   */
  public final static Integer expectedRebateScans(final IStateMachine sm, final CashPositionDto pos) {
    Integer _xblockexpression = null;
    {
      Boolean onlyOne = Position.oneRebateScanOnly(sm, pos);
      int _xifexpression = (int) 0;
      if ((onlyOne).booleanValue()) {
        _xifexpression = 1;
      } else {
        Double _quantity = pos.getQuantity();
        _xifexpression = _quantity.intValue();
      }
      _xblockexpression = Integer.valueOf(_xifexpression);
    }
    return _xblockexpression;
  }
  
  /**
   * Remaining rebate scans while scan mode is on, else 0; the stored value may still be -1 while
   * the required count is unknown.
   */
  public final static Integer rebateScansToDo(final IStateMachine sm) {
    Boolean _scanRebate = Position.scanRebate(sm);
    if ((_scanRebate).booleanValue()) {
      Object _storage = sm.getStorage("attentive", "rebatescans");
      return ((Integer) _storage);
    }
    return Integer.valueOf(0);
  }
  
  /**
   * Keeps the remaining-scan counter in step when a position's quantity changes: the old
   * expectation is subtracted before the quantity is set, the new one added after, and the result
   * never drops below 0. A counter of -1 skips the adjustment. Example: 3 left for quantity 5, new
   * quantity 2: 3 - 5 = -2, then -2 + 2 = 0. Returns whether the counter was adjusted; the
   * quantity is set in every case.
   */
  public final static boolean changeNofScans(final IStateMachine sm, final CashPositionDto position, final double qty, final boolean scan) {
    int nof = (-1);
    boolean scans = scan;
    if (scans) {
      Object _storage = sm.getStorage("attentive", "rebatescans");
      nof = ((Integer) _storage);
      if ((nof < 0)) {
        scans = false;
      } else {
        Integer _expectedRebateScans = Position.expectedRebateScans(sm, position);
        int _minus = (nof - (_expectedRebateScans).intValue());
        nof = _minus;
      }
    }
    position.setQuantity(Double.valueOf(qty));
    if (scans) {
      Integer _expectedRebateScans_1 = Position.expectedRebateScans(sm, position);
      int _plus = (nof + (_expectedRebateScans_1).intValue());
      nof = _plus;
      if ((nof < 0)) {
        nof = 0;
      }
      sm.putStorage("attentive", "rebatescans", Integer.valueOf(nof));
    }
    return scans;
  }
  
  /**
   * Shows the scanned rebate during PLU entry: fills the shared price buffer with the slip's
   * customer, tax date and store, then looks up the group rebate for the stored product and
   * bundle. No match or a zero rebate resets the scanned value and remaining scans to 0 and blanks
   * the amount; otherwise the sku and value are stored and the value shown with two decimals. Does
   * nothing without a stored rebate product.
   */
  public final static void pluShowScannedRebate(final IStateMachine sm, final CashSlipDto slip) {
    Object _storage = sm.getStorage("product", "rebate");
    MproductDto rebate = ((MproductDto) _storage);
    if ((rebate == null)) {
      return;
    }
    PriceInfoDto pi = Price.getBuf(sm);
    pi.setCustomer(slip.getCustomer());
    pi.setValid(slip.getTaxDate());
    pi.setStore(slip.getRegister().getStore());
    Object _storage_1 = sm.getStorage("bundle", "rebate");
    MgroupRebateDto grawn = Price.findRebateScanned(sm, rebate, ((MbundleDto) _storage_1));
    if (((grawn == null) || (grawn.getRebate() == 0.0))) {
      sm.putStorage("attentive", "rebatescanned", Double.valueOf(0.0));
      sm.putStorage("attentive", "rebatescans", Integer.valueOf(0));
      sm.set("amtshow", "");
    } else {
      sm.putStorage("attentive", "rebateid", rebate.getSku());
      sm.putStorage("attentive", "rebatescanned", grawn.getRebate());
      sm.set("amtshow", String.format("%.2f", grawn.getRebate()));
    }
    sm.set("actposition", "");
    sm.set("skushow", "");
    sm.set("productName", rebate.getProduct_name());
    sm.enable("NewPosPad", true);
  }
  
  /**
   * Applies a scanned rebate product to an existing position and returns the scans it needs. A
   * found, non-zero group rebate sets the rebate code to its id; otherwise the code becomes the
   * empty string. Only a changed code redraws, recomputes and shows the position. Returns
   * expectedRebateScans when a rebate was found, else 1, so the caller's decrement leaves 0.
   */
  public final static Integer adaptToRebate(final IStateMachine sm, final CashSlipDto slip, final CashPositionDto pos, final MproductDto rebate) {
    String prv = pos.getRebatecode();
    boolean tonormal = true;
    Object _storage = sm.getStorage("bundle", "rebate");
    MgroupRebateDto grawn = Price.findRebateScanned(sm, rebate, ((MbundleDto) _storage));
    if (((grawn == null) || (grawn.getRebate() == 0.0))) {
      sm.putStorage("attentive", "rebatescanned", Double.valueOf(0.0));
      pos.setRebatecode("");
      tonormal = false;
    } else {
      sm.putStorage("attentive", "rebatescanned", grawn.getRebate());
      pos.setRebatecode(grawn.getId());
    }
    boolean _equals = pos.getRebatecode().equals(prv);
    boolean _not = (!_equals);
    if (_not) {
      // isnormal holds when the position has no price type or already has the scan price type.
      // With tonormal (a rebate found), a redraw with the rebate flag happens only if not yet on
      // that type, which is then set; without a rebate, a redraw without the flag happens only
      // while on it, and the price type stays.
      PriceTypeDto pt = Price.scanType(sm);
      boolean isnormal = ((pos.getPriceType() == null) || ((pt != null) && pt.getId().equals(pos.getPriceType().getId())));
      boolean _equals_1 = tonormal;
      if (_equals_1) {
        if ((!isnormal)) {
          Price.drawForSlipsPosition(sm, pos, slip, true);
        }
        pos.setPriceType(pt);
      } else {
        if (isnormal) {
          Price.drawForSlipsPosition(sm, pos, slip, false);
        }
      }
      Price.computePosition(sm, pos);
      View.position(sm, pos);
    }
    if (tonormal) {
      return Position.expectedRebateScans(sm, pos);
    }
    return Integer.valueOf(1);
  }
  
  /**
   * Applies the stored rebate to a position: loads it into the price buffer and looks up the group
   * rebate. When found and non-zero, the sku and value are stored, the remaining scans set to the
   * expected count minus one and the rebate code written. Otherwise the value and counter are
   * reset, scan mode is switched off and false returned. Without a stored rebate product it
   * returns false and changes nothing.
   */
  public final static Boolean scannedRebateToPosition(final IStateMachine sm, final CashSlipDto slip, final CashPositionDto position) {
    Object _storage = sm.getStorage("product", "rebate");
    MproductDto rebate = ((MproductDto) _storage);
    if ((rebate == null)) {
      return Boolean.valueOf(false);
    }
    Price.posToBuf(sm, position, slip, false);
    Object _storage_1 = sm.getStorage("bundle", "rebate");
    MgroupRebateDto grawn = Price.findRebateScanned(sm, rebate, ((MbundleDto) _storage_1));
    if (((grawn == null) || (grawn.getRebate() == 0.0))) {
      sm.putStorage("attentive", "rebatescanned", Double.valueOf(0.0));
      sm.putStorage("attentive", "rebatescans", Integer.valueOf(0));
      Position.attentive2expectscan(sm, Boolean.valueOf(false));
      return Boolean.valueOf(false);
    } else {
      sm.putStorage("attentive", "rebateid", rebate.getSku());
      sm.putStorage("attentive", "rebatescanned", grawn.getRebate());
      Integer nof = Position.expectedRebateScans(sm, position);
      sm.putStorage("attentive", "rebatescans", Integer.valueOf((nof).intValue()-1));
      position.setRebatecode(grawn.getId());
    }
    return Boolean.valueOf(true);
  }
  
  /**
   * Finds the instance in the slip's position list with the same id as pos, which may be a
   * different object; null when either argument is null or no id matches.
   */
  public final static CashPositionDto getFromSlip(final CashSlipDto slip, final CashPositionDto pos) {
    if (((slip == null) || (pos == null))) {
      return null;
    }
    List<CashPositionDto> _positions = slip.getPositions();
    for (final CashPositionDto p : _positions) {
      boolean _equals = p.getId().equals(pos.getId());
      if (_equals) {
        return p;
      }
    }
    return null;
  }
  
  /**
   * Removes zero positions from a slip and the store. It queries "cashposiupdate" for this slip's
   * positions with num 0 and acts only on those with quantity 0, no sources, no supplements, kind
   * 0, a product that allows merging or none, and no non-blank voucher. Same-slip dependent
   * targets are removed and deleted with their selections; the position is deleted, or only
   * updated with its slip cleared when another target still refers to it. Failed deletes just
   * re-bind the dto.
   */
  public final static void deleteZeros(final IStateMachine sm, final CashSlipDto slip) {
    String _id = slip.getId();
    LCompare.Equal _equal = new LCompare.Equal("slip.id", _id);
    LCompare.Equal _equal_1 = new LCompare.Equal("num", Integer.valueOf(0));
    LAnd _lAnd = new LAnd(_equal, _equal_1);
    Query _query = new Query(_lAnd);
    Collection<? extends IDto> todel = sm.findAll("cashposiupdate", _query);
    for (final IDto ps : todel) {
      {
        CashPositionDto pos = ((CashPositionDto) ps);
        boolean _and = false;
        boolean _and_1 = false;
        boolean _and_2 = false;
        Double _quantity = pos.getQuantity();
        double _doubleValue = _quantity.doubleValue();
        boolean _equals = (_doubleValue == 0);
        if (!_equals) {
          _and_2 = false;
        } else {
          Boolean _hasNoSource = Position.hasNoSource(pos);
          _and_2 = (_hasNoSource).booleanValue();
        }
        if (!_and_2) {
          _and_1 = false;
        } else {
          Boolean _hasPosSupplements = Suppl.hasPosSupplements(sm, pos);
          boolean _not = (!(_hasPosSupplements).booleanValue());
          _and_1 = _not;
        }
        if (!_and_1) {
          _and = false;
        } else {
          int _kind = pos.getKind();
          boolean _equals_1 = (_kind == 0);
          _and = _equals_1;
        }
        if (_and) {
          MproductDto _product = pos.getProduct();
          _and = ((_product == null) || (!pos.getProduct().getNoMerge()));
        }
        if (_and) {
          String _voucher = pos.getVoucher();
          _and = ((_voucher == null) || "".equals(pos.getVoucher().trim()));
        }
        if (_and) {
          // Only positions also present in the slip's own list are touched; a stored zero position
          // missing from it is skipped.
          CashPositionDto spos = Position.getFromSlip(slip, pos);
          if ((spos != null)) {
            slip.removeFromPositions(spos);
            boolean upd = false;
            List<CashPositionSelectionDto> _targets = pos.getTargets();
            for (final CashPositionSelectionDto tgt : _targets) {
              Boolean _isTargetDependent = Position.isTargetDependent(tgt);
              if ((_isTargetDependent).booleanValue()) {
                {
                  CashPositionDto depp = Position.getFromSlip(slip, tgt.getTarget());
                  if ((depp != null)) {
                    slip.removeFromPositions(depp);
                    depp.setSlip(null);
                  }
                  // The selection is deleted first, then the dependent target, each through its
                  // named binding on the state machine; on a failed delete the dto is bound again
                  // and the loop goes on.
                  sm.set("cashposisele", tgt);
                  try {
                    sm.delete("cashposisele");
                  } catch (final Throwable _t) {
                    if (_t instanceof Exception) {
                      final Exception e = (Exception)_t;
                      sm.set("cashposisele", tgt);
                    } else {
                      throw Exceptions.sneakyThrow(_t);
                    }
                  }
                  sm.set("cashposiupdate", tgt.getTarget());
                  try {
                    sm.delete("cashposiupdate");
                  } catch (final Throwable _t_1) {
                    if (_t_1 instanceof Exception) {
                      final Exception e = (Exception)_t_1;
                      sm.set("cashposiupdate", tgt.getTarget());
                    } else {
                      throw Exceptions.sneakyThrow(_t_1);
                    }
                  }
                }
              } else {
                upd = true;
              }
            }
            // The slip link is cut before saving, so an update keeps the position in the store but
            // detached from the slip.
            pos.setSlip(null);
            sm.set("cashposiupdate", pos);
            try {
              if (upd) {
                sm.update("cashposiupdate");
              } else {
                sm.delete("cashposiupdate");
              }
            } catch (final Throwable _t_1) {
              if (_t_1 instanceof Exception) {
                final Exception e = (Exception)_t_1;
                sm.set("cashposiupdate", pos);
              } else {
                throw Exceptions.sneakyThrow(_t_1);
              }
            }
          }
        }
      }
    }
  }
  
  /**
   * Sums a slip's gross weight, skipping positions with a same-slip dependency link. Weighed
   * positions add quantity plus each tare, FWEIGHT products add the quantity, and others add
   * quantity × unit gross weight ÷ 1000. The unit weight is the bundle's gross weight if non-zero,
   * else bundle content × product gross weight, or the product's weight without a bundle. Example:
   * 2 × 6 × 500 / 1000 = 6.
   */
  public final static Double grossWeightOfSlip(final IStateMachine sm, final CashSlipDto slip) {
    double totweit = 0.0;
    List<CashPositionDto> _positions = slip.getPositions();
    for (final CashPositionDto pos : _positions) {
      {
        CashPositionSelectionDto selp = Position.getDependent(pos);
        if ((selp == null)) {
          int _size = pos.getWeighings().size();
          boolean _greaterThan = (_size > 0);
          if (_greaterThan) {
            double _totweit = totweit;
            Double _quantity = pos.getQuantity();
            double _plus = (_totweit + (_quantity).doubleValue());
            totweit = _plus;
            List<WeighingPositionDto> _weighings = pos.getWeighings();
            for (final WeighingPositionDto w : _weighings) {
              double _totweit_1 = totweit;
              Double _tare = w.getTare();
              double _plus_1 = (_totweit_1 + (_tare).doubleValue());
              totweit = _plus_1;
            }
          } else {
            TypeFWeight _f_weight = pos.getProduct().getF_weight();
            boolean _equals = Objects.<TypeFWeight>equal(_f_weight, TypeFWeight.FWEIGHT);
            if (_equals) {
              double _totweit_2 = totweit;
              Double _quantity_1 = pos.getQuantity();
              double _plus_2 = (_totweit_2 + (_quantity_1).doubleValue());
              totweit = _plus_2;
            } else {
              Double grossweight = pos.getQuantity();
              MbundleDto _bundle = pos.getBundle();
              if ((_bundle == null)) {
                double _grossweight = grossweight;
                double _grossWeight = pos.getProduct().getGrossWeight();
                double _multiply = (_grossweight * _grossWeight);
                grossweight = Double.valueOf(_multiply);
              } else {
                double _grossWeight_1 = pos.getBundle().getGrossWeight();
                boolean _tripleNotEquals = (_grossWeight_1 != 0.0);
                if (_tripleNotEquals) {
                  double _grossweight_1 = grossweight;
                  double _grossWeight_2 = pos.getBundle().getGrossWeight();
                  double _multiply_1 = (_grossweight_1 * _grossWeight_2);
                  grossweight = Double.valueOf(_multiply_1);
                } else {
                  double _bundleContent = Price.bundleContent(pos.getBundle());
                  double _multiply_2 = (grossweight * _bundleContent);
                  grossweight = Double.valueOf(_multiply_2);
                  double _grossweight_2 = grossweight;
                  double _grossWeight_3 = pos.getProduct().getGrossWeight();
                  double _multiply_3 = (_grossweight_2 * _grossWeight_3);
                  grossweight = Double.valueOf(_multiply_3);
                }
              }
              double _totweit_3 = totweit;
              double _grossweight_3 = grossweight;
              double _divide = (_grossweight_3 / 1000);
              double _plus_3 = (_totweit_3 + _divide);
              totweit = _plus_3;
            }
          }
        }
      }
    }
    return Double.valueOf(totweit);
  }
  
  /**
   * Gross weight of one position with the bundle and product rules of grossWeightOfSlip, including
   * the division by 1000, but a position with weighings yields 0 here and dependency links are not
   * checked. Example: quantity 3, no bundle, product gross weight 250 gives 0.75.
   */
  public final static Double getGrossWeight(final CashPositionDto pos) {
    int _size = pos.getWeighings().size();
    boolean _tripleNotEquals = (_size != 0);
    if (_tripleNotEquals) {
      return Double.valueOf(0.0);
    }
    MproductDto prdct = pos.getProduct();
    TypeFWeight _f_weight = prdct.getF_weight();
    boolean _equals = Objects.<TypeFWeight>equal(_f_weight, TypeFWeight.FWEIGHT);
    if (_equals) {
      return pos.getQuantity();
    }
    Double gw = pos.getQuantity();
    MbundleDto bndl = pos.getBundle();
    if ((bndl == null)) {
      double _doubleValue = gw.doubleValue();
      double _grossWeight = prdct.getGrossWeight();
      double _multiply = (_doubleValue * _grossWeight);
      gw = Double.valueOf(_multiply);
    } else {
      double _grossWeight_1 = bndl.getGrossWeight();
      boolean _tripleNotEquals_1 = (_grossWeight_1 != 0.0);
      if (_tripleNotEquals_1) {
        double _doubleValue_1 = gw.doubleValue();
        double _grossWeight_2 = bndl.getGrossWeight();
        double _multiply_1 = (_doubleValue_1 * _grossWeight_2);
        gw = Double.valueOf(_multiply_1);
      } else {
        double _bundleContent = Price.bundleContent(bndl);
        double _multiply_2 = (gw.doubleValue() * _bundleContent);
        gw = Double.valueOf(_multiply_2);
        double _doubleValue_2 = gw.doubleValue();
        double _grossWeight_3 = prdct.getGrossWeight();
        double _multiply_3 = (_doubleValue_2 * _grossWeight_3);
        gw = Double.valueOf(_multiply_3);
      }
    }
    double _doubleValue_3 = gw.doubleValue();
    double _divide = (_doubleValue_3 / 1000);
    return Double.valueOf(_divide);
  }
  
  /**
   * Turns a kind-0 quantity position into a money-only one: kind 4 if its quantity was positive,
   * else 1, the rule newForSystem applies to the amount; quantity and rebate are then zeroed.
   * Other kinds are left alone, and the result is always true.
   */
  public final static boolean convert(final CashPositionDto pos) {
    int _kind = pos.getKind();
    boolean _tripleEquals = (_kind == 0);
    if (_tripleEquals) {
      double fac = 1;
      Double _quantity = pos.getQuantity();
      boolean _greaterThan = ((_quantity).doubleValue() > 0);
      if (_greaterThan) {
        pos.setKind(4);
      } else {
        pos.setKind(1);
      }
      pos.setQuantity(Double.valueOf(0.0));
      pos.setRebate(Double.valueOf(0.0));
    }
    return true;
  }
  
  /**
   * Sets a new quantity and reprices; an unchanged value, compared by value with two nulls equal,
   * returns at once without recomputing. With draw the price is drawn again, passing true as the
   * rebate flag when a non-empty rebate code exists. Always returns true.
   */
  public final static boolean change_qty(final IStateMachine sm, final CashPositionDto pos, final Double qty, final CashSlipDto slip, final boolean draw) {
    Double _quantity = pos.getQuantity();
    boolean _equals = Objects.<Double>equal(_quantity, qty);
    if (_equals) {
      return true;
    }
    pos.setQuantity(qty);
    if (draw) {
      boolean _and = false;
      if (!(pos.getRebatecode() != null)) {
        _and = false;
      } else {
        int _length = pos.getRebatecode().length();
        boolean _greaterThan = (_length > 0);
        _and = _greaterThan;
      }
      Price.drawForSlipsPosition(sm, pos, slip, _and);
    }
    Price.computePosition(sm, pos);
    return true;
  }
  
  /**
   * Gives tolink a source selection that copies the slip selection, cash position and invoice of
   * linked's return selection but carries tolink's own quantity and amount. Returns false and
   * changes nothing when linked has none.
   */
  public final static boolean linkToReturned(final CashPositionDto tolink, final CashPositionDto linked) {
    CashPositionSelectionDto relp = Position.getReturnSelection(linked);
    if ((relp == null)) {
      return false;
    }
    CashPositionSelectionDto selp = new CashPositionSelectionDto();
    selp.setSlipselection(relp.getSlipselection());
    selp.setCashposition(relp.getCashposition());
    selp.setInvoice(relp.getInvoice());
    selp.setQuantity(tolink.getQuantity());
    selp.setAmount(tolink.getAmount());
    tolink.addToSource(selp);
    return true;
  }
  
  /**
   * Same as linkToReturned, but copying linked's invoice-only selection.
   */
  public final static boolean linkToInvoice(final CashPositionDto tolink, final CashPositionDto linked) {
    CashPositionSelectionDto relp = Position.getInvoiceSelection(linked);
    if ((relp == null)) {
      return false;
    }
    CashPositionSelectionDto selp = new CashPositionSelectionDto();
    selp.setSlipselection(relp.getSlipselection());
    selp.setCashposition(relp.getCashposition());
    selp.setInvoice(relp.getInvoice());
    selp.setQuantity(tolink.getQuantity());
    selp.setAmount(tolink.getAmount());
    tolink.addToSource(selp);
    return true;
  }
  
  /**
   * Enters rebate-scan mode before any rebate item is known: the prompt is the translated
   * "rebatescan" text, the counter is -1 and the stored rebate product is cleared, so
   * procRebateScanned treats the next scan as the first.
   */
  public final static boolean expectRebateScan(final IStateMachine sm) {
    sm.set("inputdesc", sm.getTranslation("rebatescan"));
    sm.putStorage("attentive", "rebatescans", Integer.valueOf((-1)));
    sm.putStorage("product", "rebate", null);
    Position.attentive2expectscan(sm, Boolean.valueOf(true));
    return true;
  }
  
  /**
   * Leaves rebate-scan mode if it is active and always returns true, while renouncedRebateScan
   * reports whether anything changed.
   */
  public final static boolean renounceRebateScan(final IStateMachine sm) {
    Boolean _scanRebate = Position.scanRebate(sm);
    if ((_scanRebate).booleanValue()) {
      Position.attentive2expectscan(sm, Boolean.valueOf(false));
    }
    return true;
  }
  
  /**
   * Handles one scanned code in rebate-scan mode; every path returns true, failures going to
   * PosBase.failure. The code must resolve to a GTIN whose product, or bundle's product, is the
   * rebate system product. A counter below 0 marks the first scan, which records sku and bundle
   * and takes the count from adaptToRebate; later scans must fit. Each accepted scan decrements
   * the counter, e.g. a count of 3 leaves 2.
   */
  public final static boolean procRebateScanned(final IStateMachine sm, final CashSlipDto slip, final CashPositionDto pos, final String input) {
    Object _storage = sm.getStorage("attentive", "rebatescans");
    Integer nof = ((Integer) _storage);
    MgtinDto gtin = ((MgtinDto) sm.findOne(MgtinDto.class, "gtin", input));
    if ((gtin == null)) {
      PosBase.failure(sm, "unknown gtin");
      return true;
    }
    MproductDto product = gtin.getProduct();
    if (((product == null) && (gtin.getBundle() != null))) {
      product = gtin.getBundle().getProduct();
    }
    SystemproductTypeDto _rebate = PosBase.systemProducts(sm).getRebate();
    Boolean _isProductSysProd = PosBase.isProductSysProd(_rebate, product);
    boolean _not = (!(_isProductSysProd).booleanValue());
    if (_not) {
      PosBase.failure(sm, "scan identified product other than rebate");
      return true;
    }
    String sku = product.getSku();
    if (((nof).intValue() < 0)) {
      sm.putStorage("attentive", "rebateid", sku);
      sm.putStorage("bundle", "rebate", gtin.getBundle());
      nof = Position.adaptToRebate(sm, slip, pos, product);
    } else {
      // A different sku is accepted only while the stored rebate id is empty; the rebate is then
      // reloaded from the code under "attentive"/"rebatecode", its product, value and bundle
      // stored, and the scan must match that product and, if it names a bundle, that bundle too.
      Object _storage_1 = sm.getStorage("attentive", "rebateid");
      boolean _equals = sku.equals(((String) _storage_1));
      boolean _not_1 = (!_equals);
      if (_not_1) {
        Object _storage_2 = sm.getStorage("attentive", "rebateid");
        boolean _equals_1 = "".equals(((String) _storage_2));
        boolean _not_2 = (!_equals_1);
        if (_not_2) {
          PosBase.failure(sm, "scan does not fit");
          return true;
        }
        Object _storage_3 = sm.getStorage("attentive", "rebatecode");
        String rebateid = ((String) _storage_3);
        MgroupRebateDto grpreb = Price.getGroupRebate(sm, rebateid);
        if ((grpreb == null)) {
          PosBase.failure(sm, "formerly found rebate is not accessible anymore");
          return true;
        }
        sku = grpreb.getProduct().getSku();
        sm.putStorage("attentive", "rebateid", sku);
        sm.putStorage("attentive", "rebatescanned", grpreb.getRebate());
        sm.putStorage("bundle", "rebate", grpreb.getBundle());
        boolean _equals_2 = product.getSku().equals(sku);
        boolean _not_3 = (!_equals_2);
        if (_not_3) {
          PosBase.failure(sm, "scan does not fit");
          return true;
        }
        if (((gtin.getBundle() != null) && (((grpreb.getBundle() == null) || (!gtin.getBundle().getId().equals(grpreb.getBundle().getId())))))) {
          PosBase.failure(sm, "scan does not fit");
          return true;
        }
      } else {
        // Same sku: a scan that names a bundle must name the stored rebate bundle, while a scan
        // without a bundle always fits.
        MbundleDto _bundle = gtin.getBundle();
        boolean _tripleNotEquals = (_bundle != null);
        if (_tripleNotEquals) {
          Object _storage_4 = sm.getStorage("bundle", "rebate");
          MbundleDto rebbdl = ((MbundleDto) _storage_4);
          if (((rebbdl == null) || (!gtin.getBundle().getId().equals(rebbdl.getId())))) {
            PosBase.failure(sm, "scan does not fit");
            return true;
          }
        }
      }
    }
    sm.putStorage("attentive", "rebatescans", Integer.valueOf(((nof).intValue() - 1)));
    return true;
  }
  
  /**
   * Writes a position to the two-line, 20-column line display after clearing it. Row 0 shows the
   * product name cut to 20 characters, plus " zu " and the supplement prefix when the system
   * product has a matching supplement and the text fits. Row 1 puts the supplement value, or for
   * kind 0 quantity and unit, on the left and currency and amount on the right. isCancel negates
   * both numbers; exceptions are logged and the result is always true.
   */
  public final static boolean showOnDisplay(final IStateMachine sm, final CashPositionDto posi, final Boolean isCancel) {
    try {
      CashPositionDto pos = posi;
      int factor = 1;
      sm.set("destroyWindow", "LineDisplay", "");
      sm.set("clearDisplay", "LineDisplay", "");
      if ((isCancel).booleanValue()) {
        factor = (-1);
      }
      final int MAX_LINE_LENGTH = 20;
      String txt = null;
      MproductDto _product = pos.getProduct();
      boolean _tripleNotEquals = (_product != null);
      if (_tripleNotEquals) {
        txt = pos.getProduct().getProduct_name();
      } else {
        txt = "";
      }
      int _length = txt.length();
      boolean _greaterThan = (_length > MAX_LINE_LENGTH);
      if (_greaterThan) {
        txt = txt.substring(0, MAX_LINE_LENGTH);
      }
      String sxt = null;
      SystemproductDto _system = pos.getSystem();
      boolean _tripleNotEquals_1 = (_system != null);
      if (_tripleNotEquals_1) {
        PositionSupplementTypeDto pType = pos.getSystem().getPossuppl();
        if ((pType != null)) {
          if (Suppl.hasPosSupplementOfType(sm, pos, pType)) {
            sxt = pType.getPrefix();
            // The test name + prefix + 3 < 20 means the total with the 4-character " zu " stays
            // within 20 columns, e.g. a 10-character name and a 6-character prefix give exactly
            // 20. The prefix is then replaced by the found value, which goes to row 1.
            if (((sxt != null) && (((txt.length() + sxt.length()) + 3) < MAX_LINE_LENGTH))) {
              String _txt = txt;
              txt = (_txt + (" zu " + sxt));
            }
            sxt = Suppl.getValueFound(sm);
          }
        }
      }
      sm.set("displayTextAt", "LineDisplay", ("0|0|" + txt));
      StringBuilder line2Left = new StringBuilder("");
      if ((sxt != null)) {
        line2Left.append(sxt);
      } else {
        int _kind = pos.getKind();
        boolean _tripleEquals = (_kind == 0);
        if (_tripleEquals) {
          DecimalFormat _decimalFormat = new DecimalFormat("####0.###");
          Double _quantity = pos.getQuantity();
          double _doubleValue = _quantity.doubleValue();
          double _multiply = (factor * _doubleValue);
          line2Left.append(_decimalFormat.format(Double.valueOf(_multiply)));
          line2Left.append(" ");
          MbundleDto _bundle = pos.getBundle();
          boolean _tripleNotEquals_2 = (_bundle != null);
          if (_tripleNotEquals_2) {
            // Units longer than 3 characters are cut to their first two plus a dot, so "piece"
            // shows as "pi."; a missing bundle or unit shows "x". The quantity uses up to three
            // decimals, e.g. 1.5 or 0.125.
            String _unit = pos.getBundle().getUnit();
            boolean _tripleNotEquals_3 = (_unit != null);
            if (_tripleNotEquals_3) {
              int _length_1 = pos.getBundle().getUnit().length();
              boolean _greaterThan_1 = (_length_1 > 3);
              if (_greaterThan_1) {
                line2Left.append(pos.getBundle().getUnit().substring(0, 2));
                line2Left.append(".");
              } else {
                line2Left.append(pos.getBundle().getUnit());
              }
            } else {
              line2Left.append("x");
            }
          } else {
            line2Left.append("x");
          }
        }
      }
      StringBuilder line2Right = new StringBuilder("");
      boolean _and = false;
      // The amount part stays empty for a null or zero amount, so such positions show only the
      // left part.
      Double _amount = pos.getAmount();
      boolean _tripleNotEquals_4 = (_amount != null);
      if (!_tripleNotEquals_4) {
        _and = false;
      } else {
        double _doubleValue_1 = pos.getAmount().doubleValue();
        boolean _notEquals = (_doubleValue_1 != 0.0);
        _and = _notEquals;
      }
      if (_and) {
        String _symbol = Register.hostCurrency(sm).getSymbol();
        line2Right.append(_symbol);
        line2Right.append(" ");
        DecimalFormat _decimalFormat_1 = new DecimalFormat("####0.00");
        Double _amount_1 = pos.getAmount();
        double _doubleValue_2 = _amount_1.doubleValue();
        double _multiply_1 = (factor * _doubleValue_2);
        line2Right.append(_decimalFormat_1.format(Double.valueOf(_multiply_1)));
      }
      // Padding is 20 columns minus both parts; when the parts fill 20 or more, the left part is
      // dropped and only the amount is shown. Example: a left part "2 kg" (4) and a right part of
      // 8 characters get 8 spaces between them.
      StringBuilder line2 = new StringBuilder("");
      int _length_1 = line2Left.length();
      int _minus = (MAX_LINE_LENGTH - _length_1);
      int _length_2 = line2Right.length();
      int _minus_1 = (_minus - _length_2);
      boolean _greaterThan_1 = (_minus_1 > 0);
      if (_greaterThan_1) {
        line2.append(line2Left);
        for (int i = 0; (i < _minus_1); i++) {
          line2.append(" ");
        }
      }
      line2.append(line2Right);
      String _string = line2.toString();
      String _plus = ("1|0|" + _string);
      sm.set("displayTextAt", "LineDisplay", _plus);
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
        PosBase.logException("showOnDisplay", e);
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    return true;
  }
  
  /**
   * True when a non-empty expectation is stored; the entry must exist, because isEmpty is called
   * on it.
   */
  public final static boolean additionalInputAnnounced(final IStateMachine sm) {
    Object _storage = sm.getStorage("attentive", "expect");
    boolean _isEmpty = ((String) _storage).isEmpty();
    return (!_isEmpty);
  }
  
  /**
   * Like renounceRebateScan, but returns true only when scan mode was active and has now been
   * left.
   */
  public final static boolean renouncedRebateScan(final IStateMachine sm) {
    Boolean _scanRebate = Position.scanRebate(sm);
    if ((_scanRebate).booleanValue()) {
      Position.attentive2expectscan(sm, Boolean.valueOf(false));
      return true;
    }
    return false;
  }
  
  /**
   * True while a rebate product is stored under "product"/"rebate", as storeScannedRebate sets it;
   * expectRebateScan clears it.
   */
  public final static boolean hasRebateScanned(final IStateMachine sm) {
    {
      Object rebate = sm.getStorage("product", "rebate");
      if ((rebate != null)) {
        return true;
      }
    }
    return false;
  }
}
