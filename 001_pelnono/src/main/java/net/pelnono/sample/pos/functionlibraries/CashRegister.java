/*
 * Helpers for the register's state machine. The active slip and position live under the keys
 * "cashslip" and "cashposition". The latest position sits in storage "slip"/"latest" and the
 * payment method index in "methods"/"index". Most methods hand over to Slip, Position, PosBase,
 * Paymethod, View or Gtin. The code here appends a position's dependent trailers, tracks the
 * latest position, fills the slip head fields and checks customer and currency. setLatestPosition
 * accepts appendPosTrailer's result as prv and falls back to the position when that result is
 * null.
 */
package net.pelnono.sample.pos.functionlibraries;

import com.google.common.base.Objects;

import java.util.ArrayList;
import java.util.List;

import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashPositionSelectionDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.CustomerIDDto;
import net.pelnono.app.pos.common.dtos.ExcludedPayMethodsDto;
import net.pelnono.app.pos.common.dtos.MbundleDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.MdependentDto;
import net.pelnono.app.pos.common.paymethod.functionlibraries.Paymethod;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import net.pelnono.app.pos.position.functionlibraries.Position;
import net.pelnono.app.pos.slip.functionlibraries.Slip;
import net.pelnono.app.pos.view.functionlibraries.View;
import net.pelnono.sample.pos.gtin.functionlibraries.Gtin;

import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The cash register's active slip ("cashslip") and position ("cashposition"), the positions that
 * follow a position and the slip's head and sums on the screen.
 */
@SuppressWarnings("all")
public final class CashRegister implements IFunctionLibraryGroup {
  private static Logger log = LoggerFactory.getLogger("functiongroup.".concat(CashRegister.class.getName()));
  
  /**
   * Reading is handed to Gtin, while writing goes straight to the "cashslip" key in set_actslip.
   */
  public static final CashSlipDto get_actslip(final IStateMachine sm) {
    return Gtin.get_actslip(sm);
  }
  
  public static final void set_actslip(final IStateMachine sm, final CashSlipDto slip) {
    sm.set("cashslip", slip);
  }
  
  public static final CashPositionDto get_actposition(final IStateMachine sm) {
    // The cast is unchecked. An absent value gives null, and a value of another type under
    // "cashposition" raises ClassCastException.
    Object _get = sm.get("cashposition");
    return ((CashPositionDto) _get);
  }
  
  /**
   * The position being entered.
   */
  public static final CashPositionDto getPosBuf(final IStateMachine sm) {
    return CashRegister.get_actposition(sm);
  }
  
  /**
   * Stores the active slip; false when it can't be stored.
   */
  public static final Boolean actslip_update(final IStateMachine sm) {
    try {
      // Persists whatever object is currently under "cashslip". Any exception, not only
      // persistence ones, is logged with its message and turned into false.
      sm.update("cashslip");
      return Boolean.valueOf(true);
    } catch (final Exception e) {
      CashRegister.log.error("active slip not stored: {}", e.getMessage());
      return Boolean.valueOf(false);
    }
  }
  
  /**
   * Makes the slip as stored the active slip again.
   */
  public static final void read_actslip(final IStateMachine sm, final CashSlipDto slip) {
    // The given slip is read again through Slip.read, and that result, null included, replaces the
    // active slip.
    CashRegister.set_actslip(sm, Slip.read(sm, slip));
  }
  
  public static final Boolean actslip_close(final IStateMachine sm, final Double cmt) {
    // cmt is unboxed, so it must not be null.
    return Slip.close(sm, "cashslip", (cmt).doubleValue());
  }
  
  /**
   * Beeps and refuses with the message; always false.
   */
  public static final boolean refuseWithBeep(final IStateMachine sm, final int beep, final String msg) {
    PosBase.makeMyBeep(sm, beep);
    PosBase.refusal(sm, msg);
    return false;
  }
  
  public static final CashPositionSelectionDto getDependentPos(final CashPositionDto pos) {
    return Position.getDependent(pos);
  }
  
  public static final boolean linkToReturnedPosition(final CashPositionDto tolink, final CashPositionDto linked) {
    return Position.linkToReturned(tolink, linked);
  }
  
  public static final void markAsDependent(final CashPositionDto dep, final CashPositionDto pos, final Double qty) {
    // qty is unboxed before the call and must not be null.
    Position.markAsDependent(dep, pos, (qty).doubleValue());
  }
  
  public static final Boolean isTargetDependent(final CashPositionSelectionDto tgt) {
    return Position.isTargetDependent(tgt);
  }
  
  public static final Double grossWeightOfSlip(final IStateMachine sm, final CashSlipDto slip) {
    return Position.grossWeightOfSlip(sm, slip);
  }
  
  /**
   * Appends to the slip the positions that the bundle of the position brings with it, such as
   * deposits, in the quantity of the dependency per piece; optional ones are left out. Returns the
   * last position appended, the position itself when there is none, or null when one can't be
   * made.
   */
  public static final CashPositionDto appendPosTrailer(final IStateMachine sm, final CashSlipDto slip, final CashPositionDto position) {
    // prv tracks the last appended position and starts as the position itself, so a bundle without
    // usable dependents returns the position.
    CashPositionDto prv = position;
    final MbundleDto bundle = position.getBundle();
    if ((bundle == null)) {
      return prv;
    }
    List<MdependentDto> _dependents = bundle.getDependents();
    for (final MdependentDto dep : _dependents) {
      // Dependents marked by option and those without a product are skipped.
      if (((!dep.getByOption()) && (dep.getProduct() != null))) {
        // Each trailer gets the number of the previously appended position, which chains them. For
        // a position numbered 3 with two dependents, the first call gets 3 and the second gets the
        // first trailer's number. Every call still passes the original position, and the last
        // argument is always 0.0.
        prv = Position.appendTrailerPos(sm, slip, position, dep.getProduct(), Double.valueOf(dep.getQuantity()), Integer.valueOf(prv.getNum()), Double.valueOf(0.0));
        if ((prv == null)) {
          // A failed trailer stops the loop at once, and trailers appended before it are not
          // removed here.
          return null;
        }
      }
    }
    return prv;
  }
  
  /**
   * Remembers the latest position of the slip, the last trailer of the position or the position.
   */
  public static final void setLatestPosition(final IStateMachine sm, final CashSlipDto slip, final CashPositionDto prv, final CashPositionDto position) {
    CashPositionDto latest = prv;
    if ((latest == null)) {
      latest = position;
    }
    // A single storage entry serves all slips, which is why getLatestPosition checks which slip it
    // belongs to.
    sm.putStorage("slip", "latest", latest);
  }
  
  /**
   * The latest position remembered for the slip, else the slip's position with the highest number.
   */
  public static final CashPositionDto getLatestPosition(final IStateMachine sm, final CashSlipDto slip) {
    Object _storage = sm.getStorage("slip", "latest");
    final CashPositionDto latest = ((CashPositionDto) _storage);
    // The remembered position counts only when its slip has the same id as the given slip, so one
    // left from an earlier slip is ignored. Objects.equal treats two null ids as equal.
    if ((((latest != null) && (latest.getSlip() != null)) && Objects.equal(latest.getSlip().getId(), slip.getId()))) {
      return latest;
    }
    CashPositionDto last = null;
    // Fallback scan: the highest num wins, a tie keeps the earlier position, and an empty slip
    // gives null.
    for (final CashPositionDto pos : slip.getPositions()) {
      if (((last == null) || (pos.getNum() > last.getNum()))) {
        last = pos;
      }
    }
    return last;
  }
  
  /**
   * Shows the slip's customer in the head and its sums.
   */
  public static final boolean syncHeadTab(final IStateMachine sm, final CashSlipDto slip, final double total) {
    final McustomerDto customer = slip.getCustomer();
    // Without a customer, "slipcustomerno" and "slipcustomername" are not touched and keep their
    // earlier values.
    if ((customer != null)) {
      // The account number is boxed to Long before it goes to the state machine.
      sm.set("slipcustomerno", Long.valueOf(customer.getAccount_num()));
      sm.set("slipcustomername", customer.getFullname());
    }
    final CustomerIDDto cid = slip.getCid();
    String _xifexpression = null;
    // Unlike the customer fields, "customerrep" is always set, to an empty string when the slip
    // has no customer ID.
    if ((cid != null)) {
      _xifexpression = cid.getOwner();
    } else {
      _xifexpression = "";
    }
    sm.set("customerrep", _xifexpression);
    // The method always returns true once the sums are shown.
    CashRegister.showSlipSums(sm, slip, Double.valueOf(total));
    return true;
  }
  
  public static final void showSlipSums(final IStateMachine sm, final CashSlipDto slip, final Double total) {
    View.slipSums(sm, slip, total);
  }
  
  /**
   * The slip has no customer of its own yet: none, or the store's cash customer.
   */
  public static final Boolean slipNeedsCustomer(final IStateMachine sm, final CashSlipDto slip) {
    final McustomerDto customer = slip.getCustomer();
    // A slip without any customer needs one.
    if ((customer == null)) {
      return Boolean.valueOf(true);
    }
    // Slip, register and store must be non-null here. A store without a cash customer makes any
    // set customer count as the slip's own.
    final McustomerDto cash = slip.getRegister().getStore().getCash_customer();
    // The check compares ids, so a separately loaded copy of the cash customer also matches.
    return Boolean.valueOf(((cash != null) && customer.getId().equals(cash.getId())));
  }
  
  /**
   * The return view shows a paid slip.
   */
  public static final boolean returnview_isSlip(final IStateMachine sm) {
    Object _get = sm.get("cashslippayd");
    // Only presence is checked, so any non-null value under "cashslippayd" counts.
    return (_get != null);
  }
  
  /**
   * The indexes of the loaded payment methods, stored as onMethod&lt;index&gt;/dto; the methods are
   * loaded first when they are not.
   */
  public static final ArrayList<Integer> prepareMethods(final IStateMachine sm, final McustomerDto customer) {
    Object _storage = sm.getStorage("methods", "index");
    ArrayList<Integer> methidx = ((ArrayList<Integer>) _storage);
    // A missing index triggers one load, after which the index is read again from the same storage
    // entry.
    if ((methidx == null)) {
      Paymethod.loadPaymentMethods(sm);
      methidx = ((ArrayList<Integer>) sm.getStorage("methods", "index"));
    }
    // A new list is returned, so callers can change it without altering the stored index.
    return new ArrayList<Integer>(methidx);
  }
  
  /**
   * The customer's restriction of the payment method, or null.
   */
  public static final ExcludedPayMethodsDto methodRestrictionForCustomer(final McustomerDto customer, final CashPaymentMethodDto cpm) {
    List<ExcludedPayMethodsDto> _excludedMethods = customer.getExcludedMethods();
    for (final ExcludedPayMethodsDto restr : _excludedMethods) {
      // Restrictions without a method are skipped. The first one whose method id equals the
      // payment method's id is returned.
      if (((restr.getMethod() != null) && restr.getMethod().getId().equals(cpm.getId()))) {
        return restr;
      }
    }
    return null;
  }
  
  /**
   * The foreign currency of the payment on the screen, or null for the host's currency.
   */
  public static final CurrencyDto getAltCurrency(final IStateMachine sm) {
    Object _get = sm.get("altcurrency");
    final String name = ((String) _get);
    // A null, empty or blank name means no foreign currency.
    if (((name == null) || name.trim().isEmpty())) {
      return null;
    }
    // The lookup matches on "name" with the untrimmed value.
    return sm.<CurrencyDto>findOne(CurrencyDto.class, "name", name);
  }
  
  /**
   * Ends the repeated refreshes of the product grid and clears the shown sku.
   */
  public static final boolean refreshSkuGrid(final IStateMachine sm) {
    View.breakReps(sm);
    // The shown sku is cleared with an empty string, not null.
    sm.set("skushow", "");
    return true;
  }
}
