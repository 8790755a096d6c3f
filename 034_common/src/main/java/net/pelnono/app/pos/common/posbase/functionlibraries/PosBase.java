/*
 * Static helper library for the point-of-sale state machines. Shared session state is kept in the
 * state machine's storage under groups such as "posbase" (serial and print-parameter caches),
 * "tse" (the TSE client and register-group checks), "basic" and "sysprod", not in fields of this
 * class. Slip numbering runs through findMaxSerial, getNextSerial and drawSerial. Fiscal signing
 * runs through getRksvAnswer, makeRksvLog and obtainSecurityDeviceCode for RKSV devices, and
 * through securityDeviceStartSlip, makeTseLog, the QR-code builders and saveDSFinVKData for TSE
 * devices. The remaining methods translate and show messages, set beeper tones, round and compare
 * doubles, complete typed date input, and encode or decode slip and voucher barcodes.
 */
package net.pelnono.app.pos.common.posbase.functionlibraries;

import com.google.common.base.Objects;
import com.vaadin.ui.Notification;
import com.vaadin.ui.UI;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.persistence.LockModeType;

import net.pelnono.app.pos.common.dtos.BeeperDto;
import net.pelnono.app.pos.common.dtos.CashNumberDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashPositionSelectionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipParameterDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.CashSlipTaxDto;
import net.pelnono.app.pos.common.dtos.ClaimSelectionDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.DSFin_BusinessCase;
import net.pelnono.app.pos.common.dtos.McurrencyDto;
import net.pelnono.app.pos.common.dtos.McurrencyNamesDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.RKSVCodeType;
import net.pelnono.app.pos.common.dtos.RegisterGroupDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;
import net.pelnono.app.pos.common.dtos.SecurityDeviceDto;
import net.pelnono.app.pos.common.dtos.SecurityDeviceInternalsDto;
import net.pelnono.app.pos.common.dtos.SecurityDeviceRksvDto;
import net.pelnono.app.pos.common.dtos.SecurityDeviceTseDto;
import net.pelnono.app.pos.common.dtos.SystemproductDto;
import net.pelnono.app.pos.common.dtos.SystemproductTypeDto;
import net.pelnono.app.pos.common.dtos.TSEProcessType;
import net.pelnono.app.pos.common.dtos.VoucherDto;
import net.pelnono.app.pos.common.functionlibrary.dsfinvk.DSFinManager;
import net.pelnono.app.pos.commonman.dtos.SystemproductsDto;
import net.pelnono.pos.rksv.client.RKSVClient;
import net.pelnono.pos.rksv.common.constants.entities.RKSVMachineCodeType;
import net.pelnono.pos.rksv.common.constants.entities.RKSVReceiptType;
import net.pelnono.pos.rksv.common.data.RKSVProcessedData;
import net.pelnono.pos.rksv.common.data.RKSVSalesPerTaxrate;
import net.pelnono.pos.tse.client.ITSEClient;
import net.pelnono.pos.tse.client.TSEClient;
import net.pelnono.pos.tse.client.TSEMasterdata;
import net.pelnono.pos.tse.client.TSEPayments;
import net.pelnono.pos.tse.client.TSESalesPerTaxrate;
import net.pelnono.pos.tse.common.dtos.TSETransactionType;
import net.pelnono.pos.tse.common.resultclasses.FinishTransactionResult;
import net.pelnono.pos.tse.common.resultclasses.StartTransactionResult;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.jpa.services.filters.LNot;
import org.eclipse.osbp.jpa.services.filters.LOr;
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
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no instance state; its static fields are the logger and one pattern constant, so
 * everything a call needs comes from its arguments or the state machine storage.
 */
@SuppressWarnings("all")
public final class PosBase implements IFunctionLibraryGroup {
  /**
   * The logger's name is the class name prefixed with "functiongroup."; logException and message
   * write their error lines to it.
   */
  private static Logger log = LoggerFactory.getLogger("functiongroup.".concat(PosBase.class.getName()));
  
  /**
   * Shows the translated message as an error notification, with the translated "prohibited" text
   * as its description; nothing is returned or logged.
   */
  public static final void failure(final IStateMachine stateMachine, final String msg) {
    Notification.show(stateMachine.getTranslation(msg), stateMachine.getTranslation("prohibited"), Notification.Type.ERROR_MESSAGE);
  }
  
  /**
   * Same as failure, but with the translated "confirm" text as the description.
   */
  public static final void refusal(final IStateMachine stateMachine, final String msg) {
    Notification.show(stateMachine.getTranslation(msg), stateMachine.getTranslation("confirm"), Notification.Type.ERROR_MESSAGE);
  }
  
  /**
   * The translation of msg serves as a format pattern with one %s argument; a translation without
   * a placeholder simply ignores arg, while one with two placeholders makes String.format throw a
   * MissingFormatArgumentException.
   */
  public static final void refusal(final IStateMachine stateMachine, final String msg, final String arg) {
    String _translation = stateMachine.getTranslation(msg);
    final String txt = String.format(_translation, arg);
    String _translation_1 = stateMachine.getTranslation("confirm");
    Notification.show(txt, _translation_1, Notification.Type.ERROR_MESSAGE);
  }
  
  /**
   * Two-argument form: arg and brg fill the first and second placeholder of the translated
   * pattern, in that order.
   */
  public static final void refusal(final IStateMachine stateMachine, final String msg, final String arg, final String brg) {
    String _translation = stateMachine.getTranslation(msg);
    final String txt = String.format(_translation, arg, brg);
    String _translation_1 = stateMachine.getTranslation("confirm");
    Notification.show(txt, _translation_1, Notification.Type.ERROR_MESSAGE);
  }
  
  /**
   * Joins the frames through List.toString, which gives "[f1, f2]", and turns each comma into a
   * line break, so the result reads "[f1\n f2]" with the brackets and the space after each comma
   * kept. A comma inside a frame's own text is broken as well; the state machine is not read.
   */
  public static final String viewStackTrace(final IStateMachine sm, final StackTraceElement[] trace) {
    StackTraceElement[] _trace = trace;
    String _string = ((List<StackTraceElement>)Conversions.doWrapArray(_trace)).toString();
    return _string.replaceAll(",", "\n");
  }
  
  /**
   * The current thread's trace usually starts with the getStackTrace and viewStackTrace frames
   * themselves, before the caller's frames.
   */
  public static final String viewStackTrace(final IStateMachine sm) {
    StackTraceElement[] _stackTrace = Thread.currentThread().getStackTrace();
    return PosBase.viewStackTrace(sm, _stackTrace);
  }
  
  /**
   * Passes a null state machine, which the array form never reads.
   */
  public static final String viewStackTrace(final Exception e) {
    StackTraceElement[] _stackTrace = e.getStackTrace();
    return PosBase.viewStackTrace(null, _stackTrace);
  }
  
  /**
   * Writes one error line "<txt> got: <message> <trace>"; the message may be null, and since the
   * exception object is not handed to the logger, only the formatted frames appear, without any
   * cause chain.
   */
  public static final void logException(final String txt, final Exception e) {
    String _message = e.getMessage();
    String _viewStackTrace = PosBase.viewStackTrace(e);
    PosBase.log.error((txt + " got: {} {}"), _message, _viewStackTrace);
  }
  
  /**
   * Prepares a confirmation dialog by setting three state machine fields instead of showing
   * anything: "messtitle" gets the translated "attention" text after a leading line break,
   * "confirmmess" the translated text and "messquest" the translated question with a question mark
   * appended.
   */
  public static final void attentionToDecission(final IStateMachine stateMachine, final String text, final String quest) {
    String _translation = stateMachine.getTranslation("attention");
    final String attention = ("\n" + _translation);
    stateMachine.set("messtitle", attention);
    String _translation_1 = stateMachine.getTranslation(text);
    stateMachine.set("confirmmess", _translation_1);
    String _translation_2 = stateMachine.getTranslation(quest);
    final String question = (_translation_2 + "?");
    stateMachine.set("messquest", question);
  }
  
  /**
   * retrieve ui-key and translation
   */
  public static final String getTranslation(final IStateMachine stateMachine, final Object[] params) {
    // params[0] must be a String key; any other type fails with a ClassCastException.
    Object _get = params[0];
    final String msg = ((String) _get);
    final String txt = stateMachine.getTranslation(msg);
    // An empty translation counts as missing, so the key itself comes back: a key "total" without
    // translation yields "total".
    boolean _equals = txt.equals("");
    if (_equals) {
      return msg;
    }
    return txt;
  }
  
  /**
   * Resolves the tone for a beep type into a "length|frequency" text and hands it to the state
   * machine through its "beeper" field. Results are cached per state machine in storage group
   * "basic" under "beeper", keyed by type, so the BeeperDto lookup runs at most once per type and
   * session.
   */
  public static final void makeMyBeep(final IStateMachine stateMachine, final int typ) {
    HashMap<Integer, String> beps = ((HashMap<Integer, String>) stateMachine.getStorage("basic", "beeper"));
    // First call on this state machine: the new map is stored right away, so the puts below land
    // in the stored map.
    if ((beps == null)) {
      HashMap<Integer, String> _hashMap = new HashMap<Integer, String>();
      beps = _hashMap;
      stateMachine.putStorage("basic", "beeper", beps);
    }
    String bep = beps.get(Integer.valueOf(typ));
    if ((bep == null)) {
      // On success the state machine holds the matching DTO in its "beeperdto" field, which is
      // read back by get.
      Boolean _find = stateMachine.find("beeperdto", "type", Integer.valueOf(typ));
      if ((_find).booleanValue()) {
        BeeperDto beper = ((BeeperDto) stateMachine.get("beeperdto"));
        // A configured zero length or zero frequency is cached as an empty text, which silences
        // this type for the rest of the session instead of falling back to the built-in table.
        if (((beper.getLength() != 0) && (beper.getFrequency() != 0))) {
          bep = String.format("%d|%d", Integer.valueOf(beper.getLength()), Integer.valueOf(beper.getFrequency()));
        } else {
          bep = "";
        }
        beps.put(Integer.valueOf(typ), bep);
      } else {
        // Without a configured beeper the built-in table applies; types 3, 4, 7 and any value not
        // listed share the default, so type 3 gives "600|1100".
        String_bep:
         {
          switch (typ) {
            case 1:
            {
              bep = "100|400";
              break String_bep;
            }
            case 2:
            {
              bep = "200|800";
              break String_bep;
            }
            case 5:
            {
              bep = "700|1200";
              break String_bep;
            }
            case 6:
            {
              bep = "800|1400";
              break String_bep;
            }
            case 8:
            {
              bep = "1000|1600";
              break String_bep;
            }
            case 9:
            {
              bep = "1200|1800";
              break String_bep;
            }
            default:
            {
              bep = "600|1100";
              break String_bep;
            }
          }
        }
        beps.put(Integer.valueOf(typ), bep);
      }
    }
    // An empty entry sets nothing, so the "beeper" field keeps whatever it held before.
    boolean _equals = bep.equals("");
    boolean _not = (!_equals);
    if (_not) {
      stateMachine.set("beeper", bep);
    }
  }
  
  /**
   * compare doubles with a tolerance of Double.MIN_VALUE,
   * scaled by the magnitude of the first value when it exceeds 1
   */
  public static final boolean doublesAreEqual(final double dbl1, final double dbl2) {
    double factor = Double.MIN_VALUE;
    double _abs = Math.abs(dbl1);
    boolean _greaterThan = (_abs > 1.0);
    if (_greaterThan) {
      factor = (factor * _abs);
    }
    double _abs_1 = Math.abs((dbl1 - dbl2));
    if (((_abs_1) < factor)) {
      return true;
    }
    return false;
  }
  
  /**
   * The text is parsed with Double.parseDouble, so it needs a dot as decimal separator; "1,5"
   * throws a NumberFormatException.
   */
  public static final boolean doublesAreEqual(final double dbl1, final String dbl2) {
    double _parseDouble = Double.parseDouble(dbl2);
    return PosBase.doublesAreEqual(dbl1, _parseDouble);
  }
  
  /**
   * Rounds to the given number of decimal places with halves going up, correcting values whose
   * binary form lies just below the half. A null value stays null.
   */
  public static final Double round(final Double value, final int places) {
    if ((value == null)) {
      return null;
    }
    // Plain scaling first: for 2.675 and two places, 2.675 * 100 gives 267.49999999999994 in
    // double arithmetic, so Math.round yields 267 and r is 2.67, below the value.
    final double s = Math.pow(10, places);
    long _round = Math.round((value * s));
    double r = (_round / s);
    // Only a result below the value can be a half rounded the wrong way; a result at or above it
    // is returned as it is.
    if ((r < (value).doubleValue())) {
      // Rounding the next larger double gives the candidate above: nextUp(2.675) * 100 rounds to
      // 268, so rp is 2.68.
      double _nextUp = Math.nextUp((value).doubleValue());
      double _multiply = (_nextUp * s);
      long _round_1 = Math.round(_multiply);
      final double rp = (_round_1 / s);
      if ((rp > (value).doubleValue())) {
        // Builds the exact half between r and rp as text, r's digits with a 5 appended: "2.67"
        // becomes "2.675", and with zero places "3" becomes "3.5". String.format follows the
        // default locale, hence the comma replacement before parsing.
        String vrep = String.format((("%." + Integer.valueOf(places)) + "f"), Double.valueOf(r));
        if ((places == 0)) {
          String _vrep = vrep;
          vrep = (_vrep + ".5");
        } else {
          String _vrep_1 = vrep;
          vrep = (_vrep_1 + "5");
        }
        double _parseDouble = Double.parseDouble(vrep.replace(",", "."));
        final double limit = _parseDouble;
        // The value moves up to rp only when it reaches that half: "2.675" parses to the same
        // double as the value, so 2.68 is returned.
        boolean _greaterEqualsThan = (value >= limit);
        if (_greaterEqualsThan) {
          r = rp;
        }
      }
    }
    return Double.valueOf(r);
  }
  
  /**
   * Medium-length date format of the state machine's locale, in the default time zone; the
   * calendar helpers below all take their calendar from such a formatter.
   */
  public static final DateFormat getDateFormatter(final IStateMachine sm) {
    return SimpleDateFormat.getDateInstance(DateFormat.MEDIUM, sm.getLocale());
  }
  
  /**
   * Returns the formatter's own calendar object, in the locale's calendar system and the default
   * zone.
   */
  public static final Calendar getCalendar(final IStateMachine sm) {
    DateFormat _dateFormatter = PosBase.getDateFormatter(sm);
    return _dateFormatter.getCalendar();
  }
  
  public static final Calendar getCalendarDay(final IStateMachine sm, final Date dat) {
    DateFormat _dateFormatter = PosBase.getDateFormatter(sm);
    final Calendar cal = _dateFormatter.getCalendar();
    cal.setTime(dat);
    return cal;
  }
  
  /**
   * Takes Unix time in seconds: 1700000000 becomes 1700000000000 milliseconds before it is set.
   */
  public static final Calendar getCalendarDay(final IStateMachine sm, final long unixtime) {
    DateFormat _dateFormatter = PosBase.getDateFormatter(sm);
    final Calendar cal = _dateFormatter.getCalendar();
    final Date dat = new Date();
    dat.setTime((unixtime * 1000));
    cal.setTime(dat);
    return cal;
  }
  
  /**
   * Uses the formatter's calendar, so the parsed date follows its calendar system and zone, and
   * that calendar is left set to the result.
   */
  public static final Date expandToDate(final String inp, final DateFormat dt) {
    Calendar _calendar = dt.getCalendar();
    return PosBase.expandToDate(inp, _calendar);
  }
  
  /**
   * Truncates to midnight in the calendar's zone: any time on a day maps to 00:00:00.000 of that
   * day.
   */
  public static final Date reduceToStartOfDay(final IStateMachine sm, final Date dat) {
    DateFormat _dateFormatter = PosBase.getDateFormatter(sm);
    final Calendar cal = _dateFormatter.getCalendar();
    cal.setTime(dat);
    cal.set(Calendar.HOUR_OF_DAY, 0);
    cal.set(Calendar.MINUTE, 0);
    cal.set(Calendar.SECOND, 0);
    cal.set(Calendar.MILLISECOND, 0);
    return cal.getTime();
  }
  
  /**
   * Changes and returns the given calendar itself, not a copy.
   */
  public static final Calendar reduceToStartOfDay(final Calendar cal) {
    cal.set(Calendar.HOUR_OF_DAY, 0);
    cal.set(Calendar.MINUTE, 0);
    cal.set(Calendar.SECOND, 0);
    cal.set(Calendar.MILLISECOND, 0);
    return cal;
  }
  
  /**
   * Reads day, month and year from typed input in which runs of digits form the groups and any
   * other character separates them; the current date fills the parts that are missing, and the
   * time is always midnight.
   */
  public static final Date expandToDate(final String inp, final Calendar cal) {
    final char[] cod = inp.toCharArray();
    int d = 0;
    int m = 0;
    int y = 0;
    char _charAt = "0".charAt(0);
    final char nulc = _charAt;
    char _charAt_1 = ".".charAt(0);
    char s = _charAt_1;
    int i = 0;
    int a = 0;
    for (final char c : cod) {
      {
        // Any non-digit marks a separator: it is remembered in s, the last one winning, and a
        // makes the next digit start a new group; several separators in a row still advance by one
        // group only.
        final int v = (c - nulc);
        if (((v < 0) || (v > 9))) {
          s = c;
          a = 1;
        } else {
          int _i = i;
          // i counts groups: 0 is the day, 1 the month, 2 and above the year, so "24.12.23" gives
          // d 24, m 12, y 23, and "24.12" ends with i at 1.
          i = (_i + a);
          a = 0;
          if ((i == 0)) {
            d = ((d * 10) + v);
          } else {
            if ((i == 1)) {
              m = ((m * 10) + v);
            } else {
              y = ((y * 10) + v);
            }
          }
        }
      }
    }
    final Date now = new Date();
    cal.setTime(now);
    cal.set(Calendar.HOUR_OF_DAY, 0);
    cal.set(Calendar.MINUTE, 0);
    cal.set(Calendar.SECOND, 0);
    cal.set(Calendar.MILLISECOND, 0);
    // A single group only sets the day of the current month: "5" gives the fifth of this month and
    // year.
    if ((i == 0)) {
      cal.set(Calendar.DATE, d);
    } else {
      char _charAt_2 = "-".charAt(0);
      // A dash as separator means month first, so "12-24" swaps to day 24 and month 12.
      boolean _equals = (s == _charAt_2);
      if (_equals) {
        int _d = d;
        int t = _d;
        d = m;
        m = t;
      }
      if ((i == 1)) {
        cal.set(Calendar.MONTH, (m - 1));
        cal.set(Calendar.DATE, d);
      } else {
        // Two-digit years count from 2000, so 23 becomes 2023; unless the calendar was made
        // non-lenient, a day beyond the month's end rolls into the next month.
        if ((y < 100)) {
          int _y = y;
          y = (_y + 2000);
        }
        cal.set(y, (m - 1), d);
      }
    }
    return cal.getTime();
  }
  
  /**
   * Accepts "dd.MM.yy" or "dd.MM.yyyy" and returns the ten-character form, or null for any other
   * length or for 29 February of a non-leap year. Only the length and the leap day are checked,
   * not the other characters.
   */
  public static final String adaptDate(final String datstr) {
    int _length = datstr.length();
    final int ln = _length;
    String strdat = datstr;
    // Eight characters: the century 20 is inserted after "dd.MM.", so "24.12.23" becomes
    // "24.12.2023".
    if ((ln == 8)) {
      String _substring = strdat.substring(0, 6);
      String _plus = (_substring + "20");
      String _substring_1 = strdat.substring(6, ln);
      String _plus_1 = (_plus + _substring_1);
      strdat = _plus_1;
    } else {
      if ((ln != 10)) {
        return null;
      }
    }
    // Gregorian leap rule: "29.02.23" gives null because 2023 is not divisible by 4, "29.02.1900"
    // gives null as a century not divisible by 400, and "29.02.2000" is kept.
    boolean _equals = "29.02".equals(strdat.substring(0, 5));
    if (_equals) {
      String _substring_2 = strdat.substring(6, 10);
      final int yy = Integer.parseInt(_substring_2);
      int _modulo = (yy % 4);
      boolean _notEquals = (_modulo != 0);
      if (_notEquals) {
        return null;
      }
      if ((((yy % 100) == 0) && 
        ((yy % 400) != 0))) {
        return null;
      }
    }
    return strdat;
  }
  
  /**
   * Checks a date being typed character by character and either completes it with a separator,
   * keeps it, or drops its last character when that character cannot continue a valid date. Day
   * first with "." is assumed, month first with "-" when the locale equals Locale.US exactly.
   */
  public static final String checkAsCandidateForDate(final String inp, final Locale locale) {
    String sep = ".";
    int _length = inp.length();
    final int ln = _length;
    if (((ln != 2) && (ln != 5))) {
      // One digit: a first digit that cannot be followed by another is padded with a leading zero
      // and the separator. Days allow 0 to 3 before a second digit, so "5" becomes "05."; US
      // months allow 0 and 1, so "3" becomes "03-".
      if ((ln == 1)) {
        char _charAt = "4".charAt(0);
        char lim = _charAt;
        boolean _equals = Locale.US.equals(locale);
        if (_equals) {
          char _charAt_1 = "2".charAt(0);
          lim = _charAt_1;
          sep = "-";
        }
        char _charAt_2 = inp.charAt(0);
        boolean _lessThan = (_charAt_2 < lim);
        if (_lessThan) {
          return inp;
        }
        return ("0" + inp + sep);
      } else {
        // Four characters such as "12.3": the fourth is the first digit of the second group,
        // padded the same way, so "12.3" becomes "12.03." and US "12-5" becomes "12-05-". The
        // second group is the month for day first (limit '2') and the day for US (limit '4').
        if ((ln == 4)) {
          char _charAt_3 = "2".charAt(0);
          char lim = _charAt_3;
          boolean _equals_1 = Locale.US.equals(locale);
          if (_equals_1) {
            char _charAt_4 = "4".charAt(0);
            lim = _charAt_4;
            sep = "-";
          }
          char _charAt_5 = inp.charAt(3);
          boolean _lessThan_1 = (_charAt_5 < lim);
          if (_lessThan_1) {
            return inp;
          }
          String _substring = inp.substring(0, 3);
          String _plus = (_substring + "0");
          String _substring_1 = inp.substring(3, 4);
          String _plus_1 = (_plus + _substring_1);
          return (_plus_1 + sep);
        } else {
          // Lengths 3 and 6 to 9 are passed through unchecked; a full ten-character date is
          // checked only for 29 February.
          if ((ln != 10)) {
            return inp;
          }
          String leap = "29.02";
          boolean _equals_2 = Locale.US.equals(locale);
          if (_equals_2) {
            leap = "02-29";
          }
          final boolean _logic = ((leap.equals(inp.substring(0, 5))));
          boolean _not = (!_logic);
          if (_not) {
            return inp;
          }
          String _substring_2 = inp.substring(6, 10);
          final int yy = Integer.parseInt(_substring_2);
          // A leap day in a leap year is kept; in any other year control falls to the end and the
          // last digit is dropped, so "29.02.2023" becomes "29.02.202".
          if ((((yy % 4) == 0) && (((yy % 100) != 0) || 
            ((yy % 400) == 0)))) {
            return inp;
          }
        }
      }
    } else {
      // Two or five characters: the groups read as day and month, swapped for US, and the
      // separator is appended when they can still form a date.
      boolean md = Locale.US.equals(locale);
      if (md) {
        sep = "-";
      }
      String _substring_3 = inp.substring(0, 2);
      int d = Integer.parseInt(_substring_3);
      int m = 0;
      // With two digits only the first group is known: a day at most 31, or for US a month at most
      // 12. "35" fails and loses its last digit to give "3".
      if ((ln == 2)) {
        if (md) {
          int _d = d;
          m = _d;
          d = 0;
        }
        if (((d <= 31) && (m <= 12))) {
          return (inp + sep);
        }
      } else {
        String _substring_4 = inp.substring(3, 5);
        int _parseInt = Integer.parseInt(_substring_4);
        m = _parseInt;
        if (md) {
          int _d_1 = d;
          int _m = m;
          m = _d_1;
          d = _m;
        }
        if (((d <= 31) && (m <= 12))) {
          // Five characters: days below 30 always pass, day 30 passes except in February, and day
          // 31 passes only outside February, April, June, September and November. "31.04" becomes
          // "31.0", "29.02" becomes "29.02.".
          if (((d < 30) || (
            ((m != 2) && 
              ((d == 30) || 
                ((((m != 4) && 
                  (m != 6)) && 
                  (m != 9)) && 
                  (m != 11))))))) {
            return (inp + sep);
          }
        }
      }
    }
    // Rejection drops the character just typed.
    return inp.substring(0, (ln - 1));
  }
  
  /**
   * Entry point for each keystroke of date input: inp must hold at least one character, the last
   * being the one just typed.
   */
  public static final String adaptInputAsDateCandidate(final IStateMachine sm, final String inp) {
    int _length = inp.length();
    final int ln = (_length - 1);
    char _charAt = inp.charAt(ln);
    final char chr = _charAt;
    char _charAt_1 = "0".charAt(0);
    // A digit is handed to checkAsCandidateForDate with the state machine's locale.
    if (((chr >= _charAt_1) && 
      (chr <= ("9".charAt(0))))) {
      return PosBase.checkAsCandidateForDate(inp, sm.getLocale());
    }
    // Any character other than "." or "-" is removed again, so letters never stay in the field.
    if (((chr != ".".charAt(0)) && 
      (chr != "-".charAt(0)))) {
      return inp.substring(0, ln);
    } else {
      // A separator after one digit pads that digit: "5." becomes "05.".
      if ((ln == 1)) {
        return ("0" + inp);
      } else {
        // A separator after "dd.d" pads the single second-group digit and rechecks without the
        // typed separator: "12.3." becomes "12.03", which the check turns into "12.03." with the
        // locale's own separator.
        if ((ln == 4)) {
          String _substring = inp.substring(0, 3);
          String _plus = (_substring + "0");
          String _substring_1 = inp.substring(3, 4);
          String _plus_1 = (_plus + _substring_1);
          return PosBase.checkAsCandidateForDate(_plus_1, sm.getLocale());
        }
      }
    }
    // Separators in other positions are kept as typed.
    return inp;
  }
  
  /**
   * Builds, once per state machine, the holder of configured system products from all system
   * product types, matched by type name. Names such as deposit, rebate or productset store the
   * type itself; the others take the type's first system product, or that product's MproductDto,
   * and are skipped when the type has none. The holder is cached in storage group "sysprod" under
   * "dto".
   */
  public static final SystemproductsDto systemProducts(final IStateMachine stateMachine) {
    SystemproductsDto sysprod = ((SystemproductsDto) stateMachine.getStorage("sysprod", "dto"));
    if ((sysprod != null)) {
      return sysprod;
    }
    SystemproductsDto _systemproductsDto = new SystemproductsDto();
    sysprod = _systemproductsDto;
    // The holder is cached before it is filled, so everything set below goes into the cached
    // object.
    stateMachine.putStorage("sysprod", "dto", sysprod);
    // Types whose name is a single blank are left out of the query.
    LCompare.Equal _equal = new LCompare.Equal("name", " ");
    LNot _lNot = new LNot(_equal);
    Query _query = new Query(_lNot);
    Collection<? extends IDto> sysprodtyps = stateMachine.findAll("sysprodtype", _query);
    for (final IDto typ : sysprodtyps) {
      {
        SystemproductTypeDto sysprodtype = ((SystemproductTypeDto) typ);
        final String nam = sysprodtype.getName();
        boolean _equals = nam.equals("deposit");
        if (_equals) {
          sysprod.setDeposit(sysprodtype);
        } else {
          boolean _equals_1 = nam.equals("rebate");
          if (_equals_1) {
            sysprod.setRebate(sysprodtype);
          } else {
            boolean _equals_2 = nam.equals("withdraw");
            if (_equals_2) {
              sysprod.setWithdraw(sysprodtype);
            } else {
              boolean _equals_3 = nam.equals("replenish");
              if (_equals_3) {
                sysprod.setReplenish(sysprodtype);
              } else {
                boolean _equals_4 = nam.equals("confirm");
                if (_equals_4) {
                  sysprod.setConfirm(sysprodtype);
                } else {
                  boolean _equals_5 = nam.equals("points");
                  if (_equals_5) {
                    sysprod.setPoints(sysprodtype);
                  } else {
                    boolean _equals_6 = nam.equals("productset");
                    if (_equals_6) {
                      sysprod.setProductset(sysprodtype);
                    } else {
                      // Only the first system product of a type is used; a type without any is
                      // ignored for the names below.
                      List<SystemproductDto> _systemproduct = sysprodtype.getSystemproduct();
                      int _size = _systemproduct.size();
                      boolean _greaterThan = (_size > 0);
                      if (_greaterThan) {
                        SystemproductDto _get = sysprodtype.getSystemproduct().get(0);
                        SystemproductDto sypro = ((SystemproductDto) _get);
                        boolean _equals_7 = nam.equals("claim");
                        if (_equals_7) {
                          // A claim entry without product is not taken, which also keeps the
                          // immediate fallback after the loop from using it.
                          MproductDto _product = sypro.getProduct();
                          boolean _tripleNotEquals = (_product != null);
                          if (_tripleNotEquals) {
                            sysprod.setClaim(sypro);
                          }
                        } else {
                          boolean _equals_8 = nam.equals("close");
                          if (_equals_8) {
                            MproductDto _product_1 = sypro.getProduct();
                            sysprod.setClose(_product_1);
                          } else {
                            boolean _equals_9 = nam.equals("refund");
                            if (_equals_9) {
                              MproductDto _product_2 = sypro.getProduct();
                              sysprod.setRefund(_product_2);
                            } else {
                              boolean _equals_10 = nam.equals("output");
                              if (_equals_10) {
                                sysprod.setOutput(sypro);
                              } else {
                                boolean _equals_11 = nam.equals("immediate");
                                if (_equals_11) {
                                  MproductDto _product_3 = sypro.getProduct();
                                  sysprod.setImmediate(_product_3);
                                } else {
                                  boolean _equals_12 = nam.equals("input");
                                  if (_equals_12) {
                                    sysprod.setInput(sypro);
                                  } else {
                                    boolean _equals_13 = nam.equals("advance");
                                    if (_equals_13) {
                                      sysprod.setAdvance(sypro);
                                    } else {
                                      boolean _equals_14 = nam.equals("reverse");
                                      if (_equals_14) {
                                        sysprod.setReverse(sypro);
                                      } else {
                                        boolean _equals_15 = nam.equals("order");
                                        if (_equals_15) {
                                          sysprod.setOrder(sypro);
                                        } else {
                                          boolean _equals_16 = nam.equals("diverse");
                                          if (_equals_16) {
                                            MproductDto _product_4 = sypro.getProduct();
                                            sysprod.setDiverse(_product_4);
                                          } else {
                                            boolean _equals_17 = nam.equals("subtotal");
                                            if (_equals_17) {
                                              sysprod.setSubtotal(sypro);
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
    }
    // deposit is replaced by a new, empty type when none was configured, so it is never null on
    // return.
    SystemproductTypeDto _deposit = sysprod.getDeposit();
    boolean _tripleEquals = (_deposit == null);
    if (_tripleEquals) {
      SystemproductTypeDto _systemproductTypeDto = new SystemproductTypeDto();
      sysprod.setDeposit(_systemproductTypeDto);
    }
    // Without an "immediate" type, immediate falls back to the claim's product.
    if (((sysprod.getImmediate() == null) && (sysprod.getClaim() != null))) {
      MproductDto _product = sysprod.getClaim().getProduct();
      sysprod.setImmediate(_product);
    }
    return sysprod;
  }
  
  /**
   * check product sysprodtype
   */
  public static final Boolean isProductSysProd(final SystemproductTypeDto sysprodtyp, final MproductDto product) {
    List<SystemproductDto> _systemproduct = sysprodtyp.getSystemproduct();
    for (final SystemproductDto sypro : _systemproduct) {
      MproductDto _product = sypro.getProduct();
      boolean _tripleNotEquals = (_product != null);
      if (_tripleNotEquals) {
        String _id = sypro.getProduct().getId();
        String _id_1 = product.getId();
        boolean _equals = _id.equals(_id_1);
        if (_equals) {
          return Boolean.valueOf(true);
        }
      }
    }
    return Boolean.valueOf(false);
  }
  
  /**
   * Returns the conversion ratio of the latest rate dated on or before valid_at for the currency's
   * official name, or 0 when no such rate exists.
   */
  public static final Double getExchangeRate(final IStateMachine stateMachine, final CurrencyDto currency, final Date valid_at) {
    double erate = 0D;
    McurrencyNamesDto _official = currency.getOfficial();
    boolean _tripleNotEquals = (_official != null);
    if (_tripleNotEquals) {
      String _id = currency.getOfficial().getId();
      LCompare.Equal _equal = new LCompare.Equal("currency_name.id", _id);
      LCompare.LessOrEqual _lessOrEqual = new LCompare.LessOrEqual("currencyDate", valid_at);
      LAnd wher = new LAnd(new ILFilter[] { _equal, _lessOrEqual });
      // Sorting by currencyDate with the ascending flag false puts the most recent rate first,
      // which find loads into the "currencyrate" field.
      SortOrder ordby = new SortOrder();
      SortBy _sortBy = new SortBy("currencyDate", false);
      ordby.add(_sortBy);
      Query _query = new Query(wher, ordby);
      Boolean _find = stateMachine.find("currencyrate", _query);
      if ((_find).booleanValue()) {
        McurrencyDto currate = ((McurrencyDto) stateMachine.get("currencyrate"));
        double _conversion_ratio = currate.getConversion_ratio();
        erate = _conversion_ratio;
      }
    } else {
      // Without an official name only a currency named exactly "EURO" gets 1.0; any other name
      // gives 0, as does a missing rate.
      String _name = currency.getName();
      boolean _equals = _name.equals("EURO");
      if (_equals) {
        erate = 1.0;
      }
    }
    return Double.valueOf(erate);
  }
  
  /**
   * Reference "store-register-serial" without padding: store 12, register "3" and serial 4711 give
   * "12-3-4711"; slipsReferenceFromBarcode and decodeVoucherBarcode produce the same form.
   */
  public static final String slipsReference(final CashSlipDto slip) {
    int _store_number = slip.getRegister().getStore().getStore_number();
    String _plus = (Integer.valueOf(_store_number) + "-");
    String _num = slip.getRegister().getNum();
    String _plus_1 = (_plus + _num);
    String _plus_2 = (_plus_1 + "-");
    long _serial = slip.getSerial();
    return (_plus_2 + Long.valueOf(_serial));
  }
  
  /**
   * Reorders the decoded [serial, register, store] into "store-register-serial"; a barcode shorter
   * than 15 characters gives null.
   */
  public static final String slipsReferenceFromBarcode(final String barcode) {
    ArrayList<String> refarr = PosBase.decodeSlipBarcode(barcode);
    if ((refarr == null)) {
      return null;
    }
    String _get = refarr.get(2);
    String _plus = (_get + "-");
    String _get_1 = refarr.get(1);
    String _plus_1 = (_plus + _get_1);
    String _plus_2 = (_plus_1 + "-");
    String _get_2 = refarr.get(0);
    return (_plus_2 + _get_2);
  }
  
  /**
   * Twenty digits: serial padded to 11, register to 3 and store to 6, so serial 4711, register "3"
   * and store 12 give "00000004711003000012". The register number must parse as an integer; a
   * value wider than its field lengthens the result, and decodeSlipBarcode then counts the extra
   * digits to the part left of it.
   */
  public static final String slipsBarcode(final CashSlipDto slip) {
    Object _serial = Long.valueOf(slip.getSerial());
    String _num = slip.getRegister().getNum();
    int _parseInt = Integer.parseInt(_num);
    Object _plus = (Integer.valueOf(_parseInt));
    int _store_number = slip.getRegister().getStore().getStore_number();
    Object _plus_1 = (Integer.valueOf(_store_number));
    return String.format("%011d%03d%06d", _serial, _plus, _plus_1);
  }
  
  /**
   * Splits from the right: the last six characters are the store, the three before them the
   * register and all the rest the serial, so serials of any width decode. Returns [serial,
   * register, store], or null below 15 characters.
   */
  public static final ArrayList<String> decodeSlipBarcode(final String barcode) {
    int _length = barcode.length();
    int ln = _length;
    if ((ln < 15)) {
      return null;
    }
    ArrayList<String> res = CollectionLiterals.<String>newArrayList();
    String _substring = barcode.substring(0, (ln - 9));
    res.add(_substring);
    String _substring_1 = barcode.substring((ln - 9), (ln - 6));
    res.add(_substring_1);
    String _substring_2 = barcode.substring((ln - 6), ln);
    res.add(_substring_2);
    final char zer = "0".charAt(0);
    for (int idx = 0; (idx < 3); idx++) {
      {
        String itm = res.get(idx);
        final int len = (itm.length() - 1);
        int ix = 0;
        // skip leading zeros, keeping at least the last digit
        while (((itm.charAt(ix) == zer) && (ix < len))) {
          ix = (ix + 1);
        }
        // "00000004711" becomes "4711" and "000" becomes "0"; a part without leading zeros stays
        // as it is.
        if ((ix > 0)) {
          String _substring_3 = itm.substring(ix, (len + 1));
          res.set(idx, _substring_3);
        }
      }
    }
    return res;
  }
  
  /**
   * Turns a voucher reference "store-register-serial[-index]" into the slip barcode prefixed by
   * the voucher index, padded to an even number of digits. A reference without any dash comes back
   * unchanged.
   */
  public static final String vouchersBarcode(final VoucherDto vouch) {
    String bc = vouch.getReference();
    final String[] barr = bc.split("-");
    int idx = 0;
    int _length = barr.length;
    boolean _greaterThan = (_length > 3);
    // A fourth part is the voucher's index; with three parts the index stays 0.
    if (_greaterThan) {
      String _get = barr[3];
      int _parseInt = Integer.parseInt(_get);
      idx = _parseInt;
    } else {
      int _length_1 = barr.length;
      boolean _equals = (_length_1 == 1);
      if (_equals) {
        return bc;
      }
    }
    CashSlipDto _slip = vouch.getSlip();
    boolean _tripleNotEquals = (_slip != null);
    // With a linked slip the barcode comes from the slip itself; otherwise it is rebuilt from the
    // reference parts in the layout of slipsBarcode.
    if (_tripleNotEquals) {
      bc = PosBase.slipsBarcode(vouch.getSlip());
    } else {
      String _get_1 = barr[2];
      int _parseInt_1 = Integer.parseInt(_get_1);
      Object _plus = (Integer.valueOf(_parseInt_1));
      String _get_2 = barr[1];
      int _parseInt_2 = Integer.parseInt(_get_2);
      Object _plus_1 = (Integer.valueOf(_parseInt_2));
      String _get_3 = barr[0];
      int _parseInt_3 = Integer.parseInt(_get_3);
      Object _plus_2 = (Integer.valueOf(_parseInt_3));
      bc = String.format("%011d%03d%06d", _plus, _plus_1, _plus_2);
    }
    // Even-length padding: index 5 gives "05", 12 gives "12" and 0 gives "00", so reference
    // "12-3-4711-5" yields "05" followed by the twenty-digit slip barcode.
    String sIdx = String.format("%d", Integer.valueOf(idx));
    int _length_2 = sIdx.length();
    int _modulo = (_length_2 % 2);
    boolean _notEquals = (_modulo != 0);
    if (_notEquals) {
      String _sIdx = sIdx;
      sIdx = ("0" + _sIdx);
    }
    return (sIdx + bc);
  }
  
  /**
   * Reverses vouchersBarcode into "store-register-serial[-index]"; barcodes shorter than 20
   * characters give an empty text.
   */
  public static final String decodeVoucherBarcode(final String barcode) {
    int _length = barcode.length();
    int ln = _length;
    if ((ln < 20)) {
      return "";
    }
    int f = ln;
    String ref = "";
    String sep = "";
    final char zer = "0".charAt(0);
    for (int idx = 0; (idx < 4); idx++) {
      {
        // split from the end: store (6), register (3), serial (11), voucher index (rest)
        if ((idx == 0)) {
          ln = (f - 6);
        } else {
          if ((idx == 1)) {
            ln = (f - 3);
          } else {
            if ((idx == 2)) {
              ln = (f - 11);
            } else {
              ln = 0;
            }
          }
        }
        // f marks the end of the part still to be read, so each pass takes the characters just
        // before the part read last.
        String itm = barcode.substring(ln, f);
        f = ln;
        final int len = (itm.length() - 1);
        int ix = 0;
        // Leading zeros are dropped down to the last digit, as in decodeSlipBarcode.
        while (((itm.charAt(ix) == zer) && (ix < len))) {
          ix = (ix + 1);
        }
        // a voucher index of zeros only is left out
        boolean _zeroIndex = (((idx == 3) && (ix == len)) && (itm.charAt(ix) == zer));
        if ((!_zeroIndex)) {
          if ((ix == 0)) {
            // Parts join with dashes in the order read: "0500000004711003000012" gives
            // "12-3-4711-5", and with index "00" just "12-3-4711".
            ref = (ref + sep + itm);
          } else {
            String _substring = itm.substring(ix, (len + 1));
            String _plus = (sep + _substring);
            ref = (ref + _plus);
          }
        }
        sep = "-";
      }
    }
    return ref;
  }
  
  /**
   * check slip for any position
   */
  public static final int SlipHasPosition(final CashSlipDto slip) {
    // Returns -1 for a null slip, 1 as soon as a position has a non-zero number, and 0 when there
    // are no positions or all are numbered 0.
    if ((slip == null)) {
      return (-1);
    }
    List<CashPositionDto> _positions = slip.getPositions();
    for (final CashPositionDto pos : _positions) {
      {
        int _num = pos.getNum();
        boolean _notEquals = (_num != 0);
        if (_notEquals) {
          return 1;
        }
      }
    }
    return 0;
  }
  
  /**
   * find claim selection of a position
   */
  public static final ClaimSelectionDto findClaimSelection(final CashPositionDto pos) {
    // Returns the first source, or null when the position has none; the source's content is not
    // checked.
    List<ClaimSelectionDto> _sources = pos.getSources();
    for (final ClaimSelectionDto sel : _sources) {
      return sel;
    }
    return null;
  }
  
  /**
   * sync serials
   */
  public static final void resetSerial(final IStateMachine sm) {
    // Clears the serial cache of findMaxSerial: serial 0 and no remembered slip make its next call
    // query the register's slips across all serials.
    sm.putStorage("posbase", "serial", Long.valueOf(Long.parseLong("0")));
    PosBase.syncSerial(sm, null);
  }
  
  /**
   * Remembers the slip that findMaxSerial compares its cached serial with; null forgets it.
   */
  public static final void syncSerial(final IStateMachine sm, final CashSlipDto slip) {
    sm.putStorage("posbase", "slip", slip);
  }
  
  /**
   * find maximum serial for register
   */
  public static final Long findMaxSerial(final IStateMachine stateMachine, final CashRegisterDto register) {
    // Returns the highest serial in use for the register, answering from the cache in storage
    // group "posbase" ("serial" and "slip") when the two agree and querying slips otherwise. A
    // found slip refreshes both cache entries; 0 means the register has no counted slip.
    Long serial = ((Long) stateMachine.getStorage("posbase", "serial"));
    final CashSlipDto prv = ((CashSlipDto) stateMachine.getStorage("posbase", "slip"));
    // No cached serial yet: search from 0.
    if ((serial == null)) {
      serial = Long.valueOf(Long.parseLong("0"));
    } else {
      // A remembered slip newer than the cached serial wins: cache 4710 and slip 4711 return 4711
      // at once. Equal non-zero values are trusted as well, while a remembered slip older than the
      // cache lowers the search start to its serial.
      if ((prv != null)) {
        long _serial = prv.getSerial();
        long _longValue = serial.longValue();
        boolean _lessThan = (_longValue < _serial);
        if (_lessThan) {
          long _serial_1 = prv.getSerial();
          serial = Long.valueOf(_serial_1);
          if ((serial != Long.parseLong("0"))) {
            return serial;
          }
        } else {
          long _serial_2 = prv.getSerial();
          boolean _equals = (serial.longValue() == _serial_2);
          if (_equals) {
            if (((serial).longValue() != Long.parseLong("0"))) {
              return serial;
            }
          } else {
            long _serial_3 = prv.getSerial();
            serial = Long.valueOf(_serial_3);
          }
        }
      }
    }
    SortOrder ord = new SortOrder();
    SortBy _sortBy = new SortBy("serial", false);
    ord.add(_sortBy);
    String _id = register.getId();
    LCompare.Equal _equal = new LCompare.Equal("register.id", _id);
    LAnd land = new LAnd(new ILFilter[] { _equal });
    boolean _shopinshop = register.getShopinshop();
    // Shop-in-shop registers count unpaid slips in either shop-in-shop status; other registers
    // count paid slips only.
    if (_shopinshop) {
      LCompare.Equal _equal_1 = new LCompare.Equal("status", CashSlipState.SHOP_IN_SHOP_BEFORE_TAKEOVER);
      LCompare.Equal _equal_2 = new LCompare.Equal("status", CashSlipState.SHOP_IN_SHOP_AFTER_TAKEOVER);
      LOr _lOr = new LOr(new ILFilter[] { _equal_1, _equal_2 });
      LCompare.Equal _equal_3 = new LCompare.Equal("payed", Boolean.valueOf(false));
      LAnd _land = new LAnd(new ILFilter[] { land, _lOr, _equal_3 });
      land = _land;
    } else {
      LCompare.Equal _equal_4 = new LCompare.Equal("payed", Boolean.valueOf(true));
      LAnd _land_1 = new LAnd(new ILFilter[] { land, _equal_4 });
      land = _land_1;
    }
    // The search starts at the cached serial, so only slips from there on are read, and findOne
    // with descending serial order yields the highest.
    LCompare.GreaterOrEqual _greaterOrEqual = new LCompare.GreaterOrEqual("serial", serial);
    LAnd _land_2 = new LAnd(new ILFilter[] { land, _greaterOrEqual });
    Query _query = new Query(_land_2, ord);
    IDto _findOne = stateMachine.findOne(CashSlipDto.class, _query);
    CashSlipDto fnd = ((CashSlipDto) _findOne);
    // Nothing at or above the cached serial: search again without the lower bound, which can
    // return a smaller serial.
    if (((fnd == null) && ((long) serial > 0))) {
      Query _query_1 = new Query(land, ord);
      IDto _findOne_1 = stateMachine.findOne(CashSlipDto.class, _query_1);
      fnd = ((CashSlipDto) _findOne_1);
    }
    // No counted slip for the register leaves 0, so the first serial handed out is 1.
    if ((fnd == null)) {
      if ((serial != Long.parseLong("0"))) {
        serial = Long.valueOf(Long.parseLong("0"));
      }
    } else {
      long _serial_4 = fnd.getSerial();
      serial = Long.valueOf(_serial_4);
      stateMachine.putStorage("posbase", "serial", serial);
      PosBase.syncSerial(stateMachine, fnd);
      // RKSV registers need every slip signed; a found slip without code triggers
      // obtainSecurityDeviceCode for it and the unsigned paid slips around it before its serial is
      // used.
      if (((fnd.getSdCode() == null) && (PosBase.securityDeviceCodeRequired(register)).booleanValue())) {
        final Boolean obtained = PosBase.obtainSecurityDeviceCode(stateMachine, fnd);
        boolean _not = (!(obtained).booleanValue());
        if (_not) {
          PosBase.log.error("security device code missing in slip {} and not retrievable", serial);
          String _sdCode = fnd.getSdCode();
          int _length = _sdCode.length();
          Object _plus = (Integer.valueOf(_length));
          serial = Long.valueOf(Long.parseLong(_plus.toString()));
        }
      }
    }
    return serial;
  }
  
  /**
   * get next serial for register
   */
  public static final Long getNextSerial(final IStateMachine stateMachine, final CashRegisterDto register) {
    // Back-office registers draw from the shared number table; others add one to findMaxSerial and
    // cache the result. Until a slip with the new serial is saved and passed to syncSerial, a
    // second call queries again and can hand out the same number.
    boolean _backoffice = register.getBackoffice();
    if (_backoffice) {
      return PosBase.drawSerial(stateMachine, register, 1);
    }
    long _longValue = PosBase.findMaxSerial(stateMachine, register).longValue();
    long serial = (_longValue + 1);
    stateMachine.putStorage("posbase", "serial", Long.valueOf(serial));
    return Long.valueOf(serial);
  }
  
  /**
   * draw next serial for register from the number table, retrying on conflicts
   */
  public static final Long drawSerial(final IStateMachine sm, final CashRegisterDto host, final int incr) {
    // Reserves incr serials for the register in its CashNumberDto row and returns the row's new
    // value, the last one reserved. Each attempt runs in its own transaction on the DTO service of
    // the state machine's UI and is retried, up to 200 attempts, when the row cannot be written or
    // committed.
    UI ui = sm.<UI>getEclipseContext().<UI>get(UI.class);
    IDTOService<CashNumberDto> numbsrv = DtoServiceAccess.<CashNumberDto>getService(CashNumberDto.class);
    String _id = host.getId();
    LCompare.Equal whichost = new LCompare.Equal("register.id", _id);
    Query numbqry = new Query(whichost);
    CashNumberDto numb = null;
    int noRep = 200;
    for (;;) {
      {
        int _noRep = noRep;
        int _minus = (_noRep - 1);
        noRep = _minus;
        // The count is tested before the decrement takes effect, so exactly 200 attempts run.
        if ((_noRep <= 0)) {
          break;
        }
        try {
          boolean wrt = false;
          numbsrv.transactionBegin(ui);
          // The pessimistic read lock holds the row against concurrent draws until commit or
          // rollback.
          Collection<CashNumberDto> rows = numbsrv.find(numbqry, ui, LockModeType.PESSIMISTIC_READ);
          int _size = rows.size();
          boolean _equals = (_size == 1);
          if (_equals) {
            numb = ((CashNumberDto[])Conversions.unwrapArray(rows, CashNumberDto.class))[0];
            long _serial = numb.getSerial();
            // A row at 100 with incr 1 becomes 101, which is returned after the commit.
            long _plus = (_serial + incr);
            numb.setSerial(_plus);
            boolean _update = numbsrv.update(numb, ui, LockModeType.OPTIMISTIC);
            wrt = _update;
          } else {
            int _size_1 = rows.size();
            boolean _equals_1 = (_size_1 == 0);
            // No row yet: the row is seeded from the register's highest paid slip, so serial 4711
            // with incr 1 starts it at 4712; with no paid slip it starts at incr.
            if (_equals_1) {
              CashNumberDto _cashNumberDto = new CashNumberDto();
              numb = _cashNumberDto;
              numb.setRegister(host);
              SortOrder ord = new SortOrder();
              SortBy _sortBy = new SortBy("serial", false);
              ord.add(_sortBy);
              LCompare.Equal _equal_1 = new LCompare.Equal("payed", Boolean.valueOf(true));
              LAnd _land = new LAnd(new ILFilter[] { whichost, _equal_1 });
              Query _query_1 = new Query(_land, ord);
              IDto _findOne = sm.findOne(CashSlipDto.class, _query_1);
              CashSlipDto fnd = ((CashSlipDto) _findOne);
              if ((fnd == null)) {
                numb.setSerial(incr);
              } else {
                long _serial_1 = fnd.getSerial();
                long _plus_1 = (_serial_1 + incr);
                numb.setSerial(_plus_1);
              }
              boolean _insert = numbsrv.insert(numb, ui, LockModeType.OPTIMISTIC);
              wrt = _insert;
            }
          }
          // The commit is tried only after a successful write; a failed write or commit, or more
          // than one row for the register, rolls back and leads to the next attempt.
          boolean _and = false;
          if (!wrt) {
            _and = false;
          } else {
            boolean _transactionCommit = numbsrv.transactionCommit(ui);
            _and = (wrt && _transactionCommit);
          }
          if (_and) {
            long _serial_2 = numb.getSerial();
            return Long.valueOf(_serial_2);
          }
          numbsrv.transactionRollback(ui);
        } catch (final Throwable _t) {
          if (_t instanceof Exception) {
            final Exception e = (Exception)_t;
            try {
              numbsrv.transactionRollback(ui);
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
      }
    }
    numb = null;
    long _serial = numb.getSerial();
    return Long.valueOf(_serial);
  }
  
  /**
   * get print description parameters in force for the given register
   */
  public static final CashSlipParameterDto getPrintDescription(final IStateMachine stateMachine, final CashRegisterDto register) {
    // Returns the parameters stored by setPrintDescription only while their id equals the
    // register's id; for another register, or when none are stored, the result is null.
    CashSlipParameterDto params = ((CashSlipParameterDto) stateMachine.getStorage("posbase", "prndsc"));
    if (((params != null) && params.getId().equals(register.getId()))) {
      return params;
    }
    return null;
  }
  
  /**
   * set print description parameters in force for the given register
   */
  public static final void setPrintDescription(final IStateMachine stateMachine, final CashSlipParameterDto params, final CashRegisterDto register) {
    // Stores the parameters under both "prndsc" and "prnprm", so getPrintDescription and
    // findPrintDescription return them for this register. The parameters' own id is overwritten
    // with the register id, which is what both lookups compare, and their register reference is
    // replaced by a new CashRegisterDto.
    stateMachine.putStorage("posbase", "prndsc", params);
    stateMachine.putStorage("posbase", "prnprm", params);
    String _id = register.getId();
    params.setId(_id);
    CashRegisterDto _cashRegisterDto = new CashRegisterDto();
    params.setRegister(_cashRegisterDto);
  }
  
  /**
   * find print description parameters for the given register,
   * falling back to the parameters without register
   */
  public static final CashSlipParameterDto findPrintDescription(final IStateMachine stateMachine, final CashRegisterDto register) {
    // The cached entry is valid only for the register whose id it carries.
    CashSlipParameterDto params = ((CashSlipParameterDto) stateMachine.getStorage("posbase", "prnprm"));
    if (((params != null) && params.getId().equals(register.getId()))) {
      return params;
    }
    String _id = register.getId();
    IDto _findOne = stateMachine.findOne(CashSlipParameterDto.class, "register.id", _id);
    params = ((CashSlipParameterDto) _findOne);
    // Parameters without register serve as the shared default; when neither exists the result is
    // null and the cache is left untouched.
    if ((params == null)) {
      LCompare.Equal _equal = new LCompare.Equal("register", null);
      Query _query = new Query(_equal);
      IDto _findOne_1 = stateMachine.findOne(CashSlipParameterDto.class, _query);
      params = ((CashSlipParameterDto) _findOne_1);
      if ((params == null)) {
        return null;
      }
    }
    // As in setPrintDescription, the found DTO is cached and its id replaced by the register's id,
    // so the next call for this register is answered from storage.
    stateMachine.putStorage("posbase", "prnprm", params);
    String _id_1 = register.getId();
    params.setId(_id_1);
    CashRegisterDto _cashRegisterDto = new CashRegisterDto();
    params.setRegister(_cashRegisterDto);
    return params;
  }
  
  /**
   * RKSV machinecode type
   */
  public static final RKSVMachineCodeType getRksvMCType(final IStateMachine sm) {
    // QR unless findRksvMCType or setRksvMCType stored another type in "posbase" under "rksvmct".
    RKSVMachineCodeType rksvCodeType = ((RKSVMachineCodeType) sm.getStorage("posbase", "rksvmct"));
    if ((rksvCodeType != null)) {
      return rksvCodeType;
    }
    return RKSVMachineCodeType.QR;
  }
  
  public static final void setRksvMCType(final IStateMachine sm, final RKSVMachineCodeType type) {
    sm.putStorage("posbase", "rksvmct", type);
  }
  
  /**
   * Maps the register's print parameters to the machine code type: OCR and LINK select their own
   * types, any other or missing setting selects QR, and the result is always stored.
   */
  public static final void findRksvMCType(final IStateMachine sm, final CashRegisterDto host) {
    RKSVMachineCodeType _QR = RKSVMachineCodeType.QR;
    RKSVMachineCodeType mct = _QR;
    CashSlipParameterDto printparams = PosBase.findPrintDescription(sm, host);
    if ((printparams != null)) {
      RKSVCodeType ct = printparams.getRksvCodeType();
      if (Objects.equal(ct, RKSVCodeType.OCR)) {
        RKSVMachineCodeType _OCR = RKSVMachineCodeType.OCR;
        mct = _OCR;
      } else {
        if (Objects.equal(ct, RKSVCodeType.LINK)) {
          RKSVMachineCodeType _Link = RKSVMachineCodeType.Link;
          mct = _Link;
        }
      }
    }
    sm.putStorage("posbase", "rksvmct", mct);
  }
  
  /**
   * Sends the slip's sales per tax rate to the RKSV service and writes the answer into the slip:
   * the machine-readable code into sdCode or, when the service first demands a special receipt, a
   * marker in sdId that makeRksvZero moves on. Returns false when no result or an exception comes
   * back, true otherwise, even without a code.
   */
  public static final boolean getRksvAnswer(final IStateMachine sm, final CashSlipDto slip) {
    CashRegisterDto host = slip.getRegister();
    // A customer with the gross flag means tax amounts already include tax; a slip without
    // customer is treated as net.
    boolean gross = ((slip.getCustomer() != null) && slip.getCustomer().getGrossflag());
    boolean txftot = host.getStore().getCompany().getTaxFromTotal();
    double s0 = 0;
    double s1 = 0;
    double s2 = 0;
    double s3 = 0;
    double s4 = 0;
    int _size = slip.getTaxes().size();
    boolean _equals = (_size == 0);
    boolean _not = (!_equals);
    if (_not) {
      List<CashSlipTaxDto> _taxes = slip.getTaxes();
      for (final CashSlipTaxDto tax : _taxes) {
        {
          Double t = tax.getAmount();
          // Net amounts get their tax added, calcTax when the company computes tax from the total
          // and tax otherwise, so 100 with 20 tax gives 120; a null tax leaves the amount as it
          // is.
          if ((!gross)) {
            if (txftot) {
              Double _calcTax = tax.getCalcTax();
              boolean _tripleNotEquals_1 = (_calcTax != null);
              if (_tripleNotEquals_1) {
                Double _amount = tax.getAmount();
                Double _calcTax_1 = tax.getCalcTax();
                double _plus = DoubleExtensions.operator_plus(_amount, _calcTax_1);
                t = Double.valueOf(_plus);
              }
            } else {
              Double _tax = tax.getTax();
              boolean _tripleNotEquals_2 = (_tax != null);
              if (_tripleNotEquals_2) {
                Double _amount_1 = tax.getAmount();
                Double _tax_1 = tax.getTax();
                double _plus_1 = DoubleExtensions.operator_plus(_amount_1, _tax_1);
                t = Double.valueOf(_plus_1);
              }
            }
          }
          // Amounts without sales tax add up in the fifth slot; a rate goes into the slot of its
          // code's RKSV ordinal, replacing what an earlier entry with the same code put there, and
          // ordinals above 4 are dropped.
          SalesTaxDto _salestax = tax.getSalestax();
          boolean _tripleEquals = (_salestax == null);
          if (_tripleEquals) {
            s4 = (s4 + (t).doubleValue());
          } else {
            int _ordinal = tax.getSalestax().getCode().getIdRKSV().ordinal();
            switch (_ordinal) {
              case 0:
                s0 = (t).doubleValue();
                break;
              case 1:
                s1 = (t).doubleValue();
                break;
              case 2:
                s2 = (t).doubleValue();
                break;
              case 3:
                s3 = (t).doubleValue();
                break;
              case 4:
                s4 = (t).doubleValue();
                break;
              default:
                break;
            }
          }
        }
      }
    } else {
      // A slip without tax lines reports its whole total in the fifth slot.
      double _total = slip.getTotal();
      s4 = _total;
    }
    final RKSVSalesPerTaxrate rksvpayments = new RKSVSalesPerTaxrate(s0, s1, s2, s3, s4);
    RKSVReceiptType rksvRcpttype = RKSVReceiptType.RKSV_StandardReceipt;
    // Null receipts carry their kind in sdId: null gives a monthly receipt, "-1" a start receipt,
    // any other value a collective receipt.
    boolean _equals_1 = Objects.equal(slip.getStatus(), CashSlipState.RKSV_NULLRECEIPT);
    if (_equals_1) {
      String _sdId = slip.getSdId();
      boolean _tripleEquals_1 = (_sdId == null);
      if (_tripleEquals_1) {
        RKSVReceiptType _RKSV_MonthlyReceipt = RKSVReceiptType.RKSV_MonthlyReceipt;
        rksvRcpttype = _RKSV_MonthlyReceipt;
      } else {
        String _sdId_1 = slip.getSdId();
        boolean _equals_2 = _sdId_1.equals("-1");
        if (_equals_2) {
          RKSVReceiptType _RKSV_StartReceipt = RKSVReceiptType.RKSV_StartReceipt;
          rksvRcpttype = _RKSV_StartReceipt;
        } else {
          RKSVReceiptType _RKSV_CollectiveReceipt = RKSVReceiptType.RKSV_CollectiveReceipt;
          rksvRcpttype = _RKSV_CollectiveReceipt;
        }
      }
    }
    try {
      // Register id and number, the device name, the serial as text, the slip id and its time
      // stamp describe the receipt; the code type comes from getRksvMCType.
      RKSVProcessedData res = RKSVClient.processReceipt(rksvRcpttype, 
        host.getId(), host.getNum(), 
        host.getTse().getName(), rksvpayments, 
        Long.valueOf(slip.getSerial()).toString(), 
        slip.getId(), 
        slip.getNow().toInstant(), PosBase.getRksvMCType(sm));
      if ((res == null)) {
        return false;
      }
      // An empty code counts as none. sdId then records which receipt the service demands: the
      // first unsigned receipt for a collective receipt, "-1" for a start receipt, null otherwise.
      if (((res.getMachineReadableCode() != null) && (!"".equals(res.getMachineReadableCode())))) {
        String _machineReadableCode = res.getMachineReadableCode();
        slip.setSdCode(_machineReadableCode);
      } else {
        slip.setSdCode(null);
        RKSVReceiptType _requiredReceipt = res.getRequiredReceipt();
        boolean _equals_2 = Objects.equal(_requiredReceipt, RKSVReceiptType.RKSV_CollectiveReceipt);
        if (_equals_2) {
          String _firstUnsignedReceipt = res.getFirstUnsignedReceipt();
          slip.setSdId(_firstUnsignedReceipt);
        } else {
          RKSVReceiptType _requiredReceipt_1 = res.getRequiredReceipt();
          boolean _equals_3 = Objects.equal(_requiredReceipt_1, RKSVReceiptType.RKSV_StartReceipt);
          if (_equals_3) {
            slip.setSdId("-1");
          } else {
            slip.setSdId(null);
          }
        }
      }
      return true;
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
        PosBase.logException("getRksvAnswer", e);
        PosBase.refusal(sm, "RKSV requirements not met - contact IT");
        return false;
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
  }
  
  /**
   * Creates an unsaved null receipt for the same register and time, already paid and exported. The
   * marker in sdId moves from the slip to the new receipt, so getRksvAnswer sends the demanded
   * receipt kind for it; the serial is left to the caller.
   */
  public static final CashSlipDto makeRksvZero(final IStateMachine sm, final CashSlipDto slip) {
    CashSlipDto zero = new CashSlipDto();
    zero.setNow(slip.getNow());
    zero.setStatus(CashSlipState.RKSV_NULLRECEIPT);
    zero.setSdId(slip.getSdId());
    slip.setSdId(null);
    zero.setPayed(((Boolean)Boolean.valueOf(true)).booleanValue());
    zero.setExported(((Boolean)Boolean.valueOf(true)).booleanValue());
    zero.setRegister(slip.getRegister());
    return zero;
  }
  
  /**
   * These three tests read the register's device type: a TSE device needs a transaction id,
   * securityDeviceD2RRequired also needs the register's drawer flag, and an RKSV device needs a
   * code per slip.
   */
  public static final Boolean securityDeviceIdRequired(final CashRegisterDto host) {
    SecurityDeviceDto t = host.getTse();
    return Boolean.valueOf((t instanceof SecurityDeviceTseDto));
  }
  
  public static final Boolean securityDeviceD2RRequired(final CashRegisterDto host) {
    SecurityDeviceDto t = host.getTse();
    return Boolean.valueOf(((t instanceof SecurityDeviceTseDto) && (host).getDrawer()));
  }
  
  public static final Boolean securityDeviceCodeRequired(final CashRegisterDto host) {
    SecurityDeviceDto t = host.getTse();
    return Boolean.valueOf((t instanceof SecurityDeviceRksvDto));
  }
  
  /**
   * One TSE client per state machine, kept in storage group "tse" under "client" and built from
   * the device's web service host and port. It is cached only when prepareForLogging succeeds with
   * the device's admin and time PIN and PUK; after a logged failure the unprepared client is still
   * returned and the next call builds a new one. A cached client is returned for any TSE device
   * passed later.
   */
  public static final TSEClient getSecurityDeviceClient(final IStateMachine sm, final SecurityDeviceDto device, final String clientid) {
    if ((!(device instanceof SecurityDeviceTseDto))) {
      return null;
    }
    TSEClient client = ((TSEClient) sm.getStorage("tse", "client"));
    if ((client == null)) {
      SecurityDeviceTseDto tse = ((SecurityDeviceTseDto) device);
      String _webserviceHost = tse.getWebserviceHost();
      int _webservicePort = tse.getWebservicePort();
      TSEClient _tSEClient = new TSEClient(_webserviceHost, _webservicePort);
      client = _tSEClient;
      try {
        client.prepareForLogging(
          tse.getAdminPin(), tse.getAdminPuk(), 
          tse.getTimePin(), tse.getTimePuk(), clientid);
        sm.putStorage("tse", "client", client);
      } catch (final Throwable _t) {
        if (_t instanceof Exception) {
          final Exception e = (Exception)_t;
          PosBase.logException("getSecurityDeviceClient", e);
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
    }
    return client;
  }
  
  /**
   * Serial check of the register group through DSFinManager, cached per group id in storage group
   * "tse". A group without client id is checked again on every call, and a failed check shows a
   * notice each time it is read.
   */
  public static final Boolean checkRegisterGroup(final IStateMachine sm, final RegisterGroupDto registerGroup) {
    Boolean checkValueOk = ((Boolean) sm.getStorage("tse", registerGroup.getId()));
    if (((checkValueOk == null) || (registerGroup.getClientID() == null))) {
      checkValueOk = DSFinManager.checkSerial(registerGroup, sm.getUser());
      sm.putStorage("tse", registerGroup.getId(), (checkValueOk).booleanValue());
    }
    if ((!(checkValueOk).booleanValue())) {
      String _translation = sm.getTranslation("serialWrongTseDisabled");
      Notification.show(_translation, Notification.Type.HUMANIZED_MESSAGE);
    }
    return checkValueOk;
  }
  
  /**
   * Delegates to DSFinManager; the state machine is not read.
   */
  public static final Boolean dsFinLoggingSeemsBroken(final IStateMachine sm, final RegisterGroupDto registerGroup) {
    return DSFinManager.dsFinLoggingSeemsBroken(registerGroup);
  }
  
  /**
   * Maps the slip status to the DSFinV-K business case: NORMAL and any unlisted or null status
   * give turnover, WITHDRAW and REPLENISH other payments out and in, DRAWER_IN and DRAWER_OUT
   * money transition.
   */
  public static final DSFin_BusinessCase getBusinessCaseForSlip(final CashSlipDto slip) {
    boolean _equal = Objects.equal(slip.getStatus(), CashSlipState.NORMAL);
    if (_equal) {
      return DSFin_BusinessCase.turnover;
    }
    CashSlipState _status = slip.getStatus();
    if (_status != null) {
      switch (_status) {
        case WITHDRAW:
          return DSFin_BusinessCase.otherPaymentOut;
        case REPLENISH:
          return DSFin_BusinessCase.otherPaymentIn;
        case DRAWER_IN:
          return DSFin_BusinessCase.moneyTransition;
        case DRAWER_OUT:
          return DSFin_BusinessCase.moneyTransition;
        default:
          break;
      }
    }
    return DSFin_BusinessCase.turnover;
  }
  
  /**
   * Available means a TSE client could be obtained and reports a non-empty serial number; any
   * Exception on the way counts as unavailable.
   */
  public static final Boolean checkSecurityDeviceAvailability(final IStateMachine sm, final CashRegisterDto register) {
    try {
      TSEClient client = PosBase.getSecurityDeviceClient(sm, register);
      if ((client == null)) {
        return Boolean.valueOf(false);
      }
      return Boolean.valueOf((((client.getSerialNumber() != null) && 
        (((List<Byte>)Conversions.doWrapArray(client.getSerialNumber())).size() > 0))));
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
        return Boolean.valueOf(false);
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
  }
  
  /**
   * Returns null for a register without device and when its register group fails
   * checkRegisterGroup; otherwise the shared client, prepared with the group's client id.
   */
  public static final TSEClient getSecurityDeviceClient(final IStateMachine sm, final CashRegisterDto register) {
    SecurityDeviceDto _tse = register.getTse();
    SecurityDeviceTseDto tse = ((SecurityDeviceTseDto) _tse);
    if ((tse == null)) {
      return null;
    }
    Boolean _checkRegisterGroup = PosBase.checkRegisterGroup(sm, register.getRegisterGroup());
    boolean _not = (!(_checkRegisterGroup).booleanValue());
    if (_not) {
      return null;
    }
    String _clientID = register.getRegisterGroup().getClientID();
    TSEClient _securityDeviceClient = PosBase.getSecurityDeviceClient(sm, tse, _clientID);
    return _securityDeviceClient;
  }
  
  /**
   * Starts a TSE transaction for the slip and stores its number in sdId and its log time as start
   * time. Returns false only when no client is available; a failing start still returns true, with
   * an empty sdId that makes makeTseLog and securityDeviceAbortSlip skip finishing, and the
   * current time as start.
   */
  public static final Boolean getSecurityDeviceId(final IStateMachine sm, final CashSlipDto slip) {
    CashRegisterDto host = slip.getRegister();
    SecurityDeviceDto _tse = host.getTse();
    SecurityDeviceTseDto tse = ((SecurityDeviceTseDto) _tse);
    TSEClient client = PosBase.getSecurityDeviceClient(sm, host);
    if ((client == null)) {
      return Boolean.valueOf(false);
    }
    try {
      StartTransactionResult robj = client.startTransactionEnsureTimeSetting(tse.getTimePin(), 
        host.getRegisterGroup().getClientID());
      long _epochSecond = robj.getLogTimeInstant().getEpochSecond();
      slip.setTimestampStartUnixTime(_epochSecond);
      String _string = Long.valueOf(robj.transactionNumber).toString();
      slip.setSdId(_string);
      // A device whose reported serial differs from the stored internals, or with none stored,
      // gets its masterdata refreshed and persisted, and the reloaded DTO replaces the state
      // machine's "tse" field.
      if ((((robj.serialNumber != null) && 
        (!robj.getSerialNumberHex().equals(""))) && (
        ((tse.getSdInternals() == null) || 
          (!robj.getSerialNumberHex().equals(tse.getSdInternals().getSerialNumber())))))) {
        SecurityDeviceTseDto _updateSecurityDeviceMasterdata = PosBase.updateSecurityDeviceMasterdata(sm, client, tse);
        tse = _updateSecurityDeviceMasterdata;
        sm.set("tse", tse);
      }
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
        PosBase.logException("getSecurityDeviceClient", e);
        slip.setSdId("");
        long _millis = sm.getNow().getMillis();
        long _divide = (_millis / 1000);
        slip.setTimestampStartUnixTime(_divide);
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    // The slip records the device internals in force, possibly null, which makeTseQRCodeTsePart
    // reads later.
    SecurityDeviceInternalsDto _sdInternals = tse.getSdInternals();
    slip.setSecurityDevice(_sdInternals);
    return Boolean.valueOf(true);
  }
  
  /**
   * Fills in the internals, persists the device and returns it freshly loaded by id, so callers
   * get the saved state.
   */
  public static final SecurityDeviceTseDto updateSecurityDeviceMasterdata(final IStateMachine sm, final TSEClient client, final SecurityDeviceTseDto tse) {
    UI ui = sm.<UI>getEclipseContext().<UI>get(UI.class);
    PosBase.enhanceWithSecurityDeviceMasterdata(tse, client);
    IDTOService<SecurityDeviceTseDto> tseService = DtoServiceAccess.<SecurityDeviceTseDto>getService(SecurityDeviceTseDto.class);
    tseService.persist(tse);
    SecurityDeviceTseDto _get = tseService.get(tse.getId());
    return _get;
  }
  
  /**
   * Links the device to the internals with the reported serial number, creating and persisting
   * them from the masterdata when none exist. Returns true also when the client gives no
   * masterdata; exceptions propagate unchanged.
   */
  public static final Boolean enhanceWithSecurityDeviceMasterdata(final SecurityDeviceTseDto tse, final ITSEClient client) {
    try {
      TSEMasterdata tseMasterdata = client.getTSEMasterdata();
      if ((tseMasterdata != null)) {
        IDTOService<SecurityDeviceInternalsDto> tseInternalsService = DtoServiceAccess.<SecurityDeviceInternalsDto>getService(SecurityDeviceInternalsDto.class);
        String _serialNumber = tseMasterdata.getSerialNumber();
        LCompare.Equal _equal = new LCompare.Equal("serialNumber", _serialNumber);
        Query _query = new Query(_equal);
        Query masterdataQuery = _query;
        Collection<SecurityDeviceInternalsDto> tseInternalsResults = tseInternalsService.find(masterdataQuery);
        int _size = tseInternalsResults.size();
        boolean _greaterThan = (_size > 0);
        if (_greaterThan) {
          // Several internals with the same serial number resolve to the first one found.
          SecurityDeviceInternalsDto _head = IterableExtensions.<SecurityDeviceInternalsDto>head(tseInternalsResults);
          tse.setSdInternals(_head);
        } else {
          SecurityDeviceInternalsDto tseInternals = new SecurityDeviceInternalsDto();
          String _serialNumber_1 = tseMasterdata.getSerialNumber();
          tseInternals.setSerialNumber(_serialNumber_1);
          String _signatureAlgorithm = tseMasterdata.getSignatureAlgorithm();
          tseInternals.setSigAlgo(_signatureAlgorithm);
          String _timeFormat = tseMasterdata.getTimeFormat();
          tseInternals.setTimeFormat(_timeFormat);
          String _processDataEncoding = tseMasterdata.getProcessDataEncoding();
          tseInternals.setPdEncoding(_processDataEncoding);
          String _publicKeyBase64 = tseMasterdata.getPublicKeyBase64();
          tseInternals.setPublicKey(_publicKeyBase64);
          String _certificateBase64 = tseMasterdata.getCertificateBase64();
          tseInternals.setCertificate(_certificateBase64);
          tseInternalsService.persist(tseInternals);
          tse.setSdInternals(tseInternals);
        }
      }
      return Boolean.valueOf(true);
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  /**
   * Only TSE devices start a transaction here; RKSV devices and registers without device give
   * false.
   */
  public static final Boolean securityDeviceStartSlip(final IStateMachine sm, final CashSlipDto slip) {
    SecurityDeviceDto t = slip.getRegister().getTse();
    if ((t == null)) {
      return Boolean.valueOf(false);
    }
    if ((t instanceof SecurityDeviceTseDto)) {
      return PosBase.getSecurityDeviceId(sm, slip);
    }
    return Boolean.valueOf(false);
  }
  
  /**
   * Closes an open TSE transaction as an abortion with zero sales and payments, marks the slip
   * paid and exported with a serial, and records DSFinV-K data. Returns the finish result, or null
   * when nothing was finished or the device is no TSE.
   */
  public static final FinishTransactionResult securityDeviceAbortSlip(final IStateMachine sm, final CashSlipDto slip) {
    FinishTransactionResult res = null;
    SecurityDeviceDto t = slip.getRegister().getTse();
    if (((t != null) && (t instanceof SecurityDeviceTseDto))) {
      // A slip with empty sdId, as a failed start leaves it, has no transaction to abort.
      if (((slip.getSdId() != null) && (!"".equals(slip.getSdId())))) {
        String clientid = slip.getRegister().getRegisterGroup().getClientID();
        TSEClient client = PosBase.getSecurityDeviceClient(sm, t, clientid);
        if ((client != null)) {
          try {
            String _timePin = ((SecurityDeviceTseDto) t).getTimePin();
            long _parseLong = Long.parseLong(slip.getSdId());
            // The abortion type crosses from the local enum to the client's enum by name.
            TSETransactionType _valueOf = TSETransactionType.valueOf(net.pelnono.app.pos.common.dtos.TSETransactionType.TSE_TRANSACTION_ABORTION.name());
            TSESalesPerTaxrate _tSESalesPerTaxrate = new TSESalesPerTaxrate(0D, 0D, 0D, 0D, 0D);
            TSEPayments _tSEPayments = new TSEPayments(0D, 0D);
            FinishTransactionResult _finishSalesReceipt = client.finishSalesReceipt(_timePin, clientid, _parseLong, _valueOf, _tSESalesPerTaxrate, _tSEPayments);
            res = _finishSalesReceipt;
            long _epochSecond = res.getLogTimeInstant().getEpochSecond();
            slip.setTimestampEndUnixTime(_epochSecond);
            String _string = Long.valueOf(res.signatureCounter).toString();
            slip.setSdCounter(_string);
            String _encodeToString = Base64.getEncoder().encodeToString(res.signatureValue);
            slip.setSdCode(_encodeToString);
          } catch (final Throwable _t) {
            if (_t instanceof Exception) {
              final Exception e = (Exception)_t;
              long _millis = sm.getNow().getMillis();
              long _divide = (_millis / 1000);
              slip.setTimestampEndUnixTime(_divide);
              slip.setSdCode(null);
              res = null;
            } else {
              throw Exceptions.sneakyThrow(_t);
            }
          }
          // An aborted slip still takes a serial, drawn only when it has none yet.
          long _serial = slip.getSerial();
          boolean _equals = (_serial == 0);
          if (_equals) {
            Long _nextSerial = PosBase.getNextSerial(sm, slip.getRegister());
            slip.setSerial((_nextSerial).longValue());
          }
          slip.setPayed(((Boolean)Boolean.valueOf(true)).booleanValue());
          slip.setExported(((Boolean)Boolean.valueOf(true)).booleanValue());
        }
      }
      // DSFinV-K data are saved for every TSE slip, also when no transaction was open or finishing
      // failed; res is null then.
      PosBase.saveDSFinVKData(
        sm, 
        slip, 
        null, 
        net.pelnono.app.pos.common.dtos.TSETransactionType.TSE_TRANSACTION_ABORTION, 
        TSEProcessType.TSE_PROCESS_SALES_RECEIPT, 
        DSFin_BusinessCase.turnover, 
        res);
      return res;
    }
    return null;
  }
  
  /**
   * Finishes the TSE transaction as a receipt and saves DSFinV-K data under a business case from
   * the slip status: NORMAL gives turnover, CLOSING_DIFFERENCE the difference of expected to
   * actual, IN_OUT money transition, and other statuses go through getBusinessCaseForSlip. Other
   * devices do nothing.
   */
  public static final void makeSecurityDeviceLogReceipt(final IStateMachine sm, final CashSlipDto slip) {
    SecurityDeviceDto tse = slip.getRegister().getTse();
    if ((tse == null)) {
      return;
    }
    if ((tse instanceof SecurityDeviceTseDto)) {
      net.pelnono.app.pos.common.dtos.TSETransactionType transactionType = net.pelnono.app.pos.common.dtos.TSETransactionType.TSE_TRANSACTION_RECEIPT;
      DSFin_BusinessCase businessCase = DSFin_BusinessCase.turnover;
      boolean _equal = Objects.equal(slip.getStatus(), CashSlipState.NORMAL);
      if ((!_equal)) {
        boolean _equal_1 = Objects.equal(slip.getStatus(), CashSlipState.CLOSING_DIFFERENCE);
        if (_equal_1) {
          DSFin_BusinessCase _differenceExpectedToActual = DSFin_BusinessCase.differenceExpectedToActual;
          businessCase = _differenceExpectedToActual;
        } else {
          boolean _equal_2 = Objects.equal(slip.getStatus(), CashSlipState.IN_OUT);
          if (_equal_2) {
            DSFin_BusinessCase _moneyTransition = DSFin_BusinessCase.moneyTransition;
            businessCase = _moneyTransition;
          } else {
            DSFin_BusinessCase _businessCaseForSlip = PosBase.getBusinessCaseForSlip(slip);
            businessCase = _businessCaseForSlip;
          }
        }
      }
      FinishTransactionResult res = PosBase.makeTseLog(sm, slip, transactionType);
      PosBase.saveDSFinVKData(sm, slip, null, transactionType, TSEProcessType.TSE_PROCESS_SALES_RECEIPT, businessCase, res);
    }
  }
  
  /**
   * Logs an invoice and its payment as two receipts: the bill first as demand accrual, then the
   * payment as demand dissolution with the bill as referenced slip. Each slip needs its own open
   * transaction id; the bill's register decides whether anything is logged.
   */
  public static final void makeSecurityDeviceLogBillAndPay(final IStateMachine sm, final CashSlipDto bill, final CashSlipDto pay) {
    SecurityDeviceDto tse = bill.getRegister().getTse();
    if ((tse == null)) {
      return;
    }
    if ((tse instanceof SecurityDeviceTseDto)) {
      net.pelnono.app.pos.common.dtos.TSETransactionType transactionType = net.pelnono.app.pos.common.dtos.TSETransactionType.TSE_TRANSACTION_RECEIPT;
      FinishTransactionResult res = PosBase.makeTseLog(sm, bill, transactionType);
      PosBase.saveDSFinVKData(
        sm, 
        bill, 
        null, 
        transactionType, 
        TSEProcessType.TSE_PROCESS_SALES_RECEIPT, 
        DSFin_BusinessCase.demandAccrual, 
        res);
      res = PosBase.makeTseLog(sm, pay, transactionType);
      PosBase.saveDSFinVKData(
        sm, 
        pay, 
        bill, 
        transactionType, 
        TSEProcessType.TSE_PROCESS_SALES_RECEIPT, 
        DSFin_BusinessCase.demandDissolution, 
        res);
    }
  }
  
  /**
   * Writes the calendar's own fields as an ISO-like time stamp ending in "Z;", the semicolon
   * separating it from the next QR field. 24 December 2023, 14:05:09 gives
   * "2023-12-24T14:05:09.000Z;"; Calendar months count from 0, hence the added one.
   */
  public static final String qrcodeformatDate(final Calendar c) {
    int _get = c.get(Calendar.YEAR);
    int _get_1 = c.get(Calendar.MONTH);
    int _plus = (1 + _get_1);
    int _get_2 = c.get(Calendar.DATE);
    int _get_3 = c.get(Calendar.HOUR_OF_DAY);
    int _get_4 = c.get(Calendar.MINUTE);
    int _get_5 = c.get(Calendar.SECOND);
    int _get_6 = c.get(Calendar.MILLISECOND);
    return String.format("%d-%02d-%02dT%02d:%02d:%02d.%03dZ;", Integer.valueOf(_get), Integer.valueOf(_plus), Integer.valueOf(_get_2), Integer.valueOf(_get_3), Integer.valueOf(_get_4), Integer.valueOf(_get_5), Integer.valueOf(_get_6));
  }
  
  /**
   * TSE slips get their QR text built here, RKSV slips return the code stored by getRksvAnswer,
   * and no device or any other kind gives an empty text.
   */
  public static final String getSecurityDeviceQRCode(final IStateMachine sm, final CashSlipDto slip) {
    SecurityDeviceDto tse = slip.getRegister().getTse();
    if ((tse == null)) {
      return "";
    }
    if ((tse instanceof SecurityDeviceTseDto)) {
      return PosBase.makeTseQRCode(sm, slip, net.pelnono.app.pos.common.dtos.TSETransactionType.TSE_TRANSACTION_RECEIPT);
    } else {
      if ((tse instanceof SecurityDeviceRksvDto)) {
        return slip.getSdCode();
      }
    }
    return "";
  }
  
  /**
   * Slip part for a receipt transaction.
   */
  public static final String makeTseQRCodeSlipPart(final IStateMachine sm, final CashSlipDto slip) {
    return PosBase.makeTseQRCodeSlipPart(sm, slip, net.pelnono.app.pos.common.dtos.TSETransactionType.TSE_TRANSACTION_RECEIPT);
  }
  
  /**
   * Builds the process data of the QR code: "V0;<client id>;Kassenbeleg-V1;" followed by "Beleg^",
   * the five per-rate amounts joined by "_", "^", the payments and ";". makeTseLog stores it in
   * sdData, with which makeTseQRCodeSlipPart starts.
   */
  public static final String makeTseQRCodeSlipContent(final IStateMachine sm, final CashSlipDto slip, final net.pelnono.app.pos.common.dtos.TSETransactionType transactionType) {
    CashRegisterDto host = slip.getRegister();
    TSEClient client = ((TSEClient) sm.getStorage("tse", "client"));
    if ((client == null)) {
      SecurityDeviceDto _tse = host.getTse();
      SecurityDeviceTseDto tse = ((SecurityDeviceTseDto) _tse);
      String _webserviceHost = tse.getWebserviceHost();
      int _webservicePort = tse.getWebservicePort();
      TSEClient _tSEClient = new TSEClient(_webserviceHost, _webservicePort);
      client = _tSEClient;
      if ((client == null)) {
        return null;
      }
      sm.putStorage("tse", "client", client);
    }
    // Rates are summed as in makeTseLog: net amounts get their tax added, amounts go into the slot
    // of the code's TSE ordinal, and untaxed amounts add to the fifth. The slip needs a customer
    // here.
    boolean incl = slip.getCustomer().getGrossflag();
    boolean frmt = host.getStore().getCompany().getTaxFromTotal();
    double s0 = 0;
    double s1 = 0;
    double s2 = 0;
    double s3 = 0;
    double s4 = 0;
    int _size = slip.getTaxes().size();
    boolean _equals = (_size == 0);
    boolean _not = (!_equals);
    if (_not) {
      List<CashSlipTaxDto> _taxes = slip.getTaxes();
      for (final CashSlipTaxDto tax : _taxes) {
        {
          Double t = tax.getAmount();
          if ((!incl)) {
            if (frmt) {
              Double _calcTax = tax.getCalcTax();
              boolean _tripleNotEquals = (_calcTax != null);
              if (_tripleNotEquals) {
                Double _amount = tax.getAmount();
                Double _calcTax_1 = tax.getCalcTax();
                double _plus = DoubleExtensions.operator_plus(_amount, _calcTax_1);
                t = Double.valueOf(_plus);
              }
            } else {
              Double _tax = tax.getTax();
              boolean _tripleNotEquals_1 = (_tax != null);
              if (_tripleNotEquals_1) {
                Double _amount_1 = tax.getAmount();
                Double _tax_1 = tax.getTax();
                double _plus_1 = DoubleExtensions.operator_plus(_amount_1, _tax_1);
                t = Double.valueOf(_plus_1);
              }
            }
          }
          SalesTaxDto _salestax = tax.getSalestax();
          boolean _tripleEquals = (_salestax == null);
          if (_tripleEquals) {
            s4 = (s4 + (t).doubleValue());
          } else {
            int _ordinal = tax.getSalestax().getCode().getIdTSE().ordinal();
            switch (_ordinal) {
              case 0:
                s0 = (t).doubleValue();
                break;
              case 1:
                s1 = (t).doubleValue();
                break;
              case 2:
                s2 = (t).doubleValue();
                break;
              case 3:
                s3 = (t).doubleValue();
                break;
              case 4:
                s4 = (t).doubleValue();
                break;
              default:
                break;
            }
          }
        }
      }
    } else {
      double _total = slip.getTotal();
      s4 = _total;
    }
    // Per ISO currency code, slot 0 sums cash and slot 1 all other payments.
    final HashMap<String, ArrayList<Double>> paypercurr = CollectionLiterals.<String, ArrayList<Double>>newHashMap();
    List<CashPaymentDto> _payments = slip.getPayments();
    for (final CashPaymentDto pay : _payments) {
      {
        String _isoCode = pay.getCurency().getOfficial().getIsoCode();
        String curr = _isoCode;
        ArrayList<Double> etry = paypercurr.get(curr);
        if ((etry == null)) {
          ArrayList<Double> _newArrayList = CollectionLiterals.<Double>newArrayList();
          etry = _newArrayList;
          paypercurr.put(curr, etry);
          etry.add(0, Double.valueOf(0));
          etry.add(1, Double.valueOf(0));
        }
        // method of payment "6" is cash, everything else is non-cash
        String _num = pay.getMethodOfPayment().getNum();
        boolean _equal = Objects.equal(_num, "6");
        if (_equal) {
          Double _get = etry.get(0);
          Double _amount = pay.getAmount();
          double _plus = DoubleExtensions.operator_plus(_get, _amount);
          etry.set(0, Double.valueOf(_plus));
        } else {
          Double _get_1 = etry.get(1);
          Double _amount_1 = pay.getAmount();
          double _plus_1 = DoubleExtensions.operator_plus(_get_1, _amount_1);
          etry.set(1, Double.valueOf(_plus_1));
        }
      }
    }
    String pys = "";
    String pxs = "";
    String sep = "";
    String sxp = "";
    // Euro comes first without currency suffix: cash reads "10.00:Bar", non-cash "5.50:Unbar".
    ArrayList<Double> cur = paypercurr.get("EUR");
    if ((cur == null)) {
      ArrayList<Double> _newArrayList = CollectionLiterals.<Double>newArrayList();
      cur = _newArrayList;
      cur.add(0, Double.valueOf(0));
      cur.add(1, Double.valueOf(0));
    } else {
      Double p = cur.get(0);
      if (((p).doubleValue() != 0.0)) {
        pys = String.format("%.2f:Bar", p);
        sep = "_";
      }
      p = cur.get(1);
      if (((p).doubleValue() != 0.0)) {
        pxs = String.format("%.2f:Unbar", p);
        sxp = "_";
      }
    }
    // Other currencies follow in alphabetical order with their code appended, cash into the cash
    // list and non-cash into the other; zero sums are left out.
    Set<String> _keySet = paypercurr.keySet();
    List<String> _sort = IterableExtensions.<String>sort(_keySet);
    for (final String curs : _sort) {
      boolean _equals_1 = curs.equals("EUR");
      boolean _not_1 = (!_equals_1);
      if (_not_1) {
        ArrayList<Double> _get_2 = paypercurr.get(curs);
        cur = _get_2;
        Double p_1 = cur.get(0);
        if (((p_1).doubleValue() != 0.0)) {
          String _format = String.format("%.2f:Bar:%s", p_1, curs);
          pys = (pys + (sep + _format));
          sep = "_";
        }
        p_1 = cur.get(1);
        if (((p_1).doubleValue() != 0.0)) {
          String _format_1 = String.format("%.2f:Unbar:%s", p_1, curs);
          pxs = (pxs + (sxp + _format_1));
          sxp = "_";
        }
      }
    }
    // All cash entries precede all non-cash ones: euro cash 10, euro card 5.50 and dollar cash 3
    // give "10.00:Bar_3.00:Bar:USD_5.50:Unbar".
    int _length = pxs.length();
    boolean _greaterThan = (_length > 0);
    if (_greaterThan) {
      pys = (pys + (sep + pxs));
    }
    String header = String.format("V0;%s;Kassenbeleg-V1;", host.getRegisterGroup().getClientID());
    // Replacing commas undoes the decimal comma of the default locale in every number of the body.
    String body = String.format("Beleg^%.2f_%.2f_%.2f_%.2f_%.2f^%s;", Double.valueOf(s0), Double.valueOf(s1), Double.valueOf(s2), Double.valueOf(s3), Double.valueOf(s4), pys).replace(",", ".");
    return (header + body);
  }
  
  /**
   * Appends to the stored process data the transaction number, the signature counter (empty when
   * null) and start and end time: "<sdData><sdId>;<counter>;<start>;<end>;". Both times are Unix
   * seconds turned into calendar fields by getCalendarDay.
   */
  public static final String makeTseQRCodeSlipPart(final IStateMachine sm, final CashSlipDto slip, final net.pelnono.app.pos.common.dtos.TSETransactionType transactionType) {
    String signcnt = slip.getSdCounter();
    if ((signcnt == null)) {
      signcnt = "";
    }
    String _sdData = slip.getSdData();
    String _sdId = slip.getSdId();
    String _plus = (_sdData + _sdId);
    String _plus_1 = (_plus + ";");
    String _plus_2 = (_plus_1 + signcnt);
    String _plus_3 = (_plus_2 + ";");
    long _timestampStartUnixTime = slip.getTimestampStartUnixTime();
    Calendar _calendarDay = PosBase.getCalendarDay(sm, _timestampStartUnixTime);
    String _qrcodeformatDate = PosBase.qrcodeformatDate(_calendarDay);
    String _plus_4 = (_plus_3 + _qrcodeformatDate);
    long _timestampEndUnixTime = slip.getTimestampEndUnixTime();
    Calendar _calendarDay_1 = PosBase.getCalendarDay(sm, _timestampEndUnixTime);
    String _qrcodeformatDate_1 = PosBase.qrcodeformatDate(_calendarDay_1);
    return (_plus_4 + _qrcodeformatDate_1);
  }
  
  /**
   * TSE part "<algorithm>;<time format>;<signature>;<public key>"; a missing signature is replaced
   * in the slip itself by the fixed text "TSE nicht erreichbar". Without device internals the
   * algorithm is empty, the time format reads "unixTime" and no key follows.
   */
  public static final String makeTseQRCodeTsePart(final IStateMachine sm, final CashSlipDto slip) {
    String _sdCode = slip.getSdCode();
    boolean _tripleEquals = (_sdCode == null);
    if (_tripleEquals) {
      slip.setSdCode("TSE nicht erreichbar");
    }
    SecurityDeviceInternalsDto tsei = slip.getSecurityDevice();
    if ((tsei == null)) {
      String _sdCode_1 = slip.getSdCode();
      String _plus = (";unixTime;" + _sdCode_1);
      return (_plus + ";");
    }
    String _sigAlgo = tsei.getSigAlgo();
    String _plus_1 = (_sigAlgo + ";");
    String _timeFormat = tsei.getTimeFormat();
    String _plus_2 = (_plus_1 + _timeFormat);
    String _plus_3 = (_plus_2 + ";");
    String _sdCode_2 = slip.getSdCode();
    String _plus_4 = (_plus_3 + _sdCode_2);
    String _plus_5 = (_plus_4 + ";");
    String _publicKey = tsei.getPublicKey();
    return (_plus_5 + _publicKey);
  }
  
  /**
   * Slip part and TSE part joined; the slip part already ends with the separator the TSE part
   * needs.
   */
  public static final String makeTseQRCode(final IStateMachine sm, final CashSlipDto slip, final net.pelnono.app.pos.common.dtos.TSETransactionType transactionType) {
    String _makeTseQRCodeSlipPart = PosBase.makeTseQRCodeSlipPart(sm, slip, transactionType);
    String _makeTseQRCodeTsePart = PosBase.makeTseQRCodeTsePart(sm, slip);
    return (_makeTseQRCodeSlipPart + _makeTseQRCodeTsePart);
  }
  
  /**
   * Finishes the slip's TSE transaction with its sales per rate and payments and writes end time,
   * signature counter and Base64 signature into the slip. For TSE devices sdData is rebuilt
   * afterwards, except when no client is available for an open transaction. Returns the finish
   * result, null on failure or for other devices.
   */
  public static final FinishTransactionResult makeTseLog(final IStateMachine sm, final CashSlipDto slip, final net.pelnono.app.pos.common.dtos.TSETransactionType transactionType) {
    FinishTransactionResult res = null;
    SecurityDeviceDto tse = slip.getRegister().getTse();
    boolean _and = false;
    boolean _tripleNotEquals = (tse != null);
    if (!_tripleNotEquals) {
      _and = false;
    } else {
      _and = (_tripleNotEquals && (tse instanceof SecurityDeviceTseDto));
    }
    if (_and) {
      if (((slip.getSdId() != null) && (!"".equals(slip.getSdId())))) {
        String clientid = slip.getRegister().getRegisterGroup().getClientID();
        TSEClient client = PosBase.getSecurityDeviceClient(sm, tse, clientid);
        if ((client == null)) {
          return null;
        }
        boolean incl = slip.getCustomer().getGrossflag();
        boolean frmt = slip.getRegister().getStore().getCompany().getTaxFromTotal();
        double s0 = 0;
        double s1 = 0;
        double s2 = 0;
        double s3 = 0;
        double s4 = 0;
        int _size = slip.getTaxes().size();
        boolean _equals_1 = (_size == 0);
        boolean _not = (!_equals_1);
        if (_not) {
          List<CashSlipTaxDto> _taxes = slip.getTaxes();
          for (final CashSlipTaxDto tax : _taxes) {
            {
              Double t = tax.getAmount();
              if ((!incl)) {
                if (frmt) {
                  Double _calcTax = tax.getCalcTax();
                  boolean _tripleNotEquals_1 = (_calcTax != null);
                  if (_tripleNotEquals_1) {
                    Double _amount = tax.getAmount();
                    Double _calcTax_1 = tax.getCalcTax();
                    double _plus = DoubleExtensions.operator_plus(_amount, _calcTax_1);
                    t = Double.valueOf(_plus);
                  }
                } else {
                  Double _tax = tax.getTax();
                  boolean _tripleNotEquals_2 = (_tax != null);
                  if (_tripleNotEquals_2) {
                    Double _amount_1 = tax.getAmount();
                    Double _tax_1 = tax.getTax();
                    double _plus_1 = DoubleExtensions.operator_plus(_amount_1, _tax_1);
                    t = Double.valueOf(_plus_1);
                  }
                }
              }
              // Untaxed amounts add to the fifth slot here too, so the sums match
              // makeTseQRCodeSlipContent.
              SalesTaxDto _salestax = tax.getSalestax();
              boolean _tripleNotEquals_3 = (_salestax != null);
              if (_tripleNotEquals_3) {
                int _ordinal = tax.getSalestax().getCode().getIdTSE().ordinal();
                switch (_ordinal) {
                  case 0:
                    s0 = (t).doubleValue();
                    break;
                  case 1:
                    s1 = (t).doubleValue();
                    break;
                  case 2:
                    s2 = (t).doubleValue();
                    break;
                  case 3:
                    s3 = (t).doubleValue();
                    break;
                  case 4:
                    s4 = (t).doubleValue();
                    break;
                  default:
                    break;
                }
              } else {
                s4 = (s4 + (t).doubleValue());
              }
            }
          }
        } else {
          double _total = slip.getTotal();
          s4 = _total;
        }
        final TSESalesPerTaxrate tsesales = new TSESalesPerTaxrate(s0, s1, s2, s3, s4);
        final HashMap<String, ArrayList<Double>> paypercurr = CollectionLiterals.<String, ArrayList<Double>>newHashMap();
        List<CashPaymentDto> _payments = slip.getPayments();
        for (final CashPaymentDto pay : _payments) {
          {
            String _isoCode = pay.getCurency().getOfficial().getIsoCode();
            String curr = _isoCode;
            ArrayList<Double> etry = paypercurr.get(curr);
            if ((etry == null)) {
              ArrayList<Double> _newArrayList = CollectionLiterals.<Double>newArrayList();
              etry = _newArrayList;
              paypercurr.put(curr, etry);
              etry.add(0, Double.valueOf(0));
              etry.add(1, Double.valueOf(0));
            }
            // method of payment "6" is cash, everything else is non-cash
            String _num = pay.getMethodOfPayment().getNum();
            boolean _equals_2 = Objects.equal(_num, "6");
            if (_equals_2) {
              Double _get = etry.get(0);
              Double _amount = pay.getAmount();
              double _plus = DoubleExtensions.operator_plus(_get, _amount);
              etry.set(0, Double.valueOf(_plus));
            } else {
              Double _get_1 = etry.get(1);
              Double _amount_1 = pay.getAmount();
              double _plus_1 = DoubleExtensions.operator_plus(_get_1, _amount_1);
              etry.set(1, Double.valueOf(_plus_1));
            }
          }
        }
        // Euro payments become the main cash and non-cash amounts; without euro payments both are
        // 0.
        ArrayList<Double> cur = paypercurr.get("EUR");
        if ((cur == null)) {
          ArrayList<Double> _newArrayList = CollectionLiterals.<Double>newArrayList();
          cur = _newArrayList;
          cur.add(0, Double.valueOf(0));
          cur.add(1, Double.valueOf(0));
        }
        Double _get = cur.get(0);
        Double cashAmount = _get;
        Double _get_1 = cur.get(1);
        Double cardAmount = _get_1;
        final TSEPayments tsepay = new TSEPayments((cashAmount).doubleValue(), (cardAmount).doubleValue());
        Set<String> _keySet = paypercurr.keySet();
        // Every other currency is added as a foreign payment with its cash and non-cash sums, in
        // the map's iteration order.
        for (final String curs : _keySet) {
          boolean _equals_3 = curs.equals("EUR");
          boolean _not_1 = (!_equals_3);
          if (_not_1) {
            cur = paypercurr.get(curs);
            Double _get_3 = cur.get(0);
            Double _get_4 = cur.get(1);
            tsepay.addForeignCurrencyPayment(curs, (_get_3).doubleValue(), (_get_4).doubleValue());
          }
        }
        try {
          String _timePin = ((SecurityDeviceTseDto) tse).getTimePin();
          long _parseLong = Long.parseLong(slip.getSdId());
          TSETransactionType _valueOf = TSETransactionType.valueOf(transactionType.name());
          // The transaction number stored by getSecurityDeviceId is parsed back to long; the local
          // type maps to the client's enum by name.
          FinishTransactionResult _finishSalesReceipt = client.finishSalesReceipt(_timePin, clientid, _parseLong, _valueOf, tsesales, tsepay);
          res = _finishSalesReceipt;
          long _epochSecond = res.getLogTimeInstant().getEpochSecond();
          slip.setTimestampEndUnixTime(_epochSecond);
          String _string = Long.valueOf(res.signatureCounter).toString();
          slip.setSdCounter(_string);
          String _encodeToString = Base64.getEncoder().encodeToString(res.signatureValue);
          slip.setSdCode(_encodeToString);
        } catch (final Throwable _t) {
          if (_t instanceof Exception) {
            final Exception e = (Exception)_t;
            long _millis = sm.getNow().getMillis();
            long _divide = (_millis / 1000);
            slip.setTimestampEndUnixTime(_divide);
            slip.setSdCode(null);
            res = null;
          } else {
            throw Exceptions.sneakyThrow(_t);
          }
        }
      } else {
        // Without a transaction id nothing is sent; the start time is set to now if still 0 and
        // the end time always, so the QR code has both.
        long _timestampStartUnixTime = slip.getTimestampStartUnixTime();
        boolean _equals_4 = (_timestampStartUnixTime == 0);
        if (_equals_4) {
          long _millis_1 = sm.getNow().getMillis();
          long _divide_1 = (_millis_1 / 1000);
          slip.setTimestampStartUnixTime(_divide_1);
        }
        long _millis_2 = sm.getNow().getMillis();
        long _divide_2 = (_millis_2 / 1000);
        slip.setTimestampEndUnixTime(_divide_2);
      }
      String _makeTseQRCodeSlipContent = PosBase.makeTseQRCodeSlipContent(sm, slip, transactionType);
      slip.setSdData(_makeTseQRCodeSlipContent);
      return res;
    }
    return null;
  }
  
  /**
   * Passes everything to DSFinManager, for TSE devices only.
   */
  public static final void saveDSFinVKData(final IStateMachine sm, final CashSlipDto slip, final CashSlipDto referencedSlip, final net.pelnono.app.pos.common.dtos.TSETransactionType transactionType, final TSEProcessType processType, final DSFin_BusinessCase businessCase, final FinishTransactionResult finishTransactionResult) {
    SecurityDeviceDto t = slip.getRegister().getTse();
    boolean _and = false;
    boolean _tripleNotEquals = (t != null);
    if (!_tripleNotEquals) {
      _and = false;
    } else {
      _and = (_tripleNotEquals && (t instanceof SecurityDeviceTseDto));
    }
    if (_and) {
      DSFinManager.saveDSFinVKData(sm, slip, referencedSlip, transactionType, processType, businessCase, finishTransactionResult);
    }
  }
  
  /**
   * Signs an unsigned slip of an RKSV register and returns it, or null when signing or saving
   * fails. When the service signs nothing but demands a special receipt, a null receipt takes the
   * slip's serial, the slip moves to the next serial, both are saved, the null receipt is signed
   * and the slip is asked again. Other slips come back unchanged.
   */
  public static final CashSlipDto makeRksvLog(final IStateMachine sm, final CashSlipDto slip) {
    CashRegisterDto host = slip.getRegister();
    SecurityDeviceDto tse = host.getTse();
    if ((tse == null)) {
      return slip;
    }
    // Only RKSV slips still lacking a code are processed; TSE slips and signed slips pass through.
    if (((tse instanceof SecurityDeviceRksvDto) && (slip.getSdCode() == null))) {
      CashSlipDto rslip = slip;
      boolean rksvOk = PosBase.getRksvAnswer(sm, rslip);
      if ((!rksvOk)) {
        return null;
      }
      // The loop ends only when the slip holds a code; every failure inside leaves through a null
      // return.
      while ((rslip.getSdCode() == null)) {
        {
          // Slip 100 without code: the null receipt takes 100 and the slip takes 101 from
          // getNextSerial.
          CashSlipDto zero = PosBase.makeRksvZero(sm, rslip);
          zero.setSerial(rslip.getSerial());
          CashRegisterDto _register = slip.getRegister();
          Long _nextSerial = PosBase.getNextSerial(sm, _register);
          rslip.setSerial((_nextSerial).longValue());
          UI ui = sm.<UI>getEclipseContext().<UI>get(UI.class);
          IDTOService<CashSlipDto> slipsrv = DtoServiceAccess.<CashSlipDto>getService(CashSlipDto.class);
          try {
            slipsrv.transactionBegin(ui);
            // Slip update, null receipt insert and commit form one transaction; any of them
            // failing rolls back and restores the slip's serial in memory.
            boolean _or = false;
            boolean _update = slipsrv.update(rslip, ui, LockModeType.OPTIMISTIC);
            boolean _not = (!_update);
            if (_not) {
              _or = true;
            } else {
              boolean _insert = slipsrv.insert(zero, ui, LockModeType.OPTIMISTIC);
              boolean _not_1 = (!_insert);
              _or = _not_1;
            }
            if (!_or) {
              boolean _transactionCommit = slipsrv.transactionCommit(ui);
              boolean _not_2 = (!_transactionCommit);
              _or = _not_2;
            }
            if (_or) {
              slipsrv.transactionRollback(ui);
              rslip.setSerial(zero.getSerial());
              return null;
            }
          } catch (final Throwable _t) {
            if (_t instanceof Exception) {
              final Exception e = (Exception)_t;
              try {
                slipsrv.transactionRollback(ui);
              } catch (final Throwable _t_1) {
                if (_t_1 instanceof Exception) {
                  final Exception e_1 = (Exception)_t_1;
                } else {
                  throw Exceptions.sneakyThrow(_t_1);
                }
              }
              rslip.setSerial(zero.getSerial());
              return null;
            } else {
              throw Exceptions.sneakyThrow(_t);
            }
          }
          // Both are reloaded through the "cashslipchk" field, so later updates work on the saved
          // versions; the serial cache then follows the slip.
          Boolean _find = sm.find("cashslipchk", "id", rslip.getId());
          if (_find) {
            CashSlipDto _get = ((CashSlipDto) sm.get("cashslipchk"));
            rslip = _get;
            Boolean _find_1 = sm.find("cashslipchk", "id", zero.getId());
            if (_find_1) {
              CashSlipDto _get_1 = ((CashSlipDto) sm.get("cashslipchk"));
              zero = _get_1;
              PosBase.syncSerial(sm, rslip);
              // The null receipt must be signed before the slip is asked again; without its code
              // the method gives up.
              boolean zeroOk = PosBase.getRksvAnswer(sm, zero);
              if ((!zeroOk)) {
                return null;
              }
              String _sdCode = zero.getSdCode();
              boolean _tripleEquals = (_sdCode == null);
              if (_tripleEquals) {
                return null;
              }
              try {
                slipsrv.transactionBegin(ui);
                boolean _or_1 = false;
                boolean _update_1 = slipsrv.update(zero, ui, LockModeType.OPTIMISTIC);
                boolean _not_3 = (!_update_1);
                if (_not_3) {
                  _or_1 = true;
                } else {
                  boolean _transactionCommit_1 = slipsrv.transactionCommit(ui);
                  boolean _not_4 = (!_transactionCommit_1);
                  _or_1 = _not_4;
                }
                if (_or_1) {
                  slipsrv.transactionRollback(ui);
                  return null;
                }
              } catch (final Throwable _t_2) {
                if (_t_2 instanceof Exception) {
                  final Exception e = (Exception)_t_2;
                  try {
                    slipsrv.transactionRollback(ui);
                  } catch (final Throwable _t_3) {
                    if (_t_3 instanceof Exception) {
                      final Exception e_1 = (Exception)_t_3;
                    } else {
                      throw Exceptions.sneakyThrow(_t_3);
                    }
                  }
                  return null;
                } else {
                  throw Exceptions.sneakyThrow(_t_2);
                }
              }
              // The slip is asked again once the null receipt is saved; if the service still
              // withholds a code, the loop inserts another null receipt.
              boolean _rksvOk = PosBase.getRksvAnswer(sm, rslip);
              boolean _not_5 = (!_rksvOk);
              if (_not_5) {
                return null;
              }
            } else {
              return null;
            }
          } else {
            return null;
          }
        }
      }
      return rslip;
    }
    return slip;
  }
  
  /**
   * obtain security device code for slips unsent
   */
  public static final Boolean obtainSecurityDeviceCode(final IStateMachine sm, final CashSlipDto slip) {
    // Catches up RKSV signing for the slip and every paid slip after the last signed one. Returns
    // false on any failure and when an unpaid unsigned slip lies in between, otherwise whether the
    // slip lacked a code or any loaded slip needed one.
    CashRegisterDto host = slip.getRegister();
    long serial = slip.getSerial();
    int offs = 0;
    String sdCode = slip.getSdCode();
    boolean getCod = (sdCode == null);
    boolean goback = getCod;
    // Walks back from the slip's serial to the slip after the last signed one, passing over
    // missing serials. With slips 5 signed and 6 and 7 unsigned, a call for 7 ends with serial 6.
    while ((goback && (serial > 1))) {
      {
        String _id = host.getId();
        LCompare.Equal _equal = new LCompare.Equal("register.id", _id);
        LCompare.Equal _equal_1 = new LCompare.Equal("serial", Long.valueOf((serial - 1)));
        LAnd _land = new LAnd(new ILFilter[] { _equal, _equal_1 });
        Query _query = new Query(_land);
        IDto _findOne = sm.findOne(CashSlipDto.class, _query);
        CashSlipDto prv = ((CashSlipDto) _findOne);
        if ((prv == null)) {
          serial = (serial - 1);
        } else {
          String _sdCode_1 = prv.getSdCode();
          boolean _tripleNotEquals = (_sdCode_1 != null);
          if (_tripleNotEquals) {
            goback = false;
          } else {
            boolean _equals = Objects.equal(prv.getPayed(), Boolean.valueOf(false));
            if (_equals) {
              return Boolean.valueOf(false);
            }
            long _serial = prv.getSerial();
            serial = _serial;
          }
        }
      }
    }
    UI ui = sm.<UI>getEclipseContext().<UI>get(UI.class);
    IDTOService<CashSlipDto> srv = DtoServiceAccess.<CashSlipDto>getService(CashSlipDto.class);
    SortOrder ordby = new SortOrder();
    SortBy _sortBy = new SortBy("serial", true);
    ordby.add(_sortBy);
    String _id_1 = host.getId();
    LCompare.Equal _equal_2 = new LCompare.Equal("register.id", _id_1);
    LCompare.Equal _equal_3 = new LCompare.Equal("payed", Boolean.valueOf(true));
    LCompare.GreaterOrEqual _greaterOrEqual = new LCompare.GreaterOrEqual("serial", Long.valueOf(serial));
    LAnd _land_1 = new LAnd(new ILFilter[] { _equal_2, _equal_3, _greaterOrEqual });
    // Paid slips from that serial on, in ascending order; clip walks through them by index.
    Query _query_1 = new Query(_land_1, ordby);
    Collection<? extends IDto> _findAll = sm.findAll("cashslipchk", _query_1);
    Collection<CashSlipDto> todos = ((Collection<CashSlipDto>) (Collection) _findAll);
    CashSlipDto smax = null;
    CashSlipDto supd = null;
    // mx is fixed here; inserted null receipts are not added to the list, so the indices keep
    // pointing at the loaded slips.
    int mx = todos.size();
    CashSlipDto clip = IterableExtensions.<CashSlipDto>head(todos);
    int ix = 0;
    while ((clip != null)) {
      String _sdCode_2 = clip.getSdCode();
      boolean _tripleNotEquals_1 = (_sdCode_2 != null);
      // Signed slips are passed over, the last one kept in smax.
      if (_tripleNotEquals_1) {
        smax = clip;
        ix = (ix + 1);
        if ((ix < mx)) {
          CashSlipDto _get = ((CashSlipDto[])Conversions.unwrapArray(todos, CashSlipDto.class))[ix];
          clip = _get;
        } else {
          clip = null;
        }
      } else {
        // An unsigned slip is sent to the service, which either signs it directly or demands a
        // null receipt.
        getCod = true;
        boolean rksvOk = PosBase.getRksvAnswer(sm, clip);
        boolean _not = (!rksvOk);
        if (_not) {
          return Boolean.valueOf(false);
        }
        String _sdCode_3 = clip.getSdCode();
        boolean _tripleEquals = (_sdCode_3 == null);
        if (_tripleEquals) {
          // insert a null receipt at this serial and shift the following slips up by one
          CashSlipDto _makeRksvZero = PosBase.makeRksvZero(sm, clip);
          supd = _makeRksvZero;
          long _serial_1 = clip.getSerial();
          supd.setSerial(_serial_1);
          try {
            srv.transactionBegin(ui);
            // Every slip from this one on gets its serial plus one, both in the loaded list and in
            // a row re-read under a pessimistic lock and updated; one missing or failing row rolls
            // back the whole shift.
            int jx = ix;
            boolean _while = (jx < mx);
            while (_while) {
              {
                CashSlipDto _get_1 = ((CashSlipDto[])Conversions.unwrapArray(todos, CashSlipDto.class))[jx];
                CashSlipDto fslp = _get_1;
                jx = (jx + 1);
                long _serial_2 = fslp.getSerial();
                long _plus = (_serial_2 + 1);
                fslp.setSerial(_plus);
                String _id_2 = fslp.getId();
                LCompare.Equal _equal_4 = new LCompare.Equal("id", _id_2);
                Query _query_2 = new Query(_equal_4);
                Collection<CashSlipDto> _find = srv.find(_query_2, ui, LockModeType.PESSIMISTIC_READ);
                Collection<CashSlipDto> slips = _find;
                int _size = slips.size();
                boolean _notEquals = (_size != 1);
                if (_notEquals) {
                  srv.transactionRollback(ui);
                  return Boolean.valueOf(false);
                }
                CashSlipDto _get_2 = ((CashSlipDto[])Conversions.unwrapArray(slips, CashSlipDto.class))[0];
                smax = _get_2;
                long _serial_3 = smax.getSerial();
                long _plus_1 = (_serial_3 + 1);
                smax.setSerial(_plus_1);
                boolean _update = srv.update(smax, ui, LockModeType.OPTIMISTIC);
                boolean _not_1 = (!_update);
                if (_not_1) {
                  srv.transactionRollback(ui);
                  return Boolean.valueOf(false);
                }
              }
              _while = (jx < mx);
            }
            // The null receipt is inserted at the freed serial within the same transaction.
            boolean _insert = srv.insert(supd, ui, LockModeType.OPTIMISTIC);
            boolean _not_2 = (!_insert);
            if (!_not_2) {
              boolean _transactionCommit = srv.transactionCommit(ui);
              _not_2 = (!_transactionCommit);
            }
            if (_not_2) {
              srv.transactionRollback(ui);
              return Boolean.valueOf(false);
            }
          } catch (final Throwable _t) {
            if (_t instanceof Exception) {
              final Exception e = (Exception)_t;
              try {
                srv.transactionRollback(ui);
              } catch (final Throwable _t_1) {
                if (_t_1 instanceof Exception) {
                  final Exception e_1 = (Exception)_t_1;
                } else {
                  throw Exceptions.sneakyThrow(_t_1);
                }
              }
              return Boolean.valueOf(false);
            } else {
              throw Exceptions.sneakyThrow(_t);
            }
          }
          offs = (offs + 1);
          long _serial_4 = supd.getSerial();
          long _plus_2 = (_serial_4 + 1);
          // clip stays the current slip, now at its new serial, so a later pass sends it to the
          // service again.
          clip.setSerial(_plus_2);
          boolean _rksvOk = PosBase.getRksvAnswer(sm, supd);
          boolean _not_3 = (!_rksvOk);
          if (_not_3) {
            return Boolean.valueOf(false);
          }
          String _sdCode_4 = supd.getSdCode();
          boolean _tripleEquals_1 = (_sdCode_4 == null);
          if (_tripleEquals_1) {
            return Boolean.valueOf(false);
          }
        } else {
          supd = clip;
        }
        // The code of the null receipt, or of the slip signed directly, is copied onto a freshly
        // locked copy and saved in its own transaction. The next pass then finds the slip signed,
        // or still unsigned after a null receipt.
        try {
          boolean comit = false;
          srv.transactionBegin(ui);
          String _id_3 = supd.getId();
          LCompare.Equal _equal_5 = new LCompare.Equal("id", _id_3);
          Query _query_3 = new Query(_equal_5);
          Collection<CashSlipDto> supds = srv.find(_query_3, ui, LockModeType.PESSIMISTIC_READ);
          int _size_1 = supds.size();
          boolean _equals_1 = (_size_1 == 1);
          if (_equals_1) {
            CashSlipDto _get_3 = ((CashSlipDto[])Conversions.unwrapArray(supds, CashSlipDto.class))[0];
            CashSlipDto slp = _get_3;
            String _sdCode_5 = supd.getSdCode();
            slp.setSdCode(_sdCode_5);
            supd = slp;
            boolean _and = false;
            boolean _update_1 = srv.update(supd, ui, LockModeType.OPTIMISTIC);
            if (!_update_1) {
              _and = false;
            } else {
              boolean _transactionCommit_1 = srv.transactionCommit(ui);
              _and = (_update_1 && _transactionCommit_1);
            }
            comit = _and;
          }
          if ((!comit)) {
            srv.transactionRollback(ui);
            return Boolean.valueOf(false);
          }
        } catch (final Throwable _t_2) {
          if (_t_2 instanceof Exception) {
            final Exception e = (Exception)_t_2;
            try {
              srv.transactionRollback(ui);
            } catch (final Throwable _t_3) {
              if (_t_3 instanceof Exception) {
                final Exception e_1 = (Exception)_t_3;
              } else {
                throw Exceptions.sneakyThrow(_t_3);
              }
            }
            return Boolean.valueOf(false);
          } else {
            throw Exceptions.sneakyThrow(_t_2);
          }
        }
      }
    }
    // Inserted null receipts moved serials, so the cache is pointed at the last slip locked during
    // a shift.
    if ((offs > 0)) {
      PosBase.syncSerial(sm, smax);
    }
    return Boolean.valueOf(getCod);
  }
  
  /**
   * fu-call
   */
  public static final boolean fuCall(final IStateMachine sm, final Object[] params) {
    // Does nothing and always reports success.
    return true;
  }
  
  /**
   * message
   */
  public static final boolean cashrecyclerMessage(final IStateMachine sm, final Object[] params) {
    // Shows the last cash recycler states from the "cashrecyclerStates" field as a tray
    // notification titled with the translated params[0], one state per line with the list brackets
    // removed: ["A", "B"] becomes "A\n B". Nothing is shown without states; the result is true
    // either way.
    String[] lastStates = ((String[]) sm.get("cashrecyclerStates"));
    if (((lastStates != null) && 
      (((List<String>)Conversions.doWrapArray(lastStates)).size() > 0))) {
      Object _get = params[0];
      final String msg = sm.getTranslation(((String) _get));
      String[] _lastStates = lastStates;
      String _string = ((List<String>)Conversions.doWrapArray(_lastStates)).toString();
      String _replaceAll = _string.replaceAll(",", "\n");
      String _replaceAll_1 = _replaceAll.replaceAll("\\[", "");
      String _replaceAll_2 = _replaceAll_1.replaceAll("\\]", "");
      Notification.show(msg, _replaceAll_2, Notification.Type.TRAY_NOTIFICATION);
    }
    return true;
  }
  
  /**
   * message only
   */
  public static final boolean messageOnly(final IStateMachine sm, final Object[] params) {
    // Two or three parameters fill one or two placeholders of the translated params[0], any other
    // count shows the translation unformatted; the extra parameters must be Strings.
    Object _get = params[0];
    String msg = sm.getTranslation(((String) _get));
    final int nof = ((List<Object>)Conversions.doWrapArray(params)).size();
    String_nof:
     {
      switch (nof) {
        case 2:
        {
          Object _get_1 = params[1];
          msg = String.format(msg, ((String) _get_1));
          break String_nof;
        }
        case 3:
        {
          Object _get_2 = params[1];
          Object _get_3 = params[2];
          msg = String.format(msg, ((String) _get_2), ((String) _get_3));
          break String_nof;
        }
      }
    }
    String _translation = sm.getTranslation("confirm");
    Notification.show(msg, _translation, Notification.Type.ERROR_MESSAGE);
    return true;
  }
  
  /**
   * message, log
   */
  public static final boolean message(final IStateMachine sm, final Object[] params) {
    // Like messageOnly, and it also logs the message with the current stack trace; a failure while
    // building the trace is logged in its place instead of stopping the call.
    Object _get = params[0];
    String msg = sm.getTranslation(((String) _get));
    final int nof = ((List<Object>)Conversions.doWrapArray(params)).size();
    String_nof:
     {
      switch (nof) {
        case 2:
        {
          Object _get_1 = params[1];
          msg = String.format(msg, ((String) _get_1));
          break String_nof;
        }
        case 3:
        {
          Object _get_2 = params[1];
          Object _get_3 = params[2];
          msg = String.format(msg, ((String) _get_2), ((String) _get_3));
          break String_nof;
        }
      }
    }
    String _translation = sm.getTranslation("confirm");
    Notification.show(msg, _translation, Notification.Type.ERROR_MESSAGE);
    try {
      String _viewStackTrace = PosBase.viewStackTrace(sm);
      PosBase.log.error("{}\n{}", msg, _viewStackTrace);
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
        PosBase.logException("message calling viewStackTrace", e);
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    return true;
  }
  
  public static final boolean makeBeepType(final IStateMachine stateMachine, final Object[] params) {
    // params[0] must be an Integer, unboxed into the beep type.
    Object _get = params[0];
    PosBase.makeMyBeep(stateMachine, ((Integer) _get));
    return true;
  }
  
  /**
   * A slip reference as slipsReference writes it, "store-register-serial", also with other
   * separators such as "12/3/4711".
   */
  private static final String SLIP_REFERENCE_PATTERN = "(\\d+)\\D(\\d+)\\D(\\d+)";
  
  /**
   * The pattern a non-numeric barcode follows, with the groups of serial, register and store; null
   * when it follows none.
   */
  public static final ArrayList<Object> findBarcodePattern(final IStateMachine sm, final String barcode) {
    // The numbers after the pattern are the groups holding serial, register and store, the reverse
    // of the reference order; decodeBarcodeOfPattern reads them in that order.
    boolean _matches = barcode.matches(PosBase.SLIP_REFERENCE_PATTERN);
    if (_matches) {
      return CollectionLiterals.<Object>newArrayList(PosBase.SLIP_REFERENCE_PATTERN, Integer.valueOf(3), Integer.valueOf(2), Integer.valueOf(1));
    }
    return null;
  }
  
  /**
   * Returns [serial, register, store] of a barcode that follows the pattern, without leading zeros
   * as decodeSlipBarcode gives them: "12-003-4711" gives [4711, 3, 12]. Null when it does not follow
   * it.
   */
  public static final ArrayList<String> decodeBarcodeOfPattern(final String barcode, final ArrayList<Object> pats) {
    // pats.get(0) must be the regular expression and entries 1 to 3 group numbers; the pattern is
    // compiled anew on each call.
    final Matcher matcher = Pattern.compile(((String) pats.get(0))).matcher(barcode);
    boolean _matches = matcher.matches();
    if ((!_matches)) {
      return null;
    }
    ArrayList<String> res = CollectionLiterals.<String>newArrayList();
    for (int idx = 1; (idx < 4); idx++) {
      String itm = matcher.group(((Integer) pats.get(idx)).intValue());
      // Long.valueOf drops leading zeros: "003" gives "3".
      res.add(Long.valueOf(itm).toString());
    }
    return res;
  }
  
  /**
   * The slip barcode decoded as decodeSlipBarcode does it.
   */
  public static final ArrayList<String> decodeSlipBarcode(final IStateMachine sm, final String barcode) {
    // The state machine is not read.
    return PosBase.decodeSlipBarcode(barcode);
  }
  
  /**
   * The date as dd.MM.yyyy, which expandToDate reads back; an empty text for no date.
   */
  public static final String stdFormatDate(final Date date) {
    if ((date == null)) {
      return "";
    }
    // A new SimpleDateFormat in the default locale and zone is built for each call.
    return new SimpleDateFormat("dd.MM.yyyy").format(date);
  }
  
  /**
   * Date and time in the state machine's locale, as shown on a slip.
   */
  public static final String formatTimestamp(final IStateMachine sm, final Date date) {
    // date must not be null.
    return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, sm.getLocale()).format(date);
  }
  
  /**
   * The internals of the register's TSE, with its serial number; null for a register without one.
   */
  public static final SecurityDeviceInternalsDto securityDevice(final CashRegisterDto register) {
    // RKSV devices and registers without device give null as well.
    SecurityDeviceDto _tse = register.getTse();
    if ((_tse instanceof SecurityDeviceTseDto)) {
      return ((SecurityDeviceTseDto) _tse).getSdInternals();
    }
    return null;
  }
  
  /**
   * The system product type "deposit", or null when none is configured.
   */
  public static final SystemproductTypeDto findSystemDeposit(final IStateMachine sm) {
    // Looked up by name directly, not through the cached systemProducts holder.
    return sm.findOne(SystemproductTypeDto.class, "name", "deposit");
  }
  
  /**
   * The first selection the position was taken from that refers to an invoice position, or null.
   */
  public static final CashPositionSelectionDto getInvoiceSelection(final CashPositionDto pos) {
    // Sources without invoice are passed over in list order.
    List<CashPositionSelectionDto> _source = pos.getSource();
    for (final CashPositionSelectionDto cps : _source) {
      if ((cps.getInvoice() != null)) {
        return cps;
      }
    }
    return null;
  }
  
  /**
   * The system product type of the name, read within the caller's transaction; null when none has
   * it.
   */
  public static final SystemproductTypeDto systemProductType(final IDTOService<SystemproductTypeDto> typsrv, final UUID ui, final String name) {
    // Reads without a lock; with several types of the name, the first the service returns is used.
    LCompare.Equal _equal = new LCompare.Equal("name", name);
    Query _query = new Query(_equal);
    Collection<SystemproductTypeDto> typs = typsrv.find(_query, ui, LockModeType.NONE);
    for (final SystemproductTypeDto typ : typs) {
      return typ;
    }
    return null;
  }
  
  /**
   * These helpers fix the name for the close, onaccount, withdraw, replenish and claim types.
   */
  public static final SystemproductTypeDto systemProductTypeClose(final IDTOService<SystemproductTypeDto> typsrv, final UUID ui) {
    return PosBase.systemProductType(typsrv, ui, "close");
  }
  
  public static final SystemproductTypeDto systemProductTypeOnaccount(final IDTOService<SystemproductTypeDto> typsrv, final UUID ui) {
    return PosBase.systemProductType(typsrv, ui, "onaccount");
  }
  
  public static final SystemproductTypeDto systemProductTypeWithdraw(final IDTOService<SystemproductTypeDto> typsrv, final UUID ui) {
    return PosBase.systemProductType(typsrv, ui, "withdraw");
  }
  
  public static final SystemproductTypeDto systemProductTypeReplenish(final IDTOService<SystemproductTypeDto> typsrv, final UUID ui) {
    return PosBase.systemProductType(typsrv, ui, "replenish");
  }
  
  public static final SystemproductTypeDto systemProductTypeClaim(final IDTOService<SystemproductTypeDto> typsrv, final UUID ui) {
    return PosBase.systemProductType(typsrv, ui, "claim");
  }
}
