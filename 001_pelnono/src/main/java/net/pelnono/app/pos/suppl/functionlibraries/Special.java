/*
 * Function library for a point-of-sale state machine that handles system products (fees,
 * withdrawals, replenishments, product sets, on-account and similar entries). The chosen system
 * product is kept in state-machine storage under "sysprod"/"chosen". isSelected and
 * selectSupplement set it and drive which input groups are enabled. mustFinishSlip consumes it
 * after a position is entered and records in "specvalue"/"onpi" which follow-up
 * specvalueWhichWayToGo should take, so it must run first. determinePrice prices a fee position as
 * a rebate on the slip's other positions. processPosition builds a standalone one-position slip
 * and pays it in full.
 */
package net.pelnono.app.pos.suppl.functionlibraries;

import java.util.Collection;

import net.pelnono.app.pos.common.drawer.functionlibraries.Drawer;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.Fnc1Dto;
import net.pelnono.app.pos.common.dtos.MbundleDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.MgroupRebateDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.PositionSupplementTypeDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeDto;
import net.pelnono.app.pos.common.dtos.SystemproductDto;
import net.pelnono.app.pos.common.dtos.SystemproductReasonDto;
import net.pelnono.app.pos.common.dtos.SystemproductTypeDto;
import net.pelnono.app.pos.common.paymethod.functionlibraries.Paymethod;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import net.pelnono.app.pos.common.price.functionlibraries.Price;
import net.pelnono.app.pos.common.register.functionlibraries.Register;
import net.pelnono.app.pos.commonman.dtos.PriceInfoDto;
import net.pelnono.app.pos.commonman.dtos.SystemproductsDto;
import net.pelnono.app.pos.customer.functionlibraries.Customer;
import net.pelnono.app.pos.slip.functionlibraries.Slip;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.runtime.common.filter.ILFilter;
import org.eclipse.osbp.runtime.common.filter.SortBy;
import org.eclipse.osbp.runtime.common.filter.SortOrder;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public final class Special implements IFunctionLibraryGroup {
  /**
   * Logger category is the class name prefixed with "functiongroup.", so these messages can be
   * filtered separately from ordinary class loggers.
   */
  private static Logger log = LoggerFactory.getLogger(("functiongroup." + Special.class.getName()));
  
  /**
   * Returns whatever is stored under "sysprod"/"chosen", cast to SystemproductDto; storing any
   * other type there makes this cast fail.
   */
  public static final SystemproductDto getChosen(final IStateMachine sm) {
    Object _storage = sm.getStorage("sysprod", "chosen");
    return ((SystemproductDto) _storage);
  }
  
  public static final void setChosen(final IStateMachine sm, final SystemproductDto sysp) {
    sm.putStorage("sysprod", "chosen", sysp);
  }
  
  /**
   * Reads the product that selectSupplement put into "sysprodcol" and follows type, then selection
   * type, to its id; that chain must be fully populated or this throws.
   */
  public static final String idOfTypesSelType(final IStateMachine sm) {
    Object _get = sm.get("sysprodcol");
    return ((SystemproductDto) _get).getType().getSelType().getId();
  }
  
  public static final SystemproductReasonDto reasonSelected(final IStateMachine sm) {
    Object _get = sm.get("sysprodreason");
    return ((SystemproductReasonDto) _get);
  }
  
  /**
   * Returns true only when the position's product matches the chosen system product and its type
   * needs a follow-up action, and it stores that action in "onpi". For on-account, advance, claim
   * and reverse products it only fills the position reference and returns false.
   */
  public static final boolean mustFinishSlip(final IStateMachine sm, final CashPositionDto pos) {
    Object _storage = sm.getStorage("sysprod", "chosen");
    final SystemproductDto special = ((SystemproductDto) _storage);
    if ((special == null)) {
      return false;
    }
    // The chosen product is cleared before the product comparison, so it is consumed even when the
    // check fails; a second call therefore returns false.
    sm.putStorage("sysprod", "chosen", null);
    MproductDto _product = pos.getProduct();
    boolean _tripleEquals = (_product == null);
    if (_tripleEquals) {
      return false;
    } else {
      boolean _equals = pos.getProduct().getId().equals(special.getProduct().getId());
      boolean _not = (!_equals);
      if (_not) {
        return false;
      }
    }
    // "onpi" tells specvalueWhichWayToGo what to do next: 0 clears the value, 1 sends pi, 2 sends pis
    final SystemproductTypeDto specialtype = special.getType();
    // A price type flagged for zero wins over every system-product type check below and always
    // leads to onpi 1.
    boolean _tripleNotEquals = (specialtype.getPriceType() != null);
    boolean _and = false;
    if (!_tripleNotEquals) {
      _and = false;
    } else {
      boolean _isForZero = specialtype.getPriceType().getForZero();
      _and = _isForZero;
    }
    if (_and) {
      sm.putStorage("specvalue", "onpi", Integer.valueOf(1));
      return true;
    }
    final SystemproductsDto sysprod = PosBase.systemProducts(sm);
    // Withdraw and replenish are matched by type id against the special's type, whereas
    // on-account, advance and reverse below are matched by the special's own id, and claim by type
    // name.
    if ((((!(sysprod.getWithdraw() == null)) && 
      specialtype.getId().equals(sysprod.getWithdraw().getId())) || 
      ((!(sysprod.getReplenish() == null)) && 
      specialtype.getId().equals(sysprod.getReplenish().getId())))) {
      sm.putStorage("specvalue", "onpi", Integer.valueOf(0));
      return true;
    } else {
      if (((!(sysprod.getProductset() == null)) && 
        specialtype.getId().equals(sysprod.getProductset().getId()))) {
        sm.putStorage("specvalue", "onpi", Integer.valueOf(2));
        return true;
      } else {
        if (((!(sysprod.getFee() == null)) && 
          specialtype.getId().equals(sysprod.getFee().getId()))) {
          sm.putStorage("specvalue", "onpi", Integer.valueOf(1));
          return true;
        } else {
          // Reference is built from EAN-128 supplements "95" and "96" joined by a colon. For
          // example, 95 = "A1" and 96 = "B2" gives "A1:B2"; only 96 = "B2" gives ":B2"; neither
          // gives "".
          String ref = "";
          if (((!(sysprod.getOnaccount() == null)) && 
            special.getId().equals(sysprod.getOnaccount().getId()))) {
            final Boolean _isFound = Suppl.hasPosSupplementOfEAN128Type(sm, pos, "95");
            if ((_isFound).booleanValue()) {
              ref = Suppl.getValueFound(sm);
            }
            final Boolean _isFound_1 = Suppl.hasPosSupplementOfEAN128Type(sm, pos, "96");
            if ((_isFound_1).booleanValue()) {
              String _valueFound = Suppl.getValueFound(sm);
              String _plus = ":" + _valueFound;
              String _plus_1 = (ref + _plus);
              ref = _plus_1;
            }
            pos.setReference(ref);
          } else {
            if ((((((!(sysprod.getAdvance() == null)) && 
              special.getId().equals(sysprod.getAdvance().getId())) || (
              (!(sysprod.getClaim() == null)) && 
              special.getType().getName().equals(sysprod.getClaim().getType().getName()))) || (
              (!(sysprod.getReverse() == null)) && 
              special.getId().equals(sysprod.getReverse().getId()))))) {
              final Boolean _isFound_2 = Suppl.hasPosSupplementOfEAN128Type(sm, pos, "96");
              if ((_isFound_2).booleanValue()) {
                ref = Suppl.getValueFound(sm);
                PositionSupplementTypeDto _pType = Suppl.getDataFound(sm).getPType();
                final PositionSupplementTypeDto spl = _pType;
                // When the found supplement type is shown in the position view and prints an affix
                // for the SKU, the reference is blanked, so the value is not also carried as the
                // reference.
                if ((((!(spl == null)) && spl.getAddToPosview()) && (spl.getPrintAffixForSku() > 0))) {
                  ref = "";
                }
              }
              pos.setReference(ref);
            }
          }
          // Each reference-setting branch, and any unmatched type, ends here with false, so no
          // onpi follow-up is recorded for them.
          return false;
        }
      }
    }
  }
  
  /**
   * Toggles the "pi" event. If "pi" is set, it is cleared. Otherwise it is set to the Fnc1Dto
   * cached under "event"/"pi", which is created on first use and reused afterwards, so two calls
   * return "pi" to null.
   */
  public static final void sendPi(final IStateMachine sm) {
    Object _get = sm.get("pi");
    final boolean done = (_get != null);
    if (done) {
      sm.set("pi", null);
    } else {
      Object _storage = sm.getStorage("event", "pi");
      Fnc1Dto pi = ((Fnc1Dto) _storage);
      if ((pi == null)) {
        Fnc1Dto _fnc1Dto = new Fnc1Dto();
        pi = _fnc1Dto;
        sm.putStorage("event", "pi", pi);
      }
      sm.set("pi", pi);
    }
  }
  
  /**
   * Same toggle as sendPi, but for the "pis" event and its own cached Fnc1Dto under "event"/"pis".
   */
  public static final void sendPis(final IStateMachine sm) {
    Object _get = sm.get("pis");
    final boolean done = (_get != null);
    if (done) {
      sm.set("pis", null);
    } else {
      Object _storage = sm.getStorage("event", "pis");
      Fnc1Dto pi = ((Fnc1Dto) _storage);
      if ((pi == null)) {
        Fnc1Dto _fnc1Dto = new Fnc1Dto();
        pi = _fnc1Dto;
        sm.putStorage("event", "pis", pi);
      }
      sm.set("pis", pi);
    }
  }
  
  /**
   * Returns true with no changes for non-fee system products. For a fee it derives quantity,
   * amount and price from the slip's other positions and the product's rebate. On any Exception it
   * returns false, setting num to 0 only when the position has no system product.
   */
  public static final boolean determinePrice(final IStateMachine sm, final CashPositionDto pos, final CashSlipDto slip) {
    SystemproductDto _system = pos.getSystem();
    final SystemproductDto special = _system;
    try {
      final SystemproductTypeDto specialtype = special.getType();
      final SystemproductsDto sysprod = PosBase.systemProducts(sm);
      if ((((!(sysprod.getFee() == null)) && 
        specialtype.getId().equals(sysprod.getFee().getId())))) {
        // Loads every position of this slip, sorted ascending by num, so the loop below sees them
        // in entry order.
        final IDTOService<CashPositionDto> srv = DtoServiceAccess.<CashPositionDto>getService(CashPositionDto.class);
        final SortOrder ordby = new SortOrder();
        SortBy _sortBy = new SortBy("num", true);
        ordby.add(_sortBy);
        String _id = slip.getId();
        final LCompare.Equal equal = new LCompare.Equal("slip.id", _id);
        final LAnd and = new LAnd(new ILFilter[] { equal });
        final Query query = new Query(and, ordby);
        final Collection<CashPositionDto> posis = srv.find(query);
        double amt = 0;
        for (final CashPositionDto p : posis) {
          boolean _and = false;
          if (!(p.getSystem() != null)) {
            _and = false;
          } else {
            String _id_1 = specialtype.getId();
            SystemproductTypeDto _type = p.getSystem().getType();
            String _id_2 = _type.getId();
            boolean _equals = _id_1.equals(_id_2);
            _and = _equals;
          }
          // A position of the same system type as this fee resets the running sum. Only positions
          // entered after the last fee position count, e.g. 10, fee, 20, 30 sums to 50.
          if (_and) {
            amt = 0;
          } else {
            Double _amount = p.getAmount();
            double _plus = (amt + (_amount).doubleValue());
            amt = _plus;
            boolean _taxIncluded = p.getTaxIncluded();
            boolean _not = (!_taxIncluded);
            // Net positions have their tax added, so the sum is always a gross amount.
            if (_not) {
              Double _tax = p.getTax();
              double _plus_1 = (amt + (_tax).doubleValue());
              amt = _plus_1;
            }
          }
        }
        // Nothing to charge on, so num is set to 0 and false is returned.
        if ((amt == 0)) {
          pos.setNum(0);
          return false;
        }
        // The shared price buffer is filled with the slip's customer, tax date and store before
        // the rebate lookup runs.
        final PriceInfoDto pi = Price.getBuf(sm);
        pi.setCustomer(slip.getCustomer());
        pi.setValid(slip.getTaxDate());
        MstoreDto _store = slip.getRegister().getStore();
        pi.setStore(_store);
        MproductDto _product = pos.getProduct();
        MbundleDto _bundle = pos.getBundle();
        final MgroupRebateDto grawn = Price.findRebateScanned(sm, _product, _bundle);
        // A missing rebate group or a zero rebate gives no fee, handled like a zero sum.
        if (((grawn == null) || (grawn.getRebate() == 0))) {
          pos.setNum(0);
          return false;
        }
        // An Exception while reading the product's srp is handled here, so it yields num 0 and
        // false rather than reaching the outer handler.
        try {
          MproductDto _product_1 = pos.getProduct();
          double _srp = _product_1.getSrp();
          double _rebate = grawn.getRebate();
          double _multiply = (_srp * _rebate);
          pos.setRebate((_multiply));
        } catch (final Throwable _t) {
          if (_t instanceof Exception) {
            final Exception e = (Exception)_t;
            pos.setNum(0);
            return false;
          } else {
            throw Exceptions.sneakyThrow(_t);
          }
        }
        // Worked example: sum 50, srp 1 and group rebate 10 give rebate 10 and quantity 50. Amount
        // is -round(50*10/100, 2) = -5.0 with tax 0. Price is -5 / (50 * (1 - 0.10)) = -0.111
        // after rounding to 3 places.
        Double _double = new Double(amt);
        MproductDto _product_1 = pos.getProduct();
        int _decimal_digits = _product_1.getDecimal_digits();
        Double _round = PosBase.round(_double, _decimal_digits);
        pos.setQuantity(_round);
        double _rebate_1 = pos.getRebate();
        double _multiply_1 = (amt * _rebate_1);
        double _divide = (_multiply_1 / 100);
        Double _round_1 = PosBase.round(_divide, 2);
        double _multiply_2 = ((-1) * (_round_1).doubleValue());
        pos.setAmount(Double.valueOf(_multiply_2));
        pos.setTax(Double.valueOf(0.0));
        Double _amount_1 = pos.getAmount();
        final double _doublevalue = _amount_1.doubleValue();
        Double _quantity = pos.getQuantity();
        double _rebate_2 = pos.getRebate();
        double _divide_1 = (_rebate_2 / 100);
        double _minus = (1 - _divide_1);
        double _multiply_3 = ((_quantity).doubleValue() * _minus);
        double _divide_2 = (_doublevalue / _multiply_3);
        pos.setPrice(PosBase.round(Double.valueOf(_divide_2), 3));
        return true;
      } else {
        return true;
      }
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
        if ((special == null)) {
          pos.setNum(0);
        }
        return false;
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
  }
  
  /**
   * Builds, persists and returns a new slip holding just this position and one payment for its
   * full total. Returns null when no cash or at-once payment method exists, or when the slip
   * cannot be stored or found again.
   */
  public static final CashSlipDto processPosition(final IStateMachine stateMachine, final CashPositionDto position) {
    // Cash is preferred as the payment method, with at-once as the fallback; the slip is only
    // created once one of them is found.
    CashPaymentMethodDto changemeth = Paymethod.getCash(stateMachine);
    if ((changemeth == null)) {
      changemeth = Paymethod.getAtOnce(stateMachine);
      if ((changemeth == null)) {
        return null;
      }
    }
    CashSlipDto spec = Slip.newAtHost(stateMachine);
    spec.setTaxDate(Register.getDrawer(stateMachine).getBusinessDay());
    spec.setCashier(Drawer.cashierAccepted(stateMachine).getName());
    MstoreDto _store = spec.getRegister().getStore();
    // The store's own customer is used when present, otherwise the store's cash customer.
    McustomerDto _xifexpression = null;
    McustomerDto _customer = _store.getCustomer();
    boolean _tripleEquals = (_customer == null);
    if (_tripleEquals) {
      _xifexpression = _store.getCash_customer();
    } else {
      _xifexpression = _store.getCustomer();
    }
    spec.setCustomer(_xifexpression);
    McustomerDto _customer_1 = spec.getCustomer();
    spec.setAddress(Customer.getAddress(stateMachine, _customer_1));
    // The slip is persisted by setting and updating "cashslipchk"; a failed update is logged with
    // the register number and aborts with null.
    stateMachine.set("cashslipchk", spec);
    try {
      stateMachine.update("cashslipchk");
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
        Special.log.error("processPosition: could not create slip at register {}", 
          spec.getRegister().getNum());
        return null;
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    // The slip is read back by id, and the rest of the method works on this found instance rather
    // than on the locally built one.
    Object _findOne = stateMachine.findOne(CashSlipDto.class, 
      "id", spec.getId());
    final CashSlipDto _found = ((CashSlipDto) _findOne);
    if ((_found == null)) {
      Special.log.error("processPosition: could not create slip at register {}", 
        spec.getRegister().getNum());
      return null;
    }
    spec = _found;
    // Kind 0 takes its quantity from the "qty" input; any other kind takes its price from "price".
    // The other figures are then derived by Price.computePosition.
    int _kind = position.getKind();
    boolean _tripleEquals_1 = (_kind == 0);
    if (_tripleEquals_1) {
      Object _get = stateMachine.get("qty");
      position.setQuantity(((Double) _get));
    } else {
      Object _get_1 = stateMachine.get("price");
      position.setPrice(((Double) _get_1));
    }
    Price.computePosition(stateMachine, position);
    position.setNum(1);
    spec.addToPositions(position);
    Slip.addToTax(spec, position, stateMachine);
    Register.logSlip(stateMachine, spec);
    PosBase.securityDeviceStartSlip(stateMachine, spec);
    Register.logPosition(stateMachine, spec, position);
    final SystemproductsDto sysprod = PosBase.systemProducts(stateMachine);
    final SystemproductDto possys = position.getSystem();
    // Slip status becomes WITHDRAW or REPLENISH when the position's system type matches those
    // system products; otherwise the status is left as created.
    if ((possys != null)) {
      if ((((!(sysprod.getWithdraw() == null)) && 
        sysprod.getWithdraw().getId().equals(possys.getType().getId())))) {
        spec.setStatus(CashSlipState.WITHDRAW);
      } else {
        if (((!(sysprod.getReplenish() == null)) && 
          sysprod.getReplenish().getId().equals(possys.getType().getId()))) {
          spec.setStatus(CashSlipState.REPLENISH);
        }
      }
    }
    // Total is computed after the position and its tax are added, so the single payment created
    // next covers the whole slip.
    spec.setTotal(Slip.computeTotal(spec));
    CashPaymentDto _newPayment = Slip.newPayment(stateMachine, changemeth, spec.getTotal());
    final CashPaymentDto pay = _newPayment;
    spec.addToPayments(pay);
    Register.logPayment(stateMachine, spec, pay);
    pay.setDrawer(Drawer.getDrawersRegister(stateMachine));
    return spec;
  }
  
  /**
   * Acts on the "onpi" value left by mustFinishSlip: 0 clears "spec"/"value", 1 toggles "pi", 2
   * toggles "pis", and null or any other value does nothing. "onpi" is not reset, so a repeated
   * call repeats the action and, for 1 and 2, toggles the event back off. It always returns true.
   */
  public static final boolean specvalueWhichWayToGo(final IStateMachine sm) {
    Object _storage = sm.getStorage("specvalue", "onpi");
    final Integer onpi = (Integer) _storage;
    if ((onpi != null)) {
      switch ((onpi).intValue()) {
        case 0:
          sm.putStorage("spec", "value", null);
          break;
        case 1:
          Special.sendPi(sm);
          break;
        case 2:
          Special.sendPis(sm);
          break;
        default:
          break;
      }
    }
    return true;
  }
  
  /**
   * True only when a chosen system product exists and it has a product attached.
   */
  public static final boolean isChosen(final IStateMachine sm) {
    final SystemproductDto s = Special.getChosen(sm);
    if (((s != null) && 
      (s.getProduct() != null))) {
      return true;
    }
    return false;
  }
  
  /**
   * Overwrites the chosen product with "sysprodset", even when that is null, then reports whether
   * the new choice is usable.
   */
  public static final boolean isSelected(final IStateMachine sm) {
    Object _get = sm.get("sysprodset");
    Special.setChosen(sm, ((SystemproductDto) _get));
    return Special.isChosen(sm);
  }
  
  /**
   * Expects a chosen product in storage. A supplement with a selection type opens the reason
   * group. A type without a selection type switches to number entry and returns false. Otherwise a
   * single matching reason is preselected, or the filtered reason list is shown.
   */
  public static final boolean selectSupplement(final IStateMachine sm) {
    Object _storage = sm.getStorage("sysprod", "chosen");
    final SystemproductDto sysprod = ((SystemproductDto) _storage);
    final PositionSupplementTypeDto possupl = sysprod.getPossuppl();
    if (((!(possupl == null)) && 
      (possupl.getSelType() != null))) {
      String _translation = sm.getTranslation("selection");
      sm.set("cominput", _translation);
      sm.set("selectiontype", possupl.getSelType());
      sm.enable("specialsgrp", false);
      sm.enable("reasongrp", true);
    } else {
      SelectionTypeDto _selType = sysprod.getType().getSelType();
      final boolean hasSelType = (_selType != null);
      if ((!hasSelType)) {
        sm.set("cominput", ((possupl != null) ? possupl.getName() : sysprod.getType().getName()));
        sm.set("suplvalstyles", "os-span-h-double");
        sm.enable("specialsgrp", false);
        sm.enable("numbers", true);
        return false;
      }
      // The specials group is disabled before the single-reason shortcut, so it stays disabled on
      // that path too.
      sm.enable("specialsgrp", false);
      int _size = sysprod.getReasons().size();
      boolean _tripleEquals = (_size == 1);
      // A lone reason is taken without asking only if its selection type id equals the product
      // type's; this needs both selection types to be present.
      if (_tripleEquals) {
        final SystemproductReasonDto reason = ((SystemproductReasonDto) sysprod.getReasons().get(0));
        boolean _and = false;
        SelectionTypeDto _selType_1 = reason.getReason().getSelType();
        String _id = _selType_1.getId();
        SelectionTypeDto _selType_2 = sysprod.getType().getSelType();
        String _id_1 = _selType_2.getId();
        boolean _equals = _id.equals(_id_1);
        if (!_equals) {
          _and = false;
        } else {
          _and = true;
        }
        if (_and) {
          sm.set("sysprodreason", reason);
          return true;
        }
      }
      // Several reasons, or a non-matching single one, lead to the reason list: "sysprodcol" is
      // set for idOfTypesSelType and the reason filter is switched on.
      String _translation_1 = sm.getTranslation("selection");
      sm.set("cominput", _translation_1);
      sm.set("sysprodcol", sysprod);
      sm.set("sysprodreasonfilter", Boolean.valueOf(true));
      sm.enable("funcpadthrdrow", false);
      sm.enable("newposgrp", false);
      sm.enable("sysprodreasongrp", true);
    }
    return true;
  }
  
  /**
   * True once "sysprodreason" holds any value, whether preselected by selectSupplement or chosen
   * from the reason list.
   */
  public static final boolean isReasonSelected(final IStateMachine sm) {
    Object _get = sm.get("sysprodreason");
    final Object value = _get;
    if ((value != null)) {
      return true;
    }
    return false;
  }
  
  /**
   * Expects a Boolean stored under "sysprod"/"register"; the value is unboxed directly.
   */
  public static final boolean registerOnPi(final IStateMachine sm) {
    Object _storage = sm.getStorage("sysprod", "register");
    return (((Boolean) _storage)).booleanValue();
  }
}
