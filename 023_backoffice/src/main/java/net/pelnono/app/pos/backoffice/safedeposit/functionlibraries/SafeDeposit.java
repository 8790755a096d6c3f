/*
 * Runs the back-office "deposit into safe" dialog through a shared IStateMachine. Every method
 * reads and writes named state values and storage slots rather than passing objects to each other.
 * initInOutViewCAADeposit resets the form and canRun gates entry. switchActFld, switchPrvFld and
 * canSwitchActFld move a field cursor (1 amount, 2 reason, 3 remark) kept in storage
 * "inout"/"actfld". On confirm, storeInOutDataFromSafeDrawerDeposit checks authorization and hands
 * the amount to storeInOutDataFromDrawerSafeByPutInNewNew, which books it via
 * buildTakeOutPutInCashDrawerMethodDeposit, prints the in/out slip and frees the drawer.
 */
package net.pelnono.app.pos.backoffice.safedeposit.functionlibraries;

import com.google.common.base.Objects;

import java.util.Date;

import net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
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
import org.eclipse.osbp.runtime.common.filter.ILFilter;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stateless holder of static functions that a state machine calls by name; all working data lives
 * in the machine passed to each call.
 */
@SuppressWarnings("all")
public final class SafeDeposit implements IFunctionLibraryGroup {
  /**
   * The logger name is the class name prefixed with "functiongroup.", so logging for function
   * groups can be configured under one prefix.
   */
  private static Logger log = LoggerFactory.getLogger("functiongroup.".concat(SafeDeposit.class.getName()));
  
  /**
   * Books amount cntr of the given currency onto the drawer's cash sums and writes the resulting
   * cash-on-hand values back to the state machine. It returns false when any lookup or required
   * state value is missing, and true after the sum record has been updated.
   */
  public static final boolean buildTakeOutPutInCashDrawerMethodDeposit(final IStateMachine stateMachine, final CashDrawerInOutDto drawerinout, final CurrencyDto currency, final Double cntr) {
    try {
      // Returns early only when both arguments are null; the dereferences below assume each one is
      // present.
      if (drawerinout == null && currency == null) {
        return false;
      }
      // The currency in/out row is matched by its drawer reference against the in/out's own id
      // together with the currency id.
      final LCompare.Equal drawerFilter = new LCompare.Equal("drawer.id", drawerinout.getId());
      final LCompare.Equal currencyFilter = new LCompare.Equal("currency.id", currency.getId());
      final LAnd andFilter = new LAnd(new ILFilter[]{drawerFilter, currencyFilter});
      final Query query = new Query(andFilter);
      // findOne yields the generic IDto, hence the cast on the next line; a null result means no
      // currency row exists for this in/out.
      final IDto foundInOut = stateMachine.<CashDrawerInOutCurrencyDto>findOne(CashDrawerInOutCurrencyDto.class, query);
      final CashDrawerInOutCurrencyDto currinout = ((CashDrawerInOutCurrencyDto) foundInOut);
      if (currinout == null) {
        return false;
      }
      // Publishes the found row so that helpers reading "cashdrawerinoutcurrency" from the state
      // see it.
      stateMachine.set("cashdrawerinoutcurrency", currinout);
      // The sum record is keyed by the cash payment method, so without one there is nothing to
      // book against.
      final CashPaymentMethodDto method = DrawerInout.getPaymentMethodCash(stateMachine);
      boolean _equals = Objects.equal(method, null);
      if (_equals) {
        return false;
      }
      // The "drawer.id" of a sum record points at the currency in/out row, not at the in/out
      // itself.
      final LCompare.Equal currInOutFilter = new LCompare.Equal("drawer.id", currinout.getId());
      final LCompare.Equal methodFilter = new LCompare.Equal("method.id", method.getId());
      final LAnd sumAndFilter = new LAnd(new ILFilter[]{currInOutFilter, methodFilter});
      final Query sumQuery = new Query(sumAndFilter);
      final IDto foundSum = stateMachine.<CashDrawerSumInOutDto>findOne(CashDrawerSumInOutDto.class, sumQuery);
      final CashDrawerSumInOutDto tsum = ((CashDrawerSumInOutDto) foundSum);
      boolean _equals_1 = Objects.equal(tsum, null);
      if (_equals_1) {
        return false;
      }
      // input is the zero used below as the default for missing cash-on-hand values and as the
      // reset value for "cashonhand".
      double input = 0;
      final String defaultText = "";
      boolean retValue = true;
      // The remaining context comes from state values filled in by the dialog; only sumclose, isD
      // and remarks are checked or used further down.
      Double onhand = ((Double) stateMachine.get("cashonhand"));
      Double newonhand = ((Double) stateMachine.get("newcashonhand"));
      Boolean isD = ((Boolean) stateMachine.get("isdep"));
      String borderono = ((String) stateMachine.get("_borderonumber"));
      String remarks = ((String) stateMachine.get("_remarks"));
      ChangeReasonDto inoutreasons = ((ChangeReasonDto) stateMachine.get("reasonsinout"));
      CashDrawerCurrencyDto curr = ((CashDrawerCurrencyDto) stateMachine.get("cashdrawercurrencydto"));
      final CashDrawerSumDto sumclose = ((CashDrawerSumDto) stateMachine.get("cashdrawersumdto"));
      final ChangeReasonDto chgreasondto = ((ChangeReasonDto) stateMachine.get("reasonsinout"));
      // Defaulting missing remarks to an empty string means the remarks copied onto the sums below
      // are never null.
      boolean _equals_2 = Objects.equal(remarks, null);
      if (_equals_2) {
        stateMachine.set("_remarks", "");
      }
      boolean _equals_3 = Objects.equal(sumclose, null);
      if (_equals_3) {
        return false;
      }
      // sums is the aggregate for tsum computed by DrawerInout; the booking values are written to
      // it and then copied onto tsum.
      final CashDrawerSumInOutDto sums = DrawerInout.getSumOfCurrInOutlist(stateMachine, tsum);
      boolean _equals_4 = Objects.equal(sums, null);
      if (_equals_4) {
        return false;
      }
      // isdep must already be set (initInOutViewCAADeposit stores false) before it is switched to
      // true for this booking.
      boolean _equals_5 = Objects.equal(isD, null);
      if (_equals_5) {
        return false;
      }
      stateMachine.set("isdep", Boolean.valueOf(true));
      // A bordero number left over from an earlier entry is cleared, and the sums get none (null)
      // further down.
      boolean _notEquals = (!Objects.equal(borderono, null));
      if (_notEquals) {
        stateMachine.set("_borderonumber", "");
      }
      // onhand takes the drawer sum's amount before that amount is overwritten with cntr.
      onhand = sumclose.getAmount();
      sumclose.setAmount(cntr);
      sums.setAmount(cntr);
      Object _get = stateMachine.get("_remarks");
      sums.setRemarks(((String) _get));
      Object _get_1 = stateMachine.get("isdep");
      sums.setIsdep(((Boolean) _get_1));
      sums.setReason(chgreasondto);
      tsum.setReason(sums.getReason());
      // The booking fields are set on sums first and then copied one by one onto tsum, the record
      // that gets persisted.
      sums.setBorderonumber(null);
      tsum.setIsdep(sums.getIsdep());
      tsum.setBorderonumber(sums.getBorderonumber());
      tsum.setRemarks(sums.getRemarks());
      tsum.setAmount(sums.getAmount());
      sumclose.setAmount(sums.getAmount());
      // A missing current cash on hand counts as 0.
      boolean _equals_6 = Objects.equal(onhand, null);
      if (_equals_6) {
        onhand = Double.valueOf(input);
      }
      // If the dialog already computed a new cash on hand, it replaces the stored sum as the base.
      // Example: sum 100, newcashonhand 150, cntr 50 gives 200; with newcashonhand unset it gives
      // 100 + 50 = 150.
      boolean _equals_7 = Objects.equal(newonhand, null);
      if (_equals_7) {
        newonhand = Double.valueOf(input);
      } else {
        onhand = newonhand;
      }
      double _plus = (((Double)onhand).doubleValue() + (cntr).doubleValue());
      newonhand = Double.valueOf(_plus);
      // Marks the booking as an "OUTPUT" entry for later steps that read "_sku".
      stateMachine.set("_sku", "OUTPUT");
      stateMachine.set("cashdrawersumdto", sumclose);
      // Current cash on hand is reset to 0 while the computed total is kept as the new cash on
      // hand.
      stateMachine.set("cashonhand", Double.valueOf(input));
      stateMachine.set("newcashonhand", newonhand);
      stateMachine.set("cashdrawersuminout", tsum);
      // Persists the sum record that was placed under "cashdrawersuminout" on the line before.
      stateMachine.update("cashdrawersuminout");
      return true;
    } catch (Throwable _e) {
      // sneakyThrow rethrows checked exceptions unchanged without declaring them.
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  /**
   * Stores a deposit into the safe: books the amount on the drawer sums (unless foreign currency),
   * stamps the in/out time, prints the in/out slip, marks the in/out as finished and frees the drawer.
   */
  public static final boolean storeInOutDataFromDrawerSafeByPutInNewNew(final IStateMachine stateMachine, final Double cntr, final Boolean isFC) {
    try {
      // Both zeros serve the amount check below: one compares against the primitive value, the
      // other against the boxed value.
      double input = 0;
      Double inputAmount = 0D;
      stateMachine.set("_borderonumber", "");
      final Object matchinout = stateMachine.getStorage("inout", "expectedinout");
      final CashDrawerInOutDto matchinoutdto = ((CashDrawerInOutDto) matchinout);
      // The current in/out comes from DrawerInout; without one nothing can be stored.
      CashDrawerInOutDto drawerinout = DrawerInout.getCashDrawerInOutObject(stateMachine);
      boolean _equals = Objects.equal(drawerinout, null);
      if (_equals) {
        return false;
      }
      // Loads the cash drawer owning the in/out into the "cashdrawer" state value, which is read
      // back on the next lines.
      final Boolean drawerFound = stateMachine.find("cashdrawer", "id", drawerinout.getDrawer().getDrawer().getId());
      boolean _not = (!(drawerFound).booleanValue());
      if (_not) {
        return false;
      }
      Object _get = stateMachine.get("cashdrawer");
      final CashDrawerDto cashdrawer = ((CashDrawerDto) _get);
      final CurrencyDto loccurrency = DrawerInout.getLocalCurrency(stateMachine, cashdrawer);
      // For foreign currency (isFC true) no sum is booked, and the flow goes straight to finishing
      // the in/out.
      if ((isFC).booleanValue()) {
      } else {
        // A zero amount is refused. Example: cntr 0.0 returns false before any lookup, while cntr
        // 50.0 goes on to the local-currency check.
        if (((Double.valueOf(cntr) == input) || Objects.equal(cntr, inputAmount))) {
          return false;
        } else {
          boolean _equals_1 = Objects.equal(loccurrency, null);
          if (_equals_1) {
            return false;
          } else {
            // Books the amount in local currency; a failed booking stops the store before the slip
            // is printed.
            final boolean takeOutBuilt = SafeDeposit.buildTakeOutPutInCashDrawerMethodDeposit(stateMachine, drawerinout, loccurrency, cntr);
            boolean _not_1 = (!takeOutBuilt);
            if (_not_1) {
              return false;
            }
          }
        }
      }
      // Reloads the in/out by id into the "cashdrawerinout" state value so that the update below
      // acts on the machine's copy.
      final Boolean inOutFound = stateMachine.find("cashdrawerinout", "id", drawerinout.getId());
      boolean _not_2 = (!(inOutFound).booleanValue());
      if (_not_2) {
        return false;
      }
      // Proceeds only when DrawerInout confirms the current drawer is a safe.
      final Boolean isCashDrawerSafe = DrawerInout.isCashDrawerSafe(stateMachine);
      boolean _not_3 = (!(isCashDrawerSafe).booleanValue());
      if (_not_3) {
        return false;
      }
      drawerinout = ((CashDrawerInOutDto) stateMachine.get("cashdrawerinout"));
      // Truncates the timestamp to whole seconds. Example: 1 700 000 123 456 ms becomes 1 700 000
      // 123 000.
      final Date now = stateMachine.getNow().toDate();
      long _time = now.getTime();
      long _divide = (_time / 1000);
      long _multiply = (_divide * 1000);
      now.setTime(_multiply);
      drawerinout.setInouttime(now);
      final SystemproductsDto sysprod = DrawerInout.systemProducts(stateMachine);
      try {
        // The slip is built for the system product used for input; a failure to finish it aborts
        // before the in/out is marked finished.
        final CashSlipDto slip = DrawerInout.constructInOutSlip(stateMachine, drawerinout, sysprod.getInput());
        final boolean slipFinished = DrawerInout.finishInOutSlip(stateMachine, slip);
        boolean _not_4 = (!slipFinished);
        if (_not_4) {
          return false;
        }
      } catch (final Throwable _t) {
        // Exceptions from building the slip are logged and turn into a false result; other
        // Throwables such as Errors propagate.
        if (_t instanceof Exception) {
          final Exception e = (Exception)_t;
          SafeDeposit.log.error("storeInOutDataFromDrawerSafeByPutInNewNew received exception {} {}", e.getMessage(), e.getStackTrace());
          return false;
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
      // The in/out is marked finished only after its slip has been completed.
      drawerinout.setFinished(Boolean.valueOf(true));
      stateMachine.update("cashdrawerinout");
      // The result of freeing the drawer becomes the overall result.
      return DrawerInout.freeDrawer(stateMachine);
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  /**
   * Prepares the deposit form: it loads translated captions, zeroes the amounts, clears text
   * fields and stored DTOs, and puts the field cursor on 1 (amount). isdep starts as false, which
   * buildTakeOutPutInCashDrawerMethodDeposit needs to be non-null. It returns true.
   */
  public static final boolean initInOutViewCAADeposit(final IStateMachine stateMachine) {
    stateMachine.set("com_cashonhand", stateMachine.getTranslation("cashonhand"));
    stateMachine.set("com_amount", stateMachine.getTranslation("deposit"));
    stateMachine.set("com_reason", stateMachine.getTranslation("depositReason"));
    stateMachine.set("com_remark", stateMachine.getTranslation("_remarks"));
    stateMachine.set("com_newcashonhand", stateMachine.getTranslation("newcashonhand"));
    stateMachine.set("reasonsinout", null);
    stateMachine.set("removal", Double.valueOf(0));
    stateMachine.set("deposit", Double.valueOf(0));
    stateMachine.set("_amount", Double.valueOf(0));
    stateMachine.set("newcashonhand", Double.valueOf(0));
    stateMachine.set("_sku", "");
    stateMachine.set("_reasons", "");
    stateMachine.set("_description", "");
    stateMachine.set("_borderonumber", "");
    stateMachine.set("_remarks", "");
    stateMachine.enable("fcstore", Boolean.valueOf(true));
    stateMachine.set("isDeposit", Boolean.valueOf(true));
    stateMachine.set("isdep", Boolean.valueOf(false));
    stateMachine.set("isFillchangeForm", Boolean.valueOf(false));
    stateMachine.putStorage("sysprod", "dto", null);
    stateMachine.putStorage("cashslipdto", "actcashslipdto", null);
    stateMachine.putStorage("cashslipsafedto", "actslipsafedto", null);
    stateMachine.putStorage("cashiertbl", "actcashiertbl", null);
    stateMachine.putStorage("inout", "actfld", Integer.valueOf(1));
    // The field with style "os-color-2" is the active one; the cursor methods move that highlight
    // between amount, reason and remark.
    stateMachine.set("style_amount", "os-group os-color-2");
    stateMachine.set("style_reason", "os-group os-color-13");
    stateMachine.set("style_remark", "os-group os-color-13");
    // The serial counter is reset so that a new entry starts from a fresh serial.
    PosBase.resetSerial(stateMachine);
    return true;
  }
  
  /**
   * Updates the new cash on hand (cash on hand plus the entered amount) and the deposit shown in the UI.
   */
  public static final boolean updateFieldsCashonhandDepositCashonhandNew(final IStateMachine stateMachine) {
    // Nothing changes unless the UI holds an amount. Example: cash on hand 300 and amount 50 set
    // newcashonhand to 350 and deposit to 50. A missing cash on hand counts as 0. It returns true.
    Double dep = DrawerInout.getAmountOfSafeUI(stateMachine);
    Double deposit = ((Double) stateMachine.get("deposit"));
    Double nbestand = ((Double) stateMachine.get("newcashonhand"));
    Double onhand = ((Double) stateMachine.get("cashonhand"));
    boolean _notEquals = (!Objects.equal(dep, null));
    if (_notEquals) {
      boolean _equals = Objects.equal(onhand, null);
      if (_equals) {
        onhand = Double.valueOf(0);
      }
      boolean _equals_1 = Objects.equal(deposit, null);
      if (_equals_1) {
        deposit = Double.valueOf(0);
      }
      boolean _equals_2 = Objects.equal(dep, null);
      if (_equals_2) {
        dep = Double.valueOf(0);
      }
      double _plus = (((Double)onhand).doubleValue() + (dep).doubleValue());
      nbestand = Double.valueOf(_plus);
      deposit = dep;
      stateMachine.set("newcashonhand", nbestand);
      stateMachine.set("deposit", deposit);
    }
    return true;
  }
  
  /**
   * Stores the entered deposit amount into the safe if the user is authorized to deposit.
   */
  public static final boolean storeInOutDataFromSafeDrawerDeposit(final IStateMachine stateMachine) {
    // Reads the amount from the UI. When the fill-change form is not active and an amount is
    // present, the user must be authorized before the store runs. With the fill-change form active
    // or no amount entered, nothing is stored and true is returned.
    final Double reml = ((Double) stateMachine.get("removal"));
    final Double dep = ((Double) stateMachine.get("deposit"));
    final Double input = DrawerInout.getAmountOfSafeUI(stateMachine);
    final Boolean isfillchangeF = ((Boolean) stateMachine.get("isFillchangeForm"));
    boolean _not = (!(isfillchangeF).booleanValue());
    if (_not) {
      boolean _notEquals = (!Objects.equal(input, null));
      if (_notEquals) {
        final Boolean depositAuthorized = DrawerInout.getDepositAuthorizeUser(stateMachine);
        if (((!(depositAuthorized).booleanValue()))) {
          return false;
        }
        // isfillchangeF is false at this point, so the store always books the amount in local
        // currency.
        final boolean storedInOut = SafeDeposit.storeInOutDataFromDrawerSafeByPutInNewNew(stateMachine, input, isfillchangeF);
        boolean _not_1 = (!storedInOut);
        if (_not_1) {
          return false;
        }
      }
    }
    return true;
  }
  
  /**
   * Entry guard for the deposit dialog. It needs a safe in/out to be possible, system products
   * with an input product, and a supplier selection type for reasons. It then stores that
   * selection type under "selectiontype" and requires deposit authorization; each failure shows a
   * "startup" caption and returns false.
   */
  public static final boolean canRun(final IStateMachine sm) {
    final boolean canRunSafeInOut = DrawerInout.canRunSafeInOut(sm);
    if (canRunSafeInOut) {
      final SystemproductsDto sysprod = PosBase.systemProducts(sm);
      boolean _equals = Objects.equal(sysprod, null);
      if (_equals) {
        sm.caption("startup", "no systemproducts");
        return false;
      }
      final SystemproductDto sypro = sysprod.getInput();
      if (((Objects.equal(sypro, null)) || 
        (Objects.equal(sypro.getProduct(), null)))) {
        sm.caption("startup", "no systemproduct for input");
        return false;
      }
      if (((Objects.equal(sypro.getPossuppl(), null)) || 
        (Objects.equal(sypro.getPossuppl().getSelType(), null)))) {
        sm.caption("startup", "input has not reasons");
        return false;
      }
      sm.set("selectiontype", sypro.getPossuppl().getSelType());
      final boolean isDepositAuthorized = DrawerInout.isDepositAuthorizeUser(sm);
      if (isDepositAuthorized) {
        return true;
      }
      sm.caption("startup", "User is not allow to perform: deposit action!");
      return false;
    }
    return false;
  }
  
  /**
   * Validates the active field before the cursor moves on: field 1 needs an amount above the
   * default value and field 2 needs a chosen reason. Other or missing cursor values pass, and each
   * refusal shows a message.
   */
  public static final boolean canSwitchActFld(final IStateMachine stateMachine) {
    final Object actRaw = stateMachine.getStorage("inout", "actfld");
    Integer act = ((Integer) actRaw);
    if (act != null) {
      switch (act) {
        case 1:
          final boolean amountGreater = DrawerInout.hasAmountEntryIsGreaterAsDefaultValue(stateMachine);
          boolean _not = (!amountGreater);
          if (_not) {
            PosBase.refusal(stateMachine, "Amount is required field. It must be greater as 0.0");
            return false;
          }
          break;
        case 2:
          final boolean hasReasons = DrawerInout.hasInOutReasonsInSelection(stateMachine);
          boolean _not_1 = (!hasReasons);
          if (_not_1) {
            PosBase.refusal(stateMachine, "Please choose the reason of the deposit. It is a required field");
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
   * Moves the cursor forward: 1 goes to 2 and recomputes the cash-on-hand fields, 2 goes to 3, and
   * 3 returns false without storing. A missing or unknown value is stored back unchanged.
   */
  public static final boolean switchActFld(final IStateMachine stateMachine) {
    final Object actRaw = stateMachine.getStorage("inout", "actfld");
    Integer act = ((Integer) actRaw);
    if (act != null) {
      switch (act) {
        case 1:
          act = Integer.valueOf(2);
          // The new cash on hand is recomputed when leaving the amount field, so the reason step
          // shows the updated totals.
          SafeDeposit.updateFieldsCashonhandDepositCashonhandNew(stateMachine);
          stateMachine.set("style_amount", "os-group os-color-13");
          stateMachine.set("style_reason", "os-group os-color-2");
          break;
        case 2:
          stateMachine.set("style_reason", "os-group os-color-13");
          stateMachine.set("style_remark", "os-group os-color-2");
          act = Integer.valueOf(3);
          break;
        case 3:
          return false;
        default:
          break;
      }
    }
    stateMachine.putStorage("inout", "actfld", act);
    return true;
  }
  
  /**
   * Moves the cursor back: 3 goes to 2 and 2 goes to 1, each moving the highlight. At field 1 it
   * returns false with nothing stored, and other values are stored back unchanged.
   */
  public static final boolean switchPrvFld(final IStateMachine stateMachine) {
    final Object actRaw = stateMachine.getStorage("inout", "actfld");
    Integer act = ((Integer) actRaw);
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
        default:
          break;
      }
    }
    stateMachine.putStorage("inout", "actfld", act);
    return true;
  }
}
