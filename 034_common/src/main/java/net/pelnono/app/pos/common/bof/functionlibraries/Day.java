/*
 * Backs the cash-drawer day-closing screen of a point-of-sale app with static callbacks that a
 * state machine calls. They read selections from named state-machine values (cashdrawerdaytbl,
 * drawercurrencytbl, drawersumtbl, cashdrawerday), finalize days with consecutive per-drawer final
 * ids, and build the per-payment-method totals and button states of the close view. Shared state
 * also lives in the "dayclose" storage group: prepDrawerClose or prepDayClose write act, prv and
 * dio, then partialDayClose reads them, and showSelectedPayments keeps the active button and the
 * slip-status range that the status getters return. initCloseDay, or another caller, must store
 * "button" first, since later steps unbox it.
 */
package net.pelnono.app.pos.common.bof.functionlibraries;

import com.google.common.base.Objects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.pelnono.app.pos.common.close.functionlibraries.Close;
import net.pelnono.app.pos.common.drawer.functionlibraries.Drawer;
import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashDrawerZreportDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.paymethod.functionlibraries.Paymethod;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.runtime.common.filter.ILFilter;
import org.eclipse.osbp.runtime.common.filter.SortBy;
import org.eclipse.osbp.runtime.common.filter.SortOrder;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.DoubleExtensions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no instance state: every member is static and takes the state machine as its source of
 * shared data.
 */
@SuppressWarnings("all")
public final class Day implements IFunctionLibraryGroup {
  /**
   * The logger's name is "functiongroup." followed by this class's fully qualified name.
   */
  private static Logger log = LoggerFactory.getLogger("functiongroup."
    + Day.class.getName());
  
  /**
   * Returns whatever the "cashdrawerday" slot holds, or null if it is empty. The cast throws
   * ClassCastException if another type was stored there.
   */
  public static final CashDrawerDayDto getTheDay(final IStateMachine sm) {
    Object _storage = sm.get("cashdrawerday");
    return ((CashDrawerDayDto) _storage);
  }
  
  /**
   * Throws NullPointerException when the "cashdrawerday" slot is empty.
   */
  public static final String getDayId(final IStateMachine sm) {
    return Day.getTheDay(sm).getId();
  }
  
  /**
   * Delegates to Close. Callers read the returned map under the keys "close", "base" and "store"
   * and pass it on to fillZReport.
   */
  public static final HashMap<String, Object> evaluateDay(final IStateMachine stateMachine, final CashDrawerDayDto day) {
    return Close.evaluateDay(stateMachine, day);
  }
  
  /**
   * Writes the value into slot wer as text with two decimals, using the default locale's
   * separator. Below one million it is padded to width 9 so columns line up, e.g. 12.5 becomes "
   * 12.50". At one million or more it is left unpadded, e.g. 1234567.891 becomes "1234567.89".
   * Negative values always take the padded branch, and a null valu throws on unboxing.
   */
  public static final void showMethSum(final IStateMachine sm, final String wer, final Double valu) {
    if ((valu < 1000000)) {
      String _format = String.format("%9.2f", valu);
      sm.set(wer, _format);
    } else {
      String _format_1 = String.format("%.2f", valu);
      sm.set(wer, _format_1);
    }
  }
  
  /**
   * With no sum row in drawersumtbl it falls back to the wildcard "%". Otherwise it returns the id
   * of that sum's payment method, and throws if the sum has no method.
   */
  public static final String getPayMethodNamePat(final IStateMachine stateMachine) {
    Object _storage = stateMachine.get("drawersumtbl");
    final CashDrawerSumDto csum = ((CashDrawerSumDto) _storage);
    boolean _equals = Objects.equal(csum, null);
    if (_equals) {
      return "%";
    }
    return csum.getMethod().getId();
  }
  
  /**
   * Same fallback as getPayMethodNamePat. With a selection it returns the sum row's name.
   */
  public static final String getSumNamePat(final IStateMachine stateMachine) {
    Object _storage = stateMachine.get("drawersumtbl");
    final CashDrawerSumDto csum = ((CashDrawerSumDto) _storage);
    boolean _equals = Objects.equal(csum, null);
    if (_equals) {
      return "%";
    }
    return csum.getName();
  }
  
  /**
   * Uses the same fallback and, like getSumNamePat, returns the selected sum row's name.
   */
  public static final String getSumCardId(final IStateMachine stateMachine) {
    Object _storage = stateMachine.get("drawersumtbl");
    final CashDrawerSumDto csum = ((CashDrawerSumDto) _storage);
    boolean _equals = Objects.equal(csum, null);
    if (_equals) {
      return "%";
    }
    return csum.getName();
  }
  
  /**
   * Lower bound of the slip-status range chosen by showSelectedPayments. For example it is 0 for a
   * payment-method button, 10 for button 11, 7 for buttons 12 and 13, 8 for -3 and 9 for -4. It is
   * null until something stores "statmn".
   */
  public static final Integer getPaySlipStatusMin(final IStateMachine sm) {
    Object _storage = sm.getStorage("dayclose", "statmn");
    return ((Integer) _storage);
  }
  
  /**
   * Upper bound paired with getPaySlipStatusMin. It is 6 for payment-method and sales buttons, 99
   * when unrestricted, and equal to the minimum for the single-status buttons.
   */
  public static final Integer getPaySlipStatusMax(final IStateMachine sm) {
    Object _storage = sm.getStorage("dayclose", "statmx");
    return ((Integer) _storage);
  }
  
  /**
   * Single slip state stored with the range. Buttons 1–10 and -5 give NORMAL, 11 gives
   * CLOSING_DIFFERENCE, 12/13 give IN_OUT, -3 gives WITHDRAW and -4 gives REPLENISH.
   */
  public static final CashSlipState getPaySlipStatusOne(final IStateMachine sm) {
    Object _storage = sm.getStorage("dayclose", "statsngl");
    return ((CashSlipState) _storage);
  }
  
  /**
   * Second slip state. It differs from the first only for buttons 1–10 and -5, where it is
   * CANCELLED, so slips in either state are included.
   */
  public static final CashSlipState getPaySlipStatusTwo(final IStateMachine sm) {
    Object _storage = sm.getStorage("dayclose", "statdbl");
    return ((CashSlipState) _storage);
  }
  
  /**
   * True when showSelectedPayments cleared the status restriction (toggle-off, -1/-2, and idx 0 or
   * other positive indexes), false for 11, 12/13, -3, -4 and -5.
   */
  public static final Boolean noStatusRestriction(final IStateMachine sm) {
    Object _storage = sm.getStorage("dayclose", "nostatrestr");
    return ((Boolean) _storage);
  }
  
  /**
   * Returns the in/out status 7 unless the active range starts at 7 and ioposi is false, in which
   * case it returns 0. Traced: after button 13, statmn is 7 and ioposi is false, so the result is
   * 0; after button 12, ioposi is true and it stays 7. ioposi is read only in the matching case
   * and must then be stored, or the unboxing throws.
   */
  public static final Integer getPaySlipStatePos(final IStateMachine sm) {
    final Integer stat = Day.getPaySlipStateIO(sm);
    Integer _paySlipStatusMin = Day.getPaySlipStatusMin(sm);
    boolean _equals = Objects.equal(_paySlipStatusMin, stat);
    if (_equals) {
      Object _storage = sm.getStorage("dayclose", "ioposi");
      if ((!(((Boolean) _storage)).booleanValue())) {
        return Integer.valueOf(0);
      }
    }
    return stat;
  }
  
  /**
   * Mirror of getPaySlipStatePos. It returns 0 when the range starts at 7 and ioposi is true
   * (button 12), and 7 otherwise, so exactly one of the pair is 0 for an in/out button.
   */
  public static final Integer getPaySlipStateNeg(final IStateMachine sm) {
    final Integer stat = Day.getPaySlipStateIO(sm);
    Integer _paySlipStatusMin = Day.getPaySlipStatusMin(sm);
    boolean _equals = Objects.equal(_paySlipStatusMin, stat);
    if (_equals) {
      Object _storage = sm.getStorage("dayclose", "ioposi");
      if (((Boolean) _storage)) {
        return Integer.valueOf(0);
      }
    }
    return stat;
  }
  
  /**
   * Returns -1 when ioposi is true and 9999999 otherwise. getLimOrdOut gives the opposite pair.
   * ioposi must be stored, or the unboxing throws.
   */
  public static final Integer getLimOrdIn(final IStateMachine sm) {
    Object _storage = sm.getStorage("dayclose", "ioposi");
    if ((((Boolean) _storage)).booleanValue()) {
      return Integer.valueOf((-1));
    } else {
      return Integer.valueOf(9999999);
    }
  }
  
  /**
   * Inverse of getLimOrdIn: 9999999 when ioposi is true, -1 when it is false.
   */
  public static final Integer getLimOrdOut(final IStateMachine sm) {
    Object _storage = sm.getStorage("dayclose", "ioposi");
    if (((Boolean) _storage)) {
      return Integer.valueOf(9999999);
    } else {
      return Integer.valueOf((-1));
    }
  }
  
  /**
   * Wildcard "%" when no currency row is selected, otherwise the name of that row's currency.
   */
  public static final String getCurrencyNamePat(final IStateMachine stateMachine) {
    Object _storage = stateMachine.get("drawercurrencytbl");
    final CashDrawerCurrencyDto curr = ((CashDrawerCurrencyDto) _storage);
    boolean _equals = Objects.equal(curr, null);
    if (_equals) {
      return "%";
    }
    return curr.getCurrency().getName();
  }
  
  /**
   * Fixed in/out slip status. It is the same value 7 that showSelectedPayments stores as statmn
   * and statmx for buttons 12 and 13, which is what makes the equality tests in getPaySlipStatePos
   * and getPaySlipStateNeg match.
   */
  public static final Integer getPaySlipStateIO(final IStateMachine sm) {
    return Integer.valueOf(7);
  }
  
  /**
   * Finalizes one day and returns whether it succeeded. The day gets the next final id after its
   * previous day. Its last close must exist and be finished, no other day of the drawer may
   * already hold that id, and the day may not lie after the drawer's current business day. The old
   * Z-report rows are then deleted and a new report is built and persisted. On every refusal after
   * a final id was assigned, the id is reset to 0 so the unsaved DTO does not keep a number.
   */
  public static final boolean closeDay(final IStateMachine stateMachine, final CashDrawerDayDto day) {
    // The previous day of the same drawer before this business date. Its final id is the base for
    // numbering.
    final CashDrawerDayDto prvday = Close.previousDay(stateMachine, day.getDrawer(), day.getBusinessDay());
    boolean _equals = Objects.equal(prvday, null);
    if (_equals) {
      // A drawer's first day with no predecessor starts the sequence at 1.
      day.setFinalId(1L);
    } else {
      // A previous day that was never finalized blocks this one, so final ids stay gap-free. This
      // return leaves finalId untouched because nothing has been assigned yet.
      final CashDrawerCloseDto prvFinalClose = prvday.getFinalClose();
      boolean _equals_1 = Objects.equal(prvFinalClose, null);
      if (_equals_1) {
        return false;
      }
      final long prvFinalId = prvday.getFinalId();
      // Example: the previous day has final id 4, so this day becomes 5.
      final long nextFinalId = (1 + prvFinalId);
      day.setFinalId(nextFinalId);
    }
    final CashDrawerCloseDto close = Drawer.lastCloseOfDay(stateMachine, day, Boolean.valueOf(false));
    // Only a finished last close of the day can become the final close. A missing or unfinished
    // one falls through to the reset at the end.
    if ((!Objects.equal(close, null))) {
      if (close.getFinished()) {
        CashDrawerDto drawer = day.getDrawer();
        final String drawerId = drawer.getId();
        // Looks for a day of the same drawer already holding the new final id. A hit means the
        // number is taken, for example by a concurrent close, and this day is refused.
        final LCompare.Equal drawerFilter = new LCompare.Equal("drawer.id", drawerId);
        final long dayFinalId = day.getFinalId();
        final LCompare.Equal finalIdFilter = new LCompare.Equal("finalId", Long.valueOf(dayFinalId));
        final LAnd and = new LAnd(new ILFilter[] { drawerFilter, finalIdFilter });
        Query query = new Query(and);
        Boolean _find = stateMachine.find("cashdrawerday", query);
        if ((_find).booleanValue()) {
          day.setFinalId(0L);
          return false;
        }
        // The final close is set only after the uniqueness check, so a refused day keeps no final
        // close.
        day.setFinalClose(close);
        boolean _equals_2 = Objects.equal(prvday, null);
        boolean _not = (!_equals_2);
        if (_not) {
          // Links the previous day's final close, which prepDayClose later uses as the base for
          // the day's figures.
          day.setPreviousFinal(prvday.getFinalClose());
        }
        // Compares the day with the drawer's current business day. A positive result means a
        // future day, which is refused. Zero means today, which triggers the business-day switch
        // further down.
        final int bchk = day.getBusinessDay().compareTo(drawer.getCurrentBusinessDay());
        if ((bchk > 0)) {
          day.setFinalId(0L);
          return false;
        }
        // Old report rows are removed one at a time by placing each into the "rep" slot and
        // deleting that slot, so the report is rebuilt from scratch by fillZReport.
        boolean _isEmpty = day.getFinalReport().isEmpty();
        boolean _not_1 = (!_isEmpty);
        if (_not_1) {
          final List<CashDrawerZreportDto> _finalReport = day.getFinalReport();
          for (final CashDrawerZreportDto rpl : _finalReport) {
            {
              stateMachine.set("rep", rpl);
              stateMachine.delete("rep");
            }
          }
        }
        // The totals come from Close.evaluateDay and are written into the day's Z-report before
        // the day is stored.
        final HashMap<String, Object> results = Day.evaluateDay(stateMachine, day);
        Day.fillZReport(stateMachine, day, results);
        // The day must be placed in the "cashdrawerday" slot before update, because update
        // persists the named slot.
        stateMachine.set("cashdrawerday", day);
        stateMachine.update("cashdrawerday");
        // Only closing the drawer's current day moves it on. Earlier days leave the drawer's
        // business date alone.
        if ((bchk == 0)) {
          Object _storage = stateMachine.get("cashdrawerday");
          // Reads the drawer back from the slot just updated rather than using the local copy
          // taken before the update.
          drawer = ((CashDrawerDayDto) _storage).getDrawer();
          final int nextBusinessDayResult = Drawer.changeToNextBusinessDay(stateMachine, drawer);
          // A result of 0 from changeToNextBusinessDay counts as success. Only then is the drawer
          // reloaded into "cashdrawerchk" by id.
          final boolean changed = (nextBusinessDayResult == 0);
          if (changed) {
            stateMachine.find("cashdrawerchk", "id", drawer.getId());
          }
        }
        return true;
      }
    }
    // Reached when the day has no last close or it is unfinished. The tentative final id is
    // cleared.
    day.setFinalId(0L);
    return false;
  }
  
  /**
   * Closes the day selected in cashdrawerdaytbl. Only on success is the chosen drawer re-read
   * through Drawer.readTheOne so its state reflects the change. The table slot must hold a day,
   * since closeDay dereferences it.
   */
  public static final boolean close(final IStateMachine stateMachine) {
    Object _storage = stateMachine.get("cashdrawerdaytbl");
    final boolean closed = Day.closeDay(stateMachine, ((CashDrawerDayDto) _storage));
    if (closed) {
      Drawer.readTheOne(stateMachine);
      return true;
    }
    return false;
  }
  
  /**
   * Closes every open day (no final close) in one pass. The search is limited to the chosen drawer
   * when there is one, and to business days up to the selected day's when a day is selected. Rows
   * come sorted by drawer id, then business day ascending. did remembers a drawer whose next day
   * could not be closed, and every later day of that drawer is skipped. This is why the sort
   * groups each drawer's days and puts them oldest first. Always returns true, even if nothing was
   * closed.
   */
  public static final boolean closeAll(final IStateMachine stateMachine) {
    final CashDrawerDto drawer = Drawer.theChosenOne(stateMachine);
    Object _storage = stateMachine.get("cashdrawerdaytbl");
    CashDrawerDayDto day = ((CashDrawerDayDto) _storage);
    final SortOrder ordby = new SortOrder();
    final SortBy drawerSort = new SortBy("drawer.id", Boolean.valueOf(true));
    ordby.add(drawerSort);
    final SortBy businessDaySort = new SortBy("businessDay", Boolean.valueOf(true));
    ordby.add(businessDaySort);
    // Matching finalClose against null selects days that have not been finalized yet.
    final LCompare.Equal finalCloseFilter = new LCompare.Equal("finalClose", null);
    LAnd wher = new LAnd(new ILFilter[] { finalCloseFilter });
    boolean _equals = Objects.equal(drawer, null);
    boolean _not = (!_equals);
    if (_not) {
      final String drawerId = drawer.getId();
      final LCompare.Equal drawerFilter = new LCompare.Equal("drawer.id", drawerId);
      LAnd _lAnd = new LAnd(new ILFilter[] { wher, drawerFilter });
      wher = _lAnd;
    }
    boolean _equals_1 = Objects.equal(day, null);
    boolean _not_1 = (!_equals_1);
    if (_not_1) {
      final Date businessDay = day.getBusinessDay();
      final LCompare.LessOrEqual businessDayFilter = new LCompare.LessOrEqual("businessDay", businessDay);
      LAnd _lAnd_1 = new LAnd(new ILFilter[] { wher, businessDayFilter });
      wher = _lAnd_1;
    }
    // Holds the id of the drawer currently being skipped. It starts as an empty string, which the
    // drawer-id comparison treats as no drawer being skipped.
    String did = "";
    Query query = new Query(wher, ordby);
    Collection<? extends IDto> _findAll = stateMachine.findAll("cashdrawerday", query);
    for (final IDto dy : _findAll) {
      {
        day = ((CashDrawerDayDto) dy);
        // Skipped days do nothing. A drawer stays skipped for the rest of its group because did
        // only changes when another drawer's day fails.
        final boolean sameDrawer = day.getDrawer().getId().equals(did);
        if ((!sameDrawer)) {
          final Date currentBusinessDay = day.getDrawer().getCurrentBusinessDay();
          boolean _equals_2 = Objects.equal(currentBusinessDay, null);
          // A drawer with no current business day cannot be compared with its days, so all its
          // days are skipped.
          if (_equals_2) {
            did = day.getDrawer().getId();
          } else {
            final int comparedToDrawers = Close.compareDayToDrawers(stateMachine, day);
            // A positive comparison means the day lies beyond the drawer's position. That day and
            // the drawer's later ones are left open.
            final boolean drawerBeforeDay = (comparedToDrawers > 0);
            if (drawerBeforeDay) {
              did = day.getDrawer().getId();
            } else {
              // Days that still need their drawer closed stop the drawer's sequence, since later
              // days depend on them.
              final Boolean needsDrawerClosed = Close.dayNeedsDrawerClosed(stateMachine, day);
              if ((needsDrawerClosed).booleanValue()) {
                did = day.getDrawer().getId();
              } else {
                final int chk = Close.compareDayToDrawers(stateMachine, day);
                // A day before the drawer's current one (chk < 0) is always closed. The current
                // day (chk == 0) is closed only when the drawer in cashdrawerchk has no cashier or
                // has an empty current register. A positive chk cannot reach here, so it lands in
                // the else branch.
                if (((chk <= 0) && ((chk != 0)
                    || Objects.equal(((CashDrawerDto) stateMachine.get("cashdrawerchk")).getCasheer(), null)
                    || "".equals(((CashDrawerDto) stateMachine.get("cashdrawerchk")).getCurrentRegister())))) {
                  final boolean dayClosed = Day.closeDay(stateMachine, day);
                  final boolean notClosed = (!dayClosed);
                  // A failed close stops the drawer's remaining days, because closeDay would
                  // refuse them anyway once a predecessor lacks a final close.
                  if (notClosed) {
                    did = day.getDrawer().getId();
                  }
                } else {
                  did = day.getDrawer().getId();
                }
              }
            }
          }
        }
      }
    }
    // Flips the rfrshopens flag, so any listener on that value sees a change. The flag must
    // already hold a Boolean (initCloseDay sets it), or unboxing throws.
    Object _storage_3 = stateMachine.get("rfrshopens");
    final boolean refreshOff = (!(((Boolean) _storage_3)).booleanValue());
    stateMachine.set("rfrshopens", Boolean.valueOf(refreshOff));
    return true;
  }
  
  /**
   * Moves the chosen drawer to the date in the "businessDay" slot and reports whether it did.
   * Picking the same date is accepted without a write. The switch is refused while a cashier is
   * assigned and when Close.isDayBeforeFinishedClose says the date is blocked. For a date without
   * a day record yet, it is also refused when the preceding day still needs the drawer closed. The
   * drawer must have a current business day, since Date.compareTo throws on null.
   */
  public static final boolean changeBusinessDay(final IStateMachine stateMachine) {
    final CashDrawerDto drawer = Drawer.theChosenOne(stateMachine);
    Object _storage = stateMachine.get("businessDay");
    final Date newday = ((Date) _storage);
    boolean _equals = Objects.equal(newday, null);
    if (_equals) {
      return false;
    }
    // Date.compareTo returns 0 only for the same instant, so dates that differ only in time of day
    // count as different days here.
    final int compared = newday.compareTo(drawer.getCurrentBusinessDay());
    final boolean sameDay = (compared == 0);
    if (sameDay) {
      return true;
    }
    final CashierDto casheer = drawer.getCasheer();
    boolean _notEquals = (!Objects.equal(casheer, null));
    if (_notEquals) {
      return false;
    }
    final Boolean beforeFinishedClose = Close.isDayBeforeFinishedClose(stateMachine, drawer, newday);
    if ((beforeFinishedClose).booleanValue()) {
      return false;
    }
    final String drawerId = drawer.getId();
    final LCompare.Equal drawerFilter = new LCompare.Equal("drawer.id", drawerId);
    final LCompare.Equal businessDayFilter = new LCompare.Equal("businessDay", newday);
    final LAnd and = new LAnd(new ILFilter[] { drawerFilter, businessDayFilter });
    Query query = new Query(and);
    // Only a date with no existing day record needs the check on its predecessor. An existing day
    // was already accepted when it was created.
    Boolean _find = stateMachine.find("cashdrawerday", query);
    final boolean notFound = (!(_find).booleanValue());
    if (notFound) {
      final CashDrawerDayDto previousDay = Close.previousDay(stateMachine, drawer, newday);
      boolean _notEquals_1 = (!Objects.equal(previousDay, null));
      if (_notEquals_1) {
        final Boolean needsDrawerClosed = Close.dayNeedsDrawerClosed(stateMachine, previousDay);
        if ((needsDrawerClosed).booleanValue()) {
          return false;
        }
      }
    }
    // Persisted through Drawer.updateTheOne, which acts on the chosen drawer whose field was just
    // changed.
    drawer.setCurrentBusinessDay(newday);
    Drawer.updateTheOne(stateMachine);
    return true;
  }
  
  /**
   * Delegates to Close. The results map is the one produced by evaluateDay for the same day.
   */
  public static final boolean fillZReport(final IStateMachine stateMachine, final CashDrawerDayDto day, final HashMap<String, Object> results) {
    return Close.fillZReport(stateMachine, day, results);
  }
  
  /**
   * Common tail of the selection callbacks. It returns true, so the selection handlers end with
   * true unless restrictToMethod's parse throws first.
   */
  public static final boolean adaptPayFilter(final IStateMachine stateMachine) {
    return true;
  }
  
  /**
   * Seeds the "button" storage with 0 so later unboxing in partialDayClose, showSelectedPayments
   * and reactOnSumSelection finds a value. It also seeds both refresh flags, and closeAll depends
   * on rfrshopens holding a Boolean.
   */
  public static final boolean initCloseDay(final IStateMachine stateMachine) {
    stateMachine.putStorage("dayclose", "button", 0);
    stateMachine.set("rfrshopens", Boolean.valueOf(false));
    stateMachine.set("rfrshdrawers", Boolean.valueOf(false));
    return true;
  }
  
  /**
   * Raises the filter flag for the single open day view. Always returns true.
   */
  public static final boolean prepCloseDay(final IStateMachine stateMachine) {
    stateMachine.set("filterdayopen", Boolean.valueOf(true));
    return true;
  }
  
  /**
   * Raises the filter flag for the open days list.
   */
  public static final boolean prepDaysOpen(final IStateMachine stateMachine) {
    stateMachine.set("filterdaysopen", Boolean.valueOf(true));
    return true;
  }
  
  /**
   * Before showing closed days, it keeps the selection in the chosen drawer. If the selected day
   * belongs to another drawer, it is replaced by the chosen drawer's day with the same business
   * date, when one exists. Otherwise the selection stays. Either way the closed-days filter flag
   * is raised.
   */
  public static final boolean prepDaysClosed(final IStateMachine stateMachine) {
    Object _storage = stateMachine.get("cashdrawerdaytbl");
    CashDrawerDayDto day = ((CashDrawerDayDto) _storage);
    final CashDrawerDto drawer = Drawer.theChosenOne(stateMachine);
    // The drawer check runs only with a selected day. A selected day with no chosen drawer would
    // throw on drawer.getId().
    if (((!Objects.equal(day, null)) && (!day.getDrawer().getId().equals(drawer.getId())))) {
      final List<CashDrawerDayDto> days = drawer.getDays();
      for (final CashDrawerDayDto dy : days) {
        // Dates are matched exactly with compareTo, so the time parts of both business days must
        // agree.
        final int compared = dy.getBusinessDay().compareTo(day.getBusinessDay());
        boolean _equals = (compared == 0);
        if (_equals) {
          stateMachine.set("cashdrawerdaytbl", dy);
          stateMachine.set("filterdayclosed", Boolean.valueOf(true));
          return true;
        }
      }
    }
    stateMachine.set("filterdayclosed", Boolean.valueOf(true));
    return true;
  }
  
  /**
   * Raises the filter flag for the list of closes.
   */
  public static final boolean prepCloses(final IStateMachine stateMachine) {
    stateMachine.set("filtercloses", Boolean.valueOf(true));
    return true;
  }
  
  /**
   * Stores translated captions for four summary fields: the total, the cash intake, the day's
   * takings and the counting difference. They pair with the assetpsubs, totin, revenue and
   * sumclosdif values that partialDayClose formats.
   */
  public static final boolean fillCloseComments(final IStateMachine stateMachine) {
    String _translation = stateMachine.getTranslation("Summe");
    stateMachine.set("comassetpsubs", _translation);
    String _translation_1 = stateMachine.getTranslation("Kasseneingang");
    stateMachine.set("comtotin", _translation_1);
    String _translation_2 = stateMachine.getTranslation("Tageslosung");
    stateMachine.set("comrevenue", _translation_2);
    String _translation_3 = stateMachine.getTranslation("Z\u00e4hldifferenz");
    stateMachine.set("closdifnam", _translation_3);
    return true;
  }
  
  /**
   * Prepares the view of one intermediate close from drawerclosetbl. It finds the base close,
   * builds a delta close against it and computes partial payment sums. The result is cached in
   * storage "day"/"closeresults" under "id" = the close, so reselecting the same close reuses it.
   * The delta close, base and per-currency store are then copied into "dayclose" for
   * partialDayClose, which renders the buttons. A close must be selected, since its id is read
   * unguarded.
   */
  public static final boolean prepDrawerClose(final IStateMachine stateMachine) {
    Object _storage = stateMachine.get("drawerclosetbl");
    final CashDrawerCloseDto close = ((CashDrawerCloseDto) _storage);
    final Object _result = stateMachine.getStorage("day", "closeresults");
    HashMap<String, Object> results = (HashMap<String, Object>) _result;
    // Recomputes when nothing is cached or the cached entry belongs to another close, comparing by
    // id.
    if (((Objects.equal(results, null)) || (!close.getId().equals(((CashDrawerCloseDto) results.get("id")).getId())))) {
      CashDrawerCloseDto prvclos = null;
      final int closingsCount = close.getDrawer().getClosings().size();
      final boolean hasClosings = (closingsCount > 0);
      // The base close is the latest closing of the same day that lies before this close. It
      // starts from none.
      if (hasClosings) {
        prvclos = null;
        final List<CashDrawerCloseDto> _closings = close.getDrawer().getClosings();
        for (final CashDrawerCloseDto clos : _closings) {
          // A closing qualifies when it is earlier than this close and later than the current
          // best. Example: closings at 10:00, 14:00 and 18:00 with this close at 18:00 pick 14:00.
          // Closings at or after this close's time are ignored.
          if (((clos.getClosingtime().compareTo(close.getClosingtime()) < 0) && (Objects.equal(prvclos, null) || (prvclos.getClosingtime().compareTo(clos.getClosingtime()) < 0)))) {
            prvclos = clos;
          }
        }
      }
      // Without an earlier closing that day, the base falls back to the day's stored previous
      // final close. Failing that, it uses the previous day's final close, and if that is missing,
      // the previous day's last close. It stays null when the drawer has no previous day.
      if (Objects.equal(prvclos, null)) {
        final CashDrawerCloseDto previousFinal = close.getDrawer().getPreviousFinal();
        boolean _notEquals = (!Objects.equal(previousFinal, null));
        if (_notEquals) {
          prvclos = close.getDrawer().getPreviousFinal();
        } else {
          final CashDrawerDayDto prvday = Close.previousDay(stateMachine, close.getDrawer().getDrawer(), close.getDrawer().getBusinessDay());
          boolean _notEquals_1 = (!Objects.equal(prvday, null));
          if (_notEquals_1) {
            prvclos = prvday.getFinalClose();
            boolean _equals = Objects.equal(prvclos, null);
            if (_equals) {
              prvclos = Drawer.lastCloseOfDay(stateMachine, prvday, Boolean.valueOf(false));
            }
          }
        }
      }
      // The delta close is this close's difference from the base. A null base is passed through as
      // is.
      final CashDrawerCloseDto dclose = Close.constructDeltaClose(stateMachine, null, close, prvclos);
      final CashDrawerDayDto closeDay = close.getDrawer();
      final String closeId = close.getId();
      // Limits the partial sums with an equality filter on the path close.drawer.drawer.id,
      // compared against this close's id.
      final LCompare.Equal closeFilter = new LCompare.Equal("close.drawer.drawer.id", closeId);
      final LAnd and = new LAnd(new ILFilter[] { closeFilter });
      results = Close.partialSumsSlipPayments(stateMachine, closeDay, and);
      // The cache keeps the source close under "id" for the check above, the delta under "close"
      // and the base under "base". The "store" entry comes from partialSumsSlipPayments.
      results.put("id", close);
      results.put("close", dclose);
      results.put("base", prvclos);
      stateMachine.putStorage("day", "closeresults", results);
      Day.fillCloseComments(stateMachine);
    }
    final Object _result_1 = results.get("close");
    // act, prv and dio are the three entries partialDayClose reads. They are written on every
    // call, cached or not.
    stateMachine.putStorage("dayclose", "act", ((CashDrawerCloseDto) _result_1));
    final Object _result_2 = results.get("base");
    stateMachine.putStorage("dayclose", "prv", ((CashDrawerCloseDto) _result_2));
    final Object _result_3 = results.get("store");
    stateMachine.putStorage("dayclose", "dio", ((HashMap<String, ArrayList>) _result_3));
    return Day.partialDayClose(stateMachine);
  }
  
  /**
   * Prepares the final-close view of the day in the "cashdrawerday" slot. The day's stored final
   * close is the starting point. It fills a missing previous final close, evaluates the day,
   * builds the Z-report only if none exists, persists the day and hands act/prv/dio to
   * partialDayClose. Returns false only when the previous final day cannot be found.
   */
  public static final boolean prepDayClose(final IStateMachine stateMachine) {
    final CashDrawerDayDto day = Day.getTheDay(stateMachine);
    CashDrawerCloseDto close = day.getFinalClose();
    Object _storage = stateMachine.get("drawercurrencytbl");
    CashDrawerCurrencyDto selcur = ((CashDrawerCurrencyDto) _storage);
    boolean _notEquals = (!Objects.equal(selcur, null));
    if (_notEquals) {
      // A selected currency row is mapped onto the matching currency of the final close when the
      // row's drawer id differs from the close's id.
      final boolean _notEquals_1 = (!selcur.getDrawer().getId().equals(close.getId()));
      if (_notEquals_1) {
        selcur = Close.getCloseCurrency(close, selcur.getCurrency());
      }
    }
    CashDrawerCloseDto prvfin = day.getPreviousFinal();
    // The previous final close is needed only when it is missing and this is not the first final
    // day. Example: final id 5 looks up the drawer's day with final id 4. Day 1 has no predecessor
    // and skips this.
    if ((Objects.equal(prvfin, null) && (day.getFinalId() > 1))) {
      final String drawerId = day.getDrawer().getId();
      final LCompare.Equal drawerFilter = new LCompare.Equal("drawer.id", drawerId);
      final long dayFinalId = day.getFinalId();
      final LCompare.Equal finalIdFilter = new LCompare.Equal("finalId", Long.valueOf((dayFinalId - 1)));
      final LAnd and = new LAnd(new ILFilter[] { drawerFilter, finalIdFilter });
      Query query = new Query(and);
      final Boolean fnd = stateMachine.find("cashdrawerdaychk", query);
      // Without the predecessor day the figures would lack a base, so preparation stops with false
      // and nothing is written.
      if ((!(fnd).booleanValue())) {
        return false;
      }
      Object _storage_1 = stateMachine.get("cashdrawerdaychk");
      prvfin = ((CashDrawerDayDto) _storage_1).getFinalClose();
      day.setPreviousFinal(prvfin);
    }
    final HashMap<String, Object> results = Day.evaluateDay(stateMachine, day);
    // An existing report is kept, so repeating the preparation does not rebuild rows that closeDay
    // already created.
    boolean _isEmpty = day.getFinalReport().isEmpty();
    if (_isEmpty) {
      Day.fillZReport(stateMachine, day, results);
    }
    stateMachine.update("cashdrawerday");
    final Object _result = results.get("close");
    close = ((CashDrawerCloseDto) _result);
    stateMachine.putStorage("dayclose", "act", close);
    final Object _result_1 = results.get("base");
    stateMachine.putStorage("dayclose", "prv", ((CashDrawerCloseDto) _result_1));
    final Object _result_2 = results.get("store");
    stateMachine.putStorage("dayclose", "dio", ((HashMap<String, ArrayList>) _result_2));
    // Puts the evaluated close into drawerclosetbl, so the close-selection checks see this close
    // as selected.
    stateMachine.set("drawerclosetbl", close);
    boolean _and = false;
    boolean _equals = Objects.equal(selcur, null);
    if (!_equals) {
      _and = false;
    } else {
      Object _storage_3 = stateMachine.get("drawercurrencytbl");
      boolean _notEquals_2 = (!Objects.equal(selcur, ((CashDrawerCurrencyDto) _storage_3)));
      _and = _notEquals_2;
    }
    // Clears the currency selection only when no currency was selected on entry but
    // drawercurrencytbl holds one now. Otherwise it picks a currency for the close.
    if (_and) {
      stateMachine.set("drawercurrency", null);
      stateMachine.set("drawercurrencytbl", null);
    } else {
      final int currencyCount = close.getCurrencies().size();
      final boolean fewCurrencies = (currencyCount < 2);
      // With a single currency it selects that one automatically. The close needs at least one
      // currency, since get(0) throws on an empty list.
      if (fewCurrencies) {
        final CashDrawerCurrencyDto firstCurrency = close.getCurrencies().get(0);
        stateMachine.set("drawercurrencytbl", firstCurrency);
      } else {
        boolean _notEquals_3 = (!Objects.equal(selcur, null));
        if (_notEquals_3) {
          // With several currencies the earlier selection is mapped onto the evaluated close's
          // currency. With none, the slot is left unchanged.
          selcur = Close.getCloseCurrency(close, selcur.getCurrency());
          stateMachine.set("drawercurrencytbl", selcur);
        }
      }
    }
    Day.fillCloseComments(stateMachine);
    stateMachine.set("filterdaysums", Boolean.valueOf(true));
    // Labels, the sums filter flag and the button rendering follow, in that order, so
    // partialDayClose sees the currency chosen above.
    return Day.partialDayClose(stateMachine);
  }
  
  /**
   * Renders the close view for the selected currency. It fills method buttons 1–10 from the
   * close's sums, shows cash contents and in/out figures, and enables buttons 11–13, draw, doze
   * and prev. It then re-applies or drops the active button through showSelectedPayments. The
   * storage entries act, prv and dio must be set before, by prepDrawerClose or prepDayClose.
   */
  public static final boolean partialDayClose(final IStateMachine stateMachine) {
    int nofm = 0;
    Object _storage = stateMachine.get("drawercurrencytbl");
    final CashDrawerCurrencyDto curr = ((CashDrawerCurrencyDto) _storage);
    boolean _equals = Objects.equal(curr, null);
    // With no currency selected, every figure is blanked and every button, including
    // method1–method13, is disabled. The active button is reset, and the view falls back to
    // showing all payments via index 0.
    if (_equals) {
      final CashDrawerCurrencyDto emptyCurrency = new CashDrawerCurrencyDto();
      stateMachine.set("drawercurrency", emptyCurrency);
      stateMachine.set("prvcnttval", "");
      stateMachine.set("contentval", "");
      stateMachine.set("sumclosdif", "");
      stateMachine.set("sumoutput", "");
      stateMachine.set("suminput", "");
      stateMachine.set("sumwitdrw", "");
      stateMachine.set("sumrplnsh", "");
      stateMachine.enable("prev", Boolean.valueOf(false));
      stateMachine.enable("close", Boolean.valueOf(false));
      stateMachine.enable("draw", Boolean.valueOf(false));
      stateMachine.enable("doze", Boolean.valueOf(false));
      while ((nofm < 13)) {
        {
          final int previousNofm = nofm;
          nofm = (previousNofm + 1);
          String _plus = ("method" + Integer.valueOf(nofm));
          stateMachine.enable(_plus, Boolean.valueOf(false));
        }
      }
      stateMachine.putStorage("dayclose", "button", 0);
      return Day.showSelectedPayments(stateMachine, Integer.valueOf(0));
    }
    final ArrayList<Double> partsums = CollectionLiterals.<Double>newArrayList();
    final ArrayList<CashDrawerSumDto> methsums = CollectionLiterals.<CashDrawerSumDto>newArrayList();
    // Ten slots, one per payment-method ordering 1–10, are cleared and zeroed. Buttons
    // method1–method10 start disabled and are re-enabled below only when their slot has content.
    while ((nofm < 10)) {
      {
        final int previousNofm_1 = nofm;
        nofm = (previousNofm_1 + 1);
        String _plus_1 = ("method" + Integer.valueOf(nofm));
        stateMachine.enable(_plus_1, Boolean.valueOf(false));
        partsums.add(Double.valueOf(0.0));
        methsums.add(null);
      }
    }
    // The currently active button, as stored by showSelectedPayments.
    final Object _result = stateMachine.getStorage("dayclose", "button");
    Integer act = ((Integer) _result);
    final Object _result_1 = stateMachine.getStorage("dayclose", "act");
    final CashDrawerCloseDto close = ((CashDrawerCloseDto) _result_1);
    final Object _result_2 = stateMachine.getStorage("dayclose", "prv");
    final CashDrawerCloseDto prv = ((CashDrawerCloseDto) _result_2);
    final Object _result_3 = stateMachine.getStorage("dayclose", "dio");
    final HashMap<String, ArrayList> curdio = ((HashMap<String, ArrayList>) _result_3);
    // curs is this currency's list of figures from the stored "dio" map. It may be null, which the
    // code checks before each use. Indexes 1, 3, 5, 7 and 9 feed the displayed sums, and 0, 2, 4,
    // 6 and 8 gate buttons. Entries from 10 on are looked up per method ordering.
    final ArrayList<Double> curs = curdio.get(curr.getCurrency().getId());
    final CashDrawerCurrencyDto curf = Close.getCloseCurrency(close, curr.getCurrency());
    double cashcont = 0;
    stateMachine.set("drawercurrency", curf);
    // Cash sum of the base close in this currency. It feeds the "previous content" value and the
    // prev button.
    final CashDrawerSumDto sump = Close.getCashSumInCurrency(prv, curr);
    // reset stays true while the active button looks unavailable. Any still-enabled matching
    // button sets it to false. An active -2 (current content) is always kept.
    boolean reset = true;
    if ((act.intValue() == (-2))) {
      reset = false;
    }
    int nofpb = 0;
    final List<CashDrawerSumDto> _sums = curf.getSums();
    for (final CashDrawerSumDto csu : _sums) {
      {
        int ordering = csu.getMethod().getOrdering();
        nofm = (ordering - 1);
        // Only orderings 1–10 get a slot. A method with ordering 0 or above 10 is left out of the
        // buttons and totals.
        if (((nofm >= 0) && (nofm < 10))) {
          final CashDrawerSumDto msum = methsums.get(nofm);
          // The slot keeps the first sum seen unless a sum named exactly like its method appears,
          // which then wins. All sums of the slot are added regardless. Example: sums of 20.0 and
          // 5.5 for ordering 3 give a slot total of 25.5.
          if (((Objects.equal(msum, null)) || csu.getName().equals(csu.getMethod().getName()))) {
            methsums.set(nofm, csu);
          }
          Double _amount = csu.getAmount();
          boolean _notEquals = (!Objects.equal(_amount, null));
          if (_notEquals) {
            Double _amount_1 = csu.getAmount();
            Double _get = partsums.get(nofm);
            final double sumPlus = DoubleExtensions.operator_plus(_amount_1, _get);
            partsums.set(nofm, Double.valueOf(sumPlus));
          }
        }
      }
    }
    nofm = 0;
    while ((nofm < 10)) {
      {
        final CashDrawerSumDto msum_1 = methsums.get(nofm);
        final Double amt = partsums.get(nofm);
        final int previousNofm_2 = nofm;
        nofm = (previousNofm_2 + 1);
        boolean enabl = false;
        boolean _notEquals_2 = (!Objects.equal(msum_1, null));
        if (_notEquals_2) {
          final boolean _equals_1 = msum_1.getName().equals(msum_1.getMethod().getName());
          final boolean _not = (!_equals_1);
          if (_not) {
            // When the kept sum is not the method's own-named sum, the slot is replaced with a sum
            // built by Close.makeDrawerSum for the method, carrying the slot total.
            // showSelectedPayments later hands that object to drawersumtbl.
            methsums.set((nofm - 1), Close.makeDrawerSum(msum_1.getMethod(), (amt).doubleValue()));
          }
          double dif = 0;
          final boolean isCash = Paymethod.isMethodCash(msum_1.getMethod());
          // Cash methods add their total to the drawer content. Their deduction is curs[3] +
          // curs[5] + curs[7] + curs[9], assigned to dif.
          if (isCash) {
            msum_1.getMethod().getName();
            cashcont += (amt).doubleValue();
            boolean _notEquals_3 = (!Objects.equal(curs, null));
            if (_notEquals_3) {
              final double sum = (DoubleExtensions.operator_plus(curs.get(2), curs.get(4)) + curs.get(6));
              final double sum_1 = (sum + curs.get(8));
              final double outsum = (DoubleExtensions.operator_plus(curs.get(3), curs.get(5)) + curs.get(7));
              final double outsum_1 = (outsum + curs.get(9));
              dif = outsum_1;
            }
          }
          stateMachine.set(((("meth" + Integer.valueOf(nofm)) + 
            "nam")), msum_1.getMethod().getName());
          final int ordering_1 = msum_1.getMethod().getOrdering();
          // Each method can have its own extra deduction at index 9 + ordering, for example index
          // 10 for ordering 1. It is added only when the list is long enough.
          final int idx = (9 + ordering_1);
          if (((!Objects.equal(curs, null)) && (idx < curs.size()))) {
            final double _dif = dif;
            final Double _get_1 = curs.get(idx);
            dif = (_dif + (_get_1).doubleValue());
          }
          // A button is shown and enabled when it has a nonzero total, a deduction or any
          // payments. The shown value is total minus deduction. Example: cash total 500 with
          // curs[3]=20, curs[5]=0, curs[7]=100, curs[9]=50 and index 10 at 0 shows 330.00.
          if (((amt.doubleValue() != 0) || (dif != 0) || (!msum_1.getPayments().isEmpty()))) {
            Day.showMethSum(stateMachine, ((("meth" + 
              Integer.valueOf(nofm)) + "sum")), Double.valueOf((amt.doubleValue() - dif)));
            boolean _equals_2 = (act.intValue() == nofm);
            if (_equals_2) {
              reset = false;
            }
            final int previousNofpb = nofpb;
            nofpb = (previousNofpb + 1);
            enabl = true;
          }
        }
        String _plus_2 = ("method" + Integer.valueOf(nofm));
        stateMachine.enable(_plus_2, Boolean.valueOf(enabl));
      }
    }
    // Kept for showSelectedPayments, which picks slot idx−1 for buttons 1–10.
    stateMachine.putStorage("dayclose", "currmethods", methsums);
    stateMachine.set("prvcnttnam", "");
    // cashdif keeps only this period's cash totals. cashcont adds the base close's cash below.
    double cashdif = cashcont;
    boolean _notEquals_4 = (!Objects.equal(sump, null));
    if (_notEquals_4) {
      cashcont += (sump.getAmount()).doubleValue();
      Day.showMethSum(stateMachine, "prvcnttval", sump.getAmount());
      stateMachine.enable("prev", Boolean.valueOf(true));
      // Previous content (-1) stays a valid active button when the base close has cash in this
      // currency.
      if ((reset && (act.intValue() == (-1)))) {
        reset = false;
      }
    } else {
      Day.showMethSum(stateMachine, "prvcnttval", Double.valueOf(0));
      stateMachine.enable("prev", Boolean.valueOf(false));
    }
    Day.showMethSum(stateMachine, "contentval", Double.valueOf(cashcont));
    stateMachine.enable("close", Boolean.valueOf(true));
    // Without in/out figures, the side buttons are disabled and the three summary values fall back
    // to plain cash. The total shows content including the previous amount. Intake and revenue
    // show this period's cash only.
    boolean _equals_1 = Objects.equal(curs, null);
    if (_equals_1) {
      stateMachine.set("sumclosdif", "");
      stateMachine.set("sumoutput", "");
      stateMachine.set("suminput", "");
      stateMachine.set("sumwitdrw", "");
      stateMachine.enable("method11", Boolean.valueOf(false));
      stateMachine.enable("method12", Boolean.valueOf(false));
      stateMachine.enable("method13", Boolean.valueOf(false));
      stateMachine.enable("draw", Boolean.valueOf(false));
      stateMachine.enable("doze", Boolean.valueOf(false));
      Day.showMethSum(stateMachine, "assetpsubs", Double.valueOf(cashcont));
      Day.showMethSum(stateMachine, "totin", Double.valueOf(cashdif));
      Day.showMethSum(stateMachine, "revenue", Double.valueOf(cashdif));
    } else {
      Day.showMethSum(stateMachine, "sumclosdif", curs.get(1));
      Day.showMethSum(stateMachine, "sumoutput", curs.get(3));
      Day.showMethSum(stateMachine, "suminput", curs.get(5));
      Day.showMethSum(stateMachine, "sumwitdrw", curs.get(7));
      Day.showMethSum(stateMachine, "sumrplnsh", curs.get(9));
      final double _cashcont = cashcont;
      final double sum_2 = DoubleExtensions.operator_plus(curs.get(3), curs.get(7));
      // Example: cash 500 and previous 200 give content 700. With curs[3]=20 and curs[7]=100 the
      // total becomes 580 and intake 380. Subtracting curs[5]=0 and curs[9]=50 gives revenue 330.
      final double assets = (_cashcont - sum_2);
      Day.showMethSum(stateMachine, "assetpsubs", Double.valueOf(assets));
      final double _cashdif = cashdif;
      final double sum_3 = DoubleExtensions.operator_plus(curs.get(3), curs.get(7));
      final double _plus_3 = (_cashdif - sum_3);
      cashdif = _plus_3;
      Day.showMethSum(stateMachine, "totin", Double.valueOf(cashdif));
      final double _cashdif_1 = cashdif;
      final double sum_4 = DoubleExtensions.operator_plus(curs.get(5), curs.get(9));
      final double _plus_4 = (_cashdif_1 - sum_4);
      cashdif = _plus_4;
      Day.showMethSum(stateMachine, "revenue", Double.valueOf(cashdif));
      final Double _get_2 = curs.get(0);
      boolean _greaterThan = ((_get_2).doubleValue() > 0);
      // Buttons 11, 12 and 13 are enabled when curs[0], curs[4] and curs[2] are positive. Draw
      // (-3) and doze (-4) follow curs[6] and curs[8]. Each enabled button adds to nofpb and keeps
      // a matching active button.
      if (_greaterThan) {
        final int previousNofpb_1 = nofpb;
        nofpb = (previousNofpb_1 + 1);
        if ((reset && (act.intValue() == 11))) {
          reset = false;
        }
        stateMachine.enable("method11", Boolean.valueOf(true));
      } else {
        stateMachine.enable("method11", Boolean.valueOf(false));
      }
      final Double _get_3 = curs.get(4);
      boolean _greaterThan_1 = ((_get_3).doubleValue() > 0);
      if (_greaterThan_1) {
        final int previousNofpb_2 = nofpb;
        nofpb = (previousNofpb_2 + 1);
        if ((reset && (act.intValue() == 12))) {
          reset = false;
        }
        stateMachine.enable("method12", Boolean.valueOf(true));
      } else {
        stateMachine.enable("method12", Boolean.valueOf(false));
      }
      final Double _get_4 = curs.get(2);
      boolean _greaterThan_2 = ((_get_4).doubleValue() > 0);
      if (_greaterThan_2) {
        final int previousNofpb_3 = nofpb;
        nofpb = (previousNofpb_3 + 1);
        if ((reset && (act.intValue() == 13))) {
          reset = false;
        }
        stateMachine.enable("method13", Boolean.valueOf(true));
      } else {
        stateMachine.enable("method13", Boolean.valueOf(false));
      }
      final Double _get_5 = curs.get(6);
      boolean _greaterThan_3 = ((_get_5).doubleValue() > 0);
      if (_greaterThan_3) {
        final int previousNofpb_4 = nofpb;
        nofpb = (previousNofpb_4 + 1);
        if ((reset && (act.intValue() == (-3)))) {
          reset = false;
        }
        stateMachine.enable("draw", Boolean.valueOf(true));
      } else {
        stateMachine.enable("draw", Boolean.valueOf(false));
      }
      final Double _get_6 = curs.get(8);
      boolean _greaterThan_4 = ((_get_6).doubleValue() > 0);
      if (_greaterThan_4) {
        final int previousNofpb_5 = nofpb;
        nofpb = (previousNofpb_5 + 1);
        if ((reset && (act.intValue() == (-4)))) {
          reset = false;
        }
        stateMachine.enable("doze", Boolean.valueOf(true));
      } else {
        stateMachine.enable("doze", Boolean.valueOf(false));
      }
    }
    // If the active button is still available, button is cleared so showSelectedPayments treats
    // act as a new pick and re-applies it. Otherwise button stays equal to act and the call
    // toggles it off. With no button enabled at all, -2 is selected instead.
    if ((!reset)) {
      stateMachine.putStorage("dayclose", "button", 0);
    } else {
      if ((nofpb == 0)) {
        act = Integer.valueOf((-2));
      }
    }
    return Day.showSelectedPayments(stateMachine, act);
  }
  
  /**
   * The button index arrives as text in params[0]. For example "12" selects the outgoing in/out
   * view. Non-numeric text throws NumberFormatException, and an empty array throws before any
   * state changes.
   */
  public static final boolean restrictToMethod(final IStateMachine stateMachine, final Object[] params) {
    Object _param = params[0];
    final int idx = Integer.parseInt(((String) _param));
    return Day.showSelectedPayments(stateMachine, Integer.valueOf(idx));
  }
  
  /**
   * Switches the close view to button idx. First it unmarks and hides whatever belongs to the
   * active button. If idx equals the active one, the filter is reset to all payments with statuses
   * 0–99. Otherwise idx is marked with os-color-3, stored as active, and its slip-status range and
   * table are set. Buttons 1–10 are payment methods, 11 the closing difference and 12/13 in/out.
   * The negatives are -1/-2 for cash tables, -3/-4 for withdraw tables and -5 for sales. "button"
   * must already be stored, since it is unboxed at once.
   */
  public static final boolean showSelectedPayments(final IStateMachine stateMachine, final Integer idx) {
    final Object _result = stateMachine.getStorage("dayclose", "button");
    final Integer act = ((Integer) _result);
    if ((act.intValue() > 0)) {
      stateMachine.set(((("meth" + act) + "nam")), "");
      if ((act.intValue() == 11)) {
        stateMachine.enable("differtbl", Boolean.valueOf(false));
      } else {
        if ((act.intValue() > 11)) {
          stateMachine.enable("inouttbl", Boolean.valueOf(false));
        }
      }
    } else {
      // The previous and current content buttons (-1, -2) share the cash table. -3 and -4 share
      // the withdraw table. Any value below -4 only clears the sales marker.
      if ((act.intValue() != 0)) {
        if ((act.intValue() > (-3))) {
          stateMachine.set("prvcnttnam", "");
          stateMachine.set("contentnam", "");
          stateMachine.enable("cashtbl", Boolean.valueOf(false));
        } else {
          if ((act.intValue() == (-3))) {
            stateMachine.set("witdrwnam", "");
            stateMachine.enable("withdrawtbl", Boolean.valueOf(false));
          } else {
            if ((act.intValue() == (-4))) {
              stateMachine.set("rplnshnam", "");
              stateMachine.enable("withdrawtbl", Boolean.valueOf(false));
            } else {
              stateMachine.set("salesnam", "");
            }
          }
        }
      }
    }
    final boolean _equals = Objects.equal(act, idx);
    // Selecting the active button again, or 0 while none is active, lifts every restriction.
    // ioposi returns to true and the selection made in drawersumsel is restored into drawersumtbl.
    if (_equals) {
      stateMachine.putStorage("dayclose", "button", 0);
      stateMachine.putStorage("dayclose", "nostatrestr", Boolean.valueOf(true));
      stateMachine.putStorage("dayclose", "statsngl", CashSlipState.NORMAL);
      
      stateMachine.putStorage("dayclose", "statdbl", CashSlipState.NORMAL);
      
      stateMachine.putStorage("dayclose", "statmn", 0);
      stateMachine.putStorage("dayclose", "statmx", 99);
      stateMachine.putStorage("dayclose", "ioposi", Boolean.valueOf(true));
      // Index 0 also hides every side table and clears each button marker other than the method
      // ones, which the first block already handled.
      if ((idx.intValue() == 0)) {
        stateMachine.enable("inouttbl", Boolean.valueOf(false));
        stateMachine.enable("cashtbl", Boolean.valueOf(false));
        stateMachine.enable("withdrawtbl", Boolean.valueOf(false));
        stateMachine.enable("differtbl", Boolean.valueOf(false));
        stateMachine.set("prvcnttnam", "");
        stateMachine.set("contentnam", "");
        stateMachine.set("witdrwnam", "");
        stateMachine.set("meth11nam", "");
        stateMachine.set("meth12nam", "");
        stateMachine.set("meth13nam", "");
      }
      Object _storage = stateMachine.get("drawersumsel");
      stateMachine.set("drawersumtbl", ((CashDrawerSumDto) _storage));
      stateMachine.enable("allpaymtbl", Boolean.valueOf(true));
      stateMachine.set("filterdayclose", Boolean.valueOf(true));
    } else {
      if ((idx.intValue() > 0)) {
        stateMachine.set(((("meth" + idx) + "nam")), "os-color-3");
        stateMachine.putStorage("dayclose", "button", idx);
        // Method buttons filter by one payment sum from currmethods, with statuses 0–6 in NORMAL
        // or CANCELLED. They return early, skipping the shared tail, because the filter flag is
        // already raised here. partialDayClose must have stored currmethods first.
        if ((idx.intValue() < 11)) {
          stateMachine.putStorage("dayclose", "statsngl", CashSlipState.NORMAL);
          
          stateMachine.putStorage("dayclose", "statdbl", CashSlipState.CANCELLED);
          
          stateMachine.putStorage("dayclose", "statmn", 0);
          stateMachine.putStorage("dayclose", "statmx", 6);
          stateMachine.enable("allpaymtbl", Boolean.valueOf(true));
          final Object _result_1 = stateMachine.getStorage("dayclose", "currmethods");
          final ArrayList<CashDrawerSumDto> methsums = ((ArrayList<CashDrawerSumDto>) _result_1);
          final CashDrawerSumDto csum = methsums.get(((idx).intValue() - 1));
          stateMachine.set("drawersumtbl", csum);
          stateMachine.set("filterdayclose", Boolean.valueOf(true));
          return Day.adaptPayFilter(stateMachine);
        } else {
          if ((idx.intValue() == 11)) {
            // Leaving the all-payments table on screen only matters when coming from a method
            // button (act below 11). From 11–13 it is already hidden.
            if ((act.intValue() < 11)) {
              stateMachine.enable("allpaymtbl", Boolean.valueOf(false));
            }
            stateMachine.putStorage("dayclose", "nostatrestr", Boolean.valueOf(false));
            stateMachine.putStorage("dayclose", "statsngl", CashSlipState.CLOSING_DIFFERENCE);
            
            stateMachine.putStorage("dayclose", "statdbl", CashSlipState.CLOSING_DIFFERENCE);
            
            stateMachine.putStorage("dayclose", "statmn", 10);
            stateMachine.putStorage("dayclose", "statmx", 10);
            stateMachine.enable("differtbl", Boolean.valueOf(true));
            stateMachine.set("filterclosediff", Boolean.valueOf(true));
            // The closing-difference view is not tied to one payment sum, so the sum selection is
            // cleared.
            stateMachine.set("drawersumtbl", null);
          } else {
            if ((act.intValue() < 11)) {
              stateMachine.enable("allpaymtbl", Boolean.valueOf(false));
            }
            stateMachine.putStorage("dayclose", "nostatrestr", Boolean.valueOf(false));
            stateMachine.putStorage("dayclose", "statsngl", CashSlipState.IN_OUT);
            
            stateMachine.putStorage("dayclose", "statdbl", CashSlipState.IN_OUT);
            
            stateMachine.putStorage("dayclose", "statmn", 7);
            stateMachine.putStorage("dayclose", "statmx", 7);
            // Both in/out buttons use status 7. ioposi tells them apart: true for 12 and false for
            // 13, which getPaySlipStatePos/Neg and getLimOrdIn/Out read.
            stateMachine.putStorage("dayclose", "ioposi", Boolean.valueOf((idx.intValue() == 12)));
            stateMachine.enable("inouttbl", Boolean.valueOf(true));
            stateMachine.set("filterdayinout", Boolean.valueOf(true));
          }
        }
      } else {
        if ((idx.intValue() == (-3))) {
          stateMachine.putStorage("dayclose", "button", idx);
          stateMachine.set("witdrwnam", "os-color-3");
          if ((act.intValue() < 11)) {
            stateMachine.enable("allpaymtbl", Boolean.valueOf(false));
          }
          stateMachine.putStorage("dayclose", "nostatrestr", Boolean.valueOf(false));
          stateMachine.putStorage("dayclose", "statsngl", CashSlipState.WITHDRAW);
          
          stateMachine.putStorage("dayclose", "statdbl", CashSlipState.WITHDRAW);
          
          stateMachine.putStorage("dayclose", "statmn", 8);
          stateMachine.putStorage("dayclose", "statmx", 8);
          stateMachine.enable("withdrawtbl", Boolean.valueOf(true));
          stateMachine.set("filterwithdraw", Boolean.valueOf(true));
        } else {
          if ((idx.intValue() == (-4))) {
            stateMachine.putStorage("dayclose", "button", idx);
            stateMachine.set("rplnshnam", "os-color-3");
            if ((act.intValue() < 11)) {
              stateMachine.enable("allpaymtbl", Boolean.valueOf(false));
            }
            stateMachine.putStorage("dayclose", "nostatrestr", Boolean.valueOf(false));
            stateMachine.putStorage("dayclose", "statsngl", CashSlipState.REPLENISH);
            
            stateMachine.putStorage("dayclose", "statdbl", CashSlipState.REPLENISH);
            
            stateMachine.putStorage("dayclose", "statmn", 9);
            stateMachine.putStorage("dayclose", "statmx", 9);
            stateMachine.enable("withdrawtbl", Boolean.valueOf(true));
            stateMachine.set("filterwithdraw", Boolean.valueOf(true));
          } else {
            // Sales (-5) keeps the all-payments table with statuses 0–6 in NORMAL or CANCELLED,
            // like a method button but without narrowing to one sum.
            if ((idx.intValue() == (-5))) {
              stateMachine.putStorage("dayclose", "button", idx);
              stateMachine.set("salesnam", "os-color-3");
              stateMachine.putStorage("dayclose", "nostatrestr", Boolean.valueOf(false));
              stateMachine.putStorage("dayclose", "statsngl", CashSlipState.NORMAL);
              
              stateMachine.putStorage("dayclose", "statdbl", CashSlipState.CANCELLED);
              
              stateMachine.putStorage("dayclose", "statdbl", CashSlipState.CANCELLED);
              
              stateMachine.putStorage("dayclose", "statmn", 0);
              stateMachine.putStorage("dayclose", "statmx", 6);
              stateMachine.enable("allpaymtbl", Boolean.valueOf(true));
              stateMachine.set("filterdayclose", Boolean.valueOf(true));
            } else {
              if ((idx.intValue() < 0)) {
                stateMachine.putStorage("dayclose", "button", idx);
                if ((act.intValue() < 11)) {
                  stateMachine.enable("allpaymtbl", Boolean.valueOf(false));
                }
                stateMachine.putStorage("dayclose", "nostatrestr", Boolean.valueOf(true));
                stateMachine.putStorage("dayclose", "statsngl", CashSlipState.NORMAL);
                
                stateMachine.putStorage("dayclose", "statdbl", CashSlipState.NORMAL);
                
                stateMachine.putStorage("dayclose", "statmn", 0);
                stateMachine.putStorage("dayclose", "statmx", 99);
                // -1 and -2 need a selected currency, since curr.getCurrency() is read unguarded.
                Object _storage_1 = stateMachine.get("drawercurrencytbl");
                CashDrawerCurrencyDto curr = ((CashDrawerCurrencyDto) _storage_1);
                // -1 shows the base close's cash in this currency. Other negatives show the day's
                // final close. Either becomes null when its close is missing.
                if ((idx.intValue() == (-1))) {
                  stateMachine.set("prvcnttnam", "os-color-3");
                  final Object _result_2 = stateMachine.getStorage("dayclose", "prv");
                  final CashDrawerCloseDto prv = ((CashDrawerCloseDto) _result_2);
                  boolean _equals_1 = Objects.equal(prv, null);
                  if (_equals_1) {
                    curr = null;
                  } else {
                    curr = Close.getCloseCurrency(prv, curr.getCurrency());
                  }
                } else {
                  stateMachine.set("contentnam", "os-color-3");
                  final CashDrawerDayDto day = Day.getTheDay(stateMachine);
                  final CashDrawerCloseDto close = day.getFinalClose();
                  boolean _notEquals = (!Objects.equal(close, null));
                  if (_notEquals) {
                    curr = Close.getCloseCurrency(close, curr.getCurrency());
                  } else {
                    curr = null;
                  }
                }
                stateMachine.set("closecurrency", curr);
                stateMachine.enable("cashtbl", Boolean.valueOf(true));
              } else {
                // Any other positive index is not stored as active and falls back to the
                // unrestricted all-payments view.
                stateMachine.putStorage("dayclose", "button", 0);
                stateMachine.putStorage("dayclose", "nostatrestr", Boolean.valueOf(true));
                stateMachine.putStorage("dayclose", "statsngl", CashSlipState.NORMAL);
                
                stateMachine.putStorage("dayclose", "statdbl", CashSlipState.NORMAL);
                
                stateMachine.putStorage("dayclose", "statmn", 0);
                stateMachine.putStorage("dayclose", "statmx", 99);
                stateMachine.enable("allpaymtbl", Boolean.valueOf(true));
                stateMachine.set("filterdayclose", Boolean.valueOf(true));
              }
            }
          }
        }
      }
    }
    return Day.adaptPayFilter(stateMachine);
  }
  
  /**
   * Reacts to a pick in the sum table by copying it into drawersumtbl. While the closing
   * difference (11) is active, that view is kept and the sum selection is dropped. Otherwise any
   * active button view is closed, the status range returns to 0–99, and all payments are shown for
   * the picked sum. The button stays set only for 11 and for values below -4, which this code
   * leaves untouched.
   */
  public static final boolean reactOnSumSelection(final IStateMachine stateMachine) {
    Object _storage = stateMachine.get("drawersumsel");
    stateMachine.set("drawersumtbl", ((CashDrawerSumDto) _storage));
    final Object _result = stateMachine.getStorage("dayclose", "button");
    final Integer act = ((Integer) _result);
    if ((act.intValue() > 0)) {
      if ((act.intValue() == 11)) {
        stateMachine.set("filterclosediff", Boolean.valueOf(true));
        stateMachine.set("drawersumtbl", null);
        return Day.adaptPayFilter(stateMachine);
      }
      // For method and in/out buttons the marker is cleared. Only 12/13 hide the in/out table,
      // because method buttons share the all-payments table re-enabled below.
      stateMachine.set(((("meth" + act) + "nam")), "");
      if ((act.intValue() > 11)) {
        stateMachine.enable("inouttbl", Boolean.valueOf(false));
      }
      stateMachine.putStorage("dayclose", "button", 0);
      stateMachine.putStorage("dayclose", "statmn", 0);
      stateMachine.putStorage("dayclose", "statmx", 99);
    } else {
      if ((act.intValue() != 0)) {
        if ((act.intValue() > (-3))) {
          stateMachine.set("prvcnttnam", "");
          stateMachine.set("contentnam", "");
          stateMachine.enable("cashtbl", Boolean.valueOf(false));
          stateMachine.putStorage("dayclose", "button", 0);
          stateMachine.putStorage("dayclose", "statmn", 0);
          stateMachine.putStorage("dayclose", "statmx", 99);
        } else {
          if ((act.intValue() == (-3))) {
            stateMachine.set("witdrwnam", "");
            stateMachine.enable("withdrawtbl", Boolean.valueOf(false));
            stateMachine.putStorage("dayclose", "button", 0);
            stateMachine.putStorage("dayclose", "statmn", 0);
            stateMachine.putStorage("dayclose", "statmx", 99);
          } else {
            if ((act.intValue() == (-4))) {
              stateMachine.set("rplnshnam", "");
              stateMachine.enable("withdrawtbl", Boolean.valueOf(false));
              stateMachine.putStorage("dayclose", "button", 0);
              stateMachine.putStorage("dayclose", "statmn", 0);
              stateMachine.putStorage("dayclose", "statmx", 99);
            }
          }
        }
      }
    }
    stateMachine.enable("allpaymtbl", Boolean.valueOf(true));
    stateMachine.set("filterdayclose", Boolean.valueOf(true));
    return Day.adaptPayFilter(stateMachine);
  }
  
  public static final boolean hasDaySelected(final IStateMachine sm) {
    Object _storage = sm.get("cashdrawerdaytbl");
    final CashDrawerDayDto day = ((CashDrawerDayDto) _storage);
    // True only when the table selection still exists in storage when looked up by id. The lookup
    // targets the "cashdrawerday" slot that getTheDay reads, so a deleted day counts as not
    // selected.
    if (((!Objects.equal(day, null)) && (sm.find("cashdrawerday", "id", day.getId())).booleanValue())) {
      return true;
    }
    return false;
  }
  
  public static final boolean hasNoDaySelected(final IStateMachine sm) {
    final boolean hasDay = Day.hasDaySelected(sm);
    return (!hasDay);
  }
  
  /**
   * Cheaper check than hasDaySelected. Only the slot is tested, with no storage lookup.
   */
  public static final boolean hasDaySelection(final IStateMachine sm) {
    Object _storage = sm.get("cashdrawerdaytbl");
    return (_storage != null);
  }
  
  /**
   * Open means no final close yet. The slot must hold a day, or the call throws.
   */
  public static final boolean isDayOpen(final IStateMachine sm) {
    Object _storage = sm.get("cashdrawerdaytbl");
    final CashDrawerCloseDto finalClose = ((CashDrawerDayDto) _storage).getFinalClose();
    return Objects.equal(finalClose, null);
  }
  
  public static final boolean isDrawerBeyond(final IStateMachine sm) {
    Object _storage = sm.get("cashdrawerdaytbl");
    final int comparedToDrawers = Close.compareDayToDrawers(sm, ((CashDrawerDayDto) _storage));
    // True when compareDayToDrawers is zero or negative, the same range in which closeAll and
    // isClosable consider closing the day.
    return (comparedToDrawers <= 0);
  }
  
  /**
   * Searches for an earlier day of the same drawer with no final close. True when none exists,
   * which matches closeDay's rule that a day cannot be finalized while its predecessor is open.
   */
  public static final boolean priorDaysClosed(final IStateMachine stateMachine) {
    Object _storage = stateMachine.get("cashdrawerdaytbl");
    final CashDrawerDayDto day = ((CashDrawerDayDto) _storage);
    final String drawerId = day.getDrawer().getId();
    final LCompare.Equal drawerFilter = new LCompare.Equal("drawer.id", drawerId);
    final LCompare.Equal finalCloseFilter = new LCompare.Equal("finalClose", null);
    final Date businessDay = day.getBusinessDay();
    final LCompare.Less businessDayFilter = new LCompare.Less("businessDay", businessDay);
    final LAnd wher = new LAnd(new ILFilter[] { drawerFilter, finalCloseFilter, businessDayFilter });
    Query query = new Query(wher);
    final IDto foundOne = stateMachine.findOne(CashDrawerDayDto.class, query);
    final CashDrawerDayDto sday = ((CashDrawerDayDto) foundOne);
    return (sday == null);
  }
  
  /**
   * Applies the per-day checks in the order closeAll uses. A day that needs its drawer closed is
   * never closable. A day before the drawer's current one always is, and a later day never is. The
   * current day is closable only when the drawer in cashdrawerchk has no cashier.
   */
  public static final boolean isClosable(final IStateMachine stateMachine) {
    Object _storage = stateMachine.get("cashdrawerdaytbl");
    final CashDrawerDayDto day = ((CashDrawerDayDto) _storage);
    final Boolean needsDrawerClosed = Close.dayNeedsDrawerClosed(stateMachine, day);
    if ((needsDrawerClosed).booleanValue()) {
      return false;
    }
    final int chk = Close.compareDayToDrawers(stateMachine, day);
    if ((chk < 0)) {
      return true;
    }
    if ((chk > 0)) {
      return false;
    }
    Object _storage_1 = stateMachine.get("cashdrawerchk");
    final CashDrawerDto drawer = ((CashDrawerDto) _storage_1);
    final CashierDto casheer = drawer.getCasheer();
    return Objects.equal(casheer, null);
  }
  
  /**
   * True when drawerclosetbl holds a close, which prepDayClose also sets.
   */
  public static final boolean hasCloseSelected(final IStateMachine sm) {
    Object _storage = sm.get("drawerclosetbl");
    final CashDrawerCloseDto close = ((CashDrawerCloseDto) _storage);
    return (!Objects.equal(close, null));
  }
  
  /**
   * Negation of hasCloseSelected.
   */
  public static final boolean hasNoCloseSelected(final IStateMachine sm) {
    final boolean hasClose = Day.hasCloseSelected(sm);
    return (!hasClose);
  }
  
  /**
   * True when drawercurrencytbl holds a currency row. partialDayClose takes its blank branch
   * exactly when this is false.
   */
  public static final boolean hasCurrencySelected(final IStateMachine sm) {
    Object _storage = sm.get("drawercurrencytbl");
    final CashDrawerCurrencyDto curr = ((CashDrawerCurrencyDto) _storage);
    return (!Objects.equal(curr, null));
  }
  
  /**
   * Negation of hasCurrencySelected.
   */
  public static final boolean hasNoCurrencySelected(final IStateMachine sm) {
    final boolean hasCurrency = Day.hasCurrencySelected(sm);
    return (!hasCurrency);
  }
  
  /**
   * True when drawersumtbl holds a sum. showSelectedPayments and reactOnSumSelection set or clear
   * it as buttons change.
   */
  public static final boolean hasSumSelected(final IStateMachine sm) {
    Object _storage = sm.get("drawersumtbl");
    final CashDrawerSumDto csum = ((CashDrawerSumDto) _storage);
    return (!Objects.equal(csum, null));
  }
  
  /**
   * Negation of hasSumSelected.
   */
  public static final boolean hasNoSumSelected(final IStateMachine sm) {
    final boolean hasSum = Day.hasSumSelected(sm);
    return (!hasSum);
  }
  
  /**
   * Keeps the day selection in step with the chosen drawer and always returns true. If the day in
   * "cashdrawerday" belongs to another drawer, cashdrawerdaytbl is set to what
   * Drawer.findDayForDrawer returns for the chosen drawer and the same business day. Both the
   * drawer and the day must be present, since their ids are read unguarded.
   */
  public static final boolean drawerHasSelectedDay(final IStateMachine stateMachine) {
    final CashDrawerDto drawer = Drawer.theChosenOne(stateMachine);
    final CashDrawerDayDto day = Day.getTheDay(stateMachine);
    final boolean sameDrawer = drawer.getId().equals(day.getDrawer().getId());
    if (sameDrawer) {
      return true;
    }
    final CashDrawerDayDto newday = Drawer.findDayForDrawer(stateMachine, drawer, day.getBusinessDay());
    stateMachine.set("cashdrawerdaytbl", newday);
    return true;
  }
}
