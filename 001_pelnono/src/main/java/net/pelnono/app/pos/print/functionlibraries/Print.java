package net.pelnono.app.pos.print.functionlibraries;

import com.google.common.base.Objects;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import net.pelnono.app.pos.claim.functionlibraries.Claims;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentExtDataDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashPositionSelectionDto;
import net.pelnono.app.pos.common.dtos.CashPositionSupplDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipParameterDto;
import net.pelnono.app.pos.common.dtos.CashSlipTaxDto;
import net.pelnono.app.pos.common.dtos.ChangeReasonDto;
import net.pelnono.app.pos.common.dtos.ClaimSelectionDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.MbundleDto;
import net.pelnono.app.pos.common.dtos.McurrencyNamesDto;
import net.pelnono.app.pos.common.dtos.MgroupRebateDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.PositionSupplementTypeDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeDto;
import net.pelnono.app.pos.common.dtos.SystemproductDto;
import net.pelnono.app.pos.common.dtos.TareContributionDto;
import net.pelnono.app.pos.common.dtos.TypeFWeight;
import net.pelnono.app.pos.common.dtos.WeighingPositionDto;
import net.pelnono.app.pos.common.paymethod.functionlibraries.Paymethod;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import net.pelnono.app.pos.common.price.functionlibraries.Price;
import net.pelnono.app.pos.commonman.dtos.SystemproductsDto;
import net.pelnono.app.pos.suppl.functionlibraries.Suppl;
import net.pelnono.sample.pos.functionlibraries.CashRegister;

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
import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.DoubleExtensions;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public final class Print implements IFunctionLibraryGroup {
  private static Logger log = LoggerFactory.getLogger("functiongroup.".concat(Print.class.getName()));

  /**
   * builds the receipt text for one slip: the position lines, claim positions, slip rebate, total,
   * payments, tax lines and bonus points, in that order. params holds the format strings. The
   * "print" storage holds argums, a signature string per pattern whose length decides how many
   * arguments are passed, and posis, the placeholder offsets. When cont is non-null it is put
   * before the header and long text is sent to the printer in chunks. The return value is only the
   * part not yet sent; the sent part is stored as "print"/"contentPrinted".
   */
  public static final String makeSlipContent(final IStateMachine stateMachine, final CashSlipDto slip, final CashSlipParameterDto params, final String cont) {
    Object _storage = stateMachine.getStorage("print", "argums");
    final CashSlipParameterDto argums = ((CashSlipParameterDto) _storage);
    Object _storage_1 = stateMachine.getStorage("print", "posis");
    final HashMap<String, Object> posis = ((HashMap<String, Object>) _storage_1);
    final CashRegisterDto host = slip.getRegister();
    // cumuwei holds when the register does not weigh totals but the total signature is "Q". The
    // total weight is then taken from the slip's gross weight, and weight-relevant positions get
    // no tax marker.
    boolean cumuwei = ((!host.getWeighTotal()) && argums.getTotal().equals("Q"));
    final CurrencyDto cur = host.getStore().getCurrency();
    String wiso = cur.getSymbol();
    // the currency label is the symbol, replaced by the ISO code of the official name whenever one
    // exists.
    McurrencyNamesDto official = cur.getOfficial();
    final boolean hasOfficial = (!Objects.equal(official, null));
    if (hasOfficial) {
      wiso = cur.getOfficial().getIsoCode();
    }
    host.getShopinshop();
    String dashline = params.getProductarea1();
    // the last line of the header pattern is reused as the separator line, and its width is the
    // paper width pwid. E.g. "Art  %s\n------" gives dashline "------\n" and pwid 6. Without a
    // newline the whole pattern is used.
    int offs = dashline.lastIndexOf("\n");
    int pwid = dashline.length();
    String _substring = dashline.substring((offs + 1), pwid);
    String _plus = (_substring + "\n");
    dashline = _plus;
    pwid = (pwid - (offs + 1));
    char blnk = " ".charAt(0);
    offs = 0;
    // the newline appended to dashline stops this scan even when the last header line is all
    // blanks. The leading blanks become off, the left margin of the total, tax and payment lines.
    while ((dashline.charAt(offs) == blnk)) {
      offs = (offs + 1);
    }
    String off = dashline.substring(0, offs);
    String poff = "";
    String positlinepat = params.getProductarea2();
    offs = 0;
    // positlinepat has no newline guard, so it must contain a non-blank character, or charAt runs
    // past its end.
    while ((positlinepat.charAt(offs) == blnk)) {
      offs = (offs + 1);
    }
    String offp = positlinepat.substring(0, offs);
    // slen is the line width left for wrapped text after the indent offp and two blanks, e.g. pwid
    // 40 and a 2-blank offp give 36.
    final int slen = (pwid - (2 + offp.length()));
    String positlinepatnoamt = null;
    double sliprebate = slip.getCustomer().getRebate();
    // a rebate set on the slip itself wins over the customer rebate, but only when it is non-null
    // and not 0. The slip must have a customer.
    if ((!Objects.equal(slip.getRebate(), null))) {
      boolean _notEquals = ((slip.getRebate()).doubleValue() != 0);
      if (_notEquals) {
        sliprebate = (slip.getRebate()).doubleValue();
      }
    }
    String _sliprebate = params.getSliprebate();
    String _plus_1 = ("\n" + _sliprebate);
    String rebatlinepat = _plus_1;
    // an empty pps signature means the single-price pattern has no placeholder and is appended as
    // it stands.
    boolean noSnglPrice = (argums.getPps().length() == 0);
    String _pps = params.getPps();
    String _plus_2 = (" " + _pps);
    String _plus_3 = (_plus_2 + "\n");
    String snglpricepat = _plus_3;
    String snglprcpatso = snglpricepat;
    // snglprcpatso keeps the single-price pattern from its first '%' on, e.g. " a %.2f\n" becomes
    // "%.2f\n". It is used when the quantity is 0. A non-empty pps without '%' would make
    // substring(-1) throw.
    boolean _greaterThan = snglprcpatso.length() > 2;
    if (_greaterThan) {
      int ixp = snglprcpatso.indexOf("%");
      snglprcpatso = snglprcpatso.substring(ixp, snglprcpatso.length());
    }
    final String paymnlinepat = params.getPayments();
    final String taxiflinepat = params.getTaxes();
    Object _storage_2 = stateMachine.getStorage("print", "total");
    final String totallinepat = ((String) _storage_2);
    Object _storage_3 = stateMachine.getStorage("print", "totalpfx");
    final String totalpfx = ((String) _storage_3);
    Object _storage_4 = stateMachine.getStorage("print", "totalsfx");
    final String totalsfx = ((String) _storage_4);
    String claimpays = "";
    // "-1" matches no product id, so no position counts as the claim product when there is no
    // claim system product.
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
    Object _storage_5 = posis.get("productarea2");
    // posa holds an offset and a length for each placeholder of the position pattern, so
    // placeholder i starts at posa[2*i] and ends at posa[2*i] + posa[2*i+1].
    ArrayList<Integer> posa = ((ArrayList<Integer>) _storage_5);
    int poslinvers = argums.getProductarea2().length();
    boolean _greaterThan_1 = (poslinvers > 2);
    if (_greaterThan_1) {
      // a "Q" in the signature puts the line in quantity mode. Text before the quantity
      // placeholder becomes positlinpfx and text after it becomes positlinsfx, so the placeholder
      // can be rebuilt per product with that product's decimal digits.
      int ixq = argums.getProductarea2().indexOf("Q");
      if ((ixq >= 0)) {
        ixn = (ixq - 1);
        // when the quantity is not the next to last argument, the last placeholder is cut off into
        // positlinust. It is formatted on its own later with either the tax marker or "X".
        if ((ixq != (poslinvers - 2))) {
          poslinvers = (poslinvers - 1);
          positlinust = positlinepat.substring((posa.get((2 * poslinvers))).intValue(), positlinepat.length());
          positlinepat = positlinepat.substring(0, (posa.get((2 * poslinvers))).intValue());
        }
        posq = ((posa.get((2 * ixq))) + (posa.get(((2 * ixq) + 1))));
        ixq = (posa.get((2 * ixq))).intValue();
        boolean _startsWith = argums.getProductarea2().startsWith("9");
        if (_startsWith) {
          poslinvers = (poslinvers - 1);
          positlinpos = positlinepat.substring(0, ((posa.get(0)) + (posa.get(1))));
          positlinpfx = positlinepat.substring(positlinpos.length(), ixq);
        } else {
          positlinpfx = positlinepat.substring(0, ixq);
        }
        positlinsfx = positlinepat.substring(posq, positlinepat.length());
        // posq changes meaning here, from the end offset of the quantity placeholder to its field
        // width. That width is the digits between '%' and '.', e.g. "%8.3f" gives 8, so the
        // placeholder must carry a precision.
        posq = positlinepat.indexOf(".", (ixq + 1));
        posq = Integer.parseInt(positlinepat.substring((ixq + 1), posq));
        // adding 100 marks quantity mode, and the per-position code tests for plv > 100. Without
        // it, quantity patterns would go through the amount branches with the wrong arguments.
        poslinvers = (poslinvers + 100);
      } else {
        // a '9' at index 0 is the position number. It is moved into positlinpos and cut from the
        // pattern, and the amount is then looked for as the next '9'. ixn counts the arguments
        // that come before the product name.
        int ixa = argums.getProductarea2().indexOf("9");
        int cut = 0;
        if ((ixa == 0)) {
          ixa = argums.getProductarea2().indexOf("9", 1);
          poslinvers = (poslinvers - 1);
          positlinpos = positlinepat.substring(0, ((posa.get(0)) + (posa.get(1))));
          cut = positlinpos.length();
          positlinepat = positlinepat.substring(cut, positlinepat.length());
          ixn = (ixn + 1);
        }
        if ((ixa >= 0)) {
          // positlinepatnoamt is the pattern cut just before the amount placeholder, with its
          // trailing blanks removed and a newline added. It prints positions with a zero amount or
          // with bonus points. When the signature has no amount it is the whole pattern.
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
        if ((poslinvers == 4)) {
          ixn = (ixn + 1);
        }
      }
      // pdlen is the width used below to decide when the product name has to wrap and whether a
      // reference fits next to it.
      pdlen = Print.lengthFromPattern(positlinepat, posa, (ixn + 1));
    } else {
      boolean _equals = (poslinvers == 1);
      if (_equals) {
        pdlen = Print.lengthFromPattern(positlinepat, posa, 1);
        // a single-argument pattern that starts with blanks gives its indent to poff, trimmed back
        // to the last blank before the placeholder. Reference and rebate lines then line up under
        // the name.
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
        boolean _equals_1 = "x9".equals(argums.getProductarea2());
        if (_equals_1) {
          // the "x9" signature (name and amount, no tax marker) gets its own code, -2, which the
          // points and zero-amount handling map to 11 and 10.
          poslinvers = (-2);
        }
        pdlen = Print.lengthFromPattern(positlinepat, posa, (ixn + 1));
      }
    }
    int prevers = 0;
    int prdctpre = 0;
    String argpat = argums.getProductpre();
    if ((((params.getProductpre() == null) || params.getProductpre().isEmpty()) == false)) {
      prevers = argpat.length();
      int _switchResult = (int) 0;
      // prdctpre is 0 without a productpre pattern. It is 2 for signatures of length 2, "9x9" or
      // "x9x", where the SKU can take supplement affixes, and 1 for the other signatures, which
      // are handled one by one below.
      if (((!((prevers == 2) || (prevers == 3))) || ((prevers == 3) && ((!argpat.equals("9x9")) && (!argpat.equals("x9x")))))) {
        _switchResult = 1;
      } else {
        _switchResult = 2;
      }
      prdctpre = _switchResult;
    }
    // pofl keeps the length of poff before off is appended, so pofl == 0 means no name indent was
    // found. Sub-lines then add fixed blanks instead.
    int pofl = poff.length();
    poff = (poff + off);
    String grossflgdsc = "price_excl_tax";
    if ((poslinvers > 100)) {
      grossflgdsc = "quantity";
    } else {
      boolean _taxIncluded = slip.getTaxIncluded();
      if (_taxIncluded) {
        grossflgdsc = "price_incl_tax";
      }
    }
    // the header column caption depends on mode: quantity in quantity mode, otherwise price with
    // or without tax according to the slip. The whole header pattern, separator line included,
    // becomes the first text.
    String _translation = stateMachine.getTranslation(grossflgdsc);
    String _format = String.format(params.getProductarea1(), _translation);
    String _plus_8 = (_format + "\n");
    String line = _plus_8;
    boolean splt = (!Objects.equal(cont, null));
    if (splt) {
      line = (cont + line);
    }
    String content = line;
    String printed = "";
    SortOrder ordby = new SortOrder();
    SortBy _sortBy = new SortBy("num", true);
    ordby.add(_sortBy);
    String _id = slip.getId();
    LCompare.Equal slipFilter = new LCompare.Equal("slip.id", _id);
    LCompare.Equal numNull = new LCompare.Equal("num", null);
    LNot notNumNull = new LNot(numNull);
    LCompare.Equal numZero = new LCompare.Equal("num", 0);
    LNot notNumZero = new LNot(numZero);
    // only positions of this slip whose num is set and not 0 are printed, ascending by num. The
    // loop indexes them by pix because product sets move pix forward inside the loop.
    LAnd fit = new LAnd(new ILFilter[] { slipFilter, notNumNull, notNumZero });
    Query _query = new Query(fit, ordby);
    final Collection<? extends IDto> positions = stateMachine.findAll("cashposiupdate", _query);
    boolean frs = true;
    boolean snd = true;
    String ptrail = null;
    String _producttrailer = params.getProducttrailer();
    boolean _notEquals_1 = (!Objects.equal(_producttrailer, null));
    // frs keeps its starting true when there is no producttrailer, so the trailer is never used.
    // With a trailer, every position after the first is preceded by it.
    if (_notEquals_1) {
      snd = false;
    }
    // supplements are printed ordered by affix flag and type name
    ordby = new SortOrder();
    SortBy _sortBy_1 = new SortBy("pType.printAffixForSku", true);
    ordby.add(_sortBy_1);
    SortBy _sortBy_2 = new SortBy("pType.name", true);
    ordby.add(_sortBy_2);
    boolean isclaimtype = false;
    double scored = 0;
    int pix = 0;
    int _size = positions.size();
    while ((pix < _size)) {
      CashPositionDto position = ((CashPositionDto) ((IDto[]) Conversions.unwrapArray(positions, IDto.class))[pix]);
      pix = (pix + 1);
      String referenc = position.getReference();
      boolean printref = (!Objects.equal(referenc, null));
      MproductDto product = position.getProduct();
      String ustknz = position.getSalestax().getCode().getAcronym();
      double rebate = position.getRebate();
      Double amount = position.getAmount();
      SystemproductDto system = position.getSystem();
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
        // affix supplements are only collected when the SKU is printed by productpre (prdctpre ==
        // 2). The first non-empty prefix goes in front once, then every value follows. E.g. prefix
        // "G" with values 1 and 2 gives " G 1 2".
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
          // other supplements print as their own lines: offp, prefix, two blanks, value. A value
          // of "/" is replaced by the translated type name. When prefix and value do not fit in
          // pwid - 2, the value wraps in slen-wide pieces, e.g. 80 characters at slen 36 give 36,
          // 36 and 8.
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
      // system positions that are neither claim nor immediate products become claim lines when
      // they are of the claim type or the on-account product. Product sets are summed instead.
      if ((!Objects.equal(system, null))) {
        if (((claimprod.equals(product.getId()) || immedprod.equals(product.getId())) == false)) {
          boolean _equals_6 = sysprod.getClaim().getType().getId().equals(system.getType().getId());
          if (_equals_6) {
            isclaimtype = true;
          } else {
            if (((!Objects.equal(sysprod.getOnaccount(), null)) && sysprod.getOnaccount().getId().equals(system.getId()))) {
              isclaimtype = true;
            } else {
              if (((!Objects.equal(sysprod.getProductset(), null)) && sysprod.getProductset().getId().equals(system.getType().getId()))) {
                // a product set collects the amounts of its dependent positions that follow it
                CashPositionDto actset = position;
                amount = Double.valueOf(0.0);
                ptrail = "";
                int six = _size;
                // this consumes every following position that depends on the set, stopping at the
                // first one that does not. pix moves past them so they are not printed again as
                // normal positions. Each dependent goes into ptrail as a name cut to 21
                // characters, its tax acronym and its tax.
                while ((pix < six)) {
                  position = ((CashPositionDto) ((IDto[]) Conversions.unwrapArray(positions, IDto.class))[pix]);
                  CashPositionSelectionDto selp = CashRegister.getDependentPos(position);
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
                    String _format_1 = String.format(" %-21.21s %1s:%6.2f\n", line, position.getSalestax().getCode().getAcronym(), position.getTax());
                    ptrail = (_ptrail + _format_1);
                    Double _amount = position.getAmount();
                    double _plus_12 = DoubleExtensions.operator_plus(amount, _amount);
                    amount = Double.valueOf(_plus_12);
                  } else {
                    six = pix;
                  }
                }
                // the set line then prints the summed amount with no tax acronym and no rebate,
                // because its dependents can carry different taxes.
                position = actset;
                ustknz = "";
                rebate = 0;
              }
            }
          }
        } else {
          ClaimSelectionDto selc = PosBase.findClaimSelection(position);
          if ((!Objects.equal(selc, null))) {
            referenc = selc.getClaim().getReference();
            double amt = Claims.unpayedClaimAmount(stateMachine, selc.getClaim(), slip);
            // a claim position is marked as a partial payment when it pays less than the still
            // unpaid positive claim amount. It is marked as a partial refund when the unpaid
            // amount is negative and below the position amount. Equal amounts get no mark.
            if (((position.getAmount()).doubleValue() < amt)) {
              double _amt = amt;
              if ((_amt > 0)) {
                String _translation_1 = stateMachine.getTranslation("Teilzahlung");
                String _plus_13 = (" (" + _translation_1);
                String _plus_14 = (_plus_13 + ")");
                referenc = (referenc + _plus_14);
              }
            } else {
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
            if (noref) {
              if (((referenc == null) || referenc.isEmpty())) {
                referenc = stateMachine.getTranslation("ohne Bezug");
              }
            }
          }
          // claim and immediate positions never print their reference on an extra line, because
          // the reference is already part of the claim text.
          printref = false;
          isclaimtype = true;
        }
      }
      // the score contribution is scored * amount, divided by scoreScale unless that is 0. E.g. 1
      // point on 12.50 at scale 10 adds 1.25.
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
      line = product.getNameForPrint();
      if ((Objects.equal(line, null) || line.isEmpty())) {
        line = product.getProduct_name();
      }
      if ((Objects.equal(line, null) == true)) {
        line = "";
      }
      // the reference is appended to the name only when name, blank and reference fit within
      // pdlen. Otherwise it goes on its own line below.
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
      boolean sppl = false;
      String qfrmt = null;
      // products without decimals show the single-price line only when the quantity is not 1,
      // products with decimals always do, and kinds 1 and 4 never do.
      int _decimal_digits = product.getDecimal_digits();
      boolean _lessEqualsThan = (_decimal_digits <= 0);
      if (_lessEqualsThan) {
        qfrmt = "%.0f";
        Double _quantity = position.getQuantity();
        boolean _notEquals_10 = ((_quantity).doubleValue() != 1);
        sppl = _notEquals_10;
      } else {
        // this builds the quantity format from the decimal digits, e.g. 3 gives "%.3f".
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
      // a position paid with points gets the "1" variant of its code (3→31, 4→41, -2→11) and a "
      // PA" appendix. Its amount moves to restpay, which later prints as a separate extra-payment
      // line. Quantity mode keeps the amount.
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
        apdx = " PA\n";
        // the score was added up above from the full amount, so zeroing the amount here does not
        // lower the points earned.
        if ((plv <= 100)) {
          restpay = (amount).doubleValue();
          amount = Double.valueOf(0.0);
        }
      } else {
        // a zero amount selects the "0" variant (3→30, 4→40, -2→10), which prints the pattern
        // without the amount column.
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
      if ((plv == 3)) {
        posdat = String.format(positlinepat, line, amount, ustknz);
      } else {
        if ((plv > 19)) {
          if ((plv > 100)) {
            // quantity mode rebuilds the placeholder with the field width from the pattern and the
            // product's decimals. E.g. width 8 and 2 digits give "%8.2f".
            String _format_2 = String.format("%%%d.%df", Integer.valueOf(posq), Integer.valueOf(product.getDecimal_digits()));
            String _plus_17 = (positlinpfx + _format_2);
            String _plus_18 = (_plus_17 + positlinsfx);
            String qntlinepat = _plus_18;
            String qunit = "";
            MbundleDto _bundle = position.getBundle();
            boolean _equals_10 = Objects.equal(_bundle, null);
            // the unit is "kg" for weighed products without a bundle, the bundle's base for
            // weighed bundles, and the bundle name otherwise.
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
            if ((positlinust != null)) {
              // with cumuwei, positions that matter for the weight (dependent sources, weighed
              // products, gross weight on the product or bundle) only get a line end. All others
              // get "X" in the split-off column.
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
              if ((plv == 31)) {
                // the trailing newline of the no-amount pattern is replaced by the appendix, e.g.
                // "%-30s\n" becomes "%-30s PA\n".
                int _length_5 = positlinepatnoamt.length();
                int _minus_3 = (_length_5 - 1);
                String _substring_3 = positlinepatnoamt.substring(0, _minus_3);
                String linpat = (_substring_3 + apdx);
                posdat = String.format(linpat, line);
              } else {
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
              if ((plv == (-2))) {
                posdat = String.format(positlinepat, line, amount);
              } else {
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
                  int ln = line.length();
                  boolean _greaterThan_3 = (ln > pdlen);
                  if (_greaterThan_3) {
                    // wrap the product name at blanks, only the first line gets the appendix
                    posdat = "";
                    char blank = " ".charAt(0);
                    int ix = 0;
                    // the name wraps at blanks into chunks of about pdlen. E.g. pdlen 10 and "Red
                    // apple juice" give "Red apple" and "juice". Without a blank in range the cut
                    // is hard at pdlen. Blanks at a cut are skipped.
                    while ((((ix + pdlen) < ln) == true)) {
                      {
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
                        while (((ix < ln) && (line.charAt(ix) == blank))) {
                          ix = (ix + 1);
                        }
                      }
                    }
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
      // num is passed as a double, so the position number placeholder must be a floating-point
      // conversion, or String.format throws.
      if ((positlinpos != null)) {
        int _num = position.getNum();
        double posn = (0 + _num);
        String _format_7 = String.format(positlinpos, Double.valueOf(posn));
        String _plus_20 = (_format_7 + posdat);
        posdat = _plus_20;
      }
      MbundleDto bundle = position.getBundle();
      boolean _equals_16 = Objects.equal(bundle, null);
      if (_equals_16) {
        line = "";
        // a price of -1, or a price of 1 on a product with 2 decimals, suppresses the single-price
        // line.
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
        boolean _equals_20 = Objects.equal(product.getF_weight(), TypeFWeight.FWEIGHT);
        // for weighed bundles this walks the constituent chain from outer to inner. It adds each
        // level's name and content, and only the innermost level with content 0 or 1 uses the
        // quantity format.
        if (_equals_20) {
          String pata = String.format("%%s %s ", stateMachine.getTranslation("a"));
          line = "";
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
            String _translation_4 = stateMachine.getTranslation("in");
            String _format_12 = (("%s %s" + pata) + qfrmt);
            String _name_2 = bundle.getName();
            double _content = bundle.getContent();
            String _format_13 = String.format(_format_12, _translation_4, line, _name_2, Double.valueOf(_content));
            line = _format_13;
            sppl = true;
          }
        } else {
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
            // once the text shows the bundle content, the quantity counts whole bundles, so its
            // format drops the decimals.
            qfrmt = "%.0f";
            sppl = true;
          }
        }
      }
      String sqty = String.format(qfrmt, position.getQuantity());
      if ((prdctpre == 0)) {
        String _line_9 = line;
        line = (" " + _line_9);
      } else {
        // pstpre saves the position line so the productpre line can be put in front of it at the
        // end of this block.
        String pstpre = posdat;
        String sku = position.getProduct().getSku();
        if ((prdctpre == 2)) {
          sku = (sku + supplafix);
          // the affix goes into the SKU here and is cleared so it is not printed a second time as
          // a supplement line.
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
                // without a printable amount, the pre-line is cut at the start of its second
                // placeholder (posa[2]) and only the SKU is formatted, followed by the points
                // appendix.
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
          // each signature passes its own argument order. Signatures that take the name clear line
          // so it does not print again after the quantity. Lengths outside 3 to 7 leave only the
          // saved position line.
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
                // the hash only preselects; equals confirms the signature. A signature with no
                // case leaves posdat as it was.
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
        String _posdat_5 = posdat;
        posdat = (_posdat_5 + pstpre);
      }
      String _productpost = params.getProductpost();
      boolean _notEquals_17 = (!Objects.equal(_productpost, null));
      if (_notEquals_17) {
        String postpat = params.getProductpost();
        argpat = argums.getProductpost();
        Double _quantity_1 = position.getQuantity();
        // a quantity of 0 prints an empty quantity column.
        boolean _equals_35 = ((_quantity_1).doubleValue() == 0);
        if (_equals_35) {
          sqty = "";
        }
        int pstvers = argpat.length();
        switch (pstvers) {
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
            switch (argpat) {
              case "x9x":
                String _format_33 = String.format(postpat, sqty, amount, ustknz);
                posdat = (posdat + _format_33);
                break;
              // "xx9" only prints when the single-price line is due, and it takes the name into
              // its own line.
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
        if (sppl) {
          String _plus_36 = (posdat + off);
          posdat = _plus_36;
          boolean _notEquals_18 = ((position.getQuantity()).doubleValue() != 0);
          if (_notEquals_18) {
            // the quantity is left-padded so its integer part is 5 wide. E.g. "1.250" with 3
            // decimals gets 4 blanks, and "3" with none gets 4 blanks as well.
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
            int _length_9 = line.length();
            boolean _greaterThan_6 = (_length_9 > 0);
            // a quantity of 0 prints the name followed by the price, without the text that leads
            // the single-price pattern.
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
      if (printref) {
        String _plus_46 = (posdat + poff);
        posdat = _plus_46;
        // without a name indent, one blank (reference) or six blanks (rebate lines) indent the
        // sub-line instead.
        if ((pofl == 0)) {
          String _plus_47 = (posdat + " ");
          posdat = _plus_47;
        }
        String _reference = position.getReference();
        String _plus_48 = (_reference + "\n");
        String _plus_49 = (posdat + _plus_48);
        posdat = _plus_49;
      }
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
        // rebate percentages with a fraction print through Double.toString, e.g. 2.5 prints as
        // "2.5". Whole values print without decimals, e.g. 10.0 prints as "10".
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
      String rebatecode = position.getRebatecode();
      boolean _equals_36 = Objects.equal(rebatecode, null);
      // a rebate code prints its own percentage when it is not 0. Otherwise the group rebate found
      // by the code is printed with the name of its product.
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
      // pay-free info gets the same indent as the rebate lines, six blanks when no name indent
      // exists.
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
        // the reason wraps like supplement values when the description and reason do not fit in
        // pwid - 2.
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
      int _size_2 = position.getWeighings().size();
      boolean _greaterThan_9 = (_size_2 > 1);
      // several weighings print one gross and tare line each. A single one prints measured tare
      // lines, and it prints its total tare only when there were no measured lines or more than
      // one tare contribution.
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
          // the total tare line is put in front of the measured tare lines collected so far.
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
      // claim lines are collected in claimpays and printed after all products under their own
      // title, not between the products.
      if (isclaimtype) {
        String _plus_103 = (claimpays + posdat);
        claimpays = _plus_103;
      } else {
        // the dependents' lines of a product set follow right under the set line and are then
        // reset.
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
        boolean _greaterThan_10 = (restpay != 0);
        if (_greaterThan_10) {
          // additional payment line for a premium article
          line = "Zuzahlung Prämienartikel";
          amount = Double.valueOf(restpay);
          boolean _equals_42 = Objects.equal(positlinpos, null);
          if (_equals_42) {
            posdat = "";
          } else {
            String _format_48 = String.format(positlinpos, Double.valueOf(0));
            posdat = _format_48;
            // the position number column is blanked to the width of a formatted 0, so that width
            // must not pass 10 characters.
            posdat = "          ".substring(0, posdat.length());
          }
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
                // the extra-payment line goes through productpre only for the signatures "x9x",
                // "9xxx99" and "9xxx99x", with empty SKU and quantity. Otherwise it uses
                // productpost when one exists.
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
          stateMachine.set("printNormal", "POSPrinter", content);
          String _plus_122 = (printed + content);
          printed = _plus_122;
          content = "";
        }
      }
    }
    boolean _equals_46 = claimpays.equals("");
    boolean _not_6 = (!_equals_46);
    if (_not_6) {
      String _plus_123 = (content + dashline);
      content = _plus_123;
      // the claim block starts with a separator line and the claim type description, padded or cut
      // to 34 characters.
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
    double bas = 0;
    double res = 0;
    double tax = 0;
    String taxheaderParam = params.getTaxheader();
    String taxifo = "\n";
    String _taxifo = taxifo;
    String _plus_127 = (_taxifo + off);
    String _plus_128 = (_plus_127 + taxheaderParam);
    taxifo = _plus_128;
    int targs = argums.getTaxes().length();
    List<CashSlipTaxDto> _taxes = slip.getTaxes();
    for (final CashSlipTaxDto cst : _taxes) {
      SalesTaxDto tx = cst.getSalestax();
      double rtx = 0;
      Double rebatebase = cst.getRebatebase();
      boolean _notEquals_30 = (!Objects.equal(rebatebase, null));
      if (_notEquals_30) {
        double _bas = bas;
        Double _rebatebase = cst.getRebatebase();
        double _plus_129 = (_bas + (_rebatebase).doubleValue());
        bas = _plus_129;
        Double _rebatebase_1 = cst.getRebatebase();
        // the slip rebate per tax row is base * percent / 100 rounded to 2 places, e.g. 50.00 at 3
        // % gives 1.50. bas and res add up the bases and rebates for the rebate line.
        double _multiply = ((_rebatebase_1).doubleValue() * sliprebate);
        double _divide = (_multiply / 100);
        Double rbt = PosBase.round(_divide, 2);
        boolean _taxIncluded_1 = slip.getTaxIncluded();
        boolean _not_8 = (!_taxIncluded_1);
        if (_not_8) {
          rtx = Price.compute_tax(1.0, rbt, tx, 0.0);
          double _tax_1 = tax;
          tax = (_tax_1 + rtx);
        }
        double _res = res;
        res = (_res + (rbt).doubleValue());
      }
      String inex = "auf";
      boolean _taxIncluded_2 = slip.getTaxIncluded();
      if (_taxIncluded_2) {
        inex = "in";
      }
      // with a tax signature longer than 2, the printed tax is the row's calculated tax or stored
      // tax minus the rebate tax. The taxFromTotal flag in storage decides which one, and the
      // store's company is the fallback. Any exception while doing this prints 0.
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
      // the tax signature length picks the arguments: 2 = acronym and rate, 3 adds the tax, 4 adds
      // the currency and the tax, 6 adds the in/on word, the row amount, the currency and the tax.
      // 0 clears the whole tax section, header included, once there is at least one tax row.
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
    // the rebate line needs a slip rebate, a rebate signature and a summed rebate of more than
    // 0.001 in size, so rounding leftovers print nothing. E.g. 3 % on 50.00 prints 3 and 50.00
    // with -1.50.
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
    String _plus_139 = (content + dashline);
    String _plus_140 = (_plus_139 + totalpfx);
    content = _plus_140;
    String fil = "";
    String _total = argums.getTotal();
    // a null total signature takes the default, which formats the same as "xx9" with an empty
    // filler. "Q" prints the weight instead of the amount.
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
      // payments print in the order of their "now" field.
      Collection<? extends IDto> _findAll_1 = stateMachine.findAll("cashpay", _query_1);
      final Collection<CashPaymentDto> payments = ((Collection<CashPaymentDto>) (Collection) _findAll_1);
      for (final CashPaymentDto payment : payments) {
        // negative cash payments are change. They are summed as a positive value and printed once
        // after the separator line instead of one by one.
        if ((((payment.getAmount()).doubleValue() < 0) && Paymethod.isMethodCash(payment.getMethodOfPayment()))) {
          double _change = change;
          Double _amount_1 = payment.getAmount();
          change = (_change - (_amount_1).doubleValue());
        } else {
          String dsc = payment.getMethodOfPayment().getName();
          double remainingDeposit = 0;
          try {
            // when the first extension record has a reference, the method name goes on its own
            // line and the reference takes its place. A missing or failing record prints no extra
            // line and no remaining deposit.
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
          int _length_14 = argums.getPayments().length();
          switch (_length_14) {
            case 2:
              String _format_74 = String.format(paymnlinepat, dsc, payment.getAmount());
              String _plus_153 = (line + _format_74);
              line = _plus_153;
              break;
            case 3:
              // for three arguments, the position of '9' in the signature decides where the amount
              // goes relative to the description and the ISO code.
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
      String _plus_161 = (content + dashline);
      content = _plus_161;
      String _translation_15 = stateMachine.getTranslation("change");
      String _format_81 = String.format(paymnlinepat, _translation_15, wiso, Double.valueOf(change));
      String _plus_162 = (content + _format_81);
      content = _plus_162;
    }
    // the tax section comes after the payments, even though it was built before them.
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
    if (_or_11) {
      // 0.5 is subtracted before rounding to whole points, e.g. a total of 3.65 is rounded from
      // 3.15.
      scored = PosBase.round((scored - 0.5), 0);
      String _plus_164 = (content + "\n");
      content = _plus_164;
      // award program members see the points collected and the new balance, which is the slip
      // score plus the points. Others see how many points they would have earned.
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
    // contentPrinted is empty when no chunk was sent.
    stateMachine.putStorage("print", "contentPrinted", printed);
    return content;
  }
}
