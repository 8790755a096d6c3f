/*
 * Resolves the text in the state machine's "inpsku" variable into a product, claim, special,
 * supplement, shop invoice or list of alias codes at a point-of-sale register.
 * searchPatternIdentifiesProduct classifies the input by length, digit pattern and leading digits,
 * then writes what it finds into state-machine storage groups such as "product", "multi",
 * "attentive" and "san". It returns true when a product has been set and no further choice is
 * needed. The predicates further down (searchPatternMatchesSeveral, noSlot, claimWasIdentified,
 * searchPatternAllowsForAlias, noAliasForProduct and the rest) read those storage entries back, so
 * they depend on searchPatternIdentifiesProduct having run first. findGtin, determineProduct and
 * logUnknownGtin are lookup helpers, and addIdentifiedSuppl and selectIdentifiedSpecials act on
 * the slot results it stores.
 */
package net.pelnono.sample.pos.gtin.functionlibraries;

import com.google.common.base.Objects;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.pelnono.app.pos.claim.functionlibraries.Claims;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.ClaimDto;
import net.pelnono.app.pos.common.dtos.MbundleDto;
import net.pelnono.app.pos.common.dtos.MgtinDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.PositionSupplementTypeDto;
import net.pelnono.app.pos.common.dtos.SystemproductDto;
import net.pelnono.app.pos.common.dtos.TypeFWeight;
import net.pelnono.app.pos.common.dtos.UnknownGtinDto;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import net.pelnono.app.pos.common.product.functionlibraries.Mandatory;
import net.pelnono.app.pos.common.register.functionlibraries.Register;
import net.pelnono.app.pos.commonman.dtos.SystemproductsDto;
import net.pelnono.app.pos.ean.functionlibraries.Ean;
import net.pelnono.app.pos.position.functionlibraries.Position;
import net.pelnono.app.pos.shop.functionlibraries.Shop;
import net.pelnono.app.pos.suppl.functionlibraries.Suppl;
import net.pelnono.app.pos.voucher.functionlibraries.Voucher;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.jpa.services.filters.LLike;
import org.eclipse.osbp.jpa.services.filters.LNot;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The class holds no instance state: every method is static and receives the state machine, whose
 * variables (get/set) and two-level storage (getStorage/putStorage) carry all data between calls.
 */
@SuppressWarnings("all")
public final class Gtin implements IFunctionLibraryGroup {
  /**
   * Assigned once in the static initializer below, before any method can run.
   */
  private static Logger log;
  
  static {
    final String destinatedLibName = Gtin.class.getName();
    // The logger name is "functiongroup." followed by the fully qualified class name, so logging
    // configuration can target this group under that prefix.
    final String loggerName = "functiongroup.".concat(destinatedLibName);
    log = LoggerFactory.getLogger(loggerName);
  }
  
  /**
   * Returns the slip held in the state-machine variable "cashslip", or null if none is set.
   * Callers compare a stored position's slip id against this one to make sure the position belongs
   * to the current slip.
   */
  public static final CashSlipDto get_actslip(final IStateMachine sm) {
    Object _get = sm.get("cashslip");
    return ((CashSlipDto) _get);
  }
  
  /**
   * Tries up to three lookups and returns the first hit, or null. A 14-character code with a
   * leading "0" is first looked up without that zero. Then the code is looked up exactly, and
   * finally with its last character replaced by a recomputed check digit. gtn must be non-empty,
   * and for the last step it should hold digits only.
   */
  public static final MgtinDto findGtin(final IStateMachine sm, final String gtn) {
    int s = 0;
    int _length = gtn.length();
    // s becomes the start index for the recomputation. For any 14-character code it is set to 1,
    // so the first character is dropped along with the check digit and a 13-character code is
    // rebuilt.
    boolean _equals = (_length == 14);
    if (_equals) {
      boolean _startsWith = gtn.startsWith("0");
      if (_startsWith) {
        IDto _findOne = sm.findOne(MgtinDto.class, "gtin", gtn.substring(1, 14));
        final MgtinDto gtin = ((MgtinDto) _findOne);
        if ((gtin != null)) {
          return gtin;
        }
      }
      s = 1;
    }
    // Reached also when the 13-digit form of a "0"-prefixed 14-digit code was not found, so the
    // full 14-character string still gets its own exact lookup.
    IDto _findOne_1 = sm.findOne(MgtinDto.class, "gtin", gtn);
    final MgtinDto gtinExact = ((MgtinDto) _findOne_1);
    if ((gtinExact != null)) {
      return gtinExact;
    }
    // drop the given check digit and compute it anew (weights 1 and 3 alternating)
    final int ln = gtn.length();
    // s is reused here: first as a start index, then reset below as the weighted digit sum.
    String gt = gtn.substring(s, (ln - 1));
    boolean w = true;
    final char zero = "0".charAt(0);
    s = 0;
    char[] _charArray = gt.toCharArray();
    for (final char c : _charArray) {
      if (w) {
        s = (s + (c - zero));
        w = false;
      } else {
        s = (s + (3 * (c - zero)));
        w = true;
      }
    }
    // Example: for "4006381333932" the data part is "400638133393" and the weighted sum is
    // 4+0+0+18+3+24+1+9+3+9+9+9 = 89, so s = 10 - 9 = 1 and the lookup key becomes
    // "4006381333931". A sum ending in 0 gives s = 10, which the next branch turns into the digit
    // "0".
    s = (10 - (s % 10));
    if ((s == 10)) {
      gt = (gt + "0");
    } else {
      gt = (gt + Integer.valueOf(s).toString());
    }
    IDto _findOne_2 = sm.findOne(MgtinDto.class, "gtin", gt);
    return ((MgtinDto) _findOne_2);
  }
  
  /**
   * Returns 0 for sup 2 or 4 and 2 for any other value. searchPatternIdentifiesProduct treats a
   * result below 2 as the case where the rest of the code is a claim reference. sup must not be
   * null.
   */
  public static final Integer translateThirdDigitOf20(final IStateMachine sm, final Integer sup) {
    if (((sup.intValue() != 2) && (sup.intValue() != 4))) {
      return Integer.valueOf(2);
    } else {
      return Integer.valueOf(0);
    }
  }
  
  /**
   * True when any of the three lookups in findGtin finds an entry.
   */
  public static final Boolean isGtin(final IStateMachine sm, final String gtn) {
    MgtinDto _findGtin = Gtin.findGtin(sm, gtn);
    return Boolean.valueOf((_findGtin != null));
  }
  
  /**
   * Returns 0 when the sku is resolved, 1 when nothing matches and 2 when several products match.
   * The exact find is tried first. After that, a prefix search (sku followed by any text) is made,
   * and a second prefix match with a different id means the input is ambiguous.
   */
  public static final int determineProduct(final IStateMachine sm, final String sku) {
    Boolean _find = sm.find("product", "sku", sku);
    if ((_find).booleanValue()) {
      return 0;
    }
    // The same LLike filter is reused in the second query, combined with "id not equal to the
    // first hit", so that query returns a product exactly when two or more products share the
    // prefix.
    LLike _lLike = new LLike("sku", (sku + "%"));
    final Query query = new Query(_lLike);
    IDto _findOne = sm.findOne(MproductDto.class, query);
    final MproductDto product = ((MproductDto) _findOne);
    if ((product == null)) {
      return 1;
    }
    String _id = product.getId();
    LCompare.Equal _equal = new LCompare.Equal("id", _id);
    LNot _lNot = new LNot(_equal);
    LAnd _lAnd = new LAnd(_lLike, _lNot);
    final Query query2 = new Query(_lAnd);
    IDto _findOne_1 = sm.findOne(MproductDto.class, query2);
    boolean _tripleNotEquals = (((MproductDto) _findOne_1) != null);
    if (_tripleNotEquals) {
      return 2;
    }
    // A single prefix match is stored as the state-machine product, the same outcome as an exact
    // find.
    sm.set("product", product);
    return 0;
  }
  
  /**
   * The claim is kept in storage group "product" under key "claim". searchPatternIdentifiesProduct
   * writes it together with slot 1, and sometimes clears it to null with slot 0 or 4.
   */
  public static final void setClaimIdentified(final IStateMachine sm, final ClaimDto claim) {
    sm.putStorage("product", "claim", claim);
  }
  
  public static final ClaimDto getClaimIdentified(final IStateMachine sm) {
    Object _storage = sm.getStorage("product", "claim");
    return ((ClaimDto) _storage);
  }
  
  /**
   * Records a code that did not resolve as an UnknownGtinDto, with at most one update per day per
   * code. Returns false when the input is null, not all digits, or not 8, 13 or 14 digits long, or
   * when a 41/43 code fails its third-digit check. Otherwise it returns true, whether or not
   * anything was written.
   */
  public static final Boolean logUnknownGtin(final IStateMachine sm, final String inp) {
    Boolean _xblockexpression = null;
    {
      if ((inp == null)) {
        return Boolean.valueOf(false);
      }
      final int ln = inp.length();
      String gtin = null;
      // The pattern is built from the input's own length, so it matches exactly when every
      // character is a digit. An empty string gives "[0-9]{0}", which matches and then falls
      // through to the length checks.
      boolean _matches = inp.matches(("[0-9]{" + Integer.valueOf(ln) + "}"));
      if (_matches) {
        if (((ln == 13) || (ln == 14))) {
          int ix = 0;
          // For 14 digits, ix = 1 skips the leading digit so the two-digit prefix is read from the
          // same place as in a 13-digit code.
          if ((ln == 14)) {
            ix = 1;
          }
          int prodidlen = ln;
          // typ keeps the tens of the two-digit prefix and syp the units. Example: prefix "24"
          // gives syp = 4 and typ = 20, so every prefix from 20 to 29 takes the next branch.
          int typ = Integer.parseInt(inp.substring(ix, (ix + 2)));
          int syp = (typ % 10);
          typ = (typ - syp);
          // If the "sanPattern6no5" flag in storage "attentive" is true, only the first six digits
          // after ix are logged; otherwise everything from ix to the end is logged. Example:
          // "2012345012345" with the flag set logs "201234". The flag must be present as a
          // Boolean, or the unboxing fails.
          if ((typ == 20)) {
            Object _storage = sm.getStorage("attentive", "sanPattern6no5");
            if (((Boolean) _storage).booleanValue()) {
              prodidlen = (6 + ix);
            }
            gtin = inp.substring(ix, prodidlen);
          } else {
            // For prefix 41 or 43, the third digit must be 4 or 9, and the logged key is the first
            // ix+8 characters counted from index 0, leading digit included.
            if (((typ == 40) && ((syp == 1) || (syp == 3)))) {
              syp = Integer.parseInt(inp.substring((ix + 2), (ix + 3)));
              if (((syp != 4) && (syp != 9))) {
                return Boolean.valueOf(false);
              }
              gtin = inp.substring(0, (ix + 8));
            } else {
              gtin = inp;
            }
          }
        } else {
          if ((ln == 8)) {
            gtin = inp;
          } else {
            return Boolean.valueOf(false);
          }
        }
      } else {
        return Boolean.valueOf(false);
      }
      Date _date = sm.getNow().toDate();
      // The occurrence date is cut to the start of the current day, so scans of the same code on
      // the same day compare equal.
      final Date td = PosBase.reduceToStartOfDay(sm, _date);
      IDto _findOne = sm.findOne(UnknownGtinDto.class, "gtin", gtin);
      UnknownGtinDto gtinlog = ((UnknownGtinDto) _findOne);
      // A code seen for the first time gets a new record. A known one is touched only if its
      // stored day lies before today, which is why the method returns true early without writing
      // when it was already logged today.
      if ((gtinlog == null)) {
        UnknownGtinDto _unknownGtinDto = new UnknownGtinDto();
        gtinlog = _unknownGtinDto;
        gtinlog.setGtin(gtin);
      } else {
        Date _occurred = gtinlog.getOccurred();
        int _compareTo = td.compareTo(_occurred);
        boolean _greaterThan = (_compareTo > 0);
        boolean _not = (!_greaterThan);
        if (_not) {
          return Boolean.valueOf(true);
        }
        // Resetting the exported flag marks the record as pending again for the new day.
        gtinlog.setExported(false);
      }
      gtinlog.setOccurred(td);
      // The DTO is placed in the "unknowngtin" variable because update persists the variable by
      // name.
      sm.set("unknowngtin", gtinlog);
      try {
        sm.update("unknowngtin");
      } catch (final Throwable _t) {
        if (_t instanceof Exception) {
          final Exception e = (Exception)_t;
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
      _xblockexpression = Boolean.valueOf(true);
    }
    return (_xblockexpression).booleanValue();
  }
  
  /**
   * Applies the supplement type and bundle that searchPatternIdentifiesProduct stored for slot 3.
   * Both storage entries must be set, or the getters fail. It returns true on every path,
   * including when a refusal was raised.
   */
  public static final boolean addIdentifiedSuppl(final IStateMachine sm) {
    Object _storage = sm.getStorage("supplement", "type");
    final PositionSupplementTypeDto suppl = ((PositionSupplementTypeDto) _storage);
    Object _storage_1 = sm.getStorage("attentive", "bundle");
    final MbundleDto bndl = ((MbundleDto) _storage_1);
    // A negative bundle content marks the supplement as an external value: it is added to the
    // externals and the product name shows "supplementName:bundleName". Otherwise the supplement
    // is applied to an existing position.
    double _content = bndl.getContent();
    boolean _lessThan = (_content < 0);
    if (_lessThan) {
      Mandatory.addToExternals(sm, suppl);
      String _name = bndl.getName();
      Mandatory.addExternalsValue(sm, suppl, _name);
      String _name_1 = suppl.getName();
      String _plus = (_name_1 + ":");
      String _name_2 = bndl.getName();
      String _plus_1 = (_plus + _name_2);
      sm.set("productName", _plus_1);
    } else {
      // "qtyscantgt" in storage "attentive" holds the position that a follow-up scan may change.
      // It is used only if it belongs to the current slip; otherwise the scan is refused.
      Object _storage_2 = sm.getStorage("attentive", "qtyscantgt");
      final CashPositionDto pos = ((CashPositionDto) _storage_2);
      if (((pos != null) && pos.getSlip().getId().equals(Gtin.get_actslip(sm).getId()))) {
        // When adaptPos reports failure, the error is logged with supplement, bundle name and
        // position id, and a refusal is shown to the cashier.
        final boolean worked = Suppl.adaptPos(sm, pos, true, suppl, bndl.getName());
        if ((!worked)) {
          final String _converted_position = pos.getId();
          final String _converted_suppl = suppl.getName();
          Gtin.log.error("supplement {} could not be set to {} for position {}", _converted_suppl, bndl.getName(), _converted_position);
          String _name_3 = suppl.getName();
          PosBase.refusal(sm, "Supplement %s could not be created", _name_3);
        }
      } else {
        String _name_4 = suppl.getName();
        PosBase.refusal(sm, "No Position defined for supplement %s", _name_4);
      }
    }
    return true;
  }
  
  /**
   * Moves the system product stored under "product"/"specials" (slot 2) to "sysprod"/"chosen".
   */
  public static final boolean selectIdentifiedSpecials(final IStateMachine sm) {
    Object _storage = sm.getStorage("product", "specials");
    sm.putStorage("sysprod", "chosen", ((SystemproductDto) _storage));
    return true;
  }
  
  /**
   * Raises a refusal when the last input was meant as a product identification (stored qty still
   * negative) but no product is set. Returns true in every case.
   */
  public static final boolean reportSearchPatternRefused(final IStateMachine sm) {
    if ((Gtin.inputIsProductIdentification(sm) && (((MproductDto) sm.get("product")) == null))) {
      Object _storage = sm.getStorage("refusal", "message");
      final String msg = ((String) _storage);
      // A message left by the announced-special branch of searchPatternIdentifiesProduct is shown
      // once and then cleared, so a later refusal falls back to "no product matches".
      if ((msg != null)) {
        sm.putStorage("refusal", "message", null);
        PosBase.refusal(sm, msg);
      } else {
        PosBase.refusal(sm, "no product matches");
      }
    }
    return true;
  }
  
  /**
   * "inpsku" must hold a String; a null value would fail on length().
   */
  public static final boolean isInputNotEmpty(final IStateMachine sm) {
    Object _get = sm.get("inpsku");
    final int length = ((String) _get).length();
    boolean _greaterThan = (length > 0);
    if (_greaterThan) {
      return true;
    }
    return false;
  }
  
  /**
   * Central classifier for the input in "inpsku". It first resets stored qty to -1 and multi to
   * false, then branches on length: 13-14 characters, empty, short PLU, 16 or more (parsed by
   * Ean.parse into GS1 application identifiers) and the remaining lengths. rc tracks the outcome:
   * 0 means a product was set, 1 no match, 2 several candidates, -1 nothing usable. The tail of
   * the method maps rc onto the return value and the multi/slot storage. Branches that need a
   * follow-up choice set multi and slot, clear "inpsku" and return false directly.
   */
  public static final boolean searchPatternIdentifiesProduct(final IStateMachine stateMachine) {
    Object _get = stateMachine.get("inpsku");
    String inputstr = ((String) _get);
    final int ln = inputstr.length();
    // qty -1 is the marker that inputIsProductIdentification tests. Paths that parse a quantity
    // overwrite it with a value of zero or more.
    stateMachine.putStorage("product", "qty", Double.valueOf((-1)));
    stateMachine.putStorage("product", "multi", Boolean.valueOf(false));
    int rc = (-1);
    // 13 or 14 characters: first an exact GTIN lookup. If none exists and the input is all digits,
    // it is treated as an in-store code whose leading digits choose the layout.
    if (((13 <= ln) && (ln <= 14))) {
      IDto _findOne = stateMachine.findOne(MgtinDto.class, "gtin", inputstr);
      MgtinDto gtin = ((MgtinDto) _findOne);
      // The looked-up GTIN, or null, is kept under "product"/"gtin" whichever branch follows.
      stateMachine.putStorage("product", "gtin", gtin);
      if ((gtin != null)) {
        final MbundleDto bndl = gtin.getBundle();
        final MproductDto gtinProduct = gtin.getProduct();
        boolean _tripleNotEquals = (gtinProduct != null);
        // A GTIN with its own product sets that product and its bundle directly; the bundle may be
        // null.
        if (_tripleNotEquals) {
          stateMachine.putStorage("attentive", "bundle", bndl);
          MproductDto _product = gtin.getProduct();
          stateMachine.set("product", _product);
          rc = 0;
        } else {
          // Neither product nor bundle: returns false, leaving qty at -1, no product set and multi
          // false.
          if ((bndl == null)) {
            return false;
          } else {
            final MproductDto bundleProduct = bndl.getProduct();
            boolean _equals = (bundleProduct == null);
            if (_equals) {
              // Bundle without product: the scan gives a quantity for the position under
              // "qtyscantgt", as long as that position is on the current slip and has no rebate
              // code. If those checks fail, rc remains -1 and the method ends with qty -1.
              Object _storage = stateMachine.getStorage("attentive", "qtyscantgt");
              final CashPositionDto pos = ((CashPositionDto) _storage);
              if (((pos != null) && pos.getSlip().getId().equals(Gtin.get_actslip(stateMachine).getId()))) {
                if (((pos.getRebatecode() == null) || (pos.getRebatecode().length() == 0))) {
                  double _content = bndl.getContent();
                  stateMachine.putStorage("product", "qty", Double.valueOf(_content));
                  stateMachine.putStorage("product", "rebate", null);
                  return false;
                }
              } else {
                rc = (-1);
              }
            } else {
              // The bundle's product is compared with the configured rebate, points and other
              // system products in that order, and each case stores different follow-up data.
              SystemproductsDto _systemProducts = PosBase.systemProducts(stateMachine);
              final SystemproductsDto sysprod = _systemProducts;
              final MproductDto prdct = bndl.getProduct();
              Boolean _isProductSysProd = PosBase.isProductSysProd(sysprod.getRebate(), prdct);
              if ((_isProductSysProd).booleanValue()) {
                double _content_1 = bndl.getContent();
                boolean _lessThan = (_content_1 < 0);
                // Rebate bundle with negative content: the scan itself is recorded as a rebate
                // through storeScannedRebate, and slot 0 with multi true tells the state machine
                // there is no specific follow-up.
                if (_lessThan) {
                  stateMachine.putStorage("product", "multi", Boolean.valueOf(true));
                  stateMachine.set("inpsku", "");
                  stateMachine.putStorage("multi", "slot", Integer.valueOf(0));
                  Position.storeScannedRebate(stateMachine, bndl);
                  return false;
                } else {
                  Object _storage_1 = stateMachine.getStorage("attentive", "qtyscantgt");
                  final CashPositionDto pos_1 = ((CashPositionDto) _storage_1);
                  if (((pos_1 != null) && pos_1.getSlip().getId().equals(Gtin.get_actslip(stateMachine).getId()))) {
                    // A positive rebate bundle applies to the current-slip position when that
                    // position has quantity 1 or when Position.oneRebateScanOnly agrees. The
                    // rebate product, the bundle and the position's quantity are stored for the
                    // caller to use. If neither holds, rc stays -1.
                    if (((pos_1.getQuantity().doubleValue() == 1) || 
                      Position.oneRebateScanOnly(stateMachine, pos_1))) {
                      stateMachine.putStorage("product", "rebate", prdct);
                      stateMachine.putStorage("bundle", "rebate", bndl);
                      stateMachine.putStorage("product", "qty", pos_1.getQuantity());
                      return false;
                    }
                  } else {
                    rc = (-1);
                  }
                }
              } else {
                // Points bundles mirror the rebate case: negative content records scanned points,
                // positive content takes the quantity of the current-slip position and clears any
                // stored rebate.
                Boolean _isProductSysProd_1 = PosBase.isProductSysProd(sysprod.getPoints(), prdct);
                if ((_isProductSysProd_1).booleanValue()) {
                  double _content_2 = bndl.getContent();
                  boolean _lessThan_1 = (_content_2 < 0);
                  if (_lessThan_1) {
                    stateMachine.putStorage("product", "multi", Boolean.valueOf(true));
                    stateMachine.set("inpsku", "");
                    stateMachine.putStorage("multi", "slot", Integer.valueOf(0));
                    stateMachine.putStorage("product", "rebate", null);
                    Position.storeScannedPoints(stateMachine, bndl);
                    return false;
                  } else {
                    Object _storage_2 = stateMachine.getStorage("attentive", "qtyscantgt");
                    final CashPositionDto pos_1 = ((CashPositionDto) _storage_2);
                    if (((pos_1 != null) && pos_1.getSlip().getId().equals(Gtin.get_actslip(stateMachine).getId()))) {
                      stateMachine.putStorage("product", "rebate", null);
                      stateMachine.putStorage("product", "qty", pos_1.getQuantity());
                      return false;
                    } else {
                      rc = (-1);
                    }
                  }
                } else {
                  // Other products with system products: counts those that are selectable or have
                  // a positive button index.
                  int _size = prdct.getSystemproduct().size();
                  boolean _greaterThan_2 = (_size > 0);
                  if (_greaterThan_2) {
                    int uniq = 0;
                    SystemproductDto selected = null;
                    List<SystemproductDto> _systemproduct = prdct.getSystemproduct();
                    for (final SystemproductDto sysp : _systemproduct) {
                      if ((sysp.getSelectable() || (sysp.getButtonIndex() > 0))) {
                        uniq++;
                        selected = sysp;
                      }
                    }
                    // Exactly one selectable entry becomes the special for slot 2, which
                    // selectIdentifiedSpecials later copies to "sysprod"/"chosen".
                    if ((uniq == 1)) {
                      stateMachine.putStorage("product", "multi", Boolean.valueOf(true));
                      stateMachine.set("inpsku", "");
                      stateMachine.putStorage("multi", "slot", Integer.valueOf(2));
                      stateMachine.putStorage("product", "specials", selected);
                      return false;
                    } else {
                      // With no selectable entry, a single system product that has a supplement
                      // type, on a product whose last_sale equals -2, leads to slot 3. The
                      // supplement type and bundle are stored for addIdentifiedSuppl.
                      if (((uniq == 0) && (prdct.getSystemproduct().size() == 1))) {
                        Object _get_1 = prdct.getSystemproduct().get(0);
                        selected = ((SystemproductDto) _get_1);
                        final PositionSupplementTypeDto suppl = selected.getPossuppl();
                        if ((suppl != null)) {
                          int _last_sale = prdct.getLast_sale();
                          boolean _equals_1 = (_last_sale == (-2));
                          if (_equals_1) {
                            stateMachine.putStorage("product", "multi", Boolean.valueOf(true));
                            stateMachine.set("inpsku", "");
                            stateMachine.putStorage("multi", "slot", Integer.valueOf(3));
                            stateMachine.putStorage("supplement", "type", suppl);
                            stateMachine.putStorage("attentive", "bundle", bndl);
                            return false;
                          }
                        }
                      }
                    }
                  }
                  // Every case not handled above uses the bundle's product as the scanned product,
                  // with rc 0.
                  stateMachine.putStorage("attentive", "bundle", bndl);
                  stateMachine.set("product", prdct);
                  rc = 0;
                }
              }
            }
          }
        }
      } else {
        // Digits without a known GTIN: ix and ig are the start index of the code body, 1 for 14
        // digits (leading digit skipped) and 0 for 13.
        boolean _matches = inputstr.matches("[0-9]{13,14}");
        if (_matches) {
          int ix = 0;
          gtin = null;
          int ig = 0;
          if ((ln == 14)) {
            ig = (ix = 1);
          }
          int prodidlen = ln;
          // The two-digit prefix at ix is split as in logUnknownGtin. Example: "2412345000017"
          // gives typ 20 and subtyp 4. subtyp later indexes the "san"/"content" list.
          int typ = Integer.parseInt(inputstr.substring(ix, (ix + 2)));
          int subtyp = (typ % 10);
          typ = (typ - subtyp);
          rc = 0;
          if ((typ == 20)) {
            // A 14-digit code beginning "020" is first tried as a claim, a shop invoice or a claim
            // derived from a bundle. A hit returns false with slot 1 or 4; otherwise processing
            // continues with the normal prefix-20 lookup.
            if ((((subtyp == 0) && (ln == 14)) && inputstr.startsWith("0"))) {
              // sup is the digit at index 3, the first one after "020".
              final int sup = Integer.parseInt(inputstr.substring(3, 4));
              ClaimDto claim = null;
              int slot = 0;
              final Integer _converted_sup = Integer.valueOf(sup);
              Integer _translateThirdDigitOf20 = Gtin.translateThirdDigitOf20(stateMachine, _converted_sup);
              // lowThird is true exactly for sup 2 or 4. In that case the text from index 3 to the
              // end is looked up as a claim reference on the current slip.
              final boolean lowThird = (_translateThirdDigitOf20.intValue() < 2);
              if (lowThird) {
                String _substring = inputstr.substring(3, ln);
                ClaimDto _claimWithReference = Claims.getClaimWithReference(stateMachine, _substring, Gtin.get_actslip(stateMachine));
                claim = _claimWithReference;
              }
              if ((claim != null)) {
                slot = 1;
              } else {
                // Otherwise the first four characters are looked up as a GTIN. A GTIN without
                // product whose bundle has no product names a register location through the bundle
                // name.
                IDto _findOne_1 = stateMachine.findOne(MgtinDto.class, "gtin", inputstr.substring(0, 4));
                gtin = ((MgtinDto) _findOne_1);
                if ((gtin == null)) {
                  slot = 0;
                } else {
                  MproductDto _product_1 = gtin.getProduct();
                  boolean _equals_2 = (_product_1 == null);
                  if (_equals_2) {
                    final MbundleDto bundle = gtin.getBundle();
                    if (((bundle != null) && (bundle.getProduct() == null))) {
                      CashRegisterDto _findByLocation = Register.findByLocation(stateMachine, bundle.getName());
                      final CashRegisterDto reg = _findByLocation;
                      if (((reg != null) && reg.getShopinshop())) {
                        // A shop-in-shop register with no IP gets its invoice from
                        // Shop.shopInvoice, using the digits after index 4 as the invoice number.
                        // A hit is stored under "product"/"shop" and gives slot 4.
                        if (((reg.getIp() == null) || reg.getIp().isEmpty())) {
                          String _substring_1 = inputstr.substring(4, ln);
                          final CashSlipDto shop = Shop.shopInvoice(stateMachine, reg.getStore(), _substring_1);
                          if ((shop != null)) {
                            stateMachine.putStorage("product", "shop", shop);
                            slot = 4;
                          }
                        }
                      }
                    }
                    // If no shop invoice was found, the claim reference is rebuilt as one leading
                    // character plus the digits from index 4. The leading character is the digit
                    // at index 3 when there is no bundle, otherwise the bundle content without
                    // decimals. Example: "02031234567890" without a bundle gives "31234567890";
                    // with content 5.0 it gives "51234567890".
                    if (((slot == 0) && ((bundle == null) || (bundle.getProduct() == null)))) {
                      String c = null;
                      if ((bundle == null)) {
                        char _charAt = inputstr.charAt(3);
                        c = ("" + Character.valueOf(_charAt));
                      } else {
                        double _content_3 = bundle.getContent();
                        String _format = String.format("%1.0f", Double.valueOf(_content_3));
                        c = _format;
                      }
                      final CashSlipDto slip = Gtin.get_actslip(stateMachine);
                      String _substring_2 = inputstr.substring(4, ln);
                      String _plus = (c + _substring_2);
                      ClaimDto _claimWithReference_1 = Claims.getClaimWithReference(stateMachine, _plus, slip);
                      claim = _claimWithReference_1;
                      if ((claim != null)) {
                        slot = 1;
                      }
                    }
                  }
                }
              }
              // slot 1 (claim) or 4 (shop) ends the method with multi true and the claim stored,
              // which is null for the shop case unless a claim was found.
              if ((slot > 0)) {
                stateMachine.putStorage("product", "multi", Boolean.valueOf(true));
                stateMachine.set("inpsku", "");
                Gtin.setClaimIdentified(stateMachine, claim);
                stateMachine.putStorage("multi", "slot", Integer.valueOf(slot));
                return false;
              }
            }
            // The normal prefix-20 code has a six-character product part starting at ix, so
            // prodidlen = 6 + ix is its end index.
            prodidlen = (6 + ix);
            ArrayList<Object> aliasList = null;
            // With "sanPattern6no5" set, only the six-character key is tried. A GTIN that leads to
            // no product, neither directly nor through its bundle, counts as not found.
            Object _storage_3 = stateMachine.getStorage("attentive", "sanPattern6no5");
            if (((Boolean) _storage_3).booleanValue()) {
              IDto _findOne_2 = stateMachine.findOne(MgtinDto.class, "gtin", inputstr.substring(ig, prodidlen));
              gtin = ((MgtinDto) _findOne_2);
              if ((((gtin != null) && (gtin.getProduct() == null)) && ((gtin.getBundle() == null) || (gtin.getBundle().getProduct() == null)))) {
                gtin = null;
              }
            } else {
              // Without that flag, the six-character key is tried only when Ean.checkSan accepts
              // the input. Seven- and eight-character keys are then tried as alternatives.
              Boolean _checkSan = Ean.checkSan(stateMachine, inputstr);
              if ((_checkSan).booleanValue()) {
                IDto _findOne_3 = stateMachine.findOne(MgtinDto.class, "gtin", inputstr.substring(ig, prodidlen));
                gtin = ((MgtinDto) _findOne_3);
                if ((((gtin != null) && (gtin.getProduct() == null)) && ((gtin.getBundle() == null) || (gtin.getBundle().getProduct() == null)))) {
                  gtin = null;
                }
              }
              // The seven-character key ends at prodidlen + 1 and is dropped like the
              // six-character one when it leads to no product.
              IDto _findOne_4 = stateMachine.findOne(MgtinDto.class, "gtin", inputstr.substring(ig, (prodidlen + 1)));
              MgtinDto atin = ((MgtinDto) _findOne_4);
              if ((((atin != null) && (atin.getProduct() == null)) && ((atin.getBundle() == null) || (atin.getBundle().getProduct() == null)))) {
                atin = null;
              }
              if ((atin != null)) {
                if ((gtin != null)) {
                  MproductDto gp = gtin.getProduct();
                  if ((gp == null)) {
                    gp = gtin.getBundle().getProduct();
                  }
                  MproductDto ap = atin.getProduct();
                  if ((ap == null)) {
                    ap = atin.getBundle().getProduct();
                  }
                  // A seven-character match for a different product than the six-character one, or
                  // for a different bundle, is added as an alias. The same product with the same
                  // bundle, or with no bundle on either side, adds nothing.
                  boolean _equals_3 = ap.getId().equals(gp.getId());
                  boolean _not_1 = (!_equals_3);
                  boolean _or_1 = false;
                  if (_not_1) {
                    _or_1 = true;
                  } else {
                    _or_1 = (((gtin.getBundle() != null) || (atin.getBundle() != null)) && (((gtin.getBundle() == null) || (atin.getBundle() == null)) || 
                      (!gtin.getBundle().getId().equals(atin.getBundle().getId()))));
                  }
                  if (_or_1) {
                    ArrayList<Object> aliasEntry = CollectionLiterals.<Object>newArrayList();
                    aliasEntry.add(atin);
                    // Each alias entry is [MgtinDto, Double quantity]. Here the quantity is the
                    // text from prodidlen + 1 up to, but not including, the last character.
                    // Example: 13 digits with ix 0 give prodidlen 6 and quantity digits at indices
                    // 7-11. rc 2 makes the method end with multi true.
                    double _parseDouble = Double.parseDouble(inputstr.substring((prodidlen + 1), (ln - 1)));
                    double _converted_aliasEntry = (double)_parseDouble;
                    aliasEntry.add(Double.valueOf(_converted_aliasEntry));
                    if ((aliasList == null)) {
                      aliasList = CollectionLiterals.<Object>newArrayList();
                    }
                    aliasList.add(aliasEntry);
                    rc = 2;
                  }
                  // If the digit after the seven-character key is not "0" and Ean.checkSan4
                  // accepts the input, the same seven-character GTIN is added again with a shorter
                  // quantity that starts one position later, at prodidlen + 2.
                  boolean _equals_4 = Character.valueOf(inputstr.charAt((prodidlen + 1))).equals("0".charAt(0));
                  boolean _not_2 = (!_equals_4);
                  if (_not_2) {
                    Boolean _checkSan4 = Ean.checkSan4(stateMachine, inputstr);
                    if ((_checkSan4).booleanValue()) {
                      ArrayList<Object> aliasEntry_1 = CollectionLiterals.<Object>newArrayList();
                      aliasEntry_1.add(atin);
                      double _parseDouble_1 = Double.parseDouble(inputstr.substring((prodidlen + 2), (ln - 1)));
                      double _converted_aliasEntry_1 = (double)_parseDouble_1;
                      aliasEntry_1.add(Double.valueOf(_converted_aliasEntry_1));
                      if ((aliasList == null)) {
                        aliasList = CollectionLiterals.<Object>newArrayList();
                      }
                      aliasList.add(aliasEntry_1);
                      rc = 2;
                    }
                  }
                } else {
                  boolean _equals_5 = Character.valueOf(inputstr.charAt((prodidlen + 1))).equals("0".charAt(0));
                  boolean _not_3 = (!_equals_5);
                  if (_not_3) {
                    Boolean _checkSan4_1 = Ean.checkSan4(stateMachine, inputstr);
                    if ((_checkSan4_1).booleanValue()) {
                      ArrayList<Object> aliasEntry_2 = CollectionLiterals.<Object>newArrayList();
                      aliasEntry_2.add(atin);
                      double _parseDouble_2 = Double.parseDouble(inputstr.substring((prodidlen + 2), (ln - 1)));
                      double _converted_aliasEntry_2 = (double)_parseDouble_2;
                      aliasEntry_2.add(Double.valueOf(_converted_aliasEntry_2));
                      if ((aliasList == null)) {
                        aliasList = CollectionLiterals.<Object>newArrayList();
                      }
                      aliasList.add(aliasEntry_2);
                      rc = 2;
                    }
                  }
                  // Without a six-character match, the seven-character match becomes the main
                  // GTIN. prodidlen stays at 6, so the quantity parsed at the end starts at index
                  // 7 + ix, right after that key.
                  gtin = atin;
                  atin = null;
                }
              }
              // The eight-character key ends at prodidlen + 2. It counts only when it leads to a
              // product, directly or through its bundle.
              IDto _findOne_5 = stateMachine.findOne(MgtinDto.class, "gtin", inputstr.substring(ig, (prodidlen + 2)));
              atin = ((MgtinDto) _findOne_5);
              if (((atin != null) && 
                ((atin.getProduct() != null) || ((atin.getBundle() != null) && (atin.getBundle().getProduct() != null))))) {
                if ((gtin != null)) {
                  MproductDto gp_1 = gtin.getProduct();
                  if ((gp_1 == null)) {
                    gp_1 = gtin.getBundle().getProduct();
                  }
                  MproductDto ap_1 = atin.getProduct();
                  if ((ap_1 == null)) {
                    ap_1 = atin.getBundle().getProduct();
                  }
                  boolean _equals_6 = ap_1.getId().equals(gp_1.getId());
                  boolean _not_4 = (!_equals_6);
                  boolean _or_3 = false;
                  if (_not_4) {
                    _or_3 = true;
                  } else {
                    // Besides a different product or bundle, an eight-character match is also
                    // added as an alias when the character at prodidlen + 1 is not "0", even for
                    // the same product and bundle.
                    _or_3 = ((((gtin.getBundle() != null) || (atin.getBundle() != null)) && (((gtin.getBundle() == null) || (atin.getBundle() == null)) || 
                      (!gtin.getBundle().getId().equals(atin.getBundle().getId())))) || 
                      (!Character.valueOf(inputstr.charAt((prodidlen + 1))).equals("0".charAt(0))));
                  }
                  if (_or_3) {
                    ArrayList<Object> aliasEntry_3 = CollectionLiterals.<Object>newArrayList();
                    aliasEntry_3.add(atin);
                    double _parseDouble_3 = Double.parseDouble(inputstr.substring((prodidlen + 2), (ln - 1)));
                    double _converted_aliasEntry_3 = (double)_parseDouble_3;
                    aliasEntry_3.add(Double.valueOf(_converted_aliasEntry_3));
                    if ((aliasList == null)) {
                      aliasList = CollectionLiterals.<Object>newArrayList();
                    }
                    aliasList.add(aliasEntry_3);
                    rc = 2;
                  }
                } else {
                  // Promoting the eight-character match moves prodidlen to 7 + ix, so the final
                  // quantity starts right after its eight characters.
                  gtin = atin;
                  atin = null;
                  prodidlen++;
                }
              }
            }
            // The alias list, null when empty, and index 0 are stored for
            // searchPatternAllowsForAlias and noAliasForProduct. This is the only place in this
            // method that resets the index.
            stateMachine.putStorage("product", "alias", aliasList);
            stateMachine.putStorage("product", "aliasidx", Integer.valueOf(0));
          } else {
            // Prefixes 41 and 43 need a third digit of 4 or 9. The GTIN is looked up under the
            // first ix+8 characters, then under the first ix+3. The quantity then starts at ix +
            // 8, and subtyp 10 selects the eleventh "san"/"content" entry.
            if (((typ == 40) && ((subtyp == 1) || (subtyp == 3)))) {
              final int syp = Integer.parseInt(inputstr.substring((ix + 2), (ix + 3)));
              if (((syp != 4) && (syp != 9))) {
                subtyp = 0;
              } else {
                IDto _findOne_6 = stateMachine.findOne(MgtinDto.class, "gtin", inputstr.substring(0, (ix + 8)));
                gtin = ((MgtinDto) _findOne_6);
                if ((gtin == null)) {
                  IDto _findOne_7 = stateMachine.findOne(MgtinDto.class, "gtin", inputstr.substring(0, (ix + 3)));
                  gtin = ((MgtinDto) _findOne_7);
                }
                prodidlen = (ix + 7);
                subtyp = 10;
              }
            } else {
              // Any other prefix leaves gtin null, so the next check clears the product and
              // returns false.
              subtyp = 0;
            }
          }
          if ((gtin == null)) {
            stateMachine.set("product", null);
            return false;
          }
          MproductDto _product_2 = gtin.getProduct();
          boolean _tripleNotEquals_1 = (_product_2 != null);
          if (_tripleNotEquals_1) {
            MproductDto _product_3 = gtin.getProduct();
            stateMachine.set("product", _product_3);
          } else {
            // A GTIN reached here without a direct product must have a bundle with a product, or
            // the method returns false without setting one.
            if (((gtin.getBundle() == null) || (gtin.getBundle().getProduct() == null))) {
              return false;
            }
            MproductDto _product_4 = gtin.getBundle().getProduct();
            stateMachine.set("product", _product_4);
          }
          MbundleDto _bundle = gtin.getBundle();
          stateMachine.putStorage("attentive", "bundle", _bundle);
          // "san"/"content" must be a list with at least eleven Integer entries. The entry for
          // subtyp decides whether a quantity is embedded, and it is also stored as
          // "product"/"addifo".
          Object _storage_4 = stateMachine.getStorage("san", "content");
          Object _get_5 = ((ArrayList<Object>) _storage_4).get(subtyp);
          final Integer addifo = ((Integer) _get_5);
          stateMachine.putStorage("product", "addifo", addifo);
          // A non-negative entry means the quantity is the text from prodidlen + 1 up to the last
          // character. Example: 13 digits, ix 0, prodidlen 6: "2412345012344" gives "01234",
          // parsed as 1234.0.
          if (((addifo).intValue() >= 0)) {
            String _substring_3 = inputstr.substring((prodidlen + 1), (ln - 1));
            double _parseDouble_4 = Double.parseDouble(_substring_3);
            stateMachine.putStorage("product", "qty", Double.valueOf(_parseDouble_4));
          }
        }
      }
    } else {
      // Empty input: a pending announced special is cleared and the command input is restored with
      // qty 0. Otherwise the result is multi true with slot 0 and no alias or GS1 leftovers. Both
      // cases return false.
      if ((ln <= 0)) {
        Object _storage_5 = stateMachine.getStorage("announced", "special");
        boolean _tripleNotEquals_2 = (_storage_5 != null);
        if (_tripleNotEquals_2) {
          stateMachine.putStorage("announced", "special", null);
          stateMachine.putStorage("product", "qty", Double.valueOf(0));
          Object _storage_6 = stateMachine.getStorage("attentive", "comprod");
          stateMachine.set("cominput", ((String) _storage_6));
        } else {
          stateMachine.putStorage("product", "multi", Boolean.valueOf(true));
          stateMachine.putStorage("product", "alias", null);
          stateMachine.putStorage("product", "add128", null);
          stateMachine.putStorage("multi", "slot", Integer.valueOf(0));
        }
        return false;
      } else {
        // Inputs of one to four characters are first tried as a PLU. A hit replaces "inpsku" with
        // the product's sku and clears any bundle or GTIN left from earlier input.
        if (((ln < 5) && (stateMachine.find("product", "plu", inputstr)).booleanValue())) {
          Object _get_6 = stateMachine.get("product");
          final MproductDto product = ((MproductDto) _get_6);
          String _sku = product.getSku();
          stateMachine.set("inpsku", _sku);
          stateMachine.putStorage("attentive", "bundle", null);
          stateMachine.putStorage("product", "gtin", null);
          rc = 0;
        } else {
          // Inputs of 16 or more characters are parsed into GS1 application identifiers. The
          // result map's "err" key signals that parsing failed.
          if ((ln >= 16)) {
            HashMap<String, String> cont = Ean.parse(stateMachine, inputstr);
            MgtinDto ean128Gtin = null;
            stateMachine.putStorage("product", "gtin", ean128Gtin);
            final String err = cont.get("err");
            boolean _tripleNotEquals_3 = (err != null);
            if (_tripleNotEquals_3) {
              rc = 1;
              // A failed parse of exactly 18 characters is tried as a cash-slip barcode when its
              // first four characters are not a GTIN with a product. decodeSlipBarcode gives the
              // slip serial at index 0, the register number at index 1 and the store number at
              // index 2.
              if ((ln == 18)) {
                IDto _findOne_8 = stateMachine.findOne(MgtinDto.class, "gtin", inputstr.substring(0, 4));
                ean128Gtin = ((MgtinDto) _findOne_8);
                if (((ean128Gtin == null) || (ean128Gtin.getProduct() == null))) {
                  try {
                    final ArrayList<String> slipdsc = PosBase.decodeSlipBarcode(inputstr);
                    int _parseInt = Integer.parseInt(slipdsc.get(2));
                    LCompare.Equal _equal = new LCompare.Equal("store.store_number", Integer.valueOf(_parseInt));
                    String _get_6 = slipdsc.get(1);
                    LCompare.Equal _equal_1 = new LCompare.Equal("num", _get_6);
                    LAnd _lAnd = new LAnd(_equal, _equal_1);
                    final Query query = new Query(_lAnd);
                    IDto _findOne_9 = stateMachine.findOne(CashRegisterDto.class, query);
                    final CashRegisterDto reg_1 = ((CashRegisterDto) _findOne_9);
                    if (((reg_1 != null) && reg_1.getShopinshop())) {
                      final String serial = slipdsc.get(0);
                      CashSlipDto shop = null;
                      // A register with an IP holds its own slips, which are looked up by register
                      // id and serial. A register without an IP gets its invoice from
                      // Shop.shopInvoice. Either hit means slot 4.
                      if (((!(reg_1.getIp() == null)) && (!reg_1.getIp().isEmpty()))) {
                        String _id = reg_1.getId();
                        LCompare.Equal _equal_2 = new LCompare.Equal("register.id", _id);
                        long _parseLong = Long.parseLong(serial);
                        LCompare.Equal _equal_3 = new LCompare.Equal("serial", Long.valueOf(_parseLong));
                        LAnd _lAnd_1 = new LAnd(_equal_2, _equal_3);
                        final Query query_1 = new Query(_lAnd_1);
                        IDto _findOne_10 = stateMachine.findOne(CashSlipDto.class, query_1);
                        shop = ((CashSlipDto) _findOne_10);
                      } else {
                        CashSlipDto _shopInvoice = Shop.shopInvoice(stateMachine, reg_1.getStore(), serial);
                        shop = _shopInvoice;
                      }
                      if ((shop != null)) {
                        stateMachine.putStorage("product", "shop", shop);
                        stateMachine.putStorage("product", "multi", Boolean.valueOf(true));
                        stateMachine.set("inpsku", "");
                        Gtin.setClaimIdentified(stateMachine, null);
                        stateMachine.putStorage("multi", "slot", Integer.valueOf(4));
                        return false;
                      }
                    }
                  } catch (final Throwable _t) {
                    if (_t instanceof Exception) {
                      final Exception e = (Exception)_t;
                    } else {
                      throw Exceptions.sneakyThrow(_t);
                    }
                  }
                } else {
                  // When the four-character prefix names a product, it is used only if that
                  // product is the configured deposit system product. Otherwise rc stays 1.
                  SystemproductsDto _systemProducts_1 = PosBase.systemProducts(stateMachine);
                  final SystemproductsDto sysprod_1 = _systemProducts_1;
                  Boolean _isProductSysProd_2 = PosBase.isProductSysProd(sysprod_1.getDeposit(), 
                    ean128Gtin.getProduct());
                  if ((_isProductSysProd_2).booleanValue()) {
                    // Characters 4-11 form the voucher reference. If Voucher.byReference accepts
                    // it the method returns false; if not, the deposit product is set with rc 0.
                    final String reference = inputstr.substring(4, 12);
                    Boolean _byReference = Voucher.byReference(stateMachine, reference);
                    boolean _not_8 = (!(_byReference).booleanValue());
                    if (_not_8) {
                      MproductDto _product_5 = ean128Gtin.getProduct();
                      stateMachine.set("product", _product_5);
                      MbundleDto _bundle_1 = ean128Gtin.getBundle();
                      stateMachine.putStorage("attentive", "bundle", _bundle_1);
                      rc = 0;
                      // A fresh map from Ean.parse("") holds only the GTIN under AI 01 and the
                      // reference under AI 8102, replacing the failed parse result.
                      cont = Ean.parse(stateMachine, "");
                      String _gtin = ean128Gtin.getGtin();
                      cont.put("01", _gtin);
                      cont.put("8102", reference);
                      stateMachine.putStorage("product", "ean128", cont);
                      // The quantity is characters 12-16 divided by 100. Example: "01250" gives
                      // 12.5.
                      double _parseDouble_5 = Double.parseDouble(inputstr.substring(12, 17));
                      double q = (_parseDouble_5 / 100d);
                      stateMachine.putStorage("product", "qty", Double.valueOf(q));
                      stateMachine.putStorage("product", "addifo", Integer.valueOf(0));
                      return true;
                    }
                    return false;
                  }
                }
              }
            } else {
              // A parsed code is looked up by AI 01, or by AI 02 when 01 is absent.
              inputstr = cont.get("01");
              if ((inputstr == null)) {
                inputstr = cont.get("02");
              }
              // With neither identifier, AI 00 of a 20-character input is tried as a slip barcode,
              // using the same register and slip logic as the 18-character case.
              if ((inputstr == null)) {
                rc = 1;
                String _get_8 = cont.get("00");
                inputstr = _get_8;
                if (((inputstr != null) && (ln == 20))) {
                  try {
                    final ArrayList<String> slipdsc_1 = PosBase.decodeSlipBarcode(inputstr);
                    int _parseInt_1 = Integer.parseInt(slipdsc_1.get(2));
                    LCompare.Equal _equal_4 = new LCompare.Equal("store.store_number", Integer.valueOf(_parseInt_1));
                    String _get_9 = slipdsc_1.get(1);
                    LCompare.Equal _equal_5 = new LCompare.Equal("num", _get_9);
                    LAnd _lAnd_2 = new LAnd(_equal_4, _equal_5);
                    final Query query_2 = new Query(_lAnd_2);
                    IDto _findOne_11 = stateMachine.findOne(CashRegisterDto.class, query_2);
                    final CashRegisterDto reg_2 = ((CashRegisterDto) _findOne_11);
                    if (((reg_2 != null) && reg_2.getShopinshop())) {
                      final String serial_1 = slipdsc_1.get(0);
                      CashSlipDto shop_1 = null;
                      if (((!(reg_2.getIp() == null)) && (!reg_2.getIp().isEmpty()))) {
                        String _id_1 = reg_2.getId();
                        LCompare.Equal _equal_6 = new LCompare.Equal("register.id", _id_1);
                        long _parseLong_1 = Long.parseLong(serial_1);
                        LCompare.Equal _equal_7 = new LCompare.Equal("serial", Long.valueOf(_parseLong_1));
                        LAnd _lAnd_3 = new LAnd(_equal_6, _equal_7);
                        final Query query_3 = new Query(_lAnd_3);
                        IDto _findOne_12 = stateMachine.findOne(CashSlipDto.class, query_3);
                        shop_1 = ((CashSlipDto) _findOne_12);
                      } else {
                        CashSlipDto _shopInvoice_1 = Shop.shopInvoice(stateMachine, reg_2.getStore(), serial_1);
                        shop_1 = _shopInvoice_1;
                      }
                      if ((shop_1 != null)) {
                        stateMachine.putStorage("product", "shop", shop_1);
                        stateMachine.putStorage("product", "multi", Boolean.valueOf(true));
                        stateMachine.set("inpsku", "");
                        stateMachine.putStorage("product", "claim", null);
                        stateMachine.putStorage("multi", "slot", Integer.valueOf(4));
                        return false;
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
                // If no shop invoice was found, the parsed identifiers are merged into
                // "product"/"add128", so they can join a later scan that supplies the GTIN. qty 0
                // keeps inputIsProductIdentification false for this input.
                Object _storage_7 = stateMachine.getStorage("product", "add128");
                HashMap<String, String> extra = ((HashMap<String, String>) _storage_7);
                if ((extra == null)) {
                  stateMachine.putStorage("product", "add128", cont);
                } else {
                  extra.putAll(cont);
                }
                stateMachine.putStorage("product", "qty", Double.valueOf(0d));
                return false;
              } else {
                // findGtin also tries the 13-digit and recomputed check-digit forms of the
                // identifier. A miss leaves rc 1 and keeps the parsed data in "add128" for the
                // next scan.
                ean128Gtin = Gtin.findGtin(stateMachine, inputstr);
                if ((ean128Gtin == null)) {
                  rc = 1;
                  stateMachine.set("product", null);
                  Object _storage_8 = stateMachine.getStorage("product", "add128");
                  HashMap<String, String> extra_1 = ((HashMap<String, String>) _storage_8);
                  if ((extra_1 == null)) {
                    stateMachine.putStorage("product", "add128", cont);
                  } else {
                    extra_1.putAll(cont);
                  }
                } else {
                  rc = 0;
                  MproductDto _product_6 = ean128Gtin.getProduct();
                  if ((_product_6 == null)) {
                    if (((ean128Gtin.getBundle() == null) || (ean128Gtin.getBundle().getProduct() == null))) {
                      stateMachine.set("product", null);
                      return false;
                    }
                    _product_6 = ean128Gtin.getBundle().getProduct();
                  }
                  stateMachine.set("product", _product_6);
                  MbundleDto _bundle_2 = ean128Gtin.getBundle();
                  stateMachine.putStorage("attentive", "bundle", _bundle_2);
                  // Identifiers collected from earlier scans are merged into this one, and
                  // "add128" is cleared so they are used only once.
                  Object _storage_9 = stateMachine.getStorage("product", "add128");
                  HashMap<String, String> extra_2 = ((HashMap<String, String>) _storage_9);
                  if ((extra_2 != null)) {
                    extra_2.putAll(cont);
                    cont = extra_2;
                    stateMachine.putStorage("product", "add128", null);
                  }
                  stateMachine.putStorage("product", "ean128", cont);
                  String qty = null;
                  // Fixed-weight products take their quantity from the first AI 3100-3106 present.
                  // Other products use AI 30, or AI 37 when 30 is absent.
                  TypeFWeight _f_weight = _product_6.getF_weight();
                  boolean _equals_9 = (_f_weight == TypeFWeight.FWEIGHT);
                  if (_equals_9) {
                    // weight AI 310n carries n decimal places; normalise to three
                    for (int i = 0; (i < 7); i++) {
                      {
                        String _plus_2 = ("310" + Integer.valueOf(i));
                        String _get_10 = cont.get(_plus_2);
                        qty = _get_10;
                        if ((qty == null)) {
                          continue;
                        }
                        // Examples with value "001250": n = 2 appends "0", giving 12500; n = 3
                        // keeps 1250; n = 5 inserts the point after four digits, giving 12.5.
                        if ((i > 3)) {
                          String _substring_4 = qty.substring(0, (9 - i));
                          String _plus_3 = (_substring_4 + ".");
                          String _substring_5 = qty.substring((9 - i), 6);
                          String _plus_4 = (_plus_3 + _substring_5);
                          qty = _plus_4;
                        } else {
                          if ((i < 3)) {
                            String _substring_6 = "000".substring(0, (3 - i));
                            String _plus_5 = (qty + _substring_6);
                            qty = _plus_5;
                          }
                        }
                        double _parseDouble_6 = Double.parseDouble(qty);
                        stateMachine.putStorage("product", "qty", Double.valueOf(_parseDouble_6));
                        stateMachine.putStorage("product", "addifo", Integer.valueOf(1));
                        // Setting i to 7 ends the loop after the first weight AI found.
                        i = 7;
                      }
                    }
                  } else {
                    String _get_11 = cont.get("30");
                    qty = _get_11;
                    if ((qty == null)) {
                      String _get_12 = cont.get("37");
                      qty = _get_12;
                    }
                    // A count that does not parse leaves qty at -1 and addifo unset; rc is still
                    // 0, so the method returns true.
                    if ((qty != null)) {
                      try {
                        double _parseDouble_7 = Double.parseDouble(qty);
                        stateMachine.putStorage("product", "qty", Double.valueOf(_parseDouble_7));
                        stateMachine.putStorage("product", "addifo", Integer.valueOf(0));
                      } catch (final Throwable _t_2) {
                        if (_t_2 instanceof NumberFormatException) {
                          final NumberFormatException e_2 = (NumberFormatException)_t_2;
                        } else {
                          throw Exceptions.sneakyThrow(_t_2);
                        }
                      }
                    }
                  }
                }
              }
            }
          } else {
            // Remaining lengths (5 to 15 except 13 and 14, and short inputs that are not a PLU)
            // clear the stored bundle first.
            stateMachine.putStorage("attentive", "bundle", null);
            MgtinDto gtin_1 = null;
            // Fifteen characters are tried as a claim reference on the current slip. Otherwise
            // determineProduct decides rc.
            if ((ln == 15)) {
              ClaimDto _claimWithReference = Claims.getClaimWithReference(stateMachine, inputstr, Gtin.get_actslip(stateMachine));
              final ClaimDto claim_1 = _claimWithReference;
              if ((claim_1 != null)) {
                stateMachine.putStorage("product", "multi", Boolean.valueOf(true));
                stateMachine.set("inpsku", "");
                stateMachine.putStorage("multi", "slot", Integer.valueOf(1));
                Gtin.setClaimIdentified(stateMachine, claim_1);
                return false;
              } else {
                int _determineProduct = Gtin.determineProduct(stateMachine, inputstr);
                rc = _determineProduct;
              }
            } else {
              // A pending announced special turns the input into a claim reference. The special is
              // cleared before the lookup, so it applies to one input only.
              Object _storage_10 = stateMachine.getStorage("announced", "special");
              boolean _tripleNotEquals_4 = (_storage_10 != null);
              if (_tripleNotEquals_4) {
                Object _storage_11 = stateMachine.getStorage("announced", "special");
                final SystemproductDto spec = ((SystemproductDto) _storage_11);
                stateMachine.putStorage("announced", "special", null);
                // Inputs shorter than ten characters are left-padded with zeros to ten, then
                // prefixed with the special's declaration. Example: "1234" becomes declaration +
                // "0000001234".
                if ((ln < 10)) {
                  String _substring_7 = "0000000000".substring(0, (10 - ln));
                  String _plus_6 = (_substring_7 + inputstr);
                  inputstr = _plus_6;
                }
                String _declaration = spec.getDeclaration();
                String _plus_7 = (_declaration + inputstr);
                inputstr = _plus_7;
                ClaimDto _claimWithReference_1 = Claims.getClaimWithReference(stateMachine, inputstr, Gtin.get_actslip(stateMachine));
                final ClaimDto claim_2 = _claimWithReference_1;
                if ((claim_2 != null)) {
                  Gtin.setClaimIdentified(stateMachine, claim_2);
                  stateMachine.putStorage("multi", "slot", Integer.valueOf(1));
                  stateMachine.putStorage("product", "multi", Boolean.valueOf(true));
                } else {
                  // The refusal text ("caption:", translated "nothing to do for", then the
                  // reference) is stored for reportSearchPatternRefused, and the product is
                  // cleared so that method raises it.
                  String _buttonCaption = spec.getButtonCaption();
                  String _plus_8 = (_buttonCaption + ":\n");
                  String _translation = stateMachine.getTranslation("nothing to do for");
                  String _plus_9 = (_plus_8 + _translation);
                  String _plus_10 = (_plus_9 + "\n");
                  String _plus_11 = (_plus_10 + inputstr);
                  stateMachine.putStorage("refusal", "message", _plus_11);
                  stateMachine.set("product", null);
                }
                // Both outcomes restore the command input and clear "inpsku".
                Object _storage_12 = stateMachine.getStorage("attentive", "comprod");
                stateMachine.set("cominput", ((String) _storage_12));
                stateMachine.set("inpsku", "");
                return false;
              } else {
                // Eight- or twelve-character inputs are looked up as a GTIN. gtin_1 is assigned
                // inside the condition and is used below and at the end of the method.
                if ((((ln == 8) || (ln == 12)) && 
                  (!((Object) (gtin_1 = ((MgtinDto) stateMachine.findOne(MgtinDto.class, "gtin", inputstr))) == null)))) {
                  MproductDto _product_8 = gtin_1.getProduct();
                  boolean _tripleNotEquals_5 = (_product_8 != null);
                  if (_tripleNotEquals_5) {
                    stateMachine.set("product", gtin_1.getProduct());
                    stateMachine.putStorage("attentive", "bundle", gtin_1.getBundle());
                    rc = 0;
                  } else {
                    // A GTIN whose bundle product is the rebate system product, with negative
                    // content, is recorded as a scanned rebate with slot 0. Other bundle-only
                    // GTINs fall back to determineProduct.
                    if (((gtin_1.getBundle() != null) && (gtin_1.getBundle().getProduct() != null))) {
                      if (((PosBase.isProductSysProd(PosBase.systemProducts(stateMachine).getRebate(), 
                        gtin_1.getBundle().getProduct())).booleanValue() && (gtin_1.getBundle().getContent() < 0))) {
                        stateMachine.putStorage("product", "multi", Boolean.valueOf(true));
                        stateMachine.set("inpsku", "");
                        stateMachine.putStorage("multi", "slot", Integer.valueOf(0));
                        Position.storeScannedRebate(stateMachine, gtin_1.getBundle());
                        return false;
                      }
                    }
                    rc = Gtin.determineProduct(stateMachine, inputstr);
                  }
                } else {
                  int _determineProduct_1 = Gtin.determineProduct(stateMachine, inputstr);
                  rc = _determineProduct_1;
                }
              }
            }
            // rc 1 (no match) or 2 (ambiguous) ends here. multi is true only for rc 2, and
            // leftover GS1 data is dropped only for rc 1.
            if ((rc > 0)) {
              stateMachine.putStorage("product", "multi", Boolean.valueOf((rc > 1)));
              stateMachine.putStorage("product", "alias", null);
              stateMachine.putStorage("multi", "slot", Integer.valueOf(0));
              if ((rc == 1)) {
                stateMachine.putStorage("product", "add128", null);
              }
              return false;
            }
            // A product found by code, together with identifiers stored by an earlier GS1 scan in
            // "add128", takes its quantity from that data. The stored data is then cleared.
            Object _storage_13 = stateMachine.getStorage("product", "add128");
            HashMap<String, String> cont_1 = ((HashMap<String, String>) _storage_13);
            if ((cont_1 != null)) {
              stateMachine.putStorage("product", "gtin", null);
              stateMachine.putStorage("product", "add128", null);
              Object _get_14 = stateMachine.get("product");
              TypeFWeight _f_weight_1 = ((MproductDto) _get_14).getF_weight();
              // Any weight type other than NOFWEIGHT reads AI 3100-3106, normalised as in the GS1
              // branch above.
              boolean _notEquals = (!Objects.equal(_f_weight_1, TypeFWeight.NOFWEIGHT));
              if (_notEquals) {
                String wgt = null;
                for (int i_1 = 0; (i_1 < 7); i_1++) {
                  {
                    String _plus_12 = ("310" + Integer.valueOf(i_1));
                    String _get_15 = cont_1.get(_plus_12);
                    wgt = _get_15;
                    if ((wgt == null)) {
                      continue;
                    }
                    if ((i_1 > 3)) {
                      String _substring_8 = wgt.substring(0, (9 - i_1));
                      String _plus_13 = (_substring_8 + ".");
                      String _substring_9 = wgt.substring((9 - i_1), 6);
                      String _plus_14 = (_plus_13 + _substring_9);
                      wgt = _plus_14;
                    } else {
                      if ((i_1 < 3)) {
                        String _substring_10 = "000".substring(0, (3 - i_1));
                        String _plus_15 = (wgt + _substring_10);
                        wgt = _plus_15;
                      }
                    }
                    // An unparsable weight returns true with qty left at -1 and addifo unset.
                    try {
                      double _parseDouble_8 = Double.parseDouble(wgt);
                      stateMachine.putStorage("product", "qty", Double.valueOf(_parseDouble_8));
                    } catch (final Throwable _t_3) {
                      if (_t_3 instanceof NumberFormatException) {
                        final NumberFormatException e_3 = (NumberFormatException)_t_3;
                        return true;
                      } else {
                        throw Exceptions.sneakyThrow(_t_3);
                      }
                    }
                    stateMachine.putStorage("product", "addifo", Integer.valueOf(1));
                    i_1 = 7;
                  }
                }
              } else {
                // Non-weight products use AI 30, falling back to AI 37. addifo 0 is set only after
                // a successful parse.
                String _get_16 = cont_1.get("30");
                String _xifexpression_1 = null;
                if ((_get_16 != null)) {
                  _xifexpression_1 = _get_16;
                } else {
                  _xifexpression_1 = cont_1.get("37");
                }
                final String qty_1 = _xifexpression_1;
                if ((qty_1 != null)) {
                  try {
                    double _parseDouble_9 = Double.parseDouble(qty_1);
                    stateMachine.putStorage("product", "qty", Double.valueOf(_parseDouble_9));
                  } catch (final Throwable _t_4) {
                    if (_t_4 instanceof NumberFormatException) {
                      final NumberFormatException e_4 = (NumberFormatException)_t_4;
                      return true;
                    } else {
                      throw Exceptions.sneakyThrow(_t_4);
                    }
                  }
                  stateMachine.putStorage("product", "addifo", Integer.valueOf(0));
                }
              }
              stateMachine.putStorage("product", "ean128", cont_1);
            } else {
              // Without stored GS1 data, the GTIN from the eight/twelve-character lookup is kept;
              // it is null on the other paths.
              stateMachine.putStorage("product", "gtin", gtin_1);
            }
          }
        }
      }
    }
    // rc 0 means a product is set without a follow-up choice.
    if ((rc == 0)) {
      return true;
    }
    // rc 2 (aliases found in the prefix-20 branch) asks for a choice with slot 0 and no claim. rc
    // 1 or -1 resets qty to -1.
    if ((rc > 1)) {
      stateMachine.putStorage("product", "multi", Boolean.valueOf(true));
      stateMachine.putStorage("multi", "slot", Integer.valueOf(0));
      stateMachine.putStorage("product", "claim", null);
    } else {
      stateMachine.putStorage("product", "qty", Double.valueOf((-1)));
    }
    return false;
  }
  
  /**
   * Unboxes "product"/"multi". searchPatternIdentifiesProduct sets it at its start, so it is
   * non-null once that method has run.
   */
  public static final boolean searchPatternMatchesSeveral(final IStateMachine sm) {
    Object _storage = sm.getStorage("product", "multi");
    return (boolean) ((Boolean) _storage);
  }
  
  /**
   * True while unused alias entries remain, that is while the stored index is below the list size.
   * The index must be set whenever a list is stored.
   */
  public static final boolean searchPatternAllowsForAlias(final IStateMachine sm) {
    Object _storage = sm.getStorage("product", "alias");
    final ArrayList<Object> alias = ((ArrayList<Object>) _storage);
    if (((alias != null) && (alias.size() > ((Integer) sm.getStorage("product", "aliasidx")).intValue()))) {
      return true;
    }
    return false;
  }
  
  /**
   * True while the stored qty is negative, meaning the input only identified a product and carried
   * no quantity of its own. The -1 set at the start of searchPatternIdentifiesProduct stays unless
   * a later step overwrote it.
   */
  public static final boolean inputIsProductIdentification(final IStateMachine sm) {
    Object _storage = sm.getStorage("product", "qty");
    boolean _greaterThan = (0 > ((Double) _storage).doubleValue());
    if (_greaterThan) {
      return true;
    }
    return false;
  }
  
  /**
   * The slot predicates read "multi"/"slot": 0 is no special follow-up, 1 a claim, 2 a special, 3
   * a supplement and 4 a shop invoice. The entry must hold an Integer.
   */
  public static final boolean noSlot(final IStateMachine sm) {
    Object _storage = sm.getStorage("multi", "slot");
    if (((((Integer) _storage).intValue() == 0))) {
      return true;
    }
    return false;
  }
  
  public static final boolean claimWasIdentified(final IStateMachine sm) {
    Object _storage = sm.getStorage("multi", "slot");
    if (((((Integer) _storage).intValue() == 1))) {
      return true;
    }
    return false;
  }
  
  public static final boolean spclsWasIdentified(final IStateMachine sm) {
    Object _storage = sm.getStorage("multi", "slot");
    if (((((Integer) _storage).intValue() == 2))) {
      return true;
    }
    return false;
  }
  
  public static final boolean supplWasIdentified(final IStateMachine sm) {
    Object _storage = sm.getStorage("multi", "slot");
    if (((((Integer) _storage).intValue() == 3))) {
      return true;
    }
    return false;
  }
  
  public static final boolean shopWasIdentified(final IStateMachine sm) {
    Object _storage = sm.getStorage("multi", "slot");
    if (((((Integer) _storage).intValue() == 4))) {
      return true;
    }
    return false;
  }
  
  /**
   * Advances through the alias list from the stored index to the next entry whose GTIN leads to a
   * product. If one is found, it becomes the current product and the method returns false; if the
   * list runs out, it returns true. The alias list must be non-null.
   */
  public static final boolean noAliasForProduct(final IStateMachine sm) {
    Object _storage = sm.getStorage("product", "alias");
    final ArrayList<Object> alias = ((ArrayList<Object>) _storage);
    Object _storage_1 = sm.getStorage("product", "aliasidx");
    Integer idx = ((Integer) _storage_1);
    ArrayList<Object> etry = null;
    MgtinDto gtin = null;
    // skip alias entries that do not lead to a product
    do {
      {
        // idx counts up past every entry read, skipped ones included, so a later call resumes
        // after the last entry examined.
        boolean _lessThan = (idx).intValue() < alias.size();
        if (_lessThan) {
          Object _get = alias.get((idx).intValue());
          etry = ((ArrayList<Object>) _get);
          Integer _idx = idx;
          idx = (Integer)(_idx).intValue() + 1;
          Object _get_1 = etry.get(0);
          gtin = ((MgtinDto) _get_1);
        } else {
          // Storing the final index makes searchPatternAllowsForAlias return false from now on.
          sm.putStorage("product", "aliasidx", idx);
          return true;
        }
      }
    } while((((gtin == null) || ((gtin.getProduct() == null) && 
      ((gtin.getBundle() == null) || (gtin.getBundle().getProduct() == null))))));
    // The product comes from the GTIN directly, or from its bundle; the loop condition guarantees
    // one of them exists.
    MproductDto product = gtin.getProduct();
    if ((product == null)) {
      MbundleDto _bundle = gtin.getBundle();
      MproductDto _product = _bundle.getProduct();
      product = _product;
    }
    // The state-machine variable "qty" is set to 1, while the stored "product"/"qty" takes the
    // quantity held in the alias entry.
    sm.set("qty", Double.valueOf(1));
    sm.set("product", product);
    MbundleDto _bundle_1 = gtin.getBundle();
    sm.putStorage("attentive", "bundle", _bundle_1);
    Object _get_2 = etry.get(1);
    sm.putStorage("product", "qty", ((Double) _get_2));
    // The advanced index is stored so the next call continues with the following alias.
    sm.putStorage("product", "aliasidx", idx);
    return false;
  }
}
