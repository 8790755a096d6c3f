/*
 * Turns paid, unaccounted cash slips into accounting records, assigns them to numbered exports and
 * writes each export as an XML file; it also supplies the functions that show, check and save one
 * selected record. collect posts each slip from querySelected in its own transaction, with sort
 * keys built by newAccountingRecord; transferSelected marks unexported records group by group
 * under a per-company export from obtainNewExport, and dumpAccountingToFile rebuilds the file from
 * those marks via makeTag, makeGroupTag and convTag. The IStateMachine carries the shared state:
 * the date range set by init, the optional store in storage "accountui"/"store", and the
 * selections "accountrec" and "exportsel".
 */
package net.pelnono.app.pos.common.account.functionlibraries;

import com.google.common.base.Objects;
import com.vaadin.ui.UI;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;

import javax.persistence.LockModeType;

import net.pelnono.app.pos.common.dtos.AccountDto;
import net.pelnono.app.pos.common.dtos.AccountingRecordDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashPositionSelectionDto;
import net.pelnono.app.pos.common.dtos.CashPositionSupplDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.ChangeReasonDto;
import net.pelnono.app.pos.common.dtos.CostCenterDivisionDto;
import net.pelnono.app.pos.common.dtos.CostCenterDto;
import net.pelnono.app.pos.common.dtos.CountryDto;
import net.pelnono.app.pos.common.dtos.ExportAccountingDto;
import net.pelnono.app.pos.common.dtos.InvoicePositionDto;
import net.pelnono.app.pos.common.dtos.InvoiceheadDto;
import net.pelnono.app.pos.common.dtos.McompanyDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;
import net.pelnono.app.pos.common.dtos.SystemproductDto;
import net.pelnono.app.pos.common.dtos.SystemproductReasonDto;
import net.pelnono.app.pos.common.dtos.SystemproductTypeDto;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosSuppl;
import net.pelnono.app.pos.common.price.functionlibraries.Price;
import net.pelnono.app.pos.commonman.dtos.SystemproductsDto;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A group of static functions with no instance state. Each takes the IStateMachine, which holds
 * the UI state, the storages and the persistence calls, so nothing apart from the logger outlives
 * a call.
 */
@SuppressWarnings("all")
public final class Accountui implements IFunctionLibraryGroup {
  /**
   * The logger is named "functiongroup." plus this class's full name. It records failures that do
   * not stop a run, such as a file that was written while its export row could not be updated.
   */
  private static Logger log = LoggerFactory.getLogger("functiongroup.".concat(Accountui.class.getName()));
  
  /**
   * Builds the filter collect uses to pick slips: paid, not yet accounted, and in one of the five
   * listed states, so a slip in any other state is left out. When storage "accountui"/"store"
   * holds a store, only registers of that store match. When it holds nothing, slips of every store
   * match.
   */
  public static final Query querySelected(final IStateMachine sm) {
    final LCompare.Equal cond0 = new LCompare.Equal("status", CashSlipState.NORMAL);
    final LCompare.Equal cond1 = new LCompare.Equal("status", CashSlipState.CANCELLED);
    final LCompare.Equal cond2 = new LCompare.Equal("status", CashSlipState.WITHDRAW);
    final LCompare.Equal cond3 = new LCompare.Equal("status", CashSlipState.REPLENISH);
    final LCompare.Equal cond4 = new LCompare.Equal("status", CashSlipState.CLOSING_DIFFERENCE);
    final LOr stati = new LOr(new ILFilter[] { cond0, cond1, cond2, cond3, cond4 });
    // The status alternatives are ANDed with the two flags, giving payed AND NOT accounting AND
    // (status in the five states).
    LAnd wher = new LAnd(new ILFilter[] { new LCompare.Equal("payed", true), new LCompare.Equal("accounting", false), stati });
    Object _storage = sm.getStorage("accountui", "store");
    final MstoreDto mystore = ((MstoreDto) _storage);
    if (mystore!=null) {
      // The store condition wraps the existing filter in a new LAnd instead of extending it, so
      // the result is ((paid AND not accounted AND states) AND store).
      LCompare.Equal cond = new LCompare.Equal("register.store.id", mystore.getId());
      LAnd joined = new LAnd(new ILFilter[] { wher, cond });
      wher = joined;
    }
    return new Query(wher);
  }
  
  /**
   * Renders one XML element on its own line: offs, the open tag, valu, the close tag, then a
   * newline. For example, makeTag("   ", "belegart", "ka") gives "   <belegart>ka</belegart>\n".
   * valu is inserted without escaping. The free-text fields in dumpAccountingToFile go through
   * convTag instead.
   */
  public static final String makeTag(final String offs, final String tag, final String valu) {
    // A null value yields an empty element such as "<opNr></opNr>" instead of the text "null" that
    // StringBuilder would append.
    boolean _tripleEquals = (valu == null);
    if (_tripleEquals) {
      StringBuilder _stringBuilder = new StringBuilder(String.valueOf(offs));
      StringBuilder _append = _stringBuilder.append("<");
      StringBuilder _append_1 = _append.append(tag);
      StringBuilder _append_2 = _append_1.append("></");
      StringBuilder _append_3 = _append_2.append(tag);
      StringBuilder _append_4 = _append_3.append(">\n");
      return _append_4.toString();
    }
    StringBuilder _stringBuilder_1 = new StringBuilder(String.valueOf(offs));
    StringBuilder _append_5 = _stringBuilder_1.append("<");
    StringBuilder _append_6 = _append_5.append(tag);
    StringBuilder _append_7 = _append_6.append(">");
    StringBuilder _append_8 = _append_7.append(valu);
    StringBuilder _append_9 = _append_8.append("</");
    StringBuilder _append_10 = _append_9.append(tag);
    StringBuilder _append_11 = _append_10.append(">\n");
    return _append_11.toString();
  }
  
  /**
   * Wraps child lines that are already rendered: the open tag on its own line, then valu, then
   * offs and the close tag. valu should end with a newline, as every makeTag and convTag result
   * does, so the close tag starts a new line. For example, makeGroupTag(" ", "FibuBeleg", "
   * <x>1</x>\n") gives " <FibuBeleg>\n  <x>1</x>\n </FibuBeleg>\n".
   */
  public static final String makeGroupTag(final String offs, final String tag, final String valu) {
    StringBuilder _stringBuilder = new StringBuilder(String.valueOf(offs));
    StringBuilder _append = _stringBuilder.append("<");
    StringBuilder _append_1 = _append.append(tag);
    StringBuilder _append_2 = _append_1.append(">\n");
    StringBuilder _append_3 = _append_2.append(valu);
    StringBuilder _append_4 = _append_3.append(offs);
    StringBuilder _append_5 = _append_4.append("</");
    StringBuilder _append_6 = _append_5.append(tag);
    StringBuilder _append_7 = _append_6.append(">\n");
    return _append_7.toString();
  }
  
  /**
   * Like makeTag, but escapes & < > " ' as XML entities and caps the escaped text at lim
   * characters. An entity is written only if it fits in the remaining budget; otherwise a single
   * space replaces it. Once the budget reaches 0, the rest of valu is dropped. Example: lim 5 and
   * "A&B": "A" leaves 4; "&amp;" needs 5, so a space is written, leaving 3; "B" leaves 2; result
   * "A B". The text never exceeds lim, and lim 0 or less gives an empty element.
   */
  public static final String convTag(final String offs, final String tag, final String valu, final int lim) {
    // Null text gives the same empty element as makeTag and spends no budget.
    boolean _tripleEquals = (valu == null);
    if (_tripleEquals) {
      StringBuilder _stringBuilder = new StringBuilder(String.valueOf(offs));
      StringBuilder _append = _stringBuilder.append("<");
      StringBuilder _append_1 = _append.append(tag);
      StringBuilder _append_2 = _append_1.append("></");
      StringBuilder _append_3 = _append_2.append(tag);
      StringBuilder _append_4 = _append_3.append(">\n");
      return _append_4.toString();
    }
    // These are the five characters that are written as entities. Every other character is copied
    // unchanged, one for one.
    final char am = "&".charAt(0);
    final char lt = "<".charAt(0);
    final char gt = ">".charAt(0);
    final char ap = "\'".charAt(0);
    final char qo = "\"".charAt(0);
    // mx is the number of output characters still free. An entity costs its full length; a plain
    // character or a substitute space costs 1.
    int mx = lim;
    char[] _charArray = valu.toCharArray();
    String t = "";
    char[] _converted__charArray = (char[])_charArray;
    // The loop visits every input character even after mx reaches 0. The mx > 0 guard only stops
    // appending, which is how the rest of valu gets dropped.
    for (final char c : _converted__charArray) {
      if ((mx > 0)) {
        // rc records that the character has already been handled, so the later checks skip it and
        // each input character adds at most one piece of output.
        boolean rc = false;
        boolean _equals = Objects.equal(Character.valueOf(c), Character.valueOf(am));
        if (_equals) {
          rc = true;
          // mx > 4 means at least 5 free characters, the length of "&amp;". The lt and gt checks
          // use mx > 3 for their 4 characters, and quot and apos use mx > 5 for their 6.
          if ((mx > 4)) {
            t = (t + "&amp;");
            mx = (mx - 5);
          } else {
            // When the entity does not fit, one space is written instead. It costs 1, so the cap
            // still holds and the text keeps its word break.
            t = (t + " ");
            mx = (mx - 1);
          }
        }
        boolean _tripleNotEquals = (rc != true);
        if (_tripleNotEquals) {
          boolean _equals_1 = Objects.equal(Character.valueOf(c), Character.valueOf(lt));
          if (_equals_1) {
            rc = true;
            if ((mx > 3)) {
              t = (t + "&lt;");
              mx = (mx - 4);
            } else {
              t = (t + " ");
              mx = (mx - 1);
            }
          }
        }
        boolean _tripleNotEquals_1 = (rc != true);
        if (_tripleNotEquals_1) {
          boolean _equals_2 = Objects.equal(Character.valueOf(c), Character.valueOf(gt));
          if (_equals_2) {
            rc = true;
            if ((mx > 3)) {
              t = (t + "&gt;");
              mx = (mx - 4);
            } else {
              t = (t + " ");
              mx = (mx - 1);
            }
          }
        }
        boolean _tripleNotEquals_2 = (rc != true);
        if (_tripleNotEquals_2) {
          boolean _equals_3 = Objects.equal(Character.valueOf(c), Character.valueOf(qo));
          if (_equals_3) {
            rc = true;
            if ((mx > 5)) {
              t = (t + "&quot;");
              mx = (mx - 6);
            } else {
              t = (t + " ");
              mx = (mx - 1);
            }
          }
        }
        boolean _tripleNotEquals_3 = (rc != true);
        if (_tripleNotEquals_3) {
          boolean _equals_4 = Objects.equal(Character.valueOf(c), Character.valueOf(ap));
          if (_equals_4) {
            rc = true;
            if ((mx > 5)) {
              t = (t + "&apos;");
              mx = (mx - 6);
            } else {
              t = (t + " ");
              mx = (mx - 1);
            }
          }
        }
        boolean _tripleNotEquals_4 = (rc != true);
        if (_tripleNotEquals_4) {
          // A plain character is copied and charged one unit. With mx at 1 a plain character still
          // fits, while an entity would already have become a space.
          t = (t + Character.valueOf(c));
          mx = (mx - 1);
        }
      }
    }
    // Assembled the same way as makeTag's non-null case, but with the escaped and capped text t.
    StringBuilder _stringBuilder_1 = new StringBuilder(String.valueOf(offs));
    StringBuilder _append_5 = _stringBuilder_1.append("<");
    StringBuilder _append_6 = _append_5.append(tag);
    StringBuilder _append_7 = _append_6.append(">");
    StringBuilder _append_8 = _append_7.append(t);
    StringBuilder _append_9 = _append_8.append("</");
    StringBuilder _append_10 = _append_9.append(tag);
    StringBuilder _append_11 = _append_10.append(">\n");
    return _append_11.toString();
  }
  
  /**
   * Rebuilds the XML file of one export from the database: it reads every record linked to aex,
   * sorted by ordering, and turns each run of adjacent records that share groupKey, belegart and
   * referenznummer into one FibuBeleg with a Belegkopf and its positions. The document count is
   * written as anzahlObjekte and, when it differs, as the export's nofRows. Returns false only
   * when writing the file throws. With no records no file is written, yet nofRows is set to 0 and
   * true is returned. repeatDumpToFile relies on this to rewrite an existing export.
   */
  public static final boolean dumpAccountingToFile(final IStateMachine sm, final ExportAccountingDto aex) {
    String _cntnt = "";
    String valu = "";
    String _buf = "";
    SortOrder ordby = new SortOrder();
    SortBy _sortBy = new SortBy("ordering", true);
    ordby.add(_sortBy);
    // Only records whose export reference is this export are read. In transferSelected this means
    // the file reflects exactly what the committed transactions have marked.
    LCompare.Equal cond = new LCompare.Equal("export.id", aex.getId());
    LAnd flter = new LAnd(new ILFilter[] { cond });
    // Sorting by ordering keeps each document's records adjacent. newAccountingRecord builds
    // ordering as the slip prefix + aord + 4-digit group + bord + 6-digit running number, so
    // records of one slip and group sort together.
    Query query = new Query(flter, ordby);
    Collection<? extends IDto> _findAll = sm.findAll("accrecupd", query);
    final Collection<AccountingRecordDto> accrecs = ((Collection<AccountingRecordDto>) (Collection) _findAll);
    // nof counts FibuBeleg documents, not records. grp starts at -1 and belegart and referenz at
    // "". These differ from every record collect builds, whose groups start at 1, so the first
    // such record opens a document.
    int nof = 0;
    String belegart = "";
    String referenz = "";
    int grp = (-1);
    for (final AccountingRecordDto acc : accrecs) {
      // A new document starts when any of the three keys differs from the previous record. For
      // example, records keyed (1,ka,R), (1,ka,R), (2,ka,R) make two documents, the first with two
      // positions.
      boolean _not = (((grp != acc.getGroupKey()) || 
        (!belegart.equals(acc.getBelegart()))) || (!referenz.equals(acc.getReferenznummer())));
      if (_not) {
        grp = acc.getGroupKey();
        belegart = acc.getBelegart();
        referenz = acc.getReferenznummer();
        nof++;
        // From the second document on, the previous one is closed here. Its open
        // FibuBelegpositionen list is ended and the buffer is wrapped in FibuBeleg before being
        // appended to the content.
        if ((nof > 1)) {
          _buf = (_buf + "  </FibuBelegpositionen>\n");
          String _group = Accountui.makeGroupTag(" ", "FibuBeleg", _buf);
          String _cntnt_1 = _cntnt;
          _cntnt = (_cntnt_1 + _group);
        }
        // The header fields come from the first record of the document. Header values of later
        // records in the same document are not read.
        String _makeTag = Accountui.makeTag("   ", "belegart", belegart);
        _buf = _makeTag;
        String _buf_1 = _buf;
        String _makeTag_1 = Accountui.makeTag("   ", "belegnummer", "AUTO");
        _buf = (_buf_1 + _makeTag_1);
        String _buf_2 = _buf;
        // The reference, booking text, position text and open-item text are free text, so they
        // pass through convTag and are escaped and capped at 64 characters.
        String _convTag = Accountui.convTag("   ", "referenznr", referenz, 64);
        _buf = (_buf_2 + _convTag);
        String _buf_3 = _buf;
        // bruttoErfassung holds the "j"/"n" flag that collect derives from the slip's tax-included
        // setting.
        String _makeTag_2 = Accountui.makeTag("   ", "belegdatum", acc.getBelegdatum());
        _buf = (_buf_3 + _makeTag_2);
        String _buf_4 = _buf;
        String _makeTag_3 = Accountui.makeTag("   ", "belegwaehrung", acc.getBelegwaehrung());
        _buf = (_buf_4 + _makeTag_3);
        String _buf_5 = _buf;
        String _makeTag_4 = Accountui.makeTag("   ", "bruttoErfassung", acc.getBruttoErfassung());
        _buf = (_buf_5 + _makeTag_4);
        // Optional header fields: booking text and archive number appear only when they are
        // non-null and non-empty, so null and "" are treated alike.
        valu = acc.getBuchungstext();
        if (((valu != null) && (!valu.isEmpty()))) {
          String _buf_6 = _buf;
          String _convTag_1 = Accountui.convTag("   ", "buchungstext", valu, 64);
          _buf = (_buf_6 + _convTag_1);
        }
        valu = acc.getArchivNr();
        if (((valu != null) && (!valu.isEmpty()))) {
          String _buf_7 = _buf;
          String _makeTag_5 = Accountui.makeTag("   ", "ArchivNr", valu);
          _buf = (_buf_7 + _makeTag_5);
        }
        // The header lines are wrapped in Belegkopf and the positions list is opened. The list
        // stays open until the next document starts or the loop ends.
        _buf = Accountui.makeGroupTag("  ", "Belegkopf", _buf);
        String _buf_8 = _buf;
        _buf = (_buf_8 + "  <FibuBelegpositionen>\n");
      }
      String _buf_9 = _buf;
      // Each record, including the first of a document, adds one FibuBelegposition carrying its
      // key, account and amount.
      _buf = (_buf_9 + "   <FibuBelegposition>\n");
      String _buf_10 = _buf;
      String _makeTag_6 = Accountui.makeTag("    ", "buchungsschluessel", acc.getBuchungsschluessel());
      _buf = (_buf_10 + _makeTag_6);
      String _buf_11 = _buf;
      String _makeTag_7 = Accountui.makeTag("    ", "kontonummer", acc.getKontonummer());
      _buf = (_buf_11 + _makeTag_7);
      String _buf_12 = _buf;
      // String.format without a Locale uses the JVM default locale, so the decimal separator of
      // betrag follows that locale. For example, 12.5 becomes "12.50" or "12,50".
      String _makeTag_8 = Accountui.makeTag("    ", "betrag", String.format("%.2f", 
        Double.valueOf(acc.getBetrag())));
      _buf = (_buf_12 + _makeTag_8);
      valu = acc.getSteuerschluessel();
      if (((valu != null) && (!valu.isEmpty()))) {
        String _buf_13 = _buf;
        String _makeTag_9 = Accountui.makeTag("    ", "steuerschluessel", valu);
        _buf = (_buf_13 + _makeTag_9);
      }
      valu = acc.getPositionstext();
      if (((valu != null) && (!valu.isEmpty()))) {
        String _buf_14 = _buf;
        String _convTag_2 = Accountui.convTag("    ", "positionstext", valu, 64);
        _buf = (_buf_14 + _convTag_2);
      }
      // An open-item block is written only for records with a non-empty opText. The four elements
      // after opText have fixed values that are the same for every record.
      valu = acc.getOpText();
      if (((valu != null) && (!valu.isEmpty()))) {
        String _buf_15 = _buf;
        String _makeTag_10 = Accountui.makeTag("      ", "opNr", acc.getOpNr());
        String _convTag_3 = Accountui.convTag("      ", "opText", valu, 64);
        String _plus = (_makeTag_10 + _convTag_3);
        String _plus_1 = (_plus + (Accountui.makeTag("      ", "zahlungskondition", "UE") + ""));
        String _plus_2 = (_plus_1 + (Accountui.makeTag("      ", "zahlart", "0") + ""));
        String _plus_3 = (_plus_2 + (Accountui.makeTag("      ", "sperreMahnung", "j") + ""));
        String _plus_4 = (_plus_3 + (Accountui.makeTag("      ", "sperreZahlung", "j") + ""));
        String _makeGroupTag = Accountui.makeGroupTag("    ", "OpInfos", 
          Accountui.makeGroupTag("     ", "OpAngaben", _plus_4));
        _buf = (_buf_15 + _makeGroupTag);
      }
      // Cost accounting data is written only when kostenart is set. kostenstelle must then be
      // non-null, because its length is read.
      valu = acc.getKostenart();
      if (((valu != null) && (!valu.isEmpty()))) {
        String kst = acc.getKostenstelle();
        // Short cost centers are left-padded with zeros to four characters. For example, "12"
        // takes "0000".substring(0, 2) and becomes "0012". Values of four or more characters are
        // kept as they are.
        int _length = kst.length();
        boolean _lessThan = (_length < 4);
        if (_lessThan) {
          int _length_1 = kst.length();
          int _minus = (4 - _length_1);
          String _substring = "0000".substring(0, _minus);
          String _plus_5 = (_substring + kst);
          kst = _plus_5;
        }
        String _buf_16 = _buf;
        String _makeTag_11 = Accountui.makeTag("      ", "kostenart", valu);
        String _makeTag_12 = Accountui.makeTag("      ", "kostenstelle", kst);
        String _plus_6 = (_makeTag_11 + _makeTag_12);
        String _plus_7 = (_plus_6 + 
          (Accountui.makeTag("      ", "nettobetrag", String.format("%.2f", Double.valueOf(acc.getNettobetrag()))) + 
            ""));
        String _makeGroupTag_1 = Accountui.makeGroupTag("    ", "FibuKoreBelegpositionen", 
          Accountui.makeGroupTag("     ", "FibuKoreBelegposition", _plus_7));
        _buf = (_buf_16 + _makeGroupTag_1);
      }
      String _buf_17 = _buf;
      _buf = (_buf_17 + "   </FibuBelegposition>\n");
    }
    // The content and the file exist only when at least one document was built. The last document
    // is closed here in the same way the loop closes the earlier ones.
    if ((nof > 0)) {
      String _buf_18 = _buf;
      _buf = (_buf_18 + "  </FibuBelegpositionen>\n");
      String _group_1 = Accountui.makeGroupTag(" ", "FibuBeleg", _buf);
      String _cntnt_2 = _cntnt;
      _cntnt = (_cntnt_2 + _group_1);
      // The root Fibubelege element holds the export's company number and the document count,
      // placed ahead of all FibuBeleg elements.
      String _plus_8 = (Accountui.makeTag(" ", "firmaNr", aex.getFirmaNr()) + 
        Accountui.makeTag(" ", "anzahlObjekte", ("" + Integer.valueOf(nof))));
      String _plus_9 = (_plus_8 + _cntnt);
      String _group_2 = Accountui.makeGroupTag("", "Fibubelege", _plus_9);
      // The header declares ISO-8859-1 and the bytes below use the same charset. String.getBytes
      // replaces characters the charset cannot represent with '?'.
      String _plus_10 = ("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n" + _group_2);
      _buf = _plus_10;
      try {
        final String filename = aex.getFilename();
        final File t = new File(filename);
        // An existing file of the same name is overwritten. The filename is the full name built in
        // obtainNewExport or repeatDumpToFile.
        final FileOutputStream os = new FileOutputStream(t);
        // written in the encoding declared in the XML header
        byte[] _bytes = _buf.getBytes(StandardCharsets.ISO_8859_1);
        os.write(_bytes, 0, _bytes.length);
        os.close();
      } catch (final Throwable _t) {
        if (_t instanceof Exception) {
          final Exception e = (Exception)_t;
          PosBase.logException("dumpAccountingToFile", e);
          return false;
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
    }
    // nofRows is rewritten only when it differs. A fresh export carries -1 from obtainNewExport,
    // which can never equal a count of 0 or more, so its first dump always stores the count,
    // including 0.
    int _nofRows = aex.getNofRows();
    boolean _notEquals = (_nofRows != nof);
    if (_notEquals) {
      // The export is reloaded by id and placed in the "accountexport" slot, which the following
      // sm.update names.
      IDto _findOne = sm.findOne(ExportAccountingDto.class, "id", aex.getId());
      final ExportAccountingDto upd = (ExportAccountingDto) _findOne;
      upd.setNofRows(nof);
      sm.set("accountexport", upd);
      try {
        sm.update("accountexport");
      } catch (final Throwable _t_1) {
        if (_t_1 instanceof Exception) {
          final Exception e_1 = (Exception)_t_1;
          // A failed update is only logged. The file has already been written, so the method still
          // returns true.
          Accountui.log.error("File {} erzeugt aber export Satz nicht markiert", aex.getFilename());
        } else {
          throw Exceptions.sneakyThrow(_t_1);
        }
      }
      // This is a second check of the same update. It logs the same error when the version of upd
      // is not lower than the version of the DTO the state machine now holds under
      // "accountexport".
      int _version = upd.getVersion();
      Object _get = sm.get("accountexport");
      int _version_1 = ((ExportAccountingDto) _get).getVersion();
      boolean _greaterEqualsThan = (_version >= _version_1);
      if (_greaterEqualsThan) {
        Accountui.log.error("File {} erzeugt aber export Satz nicht markiert", aex.getFilename());
      }
    }
    return true;
  }
  
  /**
   * Deletes accounting records that were never put into an export once they are more than a year
   * old. The limit is the start of the current day, from PosBase.getCalendarDay applied to
   * sm.getNow(), moved back one year. Records whose now timestamp is null are deleted as well.
   */
  public static final void deleteOutdated(final IStateMachine sm) {
    Calendar cal = PosBase.getCalendarDay(sm, sm.getNow().toDate());
    // Calendar field 1 is Calendar.YEAR, so these lines subtract one year: a day in year N becomes
    // the same day in year N-1.
    int _get = cal.get(1);
    int _minus = (_get - 1);
    cal.set(1, _minus);
    final Date timlim = cal.getTime();
    {
      LCompare.Equal cond0 = new LCompare.Equal("export", null);
      LCompare.Less cond1 = new LCompare.Less("now", timlim);
      LCompare.Equal cond2 = new LCompare.Equal("now", null);
      // The filter is export IS NULL AND (now < limit OR now IS NULL). Records already assigned to
      // an export are never deleted here, whatever their age.
      LAnd flter = new LAnd(new ILFilter[] { cond0, new LOr(new ILFilter[] { cond1, cond2 }) });
      Query query = new Query(flter);
      Collection<? extends IDto> _findAll = sm.findAll("accrecupd", query);
      final Collection<AccountingRecordDto> recs = ((Collection<AccountingRecordDto>) (Collection) _findAll);
      for (final AccountingRecordDto rec : recs) {
        {
          // Each record is first placed in the "accrecupd" slot, because sm.delete is given only
          // the slot name.
          sm.set("accrecupd", rec);
          try {
            // Failures are swallowed one record at a time, so a record that cannot be deleted does
            // not stop the purge. It stays and still matches the filter on the next call.
            sm.delete("accrecupd");
          } catch (final Throwable _t) {
            if (_t instanceof Exception) {
              final Exception e = (Exception)_t;
            } else {
              throw Exceptions.sneakyThrow(_t);
            }
          }
        }
      }
    }
  }
  
  /**
   * Creates and inserts the next numbered export for rec's company, or returns null after a
   * refusal message. The file name pattern comes from the company's exportAccounting setting; when
   * that is missing or empty, it comes from the store of the register on rec's slip. The file name
   * is the pattern followed by the export number and ".xml". The export is committed before it is
   * returned, so transferSelected can link records to it in its own transactions.
   */
  public static final ExportAccountingDto obtainNewExport(final IStateMachine sm, final AccountingRecordDto rec) {
    IDto _findOne = sm.findOne(McompanyDto.class, "num", rec.getFirmaNr());
    final McompanyDto company = ((McompanyDto) _findOne);
    String _xifexpression = null;
    if ((company == null)) {
      _xifexpression = null;
    } else {
      _xifexpression = company.getExportAccounting();
    }
    String filnampat = _xifexpression;
    // Fallback chain: the slip and its register must both be present before the store is read. A
    // null store gives a null pattern, the same as having no slip.
    if (((filnampat == null) || filnampat.isEmpty())) {
      boolean _and = false;
      if (!(rec.getSlip() != null)) {
        _and = false;
      } else {
        boolean _tripleNotEquals = (rec.getSlip().getRegister() != null);
        _and = _tripleNotEquals;
      }
      if (_and) {
        String _xifexpression_1 = null;
        MstoreDto _store = rec.getSlip().getRegister().getStore();
        if ((_store == null)) {
          _xifexpression_1 = null;
        } else {
          _xifexpression_1 = _store.getExportAccounting();
        }
        filnampat = _xifexpression_1;
      } else {
        filnampat = null;
      }
    }
    // Without a pattern no file can be named, so the caller gets null. transferSelected then
    // treats the group as locked and skips its records.
    if (((filnampat == null) || filnampat.isEmpty())) {
      Accountui.log.error("no filename for company {}", rec.getFirmaNr());
      PosBase.refusal(sm, "No Filename for company %s", rec.getFirmaNr());
      return null;
    }
    final ExportAccountingDto aex = new ExportAccountingDto();
    // nofRows -1 marks an export whose file has not been dumped yet. dumpAccountingToFile replaces
    // it with the real document count.
    aex.setNofRows((-1));
    aex.setTimeOf(sm.getNow().toDate());
    aex.setFirmaNr(rec.getFirmaNr());
    // Number 1 is kept only when no export with a number above 0 exists yet.
    aex.setNum(1);
    Object _get = sm.getEclipseContext().get(UI.class);
    final UI ui = ((UI) _get);
    IDTOService<ExportAccountingDto> aexsrv = DtoServiceAccess.<ExportAccountingDto>getService(ExportAccountingDto.class);
    SortOrder ordby = new SortOrder();
    SortBy _sortBy = new SortBy("num", false);
    ordby.add(_sortBy);
    // The query sorts by num descending, and the export it finds is taken as the highest-numbered
    // one. The new export starts at that number plus 1; for example, 41 gives 42.
    LCompare.Greater cond0 = new LCompare.Greater("num", 0);
    LAnd flter = new LAnd(new ILFilter[] { cond0 });
    Query query = new Query(flter, ordby);
    IDto _findOne_1 = sm.findOne(ExportAccountingDto.class, query);
    ExportAccountingDto mex = ((ExportAccountingDto) _findOne_1);
    if ((mex != null)) {
      int _num = mex.getNum();
      int _plus = (1 + _num);
      aex.setNum(_plus);
    } else {
      mex = aex;
    }
    // Up to 2000 attempts are made. An insert that returns false or throws is rolled back and
    // retried with the next number.
    int muli = 2000;
    while ((muli > 0)) {
      // File name example: pattern "exp_" and number 42 give "exp_42.xml". The pattern supplies
      // any directory and prefix.
      String _format = String.format("%d.xml", Integer.valueOf(aex.getNum()));
      String _plus_1 = (filnampat + _format);
      aex.setFilename(_plus_1);
      try {
        aexsrv.transactionBegin(ui);
        // The insert runs in its own transaction on the export service and takes a pessimistic
        // write lock.
        boolean _insert = aexsrv.insert(aex, ui, LockModeType.PESSIMISTIC_WRITE);
        boolean _not = (!_insert);
        if (_not) {
          aexsrv.transactionRollback(ui);
          int _num_1 = aex.getNum();
          int _plus_2 = (1 + _num_1);
          aex.setNum(_plus_2);
          muli--;
        } else {
          boolean _transactionCommit = aexsrv.transactionCommit(ui);
          boolean _not_1 = (!_transactionCommit);
          // A failed commit is not retried with another number. The transaction is rolled back,
          // the failure is logged and refused, and null is returned.
          if (_not_1) {
            try {
              aexsrv.transactionRollback(ui);
            } catch (final Throwable _t) {
              if (_t instanceof Exception) {
                final Exception e = (Exception)_t;
              } else {
                throw Exceptions.sneakyThrow(_t);
              }
            }
            Accountui.log.error("obtainNewExport: commit failed for {}", Integer.valueOf(aex.getNum()));
            PosBase.refusal(sm, "insert export for company %s failed", rec.getFirmaNr());
            return null;
          } else {
            return aex;
          }
        }
      } catch (final Throwable _t_1) {
        // Exceptions from begin, insert or commit land here. Errors from the rollback are ignored,
        // the number is advanced, and the loop tries again while attempts remain.
        if (_t_1 instanceof Exception) {
          final Exception e_1 = (Exception)_t_1;
          try {
            aexsrv.transactionRollback(ui);
          } catch (final Throwable _t_2) {
            if (_t_2 instanceof Exception) {
              final Exception e_2 = (Exception)_t_2;
            } else {
              throw Exceptions.sneakyThrow(_t_2);
            }
          }
          int _num_2 = aex.getNum();
          int _plus_3 = (1 + _num_2);
          aex.setNum(_plus_3);
          muli--;
        } else {
          throw Exceptions.sneakyThrow(_t_1);
        }
      }
    }
    // Every attempt failed. aex.getNum() is the number after the last attempt.
    Accountui.log.error("insert ExportAccounting {} failed", Integer.valueOf(aex.getNum()));
    PosBase.refusal(sm, "insert export for company %s failed", rec.getFirmaNr());
    return null;
  }
  
  /**
   * Returns the id of the export selected in "exportsel", or "" when nothing is selected, so
   * callers get a string in both cases.
   */
  public static final String getIdSelected(final IStateMachine sm) {
    Object _get = sm.get("exportsel");
    final ExportAccountingDto aex = ((ExportAccountingDto) _get);
    if ((aex == null)) {
      return "";
    }
    return aex.getId();
  }
  
  /**
   * Returns the cost center mapped to a store and division, or null when no mapping exists. A null
   * division selects the store's mapping whose division is empty, which collect uses as the store
   * default. Otherwise the mapping for the given division id is used.
   */
  public static final CostCenterDto getCostCenter(final IStateMachine sm, final MstoreDto store, final String division) {
    if ((division == null)) {
      LCompare.Equal cond0 = new LCompare.Equal("store.id", store.getId());
      LCompare.Equal cond1 = new LCompare.Equal("division", null);
      LAnd flter = new LAnd(new ILFilter[] { cond0, cond1 });
      Query query = new Query(flter);
      IDto _findOne = sm.findOne(CostCenterDivisionDto.class, query);
      final CostCenterDivisionDto ccd = ((CostCenterDivisionDto) _findOne);
      if ((ccd == null)) {
        return null;
      } else {
        return ccd.getCostCenter();
      }
    } else {
      LCompare.Equal cond0 = new LCompare.Equal("store.id", store.getId());
      LCompare.Equal cond1 = new LCompare.Equal("division.id", division);
      LAnd flter = new LAnd(new ILFilter[] { cond0, cond1 });
      Query query = new Query(flter);
      IDto _findOne = sm.findOne(CostCenterDivisionDto.class, query);
      final CostCenterDivisionDto ccd = ((CostCenterDivisionDto) _findOne);
      if ((ccd == null)) {
        return null;
      } else {
        return ccd.getCostCenter();
      }
    }
  }
  
  /**
   * Joins the first two parameters, which must be Strings or the cast throws. A null element
   * becomes the text "null" through string concatenation.
   */
  public static final String strcat(final IStateMachine sm, final Object[] params) {
    return (((String) params[0]) + ((String) params[1]));
  }
  
  /**
   * Creates one accounting record from the template acs. It copies the slip, company, document and
   * header fields and now, then sets booking key buchschl, a zero amount, group grp and a derived
   * sort key. The account, tax key, texts and cost data are left to the caller. For example,
   * template ordering "12-3-4711-", aord "C", grp 2, bord "O" and running 5 give ordering
   * "12-3-4711-C0002O000005".
   */
  public static final AccountingRecordDto newAccountingRecord(final AccountingRecordDto acs, final String buchschl, final int grp, final String aord, final String bord, final int running) {
    final AccountingRecordDto acc = new AccountingRecordDto();
    acc.setSlip(acs.getSlip());
    acc.setFirmaNr(acs.getFirmaNr());
    acc.setBelegnummer(acs.getBelegnummer());
    acc.setBelegart(acs.getBelegart());
    acc.setReferenznummer(acs.getReferenznummer());
    acc.setBelegdatum(acs.getBelegdatum());
    acc.setBelegwaehrung(acs.getBelegwaehrung());
    acc.setBruttoErfassung(acs.getBruttoErfassung());
    acc.setArchivNr(acs.getArchivNr());
    acc.setNow(acs.getNow());
    acc.setBuchungsschluessel(buchschl);
    // The amount starts at 0. Callers that merge several positions into one record add to it, and
    // callers that create a single posting overwrite it.
    acc.setBetrag(0.0);
    acc.setGroupKey(grp);
    String _ordering = acs.getOrdering();
    String _plus = (_ordering + aord);
    String _format = String.format("%04d", Integer.valueOf(grp));
    String _plus_1 = (_plus + _format);
    String _plus_2 = (_plus_1 + bord);
    String _format_1 = String.format("%06d", Integer.valueOf(running));
    String _plus_3 = (_plus_2 + _format_1);
    // This string is the only sort key dumpAccountingToFile uses, so it decides the order of
    // positions within a file. The zero padding makes the numeric parts compare correctly as text
    // while grp stays below 10000 and running below 1000000.
    acc.setOrdering(_plus_3);
    acc.setRunningno(running);
    return acc;
  }
  
  /**
   * Returns the id of the store held in storage "accountui"/"store". The storage must hold a
   * store, because the cast result is dereferenced directly.
   */
  public static final String getMyStore(final IStateMachine sm) {
    Object _storage = sm.getStorage("accountui", "store");
    return ((MstoreDto) _storage).getId();
  }
  
  /**
   * Returns the start of the business-day range set by init. transferSelected reads the same value
   * directly.
   */
  public static final Date getFrom(final IStateMachine sm) {
    Object _get = sm.get("bdayFrom");
    return ((Date) _get);
  }
  
  /**
   * Returns the end of the business-day range set by init. transferSelected reads the same value
   * directly.
   */
  public static final Date getTo(final IStateMachine sm) {
    Object _get = sm.get("bdayTo");
    return ((Date) _get);
  }
  
  /**
   * Marks unexported records as belonging to an export and writes one file per company. A record
   * qualifies when its slip's tax date is within [bdayFrom, bdayTo], both ends inclusive; when
   * storage "accountui"/"store" holds a store, only that store counts. Records come sorted by
   * company and ordering. Each document group is marked in its own transaction, so a group enters
   * the file completely or not at all. The file is dumped when the company changes or the loop
   * ends, provided a group committed. The method ends by purging old unexported records.
   */
  public static final boolean transferSelected(final IStateMachine sm) {
    // setTa is not reassigned anywhere in the method, so the per-group commit paths guarded by it
    // are the ones that run.
    boolean setTa = true;
    SortOrder ordby = new SortOrder();
    String firma = "";
    String belegart = "";
    String referenz = "";
    int grp = (-1);
    // Loop state: firma, belegart, referenz and grp hold the keys of the current company and
    // group. chgSet says the record starts a group, and locked means records are skipped until the
    // next group. aex is the current company's export, nof counts the records marked in the open
    // transaction, and noc says at least one group for aex has committed.
    boolean chgSet = true;
    boolean locked = true;
    ExportAccountingDto aex = null;
    int nof = 0;
    boolean noc = false;
    Object _get = sm.getEclipseContext().get(UI.class);
    final UI ui = ((UI) _get);
    IDTOService<AccountingRecordDto> accsrv = DtoServiceAccess.<AccountingRecordDto>getService(AccountingRecordDto.class);
    AccountingRecordDto accrec = null;
    // Sorting by company first lets a single pass build one export per company. Within a company,
    // ordering keeps each group's records adjacent.
    SortBy _sortBy = new SortBy("firmaNr", true);
    ordby.add(_sortBy);
    SortBy _sortBy_1 = new SortBy("ordering", true);
    ordby.add(_sortBy_1);
    Object _storage = sm.getStorage("accountui", "store");
    final MstoreDto mystore = ((MstoreDto) _storage);
    Object _get_1 = sm.get("bdayFrom");
    final Date bdayFrom = ((Date) _get_1);
    Object _get_2 = sm.get("bdayTo");
    final Date bdayTo = ((Date) _get_2);
    // The exported = false condition keeps records that were already transferred out of the
    // selection. Both slip tax-date bounds are inclusive.
    LCompare.Equal cond0 = new LCompare.Equal("exported", false);
    LCompare.GreaterOrEqual cond1 = new LCompare.GreaterOrEqual("slip.taxDate", bdayFrom);
    LCompare.LessOrEqual cond2 = new LCompare.LessOrEqual("slip.taxDate", bdayTo);
    LAnd wher = new LAnd(new ILFilter[] { cond0, cond1, cond2 });
    if (mystore!=null) {
      LCompare.Equal cond = new LCompare.Equal("slip.register.store.id", mystore.getId());
      LAnd joined = new LAnd(new ILFilter[] { wher, cond });
      wher = joined;
    }
    Query _query = new Query(wher, ordby);
    Collection<? extends IDto> _findAll = sm.findAll("accrecupd", _query);
    final Collection<AccountingRecordDto> accrecs = ((Collection<AccountingRecordDto>) (Collection) _findAll);
    for (final AccountingRecordDto rec : accrecs) {
      boolean _equals = firma.equals(rec.getFirmaNr());
      boolean _not = (!_equals);
      // A company change finishes the previous company's export before any record of the new
      // company is marked. For the first record, nof is 0 and aex is null, so this only resets
      // state.
      if (_not) {
        firma = rec.getFirmaNr();
        // nof > 0 means the last group of the previous company has marked records waiting, and
        // they are committed now. A successful commit sets noc so the file will be dumped.
        if ((nof > 0)) {
          boolean comited = false;
          try {
            // A commit that throws is handled like a commit that returned false.
            comited = accsrv.transactionCommit(ui);
          } catch (final Throwable _t) {
            if (_t instanceof Exception) {
              final Exception e = (Exception)_t;
              comited = false;
            } else {
              throw Exceptions.sneakyThrow(_t);
            }
          }
          if (comited) {
            noc = true;
          } else if ((aex == null)) {
            noc = false;
          } else {
            try {
              accsrv.transactionRollback(ui);
            } catch (final Throwable _t_1) {
              if (_t_1 instanceof Exception) {
                final Exception e_1 = (Exception)_t_1;
              } else {
                throw Exceptions.sneakyThrow(_t_1);
              }
            }
            if ((nof > 0)) {
              Accountui.log.error("rollback in creating content for {}", aex.getFilename());
              PosBase.refusal(sm, "File %s not created", aex.getFilename());
            }
          }
        } else {
          // Nothing is marked in the open group, because it was empty, locked or failed. Any open
          // transaction is rolled back, and with nof at 0 no message is shown.
          if ((aex == null)) {
            noc = false;
          } else {
            try {
              accsrv.transactionRollback(ui);
            } catch (final Throwable _t_2) {
              if (_t_2 instanceof Exception) {
                final Exception e_2 = (Exception)_t_2;
              } else {
                throw Exceptions.sneakyThrow(_t_2);
              }
            }
            if ((nof > 0)) {
              Accountui.log.error("rollback in creating content for {}", aex.getFilename());
              PosBase.refusal(sm, "File %s not created", aex.getFilename());
            }
          }
        }
        // The file is written only when at least one group committed. dumpAccountingToFile reads
        // the committed marks, so rolled-back groups do not appear in the file.
        if ((noc && (!Accountui.dumpAccountingToFile(sm, aex)))) {
          Accountui.log.error("File {} not created or incomplete", aex.getFilename());
          PosBase.refusal(sm, "File for company %s not created or %s incomplete", aex.getFirmaNr(), aex.getFilename());
        }
        // Resetting aex and forcing chgSet makes the group-start block below obtain a new export
        // for the new company from its first usable record.
        aex = null;
        chgSet = true;
      } else {
        // Within the same company, a group starts when groupKey, reference or belegart differs
        // from the previous record.
        chgSet = (((grp != rec.getGroupKey()) || (!referenz.equals(rec.getReferenznummer()))) || 
          (!belegart.equals(rec.getBelegart())));
        // With setTa true, each group change commits the previous group, or rolls it back when it
        // marked nothing, so every group is its own transaction.
        if ((chgSet && setTa)) {
          if ((nof > 0)) {
            boolean comited_1 = false;
            try {
              comited_1 = accsrv.transactionCommit(ui);
            } catch (final Throwable _t_3) {
              if (_t_3 instanceof Exception) {
                final Exception e_3 = (Exception)_t_3;
                comited_1 = false;
              } else {
                throw Exceptions.sneakyThrow(_t_3);
              }
            }
            if (comited_1) {
              noc = true;
            } else if ((aex != null)) {
              try {
                accsrv.transactionRollback(ui);
              } catch (final Throwable _t_4) {
                if (_t_4 instanceof Exception) {
                  final Exception e_4 = (Exception)_t_4;
                } else {
                  throw Exceptions.sneakyThrow(_t_4);
                }
              }
              // A failed commit rolls back only that group. The message says rows are missing from
              // the file because groups committed earlier are still dumped.
              if ((nof > 0)) {
                Accountui.log.error("rollback in creating content for {}", aex.getFilename());
                PosBase.refusal(sm, "Some selected rows are missing in file %s", aex.getFilename());
              }
            }
          } else {
            if ((aex != null)) {
              try {
                accsrv.transactionRollback(ui);
              } catch (final Throwable _t_5) {
                if (_t_5 instanceof Exception) {
                  final Exception e_5 = (Exception)_t_5;
                } else {
                  throw Exceptions.sneakyThrow(_t_5);
                }
              }
              if ((nof > 0)) {
                Accountui.log.error("rollback in creating content for {}", aex.getFilename());
                PosBase.refusal(sm, "Some selected rows are missing in file %s", aex.getFilename());
              }
            }
          }
        }
      }
      // At a group start the keys are remembered, then the code decides whether the group can be
      // exported. A group whose first record is locked is skipped whole. Otherwise a transaction
      // is opened, together with a new export when the company has none yet.
      if (chgSet) {
        belegart = rec.getBelegart();
        referenz = rec.getReferenznummer();
        grp = rec.getGroupKey();
        // Only the first record's lock flag is checked here. Locks on later records of the group
        // are caught by the per-record check below.
        boolean locked0 = rec.getLocked();
        if (locked0) {
          locked = true;
          nof = 0;
        } else if ((aex == null)) {
          // When obtainNewExport returns null, the group stays locked and aex stays null, so the
          // next group of the same company asks for an export again.
          aex = Accountui.obtainNewExport(sm, rec);
          if ((aex == null)) {
            locked = true;
          } else {
            locked = false;
            // noc is cleared because the new export has no committed groups yet.
            noc = false;
            accsrv.transactionBegin(ui);
          }
          nof = 0;
        } else {
          locked = false;
          if (setTa) {
            nof = 0;
            accsrv.transactionBegin(ui);
          }
        }
      }
      // For a record in an exportable group, a locked record anywhere in the group locks the rest
      // of it and sets nof to 0. At the next group change the open transaction is then rolled
      // back, so records this group already marked are not exported.
      if ((!locked)) {
        boolean _locked = rec.getLocked();
        if (_locked) {
          if (setTa) {
            locked = true;
            nof = 0;
          }
          continue;
        }
        // The record is read again by id under a pessimistic read lock inside the group's
        // transaction. The exported flag is therefore checked on the current row, not on the copy
        // from the first query.
        String id = rec.getId();
        LCompare.Equal cond = new LCompare.Equal("id", id);
        LAnd flter = new LAnd(new ILFilter[] { cond });
        Query query = new Query(flter);
        // The read and the update below both go through accsrv with the same ui, inside the
        // transaction begun at the group start.
        final Collection<AccountingRecordDto> recs = accsrv.find(query, ui, LockModeType.PESSIMISTIC_READ);
        int _size = recs.size();
        boolean _equals_3 = (_size == 1);
        // A result other than exactly one row, or a row that is already exported, is skipped
        // without being counted and without ending the group.
        if (_equals_3) {
          accrec = ((AccountingRecordDto[])Conversions.unwrapArray(recs, AccountingRecordDto.class))[0];
          boolean _exported = accrec.getExported();
          boolean _not_3 = (!_exported);
          if (_not_3) {
            // Marking sets both the flag and the link to aex. The link is what
            // dumpAccountingToFile selects on.
            accrec.setExported(true);
            accrec.setExport(aex);
            boolean updtd = false;
            try {
              updtd = accsrv.update(accrec, ui, LockModeType.PESSIMISTIC_WRITE);
            } catch (final Throwable _t_6) {
              if (_t_6 instanceof Exception) {
                final Exception e_6 = (Exception)_t_6;
                updtd = false;
              } else {
                throw Exceptions.sneakyThrow(_t_6);
              }
            }
            // The marked record is counted and the loop moves on. The group is committed when the
            // next group or company starts, or after the loop.
            if (updtd) {
              nof++;
              continue;
            }
            // After a failed update, nof at 0 and locked make the next group change roll back this
            // group's transaction, which also undoes the group's earlier marks.
            Accountui.log.error("mark AccountingRecord {} as exported failed", rec.getId());
            if ((!setTa)) {
              try {
                accsrv.transactionRollback(ui);
              } catch (final Throwable _t_7) {
                if (_t_7 instanceof Exception) {
                  final Exception e_7 = (Exception)_t_7;
                } else {
                  throw Exceptions.sneakyThrow(_t_7);
                }
              }
              PosBase.refusal(sm, "Some selected rows are missing in file %s", aex.getFilename());
              aex = null;
            }
            nof = 0;
            locked = true;
          }
        }
      }
    }
    // After the loop, the last group is handled like a company change: commit when records were
    // marked, otherwise roll back.
    if ((nof > 0)) {
      boolean comited_2 = false;
      try {
        comited_2 = accsrv.transactionCommit(ui);
      } catch (final Throwable _t) {
        if (_t instanceof Exception) {
          final Exception e = (Exception)_t;
          comited_2 = false;
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
      if (comited_2) {
        noc = true;
      } else if ((aex == null)) {
        noc = false;
      } else {
        try {
          accsrv.transactionRollback(ui);
        } catch (final Throwable _t_1) {
          if (_t_1 instanceof Exception) {
            final Exception e_1 = (Exception)_t_1;
          } else {
            throw Exceptions.sneakyThrow(_t_1);
          }
        }
        if ((nof > 0)) {
          Accountui.log.error("rollback in creating content for {}", aex.getFilename());
          PosBase.refusal(sm, "File %s not created", aex.getFilename());
        }
      }
    } else {
      if ((aex == null)) {
        noc = false;
      } else {
        try {
          accsrv.transactionRollback(ui);
        } catch (final Throwable _t_2) {
          if (_t_2 instanceof Exception) {
          } else {
            throw Exceptions.sneakyThrow(_t_2);
          }
        }
        if ((nof > 0)) {
          Accountui.log.error("rollback in creating content for {}", aex.getFilename());
          PosBase.refusal(sm, "File %s not created", aex.getFilename());
        }
      }
    }
    // This is the same dump condition as at a company change, applied to the last company.
    if ((noc && (!Accountui.dumpAccountingToFile(sm, aex)))) {
      PosBase.refusal(sm, "File %s not created or incomplete", aex.getFilename());
    }
    // Runs even when nothing was transferred. It deletes only records that have no export and are
    // older than one year.
    Accountui.deleteOutdated(sm);
    return true;
  }
  
  /**
   * Sets both filter flags in the state machine to true. refreshFilter sets only opnfilter.
   */
  public static final boolean setFilter(final IStateMachine sm) {
    sm.set("exportfilter", Boolean.valueOf(true));
    sm.set("opnfilter", Boolean.valueOf(true));
    return true;
  }
  
  /**
   * Writes the file of the export selected in "exportsel" again. An export with nofRows 0 is
   * refused, while -1 and positive counts go ahead. If a file name pattern is found, the file name
   * is rebuilt from the pattern and number and saved under a write lock before the dump. The
   * pattern is looked up in the company first, then in the store of one of the export's records.
   * Without a pattern the stored file name is used.
   */
  public static final boolean repeatDumpToFile(final IStateMachine sm) {
    Object _get = sm.get("exportsel");
    final ExportAccountingDto aex = ((ExportAccountingDto) _get);
    if ((aex != null)) {
      int _nofRows = aex.getNofRows();
      boolean _equals = (_nofRows == 0);
      if (_equals) {
        PosBase.refusal(sm, "Nothing to export");
      } else {
        IDto _findOne = sm.findOne(McompanyDto.class, "num", aex.getFirmaNr());
        final McompanyDto company = ((McompanyDto) _findOne);
        if ((company != null)) {
          String filnampat = company.getExportAccounting();
          if (((filnampat == null) || filnampat.isEmpty())) {
            // The fallback source is any record of this export. The chain from slip to register to
            // store may break at any link, and the resulting exception just leaves the pattern
            // unset.
            IDto _findOne_1 = sm.findOne("accrecupd", "export.id", aex.getId());
            final AccountingRecordDto rec = ((AccountingRecordDto) _findOne_1);
            if ((rec != null)) {
              try {
                filnampat = rec.getSlip().getRegister().getStore().getExportAccounting();
              } catch (final Throwable _t) {
                if (_t instanceof Exception) {
                  final Exception e = (Exception)_t;
                } else {
                  throw Exceptions.sneakyThrow(_t);
                }
              }
            }
          }
          if (((filnampat != null) && (!filnampat.isEmpty()))) {
            IDTOService<ExportAccountingDto> aexsrv = DtoServiceAccess.<ExportAccountingDto>getService(ExportAccountingDto.class);
            Object _get_1 = sm.getEclipseContext().get(UI.class);
            final UI ui = ((UI) _get_1);
            // The naming matches obtainNewExport. If the pattern has changed in the company or
            // store, the file gets the new name while keeping its number.
            String _format = String.format("%d.xml", Integer.valueOf(aex.getNum()));
            String _plus = (filnampat + _format);
            aex.setFilename(_plus);
            try {
              aexsrv.transactionBegin(ui);
              boolean locked = aexsrv.update(aex, ui, LockModeType.PESSIMISTIC_WRITE);
              boolean _or = false;
              if (locked) {
                boolean _transactionCommit = aexsrv.transactionCommit(ui);
                _or = _transactionCommit;
              } else {
                _or = false;
              }
              // If the update or the commit fails, the export row could not be locked. Nothing is
              // dumped, and the method returns after a refusal.
              boolean _tripleEquals = (_or == false);
              if (_tripleEquals) {
                try {
                  aexsrv.transactionRollback(ui);
                } catch (final Throwable _t_1) {
                  if (_t_1 instanceof Exception) {
                    final Exception e_1 = (Exception)_t_1;
                  } else {
                    throw Exceptions.sneakyThrow(_t_1);
                  }
                }
                String _string = Integer.valueOf(aex.getNum()).toString();
                PosBase.refusal(sm, "Export %s could not be locked", _string);
                return true;
              }
            } catch (final Throwable _t_1_1) {
              if (_t_1_1 instanceof Exception) {
                final Exception e_2 = (Exception)_t_1_1;
                try {
                  aexsrv.transactionRollback(ui);
                } catch (final Throwable _t_2) {
                  if (_t_2 instanceof Exception) {
                    final Exception e_3 = (Exception)_t_2;
                  } else {
                    throw Exceptions.sneakyThrow(_t_2);
                  }
                }
              } else {
                throw Exceptions.sneakyThrow(_t_1_1);
              }
            }
          }
        }
        boolean _dumpAccountingToFile = Accountui.dumpAccountingToFile(sm, aex);
        boolean _not = (!_dumpAccountingToFile);
        if (_not) {
          PosBase.refusal(sm, "File %s not created or incomplete", aex.getFilename());
        }
      }
    }
    return true;
  }
  
  /**
   * Sets the column captions for the record fields (the com* keys) and the default transfer range.
   * bdayTo is the start of the current day and bdayFrom one day earlier, both taken from the wall
   * clock through new Date() rather than sm.getNow().
   */
  public static final boolean init(final IStateMachine sm) {
    sm.set("comFirma", "Firma");
    sm.set("comBart", "Belegart");
    sm.set("comBnummer", "Beleg-Nr");
    sm.set("comReferenz", "Referenz-Nr.");
    sm.set("comBdatum", "Belegdatum");
    sm.set("comBwaehrung", "Währung");
    sm.set("comGrossflag", "Brutto-Erf.");
    sm.set("comBuchtext", "Buchungstext");
    sm.set("comArchiv", "Archiv-Nr.");
    sm.set("comPbuchschl", "Buch.schl.");
    sm.set("comPkonto", "Konto-Nr.");
    sm.set("comPbetrag", "Betrag");
    sm.set("comPsteuerschl", "USt.-Schl.");
    sm.set("comPostext", "Positionstext");
    sm.set("comOpnr", "OP-Nummer");
    sm.set("comOptext", "OP-Text");
    sm.set("comZahlkondi", "");
    sm.set("comZahlart", "");
    sm.set("comSperreMahn", "");
    sm.set("comSperreZahl", "");
    sm.set("comKostenart", "Kostenart");
    sm.set("comKostenstelle", "Kostenstelle");
    sm.set("comNettobetrag", "Nettobetrag");
    sm.set("comSteuerbetrag", "Steuerbetrag");
    sm.set("comLocked", "Gesperrt");
    Calendar cal = PosBase.getCalendar(sm);
    Date _date = new Date();
    cal.setTime(_date);
    // reduceToStartOfDay moves the calendar to midnight. Field 5 is Calendar.DAY_OF_MONTH, so
    // add(5, -1) steps back one day and rolls over month boundaries.
    cal = PosBase.reduceToStartOfDay(cal);
    // The results of getTime are cloned before they are stored, so later changes to the calendar
    // do not reach the stored dates.
    Object _clone = cal.getTime().clone();
    sm.set("bdayTo", ((Date) _clone));
    cal.add(5, (-1));
    Object _clone_1 = cal.getTime().clone();
    sm.set("bdayFrom", ((Date) _clone_1));
    return true;
  }
  
  /**
   * Creates accounting records for every slip that querySelected selects. Each slip runs in its
   * own transaction on the slip service: it is re-read under a read lock and flagged accounting so
   * it is not picked again. Each cash position then becomes records according to its system
   * product, or according to its paid invoice when it has none. The system-product cases are
   * on-account, claim, count difference, price change and other cash movements. Any failure adds a
   * message to msg and rolls the slip back. The method returns true either way and moves on.
   */
  public static final boolean collect(final IStateMachine sm) {
    // Clearing the remembered selection makes the next trueSelection call report a change.
    sm.putStorage("selection", "prv", null);
    sm.set("opnfilter", Boolean.valueOf(true));
    // With blockOnFail false and xOnFail true, a missing account or cost center does not fail the
    // slip. The field is set to "X" and the record is locked, and rowStored refuses to unlock it
    // until the "X" fields are replaced.
    final boolean blockOnFail = false;
    final boolean xOnFail = true;
    // Every record of this run shares this timestamp as now. deleteOutdated later compares it with
    // its one-year limit.
    Date timeOf = sm.getNow().toDate();
    int ix = 0;
    // The ids of the configured system products are resolved once per run. A product that is not
    // configured yields "" here.
    SystemproductsDto sysprod = PosBase.systemProducts(sm);
    String _xifexpression = null;
    MproductDto _close = sysprod.getClose();
    boolean _tripleNotEquals = (_close != null);
    if (_tripleNotEquals) {
      _xifexpression = sysprod.getClose().getId();
    } else {
      _xifexpression = "";
    }
    final String close = _xifexpression;
    String _xifexpression_1 = null;
    SystemproductDto _onaccount = sysprod.getOnaccount();
    boolean _tripleNotEquals_1 = (_onaccount != null);
    if (_tripleNotEquals_1) {
      _xifexpression_1 = sysprod.getOnaccount().getId();
    } else {
      _xifexpression_1 = "";
    }
    final String onaccount = _xifexpression_1;
    String _xifexpression_2 = null;
    SystemproductTypeDto _withdraw = sysprod.getWithdraw();
    boolean _tripleNotEquals_2 = (_withdraw != null);
    if (_tripleNotEquals_2) {
      _xifexpression_2 = sysprod.getWithdraw().getId();
    } else {
      _xifexpression_2 = "";
    }
    final String withdraw = _xifexpression_2;
    String _xifexpression_3 = null;
    SystemproductTypeDto _replenish = sysprod.getReplenish();
    boolean _tripleNotEquals_3 = (_replenish != null);
    if (_tripleNotEquals_3) {
      _xifexpression_3 = sysprod.getReplenish().getId();
    } else {
      _xifexpression_3 = "";
    }
    final String replenish = _xifexpression_3;
    String _xifexpression_4 = null;
    SystemproductDto _claim = sysprod.getClaim();
    boolean _tripleNotEquals_4 = (_claim != null);
    if (_tripleNotEquals_4) {
      // For claims, the id of the product's type is compared rather than the product's own id, so
      // any system product of that type takes the claim path.
      _xifexpression_4 = sysprod.getClaim().getType().getId();
    } else {
      _xifexpression_4 = "";
    }
    final String claimtype = _xifexpression_4;
    String buchtxt = null;
    String buchkey = null;
    String buchkez = null;
    AccountDto account = null;
    // acx holds one shared counter posting per direction ("E" or "F") of price-change postings.
    // discounts holds one discount posting per tax key. Both start empty for each slip.
    HashMap<String, AccountingRecordDto> acx = CollectionLiterals.<String, AccountingRecordDto>newHashMap();
    HashMap<String, AccountingRecordDto> discounts = CollectionLiterals.<String, AccountingRecordDto>newHashMap();
    Object _get = sm.getEclipseContext().get(UI.class);
    final UI ui = ((UI) _get);
    IDTOService<CashSlipDto> slipsrv = DtoServiceAccess.<CashSlipDto>getService(CashSlipDto.class);
    IDTOService<AccountingRecordDto> accsrv = DtoServiceAccess.<AccountingRecordDto>getService(AccountingRecordDto.class);
    SortOrder ordby = new SortOrder();
    SortBy _sortBy = new SortBy("num", true);
    ordby.add(_sortBy);
    Collection<? extends IDto> _findAll = sm.findAll("cashslip", Accountui.querySelected(sm));
    final Collection<CashSlipDto> slips = ((Collection<CashSlipDto>) (Collection) _findAll);
    for (final CashSlipDto slip : slips) {
      try {
        String msg = null;
        boolean suc = true;
        int running = 0;
        // The register acronym, with a leading space, or "" is appended to booking texts. Several
        // branches use a longer descriptive text only when it is empty.
        String butxtext = slip.getRegister().getAcronym();
        if (((butxtext != null) && (!butxtext.isEmpty()))) {
          butxtext = (" " + butxtext);
        } else {
          butxtext = "";
        }
        // Begins the slip's transaction. Every pass of this loop ends with a commit or a rollback
        // through slipsrv.
        slipsrv.transactionBegin(ui);
        String id = slip.getId();
        LCompare.Equal cond = new LCompare.Equal("id", id);
        Query query = new Query(cond);
        // Re-reading under a pessimistic read lock and checking accounting again stops a slip from
        // being accounted twice. A second attempt finds the flag set and fails with the message.
        final Collection<CashSlipDto> slps = slipsrv.find(query, ui, LockModeType.PESSIMISTIC_READ);
        int _size = slps.size();
        boolean _notEquals = (_size != 1);
        if (_notEquals) {
          suc = false;
        } else {
          final CashSlipDto slp = ((CashSlipDto[])Conversions.unwrapArray(slps, CashSlipDto.class))[0];
          boolean _accounting = slp.getAccounting();
          if (_accounting) {
            suc = false;
            msg = "Bon bereit kontiert";
          } else {
            // The flag is set first. A slip whose records fail is rolled back together with its
            // flag, so it can be selected again on the next run.
            slp.setAccounting(true);
            suc = slipsrv.update(slp, ui, LockModeType.PESSIMISTIC_WRITE);
          }
        }
        if (suc) {
          msg = "";
          // acs is never inserted. It is the template for the header fields that
          // newAccountingRecord copies.
          Calendar cal = PosBase.getCalendarDay(sm, slip.getTaxDate());
          MstoreDto store = slip.getRegister().getStore();
          final AccountingRecordDto acs = new AccountingRecordDto();
          acs.setSlip(slip);
          acs.setBelegnummer("AUTO");
          acs.setBelegart("ka");
          acs.setBuchungstext("Kasseneingang");
          // Reference example: store 12, register number "3" and serial 4711 give "12-3-4711".
          // With "-" appended, it becomes the ordering prefix shared by all records of the slip.
          String _string = Integer.valueOf(store.getStore_number()).toString();
          String _plus = (_string + "-");
          String _num = slip.getRegister().getNum();
          String _plus_1 = (_plus + _num);
          String _plus_2 = (_plus_1 + "-");
          String _string_1 = Long.valueOf(slip.getSerial()).toString();
          String _plus_3 = (_plus_2 + _string_1);
          acs.setReferenznummer(_plus_3);
          acs.setBelegwaehrung(store.getCurrency().getName());
          boolean _taxIncluded = slip.getTaxIncluded();
          if (_taxIncluded) {
            acs.setBruttoErfassung("j");
          } else {
            acs.setBruttoErfassung("n");
          }
          // The document date is day.month.year with leading zeros. Calendar field 5 is the day of
          // the month, and field 2 is the zero-based month, hence the +1.
          int _get_1 = cal.get(5);
          int _get_2 = cal.get(2);
          int _plus_4 = (1 + _get_2);
          int _get_3 = cal.get(1);
          acs.setBelegdatum(String.format("%02d.%02d.%04d", Integer.valueOf(_get_1), Integer.valueOf(_plus_4), 
            Integer.valueOf(_get_3)));
          acs.setArchivNr(slip.getArchiveId());
          String _referenznummer = acs.getReferenznummer();
          String _plus_5 = (_referenznummer + "-");
          acs.setOrdering(_plus_5);
          acs.setFirmaNr(store.getCompany().getNum());
          acs.setNow(timeOf);
          acs.setOpText("");
          // Working records for a slip: acc is a position's main posting and aca its counter
          // posting. acz is the single cash counter posting for all invoice payments of the slip,
          // aci the invoice posting, and aco the first payment posting of the current invoice
          // group. grp numbers the groups within the slip, and srp the invoices within a group.
          AccountingRecordDto acc = null;
          AccountingRecordDto acz = null;
          AccountingRecordDto aca = null;
          AccountingRecordDto aci = null;
          AccountingRecordDto aco = null;
          InvoiceheadDto invoice = null;
          String aord = "";
          String bord = "";
          int grp = 0;
          int srp = 0;
          String idRate = null;
          int _size_1 = acx.size();
          boolean _greaterThan = (_size_1 > 0);
          // The maps are replaced only when they are non-empty, so an untouched map is reused.
          if (_greaterThan) {
            acx = CollectionLiterals.<String, AccountingRecordDto>newHashMap();
          }
          int _size_2 = discounts.size();
          boolean _greaterThan_1 = (_size_2 > 0);
          if (_greaterThan_1) {
            discounts = CollectionLiterals.<String, AccountingRecordDto>newHashMap();
          }
          String id_1 = slip.getId();
          LCompare.Equal cond_1 = new LCompare.Equal("slip.id", id_1);
          LAnd flter = new LAnd(new ILFilter[] { cond_1 });
          // Positions are processed in order of num. grp and running increase across them, which
          // fixes their order in the export.
          Query query_1 = new Query(flter, ordby);
          Collection<? extends IDto> _findAll_1 = sm.findAll("cashposi", query_1);
          final Collection<CashPositionDto> posis = ((Collection<CashPositionDto>) (Collection) _findAll_1);
          for (final CashPositionDto pos : posis) {
            Double _xifexpression_5 = null;
            // The amount includes tax. Tax is added when the position is net and carries a tax, so
            // 100.00 plus 19.00 gives 119.00; otherwise the amount is used as it is.
            if (((!pos.getTaxIncluded()) && (pos.getTax() != null))) {
              Double _amount = pos.getAmount();
              Double _tax = pos.getTax();
              _xifexpression_5 = DoubleExtensions.operator_plus(_amount, _tax);
            } else {
              _xifexpression_5 = pos.getAmount();
            }
            Double amt = _xifexpression_5;
            // ofPos is the filter for this position's supplementary data. Every PosSuppl lookup
            // below uses it.
            LCompare ofPos = PosSuppl.setOfPos(pos);
            SystemproductDto posys = pos.getSystem();
            if ((posys != null)) {
              // An on-account payment forms group "A". It has a customer posting (bord "F") and a
              // counter posting (bord "Z") to the store's impersonal account, both for the full
              // amount.
              boolean _equals = onaccount.equals(posys.getId());
              if (_equals) {
                grp++;
                aord = "A";
                buchkey = "260";
                buchkez = "110";
                String kontonummer = PosSuppl.findAccount(sm, ofPos);
                String opText = "";
                if ((kontonummer != null)) {
                  opText = PosSuppl.findReceipt(sm, ofPos);
                } else {
                  // Without a customer account from the supplements, the reference "account:text"
                  // is split at the first colon, so "10045:deposit" gives account "10045" and text
                  // "deposit". A reference without a colon is used whole as the account and leaves
                  // the text empty.
                  kontonummer = pos.getReference();
                  if ((((kontonummer != null) && (!kontonummer.isEmpty())) && 
                    ((ix = kontonummer.indexOf(":")) >= 0))) {
                    opText = kontonummer.substring((ix + 1), kontonummer.length());
                    kontonummer = kontonummer.substring(0, ix);
                  }
                }
                acc = Accountui.newAccountingRecord(acs, buchkey, grp, aord, "F", running);
                running++;
                aca = Accountui.newAccountingRecord(acs, buchkez, grp, aord, "Z", running);
                running++;
                acc.setKontonummer(kontonummer);
                String _buchungstext = acs.getBuchungstext();
                String _plus_6 = (_buchungstext + butxtext);
                acc.setBuchungstext(_plus_6);
                acc.setBetrag(amt);
                acc.setOpNr(acs.getReferenznummer());
                String _buchungstext_1 = acs.getBuchungstext();
                String _plus_7 = (_buchungstext_1 + " RA ");
                String _plus_8 = (_plus_7 + opText);
                acc.setOpText(_plus_8);
                acc.setPos(pos);
                // account is reused by every branch for whichever account is being resolved, and
                // it is reassigned before each use.
                account = store.getImpersonalAccount();
                if ((account != null)) {
                  aca.setKontonummer(Long.valueOf(account.getNum()).toString());
                } else if (xOnFail) {
                  aca.setKontonummer("X");
                  aca.setLocked(true);
                } else {
                  suc = false;
                  String _msg = msg;
                  int _store_number = store.getStore_number();
                  String _plus_9 = ("\n kein Sachkonto für Filiale " + Integer.valueOf(_store_number));
                  msg = (_msg + _plus_9);
                }
                String _buchungstext_2 = acs.getBuchungstext();
                String _plus_10 = (_buchungstext_2 + butxtext);
                aca.setBuchungstext(_plus_10);
                aca.setBetrag(amt);
                String _buchungstext_3 = acs.getBuchungstext();
                String _plus_11 = (_buchungstext_3 + " Kunde ");
                String _kontonummer = acc.getKontonummer();
                String _plus_12 = (_plus_11 + _kontonummer);
                String _plus_13 = (_plus_12 + " Akonto-Zahlung ");
                String _findPositionstext = PosSuppl.findPositionstext(sm, ofPos);
                String _plus_14 = (_plus_13 + _findPositionstext);
                aca.setPositionstext(_plus_14);
                aca.setPos(pos);
                // The customer posting takes the same position text as the counter posting.
                acc.setPositionstext(aca.getPositionstext());
                // || short-circuits, so when the first insert fails the second is not attempted.
                // Either failure fails the slip.
                boolean _not = ((!accsrv.insert(acc, ui, LockModeType.OPTIMISTIC)) || 
                  (!accsrv.insert(aca, ui, LockModeType.OPTIMISTIC)));
                if (_not) {
                  suc = false;
                  String _msg_1 = msg;
                  msg = (_msg_1 + "\n Anlage Kontierungssatz fehlgeschlagen");
                }
                continue;
              }
              // A claim payment uses the amount's sign to choose its direction. A non-negative
              // amount is incoming (aord "C"). A negative amount is outgoing (aord "D") and is
              // made positive. The booking keys and texts match the direction.
              boolean _equals_1 = claimtype.equals(posys.getType().getId());
              if (_equals_1) {
                // The store's default cost center is used for the discount posting when its
                // account has no cost center.
                CostCenterDto ccd = Accountui.getCostCenter(sm, store, null);
                if (((ccd == null) && blockOnFail)) {
                  suc = false;
                  String _msg_2 = msg;
                  msg = (_msg_2 + "\n Filiale ist keine Kostenstelle zugeordnet");
                  continue;
                }
                AccountingRecordDto ac = null;
                AccountingRecordDto acr = null;
                String kontonummer_1 = PosSuppl.findAccount(sm, ofPos);
                String referenznr = PosSuppl.findReceipt(sm, ofPos);
                Double disco = PosSuppl.findDiscount(sm, ofPos);
                String com1 = (" Kunde " + kontonummer_1);
                String opTextadd = "";
                String opText_1 = null;
                String addptxt = null;
                // isOut is fixed from the original sign before amt is made positive, and it later
                // selects the outgoing tax key.
                boolean isOut = (amt < 0.0);
                if (isOut) {
                  amt = ((-1.0) * amt);
                  aord = "D";
                  buchtxt = "Kassenausgang";
                  opText_1 = " Gutschrift ";
                  addptxt = " GA ";
                  buchkey = "230";
                  buchkez = "150";
                } else {
                  aord = "C";
                  buchtxt = "Kasseneingang";
                  opText_1 = " Rechnung ";
                  addptxt = " RA ";
                  buchkey = "260";
                  buchkez = "110";
                }
                grp++;
                acc = Accountui.newAccountingRecord(acs, buchkey, grp, aord, "O", running);
                running++;
                // A discount posting (bord "S") exists only for a non-zero discount. The main
                // posting then carries amount plus discount, and the cash counter posting carries
                // only the amount. For example, 97.00 paid with a 3.00 discount puts 100.00 on the
                // customer posting.
                if ((disco.doubleValue() != 0.0)) {
                  ac = Accountui.newAccountingRecord(acs, buchkez, grp, aord, "S", running);
                  running++;
                } else {
                  ac = null;
                }
                // The counter posting is created in every case. Running numbers go main, discount
                // if any, then counter, for example 0, 1, 2, or 0, 1 without a discount.
                acr = Accountui.newAccountingRecord(acs, buchkez, grp, aord, "Z", running);
                running++;
                acc.setKontonummer(kontonummer_1);
                String _addptxt = addptxt;
                addptxt = ((_addptxt + referenznr) + com1);
                boolean _isEmpty = butxtext.isEmpty();
                if (_isEmpty) {
                  // The long text with reference and customer is used only when the register has
                  // no acronym.
                  acc.setBuchungstext((buchtxt + addptxt));
                } else {
                  acc.setBuchungstext((buchtxt + butxtext));
                }
                acc.setOpNr(referenznr);
                String _opNr = acc.getOpNr();
                String _plus_15 = ((buchtxt + opText_1) + _opNr);
                String _plus_16 = (_plus_15 + opTextadd);
                acc.setOpText(_plus_16);
                double _plus_17 = DoubleExtensions.operator_plus(amt, disco);
                acc.setBetrag(_plus_17);
                acc.setPos(pos);
                if ((ac != null)) {
                  // The discount account and tax key come from the system product's sales tax.
                  // Without one, tax key "X" and an "X" account lock the record.
                  SalesTaxDto salestax = posys.getSalestax();
                  if ((salestax != null)) {
                    account = salestax.getDiscountAccount();
                    if (isOut) {
                      ac.setSteuerschluessel(salestax.getIdRateOut());
                    } else {
                      ac.setSteuerschluessel(salestax.getIdRateIn());
                    }
                  } else {
                    account = null;
                    ac.setSteuerschluessel("X");
                  }
                  if ((account != null)) {
                    CostCenterDto cc = account.getCostcenter();
                    if ((cc == null)) {
                      cc = ccd;
                    }
                    ac.setKontonummer(Long.valueOf(account.getNum()).toString());
                    if ((cc != null)) {
                      ac.setKostenstelle(Integer.valueOf(cc.getNum()).toString());
                    } else if (xOnFail) {
                      ac.setKostenstelle("X");
                      ac.setLocked(true);
                    } else {
                      suc = false;
                      String _msg_3 = msg;
                      msg = (_msg_3 + "\n Kostenstelle fehlt");
                    }
                  } else {
                    ac.setKontonummer("X");
                    ac.setKostenstelle("X");
                    ac.setLocked(true);
                    if (blockOnFail) {
                      suc = false;
                      String _msg_4 = msg;
                      String _steuerschluessel = ac.getSteuerschluessel();
                      String _plus_18 = ("\n Skonto-Konto fehlt für " + _steuerschluessel);
                      msg = (_msg_4 + _plus_18);
                    }
                  }
                  ac.setBuchungstext(acc.getBuchungstext());
                  ac.setPos(pos);
                  ac.setKostenart(ac.getKontonummer());
                  ac.setBetrag(disco);
                  // The net discount is disco / (1 + rate/100) rounded to 2 places, so 11.90 at
                  // rate 19 gives 10.00. Without a sales tax, nettobetrag stays unset.
                  if ((salestax != null)) {
                    double _rate = salestax.getRate();
                    double _divide = (_rate / 100.0);
                    double _plus_19 = (1.0 + _divide);
                    double _divide_1 = (disco / _plus_19);
                    ac.setNettobetrag(PosBase.round(_divide_1, 2));
                  }
                  boolean _insert = accsrv.insert(ac, ui, LockModeType.OPTIMISTIC);
                  boolean _not_1 = (!_insert);
                  if (_not_1) {
                    suc = false;
                    String _msg_5 = msg;
                    msg = (_msg_5 + "\n Anlage Kontierungssatz fehlgeschlagen");
                  }
                }
                // The counter posting goes to the store's impersonal account. Without one it gets
                // "X" and is locked.
                account = store.getImpersonalAccount();
                if ((account != null)) {
                  acr.setKontonummer(Long.valueOf(account.getNum()).toString());
                } else if (xOnFail) {
                  acr.setKontonummer("X");
                  acr.setLocked(true);
                } else {
                  suc = false;
                  String _msg_6 = msg;
                  int _store_number_1 = store.getStore_number();
                  String _plus_20 = ("\n kein Sachkonto für Filiale " + Integer.valueOf(_store_number_1));
                  msg = (_msg_6 + _plus_20);
                }
                acr.setBuchungstext(acc.getBuchungstext());
                acr.setPositionstext((buchtxt + addptxt));
                acr.setBetrag(amt);
                acr.setPos(pos);
                boolean _not_2 = ((!accsrv.insert(acc, ui, LockModeType.OPTIMISTIC)) || 
                  (!accsrv.insert(acr, ui, LockModeType.OPTIMISTIC)));
                if (_not_2) {
                  suc = false;
                  String _msg_7 = msg;
                  msg = (_msg_7 + "\n Anlage Kontierungssatz fehlgeschlagen");
                }
                continue;
              }
              // A count difference on closing forms group "Z" with the amount negated. Its account
              // comes from the reason mapping that has no reason for this system product. Without
              // such a mapping, no records are created for the position.
              boolean _equals_2 = ((posys.getProduct() != null) && close.equals(posys.getProduct().getId()));
              if (_equals_2) {
                grp++;
                aord = "Z";
                buchkey = "110";
                buchkez = "150";
                amt = ((-1.0) * amt);
                String id_2 = posys.getId();
                LCompare.Equal whicSys = new LCompare.Equal("systemproduct.id", id_2);
                SystemproductReasonDto spr = null;
                buchtxt = "Zähldifferenz";
                if ((spr == null)) {
                  LCompare.Equal cond_2 = new LCompare.Equal("reason", null);
                  LAnd flter_1 = new LAnd(new ILFilter[] { whicSys, cond_2 });
                  Query query_2 = new Query(flter_1);
                  IDto _findOne = sm.findOne(SystemproductReasonDto.class, query_2);
                  spr = ((SystemproductReasonDto) _findOne);
                }
                if ((spr != null)) {
                  if (((spr.getAccount() == null) && blockOnFail)) {
                    suc = false;
                    String _msg_8 = msg;
                    String _name = posys.getType().getName();
                    String _plus_21 = ("\n Bestimmung Konto nicht möglich für " + _name);
                    String _plus_22 = (_plus_21 + " ");
                    String _plus_23 = (_plus_22 + buchtxt);
                    msg = (_msg_8 + _plus_23);
                    continue;
                  }
                  // The main posting (bord "F") goes to the reason account and the counter posting
                  // (bord "Z") to the store's impersonal account, both for the negated amount.
                  acc = Accountui.newAccountingRecord(acs, buchkey, grp, aord, "F", running);
                  running++;
                  aca = Accountui.newAccountingRecord(acs, buchkez, grp, aord, "Z", running);
                  running++;
                  account = spr.getAccount();
                  // An account number of 0 is treated like a missing account.
                  if (((account != null) && (account.getNum() != 0L))) {
                    acc.setKontonummer(Long.valueOf(account.getNum()).toString());
                  } else {
                    acc.setKontonummer("X");
                    acc.setLocked(true);
                  }
                  String posup = "";
                  String t = null;
                  boolean _isEmpty_1 = butxtext.isEmpty();
                  if (_isEmpty_1) {
                    t = (buchtxt + posup);
                  } else {
                    t = ((buchtxt + " ") + butxtext);
                  }
                  acc.setBuchungstext(t);
                  acc.setOpNr(slip.getRegister().getLocation());
                  String _opNr_1 = acc.getOpNr();
                  String _plus_24 = ((buchtxt + " Bargeld Kasse ") + _opNr_1);
                  acc.setOpText(_plus_24);
                  // opNr becomes the document date, "_" and the register location. The opText
                  // above was built from the location alone.
                  String belegdatum = acc.getBelegdatum();
                  String _plus_25 = (belegdatum + "_");
                  String _opNr_2 = acc.getOpNr();
                  String _plus_26 = (_plus_25 + _opNr_2);
                  acc.setOpNr(_plus_26);
                  acc.setBetrag(amt);
                  acc.setPos(pos);
                  account = store.getImpersonalAccount();
                  if ((account != null)) {
                    aca.setKontonummer(Long.valueOf(account.getNum()).toString());
                  } else if (xOnFail) {
                    aca.setKontonummer("X");
                    aca.setLocked(true);
                  } else {
                    suc = false;
                    String _msg_9 = msg;
                    int _store_number_2 = store.getStore_number();
                    String _plus_27 = ("\n kein Sachkonto für Filiale " + Integer.valueOf(_store_number_2));
                    msg = (_msg_9 + _plus_27);
                  }
                  aca.setBuchungstext(acc.getBuchungstext());
                  aca.setArchivNr(acc.getArchivNr());
                  aca.setPositionstext(buchtxt);
                  aca.setBetrag(amt);
                  aca.setPos(pos);
                  boolean _not_3 = ((!accsrv.insert(acc, ui, LockModeType.OPTIMISTIC)) || 
                    (!accsrv.insert(aca, ui, LockModeType.OPTIMISTIC)));
                  if (_not_3) {
                    suc = false;
                    String _msg_10 = msg;
                    msg = (_msg_10 + "\n Anlage Kontierungssatz fehlgeschlagen");
                  }
                }
                continue;
              }
              // Positions whose system product type is not withdraw or replenish, and not named
              // "eingang" or "ausgang", are handled as price changes. They produce records only
              // when the position has a price change reason and the product has a sales tax;
              // otherwise nothing is posted.
              if (((((!withdraw.equals(posys.getType().getId())) && (!replenish.equals(posys.getType().getId()))) && 
                (!posys.getType().getName().equals("eingang"))) && (!posys.getType().getName().equals("ausgang")))) {
                if (((pos.getPricechange() != null) && (posys.getSalestax() != null))) {
                  ChangeReasonDto reason1 = pos.getPricechange();
                  String _reason = reason1.getReason();
                  boolean _tripleEquals = (_reason == null);
                  if (_tripleEquals) {
                    // A null reason text is replaced by "" on the reason object, so it
                    // concatenates into texts without printing null.
                    reason1.setReason("");
                  }
                  String id_4 = posys.getId();
                  LCompare.Equal cond_5 = new LCompare.Equal("systemproduct.id", id_4);
                  String id_5 = reason1.getId();
                  LCompare.Equal cond_6 = new LCompare.Equal("reason.id", id_5);
                  LAnd flter_4 = new LAnd(new ILFilter[] { cond_5, cond_6 });
                  Query query_5 = new Query(flter_4);
                  IDto _findOne_3 = sm.findOne(SystemproductReasonDto.class, query_5);
                  final SystemproductReasonDto spr_2 = ((SystemproductReasonDto) _findOne_3);
                  if (((spr_2 == null) && blockOnFail)) {
                    suc = false;
                    String _msg_14 = msg;
                    msg = (_msg_14 + "\n Bestimmung Konto nicht möglich für ");
                    // The product may be missing. The exception then only shortens the message.
                    try {
                      String _msg_15 = msg;
                      String _name_2 = posys.getType().getName();
                      String _plus_39 = (_name_2 + " ");
                      String _sku_1 = posys.getProduct().getSku();
                      String _plus_40 = (_plus_39 + _sku_1);
                      msg = (_msg_15 + _plus_40);
                    } catch (final Throwable _t) {
                      if (_t instanceof Exception) {
                        final Exception e = (Exception)_t;
                      } else {
                        throw Exceptions.sneakyThrow(_t);
                      }
                    }
                    String _msg_16 = msg;
                    String _reason_1 = reason1.getReason();
                    String _plus_41 = (" " + _reason_1);
                    msg = (_msg_16 + _plus_41);
                    continue;
                  }
                  AccountDto _xifexpression_8 = null;
                  // Without a reason mapping, account stays null and the posting gets "X" and is
                  // locked below.
                  if ((spr_2 != null)) {
                    _xifexpression_8 = spr_2.getAccount();
                  } else {
                    _xifexpression_8 = null;
                  }
                  account = _xifexpression_8;
                  CostCenterDto ccd_1 = null;
                  // For the cost center, the first division supplement whose description matches a
                  // division mapped to this store wins. Lookups that throw are skipped.
                  Collection<CashPositionSupplDto> possups = PosSuppl.findDivision(sm, ofPos);
                  for (final CashPositionSupplDto supl : possups) {
                    if ((ccd_1 == null)) {
                      try {
                        String id_6 = store.getId();
                        LCompare.Equal cond_7 = new LCompare.Equal("store.id", id_6);
                        String _parameterValue = supl.getParameterValue();
                        LCompare.Equal cond_8 = new LCompare.Equal("division.description", _parameterValue);
                        LAnd flter_5 = new LAnd(new ILFilter[] { cond_7, cond_8 });
                        Query query_6 = new Query(flter_5);
                        IDto _findOne_4 = sm.findOne(CostCenterDivisionDto.class, query_6);
                        final CostCenterDivisionDto cc_1 = ((CostCenterDivisionDto) _findOne_4);
                        if ((cc_1 != null)) {
                          ccd_1 = cc_1.getCostCenter();
                        }
                      } catch (final Throwable _t_1) {
                        if (_t_1 instanceof Exception) {
                          final Exception e = (Exception)_t_1;
                          continue;
                        } else {
                          throw Exceptions.sneakyThrow(_t_1);
                        }
                      }
                    }
                  }
                  // With blockOnFail false this check does not stop the position. A missing cost
                  // center becomes "X" below.
                  if (((ccd_1 == null) && blockOnFail)) {
                    suc = false;
                    String _msg_17 = msg;
                    int _num_1 = pos.getNum();
                    String _plus_42 = ("\n Bestimmung Kostenstelle nicht möglich für Position " + Integer.valueOf(_num_1));
                    msg = (_msg_17 + _plus_42);
                  } else {
                    // incr is the count of running numbers this position uses: 1 when only the
                    // main posting is new, 2 when the shared counter posting is created as well.
                    int incr = 1;
                    SalesTaxDto salestax_1 = posys.getSalestax();
                    // The sign chooses the direction. A negative amount becomes outgoing (aord
                    // "E", outgoing tax key) and is made positive; any other amount is incoming
                    // (aord "F").
                    if ((amt < 0.0)) {
                      amt = ((-1.0) * amt);
                      aord = "E";
                      buchtxt = "Kassenausgang";
                      buchkey = "110";
                      buchkez = "150";
                      String _xifexpression_9 = null;
                      if ((salestax_1 != null)) {
                        _xifexpression_9 = salestax_1.getIdRateOut();
                      } else {
                        _xifexpression_9 = null;
                      }
                      idRate = _xifexpression_9;
                    } else {
                      aord = "F";
                      buchtxt = "Kasseneingang";
                      buchkey = "150";
                      buchkez = "110";
                      String _xifexpression_10 = null;
                      if ((salestax_1 != null)) {
                        _xifexpression_10 = salestax_1.getIdRateIn();
                      } else {
                        _xifexpression_10 = null;
                      }
                      idRate = _xifexpression_10;
                    }
                    // There is one counter posting per direction per slip. The first position of a
                    // direction opens a new group and creates it with running+1, and later
                    // positions add to it. The main posting joins the counter posting's group. For
                    // example, with running 4 the main posting gets 4, the counter gets 5, and
                    // running becomes 6.
                    aca = acx.get(aord);
                    if ((aca == null)) {
                      grp++;
                      aca = Accountui.newAccountingRecord(acs, buchkez, grp, aord, "Z", (running + incr));
                      incr++;
                      acx.put(aord, aca);
                    }
                    acc = Accountui.newAccountingRecord(acs, buchkey, aca.getGroupKey(), aord, "F", running);
                    running = (running + incr);
                    if ((account != null)) {
                      acc.setKontonummer(Long.valueOf(account.getNum()).toString());
                    } else {
                      acc.setKontonummer("X");
                      acc.setLocked(true);
                    }
                    acc.setBuchungstext((buchtxt + butxtext));
                    // A missing tax key locks the record, and an empty key is stored instead of
                    // null.
                    if (((idRate != null) && (!idRate.isEmpty()))) {
                      acc.setSteuerschluessel(idRate);
                    } else {
                      acc.setSteuerschluessel("");
                      acc.setLocked(true);
                    }
                    acc.setBetrag(amt);
                    acc.setPos(pos);
                    String posup_2 = null;
                    // Supplement values override the archive number and document date of this
                    // posting only.
                    if (((posup_2 = PosSuppl.findForTarget(sm, ofPos, "archivNr")) != null)) {
                      acc.setArchivNr(posup_2);
                    }
                    if (((posup_2 = PosSuppl.findForTarget(sm, ofPos, "belegdatum")) != null)) {
                      acc.setBelegdatum(posup_2);
                    }
                    posup_2 = PosSuppl.findPositionstext(sm, ofPos);
                    String _reason_2 = reason1.getReason();
                    String _plus_43 = (_reason_2 + posup_2);
                    acc.setPositionstext(_plus_43);
                    acc.setKostenart(acc.getKontonummer());
                    if ((ccd_1 != null)) {
                      acc.setKostenstelle(Integer.valueOf(ccd_1.getNum()).toString());
                    } else {
                      acc.setKostenstelle("X");
                      acc.setLocked(true);
                    }
                    // The net amount is amt / (1 + rate/100), so 119.00 at rate 19 gives 100.00.
                    // salestax_1 is non-null here because this branch requires the product's sales
                    // tax.
                    double _rate_1 = salestax_1.getRate();
                    double _divide_2 = (_rate_1 / 100.0);
                    double _plus_44 = (1.0 + _divide_2);
                    double _divide_3 = (amt / _plus_44);
                    acc.setNettobetrag(PosBase.round(_divide_3, 2));
                    // incr != 1 means the counter posting was just created, so it is filled in and
                    // inserted. Otherwise the existing counter posting is updated.
                    if ((incr != 1)) {
                      account = store.getImpersonalAccount();
                      if ((account != null)) {
                        aca.setKontonummer(Long.valueOf(account.getNum()).toString());
                      } else if (xOnFail) {
                        aca.setKontonummer("X");
                        aca.setLocked(true);
                      } else {
                        suc = false;
                        String _msg_18 = msg;
                        int _store_number_4 = store.getStore_number();
                        String _plus_45 = ("\n kein Sachkonto für Filiale " + 
                          Integer.valueOf(_store_number_4));
                        msg = (_msg_18 + _plus_45);
                      }
                      aca.setBuchungstext(acc.getBuchungstext());
                      aca.setPos(pos);
                      aca.setArchivNr(acc.getArchivNr());
                      aca.setPositionstext(acc.getPositionstext());
                      aca.setBetrag(amt);
                      boolean _insert_1 = accsrv.insert(aca, ui, LockModeType.OPTIMISTIC);
                      boolean _not_5 = (!_insert_1);
                      if (_not_5) {
                        suc = false;
                        String _msg_19 = msg;
                        msg = (_msg_19 + "\n Anlage Kontierungssatz fehlgeschlagen");
                      }
                    } else {
                      // Swaps runningno between the new main posting and the shared counter
                      // posting, so the counter posting carries the latest position's number. The
                      // ordering strings set at creation stay as they are.
                      int tmp = acc.getRunningno();
                      acc.setRunningno(aca.getRunningno());
                      aca.setRunningno(tmp);
                      // Position texts are merged so that a text already at the end of the counter
                      // posting is not repeated. When only the supplement part matches, the reason
                      // plus " ~" is added instead. For example, counter "R1P" with new "R2P" and
                      // supplement "P" gives "R1P,R2 ~". New "R3Q" with supplement "Q" gives
                      // "R1P,R3Q".
                      String txt = acc.getPositionstext();
                      boolean endsW = aca.getPositionstext().endsWith(txt);
                      if ((!endsW)) {
                        if ((posup_2 != null)) {
                          endsW = aca.getPositionstext().endsWith(posup_2);
                        }
                        if ((!endsW)) {
                          String _positionstext = aca.getPositionstext();
                          String _plus_46 = (_positionstext + ",");
                          String _positionstext_1 = acc.getPositionstext();
                          String _plus_47 = (_plus_46 + _positionstext_1);
                          aca.setPositionstext(_plus_47);
                        } else if ((posup_2 != null)) {
                          String _positionstext_2 = aca.getPositionstext();
                          String _plus_48 = (_positionstext_2 + ",");
                          String _reason_3 = reason1.getReason();
                          String _plus_49 = (_plus_48 + _reason_3);
                          String _plus_50 = (_plus_49 + " ~");
                          aca.setPositionstext(_plus_50);
                        }
                      }
                      // The counter posting accumulates the amounts of every position in its
                      // direction.
                      double _betrag = aca.getBetrag();
                      double _plus_51 = (_betrag + amt);
                      aca.setBetrag(_plus_51);
                      boolean _update = accsrv.update(aca, ui, LockModeType.OPTIMISTIC);
                      boolean _not_6 = (!_update);
                      if (_not_6) {
                        suc = false;
                        String _msg_20 = msg;
                        msg = (_msg_20 + "\n Update Kontierungssatz fehlgeschlagen");
                      }
                    }
                    boolean _insert_2 = accsrv.insert(acc, ui, LockModeType.OPTIMISTIC);
                    boolean _not_7 = (!_insert_2);
                    if (_not_7) {
                      suc = false;
                      String _msg_21 = msg;
                      msg = (_msg_21 + "\n Anlage Kontierungssatz fehlgeschlagen");
                    }
                  }
                }
                continue;
              }
              // Remaining movements (withdraw, replenish, eingang, ausgang) form group "W" with
              // the amount negated. The account comes from the reason mapping for the price change
              // reason, falling back to the mapping without a reason. Without either mapping,
              // nothing is posted.
              grp++;
              aord = "W";
              buchkey = "110";
              buchkez = "150";
              ChangeReasonDto reason = pos.getPricechange();
              amt = ((-1.0) * amt);
              SystemproductReasonDto spr_1 = null;
              String id_3 = posys.getId();
              LCompare.Equal whicSys_1 = new LCompare.Equal("systemproduct.id", id_3);
              // The reason's text becomes the booking text. Without a price change reason it is
              // empty, which locks the record below unless supplement text or an acronym fills it.
              if ((reason != null)) {
                String id_7 = reason.getId();
                LCompare.Equal cond_3 = new LCompare.Equal("reason.id", id_7);
                LAnd flter_2 = new LAnd(new ILFilter[] { whicSys_1, cond_3 });
                Query query_3 = new Query(flter_2);
                IDto _findOne_1 = sm.findOne(SystemproductReasonDto.class, query_3);
                spr_1 = ((SystemproductReasonDto) _findOne_1);
                buchtxt = reason.getReason();
              } else {
                buchtxt = "";
              }
              if ((spr_1 == null)) {
                LCompare.Equal cond_4 = new LCompare.Equal("reason", null);
                LAnd flter_3 = new LAnd(new ILFilter[] { whicSys_1, cond_4 });
                Query query_4 = new Query(flter_3);
                IDto _findOne_2 = sm.findOne(SystemproductReasonDto.class, query_4);
                spr_1 = ((SystemproductReasonDto) _findOne_2);
              }
              if ((spr_1 != null)) {
                if (((spr_1.getAccount() == null) && blockOnFail)) {
                  suc = false;
                  String _msg_11 = msg;
                  String _name_1 = posys.getType().getName();
                  String _plus_28 = ("\n Bestimmung Konto nicht möglich für " + _name_1);
                  String _plus_29 = (_plus_28 + " ");
                  String _sku = posys.getProduct().getSku();
                  String _plus_30 = (_plus_29 + _sku);
                  String _plus_31 = (_plus_30 + " ");
                  String _plus_32 = (_plus_31 + buchtxt);
                  msg = (_msg_11 + _plus_32);
                  continue;
                }
                acc = Accountui.newAccountingRecord(acs, buchkey, grp, aord, "F", running);
                running++;
                aca = Accountui.newAccountingRecord(acs, buchkez, grp, aord, "Z", running);
                running++;
                account = spr_1.getAccount();
                if (((account != null) && (account.getNum() != 0L))) {
                  acc.setKontonummer(Long.valueOf(account.getNum()).toString());
                } else {
                  acc.setKontonummer("X");
                  acc.setLocked(true);
                }
                String posup_1 = PosSuppl.findPositionstext(sm, ofPos);
                String t_1 = null;
                boolean _isEmpty_2 = butxtext.isEmpty();
                if (_isEmpty_2) {
                  t_1 = (buchtxt + posup_1);
                } else {
                  t_1 = ((buchtxt + " ") + butxtext);
                }
                // An empty booking text locks the record. A locked record keeps its whole group
                // out of transferSelected.
                boolean _isEmpty_3 = t_1.isEmpty();
                if (_isEmpty_3) {
                  acc.setLocked(true);
                }
                acc.setBuchungstext(t_1);
                // opNr follows the same pattern as for a count difference: the location first,
                // then the document date, "_" and the location.
                acc.setOpNr(slip.getRegister().getLocation());
                String _opNr_3 = acc.getOpNr();
                String _plus_33 = ((buchtxt + " Bargeld Kasse ") + _opNr_3);
                String _plus_34 = (_plus_33 + " ");
                String _plus_35 = (_plus_34 + posup_1);
                acc.setOpText(_plus_35);
                String belegdatum_1 = acc.getBelegdatum();
                String _plus_36 = (belegdatum_1 + "_");
                String _opNr_4 = acc.getOpNr();
                String _plus_37 = (_plus_36 + _opNr_4);
                acc.setOpNr(_plus_37);
                acc.setBetrag(amt);
                acc.setPos(pos);
                account = store.getImpersonalAccount();
                if ((account != null)) {
                  aca.setKontonummer(Long.valueOf(account.getNum()).toString());
                } else if (xOnFail) {
                  aca.setKontonummer("X");
                  aca.setLocked(true);
                } else {
                  suc = false;
                  String _msg_12 = msg;
                  int _store_number_3 = store.getStore_number();
                  String _plus_38 = ("\n kein Sachkonto für Filiale " + Integer.valueOf(_store_number_3));
                  msg = (_msg_12 + _plus_38);
                }
                aca.setBuchungstext(acc.getBuchungstext());
                aca.setArchivNr(acc.getArchivNr());
                aca.setPositionstext((buchtxt + posup_1));
                aca.setBetrag(amt);
                aca.setPos(pos);
                boolean _not_4 = ((!accsrv.insert(acc, ui, LockModeType.OPTIMISTIC)) || 
                  (!accsrv.insert(aca, ui, LockModeType.OPTIMISTIC)));
                if (_not_4) {
                  suc = false;
                  String _msg_13 = msg;
                  msg = (_msg_13 + "\n Anlage Kontierungssatz fehlgeschlagen");
                }
              }
              continue;
            }
            // Positions without a system product are posted only when their first source is an
            // invoice position, as payment of that invoice. All other positions create nothing.
            int _size_3 = pos.getSource().size();
            boolean _greaterThan_2 = (_size_3 > 0);
            if (_greaterThan_2) {
              CashPositionSelectionDto cps = ((CashPositionSelectionDto) pos.getSource().get(0));
              InvoicePositionDto _invoice = cps.getInvoice();
              boolean _tripleEquals_1 = (_invoice == null);
              if ((!_tripleEquals_1)) {
                CostCenterDto ccd_2 = Accountui.getCostCenter(sm, store, null);
                if (((ccd_2 == null) && blockOnFail)) {
                  suc = false;
                  String _msg_22 = msg;
                  msg = (_msg_22 + "\n Filiale ist keine Kostenstelle zugeordnet");
                  continue;
                }
                // A new "I" group starts unless the previous position was also an invoice payment
                // for the same customer; srp, the invoice count, then restarts and aco is cleared.
                // invoice is read here only when aord starts with "I", and every path that sets
                // aord to "I" goes on to assign invoice.
                boolean _not_8 = ((!aord.startsWith("I")) || 
                  (!invoice.getCustomer().equals(cps.getInvoice().getInvoice().getCustomer())));
                if (_not_8) {
                  grp++;
                  aord = "I";
                  srp = 0;
                  aco = null;
                }
                Double disco_1 = cps.getInvoice().getDiscount();
                if ((disco_1 == null)) {
                  disco_1 = Double.valueOf(0.0);
                }
                // For another position of the same invoice, its amount and discount are added to
                // the invoice's payment posting and its amount to the cash counter posting, which
                // moves into the current group.
                if (((invoice != null) && invoice.getId().equals(cps.getInvoice().getInvoice().getId()))) {
                  double _betrag_4 = acc.getBetrag();
                  double _plus_71 = (_betrag_4 + amt);
                  double _plus_72 = (_plus_71 + disco_1);
                  acc.setBetrag(_plus_72);
                  if ((amt.doubleValue() != 0.0)) {
                    double _betrag_5 = acz.getBetrag();
                    double _plus_73 = (_betrag_5 + amt);
                    acz.setBetrag(_plus_73);
                    acz.setGroupKey(grp);
                    String _ordering_1 = acs.getOrdering();
                    String _plus_74 = (_ordering_1 + aord);
                    String _format_2 = String.format("%04d", Integer.valueOf(grp));
                    String _plus_75 = (_plus_74 + _format_2);
                    String _plus_76 = (_plus_75 + "Z");
                    String _format_3 = String.format("%06d", Integer.valueOf(acz.getRunningno()));
                    String _plus_77 = (_plus_76 + _format_3);
                    acz.setOrdering(_plus_77);
                  }
                  boolean _update_2 = accsrv.update(acc, ui, LockModeType.OPTIMISTIC);
                  boolean _not_12 = (!_update_2);
                  if (_not_12) {
                    suc = false;
                    String _msg_28 = msg;
                    msg = (_msg_28 + "\n Update Kontierungssatz fehlgeschlagen");
                  }
                } else {
                  // For a new invoice, bord is "C" plus a 3-digit count, so the second invoice of
                  // a group gives "C002". This keeps each invoice's postings in their own ordering
                  // range.
                  srp++;
                  bord = String.format("C%03d", Integer.valueOf(srp));
                  invoice = cps.getInvoice().getInvoice();
                  // The archive number comes from the supplement value first, then the shop's
                  // archive id when non-empty, then the slip's archive number.
                  String archivNr = PosSuppl.findForTarget(sm, ofPos, "archivNr");
                  if ((archivNr == null)) {
                    if ((((pos.getShop() != null) && (pos.getShop().getArchiveId() != null)) && 
                      (!pos.getShop().getArchiveId().isEmpty()))) {
                      archivNr = pos.getShop().getArchiveId();
                    } else {
                      archivNr = acs.getArchivNr();
                    }
                  }
                  // Staff invoices post against the store's staff account with belegart "kb", and
                  // customer invoices against the invoice's customer with "bv". buchkey, the key
                  // of the following payment posting, is chosen to match.
                  boolean _staff = invoice.getStaff();
                  if (_staff) {
                    // The invoice postings take running numbers in this order: invoice F, payment
                    // O, counter Z on first use, revenue F, then discount S when it is new.
                    aci = Accountui.newAccountingRecord(acs, "110", grp, aord, (bord + "F"), running);
                    running++;
                    aci.setBelegart("kb");
                    account = store.getStaffAccount();
                    if ((account != null)) {
                      aci.setKontonummer(Long.valueOf(account.getNum()).toString());
                    } else if (xOnFail) {
                      aci.setKontonummer("X");
                      aci.setLocked(true);
                    } else {
                      suc = false;
                      String _msg_23 = msg;
                      int _store_number_5 = store.getStore_number();
                      String _plus_52 = ("\n kein Mitarbeiterkonto für Filiale " + 
                        Integer.valueOf(_store_number_5));
                      msg = (_msg_23 + _plus_52);
                    }
                    // The staff position text is the supplement text, else the shop's current day
                    // when non-empty, else the customer's first and last name. It is kept on acs
                    // and read back below as com_1.
                    String t_2 = PosSuppl.findPositionstext(sm, ofPos);
                    int _length = t_2.length();
                    boolean _greaterThan_3 = (_length > 0);
                    if (_greaterThan_3) {
                      acs.setPositionstext(t_2);
                    } else if ((((pos.getShop() != null) && (pos.getShop().getCurrentDay() != null)) && 
                      (!pos.getShop().getCurrentDay().isEmpty()))) {
                      acs.setPositionstext(pos.getShop().getCurrentDay());
                    } else {
                      String _fname = slip.getCustomer().getFname();
                      String _plus_53 = (" " + _fname);
                      String _plus_54 = (_plus_53 + " ");
                      String _lname = slip.getCustomer().getLname();
                      String _plus_55 = (_plus_54 + _lname);
                      acs.setPositionstext(_plus_55);
                    }
                    acs.setOpText(acs.getPositionstext());
                    aci.setBuchungstext(t_2);
                    buchkey = "150";
                  } else {
                    aci = Accountui.newAccountingRecord(acs, "210", grp, aord, (bord + "F"), running);
                    running++;
                    aci.setBelegart("bv");
                    aci.setKontonummer(invoice.getCustomer());
                    String _kontonummer_1 = aci.getKontonummer();
                    String _plus_56 = (" Kunde " + _kontonummer_1);
                    acs.setPositionstext(_plus_56);
                    acs.setOpText("");
                    buchkey = "260";
                  }
                  // The invoice posting takes its reference and date from the invoice, not the
                  // slip. Together with the revenue posting built from it, it forms its own
                  // document in the export file.
                  aci.setReferenznummer(invoice.getInvoiceNumber());
                  aci.setBelegdatum(invoice.getTaxDate());
                  aci.setArchivNr(archivNr);
                  aci.setNow(timeOf);
                  aci.setPos(pos);
                  // The invoice posting's amount is net plus VAT when VAT is present, otherwise
                  // net only.
                  aci.setBetrag(invoice.getNetAmount());
                  Double _vatAmount = invoice.getVatAmount();
                  boolean _tripleNotEquals_5 = (_vatAmount != null);
                  if (_tripleNotEquals_5) {
                    double _betrag_1 = aci.getBetrag();
                    Double _vatAmount_1 = invoice.getVatAmount();
                    double _plus_57 = (_betrag_1 + _vatAmount_1);
                    aci.setBetrag(_plus_57);
                  }
                  aci.setOpNr(aci.getReferenznummer());
                  String _belegdatum_2 = acs.getBelegdatum();
                  String _plus_58 = ("Barzahlung " + _belegdatum_2);
                  String _opText = acs.getOpText();
                  String _plus_59 = (_plus_58 + _opText);
                  aci.setOpText(_plus_59);
                  boolean _insert_3 = accsrv.insert(aci, ui, LockModeType.OPTIMISTIC);
                  boolean _not_9 = (!_insert_3);
                  if (_not_9) {
                    suc = false;
                    String _msg_24 = msg;
                    msg = (_msg_24 + "\n Anlage Kontierungssatz fehlgeschlagen");
                  }
                  // A negative invoice amount switches the payment text to "Kassenausgang".
                  String buchungstext = acs.getBuchungstext();
                  double _betrag_2 = aci.getBetrag();
                  boolean _lessThan = (_betrag_2 < 0.0);
                  if (_lessThan) {
                    buchungstext = "Kassenausgang";
                  }
                  // addptxt_1 is " BV " plus the invoice number and a space, followed by com_1,
                  // the customer or staff text.
                  String com_1 = acs.getPositionstext();
                  String _referenznummer_1 = aci.getReferenznummer();
                  String _plus_60 = (" BV " + _referenznummer_1);
                  String _plus_61 = (_plus_60 + " ");
                  String addptxt_1 = (_plus_61 + com_1);
                  acc = Accountui.newAccountingRecord(acs, buchkey, grp, aord, (bord + "O"), running);
                  running++;
                  acc.setKontonummer(aci.getKontonummer());
                  String _xifexpression_11 = null;
                  boolean _isEmpty_4 = butxtext.isEmpty();
                  if (_isEmpty_4) {
                    _xifexpression_11 = (buchungstext + addptxt_1);
                  } else {
                    _xifexpression_11 = (buchungstext + butxtext);
                  }
                  acc.setBuchungstext(_xifexpression_11);
                  acc.setPos(pos);
                  acc.setOpNr(aci.getReferenznummer());
                  String _opNr_5 = acc.getOpNr();
                  String _plus_62 = ((buchungstext + " BV ") + _opNr_5);
                  String _opText_1 = acs.getOpText();
                  String _plus_63 = (_plus_62 + _opText_1);
                  acc.setOpText(_plus_63);
                  // The payment posting carries amount plus discount, the same as in the claim
                  // branch.
                  double _plus_64 = DoubleExtensions.operator_plus(amt, disco_1);
                  acc.setBetrag(_plus_64);
                  // The cash counter posting is created once per slip, with the first invoice
                  // payment, and is inserted after the position loop. Later payments add to it.
                  if ((acz == null)) {
                    acz = Accountui.newAccountingRecord(acs, "110", grp, aord, "Z", running);
                    running++;
                    account = store.getImpersonalAccount();
                    if ((account != null)) {
                      acz.setKontonummer(Long.valueOf(account.getNum()).toString());
                    } else if (xOnFail) {
                      acz.setKontonummer("X");
                      acz.setLocked(true);
                    } else {
                      suc = false;
                      String _msg_25 = msg;
                      int _store_number_6 = store.getStore_number();
                      String _plus_65 = ("\n kein Sachkonto für Filiale " + 
                        Integer.valueOf(_store_number_6));
                      msg = (_msg_25 + _plus_65);
                    }
                    acz.setBuchungstext(acc.getBuchungstext());
                    acz.setPositionstext((buchungstext + addptxt_1));
                    acz.setBetrag(amt);
                    acz.setPos(pos);
                  } else if ((amt.doubleValue() != 0.0)) {
                    double _betrag_3 = acz.getBetrag();
                    double _plus_66 = (_betrag_3 + amt);
                    acz.setBetrag(_plus_66);
                    // In the text merge, the trailing customer text com_1 is cut once and " +"
                    // plus the new part is appended, so the customer appears only once, at the
                    // end. For example, "Kasseneingang BV 100  Kunde 5" with invoice 101 becomes
                    // "Kasseneingang BV 100  + BV 101  Kunde 5".
                    String apt = acz.getPositionstext();
                    boolean _endsWith = apt.endsWith(com_1);
                    if (_endsWith) {
                      int _length_1 = apt.length();
                      int _length_2 = com_1.length();
                      int _minus = (_length_1 - _length_2);
                      apt = apt.substring(0, _minus);
                    }
                    acz.setPositionstext(((apt + " +") + addptxt_1));
                    // Moves the counter posting into the current group and rebuilds its ordering
                    // with its own running number. Because "Z" follows "C" as text, it sorts after
                    // the postings of the latest invoice group.
                    acz.setGroupKey(grp);
                    String _ordering = acs.getOrdering();
                    String _plus_67 = (_ordering + aord);
                    String _format = String.format("%04d", Integer.valueOf(grp));
                    String _plus_68 = (_plus_67 + _format);
                    String _plus_69 = (_plus_68 + "Z");
                    String _format_1 = String.format("%06d", Integer.valueOf(acz.getRunningno()));
                    String _plus_70 = (_plus_69 + _format_1);
                    acz.setOrdering(_plus_70);
                  }
                  boolean _insert_4 = accsrv.insert(acc, ui, LockModeType.OPTIMISTIC);
                  boolean _not_10 = (!_insert_4);
                  if (_not_10) {
                    suc = false;
                    String _msg_26 = msg;
                    msg = (_msg_26 + "\n Anlage Kontierungssatz fehlgeschlagen");
                  }
                  // aco is the group's first payment posting. When there is no acronym, its
                  // booking text collects the later invoice numbers in the same way as the counter
                  // posting's position text.
                  if ((aco == null)) {
                    aco = acc;
                  } else {
                    boolean _isEmpty_5 = butxtext.isEmpty();
                    if (_isEmpty_5) {
                      String apt_1 = aco.getBuchungstext();
                      boolean _endsWith_1 = apt_1.endsWith(com_1);
                      if (_endsWith_1) {
                        int _length_3 = apt_1.length();
                        int _length_4 = com_1.length();
                        int _minus_1 = (_length_3 - _length_4);
                        apt_1 = apt_1.substring(0, _minus_1);
                      }
                      aco.setBuchungstext(((apt_1 + " +") + addptxt_1));
                      boolean _update_1 = accsrv.update(aco, ui, LockModeType.OPTIMISTIC);
                      boolean _not_11 = (!_update_1);
                      if (_not_11) {
                        suc = false;
                        String _msg_27 = msg;
                        msg = (_msg_27 + "\n Update Kontierungssatz fehlgeschlagen");
                      }
                    }
                  }
                }
                InvoicePositionDto inp = cps.getInvoice();
                // The revenue posting is built from aci, so it inherits the invoice's belegart,
                // reference, date and archive number. Its ordering extends aci's, which places it
                // after the invoice posting.
                AccountingRecordDto acp = Accountui.newAccountingRecord(aci, "150", grp, aord, 
                  (bord + "F"), running);
                running++;
                acp.setPos(pos);
                // The revenue account comes from the store. Its cost center comes from the
                // account, else the store default, else "X" with the record locked.
                account = store.getProceedsAccount();
                if ((account != null)) {
                  CostCenterDto cc_2 = account.getCostcenter();
                  if ((cc_2 == null)) {
                    cc_2 = ccd_2;
                  }
                  acp.setKontonummer(Long.valueOf(account.getNum()).toString());
                  if ((cc_2 != null)) {
                    acp.setKostenstelle(Integer.valueOf(cc_2.getNum()).toString());
                  } else if (xOnFail) {
                    acp.setKostenstelle("X");
                    acp.setLocked(true);
                  } else {
                    suc = false;
                    String _msg_29 = msg;
                    String _kontonummer_2 = acp.getKontonummer();
                    String _plus_78 = ("\n kein Konstenstelle für Konto " + _kontonummer_2);
                    msg = (_msg_29 + _plus_78);
                  }
                } else if (xOnFail) {
                  acp.setKontonummer("X");
                  acp.setKostenstelle("X");
                  acp.setLocked(true);
                } else {
                  suc = false;
                  String _msg_30 = msg;
                  int _store_number_7 = store.getStore_number();
                  String _plus_79 = ("\n kein Erlöskonto für Filiale " + 
                    Integer.valueOf(_store_number_7));
                  msg = (_msg_30 + _plus_79);
                }
                acp.setBuchungstext(aci.getBuchungstext());
                acp.setKostenart(acp.getKontonummer());
                // The net amount comes from the invoice position, or 0 when absent. The gross
                // amount adds the position's VAT when present.
                Double _netAmount = inp.getNetAmount();
                boolean _tripleNotEquals_6 = (_netAmount != null);
                if (_tripleNotEquals_6) {
                  acp.setNettobetrag(inp.getNetAmount());
                } else {
                  acp.setNettobetrag(0.0);
                }
                Double _vatAmount_2 = inp.getVatAmount();
                boolean _tripleNotEquals_7 = (_vatAmount_2 != null);
                if (_tripleNotEquals_7) {
                  double _nettobetrag = acp.getNettobetrag();
                  Double _vatAmount_3 = inp.getVatAmount();
                  double _plus_80 = (_nettobetrag + _vatAmount_3);
                  acp.setBetrag(_plus_80);
                } else {
                  acp.setBetrag(acp.getNettobetrag());
                }
                // tax is a fraction, so 0.19 gives rat 19.0. The invoice position's sales tax is
                // used when its rate is within 0.001 of rat. Otherwise the store country's sales
                // tax with that rate, valid at the shop's tax date, is used, newest valid_from
                // first.
                double _tax_1 = cps.getInvoice().getTax();
                double rat = (_tax_1 * 100.0);
                SalesTaxDto salestax_2 = cps.getInvoice().getSalestax();
                if ((((salestax_2 != null) && (!(salestax_2.getRate() < (rat - 0.001)))) && 
                  (!(salestax_2.getRate() > (rat + 0.001))))) {
                  idRate = salestax_2.getIdRateIn();
                } else {
                  CountryDto country = Price.getStoresCountry(sm, store);
                  String _id_8 = country.getId();
                  LCompare.Equal cntry = new LCompare.Equal("country.id", _id_8);
                  Date _taxDate = pos.getShop().getTaxDate();
                  LCompare.LessOrEqual vld = new LCompare.LessOrEqual("valid_from", _taxDate);
                  SortOrder txordby = new SortOrder();
                  SortBy _sortBy_1 = new SortBy("valid_from", false);
                  txordby.add(_sortBy_1);
                  LCompare.GreaterOrEqual cond_11 = new LCompare.GreaterOrEqual("rate", (rat - 0.001));
                  LCompare.LessOrEqual cond_12 = new LCompare.LessOrEqual("rate", (rat + 0.001));
                  LAnd flter_6 = new LAnd(new ILFilter[] { cntry, vld, cond_11, cond_12 });
                  Query query_7 = new Query(flter_6, txordby);
                  IDto _findOne_5 = sm.findOne(SalesTaxDto.class, query_7);
                  salestax_2 = ((SalesTaxDto) _findOne_5);
                  // Without a matching tax rate, the tax key is "X" and the revenue posting is
                  // locked.
                  if ((salestax_2 != null)) {
                    idRate = salestax_2.getIdRateIn();
                  } else if (xOnFail) {
                    idRate = "X";
                    acp.setLocked(true);
                  } else {
                    suc = false;
                    String _msg_31 = msg;
                    msg = (_msg_31 + ("\n kein Steuersatz zu " + Double.valueOf(rat)));
                  }
                }
                // idRate also keys the discount pool below, so postings with "X" share one pool
                // entry.
                acp.setSteuerschluessel(idRate);
                boolean _insert_5 = accsrv.insert(acp, ui, LockModeType.OPTIMISTIC);
                boolean _not_13 = (!_insert_5);
                if (_not_13) {
                  suc = false;
                  String _msg_32 = msg;
                  msg = (_msg_32 + "\n Anlage Kontierungssatz fehlgeschlagen");
                }
                // Discounts are pooled per tax key within the slip. The first discount creates an
                // "S" posting, and later ones add to it and move it to the current group. Each
                // discount adds disco to the amount and disco / (1 + rat/100), rounded, to the
                // net, so 2.38 at rate 19 adds 2.00.
                if ((disco_1.doubleValue() != 0.0)) {
                  AccountingRecordDto ac_1 = discounts.get(idRate);
                  if ((ac_1 == null)) {
                    ac_1 = Accountui.newAccountingRecord(acs, "110", grp, aord, "S", running);
                    running++;
                    discounts.put(idRate, ac_1);
                    ac_1.setBuchungstext(acc.getBuchungstext());
                    ac_1.setPos(pos);
                    ac_1.setSteuerschluessel(idRate);
                    ac_1.setNettobetrag(0.0);
                    if (((salestax_2 != null) && (salestax_2.getDiscountAccount() != null))) {
                      account = salestax_2.getDiscountAccount();
                      CostCenterDto cc_3 = account.getCostcenter();
                      if ((cc_3 == null)) {
                        cc_3 = ccd_2;
                      }
                      ac_1.setKontonummer(Long.valueOf(account.getNum()).toString());
                      if ((cc_3 != null)) {
                        ac_1.setKostenstelle(Integer.valueOf(cc_3.getNum()).toString());
                      } else if (xOnFail) {
                        ac_1.setKostenstelle("X");
                        ac_1.setLocked(true);
                      } else {
                        suc = false;
                        String _msg_33 = msg;
                        String _kontonummer_3 = ac_1.getKontonummer();
                        String _plus_81 = ("\n keine Kostenstelle für Konto " + _kontonummer_3);
                        msg = (_msg_33 + _plus_81);
                      }
                    } else if (xOnFail) {
                      ac_1.setKontonummer("X");
                      ac_1.setKostenstelle("X");
                      ac_1.setLocked(true);
                    } else {
                      suc = false;
                      if ((salestax_2 != null)) {
                        String _msg_34 = msg;
                        msg = (_msg_34 + ("\n kein Skonto-Konto zu Steuerschlüssel " + idRate));
                      }
                    }
                    ac_1.setKostenart(ac_1.getKontonummer());
                  } else {
                    ac_1.setGroupKey(grp);
                    String _ordering_2 = acs.getOrdering();
                    String _plus_82 = (_ordering_2 + aord);
                    String _format_4 = String.format("%04d", Integer.valueOf(grp));
                    String _plus_83 = (_plus_82 + _format_4);
                    String _plus_84 = (_plus_83 + "S");
                    String _format_5 = String.format("%06d", Integer.valueOf(ac_1.getRunningno()));
                    String _plus_85 = (_plus_84 + _format_5);
                    ac_1.setOrdering(_plus_85);
                  }
                  double _betrag_6 = ac_1.getBetrag();
                  double _plus_86 = (_betrag_6 + disco_1);
                  ac_1.setBetrag(_plus_86);
                  double _nettobetrag_1 = ac_1.getNettobetrag();
                  Double _round = PosBase.round((disco_1 / (1.0 + (rat / 100.0))), 2);
                  double _plus_87 = (_nettobetrag_1 + _round);
                  ac_1.setNettobetrag(_plus_87);
                }
              }
            }
          }
          // upd records whether aco's text has changed and needs a second update.
          boolean upd = false;
          Collection<AccountingRecordDto> _values = discounts.values();
          // Discount postings are inserted only after every position has been processed, so they
          // carry the pooled totals. A non-zero one whose account is "0" fails the slip instead of
          // being inserted.
          for (final AccountingRecordDto acd : _values) {
            if (((acd.getBetrag() != 0.0) && acd.getKontonummer().equals("0"))) {
              suc = false;
              String _msg = msg;
              String _steuerschluessel_1 = acd.getSteuerschluessel();
              String _plus_6 = ("\n Skonto-Konto fehlt für " + _steuerschluessel_1);
              msg = (_msg + _plus_6);
              continue;
            }
            boolean _insert = accsrv.insert(acd, ui, LockModeType.OPTIMISTIC);
            boolean _not = (!_insert);
            if (_not) {
              suc = false;
              String _msg_1 = msg;
              msg = (_msg_1 + "\n Anlage Kontierungssatz fehlgeschlagen");
            }
          }
          // acz exists only when the slip had an invoice payment. It is inserted once, carrying
          // the summed amount.
          if ((acz != null)) {
            boolean _insert_1 = accsrv.insert(acz, ui, LockModeType.OPTIMISTIC);
            boolean _not_1 = (!_insert_1);
            if (_not_1) {
              suc = false;
              String _msg_2 = msg;
              msg = (_msg_2 + "\n Anlage Kontierungssatz fehlgeschlagen");
            }
            // When the counter posting and the first payment posting have opposite signs, the
            // payment posting's text prefix is replaced by the one that matches the counter
            // posting's sign.
            double _multiply = (aco.getBetrag() * acz.getBetrag());
            boolean _lessThan_2 = (_multiply < 0.0);
            if (_lessThan_2) {
              String pfx = null;
              double _betrag_7 = acz.getBetrag();
              boolean _greaterThan_4 = (_betrag_7 > 0.0);
              if (_greaterThan_4) {
                pfx = "Kasseneingang";
              } else {
                pfx = "Kassenausgang";
              }
              // both prefixes are 13 characters long
              String _substring_4 = aco.getBuchungstext().substring(13, aco.getBuchungstext().length());
              String _plus_7 = (pfx + _substring_4);
              aco.setBuchungstext(_plus_7);
              upd = true;
            }
          }
          if ((upd && (!accsrv.update(aco, ui, LockModeType.OPTIMISTIC)))) {
            suc = false;
            String _msg_3 = msg;
            msg = (_msg_3 + "\n Update Kontierungssatz fehlgeschlagen");
          }
        } else {
          msg = "Bon konnte nicht markiert werden";
        }
        // The commit runs only when every step succeeded. A failed commit falls through to the
        // rollback and message like any other failure.
        if ((suc && slipsrv.transactionCommit(ui))) {
          continue;
        }
        try {
          slipsrv.transactionRollback(ui);
        } catch (final Throwable _t_10) {
          if (_t_10 instanceof Exception) {
            final Exception e_3 = (Exception)_t_10;
          } else {
            throw Exceptions.sneakyThrow(_t_10);
          }
        }
        // Each failure path reports the slip serial together with the collected messages.
        String _string_6 = Long.valueOf(slip.getSerial()).toString();
        Accountui.log.error("Kontierung von Bon {} konnte nicht durchgeführt werden: {}", _string_6, msg);
        String _string_7 = Long.valueOf(slip.getSerial()).toString();
        PosBase.refusal(sm, "Kontierung von Bon %s konnte nicht durchgeführt werden: %s", _string_7, msg);
      } catch (final Throwable _t_8) {
        if (_t_8 instanceof Exception) {
          final Exception e_1 = (Exception)_t_8;
          try {
            slipsrv.transactionRollback(ui);
          } catch (final Throwable _t_11) {
            if (_t_11 instanceof Exception) {
              final Exception e_2 = (Exception)_t_11;
            } else {
              throw Exceptions.sneakyThrow(_t_11);
            }
          }
          PosBase.logException("creation accouting records", e_1);
          String _string_8 = Long.valueOf(slip.getSerial()).toString();
          PosBase.refusal(sm, "Kontierung von Bon %s konnte nicht durchgeführt werden: %s", _string_8, e_1.getMessage());
          continue;
        } else {
          throw Exceptions.sneakyThrow(_t_8);
        }
      }
    }
    return true;
  }
  
  /**
   * Does nothing and returns true; reset below behaves the same.
   */
  public static final boolean initKeytbl(final IStateMachine sm) {
    return true;
  }
  
  public static final boolean reset(final IStateMachine sm) {
    return true;
  }
  
  /**
   * Reads the selected record but returns true whether or not one is selected. The three functions
   * that follow behave the same way.
   */
  public static final boolean switchToNext(final IStateMachine sm) {
    Object _get = sm.get("accountrec");
    final AccountingRecordDto act = ((AccountingRecordDto) _get);
    if ((act == null)) {
      return true;
    } else {
      return true;
    }
  }
  
  public static final boolean switchToPrev(final IStateMachine sm) {
    Object _get = sm.get("accountrec");
    final AccountingRecordDto act = ((AccountingRecordDto) _get);
    if ((act == null)) {
      return true;
    } else {
      return true;
    }
  }
  
  public static final boolean switchToNextPage(final IStateMachine sm) {
    Object _get = sm.get("accountrec");
    final AccountingRecordDto act = ((AccountingRecordDto) _get);
    if ((act == null)) {
      return true;
    } else {
      return true;
    }
  }
  
  public static final boolean switchToPrevPage(final IStateMachine sm) {
    Object _get = sm.get("accountrec");
    final AccountingRecordDto act = ((AccountingRecordDto) _get);
    if ((act == null)) {
      return true;
    } else {
      return true;
    }
  }
  
  /**
   * Copies the selected record into the val* state fields. Amounts become text with two decimals
   * in the default locale. Without a selection, every field is blanked and valLocked is false.
   */
  public static final boolean initDattbl(final IStateMachine sm) {
    Object _get = sm.get("accountrec");
    final AccountingRecordDto rec = ((AccountingRecordDto) _get);
    if ((rec == null)) {
      sm.set("", "");
      sm.set("valFirma", "");
      sm.set("valBart", "");
      sm.set("valBnummer", "");
      sm.set("valReferenz", "");
      sm.set("valBdatum", "");
      sm.set("valBwaehrung", "");
      sm.set("valGrossflag", "");
      sm.set("valBuchtext", "");
      sm.set("valArchiv", "");
      sm.set("valPbuchschl", "");
      sm.set("valPkonto", "");
      sm.set("valPbetrag", "");
      sm.set("valPsteuerschl", "");
      sm.set("valPostext", "");
      sm.set("valOpnr", "");
      sm.set("valOptext", "");
      sm.set("valZahlkondi", "");
      sm.set("valZahlart", "");
      sm.set("valSperreMahn", "");
      sm.set("valSperreZahl", "");
      sm.set("valKostenart", "");
      sm.set("valKostenstelle", "");
      sm.set("valNettobetrag", "");
      sm.set("valSteuerbetrag", "");
      sm.set("valLocked", Boolean.valueOf(false));
      return true;
    }
    sm.set("valFirma", rec.getFirmaNr());
    sm.set("valBart", rec.getBelegart());
    sm.set("valBnummer", rec.getBelegnummer());
    sm.set("valReferenz", rec.getReferenznummer());
    sm.set("valBdatum", rec.getBelegdatum());
    sm.set("valBwaehrung", rec.getBelegwaehrung());
    sm.set("valGrossflag", rec.getBruttoErfassung());
    sm.set("valBuchtext", rec.getBuchungstext());
    sm.set("valArchiv", rec.getArchivNr());
    sm.set("valPbuchschl", rec.getBuchungsschluessel());
    sm.set("valPkonto", rec.getKontonummer());
    String _format = String.format("%.2f", 
      Double.valueOf(rec.getBetrag()));
    sm.set("valPbetrag", _format);
    sm.set("valPsteuerschl", rec.getSteuerschluessel());
    sm.set("valPostext", rec.getPositionstext());
    sm.set("valOpnr", rec.getOpNr());
    sm.set("valOptext", rec.getOpText());
    sm.set("valKostenart", rec.getKostenart());
    sm.set("valKostenstelle", rec.getKostenstelle());
    String _format_1 = String.format("%.2f", 
      Double.valueOf(rec.getNettobetrag()));
    sm.set("valNettobetrag", _format_1);
    String _format_2 = String.format("%.2f", 
      Double.valueOf(rec.getSteuerbetrag()));
    sm.set("valSteuerbetrag", _format_2);
    sm.set("valLocked", Boolean.valueOf(rec.getLocked()));
    return true;
  }
  
  /**
   * Saves the lock flag from valLocked through rowStored, but only when a record is selected and
   * not already locked. rowStored's result is ignored and true is returned. Locked records are
   * left untouched.
   */
  public static final boolean markAsLocked(final IStateMachine sm) {
    Object _get = sm.get("accountrec");
    final AccountingRecordDto act = ((AccountingRecordDto) _get);
    if ((act == null)) {
      return true;
    } else {
      boolean _locked = act.getLocked();
      if (_locked) {
        return true;
      } else {
        Accountui.rowStored(sm);
        return true;
      }
    }
  }
  
  /**
   * Turns the selected DTO into a copy. It takes the id of a freshly constructed DTO and appends
   * "+" to ordering, so it sorts after the original in a text ordering. All three amounts are set
   * to zero, the result is written through the "accountrec" slot, and write errors are ignored.
   */
  public static final boolean copySelected(final IStateMachine sm) {
    Object _get = sm.get("accountrec");
    final AccountingRecordDto act = ((AccountingRecordDto) _get);
    if ((act == null)) {
      return true;
    } else {
      final AccountingRecordDto row = new AccountingRecordDto();
      act.setId(row.getId());
      String _ordering = act.getOrdering();
      String _plus = (_ordering + "+");
      act.setOrdering(_plus);
      act.setBetrag(0.0);
      act.setNettobetrag(0.0);
      act.setSteuerbetrag(0.0);
      try {
        sm.update("accountrec");
      } catch (final Throwable _t) {
        if (_t instanceof Exception) {
          final Exception e = (Exception)_t;
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
      return true;
    }
  }
  
  public static final boolean refreshFilter(final IStateMachine sm) {
    sm.set("opnfilter", Boolean.valueOf(true));
    return true;
  }
  
  /**
   * Reports whether the selection changed since the last call and remembers the current one. null
   * after non-null counts as a change; null after null does not; the same id again does not;
   * anything else does. collect clears the remembered selection.
   */
  public static final boolean trueSelection(final IStateMachine sm) {
    Object _get = sm.get("accountrec");
    final AccountingRecordDto act = ((AccountingRecordDto) _get);
    Object _storage = sm.getStorage("selection", "prv");
    AccountingRecordDto prv = ((AccountingRecordDto) _storage);
    sm.putStorage("selection", "prv", act);
    if ((act == null)) {
      if ((prv != null)) {
        return true;
      } else {
        return false;
      }
    } else {
      if (((prv != null) && prv.getId().equals(act.getId()))) {
        return false;
      } else {
        return true;
      }
    }
  }
  
  public static final boolean noneSelected(final IStateMachine sm) {
    Object _get = sm.get("accountrec");
    if ((_get == null)) {
      return true;
    } else {
      return false;
    }
  }
  
  /**
   * Saves the selected record with the lock flag from valLocked. An unlocked record must have an
   * account, and none of its cost type, cost center or account may be "X"; otherwise it is refused
   * and false returned. After the update the record is re-read by id, and true is returned only
   * when its stored lock flag equals valLocked.
   */
  public static final boolean rowStored(final IStateMachine sm) {
    Object _get = sm.get("accountrec");
    AccountingRecordDto act = ((AccountingRecordDto) _get);
    if ((act == null)) {
      return false;
    }
    Object _get_1 = sm.get("valLocked");
    act.setLocked(((Boolean) _get_1));
    boolean _locked = act.getLocked();
    boolean _not = (!_locked);
    if (_not) {
      // The chain evaluates (kostenart == "X" or kostenstelle == "X") or kontonummer is null or
      // kontonummer == "X". A null cost type or cost center passes.
      boolean _or = false;
      boolean _or_1 = false;
      boolean _and_1 = false;
      boolean _and_2 = false;
      String _kostenart = act.getKostenart();
      boolean _tripleNotEquals = (_kostenart != null);
      if (!_tripleNotEquals) {
        _and_2 = false;
      } else {
        String _kostenart_1 = act.getKostenart();
        boolean _equals = _kostenart_1.equals("X");
        _and_2 = _equals;
      }
      if (_and_2) {
        _and_1 = true;
      } else {
        boolean _and_3 = false;
        String _kostenstelle = act.getKostenstelle();
        boolean _tripleNotEquals_1 = (_kostenstelle != null);
        if (!_tripleNotEquals_1) {
          _and_3 = false;
        } else {
          String _kostenstelle_1 = act.getKostenstelle();
          boolean _equals_1 = _kostenstelle_1.equals("X");
          _and_3 = _equals_1;
        }
        _and_1 = _and_3;
      }
      if (_and_1) {
        _or_1 = true;
      } else {
        String _kontonummer = act.getKontonummer();
        _or_1 = (_kontonummer == null);
      }
      if (_or_1) {
        _or = true;
      } else {
        boolean _equals_2 = act.getKontonummer().equals("X");
        _or = _equals_2;
      }
      if (_or) {
        PosBase.refusal(sm, "Kostenart und -stelle müssen erfasst werden");
        return false;
      }
    }
    // Update errors are swallowed. The re-read below detects when the lock flag was not stored.
    try {
      sm.update("accountrec");
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    String _id = act.getId();
    IDto _findOne = sm.findOne(AccountingRecordDto.class, "id", _id);
    act = ((AccountingRecordDto) _findOne);
    if ((act == null)) {
      return false;
    } else {
      boolean _locked_1 = act.getLocked();
      Object _get_2 = sm.get("valLocked");
      boolean _equals_3 = (_locked_1 == ((Boolean) _get_2).booleanValue());
      if (_equals_3) {
        return true;
      } else {
        PosBase.refusal(sm, "not successful");
        return false;
      }
    }
  }
}
