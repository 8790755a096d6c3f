/*
 * Turns paid cash slips into numbered XML export documents and records each document as an export
 * row. obtainNewExport reserves the next export number under a pessimistic lock and builds the
 * file name from a per-store pattern. The transferSelected variants walk the selected slips store
 * by store, attach each slip to the current store's export, and flush an export to file and
 * optionally to a web service when the store changes or the loop ends. dumpAccountingToString
 * re-reads the slips of one export, classifies every position by its system product and emits one
 * ITEM per classified position, while dumpInvoiceToString groups a single slip's positions by
 * invoice number. The methods at the end read and write state machine values and storage to report
 * results and to detect selection changes.
 */
package net.pelnono.app.pos.common.account.functionlibraries;

import com.google.common.base.Objects;
import com.vaadin.ui.UI;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.persistence.LockModeType;

import net.pelnono.app.pos.common.dtos.AccountDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashPositionSelectionDto;
import net.pelnono.app.pos.common.dtos.CashPositionSupplDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.ChangeReasonDto;
import net.pelnono.app.pos.common.dtos.CostCenterDivisionDto;
import net.pelnono.app.pos.common.dtos.CostCenterDto;
import net.pelnono.app.pos.common.dtos.CountryDto;
import net.pelnono.app.pos.common.dtos.ExportAccountingDto;
import net.pelnono.app.pos.common.dtos.InvoicePositionDto;
import net.pelnono.app.pos.common.dtos.InvoiceheadDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;
import net.pelnono.app.pos.common.dtos.SystemproductDto;
import net.pelnono.app.pos.common.dtos.SystemproductReasonDto;
import net.pelnono.app.pos.common.dtos.SystemproductTypeDto;
import net.pelnono.app.pos.common.dtos.WebServiceDto;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosSuppl;
import net.pelnono.app.pos.common.posbase.functionlibraries.WebService;
import net.pelnono.app.pos.common.register.functionlibraries.Register;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.jpa.services.filters.LNot;
import org.eclipse.osbp.jpa.services.filters.LOr;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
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
 * Holds only static members; the single piece of class state is the logger, so the methods share
 * data only through the database services and the state machine passed in.
 */
@SuppressWarnings("all")
public final class Exportui implements IFunctionLibraryGroup {
  /**
   * The logger name is the class name with the "functiongroup." prefix, so its log level can be
   * set apart from the default logger of the class.
   */
  private static Logger log = LoggerFactory.getLogger(("functiongroup."+Exportui.class.getName()));
  
  /**
   * The slip decides which pattern is returned. Without a slip, the company's export pattern is
   * preferred and the store's own pattern is the fallback; if both are null or empty, the error is
   * logged and null is returned, which the callers treat as "no export for this store". With a
   * slip, the store's import-invoice value is returned as it stands, and null becomes an empty
   * string, so this branch never returns null and never logs.
   */
  public final static String getFilenamePattern(final MstoreDto store, final CashSlipDto slip) {
    if (slip==null) {
      String filnampat = store.getCompany().getExportAccounting();
      if (((filnampat==null) || filnampat.isEmpty())) {
        filnampat = store.getExportAccounting();
      }
      if ((!((filnampat==null) || filnampat.isEmpty()))) {
        return filnampat;
      }
      Exportui.log.error("no filename for store {}", Integer.valueOf(store.getStore_number()));
      return null;
    } else {
      String filnampat_1 = store.getImportInvoice();
      if ((filnampat_1==null)) {
        filnampat_1 = "";
      }
      return filnampat_1;
    }
  }
  
  /**
   * Creates a new export row and gives it the next free number. nofRows starts at -1;
   * dumpAccountingToString compares it with the real row count, and since a count is never
   * negative, the first dump always writes the count back through updateExport. The lookup, insert
   * and commit run in one transaction owned by the ui key. An attempt that fails is rolled back
   * and retried, up to 200 times, after which the failure is logged and null is returned.
   */
  public final static ExportAccountingDto obtainNewExport(final String filnampat, final Integer store, final CashSlipDto slip, final Object ui) {
    ExportAccountingDto aex = new ExportAccountingDto();
    aex.setNofRows((-1));
    Date date = new Date();
    aex.setTimeOf(date);
    aex.setFirmaNr(("" + store));
    aex.setSlip(slip);
    // The default number 1 is kept when no export row with a number above zero exists yet, so the
    // first export of an empty table is named pattern + "1.xml".
    aex.setNum(1);
    // Sorts on num, and only the first row of the result is read below as the highest number so
    // far; the second SortBy argument sets the direction.
    SortOrder _sortOrder = new SortOrder();
    SortBy _sortBy = new SortBy("num", false);
    _sortOrder.add(_sortBy);
    LCompare.Greater _greater = new LCompare.Greater("num", Integer.valueOf(0));
    LAnd _land = new LAnd(_greater);
    Query query = new Query(_land, _sortOrder);
    IDTOService<ExportAccountingDto> aexsrv = DtoServiceAccess.<ExportAccountingDto>getService(ExportAccountingDto.class);
    {
      // Retry budget: each pass that fails to insert or commit, or that throws an Exception, uses
      // up one of the 200 attempts.
      int muli = 200;
      while ((muli > 0)) {
        {
          try {
            aexsrv.transactionBegin(ui);
            // The pessimistic read lock is taken inside the transaction before the current highest
            // number is read, so the number used for the insert comes from rows locked by this
            // transaction.
            Collection<ExportAccountingDto> mexs = aexsrv.find(query, ui, LockModeType.PESSIMISTIC_READ);
            int _size = mexs.size();
            boolean _greaterThan = (_size > 0);
            if (_greaterThan) {
              ExportAccountingDto _get = ((ExportAccountingDto[])Conversions.unwrapArray(mexs, ExportAccountingDto.class))[0];
              int lastNum = _get.getNum();
              // Next number is the highest existing one plus one; for example a highest num of 41
              // gives 42 and the file name pattern + "42.xml".
              int _plus = (1 + lastNum);
              aex.setNum(_plus);
            }
            String _valueOf = String.valueOf(aex.getNum());
            // The number and ".xml" are appended straight after the pattern with no separator, so
            // a pattern "exp/acc_" with number 7 yields "exp/acc_7.xml"; any directory or prefix
            // has to be part of the pattern itself.
            final String format = String.format("%d.xml", Integer.valueOf(_valueOf));
            String _plus_1 = (filnampat + format);
            String fileName = _plus_1;
            aex.setFilename(fileName);
            // Both steps must succeed; because of the short-circuit, commit is not tried when
            // insert returns false, and either failure leads to the rollback below and another
            // attempt.
            if ((aexsrv.insert(aex, ui, LockModeType.PESSIMISTIC_WRITE) && aexsrv.transactionCommit(ui))) {
              return aex;
            }
            // A failing rollback is caught on its own so that it does not end the retry loop;
            // Errors are rethrown unchanged through sneakyThrow.
            try {
              aexsrv.transactionRollback(ui);
            } catch (final Throwable _t) {
              if (_t instanceof Exception) {
                final Exception e = (Exception)_t;
              } else {
                throw Exceptions.sneakyThrow(_t);
              }
            }
          } catch (final Throwable _t_1) {
            if (_t_1 instanceof Exception) {
              final Exception e_1 = (Exception)_t_1;
            } else {
              throw Exceptions.sneakyThrow(_t_1);
            }
          }
          // Decremented after both success and failure paths fall through; a successful attempt
          // has already returned above, so only failed attempts reach this line.
          muli--;
        }
      }
    }
    Exportui.log.error("insert ExportAccounting {} failed", Integer.valueOf(aex.getNum()));
    return null;
  }
  
  /**
   * State machine wrapper for obtainNewExport: it resolves the filename pattern, uses the Vaadin
   * UI from the state machine's Eclipse context as the transaction owner, and turns both failure
   * cases into a refusal message on the state machine before returning null.
   */
  public final static ExportAccountingDto obtainNewExport(final IStateMachine sm, final MstoreDto store, final CashSlipDto slip) {
    final String filnampat = Exportui.getFilenamePattern(store, slip);
    // Only the slip-less branch of getFilenamePattern can return null, so this refusal is reached
    // only for accounting exports without a configured pattern.
    if ((filnampat==null)) {
      PosBase.refusal(sm, "No Filename for store %s", String.format("%d", Integer.valueOf(store.getStore_number())));
      return null;
    }
    ExportAccountingDto aex = Exportui.obtainNewExport(filnampat, Integer.valueOf(store.getStore_number()), slip, sm.getEclipseContext().get(UI.class));
    if ((!(aex==null))) {
      return aex;
    }
    PosBase.refusal(sm, "insert export for company %s failed", String.format("%d", Integer.valueOf(store.getStore_number())));
    return null;
  }
  
  /**
   * Builds one indented XML element line ending in a newline, with the value put in unescaped. A
   * null value gives an empty element: makeTag("  ", "Tax", null) returns "  <Tax></Tax>\n", while
   * makeTag("  ", "Betrag", "12.50") returns "  <Betrag>12.50</Betrag>\n".
   */
  public final static String makeTag(final String offs, final String tag, final String valu) {
    if ((valu==null)) {
      return (((((offs + "<")+tag) + "></") + tag) + ">\n");
    } else {
      return (((((((offs + "<") + tag) + ">") + valu) + "</") + tag) + ">\n");
    }
  }
  
  /**
   * Like makeTag, but escapes &, <, >, " and ' one character at a time. For example "A&B" becomes
   * "A&amp;B". Because each input character is handled once, nothing is escaped twice.
   */
  public final static String convTag(final String offs, final String tag, final String valu) {
    // Null is handled exactly as in makeTag, so both helpers produce the same empty element for a
    // missing value.
    if ((valu==null)) {
      return (((((offs + "<")+tag) + "></") + tag) + ">\n");
    }
    final char am = "&".charAt(0);
    final char lt = "<".charAt(0);
    final char gt = ">".charAt(0);
    final char ap = "\'".charAt(0);
    final char qo = "\"".charAt(0);
    final char[] v = valu.toCharArray();
    // The escaped text is built in t one character at a time; each character takes at most one of
    // the branches below, guarded by the matched flag.
    String t = "";
    for (final char c : v) {
      {
        boolean matched = false;
        if (Objects.equal(Character.valueOf(c), Character.valueOf(am))) {
          matched=true;
          t = (t + "&amp;");
        }
        if (!matched) {
          if (Objects.equal(Character.valueOf(c), Character.valueOf(lt))) {
            matched=true;
            t = (t + "&lt;");
          }
        }
        if (!matched) {
          if (Objects.equal(Character.valueOf(c), Character.valueOf(gt))) {
            matched=true;
            t = (t + "&gt;");
          }
        }
        if (!matched) {
          if (Objects.equal(Character.valueOf(c), Character.valueOf(qo))) {
            matched=true;
            t = (t + "&quot;");
          }
        }
        if (!matched) {
          if (Objects.equal(Character.valueOf(c), Character.valueOf(ap))) {
            matched=true;
            t = (t + "&apos;");
          }
        }
        // Any character that is not one of the five special ones is copied as it is, including
        // non-ASCII characters, which the ISO-8859-1 encoding used when writing must be able to
        // represent.
        if (!matched) {
          t = (t + Character.valueOf(c));
        }
      }
    }
    return (((((((offs + "<") + tag) + ">") + t) + "</") + tag) + ">\n");
  }
  
  /**
   * Wraps an already formatted body in an opening and closing tag on their own lines. The body is
   * put in with no newline added, so it must end with one, as every makeTag and makeGroupTag
   * result does; for example makeGroupTag(" ", "ITEM", "  <a>1</a>\n") gives " <ITEM>\n
   * <a>1</a>\n </ITEM>\n".
   */
  public final static String makeGroupTag(final String offs, final String tag, final String valu) {
    return (((((((offs + "<") + tag) + ">\n") + valu) + offs) + "</") + tag + ">\n");
  }
  
  /**
   * Builds the invoice-payment XML for the single slip attached to an export. Positions are
   * grouped by the invoice number reached through their first source selection; positions without
   * a source or without an invoice are left out. Each group becomes one InvoiceHeader that repeats
   * the same slip header, followed by one InvoicePosition per position. An empty string is
   * returned when no position belongs to an invoice, and dumpInvoice treats that as nothing to
   * write.
   */
  public final static String dumpInvoiceToString(final IStateMachine sm, final ExportAccountingDto aex) {
    CashSlipDto slip = aex.getSlip();
    // The Calendar is taken from a default date format instance and is used only for its fields
    // after setTime, so the date parts follow the default calendar of the JVM.
    Calendar cal = SimpleDateFormat.getDateInstance(DateFormat.DEFAULT).getCalendar();
    String ref = slip.getId();
    MstoreDto store = slip.getRegister().getStore();
    Date _taxDate = slip.getTaxDate();
    cal.setTime(_taxDate);
    // Keyed by invoice number; a HashMap does not keep insertion order, so the InvoiceHeader
    // blocks can appear in any order in the output.
    final HashMap<String, ArrayList<CashPositionDto>> invoices = CollectionLiterals.<String, ArrayList<CashPositionDto>>newHashMap();
    List<CashPositionDto> _positions = slip.getPositions();
    for (final CashPositionDto pos : _positions) {
      {
        int _size = pos.getSource().size();
        boolean _greaterThan = (_size > 0);
        if (_greaterThan) {
          // Only the first source selection of a position is looked at; further selections do not
          // change the grouping.
          CashPositionSelectionDto cps = pos.getSource().get(0);
          InvoicePositionDto _invoice = cps.getInvoice();
          boolean _tripleNotEquals = (_invoice != null);
          if (_tripleNotEquals) {
            ArrayList<CashPositionDto> lst = invoices.get(cps.getInvoice().getInvoice().getInvoiceNumber());
            // A list is created the first time an invoice number turns up, so every list in the
            // map holds at least one position.
            if ((lst == null)) {
              ArrayList<CashPositionDto> _newArrayList = CollectionLiterals.<CashPositionDto>newArrayList();
              lst = _newArrayList;
              invoices.put(cps.getInvoice().getInvoice().getInvoiceNumber(), lst);
            }
            lst.add(pos);
          }
        }
      }
    }
    int day = cal.get(Calendar.DAY_OF_MONTH);
    // Calendar.MONTH counts from zero, hence the +1; a tax date with day 5 and month field 2 is
    // formatted as "05.03." followed by the four-digit year.
    int month = (1 + (cal.get(Calendar.MONTH)));
    String buchungsdatum = String.format("%02d.%02d.%04d", Integer.valueOf(day), Integer.valueOf(month), Integer.valueOf(cal.get(Calendar.YEAR)));
    // Indentation levels used below: fofs is one space, hofs two and poffs three, giving nesting
    // FILE > InvoiceHeader > tags > position tags.
    String fofs = " ";
    String hofs = (fofs + " ");
    // The header parts are put together once and repeated in every InvoiceHeader, so all invoice
    // blocks of a slip carry the same store, company, currency, payment date and slip id
    // reference.
    String makeStore = Exportui.makeTag(hofs, "Store", store.getExternalId());
    String _makeTag = Exportui.makeTag(hofs, "Firma", store.getCompany().getNum());
    String headA = (makeStore + _makeTag);
    String _makeTag_1 = Exportui.makeTag(hofs, "Belegwaehrung", "EUR");
    String headB = (headA + _makeTag_1);
    String _makeTag_2 = Exportui.makeTag(hofs, "ZahlDatum", buchungsdatum);
    String headC = (headB + _makeTag_2);
    String _makeTag_3 = Exportui.makeTag(hofs, "Referenz", ref);
    String head = (headC + _makeTag_3);
    String cntnt = "";
    String poffs = (hofs + " ");
    Set<String> _keySet = invoices.keySet();
    for (final String invno : _keySet) {
      {
        ArrayList<CashPositionDto> poslst = invoices.get(invno);
        String buf = "";
        for (final CashPositionDto pos_1 : poslst) {
          InvoicePositionDto _invoice = pos_1.getSource().get(0).getInvoice();
          Double amt = null;
          // A net position with a known tax is exported gross: amount 10.00 and tax 1.90 with
          // taxIncluded false give 11.90, while a tax-included position or one with a null tax
          // keeps its amount as it is.
          if (((!(pos_1.getTaxIncluded())) && (!(pos_1.getTax()==null)))) {
            Double _amount = pos_1.getAmount();
            Double _tax = pos_1.getTax();
            Double _plus = DoubleExtensions.operator_plus(_amount, _tax);
            amt = _plus;
          } else {
            Double _amount_1 = pos_1.getAmount();
            amt = _amount_1;
          }
          // String.format without a Locale uses the JVM default locale, so the decimal separator
          // in Betrag and Skonto follows that locale.
          String makeBetrag = Exportui.makeTag(poffs, "Betrag", String.format("%.2f", amt));
          String makeSkonto = Exportui.makeTag(poffs, "Skonto", String.format("%.2f", _invoice.getDiscount()));
          String _posA = (makeBetrag + makeSkonto);
          String makeText = Exportui.makeTag(poffs, "Text", "");
          String _posB = (_posA + makeText);
          // Each position becomes its own InvoicePosition group at the hofs offset, placed inside
          // the InvoiceHeader after the Invoice tag.
          String makeGroup = Exportui.makeGroupTag(hofs, "InvoicePosition", _posB);
          buf = (buf + makeGroup);
        }
        int _length = buf.length();
        boolean _greaterThan = (_length > 0);
        if (_greaterThan) {
          // The invoice number is written without escaping, through makeTag, and comes right after
          // the repeated header.
          String makeInvoice = Exportui.makeTag(hofs, "Invoice", invno);
          String invA = (head + makeInvoice);
          String invB = (invA + buf);
          String makeHeader = Exportui.makeGroupTag(fofs, "InvoiceHeader", invB);
          cntnt = (cntnt + makeHeader);
        }
      }
    }
    int _length = cntnt.length();
    boolean _greaterThan = (_length > 0);
    // The XML declaration, id and FILE wrapper are added only when at least one invoice block
    // exists; otherwise the empty string is returned as it is.
    if (_greaterThan) {
      int _num = aex.getNum();
      String _plus = ("" + Integer.valueOf(_num));
      // The export's sequence number becomes the document id, matching the number in the file name
      // chosen by obtainNewExport.
      String makeId = Exportui.makeTag(fofs, "id", _plus);
      String _plus_1 = (makeId + cntnt);
      String makeFile = Exportui.makeGroupTag("", "FILE", _plus_1);
      // The declared ISO-8859-1 encoding matches the charset dumpInvoice uses to turn this string
      // into bytes.
      String _plus_2 = ("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n" + makeFile);
      cntnt = _plus_2;
    }
    return cntnt;
  }
  
  /**
   * Builds the accounting XML for one export. All slips linked to the export are read back sorted
   * by "now", and each slip's positions are read with the same sort. Each position is classified
   * by its system product type or, failing that, by an invoice selection; a position whose vorgang
   * stays null is skipped. Every other position becomes one ITEM. The item count is written back
   * to the export row when it differs from nofRows, and null is returned when no ITEM was made, so
   * no file is written.
   */
  public final static String dumpAccountingToString(final ExportAccountingDto aex) {
    String buf = "";
    String cntnt = "";
    IDTOService<SystemproductTypeDto> typsrv = DtoServiceAccess.<SystemproductTypeDto>getService(SystemproductTypeDto.class);
    IDTOService<CashSlipDto> slpsrv = DtoServiceAccess.<CashSlipDto>getService(CashSlipDto.class);
    IDTOService<CashPositionDto> possrv = DtoServiceAccess.<CashPositionDto>getService(CashPositionDto.class);
    IDTOService<CashPositionSupplDto> supsrv = DtoServiceAccess.<CashPositionSupplDto>getService(CashPositionSupplDto.class);
    IDTOService<CostCenterDivisionDto> ccdsrv = DtoServiceAccess.<CostCenterDivisionDto>getService(CostCenterDivisionDto.class);
    IDTOService<SystemproductReasonDto> reasrv = DtoServiceAccess.<SystemproductReasonDto>getService(SystemproductReasonDto.class);
    // A random UUID serves as the owner key for the service calls below; no transaction is begun
    // in this method, so all reads use LockModeType.NONE.
    final UUID ui = UUID.randomUUID();
    final SystemproductTypeDto closet = PosBase.systemProductTypeClose(typsrv, ui);
    final SystemproductTypeDto onacnt = PosBase.systemProductTypeOnaccount(typsrv, ui);
    final SystemproductTypeDto withdt = PosBase.systemProductTypeWithdraw(typsrv, ui);
    final SystemproductTypeDto replnt = PosBase.systemProductTypeReplenish(typsrv, ui);
    final SystemproductTypeDto claimt = PosBase.systemProductTypeClaim(typsrv, ui);
    // close and onaccount are the ids of the first system product of their type, while withdraw,
    // replenish and claimtype are the ids of the types themselves; the classification below
    // compares the first two with the position's product id and the others with the product's type
    // id.
    String _xifexpression = null;
    if (((!(closet==null)) && (closet.getSystemproduct().size() > 0))) {
      _xifexpression = closet.getSystemproduct().get(0).getId();
    } else {
      // Missing types or products fall back to an empty string rather than null, so the equals
      // calls made on these values below cannot throw.
      _xifexpression = "";
    }
    final String close = _xifexpression;
    String _xifexpression_1 = null;
    if (((!(onacnt==null)) && (onacnt.getSystemproduct().size() > 0))) {
      _xifexpression_1 = onacnt.getSystemproduct().get(0).getId();
    } else {
      _xifexpression_1 = "";
    }
    final String onaccount = _xifexpression_1;
    String _xifexpression_2 = null;
    if ((!(withdt==null))) {
      _xifexpression_2 = withdt.getId();
    } else {
      _xifexpression_2 = "";
    }
    final String withdraw = _xifexpression_2;
    String _xifexpression_3 = null;
    if ((!(replnt==null))) {
      _xifexpression_3 = replnt.getId();
    } else {
      _xifexpression_3 = "";
    }
    final String replenish = _xifexpression_3;
    String _xifexpression_4 = null;
    if ((!(claimt==null))) {
      _xifexpression_4 = claimt.getId();
    } else {
      _xifexpression_4 = "";
    }
    final String claimtype = _xifexpression_4;
    // store is overwritten by every slip and, after the loops, the last slip's store supplies the
    // header; invoicsno and invoicacr cache the invoice register acronym for the store number last
    // looked up.
    MstoreDto store = null;
    String invoicacr = null;
    int invoicsno = (-1);
    int nof = 0;
    int ix = 0;
    SortOrder _sortOrder = new SortOrder();
    SortBy _sortBy = new SortBy("now", true);
    _sortOrder.add(_sortBy);
    String _id = aex.getId();
    LCompare.Equal _equal = new LCompare.Equal("export.id", _id);
    LAnd _land = new LAnd(_equal);
    Query _query = new Query(_land, _sortOrder);
    // Every slip that was attached to this export by transferSelected is read back here, so the
    // output mirrors the slips claimed for the export rather than the current selection query.
    Collection<CashSlipDto> _find = slpsrv.find(_query, ui, LockModeType.NONE);
    for (final CashSlipDto slip : _find) {
      {
        Calendar cal = SimpleDateFormat.getDateInstance(DateFormat.DEFAULT).getCalendar();
        Date _taxDate = slip.getTaxDate();
        cal.setTime(_taxDate);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int month = (1 + (cal.get(Calendar.MONTH)));
        String buchungsdatum = String.format("%02d.%02d.%04d", Integer.valueOf(day), Integer.valueOf(month), Integer.valueOf(cal.get(Calendar.YEAR)));
        // The booking date tag is built once per slip from its tax date and later opens every ITEM
        // of that slip.
        String budat = Exportui.makeTag("   ", "Buchungsdatum", buchungsdatum);
        store = slip.getRegister().getStore();
        String bp = "";
        String _id_1 = slip.getId();
        LCompare.Equal _equal_1 = new LCompare.Equal("slip.id", _id_1);
        LAnd _land_1 = new LAnd(_equal_1);
        // Positions of the slip are queried with the same sort order on "now" that was used for
        // the slips.
        Query _query_1 = new Query(_land_1, _sortOrder);
        Collection<CashPositionDto> _find_1 = possrv.find(_query_1, ui, LockModeType.NONE);
        for (final CashPositionDto pos : _find_1) {
          {
            // The slip's archive id is the default for each position and is reset on every
            // position, so an override from one position's supplements does not carry over to the
            // next.
            String archivNr = slip.getArchiveId();
            Double amt = null;
            // Same gross rule as in the invoice export: tax is added only for positions that are
            // not tax-included and have a tax value.
            if (((!(pos.getTaxIncluded())) && (!(pos.getTax()==null)))) {
              Double _amount = pos.getAmount();
              Double _tax = pos.getTax();
              Double _plus = DoubleExtensions.operator_plus(_amount, _tax);
              amt = _plus;
            } else {
              Double _amount_1 = pos.getAmount();
              amt = _amount_1;
            }
            String rat = null;
            // Default tax code is the position's own sales tax IdIn, or an empty string; the
            // branches below may replace it with a direction-dependent code.
            SalesTaxDto _salestax = pos.getSalestax();
            boolean _tripleEquals = (_salestax == null);
            if (_tripleEquals) {
              rat = "";
            } else {
              String _idIn = pos.getSalestax().getIdIn();
              rat = _idIn;
            }
            // These fields start empty for every position; vorgang starting as null is what marks
            // a position as not exported unless a branch below sets it.
            String vorgang = null;
            String invoice = "";
            String kst = "";
            String reason = "";
            String buchungstext = "";
            // The filter built from the position is passed to every PosSuppl lookup below, so all
            // supplement values come from the supplement rows of this one position.
            LCompare ofPos = PosSuppl.setOfPos(pos);
            SystemproductDto posys = pos.getSystem();
            String belegdatum = buchungsdatum;
            // A position with a typed system product is classified in this order: on-account
            // product, claim type, close product, then everything that is not withdraw, replenish,
            // "eingang" or "ausgang", and finally those four. Positions without a typed system
            // product go to the invoice-selection branch further down.
            if (((!(posys==null)) && (!(posys.getType()==null)))) {
              // The product's declaration is the preferred vorgang; each branch fills in its fixed
              // default only when the declaration is null.
              String _declaration = posys.getDeclaration();
              vorgang = _declaration;
              SalesTaxDto salestax = posys.getSalestax();
              boolean _equals = onaccount.equals(posys.getId());
              if (_equals) {
                if ((vorgang == null)) {
                  vorgang = "A-Konto";
                }
                // The account from the supplements wins; only when none is found is the position
                // reference parsed as "account:invoice".
                bp = PosSuppl.findAccount(supsrv, ui, ofPos);
                if ((!(bp==null))) {
                  String _findReceipt = PosSuppl.findReceipt(supsrv, ui, ofPos);
                  invoice = _findReceipt;
                } else {
                  String _reference = pos.getReference();
                  bp = _reference;
                  if ((bp == null)) {
                    bp = "";
                  } else {
                    boolean _isEmpty = bp.isEmpty();
                    boolean _not = (!_isEmpty);
                    if (_not) {
                      // The reference is split at its first colon: "ABC:123" gives bp "ABC" and
                      // invoice "123". A reference without a colon stays whole in bp and invoice
                      // keeps its empty default; a null reference becomes an empty bp.
                      ix = bp.indexOf(":");
                      if ((ix >= 0)) {
                        String _substring = bp.substring((ix + 1), bp.length());
                        invoice = _substring;
                        String _substring_1 = bp.substring(0, ix);
                        bp = _substring_1;
                      }
                    }
                  }
                }
                String _findPositionstext = PosSuppl.findPositionstext(supsrv, ui, ofPos, "");
                buchungstext = _findPositionstext;
              } else {
                // Unlike the on-account and close checks, the claim check compares against the
                // product's type id, so any product of the claim type matches.
                boolean _equals_1 = claimtype.equals(posys.getType().getId());
                if (_equals_1) {
                  if ((vorgang == null)) {
                    vorgang = "OP-Zahlung";
                  }
                  bp = PosSuppl.findAccount(supsrv, ui, ofPos);
                  String _findReceipt_1 = PosSuppl.findReceipt(supsrv, ui, ofPos);
                  invoice = _findReceipt_1;
                  final Double disco = PosSuppl.findDiscount(supsrv, ui, ofPos);
                  double _doubleValue = disco.doubleValue();
                  boolean _notEquals = (_doubleValue != 0);
                  // The discount is written as Text only when it is not zero; otherwise Text keeps
                  // its empty default and the positions text goes into reason instead.
                  if (_notEquals) {
                    String _format = String.format("%.2f", disco);
                    buchungstext = _format;
                  }
                  String _findPositionstext_1 = PosSuppl.findPositionstext(supsrv, ui, ofPos, "");
                  reason = _findPositionstext_1;
                  // The product's own sales tax is preferred and the position's sales tax is the
                  // fallback; the same order is used in the close, payout and bank deposit
                  // branches.
                  if ((salestax == null)) {
                    SalesTaxDto _salestax_1 = pos.getSalestax();
                    salestax = _salestax_1;
                  }
                  if ((!(salestax==null))) {
                    // The sign of the exported amount picks the tax code: amt -5.00 selects IdOut,
                    // amt 5.00 or 0.00 selects IdIn.
                    if ((amt < 0)) {
                      String _idOut = salestax.getIdOut();
                      rat = _idOut;
                    } else {
                      String _idIn_1 = salestax.getIdIn();
                      rat = _idIn_1;
                    }
                  }
                } else {
                  boolean _equals_2 = close.equals(posys.getId());
                  if (_equals_2) {
                    if ((vorgang == null)) {
                      vorgang = "Zaehldifferenz";
                    }
                    // For a count-difference position the register location is exported as the
                    // business partner.
                    String _location = slip.getRegister().getLocation();
                    bp = _location;
                    if ((salestax == null)) {
                      SalesTaxDto _salestax_1 = pos.getSalestax();
                      salestax = _salestax_1;
                    }
                    if ((!(salestax==null))) {
                      if ((amt < 0)) {
                        String _idOut = salestax.getIdOut();
                        rat = _idOut;
                      } else {
                        String _idIn_2 = salestax.getIdIn();
                        rat = _idIn_2;
                      }
                    }
                  } else {
                    // The flags collapse to one test: _not_1 is true only when the type id is
                    // neither withdraw nor replenish and the type name is neither "eingang" nor
                    // "ausgang". For example a type named "ausgang" makes _not_3 false, which
                    // carries up to _not_1 and sends the position to the bank deposit branch
                    // below.
                    boolean _equals_3 = withdraw.equals(posys.getType().getId());
                    boolean _not_1 = (!_equals_3);
                    if (_not_1) {
                      boolean _equals_4 = replenish.equals(posys.getType().getId());
                      boolean _not_2 = (!_equals_4);
                      if (_not_2) {
                        boolean _equals_5 = posys.getType().getName().equals("eingang");
                        boolean _not_3 = (!_equals_5);
                        if (_not_3) {
                          boolean _equals_6 = posys.getType().getName().equals("ausgang");
                          _not_3 = (!_equals_6);
                        }
                        _not_2 = _not_3;
                      }
                      _not_1 = _not_2;
                    }
                    if (_not_1) {
                      // salestax at this point is still the product's own sales tax, not the
                      // position's fallback, so a product without sales tax takes the other branch
                      // even if the position has a price change.
                      if (((!(pos.getPricechange() == null)) && (!(salestax == null)))) {
                        if ((vorgang == null)) {
                          vorgang = "Auszahlung";
                        }
                        boolean out = false;
                        // Direction of the payment: kind 0 uses the sign of the position price;
                        // other kinds use the sign of the product's srp when it is not zero, and a
                        // zero srp counts as outgoing only when the product's decimal_digits is 1.
                        int _kind = pos.getKind();
                        boolean _tripleEquals_1 = (_kind == 0);
                        if (_tripleEquals_1) {
                          Double _price = pos.getPrice();
                          boolean _lessThan = (_price < 0);
                          out = _lessThan;
                        } else {
                          double _srp = pos.getProduct().getSrp();
                          boolean _tripleNotEquals = (_srp != 0);
                          if (_tripleNotEquals) {
                            double _srp_1 = pos.getProduct().getSrp();
                            boolean _lessThan_1 = (_srp_1 < 0);
                            out = _lessThan_1;
                          } else {
                            int _decimal_digits = pos.getProduct().getDecimal_digits();
                            boolean _equals_7 = (_decimal_digits == 1);
                            out = _equals_7;
                          }
                        }
                        if (out) {
                          String _idOut_1 = salestax.getIdOut();
                          rat = _idOut_1;
                        } else {
                          String _idIn_3 = salestax.getIdIn();
                          rat = _idIn_3;
                        }
                        ChangeReasonDto reson = pos.getPricechange();
                        String _id_2 = posys.getId();
                        // The pair of system product and change reason looks up the booking
                        // account; its number becomes bp, and an empty bp is exported when no pair
                        // or account is found.
                        LCompare.Equal _equal_2 = new LCompare.Equal("systemproduct.id", _id_2);
                        String _id_3 = reson.getId();
                        LCompare.Equal _equal_3 = new LCompare.Equal("reason.id", _id_3);
                        LAnd _land_2 = new LAnd(_equal_2, _equal_3);
                        Query _query_2 = new Query(_land_2);
                        Collection<SystemproductReasonDto> _find_2 = reasrv.find(_query_2, ui, LockModeType.NONE);
                        SystemproductReasonDto spr = null;
                        int _size = _find_2.size();
                        boolean _tripleEquals_2 = (_size == 0);
                        if (_tripleEquals_2) {
                          spr = null;
                        } else {
                          spr = ((SystemproductReasonDto[])Conversions.unwrapArray(_find_2, SystemproductReasonDto.class))[0];
                        }
                        String _xifexpression_5 = null;
                        if (((!(spr==null)) && (!(spr.getAccount()==null)))) {
                          _xifexpression_5 = Long.valueOf(spr.getAccount().getNum()).toString();
                        } else {
                          _xifexpression_5 = "";
                        }
                        bp = _xifexpression_5;
                        String _reason = reson.getReason();
                        reason = _reason;
                        CostCenterDto ccd = null;
                        // Division supplements are tried in turn; the first one that maps to a
                        // cost center division for this store sets ccd, and later ones are skipped
                        // because ccd is no longer null.
                        Collection<CashPositionSupplDto> _findDivision = PosSuppl.findDivision(supsrv, ui, ofPos);
                        for (final CashPositionSupplDto supl : _findDivision) {
                          if ((ccd == null)) {
                            String _id_4 = store.getId();
                            LCompare.Equal _equal_4 = new LCompare.Equal("store.id", _id_4);
                            String _parameterValue = supl.getParameterValue();
                            LCompare.Equal _equal_5 = new LCompare.Equal("division.description", _parameterValue);
                            LAnd _land_3 = new LAnd(_equal_4, _equal_5);
                            Query _query_3 = new Query(_land_3);
                            Collection<CostCenterDivisionDto> _find_3 = ccdsrv.find(_query_3, ui, LockModeType.NONE);
                            CostCenterDivisionDto cc = null;
                            int _size_1 = _find_3.size();
                            boolean _tripleEquals_3 = (_size_1 == 0);
                            if (_tripleEquals_3) {
                              cc = null;
                            } else {
                              cc = ((CostCenterDivisionDto[])Conversions.unwrapArray(_find_3, CostCenterDivisionDto.class))[0];
                            }
                            if ((!(cc==null))) {
                              CostCenterDto _costCenter = cc.getCostCenter();
                              ccd = _costCenter;
                            }
                          }
                        }
                        // The cost center number is left-padded to four digits: 42 becomes "0042",
                        // 7 becomes "0007", and a number with four or more digits is kept as it
                        // is.
                        if ((!(ccd==null))) {
                          String _valueOf = String.valueOf(ccd.getNum());
                          kst = _valueOf;
                          int _length = kst.length();
                          boolean _lessThan_1 = (_length < 4);
                          if (_lessThan_1) {
                            int _length_1 = kst.length();
                            int _minus = (4 - _length_1);
                            String _substring_2 = "0000".substring(0, _minus);
                            String _plus_1 = (_substring_2 + kst);
                            kst = _plus_1;
                          }
                        }
                        String posup = null;
                        // Supplement values with the targets "archivNr" and "belegdatum" override
                        // the slip archive id and the booking-date default for this position.
                        posup = PosSuppl.findForTarget(supsrv, ui, ofPos, "archivNr");
                        if ((!(posup==null))) {
                          archivNr = posup;
                        }
                        posup = PosSuppl.findForTarget(supsrv, ui, ofPos, "belegdatum");
                        if ((!(posup==null))) {
                          belegdatum = posup;
                        }
                        String _findPositionstext_2 = PosSuppl.findPositionstext(supsrv, ui, ofPos, "");
                        buchungstext = _findPositionstext_2;
                      } else {
                        // In this branch a position is exported only when its product has a
                        // declaration, since no default vorgang is set here.
                        if ((!(vorgang == null))) {
                          String posup_1 = null;
                          posup_1 = PosSuppl.findAccount(supsrv, ui, ofPos);
                          if ((!(posup_1==null))) {
                            bp = posup_1;
                          }
                          posup_1 = PosSuppl.findReceipt(supsrv, ui, ofPos);
                          if ((!(posup_1==null))) {
                            invoice = posup_1;
                          }
                          posup_1 = PosSuppl.findForTarget(supsrv, ui, ofPos, "archivNr");
                          if ((!(posup_1==null))) {
                            archivNr = posup_1;
                          }
                          posup_1 = PosSuppl.findForTarget(supsrv, ui, ofPos, "belegdatum");
                          if ((!(posup_1==null))) {
                            belegdatum = posup_1;
                          }
                          // A "vorgang" supplement can replace the declaration, but only after the
                          // null check above, so it cannot turn a skipped position into an
                          // exported one.
                          posup_1 = PosSuppl.findForTarget(supsrv, ui, ofPos, "vorgang");
                          if ((!(posup_1==null))) {
                            vorgang = posup_1;
                          }
                          ChangeReasonDto reson_1 = pos.getPricechange();
                          // Without a price change, the reasons of the product type's selection
                          // type are counted; cnt 1 keeps that reason and cnt 0 leaves reson_1
                          // null.
                          if (((reson_1 == null) && (!(posys.getType().getSelType()==null)))) {
                            int cnt = 0;
                            List<ChangeReasonDto> _reasons = posys.getType().getSelType().getReasons();
                            for (final ChangeReasonDto reas : _reasons) {
                              String _reason_1 = reas.getReason();
                              boolean _tripleNotEquals_1 = (_reason_1 != null);
                              if (_tripleNotEquals_1) {
                                int _cnt = cnt;
                                cnt = (_cnt + 1);
                                reson_1 = reas;
                              }
                            }
                            // a reason is only taken over when it is unambiguous
                            if ((cnt > 1)) {
                              reson_1 = null;
                            }
                          }
                          if ((!(reson_1==null))) {
                            String _reason_2 = reson_1.getReason();
                            reason = _reason_2;
                            // The account from the reason pair is used only when no account
                            // supplement filled bp earlier in this branch.
                            if (((bp == null) || bp.isEmpty())) {
                              String _id_5 = posys.getId();
                              LCompare.Equal _equal_6 = new LCompare.Equal("systemproduct.id", _id_5);
                              String _id_6 = reson_1.getId();
                              LCompare.Equal _equal_7 = new LCompare.Equal("reason.id", _id_6);
                              LAnd _land_4 = new LAnd(_equal_6, _equal_7);
                              Query _query_4 = new Query(_land_4);
                              Collection<SystemproductReasonDto> _find_4 = reasrv.find(_query_4, ui, LockModeType.NONE);
                              int _size_2 = _find_4.size();
                              boolean _tripleNotEquals_1 = (_size_2 != 0);
                              if (_tripleNotEquals_1) {
                                SystemproductReasonDto spr_1 = ((SystemproductReasonDto[])Conversions.unwrapArray(_find_4, SystemproductReasonDto.class))[0];
                                String _xifexpression_6 = null;
                                if (((!(spr_1==null)) && (!(spr_1.getAccount()==null)))) {
                                  _xifexpression_6 = Long.valueOf(spr_1.getAccount().getNum()).toString();
                                } else {
                                  _xifexpression_6 = "";
                                }
                                bp = _xifexpression_6;
                              }
                            }
                          }
                          // ned ends the division search at the first cost center found; unlike
                          // the payout branch, a division row whose cost center is null does not
                          // stop the search here.
                          boolean ned = true;
                          Collection<CashPositionSupplDto> _findDivision_1 = PosSuppl.findDivision(supsrv, ui, ofPos);
                          for (final CashPositionSupplDto supl_1 : _findDivision_1) {
                            if (ned) {
                              CostCenterDto ccd_1 = null;
                              String _id_7 = store.getId();
                              LCompare.Equal _equal_8 = new LCompare.Equal("store.id", _id_7);
                              String _parameterValue_1 = supl_1.getParameterValue();
                              LCompare.Equal _equal_9 = new LCompare.Equal("division.description", _parameterValue_1);
                              LAnd _land_5 = new LAnd(_equal_8, _equal_9);
                              Query _query_5 = new Query(_land_5);
                              Collection<CostCenterDivisionDto> _find_5 = ccdsrv.find(_query_5, ui, LockModeType.NONE);
                              // Both a non-empty result and a non-null first element are required
                              // before its cost center is read.
                              if (((_find_5.size() != 0)
                                  && (((CostCenterDivisionDto[])Conversions.unwrapArray(_find_5, CostCenterDivisionDto.class))[0] != null))) {
                                CostCenterDto _costCenter_1 = ((CostCenterDivisionDto[])Conversions.unwrapArray(_find_5, CostCenterDivisionDto.class))[0].getCostCenter();
                                ccd_1 = _costCenter_1;
                                if ((ccd_1 != null)) {
                                  String _valueOf_1 = String.valueOf(ccd_1.getNum());
                                  kst = _valueOf_1;
                                  int _length_2 = kst.length();
                                  boolean _lessThan_2 = (_length_2 < 4);
                                  if (_lessThan_2) {
                                    int _length_3 = kst.length();
                                    int _minus_1 = (4 - _length_3);
                                    String _substring_3 = "0000".substring(0, _minus_1);
                                    String _plus_2 = (_substring_3 + kst);
                                    kst = _plus_2;
                                  }
                                  ned = false;
                                }
                              }
                            }
                          }
                          if ((salestax == null)) {
                            SalesTaxDto _salestax_2 = pos.getSalestax();
                            salestax = _salestax_2;
                          }
                          // Same direction rule as in the payout branch: kind 0 by price sign,
                          // else by srp sign, else by decimal_digits equal to 1.
                          if ((!(salestax==null))) {
                            boolean out_1 = false;
                            int _kind_1 = pos.getKind();
                            boolean _tripleEquals_4 = (_kind_1 == 0);
                            if (_tripleEquals_4) {
                              Double _price_1 = pos.getPrice();
                              boolean _lessThan_3 = (_price_1 < 0);
                              out_1 = _lessThan_3;
                            } else {
                              double _srp_2 = pos.getProduct().getSrp();
                              boolean _tripleNotEquals_4 = (_srp_2 != 0);
                              if (_tripleNotEquals_4) {
                                double _srp_3 = pos.getProduct().getSrp();
                                boolean _lessThan_4 = (_srp_3 < 0);
                                out_1 = _lessThan_4;
                              } else {
                                int _decimal_digits_1 = pos.getProduct().getDecimal_digits();
                                boolean _equals_8 = (_decimal_digits_1 == 1);
                                out_1 = _equals_8;
                              }
                            }
                            if (out_1) {
                              String _idOut_2 = salestax.getIdOut();
                              rat = _idOut_2;
                            } else {
                              String _idIn_4 = salestax.getIdIn();
                              rat = _idIn_4;
                            }
                          }
                          String _findPositionstext_3 = PosSuppl.findPositionstext(supsrv, ui, ofPos, "");
                          buchungstext = _findPositionstext_3;
                        }
                      }
                    } else {
                      // Withdraw, replenish, "eingang" and "ausgang" types land here and export an
                      // empty business partner.
                      if ((vorgang == null)) {
                        vorgang = "Bankeinzahlung";
                      }
                      bp = "";
                      // When the position has no price change, calling getReason on null throws
                      // and the catch leaves reason at its empty default.
                      try {
                        ChangeReasonDto _pricechange = pos.getPricechange();
                        String _reason_1 = _pricechange.getReason();
                        reason = _reason_1;
                      } catch (final Throwable _t) {
                        if (_t instanceof Exception) {
                          final Exception e = (Exception)_t;
                        } else {
                          throw Exceptions.sneakyThrow(_t);
                        }
                      }
                      String _findPositionstext_4 = PosSuppl.findPositionstext(supsrv, ui, ofPos, "");
                      buchungstext = _findPositionstext_4;
                      if ((salestax == null)) {
                        SalesTaxDto _salestax_2 = pos.getSalestax();
                        salestax = _salestax_2;
                      }
                      if ((!(salestax==null))) {
                        // The tax code follows the sign of the exported amount, as in the claim
                        // and close branches.
                        if ((amt < 0)) {
                          String _idOut_1 = salestax.getIdOut();
                          rat = _idOut_1;
                        } else {
                          String _idIn_2 = salestax.getIdIn();
                          rat = _idIn_2;
                        }
                      }
                    }
                  }
                }
              }
            } else {
              // Positions without a typed system product are exported only when they have a source
              // selection that PosBase.getInvoiceSelection turns into an invoice selection.
              int _size_4 = pos.getSource().size();
              boolean _greaterThan = (_size_4 > 0);
              if (_greaterThan) {
                CashPositionSelectionDto cps = PosBase.getInvoiceSelection(pos);
                if ((cps == null)) {
                  vorgang = null;
                } else {
                  int _store_number = store.getStore_number();
                  // The invoice register acronym is looked up once per store number and reused for
                  // later positions of the same store; "BV" is the fallback when the register or
                  // its acronym is missing or empty.
                  boolean _notEquals_1 = (invoicsno != _store_number);
                  if (_notEquals_1) {
                    int _store_number_1 = store.getStore_number();
                    invoicsno = _store_number_1;
                    CashRegisterDto ireg = Register.getInvoiceShop(store, ui);
                    String _xifexpression_5 = null;
                    if ((((!(ireg==null)) && (!(ireg.getAcronym()==null))) && (!ireg.getAcronym().isEmpty()))) {
                      String _acronym = ireg.getAcronym();
                      _xifexpression_5 = _acronym;
                    } else {
                      _xifexpression_5 = "BV";
                    }
                    invoicacr = _xifexpression_5;
                  }
                  vorgang = invoicacr;
                  // The invoice tax is scaled by 100 and compared with the sales tax rate within
                  // 0.001: an invoice tax of 0.19 gives r 19.0, which keeps a rate of 19.0 but
                  // sends a rate of 7.0 to the search below.
                  double _tax_1 = cps.getInvoice().getTax();
                  double _multiply = (_tax_1 * 100);
                  double r = _multiply;
                  SalesTaxDto _salestax_4 = cps.getInvoice().getSalestax();
                  SalesTaxDto salestax_1 = _salestax_4;
                  if ((((salestax_1 == null) || (salestax_1.getRate() < (r - 0.001))) || (salestax_1.getRate() > (r + 0.001)))) {
                    CountryDto country = store.getCountry();
                    // When the store has no country object, the country is looked up by the
                    // store's country name and the first match is used.
                    if ((country == null)) {
                      IDTOService<CountryDto> cntrysrv = DtoServiceAccess.<CountryDto>getService(CountryDto.class);
                      String _store_country = store.getStore_country();
                      LCompare.Equal _equal_10 = new LCompare.Equal("name", _store_country);
                      LAnd _land_6 = new LAnd(_equal_10);
                      Query _query_6 = new Query(_land_6);
                      Collection<CountryDto> _find_6 = cntrysrv.find(_query_6);
                      int _size_5 = _find_6.size();
                      boolean _greaterThan_1 = (_size_5 > 0);
                      if (_greaterThan_1) {
                        country = ((CountryDto[])Conversions.unwrapArray(_find_6, CountryDto.class))[0];
                      }
                    }
                    if ((!(country==null))) {
                      String _id_8 = country.getId();
                      LCompare.Equal cntry = new LCompare.Equal("country.id", _id_8);
                      Date _taxDate_1 = pos.getShop().getTaxDate();
                      // Only tax rows of the store's country that are valid on the shop's tax date
                      // and whose rate lies within 0.001 of r qualify; the rows are sorted on
                      // valid_from and the first one is taken.
                      LCompare.LessOrEqual vld = new LCompare.LessOrEqual("valid_from", _taxDate_1);
                      SortOrder txordby = new SortOrder();
                      SortBy _sortBy_1 = new SortBy("valid_from", false);
                      txordby.add(_sortBy_1);
                      IDTOService<SalesTaxDto> taxsrv = DtoServiceAccess.<SalesTaxDto>getService(SalesTaxDto.class);
                      LCompare.GreaterOrEqual _greaterOrEqual = new LCompare.GreaterOrEqual("rate", (r - 0.001));
                      LCompare.LessOrEqual _lessOrEqual_1 = new LCompare.LessOrEqual("rate", (r + 0.001));
                      LAnd _land_7 = new LAnd(cntry, vld, _greaterOrEqual, _lessOrEqual_1);
                      Query txquery = new Query(_land_7, txordby);
                      Collection<SalesTaxDto> txs = taxsrv.find(txquery);
                      int _size_6 = txs.size();
                      boolean _greaterThan_2 = (_size_6 > 0);
                      if (_greaterThan_2) {
                        salestax_1 = ((SalesTaxDto[])Conversions.unwrapArray(txs, SalesTaxDto.class))[0];
                      }
                    }
                    String _xifexpression_8 = null;
                    // If the search finds nothing, salestax_1 is still the invoice's own sales
                    // tax, which may be null (giving "") or a row whose rate did not match.
                    if ((!(salestax_1==null))) {
                      String _idIn_5 = salestax_1.getIdIn();
                      _xifexpression_8 = _idIn_5;
                    } else {
                      _xifexpression_8 = "";
                    }
                    rat = _xifexpression_8;
                  } else {
                    rat = salestax_1.getIdIn();
                  }
                  // A missing invoice discount is exported as 0.0, so Text reads "0.00" in the
                  // default locale's format.
                  Double disco_1 = cps.getInvoice().getDiscount();
                  if ((disco_1 == null)) {
                    disco_1 = 0.0;
                  }
                  String posup_2 = PosSuppl.findForTarget(supsrv, ui, ofPos, "archivNr");
                  if ((!(posup_2==null))) {
                    archivNr = posup_2;
                  } else {
                    // Archive number order for invoice payments: supplement target first, then a
                    // non-empty shop archive id, then the slip archive id set at the start of the
                    // position.
                    if ((((!(pos.getShop() == null)) && (pos.getShop().getArchiveId() != null)) && (!pos.getShop().getArchiveId().isEmpty()))) {
                      String _archiveId = pos.getShop().getArchiveId();
                      archivNr = _archiveId;
                    }
                  }
                  InvoiceheadDto invoic = cps.getInvoice().getInvoice();
                  boolean _staff = invoic.getStaff();
                  // For staff invoices the positions text is exported as the business partner and
                  // the store's staff account number as the reason; otherwise the invoice customer
                  // is the business partner.
                  if (_staff) {
                    String _findPositionstext_5 = PosSuppl.findPositionstext(supsrv, ui, ofPos, "");
                    bp = _findPositionstext_5;
                    AccountDto _staffAccount = store.getStaffAccount();
                    boolean _tripleNotEquals_9 = (_staffAccount != null);
                    if (_tripleNotEquals_9) {
                      reason = Long.valueOf(store.getStaffAccount().getNum()).toString();
                    }
                  } else {
                    String _customer = invoic.getCustomer();
                    bp = _customer;
                  }
                  String _invoiceNumber = invoic.getInvoiceNumber();
                  invoice = _invoiceNumber;
                  String _taxDate_2 = invoic.getTaxDate();
                  // The invoice tax date is used as a string as it stands, so Belegdatum here is
                  // not reformatted like the slip's booking date.
                  belegdatum = _taxDate_2;
                  String _format_1 = String.format("%.2f", disco_1);
                  buchungstext = _format_1;
                }
              } else {
                vorgang = null;
              }
            }
            // nof counts exported ITEMs, not positions; a skipped position neither counts nor
            // writes anything.
            if ((!(vorgang==null))) {
              int _nof = nof;
              nof = (_nof + 1);
              // An empty reason is replaced by vorgang, while a null reason stays null and becomes
              // an empty Grund element.
              boolean _isEmpty_3 = ((reason != null) && reason.isEmpty());
              if (_isEmpty_3) {
                reason = vorgang;
              }
              // buf is reset here, not appended to, so each ITEM starts with the current slip's
              // booking date tag and holds only this position's tags.
              buf = budat;
              String _makeTag_4 = Exportui.makeTag("   ", "Belegdatum", belegdatum);
              buf = (buf + _makeTag_4);
              String _num = slip.getRegister().getNum();
              // Reference number layout is register number, dash, slip serial, " / ", position id,
              // for example "R1-17 / abc".
              String _plus_5 = (_num + "-");
              long _serial = slip.getSerial();
              String _plus_6 = (_plus_5 + Long.valueOf(_serial));
              String _plus_7 = (_plus_6 + " / ");
              String _id_9 = pos.getId();
              String _plus_8 = (_plus_7 + _id_9);
              String _makeTag_5 = Exportui.makeTag("   ", "Referenznummer", _plus_8);
              buf = (buf + _makeTag_5);
              String _makeTag_6 = Exportui.makeTag("   ", "Betrag", String.format("%.2f", amt));
              buf = (buf + _makeTag_6);
              String _makeTag_7 = Exportui.makeTag("   ", "Tax", rat);
              buf = (buf + _makeTag_7);
              // Text, archivNr, BP and Grund can hold free text and are escaped through convTag. The
              // other values go in unescaped through makeTag.
              String _convTag = Exportui.convTag("   ", "Text", buchungstext);
              buf = (buf + _convTag);
              String _convTag_1 = Exportui.convTag("   ", "archivNr", archivNr);
              buf = (buf + _convTag_1);
              String _makeTag_8 = Exportui.makeTag("   ", "Invoice", invoice);
              buf = (buf + _makeTag_8);
              String _makeTag_9 = Exportui.convTag("   ", "BP", bp);
              buf = (buf + _makeTag_9);
              String _makeTag_10 = Exportui.makeTag("   ", "Kostenstelle", kst);
              buf = (buf + _makeTag_10);
              String _makeTag_11 = Exportui.makeTag("   ", "Vorgang", vorgang);
              buf = (buf + _makeTag_11);
              String _convTag_2 = Exportui.convTag("   ", "Grund", reason);
              buf = (buf + _convTag_2);
              // After the fixed tags, every remaining supplement with a non-empty target and value
              // is appended as its own escaped element named after the target.
              Collection<CashPositionSupplDto> _withTarget = PosSuppl.withTarget(supsrv, ui, ofPos);
              for (final CashPositionSupplDto spl : _withTarget) {
                String tgt = spl.getPType().getTarget();
                String vlu = spl.getParameterValue();
                if ((((!tgt.isEmpty()) && (vlu != null)) && (!vlu.isEmpty()))) {
                  // targets already written as fixed tags or consumed above are not repeated
                  boolean _switchResult = false;
                  switch (tgt) {
                    case "Vorgang":
                    case "archivNr":
                    case "Invoice":
                    case "Belegdatum":
                    case "BP":
                    case "Tax":
                    case "Text":
                    case "Grund":
                    case "Referenznummer":
                    case "Kostenstelle":
                    case "positionstext":
                    case "belegdatum":
                    case "Betrag":
                      _switchResult = true;
                      break;
                    default:
                      break;
                  }
                  if ((!_switchResult)) {
                    String _convTag_3 = Exportui.convTag("   ", tgt, vlu);
                    buf = (buf + _convTag_3);
                  }
                }
              }
              // Items are indented by two spaces so they sit inside the Header group built after
              // the loop.
              String _makeGroupTag = Exportui.makeGroupTag("  ", "ITEM", buf);
              cntnt = (cntnt + _makeGroupTag);
            }
          }
        }
      }
    }
    // The count is written back whenever it changed, including a count of zero, and this happens
    // before the null return below.
    int _nofRows = aex.getNofRows();
    boolean _notEquals_2 = (_nofRows != nof);
    if (_notEquals_2) {
      Exportui.updateExport(aex, nof);
    }
    // Header tag order here is Firma, Store, Belegwaehrung, which differs from the invoice
    // export's Store-first order; store is the last slip's store, so every item is filed under
    // that store's header.
    if ((nof > 0)) {
      int _num_1 = aex.getNum();
      String _plus_22 = ("" + Integer.valueOf(_num_1));
      String makeId_1 = Exportui.makeTag(" ", "id", _plus_22);
      String _makeTag_12 = Exportui.makeTag("  ", "Firma", store.getCompany().getNum());
      String headA_1 = _makeTag_12;
      String _makeTag_13 = Exportui.makeTag("  ", "Store", store.getExternalId());
      String _plus_23 = (headA_1 + _makeTag_13);
      String headA_2 = _plus_23;
      String _makeTag_14 = Exportui.makeTag("  ", "Belegwaehrung", "EUR");
      String _plus_24 = (headA_2 + _makeTag_14);
      headA_1 = _plus_24;
      String _plus_25 = (headA_1 + cntnt);
      headA_1 = _plus_25;
      String makeHeader = Exportui.makeGroupTag(" ", "Header", headA_1);
      String _plus_26 = (makeId_1 + makeHeader);
      String _makeGroupTag = Exportui.makeGroupTag("", "FILE", _plus_26);
      String _plus_27 = ("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n" + _makeGroupTag);
      buf = _plus_27;
      return buf;
    }
    // Null rather than an empty string signals that no position was exported; dumpAccountingToFile
    // then writes no file.
    return null;
  }
  
  /**
   * Builds the invoice XML, writes it to the export's file name when the store has an
   * import-invoice value, and returns the XML so the caller can send it. The result of the write
   * is stored in the state machine under "exportui"/"dump" (true on success, false when an
   * Exception is caught), which repeatDumpToFile reads back; when no file is written, that flag is
   * not touched.
   */
  public final static String dumpInvoice(final IStateMachine sm, final ExportAccountingDto aex) {
    String buf = Exportui.dumpInvoiceToString(sm, aex);
    int _length = buf.length();
    boolean _lessEqualsThan = (_length <= 0);
    // An empty result from dumpInvoiceToString means no invoice positions, reported as null
    // without touching the file or the flag.
    if (_lessEqualsThan) {
      return null;
    }
    MstoreDto store = aex.getSlip().getRegister().getStore();
    String _importInvoice = store.getImportInvoice();
    boolean _tripleNotEquals = (_importInvoice != null);
    if (_tripleNotEquals) {
      try {
        String fileName = aex.getFilename();
        // The file name was built by obtainNewExport from the import-invoice pattern of
        // getFilenamePattern, because invoice exports are created with a slip.
        File file = new File(fileName);
        FileOutputStream os = new FileOutputStream(file);
        byte[] _bytes = buf.getBytes("ISO-8859-1");
        // Writing buf.length() bytes is the full content because ISO-8859-1 encodes each character
        // as exactly one byte.
        int _length_1 = buf.length();
        os.write(_bytes, 0, _length_1);
        os.close();
        sm.putStorage("exportui", "dump", Boolean.valueOf(true));
      } catch (final Throwable _t) {
        if (_t instanceof Exception) {
          final Exception e = (Exception)_t;
          PosBase.logException("dumpInvoice", e);
          sm.putStorage("exportui", "dump", Boolean.valueOf(false));
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
    }
    return buf;
  }
  
  /**
   * Writes the accounting XML to the export's file name and returns it. When there is nothing to
   * export, null is returned and no file is touched; a failed write is logged but the XML is still
   * returned, so callers can still send it to a web service.
   */
  public final static String dumpAccountingToFile(final ExportAccountingDto aex) {
    String buf = Exportui.dumpAccountingToString(aex);
    if ((!(buf==null))) {
      try {
        String fileName = aex.getFilename();
        File file = new File(fileName);
        FileOutputStream os = new FileOutputStream(file);
        byte[] _bytes = buf.getBytes("ISO-8859-1");
        int _length = buf.length();
        os.write(_bytes, 0, _length);
        os.close();
      } catch (final Throwable _t) {
        if (_t instanceof Exception) {
          final Exception e = (Exception)_t;
          PosBase.logException("dumpAccountingToFile", e);
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
    }
    return buf;
  }
  
  /**
   * Reloads the export row by id in its own transaction with a new UUID owner and stores the item
   * count. True is returned only after a successful update and commit; a missing or duplicate row,
   * a failed update or commit, or an Exception is logged and followed by a rollback, and false is
   * returned.
   */
  public final static boolean updateExport(final ExportAccountingDto aex, final int nof) {
    UUID ui = UUID.randomUUID();
    IDTOService<ExportAccountingDto> aexsrv = DtoServiceAccess.<ExportAccountingDto>getService(ExportAccountingDto.class);
    try {
      aexsrv.transactionBegin(ui);
      String _id = aex.getId();
      LCompare.Equal _equal = new LCompare.Equal("id", _id);
      LAnd _land = new LAnd(_equal);
      Query _query = new Query(_land);
      Collection<ExportAccountingDto> aexs = aexsrv.find(_query, ui, LockModeType.OPTIMISTIC);
      int _size = aexs.size();
      boolean _equals = (_size == 1);
      // Exactly one row must match the id; zero or several matches are treated as not accessible.
      if (_equals) {
        final ExportAccountingDto upd = ((ExportAccountingDto[])Conversions.unwrapArray(aexs, ExportAccountingDto.class))[0];
        upd.setNofRows(nof);
        if ((aexsrv.update(upd, ui, LockModeType.OPTIMISTIC) && aexsrv.transactionCommit(ui))) {
          return true;
        }
        Exportui.log.error("export zu File {} nicht markiert", upd.getFilename());
      } else {
        Exportui.log.error("export zu File {} nicht im Zugriff", aex.getFilename());
      }
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
        Exportui.log.error("updateExport: nofRows in ExportAccounting not changed");
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    // Reached on every failure path; an Exception from the rollback itself is ignored.
    try {
      aexsrv.transactionRollback(ui);
    } catch (final Throwable _t_1) {
      if (_t_1 instanceof Exception) {
        final Exception e_1 = (Exception)_t_1;
      } else {
        throw Exceptions.sneakyThrow(_t_1);
      }
    }
    return false;
  }
  
  /**
   * Batch variant without a state machine. It does nothing and returns true when no store has an
   * accounting web service. Slips from querySelected are handled in store order: for each new
   * store an export is created only when both a filename pattern and an accounting web service
   * exist, each slip is claimed for that export in its own transaction, and the previous store's
   * export is flushed to file and sent when the store changes and once more after the loop.
   */
  public final static boolean transferSelected() {
    UUID ui = UUID.randomUUID();
    IDTOService<MstoreDto> storesrv = DtoServiceAccess.<MstoreDto>getService(MstoreDto.class);
    LCompare.Equal _equal = new LCompare.Equal("wsAccounting", null);
    LNot _lNot = new LNot(_equal);
    LAnd _land = new LAnd(_lNot);
    Query _query = new Query(_land);
    Collection<MstoreDto> stores = storesrv.find(_query, ui, LockModeType.NONE);
    int _size = stores.size();
    boolean _equals = (_size == 0);
    if (_equals) {
      return true;
    }
    ExportAccountingDto aex = null;
    int nof = 0;
    IDTOService<CashSlipDto> slipsrv = DtoServiceAccess.<CashSlipDto>getService(CashSlipDto.class);
    int storeno = (-1);
    WebServiceDto ws = null;
    // The per-store grouping relies on querySelected sorting by store number; slips of one store
    // that were not next to each other would start a second export for that store.
    Collection<CashSlipDto> _find = slipsrv.find(Exportui.querySelected(), ui, LockModeType.NONE);
    for (final CashSlipDto slip : _find) {
      {
        MstoreDto store = slip.getRegister().getStore();
        int _store_number = store.getStore_number();
        boolean _notEquals = (storeno != _store_number);
        if (_notEquals) {
          // Flush of the previous store: an export with no claimed slips is neither written nor
          // sent.
          if (((!(aex==null)) && (nof > 0))) {
            String buf = Exportui.dumpAccountingToFile(aex);
            if ((ws == null)) {
              Exportui.log.debug("transferSelected: no web service for store {}", Integer.valueOf(storeno));
            } else {
              // The accounting XML is sent to the web service even when writing the file failed,
              // because dumpAccountingToFile returns the XML in that case.
              Boolean _accounting = WebService.accounting(ws, buf);
              if ((_accounting).booleanValue()) {
                Exportui.log.debug("transferSelected: {} sent to ws accounting, store {}", Integer.valueOf(buf.length()), Integer.valueOf(storeno));
              } else {
                Exportui.log.error("File {} not sent to web service", aex.getFilename());
              }
            }
          }
          WebServiceDto _localWebService = WebService.localWebService(store.getWsAccounting());
          ws = _localWebService;
          int _store_number_1 = store.getStore_number();
          storeno = _store_number_1;
          // Counters and export are reset for the new store before deciding whether it gets an
          // export at all; with aex null, the store's slips are passed over.
          nof = 0;
          String filnampat = Exportui.getFilenamePattern(store, null);
          if ((filnampat == null)) {
            aex = null;
          } else {
            WebServiceDto _wsAccounting = store.getWsAccounting();
            boolean _tripleEquals = (_wsAccounting == null);
            if (_tripleEquals) {
              aex = null;
            } else {
              ExportAccountingDto _obtainNewExport = Exportui.obtainNewExport(filnampat, Integer.valueOf(store.getStore_number()), null, ui);
              aex = _obtainNewExport;
            }
          }
        }
        if ((!(aex==null))) {
          boolean rlb = false;
          try {
            // Each slip is claimed in its own short transaction, so one failed slip does not undo
            // slips already attached to the export.
            slipsrv.transactionBegin(ui);
            String _id = slip.getId();
            LCompare.Equal _equal_1 = new LCompare.Equal("id", _id);
            Query _query_1 = new Query(_equal_1);
            Collection<CashSlipDto> slps = slipsrv.find(_query_1, ui, LockModeType.PESSIMISTIC_READ);
            int _size_1 = slps.size();
            boolean _notEquals_1 = (_size_1 != 1);
            if (_notEquals_1) {
              rlb = true;
            } else {
              CashSlipDto slp = ((CashSlipDto[])Conversions.unwrapArray(slps, CashSlipDto.class))[0];
              // The slip is checked again under the lock, so a slip that got an export or was
              // marked as accounted since the selection query ran is left alone.
              if (((slp.getExport() == null) && (!slp.getAccounting()))) {
                slp.setExport(aex);
                if ((slipsrv.update(slp, ui, LockModeType.OPTIMISTIC) && slipsrv.transactionCommit(ui))) {
                  int _nof = nof;
                  nof = (_nof + 1);
                } else {
                  rlb = true;
                }
              } else {
                rlb = true;
              }
            }
            // Any case that did not commit is rolled back here: a missing or duplicate slip, a
            // slip that is already taken, or a failed update or commit.
            if (rlb) {
              slipsrv.transactionRollback(ui);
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
            } else {
              throw Exceptions.sneakyThrow(_t);
            }
          }
        }
      }
    }
    // Flushes the last store's export, which the store-change check inside the loop never reaches.
    if (((!(aex==null)) && (nof > 0))) {
      String buf_1 = Exportui.dumpAccountingToFile(aex);
      if ((ws == null)) {
        Exportui.log.debug("transferSelected: no web service for store {}", Integer.valueOf(storeno));
      } else {
        Boolean _accounting_2 = WebService.accounting(ws, buf_1);
        if ((_accounting_2).booleanValue()) {
          Exportui.log.debug("transferSelected: {} sent to ws accounting, store {}", Integer.valueOf(buf_1.length()), Integer.valueOf(storeno));
        } else {
          Exportui.log.error("File {} not sent to web service", aex.getFilename());
        }
      }
    }
    return true;
  }
  
  /**
   * Selects paid slips that are not marked as accounted and have no export yet, with status
   * NORMAL, CANCELLED, WITHDRAW, REPLENISH or CLOSING_DIFFERENCE, sorted by the store number of
   * their register so that the transfer loops see each store's slips together.
   */
  public final static Query querySelected() {
    LCompare.Equal _equal = new LCompare.Equal("status", CashSlipState.NORMAL);
    LCompare.Equal _equal_1 = new LCompare.Equal("status", CashSlipState.CANCELLED);
    LCompare.Equal _equal_2 = new LCompare.Equal("status", CashSlipState.WITHDRAW);
    LCompare.Equal _equal_3 = new LCompare.Equal("status", CashSlipState.REPLENISH);
    LCompare.Equal _equal_4 = new LCompare.Equal("status", CashSlipState.CLOSING_DIFFERENCE);
    LOr _lor = new LOr(_equal, _equal_1, _equal_2, _equal_3, _equal_4);
    LCompare.Equal _equal_5 = new LCompare.Equal("payed", Boolean.valueOf(true));
    LCompare.Equal _equal_6 = new LCompare.Equal("accounting", Boolean.valueOf(false));
    LCompare.Equal _equal_7 = new LCompare.Equal("export", null);
    LAnd _land = new LAnd(_equal_5, _equal_6, _equal_7, _lor);
    SortOrder _sortOrder = new SortOrder();
    SortBy _sortBy = new SortBy("register.store.store_number", true);
    _sortOrder.add(_sortBy);
    Query _query = new Query(_land, _sortOrder);
    return _query;
  }
  
  /**
   * State machine variant of transferSelected: slips come from the state machine's "cashslip"
   * lookup, the Vaadin UI owns the transactions, and exports are created through the state machine
   * wrapper, which reports a missing pattern or a failed insert as a refusal. Unlike the
   * no-argument variant, a store without an accounting web service still gets an export file, and
   * a failed send is shown to the user as well as logged.
   */
  public final static boolean transferSelected(final IStateMachine sm) {
    ExportAccountingDto aex = null;
    int nof = 0;
    UI ui = ((UI) sm.getEclipseContext().get(UI.class));
    WebServiceDto ws = null;
    IDTOService<CashSlipDto> slipsrv = DtoServiceAccess.<CashSlipDto>getService(CashSlipDto.class);
    int storeno = (-1);
    Collection<? extends IDto> _findAll = sm.findAll("cashslip", Exportui.querySelected());
    Collection<CashSlipDto> slips = ((Collection<CashSlipDto>) (Collection) _findAll);
    for (final CashSlipDto slip : slips) {
      {
        MstoreDto store = slip.getRegister().getStore();
        int _store_number = store.getStore_number();
        boolean _notEquals = (storeno != _store_number);
        if (_notEquals) {
          if (((!(aex==null)) && (nof > 0))) {
            String buf = Exportui.dumpAccountingToFile(aex);
            // Short-circuit: the web service is called only when one was resolved, and a null ws
            // produces no message at all.
            if (((!(ws==null)) && (!(WebService.accounting(ws, buf)).booleanValue()))) {
              Exportui.log.error("File {} not sent to web service", aex.getFilename());
              PosBase.refusal(sm, "File %s not sent to web service", aex.getFilename());
            }
          }
          int _store_number_1 = store.getStore_number();
          storeno = _store_number_1;
          WebServiceDto _localWebService = WebService.localWebService(store.getWsAccounting());
          ws = _localWebService;
          nof = 0;
          // A new export is requested for every store change; a null result skips the store's
          // slips, since the claim block below requires aex.
          ExportAccountingDto _obtainNewExport = Exportui.obtainNewExport(sm, store, null);
          aex = _obtainNewExport;
        }
        if ((!(aex==null))) {
          boolean rlb = false;
          try {
            slipsrv.transactionBegin(ui);
            String _id = slip.getId();
            LCompare.Equal _equal = new LCompare.Equal("id", _id);
            Query _query = new Query(_equal);
            Collection<CashSlipDto> slps = slipsrv.find(_query, ui, LockModeType.PESSIMISTIC_READ);
            int _size = slps.size();
            boolean _notEquals_1 = (_size != 1);
            if (_notEquals_1) {
              rlb = true;
            } else {
              CashSlipDto slp = ((CashSlipDto[])Conversions.unwrapArray(slps, CashSlipDto.class))[0];
              if (((slp.getExport() == null) && (!slp.getAccounting()))) {
                slp.setExport(aex);
                if ((slipsrv.update(slp, ui, LockModeType.OPTIMISTIC) && slipsrv.transactionCommit(ui))) {
                  int _nof = nof;
                  nof = (_nof + 1);
                } else {
                  rlb = true;
                }
              } else {
                rlb = true;
              }
            }
            if (rlb) {
              slipsrv.transactionRollback(ui);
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
            } else {
              throw Exceptions.sneakyThrow(_t);
            }
          }
        }
      }
    }
    // Final flush for the last store, with the same web service handling as the flush on store
    // change.
    if (((!(aex==null)) && (nof > 0))) {
      String buf_1 = Exportui.dumpAccountingToFile(aex);
      if (((!(ws==null)) && (!(WebService.accounting(ws, buf_1)).booleanValue()))) {
        Exportui.log.error("File {} not sent to web service", aex.getFilename());
        PosBase.refusal(sm, "File %s not sent to web service", aex.getFilename());
      }
    }
    return true;
  }
  
  /**
   * Re-creates and re-sends the export currently selected in "exportsel" and reports the outcome
   * through a refusal message. An export with a slip is treated as an invoice export (dumpInvoice,
   * then the store's invoice-paid web service or the file flag); one without a slip is an
   * accounting export (dumpAccountingToFile, then the accounting web service of the store reached
   * through any slip of that export). Exceptions are logged and reported as "transfer failed - see
   * log"; nothing happens when no export is selected.
   */
  public final static boolean repeatDumpToFile(final IStateMachine sm) {
    Object _get = sm.get("exportsel");
    final ExportAccountingDto aex = ((ExportAccountingDto) _get);
    if ((aex != null)) {
      CashSlipDto slipOfExport = aex.getSlip();
      boolean _tripleNotEquals = (slipOfExport != null);
      if (_tripleNotEquals) {
        try {
          MstoreDto store = aex.getSlip().getRegister().getStore();
          String ifo = Exportui.dumpInvoice(sm, aex);
          if ((ifo == null)) {
            ifo = "creating data failed";
          } else {
            // The invoice-paid web service takes precedence; the file result is reported only when
            // no such service is set for the store.
            WebServiceDto _wsInvoicePayed = store.getWsInvoicePayed();
            boolean _tripleNotEquals_1 = (_wsInvoicePayed != null);
            if (_tripleNotEquals_1) {
              try {
                String _xifexpression = null;
                Boolean _accounting = WebService.accounting(store.getWsInvoicePayed(), ifo);
                if ((_accounting).booleanValue()) {
                  _xifexpression = "successful";
                } else {
                  _xifexpression = "failed";
                }
                ifo = _xifexpression;
              } catch (final Throwable _t) {
                if (_t instanceof Exception) {
                  final Exception e = (Exception)_t;
                } else {
                  throw Exceptions.sneakyThrow(_t);
                }
              }
              ifo = ("transfer " + ifo);
            } else {
              String _importInvoice = store.getImportInvoice();
              boolean _tripleNotEquals_2 = (_importInvoice != null);
              if (_tripleNotEquals_2) {
                String _xifexpression_1 = null;
                // The flag was written by the dumpInvoice call just above, which writes the file
                // whenever the import-invoice value is not null, so this read matches the
                // condition checked here.
                Object _storage = sm.getStorage("exportui", "dump");
                if (((Boolean) _storage).booleanValue()) {
                  _xifexpression_1 = "created";
                } else {
                  _xifexpression_1 = "creation failed - see log";
                }
                ifo = ("file " + _xifexpression_1);
              } else {
                ifo = "nothing to do";
              }
            }
          }
          PosBase.refusal(sm, ifo);
        } catch (final Throwable _t_1) {
          if (_t_1 instanceof Exception) {
            final Exception e_1 = (Exception)_t_1;
            PosBase.logException("dumpInvoice", e_1);
            PosBase.refusal(sm, "transfer failed - see log");
          } else {
            throw Exceptions.sneakyThrow(_t_1);
          }
        }
      } else {
        try {
          String ifo_1 = Exportui.dumpAccountingToFile(aex);
          if ((ifo_1 == null)) {
            ifo_1 = "creating data failed";
          } else {
            boolean _isEmpty = ifo_1.isEmpty();
            if (_isEmpty) {
              ifo_1 = "nothing to do";
            } else {
              String _id = aex.getId();
              LCompare.Equal _equal = new LCompare.Equal("export.id", _id);
              LAnd _land = new LAnd(_equal);
              Query _query = new Query(_land);
              // Any slip of the export serves to reach the store and its accounting web service;
              // when none is set, the message is the XML string returned by dumpAccountingToFile.
              IDto _one = sm.findOne(CashSlipDto.class, _query);
              CashSlipDto slip = ((CashSlipDto) _one);
              WebServiceDto ws = slip.getRegister().getStore().getWsAccounting();
              if ((ws != null)) {
                try {
                  String _xifexpression_2 = null;
                  Boolean _accounting_1 = WebService.accounting(ws, ifo_1);
                  if ((_accounting_1).booleanValue()) {
                    _xifexpression_2 = "successful";
                  } else {
                    _xifexpression_2 = "failed";
                  }
                  ifo_1 = _xifexpression_2;
                } catch (final Throwable _t_2) {
                  if (_t_2 instanceof Exception) {
                    final Exception e_2 = (Exception)_t_2;
                  } else {
                    throw Exceptions.sneakyThrow(_t_2);
                  }
                }
                ifo_1 = ("transfer " + ifo_1);
              }
            }
          }
          PosBase.refusal(sm, ifo_1);
        } catch (final Throwable _t_3) {
          if (_t_3 instanceof Exception) {
            final Exception e_3 = (Exception)_t_3;
            PosBase.logException("dumpAccountingToFile", e_3);
            PosBase.refusal(sm, "transfer failed - see log");
          } else {
            throw Exceptions.sneakyThrow(_t_3);
          }
        }
      }
    }
    return true;
  }
  
  /**
   * Clears the remembered previous selection so the next trueSelection call counts any selected
   * record as a change, and sets the "opnfilter" flag on the state machine.
   */
  public final static boolean collect(final IStateMachine sm) {
    sm.putStorage("selection", "prv", null);
    sm.set("opnfilter", Boolean.valueOf(true));
    return true;
  }
  
  /**
   * Reads "accountrec" and returns true whether or not a record is selected; it has no other
   * effect.
   */
  public final static boolean initDattbl(final IStateMachine sm) {
    Object _get = sm.get("accountrec");
    final CashSlipDto rec = ((CashSlipDto) _get);
    if ((rec==null)) {
      return true;
    }
    return true;
  }
  
  /**
   * Reports whether the selected record changed since the previous call. The current record is
   * stored as the new previous one before comparing, so each call compares with the last call.
   * With previous A: current null gives true, current with A's id gives false, current B gives
   * true; with no previous, current null gives false and any record gives true.
   */
  public final static boolean trueSelection(final IStateMachine sm) {
    Object _get = sm.get("accountrec");
    final CashSlipDto act = ((CashSlipDto) _get);
    Object _storage = sm.getStorage("selection", "prv");
    final CashSlipDto prv = ((CashSlipDto) _storage);
    sm.putStorage("selection", "prv", act);
    if ((act == null)) {
      if ((!(prv==null))) {
        return true;
      } else {
        return false;
      }
    } else {
      if ((!(prv==null))) {
        // Records are compared by id, not by identity, so a reloaded copy of the same slip does
        // not count as a change.
        boolean _equals = prv.getId().equals(act.getId());
        if (_equals) {
          return false;
        }
      }
    }
    return true;
  }
}
