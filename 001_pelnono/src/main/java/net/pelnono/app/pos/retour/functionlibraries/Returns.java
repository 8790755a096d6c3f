/*
 * Runs a returns view as static functions over an IStateMachine. A paid slip is identified by
 * number, and its positions are mirrored into a slip selection under a cash selection. Return
 * quantities are typed on the alphapad. The chosen returns are then either booked as reverting
 * positions on the active slip, or the whole paid slip is reversed, optionally with a corrected
 * copy. conditionView must run first, since getSelection reads the reference selection it stores.
 * Shared state lives in fields such as "cashslippayd", "cashslipselection", "returnqty" and
 * "returnqtys", and in the storage keys "returns/selection", "returns/lstslip" and
 * "returns/sellist".
 */
package net.pelnono.app.pos.retour.functionlibraries;

import com.google.common.base.Objects;
import com.vaadin.ui.UI;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.persistence.LockModeType;

import net.pelnono.app.pos.claim.functionlibraries.Claims;
import net.pelnono.app.pos.common.alphapad.functionlibraries.Alphapad;
import net.pelnono.app.pos.common.drawer.functionlibraries.Drawer;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashPositionSelectionDto;
import net.pelnono.app.pos.common.dtos.CashPositionSupplDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSelectionDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipSelectionDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.CashSlipTaxDto;
import net.pelnono.app.pos.common.dtos.ClaimDto;
import net.pelnono.app.pos.common.dtos.ClaimSelectionDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.CustomerIDDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.PositionSupplementTypeDto;
import net.pelnono.app.pos.common.dtos.PriceTypeDto;
import net.pelnono.app.pos.common.dtos.SystemproductDto;
import net.pelnono.app.pos.common.dtos.SystemproductTypeDto;
import net.pelnono.app.pos.common.dtos.VoucherDto;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import net.pelnono.app.pos.common.price.functionlibraries.Price;
import net.pelnono.app.pos.common.register.functionlibraries.Register;
import net.pelnono.app.pos.commonman.dtos.SystemproductsDto;
import net.pelnono.app.pos.selection.functionlibraries.Selection;
import net.pelnono.app.pos.slip.functionlibraries.Slip;
import net.pelnono.app.pos.suppl.functionlibraries.Suppl;
import net.pelnono.app.pos.voucher.functionlibraries.Voucher;
import net.pelnono.sample.pos.functionlibraries.CashRegister;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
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
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.DoubleExtensions;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Every member is static and receives the state machine as its context, so the class keeps no
 * state of its own between calls. What has to survive between actions is parked in state-machine
 * fields and in the "returns" storage.
 */
public final class Returns implements IFunctionLibraryGroup {
  private static Logger log = LoggerFactory.getLogger("functiongroup.".concat(Returns.class.getName()));
  
  /**
   * Returns the cash selection that conditionView stored under returns/selection. It prefers the
   * instance already held in the "cashselection" field when its id matches the stored one, and
   * otherwise reloads it by the stored id. Returns null when the reload finds nothing. The stored
   * reference is dereferenced without a check, so conditionView must have run before.
   */
  public static final CashSelectionDto getSelection(final IStateMachine stateMachine) {
    Object _get = stateMachine.get("cashselection");
    CashSelectionDto seld = ((CashSelectionDto) _get);
    Object _storage = stateMachine.getStorage("returns", "selection");
    CashSelectionDto refd = ((CashSelectionDto) _storage);
    boolean _equal = Objects.equal(seld, null);
    // An empty field falls through to the reload below instead of being compared by id.
    if (_equal) {
    } else {
      String _id = seld.getId();
      String _id_1 = refd.getId();
      boolean _equals = _id.equals(_id_1);
      if (_equals) {
        return seld;
      }
    }
    // The field is read back after a successful find, so this relies on find loading the match
    // into "cashselection"; callers then work on that freshly loaded instance.
    Boolean _find = stateMachine.find("cashselection", "id", refd.getId());
    boolean _not = (!(_find).booleanValue());
    if (_not) {
      return null;
    } else {
      Object _get_1 = stateMachine.get("cashselection");
      return ((CashSelectionDto) _get_1);
    }
  }
  
  /**
   * Puts the position tab into its blank state: numeric quantity 0 with its text twin "returnqtys"
   * at "0", product sku, name and returnable text empty, and the slip number input enabled again.
   * The quantity input is enabled around the write and left disabled, so the next syncPosiTab
   * decides whether it becomes editable.
   */
  public static final void resetPosiTab(final IStateMachine stateMachine) {
    stateMachine.enable("returnqty", Boolean.valueOf(true));
    stateMachine.set("returnqty", Double.valueOf(0));
    stateMachine.enable("returnqty", Boolean.valueOf(false));
    stateMachine.enable("slipnmbr", Boolean.valueOf(true));
    stateMachine.set("returnsku", "");
    stateMachine.set("returnnam", "");
    stateMachine.set("returnable", "");
    stateMachine.set("returnqtys", "0");
  }
  
  /**
   * The field must hold a customer object; when it is empty the getId call throws.
   */
  public static final String getCustomerId(final IStateMachine sm) {
    Object _get = sm.get("customerreturns");
    McustomerDto _mcustomerDto = (McustomerDto) _get;
    return _mcustomerDto.getId();
  }
  
  /**
   * Lower and upper store bounds collapse to the same number when a store is chosen, e.g. storeno
   * "12" makes both bounds 12; with no store the range runs from 0 to 999999999. Text that is not
   * a plain integer makes parseInt throw NumberFormatException.
   */
  public static final Integer getLowLimStore(final IStateMachine sm) {
    Object _get = sm.get("storeno");
    String store = ((String) _get);
    if (((store != null) && (!store.isEmpty()))) {
      return Integer.parseInt(store);
    }
    return Integer.valueOf(0);
  }
  
  /**
   * Counterpart of getLowLimStore: the same parsed store number when one is set, otherwise the
   * high end of the range.
   */
  public static final Integer getUppLimStore(final IStateMachine sm) {
    Object _get = sm.get("storeno");
    String store = ((String) _get);
    if (((store != null) && (!store.isEmpty()))) {
      return Integer.parseInt(store);
    }
    return Integer.valueOf(999999999);
  }
  
  /**
   * A position selection without a target has not yet been booked as a return position. The first
   * such entry in list order is returned, or null when every entry has a target or the list is
   * empty.
   */
  public static final CashPositionSelectionDto getFirstSelectedPosition(final CashSlipSelectionDto selection) {
    List<CashPositionSelectionDto> _positions = selection.getPositions();
    for (final CashPositionSelectionDto pos : _positions) {
      CashPositionDto _target = pos.getTarget();
      boolean _tripleEquals = (_target == null);
      if (_tripleEquals) {
        return pos;
      }
    }
    return null;
  }
  
  /**
   * Attaches a ClaimSelectionDto carrying the position's amount to the position's sources, tying
   * the position to the claim. With reset, the claim's at-once flag is recomputed first; when it
   * changes or the claim is marked payed, the claim is reloaded into "claimchk", updated and read
   * back, so the link points to the persisted version. Returns false, linking nothing, when the
   * claim cannot be found, the update throws, or the version did not rise.
   */
  public static final Boolean linkToClaim(final IStateMachine sm, final CashPositionDto position, final ClaimDto claim, final Boolean reset) {
    ClaimDto clam = claim;
    if ((reset).booleanValue()) {
      boolean atOnce = clam.getAtOnce();
      // Only a claim with a nonzero immediate part that is not yet at once is re-evaluated.
      // Example: immediate 100, claim amount 80, position amount -30 gives 80 + (-30) = 50, and
      // 100 > 50 sets atOnce. Otherwise atOnce follows whether the immediate part exceeds the
      // amount paid so far on the slip plus the position amount.
      if ((((clam.getImediate()).doubleValue() != 0) && (!atOnce))) {
        Double _imediate = clam.getImediate();
        Double _amount = clam.getAmount();
        Double _amount_1 = position.getAmount();
        double _plus = DoubleExtensions.operator_plus(_amount, _amount_1);
        boolean _greaterThan = ((_imediate).doubleValue() > _plus);
        if (_greaterThan) {
          atOnce = true;
        } else {
          double _payedAmount = Claims.payedAmount(sm, clam, position.getSlip());
          Double _imediate_1 = clam.getImediate();
          Double _amount_2 = position.getAmount();
          double _plus_1 = (_payedAmount + (_amount_2).doubleValue());
          boolean _greaterThan_1 = ((_imediate_1).doubleValue() > _plus_1);
          atOnce = _greaterThan_1;
        }
      }
      // A persisted change is needed when the claim counts as payed, since it is reopened below,
      // or when the recomputed flag differs from the stored one.
      if ((clam.getPayed() || (atOnce != clam.getAtOnce()))) {
        Boolean _find = sm.find("claimchk", "id", clam.getId());
        if ((!(_find).booleanValue())) {
          return Boolean.valueOf(false);
        }
        // The reloaded instance replaces the caller's object, so the flags are set on the entity
        // that the update call writes.
        Object _get = sm.get("claimchk");
        clam = ((ClaimDto) _get);
        clam.setPayed(Boolean.valueOf(false));
        clam.setAtOnce(atOnce);
        try {
          sm.update("claimchk");
        } catch (final Throwable _t) {
          if (_t instanceof Exception) {
            final Exception e = (Exception)_t;
            // On a failing update the edited instance is put back into the field before giving up
            // with false.
            sm.set("claimchk", clam);
            return Boolean.valueOf(false);
          } else {
            throw Exceptions.sneakyThrow(_t);
          }
        }
        int _version = clam.getVersion();
        Object _get_1 = sm.get("claimchk");
        int _version_1 = ((ClaimDto) _get_1).getVersion();
        // the update must have raised the version
        boolean _greaterEqualsThan = (_version >= _version_1);
        if (_greaterEqualsThan) {
          return Boolean.valueOf(false);
        }
        // After the version check, the freshly updated instance becomes the one the new claim
        // selection points to.
        Object _get_2 = sm.get("claimchk");
        clam = ((ClaimDto) _get_2);
      }
    }
    // Runs for both values of reset; without reset the claim is linked exactly as given, with no
    // lookups.
    final ClaimSelectionDto celc = new ClaimSelectionDto();
    celc.setClaim(clam);
    celc.setAmount(position.getAmount());
    position.addToSources(celc);
    return Boolean.valueOf(true);
  }
  
  /**
   * Follows the claim link of an existing position: when linked carries a claim selection with a
   * claim, the new position is linked to the same claim. A missing selection or claim is not an
   * error and yields true.
   */
  public static final Boolean linkToClaim(final IStateMachine sm, final CashPositionDto position, final CashPositionDto linked, final Boolean reset) {
    final ClaimSelectionDto selc = PosBase.findClaimSelection(linked);
    if ((!Objects.equal(selc, null))) {
      if ((!Objects.equal(selc.getClaim(), null))) {
        return Returns.linkToClaim(sm, position, selc.getClaim(), reset);
      }
    }
    return Boolean.valueOf(true);
  }
  
  /**
   * A target counts as a booked return only when it has both a target position and a slip
   * selection; entries missing either are ignored.
   */
  public static final Boolean hasPosReturns(final CashPositionDto pos) {
    List<CashPositionSelectionDto> _targets = pos.getTargets();
    for (final CashPositionSelectionDto tgt : _targets) {
      boolean _and = false;
      CashPositionDto _target = tgt.getTarget();
      boolean _equal = Objects.equal(_target, null);
      if (_equal) {
        _and = false;
      } else {
        CashSlipSelectionDto _slipselection = tgt.getSlipselection();
        boolean _equal_1 = Objects.equal(_slipselection, null);
        if (_equal_1) {
          _and = false;
        } else {
          _and = true;
        }
      }
      if (_and) {
        return Boolean.valueOf(true);
      }
    }
    return Boolean.valueOf(false);
  }
  
  /**
   * True as soon as one position of the slip has a booked return; an empty position list gives
   * false.
   */
  public static final Boolean hasSlipReturns(final CashSlipDto slip) {
    List<CashPositionDto> _positions = slip.getPositions();
    for (final CashPositionDto pos : _positions) {
      Boolean _hasPosReturns = Returns.hasPosReturns(pos);
      if ((_hasPosReturns).booleanValue()) {
        return Boolean.valueOf(true);
      }
    }
    return Boolean.valueOf(false);
  }
  
  /**
   * A voucher with at least one deduction has been spent in part or in full; one such voucher is
   * enough for the slip to count as having used vouchers.
   */
  public static final Boolean hasSlipUsedVouchers(final CashSlipDto slip) {
    List<VoucherDto> _vouchers = slip.getVouchers();
    for (final VoucherDto vou : _vouchers) {
      boolean _isEmpty = vou.getDeductions().isEmpty();
      boolean _not = (!_isEmpty);
      if (_not) {
        return Boolean.valueOf(true);
      }
    }
    return Boolean.valueOf(false);
  }
  
  /**
   * Returns a two-element list: index 0 is the quantity still open for return and index 1 the open
   * amount. Both start from the sold position and add the quantity and amount of every booked
   * return target. When return positions carry the opposite sign, this subtracts them: sold 5 with
   * one return of -2 leaves 3 open.
   */
  public static final ArrayList<Double> maxReturnQuantity(final IStateMachine stateMachine, final CashPositionDto pos) {
    Double opn = pos.getQuantity();
    Double oam = pos.getAmount();
    List<CashPositionSelectionDto> _targets = pos.getTargets();
    for (final CashPositionSelectionDto tgt : _targets) {
      boolean _and = false;
      CashPositionDto _target = tgt.getTarget();
      boolean _equal = Objects.equal(_target, null);
      if (_equal) {
        _and = false;
      } else {
        CashSlipSelectionDto _slipselection = tgt.getSlipselection();
        boolean _equal_1 = Objects.equal(_slipselection, null);
        if (_equal_1) {
          _and = false;
        } else {
          _and = true;
        }
      }
      if (_and) {
        CashPositionDto _target_1 = tgt.getTarget();
        Double _quantity = _target_1.getQuantity();
        double _plus = DoubleExtensions.operator_plus(opn, _quantity);
        opn = Double.valueOf(_plus);
        CashPositionDto _target_2 = tgt.getTarget();
        Double _amount = _target_2.getAmount();
        double _plus_1 = DoubleExtensions.operator_plus(oam, _amount);
        oam = Double.valueOf(_plus_1);
      }
    }
    final ArrayList<Double> ret = new ArrayList<Double>();
    ret.add(opn);
    ret.add(oam);
    return ret;
  }
  
  /**
   * Feeds alphapad input into the field chosen by the key input target, with params[0] as the mode
   * passed to the alphapad. Target 2 edits the return quantity and shapes the text to the
   * product's decimal digits. Target 1 copies the text to the slip number. Other targets and a
   * null target change nothing. Both handled branches mirror the result into "inpsku", and the
   * result is always true.
   */
  public static final boolean cpyKeyInputToTarget(final IStateMachine stateMachine, final Object[] params) {
    Object _get = params[0];
    final int mod = ((Double) _get).intValue();
    final Integer keyTarget = Alphapad.getKeyInputTarget(stateMachine);
    final Integer tgt = keyTarget;
    if (tgt != null) {
      switch ((tgt).intValue()) {
        case 2:
          // quantity input: place the decimal point according to the product's decimal digits
          String inpstr = Alphapad.procKeyInputAlpha(stateMachine, mod, 2);
          double valu = 0;
          final String decp = ",";
          final int length = inpstr.length();
          final int ix = (length - 1);
          // An empty input leaves ix at -1, so quantity 0 and empty text are written.
          if ((ix >= 0)) {
            final char chr = inpstr.charAt(ix);
            if (((chr >= "0".charAt(0)) && (chr <= "9".charAt(0)))) {
              Object _get_1 = stateMachine.get("cashpositionselection");
              final int dd = ((CashPositionSelectionDto) _get_1).getCashposition().getProduct().getDecimal_digits();
              // For products with decimals typed without a point, the point is inserted from the
              // right, with rnk = length - dd. Example: "1234" with 2 digits gives rnk 2 and
              // "12.34".
              if ((dd > 0)) {
                final int zer = inpstr.indexOf(".");
                if ((zer < 0)) {
                  final int rnk = ((ix + 1) - dd);
                  if ((rnk > 0)) {
                    String _substring = inpstr.substring(0, rnk);
                    String _plus = (_substring + ".");
                    String _substring_1 = inpstr.substring(rnk, (1 + ix));
                    final String head = (_plus + _substring_1);
                    String _head = head;
                    inpstr = _head;
                  } else {
                    // Short inputs are left-padded with zeros. The template "0.000000000" has 11
                    // characters and covers 2 - rnk up to 11, i.e. rnk down to -9. Example: "5"
                    // with 3 digits gives rnk -2, prefix "0.00" and "0.005"; rnk 0 gives the
                    // prefix "0.". From rnk -10 on, the prefix is built with one zero per loop
                    // step instead.
                    if ((rnk <= (-10))) {
                      String p = "0.";
                      int ji = rnk;
                      while ((ji < 0)) {
                        {
                          ji++;
                          String _p = p;
                          p = (_p + "0");
                        }
                      }
                      inpstr = (p + inpstr);
                    } else {
                      final String zero = "0.000000000".substring(0, (2 - rnk));
                      inpstr = (zero + inpstr);
                    }
                  }
                } else {
                  // With a typed point, extra fraction digits are cut to the product's precision
                  // and written back to the alphapad. Example: "1.234" with 2 digits has the point
                  // at 1 and ix 4 > 3, so it becomes "1.23".
                  if ((ix > (zer + dd))) {
                    inpstr = inpstr.substring(0, (1 + (zer + dd)));
                    Alphapad.cpyValueToAlpha(stateMachine, inpstr);
                  }
                }
              } else {
                // For products without decimals, a digit typed right after a point is dropped.
                // Example: "3.5" is sent back to the alphapad as "3." while the value text becomes
                // "3"; ".5" gives "0".
                if (((ix > 0) && (inpstr.charAt((ix - 1)) == ".".charAt(0)))) {
                  String _substring_2 = inpstr.substring(0, ix);
                  inpstr = _substring_2;
                  Alphapad.cpyValueToAlpha(stateMachine, inpstr);
                  if ((ix == 1)) {
                    inpstr = "0.";
                  }
                  String _xifexpression = null;
                  if ((ix == 1)) {
                    _xifexpression = "0";
                  } else {
                    _xifexpression = inpstr.substring(0, (ix - 1));
                  }
                  inpstr = _xifexpression;
                }
              }
              valu = Double.parseDouble(inpstr);
            } else {
              // The last character is neither a digit nor a point, so it is removed and the rest
              // is written back. The rest is parsed unless it is empty or a lone point.
              final char _dot_charAt = ".".charAt(0);
              boolean _notEquals = (chr != _dot_charAt);
              if (_notEquals) {
                String _substring_3 = inpstr.substring(0, ix);
                inpstr = _substring_3;
                Alphapad.cpyValueToAlpha(stateMachine, inpstr);
                if ((((ix != 1) || (!(inpstr.charAt(0) == ".".charAt(0)))) && (ix > 0))) {
                  valu = Double.parseDouble(inpstr);
                }
                Object _get_2 = stateMachine.get("cashpositionselection");
                final int dd_1 = ((CashPositionSelectionDto) _get_2).getCashposition().getProduct().getDecimal_digits();
                // Products without decimals must not show a point: an empty or lone-point
                // remainder becomes "0", and a trailing point is cut, e.g. "12." becomes "12".
                if ((dd_1 == 0)) {
                  if ((ix == 0)) {
                    inpstr = "0";
                  } else {
                    if (((ix == 1) && (inpstr.charAt(0) == ".".charAt(0)))) {
                      inpstr = "0";
                    } else {
                      final char _charAt = inpstr.charAt((ix - 1));
                      final char _dot_charAt_1 = ".".charAt(0);
                      boolean _equals = (_charAt == _dot_charAt_1);
                      if (_equals) {
                        String _substring_4 = inpstr.substring(0, (ix - 1));
                        inpstr = _substring_4;
                      }
                    }
                  }
                }
              } else {
                // A point was typed. A second point is removed and the text written back. A first
                // point is kept, and "12." parses as 12. A lone point as the whole input leaves
                // the value at 0.
                if ((ix != 0)) {
                  final int px = inpstr.indexOf(".");
                  if (((px < ix) && (px >= 0))) {
                    String _substring_5 = inpstr.substring(0, ix);
                    inpstr = _substring_5;
                    Alphapad.cpyValueToAlpha(stateMachine, inpstr);
                    if ((ix != 1)) {
                      valu = Double.parseDouble(inpstr);
                    }
                  } else {
                    valu = Double.parseDouble(inpstr);
                  }
                  Object _get_3 = stateMachine.get("cashpositionselection");
                  final int dd_2 = ((CashPositionSelectionDto) _get_3).getCashposition().getProduct().getDecimal_digits();
                  // Without decimals the trailing point is hidden from the value text only; in the
                  // duplicate case the text already has length ix and this cut changes nothing.
                  if ((dd_2 == 0)) {
                    String _substring_6 = inpstr.substring(0, ix);
                    inpstr = _substring_6;
                  }
                }
              }
            }
          }
          // The numeric value goes to "returnqty", while the display text in "returnqtys" uses a
          // comma as decimal separator.
          stateMachine.set("returnqty", Double.valueOf(valu));
          String _replace = inpstr.replace(".", decp);
          stateMachine.set("returnqtys", _replace);
          String _procKeyInputAlpha = Alphapad.procKeyInputAlpha(stateMachine, mod, 2);
          stateMachine.set("inpsku", _procKeyInputAlpha);
          break;
        case 1:
          String _procKeyInputAlpha_1 = Alphapad.procKeyInputAlpha(stateMachine, mod, 0);
          stateMachine.set("slipnmbr", _procKeyInputAlpha_1);
          Object _get_4 = stateMachine.get("slipnmbr");
          String _string = ((String) _get_4);
          stateMachine.set("inpsku", _string);
          break;
        default:
          break;
      }
    }
    return true;
  }
  
  /**
   * Commits the raw alphapad text without the shaping of cpyKeyInputToTarget. Target 1 sets the
   * slip number; target 2 parses the text as the return quantity, with empty text taken as 0. Text
   * that is not a number makes parseDouble throw.
   */
  public static final boolean cpyKeyInputToReturn(final IStateMachine stateMachine) {
    final Integer keyTarget = Alphapad.getKeyInputTarget(stateMachine);
    final Integer tgt = keyTarget;
    if (tgt != null) {
      switch ((tgt).intValue()) {
        case 1:
          String _keyInput = Alphapad.getKeyInput(stateMachine);
          stateMachine.set("slipnmbr", _keyInput);
          break;
        case 2:
          String inp = Alphapad.getKeyInput(stateMachine);
          boolean _isEmpty = inp.isEmpty();
          if (_isEmpty) {
            inp = "0";
          }
          double _parseDouble = Double.parseDouble(inp);
          stateMachine.set("returnqty", Double.valueOf(_parseDouble));
          break;
      }
    }
    return true;
  }
  
  /**
   * Labels and enables the input that matches the key input target: 2 shows the "qty" label and
   * enables the quantity, 1 shows the "slip" label with widened styles and enables the slip
   * number, 0 clears the label. Both 2 and 1 clear the alphapad. Any other target changes nothing,
   * and a null target throws on intValue.
   */
  public static final boolean setEnable(final IStateMachine stateMachine) {
    final Integer keyTarget = Alphapad.getKeyInputTarget(stateMachine);
    final Integer tgt = keyTarget;
    int _intValue = tgt.intValue();
    boolean _equals = (_intValue == 2);
    if (_equals) {
      Alphapad.numValueToAlpha(stateMachine, "");
      String _translation = stateMachine.getTranslation("qty");
      stateMachine.set("cominput", _translation);
      stateMachine.set("cominputstyles", "");
      stateMachine.set("inpskustyles", "");
      stateMachine.enable("returnqty", Boolean.valueOf(true));
    } else {
      int _intValue_1 = tgt.intValue();
      boolean _equals_1 = (_intValue_1 == 1);
      if (_equals_1) {
        Alphapad.numValueToAlpha(stateMachine, "");
        String _translation_1 = stateMachine.getTranslation("slip");
        stateMachine.set("cominput", _translation_1);
        stateMachine.set("cominputstyles", "os-span-h-half");
        stateMachine.set("inpskustyles", "os-span-h-double");
        stateMachine.enable("slipnmbr", Boolean.valueOf(true));
      } else {
        int _intValue_2 = tgt.intValue();
        boolean _equals_2 = (_intValue_2 == 0);
        if (_equals_2) {
          String _translation_2 = stateMachine.getTranslation("");
          stateMachine.set("cominput", _translation_2);
          stateMachine.set("cominputstyles", "");
        }
      }
    }
    return true;
  }
  
  /**
   * Leaves keyboard input for the selection lists by disabling whichever input target 2 or 1
   * stands for, then clears the echoed input text and its styles. A null target throws on
   * intValue.
   */
  public static final boolean switchToSelection(final IStateMachine stateMachine) {
    final Integer keyTarget = Alphapad.getKeyInputTarget(stateMachine);
    final Integer tgt = keyTarget;
    int _intValue = tgt.intValue();
    boolean _equals = (_intValue == 2);
    if (_equals) {
      stateMachine.enable("returnqty", Boolean.valueOf(false));
    } else {
      int _intValue_1 = tgt.intValue();
      boolean _equals_1 = (_intValue_1 == 1);
      if (_equals_1) {
        stateMachine.enable("slipnmbr", Boolean.valueOf(false));
      }
    }
    stateMachine.set("cominputstyles", "");
    stateMachine.set("inpsku", "");
    stateMachine.set("inpskustyles", "");
    return true;
  }
  
  /**
   * Steps the return quantity by params[0] when the quantity is the key input target, never going
   * below zero. It rebuilds the text by printing the quantity with no decimals and appending
   * whatever followed a point in the previous text. Example: returnqty 2 with step -5 gives -3,
   * clamped to 0, and text without a point becomes "0".
   */
  public static final boolean modifyQty(final IStateMachine stateMachine, final Object[] params) {
    Object _get = params[0];
    final Double add = ((Double) _get);
    final Integer keyTarget = Alphapad.getKeyInputTarget(stateMachine);
    final Integer tgt = keyTarget;
    int _intValue = tgt.intValue();
    boolean _equals = (_intValue == 2);
    if (_equals) {
      Object _get_1 = stateMachine.get("returnqty");
      double qty = DoubleExtensions.operator_plus(add, ((Double) _get_1));
      if ((qty < 0)) {
        qty = 0;
      }
      stateMachine.set("returnqty", Double.valueOf(qty));
      Alphapad.dblFieldToAlpha(stateMachine, "returnqty");
      Object _get_2 = stateMachine.get("returnqtys");
      String inpstr = ((String) _get_2);
      final int zer = inpstr.indexOf(".");
      String _xifexpression = null;
      if ((zer < 0)) {
        _xifexpression = "";
      } else {
        _xifexpression = inpstr.substring(zer, inpstr.length());
      }
      final String tail = _xifexpression;
      inpstr = String.format("%.0f%s", Double.valueOf(qty), tail);
      stateMachine.set("returnqtys", inpstr);
    }
    return true;
  }
  
  /**
   * Puts the returns view into its start state from the active slip: its register and store become
   * the filter defaults, the slip number becomes the input target, and the slip's customer is
   * looked up into "customerreturns". Clearing both "returns/lstslip" and "cashslippayd" to null
   * makes the next syncHeadTab see no change and return at once. Always returns true.
   */
  public static final boolean prepareView(final IStateMachine stateMachine) {
    stateMachine.set("slipnmbr", "");
    Returns.resetPosiTab(stateMachine);
    stateMachine.enable("rftotal", Boolean.valueOf(false));
    stateMachine.enable("rfcancel", Boolean.valueOf(false));
    stateMachine.enable("rfcorrect", Boolean.valueOf(false));
    final CashSlipDto slip = CashRegister.get_actslip(stateMachine);
    final CashRegisterDto reg = slip.getRegister();
    stateMachine.set("register", reg.getNum());
    Integer _store_number = reg.getStore().getStore_number();
    String _string = _store_number.toString();
    stateMachine.set("storeno", _string);
    stateMachine.set("cashregislip", reg);
    stateMachine.set("storeobj", reg.getStore());
    Alphapad.prepAlphaTgt(stateMachine);
    Alphapad.putKeyInputTarget(stateMachine, Integer.valueOf(1));
    Alphapad.resetKeyInput(stateMachine);
    stateMachine.caption("displayTest", "remove");
    stateMachine.find("customerreturns", "id", slip.getCustomer().getId());
    stateMachine.set("returnslipfilter", Boolean.valueOf(true));
    final CashSlipDto payd = null;
    stateMachine.putStorage("returns", "lstslip", payd);
    stateMachine.set("cashslippayd", payd);
    final Object _get = stateMachine.get("refreshreturnset");
    final Boolean cfrsh = ((Boolean) _get);
    // The refresh flags are toggled rather than set: null or false becomes true, and true becomes
    // false. Every call therefore changes the value, so anything bound to it sees a new state.
    stateMachine.set("refreshreturnset", Boolean.valueOf((Objects.equal(cfrsh, null) || (!(cfrsh).booleanValue()))));
    stateMachine.set("cashslipselection", null);
    final Object _get_1 = stateMachine.get("refreshreturnselection");
    final Boolean rfrsh = ((Boolean) _get_1);
    stateMachine.set("refreshreturnselection", Boolean.valueOf((Objects.equal(rfrsh, null) || (!(rfrsh).booleanValue()))));
    return true;
  }
  
  public static final boolean refreshFilter(final IStateMachine sm) {
    sm.set("returnslipfilter", Boolean.valueOf(true));
    return true;
  }
  
  /**
   * Takes the register picked in the register table as the slip filter and shows its number. The
   * table must have a selection, otherwise getNum throws.
   */
  public static final boolean setChosenRegister(final IStateMachine sm) {
    Object _get = sm.get("cashrgstrtbl");
    sm.set("cashregislip", ((CashRegisterDto) _get));
    Object _get_1 = sm.get("cashregislip");
    sm.set("register", ((CashRegisterDto) _get_1).getNum());
    return true;
  }
  
  /**
   * Applies the store picked in the store table. The typed register number is kept only if a
   * register with that number exists in that store, looked up with store.id AND num. An empty
   * register number skips the check, and a null one throws on isEmpty.
   */
  public static final boolean setChosenStore(final IStateMachine sm) {
    Object _get = sm.get("storetbl");
    final MstoreDto stobj = ((MstoreDto) _get);
    sm.set("storeobj", stobj);
    Integer _store_number = stobj.getStore_number();
    String _string = _store_number.toString();
    sm.set("storeno", _string);
    Object _get_1 = sm.get("register");
    final String rgstr = ((String) _get_1);
    boolean _isEmpty = rgstr.isEmpty();
    if (_isEmpty) {
      return true;
    }
    String _id = stobj.getId();
    final LCompare.Equal storeEqual = new LCompare.Equal("store.id", _id);
    final LCompare.Equal numEqual = new LCompare.Equal("num", rgstr);
    final LAnd filter = new LAnd(new ILFilter[] { storeEqual, numEqual });
    final Query query = new Query(filter);
    Boolean _find = sm.find("cashregislip", query);
    boolean _not = (!(_find).booleanValue());
    if (_not) {
      sm.set("register", "");
    }
    return true;
  }
  
  /**
   * Accepts the slip found by the slip number check as the paid slip to return from. The
   * "customer" field is reloaded when it is empty or holds a different customer. Clearing
   * "returns/lstslip" forces the next syncHeadTab to rebuild even when the same slip is chosen
   * again. No slip leaves everything unchanged and still returns true.
   */
  public static final boolean readIdentifiedSlip(final IStateMachine stateMachine) {
    Object _get = stateMachine.get("cashslipchk");
    final CashSlipDto payd = ((CashSlipDto) _get);
    if ((payd == null)) {
      return true;
    }
    Object _get_1 = stateMachine.get("customer");
    McustomerDto cust = ((McustomerDto) _get_1);
    if (((cust == null) || (!cust.getId().equals(payd.getCustomer().getId())))) {
      stateMachine.find("customer", "id", payd.getCustomer().getId());
      Object _get_2 = stateMachine.get("customer");
      cust = ((McustomerDto) _get_2);
    }
    stateMachine.putStorage("returns", "lstslip", null);
    stateMachine.set("cashslippayd", payd);
    return true;
  }
  
  /**
   * Rebuilds the head and selection state when the chosen paid slip changed since the last call,
   * which is tracked by the slip stored under "returns/lstslip". No paid slip resets the inputs. A
   * paid slip fills the slip number, button states and customer group, finds or creates its slip
   * selection and hands over to syncPosiTab. Returns false only when no cash selection is
   * available; lstslip is then left as it was.
   */
  public static final boolean syncHeadTab(final IStateMachine stateMachine) {
    Object _storage = stateMachine.getStorage("returns", "lstslip");
    final CashSlipDto last = ((CashSlipDto) _storage);
    Object _get = stateMachine.get("cashslippayd");
    final CashSlipDto payd = ((CashSlipDto) _get);
    // nothing to do when the chosen slip did not change
    if (((((payd != null) && (last != null)) && 
      payd.getId().equals(last.getId())) || 
      ((payd == null) && (last == null)))) {
      return true;
    }
    final CashSelectionDto seld = Returns.getSelection(stateMachine);
    if ((seld == null)) {
      return false;
    }
    // The slip is recorded before the rest runs, so the early return above compares against it on
    // the next call.
    stateMachine.putStorage("returns", "lstslip", payd);
    if ((payd == null)) {
      stateMachine.enable("returnqty", Boolean.valueOf(false));
      stateMachine.enable("slipnmbr", Boolean.valueOf(true));
      stateMachine.set("slipnmbr", "0");
      Alphapad.putKeyInputTarget(stateMachine, Integer.valueOf(1));
      Returns.setEnable(stateMachine);
      stateMachine.set("returnable", "");
      stateMachine.enable("displayTest", Boolean.valueOf(false));
      stateMachine.enable("rftotal", Boolean.valueOf(false));
      stateMachine.enable("rfcancel", Boolean.valueOf(false));
      stateMachine.enable("rfcorrect", Boolean.valueOf(false));
      stateMachine.find("cashslipselection", "id", " ");
      final Object _get_1 = stateMachine.get("refreshreturnselection");
      final Boolean rfrsh = ((Boolean) _get_1);
      stateMachine.set("refreshreturnselection", Boolean.valueOf((Objects.equal(rfrsh, null) || (!(rfrsh).booleanValue()))));
      stateMachine.enable("selcustgrp", Boolean.valueOf(false));
    } else {
      String _valueOf = String.valueOf(payd.getSerial());
      stateMachine.set("slipnmbr", _valueOf);
      final Integer keyTarget = Alphapad.getKeyInputTarget(stateMachine);
      boolean _equals = ((keyTarget).intValue() == 1);
      if (_equals) {
        String _valueOf_1 = String.valueOf(payd.getSerial());
        Alphapad.numValueToAlpha(stateMachine, _valueOf_1);
      }
      stateMachine.enable("rftotal", Boolean.valueOf(true));
      final CashSlipDto slip = CashRegister.get_actslip(stateMachine);
      // Cancel and correct stay disabled unless the active slip has no positions and the paid slip
      // has neither booked returns nor vouchers with deductions. The total-return button is
      // enabled for any paid slip.
      final int slipPositions = PosBase.SlipHasPosition(slip);
      boolean postposible = (slipPositions == 0);
      if ((postposible && (Returns.hasSlipReturns(payd).booleanValue() || Returns.hasSlipUsedVouchers(payd).booleanValue()))) {
        postposible = false;
      }
      stateMachine.enable("rfcancel", Boolean.valueOf(postposible));
      stateMachine.enable("rfcorrect", Boolean.valueOf(postposible));
      final boolean sameCustomer = slip.getCustomer().getId().equals(payd.getCustomer().getId());
      // The customer group is only shown when the paid slip belongs to a different customer than
      // the active slip.
      if (sameCustomer) {
        stateMachine.enable("selcustgrp", Boolean.valueOf(false));
      } else {
        stateMachine.enable("selcustgrp", Boolean.valueOf(true));
        stateMachine.set("selcustname", payd.getCustomer().getFullname());
        long _account_num = payd.getCustomer().getAccount_num();
        stateMachine.set("selcustno", Long.valueOf(_account_num));
        final CustomerIDDto cid = payd.getCid();
        boolean _tripleEquals = (cid == null);
        if (_tripleEquals) {
          stateMachine.set("selcustrep", "");
          stateMachine.set("selcustpicture", "");
        } else {
          String _owner = payd.getCid().getOwner();
          stateMachine.set("selcustrep", _owner);
          final String picture = payd.getCid().getPicture();
          boolean _tripleEquals_1 = (picture == null);
          // Without an own picture, the cards of the store's cash customer are scanned and each
          // non-null picture overwrites the field, so the last card with a picture wins.
          if (_tripleEquals_1) {
            final List<CustomerIDDto> cards = payd.getRegister().getStore().getCash_customer().getCards();
            for (final CustomerIDDto card : cards) {
              {
                final String cardPicture = card.getPicture();
                final boolean hasPicture = (cardPicture != null);
                if (hasPicture) {
                  String _picture = card.getPicture();
                  stateMachine.set("selcustpicture", _picture);
                }
              }
            }
          } else {
            String _picture_1 = payd.getCid().getPicture();
            stateMachine.set("selcustpicture", _picture_1);
          }
        }
      }
      // An existing slip selection for this paid slip is reused. Otherwise a new one is persisted
      // through "cashslipsele" and read back by id before position selections are added to it.
      CashSlipSelectionDto sels = Selection.getSlip(seld, payd);
      if ((sels == null)) {
        CashSlipSelectionDto _newSels = new CashSlipSelectionDto();
        sels = _newSels;
        sels.setCashslip(payd);
        sels.setSelection(seld);
        stateMachine.set("cashslipsele", sels);
        try {
          stateMachine.update("cashslipsele");
        } catch (final Throwable _t) {
          if (_t instanceof Exception) {
            final Exception e = (Exception)_t;
            stateMachine.set("cashslipsele", sels);
          } else {
            throw Exceptions.sneakyThrow(_t);
          }
        }
        String _id = sels.getId();
        IDto _findOne = stateMachine.findOne(CashSlipSelectionDto.class, "id", _id);
        sels = ((CashSlipSelectionDto) _findOne);
        List<CashPositionDto> _positions = payd.getPositions();
        // Each sold position gets a position selection with quantity 0 and amount 0. Positions
        // that getDependentPos resolves and positions numbered 0 are skipped.
        for (final CashPositionDto pos : _positions) {
          CashPositionSelectionDto _dependentPos = CashRegister.getDependentPos(pos);
          boolean _equal = Objects.equal(_dependentPos, null);
          if (_equal) {
            int _num = pos.getNum();
            boolean _notEquals = (_num != 0);
            if (_notEquals) {
              final CashPositionSelectionDto selected = new CashPositionSelectionDto();
              selected.setCashposition(pos);
              selected.setQuantity(Double.valueOf(0));
              selected.setAmount(Double.valueOf(0));
              sels.addToPositions(selected);
            }
          }
        }
        // The new selection is kept in "returns/sellist", the in-memory list that
        // makeSelectedReturns works from; the list is created on first use.
        Object _storage_1 = stateMachine.getStorage("returns", "sellist");
        ArrayList<CashSlipSelectionDto> sellst = ((ArrayList<CashSlipSelectionDto>) _storage_1);
        if ((sellst == null)) {
          ArrayList<CashSlipSelectionDto> _newArrayList = CollectionLiterals.<CashSlipSelectionDto>newArrayList();
          sellst = _newArrayList;
          stateMachine.putStorage("returns", "sellist", sellst);
        }
        sellst.add(sels);
      } else {
        // For a known selection the matching instance from "returns/sellist" is preferred, so
        // quantities already entered on it by storeReturnQty are kept. Without a match, the
        // instance from the cash selection stays.
        Object _storage_2 = stateMachine.getStorage("returns", "sellist");
        ArrayList<CashSlipSelectionDto> sellst_1 = ((ArrayList<CashSlipSelectionDto>) _storage_2);
        if ((sellst_1 == null)) {
          ArrayList<CashSlipSelectionDto> _newArrayList_1 = CollectionLiterals.<CashSlipSelectionDto>newArrayList();
          sellst_1 = _newArrayList_1;
          stateMachine.putStorage("returns", "sellist", sellst_1);
        }
        for (final CashSlipSelectionDto sls : sellst_1) {
          {
            final boolean sameId = sels.getId().equals(sls.getId());
            if (sameId) {
              sels = sls;
            }
          }
        }
      }
      stateMachine.set("cashslipselection", sels);
      Returns.syncPosiTab(stateMachine);
    }
    return true;
  }
  
  /**
   * Toggles the selection refresh flag, with null counted as false, so the position list sees a
   * change.
   */
  public static final boolean refreshPosiSele(final IStateMachine sm) {
    final Object _get = sm.get("refreshreturnselection");
    final Boolean rfrsh = ((Boolean) _get);
    sm.set("refreshreturnselection", Boolean.valueOf((rfrsh == null || (!(rfrsh).booleanValue()))));
    return true;
  }
  
  /**
   * Detaches every persisted position selection of the cash selection's slips that was not booked
   * as a return, by clearing its slip selection and sold position and updating it; booked ones
   * keep their links. The cash selection is then reloaded, its slips discarded, and its register
   * cleared once it holds neither slips nor claims. Failed updates put the edited object back into
   * the field, and the result is always true.
   */
  public static final boolean removeSlipsFromSelection(final IStateMachine stateMachine, final CashSelectionDto selection) {
    List<CashSlipSelectionDto> _slips = selection.getSlips();
    for (final CashSlipSelectionDto sls : _slips) {
      {
        String _id = sls.getId();
        Collection<? extends IDto> _findAll = stateMachine.findAll("cashposisele", "slipselection.id", _id);
        Collection<CashPositionSelectionDto> selpos = ((Collection<CashPositionSelectionDto>) _findAll);
        for (final CashPositionSelectionDto selp : selpos) {
          {
            final CashPositionDto target = selp.getTarget();
            final boolean _tripleEquals = (target == null);
            if (_tripleEquals) {
              selp.setSlipselection(null);
              selp.setCashposition(null);
              stateMachine.set("cashposisele", selp);
              try {
                stateMachine.update("cashposisele");
              } catch (final Throwable _t) {
                if (_t instanceof Exception) {
                  final Exception e = (Exception)_t;
                  stateMachine.set("cashposisele", selp);
                } else {
                  throw Exceptions.sneakyThrow(_t);
                }
              }
            }
          }
        }
      }
    }
    String _id = selection.getId();
    IDto _findOne = stateMachine.findOne(CashSelectionDto.class, "id", _id);
    CashSelectionDto seld = ((CashSelectionDto) _findOne);
    // Nothing after the detaching runs when the selection is no longer found by id.
    if ((seld != null)) {
      Selection.discardSlips(stateMachine, seld);
      Object _get = stateMachine.get("cashselection");
      seld = ((CashSelectionDto) _get);
      boolean _and = false;
      boolean _isEmpty = seld.getSlips().isEmpty();
      if (!_isEmpty) {
        _and = false;
      } else {
        boolean _isEmpty_1 = seld.getClaims().isEmpty();
        if (!_isEmpty_1) {
          _and = false;
        } else {
          _and = true;
        }
      }
      if (_and) {
        seld.setRegister(null);
      }
      try {
        stateMachine.update("cashselection");
      } catch (final Throwable _t_1) {
        if (_t_1 instanceof Exception) {
          final Exception e_1 = (Exception)_t_1;
          stateMachine.set("cashselection", seld);
        } else {
          throw Exceptions.sneakyThrow(_t_1);
        }
      }
    }
    return true;
  }
  
  /**
   * Removes the highlighted position selection from its slip selection. One that was never
   * persisted is only taken out of the in-memory list. One already booked as a return, with a
   * target set, is refused with false. Otherwise it is detached and deleted, and the slip
   * selection is reloaded by id so the list reflects the deletion.
   */
  public static final boolean cancelSelectionPos(final IStateMachine stateMachine) {
    Object _get = stateMachine.get("cashpositionselection");
    final CashPositionSelectionDto selected = ((CashPositionSelectionDto) _get);
    final CashSlipSelectionDto sels = selected.getSlipselection();
    String _id = selected.getId();
    IDto _findOne = stateMachine.findOne(CashPositionSelectionDto.class, "id", _id);
    final CashPositionSelectionDto selp = ((CashPositionSelectionDto) _findOne);
    if ((selp == null)) {
      sels.removeFromPositions(selected);
      return true;
    }
    final CashPositionDto target = selp.getTarget();
    boolean _tripleNotEquals = (target != null);
    if (_tripleNotEquals) {
      return false;
    }
    selp.setSlipselection(null);
    selp.setCashposition(null);
    stateMachine.set("cashposisele", selp);
    try {
      stateMachine.delete("cashposisele");
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
        stateMachine.set("cashposisele", selp);
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    String _id_1 = sels.getId();
    stateMachine.find("cashslipselection", "id", _id_1);
    return true;
  }
  
  /**
   * Without a cash selection there is nothing to discard and the result is still true; otherwise
   * the slips are released and the in-memory selection list is dropped.
   */
  public static final boolean discardSelectedReturns(final IStateMachine stateMachine) {
    final CashSelectionDto seld = Returns.getSelection(stateMachine);
    if ((seld == null)) {
      return true;
    }
    Returns.removeSlipsFromSelection(stateMachine, seld);
    stateMachine.putStorage("returns", "sellist", null);
    return true;
  }
  
  /**
   * Fills the position tab for the highlighted position selection and decides where keyboard input
   * goes next. The returnable quantity comes from maxReturnQuantity, reduced for deposit products
   * by voucher use. Deposit rows and rows with nothing open get a locked quantity and target 0.
   * Other rows get an editable quantity preset to the stored quantity or the full open quantity.
   * Without a row the tab is reset and the slip number becomes the target.
   */
  public static final boolean syncPosiTab(final IStateMachine stateMachine) {
    Object _get = stateMachine.get("cashpositionselection");
    final CashPositionSelectionDto row = ((CashPositionSelectionDto) _get);
    if (((row != null) && (row.getCashposition() != null))) {
      final CashPositionDto pos = row.getCashposition();
      Integer tgt = Alphapad.getKeyInputTarget(stateMachine);
      boolean _equals = ((tgt).intValue() == 2);
      boolean _not = (!_equals);
      // Coming from any target other than the quantity, navigation is enabled, the slip number
      // locked, and the target treated as 1, so the end of this method switches input to the
      // quantity.
      if (_not) {
        stateMachine.enable("goDown", Boolean.valueOf(true));
        stateMachine.enable("goUp", Boolean.valueOf(true));
        stateMachine.enable("factor", Boolean.valueOf(true));
        stateMachine.enable("slipnmbr", Boolean.valueOf(false));
        stateMachine.enable("displayTest", Boolean.valueOf(true));
        tgt = Integer.valueOf(1);
      }
      final MproductDto prdct = pos.getProduct();
      String _sku = prdct.getSku();
      stateMachine.set("returnsku", _sku);
      String _product_name = prdct.getProduct_name();
      stateMachine.set("returnnam", _product_name);
      final ArrayList<Double> mxR = Returns.maxReturnQuantity(stateMachine, pos);
      Double mxQ = mxR.get(0);
      final SystemproductTypeDto deposit = PosBase.findSystemDeposit(stateMachine);
      // A deposit product returns only what its vouchers did not use. With a bundle, each voucher
      // from this position with no remaining deposit takes one unit off. Without a bundle, the
      // identified first voucher's used value, amount minus remaining, is subtracted. Example:
      // voucher 10 with 4 remaining turns an open quantity of 10 into 4.
      if (((deposit != null) && PosBase.isProductSysProd(deposit, prdct))) {
        if (((!Objects.equal(pos.getBundle(), null)) && (pos.getBundle().getContent() != 0))) {
          final Collection<VoucherDto> vous = Voucher.allFromSource(stateMachine, pos);
          for (final VoucherDto vou : vous) {
            {
              final double remaining = Voucher.remainingDeposit(stateMachine, vou);
              boolean _lessEqualsThan = (remaining <= 0);
              if (_lessEqualsThan) {
                mxQ = Double.valueOf(((mxQ).doubleValue() - 1));
              }
            }
          }
        } else {
          final Boolean firstFromSrc = Voucher.firstFromSource(stateMachine, pos);
          if ((firstFromSrc).booleanValue()) {
            final VoucherDto voucher = Voucher.identified(stateMachine);
            final Double amount = voucher.getAmount();
            final double remaining_1 = Voucher.remainingDeposit(stateMachine, voucher);
            final double used = ((amount).doubleValue() - remaining_1);
            mxQ = Double.valueOf(((mxQ).doubleValue() - used));
          }
        }
        stateMachine.enable("returnqty", Boolean.valueOf(false));
        stateMachine.set("returnqty", mxQ);
        tgt = Integer.valueOf(0);
      } else {
        // Both the open quantity and the open amount must be used up, at 0 or below, to lock the
        // row; a row with amount left but no quantity stays editable.
        if ((((mxQ).doubleValue() <= 0) && ((mxR.get(1)).doubleValue() <= 0))) {
          stateMachine.enable("returnqty", Boolean.valueOf(false));
          stateMachine.set("returnqty", Double.valueOf(0));
          tgt = Integer.valueOf(0);
        } else {
          stateMachine.enable("returnqty", Boolean.valueOf(true));
          Double _xifexpression = null;
          // A stored nonzero quantity wins over the open quantity, so revisiting a row shows what
          // was entered before.
          double _quantity = row.getQuantity();
          boolean _notEquals = (_quantity != 0);
          if (_notEquals) {
            _xifexpression = row.getQuantity();
          } else {
            _xifexpression = mxQ;
          }
          stateMachine.set("returnqty", _xifexpression);
        }
      }
      final int dd = prdct.getDecimal_digits();
      Object _get_1 = stateMachine.get("returnqty");
      final Double qty = ((Double) _get_1);
      // The pattern prints the quantity with the product's decimal digits, e.g. "%.3f" for 3
      // digits and "%.0f" for none; the same pattern formats the returnable quantity below.
      final String qpat = (("%." + Integer.valueOf(dd)) + "f");
      String inpstr = String.format(qpat, qty);
      if ((dd > 0)) {
        // strip trailing zeros of the fraction
        final int length = inpstr.length();
        final int ix = (length - 1);
        int val = ix;
        while ((inpstr.charAt(val) == "0".charAt(0))) {
          {
            val--;
            int i = val;
            val = i;
          }
        }
        // The cut keeps the character where the loop stopped. Example: 2.5 with 3 digits prints
        // "2.500" and becomes "2.5", while 2.0 becomes "2." because the point stops the loop.
        inpstr = inpstr.substring(0, (val + 1));
      }
      stateMachine.set("returnqtys", inpstr);
      String _format = String.format(qpat, mxQ);
      stateMachine.set("returnable", _format);
      // Target 1, also set above when coming from elsewhere, moves input to the quantity and shows
      // the text. Target 2 keeps the quantity and refreshes the alphapad from it. Target 0 is
      // stored as the input target, so cpyKeyInputToTarget ignores typed keys.
      boolean _equals_1 = ((tgt).intValue() == 1);
      if (_equals_1) {
        Alphapad.putKeyInputTarget(stateMachine, Integer.valueOf(2));
        Returns.setEnable(stateMachine);
        stateMachine.set("inpsku", inpstr);
      } else {
        boolean _equals_2 = ((tgt).intValue() == 2);
        if (_equals_2) {
          Alphapad.dblFieldToAlpha(stateMachine, "returnqty");
          String _procKeyInputAlpha = Alphapad.procKeyInputAlpha(stateMachine, 1, 2);
          stateMachine.set("inpsku", _procKeyInputAlpha);
        } else {
          Alphapad.putKeyInputTarget(stateMachine, tgt);
          String _procKeyInputAlpha_1 = Alphapad.procKeyInputAlpha(stateMachine, 1, 2);
          stateMachine.set("inpsku", _procKeyInputAlpha_1);
        }
      }
    } else {
      Returns.resetPosiTab(stateMachine);
      Alphapad.putKeyInputTarget(stateMachine, Integer.valueOf(1));
      Returns.setEnable(stateMachine);
      stateMachine.enable("goDown", Boolean.valueOf(false));
      stateMachine.enable("goUp", Boolean.valueOf(false));
      stateMachine.enable("factor", Boolean.valueOf(false));
      stateMachine.enable("displayTest", Boolean.valueOf(false));
    }
    return true;
  }
  
  /**
   * Presets every position selection of the current slip selection to its full open quantity and
   * amount, taking deposit voucher use into account as syncPosiTab does, then toggles the refresh
   * flag. No slip selection leaves everything unchanged.
   */
  public static final boolean totalReturn(final IStateMachine sm) {
    Object _get = sm.get("cashslipselection");
    final CashSlipSelectionDto sels = ((CashSlipSelectionDto) _get);
    if ((sels == null)) {
      return true;
    }
    final SystemproductTypeDto deposit = PosBase.findSystemDeposit(sm);
    final boolean chkdpst = (deposit != null);
    List<CashPositionSelectionDto> _positions = sels.getPositions();
    for (final CashPositionSelectionDto row : _positions) {
      {
        final CashPositionDto pos = row.getCashposition();
        final ArrayList<Double> mxR = Returns.maxReturnQuantity(sm, pos);
        Double mxQ = mxR.get(0);
        boolean _and = false;
        if (!chkdpst) {
          _and = false;
        } else {
          boolean _isProductSysProd = PosBase.isProductSysProd(deposit, pos.getProduct());
          if (!_isProductSysProd) {
            _and = false;
          } else {
            _and = true;
          }
        }
        if (_and) {
          if (((pos.getBundle() != null) && (pos.getBundle().getContent() != 0))) {
            final Collection<VoucherDto> vous = Voucher.allFromSource(sm, pos);
            for (final VoucherDto vou : vous) {
              {
                final double remaining = Voucher.remainingDeposit(sm, vou);
                boolean _lessEqualsThan = (remaining <= 0);
                if (_lessEqualsThan) {
                  mxQ = Double.valueOf(((mxQ).doubleValue() - 1));
                }
              }
            }
          } else {
            final Boolean firstFromSrc = Voucher.firstFromSource(sm, pos);
            if ((firstFromSrc).booleanValue()) {
              final VoucherDto voucher = Voucher.identified(sm);
              final Double amount = voucher.getAmount();
              final double remaining_1 = Voucher.remainingDeposit(sm, voucher);
              final double used = ((amount).doubleValue() - remaining_1);
              mxQ = Double.valueOf(((mxQ).doubleValue() - used));
            }
          }
        }
        // The quantity may be reduced for deposits, but the amount stored is the unadjusted open
        // amount from maxReturnQuantity.
        row.setQuantity(mxQ);
        Double _get_1 = mxR.get(1);
        row.setAmount(_get_1);
      }
    }
    final Object _get_1 = sm.get("refreshreturnselection");
    final Boolean rfrsh = ((Boolean) _get_1);
    sm.set("refreshreturnselection", Boolean.valueOf((rfrsh == null || (!(rfrsh).booleanValue()))));
    return true;
  }
  
  /**
   * Reverses the paid slip onto the active slip itself, with no corrected copy, releases the
   * selection and refreshes the head from the active slip's total.
   */
  public static final boolean postCancelSlip(final IStateMachine stateMachine) {
    Object _get = stateMachine.get("cashslippayd");
    final CashSlipDto payd = ((CashSlipDto) _get);
    final CashSlipDto slip = CashRegister.get_actslip(stateMachine);
    Returns.cancelPayedSlip(stateMachine, payd, slip, Boolean.valueOf(false));
    final CashSelectionDto seld = Returns.getSelection(stateMachine);
    if ((seld != null)) {
      Returns.removeSlipsFromSelection(stateMachine, seld);
    }
    Double _total = slip.getTotal();
    return CashRegister.syncHeadTab(stateMachine, slip, _total);
  }
  
  /**
   * Shows the active slip's customer number, name, representative and total; the representative is
   * the owner of the slip's customer ID, or empty when there is none.
   */
  public static final boolean syncReceiptHeadTab(final IStateMachine stateMachine) {
    final CashSlipDto slip = CashRegister.get_actslip(stateMachine);
    final long acno = slip.getCustomer().getAccount_num();
    stateMachine.set("slipcustomerno", Long.valueOf(acno));
    String _fullname = slip.getCustomer().getFullname();
    stateMachine.set("slipcustomername", _fullname);
    String _xifexpression = null;
    final CustomerIDDto cid = slip.getCid();
    boolean _tripleNotEquals = (cid != null);
    if (_tripleNotEquals) {
      _xifexpression = slip.getCid().getOwner();
    } else {
      _xifexpression = "";
    }
    final String customerRep = _xifexpression;
    stateMachine.set("customerrep", customerRep);
    Double _total = slip.getTotal();
    stateMachine.set("paymentTotal", _total);
    return true;
  }
  
  /**
   * Like postCancelSlip but with change, so the reversal goes to a new slip and the active slip
   * receives the corrected copy; the receipt head is refreshed afterwards.
   */
  public static final boolean postCorrectSlip(final IStateMachine stateMachine) {
    Object _get = stateMachine.get("cashslippayd");
    final CashSlipDto payd = ((CashSlipDto) _get);
    final CashSlipDto slip = CashRegister.get_actslip(stateMachine);
    Returns.cancelPayedSlip(stateMachine, payd, slip, Boolean.valueOf(true));
    final CashSelectionDto seld = Returns.getSelection(stateMachine);
    if ((seld != null)) {
      Returns.removeSlipsFromSelection(stateMachine, seld);
    }
    return Returns.syncReceiptHeadTab(stateMachine);
  }
  
  /**
   * Reverses the paid slip payd: each position except those of the taxdiff system product gets a
   * reverting counterpart, taxes and payments are negated, and payd is finally marked CANCELLED in
   * its own transaction. With change, the reversal is closed as a separate slip, and target
   * receives fresh copies of the sold positions, repriced and renumbered. Returns false when a
   * claim link, supplement copy, close, reload or trailer step fails; the status update's outcome
   * does not affect the result.
   */
  public static final boolean cancelPayedSlip(final IStateMachine stateMachine, final CashSlipDto payd, final CashSlipDto target, final Boolean change) {
    // on change the reversal goes to a new slip and the target receives the corrected copy
    CashSlipDto _xifexpression = null;
    if ((change).booleanValue()) {
      CashSlipDto _xblockexpression = null;
      {
        // The new slip takes the cashier and tax date of target, while target's rebate is reset
        // and its tax mode follows the paid slip, ready for the corrected copy.
        final CashSlipDto nupt = Slip.newAtHost(stateMachine);
        nupt.setCashier(target.getCashier());
        nupt.setTaxDate(target.getTaxDate());
        target.setRebate(Double.valueOf(0));
        target.setTaxIncluded(payd.getTaxIncluded());
        _xblockexpression = nupt;
      }
      _xifexpression = _xblockexpression;
    } else {
      _xifexpression = target;
    }
    final CashSlipDto slip = _xifexpression;
    // Whichever slip carries the reversal takes the customer, address, customer ID, rebate and tax
    // mode of the paid slip.
    slip.setCustomer(payd.getCustomer());
    slip.setAddress(payd.getAddress());
    slip.setCid(payd.getCid());
    slip.setRebate(payd.getRebate());
    slip.setTaxIncluded(payd.getTaxIncluded());
    Register.logSlip(stateMachine, slip);
    final String sdId = slip.getSdId();
    // The security device start is only issued for a slip without an sdId, so a slip that already
    // has one is not started again.
    boolean _tripleEquals = (sdId == null);
    if (_tripleEquals) {
      PosBase.securityDeviceStartSlip(stateMachine, slip);
    }
    final SystemproductsDto sysprod = PosBase.systemProducts(stateMachine);
    String _xifexpression_1 = null;
    // Without a configured taxdiff product the id is empty, so no system position matches it and
    // all of them are reversed.
    if (((sysprod != null) && (sysprod.getTaxdiff() != null))) {
      _xifexpression_1 = sysprod.getTaxdiff().getId();
    } else {
      _xifexpression_1 = "";
    }
    final String taxdiff = _xifexpression_1;
    // The first supplement type for "source" is used. When one exists, each reversal position
    // carries a reference to the sold position as "store-register-serial, position". Example:
    // store 12, register "3", serial 455 and position 2 give "12-3-455, 2".
    final Collection<PositionSupplementTypeDto> suplsts = Suppl.findTypesForEan128(stateMachine, "source");
    PositionSupplementTypeDto _xifexpression_2 = null;
    int _size = suplsts.size();
    boolean _greaterThan = (_size > 0);
    if (_greaterThan) {
      _xifexpression_2 = ((PositionSupplementTypeDto[])Conversions.unwrapArray(suplsts, PositionSupplementTypeDto.class))[0];
    } else {
      _xifexpression_2 = null;
    }
    final PositionSupplementTypeDto suplst = _xifexpression_2;
    final boolean chkspl = (suplst != null);
    double cmt = 0;
    List<CashPositionDto> _positions = payd.getPositions();
    for (final CashPositionDto pos : _positions) {
      {
        boolean _and = false;
        SystemproductDto _system = pos.getSystem();
        boolean _notEquals = (!Objects.equal(_system, null));
        if (!_notEquals) {
          _and = false;
        } else {
          String _id = pos.getSystem().getId();
          boolean _equals = taxdiff.equals(_id);
          _and = _equals;
        }
        if (_and) {
          continue;
        } else {
          // The reverting position keeps the sold position's number, is linked back to it and is
          // marked dependent with factor -1.
          final CashPositionDto position = Slip.createRevertingPosition(stateMachine, pos);
          position.setNum(pos.getNum());
          slip.addToPositions(position);
          final ClaimSelectionDto selc = PosBase.findClaimSelection(pos);
          // Claim-linked positions are relinked with a reset of the claim flags, and their amounts
          // add up in cmt, which is later passed to actslip_close.
          if ((selc != null)) {
            if ((selc.getClaim() != null)) {
              final Boolean linked = Returns.linkToClaim(stateMachine, position, selc.getClaim(), Boolean.valueOf(true));
              if ((!(linked).booleanValue())) {
                return false;
              }
              double _cmt = cmt;
              Double _amount = position.getAmount();
              cmt = (_cmt + (_amount).doubleValue());
            }
          }
          final Boolean copied = Suppl.copyToPos(stateMachine, position, pos);
          if ((!(copied).booleanValue())) {
            return false;
          }
          CashRegister.linkToReturnedPosition(position, pos);
          CashRegister.markAsDependent(position, pos, Double.valueOf((-1)));
          if (chkspl) {
            CashRegisterDto _register = payd.getRegister();
            MstoreDto _store = _register.getStore();
            Integer _store_number = _store.getStore_number();
            CashRegisterDto _register_1 = payd.getRegister();
            String _num = _register_1.getNum();
            long _serial = payd.getSerial();
            int _num_1 = pos.getNum();
            final String valu = String.format("%d-%s-%d, %d", _store_number, _num, Long.valueOf(_serial), Integer.valueOf(_num_1));
            final CashPositionSupplDto sup = Suppl.ofType(stateMachine, suplst, position, Boolean.valueOf(false));
            if ((sup != null)) {
              sup.setParameterValue(valu);
            } else {
              Suppl.addToPos(stateMachine, position, Boolean.valueOf(false), suplst, valu);
            }
          }
          Register.logPosition(stateMachine, slip, position);
        }
      }
    }
    // Each tax line of the paid slip is copied with factor -1.0.
    List<CashSlipTaxDto> _taxes = payd.getTaxes();
    for (final CashSlipTaxDto cst : _taxes) {
      {
        final CashSlipTaxDto sst = Slip.newTax(cst.getSalestax());
        Slip.setTax(sst, cst, (-1.0));
        slip.addToTaxes(sst);
      }
    }
    // Payments are split three ways: bill payments into amt, forward payments into dly, and
    // everything else into total, converted to the store currency. A foreign-currency payment is
    // divided by its exchange rate at the tax date and rounded to 2 places, e.g. 50 at rate 1.25
    // adds 40. Zero bill or forward payments are skipped, and bill ends up as the last nonzero one
    // of either kind.
    double total = 0;
    double opn = 0;
    double amt = 0;
    double dly = 0;
    CashPaymentDto bill = null;
    final CashRegisterDto reg = payd.getRegister();
    final MstoreDto st = reg.getStore();
    final CurrencyDto stocur = st.getCurrency();
    List<CashPaymentDto> _payments = payd.getPayments();
    for (final CashPaymentDto pay : _payments) {
      {
        boolean _bill = pay.getMethodOfPayment().getBill();
        if (_bill) {
          Double _amount = pay.getAmount();
          boolean _notEquals = ((_amount).doubleValue() != 0);
          if (_notEquals) {
            bill = pay;
            double _amt = amt;
            Double _amount_1 = pay.getAmount();
            amt = (_amt + (_amount_1).doubleValue());
          }
        } else {
          boolean _forward = pay.getMethodOfPayment().getForward();
          if (_forward) {
            Double _amount_2 = pay.getAmount();
            boolean _notEquals_1 = ((_amount_2).doubleValue() != 0);
            if (_notEquals_1) {
              bill = pay;
              double _dly = dly;
              Double _amount_3 = pay.getAmount();
              dly = (_dly + (_amount_3).doubleValue());
            }
          } else {
            if (((pay.getCurency() != null) && 
              (!pay.getCurency().getId().equals(stocur.getId())))) {
              double _total = total;
              Double _amount_4 = pay.getAmount();
              CurrencyDto _curency = pay.getCurency();
              Double _exchangeRate = PosBase.getExchangeRate(stateMachine, _curency, payd.getTaxDate());
              double _divide = DoubleExtensions.operator_divide(_amount_4, _exchangeRate);
              Double _round = PosBase.round(_divide, 2);
              total = (_total + (_round).doubleValue());
            } else {
              double _total_1 = total;
              Double _amount_5 = pay.getAmount();
              total = (_total_1 + (_amount_5).doubleValue());
            }
          }
        }
      }
    }
    // With a bill or forward payment, the last claim among the paid slip's bills is settled. Its
    // unpaid amount opn is paid back through a payment of -opn with the same method, currency and
    // signature.
    if ((bill != null)) {
      ClaimDto clam = null;
      List<ClaimDto> _bills = payd.getBills();
      for (final ClaimDto clm : _bills) {
        clam = clm;
      }
      opn = Claims.unpayedClaimAmount(stateMachine, clam, payd);
      final CashPaymentDto cay = Slip.newPayment(stateMachine, bill.getMethodOfPayment(), (-1 * opn));
      cay.setCurency(bill.getCurency());
      cay.setSignatureBitmap(bill.getSignatureBitmap());
      slip.addToPayments(cay);
      Register.logPayment(stateMachine, slip, cay);
      cay.setDrawer(Drawer.getDrawersRegister(stateMachine));
      // With change, a new claim for the corrected slip records the old total and how much of it
      // was already settled. Example: amt 100, dly 0, total 20 and opn 100 give amount -120 and
      // reduction -(120 - 100) = -20.
      if ((change).booleanValue()) {
        final String ref = clam.getReference();
        final ClaimDto claim = new ClaimDto();
        claim.setCustomer(slip.getCustomer());
        claim.setAmount(Double.valueOf((-1 * ((amt + dly) + total))));
        claim.setReduction(Double.valueOf((-1 * (((amt + dly) + total) - opn))));
        claim.setImediate(Double.valueOf(0));
        claim.setReference(ref);
        claim.setDateOfDocument(slip.getTaxDate());
        slip.addToBills(claim);
      }
    }
    // The reversal's total is the negated total of the paid slip in both modes.
    Double _total_2 = payd.getTotal();
    double _multiply = (-1 * (_total_2).doubleValue());
    slip.setTotal(Double.valueOf(_multiply));
    if ((change).booleanValue()) {
      CashPaymentDto cashCay = null;
      Double _total_3 = payd.getTotal();
      final boolean _notEquals_2 = ((_total_3).doubleValue() != opn);
      // When the paid total differs from the open claim amount, the difference goes through the
      // cash method stored under "methods/cash", in store currency. Example: total 120 and opn 100
      // give -20 on the reversal, and the same amount negated, 20, is later booked on target.
      // Without a bill, opn is 0, so the whole total goes through cash.
      if (_notEquals_2) {
        final double diff = (opn - (_total_3).doubleValue());
        Object _storage = stateMachine.getStorage("methods", "cash");
        cashCay = Slip.newPayment(stateMachine, (((CashPaymentMethodDto) _storage)), diff);
        cashCay.setCurency(stocur);
        slip.addToPayments(cashCay);
        Register.logPayment(stateMachine, slip, cashCay);
        cashCay.setDrawer(Drawer.getDrawersRegister(stateMachine));
      }
      // actslip_close works on the active slip, so the reversal is made active for the close, and
      // the previous slip is restored on success and on failure alike.
      final CashSlipDto sav = CashRegister.get_actslip(stateMachine);
      CashRegister.set_actslip(stateMachine, slip);
      // The claims, sales and postponed sums are negated, with a missing value taken as 0.
      double _xifexpression_3 = (double) 0;
      Double _claims = payd.getClaims();
      boolean _tripleEquals_1 = (_claims == null);
      if (_tripleEquals_1) {
        _xifexpression_3 = 0.0;
      } else {
        Double _claims_1 = payd.getClaims();
        _xifexpression_3 = (-1.0 * (_claims_1).doubleValue());
      }
      slip.setClaims(Double.valueOf(_xifexpression_3));
      double _xifexpression_4 = (double) 0;
      Double _sales = payd.getSales();
      boolean _tripleEquals_2 = (_sales == null);
      if (_tripleEquals_2) {
        _xifexpression_4 = 0.0;
      } else {
        Double _sales_1 = payd.getSales();
        _xifexpression_4 = (-1.0 * (_sales_1).doubleValue());
      }
      slip.setSales(Double.valueOf(_xifexpression_4));
      double _xifexpression_5 = (double) 0;
      Double _postponed = payd.getPostponed();
      boolean _tripleEquals_3 = (_postponed == null);
      if (_tripleEquals_3) {
        _xifexpression_5 = 0.0;
      } else {
        Double _postponed_1 = payd.getPostponed();
        _xifexpression_5 = (-1.0 * (_postponed_1).doubleValue());
      }
      slip.setPostponed(Double.valueOf(_xifexpression_5));
      slip.setPaymentType(payd.getPaymentType());
      slip.setStatus(CashSlipState.CANCELLED);
      final Boolean _actslip_close = CashRegister.actslip_close(stateMachine, Double.valueOf(cmt));
      boolean _not_1 = (!(_actslip_close).booleanValue());
      if (_not_1) {
        CashRegister.set_actslip(stateMachine, sav);
        return false;
      }
      CashRegister.set_actslip(stateMachine, sav);
      Register.hasCashRegister(stateMachine);
      // The closed reversal must be readable by id into "cashslipchk"; otherwise the correction
      // stops with false before any position is copied to target.
      Boolean _find = stateMachine.find("cashslipchk", "id", slip.getId());
      boolean _not_2 = (!(_find).booleanValue());
      if (_not_2) {
        return false;
      }
      Register.logSlip(stateMachine, target);
      final String targetSdId = target.getSdId();
      boolean _tripleEquals_4 = (targetSdId == null);
      if (_tripleEquals_4) {
        PosBase.securityDeviceStartSlip(stateMachine, target);
      }
      // The cash difference is mirrored onto target with the opposite sign and the same time,
      // currency and drawer.
      final boolean _notEquals = (!Objects.equal(cashCay, null));
      if (_notEquals) {
        CashPaymentMethodDto _methodOfPayment = cashCay.getMethodOfPayment();
        Double _amount_6 = cashCay.getAmount();
        double _multiply_1 = (-1 * (_amount_6).doubleValue());
        final CashPaymentDto pay_1 = Slip.newPayment(stateMachine, _methodOfPayment, _multiply_1);
        pay_1.setNow(cashCay.getNow());
        CurrencyDto _curency_1 = cashCay.getCurency();
        pay_1.setCurency(_curency_1);
        target.addToPayments(pay_1);
        Register.logPayment(stateMachine, target, pay_1);
        pay_1.setDrawer(cashCay.getDrawer());
      }
      // Without a manual price type the id is empty, so no copied position counts as manually
      // priced.
      String _xifexpression_6 = null;
      PriceTypeDto _manType = Price.getManType(stateMachine);
      boolean _tripleEquals_5 = (_manType == null);
      if (_tripleEquals_5) {
        _xifexpression_6 = "";
      } else {
        PriceTypeDto _manType_1 = Price.getManType(stateMachine);
        _xifexpression_6 = _manType_1.getId();
      }
      final String mantypeid = _xifexpression_6;
      // The paid slip's positions are read back through "cashposiupdate" ordered by number
      // ascending, so copies are appended in the original order.
      final SortOrder ordby = new SortOrder();
      final SortBy _sortBy = new SortBy("num", true);
      ordby.add(_sortBy);
      String _id_1 = payd.getId();
      final LCompare.Equal slipEqual = new LCompare.Equal("slip.id", _id_1);
      final LAnd filter = new LAnd(new ILFilter[] { slipEqual });
      final Query query = new Query(filter, ordby);
      final Collection<? extends IDto> srces = stateMachine.findAll("cashposiupdate", query);
      CashPositionDto prv = null;
      for (final IDto ps : srces) {
        {
          final CashPositionDto pos_1 = ((CashPositionDto) ps);
          boolean _and_1 = false;
          MproductDto _product = pos_1.getProduct();
          boolean _notEquals_1 = (!Objects.equal(_product, null));
          if (!_notEquals_1) {
            _and_1 = false;
          } else {
            boolean _or = false;
            SystemproductDto _system_1 = pos_1.getSystem();
            boolean _equals_1 = Objects.equal(_system_1, null);
            if (_equals_1) {
              _or = true;
            } else {
              String _id_2 = pos_1.getSystem().getId();
              boolean _equals_2 = taxdiff.equals(_id_2);
              boolean _not_3 = (!_equals_2);
              _or = _not_3;
            }
            _and_1 = _or;
          }
          // Only positions with a product that are not the taxdiff system product, and for which
          // getDependentPos returns null, are copied.
          if (_and_1) {
            final CashPositionSelectionDto _dependentPos = CashRegister.getDependentPos(pos_1);
            boolean _equal = Objects.equal(_dependentPos, null);
            if (_equal) {
              final CashPositionDto position_1 = Slip.copyPosition(pos_1, stateMachine);
              position_1.setNow(stateMachine.getNow().toDate());
              position_1.setSliprebate(Double.valueOf(0));
              final Boolean copied_1 = Suppl.copyToPos(stateMachine, position_1, pos_1);
              if ((!(copied_1).booleanValue())) {
                return false;
              }
              // Copies of kind 0 get a freshly drawn price unless their price type is the manual
              // one, in which case they keep their price. Every copy is then recomputed and added
              // to target's taxes.
              if (((position_1.getKind() == 0) && (
                (position_1.getPriceType() == null) || 
                (!mantypeid.equals(position_1.getPriceType().getId()))))) {
                Price.drawForPositionInSlip(stateMachine, position_1, target);
              }
              Price.computePosition(stateMachine, position_1);
              Slip.addToTax(target, position_1, stateMachine);
              // The first copy is number 1. Each later copy takes the number after the position
              // that appendPosTrailer returned for the previous copy, and a null return there
              // stops with false.
              int _xifexpression_7 = (int) 0;
              if ((prv != null)) {
                final int _num_1 = prv.getNum();
                _xifexpression_7 = (_num_1 + 1);
              } else {
                _xifexpression_7 = 1;
              }
              final int nxtnum = _xifexpression_7;
              position_1.setNum(nxtnum);
              target.addToPositions(position_1);
              Register.logPosition(stateMachine, target, position_1);
              Returns.linkToClaim(stateMachine, position_1, pos_1, Boolean.valueOf(false));
              CashRegister.linkToReturnedPosition(position_1, pos_1);
              prv = CashRegister.appendPosTrailer(stateMachine, target, position_1);
              if ((prv == null)) {
                return false;
              }
              CashRegister.setLatestPosition(stateMachine, target, prv, position_1);
            }
          }
        }
      }
      // The corrected slip gets its computed total and is parked under "payment/nextslip".
      Double _computeTotal = Slip.computeTotal(target);
      target.setTotal(_computeTotal);
      stateMachine.putStorage("payment", "nextslip", target);
    }
    // Runs in both modes, before the paid slip's status is changed.
    CashRegister.actslip_update(stateMachine);
    final UI ui = ((UI) stateMachine.getEclipseContext().get(UI.class));
    final IDTOService<CashSlipDto> slipsrv = DtoServiceAccess.<CashSlipDto>getService(CashSlipDto.class);
    try {
      slipsrv.transactionBegin(ui);
      String _id_2 = payd.getId();
      final LCompare.Equal idEqual = new LCompare.Equal("id", _id_2);
      final Query query_1 = new Query(idEqual);
      // The paid slip is reloaded with a pessimistic read lock and only changed when exactly one
      // match exists; a failed update or commit rolls back.
      Collection<CashSlipDto> _find_1 = slipsrv.find(query_1, ui, LockModeType.PESSIMISTIC_READ);
      final Collection<CashSlipDto> slips = _find_1;
      int _size_1 = slips.size();
      boolean _equals = (_size_1 == 1);
      if (_equals) {
        CashSlipDto _head = ((CashSlipDto[])Conversions.unwrapArray(slips, CashSlipDto.class))[0];
        final CashSlipDto paydc = _head;
        paydc.setStatus(CashSlipState.CANCELLED);
        final boolean _boolean = ((!slipsrv.update(paydc, ui, LockModeType.OPTIMISTIC)) || (!slipsrv.transactionCommit(ui)));
        if (_boolean) {
          slipsrv.transactionRollback(ui);
        }
      } else {
        slipsrv.transactionRollback(ui);
      }
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
        PosBase.logException("update post-cancelled slip", e);
        try {
          slipsrv.transactionRollback(ui);
        } catch (final Throwable _t_1) {
          if (_t_1 instanceof Exception) {
            final Exception e_1 = (Exception)_t_1;
          } else {
            throw Exceptions.sneakyThrow(_t_1);
          }
        }
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    CashRegister.read_actslip(stateMachine, slip);
    return true;
  }
  
  /**
   * Validates the typed return quantity of the highlighted row and stores it, together with a
   * derived amount, on the matching entry of the current slip selection. A quantity above the open
   * quantity, or an amount beyond the open amount, shows a failure and returns true without
   * storing. False means the row was not found in the selection.
   */
  public static final boolean storeReturnQty(final IStateMachine sm) {
    Object _get = sm.get("cashpositionselection");
    final CashPositionSelectionDto selected = ((CashPositionSelectionDto) _get);
    final CashPositionDto pos = selected.getCashposition();
    Object _get_1 = sm.get("returnqty");
    final Double qty = ((Double) _get_1);
    double amt = 0;
    final ArrayList<Double> mxR = Returns.maxReturnQuantity(sm, pos);
    final Double opn = mxR.get(0);
    final Double oam = mxR.get(1);
    int _compareTo = qty.compareTo(opn);
    boolean _greaterThan = (_compareTo > 0);
    if (_greaterThan) {
      PosBase.failure(sm, "amtexcsold");
      return true;
    }
    // For kind-0 positions the amount follows the quantity: 0 for quantity 0, the full amount plus
    // 0.01 above the sold quantity, and otherwise pro rata. Example: amount 30 for 3 sold with 2
    // returned gives 30 * 2/3 = 20. Other kinds keep the full position amount.
    if (amt == 0) {
      Double _amount = pos.getAmount();
      amt = (_amount).doubleValue();
      int _kind = pos.getKind();
      boolean _equals = (_kind == 0);
      if (_equals) {
        boolean _equals_1 = ((qty).doubleValue() == 0);
        if (_equals_1) {
          amt = 0;
        } else {
          Double _quantity = pos.getQuantity();
          int _compareTo_1 = qty.compareTo(_quantity);
          boolean _greaterThan_1 = (_compareTo_1 > 0);
          if (_greaterThan_1) {
            amt = (amt + 0.01);
          } else {
            if ((amt != 0)) {
              Double _quantity_1 = pos.getQuantity();
              double _divide = DoubleExtensions.operator_divide(qty, _quantity_1);
              double _multiply = (amt * _divide);
              amt = _multiply;
            }
          }
        }
      }
    }
    // The check respects the sign of the sale: a positive position's amount may not exceed the
    // open amount, and a negative one's may not fall below it. Example: open amount 15 and amount
    // 20 fails.
    if ((((amt > (oam).doubleValue()) && ((pos.getAmount()).doubleValue() > 0)) || 
      ((amt < (oam).doubleValue()) && ((pos.getAmount()).doubleValue() < 0)))) {
      PosBase.failure(sm, "total returns exceed value of quantity sold");
      return true;
    }
    Object _get_2 = sm.get("cashslipselection");
    final CashSlipSelectionDto sels = ((CashSlipSelectionDto) _get_2);
    List<CashPositionSelectionDto> _positions = sels.getPositions();
    for (final CashPositionSelectionDto selp : _positions) {
      {
        final boolean _equals_2 = selp.getId().equals(selected.getId());
        if (_equals_2) {
          selp.setQuantity(qty);
          selp.setAmount(Double.valueOf(amt));
          final Object _get_3 = sm.get("refreshreturnselection");
          final Boolean rfrsh = ((Boolean) _get_3);
          sm.set("refreshreturnselection", Boolean.valueOf((rfrsh == null || (!(rfrsh).booleanValue()))));
          return true;
        }
      }
    }
    return false;
  }
  
  /**
   * Books every selected return from "returns/sellist" as positions on the active slip, then saves
   * the slip, refreshes its head or sums and releases the selection. Numbering continues from the
   * position stored under "attentive/prv". Quantity rows become reverting positions plus reverted
   * dependent positions, and amount-only rows become a single value position. Returns false at
   * once when a row exceeds what is still open, and true when there is no selection or list.
   */
  public static final boolean makeSelectedReturns(final IStateMachine stateMachine) {
    final CashSlipDto slip = CashRegister.get_actslip(stateMachine);
    final CashSelectionDto seld = Returns.getSelection(stateMachine);
    if ((seld == null)) {
      return true;
    }
    McustomerDto customer = null;
    CustomerIDDto custid = null;
    Boolean fillcust = CashRegister.slipNeedsCustomer(stateMachine, slip);
    SystemproductTypeDto deposit = PosBase.findSystemDeposit(stateMachine);
    // Deposit handling is switched off when none of the deposit system products has a product
    // attached.
    if ((deposit != null)) {
      int nof = 0;
      final List<SystemproductDto> sysprods = deposit.getSystemproduct();
      for (final SystemproductDto sypro : sysprods) {
        {
          final MproductDto product = sypro.getProduct();
          final boolean hasProduct = (product != null);
          if (hasProduct) {
            int _nof = nof;
            nof = (_nof + 1);
          }
        }
      }
      if ((nof <= 0)) {
        deposit = null;
      }
    }
    final Collection<PositionSupplementTypeDto> suplsts = Suppl.findTypesForEan128(stateMachine, "source");
    PositionSupplementTypeDto _xifexpression = null;
    int _size = suplsts.size();
    boolean _greaterThan = (_size > 0);
    if (_greaterThan) {
      _xifexpression = ((PositionSupplementTypeDto[])Conversions.unwrapArray(suplsts, PositionSupplementTypeDto.class))[0];
    } else {
      _xifexpression = null;
    }
    final PositionSupplementTypeDto suplst = _xifexpression;
    final boolean chkspl = (suplst != null);
    final Object _storage = stateMachine.getStorage("attentive", "prv");
    CashPositionDto prv = ((CashPositionDto) _storage);
    int nos = 0;
    final Object _storage_1 = stateMachine.getStorage("returns", "sellist");
    final ArrayList<CashSlipSelectionDto> sellst = ((ArrayList<CashSlipSelectionDto>) _storage_1);
    if ((sellst == null)) {
      return true;
    }
    for (final CashSlipSelectionDto sels : sellst) {
      {
        // Counts the positions booked from this slip selection; only a selection with at least one
        // is bound to the active slip below.
        int nof_1 = 0;
        final List<CashPositionSelectionDto> positions = sels.getPositions();
        for (final CashPositionSelectionDto selp_1 : positions) {
          {
            double _quantity = selp_1.getQuantity();
            final boolean _greaterThan_1 = (_quantity > 0);
            if (_greaterThan_1) {
              final CashPositionDto salpos = selp_1.getCashposition();
              final ArrayList<Double> mxR = Returns.maxReturnQuantity(stateMachine, salpos);
              Double opn = mxR.get(0);
              Double oam = mxR.get(1);
              boolean bdlv = false;
              if ((deposit != null)) {
                boolean _isProductSysProd = PosBase.isProductSysProd(deposit, salpos.getProduct());
                if (_isProductSysProd) {
                  // For bundled deposit products, each voucher with no remaining deposit takes one
                  // unit off. A voucher used in part sets bdlv and lowers the open amount by the
                  // used share of the position value. Example: voucher 6 with 2 remaining,
                  // position amount 12 and bundle content 6 give (6 - 2) * 12 / 6 = 8.
                  if (((!Objects.equal(salpos.getBundle(), null)) && (salpos.getBundle().getContent() != 0))) {
                    final Collection<VoucherDto> vous = Voucher.allFromSource(stateMachine, salpos);
                    for (final VoucherDto vou : vous) {
                      {
                        final double remaining = Voucher.remainingDeposit(stateMachine, vou);
                        boolean _lessEqualsThan = (remaining <= 0);
                        if (_lessEqualsThan) {
                          opn = Double.valueOf(((opn).doubleValue() - 1));
                        }
                        Double _amount = vou.getAmount();
                        boolean _notEquals = (remaining != (_amount).doubleValue());
                        if (_notEquals) {
                          bdlv = true;
                          Double _amount_1 = vou.getAmount();
                          double _minus = ((_amount_1).doubleValue() - remaining);
                          Double _amount_2 = salpos.getAmount();
                          double _multiply = (_minus * (_amount_2).doubleValue());
                          double _content = salpos.getBundle().getContent();
                          double _divide = (_multiply / _content);
                          final double reduction = _divide;
                          final double newOam = ((oam).doubleValue() - reduction);
                          oam = Double.valueOf(newOam);
                        }
                      }
                    }
                  } else {
                    // Without a bundle, the used part of the first voucher from this position is
                    // subtracted from the open quantity.
                    final Boolean firstFromSrc = Voucher.firstFromSource(stateMachine, salpos);
                    if ((firstFromSrc).booleanValue()) {
                      final VoucherDto voucher = Voucher.identified(stateMachine);
                      final Double amount = voucher.getAmount();
                      final double remaining_1 = Voucher.remainingDeposit(stateMachine, voucher);
                      final double diffVal = ((amount).doubleValue() - remaining_1);
                      final double newOpn = ((opn).doubleValue() - diffVal);
                      opn = Double.valueOf(newOpn);
                    }
                  }
                }
              }
              // Any row asking for more than is open aborts the whole booking with false.
              double _quantity_1 = selp_1.getQuantity();
              boolean _greaterThan_2 = (_quantity_1 > (opn).doubleValue());
              if (_greaterThan_2) {
                return false;
              }
              final CashPositionDto retpos = Slip.createRevertingPosition(stateMachine, salpos);
              boolean chgqty = false;
              // With partly used bundle vouchers, the whole remaining open quantity and amount are
              // returned regardless of the typed quantity, at a unit price of oam / opn. Nothing
              // open gives a zero position. Signs are flipped when the sale was positive.
              if (bdlv) {
                retpos.setQuantity(opn);
                if (((opn).doubleValue() > 0)) {
                  retpos.setAmount(oam);
                  final double pricePer = DoubleExtensions.operator_divide(oam, opn);
                  retpos.setPrice(Double.valueOf(pricePer));
                } else {
                  retpos.setAmount(Double.valueOf(0));
                  retpos.setQuantity(Double.valueOf(0));
                }
                Double _quantity_2 = salpos.getQuantity();
                boolean _greaterThan_3 = ((_quantity_2).doubleValue() > 0);
                if (_greaterThan_3) {
                  Double _quantity_3 = retpos.getQuantity();
                  double _multiply_1 = (-1 * (_quantity_3).doubleValue());
                  retpos.setQuantity(Double.valueOf(_multiply_1));
                  Double _amount_3 = retpos.getAmount();
                  double _multiply_2 = (-1 * (_amount_3).doubleValue());
                  retpos.setAmount(Double.valueOf(_multiply_2));
                }
                chgqty = true;
              } else {
                // A partial return takes the typed quantity, negated for a positive sale, and a
                // pro rata share of the slip rebate. A positive share is rounded after subtracting
                // 0.005, a negative one as -round(-share + 0.005, 2). Example: rebate 10 on 3 sold
                // with 1 returned gives 10 * -1 / 3 = -3.333…, then -PosBase.round(3.338…, 2). The
                // position is then recomputed. A full return keeps the reverting position
                // unchanged.
                double _quantity_4 = selp_1.getQuantity();
                Double _quantity_5 = salpos.getQuantity();
                boolean _notEquals_1 = (_quantity_4 != (_quantity_5).doubleValue());
                if (_notEquals_1) {
                  double _quantity_6 = selp_1.getQuantity();
                  retpos.setQuantity(Double.valueOf(_quantity_6));
                  Double _quantity_7 = salpos.getQuantity();
                  boolean _greaterThan_4 = ((_quantity_7).doubleValue() > 0);
                  if (_greaterThan_4) {
                    Double _quantity_8 = retpos.getQuantity();
                    double _multiply_3 = (-1 * (_quantity_8).doubleValue());
                    retpos.setQuantity(Double.valueOf(_multiply_3));
                  }
                  if (((salpos.getSliprebate() != null) && (salpos.getSliprebate().doubleValue() != 0))) {
                    double _multiply_4 = DoubleExtensions.operator_multiply(salpos.getSliprebate(), retpos.getQuantity());
                    Double _quantity_9 = salpos.getQuantity();
                    double _divide_1 = (_multiply_4 / (_quantity_9).doubleValue());
                    final double rbt = _divide_1;
                    double _xifexpression_1 = (double) 0;
                    boolean _greaterThan_5 = (rbt > 0);
                    if (_greaterThan_5) {
                      _xifexpression_1 = PosBase.round((rbt - 0.005), 2);
                    } else {
                      Double _round = PosBase.round((-rbt + 0.005), 2);
                      _xifexpression_1 = (-1.0 * (_round).doubleValue());
                    }
                    retpos.setSliprebate(Double.valueOf(_xifexpression_1));
                  }
                  Price.computePosition(stateMachine, retpos);
                  chgqty = true;
                }
              }
              // The return may not push the open amount below zero: open 20 with a return amount
              // of -25 leaves -5 and aborts with false.
              Double _amount_4 = retpos.getAmount();
              double _plus = DoubleExtensions.operator_plus(oam, _amount_4);
              final boolean _lessThan = (_plus < 0);
              if (_lessThan) {
                return false;
              }
              retpos.setNoRebate(true);
              // When no previous position is known, the position is numbered 1 and the slip header
              // is logged first; otherwise numbering follows prv.
              final Boolean _not = (!Objects.equal(prv, null));
              if ((_not).booleanValue()) {
                final int _num = prv.getNum();
                final int _plus_1 = (_num + 1);
                retpos.setNum(_plus_1);
              } else {
                retpos.setNum(1);
                Register.logSlip(stateMachine, slip);
              }
              slip.addToPositions(retpos);
              prv = retpos;
              CashRegister.linkToReturnedPosition(retpos, salpos);
              // The selection row is recorded as the source of the return position, whereas the
              // value path further down sets the row's target directly.
              retpos.addToSource(selp_1);
              if (chkspl) {
                final CashSlipDto payd = salpos.getSlip();
                CashRegisterDto _register = payd.getRegister();
                MstoreDto _store = _register.getStore();
                Integer _store_number = _store.getStore_number();
                CashRegisterDto _register_1 = payd.getRegister();
                String _num_1 = _register_1.getNum();
                long _serial = payd.getSerial();
                int _num_2 = salpos.getNum();
                final String valu = String.format("%d-%s-%d, %d", _store_number, _num_1, Long.valueOf(_serial), Integer.valueOf(_num_2));
                final CashPositionSupplDto sup = Suppl.ofType(stateMachine, suplst, retpos, Boolean.valueOf(false));
                if ((sup != null)) {
                  sup.setParameterValue(valu);
                } else {
                  Suppl.addToPos(stateMachine, retpos, Boolean.valueOf(false), suplst, valu);
                }
              }
              int _nof_1 = nof_1;
              nof_1 = (_nof_1 + 1);
              Slip.addToTax(slip, retpos, stateMachine);
              Register.logPosition(stateMachine, slip, retpos);
              // Positions recorded as dependent targets of the sold position are reverted with it,
              // numbered right after it, and marked dependent on the return position with the
              // recorded factor. When the main quantity changed, the dependent quantity becomes
              // return quantity times factor, the same pro rata rebate rounding applies, and the
              // position is recomputed.
              final List<CashPositionSelectionDto> targets = salpos.getTargets();
              for (final CashPositionSelectionDto tgt : targets) {
                {
                  final Boolean isDependent = CashRegister.isTargetDependent(tgt);
                  if ((isDependent).booleanValue()) {
                    final CashPositionDto depp = Slip.createRevertingPosition(stateMachine, tgt.getTarget());
                    CashRegister.markAsDependent(depp, retpos, tgt.getQuantity());
                    depp.setNow(retpos.getNow());
                    if (chgqty) {
                      Double _quantity_10 = retpos.getQuantity();
                      double _quantity_11 = tgt.getQuantity();
                      double _multiply_5 = ((_quantity_10).doubleValue() * _quantity_11);
                      depp.setQuantity(Double.valueOf(_multiply_5));
                      if (((depp.getSliprebate() != null) && (depp.getSliprebate().doubleValue() != 0))) {
                        double _multiply_6 = DoubleExtensions.operator_multiply(depp.getSliprebate(), depp.getQuantity());
                        Double _quantity_12 = tgt.getTarget().getQuantity();
                        double _divide_2 = (_multiply_6 / (_quantity_12).doubleValue());
                        final double rbt_1 = _divide_2;
                        Double _xifexpression_2 = null;
                        boolean _greaterThan_6 = (rbt_1 > 0);
                        if (_greaterThan_6) {
                          _xifexpression_2 = PosBase.round((rbt_1 - 0.005), 2);
                        } else {
                          Double _round_1 = PosBase.round((0.005 - rbt_1), 2);
                          _xifexpression_2 = Double.valueOf((-1.0 * (_round_1).doubleValue()));
                        }
                        depp.setSliprebate(_xifexpression_2);
                      }
                      Price.computePosition(stateMachine, depp);
                    }
                    Slip.addToTax(slip, depp, stateMachine);
                    depp.setNoRebate(true);
                    final int _num_3 = prv.getNum();
                    final int _plus_2 = (_num_3 + 1);
                    depp.setNum(_plus_2);
                    slip.addToPositions(depp);
                    prv = depp;
                    Register.logPosition(stateMachine, slip, depp);
                  }
                }
              }
            } else {
              // Value-only rows return an amount with quantity 0: kind 1 when the sale was
              // positive, else kind 4, priced at the selected amount. If that differs from the
              // sold amount, tax is recomputed for one unit and the amount set to the price,
              // negated for kind 1. An amount above the open amount aborts with false.
              Double _amount_5 = selp_1.getAmount();
              boolean _greaterThan_7 = ((_amount_5).doubleValue() > 0);
              if (_greaterThan_7) {
                final ArrayList<Double> mxR_1 = Returns.maxReturnQuantity(stateMachine, selp_1.getCashposition());
                Double _amount_6 = selp_1.getAmount();
                Double _get = mxR_1.get(1);
                int _compareTo = _amount_6.compareTo(_get);
                boolean _greaterThan_8 = (_compareTo > 0);
                if (_greaterThan_8) {
                  return false;
                }
                final CashPositionDto ret = Slip.createRevertingPosition(stateMachine, selp_1.getCashposition());
                ret.setQuantity(Double.valueOf(0));
                ret.setRebate(Double.valueOf(0));
                Double _amount_7 = selp_1.getCashposition().getAmount();
                boolean _greaterThan_9 = ((_amount_7).doubleValue() > 0);
                if (_greaterThan_9) {
                  ret.setKind(1);
                } else {
                  ret.setKind(4);
                }
                Double _amount_8 = selp_1.getAmount();
                ret.setPrice(_amount_8);
                Double _amount_9 = selp_1.getAmount();
                Double _amount_10 = selp_1.getCashposition().getAmount();
                boolean _notEquals_2 = (!Objects.equal(_amount_9, _amount_10));
                if (_notEquals_2) {
                  double _compute_tax = Price.compute_tax((double) 1, Price.taxbase_for_position(ret, ret.getPrice()), ret.getSalestax(), ret.getProduct().getTaxUnit());
                  ret.setTax(Double.valueOf(_compute_tax));
                  Double _price_1 = ret.getPrice();
                  ret.setAmount(_price_1);
                  int _kind_1 = ret.getKind();
                  boolean _equals_3 = (_kind_1 == 1);
                  if (_equals_3) {
                    Double _amount_11 = ret.getAmount();
                    double _multiply_6 = (-1 * (_amount_11).doubleValue());
                    ret.setAmount(Double.valueOf(_multiply_6));
                    Double _tax_1 = ret.getTax();
                    double _multiply_7 = (-1 * (_tax_1).doubleValue());
                    ret.setTax(Double.valueOf(_multiply_7));
                  }
                }
                ret.setNoRebate(true);
                final Boolean _not_1 = (!Objects.equal(prv, null));
                if ((_not_1).booleanValue()) {
                  final int _num_4 = prv.getNum();
                  final int _plus_2 = (_num_4 + 1);
                  ret.setNum(_plus_2);
                } else {
                  ret.setNum(1);
                  Register.logSlip(stateMachine, slip);
                }
                slip.addToPositions(ret);
                prv = ret;
                ret.addToSource(selp_1);
                selp_1.setTarget(ret);
                int _nof_2 = nof_1;
                nof_1 = (_nof_2 + 1);
                Slip.addToTax(slip, ret, stateMachine);
                Register.logPosition(stateMachine, slip, ret);
              }
            }
          }
        }
        // A slip selection that produced at least one position is bound to the active slip and
        // counted. The customer is adopted only while every such selection comes from the same
        // customer; the first differing one turns fillcust off.
        if ((nof_1 > 0)) {
          if ((fillcust).booleanValue()) {
            final boolean _equal = Objects.equal(customer, null);
            if (_equal) {
              customer = sels.getCashslip().getCustomer();
              custid = sels.getCashslip().getCid();
            } else {
              final boolean _equals = customer.getId().equals(sels.getCashslip().getCustomer().getId());
              final boolean _not = (!_equals);
              if (_not) {
                fillcust = Boolean.valueOf(false);
              }
            }
          }
          sels.setTarget(slip);
          int _nos = nos;
          nos = (_nos + 1);
        }
      }
    }
    // A collected customer goes onto the active slip together with the customer ID of the first
    // contributing slip. When only an ID is known, its customer is used, and with neither no
    // customer is adopted.
    if ((fillcust).booleanValue()) {
      final boolean _notEquals_2 = (!Objects.equal(customer, null));
      if (_notEquals_2) {
        slip.setCid(custid);
        slip.setCustomer(customer);
      } else {
        final boolean _notEquals_3 = (!Objects.equal(custid, null));
        if (_notEquals_3) {
          slip.setCid(custid);
          McustomerDto _customer = custid.getCustomer();
          slip.setCustomer(_customer);
        } else {
          fillcust = Boolean.valueOf(false);
        }
      }
    }
    // A slip that received returns but has no total yet starts at 0, so a total exists before
    // saving.
    if (((nos > 0) && (slip.getTotal() == null))) {
      slip.setTotal(Double.valueOf(0));
    }
    // A failed save reloads the active slip from the object it started as and reports a refusal
    // when returns were booked; the flow continues either way and the selection is released.
    final Boolean updated = CashRegister.actslip_update(stateMachine);
    if ((!(updated).booleanValue())) {
      CashRegister.read_actslip(stateMachine, slip);
      if ((nos > 0)) {
        PosBase.refusal(stateMachine, "selected position could not be processed");
      }
    }
    final CashSlipDto lst = CashRegister.get_actslip(stateMachine);
    CashRegister.setLatestPosition(stateMachine, lst, prv, null);
    double _computeTotal = Slip.computeTotal(lst);
    final double total = _computeTotal;
    // With an adopted customer the whole head is refreshed; otherwise only the sums are shown.
    if ((fillcust).booleanValue()) {
      CashRegister.syncHeadTab(stateMachine, lst, total);
    } else {
      CashRegister.showSlipSums(stateMachine, lst, total);
    }
    return Returns.removeSlipsFromSelection(stateMachine, seld);
  }
  
  /**
   * Guard for entering the view: resolves the cash selection via Selection.forCash and refuses
   * entry when there is none. Otherwise it stores the selection as the reference that getSelection
   * checks later, and drops any earlier in-memory selection list.
   */
  public static final boolean conditionView(final IStateMachine stateMachine) {
    final CashSelectionDto seld = Selection.forCash(stateMachine);
    final boolean _equal = Objects.equal(seld, null);
    if (_equal) {
      return false;
    }
    stateMachine.putStorage("returns", "selection", seld);
    stateMachine.putStorage("returns", "sellist", null);
    return true;
  }
  
  /**
   * Guard that holds once a row is picked in the register table, which setChosenRegister needs.
   */
  public static final boolean hasRegisterSelection(final IStateMachine sm) {
    final Object _get = sm.get("cashrgstrtbl");
    return (!Objects.equal(_get, null));
  }
  
  public static final boolean hasStoreSelection(final IStateMachine sm) {
    final Object _get = sm.get("storetbl");
    return (!Objects.equal(_get, null));
  }
  
  /**
   * Reads the payed flag of the slip held in "cashslipchk"; the field must hold a slip, otherwise
   * the call throws.
   */
  public static final boolean returnview_SlipIsPayed(final IStateMachine sm) {
    Object _get = sm.get("cashslipchk");
    return ((CashSlipDto) _get).getPayed();
  }
  
  public static final boolean returnview_SlipIsPrinted(final IStateMachine sm) {
    Object _get = sm.get("cashslipchk");
    return ((CashSlipDto) _get).getPrinted();
  }
  
  /**
   * Any status other than CANCELLED counts as returnable, including a null status.
   */
  public static final boolean returnview_SlipReturnable(final IStateMachine sm) {
    Object _get = sm.get("cashslipchk");
    final CashSlipState status = ((CashSlipDto) _get).getStatus();
    return (!Objects.equal(status, CashSlipState.CANCELLED));
  }
  
  /**
   * Validates the pending input by key input target. Target 0 accepts, and target 2 stores the
   * return quantity. Target 1 requires the number to match a slip that is payed and not cancelled,
   * then adopts it. Each failed slip check shows a refusal and returns false, and any other target
   * is accepted.
   */
  public static final boolean isInputOk(final IStateMachine sm) {
    final Integer tgt = Alphapad.getKeyInputTarget(sm);
    int _intValue = tgt.intValue();
    boolean _equals = (_intValue == 0);
    if (_equals) {
      return true;
    } else {
      int _intValue_1 = tgt.intValue();
      boolean _equals_1 = (_intValue_1 == 2);
      if (_equals_1) {
        return Returns.storeReturnQty(sm);
      } else {
        int _intValue_2 = tgt.intValue();
        boolean _equals_2 = (_intValue_2 == 1);
        if (_equals_2) {
          boolean _returnview_isSlip = CashRegister.returnview_isSlip(sm);
          boolean _not = (!_returnview_isSlip);
          if (_not) {
            PosBase.refusal(sm, "no slip with that number");
            return false;
          } else {
            boolean _returnview_SlipIsPayed = Returns.returnview_SlipIsPayed(sm);
            boolean _not_1 = (!_returnview_SlipIsPayed);
            if (_not_1) {
              PosBase.refusal(sm, "slip is not finished");
              return false;
            } else {
              boolean _returnview_SlipReturnable = Returns.returnview_SlipReturnable(sm);
              boolean _not_2 = (!_returnview_SlipReturnable);
              if (_not_2) {
                PosBase.refusal(sm, "slip is cancelled");
                return false;
              } else {
                return Returns.readIdentifiedSlip(sm);
              }
            }
          }
        }
      }
    }
    return true;
  }
  
  /**
   * Post-cancel and post-correct are allowed only for a paid slip without booked returns and
   * without used vouchers. Unlike syncHeadTab, this does not look at the active slip. The paid
   * slip field must not be empty.
   */
  public static final boolean canPostCancelSlip(final IStateMachine stateMachine) {
    Object _get = stateMachine.get("cashslippayd");
    final CashSlipDto payd = ((CashSlipDto) _get);
    return ((!(Returns.hasSlipReturns(payd)).booleanValue()) && (!(Returns.hasSlipUsedVouchers(payd)).booleanValue()));
  }
}
