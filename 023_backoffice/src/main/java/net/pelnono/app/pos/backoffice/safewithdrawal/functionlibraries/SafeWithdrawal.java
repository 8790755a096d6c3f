/*
 * Runs a cash withdrawal from a safe drawer as static functions driven by an IStateMachine, which
 * holds all shared values under string keys and storage slots. initInOutViewCAAWithdrawal resets
 * the form and canRun checks the preconditions. The switch functions then move a field cursor from
 * amount through reason and remark to bordero, validating and restyling as they go. On store, the
 * entered amount is negated and booked as an output into the drawer's currency sums, then a cash
 * slip is built and finished and the drawer is freed. Most failures are reported by returning
 * false.
 */
package net.pelnono.app.pos.backoffice.safewithdrawal.functionlibraries;

import com.google.common.base.Objects;

import java.util.Date;

import net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout;
import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.ChangeReasonDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.SystemproductDto;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import net.pelnono.app.pos.commonman.dtos.SystemproductsDto;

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

/**
 * Stateless group of functions; every member is static and works only through the state machine
 * passed in.
 */
public final class SafeWithdrawal implements IFunctionLibraryGroup {
  /**
   * The logger name is the class name prefixed with "functiongroup.".
   */
  private static Logger log = LoggerFactory.getLogger("functiongroup.".concat(SafeWithdrawal.class.getName()));
  
  /**
   * Books cntr as a movement on the cash sum row for the given drawer in/out and currency, and
   * recomputes "newcashonhand" as the previous on-hand value plus cntr. It returns false without
   * changing anything when a lookup fails, and true after "cashdrawersuminout" has been updated.
   */
  public static final boolean buildTakeOutPutInCashDrawerMethodWithDrawal(final IStateMachine stateMachine, final CashDrawerInOutDto drawerinout, final CurrencyDto currency, final Double cntr) {
    try {
      // Only the presence of "isdep" is checked here; its value is overwritten later.
      Object _get = stateMachine.get("isdep");
      final Boolean isD = ((Boolean) _get);
      boolean _equal = Objects.equal(isD, null);
      if (_equal) {
        return false;
      }
      if (((Objects.equal(drawerinout, null)) || (Objects.equal(currency, null)))) {
        return false;
      }
      // Loads the currency row matching both the drawer in/out id and the currency id; on success
      // the state machine exposes it under "cashdrawerinoutcurrency", which is read back below.
      String _id = drawerinout.getId();
      LCompare.Equal _equal_1 = new LCompare.Equal("drawer.id", _id);
      String _id_1 = currency.getId();
      LCompare.Equal _equal_2 = new LCompare.Equal("currency.id", _id_1);
      LAnd _lAnd = new LAnd(_equal_1, _equal_2);
      final Query query = new Query(_lAnd);
      final Boolean found = stateMachine.<CashDrawerInOutCurrencyDto>find("cashdrawerinoutcurrency", query);
      boolean _not = (!found);
      if (_not) {
        return false;
      }
      Object _get_1 = stateMachine.get("cashdrawerinoutcurrency");
      final CashDrawerInOutCurrencyDto currinout = ((CashDrawerInOutCurrencyDto) _get_1);
      final CashPaymentMethodDto cashpaymentmethod = DrawerInout.getPaymentMethodCash(stateMachine);
      boolean _equal_3 = Objects.equal(cashpaymentmethod, null);
      if (_equal_3) {
        return false;
      }
      // The sum row is keyed by the currency row and the cash payment method, so only cash totals
      // are changed.
      String _id_2 = currinout.getId();
      LCompare.Equal _equal_4 = new LCompare.Equal("drawer.id", _id_2);
      String _id_3 = cashpaymentmethod.getId();
      LCompare.Equal _equal_5 = new LCompare.Equal("method.id", _id_3);
      LAnd _lAnd_1 = new LAnd(_equal_4, _equal_5);
      final Query meth = new Query(_lAnd_1);
      IDto _findOne = stateMachine.findOne(CashDrawerSumInOutDto.class, meth);
      final CashDrawerSumInOutDto tsum = ((CashDrawerSumInOutDto) _findOne);
      boolean _equal_6 = (tsum == null);
      if (_equal_6) {
        return false;
      }
      // The drawer-sum DTO must already be in state; its amount is both read as the old on-hand
      // value and replaced below.
      Object _get_2 = stateMachine.get("cashdrawersumdto");
      final CashDrawerSumDto sumclose = ((CashDrawerSumDto) _get_2);
      boolean _equal_7 = Objects.equal(sumclose, null);
      if (_equal_7) {
        return false;
      }
      final double input = 0;
      final String defaultText = "";
      boolean retValue = true;
      Object _get_3 = stateMachine.get("cashonhand");
      Double onhand = ((Double) _get_3);
      Object _get_4 = stateMachine.get("newcashonhand");
      Double newonhand = ((Double) _get_4);
      Object _get_5 = stateMachine.get("_remarks");
      final String remarks = ((String) _get_5);
      // A missing remark or bordero number is defaulted to an empty string in state only; the
      // local variables keep what was read.
      boolean _equal_8 = Objects.equal(remarks, null);
      if (_equal_8) {
        stateMachine.set("_remarks", "");
      }
      Object _get_6 = stateMachine.get("reasonsinout");
      final ChangeReasonDto inoutreasons = ((ChangeReasonDto) _get_6);
      Object _get_7 = stateMachine.get("_borderonumber");
      final String borderono = ((String) _get_7);
      boolean _equal_9 = Objects.equal(borderono, null);
      if (_equal_9) {
        stateMachine.set("_borderonumber", "");
      }
      Object _get_8 = stateMachine.get("cashdrawerclosedto");
      final CashDrawerCloseDto matchclose = ((CashDrawerCloseDto) _get_8);
      Object _get_9 = stateMachine.get("cashdrawercurrencydto");
      final CashDrawerCurrencyDto curr = ((CashDrawerCurrencyDto) _get_9);
      Object _get_10 = stateMachine.get("reasonsinout");
      final ChangeReasonDto chgreasondto = ((ChangeReasonDto) _get_10);
      // The values entered here are staged on this sums object and then copied onto tsum, the row
      // that is actually persisted.
      final CashDrawerSumInOutDto sums = DrawerInout.getSumOfCurrInOutlist(stateMachine, tsum);
      boolean _equal_10 = Objects.equal(sums, null);
      if (_equal_10) {
        return false;
      }
      // Marks the movement as not a deposit; the value is read back at the isdep copy below, so
      // both sums and tsum end with isdep false.
      stateMachine.set("isdep", false);
      // onhand now starts from the drawer sum's old amount, replacing the "cashonhand" value read
      // earlier.
      Double _amount = sumclose.getAmount();
      onhand = _amount;
      sumclose.setAmount(cntr);
      sums.setAmount(cntr);
      sums.setReason(chgreasondto);
      ChangeReasonDto _reason = sums.getReason();
      tsum.setReason(_reason);
      sums.setBorderonumber(borderono);
      sums.setRemarks(remarks);
      Object _get_11 = stateMachine.get("isdep");
      sums.setIsdep(((Boolean) _get_11));
      String _borderonumber = sums.getBorderonumber();
      tsum.setBorderonumber(_borderonumber);
      String _remarks = sums.getRemarks();
      tsum.setRemarks(_remarks);
      Boolean _isdep = sums.getIsdep();
      tsum.setIsdep(_isdep);
      Double _amount_1 = sums.getAmount();
      tsum.setAmount(_amount_1);
      // After this copy the drawer sum's amount equals cntr.
      Double _amount_2 = sums.getAmount();
      sumclose.setAmount(_amount_2);
      // Resolves the base for the new on-hand value: a stored "newcashonhand" wins, otherwise the
      // old drawer sum amount, otherwise 0. Example: newcashonhand 200.0 and cntr -50.0 gives
      // 150.0.
      boolean _equal_11 = Objects.equal(onhand, null);
      if (_equal_11) {
        onhand = Double.valueOf(input);
      }
      boolean _equal_12 = Objects.equal(newonhand, null);
      if (_equal_12) {
        newonhand = Double.valueOf(input);
      } else {
        onhand = newonhand;
      }
      // Tags the movement as an output and clears "cashonhand" to 0.
      stateMachine.set("_sku", "OUTPUT");
      stateMachine.set("cashdrawersumdto", sumclose);
      stateMachine.set("cashonhand", Double.valueOf(input));
      double _operator_plus_1 = DoubleExtensions.operator_plus(onhand, cntr);
      stateMachine.set("newcashonhand", Double.valueOf(_operator_plus_1));
      // update persists the row held under "cashdrawersuminout", so tsum must be stored there
      // first.
      stateMachine.set("cashdrawersuminout", tsum);
      stateMachine.update("cashdrawersuminout");
      return true;
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  /**
   * Stores a withdrawal of cntr from the current safe drawer and closes the in/out record. Unless
   * isFC is true, the amount is first booked as a negative output through
   * buildTakeOutPutInCashDrawerMethodWithDrawal. The record is then reloaded, timestamped, given a
   * finished cash slip and marked finished, and the result of freeing the drawer is returned.
   */
  public static final boolean storeInOutDataFromDrawerSafeByTakeOutNewNew(final IStateMachine stateMachine, final Double cntr, final String bdno, final Boolean isFC) {
    try {
      final double input = 0;
      final Double input_Double = Double.valueOf(input);
      final double input_double = 0;
      final String input_String = null;
      Object _storage = stateMachine.getStorage("inout", "expectedinout");
      final CashDrawerInOutDto matchinout = ((CashDrawerInOutDto) _storage);
      // Without an active drawer in/out object there is nothing to book against.
      CashDrawerInOutDto _cashDrawerInOutObject = DrawerInout.getCashDrawerInOutObject(stateMachine);
      CashDrawerInOutDto drawerinout = ((CashDrawerInOutDto) _cashDrawerInOutObject);
      boolean _equal = Objects.equal(drawerinout, null);
      if (_equal) {
        return false;
      }
      final CurrencyDto loccurrency = DrawerInout.getLocalCurrency(stateMachine, drawerinout.getDrawer().getDrawer());
      if ((!isFC)) {
        // A zero amount is rejected, as is a null bordero number.
        if (((cntr.doubleValue() == input_double) || Objects.equal(cntr, input_Double))) {
          return false;
        }
        if ((Objects.equal(bdno, input_String) || Objects.equal(bdno, input_double))) {
          return false;
        }
        boolean _equal_1 = Objects.equal(loccurrency, null);
        if (_equal_1) {
          return false;
        }
        // Negates the amount so the sum row records an outflow, e.g. 50.0 becomes -50.0.
        double _operator_multiply = ((-1.0) * cntr.doubleValue());
        boolean _buildTakeOutPutInCashDrawerMethodWithDrawal = SafeWithdrawal.buildTakeOutPutInCashDrawerMethodWithDrawal(stateMachine, drawerinout, loccurrency, 
          Double.valueOf(_operator_multiply));
        boolean _not = (!_buildTakeOutPutInCashDrawerMethodWithDrawal);
        if (_not) {
          return false;
        }
      }
      // These finds load the in/out record and its drawer into state; the safe check and the read
      // of "cashdrawerinout" below depend on them.
      Boolean _find = stateMachine.<CashDrawerInOutDto>find("cashdrawerinout", "id", drawerinout.getId());
      boolean _not_1 = (!_find);
      if (_not_1) {
        return false;
      }
      Boolean _find_1 = stateMachine.find("cashdrawer", "id", drawerinout.getDrawer().getDrawer().getId());
      boolean _not_2 = (!_find_1);
      if (_not_2) {
        return false;
      }
      // Only a drawer flagged as a safe may be used for this withdrawal.
      final Boolean isSafe = DrawerInout.isCashDrawerSafe(stateMachine);
      boolean _not_3 = (!(isSafe).booleanValue());
      if (_not_3) {
        return false;
      }
      Object _get = stateMachine.get("cashdrawerinout");
      drawerinout = ((CashDrawerInOutDto) _get);
      // Drops the milliseconds so the in/out time is stored in whole seconds, e.g. 1700000123456
      // ms becomes 1700000123000.
      final Date now = stateMachine.getNow().toDate();
      long _time = now.getTime();
      long _operator_divide = (_time / 1000L);
      long _operator_multiply_2 = (_operator_divide * 1000L);
      now.setTime(_operator_multiply_2);
      drawerinout.setInouttime(now);
      final SystemproductsDto sysprod = DrawerInout.systemProducts(stateMachine);
      // The slip uses the output system product. Any Exception from building or finishing it is
      // logged and turned into false, while other Throwables are rethrown.
      try {
        SystemproductDto _output = sysprod.getOutput();
        final CashSlipDto slip = DrawerInout.constructInOutSlip(stateMachine, drawerinout, _output);
        final boolean finished = DrawerInout.finishInOutSlip(stateMachine, slip);
        boolean _not_4 = (!finished);
        if (_not_4) {
          return false;
        }
      } catch (final Throwable _t) {
        if (_t instanceof Exception) {
          final Exception e = (Exception)_t;
          String _message = e.getMessage();
          StackTraceElement[] _stackTrace = e.getStackTrace();
          SafeWithdrawal.log.error("storeInOutDataFromDrawerSafeByTakeOutNewNew received exception {} {}", _message, _stackTrace);
          return false;
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
      // The record is flagged finished and persisted only after the slip is finished.
      drawerinout.setFinished(true);
      stateMachine.update("cashdrawerinout");
      return DrawerInout.freeDrawer(stateMachine);
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  /**
   * Entry point for storing the withdrawal. It returns true without storing when the fill-change
   * form is active or no amount was entered, and false when the user is not authorised.
   * isFillchangeForm must be non-null, because it is unboxed directly.
   */
  public static final boolean storeInOutDataFromSafeDrawerWithDrawal(final IStateMachine stateMachine) {
    Object _get = stateMachine.get("isFillchangeForm");
    final Boolean isfillchangeF = ((Boolean) _get);
    if ((isfillchangeF).booleanValue()) {
      return true;
    }
    final Double input = DrawerInout.getAmountOfSafeUI(stateMachine);
    boolean _equal = Objects.equal(input, null);
    if (_equal) {
      return true;
    }
    final Boolean authorized = DrawerInout.getWithdrawalAuthorizeUser(stateMachine);
    if ((authorized).booleanValue()) {
      Object _get_1 = stateMachine.get("_borderonumber");
      final String borderono = ((String) _get_1);
      // The early return above means isfillchangeF is always false here, so the amount is always
      // booked into the drawer sums.
      final boolean stored = SafeWithdrawal.storeInOutDataFromDrawerSafeByTakeOutNewNew(stateMachine, input, borderono, isfillchangeF);
      boolean _not = (!stored);
      if (_not) {
        return false;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Recomputes "newcashonhand" as cashonhand minus the entered amount and mirrors that amount into
   * "cremoval". Example: cashonhand 500.0 and amount 120.0 gives 380.0. When no amount is entered
   * it returns true and leaves state untouched.
   */
  public static final boolean updateFieldsCashonhandWithDrawalCashonhandNew(final IStateMachine stateMachine) {
    Double reml = DrawerInout.getAmountOfSafeUI(stateMachine);
    Object _get = stateMachine.get("cremoval");
    Double removal = ((Double) _get);
    Object _get_1 = stateMachine.get("newcashonhand");
    final Double nbestand = ((Double) _get_1);
    Object _get_2 = stateMachine.get("cashonhand");
    Double onhand = ((Double) _get_2);
    boolean _equal = Objects.equal(reml, null);
    if (_equal) {
      return true;
    }
    boolean _equal_1 = Objects.equal(onhand, null);
    // A missing on-hand value counts as 0, so the result becomes the negated amount.
    if (_equal_1) {
      onhand = Double.valueOf(0);
    }
    boolean _equal_2 = Objects.equal(removal, null);
    if (_equal_2) {
      removal = Double.valueOf(0);
    }
    boolean _equal_3 = Objects.equal(reml, null);
    if (_equal_3) {
      reml = Double.valueOf(0);
    }
    final double difference = DoubleExtensions.operator_minus(onhand, reml);
    stateMachine.set("newcashonhand", Double.valueOf(difference));
    stateMachine.set("cremoval", reml);
    return true;
  }
  
  /**
   * Resets the withdrawal form: it fills the captions from translations, zeroes amounts, clears
   * texts, reasons and storage slots, and puts the field cursor on field 1 (amount). The styles
   * follow the scheme used by the switch functions, where os-color-2 marks the active field and
   * os-color-13 the inactive ones.
   */
  public static final boolean initInOutViewCAAWithdrawal(final IStateMachine stateMachine) {
    String _translation = stateMachine.getTranslation("cashonhand");
    stateMachine.set("com_cashonhand", _translation);
    String _translation_1 = stateMachine.getTranslation("cremoval");
    stateMachine.set("com_amount", _translation_1);
    String _translation_2 = stateMachine.getTranslation("removalReason");
    stateMachine.set("com_reason", _translation_2);
    String _translation_3 = stateMachine.getTranslation("_remarks");
    stateMachine.set("com_remark", _translation_3);
    String _translation_4 = stateMachine.getTranslation("newcashonhand");
    stateMachine.set("com_newcashonhand", _translation_4);
    String _translation_5 = stateMachine.getTranslation("_borderonumber");
    stateMachine.set("com_bordero", _translation_5);
    stateMachine.set("reasonsinout", null);
    stateMachine.set("removal", Double.valueOf(0.0));
    stateMachine.set("cremoval", Double.valueOf(0.0));
    stateMachine.set("deposit", Double.valueOf(0.0));
    stateMachine.set("_amount", Double.valueOf(0.0));
    stateMachine.set("newcashonhand", Double.valueOf(0.0));
    stateMachine.set("_sku", "");
    stateMachine.set("_reasons", "");
    stateMachine.set("_description", "");
    stateMachine.set("_borderonumber", "");
    stateMachine.set("_remarks", "");
    stateMachine.enable("fcstore", Boolean.valueOf(true));
    stateMachine.set("isDeposit", Boolean.valueOf(false));
    stateMachine.set("isdep", Boolean.valueOf(false));
    stateMachine.set("isFillchangeForm", Boolean.valueOf(false));
    stateMachine.putStorage("sysprod", "dto", null);
    stateMachine.putStorage("cashslipdto", "actcashslipdto", null);
    stateMachine.putStorage("cashslipsafedto", "actslipsafedto", null);
    stateMachine.putStorage("cashiertbl", "actcashiertbl", null);
    stateMachine.putStorage("inout", "actfld", Integer.valueOf(1));
    stateMachine.set("style_amount", "os-group os-color-2");
    stateMachine.set("style_reason", "os-group os-color-13");
    stateMachine.set("style_remark", "os-group os-color-13");
    stateMachine.set("style_bodero", "os-group os-color-13");
    PosBase.resetSerial(stateMachine);
    return true;
  }
  
  /**
   * Decides whether the withdrawal may start. This needs DrawerInout.canRunSafeInOut, an output
   * system product with a product, a supplier with a selection type, and an authorised user. Each
   * refusal after the first check sets a "startup" caption explaining why.
   */
  public static final boolean canRun(final IStateMachine sm) {
    final boolean canRunSafe = DrawerInout.canRunSafeInOut(sm);
    if (canRunSafe) {
      final SystemproductsDto sysprod = PosBase.systemProducts(sm);
      boolean _equal = Objects.equal(sysprod, null);
      if (_equal) {
        sm.caption("startup", "no systemproducts");
        return false;
      }
      final SystemproductDto sypro = sysprod.getOutput();
      if (((Objects.equal(sypro, null)) || 
        (Objects.equal(sypro.getProduct(), null)))) {
        sm.caption("startup", "no systemproduct for output");
        return false;
      }
      if (((Objects.equal(sypro.getPossuppl(), null)) || 
        (Objects.equal(sypro.getPossuppl().getSelType(), null)))) {
        sm.caption("startup", "output has not reasons");
        return false;
      }
      // Publishes the output supplier's selection type so the reason selection can use it.
      sm.set("selectiontype", sypro.getPossuppl().getSelType());
      final boolean isAuthorized = DrawerInout.isWithdrawalAuthorizeUser(sm);
      if (isAuthorized) {
        return true;
      }
      sm.caption("startup", "User is not allowed to perform withdrawal!");
    }
    return false;
  }
  
  /**
   * Validates the field under the cursor before it is left. Field 1 needs an amount above the
   * default value and field 2 needs a selected reason, and a refusal message is shown otherwise.
   * Any other field, or no cursor at all, passes.
   */
  public static final boolean canSwitchActFld(final IStateMachine stateMachine) {
    Object _storage = stateMachine.getStorage("inout", "actfld");
    final Integer act = ((Integer) _storage);
    if (act != null) {
      switch (act) {
        case 1:
          final boolean hasAmount = DrawerInout.hasAmountEntryIsGreaterAsDefaultValue(stateMachine);
          boolean _not = (!hasAmount);
          if (_not) {
            PosBase.refusal(stateMachine, 
              "Amount is required field. It must be greater as 0.0");
            return false;
          }
          break;
        case 2:
          final boolean hasReasons = DrawerInout.hasInOutReasonsInSelection(stateMachine);
          boolean _not_1 = (!hasReasons);
          if (_not_1) {
            PosBase.refusal(stateMachine, 
              "Please choose the reason of the deposit. It is a required field");
            return false;
          }
          break;
        default:
          break;
      }
    }
    return true;
  }
  
  /**
   * Advances the cursor 1→2→3→4 and moves the active style with it. Leaving field 1 also
   * recalculates the new cash on hand from the entered amount. At field 4 it returns false and
   * stores nothing. An unknown or null cursor value is written back unchanged.
   */
  public static final boolean switchActFld(final IStateMachine stateMachine) {
    Object _storage = stateMachine.getStorage("inout", "actfld");
    Integer act = ((Integer) _storage);
    if (act != null) {
      switch (act) {
        case 1:
          SafeWithdrawal.updateFieldsCashonhandWithDrawalCashonhandNew(stateMachine);
          stateMachine.set("style_amount", "os-group os-color-13");
          stateMachine.set("style_reason", "os-group os-color-2");
          act = Integer.valueOf(2);
          break;
        case 2:
          act = Integer.valueOf(3);
          stateMachine.set("style_reason", "os-group os-color-13");
          stateMachine.set("style_remark", "os-group os-color-2");
          break;
        case 3:
          stateMachine.set("style_remark", "os-group os-color-13");
          stateMachine.set("style_bodero", "os-group os-color-2");
          act = Integer.valueOf(4);
          break;
        case 4:
          return false;
        default:
          break;
      }
    }
    stateMachine.putStorage("inout", "actfld", act);
    return true;
  }
  
  /**
   * Moves the cursor back 4→3→2→1 and restores the styles for the previous field. At field 1 it
   * returns false without storing. An unknown or null value is written back unchanged.
   */
  public static final boolean switchPrvFld(final IStateMachine stateMachine) {
    Object _storage = stateMachine.getStorage("inout", "actfld");
    Integer act = ((Integer) _storage);
    if (act != null) {
      switch (act) {
        case 1:
          return false;
        case 2:
          stateMachine.set("style_amount", "os-group os-color-2");
          stateMachine.set("style_reason", "os-group os-color-13");
          act = Integer.valueOf(1);
          break;
        case 3:
          stateMachine.set("style_reason", "os-group os-color-2");
          stateMachine.set("style_remark", "os-group os-color-13");
          act = Integer.valueOf(2);
          break;
        case 4:
          stateMachine.set("style_remark", "os-group os-color-2");
          stateMachine.set("style_bodero", "os-group os-color-13");
          act = Integer.valueOf(3);
          break;
        default:
          break;
      }
    }
    stateMachine.putStorage("inout", "actfld", act);
    return true;
  }
}
