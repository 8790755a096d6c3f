package net.pelnono.app.pos.print.functionlibraries;

import com.google.common.base.Objects;
import com.vaadin.ui.UI;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import javax.persistence.LockModeType;
import net.pelnono.app.pos.claim.functionlibraries.Claims;
import net.pelnono.app.pos.common.drawer.functionlibraries.Drawer;
import net.pelnono.app.pos.common.dtos.AuthorisationMethod;
import net.pelnono.app.pos.common.dtos.BillingMode;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentExtDataDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashPaymentReceiptLineDto;
import net.pelnono.app.pos.common.dtos.CashPaymentTermDataDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashPositionSelectionDto;
import net.pelnono.app.pos.common.dtos.CashPositionSupplDto;
import net.pelnono.app.pos.common.dtos.CashPrinterDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashRegisterTypeDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipParameterDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.CashSlipTaxDto;
import net.pelnono.app.pos.common.dtos.CashTerminalDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.ChangeReasonDto;
import net.pelnono.app.pos.common.dtos.ClaimSelectionDto;
import net.pelnono.app.pos.common.dtos.CountryDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.CustomerTypeDto;
import net.pelnono.app.pos.common.dtos.MaddressDto;
import net.pelnono.app.pos.common.dtos.MbundleDto;
import net.pelnono.app.pos.common.dtos.McompanyDto;
import net.pelnono.app.pos.common.dtos.McurrencyNamesDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.MgroupRebateDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.PositionSupplementTypeDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeDto;
import net.pelnono.app.pos.common.dtos.SlipPaymentTypeDto;
import net.pelnono.app.pos.common.dtos.SystemproductDto;
import net.pelnono.app.pos.common.dtos.TareContributionDto;
import net.pelnono.app.pos.common.dtos.TypeFWeight;
import net.pelnono.app.pos.common.dtos.VoucherDto;
import net.pelnono.app.pos.common.dtos.WeighingPositionDto;
import net.pelnono.app.pos.common.paymethod.functionlibraries.Paymethod;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import net.pelnono.app.pos.common.price.functionlibraries.Price;
import net.pelnono.app.pos.common.register.functionlibraries.Register;
import net.pelnono.app.pos.commonman.dtos.SystemproductsDto;
import net.pelnono.app.pos.commonman.dtos.WSResponseDto;
import net.pelnono.app.pos.customer.functionlibraries.Customer;
import net.pelnono.app.pos.epay.functionlibraries.Epay;
import net.pelnono.app.pos.slip.functionlibraries.Slip;
import net.pelnono.app.pos.suppl.functionlibraries.Suppl;
import net.pelnono.sample.pos.functionlibraries.CashRegister;
import net.pelnono.sample.pos.functionlibrary.ServiceListener;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.jpa.services.filters.LNot;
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
 * Every member is static and the class holds no state besides the logger; data passed between
 * calls lives in state machine storage groups such as "print", "cashprinter", "printing",
 * "printbuttons" and "reprint", so the order of calls across these groups matters.
 */
@SuppressWarnings("all")
public final class Print implements IFunctionLibraryGroup {
  /**
   * The logger name is the class name prefixed with "functiongroup.", which lets logging
   * configuration select these function groups by prefix.
   */
  private static Logger log = LoggerFactory.getLogger("functiongroup.".concat(Print.class.getName()));

  /**
   * Builds the slip body: column header, one block per position with its sub-lines, the claim
   * block, the slip rebate, the total, payments and change, the tax summary and bonus points. It
   * needs "argums" and "posis" (from findPrintDescription) and "total", "totalpfx", "totalsfx"
   * (put by the caller) in "print" storage. A non-null cont switches on chunk mode: cont is put
   * before the header, long text is sent to the printer as it grows, and the sent part is left in
   * "contentPrinted" for the caller.
   */
  public static final String makeSlipContent(final IStateMachine stateMachine, final CashSlipDto slip, final CashSlipParameterDto params, final String cont) {
    // argums holds one letter per format field of each pattern (x text, 9 number, Q quantity), and
    // posis maps each pattern name to its start/length pairs; both are read without null checks,
    // so findPrintDescription must have run for this register.
    Object _storage = stateMachine.getStorage("print", "argums");
    final CashSlipParameterDto argums = ((CashSlipParameterDto) _storage);
    Object _storage_1 = stateMachine.getStorage("print", "posis");
    final HashMap<String, Object> posis = ((HashMap<String, Object>) _storage_1);
    final CashRegisterDto host = slip.getRegister();
    // cumuwei is set when the total line shows a weight ("Q") but the register does not weigh the
    // total itself; the total is then recomputed from product gross weights, and quantity lines
    // mark their tax column with "X" or nothing instead of the tax code.
    boolean cumuwei = ((!host.getWeighTotal()) && argums.getTotal().equals("Q"));
    final CurrencyDto cur = host.getStore().getCurrency();
    // The currency label is the symbol, replaced by the ISO code of the official currency name
    // when one is linked.
    String wiso = cur.getSymbol();
    McurrencyNamesDto official = cur.getOfficial();
    final boolean hasOfficial = (!Objects.equal(official, null));
    if (hasOfficial) {
      wiso = cur.getOfficial().getIsoCode();
    }
    host.getShopinshop();
    // productarea1 is the column header plus, after its last line feed, the dash line; pwid
    // becomes the dash line length. Example: "Art  %5.5s\n----------" has its last line feed at 12
    // and length 23, so the dash line is the 10 dashes and pwid = 23 - 13 = 10.
    String dashline = params.getProductarea1();
    int offs = dashline.lastIndexOf("\n");
    int pwid = dashline.length();
    String _substring = dashline.substring((offs + 1), pwid);
    String _plus = (_substring + "\n");
    dashline = _plus;
    pwid = (pwid - (offs + 1));
    char blnk = " ".charAt(0);
    // The blanks before the first dash form the left margin off; findPrintDescription puts the
    // margin and then dashes into that line, so the scan stops at the first dash.
    offs = 0;
    while ((dashline.charAt(offs) == blnk)) {
      offs = (offs + 1);
    }
    String off = dashline.substring(0, offs);
    String poff = "";
    // offp is the indentation of the position pattern; it starts supplement lines, price-change
    // reasons and affix lines so they line up with the position text.
    String positlinepat = params.getProductarea2();
    offs = 0;
    while ((positlinepat.charAt(offs) == blnk)) {
      offs = (offs + 1);
    }
    String offp = positlinepat.substring(0, offs);
    // slen is the chunk width for wrapped supplement and reason text: the print width minus the
    // two-blank indent and offp. Example: pwid 42 and offp "" give 40 characters per continuation
    // line.
    final int slen = (pwid - (2 + offp.length()));
    String positlinepatnoamt = null;
    // The slip rebate percentage defaults to the customer's rebate and is replaced by the slip's
    // own rebate only when that is set and not zero.
    double sliprebate = slip.getCustomer().getRebate();
    if ((!Objects.equal(slip.getRebate(), null))) {
      boolean _notEquals = ((slip.getRebate()).doubleValue() != 0);
      if (_notEquals) {
        sliprebate = (slip.getRebate()).doubleValue();
      }
    }
    String _sliprebate = params.getSliprebate();
    // The slip rebate pattern gets a leading line feed so the rebate line stands apart from the
    // last position.
    String _plus_1 = ("\n" + _sliprebate);
    String rebatlinepat = _plus_1;
    // An empty pps argument string means the single-price pattern has no numeric field and is
    // appended as fixed text; otherwise it is formatted with the position price.
    boolean noSnglPrice = (argums.getPps().length() == 0);
    String _pps = params.getPps();
    String _plus_2 = (" " + _pps);
    String _plus_3 = (_plus_2 + "\n");
    String snglpricepat = _plus_3;
    String snglprcpatso = snglpricepat;
    boolean _greaterThan = snglprcpatso.length() > 2;
    if (_greaterThan) {
      // snglprcpatso is the single-price pattern from its first '%' on, used when the quantity is
      // zero and only the price follows the text. Example: " a %7.3f\n" becomes "%7.3f\n".
      int ixp = snglprcpatso.indexOf("%");
      snglprcpatso = snglprcpatso.substring(ixp, snglprcpatso.length());
    }
    // Payment and tax line patterns come from the description; total, prefix and suffix come from
    // storage because printSlip adds printer escape codes there while makeSlipPrintString uses
    // blanks.
    final String paymnlinepat = params.getPayments();
    final String taxiflinepat = params.getTaxes();
    Object _storage_2 = stateMachine.getStorage("print", "total");
    final String totallinepat = ((String) _storage_2);
    Object _storage_3 = stateMachine.getStorage("print", "totalpfx");
    final String totalpfx = ((String) _storage_3);
    Object _storage_4 = stateMachine.getStorage("print", "totalsfx");
    final String totalsfx = ((String) _storage_4);
    // claimprod starts as "-1" so that no product id matches when no claim system product is
    // configured; claimpays collects the text of claim-type positions, printed in a separate block
    // after the normal positions.
    String claimpays = "";
    String claimprod = "-1";
    String immedprod = null;
    final SystemproductsDto sysprod = PosBase.systemProducts(stateMachine);
    if (((!Objects.equal(sysprod, null)) && (!Objects.equal(sysprod.getClaim(), null)))) {
      claimprod = sysprod.getClaim().getProduct().getId();
      claimpays = "";
      immedprod = sysprod.getImmediate().getId();
    }
    String positlinpos = null;
    String positlinust = null;
    String positlinpfx = null;
    String positlinsfx = null;
    int posq = 0;
    int pdlen = 1;
    int ixn = 0;
    // posa lists start/length pairs of the fields in productarea2, measured in the full pattern
    // including the margin; poslinvers starts as the number of fields and is then turned into a
    // layout code used per position.
    Object _storage_5 = posis.get("productarea2");
    ArrayList<Integer> posa = ((ArrayList<Integer>) _storage_5);
    int poslinvers = argums.getProductarea2().length();
    boolean _greaterThan_1 = (poslinvers > 2);
    if (_greaterThan_1) {
      // With more than two fields a "Q" field selects the quantity layout (code above 100);
      // without it the pattern shows an amount and may start with a position number.
      int ixq = argums.getProductarea2().indexOf("Q");
      if ((ixq >= 0)) {
        ixn = (ixq - 1);
        // When Q is not the second-to-last field, the last field (the tax column) is split off
        // into positlinust, so it can be filled separately or suppressed for weight lines.
        // Example: "xQxx" has Q at 1, not at 2, so the last field is cut off and poslinvers drops
        // to 3.
        if ((ixq != (poslinvers - 2))) {
          poslinvers = (poslinvers - 1);
          positlinust = positlinepat.substring((posa.get((2 * poslinvers))).intValue(), positlinepat.length());
          positlinepat = positlinepat.substring(0, (posa.get((2 * poslinvers))).intValue());
        }
        // posq is first the end of the Q field and ixq its start in the pattern; these split the
        // pattern into prefix, quantity field and suffix.
        posq = ((posa.get((2 * ixq))) + (posa.get(((2 * ixq) + 1))));
        ixq = (posa.get((2 * ixq))).intValue();
        // A leading "9" is the position number; its field goes to positlinpos and is printed
        // before each line, and the prefix starts after it.
        boolean _startsWith = argums.getProductarea2().startsWith("9");
        if (_startsWith) {
          poslinvers = (poslinvers - 1);
          positlinpos = positlinepat.substring(0, ((posa.get(0)) + (posa.get(1))));
          positlinpfx = positlinepat.substring(positlinpos.length(), ixq);
        } else {
          positlinpfx = positlinepat.substring(0, ixq);
        }
        positlinsfx = positlinepat.substring(posq, positlinepat.length());
        // The quantity width is read from the Q field's format: the digits between '%' and the
        // first '.' after it. Example: "%8.3f" gives posq 8; the decimals are taken from each
        // product instead.
        posq = positlinepat.indexOf(".", (ixq + 1));
        posq = Integer.parseInt(positlinepat.substring((ixq + 1), posq));
        // Adding 100 marks the quantity layout; the resulting 103 (name, quantity, unit) or 104
        // (sku, name, quantity, unit) selects the format call per position.
        poslinvers = (poslinvers + 100);
      } else {
        // ixa is the character index of the first amount field in the argument letters; it is used
        // to build a pattern variant without the amount for positions that print none.
        int ixa = argums.getProductarea2().indexOf("9");
        int cut = 0;
        // A pattern starting with "9" has a position number field, which is cut off into
        // positlinpos; the next "9" is then the amount, and ixn moves the name field index on by
        // one.
        if ((ixa == 0)) {
          ixa = argums.getProductarea2().indexOf("9", 1);
          poslinvers = (poslinvers - 1);
          positlinpos = positlinepat.substring(0, ((posa.get(0)) + (posa.get(1))));
          cut = positlinpos.length();
          positlinepat = positlinepat.substring(cut, positlinepat.length());
          ixn = (ixn + 1);
        }
        // The no-amount pattern keeps the text before the amount, with trailing blanks removed,
        // plus a line feed. Example with "%-32.32s %7.2f %1.1s" and args "x9x": posa index 1 is 8,
        // the character before it is 's', so the pattern becomes "%-32.32s\n".
        if ((ixa >= 0)) {
          cut = ((posa.get(ixa)) - cut);
          char b = " ".charAt(0);
          while ((positlinepat.charAt((cut - 1)) == b)) {
            cut = (cut - 1);
          }
          String _substring_1 = positlinepat.substring(0, cut);
          String _plus_4 = (_substring_1 + "\n");
          positlinepatnoamt = _plus_4;
        } else {
          positlinepatnoamt = positlinepat;
        }
        // Four fields without Q are read as sku, name, amount and tax, so the name is the second
        // field.
        if ((poslinvers == 4)) {
          ixn = (ixn + 1);
        }
      }
      // pdlen is the width of the name field, read from its format; names longer than this are
      // wrapped or have their reference moved to a separate line. Example: "%-32.32s" gives 32.
      pdlen = Print.lengthFromPattern(positlinepat, posa, (ixn + 1));
    } else {
      boolean _equals = (poslinvers == 1);
      // A single-field pattern prints the name only; poff takes the text before the field, cut
      // back to its last blank, and is used to indent reference and rebate lines.
      if (_equals) {
        pdlen = Print.lengthFromPattern(positlinepat, posa, 1);
        Integer pff = posa.get(0);
        if (((pff).intValue() > 0)) {
          boolean _startsWith_1 = positlinepat.startsWith(" ");
          if (_startsWith_1) {
            poff = positlinepat.substring(0, (pff).intValue());
            while ((!poff.endsWith(" "))) {
              int _length = poff.length();
              int _minus = (_length - 1);
              poff = poff.substring(0, _minus);
            }
          }
        }
      } else {
        // The two-field pattern "x9" gets code -2: name and amount, no tax column.
        boolean _equals_1 = "x9".equals(argums.getProductarea2());
        if (_equals_1) {
          poslinvers = (-2);
        }
        pdlen = Print.lengthFromPattern(positlinepat, posa, (ixn + 1));
      }
    }
    // prdctpre is 0 without a productpre pattern, 2 for two-field patterns and for "9x9" or "x9x",
    // and 1 for all other argument strings, which are matched exactly further down.
    int prevers = 0;
    int prdctpre = 0;
    String argpat = argums.getProductpre();
    if ((((params.getProductpre() == null) || params.getProductpre().isEmpty()) == false)) {
      prevers = argpat.length();
      int _switchResult = (int) 0;
      if (((!((prevers == 2) || (prevers == 3))) || ((prevers == 3) && ((!argpat.equals("9x9")) && (!argpat.equals("x9x")))))) {
        _switchResult = 1;
      } else {
        _switchResult = 2;
      }
      prdctpre = _switchResult;
    }
    // pofl keeps the length of the pattern-derived indent before the margin is added; when it is 0
    // the sub-lines fall back to fixed blanks of their own.
    int pofl = poff.length();
    poff = (poff + off);
    // The last header column gets a translated label: quantity for the quantity layout, otherwise
    // price including or excluding tax depending on the slip.
    String grossflgdsc = "price_excl_tax";
    if ((poslinvers > 100)) {
      grossflgdsc = "quantity";
    } else {
      boolean _taxIncluded = slip.getTaxIncluded();
      if (_taxIncluded) {
        grossflgdsc = "price_incl_tax";
      }
    }
    String _translation = stateMachine.getTranslation(grossflgdsc);
    String _format = String.format(params.getProductarea1(), _translation);
    String _plus_8 = (_format + "\n");
    String line = _plus_8;
    // In chunk mode the caller's header text is put before the column header, so the first chunk
    // sent to the printer starts with it.
    boolean splt = (!Objects.equal(cont, null));
    if (splt) {
      line = (cont + line);
    }
    String content = line;
    String printed = "";
    // Positions are read sorted by num, skipping those with no num or num 0, through the state
    // machine's "cashposiupdate" source.
    SortOrder ordby = new SortOrder();
    SortBy _sortBy = new SortBy("num", true);
    ordby.add(_sortBy);
    String _id = slip.getId();
    LCompare.Equal slipFilter = new LCompare.Equal("slip.id", _id);
    LCompare.Equal numNull = new LCompare.Equal("num", null);
    LNot notNumNull = new LNot(numNull);
    LCompare.Equal numZero = new LCompare.Equal("num", 0);
    LNot notNumZero = new LNot(numZero);
    LAnd fit = new LAnd(new ILFilter[] { slipFilter, notNumNull, notNumZero });
    Query _query = new Query(fit, ordby);
    final Collection<? extends IDto> positions = stateMachine.findAll("cashposiupdate", _query);
    // frs marks the first position, which is appended without the product trailer. With no trailer
    // configured snd stays true and every position is appended the same way; with a trailer snd is
    // false and each later position is preceded by it.
    boolean frs = true;
    boolean snd = true;
    String ptrail = null;
    String _producttrailer = params.getProducttrailer();
    boolean _notEquals_1 = (!Objects.equal(_producttrailer, null));
    if (_notEquals_1) {
      snd = false;
    }
    // supplements are printed ordered by affix flag and type name
    ordby = new SortOrder();
    SortBy _sortBy_1 = new SortBy("pType.printAffixForSku", true);
    ordby.add(_sortBy_1);
    SortBy _sortBy_2 = new SortBy("pType.name", true);
    ordby.add(_sortBy_2);
    // isclaimtype is only ever set to true inside the loop, so once set it stays set for later
    // positions; scored accumulates bonus points over all positions.
    boolean isclaimtype = false;
    double scored = 0;
    int pix = 0;
    int _size = positions.size();
    // The loop uses an index instead of an iterator because a product set consumes the positions
    // that follow it and moves pix past them.
    while ((pix < _size)) {
      CashPositionDto position = ((CashPositionDto) ((IDto[]) Conversions.unwrapArray(positions, IDto.class))[pix]);
      pix = (pix + 1);
      // Reference, tax code, rebate and amount are copied into locals because a product set or a
      // claim changes them for the printed line only.
      String referenc = position.getReference();
      boolean printref = (!Objects.equal(referenc, null));
      MproductDto product = position.getProduct();
      String ustknz = position.getSalestax().getCode().getAcronym();
      double rebate = position.getRebate();
      Double amount = position.getAmount();
      SystemproductDto system = position.getSystem();
      // Supplements are read with the affix flag and type name ordering built above, so affixes
      // and appendix lines come out in a stable order.
      Collection<CashPositionSupplDto> suppls = Suppl.ofPosition(stateMachine, position, ordby);
      String supplapdx = "";
      String supplafix = "";
      boolean afixpfx = false;
      boolean noref = true;
      for (final CashPositionSupplDto supl : suppls) {
        PositionSupplementTypeDto typ = supl.getPType();
        String lft = typ.getPrefix();
        String rgt = supl.getParameterValue();
        String ecode = typ.getEcode();
        boolean _equals_4 = Objects.equal(ecode, 96);
        if (_equals_4) {
          noref = false;
        }
        // With prdctpre 2, supplements flagged as affixes are attached to the sku: the first
        // non-empty prefix once, then each value after a blank. Example: prefixes "Size", values
        // "M" and "red" give " Size M red".
        if (((typ.getPrintAffixForSku() > 0) && (prdctpre == 2))) {
          boolean _and = false;
          boolean _and_1 = false;
          boolean _notEquals_2 = (!Objects.equal(lft, null));
          if (!_notEquals_2) {
            _and_1 = false;
          } else {
            boolean _not = (!afixpfx);
            _and_1 = (_notEquals_2 && _not);
          }
          if (!_and_1) {
            _and = false;
          } else {
            boolean _isEmpty = lft.isEmpty();
            boolean _not_1 = (!_isEmpty);
            _and = (_and_1 && _not_1);
          }
          if (_and) {
            afixpfx = true;
            supplafix = ((" " + lft) + supplafix);
          }
          supplafix = ((supplafix + " ") + rgt);
        } else {
          supplapdx = (supplapdx + offp);
          boolean _equals_5 = rgt.equals("/");
          if (_equals_5) {
            rgt = stateMachine.getTranslation(typ.getName());
          }
          int rlen = rgt.length();
          if (((!Objects.equal(lft, null)) && (!lft.isEmpty()))) {
            supplapdx = ((supplapdx + " ") + lft);
          } else {
            lft = "";
          }
          // A value too wide for the line is printed in chunks of slen characters, each on its own
          // line indented by offp and two blanks. Example: slen 40 and a 90-character value give
          // chunks 0-40, 40-80 and 80-90.
          int _minus_2 = (pwid - 2);
          boolean _greaterThan_2 = (_minus_2 > (lft.length() + rlen));
          if (!_greaterThan_2) {
            int nof = 0;
            int to = slen;
            while ((nof < rlen)) {
              if ((to > rlen)) {
                to = rlen;
              }
              String _supplapdx = supplapdx;
              String _substring_2 = rgt.substring(nof, to);
              String _plus_9 = ("\n" + offp);
              String _plus_10 = (_plus_9 + "  ");
              String _plus_11 = (_plus_10 + _substring_2);
              supplapdx = (_supplapdx + _plus_11);
              nof = to;
              to = (to + slen);
            }
          } else {
            supplapdx = ((supplapdx + "  ") + rgt);
          }
          String _supplapdx_2 = supplapdx;
          supplapdx = (_supplapdx_2 + "\n");
        }
      }
      // Only positions tied to a system product are checked here: claim, on-account and
      // product-set products change how the position is printed.
      if ((!Objects.equal(system, null))) {
        // Unless the product is the claim or immediate product itself, a claim type or on-account
        // system product marks the position as claim-type, and a product-set type collects the
        // positions that belong to it.
        if (((claimprod.equals(product.getId()) || product.getId().equals(immedprod)) == false)) {
          boolean _equals_6 = ((!Objects.equal(sysprod.getClaim(), null)) && sysprod.getClaim().getType().getId().equals(system.getType().getId()));
          if (_equals_6) {
            isclaimtype = true;
          } else {
            if (((!Objects.equal(sysprod.getOnaccount(), null)) && sysprod.getOnaccount().getId().equals(system.getId()))) {
              isclaimtype = true;
            } else {
              if (((!Objects.equal(sysprod.getProductset(), null)) && sysprod.getProductset().getId().equals(system.getType().getId()))) {
                // a product set collects the amounts of its dependent positions that follow it
                CashPositionDto actset = position;
                // The set line shows the sum of its dependents' amounts; ptrail collects one line
                // per dependent and is printed after the set line.
                amount = Double.valueOf(0.0);
                ptrail = "";
                // six is the loop bound; setting it to pix at the first position that does not
                // belong to the set ends the scan, so only consecutive dependents count.
                int six = _size;
                while ((pix < six)) {
                  position = ((CashPositionDto) ((IDto[]) Conversions.unwrapArray(positions, IDto.class))[pix]);
                  CashPositionSelectionDto selp = CashRegister.getDependentPos(position);
                  // A position belongs to the set when its dependent selection points back to the
                  // set position's id.
                  if (((!Objects.equal(selp, null)) && ((!Objects.equal(selp.getCashposition(), null)) && selp.getCashposition().getId().equals(actset.getId())))) {
                    pix = (pix + 1);
                    line = position.getProduct().getNameForPrint();
                    if ((Objects.equal(line, null) || line.isEmpty())) {
                      line = position.getProduct().getProduct_name();
                      if ((Objects.equal(line, null))) {
                        line = "";
                      }
                    }
                    String _ptrail = ptrail;
                    // Each dependent line has the name cut to 21 characters, the tax code and the
                    // tax amount with two decimals.
                    String _format_1 = String.format(" %-21.21s %1s:%6.2f\n", line, position.getSalestax().getCode().getAcronym(), position.getTax());
                    ptrail = (_ptrail + _format_1);
                    Double _amount = position.getAmount();
                    double _plus_12 = DoubleExtensions.operator_plus(amount, _amount);
                    amount = Double.valueOf(_plus_12);
                  } else {
                    six = pix;
                  }
                }
                // The set position is restored for the rest of the formatting; its tax code is
                // cleared and its rebate zeroed, because both belong to the dependents.
                position = actset;
                ustknz = "";
                rebate = 0;
              }
            }
          }
        } else {
          // For the claim or immediate product the reference comes from the claim, and a note
          // marks a partial payment or a partial refund.
          ClaimSelectionDto selc = PosBase.findClaimSelection(position);
          if ((!Objects.equal(selc, null))) {
            referenc = selc.getClaim().getReference();
            double amt = Claims.unpayedClaimAmount(stateMachine, selc.getClaim(), slip);
            // A payment below the unpaid claim amount is a partial payment when that amount is
            // positive. Example: 100 unpaid and 40 paid give the translated "Teilzahlung" in
            // brackets.
            if (((position.getAmount()).doubleValue() < amt)) {
              double _amt = amt;
              if ((_amt > 0)) {
                String _translation_1 = stateMachine.getTranslation("Teilzahlung");
                String _plus_13 = (" (" + _translation_1);
                String _plus_14 = (_plus_13 + ")");
                referenc = (referenc + _plus_14);
              }
            } else {
              // When the unpaid amount is below the paid amount and negative, the line is marked
              // as a partial refund ("Teilvergütung").
              if ((amt < (position.getAmount()).doubleValue())) {
                double _amt_1 = amt;
                if ((_amt_1 < 0)) {
                  String _translation_2 = stateMachine.getTranslation("Teilvergütung");
                  String _plus_15 = (" (" + _translation_2);
                  String _plus_16 = (_plus_15 + ")");
                  referenc = (referenc + _plus_16);
                }
              }
            }
          } else {
            // Without a claim selection, noref and an empty reference give the translated "ohne
            // Bezug" text.
            if (noref) {
              if (((referenc == null) || referenc.isEmpty())) {
                referenc = stateMachine.getTranslation("ohne Bezug");
              }
            }
          }
          // The reference is already inside the name text for claim positions, so no separate
          // reference line is printed, and the position goes to the claim block.
          printref = false;
          isclaimtype = true;
        }
      }
      // Bonus points add scored times amount, divided by scoreScale when that is not 0. Example:
      // scored 1, amount 12.50, scale 10 add 1.25.
      int _scored = position.getScored();
      boolean _notEquals_8 = (_scored != 0);
      if (_notEquals_8) {
        int _scored_1 = position.getScored();
        double contr = (_scored_1 * (amount).doubleValue());
        int _scoreScale = position.getScoreScale();
        boolean _notEquals_9 = (_scoreScale != 0);
        if (_notEquals_9) {
          double _contr = contr;
          int _scoreScale_1 = position.getScoreScale();
          contr = (_contr / _scoreScale_1);
        }
        double _scored_2 = scored;
        scored = (_scored_2 + contr);
      }
      // The printed name is the print name, else the product name, else empty, so later formatting
      // never sees null.
      line = product.getNameForPrint();
      if ((Objects.equal(line, null) || line.isEmpty())) {
        line = product.getProduct_name();
      }
      if ((Objects.equal(line, null) == true)) {
        line = "";
      }
      // The reference is appended to the name when both fit in the name field, else it gets its
      // own line. Example: pdlen 32, name 20 and reference 10 give 30 < 32 and the 31-character
      // "name reference".
      if ((!Objects.equal(referenc, null))) {
        int _length_3 = line.length();
        int _length_4 = referenc.length();
        int _plus_9 = (_length_3 + _length_4);
        boolean _lessThan_1 = (_plus_9 < pdlen);
        if (_lessThan_1) {
          String _line = line;
          line = (_line + " ");
          String _line_1 = line;
          line = (_line_1 + referenc);
          printref = false;
        } else {
          printref = true;
        }
      }
      // sppl decides whether a quantity-and-price sub-line follows: whole-number products show it
      // only for a quantity other than 1, products with decimals always do, and kinds 1 and 4
      // never do.
      boolean sppl = false;
      String qfrmt = null;
      int _decimal_digits = product.getDecimal_digits();
      boolean _lessEqualsThan = (_decimal_digits <= 0);
      if (_lessEqualsThan) {
        qfrmt = "%.0f";
        Double _quantity = position.getQuantity();
        boolean _notEquals_10 = ((_quantity).doubleValue() != 1);
        sppl = _notEquals_10;
      } else {
        // The quantity format uses the product's decimal digits. Example: 3 digits give "%.3f".
        qfrmt = String.format("%%.%df", Integer.valueOf(product.getDecimal_digits()));
        sppl = true;
      }
      if (((position.getKind() == 1) || (position.getKind() == 4))) {
        sppl = false;
      }
      String posdat = null;
      int plv = poslinvers;
      String apdx = "";
      double restpay = 0;
      // Positions paid with points move their amount to restpay, printed later as an extra payment
      // line, and use the variant codes 31, 41 or 11 with " PA" appended.
      int _points = position.getPoints();
      boolean _notEquals_11 = (_points != 0);
      if (_notEquals_11) {
        if ((plv == 3)) {
          plv = 31;
        } else {
          if ((plv == 4)) {
            plv = 41;
          } else {
            if ((plv == (-2))) {
              plv = 11;
            }
          }
        }
        // apdx replaces the pattern's final line feed in the 11, 31 and 41 variants, so " PA" ends
        // the line.
        apdx = " PA\n";
        if ((plv <= 100)) {
          restpay = (amount).doubleValue();
          amount = Double.valueOf(0.0);
        }
      } else {
        // Positions with a zero amount use the pattern without the amount field (codes 10, 30 and
        // 40).
        boolean _equals_9 = ((amount).doubleValue() == 0);
        if (_equals_9) {
          if ((plv == 3)) {
            plv = 30;
          } else {
            if ((plv == 4)) {
              plv = 40;
            } else {
              if ((plv == (-2))) {
                plv = 10;
              }
            }
          }
          apdx = "\n";
        }
      }
      // The layout code selects the format call: 3 name, amount, tax; above 100 the quantity
      // layout; 30, 31, 40 and 41 the no-amount patterns; 4 sku, name, amount, tax; 2 name and
      // tax; -2 name and amount; 1, 10 and 11 name only with wrapping.
      if ((plv == 3)) {
        posdat = String.format(positlinepat, line, amount, ustknz);
      } else {
        if ((plv > 19)) {
          if ((plv > 100)) {
            // The quantity field is rebuilt with the width from the pattern and the product's
            // decimals. Example: posq 8 and 3 decimals give "%8.3f".
            String _format_2 = String.format("%%%d.%df", Integer.valueOf(posq), Integer.valueOf(product.getDecimal_digits()));
            String _plus_17 = (positlinpfx + _format_2);
            String _plus_18 = (_plus_17 + positlinsfx);
            String qntlinepat = _plus_18;
            // The unit is "kg" for weight products without a bundle, the bundle base for weight
            // products with a bundle, and the bundle name otherwise.
            String qunit = "";
            MbundleDto _bundle = position.getBundle();
            boolean _equals_10 = Objects.equal(_bundle, null);
            if (_equals_10) {
              boolean _equals_11 = Objects.equal(product.getF_weight(), TypeFWeight.FWEIGHT);
              if (_equals_11) {
                qunit = "kg";
              }
            } else {
              boolean _equals_12 = Objects.equal(product.getF_weight(), TypeFWeight.FWEIGHT);
              if (_equals_12) {
                qunit = position.getBundle().getBase();
              } else {
                qunit = position.getBundle().getName();
              }
            }
            // The quantity layout already shows the quantity, so no separate quantity line
            // follows.
            sppl = false;
            if ((plv == 104)) {
              posdat = String.format(qntlinepat, product.getSku(), line, position.getQuantity(), qunit);
            } else {
              if ((plv == 103)) {
                posdat = String.format(qntlinepat, line, position.getQuantity(), qunit);
              } else {
                posdat = "";
              }
            }
            // The split-off tax column is filled separately: with the tax code normally, and in
            // weight-total mode with "X" or left empty.
            if ((positlinust != null)) {
              // In weight-total mode, lines that add to the weight total (weighed dependents,
              // weight products, products or bundles with gross weight) end with a line feed; the
              // others get "X" in the tax column.
              if (cumuwei) {
                boolean _or_2 = false;
                boolean _and_7 = false;
                int _size_1 = position.getSource().size();
                boolean _greaterThan_2 = (_size_1 > 0);
                if (!_greaterThan_2) {
                  _and_7 = false;
                } else {
                  CashPositionSelectionDto _dependentPos = CashRegister.getDependentPos(position);
                  boolean _notEquals_12 = (!Objects.equal(_dependentPos, null));
                  _and_7 = (_greaterThan_2 && _notEquals_12);
                }
                if (_and_7) {
                  _or_2 = true;
                } else {
                  boolean _equals_13 = Objects.equal(product.getF_weight(), TypeFWeight.FWEIGHT);
                  _or_2 = (_and_7 || _equals_13);
                }
                if (_or_2) {
                  _or_2 = true;
                } else {
                  double _grossWeight = product.getGrossWeight();
                  boolean _notEquals_13 = (_grossWeight != 0);
                  _or_2 = (_or_2 || _notEquals_13);
                }
                if (_or_2) {
                  _or_2 = true;
                } else {
                  boolean _and_8 = false;
                  boolean _notEquals_14 = (!Objects.equal(position.getBundle(), null));
                  if (!_notEquals_14) {
                    _and_8 = false;
                  } else {
                    double _grossWeight_1 = position.getBundle().getGrossWeight();
                    boolean _notEquals_15 = (_grossWeight_1 != 0);
                    _and_8 = (_notEquals_14 && _notEquals_15);
                  }
                  _or_2 = (_or_2 || _and_8);
                }
                if (_or_2) {
                  String _posdat = posdat;
                  posdat = (_posdat + "\n");
                } else {
                  String _posdat_1 = posdat;
                  String _format_3 = String.format(positlinust, "X");
                  posdat = (_posdat_1 + _format_3);
                }
              } else {
                String _posdat_2 = posdat;
                String _format_4 = String.format(positlinust, ustknz);
                posdat = (_posdat_2 + _format_4);
              }
            }
          } else {
            if ((plv == 30)) {
              posdat = String.format(positlinepatnoamt, line);
            } else {
              // The 31 variant prints the name without amount and ends with the points appendix
              // instead of a line feed.
              if ((plv == 31)) {
                int _length_5 = positlinepatnoamt.length();
                int _minus_3 = (_length_5 - 1);
                String _substring_3 = positlinepatnoamt.substring(0, _minus_3);
                String linpat = (_substring_3 + apdx);
                posdat = String.format(linpat, line);
              } else {
                // Codes 40 and 41 are the no-amount forms of the sku layout, 41 again ending with
                // the points appendix.
                if ((plv == 40)) {
                  posdat = String.format(positlinepatnoamt, product.getSku(), line);
                } else {
                  if ((plv == 41)) {
                    int _length_6 = positlinepatnoamt.length();
                    int _minus_4 = (_length_6 - 1);
                    String _substring_4 = positlinepatnoamt.substring(0, _minus_4);
                    String linpat_1 = (_substring_4 + apdx);
                    posdat = String.format(linpat_1, product.getSku(), line);
                  } else {
                    posdat = "";
                  }
                }
              }
            }
          }
        } else {
          if ((plv == 4)) {
            posdat = String.format(positlinepat, product.getSku(), line, amount, ustknz);
          } else {
            if ((plv == 2)) {
              posdat = String.format(positlinepat, line, ustknz);
            } else {
              // Code -2 comes from the "x9" pattern: name and amount only.
              if ((plv == (-2))) {
                posdat = String.format(positlinepat, line, amount);
              } else {
                // Codes 1, 10 and 11 print the name only: 1 with the full pattern, 10 and 11 with
                // the no-amount pattern, 11 ending with the points appendix.
                boolean _or_3 = false;
                boolean _or_4 = false;
                if ((plv == 1)) {
                  _or_4 = true;
                } else {
                  boolean _equals_14 = (plv == 10);
                  _or_4 = ((plv == 1) || _equals_14);
                }
                if (_or_4) {
                  _or_3 = true;
                } else {
                  boolean _equals_15 = (plv == 11);
                  _or_3 = (_or_4 || _equals_15);
                }
                if (_or_3) {
                  String linpatsnd = null;
                  if ((plv == 1)) {
                    linpatsnd = positlinepat;
                  } else {
                    linpatsnd = positlinepatnoamt;
                  }
                  String linpat_2 = null;
                  if ((plv == 11)) {
                    int _length_7 = linpatsnd.length();
                    int _minus_5 = (_length_7 - 1);
                    String _substring_5 = linpatsnd.substring(0, _minus_5);
                    String _plus_19 = (_substring_5 + apdx);
                    linpat_2 = _plus_19;
                  } else {
                    linpat_2 = linpatsnd;
                  }
                  // Names longer than the field are cut at blanks into several lines. Example:
                  // pdlen 10 and "Organic whole milk 1l" give "Organic", "whole milk" and "1l";
                  // only the first line uses linpat_2, which may carry the appendix.
                  int ln = line.length();
                  boolean _greaterThan_3 = (ln > pdlen);
                  if (_greaterThan_3) {
                    // wrap the product name at blanks, only the first line gets the appendix
                    posdat = "";
                    char blank = " ".charAt(0);
                    int ix = 0;
                    while ((((ix + pdlen) < ln) == true)) {
                      {
                        // pen is the last blank at or before ix + pdlen + 1; if there is none the
                        // cut is hard at the field width, and a blank exactly at ix is skipped
                        // first.
                        int pen = line.lastIndexOf(blank, ((ix + pdlen) + 1));
                        if ((pen < ix)) {
                          pen = (ix + pdlen);
                        } else {
                          if ((pen == ix)) {
                            ix = (ix + 1);
                            pen = (ix + pdlen);
                          }
                        }
                        String _posdat_3 = posdat;
                        String _substring_6 = line.substring(ix, pen);
                        String _format_5 = String.format(linpat_2, _substring_6);
                        posdat = (_posdat_3 + _format_5);
                        linpat_2 = linpatsnd;
                        ix = pen;
                        // Blanks after a cut are skipped so the next line starts with a word.
                        while (((ix < ln) && (line.charAt(ix) == blank))) {
                          ix = (ix + 1);
                        }
                      }
                    }
                    // The text left after the last cut is printed with the plain pattern.
                    if ((ix < ln)) {
                      String _posdat_4 = posdat;
                      String _substring_7 = line.substring(ix, ln);
                      String _format_6 = String.format(linpat_2, _substring_7);
                      posdat = (_posdat_4 + _format_6);
                    }
                  } else {
                    posdat = String.format(linpat_2, line);
                  }
                } else {
                  posdat = "";
                }
              }
            }
          }
        }
      }
      // The position number is passed as a double because the number field is a "%N.0f" format.
      if ((positlinpos != null)) {
        int _num = position.getNum();
        double posn = (0 + _num);
        String _format_7 = String.format(positlinpos, Double.valueOf(posn));
        String _plus_20 = (_format_7 + posdat);
        posdat = _plus_20;
      }
      // From here line holds the text of the quantity sub-line, built from the bundle, and sppl
      // may change: bundles with a content other than 0 or 1 always get a quantity line.
      MbundleDto bundle = position.getBundle();
      boolean _equals_16 = Objects.equal(bundle, null);
      if (_equals_16) {
        line = "";
        // Without a bundle, a price of -1, or a price of exactly 1 for a product with two
        // decimals, suppresses the quantity line.
        if (sppl) {
          Double _price = position.getPrice();
          boolean _equals_17 = ((_price).doubleValue() == (-1));
          if (_equals_17) {
            sppl = false;
          } else {
            boolean _and_9 = false;
            boolean _equals_18 = ((position.getPrice()).doubleValue() == 1);
            if (!_equals_18) {
              _and_9 = false;
            } else {
              int _decimal_digits_1 = product.getDecimal_digits();
              boolean _equals_19 = (_decimal_digits_1 == 2);
              _and_9 = (_equals_18 && _equals_19);
            }
            if (_and_9) {
              sppl = false;
            }
          }
        }
      } else {
        // Weight products with bundles describe the bundle chain from the outside in, each level
        // as "name <translated a> content".
        boolean _equals_20 = Objects.equal(product.getF_weight(), TypeFWeight.FWEIGHT);
        if (_equals_20) {
          String pata = String.format("%%s %s ", stateMachine.getTranslation("a"));
          line = "";
          // The chain is followed through getConstituent until a level has none; bundle ends as
          // the innermost level.
          for (MbundleDto cnsttnt = bundle.getConstituent(); (!Objects.equal(cnsttnt, null)); cnsttnt = bundle.getConstituent()) {
            String _line_2 = line;
            String _format_8 = String.format(pata, bundle.getName());
            line = (_line_2 + _format_8);
            boolean _and_10 = false;
            boolean _equals_21 = Objects.equal(cnsttnt.getConstituent(), null);
            if (!_equals_21) {
              _and_10 = false;
            } else {
              boolean _or_5 = false;
              boolean _equals_22 = (cnsttnt.getContent() == 0);
              if (_equals_22) {
                _or_5 = true;
              } else {
                boolean _equals_23 = (cnsttnt.getContent() == 1);
                _or_5 = (_equals_22 || _equals_23);
              }
              _and_10 = (_equals_21 && _or_5);
            }
            // The innermost content uses the product's quantity format when it is 0 or 1; higher
            // levels print their content as whole numbers.
            if (_and_10) {
              String _line_3 = line;
              String _format_9 = String.format(qfrmt, Double.valueOf(bundle.getContent()));
              line = (_line_3 + _format_9);
            } else {
              String _line_4 = line;
              String _format_10 = String.format("%.0f", Double.valueOf(bundle.getContent()));
              line = (_line_4 + _format_10);
            }
            bundle = cnsttnt;
          }
          // An innermost content of 0 or 1 gives "innermost name <in> chain"; with no chain text
          // the line is just the bundle name.
          boolean _or_6 = false;
          boolean _equals_24 = (bundle.getContent() == 0);
          if (_equals_24) {
            _or_6 = true;
          } else {
            boolean _equals_25 = (bundle.getContent() == 1);
            _or_6 = (_equals_24 || _equals_25);
          }
          if (_or_6) {
            int _length_8 = line.length();
            boolean _greaterThan_4 = (_length_8 > 0);
            if (_greaterThan_4) {
              String _line_5 = line;
              String _name = bundle.getName();
              String _plus_21 = (" " + _name);
              line = (_line_5 + _plus_21);
              String _translation_3 = stateMachine.getTranslation("in");
              String _format_11 = String.format("%s %s %s", bundle.getName(), _translation_3, line);
              line = _format_11;
              sppl = true;
            } else {
              String _name_1 = bundle.getName();
              line = _name_1;
            }
          } else {
            // Other innermost contents give "<in> chain name content" in one format call, using
            // the product's quantity format for the content.
            String _translation_4 = stateMachine.getTranslation("in");
            String _format_12 = (("%s %s" + pata) + qfrmt);
            String _name_2 = bundle.getName();
            double _content = bundle.getContent();
            String _format_13 = String.format(_format_12, _translation_4, line, _name_2, Double.valueOf(_content));
            line = _format_13;
            sppl = true;
          }
        } else {
          // For other products a bundle with content 0 or 1 shows just its name, with the same
          // suppression rules as without a bundle.
          boolean _or_7 = false;
          boolean _equals_26 = (bundle.getContent() == 0);
          if (_equals_26) {
            _or_7 = true;
          } else {
            boolean _equals_27 = (bundle.getContent() == 1);
            _or_7 = (_equals_26 || _equals_27);
          }
          if (_or_7) {
            String _name_3 = bundle.getName();
            line = _name_3;
            if (sppl) {
              Double _price_1 = position.getPrice();
              boolean _equals_28 = ((_price_1).doubleValue() == (-1));
              if (_equals_28) {
                sppl = false;
              } else {
                boolean _and_11 = false;
                boolean _equals_29 = ((position.getPrice()).doubleValue() == 1);
                if (!_equals_29) {
                  _and_11 = false;
                } else {
                  int _decimal_digits_2 = product.getDecimal_digits();
                  boolean _equals_30 = (_decimal_digits_2 == 2);
                  _and_11 = (_equals_29 && _equals_30);
                }
                if (_and_11) {
                  sppl = false;
                }
              }
            }
          } else {
            // A bundle with a real content prints "name (content: N unit)", the unit being the
            // constituent's name. Example: "Box (content: 12 Bottle)"; the quantity then prints
            // without decimals.
            MbundleDto _constituent = bundle.getConstituent();
            boolean _equals_31 = Objects.equal(_constituent, null);
            String _xifexpression = null;
            if (_equals_31) {
              _xifexpression = "";
            } else {
              _xifexpression = (" " + bundle.getConstituent().getName());
            }
            String cunit = _xifexpression;
            String _translation_5 = stateMachine.getTranslation("content");
            String _format_14 = String.format(qfrmt, Double.valueOf(bundle.getContent()));
            line = String.format("%s (%s: %s%s)", bundle.getName(), _translation_5, _format_14, cunit);
            qfrmt = "%.0f";
            sppl = true;
          }
        }
      }
      // sqty is the formatted quantity, used by productpre, productpost and the default quantity
      // line.
      String sqty = String.format(qfrmt, position.getQuantity());
      // Without productpre the quantity line text gets one leading blank to separate it from the
      // quantity.
      if ((prdctpre == 0)) {
        String _line_9 = line;
        line = (" " + _line_9);
      } else {
        // With productpre the position line built so far is kept in pstpre and printed after the
        // productpre line, which goes first.
        String pstpre = posdat;
        String sku = position.getProduct().getSku();
        // In the short productpre variants the affix text is attached to the sku here and then
        // cleared, so it is not printed again as its own line.
        if ((prdctpre == 2)) {
          sku = (sku + supplafix);
          supplafix = "";
          if ((prevers == 2)) {
            String _productpre = params.getProductpre();
            int _num_1 = position.getNum();
            double posn_1 = (0 + _num_1);
            String _format_15 = String.format(_productpre, Double.valueOf(posn_1), sku);
            posdat = _format_15;
          } else {
            boolean _equals_32 = argpat.equals("9x9");
            if (_equals_32) {
              String _productpre_1 = params.getProductpre();
              int _num_2 = position.getNum();
              double posn_2 = (0 + _num_2);
              String _format_16 = String.format(_productpre_1, Double.valueOf(posn_2), sku, position.getPrice());
              posdat = _format_16;
            } else {
              // "x9x" prints sku, amount and tax only for positions with an amount and no points;
              // otherwise only the part before the second field is used, with the sku and the
              // points appendix.
              boolean _and_12 = false;
              int _points_1 = position.getPoints();
              boolean _equals_33 = (_points_1 == 0);
              if (!_equals_33) {
                _and_12 = false;
              } else {
                boolean _notEquals_16 = ((amount).doubleValue() != 0);
                _and_12 = (_equals_33 && _notEquals_16);
              }
              if (_and_12) {
                String _productpre_2 = params.getProductpre();
                String _format_17 = String.format(_productpre_2, sku, amount, ustknz);
                posdat = _format_17;
              } else {
                // The productpre positions give the start of the second field at index 2, so the
                // pattern is cut there.
                final Object _storage_6 = posis.get("productpre");
                posa = ((ArrayList<Integer>) _storage_6);
                String _productpre_3 = params.getProductpre();
                String _substring_8 = _productpre_3.substring(0, (posa.get(2)).intValue());
                String _format_18 = String.format(_substring_8, sku);
                String _plus_30 = (_format_18 + apdx);
                posdat = _plus_30;
              }
            }
          }
        } else {
          // Longer productpre patterns are matched by field count and then by the exact argument
          // string; a string that matches no case leaves posdat unchanged, and an unknown count
          // clears it.
          switch (prevers) {
            case 3:
              String _productpre_4 = params.getProductpre();
              int _num_3 = position.getNum();
              double posn_3 = (0 + _num_3);
              String _format_20 = String.format(_productpre_4, Double.valueOf(posn_3), sku, line);
              posdat = _format_20;
              line = "";
              break;
            case 4:
              if (argpat != null) {
                String s = argpat;
                // Each hashCode case also checks equals, so only the exact argument string takes
                // its branch.
                switch (argpat.hashCode()) {
                  case 1815294:
                    if (!s.equals("9x9x")) {
                      break;
                    }
                    String _productpre_7 = params.getProductpre();
                    int _num_4 = position.getNum();
                    double posn_4 = (0 + _num_4);
                    String _format_21 = String.format(_productpre_7, Double.valueOf(posn_4), sku, position.getPrice(), ustknz);
                    posdat = _format_21;
                    break;
                  case 1817247:
                    if (!s.equals("9xxx")) {
                      break;
                    }
                    String _productpre_8 = params.getProductpre();
                    int _num_5 = position.getNum();
                    double posn_5 = (0 + _num_5);
                    String _format_22 = String.format(_productpre_8, Double.valueOf(posn_5), sku, line, ustknz);
                    posdat = _format_22;
                    line = "";
                    break;
                  case 1817184:
                    if (!s.equals("9xx9")) {
                      break;
                    }
                    String _productpre_9 = params.getProductpre();
                    int _num_6 = position.getNum();
                    double posn_6 = (0 + _num_6);
                    String _format_23 = String.format(_productpre_9, Double.valueOf(posn_6), sku, line, position.getPrice());
                    posdat = _format_23;
                    line = "";
                    break;
                  default:
                    break;
                }
              }
              break;
            case 5:
              if (argpat != null) {
                String s = argpat;
                switch (argpat.hashCode()) {
                  case 56274234:
                    if (!s.equals("9x9xx")) {
                      break;
                    }
                    String _productpre_10 = params.getProductpre();
                    int _num_7 = position.getNum();
                    double posn_7 = (0 + _num_7);
                    String _format_24 = String.format(_productpre_10, Double.valueOf(posn_7), sku, position.getPrice(), line, ustknz);
                    posdat = _format_24;
                    line = "";
                    break;
                  case 56332824:
                    if (!s.equals("9xx9x")) {
                      break;
                    }
                    String _productpre_11 = params.getProductpre();
                    int _num_8 = position.getNum();
                    double posn_8 = (0 + _num_8);
                    String _format_25 = String.format(_productpre_11, Double.valueOf(posn_8), sku, line, position.getPrice(), ustknz);
                    posdat = _format_25;
                    line = "";
                    break;
                  case 56334714:
                    if (!s.equals("9xxx9")) {
                      break;
                    }
                    String _productpre_12 = params.getProductpre();
                    int _num_9 = position.getNum();
                    double posn_9 = (0 + _num_9);
                    String _format_26 = String.format(_productpre_12, Double.valueOf(posn_9), sku, sqty, line, position.getPrice());
                    posdat = _format_26;
                    line = "";
                    break;
                  default:
                    break;
                }
              }
              break;
            case 6:
              if (argpat != null) {
                String s = argpat;
                switch (argpat.hashCode()) {
                  case 1746376191:
                    if (!s.equals("9xxx99")) {
                      break;
                    }
                    String _productpre_13 = params.getProductpre();
                    int _num_10 = position.getNum();
                    double posn_10 = (0 + _num_10);
                    String _format_27 = String.format(_productpre_13, Double.valueOf(posn_10), sku, sqty, line, position.getPrice(), amount);
                    posdat = _format_27;
                    line = "";
                    break;
                  case 1746376254:
                    if (!s.equals("9xxx9x")) {
                      break;
                    }
                    String _productpre_14 = params.getProductpre();
                    int _num_11 = position.getNum();
                    double posn_11 = (0 + _num_11);
                    String _format_28 = String.format(_productpre_14, Double.valueOf(posn_11), sku, sqty, line, position.getPrice(), ustknz);
                    posdat = _format_28;
                    line = "";
                    break;
                  default:
                    break;
                }
              }
              break;
            case 7:
              if (argpat != null) {
                String s = argpat;
                switch (argpat.hashCode()) {
                  case (-1696912807):
                    if (!s.equals("9xxx99x")) {
                      break;
                    }
                    String _productpre_15 = params.getProductpre();
                    int _num_12 = position.getNum();
                    double posn_12 = (0 + _num_12);
                    String _format_29 = String.format(_productpre_15, Double.valueOf(posn_12), sku, sqty, line, position.getPrice(), amount, ustknz);
                    posdat = _format_29;
                    line = "";
                    break;
                  default:
                    break;
                }
              }
              break;
            default:
              posdat = "";
              break;
          }
        }
        // The position text built from productarea2 follows the productpre line.
        String _posdat_5 = posdat;
        posdat = (_posdat_5 + pstpre);
      }
      // A productpost pattern adds a line after the position, chosen by the number of its fields;
      // a zero quantity prints as empty text.
      String _productpost = params.getProductpost();
      boolean _notEquals_17 = (!Objects.equal(_productpost, null));
      if (_notEquals_17) {
        String postpat = params.getProductpost();
        argpat = argums.getProductpost();
        Double _quantity_1 = position.getQuantity();
        boolean _equals_35 = ((_quantity_1).doubleValue() == 0);
        if (_equals_35) {
          sqty = "";
        }
        int pstvers = argpat.length();
        switch (pstvers) {
          // One field: quantity, then the name text and the single price line.
          case 1:
            String _format_30 = String.format(postpat, sqty);
            String _plus_32 = (_format_30 + line);
            posdat = (posdat + _plus_32);
            line = "";
            if (noSnglPrice) {
              posdat = (posdat + snglpricepat);
            } else {
              String _format_31 = String.format(snglpricepat, position.getPrice());
              posdat = (posdat + _format_31);
            }
            break;
          case 2:
            String _format_32 = String.format(postpat, sqty, amount);
            posdat = (posdat + _format_32);
            break;
          case 3:
            // Three fields: "x9x" prints quantity, amount and tax; "xx9" prints quantity, name
            // text and price only when a quantity line is wanted.
            switch (argpat) {
              case "x9x":
                String _format_33 = String.format(postpat, sqty, amount, ustknz);
                posdat = (posdat + _format_33);
                break;
              case "xx9":
                if (sppl) {
                  String _format_34 = String.format(postpat, sqty, line, position.getPrice());
                  posdat = (posdat + _format_34);
                  line = "";
                }
                break;
              default:
                break;
            }
            break;
          case 4:
            // Four fields: "x99x" and "r99x" print quantity, price, amount and tax.
            switch (argpat) {
              case "x99x":
              case "r99x":
                String _format_36 = String.format(postpat, sqty, position.getPrice(), amount, ustknz);
                posdat = (posdat + _format_36);
                break;
              default:
                break;
            }
            break;
          default:
            break;
        }
      } else {
        // Without productpost the quantity line is built here when sppl is set: margin,
        // right-aligned quantity, name text and single price.
        if (sppl) {
          String _plus_36 = (posdat + off);
          posdat = _plus_36;
          boolean _notEquals_18 = ((position.getQuantity()).doubleValue() != 0);
          if (_notEquals_18) {
            // The quantity is padded so its integer part takes 5 columns. Example: "2.500" with 3
            // decimals counts 5 - 4 = 1, so 4 blanks go before it.
            int sl = sqty.length();
            int _decimal_digits_3 = product.getDecimal_digits();
            boolean _greaterThan_5 = (_decimal_digits_3 > 0);
            if (_greaterThan_5) {
              int _sl = sl;
              int _decimal_digits_4 = product.getDecimal_digits();
              int decimalsWidth = (1 + _decimal_digits_4);
              sl = (_sl - decimalsWidth);
            }
            while ((sl < 5)) {
              {
                int _sl_1 = sl;
                sl = (_sl_1 + 1);
                String _sqty = sqty;
                sqty = (" " + _sqty);
              }
            }
            String _plus_37 = (posdat + sqty);
            String _plus_38 = (_plus_37 + " ");
            String _plus_39 = (_plus_38 + line);
            posdat = _plus_39;
            if (noSnglPrice) {
              String _plus_40 = (posdat + snglpricepat);
              posdat = _plus_40;
            } else {
              String _format_38 = String.format(snglpricepat, position.getPrice());
              String _plus_41 = (posdat + _format_38);
              posdat = _plus_41;
            }
          } else {
            // With quantity 0 only the name text and the price-only pattern are printed.
            int _length_9 = line.length();
            boolean _greaterThan_6 = (_length_9 > 0);
            if (_greaterThan_6) {
              String _plus_42 = (posdat + line);
              String _plus_43 = (_plus_42 + " ");
              posdat = _plus_43;
            }
            if (noSnglPrice) {
              String _plus_44 = (posdat + snglprcpatso);
              posdat = _plus_44;
            } else {
              String _format_39 = String.format(snglprcpatso, position.getPrice());
              String _plus_45 = (posdat + _format_39);
              posdat = _plus_45;
            }
          }
        }
      }
      // The reference line uses the position's own reference, indented by poff, with an extra
      // blank when there is no pattern-derived indent.
      if (printref) {
        String _plus_46 = (posdat + poff);
        posdat = _plus_46;
        if ((pofl == 0)) {
          String _plus_47 = (posdat + " ");
          posdat = _plus_47;
        }
        String _reference = position.getReference();
        String _plus_48 = (_reference + "\n");
        String _plus_49 = (posdat + _plus_48);
        posdat = _plus_49;
      }
      // Whole-number rebates print without decimals, others with Double.toString. Example: 10.0
      // gives "Rabatt 10%", 12.5 gives "Rabatt 12.5%" (label translated).
      if ((rebate != 0)) {
        String _plus_50 = (posdat + poff);
        posdat = _plus_50;
        if ((pofl == 0)) {
          String _plus_51 = (posdat + "      ");
          posdat = _plus_51;
        }
        String _translation_6 = stateMachine.getTranslation("Rabatt");
        String _plus_52 = (posdat + _translation_6);
        posdat = _plus_52;
        String _xifexpression_1 = null;
        double _modulo = (rebate % 1);
        boolean _notEquals_19 = (_modulo != 0);
        if (_notEquals_19) {
          String _string = Double.valueOf(rebate).toString();
          String _plus_53 = (" " + _string);
          _xifexpression_1 = _plus_53;
        } else {
          String _format_40 = String.format(" %.0f", Double.valueOf(rebate));
          _xifexpression_1 = _format_40;
        }
        line = _xifexpression_1;
        String _plus_54 = (posdat + line);
        String _plus_55 = (_plus_54 + "%\n");
        posdat = _plus_55;
      }
      // The position's share of the slip rebate is printed as an amount with two decimals under
      // the translated "Bonrabatt" label.
      Double _sliprebate_0 = position.getSliprebate();
      boolean _notEquals_20 = (!Objects.equal(_sliprebate_0, null));
      if (_notEquals_20) {
        Double _sliprebate_1 = position.getSliprebate();
        boolean _notEquals_21 = ((_sliprebate_1).doubleValue() != 0);
        if (_notEquals_21) {
          String _plus_56 = (posdat + poff);
          posdat = _plus_56;
          if ((pofl == 0)) {
            String _plus_57 = (posdat + "      ");
            posdat = _plus_57;
          }
          String _translation_7 = stateMachine.getTranslation("Bonrabatt");
          String _plus_58 = (posdat + _translation_7);
          posdat = _plus_58;
          Double _sliprebate_2 = position.getSliprebate();
          String _format_41 = String.format(" %.2f\n", _sliprebate_2);
          String _plus_59 = (posdat + _format_41);
          posdat = _plus_59;
        }
      }
      // A rebate code with a non-zero code rebate prints the code and its percentage; otherwise
      // the code is looked up as a group rebate and printed with the group product's name.
      String rebatecode = position.getRebatecode();
      boolean _equals_36 = Objects.equal(rebatecode, null);
      if (!_equals_36) {
        double _coderebate = position.getCoderebate();
        boolean _notEquals_22 = (_coderebate != 0);
        if (_notEquals_22) {
          String _plus_60 = (posdat + poff);
          posdat = _plus_60;
          if ((pofl == 0)) {
            String _plus_61 = (posdat + "      ");
            posdat = _plus_61;
          }
          String _rebatecode = position.getRebatecode();
          String _plus_62 = (posdat + _rebatecode);
          posdat = _plus_62;
          String _xifexpression_2 = null;
          double _coderebate_1 = position.getCoderebate();
          double _modulo_1 = (_coderebate_1 % 1);
          boolean _notEquals_23 = (_modulo_1 != 0);
          if (_notEquals_23) {
            String _string_1 = Double.valueOf(position.getCoderebate()).toString();
            String _plus_63 = (" " + _string_1);
            _xifexpression_2 = _plus_63;
          } else {
            String _format_42 = String.format(" %.0f", Double.valueOf(position.getCoderebate()));
            _xifexpression_2 = _format_42;
          }
          line = _xifexpression_2;
          String _plus_64 = (posdat + line);
          String _plus_65 = (_plus_64 + "%\n");
          posdat = _plus_65;
        } else {
          MgroupRebateDto grpreb = Price.getGroupRebate(stateMachine, position.getRebatecode());
          if ((!Objects.equal(grpreb, null))) {
            String _plus_66 = (posdat + poff);
            posdat = _plus_66;
            if ((pofl == 0)) {
              String _plus_67 = (posdat + "      ");
              posdat = _plus_67;
            }
            String _product_name = grpreb.getProduct().getProduct_name();
            String _plus_68 = (posdat + _product_name);
            posdat = _plus_68;
            String _xifexpression_3 = null;
            double _rebate = grpreb.getRebate();
            double _modulo_2 = (_rebate % 1);
            boolean _notEquals_24 = (_modulo_2 != 0);
            if (_notEquals_24) {
              String _string_2 = Double.valueOf(grpreb.getRebate()).toString();
              String _plus_69 = (" " + _string_2);
              _xifexpression_3 = _plus_69;
            } else {
              String _format_43 = String.format(" %.0f", Double.valueOf(grpreb.getRebate()));
              _xifexpression_3 = _format_43;
            }
            line = _xifexpression_3;
            String _plus_70 = (posdat + line);
            String _plus_71 = (_plus_70 + "%\n");
            posdat = _plus_71;
          }
        }
      }
      // Pay-X-get-Y-free info comes from Price.getPayFreeInfo with a translated pattern and the
      // indent; empty text means no such offer.
      String pfoff = poff;
      if ((pofl == 0)) {
        String _pfoff = pfoff;
        pfoff = (_pfoff + "      ");
      }
      String _translation_8 = stateMachine.getTranslation("pay %.0f get %.0f free");
      String pfdsc = Price.getPayFreeInfo(stateMachine, position, _translation_8, pfoff);
      int _length_10 = pfdsc.length();
      boolean _greaterThan_7 = (_length_10 > 0);
      if (_greaterThan_7) {
        String _plus_72 = (posdat + pfdsc);
        String _plus_73 = (_plus_72 + "\n");
        posdat = _plus_73;
      }
      // A price change prints the selection type description and the reason, wrapped like
      // supplements when both do not fit in pwid - 2 characters.
      ChangeReasonDto pricechange = position.getPricechange();
      boolean _notEquals_25 = (!Objects.equal(pricechange, null));
      if (_notEquals_25) {
        ChangeReasonDto pc = position.getPricechange();
        String lft_1 = null;
        SelectionTypeDto _selType = pc.getSelType();
        boolean _equals_37 = Objects.equal(_selType, null);
        if (_equals_37) {
          lft_1 = "";
        } else {
          lft_1 = pc.getSelType().getDescription();
        }
        String rgt_1 = pc.getReason();
        int _xifexpression_4 = (int) 0;
        if ((rgt_1 == null)) {
          _xifexpression_4 = 0;
        } else {
          _xifexpression_4 = rgt_1.length();
        }
        int rlen = _xifexpression_4;
        line = ((offp + " ") + lft_1);
        int _length_11 = lft_1.length();
        int reasonWidth = (_length_11 + rlen);
        int _minus_6 = (pwid - 2);
        boolean _greaterThan_8 = (_minus_6 > reasonWidth);
        if (!_greaterThan_8) {
          int to_1;
          for (int nof_1 = 0; (nof_1 < rlen); nof_1 = to_1) {
            to_1 = (nof_1 + slen);
            if ((to_1 > rlen)) {
              to_1 = rlen;
            }
            String _line_11 = line;
            String _substring_9 = rgt_1.substring(nof_1, to_1);
            String _plus_76 = ("\n" + offp);
            String _plus_77 = (_plus_76 + "  ");
            line = (_line_11 + (_plus_77 + _substring_9));
          }
        } else {
          if ((rlen > 0)) {
            String _line_10 = line;
            String _plus_74 = ("  " + rgt_1);
            line = (_line_10 + _plus_74);
          }
        }
        String _plus_78 = (posdat + line);
        String _plus_79 = (_plus_78 + "\n");
        posdat = _plus_79;
      }
      // Affixes not attached to a sku (prdctpre other than 2) get their own line after the
      // position.
      boolean _isEmpty_3 = supplafix.isEmpty();
      boolean _not_3 = (!_isEmpty_3);
      if (_not_3) {
        String _plus_80 = (posdat + offp);
        String _plus_81 = (_plus_80 + supplafix);
        String _plus_82 = (_plus_81 + "\n");
        posdat = _plus_82;
      }
      boolean _isEmpty_4 = supplapdx.isEmpty();
      boolean _not_4 = (!_isEmpty_4);
      if (_not_4) {
        String _plus_83 = (posdat + supplapdx);
        posdat = _plus_83;
      }
      // With more than one weighing, each weighing's gross and tare are listed under a title; the
      // gross uses the quantity format of the position.
      int _size_2 = position.getWeighings().size();
      boolean _greaterThan_9 = (_size_2 > 1);
      if (_greaterThan_9) {
        String ttl = "  Einzelwägungen\n";
        if ((pofl > 0)) {
          ttl = "Einzelwägungen\n";
        }
        String _plus_84 = (posdat + poff);
        String _plus_85 = (_plus_84 + ttl);
        posdat = _plus_85;
        List<WeighingPositionDto> _weighings = position.getWeighings();
        for (final WeighingPositionDto w : _weighings) {
          String _format_44 = String.format(qfrmt, w.getGross());
          String _plus_86 = (poff + _format_44);
          String _format_45 = String.format(" Tara %.3f", w.getTare());
          String _plus_87 = (_plus_86 + _format_45);
          String _plus_89 = (_plus_87 + "\n");
          posdat = (posdat + _plus_89);
        }
      } else {
        // With at most one weighing, weighed tare contributions (no product, weight not 0) are
        // listed; the total tare line is put before them when the tare is non-zero and there are
        // no such lines or the weighing has a contribution count other than 1.
        String tpat = " Tara (gesamt)  %.3f";
        if ((pofl > 0)) {
          tpat = "Tara (gesamt)  %.3f";
        }
        line = "";
        List<WeighingPositionDto> _weighings_1 = position.getWeighings();
        for (final WeighingPositionDto w_1 : _weighings_1) {
          List<TareContributionDto> _tares = w_1.getTares();
          for (final TareContributionDto t : _tares) {
            boolean _and_13 = false;
            boolean _equals_38 = Objects.equal(t.getProduct(), null);
            if (!_equals_38) {
              _and_13 = false;
            } else {
              double _weight = t.getWeight();
              boolean _notEquals_26 = (_weight != 0);
              _and_13 = (_equals_38 && _notEquals_26);
            }
            if (_and_13) {
              String _line_12 = line;
              double _weight_1 = t.getWeight();
              String _format_46 = String.format(" Tara (gewogen) %.3f", Double.valueOf(_weight_1));
              String _plus_94 = (poff + _format_46);
              String _plus_95 = (_plus_94 + "\n");
              line = (_line_12 + _plus_95);
            }
          }
          if ((((w_1.getTare()).doubleValue() != 0) && ((line.length() == 0) || (w_1.getTares().size() != 1)))) {
            String _format_47 = String.format(tpat, w_1.getTare());
            String _plus_99 = (poff + _format_47);
            String _plus_100 = (_plus_99 + "\n");
            String _plus_101 = (_plus_100 + line);
            line = _plus_101;
          }
        }
        String _plus_102 = (posdat + line);
        posdat = _plus_102;
      }
      // Claim-type positions go to claimpays and are printed after the normal positions; the
      // others go to content with the product-set lines and the trailer separator.
      if (isclaimtype) {
        String _plus_103 = (claimpays + posdat);
        claimpays = _plus_103;
      } else {
        if ((!Objects.equal(ptrail, null))) {
          String _plus_104 = (posdat + ptrail);
          posdat = _plus_104;
          ptrail = null;
        }
        if (frs) {
          String _plus_105 = (content + posdat);
          content = _plus_105;
          frs = snd;
        } else {
          String _producttrailer_3 = params.getProducttrailer();
          String _plus_106 = (_producttrailer_3 + posdat);
          String _plus_107 = (content + _plus_106);
          content = _plus_107;
        }
        // A premium article paid with points gets an extra line with the amount still to pay.
        boolean _greaterThan_10 = (restpay != 0);
        if (_greaterThan_10) {
          // additional payment line for a premium article
          line = "Zuzahlung Prämienartikel";
          amount = Double.valueOf(restpay);
          // The position number column is kept blank: the number pattern is formatted once only to
          // learn its width, which the code expects to be at most 10 characters.
          boolean _equals_42 = Objects.equal(positlinpos, null);
          if (_equals_42) {
            posdat = "";
          } else {
            String _format_48 = String.format(positlinpos, Double.valueOf(0));
            posdat = _format_48;
            posdat = "          ".substring(0, posdat.length());
          }
          // The extra line uses the slip-wide layout code, not the per-position one, so the amount
          // field is always filled.
          plv = poslinvers;
          if ((plv == 3)) {
            String _format_49 = String.format(positlinepat, line, amount, ustknz);
            String _plus_108 = (posdat + _format_49);
            posdat = _plus_108;
          } else {
            if ((plv == 4)) {
              String _format_50 = String.format(positlinepat, "", line, amount, ustknz);
              String _plus_109 = (posdat + _format_50);
              posdat = _plus_109;
            } else {
              if ((plv == (-2))) {
                String _format_51 = String.format(positlinepat, line, amount);
                String _plus_110 = (posdat + _format_51);
                posdat = _plus_110;
              } else {
                if ((plv == 2)) {
                  String _format_52 = String.format(positlinepat, line, ustknz);
                  String _plus_111 = (posdat + _format_52);
                  posdat = _plus_111;
                } else {
                  if ((plv == 1)) {
                    String _format_53 = String.format(positlinepat, line);
                    String _plus_112 = (posdat + _format_53);
                    posdat = _plus_112;
                  }
                }
                // For codes 1 and 2, productpre "x9x", "9xxx99" or "9xxx99x" put the amount into
                // the prefix line with empty sku fields; otherwise a productpost pattern of 2, 3
                // or 4 fields takes it.
                String _productpre_16 = argums.getProductpre();
                argpat = _productpre_16;
                boolean _and_15 = false;
                boolean _and_16 = false;
                boolean _notEquals_27 = (!Objects.equal(params.getProductpre(), null));
                if (!_notEquals_27) {
                  _and_16 = false;
                } else {
                  boolean _isEmpty_5 = params.getProductpre().isEmpty();
                  boolean _not_5 = (!_isEmpty_5);
                  _and_16 = (_notEquals_27 && _not_5);
                }
                if (!_and_16) {
                  _and_15 = false;
                } else {
                  boolean _or_9 = false;
                  boolean _or_10 = false;
                  boolean _equals_43 = argpat.equals("x9x");
                  if (_equals_43) {
                    _or_10 = true;
                  } else {
                    boolean _equals_44 = argpat.equals("9xxx99");
                    _or_10 = (_equals_43 || _equals_44);
                  }
                  if (_or_10) {
                    _or_9 = true;
                  } else {
                    boolean _equals_45 = argpat.equals("9xxx99x");
                    _or_9 = (_or_10 || _equals_45);
                  }
                  _and_15 = (_and_16 && _or_9);
                }
                if (_and_15) {
                  final Object _storage_7 = posis.get("productpre");
                  posa = ((ArrayList<Integer>) _storage_7);
                  prevers = argpat.length();
                  switch (prevers) {
                    case 3:
                      String _productpre_18 = params.getProductpre();
                      String _format_54 = String.format(_productpre_18, "", amount, ustknz);
                      String _plus_113 = (_format_54 + posdat);
                      posdat = _plus_113;
                      break;
                    case 6:
                      int _num_13 = position.getNum();
                      double posn_13 = (0 + _num_13);
                      String _productpre_20 = params.getProductpre();
                      String _format_55 = String.format(_productpre_20, Double.valueOf(posn_13), "", "", line, position.getPrice(), amount);
                      String _plus_114 = (_format_55 + posdat);
                      posdat = _plus_114;
                      break;
                    case 7:
                      int _num_14 = position.getNum();
                      double posn_14 = (0 + _num_14);
                      String _productpre_22 = params.getProductpre();
                      String _format_56 = String.format(_productpre_22, Double.valueOf(posn_14), "", "", line, 
                        position.getPrice(), amount, ustknz);
                      String _plus_115 = (_format_56 + posdat);
                      posdat = _plus_115;
                      break;
                    default:
                      break;
                  }
                } else {
                  String _productpost_6 = params.getProductpost();
                  boolean _notEquals_28 = (!Objects.equal(_productpost_6, null));
                  if (_notEquals_28) {
                    String postpat_1 = params.getProductpost();
                    String _productpost_7 = argums.getProductpost();
                    int pstvers_2 = _productpost_7.length();
                    switch (pstvers_2) {
                      case 2:
                        String _format_57 = String.format(postpat_1, "", amount);
                        String _plus_116 = (posdat + _format_57);
                        posdat = _plus_116;
                        break;
                      case 3:
                        String _format_58 = String.format(postpat_1, "", amount, ustknz);
                        String _plus_117 = (posdat + _format_58);
                        posdat = _plus_117;
                        break;
                      case 4:
                        String _format_59 = String.format(postpat_1, "", position.getPrice(), amount, ustknz);
                        String _plus_118 = (posdat + _format_59);
                        posdat = _plus_118;
                        break;
                      default:
                        break;
                    }
                  }
                }
              }
            }
          }
          if (frs) {
            String _plus_119 = (content + posdat);
            content = _plus_119;
            frs = snd;
          } else {
            String _producttrailer_5 = params.getProducttrailer();
            String _plus_120 = (_producttrailer_5 + posdat);
            String _plus_121 = (content + _plus_120);
            content = _plus_121;
          }
        }
        // print long slips in chunks
        if ((splt && (content.length() > 2000))) {
          // In chunk mode, once the collected text exceeds 2000 characters it is sent as a normal
          // print job and added to printed; content restarts empty, so the method returns only the
          // unsent rest. The check runs only after non-claim positions.
          stateMachine.set("printNormal", "POSPrinter", content);
          String _plus_122 = (printed + content);
          printed = _plus_122;
          content = "";
        }
      }
    }
    // The claim block follows a dash line, headed by the claim type's description cut to 34
    // characters; sysprod is set whenever claimpays is filled, because claim-type positions are
    // only found through it.
    boolean _equals_46 = claimpays.equals("");
    boolean _not_6 = (!_equals_46);
    if (_not_6) {
      String _plus_123 = (content + dashline);
      content = _plus_123;
      String tit = sysprod.getClaim().getType().getDescription();
      boolean _and_17 = false;
      boolean _notEquals_29 = (tit != null);
      if (!_notEquals_29) {
        _and_17 = false;
      } else {
        boolean _isEmpty_6 = tit.isEmpty();
        boolean _not_7 = (!_isEmpty_6);
        _and_17 = (_notEquals_29 && _not_7);
      }
      if (_and_17) {
        String _format_60 = String.format("%-34.34s\n", tit);
        String _plus_124 = (off + _format_60);
        String _plus_125 = (content + _plus_124);
        content = _plus_125;
      }
      String _plus_126 = (content + claimpays);
      content = _plus_126;
    }
    // bas sums the rebate bases, res the rebate amounts and tax the tax on the rebate for slips
    // without included tax.
    double bas = 0;
    double res = 0;
    double tax = 0;
    String taxheaderParam = params.getTaxheader();
    String taxifo = "\n";
    String _taxifo = taxifo;
    String _plus_127 = (_taxifo + off);
    String _plus_128 = (_plus_127 + taxheaderParam);
    taxifo = _plus_128;
    // The number of fields in the tax pattern selects which values each tax line shows.
    int targs = argums.getTaxes().length();
    List<CashSlipTaxDto> _taxes = slip.getTaxes();
    for (final CashSlipTaxDto cst : _taxes) {
      SalesTaxDto tx = cst.getSalestax();
      double rtx = 0;
      // The rebate per tax rate is base times slip rebate / 100, rounded to 2 decimals. Example:
      // base 50.00 and 10 % give 5.00.
      Double rebatebase = cst.getRebatebase();
      boolean _notEquals_30 = (!Objects.equal(rebatebase, null));
      if (_notEquals_30) {
        double _bas = bas;
        Double _rebatebase = cst.getRebatebase();
        double _plus_129 = (_bas + (_rebatebase).doubleValue());
        bas = _plus_129;
        Double _rebatebase_1 = cst.getRebatebase();
        double _multiply = ((_rebatebase_1).doubleValue() * sliprebate);
        double _divide = (_multiply / 100);
        Double rbt = PosBase.round(_divide, 2);
        boolean _taxIncluded_1 = slip.getTaxIncluded();
        boolean _not_8 = (!_taxIncluded_1);
        if (_not_8) {
          // For slips without included tax the tax on the rebate is computed separately and
          // subtracted from the printed tax below.
          rtx = Price.compute_tax(1.0, rbt, tx, 0.0);
          double _tax_1 = tax;
          tax = (_tax_1 + rtx);
        }
        double _res = res;
        res = (_res + (rbt).doubleValue());
      }
      // "in" or "auf" is passed to six-field tax patterns to say whether the tax is included in or
      // added to the amount.
      String inex = "auf";
      boolean _taxIncluded_2 = slip.getTaxIncluded();
      if (_taxIncluded_2) {
        inex = "in";
      }
      // Patterns with more than two fields show the tax after rebate, from the computed tax or the
      // stored tax depending on the company's tax-from-total setting, read from "company" storage
      // first; any exception prints 0.
      if ((targs > 2)) {
        try {
          Object _storage_8 = stateMachine.getStorage("company", "taxFromTotal");
          Boolean tft = ((Boolean) _storage_8);
          if ((tft == null)) {
            tft = host.getStore().getCompany().getTaxFromTotal();
          }
          if ((tft).booleanValue()) {
            Double _calcTax = cst.getCalcTax();
            double _minus_7 = ((_calcTax).doubleValue() - rtx);
            rtx = _minus_7;
          } else {
            Double _tax_2 = cst.getTax();
            double _minus_8 = ((_tax_2).doubleValue() - rtx);
            rtx = _minus_8;
          }
        } catch (final Throwable _t) {
          if (_t instanceof Exception) {
            rtx = 0;
          } else {
            throw Exceptions.sneakyThrow(_t);
          }
        }
      }
      // Field counts: 2 code and rate; 3 code, rate, tax; 4 code, rate, currency, tax; 6 code,
      // rate, in/auf, amount, currency, tax; 0 removes the whole tax block.
      switch (targs) {
        case 2:
          String _acronym = tx.getCode().getAcronym();
          double _rate = tx.getRate();
          String _format_61 = String.format(taxiflinepat, _acronym, Double.valueOf(_rate));
          String _plus_130 = (taxifo + _format_61);
          taxifo = _plus_130;
          break;
        case 4:
          String _acronym_1 = tx.getCode().getAcronym();
          double _rate_1 = tx.getRate();
          String _format_62 = String.format(taxiflinepat, _acronym_1, Double.valueOf(_rate_1), wiso, Double.valueOf(rtx));
          String _plus_131 = (taxifo + _format_62);
          taxifo = _plus_131;
          break;
        case 6:
          String _acronym_2 = tx.getCode().getAcronym();
          double _rate_2 = tx.getRate();
          String _format_63 = String.format(taxiflinepat, _acronym_2, Double.valueOf(_rate_2), inex, cst.getAmount(), wiso, 
            Double.valueOf(rtx));
          String _plus_132 = (taxifo + _format_63);
          taxifo = _plus_132;
          break;
        case 3:
          String _acronym_3 = tx.getCode().getAcronym();
          double _rate_3 = tx.getRate();
          String _format_64 = String.format(taxiflinepat, _acronym_3, Double.valueOf(_rate_3), Double.valueOf(rtx));
          String _plus_133 = (taxifo + _format_64);
          taxifo = _plus_133;
          break;
        case 0:
          taxifo = "";
          break;
        default:
          break;
      }
    }
    // The slip rebate line appears when a rate is set, the pattern has fields and the total rebate
    // exceeds 0.001. Example: 10 % on base 50.00 prints "10 % <rebate on>  50.00" with -5.00.
    if (((sliprebate != 0) && (argums.getSliprebate().length() > 0))) {
      double _abs = Math.abs(res);
      boolean _greaterThan_11 = (_abs > 0.001);
      if (_greaterThan_11) {
        String rebat = Double.valueOf(sliprebate).toString();
        double _modulo_3 = (sliprebate % 1);
        boolean _equals_47 = (_modulo_3 == 0);
        if (_equals_47) {
          String _format_65 = String.format("%.0f", Double.valueOf(sliprebate));
          rebat = _format_65;
        }
        String _translation_12 = stateMachine.getTranslation("rebate on");
        String _plus_134 = (rebat + " % ");
        String _plus_135 = (_plus_134 + _translation_12);
        String _plus_136 = (_plus_135 + " ");
        String _format_66 = String.format(" %.2f", Double.valueOf(bas));
        String _plus_137 = (_plus_136 + _format_66);
        line = _plus_137;
        String _format_67 = String.format(rebatlinepat, line, Double.valueOf((- res)));
        String _plus_138 = (content + _format_67);
        content = _plus_138;
      }
    }
    // The total follows a dash line; totalpfx and totalsfx wrap it, for example with double-size
    // printer codes.
    String _plus_139 = (content + dashline);
    String _plus_140 = (_plus_139 + totalpfx);
    content = _plus_140;
    String fil = "";
    String _total = argums.getTotal();
    // The argument string decides the order of amount, currency and filler; "xx9" and unknown
    // strings print currency, filler, amount.
    switch (((_total == null) ? "" : _total)) {
      case "9x":
        String _format_68 = String.format(totallinepat, slip.getTotal(), wiso);
        String _plus_141 = (content + _format_68);
        content = _plus_141;
        break;
      case "x9":
        String _format_68a = String.format(totallinepat, wiso, slip.getTotal());
        String _plus_141a = (content + _format_68a);
        content = _plus_141a;
        break;
      case "x9x":
        String _format_69 = String.format(totallinepat, wiso, slip.getTotal(), "");
        String _plus_142 = (content + _format_69);
        content = _plus_142;
        break;
      case "9xx":
        String _format_70 = String.format(totallinepat, slip.getTotal(), wiso, "");
        String _plus_143 = (content + _format_70);
        content = _plus_143;
        break;
      // "Q" prints the slip weight, or in weight-total mode the gross weight summed by
      // CashRegister.grossWeightOfSlip.
      case "Q":
        double totweit = slip.getWeight();
        if (cumuwei) {
          totweit = CashRegister.grossWeightOfSlip(stateMachine, slip);
        }
        String _format_71 = String.format(totallinepat, Double.valueOf(totweit));
        String _plus_144 = (content + _format_71);
        content = _plus_144;
        break;
      case "xx9":
        String _format_72 = String.format(totallinepat, wiso, fil, slip.getTotal());
        String _plus_145 = (content + _format_72);
        content = _plus_145;
        break;
      default:
        String _format_73 = String.format(totallinepat, wiso, fil, slip.getTotal());
        String _plus_146 = (content + _format_73);
        content = _plus_146;
        break;
    }
    String _plus_147 = (content + totalsfx);
    content = _plus_147;
    // Payments are listed under a "payed" heading only when the slip has payments; they are read
    // again from "cashpay" sorted by time.
    String comPayed = stateMachine.getTranslation("payed");
    int _length_13 = ((Object[])Conversions.unwrapArray(slip.getPayments(), Object.class)).length;
    boolean _greaterThan_12 = (_length_13 > 0);
    if (_greaterThan_12) {
      String _plus_148 = (content + "\n");
      String _plus_149 = (_plus_148 + off);
      String _plus_150 = (_plus_149 + comPayed);
      String _plus_151 = (_plus_150 + ":\n");
      content = _plus_151;
      char c9 = "9".charAt(0);
      double payed = 0;
      double change = 0;
      ordby = new SortOrder();
      SortBy _sortBy_3 = new SortBy("now", true);
      ordby.add(_sortBy_3);
      String _id_1 = slip.getId();
      LCompare.Equal paySlipFilter = new LCompare.Equal("slip.id", _id_1);
      LAnd payFilter = new LAnd(new ILFilter[] { paySlipFilter });
      Query _query_1 = new Query(payFilter, ordby);
      Collection<? extends IDto> _findAll_1 = stateMachine.findAll("cashpay", _query_1);
      final Collection<CashPaymentDto> payments = ((Collection<CashPaymentDto>) (Collection) _findAll_1);
      for (final CashPaymentDto payment : payments) {
        // Negative cash payments are cash given back and are summed into change instead of being
        // printed.
        if ((((payment.getAmount()).doubleValue() < 0) && Paymethod.isMethodCash(payment.getMethodOfPayment()))) {
          double _change = change;
          Double _amount_1 = payment.getAmount();
          change = (_change - (_amount_1).doubleValue());
        } else {
          // When the payment carries a reference, the method name goes on its own line and the
          // reference takes its place; an exception while reading extra data prints no extra line.
          String dsc = payment.getMethodOfPayment().getName();
          double remainingDeposit = 0;
          try {
            CashPaymentExtDataDto extdat = ((CashPaymentExtDataDto) payment.getExtData().get(0));
            String _xifexpression_5 = null;
            String _reference_1 = extdat.getReference();
            boolean _equals_48 = Objects.equal(_reference_1, null);
            if (_equals_48) {
              _xifexpression_5 = "";
            } else {
              String _plus_152 = (dsc + "\n");
              _xifexpression_5 = _plus_152;
              dsc = extdat.getReference();
            }
            line = _xifexpression_5;
            Double _remainingDeposit = extdat.getRemainingDeposit();
            boolean _notEquals_31 = (!Objects.equal(_remainingDeposit, null));
            if (_notEquals_31) {
              remainingDeposit = (extdat.getRemainingDeposit()).doubleValue();
            }
          } catch (final Throwable _t_1) {
            if (_t_1 instanceof Exception) {
              line = "";
            } else {
              throw Exceptions.sneakyThrow(_t_1);
            }
          }
          // For three-field payment patterns the position of the '9' decides the order: second
          // gives name, amount, currency; first gives amount, currency, name; otherwise name,
          // currency, amount.
          int _length_14 = argums.getPayments().length();
          switch (_length_14) {
            case 2:
              String _format_74 = String.format(paymnlinepat, dsc, payment.getAmount());
              String _plus_153 = (line + _format_74);
              line = _plus_153;
              break;
            case 3:
              char _charAt_2 = argums.getPayments().charAt(1);
              boolean _equals_49 = (_charAt_2 == c9);
              if (_equals_49) {
                String _format_75 = String.format(paymnlinepat, dsc, payment.getAmount(), payment.getCurency().getOfficial().getIsoCode());
                String _plus_154 = (line + _format_75);
                line = _plus_154;
              } else {
                char _charAt_3 = argums.getPayments().charAt(0);
                boolean _equals_50 = (_charAt_3 == c9);
                if (_equals_50) {
                  String _format_76 = String.format(paymnlinepat, payment.getAmount(), payment.getCurency().getOfficial().getIsoCode(), dsc);
                  String _plus_155 = (line + _format_76);
                  line = _plus_155;
                } else {
                  String _format_77 = String.format(paymnlinepat, dsc, payment.getCurency().getOfficial().getIsoCode(), payment.getAmount());
                  String _plus_156 = (line + _format_77);
                  line = _plus_156;
                }
              }
              break;
            default:
              break;
          }
          // A remaining deposit adds a line using the remaining pattern, with the currency before
          // or after the amount depending on which field is numeric.
          if ((remainingDeposit != 0)) {
            String _translation_14 = stateMachine.getTranslation("remainingDeposit");
            comPayed = _translation_14;
            String apat = argums.getRemaining();
            int _length_15 = apat.length();
            switch (_length_15) {
              case 2:
                char _charAt_4 = apat.charAt(0);
                boolean _equals_53 = (_charAt_4 == c9);
                if (_equals_53) {
                  String _format_78 = String.format(params.getRemaining(), Double.valueOf(remainingDeposit), wiso);
                  String _plus_157 = (line + _format_78);
                  line = _plus_157;
                } else {
                  String _format_79 = String.format(params.getRemaining(), wiso, Double.valueOf(remainingDeposit));
                  String _plus_158 = (line + _format_79);
                  line = _plus_158;
                }
                break;
              case 1:
                String _format_80 = String.format(params.getRemaining(), Double.valueOf(remainingDeposit));
                String _plus_159 = (line + _format_80);
                line = _plus_159;
                break;
              default:
                break;
            }
          }
          String _plus_160 = (content + line);
          content = _plus_160;
        }
      }
      // The change line uses the payment pattern with label, currency and amount, in the order
      // that fits the default "xx9" layout.
      String _plus_161 = (content + dashline);
      content = _plus_161;
      String _translation_15 = stateMachine.getTranslation("change");
      String _format_81 = String.format(paymnlinepat, _translation_15, wiso, Double.valueOf(change));
      String _plus_162 = (content + _format_81);
      content = _plus_162;
    }
    // The tax summary follows payments and change.
    String _plus_163 = (content + taxifo);
    content = _plus_163;
    boolean _or_11 = false;
    boolean _notEquals_32 = (scored != 0);
    if (_notEquals_32) {
      _or_11 = true;
    } else {
      boolean _notEquals_33 = ((slip.getScore()) != 0);
      _or_11 = (_notEquals_32 || _notEquals_33);
    }
    // Points are rounded after subtracting 0.5, so 3.2 and 3.7 both print as 3; members get
    // collected points and new balance, others a note on what they would have earned.
    if (_or_11) {
      scored = PosBase.round((scored - 0.5), 0);
      String _plus_164 = (content + "\n");
      content = _plus_164;
      boolean _awardProgram = slip.getCustomer().getAwardProgram();
      if (_awardProgram) {
        String _format_82 = String.format("Gesammelte Punkte:  %8.0f", Double.valueOf(scored));
        String _plus_165 = (_format_82 + "\n");
        String _plus_166 = (content + _plus_165);
        content = _plus_166;
        int _score = slip.getScore();
        double _plus_167 = (_score + scored);
        String _format_83 = String.format("Punktestand      :  %8.0f", Double.valueOf(_plus_167));
        String _plus_168 = (_format_83 + "\n");
        String _plus_169 = (content + _plus_168);
        content = _plus_169;
      } else {
        String _format_84 = String.format("Bei Teilname am Bonusprogramm\nhätten Sie %8.0f Punkt(e) erhalten", Double.valueOf(scored));
        String _plus_170 = (_format_84 + "\n");
        String _plus_171 = (content + _plus_170);
        content = _plus_171;
      }
      String _plus_172 = (content + "\n");
      content = _plus_172;
    }
    // The text already sent in chunks is left for printSlip, which puts it back in front of the
    // returned rest when archiving.
    stateMachine.putStorage("print", "contentPrinted", printed);
    return content;
  }


	// ****************************** exdended internal pattern --- FIRST part pattern lengths (decimal number)
	public static final Integer lengthFromPattern(String pat, ArrayList<Integer> pos, Integer i) {
		// Returns the number at the start of field i (1-based) of a pattern, using the pair at
		// 2i-2 (start) and 2i-1 (length) of pos. Example: "%-32.32s" at start 0, length 8, skips
		// "%-", reads "32" and stops at '.', giving 32.
		Integer start = pos.get(2 * i - 2);
		Integer len = pos.get(2 * i - 1);
		int end = start + len;
		boolean started = false;
		int num = 0;
		// take the integer from the FIRST part
		char zero = "0".charAt(0);
		// Non-digits before the first digit are skipped, and the first non-digit after a digit
		// ends the number; a field without digits gives 0.
		while (start < end) {
			int v;
			char c = pat.charAt(start++);
			v = c - zero;
			if (v < 0 || v > 9) {
				if (started)
					break;
			} else {
				num = num * 10 + v;
				started = true;
			}
		}
		return num;
	}

	/**
	 * Builds voucher text. pfx and Pfx wrap the heading and amount parts (printer codes from the
	 * voucher method). Returns null for a voucher whose remaining value differs from its amount
	 * and is 0 or less, so such a voucher is not printed.
	 */
	public static final String makeVoucherContent(IStateMachine sm, VoucherDto vouch, double rest, String pfx,
			String Pfx) {
		String content;
		// The currency label is the official ISO code when present, else the symbol, and empty
		// without a currency.
		CurrencyDto cur = vouch.getCurrency();
		String wiso = "";
		if (cur != null) {
			if (cur.getOfficial() == null)
				wiso = cur.getSymbol();
			else
				wiso = cur.getOfficial().getIsoCode();
		}
		boolean adv = vouch.getAdvance();
		String kind = null;
		if (adv)
			kind = "advancevoucher";
		else
			kind = "voucher";
		content = pfx + sm.getTranslation(kind) + Pfx + pfx + vouch.getReference() + Pfx;
		content += "\n" + pfx + String.format("%.2f %s", vouch.getAmount(), wiso) + Pfx;
		// A partly used voucher adds used and remaining lines. Example: amount 50.00 and rest
		// 20.00 print 30.00 used and 20.00 remaining.
		if (Math.abs(vouch.getAmount() - rest) > 0.0001) {
			if (rest <= 0)
				return null;
			content += String.format("\n%-12s %s % 8.2f\n", sm.getTranslation("ofwhichused"), wiso,
					vouch.getAmount() - rest);
			content += String.format("\n%-12s %s % 8.2f\n", sm.getTranslation("remaining"), wiso, rest);
		}
		// -- ggf. price changed text
		CashPositionDto pos = (CashPositionDto)sm.findOne(CashPositionDto.class, "id", vouch.getSource());
		if (pos != null && pos.getPricechange() != null) {
			ChangeReasonDto spl = pos.getPricechange();
			String reason = (spl.getReason() == null) ? "" : spl.getReason();
			String rgt = (spl.getSelType() == null) ? null : spl.getSelType().getDescription();
			if (rgt == null)
				rgt = "";
			else if (!"".equals(rgt)) {
				int len = rgt.length() + reason.length();
				if (len < 38)
					rgt += " ";
				else
					rgt += "\n   ";
			}
			content += "\n  " + rgt + reason;
		}
		// -- got ggf. supplements (CashPositionSuppl)
		for (CashPositionSupplDto supl : Suppl.ofPosition(sm, pos)) {
			// Supplement values are listed except the voucher's own reference; advance vouchers
			// show the supplement type name first.
			String value = supl.getParameterValue();
			if (value.equals(vouch.getReference()))
				continue;
			if (adv)
				value = supl.getPType().getName() + " " + value;
			// wrap the supplement text into lines of at most 38 characters
			int vlen = value.length();
			// Values are cut into lines of 38 characters. Example: 90 characters give 38, 38 and
			// 14.
			for (int nof = 0; nof < vlen; nof += 38) {
				int to = nof + 38;
				if (to > vlen)
					to = vlen;
				String rgt = value.substring(nof, to);
				content += "\n  " + rgt;
			}
		}
		return content;
	}

	/**
	 * Each electronic-payment receipt line is preceded by a dash separator line.
	 */
	public static final String makeEpayContent(IStateMachine sm, CashSlipDto slip) {
		String content = "";
		for (String s : Epay.getEpayReceiptLines(sm, slip)) {
			String linsep = "-----------------------------------------\n";
			content += linsep + s;
		}
		return content;
	}

	/**
	 * Builds the customer address block, positioned around offs, plus the account number, the
	 * card's character sequence and its owner when needed.
	 */
	public static final String makeCustomerAdress(CashSlipDto slip, int offs) {
		McustomerDto customer = slip.getCustomer();
		// namcit is false when the customer type asks for the name only on the receipt; then
		// street and city are left out.
		boolean namcit = customer.getType() == null || customer.getType().getBonAddressNameOnly() == false;
		MaddressDto address = slip.getAddress();
		int siz = 0;
		String nam = null, lan = null, cit = null;
		// The slip's address wins over the customer's stored address; without either, the
		// customer's own name and address fields are used.
		if (address == null)
			address = customer.getAddress();
		if (address != null) {
			nam = address.getName();
			lan = address.getStreet();
			cit = address.getPostal_code() + " " + address.getCity();
		} else {
			nam = customer.getFullname();
			lan = customer.getAddress1();
			cit = customer.getPostal_code() + " " + customer.getCity();
		}
		// siz is the width of the widest printed line, used both to position the block and to
		// right-align the card text.
		if (namcit) {
			siz = cit.length();
			if (siz < lan.length())
				siz = lan.length();
			if (siz < nam.length())
				siz = nam.length();
		} else
			siz = nam.length();
		// Half the block width is taken from offs and the result kept within 0..20. Example: offs
		// 21 and a widest line of 30 give 6 leading blanks.
		offs -= siz / 2;
		if (offs < 0)
			offs = 0;
		else
		if (offs > 20)
			offs = 20;
		String soffs = "                     ".substring(0, offs);
		String txt = soffs + nam + "\n";
		if (namcit)
			txt += soffs + lan + "\n" + soffs + cit + "\n";
		// Customers other than the store's cash customer get their account number line.
		if (!customer.getId().equals(slip.getRegister().getStore().getCash_customer().getId())) {
			String cno = soffs + customer.getAccount_num();
			txt += cno;
			if (slip.getCid() != null) {
				String cidText = slip.getCid().getCharseq();
				txt += " ";
				// Blanks are added so the card sequence ends at the block's right edge: account
				// number, blank, padding and sequence add up to siz characters.
				for (int i = siz - (cno.length() - offs + 1 + cidText.length()); i > 0; --i)
					txt += " ";
				txt += cidText;
			}
			txt += "\n";
		}
		// The card owner is printed when it differs from the printed name.
		if (slip.getCid() != null && slip.getCid().getOwner() != null && !nam.equals(slip.getCid().getOwner()))
			txt += soffs + slip.getCid().getOwner() + "\n";
		return txt;
	}

	/**
	 * Builds the store address lines (street, postal code and city with state, country, phone)
	 * from the address record or, without one, from the store's own fields.
	 */
	public static final String makeStoreAdress(MstoreDto store, String offs, int pwid) {
		String adress = offs;
		MaddressDto adr = store.getAddress();
		String s = null;
		// Without an offset each line is centered in pwid with at most 25 blanks; with one, every
		// line starts with it.
		if (offs.length() == 0) {
			String blnx = "                         ";
			int b;
			int p = blnx.length();
			String cntr = null;
			int pos;
			if (adr != null)
				cntr = adr.getStreet();
			else
				cntr = store.getStore_street_address();
			// Example: pwid 42 and a 20-character street give 11 leading blanks.
			pos = pwid - cntr.length();
			b = pos / 2;
			if (b > 0) {
				if (b > p)
					b = p;
				cntr = blnx.substring(0, b) + cntr;
			}
			adress += cntr + "\n";
			if (adr != null) {
				cntr = adr.getPostal_code() + " " + adr.getCity();
				s = adr.getState_province();
			} else {
				cntr = store.getStore_postal_code() + " " + store.getStore_city();
				s = store.getStore_state();
			}
			if (s != null && !s.isEmpty())
				cntr += " (" + s + ")";
			pos = pwid - cntr.length();
			b = pos / 2;
			if (b > 0) {
				if (b > p)
					b = p;
				cntr = blnx.substring(0, b) + cntr;
			}
			adress += cntr;
			// Without an address record the store's country is used, empty text counting as none;
			// with one, the linked country's name is used.
			if (adr == null) {
				s = store.getStore_country();
				if (s != null && s.isEmpty())
					s = null;
				cntr = s;
			} else {
				CountryDto country = adr.getCountry();
				if (country != null)
					cntr = adr.getCountry().getName();
				else
					cntr = null;
			}
			if (cntr != null) {
				pos = pwid - cntr.length();
				b = pos / 2;
				if (b > 0) {
					if (b > p)
						b = p;
					cntr = blnx.substring(0, b) + cntr;
				}
				adress += "\n" + cntr;
			}
			if (adr != null)
				s = adr.getPhone1();
			else
				s = store.getStore_phone();
			cntr = s;
			if (cntr != null && !cntr.isEmpty()) {
				cntr = "Tel. " + cntr;
				pos = pwid - cntr.length();
				b = pos / 2;
				if (b > 0) {
					if (b > p)
						b = p;
					cntr = blnx.substring(0, b) + cntr;
				}
				adress += "\n" + cntr;
			}
			adress += "\n";
			return adress;
		}
		if (adr != null) {
			adress += adr.getStreet() + "\n";
			adress += offs + adr.getPostal_code() + " " + adr.getCity();
			s = adr.getState_province();
			if (s != null && !s.isEmpty())
				adress += " (" + s + ")";
			CountryDto country = adr.getCountry();
			if (country != null)
				adress += "\n" + offs + adr.getCountry().getName();
			s = adr.getPhone1();
		} else {
			adress += store.getStore_street_address() + "\n";
			adress += offs + store.getStore_postal_code() + " " + store.getStore_city();
			s = store.getStore_state();
			if (s != null && !s.isEmpty())
				adress += " (" + s + ")";
			s = store.getStore_country();
			if (s != null && !s.isEmpty())
				adress += "\n" + offs + s;
			s = store.getStore_phone();
		}
		if (s != null && !s.isEmpty())
			adress += "\n" + offs + "Tel. " + s;
		adress += "\n";
		return adress;
	}

	/**
	 * Builds the IBAN line, centered in pwid with at most 25 blanks when offs is empty.
	 */
	public static final String makeStoreAccount(IStateMachine sm, MstoreDto store, String offs, int pwid) {
		String adress = offs;
		String cntr = sm.getTranslation("IBAN") + " " + store.getStore_iban();
		if (offs.length() == 0) {
			String blnx = "                         ";
			int b;
			int p = blnx.length();
			int pos = pwid - cntr.length();
			b = pos / 2;
			if (b > 0) {
				if (b > p)
					b = p;
				cntr = blnx.substring(0, b) + cntr;
			}
		}
		adress += cntr;
		adress += "\n";
		return adress;
	}

	public static final String makeBonDate(IStateMachine sM, CashSlipDto slip) {
		return PosBase.formatTimestamp(sM, slip.getNow());
	}	

	/**
	 * Builds the id block: register line with slip label and number, date line and cashier line.
	 * The patterns, widths and offsets come from "print" storage set by findPrintDescription.
	 */
	public static final String makeSlipId(IStateMachine sM, CashSlipDto cashSlipDto, long sequenceNumber) {

      	// 42 is the widest slip label line; longer labels go on two lines.
      	int slipVisiblewidth = 42;
      	// idpat starts with the register label, register and store numbers and padding; the slip
      	// label and number are added so they end at the line's right edge.
      	String rechid = (String) sM.getStorage("print", "idpat");
		
		String id = "slip";
		// Shop-in-shop registers use their own slip label key.
		if(cashSlipDto.getRegister().getShopinshop()) {
			id = "shinshslip";
		}
  	
		String append = sM.getTranslation(id) + " " + sequenceNumber;
		
		int alength = append.length();
		//'append' fits into one line
		if(alength <= slipVisiblewidth) {
			// The pattern is padded by idlen minus the label length. Example: idlen 15 and "Bon
			// 1234" (8) add 7 blanks, so the line reaches the full width.
			int blank = ((Integer) sM.getStorage("print", "idlen")). intValue() - alength;
			while (blank > 0) {
				blank--;
				rechid += " ";
			}
			//identification is longer than the configured id length
			if(blank < 0) {
				//number of blanks that may be cut from the pattern
				Integer blankx = (Integer) sM.getStorage("print", "blanx");
				//id line has shorter identification
				if((blank + blankx) >= 0) {
					// A label too long by up to "blanx" characters takes the missing room from the
					// pattern's trailing blanks. Example: 5 too long with blanx 6 cuts 5 blanks.
					rechid = rechid.substring(0, rechid.length() + blank);
				}
				//identification is bigger than the defined blanx value
				else {
					blankx = Math.max(blankx,  0);
					rechid = rechid.substring(0, rechid.length() - blankx);
					blank = blank + blankx;
					//target position is not available anymore => append slip identification on a new line
					if(blank + (((Integer) sM.getStorage("print", "idoff")). intValue()) < 0) {
						// When even that is not enough and the line would start before the id
						// offset, the label goes on its own line above the register line.
						rechid = append + "\n" + rechid;
						append = "";
					}
				}
			}
			rechid += append + "\n";
		}
		//'append' has to be put in two lines
		else {
			//cut off id
			append = " " + sequenceNumber;
			int off = append.length();

			// For labels wider than 42 the translated label is cut so label and number fit in 42
			// characters, and it is printed on a line above.
			append = sM.getTranslation(id).substring(0, slipVisiblewidth - off) + append;

			rechid = append + "\n" + rechid + "\n";
		}
		
		// Date and cashier lines use the label patterns padded to the widest label.
		rechid += (String) sM.getStorage("print", "datpat") + makeBonDate(sM, cashSlipDto) + "\n";

		rechid += (String) sM.getStorage("print", "caspat") + cashSlipDto.getCashier();

		// The accepted cashier is used unless the slip was made by another cashier, who is then
		// looked up by name; an external id is printed in brackets.
		CashierDto cashierAccepted = Drawer.cashierAccepted(sM);
		if (!cashierAccepted.getName().equals(cashSlipDto.getCashier())) {
			// slip cashier differs from the accepted one => look it up by name
			cashierAccepted = (CashierDto) sM.findOne(CashierDto.class, "name", cashSlipDto.getCashier());
		}
		// print the cashier's external id if present
		if (cashierAccepted != null 
				&& cashierAccepted.getExternalId() != null 
				&& !cashierAccepted.getExternalId().isEmpty()) {
			rechid += " (" + cashierAccepted.getExternalId() + ")";
		}
		rechid += "\n";

		return rechid;
	}
  /**
   * Builds the print description for a cash slip: reads the stored layout or creates a default one,
   * normalises each text block (headers, product lines, footers and barcode trailers) and fills in the
   * column patterns, argument types and positions kept in the "print" storage.
   */
  public static final CashSlipParameterDto findPrintDescription(final IStateMachine stateMachine, final CashRegisterDto register) {
    // A description already built for this register is returned at once; the rest runs once per
    // register and ends by caching the result with setPrintDescription.
    CashSlipParameterDto params = PosBase.getPrintDescription(stateMachine, register);
    if ((params != null)) {
      return params;
    }
    // argums and posis are created once and shared through storage; the code below changes them in
    // place.
    Object _storage = stateMachine.getStorage("print", "argums");
    CashSlipParameterDto argums = ((CashSlipParameterDto) _storage);
    if ((argums == null)) {
      argums = new CashSlipParameterDto();
      stateMachine.putStorage("print", "argums", argums);
    }
    Object _storage_1 = stateMachine.getStorage("print", "posis");
    HashMap<String, Object> posis = ((HashMap<String, Object>) _storage_1);
    if ((posis == null)) {
      posis = CollectionLiterals.<String, Object>newHashMap();
      stateMachine.putStorage("print", "posis", posis);
    }
    // order lists header blocks in print order: "A" address, "I" slip id, "C" customer, or a
    // storage key of a header text; it is rebuilt on each build.
    final ArrayList<String> order = CollectionLiterals.<String>newArrayList();
    stateMachine.putStorage("print", "order", order);
    // pwid defaults to 42 and is later taken from productarea2; emp holds 42 blanks for padding.
    int pwid = 42;
    int nc = 0;
    int off = 0;
    String tit = "";
    String ioffs = "";
    String aoffs = "";
    String coffs = "";
    String anl = "";
    String inl = "";
    String cnl = "";
    final String emp = "                                          ";
    // Without a configured description the defaults at the end are used.
    params = PosBase.findPrintDescription(stateMachine, register);
    if ((params != null)) {
      // The field letters are x (left-aligned text), r (right-aligned text), y (padded text), 9
      // (number, '.' marking decimals) and Q (quantity); a backslash followed by n is a line feed
      // in header and footer texts.
      final char space = " ".charAt(0);
      final char newline = "\n".charAt(0);
      final char backslash = "\\".charAt(0);
      final char escn = "n".charAt(0);
      final char escx = "x".charAt(0);
      final char escr = "r".charAt(0);
      final char escy = "y".charAt(0);
      final char lastpos = "9".charAt(0);
      final char qpos = "Q".charAt(0);
      final char point = ".".charAt(0);
      String dsc = params.getProductarea1();
      String arg = "";
      ArrayList<Integer> pos = null;
      // The leading blanks of productarea1 become the margin tit; the next character becomes the
      // dash character. Example: "   =" gives a 3-blank margin and '=' dashes.
      if (((dsc != null) && (dsc.length() != 0))) {
        // leading blanks form the left margin, the next character is the dash of the separator line
        for (; ((off < pwid) && (dsc.charAt(off) == space)); off++) {
        }
        tit = dsc.substring(0, off);
        params.setProductarea1(dsc.substring(off, (off + 1)));
      } else {
        params.setProductarea1("-");
      }
      // The print width is the margin plus the first line of the position pattern. Example: margin
      // 2 and a 40-character pattern give 42.
      dsc = params.getProductarea2();
      if (((dsc != null) && (dsc.length() > 0))) {
        int poff = dsc.indexOf(newline);
        if ((poff < 0)) {
          poff = dsc.length();
        }
        pwid = (off + poff);
      }
      // The loop first translates the line patterns for ix 1 to 9; at ix 10 lop turns false, and
      // the next pass handles headers and footers once and leaves.
      int ix = 0;
      boolean lop = true;
      while (true) {
        if ((!lop)) {
          int ln = 0;
          int j = 0;
          // An empty product trailer becomes null; otherwise each backslash-n becomes a line feed,
          // and the text is centered by its first line when that is shorter than pwid and the text
          // does not start with a blank.
          if (((dsc = params.getProducttrailer()) != null)) {
            if (((ln = dsc.length()) == 0)) {
              params.setProducttrailer(null);
            } else {
              if ((((j = dsc.indexOf("\\")) >= 0) && ((j + 1) < ln))) {
                int lf = ln;
                String t = "";
                int ld = ln;
                lop = true;
                // replace each "\n" escape by a real line feed
                while (lop) {
                  if ((dsc.charAt((j + 1)) == escn)) {
                    t = (t + (dsc.substring(0, j) + "\n"));
                    dsc = dsc.substring((j + 2), ld);
                    if ((ld == ln)) {
                      lf = j;
                    }
                    ld -= (j + 2);
                    ln--;
                    j = dsc.indexOf("\\");
                  } else {
                    j = dsc.indexOf("\\", (j + 1));
                  }
                  if (((j >= 0) && ((j + 1) < ld))) {
                    continue;
                  }
                  lop = false;
                }
                dsc = (t + dsc);
                if (((lf < pwid) && (!dsc.startsWith(" ")))) {
                  dsc = (emp.substring(0, ((pwid - lf) / 2)) + dsc);
                }
                params.setProducttrailer(dsc);
              }
            }
          }
          // Head1: line feeds before the text move to a prefix, later ones to a trailer, and the
          // text itself is centered. Example: escaped "\nShop\n" gives a line feed, 19 blanks,
          // "Shop", a line feed and the trailing line feed.
          if ((params.getHead1() == null)) {
            params.setHead1("");
          } else {
            if (((ln = params.getHead1().length()) > 0)) {
              final char[] ca = params.getHead1().toCharArray();
              dsc = "";
              String pfx = "";
              String tlr = "";
              lop = true;
              char p = escn;
              char c = escn;
              int i = 0;
              // leading line feeds go to the prefix, the others to the trailer
              while ((i < ln)) {
                c = ca[i];
                i++;
                // A backslash is dropped unless the next character is not 'n', in which case both
                // are kept.
                if (((c != newline) && ((p != backslash) || (c != escn)))) {
                  if ((p == backslash)) {
                    dsc = ((dsc + tlr) + p);
                    tlr = "";
                  }
                  if ((c != backslash)) {
                    dsc = ((dsc + tlr) + c);
                    tlr = "";
                  }
                } else {
                  if ((dsc.length() == 0)) {
                    pfx = (pfx + newline);
                  } else {
                    tlr = (tlr + newline);
                  }
                }
                p = c;
              }
              i = dsc.length();
              if ((i > 0)) {
                i = ((pwid - i) / 2);
                if (((i > 0) && (dsc.charAt(0) != space))) {
                  dsc = (emp.substring(0, i) + dsc);
                }
                dsc = (dsc + newline);
              }
              params.setHead1(((pfx + dsc) + tlr));
              // Head2 is appended unchanged when as wide as the line or starting with a blank,
              // otherwise centered after its leading line feeds.
              if ((params.getHead2() == null)) {
                params.setHead2("");
              }
              ln = params.getHead2().length();
              if ((ln > 0)) {
                if ((ln >= pwid)) {
                  params.setHead2((params.getHead2() + "\n"));
                } else {
                  for (i = 0; ((i < ln) && (params.getHead2().charAt(i) == newline)); i++) {
                  }
                  if ((i != ln)) {
                    if ((params.getHead2().charAt(i) == space)) {
                      params.setHead2((params.getHead2() + "\n"));
                    } else {
                      String _centered = ((params.getHead2().substring(0, i) + emp.substring(0, ((pwid - (ln - i)) / 2)))
                        + params.getHead2().substring(i, ln));
                      params.setHead2((_centered + "\n"));
                    }
                  }
                }
              }
            }
          }
          // Heads 3 to 5 are moved to storage keys "spHead3" to "spHead5" and into order; the
          // description fields are cleared so they are not printed twice.
          ix = 2;
          String parm = null;
          String headi = null;
          while ((ix < 5)) {
            switch (ix) {
              case 2:
                ix = 3;
                parm = params.getHead3();
                params.setHead3("");
                headi = "spHead3";
                break;
              case 3:
                ix = 4;
                parm = params.getHead4();
                params.setHead4("");
                headi = "spHead4";
                break;
              default:
                ix = 5;
                parm = params.getHead5();
                params.setHead5("");
                headi = "spHead5";
                break;
            }
            if (((parm != null) && (parm.length() > 0))) {
              ln = parm.length();
              int nol = 0;
              final char[] ca_1 = parm.toCharArray();
              String pfx_1 = "";
              String tlr_1 = "";
              String poffs = "";
              char p_1 = escn;
              char c_1 = escn;
              lop = (nol < ln);
              // collect the leading line feeds
              while (lop) {
                c_1 = ca_1[nol];
                // Leading line feeds, real or escaped, are collected into the prefix used before
                // the block.
                if ((((p_1 == backslash) && (c_1 == escn)) || ((c_1 == newline) && ((p_1 == escn) || (p_1 == c_1))))) {
                  pfx_1 = (pfx_1 + newline);
                  p_1 = c_1;
                  nol++;
                  lop = (nol < ln);
                  continue;
                }
                if ((c_1 == backslash)) {
                  p_1 = c_1;
                  nol++;
                  lop = (nol < ln);
                  continue;
                }
                lop = false;
                if ((p_1 == backslash)) {
                  nol--;
                }
              }
              // A header holding only an ADDRESS, ID or CUSTOMER placeholder, after blanks and
              // followed only by blanks or line feeds, sets where the address, slip id or customer
              // block is printed.
              int k = 0;
              j = 0;
              String cod = "";
              // a header may consist of a placeholder only; k ends above 3 when one is found
              while ((k < 3)) {
                switch (k) {
                  case 0:
                    k = 1;
                    cod = "ADDRESS";
                    break;
                  case 1:
                    k = 2;
                    cod = "ID";
                    break;
                  default:
                    k = 3;
                    cod = "CUSTOMER";
                    break;
                }
                final int clen = cod.length();
                j = parm.indexOf(cod, nol);
                // The blanks before the placeholder become its indent; if other text comes first
                // the match is ignored.
                if ((j >= 0)) {
                  for (; (ca_1[nol] == space); nol++) {
                    poffs = (poffs + " ");
                  }
                  if ((nol != j)) {
                    poffs = "";
                  } else {
                    nol += clen;
                    lop = true;
                    p_1 = escn;
                    c_1 = escn;
                    boolean nlf = false;
                    while (((nol < ln) && lop)) {
                      c_1 = ca_1[nol];
                      if (((c_1 != newline) && ((p_1 != backslash) || (c_1 != escn)))) {
                        if ((c_1 == backslash)) {
                          nol++;
                        } else {
                          if (((!nlf) && ((c_1 != space) || (p_1 == backslash)))) {
                            if ((p_1 == backslash)) {
                              nol--;
                            }
                            lop = false;
                          } else {
                            tlr_1 = (tlr_1 + c_1);
                            nol++;
                          }
                        }
                      } else {
                        tlr_1 = (tlr_1 + newline);
                        nol++;
                        nlf = true;
                      }
                      p_1 = c_1;
                    }
                    // k ends as 4, 5 or 6 for ADDRESS, ID or CUSTOMER only when nothing but blanks
                    // and line feeds follow the placeholder.
                    if ((nol == ln)) {
                      k += 3;
                      continue;
                    }
                    tlr_1 = "";
                  }
                }
              }
              // The placeholder's leading line feeds and indent are kept for the store address, id
              // line or customer block, its first letter goes into order, and trailing line feeds
              // become a separate header block.
              if ((k > 3)) {
                if ((k == 4)) {
                  anl = pfx_1;
                  aoffs = poffs;
                } else {
                  if ((k == 5)) {
                    inl = pfx_1;
                    ioffs = poffs;
                  } else {
                    cnl = pfx_1;
                    coffs = poffs;
                  }
                }
                order.add(cod.substring(0, 1));
                if ((tlr_1.length() > 0)) {
                  order.add(headi);
                  stateMachine.putStorage("print", headi, (tlr_1 + "\n"));
                }
                continue;
              }
              // A plain header text has its escapes resolved; with line feeds it is kept as
              // written, otherwise it is centered after trailing line feeds are cut.
              lop = true;
              p_1 = escn;
              c_1 = escn;
              boolean nlf = false;
              int i_1 = nol;
              while (((i_1 < ln) && lop)) {
                c_1 = ca_1[i_1];
                i_1++;
                if (((c_1 != newline) && ((p_1 != backslash) || (c_1 != escn)))) {
                  if ((c_1 != backslash)) {
                    tlr_1 = (tlr_1 + c_1);
                  }
                } else {
                  tlr_1 = (tlr_1 + newline);
                  nlf = true;
                }
                p_1 = c_1;
              }
              if (nlf) {
                parm = (pfx_1 + tlr_1);
              } else {
                for (; ((nol < ln) && (parm.charAt((ln - 1)) == newline)); ln--) {
                }
                if ((pwid > (ln - nol))) {
                  parm = ((pfx_1 + emp.substring(0, ((pwid - (ln - nol)) / 2))) + parm.substring(nol, ln));
                }
              }
              order.add(headi);
              stateMachine.putStorage("print", headi, (parm + "\n"));
            }
          }
          // Footer1 may end in "ID": the blanks before it become the id line indent and the
          // placeholder is removed. Example: "Thank you" + escaped line feed + "   ID" gives a
          // 3-blank indent and footer "Thank you".
          if (((dsc = params.getFooter1()) == null)) {
            params.setFooter1("");
          } else {
            if (((ln = dsc.length()) > 0)) {
              // a trailing "ID" sets the offset of the receipt id line
              if (((j = dsc.lastIndexOf("ID")) >= 0)) {
                int b = (j - 1);
                if (((j + 2) == ln)) {
                  for (; ((b >= 0) && (dsc.charAt(b) == space)); b--) {
                  }
                  if (((b >= 0) && (dsc.charAt(b) != newline))) {
                    if ((((b > 0) && (dsc.charAt(b) == escn)) && (dsc.charAt((b - 1)) == backslash))) {
                      ioffs = dsc.substring((b + 1), j);
                      params.setFooter1(dsc.substring(0, (b - 1)));
                      ln = (b - 1);
                    }
                  } else {
                    ioffs = dsc.substring((b + 1), j);
                    if ((b < 0)) {
                      params.setFooter1("");
                    } else {
                      params.setFooter1(dsc.substring(0, b));
                    }
                    ln = b;
                  }
                }
              }
              // Escaped line feeds are turned into real ones; lf_1 keeps the first line's length
              // for centering.
              dsc = params.getFooter1();
              int lf_1 = ln;
              j = dsc.indexOf("\\");
              if (((j >= 0) && ((j + 1) < ln))) {
                String t_1 = "";
                int ld_1 = ln;
                lop = true;
                while (lop) {
                  if ((dsc.charAt((j + 1)) == escn)) {
                    t_1 = (t_1 + (dsc.substring(0, j) + "\n"));
                    dsc = dsc.substring((j + 2), ld_1);
                    if ((ld_1 == ln)) {
                      lf_1 = j;
                    }
                    ld_1 -= (j + 2);
                    ln--;
                    j = dsc.indexOf("\\");
                  } else {
                    j = dsc.indexOf("\\", (j + 1));
                  }
                  if (((j >= 0) && ((j + 1) < ld_1))) {
                    continue;
                  }
                  lop = false;
                }
                dsc = (t_1 + dsc);
              }
              // A footer whose first line is shorter than pwid and does not start with a blank is
              // centered; an empty result stays unchanged.
              if (((lf_1 < pwid) && (!dsc.startsWith(" ")))) {
                if ((ln > 0)) {
                  params.setFooter1(((emp.substring(0, ((pwid - lf_1) / 2)) + dsc) + "\n"));
                }
              } else {
                params.setFooter1((dsc + "\n"));
              }
            }
          }
          // Footer2 and footer5 get the same escape handling and centering as footer1, without a
          // placeholder.
          if (((dsc = params.getFooter2()) == null)) {
            params.setFooter2("");
          } else {
            if (((ln = dsc.length()) > 0)) {
              int lf_2 = ln;
              j = dsc.indexOf("\\");
              if (((j >= 0) && ((j + 1) < ln))) {
                String t_2 = "";
                int ld_2 = ln;
                lop = true;
                while (lop) {
                  if ((dsc.charAt((j + 1)) == escn)) {
                    t_2 = (t_2 + (dsc.substring(0, j) + "\n"));
                    dsc = dsc.substring((j + 2), ld_2);
                    if ((ld_2 == ln)) {
                      lf_2 = j;
                    }
                    ld_2 -= (j + 2);
                    ln--;
                    j = dsc.indexOf("\\");
                  } else {
                    j = dsc.indexOf("\\", (j + 1));
                  }
                  if (((j >= 0) && ((j + 1) < ld_2))) {
                    continue;
                  }
                  lop = false;
                }
                dsc = (t_2 + dsc);
              }
              if (((lf_2 < pwid) && (!dsc.startsWith(" ")))) {
                dsc = (emp.substring(0, ((pwid - lf_2) / 2)) + dsc);
              }
              params.setFooter2((dsc + "\n"));
            }
          }
          if (((dsc = params.getFooter3()) == null)) {
            params.setFooter3("");
          } else {
            if (((ln = dsc.length()) > 0)) {
              // a leading "ADDRESS" sets the offset of the store address
              if (((j = dsc.indexOf("ADDRESS")) >= 0)) {
                int i_2;
                for (i_2 = 0; ((i_2 < j) && (dsc.charAt(i_2) == space)); i_2++) {
                }
                // Footer3 may start with "ADDRESS" after blanks: those blanks become the address
                // indent and the placeholder with its line feed is removed.
                if ((i_2 == j)) {
                  j += 7;
                  if (((j != ln) && (dsc.charAt(j) != newline))) {
                    if (((((j + 1) < ln) && (dsc.charAt(j) == backslash)) && (dsc.charAt((j + 1)) == escn))) {
                      aoffs = dsc.substring(0, i_2);
                      dsc = dsc.substring((j + 2), ln);
                      ln -= (j + 2);
                    }
                  } else {
                    aoffs = dsc.substring(0, i_2);
                    if ((j < ln)) {
                      dsc = dsc.substring((j + 1), ln);
                    }
                    ln -= (j + 1);
                  }
                }
              }
              if ((ln <= 0)) {
                params.setFooter3("");
              } else {
                int lf_3 = ln;
                j = dsc.indexOf("\\");
                if (((j >= 0) && ((j + 1) < ln))) {
                  String t_3 = "";
                  int ld_3 = ln;
                  lop = true;
                  while (lop) {
                    if ((dsc.charAt((j + 1)) == escn)) {
                      t_3 = (t_3 + (dsc.substring(0, j) + "\n"));
                      dsc = dsc.substring((j + 2), ld_3);
                      if ((ld_3 == ln)) {
                        lf_3 = j;
                      }
                      ld_3 -= (j + 2);
                      ln--;
                      j = dsc.indexOf("\\");
                    } else {
                      j = dsc.indexOf("\\", (j + 1));
                    }
                    if (((j >= 0) && ((j + 1) < ld_3))) {
                      continue;
                    }
                    lop = false;
                  }
                  dsc = (t_3 + dsc);
                }
                if (((lf_3 < pwid) && (!dsc.startsWith(" ")))) {
                  dsc = (emp.substring(0, ((pwid - lf_3) / 2)) + dsc);
                }
                params.setFooter3((dsc + "\n"));
              }
            }
          }
          // Footer4 is kept as written; when not empty it is printed as QR code text.
          if ((params.getFooter4() == null)) {
            params.setFooter4("");
          }
          if (((dsc = params.getFooter5()) == null)) {
            params.setFooter5("");
          } else {
            if (((ln = dsc.length()) > 0)) {
              int lf_4 = ln;
              j = dsc.indexOf("\\");
              if (((j >= 0) && ((j + 1) < ln))) {
                String t_4 = "";
                int ld_4 = ln;
                lop = true;
                while (lop) {
                  if ((dsc.charAt((j + 1)) == escn)) {
                    t_4 = (t_4 + (dsc.substring(0, j) + "\n"));
                    dsc = dsc.substring((j + 2), ld_4);
                    if ((ld_4 == ln)) {
                      lf_4 = j;
                    }
                    ld_4 -= (j + 2);
                    ln--;
                    j = dsc.indexOf("\\");
                  } else {
                    j = dsc.indexOf("\\", (j + 1));
                  }
                  if (((j >= 0) && ((j + 1) < ld_4))) {
                    continue;
                  }
                  lop = false;
                }
                dsc = (t_4 + dsc);
              }
              if (((lf_4 < pwid) && (!dsc.startsWith(" ")))) {
                dsc = (emp.substring(0, ((pwid - lf_4) / 2)) + dsc);
              }
              params.setFooter5((dsc + "\n"));
            }
          }
          // Barcode trailers get a leading '|' to separate them from the barcode data, with
          // default settings when none are configured.
          if (((params.getBarcode1Trailer() != null) && (params.getBarcode1Trailer().length() != 0))) {
            params.setBarcode1Trailer(("|" + params.getBarcode1Trailer()));
          } else {
            params.setBarcode1Trailer("|110|1000");
          }
          if (((params.getBarcode2Trailer() != null) && (params.getBarcode2Trailer().length() != 0))) {
            params.setBarcode2Trailer(("|" + params.getBarcode2Trailer()));
          } else {
            params.setBarcode2Trailer("|203|500");
          }
          // The tax header is translated; without one, a translated "total includes tax" text is
          // used.
          if (((params.getTaxheader() != null) && (params.getTaxheader().length() != 0))) {
            dsc = params.getTaxheader();
            params.setTaxheader((stateMachine.getTranslation(dsc) + "\n"));
          } else {
            final String tot = ((((stateMachine.getTranslation("total") + " ") + stateMachine.getTranslation("includes")) + " ")
              + stateMachine.getTranslation("tax"));
            params.setTaxheader((tot + "\n"));
          }
          // Barcode position 0 counts as 1, after the VAT id line.
          if ((params.getBarcodePosition() == 0)) {
            params.setBarcodePosition(1);
          }
          break;
        }
        // ix walks the line patterns: position, taxes, payments, slip rebate, remaining deposit,
        // productpre, productpost, total and single price; the total pattern is measured without
        // margin.
        ix++;
        switch (ix) {
          case 1:
            dsc = params.getProductarea2();
            break;
          case 2:
            dsc = params.getTaxes();
            break;
          case 3:
            dsc = params.getPayments();
            break;
          case 4:
            dsc = params.getSliprebate();
            break;
          case 5:
            dsc = params.getRemaining();
            break;
          case 6:
            dsc = params.getProductpre();
            break;
          case 7:
            dsc = params.getProductpost();
            break;
          case 8:
            dsc = params.getTotal();
            off = 0;
            break;
          case 9:
            dsc = params.getPps();
            break;
          default:
            dsc = null;
            break;
        }
        // pos collects a start/length pair per field, the start counted in the final pattern
        // including the margin.
        pos = CollectionLiterals.<Integer>newArrayList();
        if (((dsc != null) && (dsc.length() != 0))) {
          // translate the line pattern: runs of x, r, y, 9 or Q become format fields, other words are translated
          final int len = dsc.length();
          // Words are translated and field-letter runs turned into format codes. Example: "Total
          // 9999.99 xxx" becomes the translated word, "%7.2f" and "%-3.3s", with arg "9x" and
          // pairs at the two fields.
          String pat = "";
          String pt = null;
          String tok = "";
          char cc = space;
          int nk = 0;
          boolean p = false;
          int i = 0;
          arg = "";
          while (true) {
            // At the end of the text an open field is closed the same way as within the text; an
            // open word is translated.
            if ((i >= len)) {
              if (p) {
                if ((cc == escx)) {
                  String _format = String.format("%d.%d", Integer.valueOf(nc), Integer.valueOf(nc));
                  pt = (("%-" + _format) + "s");
                } else {
                  if ((cc == escr)) {
                    String _format_1 = String.format("%d.%d", Integer.valueOf(nc), Integer.valueOf(nc));
                    pt = (("%" + _format_1) + "s");
                  } else {
                    if ((cc == escy)) {
                      String _format_2 = String.format("%d", Integer.valueOf(nc));
                      pt = (("%" + _format_2) + "s");
                    } else {
                      // A number field without '.' has nc equal to nk, so its decimals are set to
                      // 0. Example: "999" gives "%3.0f".
                      if ((nc == nk)) {
                        nk = 0;
                      }
                      String _format_3 = String.format("%d.%d", Integer.valueOf(nc), Integer.valueOf(nk));
                      pt = (("%" + _format_3) + "f");
                    }
                  }
                }
                arg = (arg + Character.valueOf(cc).toString());
                pos.add(Integer.valueOf((off + pat.length())));
                pos.add(Integer.valueOf(pt.length()));
              } else {
                // A lone '.' as the whole remaining text is dropped instead of translated.
                if ((((cc == point) && (tok.length() == 1)) && pat.equals(""))) {
                  pt = "";
                } else {
                  pt = stateMachine.getTranslation(tok);
                }
              }
              dsc = (pat + pt);
              break;
            }
            final char c = dsc.charAt(i);
            i++;
            if (p) {
              if ((c == cc)) {
                nc++;
                nk++;
                continue;
              }
              // A '.' inside a 9 run counts toward the width and restarts the decimal count.
              // Example: "99.99" gives "%5.2f".
              if (((c == point) && (cc == lastpos))) {
                nc++;
                nk = 0;
                continue;
              }
              // A field-letter run followed by another character is part of a word, so words
              // starting with x, r, y or Q are translated, not turned into fields.
              if (((c != space) && (c != newline))) {
                // not a field after all: the run becomes part of a word
                p = false;
                for (; (nc > 0); nc--) {
                  tok = (tok + Character.valueOf(cc).toString());
                }
                cc = c;
                tok = (tok + Character.valueOf(c).toString());
                continue;
              }
              // 'r' and 'y' fields are recorded as 'x' in arg, since all three take a string
              // argument.
              boolean _matched = false;
              if (Objects.equal(Character.valueOf(cc), Character.valueOf(escx))) {
                _matched = true;
                String _format = String.format("%d.%d", Integer.valueOf(nc), Integer.valueOf(nc));
                pt = (("%-" + _format) + "s");
              }
              if (((!_matched) && Objects.equal(Character.valueOf(cc), Character.valueOf(escr)))) {
                _matched = true;
                String _format_1 = String.format("%d.%d", Integer.valueOf(nc), Integer.valueOf(nc));
                pt = (("%" + _format_1) + "s");
                cc = escx;
              }
              if (((!_matched) && Objects.equal(Character.valueOf(cc), Character.valueOf(escy)))) {
                _matched = true;
                String _format_2 = String.format("%d", Integer.valueOf(nc));
                pt = (("%-" + _format_2) + "s");
                cc = escx;
              }
              if ((!_matched)) {
                if ((nc == nk)) {
                  nk = 0;
                }
                String _format_3 = String.format("%d.%d", Integer.valueOf(nc), Integer.valueOf(nk));
                pt = (("%" + _format_3) + "f");
              }
              pos.add(Integer.valueOf((off + pat.length())));
              pos.add(Integer.valueOf(pt.length()));
              p = false;
              pat = (pat + pt);
              arg = (arg + Character.valueOf(cc).toString());
              cc = c;
              pat = (pat + Character.valueOf(c).toString());
              continue;
            }
            // After a blank, a field letter starts a field run; any other character starts a word.
            if ((cc == space)) {
              if (((((c != escx) && (c != escr)) && (c != lastpos)) && (c != qpos)) && (c != escy)) {
                if (((c != space) && (c != newline))) {
                  tok = Character.valueOf(c).toString();
                } else {
                  pat = (pat + Character.valueOf(c).toString());
                }
              } else {
                nc = 1;
                nk = 1;
                p = true;
              }
              cc = c;
              continue;
            }
            if (((c != space) && (c != newline))) {
              cc = c;
              tok = (tok + Character.valueOf(c).toString());
              continue;
            }
            // A blank or line feed ends a word, which is replaced by its translation.
            pat = (pat + stateMachine.getTranslation(tok));
            tok = "";
            cc = c;
            pat = (pat + Character.valueOf(c).toString());
          }
        } else {
          // An empty pattern gets a built-in default with fixed field pairs; productpre and
          // productpost have none and stay switched off.
          switch (ix) {
            case 1:
              dsc = "%-32.32s %7.2f %1.1s";
              arg = "x9x";
              pos.add(Integer.valueOf(off));
              pos.add(Integer.valueOf(8));
              pos.add(Integer.valueOf((off + 9)));
              pos.add(Integer.valueOf(6));
              pos.add(Integer.valueOf((off + 16)));
              pos.add(Integer.valueOf(5));
              break;
            case 2:
              dsc = " %1.1s %8.2f %% : %3.3s %8.2f";
              arg = "x9x9";
              pos.add(Integer.valueOf((off + 1)));
              pos.add(Integer.valueOf(5));
              pos.add(Integer.valueOf((off + 7)));
              pos.add(Integer.valueOf(6));
              pos.add(Integer.valueOf((off + 19)));
              pos.add(Integer.valueOf(5));
              pos.add(Integer.valueOf((off + 25)));
              pos.add(Integer.valueOf(6));
              break;
            case 3:
              dsc = "%-15.15s %3.3s %8.2f";
              arg = "xx9";
              pos.add(Integer.valueOf(off));
              pos.add(Integer.valueOf(8));
              pos.add(Integer.valueOf((off + 9)));
              pos.add(Integer.valueOf(5));
              pos.add(Integer.valueOf((off + 15)));
              pos.add(Integer.valueOf(6));
              break;
            case 4:
              dsc = "%-32.32s % 7.2f";
              arg = "x9";
              pos.add(Integer.valueOf(off));
              pos.add(Integer.valueOf(8));
              pos.add(Integer.valueOf((off + 9)));
              pos.add(Integer.valueOf(6));
              break;
            case 5:
              String _format = String.format(" %-8.8s", stateMachine.getTranslation("remainingDeposit"));
              dsc = (_format + "  %8.2f");
              arg = "9";
              pos.add(Integer.valueOf((off + 11)));
              pos.add(Integer.valueOf(5));
              break;
            case 6:
              dsc = null;
              break;
            case 7:
              dsc = null;
              break;
            case 8:
              String _format_1 = String.format("%-7.7s", stateMachine.getTranslation("total"));
              dsc = (_format_1 + " %3.3s%1s%8.2f");
              arg = "xx9";
              pos.add(Integer.valueOf((off + 8)));
              pos.add(Integer.valueOf(5));
              pos.add(Integer.valueOf((off + 14)));
              pos.add(Integer.valueOf(3));
              pos.add(Integer.valueOf((off + 17)));
              pos.add(Integer.valueOf(6));
              break;
            case 9:
              dsc = "a %7.3f";
              arg = "9";
              pos.add(Integer.valueOf((off + 2)));
              pos.add(Integer.valueOf(5));
              break;
            default:
              lop = false;
              break;
          }
        }
        switch (ix) {
          case 1:
            params.setProductarea2((((tit + dsc) + "\n")));
            argums.setProductarea2(arg);
            posis.put("productarea2", pos);
            break;
          case 2:
            params.setTaxes((((tit + dsc) + "\n")));
            argums.setTaxes(arg);
            posis.put("taxes", pos);
            break;
          case 3:
            params.setPayments((((tit + dsc) + "\n")));
            argums.setPayments(arg);
            posis.put("payments", pos);
            break;
          case 4:
            params.setSliprebate((((tit + dsc) + "\n")));
            argums.setSliprebate(arg);
            posis.put("sliprebate", pos);
            break;
          case 5:
            // A remaining-deposit pattern starting with a text field gets the translated label
            // filled in now, so only the amount remains; the pairs are shifted two places to the
            // front.
            if (arg.startsWith("x")) {
              // the leading text field is filled with the translated label right away
              final String linpfx = dsc.substring(0, pos.get(2).intValue());
              final String linsfx = dsc.substring(pos.get(2).intValue(), dsc.length());
              String _format_2 = String.format(linpfx, stateMachine.getTranslation("remainingDeposit"));
              dsc = (_format_2 + linsfx);
              arg = arg.substring(1, arg.length());
              Iterable<Integer> tmp = IterableExtensions.<Integer>drop(pos, 2);
              int k = 0;
              for (final Integer t : tmp) {
                pos.set(k, t);
                k++;
              }
            }
            params.setRemaining((((tit + dsc) + "\n")));
            argums.setRemaining(arg);
            posis.put("remaining", pos);
            break;
          case 6:
            // A null productpre or productpost switches that extra line off in makeSlipContent.
            if ((dsc == null)) {
              params.setProductpre(null);
            } else {
              dsc = (dsc + "\n");
              params.setProductpre((tit + dsc));
              argums.setProductpre(arg);
              posis.put("productpre", pos);
            }
            break;
          case 7:
            if ((dsc == null)) {
              params.setProductpost(null);
            } else {
              // A productpost pattern with one field gets no line feed, because the quantity line
              // adds the name and price after it.
              if ((arg.length() > 1)) {
                dsc = (dsc + "\n");
              }
              params.setProductpost((tit + dsc));
              argums.setProductpost(arg);
              posis.put("productpost", pos);
            }
            break;
          case 8:
            // A "Q" total prints a weight, so its field is rewritten to 3 decimals. Example:
            // "%8.2f" becomes "%8.3f".
            if (arg.equals("Q")) {
              final String linpfx_1 = dsc.substring(0, (1 + dsc.indexOf(".", pos.get(0).intValue())));
              int _end = (pos.get(0).intValue() + pos.get(1).intValue());
              final String linsfx_1 = dsc.substring(_end, dsc.length());
              dsc = ((linpfx_1 + "3f") + linsfx_1);
            } else {
              // Total patterns with more than three fields get the translated "total" label filled
              // into the first field now.
              if ((arg.length() > 3)) {
                final String linpfx_2 = dsc.substring(0, pos.get(2).intValue());
                final String linsfx_2 = dsc.substring(pos.get(2).intValue(), dsc.length());
                String _format_3 = String.format(linpfx_2, stateMachine.getTranslation("total"));
                dsc = (_format_3 + linsfx_2);
                arg = arg.substring(1, arg.length());
                Iterable<Integer> tmp_1 = IterableExtensions.<Integer>drop(pos, 2);
                int k_1 = 0;
                for (final Integer t_1 : tmp_1) {
                  pos.set(k_1, t_1);
                  k_1++;
                }
              }
            }
            // The total and single-price patterns are stored without the margin; the caller's
            // prefix decides their position.
            params.setTotal(dsc);
            argums.setTotal(arg);
            posis.put("total", pos);
            break;
          case 9:
            params.setPps(dsc);
            argums.setPps(arg);
            posis.put("pps", pos);
            break;
          default:
            break;
        }
      }
    } else {
      // Without a configured description a fixed 42-character layout is used, with a blank head5
      // block and preset field pairs for every pattern.
      params = new CashSlipParameterDto();
      params.setHead1("");
      params.setHead3("");
      params.setHead4("");
      params.setHead5("\n");
      order.add("spHead5");
      stateMachine.putStorage("print", "spHead5", params.getHead5());
      params.setFooter1("");
      params.setFooter2("\n");
      params.setFooter3("");
      params.setFooter4("www.pos-vendor.example");
      params.setBarcodePosition(1);
      params.setBarcode1Trailer("|110|1000");
      params.setBarcode2Trailer("|203|500");
      params.setFooter5(stateMachine.getTranslation("footer"));
      if ((params.getFooter5().length() > 0)) {
        final int ln_1 = params.getFooter5().length();
        if ((ln_1 < pwid)) {
          String _substring = emp.substring(0, ((pwid - ln_1) / 2));
          params.setFooter5((_substring + params.getFooter5()));
        }
      }
      params.setProductarea1("-");
      ArrayList<Integer> pos_1 = CollectionLiterals.<Integer>newArrayList();
      params.setProductarea2("%-32.32s %7.2f %1.1s\n");
      argums.setProductarea2("x9x");
      pos_1.add(Integer.valueOf(0));
      pos_1.add(Integer.valueOf(8));
      pos_1.add(Integer.valueOf(9));
      pos_1.add(Integer.valueOf(6));
      pos_1.add(Integer.valueOf(16));
      pos_1.add(Integer.valueOf(5));
      posis.put("productarea2", pos_1);
      params.setProductpre(null);
      params.setProductpost(null);
      final String tot = ((((stateMachine.getTranslation("total") + " ") + stateMachine.getTranslation("includes")) + " ")
        + stateMachine.getTranslation("tax"));
      params.setTaxheader((tot + "\n"));
      params.setPps("a %7.3f");
      params.setTaxes(" %1.1s %8.2f %% : %3.3s %8.2f\n");
      params.setPayments("%-15.15s %3.3s %8.2f\n");
      String _format_2 = String.format("%-7.7s", stateMachine.getTranslation("total"));
      params.setTotal((_format_2 + " %3.3s%1s%8.2f"));
      params.setSliprebate("%-32.32s %7.2f\n");
      String _format_3 = String.format(" %-8.8s", stateMachine.getTranslation("remainingDeposit"));
      params.setRemaining((_format_3 + "  %8.2f"));
      argums.setRemaining("9");
      pos_1 = CollectionLiterals.<Integer>newArrayList();
      pos_1.add(Integer.valueOf((off + 11)));
      pos_1.add(Integer.valueOf(5));
      posis.put("remaining", pos_1);
      argums.setTaxes("x9x9");
      pos_1 = CollectionLiterals.<Integer>newArrayList();
      pos_1.add(Integer.valueOf(1));
      pos_1.add(Integer.valueOf(5));
      pos_1.add(Integer.valueOf(7));
      pos_1.add(Integer.valueOf(6));
      pos_1.add(Integer.valueOf(19));
      pos_1.add(Integer.valueOf(5));
      pos_1.add(Integer.valueOf(25));
      pos_1.add(Integer.valueOf(6));
      posis.put("taxes", pos_1);
      argums.setPayments("xx9");
      pos_1 = CollectionLiterals.<Integer>newArrayList();
      pos_1.add(Integer.valueOf(0));
      pos_1.add(Integer.valueOf(8));
      pos_1.add(Integer.valueOf(9));
      pos_1.add(Integer.valueOf(5));
      pos_1.add(Integer.valueOf(15));
      pos_1.add(Integer.valueOf(6));
      posis.put("payments", pos_1);
      argums.setSliprebate("x9");
      pos_1 = CollectionLiterals.<Integer>newArrayList();
      pos_1.add(Integer.valueOf(0));
      pos_1.add(Integer.valueOf(8));
      pos_1.add(Integer.valueOf(9));
      pos_1.add(Integer.valueOf(6));
      posis.put("sliprebate", pos_1);
      argums.setTotal("xx9");
      pos_1 = CollectionLiterals.<Integer>newArrayList();
      pos_1.add(Integer.valueOf(8));
      pos_1.add(Integer.valueOf(5));
      pos_1.add(Integer.valueOf(14));
      pos_1.add(Integer.valueOf(3));
      pos_1.add(Integer.valueOf(17));
      pos_1.add(Integer.valueOf(6));
      posis.put("total", pos_1);
      argums.setPps("9");
      pos_1 = CollectionLiterals.<Integer>newArrayList();
      pos_1.add(Integer.valueOf(2));
      pos_1.add(Integer.valueOf(5));
      posis.put("pps", pos_1);
    }
    // The dash character is the first character of productarea1, set from the configuration or to
    // "-".
    final String dash = params.getProductarea1().substring(0, 1);
    String pa = tit;
    // build the column header line of the product area
    if ((params.getProductpre() == null)) {
      pa = (pa + stateMachine.getTranslation("col_product"));
    } else {
      // With productpre the header line gets translated column titles, each padded or cut to its
      // field's width, with the gaps between fields taken from the field pairs.
      Object _get = posis.get("productpre");
      ArrayList<Integer> pos_2 = ((ArrayList<Integer>) _get);
      if ((pos_2 != null)) {
        final String argpat = argums.getProductpre();
        final int prevers = argpat.length();
        Integer ln_2 = pos_2.get(0);
        if ((ln_2.intValue() > 0)) {
          pa = (pa + emp.substring(0, ln_2.intValue()));
        }
        String txt = null;
        ln_2 = lengthFromPattern(params.getProductpre(), pos_2, Integer.valueOf(1));
        // Every layout except "x9x" starts with a position number column.
        if (((prevers != 3) || (!argpat.equals("x9x")))) {
          txt = stateMachine.getTranslation("col_posno");
          if ((txt.length() < ln_2.intValue())) {
            txt = (txt + emp.substring(0, (ln_2.intValue() - txt.length())));
          } else {
            txt = txt.substring(0, ln_2.intValue());
          }
          int _gap = (pos_2.get(2).intValue() - (pos_2.get(0).intValue() + pos_2.get(1).intValue()));
          pa = (pa + (txt + emp.substring(0, _gap)));
          ln_2 = lengthFromPattern(params.getProductpre(), pos_2, Integer.valueOf(2));
        }
        txt = stateMachine.getTranslation("col_product");
        if ((txt.length() < ln_2.intValue())) {
          txt = (txt + emp.substring(0, (ln_2.intValue() - txt.length())));
        } else {
          txt = txt.substring(0, ln_2.intValue());
        }
        // The number of productpre fields selects which further titles (price, bundle, quantity)
        // follow the product column.
        switch (prevers) {
          case 2:
            break;
          case 3:
            int _gap_1 = (pos_2.get(4).intValue() - (pos_2.get(2).intValue() + pos_2.get(3).intValue()));
            pa = (pa + (txt + emp.substring(0, _gap_1)));
            if ((argpat != null)) {
              if (Objects.equal(argpat, "9x9")) {
                txt = stateMachine.getTranslation("col_price");
                ln_2 = lengthFromPattern(params.getProductpre(), pos_2, Integer.valueOf(3));
              } else {
                if (Objects.equal(argpat, "9xx")) {
                  txt = stateMachine.getTranslation("col_bundle");
                  ln_2 = lengthFromPattern(params.getProductpre(), pos_2, Integer.valueOf(3));
                } else {
                  if (Objects.equal(argpat, "x9x")) {
                    txt = "";
                    ln_2 = Integer.valueOf(0);
                  }
                }
              }
            }
            break;
          case 4:
            int _gap_2 = (pos_2.get(4).intValue() - (pos_2.get(2).intValue() + pos_2.get(3).intValue()));
            pa = (pa + (txt + emp.substring(0, _gap_2)));
            if ((argpat != null)) {
              if (Objects.equal(argpat, "9x9x")) {
                txt = "col_price";
              } else {
                if (Objects.equal(argpat, "9xx9")) {
                  txt = "col_bundle";
                } else {
                  if (Objects.equal(argpat, "9xxx")) {
                    txt = "col_bundle";
                  }
                }
              }
            }
            txt = stateMachine.getTranslation(txt);
            ln_2 = lengthFromPattern(params.getProductpre(), pos_2, Integer.valueOf(3));
            break;
          case 5:
            int _gap_3 = (pos_2.get(4).intValue() - (pos_2.get(2).intValue() + pos_2.get(3).intValue()));
            pa = (pa + (txt + emp.substring(0, _gap_3)));
            int pix = 4;
            if ((argpat != null)) {
              if (Objects.equal(argpat, "9x9xx")) {
                txt = stateMachine.getTranslation("col_price");
                ln_2 = lengthFromPattern(params.getProductpre(), pos_2, Integer.valueOf(3));
                if ((txt.length() < ln_2.intValue())) {
                  txt = (txt + emp.substring(0, (ln_2.intValue() - txt.length())));
                } else {
                  txt = txt.substring(0, ln_2.intValue());
                }
                int _gap_4 = (pos_2.get(6).intValue() - (pos_2.get(4).intValue() + pos_2.get(5).intValue()));
                pa = (pa + (txt + emp.substring(0, _gap_4)));
              } else {
                if (Objects.equal(argpat, "9xx9x")) {
                  pix = 3;
                } else {
                  if (Objects.equal(argpat, "9xxx9")) {
                    txt = stateMachine.getTranslation("col_quantity");
                    ln_2 = lengthFromPattern(params.getProductpre(), pos_2, Integer.valueOf(3));
                    if ((txt.length() < ln_2.intValue())) {
                      txt = (txt + emp.substring(0, (ln_2.intValue() - txt.length())));
                    } else {
                      txt = txt.substring(0, ln_2.intValue());
                    }
                    int _gap_5 = (pos_2.get(6).intValue() - (pos_2.get(4).intValue() + pos_2.get(5).intValue()));
                    pa = (pa + (txt + emp.substring(0, _gap_5)));
                  }
                }
              }
            }
            txt = stateMachine.getTranslation("col_bundle");
            ln_2 = lengthFromPattern(params.getProductpre(), pos_2, Integer.valueOf(pix));
            break;
          default:
            int _gap_6 = (pos_2.get(4).intValue() - (pos_2.get(2).intValue() + pos_2.get(3).intValue()));
            pa = (pa + (txt + emp.substring(0, _gap_6)));
            txt = stateMachine.getTranslation("col_quantity");
            ln_2 = lengthFromPattern(params.getProductpre(), pos_2, Integer.valueOf(3));
            if ((txt.length() < ln_2.intValue())) {
              txt = (txt + emp.substring(0, (ln_2.intValue() - txt.length())));
            } else {
              txt = txt.substring(0, ln_2.intValue());
            }
            int _gap_7 = (pos_2.get(6).intValue() - (pos_2.get(4).intValue() + pos_2.get(5).intValue()));
            pa = (pa + (txt + emp.substring(0, _gap_7)));
            txt = stateMachine.getTranslation("col_bundle");
            ln_2 = lengthFromPattern(params.getProductpre(), pos_2, Integer.valueOf(4));
            break;
        }
        if ((txt.length() < ln_2.intValue())) {
          txt = (txt + emp.substring(0, (ln_2.intValue() - txt.length())));
        } else {
          txt = txt.substring(0, ln_2.intValue());
        }
        pa = (pa + txt);
      }
    }
    // The rest of the line receives a "%N.Ns" field for the price or quantity label filled in by
    // makeSlipContent. Example: pwid 42 and a 7-character header give " %34.34s".
    nc = (pwid - (1 + pa.length()));
    if ((nc < 1)) {
      pa = (pa + "%1.1s\n");
    } else {
      String _format_4 = String.format("%d.%d", Integer.valueOf(nc), Integer.valueOf(nc));
      pa = (pa + ((" %" + _format_4) + "s\n"));
    }
    // separator line of dashes after the margin
    for (nc = off; (nc < pwid); nc++) {
      tit = (tit + dash);
    }
    // The dash line runs from the margin to pwid, below the header line.
    params.setProductarea1((pa + tit));
    // A receipt prefix starting with "ESC" has those letters replaced by the escape character;
    // otherwise escape and '|' are put before it. An empty prefix counts as none.
    if ((params.getReceiptPrefix() != null)) {
      if (params.getReceiptPrefix().isEmpty()) {
        params.setReceiptPrefix(null);
      } else {
        if (params.getReceiptPrefix().startsWith("ESC")) {
          String _rest = params.getReceiptPrefix().substring(3, params.getReceiptPrefix().length());
          params.setReceiptPrefix(("\u001b" + _rest));
        } else {
          params.setReceiptPrefix((("\u001b" + "|") + params.getReceiptPrefix()));
        }
      }
    }
    // Address and bank account lines are built once and kept in storage with their leading line
    // feeds.
    stateMachine.putStorage("print", "address", (anl + makeStoreAdress(register.getStore(), aoffs, pwid)));
    stateMachine.putStorage("print", "account", (anl + makeStoreAccount(stateMachine, register.getStore(), aoffs, pwid)));
    // Register, date and cashier labels are padded to the longest label plus one, so their values
    // line up.
    final String reg = stateMachine.getTranslation("register");
    final String dat = stateMachine.getTranslation("date");
    final String cas = stateMachine.getTranslation("cashier");
    int ofs = cas.length();
    if ((reg.length() > ofs)) {
      ofs = reg.length();
    }
    if ((dat.length() > ofs)) {
      ofs = dat.length();
    }
    ofs++;
    // Register and store numbers are joined with a dash in about 9 characters. Example: register
    // "3" and store 12 give n = 6 and "3   -   12".
    String rgt = Integer.valueOf(register.getStore().getStore_number()).toString();
    String lft = register.getNum();
    int n = (9 - (rgt.length() + lft.length()));
    if ((n > 0)) {
      lft = (lft + ((emp.substring(0, ((n + 1) / 2)) + "-") + emp.substring(0, (n / 2))));
    } else {
      lft = (lft + "-");
    }
    lft = (((reg + emp.substring(0, (ofs - reg.length()))) + lft) + rgt);
    rgt = "slip";
    if (register.getShopinshop()) {
      rgt = "shinshslip";
    }
    rgt = stateMachine.getTranslation(rgt);
    // nof is the room left for padding after the register text, the slip label and 12 characters
    // for the number; with no room the register text ends its line.
    int nof = (pwid - ((lft.length() + rgt.length()) + 12));
    if ((nof <= 0)) {
      lft = (lft + "\n");
      nof = (pwid - (rgt.length() + 12));
    } else {
      // The id indent takes room from that padding, on both sides, but at least one blank remains.
      if ((nof <= ioffs.length())) {
        ioffs = ioffs.substring(0, nof);
        nof = 1;
      } else {
        if ((nof <= (2 * ioffs.length()))) {
          nof = 1;
        } else {
          nof -= (2 * ioffs.length());
        }
      }
    }
    if ((nof <= 0)) {
      nof = 1;
    }
    // blanx is how many blanks makeSlipId may cut from the pattern for a long slip label.
    stateMachine.putStorage("print", "blanx", Integer.valueOf((nof - 1)));
    while ((nof > 0)) {
      nof--;
      lft = (lft + " ");
    }
    stateMachine.putStorage("print", "idpat", ((inl + ioffs) + lft));
    // idlen is the room for the slip label and number. Example: pwid 42, no indent and a
    // 27-character pattern give 15.
    stateMachine.putStorage("print", "idlen", Integer.valueOf((pwid - ((2 * ioffs.length()) + lft.length()))));
    stateMachine.putStorage("print", "idoff", Integer.valueOf(ioffs.length()));
    stateMachine.putStorage("print", "datpat", ((ioffs + dat) + emp.substring(0, (ofs - dat.length()))));
    stateMachine.putStorage("print", "caspat", ((ioffs + cas) + emp.substring(0, (ofs - cas.length()))));
    stateMachine.putStorage("print", "custpfx", cnl);
    stateMachine.putStorage("print", "custoff", coffs);
    // The description is cached for the register; later calls return it at once.
    PosBase.setPrintDescription(stateMachine, params, register);
    return params;
  }
  /**
   * Builds the whole slip as plain text for display: company lines, headers, ordered blocks, slip
   * body, VAT id, barcode text, archive box, footers and electronic-payment lines.
   */
  public static final String makeSlipPrintString(final IStateMachine stateMachine, final CashSlipDto slip, final long serial) {
    CashRegisterDto host = slip.getRegister();
    MstoreDto store = host.getStore();
    String blanx = "                     ";
    String content = null;
    String line = null;
    CashSlipParameterDto param = Print.findPrintDescription(stateMachine, host);
    // The total line is prefixed with 18 blanks here instead of printer codes, so the text can be
    // shown on screen.
    stateMachine.putStorage("print", "total", param.getTotal());
    stateMachine.putStorage("print", "totalpfx", "                  ");
    stateMachine.putStorage("print", "totalsfx", "\n");
    String _productarea1 = param.getProductarea1();
    // The print width is the length of the dash line after the last line feed of productarea1.
    int offs = _productarea1.lastIndexOf("\n");
    int _length_1 = _productarea1.length();
    int printWidth = (_length_1 - (offs + 1));
    // The company's shared part, else its name, replaces the store name when the store has a
    // company.
    String _store_name = store.getStore_name();
    content = _store_name;
    McompanyDto _company = store.getCompany();
    boolean _tripleNotEquals = (_company != null);
    if (_tripleNotEquals) {
      String _sharedPart = store.getCompany().getSharedPart();
      boolean _tripleNotEquals_1 = (_sharedPart != null);
      if (_tripleNotEquals_1) {
        String _sharedPart_1 = store.getCompany().getSharedPart();
        content = _sharedPart_1;
      } else {
        String _companyName = store.getCompany().getCompanyName();
        content = _companyName;
      }
    }
    // Example: width 42 and a 12-character name give 15 leading blanks.
    int _length_2 = content.length();
    boolean _lessThan = (_length_2 < printWidth);
    if (_lessThan) {
      int _length_3 = content.length();
      int _minus = (printWidth - _length_3);
      int _divide = (_minus / 2);
      String _substring_1 = blanx.substring(0, _divide);
      String _plus_2 = (_substring_1 + content);
      content = _plus_2;
    }
    String _plus_3 = (content + "\n");
    content = _plus_3;
    line = store.getCompanyExtension();
    boolean _or_2 = false;
    if ((line == null)) {
      _or_2 = true;
    } else {
      boolean _isEmpty = line.isEmpty();
      _or_2 = _isEmpty;
    }
    boolean _not = (!_or_2);
    if (_not) {
      int _length_4 = line.length();
      int _minus_1 = (printWidth - _length_4);
      int _divide_1 = (_minus_1 / 2);
      int b = _divide_1;
      boolean _greaterThan = (b > 0);
      if (_greaterThan) {
        int _length_5 = blanx.length();
        boolean _greaterThan_1 = (b > _length_5);
        if (_greaterThan_1) {
          int _length_6 = blanx.length();
          b = _length_6;
        }
        String _substring_2 = blanx.substring(0, b);
        String _plus_4 = (_substring_2 + line);
        line = _plus_4;
      }
      String _plus_5 = (content + line);
      String _plus_6 = (_plus_5 + "\n");
      content = _plus_6;
    }
    int _length_7 = param.getHead1().length();
    boolean _greaterThan_2 = (_length_7 > 0);
    if (_greaterThan_2) {
      String _plus_7 = (content + param.getHead1());
      content = _plus_7;
      int _length_8 = param.getHead2().length();
      boolean _greaterThan_3 = (_length_8 > 0);
      if (_greaterThan_3) {
        String _plus_8 = (content + param.getHead2());
        content = _plus_8;
      }
    }
    // address ("A") and slip id ("I") go to the footer unless the configured order places them
    boolean atodo = true;
    boolean itodo = true;
    // Blocks are printed in the order collected from the headers; address and id not placed there
    // go to the footer.
    Object _storage = stateMachine.getStorage("print", "order");
    ArrayList<String> _iterable = (ArrayList<String>) _storage;
    for (final String key : _iterable) {
      // The bank account follows the address only on slips with bill payment.
      boolean _equals = key.equals("A");
      if (_equals) {
        Object _storage_1 = stateMachine.getStorage("print", "address");
        String _plus_10 = (content + (String) _storage_1);
        content = _plus_10;
        Boolean _hasBillPayment = Slip.hasBillPayment(slip);
        if ((_hasBillPayment).booleanValue()) {
          Object _storage_2 = stateMachine.getStorage("print", "account");
          String _plus_12 = (content + (String) _storage_2);
          content = _plus_12;
        }
        atodo = false;
      } else {
        boolean _equals_1 = key.equals("I");
        if (_equals_1) {
          String _slipId = Print.makeSlipId(stateMachine, slip, serial);
          String _plus_14 = (content + _slipId);
          content = _plus_14;
          itodo = false;
        } else {
          boolean _equals_2 = key.equals("C");
          if (_equals_2) {
            final McustomerDto cashcu = store.getCash_customer();
            // the cash customer at its own address is not printed
            boolean _or_3 = false;
            // The cash customer is skipped when the slip has no address or uses the cash
            // customer's own address.
            String _id = slip.getCustomer().getId();
            String _id_1 = cashcu.getId();
            boolean _equals_3 = _id.equals(_id_1);
            if (_equals_3) {
              boolean _or_4 = false;
              if ((slip.getAddress() == null)) {
                _or_4 = true;
              } else {
                boolean _and = false;
                boolean _tripleNotEquals_2 = (Customer.getAddress(stateMachine, cashcu) != null);
                if (_tripleNotEquals_2) {
                  String _id_2 = slip.getAddress().getId();
                  String _id_3 = Customer.getAddress(stateMachine, cashcu).getId();
                  boolean _equals_4 = _id_2.equals(_id_3);
                  _and = _equals_4;
                }
                _or_4 = _and;
              }
              _or_3 = _or_4;
            }
            if (_or_3) {
            } else {
              // A customer indent in the header centers the block around half the width; otherwise
              // it starts at the left.
              Object _storage_3 = stateMachine.getStorage("print", "custpfx");
              String _plus_16 = (content + (String) _storage_3);
              content = _plus_16;
              Object _storage_4 = stateMachine.getStorage("print", "custoff");
              String _string = (String) _storage_4;
              int _length_9 = _string.length();
              boolean _greaterThan_4 = (_length_9 > 0);
              if (_greaterThan_4) {
                int _divide_2 = (printWidth / 2);
                offs = _divide_2;
              } else {
                offs = 0;
              }
              String _makeCustomerAdress = Print.makeCustomerAdress(slip, offs);
              String _plus_18 = (content + _makeCustomerAdress);
              content = _plus_18;
            }
          } else {
            // Other keys are header texts kept in storage by findPrintDescription.
            Object _storage_5 = stateMachine.getStorage("print", key);
            String _plus_20 = (content + (String) _storage_5);
            content = _plus_20;
          }
        }
      }
    }
    String _makeSlipContent = Print.makeSlipContent(stateMachine, slip, param, null);
    String _plus_22 = (content + _makeSlipContent);
    content = _plus_22;
    String _translation = stateMachine.getTranslation("store_ustid");
    String _plus = (_translation + " ");
    String _store_ustid = store.getStore_ustid();
    String _plus_1 = (_plus + _store_ustid);
    line = _plus_1;
    int _length_10 = line.length();
    boolean _lessThan_1 = (_length_10 < printWidth);
    if (_lessThan_1) {
      int _length_11 = line.length();
      int _minus_2 = (printWidth - _length_11);
      int _divide_3 = (_minus_2 / 2);
      String _substring_3 = blanx.substring(0, _divide_3);
      String _plus_23 = (_substring_3 + line);
      line = _plus_23;
    }
    String _plus_24 = (content + "\n");
    String _plus_25 = (_plus_24 + line);
    String _plus_26 = (_plus_25 + "\n");
    content = _plus_26;
    int _barcodePosition = param.getBarcodePosition();
    boolean _equals_5 = (_barcodePosition == 1);
    if (_equals_5) {
      String _plus_27 = (content + "           ||||||||||||||||||||\n");
      content = _plus_27;
      String _slipsBarcode = PosBase.slipsBarcode(slip);
      String _plus_29 = ("           " + _slipsBarcode);
      String _plus_30 = (_plus_29 + "\n");
      content = (content + _plus_30);
    }
    // Registers asking for an archive number show an 18-wide box, with the number centered or a
    // prompt. Example: a 7-character number leaves 11 blanks: 5 before and 6 after.
    boolean _askArchiveId = host.getAskArchiveId();
    if (_askArchiveId) {
      String _archiveId = slip.getArchiveId();
      String _plus_32 = (content + "            __________________\n");
      content = _plus_32;
      String _plus_34 = (content + "           |                  |\n");
      content = _plus_34;
      String _plus_36 = (content + "           |    Archiv-Nr.    |\n");
      content = _plus_36;
      boolean _or_5 = false;
      if ((_archiveId == null)) {
        _or_5 = true;
      } else {
        boolean _isEmpty_1 = _archiveId.isEmpty();
        _or_5 = _isEmpty_1;
      }
      if (_or_5) {
        String _plus_38 = (content + "           |       hier       |\n");
        content = _plus_38;
        String _plus_40 = (content + "           |    aufkleben     |\n");
        content = _plus_40;
      } else {
        String _plus_42 = (content + "           |                  |\n");
        content = _plus_42;
        String _plus_44 = (content + "           |");
        content = _plus_44;
        int _length_12 = _archiveId.length();
        int nob = (18 - _length_12);
        boolean _greaterThan_5 = (nob > 0);
        if (_greaterThan_5) {
          int _divide_4 = (nob / 2);
          String _substring_4 = blanx.substring(0, _divide_4);
          String _plus_45 = (content + _substring_4);
          content = _plus_45;
          int _divide_5 = (nob / 2);
          int _minus_3 = (nob - _divide_5);
          nob = _minus_3;
        }
        String _plus_46 = (content + _archiveId);
        content = _plus_46;
        boolean _greaterThan_6 = (nob > 0);
        if (_greaterThan_6) {
          String _substring_5 = blanx.substring(0, nob);
          String _plus_47 = (content + _substring_5);
          content = _plus_47;
        }
        String _plus_49 = (content + "|\n");
        content = _plus_49;
      }
      String _plus_51 = (content + "           |__________________|\n");
      content = _plus_51;
    }
    int _barcodePosition_1 = param.getBarcodePosition();
    boolean _equals_6 = (_barcodePosition_1 == 2);
    if (_equals_6) {
      String _plus_52 = (content + "           ||||||||||||||||||||\n");
      content = _plus_52;
      String _slipsBarcode_1 = PosBase.slipsBarcode(slip);
      String _plus_54 = ("           " + _slipsBarcode_1);
      String _plus_55 = (_plus_54 + "\n");
      content = (content + _plus_55);
    }
    String _plus_56 = (content + param.getFooter1());
    content = _plus_56;
    if (itodo) {
      String _slipId_1 = Print.makeSlipId(stateMachine, slip, serial);
      String _plus_58 = (content + _slipId_1);
      content = _plus_58;
    }
    String _plus_59 = (content + param.getFooter2());
    content = _plus_59;
    if (atodo) {
      Object _storage_6 = stateMachine.getStorage("print", "address");
      String _plus_61 = (content + (String) _storage_6);
      content = _plus_61;
      Boolean _hasBillPayment_1 = Slip.hasBillPayment(slip);
      if ((_hasBillPayment_1).booleanValue()) {
        Object _storage_7 = stateMachine.getStorage("print", "account");
        String _plus_63 = (content + (String) _storage_7);
        content = _plus_63;
      }
    }
    String _plus_64 = (content + param.getFooter3());
    content = _plus_64;
    int _barcodePosition_2 = param.getBarcodePosition();
    boolean _equals_7 = (_barcodePosition_2 == 3);
    if (_equals_7) {
      String _plus_65 = (content + "           ||||||||||||||||||||\n");
      content = _plus_65;
      String _slipsBarcode_2 = PosBase.slipsBarcode(slip);
      String _plus_67 = ("           " + _slipsBarcode_2);
      String _plus_68 = (_plus_67 + "\n");
      content = (content + _plus_68);
    }
    // Footer4 is shown with the second barcode trailer, as QR code data would be sent.
    int _length_13 = param.getFooter4().length();
    boolean _greaterThan_7 = (_length_13 > 0);
    if (_greaterThan_7) {
      String _footer4 = param.getFooter4();
      String _barcode2Trailer = param.getBarcode2Trailer();
      String _plus_70 = (_footer4 + _barcode2Trailer);
      String _plus_71 = (_plus_70 + "\n");
      content = (content + _plus_71);
    }
    // Electronic-payment receipt lines close the text.
    String _makeEpayContent = Print.makeEpayContent(stateMachine, slip);
    String _plus_73 = ("\n" + _makeEpayContent);
    content = (content + _plus_73);
    return content;
  }
  
  /**
   * Prints the terminal receipts of a payment: every terminal data record of the payment except
   * the last is printed as a customer receipt without cut (type 17), the last one as type 1 with
   * cut.
   */
  public static final void paymentDetails(final IStateMachine sm, final CashPaymentDto pay, final CashSlipDto slip) {
    CashPaymentTermDataDto _terminalData = pay.getTerminalData();
    CashPaymentTermDataDto td = _terminalData;
    boolean _tripleNotEquals = (td != null);
    if (_tripleNotEquals) {
      SortOrder ordby = new SortOrder();
      SortBy _sortBy = new SortBy("lineNumber", true);
      ordby.add(_sortBy);
      final IDTOService<CashPaymentTermDataDto> termsrv = DtoServiceAccess.<CashPaymentTermDataDto>getService(CashPaymentTermDataDto.class);
      String _id = pay.getId();
      LCompare.Equal _equal = new LCompare.Equal("payment_ID", _id);
      String _id_1 = td.getId();
      LCompare.Equal _equal_1 = new LCompare.Equal("id", _id_1);
      LNot _lNot = new LNot(_equal_1);
      LAnd _lAnd = new LAnd(new ILFilter[] {_equal, _lNot});
      Query _query = new Query(_lAnd);
      // The query finds the payment's other terminal data records; td starts with the one linked
      // to the payment and moves through them, so each is printed when the next is reached.
      final Collection<CashPaymentTermDataDto> tds = termsrv.find(_query);
      for (final CashPaymentTermDataDto tdi : tds) {
        int _size = td.getReceiptLines().size();
        boolean _greaterThan = (_size > 0);
        if (_greaterThan) {
          Print.terminalReceiptOfType(sm, td, 17);
        }
        td = tdi;
      }
      int _size_1 = td.getReceiptLines().size();
      boolean _greaterThan_1 = (_size_1 > 0);
      if (_greaterThan_1) {
        Print.terminalReceiptOfType(sm, td, 1);
      }
    }
  }
	public static final void terminalReceiptOfType(final IStateMachine sm, final CashPaymentTermDataDto termdata,
			final int type) {
		int linType = type;
		String printtype = null;
		// types from 16 up are printed without a cut
		if (linType >= 0x10) {
			// Types from 16 up lose 16 for the line type, so 17 prints type-1 lines without cut.
			linType -= 0x10;
			printtype = "printNormal";
		} else {
			printtype = "printCut";
		}
		SortOrder ordby = new SortOrder();
		SortBy sortBy = new SortBy("lineNumber", true);
		ordby.add(sortBy);
		// The description is needed for the receipt prefix, which carries printer codes when
		// configured.
		CashRegisterDto host = Register.host(sm);
		CashSlipParameterDto params = findPrintDescription(sm, host);
		String _receiptPrefix = params.getReceiptPrefix();
		final boolean extpfx = (_receiptPrefix != null);
		// The reset code ends a prefixed receipt so later printing starts in normal mode.
		String reset = (Character.valueOf('\u001b') + "|N");
		String content = "";
		String id = termdata.getId();
		LCompare.Equal equalReceipt = new LCompare.Equal("receipt.id", id);
		LCompare.Equal equalType = new LCompare.Equal("linType", linType);
		LAnd andFilter = new LAnd(new ILFilter[] { equalReceipt, equalType });
		Query query = new Query(andFilter, ordby);
		Collection<? extends IDto> found = sm.findAll("terminalreceiptlines", query);
		Collection<CashPaymentReceiptLineDto> rlins = (Collection<CashPaymentReceiptLineDto>) (Collection) found;
		int size = rlins.size();
		// A receipt without lines of this type prints nothing.
		boolean _isEmpty = (size == 0);
		if (_isEmpty) {
			return;
		}
		String pfx = "\n";
		boolean noDistrib = true;
		if (noDistrib) {
			// Without a receipt prefix each line is preceded by blanks that center the first line
			// in 40 columns. Example: a 24-character first line gives 8 blanks.
			if (!extpfx) {
				int firstLength = ((CashPaymentReceiptLineDto[]) Conversions.unwrapArray(rlins,
						CashPaymentReceiptLineDto.class))[0].getLine().length();
				int spaces = (40 - firstLength);
				int ln = (spaces / 2);
				while ((ln > 0)) {
					int lnValue = ln;
					ln = (lnValue - 1);
					String pfxValue = pfx;
					pfx = (pfxValue + " ");
				}
			}
			for (final CashPaymentReceiptLineDto rl : rlins) {
				{
					String contentValue = content;
					String line = rl.getLine();
					String plusLine = (pfx + line);
					content = (contentValue + plusLine);
				}
			}
			int contentLength = content.length();
			boolean hasContent = (contentLength != 0);
			if (hasContent) {
				// A merchant copy (type 2) of a payment authorised by signature gets the
				// terminal's receipt trailer.
				boolean sign = ((termdata.getAuthMethod() != null) && (linType == 2)
						&& (Objects.equal(termdata.getAuthMethod(), AuthorisationMethod.SIGNATURE)
								|| Objects.equal(termdata.getAuthMethod(),
										AuthorisationMethod.OFFLINE_ENCRYPTED_PIN_PLUS_SIGNATURE)
								|| Objects.equal(termdata.getAuthMethod(),
										AuthorisationMethod.OFFLINE_PLAIN_PIN_PLUS_SIGNATURE)
								|| Objects.equal(termdata.getAuthMethod(),
										AuthorisationMethod.OFFLINE_PIN_PLUS_SIGNATURE)));
				if (sign) {
					Object _storage = sm.getStorage("printing", "terminal");
					CashTerminalDto terminal = ((CashTerminalDto) _storage);
					if ((terminal != null)) {
						String contentValue_24 = content;
						String trailer = terminal.getReceiptTrailer();
						String plusTrailer = ("\n" + trailer);
						content = (contentValue_24 + plusTrailer);
					}
				}
				// With a prefix the text is framed by it and the reset code; otherwise it is
				// framed by line feeds.
				if (extpfx) {
					String _receiptPrefix_1 = params.getReceiptPrefix();
					String plusPfx_6 = ("\n" + _receiptPrefix_1);
					String plusContent = (plusPfx_6 + content);
					String plusEnd = (plusContent + "\n");
					String plusReset = (plusEnd + reset);
					sm.set(printtype, "POSPrinter", plusReset);
				} else {
					sm.set(printtype, "POSPrinter", ((("\n" + content) + "\n")));
				}
			}
		} else {
			// lays the lines out for the width of the last line of the product area
			String dashline = params.getProductarea1();
			int offs = dashline.lastIndexOf("\n");
			int pwid = dashline.length();
			String substring = dashline.substring((offs + 1), pwid);
			String plusSubstring = (substring + "\n");
			dashline = plusSubstring;
			pwid = (pwid - (offs + 1));
			String blanx = "                                  ";
			char b = " ".charAt(0);
			int ix = 0;
			String cum = "";
			String splt = "";
			int lc = 0;
			int ls = 0;
			int llc = 0;
			for (final CashPaymentReceiptLineDto rl_1 : rlins) {
				{
					String ad = rl_1.getLine();
					if ((ix == 0)) {
						int adLength = ad.length();
						int minusLength = (pwid - adLength);
						int mis = (minusLength / 2);
						if ((mis > 0)) {
							String blankPart = blanx.substring(0, mis);
							String plusBlank = (blankPart + ad);
							ad = plusBlank;
						}
						String contentValue = content;
						content = (contentValue + pfx + ad + pfx);
						int ixValue = ix;
						ix = (ixValue + 1);
						continue;
					} else {
						if ((ix == 1)) {
							cum = ad;
							lc = cum.length();
							int ixValue_1 = ix;
							ix = (ixValue_1 + 1);
							continue;
						} else {
							if ((ix == 2)) {
								int adLength_1 = ad.length();
								int sumLc = (lc + adLength_1);
								ls = sumLc;
								if ((ls >= pwid)) {
									int il = 0;
									while ((cum.charAt(il) == b)) {
										int ilValue = il;
										il = (ilValue + 1);
									}
									int cumLength = cum.length();
									int fl = (cumLength - 1);
									while ((cum.charAt(fl) == b)) {
										int flValue = fl;
										fl = (flValue - 1);
									}
									int al = 0;
									for (; (ad.charAt(il) == b); al = (al + 1)) {
									}
									int lsValue = ls;
									ls = (lsValue - ((il + lc - fl) + al));
									if ((ls >= pwid)) {
										int mis_1 = ((pwid - (fl - il)) / 2);
										if ((mis_1 > 0)) {
											String blankPart_1 = blanx.substring(0, mis_1);
											String cumPart = cum.substring(il, fl);
											String plusCum = (blankPart_1 + cumPart);
											cum = plusCum;
										}
										String contentValue_1 = content;
										content = (contentValue_1 + pfx + cum);
										int adLength_2 = ad.length();
										int minusAd = ((pwid + al) - adLength_2);
										int divided = (minusAd / 2);
										mis_1 = divided;
										if ((mis_1 > 0)) {
											String blankPart_2 = blanx.substring(0, mis_1);
											String adPart = ad.substring(al, ad.length());
											String plusAd = (blankPart_2 + adPart);
											ad = plusAd;
										}
										String contentValue_2 = content;
										content = (contentValue_2 + pfx + ad);
									} else {
										String contentValue_3 = content;
										String cumPart_1 = cum.substring(il, fl);
										String plusPfx = (pfx + cumPart_1);
										String blankPart_3 = blanx.substring(0, (pwid - ls));
										String plusBlank_1 = (plusPfx + blankPart_3);
										String adPart_1 = ad.substring(al, ad.length());
										String plusAd_1 = (plusBlank_1 + adPart_1);
										content = (contentValue_3 + plusAd_1);
									}
								} else {
									String contentValue_4 = content;
									content = (((contentValue_4 + pfx) + cum) + " " + ad);
								}
								cum = "";
								lc = 0;
								ix = 3;
								continue;
							} else {
								if (((lc + ls) == 0)) {
									int blx = ad.indexOf("  ");
									if ((blx < 0)) {
										lc = ad.length();
										char firstChar = ad.charAt(0);
										boolean startsBlank = (firstChar == b);
										if (startsBlank) {
											cum = ad.substring(1, lc);
											int lcValue = lc;
											lc = (lcValue - 1);
										} else {
											int slash = ad.indexOf("/");
											boolean hasSlash = (slash >= 0);
											if (hasSlash) {
												splt = ad;
												ls = lc;
												lc = 0;
											} else {
												cum = ad;
											}
										}
									} else {
										if ((blx != 0)) {
											cum = ad.substring(0, (blx + 1));
											int blxValue = blx;
											blx = (blxValue + 2);
											while ((ad.charAt(blx) == b)) {
												int blxValue_1 = blx;
												blx = (blxValue_1 + 1);
											}
											int cumLength_1 = cum.length();
											int adLength_3 = ad.length();
											int sumLength = (cumLength_1 + adLength_3);
											int minusBlx = (sumLength - blx);
											lc = minusBlx;
											if ((lc < (llc - 1))) {
												String cumValue = cum;
												String blankPart_4 = blanx.substring(0, (llc - (1 + lc)));
												cum = (cumValue + blankPart_4);
											}
											String cumValue_1 = cum;
											String adPart_2 = ad.substring(blx, ad.length());
											cum = (cumValue_1 + adPart_2);
											lc = cum.length();
										} else {
											cum = ad;
											lc = ad.length();
										}
									}
									if ((lc != 0)) {
										if ((lc < llc)) {
											String cumValue_2 = cum;
											String blankPart_5 = blanx.substring(0, (llc - lc));
											cum = (cumValue_2 + blankPart_5);
										} else {
											if (((lc != llc) && (llc != 0))) {
												String contentValue_5 = content;
												String blankPart_6 = blanx.substring(0, ((pwid - lc) / 2));
												String plusPfx_1 = (pfx + blankPart_6);
												String plusCum_1 = (plusPfx_1 + cum);
												content = (contentValue_5 + plusCum_1);
												cum = "";
												lc = 0;
												continue;
											} else {
												llc = lc;
											}
										}
									}
									continue;
								} else {
									int al_1 = ad.length();
									if (((llc + ls) + al_1 >= pwid)) {
										int blx_1 = ad.indexOf("  ");
										if ((blx_1 >= 0)) {
											String adob = "";
											int blxValue_2 = blx_1;
											blx_1 = (blxValue_2 + 1);
											if ((blx_1 > 1)) {
												adob = ad.substring(0, blx_1);
											}
											int blxValue_3 = blx_1;
											blx_1 = (blxValue_3 + 1);
											while ((ad.charAt(blx_1) == b)) {
												int blxValue_4 = blx_1;
												blx_1 = (blxValue_4 + 1);
											}
											ad = ad.substring(blx_1, al_1);
											int al_2 = al_1;
											al_1 = (al_2 - blx_1);
											int adobLength = adob.length();
											int sumLsAd = ((lc + ls) + adobLength);
											int sumAll = (sumLsAd + al_1);
											boolean fitsLine = (sumAll < pwid);
											if (fitsLine) {
												String spltValue = splt;
												splt = ((spltValue + adob) + ad);
											} else {
												if ((lc == 0)) {
													String contentValue_6 = content;
													String plusSplt_1 = (pfx + splt);
													content = (contentValue_6 + plusSplt_1);
												} else {
													if (((lc > 1) && (cum.charAt((lc - 1)) == b))) {
														while ((cum.charAt((lc - 2)) == b)) {
															int lcValue_1 = lc;
															lc = (lcValue_1 - 1);
														}
													}
													int lsValue_1 = ls;
													int adobLength_1 = adob.length();
													int sumLc_1 = (lc + adobLength_1);
													int sumAl = (sumLc_1 + al_1);
													int sumPlus = (sumAl + 1);
													ls = (lsValue_1 + sumPlus);
													if ((ls <= pwid)) {
														String contentValue_7 = content;
														String cumPart_2 = cum.substring(0, lc);
														String plusPfx_2 = (pfx + cumPart_2);
														String plusSpace = (plusPfx_2 + " ");
														String plusSplt_2 = (plusSpace + splt);
														String blankPart_7 = blanx.substring(0, (pwid - ls));
														String plusBlank_2 = (plusSplt_2 + blankPart_7);
														String plusAdob = (plusBlank_2 + adob);
														String plusAd_2 = (plusAdob + ad);
														content = (contentValue_7 + plusAd_2);
														adob = "";
														ad = adob;
														al_1 = 0;
													} else {
														String contentValue_8 = content;
														content = ((((contentValue_8 + pfx) + cum) + " ") + splt);
													}
												}
												splt = "";
												cum = adob;
												int adobLength_2 = adob.length();
												int sumLen = (adobLength_2 + al_1);
												lc = sumLen;
												if (((lc > 0) && (lc < (llc - 1)))) {
													String cumValue_3 = cum;
													String blankPart_8 = blanx.substring(0, (llc - (1 + lc)));
													cum = (cumValue_3 + blankPart_8);
												}
												String cumValue_4 = cum;
												cum = (cumValue_4 + ad);
												lc = cum.length();
												if (((lc > 0) && (lc < llc))) {
													String cumValue_5 = cum;
													String blankPart_9 = blanx.substring(0, (llc - lc));
													cum = (cumValue_5 + blankPart_9);
													lc = llc;
												}
											}
											ls = splt.length();
											continue;
										} else {
											int slash_1 = ad.indexOf("/");
											boolean hasSlash_1 = (slash_1 >= 0);
											if (hasSlash_1) {
												String spltValue_1 = splt;
												splt = (spltValue_1 + ad);
												int lsValue_2 = ls;
												ls = (lsValue_2 + al_1);
												continue;
											} else {
												if ((ls > 0)) {
													blx_1 = 0;
													lc = cum.length();
													if (((lc > 1) && (cum.charAt((lc - 1)) == b))) {
														while ((cum.charAt((lc - 2)) == b)) {
															int lcValue_2 = lc;
															lc = (lcValue_2 - 1);
														}
													}
													if ((lc > 0)) {
														String contentValue_9 = content;
														String cumPart_3 = cum.substring(0, lc);
														String plusPfx_3 = (pfx + cumPart_3);
														content = (contentValue_9 + plusPfx_3);
														cum = "";
													}
													if (((lc + ls) < pwid)) {
														if (((lc > 0) && (lc < llc))) {
															ls = (pwid - (lc + ls));
															int _minus = (llc - lc);
															if ((_minus < ls)) {
																String contentValue_10 = content;
																String blankPart_10 = blanx.substring(0, (llc - lc));
																content = (contentValue_10 + blankPart_10);
															} else {
																String contentValue_11 = content;
																String blankPart_11 = blanx.substring(0, ls);
																content = (contentValue_11 + blankPart_11);
															}
														} else {
															String contentValue_12 = content;
															content = (contentValue_12 + " ");
														}
														String contentValue_13 = content;
														content = (contentValue_13 + splt);
														splt = "";
														ls = 0;
													}
													while ((ls > 0)) {
														int nxt = 0;
														if (((lc + ls) >= pwid)) {
															while (((lc + nxt) < pwid)) {
																blx_1 = nxt;
																nxt = splt.indexOf("/", (blx_1 + 1));
																if ((nxt < 0)) {
																	nxt = pwid;
																}
															}
														} else {
															blx_1 = 0;
															nxt = pwid;
														}
														if ((lc == 0)) {
															String contentValue_14 = content;
															content = (contentValue_14 + pfx);
														}
														if ((blx_1 > 0)) {
															String contentValue_15 = content;
															String blankPart_12 = blanx.substring(0,
																	(pwid - (lc + blx_1)));
															String spltPart = splt.substring(0, blx_1);
															String plusSpltPart = (blankPart_12 + spltPart);
															content = (contentValue_15 + plusSpltPart);
															splt = splt.substring(blx_1, ls);
														} else {
															blx_1 = (pwid - lc);
															if ((ls <= blx_1)) {
																String contentValue_16 = content;
																content = (contentValue_16 + splt);
																splt = "";
															} else {
																String contentValue_17 = content;
																String spltPart_1 = splt.substring(0, blx_1);
																content = (contentValue_17 + spltPart_1);
																splt = splt.substring(blx_1, ls);
															}
														}
														lc = 0;
														ls = splt.length();
													}
												} else {
													String contentValue_18 = content;
													content = (((contentValue_18 + pfx) + cum));
												}
												if ((al_1 < llc)) {
													String blankPart_13 = blanx.substring(0, (llc - al_1));
													String plusBlank_3 = (ad + blankPart_13);
													cum = plusBlank_3;
													lc = llc;
													continue;
												} else {
													cum = ad;
													lc = al_1;
													continue;
												}
											}
										}
									} else {
										String spltValue_2 = splt;
										splt = (spltValue_2 + ad);
										int slash_2 = ad.indexOf("/");
										boolean hasSlash_2 = (slash_2 >= 0);
										if (hasSlash_2) {
											int lsValue_3 = ls;
											ls = (lsValue_3 + al_1);
											continue;
										} else {
											String contentValue_19 = content;
											content = ((((contentValue_19 + pfx) + cum) + " ") + splt);
											cum = "";
											lc = 0;
											ls = lc;
											splt = "";
											continue;
										}
									}
								}
							}
						}
					}
				}
			}
			if ((lc > 0)) {
				String contentValue_20 = content;
				String plusPfx_4 = (pfx + cum);
				content = (contentValue_20 + plusPfx_4);
				if ((ls > 0)) {
					String contentValue_21 = content;
					content = (contentValue_21 + " " + splt);
				}
			} else {
				if ((ls > 0)) {
					String contentValue_22 = content;
					content = (contentValue_22 + pfx + splt);
				}
			}
			int contentLength = content.length();
			boolean hasContent = (contentLength != 0);
			if (hasContent) {
				boolean sign = ((termdata.getAuthMethod() != null) && (linType == 2)
						&& (Objects.equal(termdata.getAuthMethod(), AuthorisationMethod.SIGNATURE)
								|| Objects.equal(termdata.getAuthMethod(),
										AuthorisationMethod.OFFLINE_ENCRYPTED_PIN_PLUS_SIGNATURE)
								|| Objects.equal(termdata.getAuthMethod(),
										AuthorisationMethod.OFFLINE_PLAIN_PIN_PLUS_SIGNATURE)
								|| Objects.equal(termdata.getAuthMethod(),
										AuthorisationMethod.OFFLINE_PIN_PLUS_SIGNATURE)));
				if (sign) {
					String contentValue_25 = content;
					content = (((contentValue_25 + "\n" + "\n" + "\n") + pfx) + "________________________");
					String contentValue_26 = content;
					String translation = sm.getTranslation("Unterschrift");
					String plusPfx_5 = (pfx + "      " + translation);
					String plusNewline = (plusPfx_5 + "\n");
					content = (contentValue_26 + plusNewline);
				}
				sm.set("printCut", "POSPrinter", ((("\n" + content) + "\n")));
			}
		}
	}
  
  /**
   * Prints both copies of a terminal receipt: sort 1 prints the customer copy (type 1) first, any
   * other value the merchant copy (type 2) first.
   */
  public static final void terminalReceipt(final IStateMachine sm, final CashPaymentTermDataDto termdata, final int sort) {
    if (((!Objects.equal(termdata, null)) && (termdata.getReceiptLines().size() > 0))) {
      int type = 2;
      if ((sort == 1)) {
        type = 1;
      }
      Print.terminalReceiptOfType(sm, termdata, type);
      if ((type == 2)) {
        type = 1;
      } else {
        type = 2;
      }
      Print.terminalReceiptOfType(sm, termdata, type);
    }
  }
  
  /**
   * Builds a payment confirmation: each non-bill payment with method, amount and currency symbol,
   * except cash paid back, which is summed as change.
   */
  public static final String makeReceiptContent(final IStateMachine stateMachine, final CashSlipDto slip) {
    String content = "";
    double change = 0;
    List<CashPaymentDto> _payments = slip.getPayments();
    for (final CashPaymentDto payment : _payments) {
      {
        boolean _bill = payment.getMethodOfPayment().getBill();
        boolean _not = (!_bill);
        if (_not) {
          Double _amount = payment.getAmount();
          boolean _lessEqualsThan = ((_amount).doubleValue() >= 0);
          if (_lessEqualsThan) {
            content = (content + String.format("\n%-15.15s % 8.2f %s\n", payment.getMethodOfPayment().getName(), payment.getAmount(), payment.getCurency().getSymbol()));
          } else {
            boolean _isMethodCash = Paymethod.isMethodCash(payment.getMethodOfPayment());
            if (_isMethodCash) {
              Double _amount_1 = payment.getAmount();
              change = (change - (_amount_1).doubleValue());
            } else {
              content = (content + String.format("\n%-15.15s % 8.2f %s\n", payment.getMethodOfPayment().getName(), payment.getAmount(), payment.getCurency().getSymbol()));
            }
          }
        }
      }
    }
    // Empty text is returned when there is nothing to list and no change; otherwise a translated
    // heading, a rule and the change line are added. Example: cash 50.00 and cash -7.30 list 50.00
    // and give change 7.30.
    if ((!((change == 0) && content.equals("")))) {
      String _translation = stateMachine.getTranslation("Zahlungsquittung\n");
      content = (_translation + content);
      String _content = content;
      content = (_content + "__________________________\n");
      String _content_1 = content;
      content = (_content_1 + String.format("\n%-15.15s % 8.2f %s\n", 
        stateMachine.getTranslation("change"), Double.valueOf(change), slip.getRegister().getStore().getCurrency().getSymbol()));
    }
    return content;
  }
  
  /**
   * Fills the reprint screen fields from the last printed slip, kept in "print" storage or looked
   * up, and sets the print service toggle.
   */
  public static final void setSet(final IStateMachine sm) {
    CashSlipDto slip = ((CashSlipDto) sm.getStorage("print", "last"));
    if ((slip == null)) {
      // The lookup takes the newest paid slip of this register that is not a drawer or null
      // receipt.
      final SortOrder ordby = new SortOrder();
      SortBy _sortBy = new SortBy("now", false);
      ordby.add(_sortBy);
      CashRegisterDto _host = Register.host(sm);
      final CashRegisterDto host = _host;
      String _string = host.getId();
      LCompare.Equal _equal = new LCompare.Equal("register.id", _string);
      final LCompare.Equal _equal_1 = new LCompare.Equal("payed", Boolean.valueOf(true));
      final LCompare.Equal _equal_2 = new LCompare.Equal("status", CashSlipState.DRAWER_IN);
      final LNot _not = new LNot(_equal_2);
      final LCompare.Equal _equal_3 = new LCompare.Equal("status", CashSlipState.DRAWER_OUT);
      final LNot _not_1 = new LNot(_equal_3);
      final LCompare.Equal _equal_4 = new LCompare.Equal("status", CashSlipState.RKSV_NULLRECEIPT);
      final LNot _not_2 = new LNot(_equal_4);
      final LAnd and = new LAnd(new ILFilter[] { _equal, _equal_1, _not, _not_1, _not_2 });
      Query _query = new Query(and, ordby);
      final Query query = _query;
      IDto _findOne = sm.findOne(CashSlipDto.class, query);
      slip = ((CashSlipDto) _findOne);
      // Without such a slip the fields are reset to the register's values.
      if ((slip == null)) {
        sm.set("slipnmbr", "");
        sm.set("slipdate", null);
        sm.set("register", host.getNum());
        int _store_number = host.getStore().getStore_number();
        String _string_1 = Integer.valueOf(_store_number).toString();
        sm.set("storeno", _string_1);
        sm.set("cashregislip", host);
        sm.set("storeobj", host.getStore());
        return;
      }
      sm.putStorage("print", "last", slip);
    }
    long _serial = slip.getSerial();
    String _string_2 = Long.valueOf(_serial).toString();
    sm.set("slipnmbr", _string_2);
    sm.set("slipdate", slip.getTaxDate());
    CashRegisterDto regi = slip.getRegister();
    sm.set("register", regi.getNum());
    int _store_number_1 = regi.getStore().getStore_number();
    String _string_3 = Integer.valueOf(_store_number_1).toString();
    sm.set("storeno", _string_3);
    sm.set("cashregislip", regi);
    sm.set("storeobj", regi.getStore());
    // The print service toggle is enabled only for registers not printing locally whose web
    // service answers; the style changes height to match.
    boolean _printIsLocal = regi.getPrintIsLocal();
    boolean _not_3 = (!_printIsLocal);
    if (_not_3) {
      boolean _checkWebservice = Slip.checkWebservice(sm);
      if (_checkWebservice) {
        sm.enable("printservice", true);
        sm.set("pftogglStyles", "os-color-2 os-span-h-double os-span-v-single");
      } else {
        sm.enable("printservice", false);
        sm.set("pftogglStyles", "os-color-2 os-span-h-double os-span-v-double");
      }
    } else {
      sm.enable("printservice", false);
      sm.set("pftogglStyles", "os-color-2 os-span-h-double os-span-v-double");
    }
    Print.prepareRePrintButtons(sm, slip);
  }
  
  /**
   * Maps the print type to the toggle state and caption: 0 gives toggle 0 and "printBon", 1 gives
   * 1 and "printReceipt", 2 gives 2 and "printBon", 3 gives 2 and "printReceipt", any other (5)
   * gives 2 and "reprintbon".
   */
  public static final void prepareRePrintButtons(final IStateMachine sm, final CashSlipDto slip) {
    Integer mod = Print.getPrintTypes(sm, slip);
    if (((mod).intValue() == 0)) {
      sm.putStorage("reprint", "toggle", 0);
      sm.caption("pftogl", "printBon");
    } else {
      if (((mod).intValue() == 2)) {
        sm.putStorage("reprint", "toggle", 2);
        sm.caption("pftogl", "printBon");
      } else {
        if (((mod).intValue() == 1)) {
          sm.putStorage("reprint", "toggle", 1);
          sm.caption("pftogl", "printReceipt");
        } else {
          if (((mod).intValue() == 3)) {
            sm.putStorage("reprint", "toggle", 2);
            sm.caption("pftogl", "printReceipt");
          } else {
            sm.putStorage("reprint", "toggle", 2);
            sm.caption("pftogl", "reprintbon");
          }
        }
      }
    }
  }
  
  /**
   * Returns the first bill payment method whose billing mode is CUSTOMER, or null.
   */
  public static final CashPaymentMethodDto decidingCreditMethod(final CashSlipDto slip) {
    List<CashPaymentDto> _payments = slip.getPayments();
    for (final CashPaymentDto pay : _payments) {
      {
        final CashPaymentMethodDto meth = pay.getMethodOfPayment();
        if ((meth.getBill() && Objects.equal(meth.getBillingMode(), BillingMode.CUSTOMER))) {
          return meth;
        }
      }
    }
    return null;
  }
  
  /**
   * Without such a method the customer's delayed billing flag decides; otherwise the method's
   * billing mode is compared with DELAYED.
   */
  public static final boolean isBillDelayed(final CashSlipDto slip) {
    final CashPaymentMethodDto meth = Print.decidingCreditMethod(slip);
    if ((meth == null)) {
      return slip.getCustomer().getDelayedBilling();
    }
    BillingMode _billingMode = meth.getBillingMode();
    boolean _equals = Objects.equal(_billingMode, BillingMode.DELAYED);
    return _equals;
  }
  
  /**
   * Sets the print mode (1 slip, 2 bill) and printer for a slip from its customer type and
   * payment, then offers the slip for printing.
   */
  public static final void setSlipToPrint(final IStateMachine sm, final CashSlipDto slip) {
    int mode = 0;
    CashPrinterDto printer = null;
    final CustomerTypeDto type = slip.getCustomer().getType();
    int swap = 0;
    // swap is 0 when printing does not depend on payment, 2 with bill payment and 1 without.
    if (((!Objects.equal(type, null)) && type.getPrintDepOnPayMethod())) {
      Boolean _hasBillPayment = Slip.hasBillPayment(slip);
      if ((_hasBillPayment).booleanValue()) {
        swap = 2;
      } else {
        swap = 1;
      }
    } else {
      swap = 0;
    }
    // print-as-bon types print a bill only with bill payment; other types print a bill unless the
    // payment is not by bill.
    if (((!Objects.equal(type, null)) && type.getPrintAsBon())) {
      if ((swap == 2)) {
        mode = 2;
      } else {
        mode = 1;
      }
    } else {
      if ((swap == 1)) {
        mode = 1;
      } else {
        mode = 2;
      }
      // Only the bill path on a register without local printing uses the current printer;
      // otherwise "use" is cleared.
      boolean _printIsLocal = slip.getRegister().getPrintIsLocal();
      boolean _not = (!_printIsLocal);
      if (_not) {
        Object _storage = sm.getStorage("cashprinter", "act");
        printer = ((CashPrinterDto) _storage);
      }
    }
    sm.putStorage("cashprinter", "use", printer);
    sm.putStorage("print", "mode", Integer.valueOf(mode));
    sm.set("slipToPrint", slip);
  }
  
  /**
   * Handles print events by prefix: "onP" the usual choice, "onE" a slip without printer, "onD"
   * mode 0, anything else the optional or mapped choice.
   */
  public static final void setSlipToPrintByEvent(final IStateMachine sm, final CashSlipDto slip, final String event) {
    boolean _startsWith = event.startsWith("onP");
    if (_startsWith) {
      Print.setSlipToPrint(sm, slip);
    } else {
      boolean _startsWith_1 = event.startsWith("onE");
      if (_startsWith_1) {
        sm.putStorage("cashprinter", "use", null);
        sm.set("slipToPrint", slip);
        sm.putStorage("print", "mode", Integer.valueOf(1));
      } else {
        boolean _startsWith_2 = event.startsWith("onD");
        if (_startsWith_2) {
          sm.putStorage("print", "mode", Integer.valueOf(0));
        } else {
          // Optional printing gives mode 0 without offering the slip; otherwise the customer type
          // and payment choose, with 1 and 2 swapped against setSlipToPrint.
          sm.putStorage("cashprinter", "use", null);
          int mode = 0;
          CashRegisterDto host = slip.getRegister();
          boolean _printIsOptional = host.getPrintIsOptional();
          if (_printIsOptional) {
            mode = 0;
          } else {
            final CustomerTypeDto type = slip.getCustomer().getType();
            int swap = 0;
            if (((!Objects.equal(type, null)) && type.getPrintDepOnPayMethod())) {
              Boolean _hasBillPayment = Slip.hasBillPayment(slip);
              if ((_hasBillPayment).booleanValue()) {
                swap = 2;
              } else {
                swap = 1;
              }
            } else {
              swap = 0;
            }
            if (((!Objects.equal(type, null)) && type.getPrintAsBon())) {
              if ((swap == 2)) {
                mode = 1;
              } else {
                mode = 2;
              }
            } else {
              if ((swap == 1)) {
                mode = 2;
              } else {
                mode = 1;
              }
            }
            sm.set("slipToPrint", slip);
          }
          sm.putStorage("print", "mode", Integer.valueOf(mode));
        }
      }
    }
  }
  
  /**
   * Returns 5 for shop-in-shop registers; otherwise 0 or 1 when printing is mandatory and not tied
   * to opening the drawer, and 2 or 3 otherwise, the lower value where setSlipToPrint would pick a
   * slip.
   */
  public static final Integer getPrintTypes(final IStateMachine sm, final CashSlipDto slip) {
    int mod = 0;
    CashRegisterDto host = Register.host(sm);
    boolean _shopinshop = host.getShopinshop();
    if (_shopinshop) {
      mod = 5;
    } else {
      final CustomerTypeDto type = slip.getCustomer().getType();
      boolean asBon = false;
      int swap = 0;
      if (Objects.equal(type, null)) {
        asBon = false;
        swap = 0;
      } else {
        asBon = type.getPrintAsBon();
        boolean _printDepOnPayMethod = type.getPrintDepOnPayMethod();
        if (_printDepOnPayMethod) {
          Boolean _hasBillPayment = Slip.hasBillPayment(slip);
          if ((_hasBillPayment).booleanValue()) {
            swap = 2;
          } else {
            swap = 1;
          }
        } else {
          swap = 0;
        }
      }
      if (((!host.getPrintIsOptional()) && (!Register.printOnOpenDrawer(sm)))) {
        if (asBon) {
          if ((swap == 2)) {
            mod = 1;
          } else {
            mod = 0;
          }
        } else {
          if ((swap == 1)) {
            mod = 0;
          } else {
            mod = 1;
          }
        }
      } else {
        if (asBon) {
          if ((swap == 2)) {
            mod = 3;
          } else {
            mod = 2;
          }
        } else {
          if ((swap == 1)) {
            mod = 2;
          } else {
            mod = 3;
          }
        }
      }
    }
    return Integer.valueOf(mod);
  }
  
  /**
   * Registers without local printing use the current printer, except for customer types printing
   * as bon; local printing never does.
   */
  public static final void setPrinter(final IStateMachine sm, final CashSlipDto slip) {
    boolean _printIsLocal = slip.getRegister().getPrintIsLocal();
    boolean _not = (!_printIsLocal);
    if (_not) {
      if ((Objects.equal(slip.getCustomer().getType(), null) ? false : slip.getCustomer().getType().getPrintAsBon())) {
        sm.putStorage("cashprinter", "use", null);
      } else {
        Object _storage = sm.getStorage("cashprinter", "act");
        sm.putStorage("cashprinter", "use", ((CashPrinterDto) _storage));
      }
    } else {
      sm.putStorage("cashprinter", "use", null);
    }
  }
  
  /**
   * For stores with archive description "os", writes an index file next to the archived PDF with
   * customer name, tax date, account, slip reference and file name; any exception is caught.
   */
  public static final void makeArchiveEntry(final IStateMachine sm, final CashSlipDto slip, final String dir, final String arcfile) {
    try {
      boolean _equals = "os".equals(slip.getRegister().getStore().getArchiveDescription());
      if (_equals) {
        String buf = "@CHARSET,ANSI\r\n@FOLDER,FT:^^,FN:Kunde,FN:Belegdatum,FN:Kundennummer,FN:Rechnungsnummer,BI:2001\r\n";
        try {
          {
            String _xifexpression = null;
            MaddressDto _address = slip.getAddress();
            boolean _notEquals = (!Objects.equal(_address, null));
            if (_notEquals) {
              _xifexpression = slip.getAddress().getName();
            } else {
              _xifexpression = slip.getCustomer().getFullname();
            }
            String _string = _xifexpression;
            String _format = PosBase.getDateFormatter(sm).format(slip.getTaxDate());
            long _account_num = slip.getCustomer().getAccount_num();
            String _string_1 = Long.valueOf(_account_num).toString();
            String _slipsReference = PosBase.slipsReference(slip);
            buf = (buf + String.format("^%s^,^%s^,^%s^,^%s^,^%s^\n", _string, _format, _string_1, _slipsReference, arcfile));
            // The index file replaces the last four characters of the PDF name with ".arc".
            // Example: "bill_1_3_77_1700.pdf" gives "bill_1_3_77_1700.arc" in dir.
            int _length = arcfile.length();
            int _minus = (_length - 4);
            String _substring = arcfile.substring(0, _minus);
            String _plus = (dir + _substring);
            String _plus_1 = (_plus + ".arc");
            File file = new File(_plus_1);
            FileOutputStream os = new FileOutputStream(file);
            String _buf = buf;
            byte[] _bytes = _buf.getBytes();
            int _length_1 = _bytes.length;
            os.write(_bytes, 0, _length_1);
            os.close();
          }
        } catch (final Throwable _t) {
          // Write failures are logged together with the index text, so it can be recovered from
          // the log.
          if (_t instanceof Exception) {
            final Exception e = (Exception)_t;
            PosBase.logException("makeArchiveEntry", e);
            Print.log.error(buf);
          } else {
            throw Exceptions.sneakyThrow(_t);
          }
        }
      }
    } catch (final Throwable _t_1) {
      if (_t_1 instanceof Exception) {
        final Exception e_1 = (Exception)_t_1;
      } else {
        throw Exceptions.sneakyThrow(_t_1);
      }
    }
  }
  
  /**
   * Prints a bill as a report, optionally archiving it as a PDF; with doReceipt it also prints the
   * slip kept as "clip". Always returns true; print errors are caught.
   */
  public static final Boolean bill(final IStateMachine sm, final CashSlipDto slip, final boolean doReceipt) {
    CashRegisterDto _host = Register.host(sm);
    final CashRegisterDto host = _host;
    boolean _and = false;
    boolean _printTerminalReceipt = host.getPrintTerminalReceipt();
    if (!_printTerminalReceipt) {
      _and = false;
    } else {
      boolean _printTerminalTrader = host.getPrintTerminalTrader();
      _and = _printTerminalTrader;
    }
    // With terminal and merchant copy printing enabled, payments with terminal lines not
    // authorised by signature get their merchant copy printed and a refusal raised.
    if (_and) {
      List<CashPaymentDto> _payments = slip.getPayments();
      for (final CashPaymentDto p : _payments) {
        {
          final CashPaymentTermDataDto td = p.getTerminalData();
          if ((((!Objects.equal(td, null)) && (td.getReceiptLines().size() > 0)) && 
            ((Objects.equal(td.getAuthMethod(), null) || 
              ((!Objects.equal(td.getAuthMethod(), AuthorisationMethod.SIGNATURE)) && 
                (!Objects.equal(td.getAuthMethod(), AuthorisationMethod.OFFLINE_ENCRYPTED_PIN_PLUS_SIGNATURE)) && 
                (!Objects.equal(td.getAuthMethod(), AuthorisationMethod.OFFLINE_PLAIN_PIN_PLUS_SIGNATURE)) && 
                (!Objects.equal(td.getAuthMethod(), AuthorisationMethod.OFFLINE_PIN_PLUS_SIGNATURE))))))) {
            Print.terminalReceiptOfType(sm, td, 2);
            PosBase.refusal(sm, "signature on terminal receipt required");
          }
        }
      }
    }
    String target = "printReport";
    String printer = sm.getUserPrintService();
    String printbas = null;
    String archive = host.getStore().getArchive();
    String arcbase = null;
    String arcfile = null;
    // With an archive the report is printed to file; the printer string becomes "printer|archive"
    // plus a file name. Example: store 1, register "3", serial 77 give "bill_1_3_77_<time>.pdf".
    if (doReceipt) {
      if ((archive != null)) {
        boolean _isEmpty = archive.isEmpty();
        if (_isEmpty) {
          archive = null;
        } else {
          String _target = target;
          target = (_target + "AsFile");
          Integer _store_number = host.getStore().getStore_number();
          String _format = String.format("bill_%d_%s_", _store_number, host.getNum());
          arcbase = _format;
          long _serial = slip.getSerial();
          long _time = sm.getNow().toDate().getTime();
          String _format_1 = String.format("%d_%d.pdf", Long.valueOf(_serial), Long.valueOf(_time));
          String _plus = (arcbase + _format_1);
          arcfile = _plus;
          String _plus_1 = (printer + "|");
          String _plus_2 = (_plus_1 + archive);
          printbas = _plus_2;
          String _plus_3 = (printbas + arcfile);
          printer = _plus_3;
        }
      }
    } else {
      // Without doReceipt a slip lacking a payment type gets the type numbered 2.
      SlipPaymentTypeDto _paymentType = slip.getPaymentType();
      boolean _equals = Objects.equal(_paymentType, null);
      if (_equals) {
        LCompare.Equal _equal = new LCompare.Equal("typeNo", Integer.valueOf(2));
        final LAnd and = new LAnd(new ILFilter[] { _equal });
        Query _query = new Query(and);
        final Query query = _query;
        IDto _findOne = sm.findOne(SlipPaymentTypeDto.class, query);
        slip.setPaymentType(((SlipPaymentTypeDto) _findOne));
      }
    }
    // The report name comes from the register type; the filter storage tells it which slip to
    // print.
    Object _storage = sm.getStorage("host", "type");
    final CashRegisterTypeDto hosttype = ((CashRegisterTypeDto) _storage);
    String _slipReport = hosttype.getSlipReport();
    String _plus_2 = ("net.pelnono.app.pos.common.reports." + _slipReport);
    String repnam = _plus_2;
    sm.putStorage("reportFilter", "filterName", "CashSlip.id");
    String _id = slip.getId();
    sm.putStorage("reportFilter", "filterValue", _id);
    try {
      String _plus_3 = (repnam + "|reportFilter");
      sm.set(target, _plus_3, printer);
      Print.setPrinted(sm, slip);
      if ((arcfile != null)) {
        Print.makeArchiveEntry(sm, slip, archive, arcfile);
      }
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    if ((!doReceipt)) {
      return Boolean.valueOf(true);
    }
    // The clip slip gets its own archive file name with its serial and the time.
    Object _storage_1 = sm.getStorage("print", "clip");
    final CashSlipDto clip = ((CashSlipDto) _storage_1);
    if ((clip == null)) {
      return Boolean.valueOf(true);
    }
    if ((archive != null)) {
      long _serial_1 = clip.getSerial();
      long _time_1 = sm.getNow().toDate().getTime();
      String _format_2 = String.format("%d_%d.pdf", Long.valueOf(_serial_1), Long.valueOf(_time_1));
      String _plus_4 = (arcbase + _format_2);
      arcfile = _plus_4;
      String _plus_5 = (printbas + arcfile);
      printer = _plus_5;
    }
    String _id_1 = clip.getId();
    sm.putStorage("reportFilter", "filterValue", _id_1);
    try {
      String _plus_6 = (repnam + "|reportFilter");
      sm.set(target, _plus_6, printer);
      Print.setPrinted(sm, clip);
      if ((arcfile != null)) {
        Print.makeArchiveEntry(sm, clip, archive, arcfile);
      }
    } catch (final Throwable _t_1) {
      if (_t_1 instanceof Exception) {
        final Exception e_1 = (Exception)_t_1;
      } else {
        throw Exceptions.sneakyThrow(_t_1);
      }
    }
    return Boolean.valueOf(true);
  }
  
  /**
   * Marks a slip printed under a pessimistic read lock. Returns true when the update commits or
   * when the slip was already printed; all other paths roll back and return false.
   */
  public static final boolean setPrinted(final IStateMachine sm, final CashSlipDto cashSlip) {
    final UI ui = sm.getEclipseContext().<UI>get(UI.class);
    final IDTOService<CashSlipDto> ds = DtoServiceAccess.<CashSlipDto>getService(CashSlipDto.class);
    boolean rc = false;
    try {
      ds.transactionBegin(ui);
      String _id = cashSlip.getId();
      LCompare.Equal _equal = new LCompare.Equal("id", _id);
      final Query queryStr = new Query(_equal);
      // Exactly one locked slip must be found; otherwise the error is logged and nothing changes.
      final Collection<CashSlipDto> slip = ds.find(queryStr, ui, LockModeType.PESSIMISTIC_READ);
      int _size = slip.size();
      boolean _notEquals = (_size != 1);
      if (_notEquals) {
        Print.log.error("setPrinted {}: find/lock {} failed", Long.valueOf(cashSlip.getSerial()), cashSlip.getId());
      } else {
        final CashSlipDto lockedSlip = ((CashSlipDto[])Conversions.unwrapArray(slip, CashSlipDto.class))[0];
        boolean _printed = lockedSlip.getPrinted();
        if (_printed) {
          rc = true;
        } else {
          lockedSlip.setPrinted(true);
          if (((ds.update(lockedSlip, ui, LockModeType.OPTIMISTIC)) && (ds.transactionCommit(ui)))) {
            return true;
          }
        }
      }
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception ex = (Exception)_t;
        PosBase.logException("setPrinted, transaction", ex);
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    // nothing was committed: release the lock
    try {
      // The rollback also runs for an already printed slip, ending its read transaction.
      ds.transactionRollback(ui);
    } catch (final Throwable _t_1) {
      if (_t_1 instanceof Exception) {
        final Exception exRollback = (Exception)_t_1;
      } else {
        throw Exceptions.sneakyThrow(_t_1);
      }
    }
    return rc;
  }
  
  /**
   * Voucher printing goes to the printer in "cashprinter"/"use", or none when it is null.
   */
  public static final Boolean printVoucher(final IStateMachine sm, final CashSlipDto slip, final VoucherDto voucher) {
    Object _storage = sm.getStorage("cashprinter", "use");
    return Slip.printVoucher(sm, slip, voucher, ((CashPrinterDto) _storage));
  }
  
  public static final Boolean reprintVoucher(final IStateMachine sm, final CashPaymentDto payment, final VoucherDto voucher) {
    Object _storage = sm.getStorage("cashprinter", "use");
    return Slip.reprintVoucher(sm, payment, voucher, ((CashPrinterDto) _storage));
  }
  
  /**
   * Shows a slip as text with its terminal receipt lines, customer then merchant, in the
   * "bonpreview" field; always true.
   */
  public static final boolean previewSlip(final IStateMachine sm, final CashSlipDto slip, final long serial) {
    final String bon = Print.makeSlipPrintString(sm, slip, serial);
    String plusBon = "";
    List<CashPaymentDto> _payments = slip.getPayments();
    for (final CashPaymentDto cashPayment : _payments) {
      if (((cashPayment.getTerminalData() == null) ? false : (cashPayment.getTerminalData().getReceiptLines().size() > 0))) {
        SortOrder _sortOrder = new SortOrder();
        final SortOrder so = _sortOrder;
        SortBy _sortBy = new SortBy("lineNumber", true);
        so.add(_sortBy);
        String _id = cashPayment.getTerminalData().getId();
        LCompare.Equal _equal = new LCompare.Equal("receipt.id", _id);
        LCompare.Equal _equal_1 = new LCompare.Equal("linType", 1);
        LAnd _lAnd = new LAnd(_equal, _equal_1);
        final Query q = new Query(_lAnd, so);
        final Collection<? extends IDto> terminalReceiptLines = sm.findAll("terminalreceiptlines", q);
        for (final CashPaymentReceiptLineDto rcl : ((Collection<? extends CashPaymentReceiptLineDto>) terminalReceiptLines)) {
          plusBon = (plusBon + ("\n" + rcl.getLine()));
        }
        String _id_1 = cashPayment.getTerminalData().getId();
        LCompare.Equal _equal_2 = new LCompare.Equal("receipt.id", _id_1);
        LCompare.Equal _equal_3 = new LCompare.Equal("linType", 2);
        LAnd _lAnd_1 = new LAnd(_equal_2, _equal_3);
        final Query q1 = new Query(_lAnd_1, so);
        final Collection<? extends IDto> terminalReceiptLines1 = sm.findAll("terminalreceiptlines", q1);
        for (final CashPaymentReceiptLineDto rcl1 : ((Collection<? extends CashPaymentReceiptLineDto>) terminalReceiptLines1)) {
          plusBon = (plusBon + ("\n" + rcl1.getLine()));
        }
      }
    }
    CashRegisterDto _register = slip.getRegister();
    final CashSlipParameterDto par = Print.findPrintDescription(sm, _register);
    String _footer5 = par.getFooter5();
    String _plus = (bon + _footer5);
    String _plus_1 = (_plus + plusBon);
    sm.set("bonpreview", _plus_1);
    return true;
  }
  
  /**
   * Shows the last printed slip, or the one confirmed for reprint (taken once), with security
   * device data and terminal lines in "bonreview".
   */
  public static final boolean reviewSlip(final IStateMachine sm) {
    Object _storage = sm.getStorage("reprint", "oked");
    CashSlipDto cashSlip = ((CashSlipDto) _storage);
    if ((cashSlip != null)) {
      sm.putStorage("reprint", "oked", null);
    } else {
      Object _storage_1 = sm.getStorage("print", "last");
      cashSlip = ((CashSlipDto) _storage_1);
      if ((cashSlip == null)) {
        sm.set("bonreview", "");
        return true;
      }
    }
    CashRegisterDto _register = cashSlip.getRegister();
    CashRegisterDto _this = _register;
    long _serial = cashSlip.getSerial();
    // Drawer slips are skipped by stepping back through serial numbers of the same register;
    // reaching below 0 shows empty text.
    long serial = _serial;
    // step back over drawer slips to the last real sale slip
    while (((cashSlip == null) ? true : (Objects.equal(cashSlip.getStatus(), CashSlipState.DRAWER_IN) || Objects.equal(cashSlip.getStatus(), CashSlipState.DRAWER_OUT)))) {
      {
        serial = (serial - 1L);
        if ((serial < 0L)) {
          sm.set("bonreview", "");
          return true;
        }
        String _id = _this.getId();
        LCompare.Equal _equal = new LCompare.Equal("register.id", _id);
        LCompare.Equal _equal_1 = new LCompare.Equal("serial", Long.valueOf(serial));
        LAnd _lAnd = new LAnd(_equal, _equal_1);
        final Query q = new Query(_lAnd);
        Object _findOne = sm.findOne(CashSlipDto.class, q);
        cashSlip = ((CashSlipDto) _findOne);
      }
    }
    String _makeSlipPrintString = Print.makeSlipPrintString(sm, cashSlip, cashSlip.getSerial());
    String bon = _makeSlipPrintString;
    CashSlipParameterDto par = Print.findPrintDescription(sm, _this);
    String sdqr = PosBase.getSecurityDeviceQRCode(sm, cashSlip);
    boolean _notEquals = ((!Objects.equal(sdqr, null)) && (!sdqr.isEmpty()));
    if (_notEquals) {
      int _length = par.getFooter4().length();
      boolean _greaterThan = (_length > 0);
      String _bon = bon;
      String _plus = (_bon + "\n");
      String _plus_1 = (_plus + sdqr);
      bon = (_plus_1 + "\n");
    } else {
      int _length_1 = par.getFooter4().length();
      boolean _greaterThan_1 = (_length_1 > 0);
    }
    // Where a security device id is required and no QR code is available, its id, code and counter
    // are printed as lines, with a failure note when id or code is missing.
    Boolean _securityDeviceIdRequired = PosBase.securityDeviceIdRequired(_this);
    if ((_securityDeviceIdRequired).booleanValue()) {
      if ((Objects.equal(sdqr, null) || sdqr.isEmpty())) {
        if ((Objects.equal(cashSlip.getSdId(), null) || Objects.equal(cashSlip.getSdCode(), null))) {
          bon = (bon + "TSE augefallen\n");
        }
        String _sdId = cashSlip.getSdId();
        boolean _notEquals_1 = (!Objects.equal(_sdId, null));
        if (_notEquals_1) {
          String _sdId_1 = cashSlip.getSdId();
          String _plus_2 = (_sdId_1 + "\n");
          bon = (bon + _plus_2);
        }
        String _sdCode = cashSlip.getSdCode();
        boolean _notEquals_2 = (!Objects.equal(_sdCode, null));
        if (_notEquals_2) {
          String _sdCode_1 = cashSlip.getSdCode();
          String _plus_3 = (_sdCode_1 + "\n");
          bon = (bon + _plus_3);
        }
        String _sdCounter = cashSlip.getSdCounter();
        boolean _notEquals_3 = (!Objects.equal(_sdCounter, null));
        if (_notEquals_3) {
          String _sdCounter_1 = cashSlip.getSdCounter();
          String _plus_4 = (_sdCounter_1 + "\n");
          bon = (bon + _plus_4);
        }
      }
      // a slip without security device is printed without its serial number
      try {
        // A slip without security device has no serial to print; the exception is caught.
        String _serialNumber = cashSlip.getSecurityDevice().getSerialNumber();
        bon = (bon + _serialNumber);
      } catch (final Throwable _t) {
        if (_t instanceof Exception) {
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
      // The register's device serial follows after ';'.
      final String sdno = PosBase.securityDevice(_this).getSerialNumber();
      if (((!Objects.equal(sdno, null)) && (!sdno.isEmpty()))) {
        String _bon_1 = bon;
        String _plus_5 = (_bon_1 + ";");
        String _plus_6 = (_plus_5 + sdno);
        bon = _plus_6;
      }
      String _bon_2 = bon;
      String _plus_7 = (_bon_2 + "\n");
      bon = _plus_7;
    } else {
      Boolean _securityDeviceCodeRequired = PosBase.securityDeviceCodeRequired(_this);
      if ((_securityDeviceCodeRequired).booleanValue()) {
        String _sdCode_2 = cashSlip.getSdCode();
        boolean _equals = Objects.equal(_sdCode_2, null);
        if (_equals) {
          bon = (bon + "RKSV augefallen\n");
        }
      }
    }
    String plusBon = "";
    // Merchant copies are added only when the register prints them.
    boolean _printTerminalReceipt = _this.getPrintTerminalReceipt();
    if (_printTerminalReceipt) {
      List<CashPaymentDto> _payments = cashSlip.getPayments();
      for (final CashPaymentDto cashPayment : _payments) {
        if (((cashPayment.getTerminalData() == null) ? false : (cashPayment.getTerminalData().getReceiptLines().size() > 0))) {
          SortOrder _sortOrder = new SortOrder();
          final SortOrder so = _sortOrder;
          SortBy _sortBy = new SortBy("lineNumber", true);
          so.add(_sortBy);
          String _id_1 = cashPayment.getTerminalData().getId();
          LCompare.Equal _equal_1 = new LCompare.Equal("receipt.id", _id_1);
          LCompare.Equal _equal_2 = new LCompare.Equal("linType", 1);
          LAnd _lAnd_1 = new LAnd(_equal_1, _equal_2);
          final Query q = new Query(_lAnd_1, so);
          final Collection<? extends IDto> terminalReceiptLines = sm.findAll("terminalreceiptlines", q);
          for (final CashPaymentReceiptLineDto rcl : ((Collection<? extends CashPaymentReceiptLineDto>) terminalReceiptLines)) {
            plusBon = (plusBon + ("\n" + rcl.getLine()));
          }
          boolean _printTerminalTrader = _this.getPrintTerminalTrader();
          if (_printTerminalTrader) {
            String _id_2 = cashPayment.getTerminalData().getId();
            LCompare.Equal _equal_3 = new LCompare.Equal("receipt.id", _id_2);
            LCompare.Equal _equal_4 = new LCompare.Equal("linType", 2);
            LAnd _lAnd_2 = new LAnd(_equal_3, _equal_4);
            final Query q1 = new Query(_lAnd_2, so);
            final Collection<? extends IDto> terminalReceiptLines1 = sm.findAll("terminalreceiptlines", q1);
            for (final CashPaymentReceiptLineDto rcl1 : ((Collection<? extends CashPaymentReceiptLineDto>) terminalReceiptLines1)) {
              plusBon = (plusBon + ("\n" + rcl1.getLine()));
            }
          }
        }
      }
    }
    String _footer5 = par.getFooter5();
    String _plus_8 = (bon + _footer5);
    String _plus_9 = (_plus_8 + plusBon);
    sm.set("bonreview", _plus_9);
    return true;
  }
  
  /**
   * Prints a slip: header, ordered blocks, logo, slip body in chunks, barcodes, footers, QR code,
   * then terminal and electronic-payment receipts. wat selects extras by bits: even values print
   * customer terminal receipts, wat % 4 < 2 epay lines, wat % 8 < 4 merchant copies, wat % 16 < 8
   * the archive file; 8 prints all but the archive file.
   */
  public static final boolean printSlip(final IStateMachine stateMachine, final CashSlipDto slip, final Double change, final Boolean copy, final Integer wat) {
    final CashRegisterDto host = slip.getRegister();
    final MstoreDto store = host.getStore();
    // cap starts bold double-size text, aln centers, and rst ends with a line feed and the reset
    // code.
    final String esc = String.valueOf(Character.valueOf(((char) 27)));
    final String cap = (esc + "|bC" + esc + "|2C");
    final String aln = (esc + "|cA");
    final String rst = ("\n" + esc + "|N");
    String content = null;
    final String blanx = "                     ";
    final CashSlipParameterDto params = Print.findPrintDescription(stateMachine, host);
    final String dashline = params.getProductarea1();
    int offs = dashline.lastIndexOf("\n");
    final int dashLength = dashline.length();
    final int pwid = (dashLength - (offs + 1));
    // The total line is printed double-size and centered through these storage entries read by
    // makeSlipContent.
    stateMachine.putStorage("print", "totalpfx", (cap + aln));
    stateMachine.putStorage("print", "total", params.getTotal());
    stateMachine.putStorage("print", "totalsfx", rst);
    content = store.getStore_name();
    McompanyDto _company = store.getCompany();
    boolean _tripleNotEquals = (_company != null);
    if (_tripleNotEquals) {
      String _sharedPart = store.getCompany().getSharedPart();
      boolean _tripleNotEquals_1 = (_sharedPart != null);
      if (_tripleNotEquals_1) {
        content = store.getCompany().getSharedPart();
      } else {
        content = store.getCompany().getCompanyName();
      }
    }
    // Double-size text takes twice the room, so the company name is centered in half the width.
    // Example: width 42 and a 9-character name give 6 blanks.
    final int halfWidth = (pwid / 2);
    int _length = content.length();
    boolean _lessThan = (_length < halfWidth);
    if (_lessThan) {
      int _length_1 = content.length();
      int _minus = (halfWidth - _length_1);
      int _divide = (_minus / 2);
      String _substring = blanx.substring(0, _divide);
      String _plus_1 = (_substring + content);
      content = _plus_1;
    }
    String _content = content;
    content = (cap + _content);
    content = (content + rst);
    String lin = store.getCompanyExtension();
    if (((lin != null) && (!lin.isEmpty()))) {
      int _length_2 = lin.length();
      int _minus_1 = (pwid - _length_2);
      int _divide_1 = (_minus_1 / 2);
      int _xifexpression = (int) 0;
      if ((_divide_1 > 0)) {
        int _xifexpression_1 = (int) 0;
        int _length_3 = blanx.length();
        boolean _greaterThan = (_divide_1 > _length_3);
        if (_greaterThan) {
          _xifexpression_1 = blanx.length();
        } else {
          _xifexpression_1 = _divide_1;
        }
        _xifexpression = _xifexpression_1;
      } else {
        _xifexpression = _divide_1;
      }
      final int pad = _xifexpression;
      if ((pad > 0)) {
        String _substring_1 = blanx.substring(0, pad);
        String _plus_2 = (_substring_1 + lin);
        lin = _plus_2;
      }
      String _content_1 = content;
      content = (_content_1 + lin);
      content = (content + "\n");
    }
    int _length_2 = params.getHead1().length();
    boolean _greaterThan = (_length_2 > 0);
    if (_greaterThan) {
      String _content_1 = content;
      String _head1 = params.getHead1();
      content = (_content_1 + _head1);
      int _length_3 = params.getHead2().length();
      boolean _greaterThan_1 = (_length_3 > 0);
      if (_greaterThan_1) {
        String _content_2 = content;
        String _head2 = params.getHead2();
        content = (_content_2 + _head2);
      }
    }
    // Copies get a double-size translated "KOPIE" line.
    if (copy) {
      String cpy = stateMachine.getTranslation("KOPIE");
      int _length_4 = cpy.length();
      boolean _lessThan_1 = (_length_4 < halfWidth);
      if (_lessThan_1) {
        int _length_5 = cpy.length();
        int _minus_2 = (halfWidth - _length_5);
        int _divide_2 = (_minus_2 / 2);
        String _substring_2 = blanx.substring(0, _divide_2);
        String _plus_3 = (_substring_2 + cpy);
        cpy = _plus_3;
      }
      String _content_3 = content;
      content = ((_content_3 + cap) + cpy);
      content = (content + rst);
      String _content_4 = content;
      content = (_content_4 + "\n");
    }
    boolean atodo = true;
    boolean itodo = true;
    Object _storage = stateMachine.getStorage("print", "order");
    final ArrayList<String> order = ((ArrayList<String>) _storage);
    for (final String ix : order) {
      boolean _equals = ix.equals("A");
      if (_equals) {
        String _content_5 = content;
        Object _storage_1 = stateMachine.getStorage("print", "address");
        content = (_content_5 + ((String) _storage_1));
        Boolean _hasBillPayment = Slip.hasBillPayment(slip);
        if ((_hasBillPayment).booleanValue()) {
          String _content_6 = content;
          Object _storage_2 = stateMachine.getStorage("print", "account");
          content = (_content_6 + ((String) _storage_2));
        }
        String _content_7 = content;
        content = (_content_7 + "\n");
        atodo = false;
      } else {
        boolean _equals_1 = ix.equals("I");
        if (_equals_1) {
          String _content_8 = content;
          String _makeSlipId = Print.makeSlipId(stateMachine, slip, slip.getSerial());
          content = (_content_8 + _makeSlipId);
          itodo = false;
        } else {
          boolean _equals_2 = ix.equals("C");
          if (_equals_2) {
            boolean _equals_3 = slip.getCustomer().getId().equals(store.getCash_customer().getId());
            boolean _not = (!_equals_3);
            if (_not) {
              String _content_9 = content;
              Object _storage_3 = stateMachine.getStorage("print", "custpfx");
              content = (_content_9 + ((String) _storage_3));
              Object _storage_4 = stateMachine.getStorage("print", "custoff");
              final String custOffs = ((String) _storage_4);
              int _xifexpression_3 = (int) 0;
              int _length_6 = custOffs.length();
              boolean _greaterThan_2 = (_length_6 > 0);
              if (_greaterThan_2) {
                _xifexpression_3 = (pwid / 2);
              } else {
                _xifexpression_3 = 0;
              }
              offs = _xifexpression_3;
              String _content_10 = content;
              String _makeCustomerAdress = Print.makeCustomerAdress(slip, offs);
              content = (_content_10 + _makeCustomerAdress);
            }
          } else {
            String _content_11 = content;
            Object _storage_5 = stateMachine.getStorage("print", ix);
            content = (_content_11 + ((String) _storage_5));
          }
        }
      }
    }
    // The logo setting is "store", "company", a "POSPrinterLogo..." configuration key or a bitmap
    // number; images get the numbers 11, 12 and 13, and text that is not a number gives no logo.
    final String logoParam = params.getLogo();
    if ((logoParam != null)) {
      int logotype = 0;
      String logo = params.getLogo();
      boolean _equals = logo.equals("store");
      if (_equals) {
        logo = slip.getRegister().getStore().getStore_logo();
        logotype = 11;
      } else {
        boolean _equals_1 = logo.equals("company");
        if (_equals_1) {
          logo = slip.getRegister().getStore().getCompany().getCompanyImage();
          logotype = 12;
        } else {
          boolean _startsWith = logo.startsWith("POSPrinterLogo");
          if (_startsWith) {
            logo = ServiceListener.getConfigurationService().getConfigurationBlob("PeripheralService", logo);
            if ((((logo != null) && (!logo.isEmpty())) && (!"not set".equals(logo)))) {
              logotype = 13;
            }
          } else {
            try {
              int _parseInt = Integer.parseInt(logo);
              logotype = _parseInt;
              logo = "";
            } catch (final Throwable _t) {
              if (_t instanceof Exception) {
              } else {
                throw Exceptions.sneakyThrow(_t);
              }
            }
          }
        }
      }
      if ((logotype > 0)) {
        stateMachine.set("printerBitmap2", "POSPrinter", (Integer.valueOf(logotype) + ("|" + logo)));
        stateMachine.set("printBitmap", "POSPrinter", Integer.valueOf(logotype));
      }
    }
    // The header text is passed as cont, so makeSlipContent prints in chunks and returns the
    // unsent rest; the sent part is fetched and its storage cleared.
    String _makeSlipContent = Print.makeSlipContent(stateMachine, slip, params, content);
    content = _makeSlipContent;
    Object _storage_3 = stateMachine.getStorage("print", "contentPrinted");
    String printed = ((String) _storage_3);
    stateMachine.putStorage("print", "contentPrinted", "");
    String _translation = stateMachine.getTranslation("store_ustid");
    String _plus_4 = (_translation + " ");
    String _store_ustid = store.getStore_ustid();
    String _plus_5 = (_plus_4 + _store_ustid);
    lin = _plus_5;
    int _length_6 = lin.length();
    boolean _lessThan_2 = (_length_6 < pwid);
    if (_lessThan_2) {
      int _length_7 = lin.length();
      int _minus_3 = (pwid - _length_7);
      int _divide_3 = (_minus_3 / 2);
      String _substring_3 = blanx.substring(0, _divide_3);
      String _plus_6 = (_substring_3 + lin);
      lin = _plus_6;
    }
    // Each barcode position first sends the text gathered so far, then the barcode with its
    // trailer; printed keeps a marker line so the archived text shows where the barcode was.
    int _barcodePosition = params.getBarcodePosition();
    boolean _equals_4 = (_barcodePosition == 1);
    if (_equals_4) {
      stateMachine.set("printNormal", "POSPrinter", ((((content + "\n") + lin) + "\n")));
      printed = ((printed + content) + "\n" + lin) + "\n";
      String _slipsBarcode = PosBase.slipsBarcode(slip);
      String _barcode1Trailer = params.getBarcode1Trailer();
      String _plus_7 = (_slipsBarcode + _barcode1Trailer);
      content = _plus_7;
      stateMachine.set("printBarcode", "POSPrinter", content);
      printed = ((printed + "\n:printBarcode:") + content) + "\n";
      content = "";
    } else {
      content = ((content + "\n") + lin) + "\n";
    }
    boolean _askArchiveId = host.getAskArchiveId();
    if (_askArchiveId) {
      String _archiveId = slip.getArchiveId();
      content = (content + "            __________________\n");
      content = (content + "           |                  |\n");
      content = (content + "           |    Archiv-Nr.    |\n");
      if (((_archiveId != null) && (!_archiveId.isEmpty()))) {
        content = (content + "           |                  |\n");
        content = (content + "           |");
        int _length_8 = _archiveId.length();
        final int nob = (18 - _length_8);
        if ((nob > 0)) {
          String _content_12 = content;
          String _substring_4 = blanx.substring(0, (nob / 2));
          content = (_content_12 + _substring_4);
        }
        String _content_13 = content;
        content = (_content_13 + _archiveId);
        if ((nob > 0)) {
          String _content_14 = content;
          String _substring_5 = blanx.substring(0, (nob - (nob / 2)));
          content = (_content_14 + _substring_5);
        }
        String _content_15 = content;
        content = (_content_15 + "|\n");
      } else {
        content = (content + "           |       hier       |\n");
        content = (content + "           |    aufkleben     |\n");
      }
      content = (content + "           |__________________|\n");
    }
    int _barcodePosition_1 = params.getBarcodePosition();
    boolean _equals_5 = (_barcodePosition_1 == 2);
    if (_equals_5) {
      int _length_9 = content.length();
      boolean _greaterThan_3 = (_length_9 > 0);
      if (_greaterThan_3) {
        stateMachine.set("printNormal", "POSPrinter", content);
        printed = (printed + content);
      }
      String _slipsBarcode_1 = PosBase.slipsBarcode(slip);
      String _barcode1Trailer_1 = params.getBarcode1Trailer();
      String _plus_8 = (_slipsBarcode_1 + _barcode1Trailer_1);
      content = _plus_8;
      stateMachine.set("printBarcode", "POSPrinter", content);
      printed = ((printed + "\n:printBarcode:") + content) + "\n";
      content = "";
    }
    int _length_9 = params.getFooter1().length();
    boolean _greaterThan_3 = (_length_9 > 0);
    if (_greaterThan_3) {
      String _content_16 = content;
      String _footer1 = params.getFooter1();
      content = (_content_16 + _footer1);
    }
    if (itodo) {
      String _content_17 = content;
      String _makeSlipId_1 = Print.makeSlipId(stateMachine, slip, slip.getSerial());
      content = (_content_17 + _makeSlipId_1);
    }
    int _length_10 = params.getFooter2().length();
    boolean _greaterThan_4 = (_length_10 > 0);
    if (_greaterThan_4) {
      String _content_18 = content;
      String _footer2 = params.getFooter2();
      content = (_content_18 + _footer2);
    }
    if (atodo) {
      String _content_19 = content;
      Object _storage_6 = stateMachine.getStorage("print", "address");
      content = (_content_19 + ((String) _storage_6));
      Boolean _hasBillPayment_1 = Slip.hasBillPayment(slip);
      if ((_hasBillPayment_1).booleanValue()) {
        String _content_20 = content;
        Object _storage_7 = stateMachine.getStorage("print", "account");
        content = (_content_20 + ((String) _storage_7));
      }
      String _content_21 = content;
      content = (_content_21 + "\n");
    }
    int _length_11 = params.getFooter3().length();
    boolean _greaterThan_5 = (_length_11 > 0);
    if (_greaterThan_5) {
      String _content_22 = content;
      String _footer3 = params.getFooter3();
      content = (_content_22 + _footer3);
    }
    int _barcodePosition_2 = params.getBarcodePosition();
    boolean _equals_6 = (_barcodePosition_2 == 3);
    if (_equals_6) {
      int _length_12 = content.length();
      boolean _greaterThan_6 = (_length_12 > 0);
      if (_greaterThan_6) {
        stateMachine.set("printNormal", "POSPrinter", content);
        printed = (printed + content);
      }
      String _slipsBarcode_2 = PosBase.slipsBarcode(slip);
      String _barcode1Trailer_2 = params.getBarcode1Trailer();
      String _plus_9 = (_slipsBarcode_2 + _barcode1Trailer_2);
      content = _plus_9;
      stateMachine.set("printBarcode", "POSPrinter", content);
      printed = ((printed + "\n:printBarcode:") + content) + "\n";
      content = "";
    }
    // Footer4 switches on QR printing; the security device's QR code takes its place when present,
    // or is added as text when footer4 is empty.
    int _length_12 = params.getFooter4().length();
    boolean doQrCode = (_length_12 > 0);
    String qrcode = PosBase.getSecurityDeviceQRCode(stateMachine, slip);
    boolean _hasQrCode = ((qrcode != null) && (!qrcode.isEmpty()));
    if (_hasQrCode) {
      if ((!doQrCode)) {
        String _content_23 = content;
        content = ((_content_23 + "\n") + qrcode) + "\n";
      }
    } else {
      if (doQrCode) {
        qrcode = params.getFooter4();
      }
    }
    Boolean _securityDeviceIdRequired = PosBase.securityDeviceIdRequired(host);
    if ((_securityDeviceIdRequired).booleanValue()) {
      if (((qrcode == null) || qrcode.isEmpty())) {
        if ((Objects.equal(slip.getSdId(), null) || Objects.equal(slip.getSdCode(), null))) {
          content = (content + "TSE augefallen\n");
        }
        String _sdId = slip.getSdId();
        boolean _tripleNotEquals_1 = (_sdId != null);
        if (_tripleNotEquals_1) {
          String _content_24 = content;
          String _sdId_1 = slip.getSdId();
          String _plus_10 = (_sdId_1 + "\n");
          content = (_content_24 + _plus_10);
        }
        String _sdCode = slip.getSdCode();
        boolean _tripleNotEquals_2 = (_sdCode != null);
        if (_tripleNotEquals_2) {
          String _content_25 = content;
          String _sdCode_1 = slip.getSdCode();
          String _plus_11 = (_sdCode_1 + "\n");
          content = (_content_25 + _plus_11);
        }
        String _sdCounter = slip.getSdCounter();
        boolean _tripleNotEquals_3 = (_sdCounter != null);
        if (_tripleNotEquals_3) {
          String _content_26 = content;
          String _sdCounter_1 = slip.getSdCounter();
          String _plus_12 = (_sdCounter_1 + "\n");
          content = (_content_26 + _plus_12);
        }
      }
      try {
        String _content_27 = content;
        String _serialNumber = slip.getSecurityDevice().getSerialNumber();
        content = (_content_27 + _serialNumber);
      } catch (final Throwable _t) {
        if (_t instanceof Exception) {
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
      final String sdno = PosBase.securityDevice(host).getSerialNumber();
      if (((sdno != null) && (!sdno.isEmpty()))) {
        String _content_28 = content;
        content = (_content_28 + (";" + sdno));
      }
      String _content_29 = content;
      content = (_content_29 + "\n");
    } else {
      // Where only a security device code is required, a missing code is noted and QR printing is
      // switched on.
      Boolean _securityDeviceCodeRequired = PosBase.securityDeviceCodeRequired(host);
      if ((_securityDeviceCodeRequired).booleanValue()) {
        String _sdCode_2 = slip.getSdCode();
        boolean _tripleEquals = (_sdCode_2 == null);
        if (_tripleEquals) {
          String _content_30 = content;
          content = (_content_30 + "RKSV ausgefallen\n");
        }
        doQrCode = true;
      }
    }
    String archive = store.getArchive();
    String toprint = content;
    int _barcodePosition_3 = params.getBarcodePosition();
    boolean _equals_8 = (_barcodePosition_3 == 4);
    if (_equals_8) {
      int _length_13 = toprint.length();
      boolean _greaterThan_7 = (_length_13 > 0);
      if (_greaterThan_7) {
        stateMachine.set("printNormal", "POSPrinter", toprint);
        printed = (printed + toprint);
      }
      toprint = PosBase.slipsBarcode(slip);
      String _toprint = toprint;
      String _barcode1Trailer_3 = params.getBarcode1Trailer();
      String _plus_13 = (_toprint + _barcode1Trailer_3);
      stateMachine.set("printBarcode", "POSPrinter", _plus_13);
      String _printed = printed;
      String _barcode1Trailer_4 = params.getBarcode1Trailer();
      String _plus_14 = ("\n:printBarcode:" + toprint);
      String _plus_15 = (_plus_14 + _barcode1Trailer_4);
      String _plus_16 = (_plus_15 + "\n");
      printed = (_printed + _plus_16);
      // With an archive, barcode position 4 also adds the barcode text to the archived copy,
      // centered in the width.
      if ((archive != null)) {
        content = ((content + "\n\n\n"));
        int _length_14 = toprint.length();
        final int nob_1 = (pwid - _length_14);
        int _xifexpression_4 = (int) 0;
        if ((nob_1 > 0)) {
          _xifexpression_4 = (nob_1 / 2);
        } else {
          _xifexpression_4 = nob_1;
        }
        final int shift = _xifexpression_4;
        if ((shift > 0)) {
          String _substring_6 = blanx.substring(0, shift);
          content = (content + _substring_6);
        }
        content = ((content + toprint) + "\n");
      }
      toprint = "";
    }
    // The QR code is printed as a barcode with the second trailer; the footer then remains to be
    // printed and the archive text gets a marker line.
    if (doQrCode) {
      int _length_15 = toprint.length();
      boolean _greaterThan_8 = (_length_15 > 0);
      if (_greaterThan_8) {
        stateMachine.set("printNormal", "POSPrinter", toprint);
        printed = (printed + toprint);
      }
      String _barcode2Trailer = params.getBarcode2Trailer();
      String _plus_17 = (qrcode + _barcode2Trailer);
      toprint = _plus_17;
      stateMachine.set("printBarcode", "POSPrinter", toprint);
      content = ((printed + "\n:printBarcode:") + toprint) + "\n";
      printed = null;
      toprint = params.getFooter5();
    } else {
      String _printed_1 = printed;
      content = (_printed_1 + content);
      printed = null;
      String _toprint_1 = toprint;
      String _footer5 = params.getFooter5();
      toprint = (_toprint_1 + _footer5);
    }
    String _content_31 = content;
    String _footer5_1 = params.getFooter5();
    content = (_content_31 + _footer5_1);
    // Registers whose type forbids a cut before terminal receipts print the last part without cut
    // and cut after the terminal and epay output.
    Object _storage_8 = stateMachine.getStorage("host", "type");
    final CashRegisterTypeDto hosttype = ((CashRegisterTypeDto) _storage_8);
    boolean tocut = hosttype.getNoCutBeforeTerminalReceipt();
    String _xifexpression_5 = null;
    if (tocut) {
      _xifexpression_5 = "printNormal";
    } else {
      _xifexpression_5 = "printCut";
    }
    stateMachine.set(_xifexpression_5, "POSPrinter", toprint);
    boolean _isPrintTerminalReceipt = host.getPrintTerminalReceipt();
    if (_isPrintTerminalReceipt) {
      int _modulo = ((wat).intValue() % 2);
      boolean _lessThan_3 = (_modulo < 1);
      if (_lessThan_3) {
        // Customer terminal receipts are printed as type 1, or 17 (without cut) when the cut comes
        // later.
        int forCust = 1;
        if (tocut) {
          int _plus_18 = (forCust + 16);
          forCust = _plus_18;
        }
        List<CashPaymentDto> _payments = slip.getPayments();
        for (final CashPaymentDto payment : _payments) {
          {
            boolean _and = false;
            CashPaymentTermDataDto _terminalData = payment.getTerminalData();
            boolean _tripleNotEquals_4 = (_terminalData != null);
            if (!_tripleNotEquals_4) {
              _and = false;
            } else {
              int _size = payment.getTerminalData().getReceiptLines().size();
              boolean _greaterThan_9 = (_size > 0);
              _and = _greaterThan_9;
            }
            if (_and) {
              Print.terminalReceiptOfType(stateMachine, payment.getTerminalData(), forCust);
            }
          }
        }
      }
    }
    int _modulo_1 = ((wat).intValue() % 4);
    boolean _lessThan_4 = (_modulo_1 < 2);
    if (_lessThan_4) {
      List<String> _epayReceiptLines = Epay.getEpayReceiptLines(stateMachine, slip);
      String _xifexpression_8 = null;
      if (tocut) {
        _xifexpression_8 = "-----------------------------------------\n";
      } else {
        _xifexpression_8 = "";
      }
      final String linsep = _xifexpression_8;
      for (final String epayLine : _epayReceiptLines) {
        String _xifexpression_9 = null;
        if (tocut) {
          _xifexpression_9 = "printNormal";
        } else {
          _xifexpression_9 = "printCut";
        }
        stateMachine.set(_xifexpression_9, "POSPrinter", (linsep + epayLine));
      }
    }
    // The pending cut is sent after the customer receipts and epay lines.
    if (tocut) {
      stateMachine.set("printCut", "POSPrinter", "");
      tocut = false;
    }
    boolean _isPrintTerminalReceipt_1 = host.getPrintTerminalReceipt();
    if (_isPrintTerminalReceipt_1) {
      int _modulo_2 = ((wat).intValue() % 8);
      boolean _lessThan_5 = (_modulo_2 < 4);
      if (_lessThan_5) {
        List<CashPaymentDto> _payments_1 = slip.getPayments();
        for (final CashPaymentDto payment_1 : _payments_1) {
          {
            CashPaymentTermDataDto tdata = payment_1.getTerminalData();
            boolean _and_1 = false;
            boolean _and_2 = false;
            boolean _and_3 = false;
            if (!(tdata != null)) {
              _and_3 = false;
            } else {
              int _size_1 = payment_1.getTerminalData().getReceiptLines().size();
              boolean _greaterThan_10 = (_size_1 > 0);
              _and_3 = _greaterThan_10;
            }
            if (!_and_3) {
              _and_2 = false;
            } else {
              boolean _isPrintTerminalTrader = host.getPrintTerminalTrader();
              _and_2 = _isPrintTerminalTrader;
            }
            if (!_and_2) {
              _and_1 = false;
            } else {
              // trader copy only when the payment was not authorised by signature
              AuthorisationMethod _authMethod = tdata.getAuthMethod();
              boolean _tripleEquals_1 = (_authMethod == null);
              if (_tripleEquals_1) {
                _and_1 = true;
              } else {
                boolean _or = false;
                boolean _or_1 = false;
                boolean _or_2 = false;
                AuthorisationMethod _authMethod_1 = tdata.getAuthMethod();
                boolean _equals_9 = Objects.equal(_authMethod_1, AuthorisationMethod.SIGNATURE);
                if (_equals_9) {
                  _or_2 = true;
                } else {
                  AuthorisationMethod _authMethod_2 = tdata.getAuthMethod();
                  boolean _equals_10 = Objects.equal(_authMethod_2, AuthorisationMethod.OFFLINE_ENCRYPTED_PIN_PLUS_SIGNATURE);
                  _or_2 = _equals_10;
                }
                if (_or_2) {
                  _or_1 = true;
                } else {
                  AuthorisationMethod _authMethod_3 = tdata.getAuthMethod();
                  boolean _equals_11 = Objects.equal(_authMethod_3, AuthorisationMethod.OFFLINE_PLAIN_PIN_PLUS_SIGNATURE);
                  _or_1 = _equals_11;
                }
                if (_or_1) {
                  _or = true;
                } else {
                  AuthorisationMethod _authMethod_4 = tdata.getAuthMethod();
                  boolean _equals_12 = Objects.equal(_authMethod_4, AuthorisationMethod.OFFLINE_PIN_PLUS_SIGNATURE);
                  _or = _equals_12;
                }
                final boolean signed = _or;
                _and_1 = (!signed);
              }
            }
            if (_and_1) {
              Print.terminalReceiptOfType(stateMachine, payment_1.getTerminalData(), 2);
            }
          }
        }
      }
    }
    // The full text including chunks, barcode markers and footer5 is written to
    // "Bon_<store>_<register>_<serial>_<time>.txt" in the archive directory; failures are logged
    // with the text.
    if (((!Objects.equal(archive, null)) && (!archive.isEmpty()))) {
      int _modulo_3 = ((wat).intValue() % 16);
      boolean _lessThan_6 = (_modulo_3 < 8);
      if (_lessThan_6) {
        try {
          archive = ((archive + String.format("Bon_%d_%s_%d_%d.txt", Integer.valueOf(store.getStore_number()), host.getNum(), Long.valueOf(slip.getSerial()), Long.valueOf(stateMachine.getNow().toDate().getTime()))));
          final File t = new File(archive);
          final FileOutputStream os = new FileOutputStream(t);
          final byte[] bytes = content.getBytes();
          os.write(bytes, 0, bytes.length);
          os.close();
        } catch (final Throwable _t_1) {
          if (_t_1 instanceof Exception) {
            final Exception ex_1 = (Exception)_t_1;
            PosBase.logException("dumpSlipToFile", ex_1);
            Print.log.error(content);
          } else {
            throw Exceptions.sneakyThrow(_t_1);
          }
        }
      }
    }
    return true;
  }
  
  /**
   * Prints the terminal's trading conditions, with escaped line feeds turned into real ones, and
   * cuts; nothing happens without a terminal.
   */
  public final static boolean tradingConditions(final IStateMachine sm) {
    
    {
      final CashTerminalDto terminal = (CashTerminalDto) sm.getStorage("printing", "terminal");

      if (terminal != null) {
        sm.set("printCut", "POSPrinter", terminal.getTradingConditions().replace("\\n", "\n"));
      }
    }

    return true;
  }
  
  /**
   * Prints a voucher with company header, store address, voucher text, date, logo, barcode and
   * footer; a voucher for which makeVoucherContent returns null is skipped.
   */
  public final static boolean voucher(final IStateMachine sm, final CashSlipDto slip, final VoucherDto vouch, final double rest) {
    final String esc = ("" + Character.valueOf('\u001b'));
    final String aln = (esc + "|cA");
    final String cap = (((esc + "|bC") + esc) + "|2C\n" + aln);
    final String rst = (esc + "|N\n");
    final CashSlipParameterDto params = Print.findPrintDescription(sm, slip.getRegister());
    final MstoreDto store = slip.getRegister().getStore();
    String hdr = "";
    final String linsep = "-----------------------------------------";
    String content = Print.makeVoucherContent(sm, vouch, rest, cap, rst);

    if (content == null) {
      return true;
    }

    final String barcode = PosBase.vouchersBarcode(vouch);

    {
      // A copy of each printed voucher with separators and barcode text is added to the
      // "printedVouchers" text in storage.
      final String printedVouchers = (String) sm.getStorage("print", "printedVouchers");
      final StringBuilder _stringBuilder = new StringBuilder(String.valueOf(printedVouchers));
      final StringBuilder _append = _stringBuilder.append(linsep);
      final StringBuilder _append_1 = _append.append(content);
      final StringBuilder _append_2 = _append_1.append("\n\n");
      final StringBuilder _append_3 = _append_2.append(linsep);
      final StringBuilder _append_4 = _append_3.append("\n           ");
      final StringBuilder _append_5 = _append_4.append(barcode);
      final StringBuilder _append_6 = _append_5.append("\n");
      sm.putStorage("print", "printedVouchers", _append_6.toString());
    }

    // The company extension, else the store name, is printed centered below the company name.
    hdr = store.getCompanyExtension();

    if (hdr == null) {
      hdr = store.getStore_name();
    }

    {
      final McompanyDto _company = store.getCompany();
      boolean _tripleEquals = (_company == null);

      if (_tripleEquals) {
        hdr = ((cap + hdr) + rst);
      } else {
        final String _sharedPart = store.getCompany().getSharedPart();
        boolean _tripleNotEquals = (_sharedPart != null);

        if (_tripleNotEquals) {
          hdr = (((((cap + store.getCompany().getSharedPart()) + rst) + "\n") + aln) + hdr) + rst;
        } else {
          hdr = (((((cap + store.getCompany().getCompanyName()) + rst) + "\n") + aln) + hdr) + rst;
        }
      }
    }

    // Address lines are centered; state, country and phone are added only when set.
    hdr = (hdr + (aln + store.getStore_street_address()) + rst);
    hdr = (hdr + ((aln + store.getStore_postal_code()) + " ") + store.getStore_city());

    if ((store.getStore_state() != null)) {
      hdr = (hdr + (" (" + store.getStore_state()) + ")");
    }

    hdr = (hdr + rst);

    if ((store.getStore_country() != null)) {
      hdr = (hdr + (aln + store.getStore_country()) + rst);
    }

    if ((store.getStore_phone() != null)) {
      hdr = (hdr + (aln + store.getStore_phone()) + rst);
    }

    content = (((((((aln + linsep) + rst) + "\n") + content) + "\n\n") + aln) + 
      linsep + rst);

    final String bonDate = Print.makeBonDate(sm, slip);
    content = ((((hdr + "\n") + content) + aln) + bonDate);
    content = (content + rst);
    String logoSetting = params.getLogo();

    // The logo uses the same settings and bitmap numbers as printSlip.
    if ((logoSetting != null)) {
      int ix = 0;
      String logo = params.getLogo();
      final boolean _equals = logo.equals("store");

      if (_equals) {
        logo = slip.getRegister().getStore().getStore_logo();
        ix = 11;
      } else {
        final boolean _equals_1 = logo.equals("company");

        if (_equals_1) {
          logo = slip.getRegister().getStore().getCompany().getCompanyImage();
          ix = 12;
        } else {
          final boolean _startsWith = logo.startsWith("POSPrinterLogo");

          if (_startsWith) {
            logo = ServiceListener.getConfigurationService().getConfigurationBlob("PeripheralService", logo);

            if (((logo != null) && (!logo.isEmpty()) && (!"not set".equals(logo)))) {
              ix = 13;
            }
          } else {
            try {
              ix = Integer.parseInt(logo);
              logo = "";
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

      if ((ix > 0)) {
        sm.set("printerBitmap2", "POSPrinter", ((Integer.valueOf(ix) + "|") + logo));
        sm.set("printBitmap", "POSPrinter", Integer.valueOf(ix));
      }
    }

    // Text, barcode with first trailer and the translated footer with cut are sent in that order.
    sm.set("printNormal", "POSPrinter", content);

    {
      final String _barcode1Trailer = params.getBarcode1Trailer();
      final StringBuilder _stringBuilder = new StringBuilder(String.valueOf(barcode));
      final StringBuilder _append = _stringBuilder.append(_barcode1Trailer);
      sm.set("printBarcode", "POSPrinter", _append.toString());
    }

    final String footer = ("        " + sm.getTranslation("footer"));
    sm.set("printCut", "POSPrinter", footer);
    return true;
  }
  
  /**
   * Sends the payment confirmation with a cut only when there is something to print.
   */
  public final static boolean slipsPaymentReceipt(final IStateMachine stateMachine, final CashSlipDto slip) {
    final String content = Print.makeReceiptContent(stateMachine, slip);
    boolean _equals = content.equals("");
    boolean _not = (!_equals);

    if (_not) {
      stateMachine.set("printCut", "POSPrinter", content);
    }

    return true;
  }
  
  public final static boolean toggleTogl(final IStateMachine sm) {
    return true;
  }
  
  /**
   * Asks the web service to print the slip's receipt when the slip has a receipt number.
   */
  public final static boolean viaWs(final IStateMachine sm) {
    final CashSlipDto slip = (CashSlipDto) sm.get("slipToPrint");

    if ((slip.getReceipt() > 0)) {
      final CashPrinterDto pdto = (CashPrinterDto) sm.getStorage("cashprinter", "act");
      Slip.wsReceiptPrint(sm, slip.getReceipt(), slip.getPrinted(), pdto);
    }

    return true;
  }
  
  /**
   * Updates the preview button captions when the print type differs from the one stored under
   * "printbuttons"; a negative stored value keeps the negated type and changes only the receipt
   * caption.
   */
  public final static boolean preparePrintPreView(final IStateMachine sm, final Object[] params) {
    final CashSlipDto slip = (CashSlipDto) params[0];
    final Integer prv = (Integer) sm.getStorage("printbuttons", "mode");
    Integer mod = Print.getPrintTypes(sm, slip);

    if (((!Objects.equal(mod, prv)) && ((prv.intValue() >= 0) || 
      (((mod).intValue() + (prv).intValue()) != 0)))) {
      String noreceiptsis = null;
      String printreceipt = null;

      // Captions by type: 1 bon/receipt, 0 receipt/bon, 5 none/reprint, 3 none/receipt, 2
      // none/bon.
      if ((mod == 1)) {
        noreceiptsis = "printBon";
        printreceipt = "printReceipt";
      } else {
        if ((mod == 0)) {
          noreceiptsis = "printReceipt";
          printreceipt = "printBon";
        } else {
          if ((mod == 5)) {
            noreceiptsis = "noreceipt";
            printreceipt = "reprintbon";
          } else {
            if ((mod == 3)) {
              noreceiptsis = "noreceipt";
              printreceipt = "printReceipt";
            } else {
              if ((mod == 2)) {
                noreceiptsis = "noreceipt";
                printreceipt = "printBon";
              }
            }
          }
        }
      }

      sm.caption("printreceipt", sm.getTranslation(printreceipt));

      // A negative stored mode keeps the sign, so a later call with the same type sees the pair as
      // matching and does nothing.
      if ((prv.intValue() < 0)) {
        mod = Integer.valueOf(((-1) * (mod).intValue()));
      } else {
        if ((prv.intValue() < 2)) {
          sm.caption("noreceiptsis", sm.getTranslation(noreceiptsis));

          if (((mod).intValue() > 1)) {
            sm.set("noreciptStyles", "os-color-1");
          }
        } else {
          if (((mod).intValue() < 2)) {
            sm.caption("noreceiptsis", sm.getTranslation(noreceiptsis));
            sm.set("noreciptStyles", "os-color-9");
          }
        }
      }

      sm.putStorage("printbuttons", "mode", mod);
    }

    return true;
  }
  
  /**
   * Reloads the slip to reprint, prints it as copy when already printed with wat 8, and marks it
   * printed; false only when the slip is not found.
   */
  public final static boolean slipToReprint(final IStateMachine sm) {
    final CashSlipDto clip = (CashSlipDto) sm.get("slipToPrint");
    final CashSlipDto slip = (CashSlipDto) sm.findOne(CashSlipDto.class, "id", clip.getId());

    if (slip == null) {
      return false;
    }

    try {
      Print.printSlip(sm, slip, Double.valueOf(0.0), slip.getPrinted(), Integer.valueOf(8));
      Print.setPrinted(sm, slip);
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
        String _string = null;

        if (slip != null) {
          _string = slip.getId();
        }

        Print.log.error("printActSlip failed for slip {}: {} {}", _string, e.getMessage(), PosBase.viewStackTrace(e));
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }

    return true;
  }
  
  /**
   * Picks the register's first printer by ordering as the current printer and shows its name, or
   * clears the field.
   */
  public final static boolean initPrinterservice(final IStateMachine sm) {
    final SortOrder ordby = new SortOrder();

    {
      final SortBy _sortBy = new SortBy("ordering", true);
      ordby.add(_sortBy);
    }

    final String hostId = Register.host(sm).getId();
    final LCompare.Equal _equal = new LCompare.Equal("register.id", hostId);
    final LAnd and = new LAnd(new ILFilter[]{_equal});
    final Query query = new Query(and, ordby);
    final CashPrinterDto p = (CashPrinterDto) sm.findOne(CashPrinterDto.class, query);

    if (p == null) {
      sm.set("printservice", null);
    } else {
      sm.putStorage("cashprinter", "act", p);
      sm.set("printservice", p.getName());
    }

    return true;
  }
  
  /**
   * Loads the current printer into the selection field so the selection starts with it.
   */
  public final static boolean startPrinterSelection(final IStateMachine sm) {
    {
      final CashPrinterDto act = (CashPrinterDto) sm.getStorage("cashprinter", "act");

      if (act != null) {
        sm.set("cashprinter", (CashPrinterDto) sm.findOne(CashPrinterDto.class, "id", act.getId()));
      }
    }

    return true;
  }
  
  /**
   * The polling count from the event's first parameter is decreased by doPolling.
   */
  public final static boolean setPolling(final IStateMachine sm, final Object[] params) {
    sm.putStorage("print", "polling", (Integer) params[0]);
    return true;
  }
  
  /**
   * The done status from the event is read by isDone (1) and mayBeDone (2).
   */
  public final static boolean mindStatus(final IStateMachine sm, final Object[] params) {
    sm.putStorage("printing", "done", (Integer) params[0]);
    return true;
  }
  
  /**
   * The event's first parameter 1 asks for the receipt with the bill.
   */
  public final static boolean bill(final IStateMachine sm, final Object[] params) {
    final CashSlipDto slip = (CashSlipDto) sm.get("slipToPrint");
    final boolean doReceipt = Objects.equal(params[0], Integer.valueOf(1));
    final Boolean rc = Print.bill(sm, slip, doReceipt);

    if (((rc != null) && rc)) {
      return true;
    }

    return false;
  }
  
  public final static boolean infoSlip(final IStateMachine sm) {
    sm.set("printinfo", "slip");
    return true;
  }
  
  public final static boolean vouchers(final IStateMachine sm) {
    return Slip.printVouchers(sm, CashRegister.get_actslip(sm), (CashPrinterDto) sm.getStorage("cashprinter", "use"));
  }
  
  public final static boolean procBillPrintRequest(final IStateMachine stateMachine) {
    return true;
  }
  
  /**
   * Mode 1 prints a slip, modes above 1 a bill, and mode 3 also counts as delivery note.
   */
  public final static boolean asSlip(final IStateMachine sm) {
    if (((Integer) sm.getStorage("print", "mode")) == 1) {
      return true;
    }

    return false;
  }
  
  public final static boolean asBill(final IStateMachine sm) {
    if (((Integer) sm.getStorage("print", "mode")) > 1) {
      return true;
    }

    return false;
  }
  
  public final static boolean asDeliveryNote(final IStateMachine sm) {
    if (((Integer) sm.getStorage("print", "mode")) == 3) {
      return true;
    }

    return false;
  }
  
  public final static boolean slipAsBill(final IStateMachine sm) {
    final CashSlipDto slip = (CashSlipDto) sm.get("slipToPrint");
    return slip.getRegister().getWholesale();
  }
  
  /**
   * Adopts the printer selected in the field; with none selected it is true only if a current
   * printer exists, and selecting the current printer again gives false.
   */
  public final static boolean isPrinterDetermined(final IStateMachine sm) {
    final CashPrinterDto act = (CashPrinterDto) sm.get("cashprinter");
    final CashPrinterDto prv = (CashPrinterDto) sm.getStorage("cashprinter", "act");

    if ((act == null)) {
      if ((prv != null)) {
        return true;
      }

      return false;
    } else {
      if (((prv != null) && act.getId().equals(prv.getId()))) {
        return false;
      }
    }

    sm.putStorage("cashprinter", "act", act);
    sm.set("printservice", act.getName());
    return true;
  }
  
  /**
   * Counts down the polling budget and is true while it stays above 0. Example: 3 becomes 2 and
   * gives true; 1 becomes 0 and gives false.
   */
  public final static boolean doPolling(final IStateMachine sm) {
    final int poll = (((Integer) sm.getStorage("print", "polling")) - 1);
    sm.putStorage("print", "polling", Integer.valueOf(poll));

    if ((poll > 0)) {
      return true;
    }

    return false;
  }
  
  /**
   * True while waiting on the web service: no printer, no process id, a service that does not
   * answer, or no ping reply gives false. A non-zero process result gives true; otherwise the
   * receipt ping decides, true below response 2.
   */
  public final static boolean waitForWs(final IStateMachine sm) {
    final Object prt = sm.getStorage("cashprinter", "use");

    if ((prt == null)) {
      return false;
    }

    final int pid = ((Integer) sm.getStorage("print", "pid")).intValue();

    if ((pid == 0)) {
      return false;
    }

    final Boolean webserviceUp = Slip.checkWebservice(sm);

    if ((!(webserviceUp).booleanValue())) {
      sm.putStorage("print", "pid", Integer.valueOf(0));
      return false;
    }

    WSResponseDto r = Slip.wsProcessPing(sm, Integer.valueOf(pid));

    if ((r == null)) {
      return false;
    }

    if ((r.getResult() != 0)) {
      return true;
    }

    sm.putStorage("print", "pid", Integer.valueOf(0));

    CashSlipDto slip = (CashSlipDto) sm.get("slipToPrint");

    if ((slip == null)) {
      slip = CashRegister.get_actslip(sm);
    }

    if ((slip.getReceipt() <= 0)) {
      return false;
    }

    r = Slip.wsReceiptPing(sm, Integer.valueOf(slip.getReceipt()));

    if (((r == null) || (r.getResponse() >= 2))) {
      return false;
    }

    return true;
  }
  
  /**
   * Expected means no print process id is pending.
   */
  public final static boolean isExpected(final IStateMachine sm) {
    if (((Integer) sm.getStorage("print", "pid")) == 0) {
      return true;
    }

    return false;
  }
  
  public final static boolean isDone(final IStateMachine sm) {
    if (1 == (int) ((Integer) sm.getStorage("printing", "done"))) {
      return true;
    }

    return false;
  }
  
  public final static boolean mayBeDone(final IStateMachine sm) {
    if (2 == ((Integer) sm.getStorage("printing", "done")).intValue()) {
      return true;
    }

    return false;
  }
  
  /**
   * Web service printing needs a printer in use and a slip, defaulting to the active one, that the
   * service can reach.
   */
  public final static boolean byWs(final IStateMachine sm) {
    final Object prt = sm.getStorage("cashprinter", "use");

    if ((prt == null)) {
      return false;
    }

    CashSlipDto slip = (CashSlipDto) sm.get("slipToPrint");

    if ((slip == null)) {
      slip = CashRegister.get_actslip(sm);
    }

    return Slip.accessibleByWs(sm, slip);
  }
  
  /**
   * Offers the clip slip for printing; false only when the service can reach it and a printer is
   * in use.
   */
  public final static boolean printedSlipHasReceipt(final IStateMachine sm) {
    final CashSlipDto clip = (CashSlipDto) sm.getStorage("print", "clip");

    if ((clip == null)) {
      return false;
    }

    sm.set("slipToPrint", clip);

    if (Slip.accessibleByWs(sm, clip)) {
      if ((sm.getStorage("cashprinter", "use") == null)) {
        return true;
      }

      return false;
    }

    return true;
  }
}
