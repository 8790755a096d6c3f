/*
 * Implements the backoffice cash-drawer deposit and removal dialogs as static functions called by
 * a state machine, which holds all shared data in named fields (get/set) and in the "inout"
 * storage group (getStorage/putStorage). The preparation functions build an expected inout
 * structure, load or create the open inout record for the drawer's business day and publish its
 * local-currency entry in "cashdrawerinoutcurrency". Keypad text in "inoutinp" is parsed by
 * convertInoutInput and routed to the coin count, bill count or amount according to the stored
 * "actbut" target, while the counting functions keep "sumcoins", "sumpaper", "deposit", "removal"
 * and "newcashonhand" in step. Booking writes the signed cash sum, builds a slip for the drawer
 * and a mirrored negative slip for the safe, assigns serials and marks the inout finished. The
 * can*, has* and is* guards check store, backoffice register, safe drawer, cashier and rights
 * before a dialog runs.
 */
package net.pelnono.app.pos.backoffice.functionlibraries;

import com.google.common.base.Objects;
import com.vaadin.ui.Notification;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import net.pelnono.app.pos.common.bof.functionlibraries.Bof;
import net.pelnono.app.pos.common.close.functionlibraries.Close;
import net.pelnono.app.pos.common.drawer.functionlibraries.Drawer;
import net.pelnono.app.pos.common.dtos.CashDrawerBillInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCoinInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.CashSlipTaxDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.ChangeReasonDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.CurrencyUnitDto;
import net.pelnono.app.pos.common.dtos.DescriptionSelectionDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.SystemproductDto;
import net.pelnono.app.pos.common.dtos.TypeCurrencyUnit;
import net.pelnono.app.pos.common.paymethod.functionlibraries.Paymethod;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import net.pelnono.app.pos.common.price.functionlibraries.Price;
import net.pelnono.app.pos.common.register.functionlibraries.Register;
import net.pelnono.app.pos.commonman.dtos.SystemproductsDto;
import net.pelnono.pos.tse.common.resultclasses.FinishTransactionResult;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.jpa.services.filters.LNot;
import org.eclipse.osbp.runtime.common.filter.ILFilter;
import org.eclipse.osbp.runtime.common.filter.SortBy;
import org.eclipse.osbp.runtime.common.filter.SortOrder;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.DoubleExtensions;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The class holds no instance state: every function is static and reads or writes the state
 * machine passed in, so the order in which the state machine calls them decides which fields are
 * already set when each one runs.
 */
@SuppressWarnings("all")
public final class DrawerInout implements IFunctionLibraryGroup {
  /**
   * Used by the two booking routines to log an Exception that aborts slip construction; the logger
   * name is the class name prefixed with "functiongroup.".
   */
  private static Logger log = LoggerFactory.getLogger(("functiongroup." + DrawerInout.class.getName()));
  
  /**
   * Returns false when getCashier cannot resolve a cashier for the chosen drawer or when that
   * cashier lacks the deposit flag; storeInOutDataFromNotSafeDrawer uses it to gate deposits, and
   * isDepositAuthorizeUser gives the same answer as a primitive boolean.
   */
  public static final Boolean getDepositAuthorizeUser(final IStateMachine sm) {
    final CashierDto cashier = DrawerInout.getCashier(sm);
    if ((Objects.equal(cashier, null) || (!cashier.getDeposit_authorized()))) {
      return false;
    }
    return true;
  }
  
  /**
   * Same two-step check as the deposit variant, on the withdrawal flag; the null test comes first,
   * so a drawer without a resolvable cashier yields false before the flag is read.
   */
  public static final Boolean getWithdrawalAuthorizeUser(final IStateMachine sm) {
    final CashierDto cashier = DrawerInout.getCashier(sm);
    if ((cashier == null)) {
      return false;
    }
    if ((!cashier.getWithdrawal_authorized())) {
      return false;
    }
    return true;
  }
  
  /**
   * Same pattern for the multiclose flag; it depends on the chosen drawer having a cashier that
   * getCashier can find in "cashierdto".
   */
  public static final Boolean getMulticloseAuthorizeUser(final IStateMachine sm) {
    final CashierDto cashier = DrawerInout.getCashier(sm);
    if ((cashier == null)) {
      return false;
    }
    if ((!cashier.getMulticlose_authorized())) {
      return false;
    }
    return true;
  }
  
  /**
   * Finds by id the coin entry, in the coin list of the currency held in
   * "cashdrawerinoutcurrency", that matches the given coin; that list entry is the object later
   * persisted with the currency, so edits must go to it and not to the selection copy. Returns
   * null when no id matches; the field must hold a currency entry.
   */
  public static final CashDrawerCoinInOutDto getCoinInOutOfCurrlist(final IStateMachine stateMachine, final CashDrawerCoinInOutDto coindno) {
    Object _get = stateMachine.get("cashdrawerinoutcurrency");
    final List<CashDrawerCoinInOutDto> coinlst = ((CashDrawerInOutCurrencyDto) _get).getInoutcoins();
    for (final CashDrawerCoinInOutDto coin : coinlst) {
      boolean _equals = coin.getId().equals(coindno.getId());
      if (_equals) {
        return coin;
      }
    }
    return null;
  }
  
  /**
   * Rounds half-up to the given number of decimals through BigDecimal, and passes null through as
   * null. The BigDecimal is built from the exact binary double, so 0.125 becomes 0.13 but 2.675,
   * stored slightly below that value, becomes 2.67.
   */
  public static final Double round(final Double valnative, final int places) {
    Double _xifexpression = null;
    boolean _equal = Objects.equal(valnative, null);
    if (_equal) {
      _xifexpression = null;
    } else {
      BigDecimal _bigDecimal = new BigDecimal((valnative).doubleValue());
      BigDecimal bd = _bigDecimal;
      bd = bd.setScale(places, RoundingMode.HALF_UP);
      _xifexpression = bd.doubleValue();
    }
    return _xifexpression;
  }
  
  /**
   * Returns the "cashregister" field as it is, with no lookup; it stays null until something such
   * as getRegisterBackoffice fills that field.
   */
  public static final CashRegisterDto hostRegister(final IStateMachine sm) {
    Object _get = sm.get("cashregister");
    return ((CashRegisterDto) _get);
  }
  
  /**
   * Resolves the host register's store by id into the "stores" field and returns it; returns null
   * when there is no host register, and shows a prohibited notice and returns null when the lookup
   * finds no store.
   */
  public static final MstoreDto get_stores(final IStateMachine stateMachine) {
    final CashRegisterDto cashregister = DrawerInout.hostRegister(stateMachine);
    boolean _equal = Objects.equal(cashregister, null);
    if (_equal) {
      return null;
    }
    // find reports whether a matching store was loaded, and the following get reads that store
    // from the same "stores" field.
    Boolean _find = stateMachine.find("stores", "id", cashregister.getStore().getId());
    if ((_find).booleanValue()) {
      Object _get = stateMachine.get("stores");
      return ((MstoreDto) _get);
    } else {
      DrawerInout.message(stateMachine.getTranslation("cash register is not assigned to a store"), 1);
      return null;
    }
  }
  
  /**
   * Books a take-out from the safe: after the guards it builds an output slip from the differences
   * between the inout and the stored expectation, assigns a serial, marks it paid, persists and
   * re-reads it, then marks the inout finished and releases the drawer through freeDrawer. Returns
   * false on any failed guard, on a slip that is missing or unpaid after the re-read, on a refused
   * security code, and on an Exception during slip work.
   */
  public static final boolean storeInOutDataFromDrawerSafeByTakeOutNewNew(final IStateMachine stateMachine, final Double cntr, final String bdno, final Boolean isFC) {
    try {
      double input = 0.0;
      Double.valueOf(0.0);
      double inputDefault = 0.0;
      String inputEmpty = null;
      CurrencyDto loccurrency = null;
      Object _storage = stateMachine.getStorage("inout", "expectedinout");
      final CashDrawerInOutDto matchinout = ((CashDrawerInOutDto) _storage);
      // getCashDrawerInOutObject re-finds the inout by id, so the rest works on the stored record;
      // an empty field or a vanished record ends the booking with false.
      final CashDrawerInOutDto drawerinout = DrawerInout.getCashDrawerInOutObject(stateMachine);
      boolean _equals = Objects.equal(drawerinout, null);
      if (_equals) {
        return false;
      }
      // The reload is done before the guards below, so the state machine's view of the inout is
      // current before its id is searched again.
      stateMachine.reload("cashdrawerinout");
      // Only when isFC is true does the booking continue; otherwise false is returned before
      // anything is written.
      if ((!(isFC).booleanValue())) {
        return false;
      }
      Boolean _find = stateMachine.find("cashdrawerinout", "id", drawerinout.getId());
      boolean _not = (!(_find).booleanValue());
      if (_not) {
        return false;
      }
      // The drawer is read fresh by the id reached through inout, day and drawer; only a safe
      // drawer continues, and it becomes the "cashdrawer" field that freeDrawer later releases.
      IDto _findOne = stateMachine.findOne("cashdrawer", "id", drawerinout.getDrawer().getDrawer().getId());
      final CashDrawerDto cashdrawer = ((CashDrawerDto) _findOne);
      Boolean _isCashDrawerSafe = DrawerInout.isCashDrawerSafe(cashdrawer);
      boolean _not_1 = (!(_isCashDrawerSafe).booleanValue());
      if (_not_1) {
        return false;
      }
      stateMachine.set("cashdrawer", cashdrawer);
      Object _get = stateMachine.get("cashdrawerclosedto");
      final CashDrawerCloseDto matchclose = ((CashDrawerCloseDto) _get);
      Object _get_1 = stateMachine.get("cashdrawercurrencydto");
      final CashDrawerCurrencyDto currdto = ((CashDrawerCurrencyDto) _get_1);
      Object _get_2 = stateMachine.get("cashdrawersumdto");
      final CashDrawerSumDto sumclose = ((CashDrawerSumDto) _get_2);
      boolean _equals_1 = Objects.equal(loccurrency, null);
      if (_equals_1) {
        loccurrency = DrawerInout.getLocalCurrency(stateMachine, cashdrawer);
      }
      // Stops only when all four values are missing; any single one being present lets the booking
      // go on.
      if ((((Objects.equal(matchclose, null) && Objects.equal(currdto, null)) && Objects.equal(sumclose, null)) && Objects.equal(loccurrency, null))) {
        return false;
      }
      final SystemproductsDto sysprod = DrawerInout.systemProducts(stateMachine);
      try {
        // constructInOutSlip returns null when no method sum deviates from the expectation; then
        // no slip is written but the inout is still marked finished below.
        CashSlipDto slip = DrawerInout.constructInOutSlip(stateMachine, drawerinout, sysprod.getOutput());
        boolean _notEquals = (!Objects.equal(slip, null));
        if (_notEquals) {
          // The serial is assigned before the update so the persisted slip carries it, and the
          // payed flag marks the slip as completed.
          slip.setSerial(PosBase.getNextSerial(stateMachine, slip.getRegister()));
          slip.setPayed(true);
          stateMachine.set("cashslipdto", slip);
          try {
            // An Exception from update is not propagated here; success is judged by re-reading the
            // slip by id below, while an Error is rethrown unchanged by sneakyThrow.
            stateMachine.update("cashslipdto");
          } catch (final Throwable _t) {
            if (_t instanceof Exception) {
              final Exception ex = (Exception)_t;
            } else {
              throw Exceptions.sneakyThrow(_t);
            }
          }
          IDto _findOne_1 = stateMachine.findOne("cashslipdto", "id", slip.getId());
          slip = ((CashSlipDto) _findOne_1);
          // A slip that is gone, or has lost its payed flag after the round trip, means the write
          // did not take; the user sees a prohibited notice and the inout stays open.
          if (((slip == null) || (!slip.getPayed()))) {
            DrawerInout.message(stateMachine.getTranslation("Processing not successful: slip could not be finished"), 1);
            return false;
          }
          // When the slip's register requires a security device code, a refused code returns false
          // before the inout is finished, so it can be booked again.
          final Boolean securityRequired = PosBase.securityDeviceCodeRequired(slip.getRegister());
          if ((securityRequired).booleanValue()) {
            final Boolean _obtainSecurityDeviceCode = PosBase.obtainSecurityDeviceCode(stateMachine, slip);
            boolean _not_2 = (!(_obtainSecurityDeviceCode).booleanValue());
            if (_not_2) {
              return false;
            }
          }
        }
      } catch (final Throwable _t_1) {
        // Any Exception during slip construction or writing is logged and turns into false; the
        // inout is then not marked finished.
        if (_t_1 instanceof Exception) {
          final Exception ex_1 = (Exception)_t_1;
          DrawerInout.log.error("storeInOutDataFromDrawerSafeByTakeOutNewNew received exception {} {}", ex_1.getMessage(), ex_1.getStackTrace());
          return false;
        } else {
          throw Exceptions.sneakyThrow(_t_1);
        }
      }
      // The inout is marked finished only after the slip path succeeded; the result is whatever
      // freeDrawer returns, and freeDrawer always returns true.
      drawerinout.setFinished(true);
      stateMachine.set("cashdrawerinout", drawerinout);
      try {
        stateMachine.update("cashdrawerinout");
      } catch (final Throwable _t_2) {
        if (_t_2 instanceof Exception) {
          final Exception ex_2 = (Exception)_t_2;
        } else {
          throw Exceptions.sneakyThrow(_t_2);
        }
      }
      return DrawerInout.freeDrawer(stateMachine);
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  /**
   * Fills the header fields of the adjustment view from the "cashdrawer" field: business day as
   * yyyy-MM-dd or "N/A", today's date in _thisday, the time as HH:mm, cashier name or "N/A",
   * drawer number and description. The drawer field must be set; the result is always true.
   */
  public static final boolean showDrawerAmountAdjBasicData(final IStateMachine stateMachine) {
    Object _get = stateMachine.get("cashdrawer");
    final CashDrawerDto drawer = ((CashDrawerDto) _get);
    String datenow = null;
    final SimpleDateFormat defdate = new SimpleDateFormat("yyyy-MM-dd");
    final SimpleDateFormat deftime = new SimpleDateFormat("HH:mm");
    final Date businessDay = drawer.getCurrentBusinessDay();
    boolean _notEquals = (!Objects.equal(businessDay, null));
    if (_notEquals) {
      datenow = defdate.format(drawer.getCurrentBusinessDay());
    } else {
      datenow = "N/A";
    }
    final String timenow = deftime.format(stateMachine.getNow().toDate());
    stateMachine.set("_businessday", datenow);
    stateMachine.set("_thisday", defdate.format(stateMachine.getNow().toDate()));
    stateMachine.set("_time", timenow);
    final CashierDto casheer = drawer.getCasheer();
    boolean _notEquals_1 = (!Objects.equal(casheer, null));
    if (_notEquals_1) {
      stateMachine.set("cashier", drawer.getCasheer().getName());
    } else {
      stateMachine.set("cashier", "N/A");
    }
    // A safe without a number shows "N/A", while a normal drawer without a number shows an empty
    // string.
    String drawerart = "";
    boolean _safe = drawer.getSafe();
    if (_safe) {
      String _drawerNumber = drawer.getDrawerNumber();
      boolean _equal_1 = Objects.equal(_drawerNumber, null);
      if (_equal_1) {
        drawerart = "N/A";
      } else {
        drawerart = drawer.getDrawerNumber();
      }
    } else {
      String _drawerNumber_1 = drawer.getDrawerNumber();
      boolean _notEquals_2 = (!Objects.equal(_drawerNumber_1, null));
      if (_notEquals_2) {
        drawerart = drawer.getDrawerNumber();
      }
    }
    stateMachine.set("drawernumber", drawerart);
    stateMachine.set("drawerdescription", drawer.getDrawerDescription());
    return true;
  }
  
  /**
   * Shows the translated fixed text as a prohibited notice and returns false, so a guard using it
   * always fails after telling the user.
   */
  public static final boolean textmessageBox(final IStateMachine stateMachine) {
    String _translation = stateMachine.getTranslation("Give me this message");
    DrawerInout.message(_translation, 1);
    return false;
  }
  
  /**
   * Maps the stored input target "actbut" to the field that accepts input: -1 enables the amount,
   * 1 the coin count nofcoin, 2 the bill count nofbill. Any other value, including 0 and null,
   * leaves the enable states unchanged; the result is always true.
   */
  public static final boolean enableActive(final IStateMachine stateMachine) {
    Object _storage = stateMachine.getStorage("inout", "actbut");
    final Integer actbut = ((Integer) _storage);
    if (actbut != null) {
      switch (actbut) {
        case (-1):
          stateMachine.enable("nofcoin", false);
          stateMachine.enable("nofbill", false);
          stateMachine.enable("amount", true);
          break;
        case 1:
          stateMachine.enable("nofcoin", true);
          stateMachine.enable("nofbill", false);
          stateMachine.enable("amount", false);
          break;
        case 2:
          stateMachine.enable("nofcoin", false);
          stateMachine.enable("nofbill", true);
          stateMachine.enable("amount", false);
          break;
      }
    }
    return true;
  }
  
  /**
   * Restores the previously active input target, or the amount field if there is none.
   */
  public static final boolean setTargetToTotal(final IStateMachine stateMachine) {
    // prvbut must be set; only a positive previous target is restored, anything else falls back to
    // the amount target. Example: prvbut 2 makes actbut 2, prvbut 0 or -1 makes actbut -1.
    Object _storage = stateMachine.getStorage("inout", "prvbut");
    final Integer prvbut = ((Integer) _storage);
    if (((prvbut).intValue() > 0)) {
      stateMachine.putStorage("inout", "actbut", prvbut);
    } else {
      stateMachine.putStorage("inout", "actbut", (-1));
    }
    // Clearing prvbut to -1 means a second call in a row lands on the amount target.
    stateMachine.putStorage("inout", "prvbut", (-1));
    return true;
  }
  
  /**
   * Parses the keypad text through convertInoutInput, which also rewrites "inoutinp", and stores
   * the number in "_amount"; empty text gives 0.0.
   */
  public static final boolean cpyInoutInputToAmount(final IStateMachine stateMachine) {
    final Double input = DrawerInout.convertInoutInput(stateMachine);
    stateMachine.set("_amount", input);
    return true;
  }
  
  /**
   * Cycles the input target on each tab: coins (1) to bills (2) to amount (-1) to coins. Entering
   * the coin or bill list selects its lowest-ordered unit by passing -1 to the next-unit search,
   * leaving a list clears its selection field, and enableActive then switches which field is
   * editable. An actbut of 0 or any other value takes the last branch, like -1.
   */
  public static final boolean reactOnTab(final IStateMachine stateMachine) {
    Object _storage = stateMachine.getStorage("inout", "actbut");
    final Integer actbut = ((Integer) _storage);
    if (((actbut).intValue() == 1)) {
      stateMachine.putStorage("inout", "actbut", 2);
      stateMachine.set("cashdrawercoininout", null);
      final CashDrawerBillInOutDto nxt = DrawerInout.nextBillOfCurrlist(stateMachine, (-1));
      stateMachine.set("cashdrawerbillinout", nxt);
    } else {
      if (((actbut).intValue() == 2)) {
        stateMachine.putStorage("inout", "actbut", (-1));
        stateMachine.set("cashdrawerbillinout", null);
      } else {
        stateMachine.putStorage("inout", "actbut", 1);
        final CashDrawerCoinInOutDto nxt = DrawerInout.nextCoinOfCurrlist(stateMachine, (-1));
        stateMachine.set("cashdrawercoininout", nxt);
      }
    }
    DrawerInout.enableActive(stateMachine);
    return true;
  }
  
  /**
   * Copies the parsed keypad value to the fields of the active target: the value truncated to a
   * whole number goes to noof and, for coins or bills, to nofcoin or nofbill; for the amount
   * target the unrounded value goes to removal, and also to deposit when isDeposit is true.
   * Example: input 12.7 with actbut 1 gives noof 12.0 and nofcoin 12.0, while suamount always gets
   * 12.7.
   */
  public static final boolean cpyInoutInputToInput(final IStateMachine stateMachine) {
    final Double input = DrawerInout.convertInoutInput(stateMachine);
    // intValue truncates toward zero, so 12.7 becomes 12 and -3.9 becomes -3.
    final double noof = Integer.valueOf((input).intValue()).doubleValue();
    stateMachine.set("noof", Double.valueOf(noof));
    stateMachine.set("suamount", input);
    Object _storage = stateMachine.getStorage("inout", "actbut");
    final Integer actbut = ((Integer) _storage);
    if (actbut != null) {
      switch (actbut) {
        case 1:
          stateMachine.set("nofcoin", Double.valueOf(noof));
          break;
        case 2:
          stateMachine.set("nofbill", Double.valueOf(noof));
          break;
        case (-1):
          Object _get = stateMachine.get("isDeposit");
          boolean _booleanValue = ((Boolean) _get).booleanValue();
          if (_booleanValue) {
            stateMachine.set("deposit", input);
          }
          stateMachine.set("removal", input);
          break;
      }
    }
    return true;
  }
  
  /**
   * Routes the keypad text by the stored field selector "actfld": 3 copies it to _remarks, 4 to
   * _borderonumber, both as text, and 1 parses it into _amount through cpyInoutInputToAmount.
   * Other values and null do nothing.
   */
  public static final boolean cpyInoutInputToTarget(final IStateMachine stateMachine) {
    Object _storage = stateMachine.getStorage("inout", "actfld");
    final Integer actfld = ((Integer) _storage);
    if (actfld != null) {
      switch (actfld) {
        case 3:
          Object _get = stateMachine.get("inoutinp");
          stateMachine.set("_remarks", ((String) _get));
          break;
        case 4:
          Object _get_1 = stateMachine.get("inoutinp");
          stateMachine.set("_borderonumber", ((String) _get_1));
          break;
        case 1:
          DrawerInout.cpyInoutInputToAmount(stateMachine);
          break;
      }
    }
    return true;
  }
  
  /**
   * Appends a decimal point to the keypad text only while actfld is 1; actfld must be set. Each
   * call appends one more point.
   */
  public static final boolean switchToDecimals(final IStateMachine stateMachine) {
    Object _storage = stateMachine.getStorage("inout", "actfld");
    final boolean isDec = (((Integer) _storage).intValue() == 1);
    if (isDec) {
      Object _get = stateMachine.get("inoutinp");
      String _plus = ((String) _get);
      String _plus_1 = (_plus + ".");
      stateMachine.set("inoutinp", _plus_1);
    }
    return true;
  }
  
  /**
   * Appends a point unless actfld holds 0 or more, so a null or negative actfld gets the point;
   * this is the opposite test from switchToDecimals. Example: actfld -1 turns "12" into "12.",
   * while actfld 2 leaves it unchanged.
   */
  public static final boolean switchInoutToDecimals(final IStateMachine stateMachine) {
    Object _storage = stateMachine.getStorage("inout", "actfld");
    final Integer actfld = ((Integer) _storage);
    boolean _notEquals = (!Objects.equal(actfld, null));
    boolean _not = (!_notEquals);
    boolean _xifexpression = false;
    if (_not) {
      _xifexpression = false;
    } else {
      _xifexpression = ((actfld).intValue() >= 0);
    }
    boolean isCoinBill = _xifexpression;
    boolean _not_1 = (!isCoinBill);
    if (_not_1) {
      Object _get = stateMachine.get("inoutinp");
      String _plus = ((String) _get);
      String _plus_1 = (_plus + ".");
      stateMachine.set("inoutinp", _plus_1);
    }
    return true;
  }
  
  /**
   * Linear search of the currency's method sums for the first one whose method id equals the given
   * method's id, or null; constructInOutSlip and the preparation functions use it to pair expected
   * and actual sums of the same method.
   */
  public static final CashDrawerSumInOutDto getCurrencyInOutMethodSum(final CashDrawerInOutCurrencyDto currency, final CashPaymentMethodDto method) {
    final List<CashDrawerSumInOutDto> methlst = currency.getSums();
    for (final CashDrawerSumInOutDto sum : methlst) {
      boolean _equals = sum.getMethod().getId().equals(method.getId());
      if (_equals) {
        return sum;
      }
    }
    return null;
  }
  
  /**
   * Resolves the cashier of the chosen drawer, taken from getCashDrawer, by id into "cashierdto"
   * and returns that field. Null when there is no chosen drawer, the drawer has no cashier or the
   * lookup finds nothing; all authorization checks rest on this.
   */
  public static final CashierDto getCashier(final IStateMachine sm) {
    final CashDrawerDto cashdrawer = DrawerInout.getCashDrawer(sm);
    boolean _equals = Objects.equal(cashdrawer, null);
    if (_equals) {
      return null;
    }
    boolean _notEquals = (!Objects.equal(cashdrawer.getCasheer(), null));
    if (_notEquals) {
      Boolean _find = sm.find("cashierdto", "id", cashdrawer.getCasheer().getId());
      boolean _not = (!(_find).booleanValue());
      if (_not) {
        return null;
      }
    } else {
      return null;
    }
    Object _get = sm.get("cashierdto");
    return ((CashierDto) _get);
  }
  
  /**
   * Creates and persists two records in order: a register-drawer entry holding the inout time,
   * business day, drawer, cashier and host register, then an IN_OUT slip with total 0 tied to that
   * entry and carrying the given tax line. Each write is confirmed by comparing versions before
   * and after update, and null is returned if either did not grow. With safedrawer given, entry
   * and slip belong to the safe and its current business day instead of the inout's drawer day.
   */
  public static final CashSlipDto newCashSlipInOut(final IStateMachine stateMachine, final CashDrawerInOutDto drawerinout, final CashDrawerDto safedrawer, final CashSlipTaxDto cst) {
    final CashDrawerDayDto day = drawerinout.getDrawer();
    Date bday = day.getBusinessDay();
    CashDrawerDto drawer = day.getDrawer();
    if ((safedrawer != null)) {
      drawer = safedrawer;
      bday = safedrawer.getCurrentBusinessDay();
    }
    final CashRegisterDto reg = Register.host(stateMachine);
    final CashRegisterDrawersDto regdrawer = new CashRegisterDrawersDto();
    regdrawer.setNow(drawerinout.getInouttime());
    regdrawer.setBusinessDay(bday);
    regdrawer.setDrawer(drawer);
    final CashierDto cashierObj = DrawerInout.getCashier(stateMachine);
    regdrawer.setCashier(cashierObj);
    regdrawer.setRegister(reg);
    // The entry is placed in the field before update because update writes the field's content,
    // which is then read back below for the version check.
    stateMachine.set("cashregisterdrawers", regdrawer);
    try {
      stateMachine.update("cashregisterdrawers");
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception ex = (Exception)_t;
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    Object _get = stateMachine.get("cashregisterdrawers");
    final CashRegisterDrawersDto crd = ((CashRegisterDrawersDto) _get);
    // A version after update that is not greater than before, for example 3 and 3, is taken as a
    // failed write and yields null before any slip is made.
    int _version = regdrawer.getVersion();
    int _version_1 = crd.getVersion();
    boolean _greaterEqualsThan = (_version >= _version_1);
    if (_greaterEqualsThan) {
      return null;
    }
    final CashSlipDto slip = new CashSlipDto();
    slip.setNow(crd.getNow());
    slip.setTotal(0.0);
    slip.setStatus(CashSlipState.IN_OUT);
    // The tax line gets the store country's zero tax for the business day and amount 0; cst is
    // owned by the caller, and finishInOut later sets its amount to the safe slip's total.
    cst.setSalestax(Price.getZeroTax(stateMachine, Price.getStoresCountry(stateMachine, drawer.getStore()), bday));
    cst.setAmount(0.0);
    slip.setTaxDate(bday);
    // Falls back to the store's cash customer when the store has no customer of its own.
    slip.setCustomer(drawer.getStore().getCustomer());
    final McustomerDto customer = slip.getCustomer();
    boolean _equals = Objects.equal(customer, null);
    if (_equals) {
      slip.setCustomer(drawer.getStore().getCash_customer());
    }
    slip.setDrawer(crd);
    // The cashier name is copied from the persisted register-drawer entry, so that entry's cashier
    // must be set.
    slip.setCashier(crd.getCashier().getName());
    slip.setRegister(reg);
    slip.setCurrentDay(reg.getCurrentDay());
    slip.addToTaxes(cst);
    stateMachine.set("cashslipdto", slip);
    try {
      stateMachine.update("cashslipdto");
    } catch (final Throwable _t_1) {
      if (_t_1 instanceof Exception) {
        final Exception ex_1 = (Exception)_t_1;
      } else {
        throw Exceptions.sneakyThrow(_t_1);
      }
    }
    Object _get_1 = stateMachine.get("cashslipdto");
    final CashSlipDto nslip = ((CashSlipDto) _get_1);
    int _version_2 = slip.getVersion();
    int _version_3 = nslip.getVersion();
    boolean _greaterEqualsThan_1 = (_version_2 >= _version_3);
    if (_greaterEqualsThan_1) {
      return null;
    }
    // Only a slip confirmed by the version check reaches PosBase.securityDeviceStartSlip; the
    // re-read slip, not the local one, is returned.
    PosBase.securityDeviceStartSlip(stateMachine, nslip);
    return nslip;
  }
  
  /**
   * Returns the "stores" field as it is; get_stores instead resolves it from the host register.
   */
  public static final MstoreDto getStore(final IStateMachine sm) {
    Object _get = sm.get("stores");
    return ((MstoreDto) _get);
  }
  
  /**
   * Delegates to Drawer.theChosenOne; getCashier and hasSelectedCurrency read the drawer through
   * it.
   */
  public static final CashDrawerDto getCashDrawer(final IStateMachine sm) {
    return Drawer.theChosenOne(sm);
  }
  
  /**
   * Null-tolerant read of the safe flag: a null drawer gives false.
   */
  public static final Boolean isCashDrawerSafe(final CashDrawerDto cashdrawer) {
    if ((cashdrawer == null)) {
      return false;
    }
    boolean _safe = cashdrawer.getSafe();
    return _safe;
  }
  
  /**
   * Variant that reads the drawer from the "cashdrawer" field; an empty field gives false.
   */
  public static final Boolean isCashDrawerSafe(final IStateMachine stateMachine) {
    Object _get = stateMachine.get("cashdrawer");
    final CashDrawerDto cashdrawer = ((CashDrawerDto) _get);
    boolean _equals = Objects.equal(cashdrawer, null);
    if (_equals) {
      return false;
    }
    boolean _safe = cashdrawer.getSafe();
    return _safe;
  }
  
  /**
   * Bill counterpart of getCoinInOutOfCurrlist: an id match in the bill list of the
   * "cashdrawerinoutcurrency" entry, or null when there is none.
   */
  public static final CashDrawerBillInOutDto getBillInOutOfCurrlist(final IStateMachine stateMachine, final CashDrawerBillInOutDto billdno) {
    Object _get = stateMachine.get("cashdrawerinoutcurrency");
    final List<CashDrawerBillInOutDto> billlst = ((CashDrawerInOutCurrencyDto) _get).getInoutbills();
    for (final CashDrawerBillInOutDto bill : billlst) {
      boolean _equals = bill.getId().equals(billdno.getId());
      if (_equals) {
        return bill;
      }
    }
    return null;
  }
  
  /**
   * Builds a slip from the differences between each currency's method sums in drawerinout and the
   * same method's sum in the expected inout stored under "inout"/"expectedinout". For every
   * non-zero deviation, rounded to two decimals, it creates the slip on first need via
   * newCashSlipInOut, adds one position per currency with the deviation converted to local
   * currency, and one payment with the unconverted deviation. Returns null when nothing deviates
   * or when slip or position cannot be made; the slip total is the converted sum.
   */
  public static final CashSlipDto constructInOutSlip(final IStateMachine stateMachine, final CashDrawerInOutDto drawerinout, final SystemproductDto product) {
    final CashDrawerDayDto day = drawerinout.getDrawer();
    final CurrencyDto loccurrency = DrawerInout.getStoreCurrency(stateMachine, day.getDrawer());
    Object _storage = stateMachine.getStorage("inout", "expectedinout");
    final CashDrawerInOutDto matchinout = ((CashDrawerInOutDto) _storage);
    CashSlipDto slip = null;
    CashRegisterDrawersDto regdraw = null;
    CashSlipTaxDto cst = null;
    double amount = 0.0;
    final List<CashDrawerInOutCurrencyDto> currencies = drawerinout.getCurrencies();
    for (final CashDrawerInOutCurrencyDto curr : currencies) {
      {
        // spos is reset per currency, so each currency gets a single position into which the
        // deviations of all its methods are added.
        CashPositionDto spos = null;
        // -1.0 marks the exchange rate as not yet fetched; it is fetched once per currency, on
        // that currency's first deviation when it is not the store currency.
        Double exchrate = (-1.0);
        final CashDrawerInOutCurrencyDto matchcurr = DrawerInout.getInOutCurrency(matchinout, curr.getCurrency());
        double matchamount = 0.0;
        final CurrencyDto currency = curr.getCurrency();
        boolean _notEquals = (!Objects.equal(currency, null));
        if (_notEquals) {
          final List<CashDrawerSumInOutDto> methlst = curr.getSums();
          for (final CashDrawerSumInOutDto methsum : methlst) {
            {
              boolean _equal = Objects.equal(matchcurr, null);
              if (_equal) {
                // Without an expected entry for this currency matchamount is 0, so the whole
                // actual sum counts as deviation.
                matchamount = 0.0;
              } else {
                final CashDrawerSumInOutDto matchsum = DrawerInout.getCurrencyInOutMethodSum(matchcurr, methsum.getMethod());
                boolean _notEquals_1 = (!Objects.equal(matchsum, null));
                if (_notEquals_1) {
                  matchamount = matchsum.getAmount();
                  // Consumed expected sums are removed from the stored expectation, so a later
                  // call on the same expectation compares those methods against no match.
                  matchcurr.removeFromSums(matchsum);
                }
              }
              // Example: actual 120.30 minus expected 100.00 is 20.299999999999997 in doubles and
              // rounds to 20.3; equal sums give 0.0 and are skipped, so a slip exists only if
              // something changed.
              final Double devi = DrawerInout.round(((methsum.getAmount()).doubleValue() - matchamount), 2);
              boolean _notEquals_2 = ((devi).doubleValue() != 0.0);
              if (_notEquals_2) {
                boolean _equal_1 = Objects.equal(slip, null);
                if (_equal_1) {
                  cst = new CashSlipTaxDto();
                  // A null safedrawer makes the slip belong to the inout's own drawer and business
                  // day.
                  slip = DrawerInout.newCashSlipInOut(stateMachine, drawerinout, null, cst);
                  boolean _equal_2 = Objects.equal(slip, null);
                  if (_equal_2) {
                    slip.getId();
                    return null;
                  }
                  // The slip's register-drawer entry is kept so every payment added below is
                  // linked to the same entry.
                  regdraw = slip.getDrawer();
                }
                boolean _equal_3 = Objects.equal(spos, null);
                if (_equal_3) {
                  spos = Close.addSlipPosition(slip, product, cst.getSalestax());
                  boolean _equal_4 = Objects.equal(spos, null);
                  if (_equal_4) {
                    spos.getId();
                    return null;
                  }
                  spos.setTax(0.0);
                  // The first deviating method of the currency supplies the reason and bordero
                  // number of the position.
                  spos.setPricechange(methsum.getReason());
                  spos.setReference(methsum.getBorderonumber());
                }
                Double amt = devi;
                // Deviations in a currency other than the store currency are divided by the
                // exchange rate of the inout's business day and rounded to two decimals; example:
                // 20.00 at rate 1.25 becomes 16.00 in local currency.
                boolean _equals = loccurrency.getId().equals(curr.getCurrency().getId());
                boolean _not = (!_equals);
                if (_not) {
                  if (((exchrate).doubleValue() < 0.0)) {
                    exchrate = PosBase.getExchangeRate(stateMachine, curr.getCurrency(), day.getBusinessDay());
                    if ((Objects.equal(exchrate, null) || ((exchrate).doubleValue() == 0.0))) {
                      exchrate = null;
                      exchrate = (1.0 * (exchrate).doubleValue());
                      return null;
                    }
                  }
                  double _divide = DoubleExtensions.operator_divide(amt, exchrate);
                  amt = PosBase.round(_divide, 2);
                }
                // The position's quantity accumulates the converted deviations of this currency
                // and its amount mirrors the quantity; the running amount accumulates across all
                // currencies for the slip total.
                Double _quantity = spos.getQuantity();
                double _operator_plus = DoubleExtensions.operator_plus(_quantity, amt);
                spos.setQuantity(_operator_plus);
                spos.setAmount(spos.getQuantity());
                double _amount = amount;
                amount = (_amount + (amt).doubleValue());
                final CashPaymentDto paymnt = Close.addSlipPayment(slip);
                paymnt.setMethodOfPayment(methsum.getMethod());
                paymnt.setCurency(curr.getCurrency());
                paymnt.setDrawer(regdraw);
                // The payment carries the deviation in its own currency, not the converted value,
                // and its id is stored on the method sum to link the two records.
                paymnt.setAmount(devi);
                methsum.setPayment(paymnt.getId());
              }
            }
          }
        }
      }
    }
    // Example: a local deviation of 20.30 and a foreign one converted to 16.00 give a slip total
    // of 36.30.
    boolean _notEquals_3 = (!Objects.equal(slip, null));
    if (_notEquals_3) {
      slip.setTotal(amount);
    }
    return slip;
  }
  
  /**
   * Completes a slip: next serial, payed flag, security-device log receipt, persist, re-read by id
   * and serial sync. Returns false only when the re-read finds nothing; a null slip and a refused
   * security code both still give true.
   */
  public static final boolean finishInOutSlip(final IStateMachine stateMachine, final CashSlipDto slip) {
    boolean _notEquals = (!Objects.equal(slip, null));
    if (_notEquals) {
      CashSlipDto slp = null;
      slp = slip;
      slp.setSerial(PosBase.getNextSerial(stateMachine, slp.getRegister()));
      slp.setPayed(true);
      PosBase.makeSecurityDeviceLogReceipt(stateMachine, slp);
      stateMachine.set("cashslipdto", slp);
      try {
        stateMachine.update("cashslipdto");
      } catch (final Throwable _t) {
        if (_t instanceof Exception) {
          final Exception ex = (Exception)_t;
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
      final IDto dbslp = stateMachine.findOne("cashslipdto", "id", slp.getId());
      slp = ((CashSlipDto) dbslp);
      boolean _equals = Objects.equal(slp, null);
      if (_equals) {
        return false;
      }
      PosBase.syncSerial(stateMachine, slp);
      final Boolean securityRequired = PosBase.securityDeviceCodeRequired(slp.getRegister());
      if ((securityRequired).booleanValue()) {
        final Boolean _obtainSecurityDeviceCode = PosBase.obtainSecurityDeviceCode(stateMachine, slp);
        int i = (_obtainSecurityDeviceCode).booleanValue() ? 0 : 1;
      }
    }
    return true;
  }
  
  /**
   * Books a deposit or removal of a non-safe drawer. It re-reads the inout and its drawer, builds
   * the drawer slip from the deviations and, if there is one, a safe slip mirroring it with every
   * quantity, amount, tax and payment negated; both get successive serials and are persisted, and
   * the inout is then marked finished. Returns false for a missing inout, a safe or missing
   * drawer, a failed safe-slip creation or re-read, and any Exception during slip work.
   */
  public static final boolean finishInOut(final IStateMachine stateMachine, final CashDrawerInOutDto drawerio, final SystemproductDto product) {
    final IDto drawerout = stateMachine.findOne("cashdrawerinout", "id", drawerio.getId());
    final CashDrawerInOutDto drawerinout = ((CashDrawerInOutDto) drawerout);
    if ((drawerinout == null)) {
      return false;
    }
    final CashDrawerDayDto day = drawerinout.getDrawer();
    final IDto _findOne = stateMachine.findOne("cashdrawer", "id", day.getDrawer().getId());
    final CashDrawerDto cashdrawer = ((CashDrawerDto) _findOne);
    // Only non-safe drawers are booked here; a safe drawer falls through to the final false. The
    // drawer is put into "cashdrawer" before getSafeCashDrawerDto runs.
    if (((cashdrawer != null) && (!(DrawerInout.isCashDrawerSafe(cashdrawer)).booleanValue()))) {
      stateMachine.set("cashdrawer", cashdrawer);
      final CashDrawerDto safedrawer = DrawerInout.getSafeCashDrawerDto(stateMachine);
      // Milliseconds are cut off, so 12:00:05.789 is stored as 12:00:05.000 and the inout time,
      // later copied to the register-drawer entry, has whole-second precision.
      final Date now = stateMachine.getNow().toDate();
      long _time = now.getTime();
      final long seconds = (_time / 1000L);
      final long wholeMillis = (seconds * 1000L);
      now.setTime(wholeMillis);
      drawerinout.setInouttime(now);
      try {
        // When no sum deviates the slip is null, no slips are written, and the inout is still
        // marked finished below.
        final CashSlipDto slip = DrawerInout.constructInOutSlip(stateMachine, drawerinout, product);
        boolean _notEquals = (!Objects.equal(slip, null));
        if (_notEquals) {
          final CashSlipTaxDto cst = new CashSlipTaxDto();
          // The safe slip gets a fresh tax line and, when a safe drawer was found, the safe's
          // business day; with a null safe drawer newCashSlipInOut falls back to the inout's own
          // drawer.
          final CashSlipDto slipforsafe = DrawerInout.newCashSlipInOut(stateMachine, drawerinout, safedrawer, cst);
          boolean _equal = Objects.equal(slipforsafe, null);
          if (_equal) {
            return false;
          }
          final CashRegisterDrawersDto regdrawforsafe = slipforsafe.getDrawer();
          CashSlipDto slp = slip;
          CashSlipDto slpsafe = slipforsafe;
          final List<CashPositionDto> slppositions = slip.getPositions();
          final List<CashPositionDto> safpositions = slpsafe.getPositions();
          final List<CashPaymentDto> slppayments = slip.getPayments();
          Double _total = slp.getTotal();
          // The safe receives the opposite movement: a drawer slip total of 50.00 gives a safe
          // slip total of -50.00.
          double _operator_multiply = ((-1.0) * (_total).doubleValue());
          slpsafe.setTotal(_operator_multiply);
          for (final CashPositionDto pos : slppositions) {
            {
              final CashPositionDto spos = Close.addSlipPosition(slipforsafe, product, pos.getSalestax());
              spos.setNow(pos.getNow());
              spos.setPrice(pos.getPrice());
              Double _quantity = pos.getQuantity();
              double _operator_multiply_1 = ((-1.0) * (_quantity).doubleValue());
              spos.setQuantity(_operator_multiply_1);
              Double _amount = pos.getAmount();
              double _operator_multiply_2 = ((-1.0) * (_amount).doubleValue());
              spos.setAmount(_operator_multiply_2);
              Double _tax = pos.getTax();
              double _operator_multiply_3 = ((-1.0) * (_tax).doubleValue());
              spos.setTax(_operator_multiply_3);
              spos.setReference(pos.getReference());
            }
          }
          // Every drawer payment is copied with its method, time and currency, negated, and linked
          // to the safe slip's register-drawer entry.
          for (final CashPaymentDto pay : slppayments) {
            {
              final CashPaymentDto spay = Close.addSlipPayment(slipforsafe);
              spay.setMethodOfPayment(pay.getMethodOfPayment());
              spay.setNow(pay.getNow());
              spay.setCurency(pay.getCurency());
              spay.setDrawer(regdrawforsafe);
              Double _amount_1 = pay.getAmount();
              double _operator_minus = DoubleExtensions.operator_minus(_amount_1);
              spay.setAmount(_operator_minus);
            }
          }
          // The safe slip's tax line amount is set to the safe total.
          cst.setAmount(slpsafe.getTotal());
          // Both serials come from the drawer slip's register; two calls in a row give two
          // successive numbers, the drawer slip taking the first.
          slp.setSerial(PosBase.getNextSerial(stateMachine, slp.getRegister()));
          slp.setPayed(true);
          slpsafe.setSerial(PosBase.getNextSerial(stateMachine, slp.getRegister()));
          slpsafe.setPayed(true);
          FinishTransactionResult slipTseResult = null;
          FinishTransactionResult slipSafeTseResult = null;
          // Security-device log receipts are made for both slips only when the register requires a
          // device id.
          Boolean _securityDeviceIdRequired = PosBase.securityDeviceIdRequired(slp.getRegister());
          if ((_securityDeviceIdRequired).booleanValue()) {
            PosBase.makeSecurityDeviceLogReceipt(stateMachine, slp);
            PosBase.makeSecurityDeviceLogReceipt(stateMachine, slpsafe);
          }
          stateMachine.set("cashslipdto", slp);
          try {
            stateMachine.update("cashslipdto");
          } catch (final Throwable _t) {
            if (_t instanceof Exception) {
              final Exception ex = (Exception)_t;
            } else {
              throw Exceptions.sneakyThrow(_t);
            }
          }
          final IDto dbslp = stateMachine.findOne("cashslipdto", "id", slp.getId());
          slp = ((CashSlipDto) dbslp);
          if ((slp == null)) {
            return false;
          }
          // Safe positions are linked to the persisted drawer slip before the safe slip is
          // written, which is why the drawer slip's re-read must have succeeded first.
          for (final CashPositionDto pos_1 : safpositions) {
            pos_1.setShop(slp);
          }
          // The safe slip goes through its own field "cashslipsafedto" so both slips can be
          // persisted and re-read independently.
          stateMachine.set("cashslipsafedto", slpsafe);
          try {
            stateMachine.update("cashslipsafedto");
          } catch (final Throwable _t_1) {
            if (_t_1 instanceof Exception) {
              final Exception ex_1 = (Exception)_t_1;
            } else {
              throw Exceptions.sneakyThrow(_t_1);
            }
          }
          final IDto safslp = stateMachine.findOne("cashslipsafedto", "id", slpsafe.getId());
          slpsafe = ((CashSlipDto) safslp);
          if ((slpsafe == null)) {
            return false;
          }
          // Serial sync uses the safe slip and the security code the drawer slip; a refused code
          // does not change the result.
          PosBase.syncSerial(stateMachine, slpsafe);
          final Boolean securityRequired = PosBase.securityDeviceCodeRequired(slp.getRegister());
          if ((securityRequired).booleanValue()) {
            final Boolean _obtainSecurityDeviceCode = PosBase.obtainSecurityDeviceCode(stateMachine, slp);
            int i = (_obtainSecurityDeviceCode).booleanValue() ? 0 : 1;
          }
        }
      } catch (final Throwable _t_2) {
        if (_t_2 instanceof Exception) {
          final Exception ex_2 = (Exception)_t_2;
          DrawerInout.log.error("finishInOut received exception {} {}", ex_2.getMessage(), ex_2.getStackTrace());
          return false;
        } else {
          throw Exceptions.sneakyThrow(_t_2);
        }
      }
      // The inout is marked finished only after the slip work completed without an Exception.
      drawerinout.setFinished(true);
      stateMachine.set("cashdrawerinout", drawerinout);
      try {
        stateMachine.update("cashdrawerinout");
      } catch (final Throwable _t_3) {
        if (_t_3 instanceof Exception) {
          final Exception ex_3 = (Exception)_t_3;
        } else {
          throw Exceptions.sneakyThrow(_t_3);
        }
      }
      return true;
    }
    return false;
  }
  
  /**
   * Queries the store's drawer with safe = true into "cashdrawersafedto" and returns it if its
   * safe flag is set. A missing store shows a prohibited notice and returns null; no match also
   * returns null. canRun uses hasToMuchCashDrawerSafe to refuse stores with other than one safe
   * drawer.
   */
  public static final CashDrawerDto getSafeCashDrawerDto(final IStateMachine stateMachine) {
    Object _get = stateMachine.get("stores");
    final MstoreDto store = ((MstoreDto) _get);
    boolean _equals = Objects.equal(store, null);
    if (_equals) {
      String _translation = stateMachine.getTranslation("cash register is not assigned to a store");
      DrawerInout.message(_translation, 1);
      return null;
    }
    String _id = store.getId();
    final LCompare.Equal comp1 = new LCompare.Equal("store.id", _id);
    final LCompare.Equal comp2 = new LCompare.Equal("safe", Boolean.valueOf(true));
    final LAnd filter = new LAnd(new ILFilter[] { comp1, comp2 });
    final Query q = new Query(filter);
    final Boolean rc = stateMachine.find("cashdrawersafedto", q);
    if ((rc).booleanValue()) {
      Object _get_1 = stateMachine.get("cashdrawersafedto");
      final CashDrawerDto cashdrawer = ((CashDrawerDto) _get_1);
      if (((cashdrawer != null) && cashdrawer.getSafe())) {
        return cashdrawer;
      }
    }
    return null;
  }
  
  /**
   * Writes the signed amount cntr into the cash method sum of the given currency of drawerinout.
   * It finds the inout currency by inout id and currency id, then under it the sum for the cash
   * payment method, puts the currency into "cashdrawerinoutcurrency", copies cntr, reasons,
   * descriptions and the bordero number onto that sum and persists it. Returns true only when the
   * stored version grew; it also updates "cashdrawersumdto", "cashonhand" and "newcashonhand" for
   * display.
   */
  public static final boolean buildTakeOutPutInCashDrawerMethod(final IStateMachine stateMachine, final CashDrawerInOutDto drawerinout, final CurrencyDto currency, final Double cntr) {
    if (((drawerinout == null) || (currency == null))) {
      return false;
    }
    Object _get = stateMachine.get("cashdrawer");
    final CashDrawerDto cashdrawer = ((CashDrawerDto) _get);
    boolean _equals = Objects.equal(cashdrawer, null);
    if (_equals) {
      return false;
    }
    String _id = drawerinout.getId();
    // For an inout currency the drawer.id attribute holds the owning inout's id, and for a sum it
    // holds the owning currency's id, as the second query shows.
    final LCompare.Equal comp1 = new LCompare.Equal("drawer.id", _id);
    String _id_1 = currency.getId();
    final LCompare.Equal comp2 = new LCompare.Equal("currency.id", _id_1);
    final LAnd filter = new LAnd(new ILFilter[] { comp1, comp2 });
    final Query q = new Query(filter);
    final IDto _findOne = stateMachine.findOne(CashDrawerInOutCurrencyDto.class, q);
    final CashDrawerInOutCurrencyDto currinout = ((CashDrawerInOutCurrencyDto) _findOne);
    if ((currinout == null)) {
      return false;
    }
    stateMachine.set("cashdrawerinoutcurrency", currinout);
    CashPaymentMethodDto method = DrawerInout.getPaymentMethodCash(stateMachine);
    boolean _equals_1 = Objects.equal(method, null);
    if (_equals_1) {
      return false;
    }
    String _id_2 = currinout.getId();
    final LCompare.Equal comp3 = new LCompare.Equal("drawer.id", _id_2);
    String _id_3 = method.getId();
    final LCompare.Equal comp4 = new LCompare.Equal("method.id", _id_3);
    final LAnd filter2 = new LAnd(new ILFilter[] { comp3, comp4 });
    final Query q2 = new Query(filter2);
    final IDto _findOne_1 = stateMachine.findOne(CashDrawerSumInOutDto.class, q2);
    final CashDrawerSumInOutDto tsum = ((CashDrawerSumInOutDto) _findOne_1);
    boolean _equals_2 = Objects.equal(tsum, null);
    if (_equals_2) {
      return false;
    }
    double input = 0.0;
    String defaultText = "";
    boolean retValue = true;
    Object _get_1 = stateMachine.get("cashonhand");
    Double onhand = ((Double) _get_1);
    Object _get_2 = stateMachine.get("newcashonhand");
    Double newonhand = ((Double) _get_2);
    Object _get_3 = stateMachine.get("_reasons");
    final String inoutreasons = ((String) _get_3);
    Object _get_4 = stateMachine.get("_description");
    final String inoutdesc = ((String) _get_4);
    Object _get_5 = stateMachine.get("cashdrawersumdto");
    CashDrawerSumDto sumclose = ((CashDrawerSumDto) _get_5);
    Object _get_6 = stateMachine.get("cashdrawerclosedto");
    final CashDrawerCloseDto matchclose = ((CashDrawerCloseDto) _get_6);
    Object _get_7 = stateMachine.get("cashdrawercurrencydto");
    final CashDrawerCurrencyDto curr = ((CashDrawerCurrencyDto) _get_7);
    Object _get_8 = stateMachine.get("cashdrawersumdto");
    sumclose = ((CashDrawerSumDto) _get_8);
    // Null reasons or descriptions become empty strings in the fields, while the local copies stay
    // null and are what gets copied onto the sum.
    boolean _equals_3 = Objects.equal(inoutreasons, null);
    if (_equals_3) {
      stateMachine.set("_reasons", "");
    }
    boolean _equals_4 = Objects.equal(inoutdesc, null);
    if (_equals_4) {
      stateMachine.set("_description", "");
    }
    // A close sum must have been published by getDrawerCurrencyContentNewNew earlier; without it
    // nothing is written.
    boolean _equals_5 = Objects.equal(sumclose, null);
    if (_equals_5) {
      return false;
    }
    // The same sum is looked up again in the currency's own sum list, so the currency object held
    // in the field carries the new values too.
    final CashDrawerSumInOutDto sums = DrawerInout.getSumOfCurrInOutlist(stateMachine, tsum);
    boolean _equals_6 = Objects.equal(sums, null);
    if (_equals_6) {
      return false;
    }
    // onhand takes the old close amount before the close sum is overwritten with cntr.
    onhand = sumclose.getAmount();
    sumclose.setAmount(cntr);
    sums.setAmount(cntr);
    sums.setInoutreasons(inoutreasons);
    sums.setInoutdescriptions(inoutdesc);
    Object _get_9 = stateMachine.get("_borderonumber");
    tsum.setBorderonumber(((String) _get_9));
    tsum.setReasons(sums.getReasons());
    tsum.setInoutdescriptions(sums.getInoutdescriptions());
    tsum.setInoutreasons(sums.getInoutreasons());
    tsum.setAmount(sums.getAmount());
    sumclose.setAmount(sums.getAmount());
    // Computes newcashonhand as (newcashonhand if set, else the old close amount, else 0) plus
    // cntr. Example: newcashonhand 300 and cntr -50 give 250; with newcashonhand null and a close
    // amount of 200, cntr 40 gives 240.
    boolean _equals_7 = Objects.equal(onhand, null);
    if (_equals_7) {
      onhand = Double.valueOf(input);
    }
    boolean _equals_8 = Objects.equal(newonhand, null);
    if (_equals_8) {
      newonhand = Double.valueOf(input);
    } else {
      onhand = newonhand;
    }
    double _operator_plus = DoubleExtensions.operator_plus(onhand, cntr);
    newonhand = Double.valueOf(_operator_plus);
    stateMachine.set("_sku", "OUTPUT");
    stateMachine.set("cashdrawersumdto", sumclose);
    // cashonhand is reset to 0 here while newcashonhand keeps the result.
    stateMachine.set("cashonhand", Double.valueOf(input));
    stateMachine.set("newcashonhand", newonhand);
    stateMachine.set("cashdrawersuminout", tsum);
    try {
      stateMachine.update("cashdrawersuminout");
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception ex = (Exception)_t;
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    // The version after update must exceed the one before; equal versions mean the sum was not
    // written and false is returned.
    int _version = tsum.getVersion();
    Object _get_10 = stateMachine.get("cashdrawersuminout");
    final int newvers = ((CashDrawerSumInOutDto) _get_10).getVersion();
    boolean _lessThan = (_version < newvers);
    if (_lessThan) {
      return true;
    }
    return false;
  }
  
  /**
   * Returns the first change reason whose name is not a single blank, or null when there is none;
   * nothing is set in the state machine.
   */
  public static final ChangeReasonDto reasonsInouts(final IStateMachine stateMachine) {
    final LCompare.Equal equal = new LCompare.Equal("name", " ");
    final LNot not = new LNot(equal);
    final Query q = new Query(not);
    final Collection<? extends IDto> reasonslt = stateMachine.findAll("reasonsinout", q);
    for (final IDto st : reasonslt) {
      {
        final ChangeReasonDto reas = (ChangeReasonDto) st;
        return reas;
      }
    }
    return null;
  }
  
  /**
   * Loads all descriptions whose name is not a single blank and keeps the last one with a
   * non-empty name, setting it into "descriptionsinout" each time; with none it returns a new
   * empty description that is not stored.
   */
  public static final DescriptionSelectionDto descriptionsInouts(final IStateMachine stateMachine) {
    DescriptionSelectionDto descriptions = new DescriptionSelectionDto();
    final LCompare.Equal equal = new LCompare.Equal("name", " ");
    final LNot not = new LNot(equal);
    final Query q = new Query(not);
    final Collection<? extends IDto> descritplt = stateMachine.findAll("descriptionsinout", q);
    for (final IDto st : descritplt) {
      {
        final DescriptionSelectionDto descs = (DescriptionSelectionDto) st;
        final String name = descs.getName();
        boolean _notEquals = (!Objects.equal(name, ""));
        if (_notEquals) {
          descriptions = descs;
          stateMachine.set("descriptionsinout", descriptions);
        }
      }
    }
    return descriptions;
  }
  
  /**
   * Id search in the method sums of the "cashdrawerinoutcurrency" entry;
   * buildTakeOutPutInCashDrawerMethod uses it to reach the sum object held by that currency, or
   * null.
   */
  public static final CashDrawerSumInOutDto getSumOfCurrInOutlist(final IStateMachine stateMachine, final CashDrawerSumInOutDto sumdno) {
    Object _get = stateMachine.get("cashdrawerinoutcurrency");
    final List<CashDrawerSumInOutDto> sumlst = ((CashDrawerInOutCurrencyDto) _get).getSums();
    for (final CashDrawerSumInOutDto sum : sumlst) {
      boolean _equals = sum.getId().equals(sumdno.getId());
      if (_equals) {
        return sum;
      }
    }
    return null;
  }
  
  /**
   * Re-reads the inout object held in the field cashdrawerinout.
   */
  public static final CashDrawerInOutDto getCashDrawerInOutObject(final IStateMachine stateMachine) {
    // Null when the field is empty or the stored record can no longer be found; otherwise the
    // field is read again after find, so the stored state is returned.
    Object _get = stateMachine.get("cashdrawerinout");
    final CashDrawerInOutDto drawerinout = ((CashDrawerInOutDto) _get);
    boolean _equals = Objects.equal(drawerinout, null);
    if (_equals) {
      return null;
    }
    Boolean _find = stateMachine.find("cashdrawerinout", "id", drawerinout.getId());
    boolean _not = (!(_find).booleanValue());
    if (_not) {
      return null;
    }
    Object _get_1 = stateMachine.get("cashdrawerinout");
    return ((CashDrawerInOutDto) _get_1);
  }
  
  /**
   * Returns the first method sum of the currency whose method Paymethod.isMethodCash accepts, or
   * null; the preparation functions use it to pick the cash sum that the dialog edits.
   */
  public static final CashDrawerSumInOutDto getCurrencyCashSumInOut(final IStateMachine stateMachine, final CashDrawerInOutCurrencyDto currency) {
    final List<CashDrawerSumInOutDto> sums = currency.getSums();
    for (final CashDrawerSumInOutDto sum : sums) {
      boolean _isMethodCash = Paymethod.isMethodCash(sum.getMethod());
      if (_isMethodCash) {
        return sum;
      }
    }
    return null;
  }
  
  /**
   * Builds a new, unsaved inout currency. A methodId of 0 or more adds one coin or bill entry per
   * currency unit; any non-zero methodId adds zero sums for the cash methods from ordering 1 on,
   * including those not marked for inout display. Example: 1 gives units and sums, 0 units only,
   * -1 sums only.
   */
  public static final CashDrawerInOutCurrencyDto makeDrawerInOutCurrencyNew(final IStateMachine stateMachine, final CurrencyDto currency, final int methodId) {
    final CashDrawerInOutCurrencyDto drawercurr = new CashDrawerInOutCurrencyDto();
    drawercurr.setCurrency(currency);
    if ((methodId >= 0)) {
      DrawerInout.appendDrawerInOutCurrencyUnits(drawercurr);
    }
    if ((methodId != 0)) {
      int methid = 1;
      boolean all = true;
      if ((methid < 0)) {
        methid = (methid * (-1));
      } else {
        if ((methid != 1)) {
          all = false;
        }
      }
      DrawerInout.appendDrawerCurrencySumsInOutNew(stateMachine, drawercurr, methid, Boolean.valueOf(all));
    }
    return drawercurr;
  }
  
  /**
   * Shows an error-styled notification titled "confirm" for code 0 and "prohibited" for any other
   * code, with msg as description; the text is shown as passed, so callers translate it first.
   */
  public static final void message(final String msg, final int mecode) {
    if ((mecode == 0)) {
      Notification.show("confirm", msg, Notification.Type.ERROR_MESSAGE);
    } else {
      Notification.show("prohibited", msg, Notification.Type.ERROR_MESSAGE);
    }
  }
  
  /**
   * Same choice of word, but msg is the caption and the fixed word the description.
   */
  public static final void message(final IStateMachine sm, final String msg, final int mecode) {
    if ((mecode == 0)) {
      Notification.show(msg, "confirm", Notification.Type.ERROR_MESSAGE);
    } else {
      Notification.show(msg, "prohibited", Notification.Type.ERROR_MESSAGE);
    }
  }
  
  /**
   * Shows only the translated word for the code, without any message text.
   */
  public static final void message(final IStateMachine sm, final int mecode) {
    if ((mecode == 0)) {
      String _translation = sm.getTranslation("confirm");
      Notification.show(_translation, Notification.Type.ERROR_MESSAGE);
    } else {
      String _translation_1 = sm.getTranslation("prohibited");
      Notification.show(_translation_1, Notification.Type.ERROR_MESSAGE);
    }
  }
  
  /**
   * Sets cashonhand to total_o, turns null removal and deposit into 0, and sets newcashonhand to
   * total_o plus deposit minus removal. Example: 500 on hand, deposit 0 and removal 120 give 380.
   * Always returns true; total_o must not be null.
   */
  public static final boolean displayCashonhandInfos(final IStateMachine stateMachine, final Double total_o) {
    double input = 0;
    Object _get = stateMachine.get("cashonhand");
    Double onhand = ((Double) _get);
    Object _get_1 = stateMachine.get("removal");
    Double reml = ((Double) _get_1);
    Object _get_2 = stateMachine.get("deposit");
    Double dep = ((Double) _get_2);
    Object _get_3 = stateMachine.get("newcashonhand");
    Double newonhand = ((Double) _get_3);
    boolean _equals = Objects.equal(onhand, null);
    if (_equals) {
      onhand = Double.valueOf(input);
    }
    boolean _equals_1 = Objects.equal(reml, null);
    if (_equals_1) {
      reml = Double.valueOf(input);
    }
    boolean _equals_2 = Objects.equal(dep, null);
    if (_equals_2) {
      dep = Double.valueOf(input);
    }
    stateMachine.set("cashonhand", total_o);
    stateMachine.set("removal", reml);
    stateMachine.set("deposit", dep);
    double _plus = DoubleExtensions.operator_plus(total_o, dep);
    double _minus = (_plus - (reml).doubleValue());
    stateMachine.set("newcashonhand", Double.valueOf(_minus));
    return true;
  }
  
  /**
   * Returns the expected drawer content as a close structure, built from the
   * drawer's last close and the payments registered since then.
   */
  public static final CashDrawerCloseDto getDrawerContentNewNew(final IStateMachine stateMachine, final CashDrawerDto cashdrawer) {
    // Close.getDrawersLAstClose may return null, and the expectation then starts from an empty
    // local-currency entry.
    final CashDrawerCloseDto lastclose = Close.getDrawersLAstClose(stateMachine, cashdrawer);
    return DrawerInout.determineCloseExpectationNewNew(stateMachine, cashdrawer, lastclose);
  }
  
  /**
   * Builds, without saving, the expected close content of a drawer: it starts from each currency's
   * cash sum at the last close, or from an empty local-currency entry, and adds every payment
   * booked on the drawer's register-drawer entries after that close, by currency and method,
   * skipping payments that already belong to a finished close. The new close is also set into
   * "cashdrawerclose", and the latest entry's business day becomes its day.
   */
  public static final CashDrawerCloseDto determineCloseExpectationNewNew(final IStateMachine stateMachine, final CashDrawerDto cashdrawer, final CashDrawerCloseDto lastclose) {
    String _id = cashdrawer.getId();
    final LCompare.Equal cfilt = new LCompare.Equal("drawer.id", _id);
    LAnd wher = new LAnd(new ILFilter[] { cfilt });
    final CashDrawerCloseDto close = new CashDrawerCloseDto();
    final CurrencyDto loccurrency = DrawerInout.getLocalCurrency(stateMachine, cashdrawer);
    Object _get = stateMachine.get("cashdrawercurrency");
    CashDrawerCurrencyDto curry = ((CashDrawerCurrencyDto) _get);
    int curid = (-1);
    stateMachine.set("cashdrawerclose", close);
    boolean _notEquals = (!Objects.equal(lastclose, null));
    if (_notEquals) {
      final List<CashDrawerCurrencyDto> currencies = lastclose.getCurrencies();
      for (final CashDrawerCurrencyDto lastcurr : currencies) {
        {
          double total = 0.0;
          CashDrawerSumDto cashsum = Close.getCurrencyCashSum(stateMachine, lastcurr);
          boolean _notEquals_1 = (!Objects.equal(cashsum, null));
          if (_notEquals_1) {
            total = cashsum.getAmount();
          }
          // The previous cash total is written into the cash sum of the freshly made currency, so
          // the expectation starts from what was counted at the last close.
          final CashDrawerCurrencyDto newcurr = Close.makeDrawerCurrency(stateMachine, lastcurr.getCurrency(), (-1));
          close.addToCurrencies(newcurr);
          cashsum = Close.getCurrencyCashSum(stateMachine, newcurr);
          cashsum.setAmount(total);
        }
      }
      // Only entries whose now lies after the last closing time are read; without a last close
      // every entry of the drawer is.
      Date closingtime = lastclose.getClosingtime();
      LCompare.Greater _greater = new LCompare.Greater("now", closingtime);
      LAnd _lAnd = new LAnd(new ILFilter[] { cfilt, _greater });
      wher = _lAnd;
    } else {
      final CashDrawerCurrencyDto curr_1 = Close.makeDrawerCurrency(stateMachine, loccurrency, (-1));
      close.addToCurrencies(curr_1);
    }
    // Ensures an entry for the local currency exists; storecurr starts there and is switched to
    // other currencies as payments in them appear.
    CashDrawerCurrencyDto storecurr = Close.getCloseCurrency(close, loccurrency);
    boolean _equals = Objects.equal(storecurr, null);
    if (_equals) {
      storecurr = Close.makeDrawerCurrency(stateMachine, loccurrency, 1);
      close.addToCurrencies(storecurr);
      stateMachine.set("cashdrawerclose", close);
    }
    // Entries are read by ascending business day, so prv ends as the latest one.
    final SortOrder ordby = new SortOrder();
    SortBy _sortBy = new SortBy("businessDay", true);
    ordby.add(_sortBy);
    CashRegisterDrawersDto prv = null;
    final Query q = new Query(wher, ordby);
    final Collection<? extends IDto> cl = stateMachine.findAll("cashregisterdrawers", q);
    final Collection<CashRegisterDrawersDto> set = ((Collection<CashRegisterDrawersDto>) (Collection) cl);
    for (final CashRegisterDrawersDto regdraw : set) {
      {
        prv = regdraw;
        // The payments of each entry are first read by the registerdrawer attribute; a second read
        // by drawer.id follows and goes through the same rules.
        final Collection<? extends IDto> paylist = stateMachine.findAll("cashpay", "registerdrawer", regdraw.getId());
        Collection<CashPaymentDto> paymnts = ((Collection<CashPaymentDto>) (Collection) paylist);
        for (final CashPaymentDto paymn : paymnts) {
          {
            // A payment counts only if it has a method and is not part of a finished close: no
            // close, no close drawer, no drawer day behind it, or that day not finished all make
            // it count.
            boolean _notEquals_1 = (!Objects.equal(paymn.getMethodOfPayment(), null));
            if (_notEquals_1) {
              boolean _or = false;
              boolean _or_1 = false;
              boolean _or_2 = false;
              boolean _equals_1 = Objects.equal(paymn.getClose(), null);
              if (_equals_1) {
                _or_2 = true;
              } else {
                boolean _equals_2 = Objects.equal(paymn.getClose().getDrawer(), null);
                _or_2 = _equals_2;
              }
              if (_or_2) {
                _or_1 = true;
              } else {
                boolean _equals_3 = Objects.equal(paymn.getClose().getDrawer().getDrawer(), null);
                _or_1 = _equals_3;
              }
              if (_or_1) {
                _or = true;
              } else {
                boolean _finished = paymn.getClose().getDrawer().getDrawer().getFinished();
                boolean _not = (!_finished);
                _or = _not;
              }
              if (_or) {
                // When the payment's currency differs from the current one, the close's entry for
                // that currency is taken or added; storecurr then stays switched for the following
                // payments.
                String _id_2 = storecurr.getCurrency().getId();
                String _id_3 = paymn.getCurency().getId();
                boolean _notEquals_2 = (!Objects.equal(_id_2, _id_3));
                if (_notEquals_2) {
                  CashDrawerCurrencyDto cur_1 = Close.getCloseCurrency(storecurr.getDrawer(), paymn.getCurency());
                  boolean _equals_4 = Objects.equal(cur_1, null);
                  if (_equals_4) {
                    cur_1 = Close.makeDrawerCurrency(stateMachine, paymn.getCurency(), (-1));
                    storecurr.getDrawer().addToCurrencies(cur_1);
                  }
                  storecurr = cur_1;
                }
                // A missing method sum is created at 0 and the payment amount is added to it, for
                // example 40.00 plus 12.50 gives 52.50.
                CashDrawerSumDto msum = Close.getCurrencyMethodSum(storecurr, paymn.getMethodOfPayment());
                boolean _equals_5 = Objects.equal(msum, null);
                if (_equals_5) {
                  msum = Close.makeDrawerSum(paymn.getMethodOfPayment(), 0.0);
                  storecurr.addToSums(msum);
                }
                Double _amount = msum.getAmount();
                Double _amount_1 = paymn.getAmount();
                double _operator_plus = DoubleExtensions.operator_plus(_amount, _amount_1);
                msum.setAmount(_operator_plus);
              }
            }
          }
        }
        // Second read of the same entry's payments, by drawer.id; the same counting rules apply.
        final Collection<? extends IDto> paylist_1 = stateMachine.findAll("cashpay", "drawer.id", regdraw.getId());
        paymnts = ((Collection<CashPaymentDto>) (Collection) paylist_1);
        for (final CashPaymentDto pay : paymnts) {
          {
            boolean _notEquals_3 = (!Objects.equal(pay.getMethodOfPayment(), null));
            if (_notEquals_3) {
              boolean _or_3 = false;
              boolean _or_4 = false;
              boolean _or_5 = false;
              boolean _equals_6 = Objects.equal(pay.getClose(), null);
              if (_equals_6) {
                _or_5 = true;
              } else {
                boolean _equals_7 = Objects.equal(pay.getClose().getDrawer(), null);
                _or_5 = _equals_7;
              }
              if (_or_5) {
                _or_4 = true;
              } else {
                boolean _equals_8 = Objects.equal(pay.getClose().getDrawer().getDrawer(), null);
                _or_4 = _equals_8;
              }
              if (_or_4) {
                _or_3 = true;
              } else {
                boolean _finished_1 = pay.getClose().getDrawer().getDrawer().getFinished();
                boolean _not_1 = (!_finished_1);
                _or_3 = _not_1;
              }
              if (_or_3) {
                String _id_5 = storecurr.getCurrency().getId();
                String _id_6 = pay.getCurency().getId();
                boolean _notEquals_4 = (!Objects.equal(_id_5, _id_6));
                if (_notEquals_4) {
                  CashDrawerCurrencyDto cur_2 = Close.getCloseCurrency(storecurr.getDrawer(), pay.getCurency());
                  boolean _equals_9 = Objects.equal(cur_2, null);
                  if (_equals_9) {
                    cur_2 = Close.makeDrawerCurrency(stateMachine, pay.getCurency(), (-1));
                    storecurr.getDrawer().addToCurrencies(cur_2);
                  }
                  storecurr = cur_2;
                }
                CashDrawerSumDto msum_1 = Close.getCurrencyMethodSum(storecurr, pay.getMethodOfPayment());
                boolean _equals_10 = Objects.equal(msum_1, null);
                if (_equals_10) {
                  msum_1 = Close.makeDrawerSum(pay.getMethodOfPayment(), 0.0);
                  storecurr.addToSums(msum_1);
                }
                Double _amount_2 = msum_1.getAmount();
                Double _amount_3 = pay.getAmount();
                double _operator_plus_1 = DoubleExtensions.operator_plus(_amount_2, _amount_3);
                msum_1.setAmount(_operator_plus_1);
              }
            }
          }
        }
      }
    }
    // The result's business day is that of the last entry read; without entries the close has no
    // drawer day.
    boolean _notEquals_5 = (!Objects.equal(prv, null));
    if (_notEquals_5) {
      final CashDrawerDayDto newDay = new CashDrawerDayDto();
      close.setDrawer(newDay);
      final CashDrawerDayDto closeDay_1 = close.getDrawer();
      closeDay_1.setBusinessDay(prv.getBusinessDay());
    }
    return close;
  }
  
  /**
   * Zeroes in place the cash method sums of every currency and, unless isSafeInOut is true, also
   * every coin and bill count, and returns the same object. The preparation functions pass the
   * drawer's safe flag, so a safe keeps its counts.
   */
  public static final CashDrawerInOutDto setAmountToReinitializeDrawerCoinInOutAndBillInOut(final CashDrawerInOutDto drawerinout, final Boolean isSafeInOut) {
    final List<CashDrawerInOutCurrencyDto> currencies = drawerinout.getCurrencies();
    for (final CashDrawerInOutCurrencyDto curr : currencies) {
      {
        if ((!(isSafeInOut).booleanValue())) {
          final List<CashDrawerCoinInOutDto> srccoinlst = curr.getInoutcoins();
          for (final CashDrawerCoinInOutDto srccoin : srccoinlst) {
            boolean _notEquals = (!Objects.equal(srccoin, null));
            if (_notEquals) {
              srccoin.setAmount(0);
            }
          }
          final List<CashDrawerBillInOutDto> srcbilllst = curr.getInoutbills();
          for (final CashDrawerBillInOutDto srcbill : srcbilllst) {
            boolean _notEquals_1 = (!Objects.equal(srcbill, null));
            if (_notEquals_1) {
              srcbill.setAmount(0);
            }
          }
        }
        final List<CashDrawerSumInOutDto> srcsumlst = curr.getSums();
        for (final CashDrawerSumInOutDto srcsum : srcsumlst) {
          boolean _isMethodCash = Paymethod.isMethodCash(srcsum.getMethod());
          if (_isMethodCash) {
            srcsum.setAmount(0.0);
          }
        }
      }
    }
    return drawerinout;
  }
  
  /**
   * Reads the cash counted of the drawer using currency and method cash.
   */
  public static final double getDrawerCurrencyContentNewNew(final IStateMachine stateMachine, final CashDrawerDto cashdrawer, final CurrencyDto currency) {
    // The previous "cashdrawersumdto" is kept as fallback: if the currency has no cash sum, the
    // fields are published again with it.
    Object _get = stateMachine.get("cashdrawerclosedto");
    CashDrawerCloseDto matchclose = ((CashDrawerCloseDto) _get);
    Object _get_1 = stateMachine.get("cashdrawercurrencydto");
    CashDrawerCurrencyDto curr = ((CashDrawerCurrencyDto) _get_1);
    Object _get_2 = stateMachine.get("cashdrawersumdto");
    CashDrawerSumDto sumclose = ((CashDrawerSumDto) _get_2);
    matchclose = DrawerInout.getDrawerContentNewNew(stateMachine, cashdrawer);
    curr = DrawerInout.getCloseCurrency(matchclose, currency);
    boolean _equals = Objects.equal(curr, null);
    // A close without the requested currency shows a prohibited notice and gives 0.0 without
    // touching the fields.
    if (_equals) {
      String _translation = stateMachine.getTranslation("getCloseCurrency: currency of the close was not found");
      DrawerInout.message(_translation, 1);
      return 0.0;
    }
    double total0 = 0.0;
    final List<CashDrawerSumDto> sums = curr.getSums();
    // Adds up all cash-method sums; with several, the last one becomes "cashdrawersumdto", which
    // buildTakeOutPutInCashDrawerMethod later overwrites with the booked amount.
    for (final CashDrawerSumDto msum : sums) {
      boolean _isMethodCash = Paymethod.isMethodCash(msum.getMethod());
      if (_isMethodCash) {
        Double _amount = msum.getAmount();
        total0 += (_amount).doubleValue();
        sumclose = msum;
      }
    }
    if (((!Objects.equal(matchclose, null)) && (!Objects.equal(curr, null)))) {
      if ((!Objects.equal(sumclose, null))) {
        stateMachine.set("cashdrawerclosedto", matchclose);
        stateMachine.set("cashdrawercurrencydto", curr);
        stateMachine.set("cashdrawersumdto", sumclose);
      }
    }
    return total0;
  }
  
  /**
   * returns the parameter setting for selected predefined products
   */
  public static final SystemproductsDto systemProducts(final IStateMachine stateMachine) {
    return PosBase.systemProducts(stateMachine);
  }
  
  /**
   * Finds the inout currency whose currency id equals the given currency's id, comparing
   * null-tolerantly; returns null if absent, and the given currency must not be null.
   */
  public static final CashDrawerInOutCurrencyDto getInOutCurrency(final CashDrawerInOutDto inout, final CurrencyDto currency) {
    final List<CashDrawerInOutCurrencyDto> cudr = inout.getCurrencies();
    for (final CashDrawerInOutCurrencyDto curr : cudr) {
      String _id = curr.getCurrency().getId();
      String _id_1 = currency.getId();
      boolean _equals = Objects.equal(_id, _id_1);
      if (_equals) {
        return curr;
      }
    }
    return null;
  }
  
  /**
   * Same lookup on a close structure; the preparation path uses it to find the expected currency
   * content.
   */
  public static final CashDrawerCurrencyDto getCloseCurrency(final CashDrawerCloseDto close, final CurrencyDto currency) {
    final List<CashDrawerCurrencyDto> cudr = close.getCurrencies();
    for (final CashDrawerCurrencyDto curr : cudr) {
      String _id = curr.getCurrency().getId();
      String _id_1 = currency.getId();
      boolean _equals = Objects.equal(_id, _id_1);
      if (_equals) {
        return curr;
      }
    }
    return null;
  }
  
  /**
   * Turns a null "_amount" into 0.0 and writes it back, so the field is never null after this
   * call; returns the field.
   */
  public static final Double getAmountOfSafeUI(final IStateMachine stateMachine) {
    final Double nof = 0.0;
    Object _get = stateMachine.get("_amount");
    Double input = ((Double) _get);
    boolean _equals = Objects.equal(input, null);
    if (_equals) {
      input = nof;
    }
    stateMachine.set("_amount", input);
    Object _get_1 = stateMachine.get("_amount");
    return ((Double) _get_1);
  }
  
  /**
   * Builds the expected inout structure of the drawer, taking the cash amounts
   * of the last inout if there is one, else starting with the local currency.
   */
  public static final CashDrawerInOutDto determineInOutExpectation(final IStateMachine stateMachine, final CashDrawerDto cashdrawer, final CashDrawerInOutDto lastinout) {
    // The new inout becomes the "cashdrawerinout" field at once, so a later read of that field
    // sees this unsaved expectation until a find reloads it.
    String _id = cashdrawer.getId();
    final LCompare.Equal cfilt = new LCompare.Equal("drawer.id", _id);
    LAnd wher = new LAnd(new ILFilter[] { cfilt });
    final CashDrawerInOutDto inout = new CashDrawerInOutDto();
    final CurrencyDto loccurrency = DrawerInout.getLocalCurrency(stateMachine, cashdrawer);
    stateMachine.set("cashdrawerinout", inout);
    boolean _notEquals = (!Objects.equal(lastinout, null));
    if (_notEquals) {
      final List<CashDrawerInOutCurrencyDto> crlst = lastinout.getCurrencies();
      for (final CashDrawerInOutCurrencyDto lastcurr : crlst) {
        {
          // Each currency's cash total is carried into a new currency made with units and cash
          // sums.
          double total = 0.0;
          CashDrawerSumInOutDto cashsum = DrawerInout.getCurrencyCashSumInOut(stateMachine, lastcurr);
          boolean _notEquals_1 = (!Objects.equal(cashsum, null));
          if (_notEquals_1) {
            total = cashsum.getAmount();
          }
          final CashDrawerInOutCurrencyDto newcurr = DrawerInout.makeDrawerInOutCurrencyNew(stateMachine, lastcurr.getCurrency(), 1);
          inout.addToCurrencies(newcurr);
          cashsum = DrawerInout.getCurrencyCashSumInOut(stateMachine, newcurr);
          cashsum.setAmount(total);
        }
      }
      Date inouttime = lastinout.getInouttime();
      LCompare.Greater _greater = new LCompare.Greater("now", inouttime);
      LAnd _lAnd = new LAnd(new ILFilter[] { cfilt, _greater });
      wher = _lAnd;
      return inout;
    }
    // Without a last inout the expectation holds one local-currency entry with units and zero cash
    // sums; both preparation functions pass null, so they always get this.
    final CashDrawerInOutCurrencyDto curr_1 = DrawerInout.makeDrawerInOutCurrencyNew(stateMachine, loccurrency, 1);
    inout.addToCurrencies(curr_1);
    return inout;
  }
  
  /**
   * Creates an unsaved sum with the method's name, ordering and the given amount; copyDrawerInOut
   * calls it with 0.0.
   */
  public static final CashDrawerSumInOutDto makeDrawerSumInOut(final CashPaymentMethodDto method, final double amount) {
    final CashDrawerSumInOutDto currsum = new CashDrawerSumInOutDto();
    currsum.setName(method.getName());
    currsum.setOrdering(method.getOrdering());
    currsum.setMethod(method);
    currsum.setAmount(amount);
    return currsum;
  }
  
  /**
   * Returns one payment method matching the filter from Paymethod.isCashMethod, or null;
   * buildTakeOutPutInCashDrawerMethod uses it to find the cash sum.
   */
  public static final CashPaymentMethodDto getPaymentMethodCash(final IStateMachine stateMachine) {
    final LCompare.Equal is = Paymethod.isCashMethod();
    final Query q = new Query(is);
    IDto _findOne = stateMachine.findOne(CashPaymentMethodDto.class, q);
    return ((CashPaymentMethodDto) _findOne);
  }
  
  /**
   * Recomputes the active side (deposit or removal by isDeposit) as sumcoins plus sumpaper, nulls
   * counted as 0, and from it newcashonhand as cashonhand plus deposit or cashonhand minus
   * removal. The side is recomputed only when its field is already non-null; otherwise
   * newcashonhand is rewritten with its previous value. Example: coins 12.50, bills 50.00, removal
   * mode and cashonhand 300 give removal 62.50 and newcashonhand 237.50.
   */
  public static final void fctupdateFieldCashonhandNewCashonhandDepositRemoval(final IStateMachine stateMachine) {
    Object _get = stateMachine.get("removal");
    Double reml = ((Double) _get);
    Object _get_1 = stateMachine.get("deposit");
    Double dep = ((Double) _get_1);
    Object _get_2 = stateMachine.get("newcashonhand");
    Double nbestand = ((Double) _get_2);
    Object _get_3 = stateMachine.get("cashonhand");
    Double onhand = ((Double) _get_3);
    Object _get_4 = stateMachine.get("sumcoins");
    Double csum = ((Double) _get_4);
    Object _get_5 = stateMachine.get("sumpaper");
    Double psum = ((Double) _get_5);
    boolean _equals = Objects.equal(csum, null);
    if (_equals) {
      csum = Double.valueOf(0);
    }
    boolean _equals_1 = Objects.equal(psum, null);
    if (_equals_1) {
      psum = Double.valueOf(0);
    }
    Object _get_6 = stateMachine.get("isDeposit");
    final boolean isdep = ((Boolean) _get_6).booleanValue();
    if (isdep) {
      boolean _notEquals = (!Objects.equal(dep, null));
      if (_notEquals) {
        double _operator_plus = DoubleExtensions.operator_plus(csum, psum);
        dep = Double.valueOf(_operator_plus);
        stateMachine.set("deposit", dep);
        boolean _equals_2 = Objects.equal(onhand, null);
        if (_equals_2) {
          onhand = Double.valueOf(0);
        }
        boolean _equals_3 = Objects.equal(dep, null);
        if (_equals_3) {
          dep = Double.valueOf(0);
        }
        double _operator_plus_1 = DoubleExtensions.operator_plus(onhand, dep);
        nbestand = Double.valueOf(_operator_plus_1);
      }
    } else {
      boolean _notEquals_1 = (!Objects.equal(reml, null));
      if (_notEquals_1) {
        double _operator_plus_2 = DoubleExtensions.operator_plus(csum, psum);
        reml = Double.valueOf(_operator_plus_2);
        stateMachine.set("removal", reml);
        boolean _equals_4 = Objects.equal(onhand, null);
        if (_equals_4) {
          onhand = Double.valueOf(0);
        }
        boolean _equals_5 = Objects.equal(reml, null);
        if (_equals_5) {
          reml = Double.valueOf(0);
        }
        double _operator_minus = DoubleExtensions.operator_minus(onhand, reml);
        nbestand = Double.valueOf(_operator_minus);
      }
    }
    stateMachine.set("newcashonhand", nbestand);
  }
  
  /**
   * Returns the local currency held in the field loccurrency; if not yet set,
   * it is determined from the store and stored there.
   */
  public static final CurrencyDto getLocalCurrency(final IStateMachine stateMachine, final CashDrawerDto cashdrawer) {
    // The value is cached in "loccurrency", so later changes of the store currency are seen only
    // when the field is cleared or rewritten by setMStoreLocalCurrency or prepLocCurrency.
    Object _get = stateMachine.get("loccurrency");
    CurrencyDto curr = ((CurrencyDto) _get);
    if ((curr == null)) {
      curr = DrawerInout.getStoreCurrency(stateMachine, cashdrawer);
      stateMachine.set("loccurrency", curr);
    }
    return curr;
  }
  
  /**
   * Returns the currency of the store in "stores", resolving the store through get_stores when the
   * field is empty. When the field store and the drawer's store both carry a currency with the
   * same id, the drawer store's currency object is returned; otherwise the drawer's store gets the
   * field store's currency in memory, with no update issued here.
   */
  public static final CurrencyDto getStoreCurrency(final IStateMachine stateMachine, final CashDrawerDto cashdrawer) {
    Object _get = stateMachine.get("stores");
    MstoreDto store = ((MstoreDto) _get);
    boolean _equals = Objects.equal(store, null);
    if (_equals) {
      MstoreDto _get_stores = DrawerInout.get_stores(stateMachine);
      store = _get_stores;
    } else {
      if (((!Objects.equal(store.getCurrency(), null)) && (!Objects.equal(cashdrawer, null)))) {
        if ((!Objects.equal(cashdrawer.getStore(), null))) {
          CurrencyDto _currency = cashdrawer.getStore().getCurrency();
          boolean _equals_1 = Objects.equal(_currency, null);
          if (_equals_1) {
            MstoreDto _store = cashdrawer.getStore();
            _store.setCurrency(store.getCurrency());
          } else {
            String _id = cashdrawer.getStore().getCurrency().getId();
            String _id_1 = store.getCurrency().getId();
            boolean _equals_2 = _id.equals(_id_1);
            if (_equals_2) {
              return cashdrawer.getStore().getCurrency();
            } else {
              MstoreDto _store_1 = cashdrawer.getStore();
              _store_1.setCurrency(store.getCurrency());
            }
          }
        }
      }
    }
    return store.getCurrency();
  }
  
  /**
   * True only when getRegisterBackoffice yields a register whose backoffice flag is set.
   */
  public static final Boolean isCashRegisterBackoffice(final IStateMachine stateMachine) {
    final CashRegisterDto regis = DrawerInout.getRegisterBackoffice(stateMachine);
    boolean _equals = Objects.equal(regis, null);
    if (_equals) {
      return false;
    }
    boolean _backoffice = regis.getBackoffice();
    return _backoffice;
  }
  
  /**
   * Uses the host register if there is one, returning null when it is not a backoffice register.
   * Without a host register it takes the backoffice register of the selected store and stores it
   * in "cashregister", so hostRegister returns it from then on.
   */
  public static final CashRegisterDto getRegisterBackoffice(final IStateMachine stateMachine) {
    CashRegisterDto cashregister = Register.host(stateMachine);
    boolean _equals = Objects.equal(cashregister, null);
    if (_equals) {
      final MstoreDto store = Bof.getStoreSelected(stateMachine);
      boolean _equals_1 = Objects.equal(store, null);
      if (_equals_1) {
        return null;
      }
      CashRegisterDto _boOfStore = Register.getBoOfStore(stateMachine, store);
      cashregister = _boOfStore;
      stateMachine.set("cashregister", cashregister);
    } else {
      boolean _backoffice = cashregister.getBackoffice();
      boolean _not = (!_backoffice);
      if (_not) {
        return null;
      }
    }
    return cashregister;
  }
  
  /**
   * Parses the keypad text "inoutinp" into a number after applying a trailing control character
   * and writes the edited text back. Only the last character is examined; if it is a digit the
   * text goes to parseDouble unchanged. The field must hold a string.
   */
  public static final Double convertInoutInput(final IStateMachine stateMachine) {
    double input = 0;
    Object _get = stateMachine.get("inoutinp");
    String inpstr = ((String) _get);
    // A lone minus clears the field and gives 0.0.
    boolean _equals = inpstr.equals("-");
    if (_equals) {
      stateMachine.set("inoutinp", "");
    } else {
      boolean _and = false;
      // Empty text and a lone point are left untouched and give 0.0.
      boolean _notEquals = (!inpstr.equals(""));
      if (!_notEquals) {
        _and = false;
      } else {
        boolean _equals_1 = inpstr.equals(".");
        boolean _not = (!_equals_1);
        _and = _not;
      }
      if (_and) {
        int ln = inpstr.length();
        char chr = inpstr.charAt((ln - 1));
        // A non-digit last character is always removed first; a trailing minus is only dropped, so
        // "5-" gives 5.0.
        if (((chr < "0".charAt(0)) || (chr > "9".charAt(0)))) {
          int _ln = ln;
          ln = (_ln - 1);
          inpstr = inpstr.substring(0, ln);
          char _charAt = "-".charAt(0);
          boolean _equals_2 = (chr == _charAt);
          if (!_equals_2) {
            char _charAt_1 = "b".charAt(0);
            boolean _equals_3 = (chr == _charAt_1);
            if (_equals_3) {
              // 'b' deletes one more character, so "12b" becomes "1"; when only one character
              // remains it clears the text, so "1b" gives "" and 0.0.
              if ((ln > 1)) {
                int _ln_1 = ln;
                ln = (_ln_1 - 1);
                inpstr = inpstr.substring(0, ln);
              } else {
                ln = 0;
              }
            } else {
              // 'c' clears everything: "12c" gives "" and 0.0.
              char _charAt_2 = "c".charAt(0);
              boolean _equals_4 = (chr == _charAt_2);
              if (_equals_4) {
                ln = 0;
              } else {
                // Any other non-digit acts as the decimal key: "7x" becomes "7.", a lone key
                // becomes "0.", and a text that already holds a point just loses the key.
                if ((ln == 0)) {
                  inpstr = "0.";
                  ln = 2;
                } else {
                  int _indexOf = inpstr.indexOf(".");
                  boolean _lessThan = (_indexOf < 0);
                  if (_lessThan) {
                    String _inpstr = inpstr;
                    inpstr = (_inpstr + ".");
                    ln++;
                  }
                }
              }
            }
          }
        }
        // ln 0 means cleared: value 0.0 and empty text; otherwise "12." and similar texts parse,
        // giving 12.0.
        if ((ln == 0)) {
          input = 0.0;
          inpstr = "";
        } else {
          double _parseDouble = Double.parseDouble(inpstr);
          input = _parseDouble;
        }
        stateMachine.set("inoutinp", inpstr);
      }
    }
    return Double.valueOf(input);
  }
  
  /**
   * Returns the coin of "cashdrawerinoutcurrency" with the smallest ordering greater than coindno,
   * or null; passing -1 finds the first coin when orderings are 0 or more. Example: orderings 1, 3
   * and 5 with coindno 3 give the coin with 5; equal orderings keep the first one listed.
   */
  public static final CashDrawerCoinInOutDto nextCoinOfCurrlist(final IStateMachine stateMachine, final Integer coindno) {
    CashDrawerCoinInOutDto nxt = null;
    Object _get = stateMachine.get("cashdrawerinoutcurrency");
    final List<CashDrawerCoinInOutDto> coilst = ((CashDrawerInOutCurrencyDto) _get).getInoutcoins();
    for (final CashDrawerCoinInOutDto cin : coilst) {
      int _ordering = cin.getOrdering();
      boolean _greaterThan = (_ordering > (coindno).intValue());
      if (_greaterThan) {
        boolean _or = false;
        boolean _equals = Objects.equal(nxt, null);
        if (_equals) {
          _or = true;
        } else {
          int _ordering_1 = nxt.getOrdering();
          int _ordering_2 = cin.getOrdering();
          boolean _greaterThan_1 = (_ordering_1 > _ordering_2);
          _or = _greaterThan_1;
        }
        if (_or) {
          nxt = cin;
        }
      }
    }
    return nxt;
  }
  
  /**
   * Same search over the bill list: smallest ordering above billdno, ties keeping the first
   * listed, null when the end is reached.
   */
  public static final CashDrawerBillInOutDto nextBillOfCurrlist(final IStateMachine stateMachine, final Integer billdno) {
    CashDrawerBillInOutDto nxt = null;
    Object _get = stateMachine.get("cashdrawerinoutcurrency");
    final List<CashDrawerBillInOutDto> bilst = ((CashDrawerInOutCurrencyDto) _get).getInoutbills();
    for (final CashDrawerBillInOutDto cin : bilst) {
      int _ordering = cin.getOrdering();
      boolean _greaterThan = (_ordering > (billdno).intValue());
      if (_greaterThan) {
        boolean _or = false;
        boolean _equals = Objects.equal(nxt, null);
        if (_equals) {
          _or = true;
        } else {
          int _ordering_1 = nxt.getOrdering();
          int _ordering_2 = cin.getOrdering();
          boolean _greaterThan_1 = (_ordering_1 > _ordering_2);
          _or = _greaterThan_1;
        }
        if (_or) {
          nxt = cin;
        }
      }
    }
    return nxt;
  }
  
  /**
   * Advances the coin selection past the given coin, or to the first coin when it is null. After
   * the last coin it selects the first bill and sets actbut to 2 after switchBill returns, so it
   * ends as 2 even when switchBill found no bill.
   */
  public static final void switchCoin(final IStateMachine stateMachine, final CashDrawerCoinInOutDto coin) {
    int act = (-1);
    boolean _notEquals = (!Objects.equal(coin, null));
    if (_notEquals) {
      int _ordering = coin.getOrdering();
      act = _ordering;
    }
    final CashDrawerCoinInOutDto nxt = DrawerInout.nextCoinOfCurrlist(stateMachine, Integer.valueOf(act));
    stateMachine.set("cashdrawercoininout", nxt);
    boolean _equals = Objects.equal(nxt, null);
    if (_equals) {
      DrawerInout.switchBill(stateMachine, null);
      stateMachine.putStorage("inout", "actbut", 2);
      DrawerInout.enableActive(stateMachine);
    }
  }
  
  /**
   * Advances the bill selection; after the last bill the selection is cleared and the amount
   * target -1 becomes active.
   */
  public static final void switchBill(final IStateMachine stateMachine, final CashDrawerBillInOutDto bill) {
    int act = (-1);
    boolean _notEquals = (!Objects.equal(bill, null));
    if (_notEquals) {
      int _ordering = bill.getOrdering();
      act = _ordering;
    }
    final CashDrawerBillInOutDto nxt = DrawerInout.nextBillOfCurrlist(stateMachine, Integer.valueOf(act));
    stateMachine.set("cashdrawerbillinout", nxt);
    boolean _equals = Objects.equal(nxt, null);
    if (_equals) {
      stateMachine.putStorage("inout", "actbut", (-1));
      DrawerInout.enableActive(stateMachine);
    }
  }
  
  /**
   * Applies pending input to the active target: coins and bills go through buildaddsumCoinInOut
   * and buildaddsumBillInOut, whose results are returned. For the amount target it computes
   * newcashonhand from cashonhand and the signed deposit or removal and clears the keypad text. A
   * null or unknown target returns false.
   */
  public static final boolean buildaddsumInOutActive(final IStateMachine stateMachine) {
    Object _storage = stateMachine.getStorage("inout", "actbut");
    final Integer actbut = ((Integer) _storage);
    if (actbut != null) {
      switch (actbut) {
        case 1:
          return DrawerInout.buildaddsumCoinInOut(stateMachine);
        case 2:
          return DrawerInout.buildaddsumBillInOut(stateMachine);
        case (-1): {
          Object _get = stateMachine.get("newcashonhand");
          Double nbestand = ((Double) _get);
          Object _get_1 = stateMachine.get("cashonhand");
          Double onhand = ((Double) _get_1);
          Double csum = null;
          Object _get_2 = stateMachine.get("isDeposit");
          final boolean isdep = ((Boolean) _get_2).booleanValue();
          if (isdep) {
            Object _get_3 = stateMachine.get("deposit");
            csum = ((Double) _get_3);
            boolean _equals = Objects.equal(csum, null);
            if (_equals) {
              csum = Double.valueOf(0);
            }
          } else {
            Object _get_4 = stateMachine.get("removal");
            csum = ((Double) _get_4);
            boolean _equals_1 = Objects.equal(csum, null);
            if (_equals_1) {
              csum = Double.valueOf(0);
            } else {
              double _multiply = (-1.0 * (csum).doubleValue());
              csum = Double.valueOf(_multiply);
            }
          }
          // Example: cashonhand 400 and removal 75 give -75 added and newcashonhand 325;
          // cashonhand must not be null.
          double _operator_plus = DoubleExtensions.operator_plus(onhand, csum);
          nbestand = Double.valueOf(_operator_plus);
          stateMachine.set("newcashonhand", nbestand);
          stateMachine.set("inoutinp", "");
          return true;
        }
        default:
          break;
      }
    }
    return false;
  }
  
  /**
   * Selects a cashier in the cashier table.
   */
  public static final boolean prepDrawerToShownCasheerTbl(final IStateMachine stateMachine) {
    // Loads a cashier whose name is not a single blank into "cashiertbl"; no match returns false
    // without notice, while a successful find that leaves the field empty shows a notice.
    CashierDto cashiertb = null;
    final LCompare.Equal equal = new LCompare.Equal("name", " ");
    final LNot not = new LNot(equal);
    final Query q = new Query(not);
    Boolean _find = stateMachine.find("cashiertbl", q);
    boolean _not_1 = (!(_find).booleanValue());
    if (_not_1) {
      return false;
    }
    Object _get = stateMachine.get("cashiertbl");
    cashiertb = ((CashierDto) _get);
    boolean _equals = Objects.equal(cashiertb, null);
    if (_equals) {
      String _translation = stateMachine.getTranslation("Cashier is not exist");
      DrawerInout.message(_translation, 1);
      return false;
    }
    stateMachine.set("cashiertbl", cashiertb);
    return true;
  }
  
  /**
   * Copy the basic data of the drawer to the view via field.
   */
  public static final boolean setDrawerAmountAdjBasicData(final IStateMachine stateMachine) {
    Object _get = stateMachine.get("cashdrawer");
    final CashDrawerDto drawer = ((CashDrawerDto) _get);
    Object _get_1 = stateMachine.get("cashiertbl");
    final CashierDto cashiertb = ((CashierDto) _get_1);
    String datenow = null;
    final SimpleDateFormat defdate = new SimpleDateFormat("yyyy-MM-dd");
    final SimpleDateFormat deftime = new SimpleDateFormat("HH:mm");
    final Date businessDay = drawer.getCurrentBusinessDay();
    boolean _notEquals = (!Objects.equal(businessDay, null));
    if (_notEquals) {
      datenow = defdate.format(drawer.getCurrentBusinessDay());
    } else {
      datenow = "N/A";
    }
    final String timenow = deftime.format(stateMachine.getNow().toDate());
    stateMachine.set("_businessday", datenow);
    stateMachine.set("_time", timenow);
    // If the drawer has no cashier, the one from "cashiertbl" is assigned and the drawer
    // persisted; without either, false is returned before the drawer number is shown.
    final CashierDto casheer = drawer.getCasheer();
    boolean _notEquals_1 = (!Objects.equal(casheer, null));
    if (_notEquals_1) {
      stateMachine.set("cashier", drawer.getCasheer().getName());
    } else {
      boolean _equals = Objects.equal(cashiertb, null);
      if (_equals) {
        return false;
      }
      stateMachine.set("cashier", cashiertb.getName());
      drawer.setCasheer(cashiertb);
      stateMachine.set("cashdrawer", drawer);
      try {
        stateMachine.update("cashdrawer");
      } catch (final Throwable _t) {
        if (_t instanceof Exception) {
          final Exception ex = (Exception)_t;
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
    }
    String drawerart = "";
    boolean _safe = drawer.getSafe();
    if (_safe) {
      String _drawerNumber = drawer.getDrawerNumber();
      boolean _equals_1 = Objects.equal(_drawerNumber, null);
      if (_equals_1) {
        drawerart = "N/A";
      } else {
        drawerart = drawer.getDrawerNumber();
      }
    } else {
      String _drawerNumber_1 = drawer.getDrawerNumber();
      boolean _notEquals_2 = (!Objects.equal(_drawerNumber_1, null));
      if (_notEquals_2) {
        drawerart = drawer.getDrawerNumber();
      }
    }
    stateMachine.set("drawernumber", drawerart);
    return true;
  }
  
  /**
   * Shows the selected coin entry and makes the coin count the active input target.
   */
  public static final boolean showCoinInOutSelected(final IStateMachine stateMachine) {
    Object _get = stateMachine.get("cashdrawercoininout");
    final CashDrawerCoinInOutDto coin = ((CashDrawerCoinInOutDto) _get);
    Object _storage = stateMachine.getStorage("inout", "lstcoininout");
    final CashDrawerCoinInOutDto last = ((CashDrawerCoinInOutDto) _storage);
    // The last shown coin is kept under "inout"/"lstcoininout"; reselecting the same coin, or
    // having none both before and now, changes nothing.
    if ((((!Objects.equal(coin, null)) && (!Objects.equal(last, null))) && coin.getId().equals(last.getId()))) {
      return true;
    }
    if ((Objects.equal(coin, null) && Objects.equal(last, null))) {
      return true;
    }
    stateMachine.putStorage("inout", "lstcoininout", coin);
    Object _storage_1 = stateMachine.getStorage("inout", "actbut");
    final Integer act = ((Integer) _storage_1);
    boolean _notEquals = (!Objects.equal(coin, null));
    if (_notEquals) {
      stateMachine.set("nameofcoin", coin.getName());
      int _amount = coin.getAmount();
      double _doubleValue = Integer.valueOf(_amount).doubleValue();
      stateMachine.set("nofcoin", Double.valueOf(_doubleValue));
      int _amount_1 = coin.getAmount();
      double _factor = coin.getFactor();
      double _multiply = (_amount_1 * _factor);
      stateMachine.set("sumforcoin", Double.valueOf(_multiply));
      // Switching to the coin target from another target remembers that one in prvbut so
      // switchPrevSelected can return to it.
      if (((act).intValue() != 1)) {
        stateMachine.putStorage("inout", "prvbut", act);
        stateMachine.putStorage("inout", "actbut", 1);
        stateMachine.enable("iscoin", true);
        stateMachine.enable("isbill", false);
      }
    } else {
      // Deselecting while coins are the active target hands control back to the previous target
      // and clears the coin display.
      if (((act).intValue() == 1)) {
        stateMachine.enable("iscoin", false);
        DrawerInout.switchPrevSelected(stateMachine, (act).intValue());
      }
      stateMachine.set("nameofcoin", "");
      stateMachine.set("nofcoin", Double.valueOf(0));
      stateMachine.set("sumforcoin", Double.valueOf(0));
    }
    return true;
  }
  
  /**
   * Shows the selected bill entry and makes the bill count the active input target.
   */
  public static final boolean showBillInOutSelected(final IStateMachine stateMachine) {
    Object _get = stateMachine.get("cashdrawerbillinout");
    final CashDrawerBillInOutDto bill = ((CashDrawerBillInOutDto) _get);
    Object _storage = stateMachine.getStorage("inout", "lstbillinout");
    final CashDrawerBillInOutDto last = ((CashDrawerBillInOutDto) _storage);
    if ((((!Objects.equal(bill, null)) && (!Objects.equal(last, null))) && bill.getId().equals(last.getId()))) {
      return true;
    }
    if ((Objects.equal(bill, null) && Objects.equal(last, null))) {
      return true;
    }
    stateMachine.putStorage("inout", "lstbillinout", bill);
    Object _storage_1 = stateMachine.getStorage("inout", "actbut");
    final Integer act = ((Integer) _storage_1);
    boolean _notEquals = (!Objects.equal(bill, null));
    if (_notEquals) {
      stateMachine.set("nameofbill", bill.getName());
      int _amount = bill.getAmount();
      double _doubleValue = Integer.valueOf(_amount).doubleValue();
      stateMachine.set("nofbill", Double.valueOf(_doubleValue));
      int _amount_1 = bill.getAmount();
      double _factor = bill.getFactor();
      double _multiply = (_amount_1 * _factor);
      stateMachine.set("sumforbill", Double.valueOf(_multiply));
      if (((act).intValue() != 2)) {
        stateMachine.putStorage("inout", "prvbut", act);
        stateMachine.putStorage("inout", "actbut", 2);
        stateMachine.enable("isbill", true);
        // Coming from the coin target also disables the coin marker, so only the bill marker is
        // on.
        if (((act).intValue() == 1)) {
          stateMachine.enable("iscoin", false);
        }
      }
    } else {
      if (((act).intValue() == 2)) {
        stateMachine.enable("isbill", false);
        DrawerInout.switchPrevSelected(stateMachine, (act).intValue());
      }
      stateMachine.set("nameofbill", "");
      stateMachine.set("nofbill", Double.valueOf(0));
      stateMachine.set("sumforbill", Double.valueOf(0));
    }
    return true;
  }
  
  /**
   * Restores the previously active input target after the current one was deselected.
   */
  public static final boolean switchPrevSelected(final IStateMachine stateMachine, final int actact) {
    // A previous target equal to the current one, unknown, or whose list has no selection becomes
    // 0; a previous coin or bill target with a live selection is restored and its marker enabled.
    // prvbut is then reset to 0. Example: actact 1 and prvbut 2 with a bill selected give actbut
    // 2.
    Object _storage = stateMachine.getStorage("inout", "prvbut");
    Integer prvact = ((Integer) _storage);
    boolean _equals = ((prvact).intValue() == actact);
    if (_equals) {
      prvact = Integer.valueOf(0);
    } else {
      if (((prvact).intValue() == 1)) {
        Object _get = stateMachine.get("cashdrawercoininout");
        final boolean rc = (!Objects.equal(((CashDrawerCoinInOutDto) _get), null));
        if (rc) {
          stateMachine.enable("iscoin", true);
        } else {
          prvact = Integer.valueOf(0);
        }
      } else {
        if (((prvact).intValue() == 2)) {
          Object _get_1 = stateMachine.get("cashdrawerbillinout");
          final boolean rc = (!Objects.equal(((CashDrawerBillInOutDto) _get_1), null));
          if (rc) {
            stateMachine.enable("isbill", true);
          } else {
            prvact = Integer.valueOf(0);
          }
        } else {
          prvact = Integer.valueOf(0);
        }
      }
    }
    stateMachine.putStorage("inout", "actbut", prvact);
    stateMachine.putStorage("inout", "prvbut", Integer.valueOf(0));
    return true;
  }
  
  /**
   * Copy the drawer basics to the output fields.
   */
  public static final boolean showDrawerBasicData(final IStateMachine stateMachine) {
    // Shows today's date as business day, unlike the adjustment variants; the drawer and its
    // cashier must both be set.
    Object _get = stateMachine.get("cashdrawer");
    final CashDrawerDto drawer = ((CashDrawerDto) _get);
    final SimpleDateFormat defdate = new SimpleDateFormat("yyyy-MM-dd");
    final SimpleDateFormat deftime = new SimpleDateFormat("HH:mm");
    final String datenow = defdate.format(stateMachine.getNow().toDate());
    final String timenow = deftime.format(stateMachine.getNow().toDate());
    stateMachine.set("_businessday", datenow);
    stateMachine.set("_time", timenow);
    stateMachine.set("cashier", drawer.getCasheer().getName());
    stateMachine.set("drawernumber", drawer.getDrawerNumber());
    return true;
  }
  
  /**
   * Stores the counted number of the selected coin, adds the difference to
   * the coin sum and moves on to the next coin.
   */
  public static final boolean buildaddsumCoinInOut(final IStateMachine stateMachine) {
    Object _get = stateMachine.get("cashdrawercoininout");
    final CashDrawerCoinInOutDto tco = ((CashDrawerCoinInOutDto) _get);
    boolean _equals = Objects.equal(tco, null);
    if (_equals) {
      return false;
    }
    // The selected coin is matched by id to the entry in the currency list, which is the object
    // persisted below; the selection object only gets the new count copied back.
    final CashDrawerCoinInOutDto co = DrawerInout.getCoinInOutOfCurrlist(stateMachine, tco);
    boolean _equals_1 = Objects.equal(co, null);
    if (_equals_1) {
      return false;
    }
    Object _get_1 = stateMachine.get("nofcoin");
    Double cntr = ((Double) _get_1);
    // reset_inout_input clears the keypad and copies 0 into nofcoin, which is why the count was
    // read first and is written back below.
    DrawerInout.reset_inout_input(stateMachine);
    double _factor = co.getFactor();
    int _amount = co.getAmount();
    // The old value is the previous count times the factor, so entering a coin again replaces its
    // contribution instead of adding to it. Example: factor 0.50, old count 4 (2.00), new count 10
    // give sumforcoin 5.00 and add 3.00 to sumcoins.
    final Double oldcntr = PosBase.round((_factor * _amount), 2);
    // intValue truncates a fractional count, so 10.9 is stored as 10.
    co.setAmount(cntr.intValue());
    stateMachine.set("nofcoin", cntr);
    double _factor_1 = co.getFactor();
    double _multiply_1 = (_factor_1 * (cntr).doubleValue());
    cntr = PosBase.round(_multiply_1, 2);
    stateMachine.set("sumforcoin", cntr);
    if (((oldcntr).doubleValue() != 0.0)) {
      double _operator_minus = DoubleExtensions.operator_minus(cntr, oldcntr);
      cntr = DrawerInout.round(_operator_minus, 2);
    }
    tco.setAmount(co.getAmount());
    Object _get_2 = stateMachine.get("sumcoins");
    Double csum = ((Double) _get_2);
    boolean _equals_2 = Objects.equal(csum, null);
    if (_equals_2) {
      csum = Double.valueOf(0);
    }
    double _operator_plus = DoubleExtensions.operator_plus(csum, cntr);
    stateMachine.set("sumcoins", Double.valueOf(_operator_plus));
    // Deposit or removal and newcashonhand follow the new coin sum before the currency is
    // persisted and the selection moves on.
    DrawerInout.fctupdateFieldCashonhandNewCashonhandDepositRemoval(stateMachine);
    try {
      stateMachine.update("cashdrawerinoutcurrency");
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception ex = (Exception)_t;
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    DrawerInout.switchCoin(stateMachine, tco);
    return true;
  }
  
  /**
   * Stores the counted number of the selected bill, adds the difference to
   * the bill sum and moves on to the next bill.
   */
  public static final boolean buildaddsumBillInOut(final IStateMachine stateMachine) {
    Object _get = stateMachine.get("cashdrawerbillinout");
    final CashDrawerBillInOutDto tbi = ((CashDrawerBillInOutDto) _get);
    boolean _equals = Objects.equal(tbi, null);
    if (_equals) {
      return false;
    }
    final CashDrawerBillInOutDto bi = DrawerInout.getBillInOutOfCurrlist(stateMachine, tbi);
    boolean _equals_1 = Objects.equal(bi, null);
    if (_equals_1) {
      return false;
    }
    Object _get_1 = stateMachine.get("nofbill");
    Double cntr = ((Double) _get_1);
    DrawerInout.reset_inout_input(stateMachine);
    double _factor = bi.getFactor();
    int _amount = bi.getAmount();
    // Same replacing arithmetic as for coins, with values kept unrounded: factor 20, old count 2
    // (40) and new count 5 give sumforbill 100 and add 60 to sumpaper.
    final double oldcntr = (_factor * _amount);
    bi.setAmount(cntr.intValue());
    stateMachine.set("nofbill", cntr);
    double _factor_1 = bi.getFactor();
    double _multiply = (_factor_1 * (cntr).doubleValue());
    cntr = Double.valueOf(_multiply);
    stateMachine.set("sumforbill", cntr);
    if ((oldcntr != 0.0)) {
      cntr = Double.valueOf(((cntr).doubleValue() - oldcntr));
    }
    tbi.setAmount(bi.getAmount());
    Object _get_2 = stateMachine.get("sumpaper");
    Double psum = ((Double) _get_2);
    boolean _equals_2 = Objects.equal(psum, null);
    if (_equals_2) {
      psum = Double.valueOf(0);
    }
    double _operator_plus = DoubleExtensions.operator_plus(psum, cntr);
    stateMachine.set("sumpaper", Double.valueOf(_operator_plus));
    DrawerInout.fctupdateFieldCashonhandNewCashonhandDepositRemoval(stateMachine);
    try {
      stateMachine.update("cashdrawerinoutcurrency");
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception ex = (Exception)_t;
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    DrawerInout.switchBill(stateMachine, tbi);
    return true;
  }
  
  /**
   * Resets the inout view: input targets, selections, counters and stored objects.
   */
  public static final boolean initInOutView(final IStateMachine stateMachine) {
    // Starts on the amount target with no previous target and no remembered coin or bill, so the
    // first show*Selected call always updates.
    stateMachine.putStorage("inout", "actbut", (-1));
    stateMachine.putStorage("inout", "prvbut", (-1));
    stateMachine.putStorage("inout", "lstcoininout", null);
    stateMachine.putStorage("inout", "lstbillinout", null);
    stateMachine.set("cashdrawercoininout", null);
    stateMachine.set("cashdrawerbillinout", null);
    DrawerInout.enableActive(stateMachine);
    stateMachine.set("nameofcoin", "");
    stateMachine.set("nofcoin", Double.valueOf(0.0));
    stateMachine.set("sumforcoin", Double.valueOf(0.0));
    stateMachine.set("nameofbill", "");
    stateMachine.set("nofbill", Double.valueOf(0.0));
    stateMachine.set("sumforbill", Double.valueOf(0.0));
    // Deposit mode and the fill-change form are the starting state; isDeposit must be set before
    // any function that unboxes it runs.
    stateMachine.set("removal", Double.valueOf(0.0));
    stateMachine.set("deposit", Double.valueOf(0.0));
    stateMachine.set("_borderonumber", "");
    stateMachine.enable("fcstore", true);
    stateMachine.set("isDeposit", Boolean.valueOf(true));
    stateMachine.set("isFillchangeForm", Boolean.valueOf(true));
    stateMachine.enable("iscoin", false);
    stateMachine.enable("isbill", false);
    // Cached system products, slip, safe slip and cashier-table entries in storage are dropped,
    // and the serial state goes through PosBase.resetSerial.
    stateMachine.putStorage("sysprod", "dto", null);
    stateMachine.putStorage("cashslipdto", "actcashslipdto", null);
    stateMachine.putStorage("cashslipsafedto", "actslipsafedto", null);
    stateMachine.putStorage("cashiertbl", "actcashiertbl", null);
    PosBase.resetSerial(stateMachine);
    // reset_inout_input clears the keypad and pushes 0 into the fields of the amount target; its
    // result is returned.
    return DrawerInout.reset_inout_input(stateMachine);
  }
  
  /**
   * Clears the input text and copies the resulting value to the active target.
   */
  public static final boolean reset_inout_input(final IStateMachine stateMachine) {
    // With the text empty, convertInoutInput gives 0.0, so the active target's count or amount
    // becomes 0.
    stateMachine.set("inoutinp", "");
    return DrawerInout.cpyInoutInputToInput(stateMachine);
  }
  
  /**
   * Appends the systems payment methods that are set to display
   * at closing to the close structure.
   */
  public static final boolean appendDrawerCurrencySums(final IStateMachine stateMachine, final CashDrawerCurrencyDto drawercurr, final int methodId, final Boolean showsome) {
    // A methodId of 0 or less adds nothing. Otherwise each find is given ascending ordering from
    // methodId on, and the next query asks for an ordering strictly greater than the one just
    // handled, so the loop ends once no higher ordering exists. Methods are added when marked for
    // closing display or when showsome is true.
    int methid = methodId;
    if ((methid <= 0)) {
      return true;
    }
    final SortOrder ordby = new SortOrder();
    SortBy _sortBy = new SortBy("ordering", true);
    ordby.add(_sortBy);
    LCompare.GreaterOrEqual _greaterOrEqual = new LCompare.GreaterOrEqual("ordering", Integer.valueOf(methid));
    LAnd wher = new LAnd(new ILFilter[] { _greaterOrEqual });
    while ((stateMachine.find("cashpaymentmethod", new Query(wher, ordby))).booleanValue()) {
      Object _get = stateMachine.get("cashpaymentmethod");
      final CashPaymentMethodDto method = ((CashPaymentMethodDto) _get);
      if ((method.getClosing_show() || (showsome).booleanValue())) {
        drawercurr.addToSums(Close.makeDrawerSum(method, 0.0));
      }
      int _ordering = method.getOrdering();
      LCompare.Greater _greater = new LCompare.Greater("ordering", Integer.valueOf(_ordering));
      wher = new LAnd(new ILFilter[] { _greater });
    }
    return true;
  }
  
  /**
   * Copies the currency structure of the source inout into the target with zero
   * amounts; currencies without cash amount are skipped.
   */
  public static final boolean copyDrawerInOut(final CashDrawerInOutDto draweroint, final CashDrawerInOutDto drawerinp) {
    // Each source currency yields a target with the same coins and bills at count 0 and a zero sum
    // for every method marked for inout display; cash methods without that mark get no sum.
    final List<CashDrawerInOutCurrencyDto> crlst = drawerinp.getCurrencies();
    for (final CashDrawerInOutCurrencyDto srccurr : crlst) {
      {
        final CashDrawerInOutCurrencyDto tgtcurr = new CashDrawerInOutCurrencyDto();
        tgtcurr.setCurrency(srccurr.getCurrency());
        final List<CashDrawerCoinInOutDto> srccoinlst = srccurr.getInoutcoins();
        for (final CashDrawerCoinInOutDto srccoin : srccoinlst) {
          {
            final CashDrawerCoinInOutDto inoutcoin = new CashDrawerCoinInOutDto();
            inoutcoin.setName(srccoin.getName());
            inoutcoin.setFactor(srccoin.getFactor());
            inoutcoin.setAmount(0);
            inoutcoin.setOrdering(srccoin.getOrdering());
            tgtcurr.addToInoutcoins(inoutcoin);
          }
        }
        final List<CashDrawerBillInOutDto> srcbilllst = srccurr.getInoutbills();
        for (final CashDrawerBillInOutDto srcbill : srcbilllst) {
          {
            final CashDrawerBillInOutDto inoutbill = new CashDrawerBillInOutDto();
            inoutbill.setName(srcbill.getName());
            inoutbill.setFactor(srcbill.getFactor());
            inoutbill.setAmount(0);
            inoutbill.setOrdering(srcbill.getOrdering());
            tgtcurr.addToInoutbills(inoutbill);
          }
        }
        double cashamount = 0.0;
        final List<CashDrawerSumInOutDto> srcsumlst = srccurr.getSums();
        for (final CashDrawerSumInOutDto srcsum : srcsumlst) {
          {
            boolean _inout_show = srcsum.getMethod().getInout_show();
            if (_inout_show) {
              tgtcurr.addToSums(DrawerInout.makeDrawerSumInOut(srcsum.getMethod(), 0.0));
            }
            boolean _isMethodCash = Paymethod.isMethodCash(srcsum.getMethod());
            if (_isMethodCash) {
              cashamount = srcsum.getAmount();
            }
          }
        }
        // The target currency is added only when the source's cash sum is non-zero; with several
        // cash sums the last one decides.
        if ((cashamount != 0)) {
          draweroint.addToCurrencies(tgtcurr);
        }
      }
    }
    return true;
  }
  
  /**
   * Appends the cash payment methods from the given ordering on to the inout
   * currency; unless all are requested, only methods marked for inout display.
   */
  public static final boolean appendDrawerCurrencySumsInOutNew(final IStateMachine stateMachine, final CashDrawerInOutCurrencyDto drawercurr, final int methodId, final Boolean showsome) {
    // The query returns methods by ascending ordering from methodId on, restricted to inout_show
    // unless showsome is true; of those only cash methods get a zero sum, so non-cash methods
    // never appear in an inout currency built here.
    int methid = methodId;
    if ((methid <= 0)) {
      return true;
    }
    final SortOrder ordby = new SortOrder();
    SortBy _sortBy = new SortBy("ordering", true);
    ordby.add(_sortBy);
    LCompare.GreaterOrEqual _greaterOrEqual = new LCompare.GreaterOrEqual("ordering", Integer.valueOf(methid));
    LAnd wher = new LAnd(new ILFilter[] { _greaterOrEqual });
    if ((!(showsome).booleanValue())) {
      LCompare.Equal _equal = new LCompare.Equal("inout_show", Boolean.valueOf(true));
      LAnd _lAnd_1 = new LAnd(new ILFilter[] { wher, _equal });
      wher = _lAnd_1;
    }
    final Query q = new Query(wher, ordby);
    final Collection<? extends IDto> cl = stateMachine.findAll("cashpaymentmethod", q);
    final Collection<CashPaymentMethodDto> meths = ((Collection<CashPaymentMethodDto>) (Collection) cl);
    for (final CashPaymentMethodDto meth : meths) {
      {
        boolean _notEquals = (!Objects.equal(meth, null));
        if (_notEquals) {
          boolean _isMethodCash = Paymethod.isMethodCash(meth);
          if (_isMethodCash) {
            final CashDrawerSumInOutDto currsum = new CashDrawerSumInOutDto();
            currsum.setName(meth.getName());
            currsum.setOrdering(meth.getOrdering());
            currsum.setMethod(meth);
            currsum.setAmount(0.0);
            drawercurr.addToSums(currsum);
          }
        }
      }
    }
    return true;
  }
  
  /**
   * Adds a coin or bill entry for each unit of the currency.
   */
  public static final boolean appendDrawerInOutCurrencyUnits(final CashDrawerInOutCurrencyDto drawercurr) {
    // Every unit not typed COIN, including one without a type, becomes a bill; counts keep their
    // default.
    final List<CurrencyUnitDto> units = drawercurr.getCurrency().getUnits();
    for (final CurrencyUnitDto currunit : units) {
      {
        final TypeCurrencyUnit _type = currunit.getType();
        final boolean iscoin = Objects.equal(_type, TypeCurrencyUnit.COIN);
        if (iscoin) {
          final CashDrawerCoinInOutDto inoutcoin = new CashDrawerCoinInOutDto();
          inoutcoin.setName(currunit.getName());
          inoutcoin.setFactor(currunit.getFactor());
          inoutcoin.setOrdering(currunit.getOrdering());
          drawercurr.addToInoutcoins(inoutcoin);
        } else {
          final CashDrawerBillInOutDto inoutbill = new CashDrawerBillInOutDto();
          inoutbill.setName(currunit.getName());
          inoutbill.setFactor(currunit.getFactor());
          inoutbill.setOrdering(currunit.getOrdering());
          drawercurr.addToInoutbills(inoutbill);
        }
      }
    }
    return true;
  }
  
  /**
   * Depending on the state of deposit flag, this function switches between
   * the deposit/removal form.
   * The state can be read using the boolean function isDeposit.
   */
  public static final boolean switchDepositRemovalForInOutForm(final IStateMachine stateMachine) {
    // Toggles isDeposit; _amount is carried to the side being switched to only when that side's
    // field and _amount are both non-null. Example: deposit mode, removal 0.0 and _amount 80 give
    // removal 80 and removal mode.
    Object _get = stateMachine.get("_amount");
    final Double input = ((Double) _get);
    Object _get_1 = stateMachine.get("isDeposit");
    final boolean isdep = ((Boolean) _get_1).booleanValue();
    if (isdep) {
      Object _get_2 = stateMachine.get("removal");
      final Double remlcaa = ((Double) _get_2);
      boolean _notEquals = (!Objects.equal(remlcaa, null));
      if (_notEquals) {
        boolean _notEquals_1 = (!Objects.equal(input, null));
        if (_notEquals_1) {
          stateMachine.set("removal", input);
        }
      }
      stateMachine.set("isDeposit", Boolean.valueOf(false));
    } else {
      Object _get_3 = stateMachine.get("deposit");
      final Double depcaa = ((Double) _get_3);
      boolean _notEquals_2 = (!Objects.equal(input, null));
      if (_notEquals_2) {
        boolean _notEquals_3 = (!Objects.equal(depcaa, null));
        if (_notEquals_3) {
          stateMachine.set("deposit", input);
        }
      }
      stateMachine.set("isDeposit", Boolean.valueOf(true));
    }
    return true;
  }
  
  /**
   * Releases the drawer if it is currently assigned to the host register.
   */
  public static final boolean freeDrawer(final IStateMachine stateMachine) {
    // The drawer is released only when its current register equals the host register's id; in
    // every other case, and when the update throws an Exception, the result is still true.
    Object _get = stateMachine.get("cashdrawer");
    final CashDrawerDto drawer = ((CashDrawerDto) _get);
    final CashRegisterDto register = DrawerInout.hostRegister(stateMachine);
    if (((((!Objects.equal(drawer, null)) && (!Objects.equal(drawer.getCurrentRegister(), null))) && (!Objects.equal(register, null))) && drawer.getCurrentRegister().equals(register.getId()))) {
      drawer.setCurrentRegister(null);
      try {
        stateMachine.update("cashdrawer");
      } catch (final Throwable _t) {
        if (_t instanceof Exception) {
          final Exception ex = (Exception)_t;
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
    }
    return true;
  }
  
  /**
   * Reloads the store's currency by id into "loccurrency", replacing any value cached by
   * getLocalCurrency. Returns false with a notice when no store is set, and false without a notice
   * when the currency is not found.
   */
  public static final boolean prepLocCurrency(final IStateMachine stateMachine) {
    Boolean retValue = false;
    Object _get = stateMachine.get("stores");
    final MstoreDto store = ((MstoreDto) _get);
    boolean _equals = Objects.equal(store, null);
    if (_equals) {
      String _translation = stateMachine.getTranslation("cash register is not assigned to a store");
      DrawerInout.message(_translation, 1);
      retValue = false;
      return (retValue).booleanValue();
    }
    final IDto _findOne = stateMachine.findOne(CurrencyDto.class, "id", store.getCurrency().getId());
    final CurrencyDto locCurrency = ((CurrencyDto) _findOne);
    boolean _notEquals = (!Objects.equal(locCurrency, null));
    if (_notEquals) {
      stateMachine.set("loccurrency", locCurrency);
      retValue = true;
    }
    return (retValue).booleanValue();
  }
  
  /**
   * Clears the non-safe selection and the current drawer so the next selection starts empty.
   */
  public static final boolean initViewForPrepDrawerToShownCashDrawerNotSafe(final IStateMachine stateMachine) {
    stateMachine.set("cashdrawernotsafed", null);
    stateMachine.set("cashdrawer", null);
    return true;
  }
  
  /**
   * Prepares the inout structure of the selected drawer for a central adjustment
   * in the local currency and shows the current cash on hand.
   */
  public static final boolean prepDrawerToCentralAdjustment(final IStateMachine stateMachine) {
    // lastinout is fixed to null, so the expectation and the copy step below always take their
    // no-previous-inout branches.
    final CashDrawerInOutDto lastinout = null;
    CashDrawerInOutDto drawerinout = null;
    final MstoreDto store = DrawerInout.get_stores(stateMachine);
    boolean _equals = Objects.equal(store, null);
    if (_equals) {
      return false;
    }
    Object _get = stateMachine.get("cashdrawer");
    final CashDrawerDto cashdrawer = ((CashDrawerDto) _get);
    final CurrencyDto loccurrency = DrawerInout.getStoreCurrency(stateMachine, cashdrawer);
    boolean _equals_1 = Objects.equal(loccurrency, null);
    if (_equals_1) {
      return false;
    }
    // rc records whether a drawer day exists for the current business day; without one a new day
    // is attached to the drawer in memory below.
    CashDrawerDayDto drawerday = Drawer.findDayForDrawer(stateMachine, cashdrawer, cashdrawer.getCurrentBusinessDay());
    boolean rc = (!Objects.equal(drawerday, null));
    // determineInOutExpectation also replaces "cashdrawerinout" with its unsaved expectation; that
    // field is read again below only after a find has reloaded it.
    final CashDrawerInOutDto matchinout = DrawerInout.determineInOutExpectation(stateMachine, cashdrawer, lastinout);
    CashDrawerInOutCurrencyDto storecurr = DrawerInout.getInOutCurrency(matchinout, loccurrency);
    final MstoreDto _store = cashdrawer.getStore();
    boolean _notEquals = (!Objects.equal(_store, null));
    if (_notEquals) {
      // Shows cashonhand from the drawer's expected local-currency cash; this also publishes the
      // close fields that buildTakeOutPutInCashDrawerMethod needs later.
      boolean _displayCashonhandInfos = DrawerInout.displayCashonhandInfos(stateMachine, Double.valueOf(DrawerInout.getDrawerCurrencyContentNewNew(stateMachine, cashdrawer, loccurrency)));
      boolean _not = (!_displayCashonhandInfos);
      if (_not) {
        return false;
      }
    }
    Object _get_1 = stateMachine.get("_Currency");
    String localcurDesc = ((String) _get_1);
    boolean _equals_2 = Objects.equal(localcurDesc, null);
    if (_equals_2) {
      String _name = loccurrency.getName();
      stateMachine.set("_Currency", _name);
    }
    // The expectation is kept for constructInOutSlip, which compares the booked sums with it.
    stateMachine.putStorage("inout", "expectedinout", matchinout);
    boolean inoutexists = false;
    if ((!rc)) {
      final CashDrawerDayDto _cashDrawerDayDto = new CashDrawerDayDto();
      drawerday = _cashDrawerDayDto;
      drawerday.setDrawer(cashdrawer);
      drawerday.setBusinessDay(cashdrawer.getCurrentBusinessDay());
      cashdrawer.addToDays(drawerday);
      stateMachine.set("cashdrawerday", drawerday);
    } else {
      // An unfinished inout on the existing day is reused and find loads it into
      // "cashdrawerinout"; drawerinout is still null at this point, so only the query decides.
      if (((!Objects.equal(drawerinout, null)) || (stateMachine.find("cashdrawerinout", new Query(new LAnd(new ILFilter[] { new LCompare.Equal("drawer.id", drawerday.getId()), new LCompare.Equal("finished", Boolean.valueOf(false)) })))).booleanValue())) {
        inoutexists = true;
        boolean _notEquals_1 = (!Objects.equal(drawerinout, null));
        if (_notEquals_1) {
          stateMachine.find("cashdrawerinout", "id", drawerinout.getId());
        }
        Object _get_2 = stateMachine.get("cashdrawerinout");
        drawerinout = ((CashDrawerInOutDto) _get_2);
        storecurr = DrawerInout.getInOutCurrency(drawerinout, loccurrency);
      }
    }
    // Otherwise a new inout is attached to the day, and storecurr becomes null so a fresh
    // local-currency entry is created below.
    if ((!inoutexists)) {
      boolean _equals_3 = Objects.equal(drawerinout, null);
      if (_equals_3) {
        final CashDrawerInOutDto _cashDrawerInOutDto = new CashDrawerInOutDto();
        drawerinout = _cashDrawerInOutDto;
        drawerday.addToInout(drawerinout);
      }
      stateMachine.set("cashdrawerinout", drawerinout);
      boolean _notEquals_2 = (!Objects.equal(lastinout, null));
      if (_notEquals_2) {
        DrawerInout.copyDrawerInOut(drawerinout, lastinout);
        storecurr = DrawerInout.getInOutCurrency(drawerinout, loccurrency);
      } else {
        storecurr = null;
      }
    }
    // The inout time is stamped with now each time the dialog is prepared.
    drawerinout.setInouttime(stateMachine.getNow().toDate());
    boolean _equals_4 = Objects.equal(storecurr, null);
    if (_equals_4) {
      storecurr = DrawerInout.makeDrawerInOutCurrencyNew(stateMachine, loccurrency, 1);
      drawerinout.addToCurrencies(storecurr);
    } else {
      // A reused inout that is already finished aborts; otherwise its cash sums, and for a
      // non-safe drawer its coin and bill counts, restart at 0.
      final boolean finished = drawerinout.getFinished();
      if (finished) {
        return false;
      }
      final CashDrawerInOutDto drawerinoutreniz = DrawerInout.setAmountToReinitializeDrawerCoinInOutAndBillInOut(drawerinout, cashdrawer.getSafe());
      boolean _notEquals_3 = (!Objects.equal(drawerinoutreniz, null));
      if (_notEquals_3) {
        drawerinout = drawerinoutreniz;
      }
    }
    CashDrawerSumInOutDto listinouttsum = DrawerInout.getCurrencyCashSumInOut(stateMachine, storecurr);
    final List<CashDrawerInOutCurrencyDto> currencies = matchinout.getCurrencies();
    // Expected sums of methods not counted in the inout (inout_count false) are copied into the
    // matching inout sum and persisted one by one; counted methods keep the zero set above.
    for (final CashDrawerInOutCurrencyDto curr : currencies) {
      {
        final List<CashDrawerSumInOutDto> sums = curr.getSums();
        for (final CashDrawerSumInOutDto methsum : sums) {
          {
            boolean _inout_count = methsum.getMethod().getInout_count();
            boolean _not_1 = (!_inout_count);
            if (_not_1) {
              final CashDrawerInOutCurrencyDto inoutcurr = DrawerInout.getInOutCurrency(drawerinout, curr.getCurrency());
              boolean _notEquals_4 = (!Objects.equal(inoutcurr, null));
              if (_notEquals_4) {
                final CashDrawerSumInOutDto inoutsum = DrawerInout.getCurrencyInOutMethodSum(inoutcurr, methsum.getMethod());
                boolean _notEquals_5 = (!Objects.equal(inoutsum, null));
                if (_notEquals_5) {
                  inoutsum.setAmount(methsum.getAmount());
                  inoutexists = true;
                  if (inoutexists) {
                    stateMachine.set("cashdrawersuminout", inoutsum);
                    try {
                      stateMachine.update("cashdrawersuminout");
                    } catch (final Throwable _t) {
                      if (_t instanceof Exception) {
                        final Exception ex = (Exception)_t;
                      } else {
                        throw Exceptions.sneakyThrow(_t);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    Object _get_3 = stateMachine.get("cashdrawersuminout");
    final CashDrawerSumInOutDto tsum_1 = ((CashDrawerSumInOutDto) _get_3);
    listinouttsum = DrawerInout.getCurrencyCashSumInOut(stateMachine, storecurr);
    boolean _equals_5 = Objects.equal(listinouttsum, null);
    if (_equals_5) {
      return false;
    }
    // The local-currency cash sum becomes the edit target in "cashdrawersuminout" and the currency
    // goes into "cashdrawerinoutcurrency"; inoutexists is true at this point, so the inout is the
    // record persisted.
    stateMachine.set("cashdrawersuminout", listinouttsum);
    inoutexists = true;
    stateMachine.set("cashdrawerinoutcurrency", storecurr);
    if ((!inoutexists)) {
      if ((!rc)) {
        try {
          stateMachine.update("cashdrawer");
        } catch (final Throwable _t_1) {
          if (_t_1 instanceof Exception) {
            final Exception ex_1 = (Exception)_t_1;
          } else {
            throw Exceptions.sneakyThrow(_t_1);
          }
        }
      }
    } else {
      try {
        stateMachine.update("cashdrawerinout");
      } catch (final Throwable _t_2) {
        if (_t_2 instanceof Exception) {
          final Exception ex_2 = (Exception)_t_2;
        } else {
          throw Exceptions.sneakyThrow(_t_2);
        }
      }
    }
    return true;
  }
  
  /**
   * Books a deposit or removal of a non-safe drawer against the safe:
   * updates the inout sums and creates the slips for drawer and safe.
   */
  public static final boolean storeInOutDataFromNotSafeDrawer(final IStateMachine stateMachine) {
    Object _get = stateMachine.get("isDeposit");
    final Boolean isDep = ((Boolean) _get);
    Double amt = null;
    Object _get_1 = stateMachine.get("isFillchangeForm");
    // Outside the fill-change form the amount comes from _amount: a null amount returns true
    // without booking, and 0 returns false.
    final boolean _not = (!((Boolean) _get_1).booleanValue());
    if (_not) {
      Object _get_2 = stateMachine.get("_amount");
      amt = ((Double) _get_2);
      boolean _equals = Objects.equal(amt, null);
      if (_equals) {
        return true;
      }
      if (((amt).doubleValue() == 0.0)) {
        return false;
      }
    } else {
      // In the fill-change form the counted deposit or removal is used, and a null value also
      // returns true without booking.
      if ((isDep).booleanValue()) {
        Object _get_3 = stateMachine.get("deposit");
        amt = ((Double) _get_3);
        boolean _equals_2 = Objects.equal(amt, null);
        if (_equals_2) {
          return true;
        }
      } else {
        Object _get_4 = stateMachine.get("removal");
        amt = ((Double) _get_4);
        boolean _equals_3 = Objects.equal(amt, null);
        if (_equals_3) {
          return true;
        }
      }
    }
    final SystemproductsDto sysprod = DrawerInout.systemProducts(stateMachine);
    boolean _equals_4 = Objects.equal(sysprod, null);
    if (_equals_4) {
      return false;
    }
    SystemproductDto product = null;
    // Deposits need the deposit right and book the input product; removals need the withdrawal
    // right, book the output product and turn the amount negative, so removal 75 becomes -75.
    if ((isDep).booleanValue()) {
      Boolean _deposit_1 = DrawerInout.getDepositAuthorizeUser(stateMachine);
      boolean _not_1 = (!(_deposit_1).booleanValue());
      if (_not_1) {
        return false;
      }
      product = sysprod.getInput();
    } else {
      Boolean _withdrawal = DrawerInout.getWithdrawalAuthorizeUser(stateMachine);
      boolean _not_2 = (!(_withdrawal).booleanValue());
      if (_not_2) {
        return false;
      }
      product = sysprod.getOutput();
      amt = Double.valueOf((-1.0 * (amt).doubleValue()));
    }
    final CashDrawerInOutDto drawerinout = DrawerInout.getCashDrawerInOutObject(stateMachine);
    boolean _equals_5 = Objects.equal(drawerinout, null);
    if (_equals_5) {
      return false;
    }
    // A store without a safe drawer cannot book, since every movement needs its counterpart slip
    // in the safe.
    final CashDrawerDto safedrawer = DrawerInout.getSafeCashDrawerDto(stateMachine);
    boolean _equals_6 = Objects.equal(safedrawer, null);
    if (_equals_6) {
      return false;
    }
    final CurrencyDto loccurrency = DrawerInout.getLocalCurrency(stateMachine, drawerinout.getDrawer().getDrawer());
    // The signed amount is written into the inout's local-currency cash sum; only when that write
    // is confirmed does finishInOut build the slips.
    final boolean _buildTakeOutPutInCashDrawerMethod = DrawerInout.buildTakeOutPutInCashDrawerMethod(stateMachine, drawerinout, loccurrency, amt);
    if (_buildTakeOutPutInCashDrawerMethod) {
      return DrawerInout.finishInOut(stateMachine, drawerinout, product);
    }
    return false;
  }
  
  /**
   * Clears the coin, bill and amount fields of the dialog.
   */
  public static final boolean clearDrawerBasicData(final IStateMachine stateMachine) {
    // Resets the coin and bill displays and the deposit, removal and newcashonhand amounts to 0,
    // leaving cashonhand, sumcoins and sumpaper as they are.
    Double nof = 0.0;
    stateMachine.set("nameofcoin", "");
    stateMachine.set("nofcoin", nof);
    stateMachine.set("sumforcoin", nof);
    stateMachine.set("nameofbill", "");
    stateMachine.set("nofbill", nof);
    stateMachine.set("sumforbill", nof);
    stateMachine.set("newcashonhand", nof);
    stateMachine.set("removal", nof);
    stateMachine.set("deposit", nof);
    return true;
  }
  
  /**
   * Toggles isDeposit and carries the value of the side being left to the other side, but only
   * when both removal and deposit are set. Example: deposit 120 and removal 0 in deposit mode give
   * removal 120 and removal mode.
   */
  public static final boolean switchDepositRemovalForFillChangeForm(final IStateMachine stateMachine) {
    Object _get = stateMachine.get("removal");
    final Double reml = ((Double) _get);
    Object _get_1 = stateMachine.get("deposit");
    final Double dep = ((Double) _get_1);
    Object _get_2 = stateMachine.get("isDeposit");
    final Boolean isdep = ((Boolean) _get_2);
    if ((isdep).booleanValue()) {
      boolean _or = false;
      boolean _equals = Objects.equal(reml, null);
      if (_equals) {
        _or = true;
      } else {
        boolean _equals_1 = Objects.equal(dep, null);
        _or = _equals_1;
      }
      if (_or) {
      } else {
        stateMachine.set("removal", dep);
      }
      stateMachine.set("isDeposit", Boolean.valueOf(false));
    } else {
      boolean _or_1 = false;
      boolean _equals_2 = Objects.equal(reml, null);
      if (_equals_2) {
        _or_1 = true;
      } else {
        boolean _equals_3 = Objects.equal(dep, null);
        _or_1 = _equals_3;
      }
      if (_or_1) {
      } else {
        stateMachine.set("deposit", reml);
      }
      stateMachine.set("isDeposit", Boolean.valueOf(true));
    }
    return true;
  }
  
  /**
   * Same arithmetic as fctupdateFieldCashonhandNewCashonhandDepositRemoval, but when the active
   * side is null newcashonhand is left untouched; returns true.
   */
  public static final boolean updateFieldCashonhandNewCashonhandDepositRemoval(final IStateMachine stateMachine) {
    Object _get = stateMachine.get("cashonhand");
    Double onhand = ((Double) _get);
    Object _get_1 = stateMachine.get("isDeposit");
    final Boolean isdep = ((Boolean) _get_1);
    Object _get_2 = stateMachine.get("sumcoins");
    Double csum = ((Double) _get_2);
    Object _get_3 = stateMachine.get("sumpaper");
    Double psum = ((Double) _get_3);
    boolean _equals = Objects.equal(csum, null);
    if (_equals) {
      csum = Double.valueOf(0);
    }
    boolean _equals_1 = Objects.equal(psum, null);
    if (_equals_1) {
      psum = Double.valueOf(0);
    }
    boolean _equals_2 = Objects.equal(onhand, null);
    if (_equals_2) {
      onhand = Double.valueOf(0);
    }
    if ((isdep).booleanValue()) {
      Object _get_4 = stateMachine.get("deposit");
      Double amt = ((Double) _get_4);
      boolean _notEquals = (!Objects.equal(amt, null));
      if (_notEquals) {
        double _operator_plus = DoubleExtensions.operator_plus(csum, psum);
        amt = Double.valueOf(_operator_plus);
        stateMachine.set("deposit", amt);
        double _operator_plus_1 = DoubleExtensions.operator_plus(onhand, amt);
        stateMachine.set("newcashonhand", Double.valueOf(_operator_plus_1));
      }
    } else {
      Object _get_5 = stateMachine.get("removal");
      Double amt_1 = ((Double) _get_5);
      boolean _notEquals_1 = (!Objects.equal(amt_1, null));
      if (_notEquals_1) {
        double _operator_plus_2 = DoubleExtensions.operator_plus(csum, psum);
        amt_1 = Double.valueOf(_operator_plus_2);
        stateMachine.set("removal", amt_1);
        double _operator_minus = DoubleExtensions.operator_minus(onhand, amt_1);
        stateMachine.set("newcashonhand", Double.valueOf(_operator_minus));
      }
    }
    return true;
  }
  
  /**
   * Sums up the counted coins and bills of the current inout currency
   * into the fields sumcoins and sumpaper.
   */
  public static final boolean inOutFillFields(final IStateMachine stateMachine) {
    try {
      // The inout must still exist in storage; otherwise the reason is passed to PosBase.refusal
      // and false is returned.
      final CashDrawerInOutDto drawerinout = DrawerInout.getCashDrawerInOutObject(stateMachine);
      boolean _equals = Objects.equal(drawerinout, null);
      if (_equals) {
        PosBase.refusal(stateMachine, "inOutFillFields: no inout data object");
        return false;
      }
      stateMachine.reload("cashdrawerinout");
      // The sums come from the currency entry in "cashdrawerinoutcurrency", not from the reloaded
      // inout.
      Object _get = stateMachine.get("cashdrawerinoutcurrency");
      final CashDrawerInOutCurrencyDto curr = ((CashDrawerInOutCurrencyDto) _get);
      boolean _equals_1 = Objects.equal(curr, null);
      if (_equals_1) {
        PosBase.refusal(stateMachine, "inOutFillFields: currency missing in inout object");
        return false;
      }
      double sumcoins = 0.0;
      final List<CashDrawerCoinInOutDto> coinlst = curr.getInoutcoins();
      // Each value is count times factor: 3 coins of 2.00 and 10 of 0.10 give sumcoins 7.00.
      for (final CashDrawerCoinInOutDto coin : coinlst) {
        double _factor = coin.getFactor();
        int _amount = coin.getAmount();
        double _operator_multiply = (_factor * _amount);
        sumcoins = (sumcoins + _operator_multiply);
      }
      double sumbills = 0.0;
      final List<CashDrawerBillInOutDto> billlst = curr.getInoutbills();
      for (final CashDrawerBillInOutDto bill : billlst) {
        double _factor_1 = bill.getFactor();
        int _amount_1 = bill.getAmount();
        double _operator_multiply_1 = (_factor_1 * _amount_1);
        sumbills = (sumbills + _operator_multiply_1);
      }
      stateMachine.set("sumcoins", Double.valueOf(sumcoins));
      stateMachine.set("sumpaper", Double.valueOf(sumbills));
      return true;
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  /**
   * Prepares the inout structure of the selected drawer for the fill-change form
   * and fills the count fields.
   */
  public static final boolean prepDrawerToFillchange(final IStateMachine stateMachine) {
    try {
      Object _get = stateMachine.get("cashdrawer");
      final CashDrawerDto cashdrawer = ((CashDrawerDto) _get);
      final CashDrawerInOutDto lastinout = null;
      CashDrawerInOutDto drawerinout = null;
      Object _get_1 = stateMachine.get("stores");
      final MstoreDto store = ((MstoreDto) _get_1);
      double total0 = 0.0;
      // Same preparation as prepDrawerToCentralAdjustment, but failures go to PosBase.refusal, the
      // cash-on-hand display result is not checked, and at the end the currency entry is persisted
      // and summed by inOutFillFields.
      CashDrawerDayDto drawerday = Drawer.findDayForDrawer(stateMachine, cashdrawer, cashdrawer.getCurrentBusinessDay());
      final boolean rc = (drawerday != null);
      final CurrencyDto loccurrency = DrawerInout.getStoreCurrency(stateMachine, cashdrawer);
      boolean _equals = Objects.equal(loccurrency, null);
      if (_equals) {
        PosBase.refusal(stateMachine, "no currency defined for store");
        return false;
      }
      final CashDrawerInOutDto matchinout = DrawerInout.determineInOutExpectation(stateMachine, cashdrawer, lastinout);
      CashDrawerInOutCurrencyDto storecurr = DrawerInout.getInOutCurrency(matchinout, loccurrency);
      final MstoreDto _store = cashdrawer.getStore();
      boolean _notEquals = (!Objects.equal(_store, null));
      if (_notEquals) {
        DrawerInout.displayCashonhandInfos(stateMachine, Double.valueOf(DrawerInout.getDrawerCurrencyContentNewNew(stateMachine, cashdrawer, loccurrency)));
      }
      Object _get_2 = stateMachine.get("_Currency");
      String localcurDesc = ((String) _get_2);
      boolean _equals_1 = Objects.equal(localcurDesc, null);
      if (_equals_1) {
        String _name = loccurrency.getName();
        stateMachine.set("_Currency", _name);
      }
      stateMachine.putStorage("inout", "expectedinout", matchinout);
      boolean inoutexists = false;
      if ((!rc)) {
        final CashDrawerDayDto _cashDrawerDayDto = new CashDrawerDayDto();
        drawerday = _cashDrawerDayDto;
        drawerday.setDrawer(cashdrawer);
        drawerday.setBusinessDay(cashdrawer.getCurrentBusinessDay());
        cashdrawer.addToDays(drawerday);
        stateMachine.set("cashdrawerday", drawerday);
      } else {
        if (((!Objects.equal(drawerinout, null)) || (stateMachine.find("cashdrawerinout", new Query(new LAnd(new ILFilter[] { new LCompare.Equal("drawer.id", drawerday.getId()), new LCompare.Equal("finished", Boolean.valueOf(false)) })))).booleanValue())) {
          inoutexists = true;
          boolean _notEquals_1 = (!Objects.equal(drawerinout, null));
          if (_notEquals_1) {
            stateMachine.find("cashdrawerinout", "id", drawerinout.getId());
          }
          Object _get_3 = stateMachine.get("cashdrawerinout");
          drawerinout = ((CashDrawerInOutDto) _get_3);
          storecurr = DrawerInout.getInOutCurrency(drawerinout, loccurrency);
        }
      }
      if ((!inoutexists)) {
        boolean _equals_2 = Objects.equal(drawerinout, null);
        if (_equals_2) {
          final CashDrawerInOutDto _cashDrawerInOutDto = new CashDrawerInOutDto();
          drawerinout = _cashDrawerInOutDto;
          drawerday.addToInout(drawerinout);
        }
        stateMachine.set("cashdrawerinout", drawerinout);
        if ((lastinout != null)) {
          DrawerInout.copyDrawerInOut(drawerinout, lastinout);
          storecurr = DrawerInout.getInOutCurrency(drawerinout, loccurrency);
        } else {
          storecurr = null;
        }
      }
      drawerinout.setInouttime(stateMachine.getNow().toDate());
      if ((storecurr == null)) {
        storecurr = DrawerInout.makeDrawerInOutCurrencyNew(stateMachine, loccurrency, 1);
        drawerinout.addToCurrencies(storecurr);
      } else {
        final boolean finished = drawerinout.getFinished();
        if (finished) {
          PosBase.refusal(stateMachine, "inout process marked as finished");
          return false;
        }
        final CashDrawerInOutDto drawerinoutreniz = DrawerInout.setAmountToReinitializeDrawerCoinInOutAndBillInOut(drawerinout, cashdrawer.getSafe());
        boolean _notEquals_2 = (!Objects.equal(drawerinoutreniz, null));
        if (_notEquals_2) {
          drawerinout = drawerinoutreniz;
        }
      }
      CashDrawerSumInOutDto listinouttsum = DrawerInout.getCurrencyCashSumInOut(stateMachine, storecurr);
      final List<CashDrawerInOutCurrencyDto> currencies = matchinout.getCurrencies();
      for (final CashDrawerInOutCurrencyDto curr : currencies) {
        {
          final List<CashDrawerSumInOutDto> sums = curr.getSums();
          for (final CashDrawerSumInOutDto methsum : sums) {
            {
              boolean _inout_count = methsum.getMethod().getInout_count();
              boolean _not = (!_inout_count);
              if (_not) {
                final CashDrawerInOutCurrencyDto inoutcurr = DrawerInout.getInOutCurrency(drawerinout, curr.getCurrency());
                boolean _notEquals_3 = (!Objects.equal(inoutcurr, null));
                if (_notEquals_3) {
                  final CashDrawerSumInOutDto inoutsum = DrawerInout.getCurrencyInOutMethodSum(inoutcurr, methsum.getMethod());
                  boolean _notEquals_4 = (!Objects.equal(inoutsum, null));
                  if (_notEquals_4) {
                    inoutsum.setAmount(methsum.getAmount());
                    inoutexists = true;
                    if (inoutexists) {
                      stateMachine.set("cashdrawersuminout", inoutsum);
                      try {
                        stateMachine.update("cashdrawersuminout");
                      } catch (final Throwable _t) {
                        if (_t instanceof Exception) {
                          final Exception ex = (Exception)_t;
                        } else {
                          throw Exceptions.sneakyThrow(_t);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      listinouttsum = DrawerInout.getCurrencyCashSumInOut(stateMachine, storecurr);
      boolean _equals_3 = Objects.equal(listinouttsum, null);
      if (_equals_3) {
        PosBase.refusal(stateMachine, "could not create container for inout data");
        return false;
      }
      stateMachine.set("cashdrawersuminout", listinouttsum);
      inoutexists = true;
      stateMachine.set("cashdrawerinoutcurrency", storecurr);
      // inoutexists is true here, so the currency entry is persisted and the coin and bill sums
      // are recomputed by inOutFillFields, whose result is returned.
      if (inoutexists) {
        try {
          stateMachine.update("cashdrawerinoutcurrency");
        } catch (final Throwable _t_1) {
          if (_t_1 instanceof Exception) {
            final Exception ex_1 = (Exception)_t_1;
          } else {
            throw Exceptions.sneakyThrow(_t_1);
          }
        }
        return DrawerInout.inOutFillFields(stateMachine);
      }
      if ((!rc)) {
        try {
          stateMachine.update("cashdrawer");
        } catch (final Throwable _t_2) {
          if (_t_2 instanceof Exception) {
            final Exception ex_2 = (Exception)_t_2;
          } else {
            throw Exceptions.sneakyThrow(_t_2);
          }
        }
      }
      stateMachine.set("sumcoins", Double.valueOf(0.0));
      stateMachine.set("sumpaper", Double.valueOf(0.0));
      return true;
    } catch (final Throwable _t_3) {
      if (_t_3 instanceof Exception) {
        final Exception ex_3 = (Exception)_t_3;
        PosBase.logException("prepDrawerToFillchange", ex_3);
        return false;
      } else {
        throw Exceptions.sneakyThrow(_t_3);
      }
    }
  }
  
  /**
   * Shows the name of the local currency in the field _Currency and
   * checks that it is displayed there.
   */
  public static final boolean showLocalCurrencySelected(final IStateMachine stateMachine) {
    // Returns true only when a local currency is set and _Currency now equals its name; with no
    // local currency the field is left alone and the result is false.
    Object _get = stateMachine.get("loccurrency");
    final CurrencyDto curr = ((CurrencyDto) _get);
    Object _get_1 = stateMachine.get("_Currency");
    String localcurDesc = ((String) _get_1);
    boolean _equals = Objects.equal(curr, null);
    if (_equals) {
    } else {
      String _name = curr.getName();
      stateMachine.set("_Currency", _name);
    }
    Object _get_2 = stateMachine.get("_Currency");
    localcurDesc = ((String) _get_2);
    if ((((curr != null) && (localcurDesc != null)) && localcurDesc.equals(curr.getName()))) {
      return true;
    }
    return false;
  }
  
  /**
   * Copies the currency chosen in "currencydto" into "loccurrency", which getLocalCurrency then
   * returns without asking the store.
   */
  public static final boolean setMStoreLocalCurrency(final IStateMachine sm) {
    Object _get = sm.get("currencydto");
    final CurrencyDto curr = ((CurrencyDto) _get);
    boolean _equals = Objects.equal(curr, null);
    if (_equals) {
      return false;
    }
    sm.set("loccurrency", curr);
    return true;
  }
  
  /**
   * Resets the input fields of the dialog that are set.
   */
  public static final boolean clearDrawerInputData(final IStateMachine stateMachine) {
    // Only fields that already hold a value are reset, so a null field stays null rather than
    // becoming 0 or an empty string.
    double input = 0;
    String partxt = "";
    Object _get = stateMachine.get("_sku");
    boolean _notEquals = (!Objects.equal(_get, null));
    if (_notEquals) {
      stateMachine.set("_sku", partxt);
    }
    Object _get_1 = stateMachine.get("removal");
    boolean _notEquals_1 = (!Objects.equal(_get_1, null));
    if (_notEquals_1) {
      stateMachine.set("removal", Double.valueOf(input));
    }
    Object _get_2 = stateMachine.get("deposit");
    boolean _notEquals_2 = (!Objects.equal(_get_2, null));
    if (_notEquals_2) {
      stateMachine.set("deposit", Double.valueOf(input));
    }
    Object _get_3 = stateMachine.get("newcashonhand");
    boolean _notEquals_3 = (!Objects.equal(_get_3, null));
    if (_notEquals_3) {
      stateMachine.set("newcashonhand", Double.valueOf(input));
    }
    Object _get_4 = stateMachine.get("_reasons");
    boolean _notEquals_4 = (!Objects.equal(_get_4, null));
    if (_notEquals_4) {
      stateMachine.set("_reasons", partxt);
    }
    Object _get_5 = stateMachine.get("_description");
    boolean _notEquals_5 = (!Objects.equal(_get_5, null));
    if (_notEquals_5) {
      stateMachine.set("_description", partxt);
    }
    return true;
  }
  
  /**
   * Same display as message(String, int), returning true so it can serve as a passing action.
   */
  public static final boolean throwMessage(final String text, final int mecode) {
    if ((mecode == 0)) {
      Notification.show("confirm", text, Notification.Type.ERROR_MESSAGE);
    } else {
      Notification.show("prohibited", text, Notification.Type.ERROR_MESSAGE);
    }
    return true;
  }
  
  /**
   * Unboxes isDeposit; initInOutView sets it to true, and the field must be set before this is
   * called.
   */
  public static final boolean isDeposit(final IStateMachine sm) {
    Object _get = sm.get("isDeposit");
    return (((Boolean) _get)).booleanValue();
  }
  
  /**
   * Selection checks: true whenever the field holds any object.
   */
  public static final boolean hasCurrencySelection(final IStateMachine sm) {
    Object _get = sm.get("currencytbl");
    boolean _equals = Objects.equal(_get, null);
    return (!_equals);
  }
  
  public static final boolean hasInOutReasonsInSelection(final IStateMachine sm) {
    Object _get = sm.get("reasonsinout");
    boolean _equals = Objects.equal(_get, null);
    return (!_equals);
  }
  
  /**
   * Looks up a cashier in the "cashier" field by the entered password and returns whether find
   * matched.
   */
  public static final boolean checkPassword(final IStateMachine sm) {
    Object _get = sm.get("passwordEntry");
    return sm.find("cashier", "password", _get);
  }
  
  /**
   * True for any non-zero amount, negative ones included, since only equality with 0.0 is tested;
   * getAmountOfSafeUI first turns a null _amount into 0.0.
   */
  public static final boolean hasAmountEntryIsGreaterAsDefaultValue(final IStateMachine stateMachine) {
    double dft = 0.0;
    Double dftzr = 0.0;
    Double datfld = DrawerInout.getAmountOfSafeUI(stateMachine);
    if (((Objects.equal(datfld, null) || ((datfld).doubleValue() == dft)) || Objects.equal(datfld, dftzr))) {
      return false;
    }
    return true;
  }
  
  /**
   * True when getCashier finds the chosen drawer's cashier in storage.
   */
  public static final boolean isCashierAssignedToDrawer(final IStateMachine sm) {
    final CashierDto cashier = DrawerInout.getCashier(sm);
    boolean _equals = Objects.equal(cashier, null);
    return (!_equals);
  }
  
  /**
   * Loads the store's safe drawer into "cashdrawer" and returns its safe flag; when none is found
   * the field is cleared and false is returned.
   */
  public static final boolean hasCashDrawerSelectedIsSafe(final IStateMachine stateMachine) {
    boolean safe = true;
    Object _get = stateMachine.get("stores");
    final MstoreDto store = ((MstoreDto) _get);
    boolean _equals = Objects.equal(store, null);
    if (_equals) {
      String _translation = stateMachine.getTranslation("cash register is not assigned to a store");
      DrawerInout.message(_translation, 1);
      return false;
    }
    String _id = store.getId();
    final LCompare.Equal comp1 = new LCompare.Equal("store.id", _id);
    final LCompare.Equal comp2 = new LCompare.Equal("safe", Boolean.valueOf(safe));
    final LAnd filter = new LAnd(new ILFilter[] { comp1, comp2 });
    final Query q = new Query(filter);
    Boolean _find = stateMachine.find("cashdrawer", q);
    boolean _not = (!(_find).booleanValue());
    if (_not) {
      stateMachine.set("cashdrawer", null);
      return false;
    }
    Object _get_1 = stateMachine.get("cashdrawer");
    final Boolean rc = ((CashDrawerDto) _get_1).getSafe();
    return (rc).booleanValue();
  }
  
  /**
   * True when find loads a drawer of the store into "cashdrawer"; a missing store shows a notice
   * first.
   */
  public static final boolean hasCashDrawerInSelection(final IStateMachine stateMachine) {
    Object _get = stateMachine.get("stores");
    final MstoreDto store = ((MstoreDto) _get);
    boolean _equals = Objects.equal(store, null);
    if (_equals) {
      String _translation = stateMachine.getTranslation("cash register is not assigned to a store");
      DrawerInout.message(_translation, 1);
      return false;
    }
    String _id = store.getId();
    final LCompare.Equal comp1 = new LCompare.Equal("store.id", _id);
    final LAnd filter = new LAnd(new ILFilter[] { comp1 });
    final Query q = new Query(filter);
    Boolean _find = stateMachine.find("cashdrawer", q);
    boolean _not = (!(_find).booleanValue());
    if (_not) {
      return false;
    }
    Object _get_1 = stateMachine.get("cashdrawer");
    return (!Objects.equal(_get_1, null));
  }
  
  /**
   * Asks Drawer.readTheOne for the chosen drawer and, if that succeeds, returns the safe flag of
   * the drawer Drawer.theChosenOne returns afterwards.
   */
  public static final boolean chosenDrawerIsStillsafe(final IStateMachine sm) {
    final CashDrawerDto d = Drawer.theChosenOne(sm);
    final boolean rc = Drawer.readTheOne(sm, d);
    if (rc) {
      return Drawer.theChosenOne(sm).getSafe();
    }
    return false;
  }
  
  /**
   * Counts the store's safe drawers and returns true unless there is exactly one, so none counts
   * as well as several; false when the register is not backoffice or no host register or store is
   * found.
   */
  public static final boolean hasToMuchCashDrawerSafe(final IStateMachine stateMachine) {
    boolean safe = true;
    Boolean _isCashRegisterBackoffice = DrawerInout.isCashRegisterBackoffice(stateMachine);
    boolean _not = (!(_isCashRegisterBackoffice).booleanValue());
    if (_not) {
      return false;
    }
    final CashRegisterDto host = Register.host(stateMachine);
    boolean _equals = Objects.equal(host, null);
    if (_equals) {
      return false;
    }
    final MstoreDto store = DrawerInout.get_stores(stateMachine);
    boolean _equals_1 = Objects.equal(store, null);
    if (_equals_1) {
      return false;
    }
    String _id = store.getId();
    final LCompare.Equal comp1 = new LCompare.Equal("store.id", _id);
    final LCompare.Equal comp2 = new LCompare.Equal("safe", Boolean.valueOf(safe));
    final LAnd filter = new LAnd(new ILFilter[] { comp1, comp2 });
    final Query q = new Query(filter);
    final Collection<? extends IDto> cl = stateMachine.findAll("cashdrawerchk", q);
    final int sz = cl.size();
    if ((sz != 1)) {
      return true;
    }
    return false;
  }
  
  /**
   * Checks that the backoffice register has a store and sets it as field stores.
   */
  public static final boolean hasCashDrawer(final IStateMachine stateMachine) {
    // The backoffice flag is checked again because the store-selected path of
    // getRegisterBackoffice returns Register.getBoOfStore's register without testing it; the
    // register's store becomes the "stores" field used by the drawer queries.
    CashDrawerDto cashdrawer = null;
    final CashRegisterDto cashregister = DrawerInout.getRegisterBackoffice(stateMachine);
    boolean _equals = Objects.equal(cashregister, null);
    if (_equals) {
      return false;
    }
    boolean _backoffice = cashregister.getBackoffice();
    boolean _not = (!_backoffice);
    if (_not) {
      return false;
    }
    final MstoreDto store = cashregister.getStore();
    boolean _equals_1 = Objects.equal(store, null);
    if (_equals_1) {
      String _translation = stateMachine.getTranslation("cash register is not assigned to a store");
      DrawerInout.message(_translation, 1);
      return false;
    }
    stateMachine.set("stores", store);
    return true;
  }
  
  /**
   * After confirming a backoffice register with a store, publishes the store and makes its safe
   * drawer from Drawer.storesSafe the chosen drawer; false when any step yields nothing.
   */
  public static final boolean hasCashDrawerSafe(final IStateMachine stateMachine) {
    CashDrawerDto cashdrawer = null;
    final Boolean isbackoffice = DrawerInout.isCashRegisterBackoffice(stateMachine);
    boolean _not = (!(isbackoffice).booleanValue());
    if (_not) {
      return false;
    }
    final CashRegisterDto cashregister = DrawerInout.hostRegister(stateMachine);
    boolean _equals = Objects.equal(cashregister, null);
    if (_equals) {
      return false;
    }
    final MstoreDto store = cashregister.getStore();
    boolean _equals_1 = Objects.equal(store, null);
    if (_equals_1) {
      String _translation = stateMachine.getTranslation("cash register is not assigned to a store");
      DrawerInout.message(_translation, 1);
      return false;
    }
    stateMachine.set("stores", store);
    final CashDrawerDto _storesSafe = Drawer.storesSafe(stateMachine, store);
    cashdrawer = _storesSafe;
    boolean _equals_2 = Objects.equal(cashdrawer, null);
    if (_equals_2) {
      return false;
    }
    Drawer.setTheOne(stateMachine, cashdrawer);
    return true;
  }
  
  /**
   * True only for a drawer in "cashdrawer" that has no cashier; an empty field gives false.
   */
  public static final boolean hasDrawerNoCashier(final IStateMachine stateMachine) {
    Object _get = stateMachine.get("cashdrawer");
    final CashDrawerDto drawer = ((CashDrawerDto) _get);
    boolean _and = false;
    boolean _notEquals = (!Objects.equal(drawer, null));
    if (!_notEquals) {
      _and = false;
    } else {
      boolean _equals = Objects.equal(drawer.getCasheer(), null);
      _and = _equals;
    }
    if (_and) {
      return true;
    }
    return false;
  }
  
  /**
   * Primitive-boolean form of getDepositAuthorizeUser, for use as a guard.
   */
  public static final boolean isDepositAuthorizeUser(final IStateMachine sm) {
    final CashierDto cashier = DrawerInout.getCashier(sm);
    if ((Objects.equal(cashier, null) || (!cashier.getDeposit_authorized()))) {
      return false;
    }
    return true;
  }
  
  /**
   * Primitive-boolean form of getWithdrawalAuthorizeUser.
   */
  public static final boolean isWithdrawalAuthorizeUser(final IStateMachine sm) {
    final CashierDto cashier = DrawerInout.getCashier(sm);
    if ((Objects.equal(cashier, null) || (!cashier.getWithdrawal_authorized()))) {
      return false;
    }
    return true;
  }
  
  /**
   * True only for a chosen drawer that is not a safe.
   */
  public static final boolean hasCashDrawerSelectedIsNOTSafe(final IStateMachine stateMachine) {
    final CashDrawerDto drawer = Drawer.theChosenOne(stateMachine);
    if ((Objects.equal(drawer, null) || drawer.getSafe())) {
      return false;
    }
    return true;
  }
  
  /**
   * Reads the drawer selected in the list and makes it the chosen one.
   */
  public static final boolean hasCashDrawerSelected(final IStateMachine stateMachine) {
    // Returns the outcome of Drawer.readTheOne for the drawer picked in "cashdrawersel"; no pick
    // gives false.
    Object _get = stateMachine.get("cashdrawersel");
    final CashDrawerDto dw = ((CashDrawerDto) _get);
    boolean _equals = Objects.equal(dw, null);
    if (_equals) {
      return false;
    }
    boolean _readTheOne = Drawer.readTheOne(stateMachine, dw);
    if (_readTheOne) {
      return true;
    }
    return false;
  }
  
  /**
   * A drawer can go to a cashier only if it has a business day, is not in use at any register and
   * Close.isDayBeforeFinishedClose returns false; each refusal passes its reason to
   * PosBase.refusal. A register id not found in storage is shown as it is in the message.
   */
  public static final boolean canDrawerToCashier(final IStateMachine stateMachine) {
    final CashDrawerDto dw = Drawer.theChosenOne(stateMachine);
    final Date day = dw.getCurrentBusinessDay();
    boolean _equals = Objects.equal(day, null);
    if (_equals) {
      PosBase.refusal(stateMachine, "drawer needs business day");
    } else {
      boolean _notEquals = (!Objects.equal(dw.getCurrentRegister(), null));
      if (_notEquals) {
        Boolean _find = stateMachine.find("registerchk", "id", dw.getCurrentRegister());
        if ((_find).booleanValue()) {
          Object _get = stateMachine.get("registerchk");
          PosBase.refusal(stateMachine, "drawer is used at register %s", ((CashRegisterDto) _get).getLocation());
        } else {
          PosBase.refusal(stateMachine, "drawer is used at register %s", dw.getCurrentRegister());
        }
      } else {
        final Boolean prevday = Close.isDayBeforeFinishedClose(stateMachine, dw, dw.getCurrentBusinessDay());
        if ((!(prevday).booleanValue())) {
          return true;
        }
        PosBase.refusal(stateMachine, "before finished close");
      }
    }
    return false;
  }
  
  /**
   * True only for a selected currency that differs from the local currency; false with no
   * selection, no chosen drawer or no local currency.
   */
  public static final boolean hasSelectedCurrency(final IStateMachine sm) {
    Object _get = sm.get("currencydto");
    final CurrencyDto curr = ((CurrencyDto) _get);
    boolean _equals = Objects.equal(curr, null);
    if (_equals) {
      return false;
    }
    final CashDrawerDto _cashDrawer = DrawerInout.getCashDrawer(sm);
    final CashDrawerDto cashdrawer = _cashDrawer;
    boolean _equals_1 = Objects.equal(cashdrawer, null);
    if (_equals_1) {
      return false;
    }
    final CurrencyDto _localCurrency = DrawerInout.getLocalCurrency(sm, cashdrawer);
    final CurrencyDto loccurrency = _localCurrency;
    if ((Objects.equal(loccurrency, null) || curr.getId().equals(loccurrency.getId()))) {
      return false;
    }
    return true;
  }
  
  /**
   * Passes when the chosen drawer is free (current register null, empty or a single blank) or
   * bound to the host backoffice register, matched by its num or by its id.
   */
  public static final boolean hasRegisterBackoffice(final IStateMachine stateMachine) {
    final CashDrawerDto cashdrawer = Drawer.theChosenOne(stateMachine);
    boolean _equals = Objects.equal(cashdrawer, null);
    if (_equals) {
      String _translation = stateMachine.getTranslation("no drawer ");
      DrawerInout.message(_translation, 1);
      return false;
    }
    final CashRegisterDto cashregister = DrawerInout.hostRegister(stateMachine);
    boolean _equals_1 = Objects.equal(cashregister, null);
    if (_equals_1) {
      return false;
    }
    boolean _backoffice_1 = cashregister.getBackoffice();
    boolean _not = (!_backoffice_1);
    if (_not) {
      return false;
    }
    final String curreg = cashdrawer.getCurrentRegister();
    if ((((!Objects.equal(curreg, null)) && (!curreg.equals(""))) && (!curreg.equals(" ")))) {
      if ((!curreg.equals(cashregister.getNum()))) {
        final boolean _equals_3 = curreg.equals(cashregister.getId());
        if ((!_equals_3)) {
          return false;
        }
      }
    }
    return true;
  }
  
  /**
   * Selection checks for the coin, bill and local-currency fields; each only tests for a non-null
   * value.
   */
  public static final boolean hasCoinInOutSelection(final IStateMachine stateMachine) {
    Object _get = stateMachine.get("cashdrawercoininout");
    return (!Objects.equal(_get, null));
  }
  
  public static final boolean hasBillInOutSelection(final IStateMachine stateMachine) {
    Object _get = stateMachine.get("cashdrawerbillinout");
    return (!Objects.equal(_get, null));
  }
  
  public static final boolean hasLocalCurrencyInSelection(final IStateMachine stateMachine) {
    Object _get = stateMachine.get("currencydto");
    return (!Objects.equal(_get, null));
  }
  
  /**
   * A bordero number is accepted if it is empty, unused, or used by the current inout.
   */
  public static final boolean newBordero(final IStateMachine sM) {
    // A used number is accepted only when the sum holding it belongs to the current inout: the
    // sum's currency's inout id is compared with the inout in "cashdrawerinout". Without a current
    // inout it is refused.
    Object _get = sM.get("_borderonumber");
    final String bordero = ((String) _get);
    if (((bordero == null) || bordero.isEmpty())) {
      return true;
    }
    final IDto cl = sM.findOne(CashDrawerSumInOutDto.class, "borderonumber", bordero);
    final CashDrawerSumInOutDto inout = ((CashDrawerSumInOutDto) cl);
    if ((inout == null)) {
      return true;
    }
    final CashDrawerInOutDto drawerinout = DrawerInout.getCashDrawerInOutObject(sM);
    boolean _equals = Objects.equal(drawerinout, null);
    if (_equals) {
      return false;
    }
    return inout.getDrawer().getDrawer().getId().equals(drawerinout.getId());
  }
  
  /**
   * Accepts an empty or unused bordero number. Otherwise it refuses when any finished inout using
   * it belongs to a safe drawer, and for finished non-safe inouts adds their negated amounts into
   * _amount. Example: two finished drawer removals stored as -50 and -30 give _amount 80;
   * unfinished uses are ignored.
   */
  public static final boolean newOrSafeBordero(final IStateMachine sM) {
    Object _get = sM.get("_borderonumber");
    final String bordero = ((String) _get);
    if (((bordero == null) || bordero.isEmpty())) {
      return true;
    }
    final Collection<? extends IDto> cl = sM.findAll("borderoes", "borderonumber", bordero);
    final Collection<CashDrawerSumInOutDto> inouts = ((Collection<CashDrawerSumInOutDto>) (Collection) cl);
    final int size = inouts.size();
    final boolean rc = (size == 0);
    if (rc) {
      return true;
    }
    final CashDrawerInOutDto drawerinout = DrawerInout.getCashDrawerInOutObject(sM);
    boolean _equals = Objects.equal(drawerinout, null);
    if (_equals) {
      return false;
    }
    double amt = 0.0;
    for (final CashDrawerSumInOutDto io : inouts) {
      {
        final CashDrawerInOutCurrencyDto drawerRef = io.getDrawer();
        boolean _notEquals = (drawerRef != null);
        if (_notEquals) {
          final CashDrawerInOutDto dio = io.getDrawer().getDrawer();
          boolean _finished = dio.getFinished();
          if (_finished) {
            boolean _safe = dio.getDrawer().getDrawer().getSafe();
            if (_safe) {
              return false;
            }
            double _amt = amt;
            Double _amount = io.getAmount();
            double _operator_multiply = (-1.0 * (_amount).doubleValue());
            amt = (_amt + _operator_multiply);
          }
        }
      }
    }
    sM.set("_amount", Double.valueOf(amt));
    return true;
  }
  
  /**
   * Startup check of the adjustment dialog: store selected, store has a backoffice register,
   * hasCashDrawer publishes the store, exactly one safe drawer exists and that safe has a business
   * day. The text of the first failing check goes to the "startup" caption and false is returned.
   */
  public static final boolean canRun(final IStateMachine sm) {
    String messtxt = null;
    final MstoreDto store = Bof.getStoreSelected(sm);
    boolean _equals = Objects.equal(store, null);
    if (_equals) {
      messtxt = "store not determined";
    } else {
      final CashRegisterDto boOfStore = Register.getBoOfStore(sm, store);
      boolean _equals_1 = Objects.equal(boOfStore, null);
      if (_equals_1) {
        messtxt = "store has no backoffice register";
      } else {
        final boolean rc = DrawerInout.hasCashDrawer(sm);
        if ((!rc)) {
          messtxt = "no free drawer for user";
        } else {
          final boolean musebeTooMuchCashDrawerSafe = DrawerInout.hasToMuchCashDrawerSafe(sm);
          if (musebeTooMuchCashDrawerSafe) {
            messtxt = "The current store has more than one safe drawer or none";
          } else {
            final Date day = Drawer.storesSafe(sm, store).getCurrentBusinessDay();
            boolean _equals_2 = Objects.equal(day, null);
            if (_equals_2) {
              messtxt = "safe needs business day";
            } else {
              return true;
            }
          }
        }
      }
    }
    sm.caption("startup", messtxt);
    return false;
  }
  
  /**
   * Startup check for the safe dialog: besides store and backoffice register it makes the store's
   * safe the chosen drawer and needs it to have a business day, pass Close.checkDrawerDay and
   * Close.checkBusinessDay and have a cashier. The order matters, since hasCashDrawerSafe sets the
   * chosen drawer that the later checks read.
   */
  public static final boolean canRunSafeInOut(final IStateMachine sm) {
    String messtxt = null;
    final MstoreDto store = Bof.getStoreSelected(sm);
    boolean _equals = Objects.equal(store, null);
    if (_equals) {
      messtxt = "store not determined";
    } else {
      final CashRegisterDto boOfStore = Register.getBoOfStore(sm, store);
      boolean _equals_1 = Objects.equal(boOfStore, null);
      if (_equals_1) {
        messtxt = "store has no backoffice register";
      } else {
        final boolean rc = DrawerInout.hasCashDrawerSafe(sm);
        boolean _not = (!rc);
        if (_not) {
          messtxt = "Cash Drawer is no safe drawer";
        } else {
          final boolean musebeTooMuchCashDrawerSafe = DrawerInout.hasToMuchCashDrawerSafe(sm);
          if (musebeTooMuchCashDrawerSafe) {
            messtxt = "The current store has more as one safe drawer Allow is only one per store";
          } else {
            final boolean hasBackoffice = DrawerInout.hasRegisterBackoffice(sm);
            boolean _not_1 = (!hasBackoffice);
            if (_not_1) {
              messtxt = "current register is not backoffice";
            } else {
              final Date day = Drawer.theChosenOne(sm).getCurrentBusinessDay();
              boolean _equals_2 = Objects.equal(day, null);
              if (_equals_2) {
                messtxt = "safe needs business day";
              } else {
                final boolean ok = Close.checkDrawerDay(sm);
                boolean _not_2 = (!ok);
                if (_not_2) {
                  messtxt = "for day before drawers needed";
                } else {
                  final boolean ok2 = Close.checkBusinessDay(sm);
                  boolean _not_3 = (!ok2);
                  if (_not_3) {
                    messtxt = "before finished close";
                  } else {
                    final boolean assigned = DrawerInout.isCashierAssignedToDrawer(sm);
                    boolean _not_4 = (!assigned);
                    if (_not_4) {
                      messtxt = "Cash Drawer is not assigned to any cashier Please assign cash drawer";
                    } else {
                      return true;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    sm.caption("startup", messtxt);
    return false;
  }
  
  /**
   * Selects the first drawer of the store that is no safe into "cashdrawernotsafed".
   */
  public static final boolean prepDrawerToShownCashDrawerNotSafe(final IStateMachine stateMachine) {
    // get_stores also refreshes the "stores" field; the find result is returned, so a store whose
    // only drawer is a safe yields false.
    final MstoreDto store = DrawerInout.get_stores(stateMachine);
    if ((store == null)) {
      return false;
    }
    final LCompare.Equal storeFilter = new LCompare.Equal("store.id", store.getId());
    final LCompare.Equal safeFilter = new LCompare.Equal("safe", Boolean.valueOf(false));
    final Query q = new Query(new LAnd(storeFilter, safeFilter));
    Boolean _find = stateMachine.find("cashdrawernotsafed", q);
    return (_find).booleanValue();
  }
}
