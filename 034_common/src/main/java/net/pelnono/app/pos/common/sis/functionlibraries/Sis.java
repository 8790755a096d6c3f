/*
 * Static functions that a state machine calls to drive a screen of cash slips in
 * SHOP_IN_SHOP_BEFORE_TAKEOVER status. Each function reads and writes named values on the passed
 * IStateMachine, such as the customer text, business day, register, selected table rows and
 * refresh flags. Alpha pad key input goes either to the customer text or to a business day that is
 * parsed from partial date input. Query helpers filter slips by register, customer and tax date;
 * discardShopsSelected marks the matches SHOP_IN_SHOP_DISCARDED. initViews must run before
 * refreshShops or syncPosTab, because those two unbox Boolean flags that initViews seeds.
 */
package net.pelnono.app.pos.common.sis.functionlibraries;

import com.google.common.base.Objects;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

import net.pelnono.app.pos.common.alphapad.functionlibraries.Alphapad;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.jpa.services.filters.LLike;
import org.eclipse.osbp.runtime.common.filter.ILFilter;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public final class Sis implements IFunctionLibraryGroup {
  private static Logger log = LoggerFactory.getLogger(("functiongroup." + Sis.class.getName()));
  
  /**
   * Returns the id of the register stored under "cashregister", or the SQL LIKE wildcard "%" when
   * none is stored; hasSlipsSelected is what fills or clears that value.
   */
  public final static String registerSelected(final IStateMachine sm) {
    String _xblockexpression = null;
    {
      final Object registerValue = sm.get("cashregister");
      final CashRegisterDto regi = ((CashRegisterDto) registerValue);
      String _xifexpression = null;
      boolean _equals = Objects.equal(regi, null);
      if (_equals) {
        _xifexpression = "%";
      } else {
        String _id = regi.getId();
        _xifexpression = _id;
      }
      _xblockexpression = _xifexpression;
    }
    return _xblockexpression;
  }
  
  /**
   * context function: getStatusIndex(IStateMachine, CashSlipState) int
   */
  public final static int getStatusIndex(final IStateMachine sm, final CashSlipState status) {
    // Returns the enum's zero-based declaration position; sm is not used, and a null status throws
    // NullPointerException.
    return status.ordinal();
  }
  
  /**
   * Turns the customer text into a match pattern, using the same rule as the customer filter in
   * discardShopsSelected.
   */
  public final static String customerSelected(final IStateMachine sm) {
    String _xblockexpression = null;
    {
      final Object custValue = sm.get("customer");
      final String cust = ((String) custValue);
      // Null, empty or a single space means no customer filter, so the wildcard "%" is returned.
      if (((((cust == null) || Objects.equal(cust, "")) || Objects.equal(cust, " ")) || Objects.equal(cust, null))) {
        return "%";
      }
      final Object customerValue = sm.get("customertbl");
      final McustomerDto customer = ((McustomerDto) customerValue);
      String _xifexpression = null;
      // When the text equals the full name of the customer selected in the table, it is used as is
      // for an exact match; otherwise it becomes a prefix pattern, e.g. "Mil" gives "Mil%".
      if (((!Objects.equal(customer, null)) && cust.equals(customer.getFullname()))) {
        _xifexpression = cust;
      } else {
        _xifexpression = (cust + "%");
      }
      _xblockexpression = _xifexpression;
    }
    return _xblockexpression;
  }
  
  /**
   * Resets the screen. It seeds the Boolean flags that refreshShops and syncPosTab later flip, and
   * makes the customer text the key input target.
   */
  public final static boolean initViews(final IStateMachine sm) {
    {
      sm.set("rfrshpostab", Boolean.valueOf(false));
      sm.set("sisfilter", Boolean.valueOf(true));
      sm.set("registerfilter", Boolean.valueOf(true));
      sm.set("sisrfrsh", Boolean.valueOf(false));
      sm.caption("choice", "");
      Alphapad.putKeyInputTarget(sm, Integer.valueOf(1));
      // The highlight style goes to the customer group, matching input target 1; switchInputTarget
      // swaps it with the business day group.
      sm.set("custstyles", "os-group os-color-2");
      sm.set("bdaystyles", "");
    }
    return true;
  }
  
  /**
   * Routes the key input either to the business day (target 2, parsed as a
   * possibly partial date) or to the customer name.
   */
  public final static boolean cpyKeyInputToSisTgt(final IStateMachine sm, final Object[] params) {
    {
      final Object paramValue = params[0];
      // params[0] must be a Double, or the cast throws ClassCastException.
      final int mod = ((Double) paramValue).intValue();
      Integer tgt = Alphapad.getKeyInputTarget(sm);
      if ((tgt.intValue() == 2)) {
        // Any target other than 2 is treated as the customer text, in the else branch.
        final String inp = Alphapad.procKeyInputAlpha(sm, mod, Integer.valueOf(3));
        final int ln = inp.length();
        final DateFormat dt = PosBase.getDateFormatter(sm);
        // The calendar comes from the shared date formatter and is reset to now, so fields the
        // input leaves out keep today's values.
        Calendar cal = dt.getCalendar();
        Date now = new Date();
        cal.setTime(now);
        // A single character is read as a day of the current month and year, e.g. "7"
        // gives the 7th of this month; empty input leaves the business day as it was.
        if ((ln < 2)) {
          if ((ln == 0)) {
            sm.set("input", inp);
            return true;
          }
          final int d = Integer.parseInt(inp.substring(0, ln));
          cal.set(Calendar.DAY_OF_MONTH, d);
        } else {
          // Input of two or more characters always takes its day from the first two characters.
          // The month starts at index 3 and the year at index 6, so the characters at indexes 2
          // and 5 are skipped as separators.
          final int d_1 = Integer.parseInt(inp.substring(0, 2));
          if ((ln >= 5)) {
            // Calendar months are zero-based, so "04" becomes 3.
            final int m = (Integer.parseInt(inp.substring(3, 5)) - 1);
            // Day and month with no year (length 5 or 6) use the current year. If that month is
            // still ahead, the previous year is used: in March, "15.11" gives November 15 of last
            // year.
            if ((ln < 7)) {
              final int cm = cal.get(Calendar.MONTH);
              boolean _greaterThan = (m > cm);
              if (_greaterThan) {
                int _get = cal.get(Calendar.YEAR);
                int _minus = (_get - 1);
                cal.set(_minus, m, d_1);
              } else {
                cal.set(Calendar.MONTH, m);
                cal.set(Calendar.DAY_OF_MONTH, d_1);
              }
            } else {
              // Ten or more characters are handed to the formatter as a full date. On a
              // ParseException the business day stays unchanged, and the early return leaves
              // "input" unset.
              if ((ln >= 10)) {
                try {
                  sm.set("businessday", dt.parse(inp));
                } catch (final Throwable _t) {
                  if (_t instanceof ParseException) {
                    final ParseException pe = (ParseException)_t;
                  } else {
                    throw Exceptions.sneakyThrow(_t);
                  }
                }
                return true;
              } else {
                int y = 0;
                y = Integer.parseInt(inp.substring(6, ln));
                int _xifexpression_1 = (int) 0;
                // A year of two or three digits is moved into the 2000s, e.g. "15.11.23" gives
                // 2023.
                if ((y < 100)) {
                  _xifexpression_1 = (y + 2000);
                } else {
                  _xifexpression_1 = y;
                }
                y = _xifexpression_1;
                cal.set(y, m, d_1);
              }
            }
          } else {
            // Day only (length 2 to 4, characters after the first two are ignored): a day later
            // than today means last month. On the 10th, "25" gives the 25th of the previous month.
            final int cd = cal.get(Calendar.DAY_OF_MONTH);
            boolean _greaterThan_1 = (d_1 > cd);
            if (_greaterThan_1) {
              int m_1 = cal.get(Calendar.MONTH);
              // January wraps back to December (month 11) of the previous year.
              if ((m_1 == 0)) {
                int _get_1 = cal.get(Calendar.YEAR);
                int _minus_1 = (_get_1 - 1);
                cal.set(_minus_1, 11, d_1);
              } else {
                cal.set(Calendar.MONTH, (m_1 - 1));
                cal.set(Calendar.DAY_OF_MONTH, d_1);
              }
            } else {
              cal.set(Calendar.DAY_OF_MONTH, d_1);
            }
          }
        }
        Date _time = cal.getTime();
        sm.set("businessday", _time);
        sm.set("input", inp);
      } else {
        // Other targets send the processed input to the customer text instead of the business day.
        String _procKeyInputAlpha = Alphapad.procKeyInputAlpha(sm, mod, Integer.valueOf(0));
        sm.set("customer", _procKeyInputAlpha);
      }
    }
    return true;
  }
  
  /**
   * Toggles the key input target between the customer text (1) and the business day (2), swaps the
   * highlight style to match, and clears the alpha pad value.
   */
  public final static boolean switchInputTarget(final IStateMachine sm) {
    {
      Integer tgt = Alphapad.getKeyInputTarget(sm);
      if ((tgt.intValue() == 2)) {
        sm.set("custstyles", "os-group os-color-2");
        sm.set("bdaystyles", "");
        tgt = Integer.valueOf(1);
      } else {
        final Object custValue = sm.get("customer");
        final String cust = ((String) custValue);
        // A customer text of a single space is cleared to empty before focus leaves it.
        if (((cust != null) && cust.equals(" "))) {
          sm.set("customer", "");
        }
        sm.set("custstyles", "");
        sm.set("bdaystyles", "os-group os-color-2");
        tgt = Integer.valueOf(2);
      }
      Alphapad.putKeyInputTarget(sm, tgt);
      Alphapad.cpyValueToAlpha(sm, "");
    }
    return true;
  }
  
  /**
   * Copies the stored text of the current target back into the alpha pad: "input" for the business
   * day, "customer" otherwise.
   */
  public final static boolean syncSisTgt(final IStateMachine sm) {
    {
      final Integer tgt = Alphapad.getKeyInputTarget(sm);
      if ((tgt.intValue() == 2)) {
        final Object inputValue = sm.get("input");
        Alphapad.cpyValueToAlpha(sm, ((String) inputValue));
      } else {
        final Object customerValue = sm.get("customer");
        Alphapad.cpyValueToAlpha(sm, ((String) customerValue));
      }
    }
    return true;
  }
  
  public final static boolean refreshShops(final IStateMachine sm) {
    {
      final Object refreshValue = sm.get("sisrfrsh");
      // Flipping the flag instead of setting a fixed value makes each call change it. It throws
      // NullPointerException if "sisrfrsh" was never set, e.g. before initViews.
      final boolean flipped = (!(((Boolean) refreshValue)).booleanValue());
      sm.set("sisrfrsh", Boolean.valueOf(flipped));
    }
    return true;
  }
  
  public final static boolean adaptShopFilter(final IStateMachine sm) {
    {
      sm.set("sisfilter", Boolean.valueOf(true));
    }
    return true;
  }
  
  public final static boolean syncPosTab(final IStateMachine sm) {
    {
      final Object slipValue = sm.get("cashsliptbl");
      // The row selected in the table becomes the current "cashslip", then "rfrshpostab" is
      // flipped just as refreshShops does.
      sm.set("cashslip", ((CashSlipDto) slipValue));
      final Object refreshValue = sm.get("rfrshpostab");
      final boolean flipped = (!(((Boolean) refreshValue)).booleanValue());
      sm.set("rfrshpostab", Boolean.valueOf(flipped));
    }
    return true;
  }
  
  public final static boolean setCustomerSelected(final IStateMachine sm) {
    {
      final Object slipValue = sm.get("cashsliptbl");
      // Throws NullPointerException when no slip is selected. A slip without a customer fails at
      // getFullname below.
      final McustomerDto customer = ((CashSlipDto) slipValue).getCustomer();
      sm.set("customertbl", customer);
      // Because the text now equals the selected customer's full name, the customer filters switch
      // to an exact match.
      sm.set("customer", customer.getFullname());
      sm.set("sisfilter", Boolean.valueOf(true));
    }
    return true;
  }
  
  /**
   * Marks every slip in SHOP_IN_SHOP_BEFORE_TAKEOVER status that matches the current filters as
   * SHOP_IN_SHOP_DISCARDED, and always returns true.
   */
  public final static boolean discardShopsSelected(final IStateMachine sm) {
    {
      final Object registerValue = sm.get("cashregister");
      final CashRegisterDto regi = ((CashRegisterDto) registerValue);
      final Object custValue = sm.get("customer");
      final String cust = ((String) custValue);
      final Object bdayValue = sm.get("businessday");
      final Date bday = ((Date) bdayValue);
      final LCompare.Equal statusEqual = new LCompare.Equal("status", CashSlipState.SHOP_IN_SHOP_BEFORE_TAKEOVER);
      LAnd wher = new LAnd(statusEqual);
      // A business day before now limits slips to tax dates on or before that day. Otherwise only
      // tax dates strictly before now are included.
      if (((bday != null) && (bday.compareTo(sm.getNow().toDate()) < 0))) {
        final LCompare.LessOrEqual taxDateLe = new LCompare.LessOrEqual("taxDate", bday);
        wher = new LAnd(wher, taxDateLe);
      } else {
        final Date today = sm.getNow().toDate();
        final LCompare.Less taxDateLess = new LCompare.Less("taxDate", today);
        wher = new LAnd(wher, taxDateLess);
      }
      if ((!Objects.equal(regi, null))) {
        final String regId = regi.getId();
        final LCompare.Equal regEqual = new LCompare.Equal("register.id", regId);
        wher = new LAnd(wher, regEqual);
      }
      // The customer filter follows the same exact-or-prefix rule as customerSelected.
      if ((((cust != null) && !Objects.equal(cust, "")) && !Objects.equal(cust, " "))) {
        final Object customerValue = sm.get("customertbl");
        final McustomerDto customer = ((McustomerDto) customerValue);
        if (((!Objects.equal(customer, null)) && cust.equals(customer.getFullname()))) {
          final LCompare.Equal custEqual = new LCompare.Equal("customer.fullname", cust);
          wher = new LAnd(wher, custEqual);
        } else {
          final LLike custLike = new LLike("customer.fullname", (cust + "%"));
          wher = new LAnd(wher, custLike);
        }
      }
      final Query query = new Query(wher);
      final Collection<? extends IDto> shops = sm.findAll("cashslip", query);
      int nof = 0;
      // Each match is written back through "cashslipupd" using sm.update.
      for (final IDto shp : shops) {
        {
          final CashSlipDto slip = ((CashSlipDto) shp);
          slip.setStatus(CashSlipState.SHOP_IN_SHOP_DISCARDED);
          sm.set("cashslipupd", slip);
          sm.update("cashslipupd");
          final int version = slip.getVersion();
          final Object updValue = sm.get("cashslipupd");
          final int version__1 = ((CashSlipDto) updValue).getVersion();
          final boolean versionOk = (version >= version__1);
          if (versionOk) {
            int _nof = nof;
            nof = (_nof + 1);
          }
        }
      }
    }
    return true;
  }
  
  /**
   * Reports whether any slip in SHOP_IN_SHOP_BEFORE_TAKEOVER status matches the register selected
   * in the table and the customer text. The tax date is not filtered here.
   */
  public final static boolean hasSlipsSelected(final IStateMachine sm) {
    boolean _xblockexpression = false;
    {
      final Object registerValue = sm.get("cashregistertbl");
      final CashRegisterDto regsel = ((CashRegisterDto) registerValue);
      final Object custValue = sm.get("customer");
      final String custsel = ((String) custValue);
      final LCompare.Equal statusEqual = new LCompare.Equal("status", CashSlipState.SHOP_IN_SHOP_BEFORE_TAKEOVER);
      LAnd wher = new LAnd(statusEqual);
      // The condition reduces to a non-null, non-empty text, so a single space also adds a
      // customer filter here.
      if (((!Objects.equal(custsel, null)) && (custsel.equals(" ") || (!Objects.equal(custsel, ""))))) {
        final Object customerValue = sm.get("customertbl");
        final McustomerDto customer = ((McustomerDto) customerValue);
        if (((!Objects.equal(customer, null)) && custsel.equals(customer.getFullname()))) {
          final LCompare.Equal custEqual = new LCompare.Equal("customer.fullname", custsel);
          wher = new LAnd(wher, custEqual);
        } else {
          final LLike custLike = new LLike("customer.fullname", (custsel + "%"));
          wher = new LAnd(wher, custLike);
        }
      }
      if ((!Objects.equal(regsel, null))) {
        final String regId = regsel.getId();
        final LCompare.Equal regEqual = new LCompare.Equal("register.id", regId);
        wher = new LAnd(wher, regEqual);
      }
      final Query query = new Query(wher);
      final Boolean found = sm.find("cashslip", query);
      boolean _xifexpression = false;
      // The table's register is published as "cashregister" only when matches exist; otherwise it
      // is cleared. registerSelected and discardShopsSelected read that value.
      if ((found).booleanValue()) {
        sm.set("cashregister", regsel);
        _xifexpression = true;
      } else {
        sm.set("cashregister", null);
        _xifexpression = false;
      }
      _xblockexpression = _xifexpression;
    }
    return _xblockexpression;
  }
  
  public final static boolean hasSlipSelected(final IStateMachine sm) {
    // True when a cash slip row is selected in the table.
    final Object slipValue = sm.get("cashsliptbl");
    if (((!Objects.equal(slipValue, null)))) {
      return true;
    }
    return false;
  }
  
  public final static boolean hasCustomerSelected(final IStateMachine sm) {
    // True when a customer row is selected in the table.
    final Object customerValue = sm.get("customertbl");
    if (((!Objects.equal(customerValue, null)))) {
      return true;
    }
    return false;
  }
}
