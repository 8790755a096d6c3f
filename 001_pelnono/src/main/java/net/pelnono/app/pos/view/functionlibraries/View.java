package net.pelnono.app.pos.view.functionlibraries;

import com.google.common.base.Objects;
import com.vaadin.data.util.filter.And;
import com.vaadin.data.util.filter.Compare;
import com.vaadin.data.util.filter.Not;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import net.pelnono.app.pos.common.alphapad.functionlibraries.Alphapad;
import net.pelnono.app.pos.common.drawer.functionlibraries.Drawer;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentExtDataDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashPaymentReceiptLineDto;
import net.pelnono.app.pos.common.dtos.CashPaymentTermDataDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashPositionSelectionDto;
import net.pelnono.app.pos.common.dtos.CashPositionSupplDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashRegisterTypeDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipTaxDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.ChangeReasonDto;
import net.pelnono.app.pos.common.dtos.ClaimDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.CustomerAssortmentDto;
import net.pelnono.app.pos.common.dtos.CustomerDepositDto;
import net.pelnono.app.pos.common.dtos.CustomerIDDto;
import net.pelnono.app.pos.common.dtos.CustomerNoteDto;
import net.pelnono.app.pos.common.dtos.EpayTransactionDto;
import net.pelnono.app.pos.common.dtos.ExcludedPayMethodsDto;
import net.pelnono.app.pos.common.dtos.FreightFeeCode;
import net.pelnono.app.pos.common.dtos.FreightFeeDto;
import net.pelnono.app.pos.common.dtos.MaddressDto;
import net.pelnono.app.pos.common.dtos.MbundleDto;
import net.pelnono.app.pos.common.dtos.McompanyDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.MgroupRebateDto;
import net.pelnono.app.pos.common.dtos.MgtinDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.PositionSupplementTypeDto;
import net.pelnono.app.pos.common.dtos.PriceTypeDto;
import net.pelnono.app.pos.common.dtos.RatingDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;
import net.pelnono.app.pos.common.dtos.SystemproductDto;
import net.pelnono.app.pos.common.dtos.TypeFWeight;
import net.pelnono.app.pos.common.dtos.VoucherDto;
import net.pelnono.app.pos.common.paymethod.functionlibraries.Paymethod;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import net.pelnono.app.pos.common.price.functionlibraries.Price;
import net.pelnono.app.pos.common.register.functionlibraries.Register;
import net.pelnono.app.pos.commonman.dtos.PriceInfoDto;
import net.pelnono.app.pos.commonman.dtos.WSCustomerStatusDto;
import net.pelnono.app.pos.customer.functionlibraries.Customer;
import net.pelnono.app.pos.epay.functionlibraries.Epay;
import net.pelnono.app.pos.position.functionlibraries.Position;
import net.pelnono.app.pos.print.functionlibraries.Print;
import net.pelnono.app.pos.suppl.functionlibraries.Suppl;
import net.pelnono.sample.pos.functionlibraries.CashRegister;
import net.pelnono.sample.pos.gtin.functionlibraries.Gtin;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.jpa.services.filters.LNot;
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
 * Final class with only static members; the state machine passed to every method carries all
 * per-session state, so the class itself holds nothing between calls.
 */
@SuppressWarnings("all")
public final class View implements IFunctionLibraryGroup {
  private static Logger log = LoggerFactory.getLogger("functiongroup.".concat(View.class.getName()));
  
  /**
   * Puts the position entry panel back to its empty state: every caption and display string is
   * blanked, numeric fields are zeroed, and the SKU input is pre-filled with the stored proposal.
   * The quantity starts at the register's configured initial quantity rather than zero, so a scan
   * without a quantity entry uses that value.
   */
  public static final void init_posi(final IStateMachine sm) {
    sm.set("captprod", "");
    sm.set("captqty", "");
    sm.set("captprc", "");
    sm.set("captrbt", "");
    sm.set("captrcd", "");
    sm.set("captrate", "");
    sm.set("capttax", "");
    sm.set("captamt", "");
    sm.set("qtyshow", "");
    sm.set("prcshow", "");
    sm.set("rbtshow", "");
    sm.set("rcdshow", "");
    sm.set("ratshow", "");
    sm.set("taxshow", "");
    sm.set("amtshow", "");
    // The proposal comes from attentive/propose, which initPosview sets to an empty string and
    // customerTab sets to a SKU when the customer has exactly one assortment entry; a missing
    // storage value leaves inpsku null after the cast.
    Object _storage = sm.getStorage("attentive", "propose");
    sm.set("inpsku", ((String) _storage));
    sm.set("inpskustyles", "os-span-h-single os-field-h-extend");
    Object _storage_1 = sm.getStorage("attentive", "comprod");
    sm.set("productName", ((String) _storage_1));
    sm.set("bundledscr", "");
    // Register.host reads the host register; its initial quantity is boxed to a Double because the
    // qty field is read back as a Double by position and prepStateModifyTarget.
    sm.set("qty", Double.valueOf(Register.host(sm).getInitalQuantity()));
    sm.set("price", Double.valueOf(0.0));
    sm.set("rebate", Double.valueOf(0.0));
    sm.set("amount", Double.valueOf(0.0));
    sm.set("rate", Double.valueOf(0.0));
    sm.set("tax", Double.valueOf(0.0));
    sm.set("posview", "");
    // Clearing the cached lines in view/posview makes the next fillPosview rebuild the
    // pay-and-get-free text instead of reusing the text of the previous position.
    View.resetPosview(sm);
    Object _storage_2 = sm.getStorage("attentive", "comprod");
    sm.set("cominput", ((String) _storage_2));
    sm.set("cominputstyles", "");
    sm.enable("inputdesc", false);
  }
  
  /**
   * Nulls every entry of the posview list held in view/posview while keeping its size, so
   * fillPosview can still address slot 2. The list is dereferenced without a check, so initPosview
   * must have stored it first.
   */
  public static final void resetPosview(final IStateMachine sm) {
    final Object _storage = sm.getStorage("view", "posview");
    final ArrayList<String> posview = ((ArrayList<String>) _storage);
    // Counts down from the list size; mx is decremented before use so indices run size-1 down to
    // 0, and an empty list leaves the loop untouched.
    int mx = posview.size();
    while ((mx > 0)) {
      {
        mx--;
        posview.set(mx, null);
      }
    }
  }
  
  /**
   * Creates the per-session view storage: a four-slot list of nulls for cached position text, an
   * empty list of used vouchers and an empty SKU proposal. Must run before init_posi, resetPosview
   * or fillPosview, which all read the list.
   */
  public static final void initPosview(final IStateMachine sm) {
    final ArrayList<String> posview = new ArrayList<String>();
    // ix starts at 4 and drops by one per pass, so exactly four nulls are added; fillPosview uses
    // index 2 of this list.
    int ix = 4;
    while ((ix > 0)) {
      {
        int _ix = ix;
        ix = (_ix - 1);
        posview.add(null);
      }
    }
    sm.putStorage("view", "posview", posview);
    // Vouchers used on the current slip are collected in view/usedvouchers; this call replaces any
    // earlier list with a new empty one.
    sm.putStorage("view", "usedvouchers", CollectionLiterals.<VoucherDto>newArrayList());
    sm.putStorage("attentive", "propose", "");
  }
  
  /**
   * Swaps in the SKU table style used while claims are shown: the current skuTabStyles value is
   * saved in view/skutabstyles, then replaced by view/skuTabInClaims, which initPos stores.
   * resetClaimStyles undoes this, so the two must be called in pairs; calling reset first would
   * restore whatever was saved earlier.
   */
  public static final void switchClaimStyles(final IStateMachine sm) {
    final Object _get = sm.get("skuTabStyles");
    sm.putStorage("view", "skutabstyles", ((String) _get));
    final Object _storage = sm.getStorage("view", "skuTabInClaims");
    sm.set("skuTabStyles", ((String) _storage));
  }
  
  /**
   * Restores the style saved by switchClaimStyles; if switch was never called the stored value is
   * null and the field is set to null.
   */
  public static final void resetClaimStyles(final IStateMachine sm) {
    final Object _storage = sm.getStorage("view", "skutabstyles");
    sm.set("skuTabStyles", ((String) _storage));
  }
  
  /**
   * Prepares the entry panel after the user moves to a field of an existing position. The target
   * in field/tgt selects the field: 1 quantity, 2 price, 3 rebate; any other value, or none,
   * changes nothing. Each branch sets the prompt in cominput, copies the current value into the
   * matching input field and the Alphapad key buffer, and enables the other two fields according
   * to the product's manual-entry flags and the position's rebateControl bits.
   */
  public static final void prepStateModifyTarget(final IStateMachine sm, final CashPositionDto pos) {
    final Object _storage = sm.getStorage("field", "tgt");
    final Integer tgt = ((Integer) _storage);
    final MproductDto product = pos.getProduct();
    final Double quantity = pos.getQuantity();
    // A position counts as a sale when its quantity is zero or positive; negative quantities are
    // returns and use the product's no_manual_amount and no_manual_discount flags instead of
    // manual_price and manual_rebate.
    boolean isSale = false;
    if (((quantity).doubleValue() >= 0)) {
      isSale = true;
    } else {
      isSale = false;
    }
    // A null target skips the switch; unboxing a null Integer in the switch would throw.
    if (tgt != null) {
      switch (tgt) {
        case 1:
          sm.set("cominput", sm.getTranslation("qty"));
          final Object _storage_1 = sm.getStorage("format", "qty");
          final Object _get = sm.get("qty");
          // The quantity pattern comes from format/qty, which position stores; String.format uses
          // the default locale, so the value can carry a comma as decimal separator.
          final String valu = String.format(((String) _storage_1), ((Double) _get));
          sm.set("qtyinput", valu);
          // The keypad buffer always gets a dot as separator, hence the replacement of commas
          // before the value is handed to Alphapad.
          Alphapad.setKeyInput(sm, valu.replace(",", "."));
          sm.enable("qty", false);
          sm.enable("qtyinput", true);
          if ((isSale == true)) {
            sm.enable("pricein", product.getManual_price());
            boolean _and = false;
            boolean _and_1 = false;
            // Manual rebate is allowed only when the product permits it and rebateControl is even
            // or has bit 4 set (value mod 32 is 16 or more). For example 4 is even and allows it,
            // 17 is odd but 17 mod 32 = 17 allows it, and 3 is odd with 3 below 16 and blocks it.
            boolean _manual_rebate = product.getManual_rebate();
            if (!_manual_rebate) {
              _and_1 = false;
            } else {
              boolean _or = false;
              int _rebateControl = pos.getRebateControl();
              int _modulo = (_rebateControl % 2);
              boolean _equals = (_modulo == 0);
              if (_equals) {
                _or = true;
              } else {
                int _rebateControl_1 = pos.getRebateControl();
                int _modulo_1 = (_rebateControl_1 % 32);
                boolean _greaterEqualsThan = (_modulo_1 >= 16);
                _or = _greaterEqualsThan;
              }
              _and_1 = _or;
            }
            // _and only mirrors _and_1; the two-step form gives the same boolean.
            if (!_and_1) {
              _and = false;
            } else {
              _and = true;
            }
            sm.enable("rebatein", _and);
          } else {
            boolean _no_manual_amount = product.getNo_manual_amount();
            final boolean notNoManualAmount = (!_no_manual_amount);
            sm.enable("pricein", notNoManualAmount);
            boolean _no_manual_discount = product.getNo_manual_discount();
            final boolean notNoManualDiscount = (!_no_manual_discount);
            sm.enable("rebatein", notNoManualDiscount);
          }
          // Only the quantity branch enables navigation, cancel, convert and negate and disables
          // the amount caption; the price and rebate branches leave those controls as they were.
          sm.enable("goUp", true);
          sm.enable("goDown", true);
          sm.enable("cancelit", true);
          sm.enable("convert", true);
          sm.enable("captamt", false);
          sm.enable("negate", true);
          break;
        // Price target: same copying as for quantity but using the stored price pattern format/prc
        // and the price field, and the factor key is enabled.
        case 2:
          sm.set("cominput", sm.getTranslation("price"));
          final Object _storage_2 = sm.getStorage("format", "prc");
          final Object _get_1 = sm.get("price");
          final String valu_1 = String.format(((String) _storage_2), ((Double) _get_1));
          sm.set("priceinput", valu_1);
          // The keypad again receives a dot as separator regardless of what the locale-based
          // format produced.
          Alphapad.setKeyInput(sm, valu_1.replace(",", "."));
          sm.enable("priceinput", true);
          sm.enable("price", false);
          sm.enable("factor", true);
          // In the price case only rebate availability needs deciding, with the same sale/return
          // split and rebateControl test as for quantity.
          if ((isSale == true)) {
            boolean _and_2 = false;
            boolean _and_3 = false;
            boolean _manual_rebate_1 = product.getManual_rebate();
            if (!_manual_rebate_1) {
              _and_3 = false;
            } else {
              boolean _or_1 = false;
              int _rebateControl_2 = pos.getRebateControl();
              int _modulo_2 = (_rebateControl_2 % 2);
              boolean _equals_1 = (_modulo_2 == 0);
              if (_equals_1) {
                _or_1 = true;
              } else {
                int _rebateControl_3 = pos.getRebateControl();
                int _modulo_3 = (_rebateControl_3 % 32);
                boolean _greaterEqualsThan_1 = (_modulo_3 >= 16);
                _or_1 = _greaterEqualsThan_1;
              }
              _and_3 = _or_1;
            }
            if (!_and_3) {
              _and_2 = false;
            } else {
              _and_2 = true;
            }
            sm.enable("rebatein", _and_2);
          } else {
            boolean _no_manual_discount_1 = product.getNo_manual_discount();
            final boolean notNoManualDiscount_1 = (!_no_manual_discount_1);
            sm.enable("rebatein", notNoManualDiscount_1);
          }
          break;
        // Rebate target: the prompt is the translated word followed by " %", and the price field
        // is enabled by the sale/return rule.
        case 3:
          String _translation = sm.getTranslation("rebate");
          String _plus = (_translation + " %");
          sm.set("cominput", _plus);
          // Alphapad.dblFieldToTgtkeypad supplies the rebate text for the keypad; for display the
          // dot is turned into a comma, the reverse of the quantity and price branches.
          final String _dblFieldToTgtkeypad = Alphapad.dblFieldToTgtkeypad(sm, "rebate");
          final String valu_2 = _dblFieldToTgtkeypad.replace(".", ",");
          sm.set("rebateinput", valu_2);
          sm.enable("rebateinput", true);
          sm.enable("rebate", false);
          sm.enable("factor", true);
          if ((isSale == true)) {
            sm.enable("pricein", product.getManual_price());
          } else {
            boolean _no_manual_amount_1 = product.getNo_manual_amount();
            final boolean notNoManualAmount_1 = (!_no_manual_amount_1);
            sm.enable("pricein", notNoManualAmount_1);
          }
          break;
        default:
          break;
      }
    }
  }
  
  /**
   * Chooses the field a position edit starts in and stores it in field/tgt for
   * prepStateModifyTarget. Results are 1 quantity, 2 price, 3 rebate, 4 for kind 1 or 4 positions
   * and 0 when nothing can be changed. The second half then sets the prompt and input field for
   * the chosen target and enables erase, delete and ok unless the target is 0.
   */
  public static final void prepStateModify(final IStateMachine sm, final CashPositionDto pos) {
    boolean rbt = false;
    final int kind = pos.getKind();
    // _and is true only when the kind is neither 1 nor 4; positions of those two kinds go straight
    // to target 4 in the else branch.
    boolean _notEquals = (kind != 1);
    boolean _and = false;
    if (!_notEquals) {
      _and = false;
    } else {
      int _kind = pos.getKind();
      boolean _notEquals_1 = (_kind != 4);
      _and = _notEquals_1;
    }
    // Quantity is the default target and stays so for ordinary unweighed positions and positions
    // without a product.
    int chg = 1;
    if (_and) {
      // A position that has a return selection starts on the price target, with conversion off and
      // the amount caption enabled.
      final CashPositionSelectionDto returnSelection = Position.getReturnSelection(pos);
      final boolean notNull = (returnSelection != null);
      if (notNull) {
        chg = 2;
        sm.enable("convert", false);
        sm.enable("captamt", true);
      } else {
        // The Objects.equal check repeats the null test in a branch where prdct is already
        // non-null, so only the first test decides.
        final MproductDto prdct = pos.getProduct();
        boolean _equals = false;
        if (prdct == null) {
          _equals = true;
        } else {
          _equals = Objects.equal(prdct, null);
        }
        if (_equals) {
          sm.enable("pricein", true);
        } else {
          // Unweighed positions keep quantity as target; rebate is allowed by the same sale/return
          // rule and rebateControl bits used in prepStateModifyTarget.
          final boolean isEmpty = pos.getWeighings().isEmpty();
          if (isEmpty) {
            // Zero quantity counts as a sale here as well.
            final Double quantity = pos.getQuantity();
            final boolean greaterEqual = ((quantity).doubleValue() >= 0);
            if (greaterEqual) {
              sm.enable("pricein", prdct.getManual_price());
              boolean _and_1 = false;
              boolean _manual_rebate = prdct.getManual_rebate();
              if (!_manual_rebate) {
                _and_1 = false;
              } else {
                boolean _or = false;
                int _rebateControl = pos.getRebateControl();
                int _modulo = (_rebateControl % 2);
                boolean _equals_1 = (_modulo == 0);
                if (_equals_1) {
                  _or = true;
                } else {
                  int _rebateControl_1 = pos.getRebateControl();
                  int _modulo_1 = (_rebateControl_1 % 32);
                  boolean _greaterEqualsThan = (_modulo_1 >= 16);
                  _or = _greaterEqualsThan;
                }
                _and_1 = _or;
              }
              rbt = _and_1;
            } else {
              boolean _no_manual_amount = prdct.getNo_manual_amount();
              final boolean notNoManualAmount = (!_no_manual_amount);
              sm.enable("pricein", notNoManualAmount);
              boolean _no_manual_discount = prdct.getNo_manual_discount();
              final boolean notNoManualDiscount = (!_no_manual_discount);
              rbt = notNoManualDiscount;
            }
          } else {
            boolean _manual_rebate_1 = prdct.getManual_rebate();
            final boolean manRebate = _manual_rebate_1;
            final boolean manPrice = prdct.getManual_price();
            // With manual price the rebate flag still needs the rebateControl test; without it the
            // price field is disabled.
            if (manPrice) {
              chg = 2;
              boolean _and_2 = false;
              if (!manRebate) {
                _and_2 = false;
              } else {
                boolean _or_1 = false;
                int _rebateControl_2 = pos.getRebateControl();
                int _modulo_2 = (_rebateControl_2 % 2);
                boolean _equals_2 = (_modulo_2 == 0);
                if (_equals_2) {
                  _or_1 = true;
                } else {
                  int _rebateControl_3 = pos.getRebateControl();
                  int _modulo_3 = (_rebateControl_3 % 32);
                  boolean _greaterEqualsThan_1 = (_modulo_3 >= 16);
                  _or_1 = _greaterEqualsThan_1;
                }
                _and_2 = _or_1;
              }
              rbt = _and_2;
            } else {
              // A byte holds 0 or 3 and widens to the int target; 3 means only the rebate can be
              // edited, 0 means nothing can.
              byte _default = 0;
              if (manRebate) {
                _default = 3;
              }
              chg = _default;
              sm.enable("pricein", false);
            }
          }
        }
        // Both non-return paths re-enable conversion and disable the amount caption, undoing the
        // state set for return selections.
        sm.enable("convert", true);
        sm.enable("captamt", false);
      }
    } else {
      // Kind 1 and kind 4 positions use target 4; in the caption section below that value falls
      // through to the price branch because it is neither 1, 3 nor 0.
      chg = 4;
      sm.enable("convert", false);
      sm.enable("captamt", true);
    }
    // rbt stays false for return selections, positions without a product, kind 1 or 4 positions
    // and weighed positions without manual price.
    sm.enable("rebatein", rbt);
    sm.putStorage("field", "tgt", chg);
    boolean _equals_3 = (chg == 1);
    // The quantity field is enabled only when quantity is the target.
    sm.enable("qty", _equals_3);
    sm.enable("erase", true);
    sm.enable("delete", true);
    sm.enable("ok", true);
    // Quantity prompt; with a bundle, the host comment bits in host/comment decide the text. An
    // odd value shows only the bundle name; a value with mod 4 equal to 2 shows the translated
    // "qty" followed by the translated "in" and the bundle name. For example 3 gives the bundle
    // name, 6 gives the combined text, and 4 keeps the plain prompt.
    if ((chg == 1)) {
      String com = sm.getTranslation("qty");
      final MbundleDto bundle = pos.getBundle();
      final boolean notNull_1 = (bundle != null);
      if (notNull_1) {
        // host/comment must hold an Integer whenever the position has a bundle; it is unboxed
        // without a null test.
        final Object _storage = sm.getStorage("host", "comment");
        final Integer cmtyp = ((Integer) _storage);
        int _cmtyp = (cmtyp).intValue();
        int _modulo = (_cmtyp % 2);
        boolean _equals_4 = (_modulo == 1);
        if (_equals_4) {
          com = pos.getBundle().getName();
        } else {
          int _cmtyp_1 = (cmtyp).intValue();
          int _modulo_1 = (_cmtyp_1 % 4);
          boolean _equals_5 = (_modulo_1 == 2);
          if (_equals_5) {
            String _com = com;
            String _translation = sm.getTranslation("in");
            String _plus = (" " + _translation);
            String _plus_1 = (_plus + " ");
            String _name = pos.getBundle().getName();
            String _plus_2 = (_plus_1 + _name);
            com = (_com + _plus_2);
          }
        }
      }
      sm.set("cominput", com);
      // Keypad text for quantity is turned to comma decimals for display.
      final String _dblFieldToTgtkeypad_1 = Alphapad.dblFieldToTgtkeypad(sm, "qty");
      final String valu_3 = _dblFieldToTgtkeypad_1.replace(".", ",");
      sm.set("qtyinput", valu_3);
      sm.enable("qtyinput", true);
      sm.enable("goUp", true);
      sm.enable("goDown", true);
    } else {
      // Rebate target: prompt with " %", rebate input enabled and the plain rebate field disabled.
      if ((chg == 3)) {
        String _translation_1 = sm.getTranslation("rebate");
        String _plus_3 = (_translation_1 + " %");
        sm.set("cominput", _plus_3);
        final String _dblFieldToTgtkeypad_2 = Alphapad.dblFieldToTgtkeypad(sm, "rebate");
        final String valu_4 = _dblFieldToTgtkeypad_2.replace(".", ",");
        sm.set("rebateinput", valu_4);
        sm.enable("rebate", false);
        sm.enable("rebateinput", true);
      } else {
        // Price target, reached for 2 and 4. With a host currency name, host/comment bit 2 (value
        // mod 8 of 4 or more) shows just the currency name, else bit 3 (value mod 16 of 8 or more)
        // appends the translated "in" and the currency. For example 12 gives the currency name and
        // 8 gives "price in" plus the currency.
        if ((chg != 0)) {
          String com_1 = sm.getTranslation("price");
          final String cur = Register.hostCurrencyName(sm);
          // Without a currency name the prompt stays the translated "price" and host/comment is
          // not read.
          if ((cur != null)) {
            final Object _storage_1 = sm.getStorage("host", "comment");
            final Integer cmtyp_1 = ((Integer) _storage_1);
            int _cmtyp_2 = (cmtyp_1).intValue();
            int _modulo_2 = (_cmtyp_2 % 8);
            boolean _greaterEqualsThan_2 = (_modulo_2 >= 4);
            if (_greaterEqualsThan_2) {
              com_1 = cur;
            } else {
              int _cmtyp_3 = (cmtyp_1).intValue();
              int _modulo_3 = (_cmtyp_3 % 16);
              boolean _greaterEqualsThan_3 = (_modulo_3 >= 8);
              if (_greaterEqualsThan_3) {
                String _com_1 = com_1;
                String _translation_2 = sm.getTranslation("in");
                String _plus_4 = (" " + _translation_2);
                String _plus_5 = (_plus_4 + " ");
                String _plus_6 = (_plus_5 + cur);
                com_1 = (_com_1 + _plus_6);
              }
            }
          }
          sm.set("cominput", com_1);
          final String _dblFieldToTgtkeypad_3 = Alphapad.dblFieldToTgtkeypad(sm, "price");
          final String valu_5 = _dblFieldToTgtkeypad_3.replace(".", ",");
          sm.set("priceinput", valu_5);
          sm.enable("priceinput", true);
          sm.enable("price", false);
          sm.enable("pricein", false);
        } else {
          sm.set("cominput", "");
          sm.enable("erase", false);
          sm.enable("delete", false);
          sm.enable("ok", false);
        }
      }
    }
    // These three run for every target; factor ends up disabled after this method, whereas
    // prepStateModifyTarget may enable it.
    sm.enable("negate", true);
    sm.enable("cancelit", true);
    sm.enable("factor", false);
  }
  
  public static final void proposalButtons(final IStateMachine sm, final double remaining, final int suffic, final boolean ena) {
    // In this early return the stored values are the plain string "0", whereas the negative case
    // stores "0.0".
    if ((suffic > 0)) {
      final String exct = "0";
      sm.enable("exact", false);
      sm.caption("exact", exct);
      sm.enable("closestOne", false);
      sm.enable("closestTen", false);
      sm.putStorage("buttons", "exact", exct);
      sm.putStorage("buttons", "closestOne", "0");
      sm.putStorage("buttons", "closestTen", "0");
      sm.enable("partialPay", false);
      sm.set("exactstyles", "os-font-flex");
      return;
    }
    // The comparisons with true only pass ena through; the negative branch disables the buttons
    // again right after.
    sm.enable("exact", (ena == true));
    sm.enable("closestOne", (ena == true));
    sm.enable("closestTen", (ena == true));
    if ((suffic < 0)) {
      sm.caption("exact", " ");
      sm.putStorage("buttons", "exact", "0.0");
      sm.putStorage("buttons", "closestOne", "0.0");
      sm.putStorage("buttons", "closestTen", "0.0");
      sm.enable("exact", false);
      sm.enable("closestOne", false);
      sm.enable("closestTen", false);
      sm.enable("partialPay", false);
      return;
    }
    // Amounts below 10000 get the flexible font style on the exact button; larger amounts get
    // none.
    String _xifexpression = null;
    if ((remaining < 10000)) {
      _xifexpression = "os-font-flex";
    } else {
      _xifexpression = "";
    }
    sm.set("exactstyles", _xifexpression);
    // Adding 0.5 before rounding to zero places moves the amount to the next whole value, assuming
    // PosBase.round rounds to the nearest value.
    Double remup = PosBase.round((remaining + 0.5), 0);
    // The same trick on tenths gives the next multiple of ten; under round-to-nearest, 23.40 gives
    // remup 24 and remuup 30.
    Double _round = PosBase.round(((remaining / 10) + 0.5), 0);
    double _multiply = ((_round).doubleValue() * 10);
    Double remuup = PosBase.round(_multiply, 0);
    // For whole amounts remup would equal the amount itself, so it is raised instead: a multiple
    // of 5 takes the tens proposal, any other value takes the next multiple of 5, e.g. 23 becomes
    // 25 under round-to-nearest.
    double _modulo = (remaining % 1);
    boolean _equals = (_modulo == 0);
    if (_equals) {
      double _modulo_1 = (remaining % 5);
      boolean _equals_1 = (_modulo_1 == 0);
      if (_equals_1) {
        remup = remuup;
      } else {
        Double _round_1 = PosBase.round(((remaining / 5) + 0.5), 0);
        double _multiply_1 = ((_round_1).doubleValue() * 5);
        Double _round_2 = PosBase.round(_multiply_1, 0);
        remup = _round_2;
      }
    }
    // If both proposals coincide, the larger one is pushed to the next multiple of 20, then 50,
    // then 100 until it differs, so the two buttons offer distinct amounts.
    boolean _equals_2 = Objects.equal(remup, remuup);
    if (_equals_2) {
      Double _round_3 = PosBase.round(((remaining / 20) + 0.5), 0);
      double _multiply_2 = ((_round_3).doubleValue() * 20);
      remuup = PosBase.round(_multiply_2, 0);
      boolean _equals_3 = Objects.equal(remup, remuup);
      if (_equals_3) {
        Double _round_4 = PosBase.round(((remaining / 50) + 0.5), 0);
        double _multiply_3 = ((_round_4).doubleValue() * 50);
        remuup = PosBase.round(_multiply_3, 0);
        boolean _equals_4 = Objects.equal(remup, remuup);
        if (_equals_4) {
          Double _round_5 = PosBase.round(((remaining / 100) + 0.5), 0);
          double _multiply_4 = ((_round_5).doubleValue() * 100);
          remuup = PosBase.round(_multiply_4, 0);
        }
      }
    }
    // host/type must hold a CashRegisterTypeDto; partial payment is managed here only when the
    // register type has no manual claim reduction.
    final Object _storage = sm.getStorage("host", "type");
    final boolean _manuelClaimReduction = ((CashRegisterTypeDto) _storage).getManuelClaimReduction();
    if (!_manuelClaimReduction) {
      final Object _storage_1 = sm.getStorage("claimpaym", "reduce");
      final Double claimcontr = ((Double) _storage_1);
      boolean _and = false;
      boolean _greaterEqualsThan = (remaining >= 0);
      if (!_greaterEqualsThan) {
        _and = false;
      } else {
        // Partial pay is offered only when the remaining amount is not negative and the claim
        // reduction in claimpaym/reduce covers it; that storage value is unboxed, so it must be
        // present.
        boolean _greaterEqualsThan_1 = ((claimcontr).doubleValue() >= remaining);
        _and = _greaterEqualsThan_1;
      }
      sm.enable("partialPay", _and);
    }
    // Button values use "%.2f" for exact and "%.0f." with a trailing dot for the rounded ones;
    // String.format uses the default locale for the separator.
    sm.putStorage("buttons", "exact", String.format("%.2f", Double.valueOf(remaining)));
    sm.putStorage("buttons", "closestOne", String.format("%.0f.", remup));
    sm.putStorage("buttons", "closestTen", String.format("%.0f.", remuup));
    // Captions go through sm.formatDouble with the arguments 5 and 2, separate from the stored
    // values.
    String _formatDouble = sm.formatDouble(Double.valueOf(remaining), 5, 2);
    sm.caption("exact", _formatDouble);
    String _formatDouble_1 = sm.formatDouble(remup, 5, 2);
    sm.caption("closestOne", _formatDouble_1);
    String _formatDouble_2 = sm.formatDouble(remuup, 5, 2);
    sm.caption("closestTen", _formatDouble_2);
  }
  
  /**
   * Builds the payment detail text in paymentTerminalMess for one payment of a slip. In the store
   * currency the text depends on the payment method: deposit, payment terminal, epay gift card or
   * plain. A foreign currency payment shows the amount in that currency, fills the
   * alternate-currency fields and enables their controls.
   */
  public static final void paymentDetails(final IStateMachine sm, final CashPaymentDto pay, final CashSlipDto slip) {
    final CurrencyDto storecurr = Register.get_store(sm).getCurrency();
    boolean ena = false;
    sm.enable("displayTest", false);
    sm.enable("paymentTerminal", true);
    sm.enable("paymentTerminalMess", true);
    String rcptlns = "";
    // The currency comparison is by id; getCurency and getId must both be non-null on the payment.
    final boolean sameCurrency = pay.getCurency().getId().equals(storecurr.getId());
    if (sameCurrency) {
      sm.set("altcurrency", " ");
      final String curr = storecurr.getName();
      final CashPaymentMethodDto method = pay.getMethodOfPayment();
      final boolean deposit = method.getDeposit();
      // Deposit payments: with extension data the text names the amount paid from the balance and
      // the remaining deposit, otherwise only the amount.
      if (deposit) {
        rcptlns = "\n Zahlung ";
        // The loop keeps the last extension entry, so with several entries only the last one's
        // remaining deposit is shown.
        CashPaymentExtDataDto extdata = null;
        final List<CashPaymentExtDataDto> _extData = pay.getExtData();
        for (final CashPaymentExtDataDto extd : _extData) {
          extdata = extd;
        }
        if ((extdata != null)) {
          String _rcptlns = rcptlns;
          String _format = String.format("aus Guthaben\n\n %10.2f %s", pay.getAmount(), curr);
          String _plus = (_rcptlns + _format);
          rcptlns = _plus;
          String _rcptlns_1 = rcptlns;
          String _format_1 = String.format("\n\n Restguthaben:\n\n %10.2f %s", extdata.getRemainingDeposit(), curr);
          String _plus_1 = (_rcptlns_1 + _format_1);
          rcptlns = _plus_1;
        } else {
          String _rcptlns_2 = rcptlns;
          String _format_2 = String.format("in Höhe von\n\n %10.2f %s", pay.getAmount(), curr);
          String _plus_2 = (_rcptlns_2 + _format_2);
          rcptlns = _plus_2;
        }
      } else {
        // Terminal payments: without terminal data a translated note is shown; with receipt lines
        // those are listed; otherwise the amount and the stored receipt text are shown.
        final boolean paymentTerminal = method.getPaymentTerminal();
        if (paymentTerminal) {
          final CashPaymentTermDataDto td = pay.getTerminalData();
          if ((td == null)) {
            String _rcptlns_3 = rcptlns;
            String _translation = sm.getTranslation("no terminal receipt");
            String _plus_3 = (_rcptlns_3 + _translation);
            rcptlns = _plus_3;
          } else {
            // Lines of type 1 are read for this terminal record sorted by lineNumber, then for
            // every other terminal record of the same payment (same payment id, different id),
            // each group preceded by a blank line.
            final int size = td.getReceiptLines().size();
            boolean _greaterThan = (size > 0);
            if (_greaterThan) {
              // The same sort order is reused for every line query in the loop below.
              final SortOrder ordby = new SortOrder();
              final SortBy sortBy = new SortBy("lineNumber", true);
              ordby.add(sortBy);
              final IDTOService<CashPaymentReceiptLineDto> linesrv = DtoServiceAccess.<CashPaymentReceiptLineDto>getService(CashPaymentReceiptLineDto.class);
              String _id = td.getId();
              final LCompare.Equal _receiptEqual = new LCompare.Equal("receipt.id", _id);
              final LCompare.Equal _linTypeEqual = new LCompare.Equal("linType", Integer.valueOf(1));
              final LAnd _linesAnd = new LAnd(_receiptEqual, _linTypeEqual);
              final Query _linesQuery = new Query(_linesAnd, ordby);
              Collection<CashPaymentReceiptLineDto> rlins = linesrv.find(_linesQuery);
              for (final CashPaymentReceiptLineDto rl : rlins) {
                String _rcptlns_4 = rcptlns;
                String _line = rl.getLine();
                String _plus_4 = (_line + "\n");
                String _plus_5 = (_rcptlns_4 + _plus_4);
                rcptlns = _plus_5;
              }
              final IDTOService<CashPaymentTermDataDto> termsrv = DtoServiceAccess.<CashPaymentTermDataDto>getService(CashPaymentTermDataDto.class);
              String _id_1 = pay.getId();
              final LCompare.Equal _paymentEqual = new LCompare.Equal("payment_ID", _id_1);
              String _id_2 = td.getId();
              final LCompare.Equal _idEqual = new LCompare.Equal("id", _id_2);
              final LNot _notIdEqual = new LNot(_idEqual);
              final LAnd _termsAnd = new LAnd(_paymentEqual, _notIdEqual);
              final Query _termsQuery = new Query(_termsAnd);
              final Collection<CashPaymentTermDataDto> tds = termsrv.find(_termsQuery);
              for (final CashPaymentTermDataDto tdi : tds) {
                String _id_3 = tdi.getId();
                final LCompare.Equal _receiptEqual_1 = new LCompare.Equal("receipt.id", _id_3);
                final LCompare.Equal _linTypeEqual_1 = new LCompare.Equal("linType", Integer.valueOf(1));
                final LAnd _linesAnd_1 = new LAnd(_receiptEqual_1, _linTypeEqual_1);
                final Query _linesQuery_1 = new Query(_linesAnd_1, ordby);
                rlins = linesrv.find(_linesQuery_1);
                String _rcptlns_5 = rcptlns;
                String _plus_6 = (_rcptlns_5 + "\n");
                rcptlns = _plus_6;
                for (final CashPaymentReceiptLineDto rl_1 : rlins) {
                  String _rcptlns_6 = rcptlns;
                  String _line_1 = rl_1.getLine();
                  String _plus_7 = (_line_1 + "\n");
                  String _plus_8 = (_rcptlns_6 + _plus_7);
                  rcptlns = _plus_8;
                }
              }
              // displayTest is enabled only when receipt lines exist; it was disabled at the start
              // of the method.
              sm.enable("displayTest", true);
            } else {
              String _rcptlns_7 = rcptlns;
              String _format_3 = String.format("%10.2f %s", pay.getAmount(), curr);
              String _plus_9 = ("\n Zahlung in Höhe von\n\n" + _format_3);
              String _plus_10 = (_rcptlns_7 + _plus_9);
              rcptlns = _plus_10;
              String _rcptlns_8 = rcptlns;
              String _receipt = td.getReceipt();
              String _plus_11 = ("\n\nTerminal-Beleg\n\n" + _receipt);
              String _plus_12 = (_rcptlns_8 + _plus_11);
              rcptlns = _plus_12;
            }
          }
        } else {
          // Gift-card payments list each extension entry's reference and remaining balance, then
          // the decoded receipt of a completed epay transaction if one exists for this payment id.
          final boolean epayGiftcards = method.getEpayGiftcards();
          if (epayGiftcards) {
            String _format_4 = String.format("%10.2f %s", pay.getAmount(), curr);
            String _plus_13 = ("\n Zahlung in Höhe von\n\n" + _format_4);
            rcptlns = _plus_13;
            final List<CashPaymentExtDataDto> _extData_1 = pay.getExtData();
            for (final CashPaymentExtDataDto ex : _extData_1) {
              String _rcptlns_9 = rcptlns;
              String _reference = ex.getReference();
              String _plus_14 = ("\n\n Authentifizierung\n\n " + _reference);
              String _plus_15 = (_rcptlns_9 + _plus_14);
              rcptlns = _plus_15;
              String _rcptlns_10 = rcptlns;
              String _format_5 = String.format("\n\n Restguthaben:\n\n %10.2f %s", ex.getRemainingDeposit(), curr);
              String _plus_16 = (_rcptlns_10 + _format_5);
              rcptlns = _plus_16;
            }
            final EpayTransactionDto eta = Epay.findCompletedTransactionForPos(pay.getId());
            if ((eta != null)) {
              String _rcptlns_11 = rcptlns;
              String _plus_17 = (_rcptlns_11 + " *** eingelöst ***\n\n");
              rcptlns = _plus_17;
              try {
                String _rcptlns_12 = rcptlns;
                // Receipt lines of the transaction are stored Base64-encoded; the decoded bytes
                // become a String in the platform default charset.
                final byte[] _decode = Base64.getDecoder().decode(eta.getReceiptLines());
                String _string = new String(_decode);
                String _plus_18 = (_rcptlns_12 + _string);
                rcptlns = _plus_18;
              } catch (final Throwable _t) {
                // Any Exception during decoding is dropped, leaving the text without the receipt;
                // other throwables are rethrown through sneakyThrow.
                if (_t instanceof Exception) {
                }
                else {
                  throw Exceptions.sneakyThrow(_t);
                }
              }
            }
          } else {
            String _format_6 = String.format("\n Zahlung in Höhe von\n\n%10.2f %s", pay.getAmount(), curr);
            rcptlns = _format_6;
          }
        }
      }
    } else {
      String _format_7 = String.format("\n Zahlung in Höhe von\n\n%10.2f %s", pay.getAmount(), pay.getCurency().getName());
      rcptlns = _format_7;
      sm.set("paymGiven", pay.getAmount());
      sm.set("payGiven", Double.valueOf(0.0));
      sm.set("exchangeRate", PosBase.getExchangeRate(sm, pay.getCurency(), slip.getTaxDate()).toString());
      sm.set("altcurrency", pay.getCurency().getName());
      ena = true;
    }
    // ena is true only for foreign currency, so the alternate fields are enabled and remainshift
    // disabled exactly then.
    sm.enable("paymentAlt", ena);
    sm.enable("altcurrency", ena);
    sm.enable("remainshift", (!ena));
    sm.set("paymentTerminalMess", rcptlns);
  }
  
  /**
   * Fills the position display group from one position: SKU and name, quantity with bundle text,
   * price with price-type symbol, tax rate, rebate and rebate code or points. It ends with
   * computationResults, which adds amount and tax and rebuilds the posview text. The quantity
   * value is read from the qty field, not from the position, so the caller must have set it;
   * decimal points are shown as commas.
   */
  public static final void position(final IStateMachine sm, final CashPositionDto position) {
    final String decp = ",";
    View.resetPosview(sm);
    final MproductDto product = position.getProduct();
    final MbundleDto bundle = position.getBundle();
    // Quantity pattern defaults to whole numbers; a product with 3 decimal digits yields "%.3f" by
    // formatting "%df" to "3f" and prefixing "%.".
    String qtypat = "%.0f";
    if (product == null) {
      sm.set("productName", " ");
      sm.set("skushow", "");
    } else {
      String _sku = product.getSku();
      sm.set("skushow", _sku);
      String _sku_1 = product.getSku();
      String _plus = (_sku_1 + " ");
      String _product_name = product.getProduct_name();
      String _plus_1 = (_plus + _product_name);
      sm.set("productName", _plus_1);
      int _decimal_digits = product.getDecimal_digits();
      boolean _greaterThan = (_decimal_digits > 0);
      if (_greaterThan) {
        // The pattern is also stored in format/qty later, where prepStateModifyTarget and
        // fillPriceInfo read it.
        String _format = String.format("%df", Integer.valueOf(product.getDecimal_digits()));
        String _plus_2 = ("%." + _format);
        qtypat = _plus_2;
      }
    }
    final Object _get = sm.get("qty");
    final Double qty = ((Double) _get);
    String bdldsc = "";
    // For a bundle on a fixed-weight product the text is the bundle base, plus " in " and the
    // bundle name when a constituent exists. The product is read without a null test in this
    // branch.
    if (bundle != null) {
      final TypeFWeight fWeight = product.getF_weight();
      final boolean isFWeight = Objects.equal(fWeight, TypeFWeight.FWEIGHT);
      if (isFWeight) {
        String _base = bundle.getBase();
        bdldsc = _base;
        final MbundleDto constituent = bundle.getConstituent();
        final boolean notNull = (constituent != null);
        if (notNull) {
          String _bdldsc = bdldsc;
          String _name = bundle.getName();
          String _plus_3 = (" in " + _name);
          bdldsc = (_bdldsc + _plus_3);
        }
      } else {
        String _name_1 = bundle.getName();
        bdldsc = _name_1;
        boolean _or = false;
        MbundleDto _constituent = bundle.getConstituent();
        boolean _notEquals = (_constituent != null);
        if (_notEquals) {
          _or = true;
        } else {
          // Content 0 or 1 without a constituent adds nothing, so plain single units show only the
          // bundle name.
          _or = ((bundle.getContent() != 0.0) && (bundle.getContent() != 1.0));
        }
        if (_or) {
          // When the constituent's name differs from the bundle base, the content is formatted as
          // a whole number even if the product has decimals.
          MbundleDto _constituent_2 = bundle.getConstituent();
          boolean _notEquals_2 = (_constituent_2 != null);
          if (_notEquals_2) {
            String _name_2 = bundle.getConstituent().getName();
            boolean _equals = _name_2.equals(bundle.getBase());
            boolean _not = (!_equals);
            if (_not) {
              qtypat = "%.0f";
            }
          }
          String _bdldsc_1 = bdldsc;
          String _format_1 = String.format(qtypat, bundle.getContent());
          String _replace = _format_1.replace(".", decp);
          String _plus_4 = (" a " + _replace);
          bdldsc = (_bdldsc_1 + _plus_4);
          MbundleDto _constituent_3 = bundle.getConstituent();
          boolean _notEquals_3 = (_constituent_3 != null);
          if (_notEquals_3) {
            String _bdldsc_2 = bdldsc;
            String _name_3 = bundle.getConstituent().getName();
            String _plus_5 = (" " + _name_3);
            bdldsc = (_bdldsc_2 + _plus_5);
          }
          // Once the content is shown, the quantity itself is counted in whole bundles.
          qtypat = "%.0f";
        }
      }
    }
    // Stored before formatting so other methods format the quantity the same way as this display.
    sm.putStorage("format", "qty", qtypat);
    String _translation = sm.getTranslation("qty");
    sm.set("captqty", _translation);
    // qtyshow is the formatted quantity, a space and the bundle text, e.g. "2 Crate a 12 Bottle";
    // the comma replacement affects the quantity and the content alike.
    String _format_2 = String.format(qtypat, qty);
    String _replace_1 = _format_2.replace(".", decp);
    String _plus_6 = (_replace_1 + " ");
    String _plus_7 = (_plus_6 + bdldsc);
    sm.set("qtyshow", _plus_7);
    sm.set("bundledscr", bdldsc);
    // Price and rebate fields are set from the position, unlike quantity, which comes from the qty
    // field.
    sm.set("price", position.getPrice());
    sm.set("rebate", Double.valueOf(position.getRebate()));
    String _translation_1 = sm.getTranslation("price");
    sm.set("captprc", _translation_1);
    // format/prc must hold a pattern; this method reads it but does not set it.
    final Object _storage = sm.getStorage("format", "prc");
    final String prcpat = ((String) _storage);
    String _format_3 = String.format(prcpat, position.getPrice());
    String _replace_2 = _format_3.replace(".", decp);
    String prcdsc = _replace_2;
    // rbtscan is true when rebate scanning is active and the position has a non-empty rebate code;
    // it decides both the price suffix and whether a rebate code or points are shown.
    final boolean rbtscan = (Position.scanRebate(sm) && 
      ((position.getRebatecode() != null) && 
        (position.getRebatecode().length() > 0)));
    // The price-type symbol is appended only when the position has a price type and no scanned
    // rebate code.
    boolean _and_2 = false;
    PriceTypeDto _priceType = position.getPriceType();
    boolean _notEquals_4 = (_priceType != null);
    if (!_notEquals_4) {
      _and_2 = false;
    } else {
      if (((!rbtscan) == true)) {
        _and_2 = true;
      }
    }
    if (_and_2) {
      PriceTypeDto _priceType_1 = position.getPriceType();
      String _symbol = _priceType_1.getSymbol();
      boolean _notEquals_5 = (_symbol != null);
      if (_notEquals_5) {
        String _prcdsc = prcdsc;
        PriceTypeDto _priceType_2 = position.getPriceType();
        String _symbol_1 = _priceType_2.getSymbol();
        String _plus_8 = (" " + _symbol_1);
        prcdsc = (_prcdsc + _plus_8);
      }
    }
    sm.set("prcshow", prcdsc);
    // A position without sales tax shows "0 %" and rate 0.
    final SalesTaxDto salestax = position.getSalestax();
    boolean _equals = Objects.equal(salestax, null);
    if (_equals) {
      sm.set("rate", Double.valueOf(0.0));
      sm.set("ratshow", "0 %");
    } else {
      final double trate = salestax.getRate();
      sm.set("rate", Double.valueOf(trate));
      // The rate pattern uses the fewest decimals that show it fully: 19 gives "19 %", 7.5 gives
      // "7.5 %", 5.25 gives "5.25 %", and anything finer uses "%f" with six decimals. The
      // separator follows the default locale.
      String ratpat = "%.0f %%";
      // The tests use floating remainders, so a rate whose binary value is not exact in tenths or
      // hundredths falls through to "%f".
      double _modulo = (trate % 1);
      boolean _greaterThan_1 = (_modulo > 0);
      if (_greaterThan_1) {
        double _multiply = (trate * 10);
        double _modulo_1 = (_multiply % 1);
        boolean _equals_1 = (_modulo_1 == 0);
        if (_equals_1) {
          ratpat = "%.1f %%";
        } else {
          double _multiply_1 = (trate * 100);
          double _modulo_2 = (_multiply_1 % 1);
          boolean _equals_2 = (_modulo_2 == 0);
          if (_equals_2) {
            ratpat = "%.2f %%";
          } else {
            ratpat = "%f %%";
          }
        }
      }
      String _format_4 = String.format(ratpat, Double.valueOf(trate));
      sm.set("ratshow", _format_4);
    }
    // Rebate zero clears caption and shows a blank; a whole percent is shown without decimals, any
    // other as Double.toString, e.g. 12.5 becomes "12,5 %".
    boolean _equals_1 = (position.getRebate() == 0);
    if (_equals_1) {
      sm.set("captrbt", "");
      sm.set("rbtshow", " ");
    } else {
      String _translation_2 = sm.getTranslation("rebate");
      sm.set("captrbt", _translation_2);
      String rbtpat = String.format("%.0f", Double.valueOf(position.getRebate()));
      double _rebate = position.getRebate();
      double _modulo_3 = (_rebate % 1);
      boolean _notEquals_6 = (_modulo_3 != 0);
      if (_notEquals_6) {
        Double _rebate_1 = position.getRebate();
        String _string = _rebate_1.toString();
        rbtpat = _string;
      }
      String _replace_3 = rbtpat.replace(".", decp);
      String _plus_9 = (_replace_3 + " %");
      sm.set("rbtshow", _plus_9);
    }
    // With a scanned code the group rebate for that code supplies the caption (its product's name)
    // and its percent; the rebate caption is set even when the position's own rebate is zero. An
    // unknown code clears both fields.
    if (rbtscan) {
      final MgroupRebateDto grpreb = Price.getGroupRebate(sm, position.getRebatecode());
      if ((grpreb != null)) {
        boolean _equals_2 = (position.getRebate() == 0);
        if (_equals_2) {
          String _translation_3 = sm.getTranslation("rebate");
          sm.set("captrbt", _translation_3);
        }
        // Same formatting as the position rebate: whole values without decimals, others by
        // Double.toString with the dot replaced by a comma.
        String rcd = String.format("%.0f", Double.valueOf(grpreb.getRebate()));
        double _rebate_2 = grpreb.getRebate();
        double _modulo_4 = (_rebate_2 % 1);
        boolean _notEquals_7 = (_modulo_4 != 0);
        if (_notEquals_7) {
          Double _rebate_3 = grpreb.getRebate();
          String _string_1 = _rebate_3.toString();
          rcd = _string_1;
        }
        String _product_name = grpreb.getProduct().getProduct_name();
        sm.set("captrcd", _product_name);
        String _replace_4 = rcd.replace(".", decp);
        String _plus_10 = (_replace_4 + " %");
        sm.set("rcdshow", _plus_10);
      } else {
        sm.set("captrcd", "");
        sm.set("rcdshow", "");
      }
    } else {
      // Without a scanned code, positive points are shown with the literal caption "points", which
      // is not passed through translation.
      int _points = position.getPoints();
      boolean _greaterThan_2 = (_points > 0);
      if (_greaterThan_2) {
        sm.set("captrcd", "points");
        String _string_2 = Integer.valueOf(position.getPoints()).toString();
        sm.set("rcdshow", _string_2);
      } else {
        sm.set("captrcd", "");
        sm.set("rcdshow", "");
      }
    }
    String _translation_4 = sm.getTranslation("tax");
    sm.set("capttax", _translation_4);
    String _translation_5 = sm.getTranslation("amount");
    sm.set("captamt", _translation_5);
    // Must run after ratshow is set above, because computationResults builds the tax text from it.
    View.computationResults(sm, position);
  }
  
  /**
   * Builds the multi-line text in posview: a zero-price type name with optional change reason, or
   * else the change reason line and the pay-X-get-Y-free text; then a licence fee line and one
   * line per visible supplement. Positions without a product show nothing.
   */
  public static final void fillPosview(final IStateMachine sM, final CashPositionDto pos) {
    if (((pos == null) || (pos.getProduct() == null))) {
      sM.set("posview", "");
      return;
    }
    final Object _storage = sM.getStorage("view", "posview");
    final ArrayList<String> posview = ((ArrayList<String>) _storage);
    String amt = "";
    String cntr = null;
    // The price change reason and the price type decide the first lines; either may be null.
    final ChangeReasonDto pc = pos.getPricechange();
    final PriceTypeDto pt = pos.getPriceType();
    boolean _and = false;
    boolean _notEquals = (pt != null);
    if (!_notEquals) {
      _and = false;
    } else {
      boolean _isForZero = pt.getForZero();
      _and = _isForZero;
    }
    // A price type flagged for zero prices shows its name and, with a change reason, the
    // translated "da" and the reason; cntr being non-null then skips the block below.
    if (_and) {
      String _name = pt.getName();
      String _plus = (_name + "\n");
      cntr = _plus;
      if ((pc != null)) {
        String _cntr = cntr;
        String _translation = sM.getTranslation("da");
        String _plus_1 = (_translation + " ");
        String _reason = pc.getReason();
        String _plus_2 = (_plus_1 + _reason);
        String _plus_3 = (_plus_2 + "\n");
        cntr = (_cntr + _plus_3);
      }
      amt = cntr;
    }
    // Without such a price type: the change reason is shown as "selection type description:
    // reason", or the bare reason when the description is null.
    if ((cntr == null)) {
      if ((pc != null)) {
        String _description = pc.getSelType().getDescription();
        cntr = _description;
        if ((cntr == null)) {
          String _reason_1 = pc.getReason();
          cntr = _reason_1;
        } else {
          String _cntr_1 = cntr;
          String _reason_2 = pc.getReason();
          String _plus_4 = (": " + _reason_2);
          cntr = (_cntr_1 + _plus_4);
        }
        String _amt = amt;
        String _plus_5 = (_amt + cntr);
        String _plus_6 = (_plus_5 + "\n");
        amt = _plus_6;
      }
      // Slot 2 of the posview list caches the pay-and-get-free text so Price.getPayFreeOptions
      // runs only once per position; resetPosview clears the slot. A null result is not cached and
      // is asked for again next time.
      cntr = posview.get(2);
      if ((cntr == null)) {
        // The translated caption contains two %.0f placeholders and is passed, indented and with a
        // line end, to Price.getPayFreeOptions for filling.
        final String capt = sM.getTranslation("pay %.0f get %.0f free");
        String _plus_7 = ("   " + capt);
        String _plus_8 = (_plus_7 + "\n");
        cntr = Price.getPayFreeOptions(sM, pos, _plus_8);
        posview.set(2, cntr);
      }
      String _amt_1 = amt;
      String _plus_9 = (_amt_1 + cntr);
      amt = _plus_9;
    }
    // Positions with licences add the translated "Lizenzen" and the licence fee with three
    // decimals.
    final int size = pos.getLicences().size();
    boolean _greaterThan = (size > 0);
    if (_greaterThan) {
      String _translation_1 = sM.getTranslation("Lizenzen");
      double _licenceFee = pos.getLicenceFee();
      String _format = String.format("%s %.3f\n", _translation_1, Double.valueOf(_licenceFee));
      cntr = _format;
      String _amt_2 = amt;
      String _plus_10 = (_amt_2 + cntr);
      amt = _plus_10;
    }
    // Supplements are listed only when Suppl.hasTypeToView is true; they come sorted by the type's
    // printAffixForSku, then its name.
    final Boolean hasTypeToView = Suppl.hasTypeToView(sM);
    if ((hasTypeToView).booleanValue()) {
      final SortOrder ordby = new SortOrder();
      final SortBy sortBy = new SortBy("pType.printAffixForSku", true);
      ordby.add(sortBy);
      final SortBy sortBy_1 = new SortBy("pType.name", true);
      ordby.add(sortBy_1);
      final Collection<CashPositionSupplDto> suppls = Suppl.ofPositionToView(sM, pos, ordby);
      for (final CashPositionSupplDto supl : suppls) {
        {
          final PositionSupplementTypeDto ptype = supl.getPType();
          cntr = ptype.getPrefix();
          // The type prefix labels the line unless it is null, empty or "/", in which case the
          // translated type name is used.
          if ((((cntr == null) || cntr.isEmpty()) || cntr.equals("/"))) {
            cntr = sM.getTranslation(ptype.getName());
          }
          String _amt_3 = amt;
          String _parameterValue = supl.getParameterValue();
          String _format_1 = String.format("%s %s\n", cntr, _parameterValue);
          String _plus_11 = (_amt_3 + _format_1);
          amt = _plus_11;
        }
      }
    }
    sM.set("posview", amt);
  }
  
  /**
   * Sets amount and tax values and their display texts, then rebuilds posview through fillPosview.
   * The tax text starts with the ratshow text that position sets, so that field must be filled
   * first.
   */
  public static final void computationResults(final IStateMachine stateMachine, final CashPositionDto pos) {
    final String decp = ",";
    Double _amount = pos.getAmount();
    stateMachine.set("amount", _amount);
    Double _tax = pos.getTax();
    stateMachine.set("tax", _tax);
    Double _amount_1 = pos.getAmount();
    String _format = String.format("%.2f", _amount_1);
    String _replace = _format.replace(".", decp);
    stateMachine.set("amtshow", _replace);
    final Object _get = stateMachine.get("ratshow");
    String taxsho = ((String) _get);
    // Tax amount is appended only for a non-zero rate; otherwise taxshow just repeats the rate
    // text.
    if (((pos.getSalestax() != null) && (pos.getSalestax().getRate() != 0.0))) {
      Double _tax_1 = pos.getTax();
      // Amounts above 9999.99 get two spaces instead of four so the line keeps its width, e.g. "19
      // %    3,80" versus "19 %  12345,00".
      boolean _greaterThan = ((_tax_1).doubleValue() > 9999.99);
      if (_greaterThan) {
        String _plus_1 = (taxsho + "  ");
        taxsho = _plus_1;
      } else {
        String _plus_2 = (taxsho + "    ");
        taxsho = _plus_2;
      }
      String _format_1 = String.format("%.2f", pos.getTax());
      String _replace_1 = _format_1.replace(".", decp);
      String _plus_3 = (taxsho + _replace_1);
      taxsho = _plus_3;
    }
    // Both values use "%.2f" with dots replaced by commas.
    stateMachine.set("taxshow", taxsho);
    View.fillPosview(stateMachine, pos);
  }
  
  /**
   * Builds the one-line summary in actposition and refreshes SKU, name and amount; a null position
   * clears all four fields. The text is quantity, bundle text and price, e.g. quantity 2, bundle
   * Pack with content 6, price 1.5 gives "2 Pack (6)  a  1.500" with the default locale's
   * separator.
   */
  public static final void fillPositionDesc(final IStateMachine stateMachine, final CashPositionDto position) {
    if ((position != null)) {
      String qtypat = "%.0f";
      final MproductDto product = position.getProduct();
      // Quantity uses the product's decimal digits, as in position.
      if (((product != null) && (product.getDecimal_digits() > 0))) {
        String _format = String.format("%df", Integer.valueOf(product.getDecimal_digits()));
        String _plus = ("%." + _format);
        qtypat = _plus;
      }
      final MbundleDto bundle = position.getBundle();
      String posdesc = "";
      if ((bundle != null)) {
        String _posdesc = posdesc;
        String _name = bundle.getName();
        String _plus_1 = (" " + _name);
        posdesc = (_posdesc + _plus_1);
        // A bundle content other than 0 or 1 is shown in parentheses, and the quantity is then
        // formatted as a whole number.
        if (((bundle.getContent() != 0.0) && (bundle.getContent() != 1.0))) {
          String _posdesc_1 = posdesc;
          String _format_1 = String.format(qtypat, bundle.getContent());
          String _plus_2 = (" (" + _format_1);
          String _plus_3 = (_plus_2 + ")");
          posdesc = (_posdesc_1 + _plus_3);
          qtypat = "%.0f";
        }
      } else {
        // Without a bundle, fixed-weight products add " kg" and others a single space.
        boolean _equals = Objects.equal(product, null);
        boolean _not = (!_equals);
        boolean _and_1 = false;
        if (!_not) {
          _and_1 = false;
        } else {
          TypeFWeight _f_weight = product.getF_weight();
          boolean _equals_1 = Objects.equal(_f_weight, TypeFWeight.FWEIGHT);
          _and_1 = _equals_1;
        }
        if (_and_1) {
          String _posdesc_2 = posdesc;
          String _plus_4 = (_posdesc_2 + " kg");
          posdesc = _plus_4;
        } else {
          String _posdesc_3 = posdesc;
          String _plus_5 = (_posdesc_3 + " ");
          posdesc = _plus_5;
        }
      }
      // Zero quantity is left out, so the text then starts with the bundle text.
      Double _quantity = position.getQuantity();
      boolean _notEquals = ((_quantity).doubleValue() != 0);
      if (_notEquals) {
        String _format_2 = String.format(qtypat, position.getQuantity());
        String _plus_6 = (_format_2 + posdesc);
        posdesc = _plus_6;
      }
      // Unlike position, this line and amtshow keep the locale's own separator without the comma
      // replacement.
      String _format_3 = String.format("  a  %.3f", position.getPrice());
      String _plus_7 = (posdesc + _format_3);
      posdesc = _plus_7;
      stateMachine.set("actposition", posdesc);
      if ((product != null)) {
        String _sku = product.getSku();
        stateMachine.set("skushow", _sku);
        String _sku_1 = product.getSku();
        String _plus_8 = (_sku_1 + " ");
        String _product_name = product.getProduct_name();
        String _plus_9 = (_plus_8 + _product_name);
        stateMachine.set("productName", _plus_9);
      }
      String _format_4 = String.format("%.2f", position.getAmount());
      stateMachine.set("amtshow", _format_4);
    } else {
      stateMachine.set("actposition", "");
      stateMachine.set("skushow", "");
      stateMachine.set("productName", "");
      stateMachine.set("amtshow", "");
    }
  }
  
  /**
   * Spreads parsed key/value pairs over the position display slots in the map's iteration order:
   * the first pair goes to the rebate slot, then rebate code, quantity, price, tax and amount; the
   * seventh becomes "key:value" in productName and later ones are appended as "/key:value".
   */
  public static final void dataInPosGroup(final IStateMachine sm, final HashMap<String, String> cont) {
    int i = 0;
    final Set<String> _keySet = cont.keySet();
    // HashMap iteration order is not insertion order, so which key lands in which slot follows the
    // map's internal order.
    for (final String k : _keySet) {
      {
        String _get = cont.get(k);
        final String v = _get;
        int _i = i;
        i = (_i + 1);
        // i is incremented before the switch, so the first entry hits case 1.
        switch (i) {
          case 1:
            sm.set("captrbt", k);
            sm.set("rbtshow", v);
            break;
          case 2:
            sm.set("captrcd", k);
            sm.set("rcdshow", v);
            break;
          case 3:
            sm.set("captqty", k);
            sm.set("qtyshow", v);
            break;
          case 4:
            sm.set("captprc", k);
            sm.set("prcshow", v);
            break;
          case 5:
            sm.set("capttax", k);
            sm.set("taxshow", v);
            break;
          case 6:
            sm.set("captamt", k);
            sm.set("amtshow", v);
            break;
          case 7:
            String _plus = (k + ":");
            String _plus_1 = (_plus + v);
            sm.set("productName", _plus_1);
            break;
          // The default case reads productName back, so it relies on case 7 having set it first.
          default:
            final Object _get_1 = sm.get("productName");
            String _plus_2 = (((String) _get_1) + "/");
            String _plus_3 = (_plus_2 + k);
            String _plus_4 = (_plus_3 + ":");
            String _plus_5 = (_plus_4 + v);
            sm.set("productName", _plus_5);
            break;
        }
      }
    }
  }
  
  /**
   * Shows slip totals and feeds the customer display. The total is rounded to two places into
   * totalAmount. A customer with a rebate gets a breakdown: the rebate base summed over tax lines,
   * the rebate amounts and, for net customers, the tax effect, which is subtracted from the total
   * to give paymentTotal. Without a customer rebate paymentTotal equals the total. Then the
   * display slip, position filter and refresh time are set.
   */
  public static final void slipSums(final IStateMachine sm, final CashSlipDto slip, final Double totl) {
    // PosBase.round to 2 places on the passed total; the result is reused for both totalAmount and
    // paymentTotal.
    final Double total = PosBase.round(totl, 2);
    // If setting the field throws an Exception, zero is written instead; other throwables
    // propagate.
    try {
      sm.set("totalAmount", total);
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
        Double _valueOf = Double.valueOf(0.0);
        sm.set("totalAmount", _valueOf);
      }
      else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    // Entered only for a slip whose customer exists and has a non-zero rebate percent.
    boolean _and = false;
    if (!(slip != null)) {
      _and = false;
    } else {
      McustomerDto _customer = slip.getCustomer();
      boolean _notEquals = (_customer != null);
      if (!_notEquals) {
        _and = false;
      } else {
        McustomerDto _customer_1 = slip.getCustomer();
        boolean _notEqualsDouble = (_customer_1.getRebate() != 0);
        _and = _notEqualsDouble;
      }
    }
    if (_and) {
      double bas = 0.0;
      double res = 0.0;
      double tax = 0.0;
      // taxIncldd is the customer's gross flag; gross customers get no separate tax correction.
      boolean _grossflag = slip.getCustomer().getGrossflag();
      final boolean taxIncldd = _grossflag;
      // The company's taxFromTotal flag chooses how the tax correction for net customers is
      // computed.
      final boolean taxFrmTtl = slip.getRegister().getStore().getCompany().getTaxFromTotal();
      final List<CashSlipTaxDto> _taxes = slip.getTaxes();
      // Tax lines without a rebate base are skipped entirely.
      for (final CashSlipTaxDto cst : _taxes) {
        Double rebatebase = cst.getRebatebase();
        final boolean notNull = (rebatebase != null);
        if (notNull) {
          double _bas = bas;
          Double _rebatebase = cst.getRebatebase();
          bas = (_bas + (_rebatebase).doubleValue());
          Double _rebatebase_1 = cst.getRebatebase();
          double _rebate = slip.getCustomer().getRebate();
          double _multiply = ((_rebatebase_1).doubleValue() * _rebate);
          double _divide = (_multiply / 100);
          // Rebate per tax line is base times percent over 100, rounded to two places; base 100
          // with 3 % gives 3.00.
          final Double rbt = PosBase.round(_divide, 2);
          if (((!taxIncldd) == true)) {
            // Tax from total: the correction is the line's calculated tax minus the tax computed
            // on the amount reduced by the rebate.
            if ((taxFrmTtl == true)) {
              double _tax = tax;
              Double _calcTax = cst.getCalcTax();
              Double _amount = cst.getAmount();
              double _operator_minus = DoubleExtensions.operator_minus(_amount, rbt);
              Double _compute_tax = Price.compute_tax(Double.valueOf(1.0), Double.valueOf(_operator_minus), cst.getSalestax(), Double.valueOf(0.0));
              double _operator_minus_1 = DoubleExtensions.operator_minus(_calcTax, _compute_tax);
              tax = (_tax + _operator_minus_1);
            } else {
              // Otherwise the correction is the tax computed directly on the rebate amount.
              double _tax_1 = tax;
              Double _compute_tax_1 = Price.compute_tax(Double.valueOf(1.0), rbt, cst.getSalestax(), Double.valueOf(0.0));
              tax = (_tax_1 + (_compute_tax_1).doubleValue());
            }
          }
          double _res = res;
          res = (_res + (rbt).doubleValue());
        }
      }
      // customer/rebateinfo holds the rebate text from customerTab; the summed base follows it
      // with two decimals.
      final Object _storage = sm.getStorage("customer", "rebateinfo");
      String _format = String.format(" %.2f", Double.valueOf(bas));
      String _plus = (_storage + _format);
      sm.set("slipinfo1", _plus);
      String nofpos = "";
      final int nof = slip.getPositions().size();
      // The position count is shown only for slips with more than six positions.
      if ((nof > 6)) {
        String _translation = sm.getTranslation("nof");
        String _plus_1 = (_translation + " ");
        String _translation_1 = sm.getTranslation("positions");
        String _plus_2 = (_plus_1 + _translation_1);
        String _plus_3 = (_plus_2 + ": ");
        String _plus_4 = (_plus_3 + Integer.valueOf(nof));
        nofpos = _plus_4;
      }
      // No rebate and no tax effect shows just the count; gross customers see the rebate alone,
      // net customers "rebate + tax".
      if ((((res == 0) && (tax == 0)) == true)) {
        sm.set("slipinfo2", nofpos);
      } else {
        if ((taxIncldd == true)) {
          String _format_1 = String.format(" %.2f", Double.valueOf(res));
          String _plus_5 = (_format_1 + "\n");
          String _plus_6 = (_plus_5 + nofpos);
          sm.set("slipinfo2", _plus_6);
        } else {
          String _format_2 = String.format(" %.2f + %.2f", Double.valueOf(res), Double.valueOf(tax));
          String _plus_7 = (_format_2 + "\n");
          String _plus_8 = (_plus_7 + nofpos);
          sm.set("slipinfo2", _plus_8);
        }
      }
      // paymentTotal is the total minus rebate and tax correction, rounded; total 103.00 with
      // rebate 3.00 and no correction gives 100.00.
      Double _round = PosBase.round(Double.valueOf((total - (res + tax))), 2);
      sm.set("paymentTotal", _round);
    } else {
      // Without a customer rebate the second info line stays empty and the first carries only the
      // position count.
      final int nof_1 = slip.getPositions().size();
      if ((nof_1 > 6)) {
        String _translation_2 = sm.getTranslation("nof");
        String _plus_9 = (_translation_2 + " ");
        String _translation_3 = sm.getTranslation("positions");
        String _plus_10 = (_plus_9 + _translation_3);
        String _plus_11 = (_plus_10 + ": ");
        String _plus_12 = (_plus_11 + Integer.valueOf(nof_1));
        sm.set("slipinfo1", _plus_12);
      } else {
        sm.set("slipinfo1", "");
      }
      sm.set("slipinfo2", "");
      // Same zero fallback as for totalAmount if setting the field throws an Exception.
      try {
        sm.set("paymentTotal", total);
      } catch (final Throwable _t_1) {
        if (_t_1 instanceof Exception) {
          final Exception e_1 = (Exception)_t_1;
          Double _valueOf_1 = Double.valueOf(0.0);
          sm.set("paymentTotal", _valueOf_1);
        }
        else {
          throw Exceptions.sneakyThrow(_t_1);
        }
      }
    }
    sm.set("CustomerDisplaySlip", slip);
    String _id = slip.getId();
    final Compare.Equal _slipEqual = new Compare.Equal("slip.id", _id);
    final Compare.Equal _numEqual = new Compare.Equal("num", Integer.valueOf(0));
    final Not _notNumEqual = new Not(_numEqual);
    final And _slipAnd = new And(_slipEqual, _notNumEqual);
    // The filter keeps positions of this slip whose num is not 0; it uses Vaadin filter objects
    // because it is handed to a UI container, not to a DTO query.
    sm.set("CustomerDisplayPositionfilter", _slipAnd);
    Date _date = new Date();
    final long _time = _date.getTime();
    // The current time in milliseconds is set so each call yields a new value for the refresh
    // request field.
    sm.set("CustomerDisplayRefreshRequest", Long.valueOf(_time));
    final Object _get = sm.get("paymentTotal");
    sm.set("CustomerDisplayTotalAmount", ((Double) _get));
    // Ends by showing the newest position on the customer display.
    View.displaySlipsNewPosition(sm, slip);
  }
  
  /**
   * Shows the latest position of the slip, found by CashRegister.getLatestPosition, in
   * CustomerDisplayMessage; the message is emptied when there is none.
   */
  public static final void displaySlipsNewPosition(final IStateMachine sm, final CashSlipDto slip) {
    String posdesc = "";
    final CashPositionDto pos = CashRegister.getLatestPosition(sm, slip);
    if ((pos != null)) {
      String _positionForDisplay = View.positionForDisplay(pos);
      posdesc = _positionForDisplay;
    }
    sm.set("CustomerDisplayMessage", posdesc);
  }
  
  /**
   * Returns the customer display text for one position: "num. description" on the first line and
   * "quantity unit X price [symbol] => amount" on the second. For position 3, description Milk,
   * quantity 2, unit l, price 0.99 and amount 1.98 it gives "3. Milk" and "2 l X 0.990 => 1.98",
   * separators following the default locale.
   */
  public static final String positionForDisplay(final CashPositionDto pos) {
    String qtypat = "%.0f";
    final MproductDto product = pos.getProduct();
    boolean _notEquals = (!Objects.equal(product, null));
    if (_notEquals) {
      int _decimal_digits = product.getDecimal_digits();
      boolean _greaterThan = (_decimal_digits > 0);
      if (_greaterThan) {
        String _format = String.format("%df", Integer.valueOf(product.getDecimal_digits()));
        String _plus = ("%." + _format);
        qtypat = _plus;
      }
    }
    // The position's own description wins; without it the product name (or empty text) is used,
    // followed by the reference when present.
    String posdesc = pos.getDescription();
    boolean _equals = Objects.equal(posdesc, null);
    if (_equals) {
      boolean _equals_1 = Objects.equal(product, null);
      if (_equals_1) {
        posdesc = "";
      } else {
        String _product_name = product.getProduct_name();
        posdesc = _product_name;
      }
      String _reference = pos.getReference();
      boolean _notEquals_1 = (!Objects.equal(_reference, null));
      if (_notEquals_1) {
        String _posdesc = posdesc;
        String _reference_1 = pos.getReference();
        String _plus_1 = (" " + _reference_1);
        posdesc = (_posdesc + _plus_1);
      }
    }
    // An explicit unit is used as given; otherwise the bundle supplies it, and without a bundle
    // the unit is empty.
    String unt = pos.getUnit();
    boolean _equals_2 = Objects.equal(unt, null);
    if (_equals_2) {
      final MbundleDto bdl = pos.getBundle();
      boolean _equals_3 = Objects.equal(bdl, null);
      if (_equals_3) {
        unt = "";
      } else {
        // _notFWeight stays false for a null product, so products of unknown type are treated like
        // fixed-weight ones.
        boolean _notFWeight = false;
        if (!Objects.equal(product, null)) {
          TypeFWeight _f_weight = product.getF_weight();
          boolean _notEquals_2 = (!Objects.equal(_f_weight, TypeFWeight.FWEIGHT));
          _notFWeight = _notEquals_2;
        }
        if (_notFWeight) {
          String _unit = bdl.getUnit();
          String _plus_2 = (" " + _unit);
          unt = _plus_2;
        } else {
          final MbundleDto constituent = bdl.getConstituent();
          boolean _equals_4 = Objects.equal(constituent, null);
          if (_equals_4) {
            String _unit_1 = bdl.getUnit();
            String _plus_3 = (" " + _unit_1);
            unt = _plus_3;
          } else {
            String _base = bdl.getBase();
            String _plus_4 = (" " + _base);
            String _plus_5 = (_plus_4 + " in ");
            String _unit_2 = bdl.getUnit();
            String _plus_6 = (_plus_5 + _unit_2);
            unt = _plus_6;
          }
        }
      }
    } else {
      // A non-empty explicit unit gets a leading space; an empty one adds nothing before " X ".
      int _length = unt.length();
      boolean _greaterThan_1 = (_length > 0);
      if (_greaterThan_1) {
        String _plus_7 = (" " + unt);
        unt = _plus_7;
      }
    }
    // The " X " separator is always appended, so even without a unit the quantity is followed by "
    // X ".
    String _unt = unt;
    String _plus_8 = (_unt + " X ");
    unt = _plus_8;
    // If building the text throws an Exception, the catch block rebuilds it with explicit
    // fallbacks: quantity 0, price "0.00" and amount " => 0.00" for null values.
    try {
      String _posdesc_1 = posdesc;
      int _num = pos.getNum();
      String _valueOf = String.valueOf(_num);
      String _plus_9 = (_valueOf + ". ");
      String _plus_10 = (_plus_9 + _posdesc_1);
      String _plus_11 = (_plus_10 + "\n");
      String _format_1 = String.format(qtypat, pos.getQuantity());
      String _plus_12 = (_plus_11 + _format_1);
      String _plus_13 = (_plus_12 + unt);
      String _format_2 = String.format("%.3f", pos.getPrice());
      String _plus_14 = (_plus_13 + _format_2);
      posdesc = _plus_14;
      PriceTypeDto _priceType = pos.getPriceType();
      boolean _notEquals_3 = (!Objects.equal(_priceType, null));
      if (_notEquals_3) {
        String _posdesc_2 = posdesc;
        String _symbol_2 = pos.getPriceType().getSymbol();
        String _plus_15 = (" " + _symbol_2);
        posdesc = (_posdesc_2 + _plus_15);
      }
      String _posdesc_3 = posdesc;
      String _format_3 = String.format(" => %.2f", pos.getAmount());
      String _plus_16 = (_posdesc_3 + _format_3);
      posdesc = _plus_16;
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
        int _num_1 = pos.getNum();
        String _string = Integer.valueOf(_num_1).toString();
        String _plus_17 = (_string + ". ");
        String _plus_18 = (_plus_17 + posdesc);
        String _plus_19 = (_plus_18 + "\n");
        posdesc = _plus_19;
        Double _quantity = pos.getQuantity();
        boolean _tripleEquals = (_quantity == null);
        if (_tripleEquals) {
          String _posdesc_4 = posdesc;
          String _plus_20 = (_posdesc_4 + "0");
          String _plus_21 = (_plus_20 + unt);
          posdesc = _plus_21;
        } else {
          String _posdesc_5 = posdesc;
          String _format_4 = String.format(qtypat, pos.getQuantity());
          String _plus_22 = (_format_4 + unt);
          String _plus_23 = (_posdesc_5 + _plus_22);
          posdesc = _plus_23;
        }
        Double _price = pos.getPrice();
        boolean _tripleEquals_1 = (_price == null);
        if (_tripleEquals_1) {
          String _posdesc_6 = posdesc;
          String _plus_24 = (_posdesc_6 + "0.00");
          posdesc = _plus_24;
        } else {
          String _posdesc_7 = posdesc;
          String _format_5 = String.format("%.3f", pos.getPrice());
          String _plus_25 = (_posdesc_7 + _format_5);
          posdesc = _plus_25;
        }
        PriceTypeDto _priceType_4 = pos.getPriceType();
        boolean _notEquals_6 = (!Objects.equal(_priceType_4, null));
        if (_notEquals_6) {
          String _posdesc_8 = posdesc;
          String _symbol_4 = pos.getPriceType().getSymbol();
          String _plus_26 = (" " + _symbol_4);
          posdesc = (_posdesc_8 + _plus_26);
        }
        Double _amount = pos.getAmount();
        boolean _tripleEquals_2 = (_amount == null);
        if (_tripleEquals_2) {
          String _posdesc_9 = posdesc;
          String _plus_27 = (_posdesc_9 + " => 0.00");
          posdesc = _plus_27;
        } else {
          String _posdesc_10 = posdesc;
          String _format_6 = String.format(" => %.2f", pos.getAmount());
          String _plus_28 = (_posdesc_10 + _format_6);
          posdesc = _plus_28;
        }
      }
      else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    return posdesc;
  }
  
  /**
   * Fills the price information panel with net prices with and without freight, the quantity to
   * pay and the licence fee. Freight variants are computed only when the slip customer pays
   * delivery costs and bit 6 of the position's rebateControl is clear; otherwise both repeat the
   * no-freight value. The quantity uses the pattern in format/qty that position stores.
   */
  public static final void fillPriceInfo(final IStateMachine sm, final CashPositionDto pos) {
    // Pricing quantity and rebated amount both come from Price for this position.
    final double qty = Price.getPricequantity(sm, pos);
    final double amt = Price.computeRebate(sm, pos);
    final String pat = "%.3f";
    sm.set("titlePiFrs", sm.getTranslation("VK-Netto"));
    sm.set("com_spnetNF", sm.getTranslation("ohne Fracht"));
    sm.set("com_spnetRF", sm.getTranslation("reduziert"));
    sm.set("com_spnetFF", sm.getTranslation("mit Frachtkosten"));
    double _amt = amt;
    double _licenceFee = pos.getLicenceFee();
    // No-freight price is the rebated amount plus the licence fee, shown with three decimals.
    final double sumNoFreight = (_amt + _licenceFee);
    sm.set("spnetNoFreight", String.format(pat, Double.valueOf(sumNoFreight)));
    // The slip and its customer are read without null tests, so the position must belong to a slip
    // with a customer.
    McustomerDto _customer = pos.getSlip().getCustomer();
    boolean _isNoDeliveryCosts = _customer.getNoDeliveryCosts();
    boolean _not = (!_isNoDeliveryCosts);
    boolean _and = false;
    if (!_not) {
      _and = false;
    } else {
      int _rebateControl = pos.getRebateControl();
      int _modulo = (_rebateControl % 128);
      boolean _lessThan = (_modulo < 64);
      _and = _lessThan;
    }
    // rebateControl mod 128 below 64 means bit 6 is clear; for example 70 gives 70 mod 128 = 70
    // and suppresses freight, 10 allows it.
    if (_and) {
      final PriceInfoDto pi = Price.posToBuf(sm, pos, pos.getSlip(), false);
      FreightFeeDto ff = Price.getFreightFee(sm, pi, FreightFeeCode.FULL);
      // A found fee adds the fixed fee plus the rate percent of the amount, rounded to three
      // places: amount 100, fee 5 and rate 2 with no licence fee give "107.000".
      if ((ff != null)) {
        double _fee = ff.getFee();
        double _amt_1 = amt;
        double _plus = (_amt_1 + _fee);
        double _rate = ff.getRate();
        double _multiply = (amt * _rate);
        double _divide = (_multiply / 100.0);
        Double _round = PosBase.round(_divide, 3);
        double _plus_1 = (_plus + (_round).doubleValue());
        double _licenceFee_1 = pos.getLicenceFee();
        final double sumFull = (_plus_1 + _licenceFee_1);
        sm.set("spnetFullFreight", String.format(pat, Double.valueOf(sumFull)));
      } else {
        Object _get = sm.get("spnetNoFreight");
        sm.set("spnetFullFreight", ((String) _get));
      }
      // The reduced freight code uses the same formula with its own fee and rate.
      ff = Price.getFreightFee(sm, pi, FreightFeeCode.REDUCED);
      if ((ff != null)) {
        double _fee_1 = ff.getFee();
        double _amt_2 = amt;
        double _plus_2 = (_amt_2 + _fee_1);
        double _rate_1 = ff.getRate();
        double _multiply_1 = (amt * _rate_1);
        double _divide_1 = (_multiply_1 / 100.0);
        Double _round_1 = PosBase.round(_divide_1, 3);
        double _plus_3 = (_plus_2 + (_round_1).doubleValue());
        double _licenceFee_2 = pos.getLicenceFee();
        final double sumReduced = (_plus_3 + _licenceFee_2);
        sm.set("spnetReducFreight", String.format(pat, Double.valueOf(sumReduced)));
      } else {
        Object _get_1 = sm.get("spnetNoFreight");
        sm.set("spnetReducFreight", ((String) _get_1));
      }
    } else {
      Object _get_2 = sm.get("spnetNoFreight");
      sm.set("spnetFullFreight", ((String) _get_2));
      Object _get_3 = sm.get("spnetNoFreight");
      sm.set("spnetReducFreight", ((String) _get_3));
    }
    // format/qty must hold a pattern from an earlier position call; the quantity is unboxed into
    // it.
    final Object _storage = sm.getStorage("format", "qty");
    final String qpat = ((String) _storage);
    String _translation = sm.getTranslation("zu bezahlen");
    sm.set("titlePiSnd", _translation);
    String _translation_1 = sm.getTranslation("quantity");
    sm.set("com_qtyTP", _translation_1);
    String _format = String.format(qpat, Double.valueOf(qty));
    sm.set("quantToPay", _format);
    double _licenceFee_3 = pos.getLicenceFee();
    String _format_1 = String.format(pat, Double.valueOf(_licenceFee_3));
    sm.set("", _format_1);
  }
  
  /**
   * Returns an address as three lines: name, street, then postal code and city, each ended by a
   * line break.
   */
  public static final String reprAddress(final MaddressDto adress) {
    String _name = adress.getName();
    String _plus = (_name + "\n");
    String _street = adress.getStreet();
    String _plus_1 = (_plus + _street);
    String _plus_2 = (_plus_1 + "\n");
    String _postal_code = adress.getPostal_code();
    String _plus_3 = (_plus_2 + _postal_code);
    String _plus_4 = (_plus_3 + " ");
    String _city = adress.getCity();
    String _plus_5 = (_plus_4 + _city);
    String _plus_6 = (_plus_5 + "\n");
    return _plus_6;
  }
  
  /**
   * Clears the payment dialog; paymentGiven is set as the string "0" while the other two take
   * numeric zero.
   */
  public static final void resetDialogPayment(final IStateMachine sm) {
    sm.set("paymentGiven", "0");
    sm.set("voucherno", "");
    sm.set("paymentPayed", Double.valueOf(0));
    sm.set("paymentChange", Double.valueOf(0));
  }
  
  /**
   * Fills the customer tab for a slip. The slip's customer, or the store's cash customer, is
   * compared with the account cached in customer/infoaccount; only on a change are the proposal
   * SKU, rebate text, payment method line, rating and notes rebuilt and cached. The name, picture,
   * representative, info and address fields are then built on every call. Any Exception is logged
   * through PosBase.logException and leaves fields partly set.
   */
  public static final void customerTab(final IStateMachine sm, final CashSlipDto slip) {
    // The cid field is set first, and fillPaymentFields reads it back later.
    try {
      CustomerIDDto _cid = slip.getCid();
      sm.set("customrid", _cid);
      final CashRegisterDto host = slip.getRegister();
      final MstoreDto _store = host.getStore();
      final McustomerDto cash = _store.getCash_customer();
      // Until the customer is reassigned from the slip again, a slip without a customer uses the
      // store's cash customer.
      McustomerDto customer = slip.getCustomer();
      if ((customer == null)) {
        customer = cash;
      }
      // A null cache or a different account number triggers the rebuild; repeated calls for the
      // same customer skip the database queries.
      final Object _storage = sm.getStorage("customer", "infoaccount");
      final Long custno = ((Long) _storage);
      boolean _or = false;
      if ((custno == null)) {
        _or = true;
      } else {
        long _account_num = customer.getAccount_num();
        long _longValue = custno.longValue();
        boolean _notEquals = (_account_num != _longValue);
        _or = _notEquals;
      }
      if (_or) {
        String prop = "";
        // With a personal assortment, one entry is looked up and a second query excludes its id; a
        // non-null second result means there are at least two entries.
        boolean _personalAssortment = customer.getPersonalAssortment();
        if (_personalAssortment) {
          String _id = customer.getId();
          final LCompare.Equal mycust = new LCompare.Equal("customer.id", _id);
          final LAnd myAnd = new LAnd(mycust);
          final Query myQuery = new Query(myAnd);
          final IDto found = sm.findOne(CustomerAssortmentDto.class, myQuery);
          final CustomerAssortmentDto assort = ((CustomerAssortmentDto) found);
          if ((assort != null)) {
            String _id_1 = assort.getId();
            final LCompare.Equal _otherIdEqual = new LCompare.Equal("id", _id_1);
            final LNot _otherIdNot = new LNot(_otherIdEqual);
            final LAnd _otherAnd = new LAnd(mycust, _otherIdNot);
            final Query _otherQuery = new Query(_otherAnd);
            final IDto _findOne = sm.findOne(CustomerAssortmentDto.class, _otherQuery);
            // only a single assortment entry yields a proposal
            if ((_findOne == null)) {
              String _sku = assort.getProduct().getSku();
              prop = _sku;
            }
          }
        }
        // An empty string is stored when there is no single entry, so init_posi clears the SKU
        // input for such customers.
        sm.putStorage("attentive", "propose", prop);
        long _account_num_1 = customer.getAccount_num();
        Long _valueOf = Long.valueOf(_account_num_1);
        sm.set("slipcustomerno", _valueOf);
        String ifo = "";
        // A non-zero rebate gives "- 5 % " plus the translated "rebate on"; whole percents print
        // without decimals, others through Double.toString, e.g. "- 2.5 % ". slipSums reads this
        // text.
        double _rebate = customer.getRebate();
        boolean _notEquals_1 = (_rebate != 0);
        if (_notEquals_1) {
          double rebproc = customer.getRebate();
          String rebate = null;
          double _modulo = (rebproc % 1);
          boolean _equals = (_modulo == 0);
          if (_equals) {
            String _format = String.format("%.0f", Double.valueOf(rebproc));
            rebate = _format;
          } else {
            String _string = Double.valueOf(rebproc).toString();
            rebate = _string;
          }
          String _plus = ("- " + rebate);
          String _plus_1 = (_plus + " % ");
          String _translation = sm.getTranslation("rebate on");
          String _plus_2 = (_plus_1 + _translation);
          String _plus_3 = (_plus_2 + " ");
          ifo = _plus_3;
        }
        sm.putStorage("customer", "rebateinfo", ifo);
        // customer is set again here from the slip with the same fallback, before the payment
        // methods are prepared for it.
        customer = ((slip.getCustomer() != null) ? slip.getCustomer() : cash);
        final ArrayList<Integer> methidx = CashRegister.prepareMethods(sm, customer);
        String trl = "";
        String standard = "";
        final CashPaymentMethodDto _standardPayMethod = customer.getStandardPayMethod();
        boolean _notEquals_2 = (_standardPayMethod != null);
        if (_notEquals_2) {
          String _id_2 = customer.getStandardPayMethod().getId();
          standard = _id_2;
        }
        ifo = "";
        // Each index from CashRegister.prepareMethods points to a payment method DTO stored under
        // onMethod<index>/dto; missing DTOs are skipped.
        for (final Integer start : methidx) {
          String _plus_4 = ("onMethod" + start);
          final Object _storage_1 = sm.getStorage(_plus_4, "dto");
          final CashPaymentMethodDto cpm = ((CashPaymentMethodDto) _storage_1);
          if ((cpm != null)) {
            final String _id_3 = cpm.getId();
            final boolean isStandard = standard.equals(_id_3);
            // Methods without an abbreviation are listed only if they are the customer's standard
            // method.
            if (((!isStandard) && ((cpm.getAbreviation() == null) || cpm.getAbreviation().equals("")))) {
              continue;
            }
            // A customer restriction that needs no authorisation and has equal lower and upper
            // limits hides the method.
            final ExcludedPayMethodsDto restr = CashRegister.methodRestrictionForCustomer(customer, cpm);
            if ((((restr != null) && (!restr.getAuthorisation())) && (restr.getLowerLimit() == restr.getUpperLimit()))) {
              continue;
            }
            // The method name stands in when the abbreviation is missing or empty.
            String abrv = cpm.getAbreviation();
            if (((abrv == null) || abrv.equals(""))) {
              String _name = cpm.getName();
              abrv = _name;
            }
            // Bill methods (not forwarding) may carry comma-separated variants: the first is used
            // for direct debiting, the third for delayed billing and the second otherwise, with
            // leading blanks skipped. For "A, B, C" this gives A, C and B; delayed billing with
            // only two variants gives an empty text, and no comma keeps the text unchanged.
            if ((cpm.getBill() && (!cpm.getForward()))) {
              int ln = abrv.indexOf(",");
              if ((ln >= 0)) {
                int ix = ln;
                boolean _delayedBilling = customer.getDelayedBilling();
                if (_delayedBilling) {
                  ln = abrv.indexOf(",", (ix + 1));
                  if ((ln >= 0)) {
                    ix = ln;
                    ln = abrv.length();
                  } else {
                    abrv = "";
                    ix = -1;
                  }
                } else {
                  boolean _directDebiting = customer.getDirectDebiting();
                  if (_directDebiting) {
                    abrv = abrv.substring(0, ix);
                    ix = -1;
                  } else {
                    ln = abrv.indexOf(",", (ix + 1));
                    if ((ln < 0)) {
                      ln = abrv.length();
                    }
                  }
                }
                // ix is the comma position before the chosen variant; -1 means abrv is already
                // final.
                if ((ix >= 0)) {
                  final char b = " ".charAt(0);
                  ix = (ix + 1);
                  while (((ix < ln) && (abrv.charAt(ix) == b))) {
                    ix = (ix + 1);
                  }
                  abrv = abrv.substring(ix, ln);
                }
              }
            }
            // cls holds the closing text. A restriction adds "A" for authorisation, ">lower" using
            // the restriction's lower limit or else the method's, and "<upper" for a positive
            // upper limit, inside an opened parenthesis. For example authorisation, lower 50 and
            // upper 500 give "(A >50 <500" with cls ") ".
            String cls = null;
            if ((restr != null)) {
              String add = "";
              String sep = "";
              boolean _authorisation = restr.getAuthorisation();
              if (_authorisation) {
                String _add = add;
                add = (_add + "A");
                sep = " ";
              }
              // A restriction lower limit of 0 falls back to the method's own lower limit.
              double ll = restr.getLowerLimit();
              if ((ll == 0.0)) {
                ll = cpm.getLowerLimit();
              }
              if ((ll != 0.0)) {
                String _add_1 = add;
                String _format_1 = String.format(">%.0f", Double.valueOf(ll));
                String _plus_5 = (sep + _format_1);
                add = (_add_1 + _plus_5);
                sep = " ";
              }
              double _upperLimit = restr.getUpperLimit();
              boolean _greaterThan = (_upperLimit > 0.0);
              if (_greaterThan) {
                String _add_2 = add;
                String _format_2 = String.format("<%.0f", Double.valueOf(restr.getUpperLimit()));
                String _plus_6 = (sep + _format_2);
                add = (_add_2 + _plus_6);
              }
              // Nothing to add leaves the abbreviation bare and cls a single space.
              boolean _equals_1 = add.equals("");
              if (_equals_1) {
                cls = " ";
              } else {
                String _abrv = abrv;
                abrv = ((_abrv + "(") + add);
                cls = ") ";
              }
            } else {
              // Without a restriction, only a method lower limit above 0.01 opens a parenthesis,
              // e.g. "(>50".
              double _lowerLimit = cpm.getLowerLimit();
              boolean _lessEqualsThan = (_lowerLimit <= 0.01);
              if (_lessEqualsThan) {
                cls = " ";
              } else {
                String _abrv_1 = abrv;
                String _format_3 = String.format("(>%.0f", Double.valueOf(cpm.getLowerLimit()));
                abrv = (_abrv_1 + _format_3);
                cls = ") ";
              }
            }
            // Bill methods are checked against the credit status in credit/info. No status gives "
            // Offl", a non-zero response " F", a credit control other than 0 or 1 " D", control 1
            // with no positive amount " L"; control 0 or a positive amount gives no reason.
            if ((cpm.getBill() && (!cpm.getForward()))) {
              final Object _storage_2 = sm.getStorage("credit", "info");
              final WSCustomerStatusDto custinfo = ((WSCustomerStatusDto) _storage_2);
              String reas = null;
              if ((custinfo == null)) {
                reas = " Offl";
              } else {
                int _response = custinfo.getResponse();
                boolean _notEquals_3 = (_response != 0);
                if (_notEquals_3) {
                  reas = " F";
                } else {
                  int _control_credit = custinfo.getCredit().getControl_credit();
                  boolean _equals_2 = (_control_credit == 0);
                  if (!_equals_2) {
                    int _control_credit_1 = custinfo.getCredit().getControl_credit();
                    boolean _notEquals_4 = (_control_credit_1 != 1);
                    if (_notEquals_4) {
                      reas = " D";
                    } else {
                      double _amount = custinfo.getCredit().getAmount();
                      boolean _lessEqualsThan_1 = (_amount <= 0);
                      if (_lessEqualsThan_1) {
                        reas = " L";
                      }
                    }
                  }
                }
              }
              // A bill method with a reason moves to the trailer trl with that reason, and a
              // substitute method may take its place in the main line.
              if ((reas != null)) {
                String _trl = trl;
                trl = (_trl + abrv);
                int _length = cls.length();
                boolean _lessThan = (_length < 2);
                // cls shorter than 2 means no parenthesis is open, so a full "(A: reason) " is
                // added; otherwise the reason closes the open one, with " A:" only when there was
                // no restriction.
                if (_lessThan) {
                  String _trl_1 = trl;
                  trl = (((_trl_1 + "(A:") + reas) + ") ");
                } else {
                  if ((restr == null)) {
                    String _trl_2 = trl;
                    trl = (((_trl_2 + " A:") + reas) + cls);
                  } else {
                    String _trl_3 = trl;
                    trl = ((_trl_3 + reas) + cls);
                  }
                }
                // cls is emptied because the closing text has already gone into trl.
                cls = "";
                CashPaymentMethodDto subst = Paymethod.getMethodCash(sm);
                if ((subst == null)) {
                  subst = Paymethod.getAtOnce(sm);
                }
                // The cash method, or else the at-once method, is named as substitute only if it
                // lacks an abbreviation and is not the standard method; otherwise nothing replaces
                // the blocked method.
                if ((((subst != null) && ((subst.getAbreviation() == null) || subst.getAbreviation().equals(""))) && (!subst.getId().equals(standard)))) {
                  String _name_1 = subst.getName();
                  abrv = (_name_1 + " ");
                } else {
                  abrv = "";
                }
              }
            } else {
              // Deposit methods show the remaining deposit; a zero or negative balance hides the
              // method.
              boolean _deposit = cpm.getDeposit();
              if (_deposit) {
                // A slip without a deposit gets one only for this calculation: the cached
                // customer/actdeposit if it belongs to the slip's customer, otherwise one found
                // for that customer and tax date, which is then cached. It is removed again
                // afterwards.
                CustomerDepositDto deposit = slip.getDeposit();
                final boolean nodpst = (deposit == null);
                if (nodpst) {
                  final Object _storage_3 = sm.getStorage("customer", "actdeposit");
                  deposit = ((CustomerDepositDto) _storage_3);
                  if (((deposit == null) || (!deposit.getCustomer().getId().equals(slip.getCustomer().getId())))) {
                    deposit = Customer.findDeposit(sm, slip.getCustomer(), slip.getTaxDate());
                    sm.putStorage("customer", "actdeposit", deposit);
                  }
                  slip.setDeposit(deposit);
                }
                // With an open parenthesis the balance closes it first, then cls becomes ":" and
                // the balance with two decimals.
                final Double dep = Customer.remainingDeposit(sm, slip, cpm, false);
                if (((dep).doubleValue() <= 0)) {
                  abrv = "";
                  cls = "";
                } else {
                  int _length_1 = cls.length();
                  boolean _greaterThan_1 = (_length_1 > 1);
                  if (_greaterThan_1) {
                    String _abrv_2 = abrv;
                    abrv = (_abrv_2 + ")");
                  }
                  cls = String.format(":%.2f  ", dep);
                }
                // Only a deposit attached by this block is removed; a deposit the slip already had
                // is kept.
                if (nodpst) {
                  slip.setDeposit(null);
                }
              }
            }
            // The standard method is placed first in the line; all others are appended in index
            // order.
            if (isStandard) {
              ifo = ((abrv + cls) + ifo);
            } else {
              String _ifo = ifo;
              ifo = ((_ifo + abrv) + cls);
            }
          }
        }
        // A customer rating puts its symbol in front of the whole line.
        final RatingDto _rating = customer.getRating();
        final boolean ratingNotNull = (_rating != null);
        if (ratingNotNull) {
          String _symbol = customer.getRating().getSymbol();
          String _plus_7 = (_symbol + " ");
          String _plus_8 = (_plus_7 + ifo);
          ifo = _plus_8;
        }
        // The payment line plus trailer is stored in customer/infoline, which this method reads
        // back below for the info field.
        sm.putStorage("customer", "infoline", (ifo + trl));
        // Recording the account marks the cache as valid for the next call.
        customer = ((slip.getCustomer() != null) ? slip.getCustomer() : cash);
        long _account_num_2 = customer.getAccount_num();
        sm.putStorage("customer", "infoaccount", Long.valueOf(_account_num_2));
        String notes = "";
        String popup = "";
        // Notes are read sorted by displayOrder and joined with blank lines; notes flagged as
        // popup are collected separately and shown through PosBase.refusal.
        final int notesSize = customer.getNotes().size();
        boolean _greaterThan_2 = (notesSize > 0);
        if (_greaterThan_2) {
          final SortOrder ordby = new SortOrder();
          final SortBy sortBy = new SortBy("displayOrder", true);
          ordby.add(sortBy);
          String _id_4 = customer.getId();
          final LCompare.Equal _customerEqual = new LCompare.Equal("customer.id", _id_4);
          final LAnd _notesAnd = new LAnd(_customerEqual);
          final Query _notesQuery = new Query(_notesAnd, ordby);
          final Collection<? extends IDto> found_1 = sm.findAll("customernote", _notesQuery);
          final Collection<CustomerNoteDto> cnotes = ((Collection<CustomerNoteDto>) (Collection) found_1);
          for (final CustomerNoteDto note : cnotes) {
            String _notes = notes;
            String _note = note.getNote();
            String _plus_9 = (_note + "\n\n");
            notes = (_notes + _plus_9);
            boolean _popup = note.getPopup();
            if (_popup) {
              String _popup_1 = popup;
              String _note_1 = note.getNote();
              String _plus_10 = (_note_1 + "\n");
              popup = (_popup_1 + _plus_10);
            }
          }
        }
        sm.set("custnotes", notes);
        int _length_2 = popup.length();
        boolean _greaterThan_3 = (_length_2 > 0);
        if (_greaterThan_3) {
          PosBase.refusal(sm, popup);
        }
      }
      // Name resolution: without a slip address the customer address (or the full name) is used.
      // With a slip address for the cash customer, the address name is used. For another customer
      // the address name is combined with "/" and the customer address name when they differ.
      String custname = null;
      MaddressDto cadress = null;
      MaddressDto address = slip.getAddress();
      if ((address == null)) {
        cadress = customer.getAddress();
        if ((cadress == null)) {
          custname = customer.getFullname();
        } else {
          address = cadress;
          custname = address.getName();
        }
      } else {
        // This test needs the customer and cash customer ids, so both must be present.
        final boolean sameAsCash = customer.getId().equals(cash.getId());
        if (sameAsCash) {
          custname = address.getName();
        } else {
          custname = address.getName();
          cadress = Customer.getAddress(sm, customer);
          if ((cadress == null)) {
            cadress = address;
          } else {
            final boolean sameName = address.getName().equals(cadress.getName());
            if ((!sameName)) {
              String _custname = custname;
              String _name_2 = cadress.getName();
              String _plus_11 = ("/" + _name_2);
              custname = (_custname + _plus_11);
            }
          }
        }
      }
      String custnam = custname;
      long _account_num_3 = customer.getAccount_num();
      String custrep = (Long.valueOf(_account_num_3) + "  ");
      String custpic = "";
      String cardown = "";
      final Object _storage_4 = sm.getStorage("customer", "infoline");
      String custifo = ((String) _storage_4);
      // The picture comes from the slip's customer card, or else from the cash customer's cards,
      // where the last card with a picture wins.
      CustomerIDDto _cid_1 = slip.getCid();
      final boolean cidNull = (_cid_1 == null);
      if (cidNull) {
        List<CustomerIDDto> _cards = cash.getCards();
        for (final CustomerIDDto card : _cards) {
          String _picture = card.getPicture();
          if ((_picture != null)) {
            custpic = card.getPicture();
          }
        }
      } else {
        String _picture_1 = slip.getCid().getPicture();
        if ((_picture_1 == null)) {
          List<CustomerIDDto> _cards_1 = cash.getCards();
          for (final CustomerIDDto card_1 : _cards_1) {
            String _picture_2 = card_1.getPicture();
            if ((_picture_2 != null)) {
              custpic = card_1.getPicture();
            }
          }
        } else {
          custpic = slip.getCid().getPicture();
        }
        // A card owner is appended to the representative text and shown separately as
        // custcardowner.
        String _owner = slip.getCid().getOwner();
        if ((_owner != null)) {
          cardown = slip.getCid().getOwner();
          String _custrep = custrep;
          custrep = (_custrep + cardown);
        }
      }
      // addrearea collects the multi-line address text shown in addressline.
      String addrearea = "";
      // On registers whose position list is wider than 3 and whose type shows the address in the
      // position view, name, representative and info fields show register, cashier and drawer, and
      // the customer data moves into the address area. cifo keeps the customer line for the end of
      // that area.
      if (((host.getWidthPositionList() > 3) && 
        ((CashRegisterTypeDto) sm.getStorage("host", "type")).getAddressInPosview())) {
        final String cifo = custifo;
        final CashRegisterDrawersDto crg = Drawer.getDrawersRegister(sm);
        String _translation_1 = sm.getTranslation("register");
        String _plus_12 = (_translation_1 + " ");
        String _num = crg.getRegister().getNum();
        String _plus_13 = (_plus_12 + _num);
        String _plus_14 = (_plus_13 + " ");
        String _location = crg.getRegister().getLocation();
        custnam = (_plus_14 + _location);
        // attentive/swap holds a map whose "act" entry is the cashier currently swapped in;
        // without it the register's cashier is shown.
        final Object _storage_5 = sm.getStorage("attentive", "swap");
        final HashMap<String, Object> swap = ((HashMap<String, Object>) _storage_5);
        if ((swap != null)) {
          Object _get = swap.get("act");
          custrep = ((CashierDto) _get).getName();
        } else {
          custrep = crg.getCashier().getName();
        }
        // Drawer info is drawer number, barcode and, when set, the current business day formatted
        // by PosBase.getDateFormatter.
        CashDrawerDto _drawer = crg.getDrawer();
        if ((_drawer == null)) {
          custifo = "";
        } else {
          final CashDrawerDto drawer = crg.getDrawer();
          String _translation_2 = sm.getTranslation("drawer");
          String _plus_15 = (_translation_2 + " ");
          String _drawerNumber = drawer.getDrawerNumber();
          String _plus_16 = (_plus_15 + _drawerNumber);
          String _plus_17 = (_plus_16 + " ");
          String _barcode = drawer.getBarcode();
          custifo = (_plus_17 + _barcode);
          Date _currentBusinessDay = drawer.getCurrentBusinessDay();
          if ((_currentBusinessDay != null)) {
            String _custifo = custifo;
            String _format_4 = PosBase.getDateFormatter(sm).format(drawer.getCurrentBusinessDay());
            String _plus_18 = (" " + _format_4);
            custifo = (_custifo + _plus_18);
          }
        }
        // The cash customer with a slip address that differs from the cash customer's own shows
        // the slip address under the combined name.
        if ((((customer.getId().equals(cash.getId()) && (slip.getAddress() != null)) && 
          ((cash.getAddress() == null) || (!slip.getAddress().getId().equals(cash.getAddress().getId())))))) {
          address = slip.getAddress();
          final String nam = address.getName();
          // The address DTO's name is replaced only while reprAddress runs and is then set back.
          address.setName(custname);
          addrearea = View.reprAddress(address);
          address.setName(nam);
        } else {
          // Otherwise the customer address comes first, then the card owner line and a different
          // slip address if one exists.
          if ((cadress != null)) {
            addrearea = View.reprAddress(cadress);
          }
          int _length_3 = cardown.length();
          boolean _greaterThan_4 = (_length_3 > 0);
          if (_greaterThan_4) {
            String _addrearea = addrearea;
            addrearea = (((_addrearea + "\n") + cardown) + "\n");
          } else {
            String _addrearea_1 = addrearea;
            addrearea = (_addrearea_1 + "\n");
          }
          // The slip address is added only when it is not the customer address by equality or by
          // id.
          if (((!Objects.equal(cadress, address)) && ((cadress == null) || (!cadress.getId().equals(address.getId()))))) {
            String _addrearea_2 = addrearea;
            String _reprAddress = View.reprAddress(address);
            addrearea = (_addrearea_2 + _reprAddress);
          }
        }
        // The customer info line closes the area only when the info field is non-empty; custifo
        // now holds the drawer text.
        int _length_4 = custifo.length();
        boolean _greaterThan_5 = (_length_4 > 0);
        if (_greaterThan_5) {
          String _addrearea_3 = addrearea;
          addrearea = ((_addrearea_3 + "\n") + cifo);
        }
        sm.enable("addressline", true);
      } else {
        // Narrow layout: the address line is disabled and the fields carry the customer data
        // themselves.
        sm.enable("addressline", false);
        // For the cash customer, a slip address of its own shows street and town in the
        // representative and info fields; otherwise the same register, cashier and drawer data as
        // in the wide layout fill them.
        final boolean sameAsCash_1 = customer.getId().equals(cash.getId());
        if (sameAsCash_1) {
          address = slip.getAddress();
          if (((address != null) && 
            ((cash.getAddress() == null) || (!address.getId().equals(cash.getAddress().getId()))))) {
            custrep = address.getStreet();
            String _postal_code = address.getPostal_code();
            String _plus_19 = (_postal_code + " ");
            String _city = address.getCity();
            custifo = (_plus_19 + _city);
          } else {
            final CashRegisterDrawersDto crg_1 = Drawer.getDrawersRegister(sm);
            String _translation_3 = sm.getTranslation("register");
            String _plus_20 = (_translation_3 + " ");
            String _num_1 = crg_1.getRegister().getNum();
            String _plus_21 = (_plus_20 + _num_1);
            String _plus_22 = (_plus_21 + " ");
            String _location_1 = crg_1.getRegister().getLocation();
            custnam = (_plus_22 + _location_1);
            final Object _storage_6 = sm.getStorage("attentive", "swap");
            final HashMap<String, Object> swap_1 = ((HashMap<String, Object>) _storage_6);
            if ((swap_1 != null)) {
              Object _get_1 = swap_1.get("act");
              custrep = ((CashierDto) _get_1).getName();
            } else {
              custrep = crg_1.getCashier().getName();
            }
            CashDrawerDto _drawer_1 = crg_1.getDrawer();
            if ((_drawer_1 == null)) {
              custifo = "";
            } else {
              final CashDrawerDto drawer_1 = crg_1.getDrawer();
              String _translation_4 = sm.getTranslation("drawer");
              String _plus_23 = (_translation_4 + " ");
              String _drawerNumber_1 = drawer_1.getDrawerNumber();
              String _plus_24 = (_plus_23 + _drawerNumber_1);
              String _plus_25 = (_plus_24 + " ");
              String _barcode_1 = drawer_1.getBarcode();
              custifo = (_plus_25 + _barcode_1);
              Date _currentBusinessDay_1 = drawer_1.getCurrentBusinessDay();
              if ((_currentBusinessDay_1 != null)) {
                String _custifo_1 = custifo;
                String _format_5 = PosBase.getDateFormatter(sm).format(drawer_1.getCurrentBusinessDay());
                String _plus_26 = (" " + _format_5);
                custifo = (_custifo_1 + _plus_26);
              }
            }
          }
          // The address area then repeats the three fields line by line.
          addrearea = ((((custnam + "\n") + custrep) + "\n") + custifo);
        } else {
          // Named customers get the info line, the customer address, a line break, the card owner
          // and a different slip address.
          int _length_5 = custifo.length();
          boolean _greaterThan_6 = (_length_5 > 0);
          if (_greaterThan_6) {
            addrearea = (custifo + "\n");
          }
          if ((cadress != null)) {
            String _addrearea_4 = addrearea;
            String _reprAddress_1 = View.reprAddress(cadress);
            addrearea = (_addrearea_4 + _reprAddress_1);
          }
          String _addrearea_5 = addrearea;
          addrearea = (_addrearea_5 + "\n");
          int _length_6 = cardown.length();
          boolean _greaterThan_7 = (_length_6 > 0);
          if (_greaterThan_7) {
            String _addrearea_6 = addrearea;
            addrearea = ((_addrearea_6 + cardown) + "\n");
          }
          if (((!Objects.equal(cadress, address)) && (!cadress.getId().equals(address.getId())))) {
            String _addrearea_7 = addrearea;
            String _reprAddress_2 = View.reprAddress(address);
            addrearea = (_addrearea_7 + _reprAddress_2);
          }
        }
      }
      // All six outputs are set together at the end, whichever branch built them.
      sm.set("slipcustomername", custnam);
      sm.set("customerpicture", custpic);
      sm.set("customerrep", custrep);
      sm.set("customerinfo", custifo);
      sm.set("addressline", addrearea);
      sm.set("custcardowner", cardown);
      // Notes visibility depends on custnotes, which is filled only when the customer changed;
      // otherwise it keeps its earlier value.
      View.setVisibilityNotesgrp(sm);
    } catch (final Throwable _t_1) {
      if (_t_1 instanceof Exception) {
        final Exception e_1 = (Exception)_t_1;
        PosBase.logException("customerTab", e_1);
      }
      else {
        throw Exceptions.sneakyThrow(_t_1);
      }
    }
  }
  
  /**
   * Builds the voucher preview text in vouchcheck: centred company line, centred store line, print
   * address, printed vouchers and slip date. The printed vouchers buffer is cleared afterwards.
   */
  public static final void previewVouchers(final IStateMachine sm, final CashSlipDto slip) {
    String bon = "";
    final MstoreDto store = slip.getRegister().getStore();
    final String blx = "                                        ";
    // The company extension, or else the store name, is the store header.
    String hdr = store.getCompanyExtension();
    if ((hdr == null)) {
      String _store_name = store.getStore_name();
      hdr = _store_name;
    }
    // Headers shorter than 40 characters are indented by (41 - length) / 2 blanks from the
    // 40-blank string; a 4-character name gets 18 blanks.
    int _length = hdr.length();
    boolean _lessThan = (_length < 40);
    if (_lessThan) {
      int _length_1 = hdr.length();
      int _minus = (41 - _length_1);
      int _divide = (_minus / 2);
      String _substring = blx.substring(0, _divide);
      String _plus = (_substring + hdr);
      hdr = _plus;
    }
    bon = hdr;
    // With a company, its shared part or name is centred the same way and placed above the store
    // line.
    final McompanyDto company = store.getCompany();
    final boolean companyNotNull = (company != null);
    if (companyNotNull) {
      McompanyDto _company = store.getCompany();
      String _sharedPart = _company.getSharedPart();
      hdr = _sharedPart;
      if ((hdr == null)) {
        McompanyDto _company_1 = store.getCompany();
        String _companyName = _company_1.getCompanyName();
        hdr = _companyName;
      }
      int _length_2 = hdr.length();
      boolean _lessThan_1 = (_length_2 < 40);
      if (_lessThan_1) {
        int _length_3 = hdr.length();
        int _minus_1 = (41 - _length_3);
        int _divide_1 = (_minus_1 / 2);
        String _substring_1 = blx.substring(0, _divide_1);
        String _plus_1 = (_substring_1 + hdr);
        hdr = _plus_1;
      }
      String _bon = bon;
      String _plus_2 = (hdr + "\n");
      String _plus_3 = (_plus_2 + _bon);
      bon = _plus_3;
    }
    String _bon_1 = bon;
    String _plus_4 = (_bon_1 + "\n");
    bon = _plus_4;
    // A missing or unreadable print address is logged and skipped.
    try {
      String _bon_2 = bon;
      final Object _storage = sm.getStorage("print", "address");
      String _plus_5 = (_bon_2 + ((String) _storage));
      bon = _plus_5;
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
        PosBase.logException("previewVouchers fetch print.address", e);
      }
      else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    // The printed vouchers text is appended without a guard; an absent value adds the text "null"
    // by string concatenation.
    String _bon_2 = bon;
    final Object _storage = sm.getStorage("print", "printedVouchers");
    String _plus_5 = (_bon_2 + ((String) _storage));
    bon = _plus_5;
    // Emptied after use so the next preview starts with no vouchers.
    sm.putStorage("print", "printedVouchers", "");
    // The slip date is indented by 12 blanks; failures are logged and the date is left out.
    try {
      String _bon_3 = bon;
      String _makeBonDate = Print.makeBonDate(sm, slip);
      String _plus_6 = ("            " + _makeBonDate);
      String _plus_7 = (_plus_6 + "\n");
      String _plus_8 = (_bon_3 + _plus_7);
      bon = _plus_8;
    } catch (final Throwable _t_1) {
      if (_t_1 instanceof Exception) {
        final Exception e_1 = (Exception)_t_1;
        PosBase.logException("previewVouchers/makeBonDate", e_1);
      }
      else {
        throw Exceptions.sneakyThrow(_t_1);
      }
    }
    sm.set("vouchcheck", bon);
  }
  
  /**
   * Puts the message in paymentTerminal and then appends it to the terminal message list through
   * terminalMessageList, which reads that field back.
   */
  public static final Boolean addToTerminalMessageList(final IStateMachine sm, final String msg) {
    sm.set("paymentTerminal", msg);
    boolean _terminalMessageList = View.terminalMessageList(sm);
    return Boolean.valueOf(_terminalMessageList);
  }
  
  /**
   * Builds the signature request for paymentMessage from six translated words with fixed indents
   * and line breaks.
   */
  public static final void terminalMessageSignature(final IStateMachine sm) {
    String _translation = sm.getTranslation("signature");
    String _plus = ("\n\n\n        " + _translation);
    String _plus_1 = (_plus + "\n            ");
    String _translation_1 = sm.getTranslation("on");
    String _plus_2 = (_plus_1 + _translation_1);
    String _plus_3 = (_plus_2 + "\n        ");
    String _translation_2 = sm.getTranslation("trader receipt");
    String _plus_4 = (_plus_3 + _translation_2);
    String _plus_5 = (_plus_4 + "\n            ");
    String _translation_3 = sm.getTranslation("of");
    String _plus_6 = (_plus_5 + _translation_3);
    String _plus_7 = (_plus_6 + "\n        ");
    String _translation_4 = sm.getTranslation("terminal");
    String _plus_8 = (_plus_7 + _translation_4);
    String _plus_9 = (_plus_8 + "\n\n          ");
    String _translation_5 = sm.getTranslation("required");
    String _plus_10 = (_plus_9 + _translation_5);
    String signature = _plus_10;
    sm.set("paymentMessage", signature);
  }
  
  /**
   * Shortens a caption for a button of len characters per line, using at most three parts split on
   * single blanks. Words up to len are kept; a longer word is cut to len and followed by ". " when
   * enough words remain, or else continued with its next len characters. For example "Extra large
   * chocolate bar" with len 5 gives "Extra large choco. ", and "Chocolate milk" gives "Choco late
   * milk ".
   */
  public static final String formatForButton(final String cpt, final Integer len) {
    final String[] namarr = cpt.split(" ");
    String capt = "";
    int ln = 0;
    int nof = 0;
    int ix = 0;
    // nof counts parts placed; a split word counts twice, so at most three parts appear.
    while (((ix < namarr.length) && (nof < 3))) {
      {
        final String prt = namarr[ix];
        int _ix = ix;
        ix = (_ix + 1);
        // Each kept word is followed by a blank, so the result ends with a blank.
        int _length = prt.length();
        boolean _lessEqualsThan = (_length <= (len).intValue());
        if (_lessEqualsThan) {
          String _capt = capt;
          String _plus = (prt + " ");
          String _plus_1 = (_capt + _plus);
          capt = _plus_1;
          nof = (nof + 1);
        } else {
          String _capt_1 = capt;
          String _substring = prt.substring(0, (len).intValue());
          String _plus_2 = (_capt_1 + _substring);
          capt = _plus_2;
          int _length_1 = namarr.length;
          int _minus = (_length_1 - ix);
          // "Enough" means the words left are at least 2 minus the parts placed; then the cut word
          // is marked with a dot instead of continued.
          boolean _greaterEqualsThan = (_minus >= (2 - nof));
          if (_greaterEqualsThan) {
            String _capt_2 = capt;
            String _plus_3 = (_capt_2 + ". ");
            capt = _plus_3;
          } else {
            // The continuation is capped at 2 × len characters, so a word longer than that loses
            // its tail.
            int _length_2 = prt.length();
            ln = _length_2;
            int _multiply = ((len).intValue() * 2);
            boolean _greaterThan = (ln > _multiply);
            if (_greaterThan) {
              ln = ((len).intValue() * 2);
            }
            String _capt_3 = capt;
            String _substring_1 = prt.substring((len).intValue(), ln);
            String _plus_4 = (" " + _substring_1);
            String _plus_5 = (_plus_4 + " ");
            String _plus_6 = (_capt_3 + _plus_5);
            capt = _plus_6;
            nof = (nof + 1);
          }
          // This increment runs in both cases, in addition to the one in the continuation branch.
          nof = (nof + 1);
        }
      }
    }
    return capt;
  }
  
  /**
   * Builds the confirmation text for alias GTIN matches stored in product/alias from index
   * product/aliasidx. Each entry is a list holding the GTIN and a raw quantity. product/addifo
   * decides the scale: 1 divides by 1000 and appends " kg", 2 divides by 100 and appends " EUR",
   * anything else shows the bundle name. Consecutive entries with the same GTIN are merged as "qty
   * or qty"; no valid entry asks whether to create a position.
   */
  public static final void messageAboutAlias(final IStateMachine stateMachine) {
    String msg = "";
    String bnd = "\n\n";
    final Object _storage = stateMachine.getStorage("product", "alias");
    final ArrayList<Object> alias = ((ArrayList<Object>) _storage);
    final Object _storage_1 = stateMachine.getStorage("product", "aliasidx");
    Integer idx = ((Integer) _storage_1);
    final Object _storage_2 = stateMachine.getStorage("product", "addifo");
    final Integer vtyp = ((Integer) _storage_2);
    int nof = 0;
    MgtinDto gtin = null;
    double gty = 0;
    String unit = null;
    // Raw 1500 with type 1 is shown as 1.5 kg; raw 250 with type 2 as 2.5 EUR.
    double scal = 1;
    // product/addifo is unboxed, so it must be present.
    if (((vtyp).intValue() == 1)) {
      unit = " kg";
      scal = 1000;
    } else {
      if (((vtyp).intValue() == 2)) {
        unit = " EUR";
        scal = 100;
      }
    }
    // The index is advanced only in this local copy; the stored aliasidx is not updated.
    while (((idx).intValue() < alias.size())) {
      {
        final Object _get = alias.get((idx).intValue());
        final ArrayList<Object> etry = ((ArrayList<Object>) _get);
        Integer _plus = Integer.valueOf(((idx).intValue() + 1));
        idx = _plus;
        // Index 0 holds the GTIN and index 1 a Double quantity.
        final Object _get_1 = etry.get(0);
        MgtinDto ali = ((MgtinDto) _get_1);
        final Object _get_2 = etry.get(1);
        double _doubleValue = ((Double) _get_2).doubleValue();
        double _divide = (_doubleValue / scal);
        final double qty = _divide;
        boolean _and = false;
        boolean _and_1 = false;
        // Entries count only if the GTIN has a product directly or through its bundle; the
        // bundle's product is the fallback.
        if (!(ali != null)) {
          _and_1 = false;
        } else {
          if (((ali.getProduct() != null) || 
            ((ali.getBundle() != null) && 
              (ali.getBundle().getProduct() != null)))) {
            _and_1 = true;
          }
        }
        if (!_and_1) {
          _and = false;
        } else {
          _and = true;
        }
        if (_and) {
          MproductDto alp = ali.getProduct();
          if ((alp == null)) {
            MbundleDto _bundle = ali.getBundle();
            MproductDto _product = _bundle.getProduct();
            alp = _product;
          }
          // The first entry, or one after a merge, starts a new product line.
          if ((gtin == null)) {
            String _msg = msg;
            String _product_name = alp.getProduct_name();
            String _plus_1 = (bnd + _product_name);
            msg = (_msg + _plus_1);
          } else {
            // Same GTIN as the previous entry: both quantities are printed joined by the
            // translated "or", and ali is cleared so the next entry opens a new line.
            boolean _equals = Objects.equal(ali, gtin);
            if (_equals) {
              String _msg_1 = msg;
              String _string = Double.valueOf(gty).toString();
              String _plus_2 = (":\n " + _string);
              String _plus_3 = (_plus_2 + " ");
              String _translation = stateMachine.getTranslation("or");
              String _plus_4 = (_plus_3 + _translation);
              String _plus_5 = (_plus_4 + " ");
              String _string_1 = Double.valueOf(qty).toString();
              String _plus_6 = (_plus_5 + _string_1);
              msg = (_msg_1 + _plus_6);
              if ((unit != null)) {
                String _msg_2 = msg;
                msg = (_msg_2 + unit);
              } else {
                MbundleDto _bundle_1 = gtin.getBundle();
                boolean _tripleNotEquals = (_bundle_1 != null);
                if (_tripleNotEquals) {
                  MbundleDto _bundle_2 = gtin.getBundle();
                  String _name = _bundle_2.getName();
                  String _plus_7 = (" " + _name);
                  msg = (msg + _plus_7);
                }
              }
              ali = null;
            } else {
              String _msg_2 = msg;
              String _string_2 = Double.valueOf(gty).toString();
              String _plus_8 = (": " + _string_2);
              msg = (_msg_2 + _plus_8);
              if ((unit != null)) {
                String _msg_3 = msg;
                msg = (_msg_3 + unit);
              } else {
                MbundleDto _bundle_3 = gtin.getBundle();
                boolean _tripleNotEquals_1 = (_bundle_3 != null);
                if (_tripleNotEquals_1) {
                  MbundleDto _bundle_4 = gtin.getBundle();
                  String _name_1 = _bundle_4.getName();
                  String _plus_9 = (" " + _name_1);
                  msg = (msg + _plus_9);
                }
              }
              String _msg_4 = msg;
              String _product_name_1 = alp.getProduct_name();
              String _plus_10 = (bnd + _product_name_1);
              msg = (_msg_4 + _plus_10);
            }
          }
          // gtin and gty always take the current entry, so the end of the loop can print the
          // quantity still pending.
          nof = (nof + 1);
          gty = qty;
          gtin = ali;
        }
      }
    }
    // No usable entry: the message asks to create a position instead.
    if ((nof == 0)) {
      String _translation = stateMachine.getTranslation("create position");
      String _plus_11 = (bnd + _translation);
      String _plus_12 = (_plus_11 + " ?");
      msg = _plus_12;
    } else {
      // A pending GTIN gets its quantity and unit or bundle name.
      if ((gtin != null)) {
        String _msg_5 = msg;
        String _string_3 = Double.valueOf(gty).toString();
        String _plus_13 = (":\n " + _string_3);
        msg = (_msg_5 + _plus_13);
        if ((unit != null)) {
          String _msg_6 = msg;
          msg = (_msg_6 + unit);
        } else {
          MbundleDto _bundle_5 = gtin.getBundle();
          boolean _tripleNotEquals_2 = (_bundle_5 != null);
          if (_tripleNotEquals_2) {
            String _msg_7 = msg;
            MbundleDto _bundle_6 = gtin.getBundle();
            String _name_2 = _bundle_6.getName();
            String _plus_14 = (" " + _name_2);
            msg = (_msg_7 + _plus_14);
          }
        }
      }
      // The separator after the header is ": " for more than two entries, a single line break for
      // two and a blank line for one.
      if ((nof > 2)) {
        bnd = ": ";
      } else {
        if ((nof == 2)) {
          bnd = "\n";
        }
      }
      String _translation_1 = stateMachine.getTranslation("OK");
      String _plus_15 = ("\n" + _translation_1);
      String _plus_16 = (_plus_15 + " ?");
      String _plus_17 = (_plus_16 + msg);
      msg = _plus_17;
    }
    // The final text is the translated "attention", the separator, the translated supplier notice
    // and the built message.
    String _translation_2 = stateMachine.getTranslation("attention");
    String _plus_18 = (_translation_2 + bnd);
    String _translation_3 = stateMachine.getTranslation("std_prepack_supplier");
    String _plus_19 = (_plus_18 + _translation_3);
    String message = (_plus_19 + msg);
    stateMachine.set("confirmmess", message);
  }
  
  /**
   * Builds the refusal text for an input that matched no product. A message stored in
   * refusal/message is used once and cleared. Otherwise plain input is logged as an unknown GTIN;
   * parsed EAN128 content is shown in the position group, the GTIN from key "01" (or "02") is
   * logged and named, and the user is asked whether to take over the data.
   */
  public static final void refuseOfSearchPattern(final IStateMachine sm, final HashMap<String, String> cont) {
    String msg = null;
    final Object _storage = sm.getStorage("refusal", "message");
    msg = ((String) _storage);
    // Clearing the stored message makes it a one-time override.
    if ((msg != null)) {
      sm.putStorage("refusal", "message", null);
    } else {
      String _translation = sm.getTranslation("product could not be identified");
      msg = _translation;
      // With no parsed content the raw SKU input is what gets logged.
      if ((cont == null)) {
        Object _get = sm.get("inpsku");
        Gtin.logUnknownGtin(sm, ((String) _get));
      } else {
        String _msg = msg;
        String _translation_1 = sm.getTranslation("Eingabe wurde als EAN128");
        String _plus = ("\n\n" + _translation_1);
        String _plus_1 = (_plus + "\n");
        String _translation_2 = sm.getTranslation("erkannt");
        String _plus_2 = (_plus_1 + _translation_2);
        msg = (_msg + _plus_2);
        View.dataInPosGroup(sm, cont);
        sm.enable("cancelit", false);
        sm.enable("specials", true);
        sm.enable("functions", false);
        // Application identifier 01 is preferred and 02 is the fallback.
        String gtin = cont.get("01");
        if ((gtin == null)) {
          gtin = cont.get("02");
        }
        if ((gtin != null)) {
          Gtin.logUnknownGtin(sm, gtin);
          String _msg_1 = msg;
          String _translation_3 = sm.getTranslation("mit Angabe zu GTIN");
          String _plus_3 = (_translation_3 + " :\n");
          String _plus_4 = (_plus_3 + gtin);
          msg = (_msg_1 + _plus_4);
        }
        String _msg_2 = msg;
        String _translation_4 = sm.getTranslation("Daten übernehmen");
        String _plus_5 = ("\n\n" + _translation_4);
        String _plus_6 = (_plus_5 + "?");
        msg = (_msg_2 + _plus_6);
      }
    }
    String _translation_5 = sm.getTranslation("attention");
    String _plus_7 = ("\n" + _translation_5);
    String _plus_8 = (_plus_7 + "\n\n");
    String _plus_9 = (_plus_8 + msg);
    msg = _plus_9;
    sm.set("confirmmess", msg);
  }
  
  /**
   * Asks whether a product condition is met; a null message clears the confirmation text instead.
   */
  public static final void confirmationOfProduct(final IStateMachine sm, final String msg) {
    if ((msg == null)) {
      sm.set("confirmmess", "");
    } else {
      String _translation = sm.getTranslation("attention");
      String _plus = ("\n" + _translation);
      String _plus_1 = (_plus + "\n\n");
      String _plus_2 = (_plus_1 + msg);
      String _plus_3 = (_plus_2 + "\n\n");
      String _translation_1 = sm.getTranslation("condition_fullfilled");
      String _plus_4 = (_plus_3 + _translation_1);
      String message = (_plus_4 + " ?");
      sm.set("confirmmess", message);
    }
  }
  
  /**
   * Asks the take-away question with a fixed indent; questionToLic builds the same form for the
   * licence question.
   */
  public static final void questionToGo(final IStateMachine sm) {
    String _translation = sm.getTranslation("ToGo");
    String _plus = ("\n\n\n         " + _translation);
    String question = (_plus + " ?");
    sm.set("confirmmess", question);
  }
  
  public static final void questionToLic(final IStateMachine sm) {
    String _translation = sm.getTranslation("ToLic");
    String _plus = ("\n\n\n         " + _translation);
    String question = (_plus + " ?");
    sm.set("confirmmess", question);
  }
  
  /**
   * Warns that the customer of the identified shop differs from the slip's customer and asks
   * whether to take it anyway.
   */
  public static final void questionTakeShop(final IStateMachine sm) {
    String _translation = sm.getTranslation("attention");
    String _plus = ("\n" + _translation);
    String _plus_1 = (_plus + "\n\n");
    String _translation_1 = sm.getTranslation("customer of identified shop differs from customer of slip");
    String _plus_2 = (_plus_1 + _translation_1);
    String _plus_3 = (_plus_2 + "\n\n");
    String _translation_2 = sm.getTranslation("Still take it");
    String _plus_4 = (_plus_3 + _translation_2);
    String question = (_plus_4 + " ?");
    sm.set("confirmmess", question);
  }
  
  /**
   * Asks whether to take a claim slip for another customer, naming that customer by the slip
   * address or the customer's full name, plus the card owner or, without an owner, the card
   * number.
   */
  public static final void questionTakeCustomer(final IStateMachine sm, final ClaimDto claim) {
    final CashSlipDto slip = claim.getSlip();
    final MaddressDto adres = slip.getAddress();
    String name = null;
    // The address lines follow reprAddress's layout but without the trailing line break.
    if ((adres == null)) {
      McustomerDto _customer = slip.getCustomer();
      String _fullname = _customer.getFullname();
      name = _fullname;
    } else {
      String _name = adres.getName();
      String _plus = (_name + "\n");
      String _street = adres.getStreet();
      String _plus_1 = (_plus + _street);
      String _plus_2 = (_plus_1 + "\n");
      String _postal_code = adres.getPostal_code();
      String _plus_3 = (_plus_2 + _postal_code);
      String _plus_4 = (_plus_3 + " ");
      String _city = adres.getCity();
      String _plus_5 = (_plus_4 + _city);
      name = _plus_5;
    }
    // A slip card adds its owner when set and its character sequence otherwise.
    CustomerIDDto _cid = slip.getCid();
    boolean _tripleNotEquals = (_cid != null);
    if (_tripleNotEquals) {
      CustomerIDDto _cid_1 = slip.getCid();
      String _owner = _cid_1.getOwner();
      boolean _tripleNotEquals_1 = (_owner != null);
      if (_tripleNotEquals_1) {
        String _name_1 = name;
        CustomerIDDto _cid_2 = slip.getCid();
        String _owner_1 = _cid_2.getOwner();
        String _plus_6 = ("\n" + _owner_1);
        String _plus_7 = (_name_1 + _plus_6);
        name = _plus_7;
      } else {
        String _name_2 = name;
        CustomerIDDto _cid_3 = slip.getCid();
        String _charseq = _cid_3.getCharseq();
        String _plus_8 = ("\n" + _charseq);
        String _plus_9 = (_name_2 + _plus_8);
        name = _plus_9;
      }
    }
    String _translation = sm.getTranslation("attention");
    String _plus_10 = (_translation + "\n\n");
    String _translation_1 = sm.getTranslation("identified slip is for customer");
    String _plus_11 = (_plus_10 + _translation_1);
    String _plus_12 = (_plus_11 + "\n\n");
    String _plus_13 = (_plus_12 + name);
    String _plus_14 = (_plus_13 + "\n\n");
    String _translation_2 = sm.getTranslation("Still take it");
    String _plus_15 = (_plus_14 + _translation_2);
    String question = (_plus_15 + " ?");
    sm.set("confirmmess", question);
  }
  
  /**
   * Returns lenOfRep of the register type stored in host/type; that storage value must be a
   * CashRegisterTypeDto with a non-null lenOfRep, since the Integer is unboxed.
   */
  public static final int getLenOfDelay(final IStateMachine sm) {
    final Object _storage = sm.getStorage("host", "type");
    final Integer lenOfRep = ((CashRegisterTypeDto) _storage).getLenOfRep();
    return (lenOfRep).intValue();
  }
  
  /**
   * Sets the captions of the factor and displayTest buttons; always returns true.
   */
  public static final boolean prepFuncPosi(final IStateMachine sm) {
    sm.caption("factor", "quan_tity");
    sm.caption("displayTest", "skuin");
    return true;
  }
  
  /**
   * One-time setup of the position screen from the host register: clears connection flags and
   * cached DTOs, copies button visibility, and sets the styles of the finish button, seven tables,
   * the customer info area, the position list, the receipt preview and the delete key. It ends by
   * initialising the printer service and always returns true.
   */
  public static final boolean initPos(final IStateMachine sm) {
    // The terminal and signature connection flags start false and the cached system product, claim
    // product and last print are cleared.
    sm.putStorage("connect", "terminal", Boolean.valueOf(false));
    sm.putStorage("connect", "signature", Boolean.valueOf(false));
    sm.putStorage("sysprod", "dto", null);
    sm.putStorage("claims", "product", null);
    sm.putStorage("print", "last", null);
    PosBase.resetSerial(sm);
    View.prepFuncPosi(sm);
    final CashRegisterDto host = Register.host(sm);
    // Each new-position button is shown exactly when the host register enables it.
    sm.set("newposSisVisible", Boolean.valueOf(host.getButtonShops()));
    sm.set("newposEmpVisible", Boolean.valueOf(host.getButtonEmpties()));
    sm.set("newposRetVisible", Boolean.valueOf(host.getButtonReturns()));
    sm.set("newposClmVisible", Boolean.valueOf(host.getButtonClaims()));
    sm.set("newposViwVisible", Boolean.valueOf(host.getButtonBigTab()));
    sm.putStorage("attentive", "sanPattern6no5", host.getSanBy6all5());
    String styl = "";
    // With returns and empties off and not both shops and claims on, the finish button spans four
    // rows and three columns, and the swap button appears in its second place; otherwise the first
    // swap button is used.
    if ((((!host.getButtonReturns()) && (!host.getButtonEmpties())) && 
      ((!host.getButtonShops()) || (!host.getButtonClaims())))) {
      styl = "os-span-v-quad os-span-h-triple";
      sm.set("newposSwpVisible", Boolean.valueOf(false));
      sm.set("newposSwopVisible", Boolean.valueOf(host.getButtonSwap()));
    } else {
      // Without swap the finish button spans four rows at the normal width.
      boolean _buttonSwap_1 = host.getButtonSwap();
      if ((_buttonSwap_1 == false)) {
        styl = "os-span-v-quad";
      }
      sm.set("newposSwpVisible", Boolean.valueOf(host.getButtonSwap()));
      sm.set("newposSwopVisible", Boolean.valueOf(false));
    }
    sm.set("newposFinishStyles", styl);
    int wid = 0;
    int i = 0;
    // One pass per table, i from 1 to 7: the width is taken from the register's list widths plus a
    // fixed offset. 1 is the SKU table (position width + 2), 2 customers (+1), 3 products (+1), 4
    // the big table (product width + 3), 5 return positions (position width + 2), 6 returns and 7
    // claims (position width).
    while ((i < 7)) {
      {
        int _i = i;
        i = (_i + 1);
        // i is incremented before the switch, so the cases 1 to 7 are hit and the default never
        // is.
        switch (i) {
          case 1:
            int _widthPositionList = host.getWidthPositionList();
            int _plus = (2 + _widthPositionList);
            wid = _plus;
            break;
          case 2:
            int _widthCustomerList = host.getWidthCustomerList();
            int _plus_1 = (1 + _widthCustomerList);
            wid = _plus_1;
            break;
          case 3:
            int _widthProductList = host.getWidthProductList();
            int _plus_2 = (1 + _widthProductList);
            wid = _plus_2;
            break;
          case 4:
            int _widthProductList_1 = host.getWidthProductList();
            int _plus_3 = (3 + _widthProductList_1);
            wid = _plus_3;
            break;
          case 5:
            int _widthPositionList_1 = host.getWidthPositionList();
            int _plus_4 = (2 + _widthPositionList_1);
            wid = _plus_4;
            break;
          case 6:
            wid = host.getWidthPositionList();
            break;
          case 7:
            wid = host.getWidthPositionList();
            break;
          default:
            wid = 0;
            break;
        }
        // The width maps to a column span: 0–1 double, 2–4 triple, 5–7 quad, with reduce or extend
        // variants; e.g. position width 3 gives the SKU table width 5, "os-span-h-quad
        // os-grid-h-reduce". Widths above 7 fall to quad extend.
        switch (wid) {
          case 0:
            styl = "os-span-h-double";
            break;
          case 1:
            styl = "os-span-h-double os-grid-h-extend";
            break;
          case 2:
            styl = "os-span-h-triple os-grid-h-reduce";
            break;
          case 3:
            styl = "os-span-h-triple";
            break;
          case 4:
            styl = "os-span-h-triple os-grid-h-extend";
            break;
          case 5:
            styl = "os-span-h-quad os-grid-h-reduce";
            break;
          case 6:
            styl = "os-span-h-quad";
            break;
          case 7:
            styl = "os-span-h-quad os-grid-h-extend";
            break;
          default:
            styl = "os-span-h-quad os-grid-h-extend";
            break;
        }
        // Each table adds its own fixed classes in front of the span style.
        switch (i) {
          case 1:
            String _styl = styl;
            String _plus_5 = ("os-no-caption os-row-odd os-span-v-double " + _styl);
            sm.set("skuTabStyles", _plus_5);
            break;
          case 2:
            String _styl_1 = styl;
            String _plus_6 = ("os-no-caption os-row-odd " + _styl_1);
            String _plus_7 = (_plus_6 + " os-no-numberofrecords");
            sm.set("cusTabStyles", _plus_7);
            break;
          case 3:
            String _styl_2 = styl;
            String _plus_8 = ("os-no-caption os-row-odd " + _styl_2);
            String _plus_9 = (_plus_8 + " os-no-numberofrecords");
            sm.set("prdTabStyles", _plus_9);
            break;
          case 4:
            String _styl_3 = styl;
            String _plus_10 = ("os-no-caption os-table-bigrow " + _styl_3);
            String _plus_11 = (_plus_10 + " os-no-numberofrecords");
            sm.set("bigTabStyles", _plus_11);
            break;
          case 5:
            String _styl_4 = styl;
            String _plus_12 = ("os-row-odd " + _styl_4);
            String _plus_13 = (_plus_12 + " os-span-v-double");
            sm.set("retPosStyles", _plus_13);
            break;
          case 6:
            String _styl_5 = styl;
            String _plus_14 = ("os-no-caption os-row-odd " + _styl_5);
            String _plus_15 = (_plus_14 + " os-no-numberofrecords");
            sm.set("retTabStyles", _plus_15);
            break;
          case 7:
            String _styl_6 = styl;
            String _plus_16 = ("os-no-caption os-row-odd " + _styl_6);
            sm.set("clmTabStyles", _plus_16);
            break;
          default:
            break;
        }
      }
    }
    // This is the SKU table style that switchClaimStyles puts in place while claims are shown.
    sm.putStorage("view", "skuTabInClaims", "os-no-caption os-row-odd os-span-v-double os-span-h-triple os-grid-h-reduce");
    // Position list widths below 3 leave no room for the address in claims; 3 to 7 and above
    // choose a customer info span.
    wid = host.getWidthPositionList();
    if ((wid < 3)) {
      sm.putStorage("view", "addressInClaims", Boolean.valueOf(false));
    } else {
      final int _switchValue = wid;
      boolean _matched = false;
      if (!_matched) {
        if (Objects.equal(_switchValue,3)) {
          _matched=true;
          styl = "os-span-h-single os-spacer-left-double";
        }
      }
      if (!_matched) {
        if (Objects.equal(_switchValue,4)) {
          _matched=true;
          styl = "os-span-h-double";
        }
      }
      if (!_matched) {
        if (Objects.equal(_switchValue,5)) {
          _matched=true;
          styl = "os-span-h-double os-spacer-left-double";
        }
      }
      if (!_matched) {
        if (Objects.equal(_switchValue,6)) {
          _matched=true;
          styl = "os-span-h-triple";
        }
      }
      if (!_matched) {
        if (Objects.equal(_switchValue,7)) {
          _matched=true;
          styl = "os-span-h-triple os-spacer-left-double";
        }
      }
      if (!_matched) {
        styl = "os-span-h-triple os-spacer-left-double";
      }
      sm.set("cusifStyles", styl);
      sm.putStorage("view", "addressInClaims", Boolean.valueOf(true));
    }
    sm.putStorage("attentive", "shopsAll", host.getButtonAllShops());
    // With the address in the pay view the position list is narrower and the narrow toggle is
    // enabled; otherwise the wide one is.
    boolean _addressInPayview = host.getAddressInPayview();
    if (_addressInPayview) {
      sm.set("posListStyles", "os-span-v-single os-grid-v-extend os-span-h-double os-grid-h-reduce os-no-caption");
      sm.enable("widePosList", false);
      sm.enable("narrowPosList", true);
    } else {
      sm.set("posListStyles", "os-span-v-single os-grid-v-extend os-span-h-triple os-grid-h-reduce os-no-caption");
      sm.enable("widePosList", true);
      sm.enable("narrowPosList", false);
    }
    boolean _horizontalAlignedPreview = host.getHorizontalAlignedPreview();
    if (_horizontalAlignedPreview) {
      sm.enable("vreceipt", true);
      sm.enable("hreceipt", false);
    } else {
      sm.enable("vreceipt", false);
      sm.enable("hreceipt", true);
    }
    // The delete key shows the translated backspace text when the register type asks for a
    // caption, and an icon style otherwise or when the register has no type.
    CashRegisterTypeDto _type = host.getType();
    boolean _tripleNotEquals = (_type != null);
    if (_tripleNotEquals) {
      CashRegisterTypeDto _type_1 = host.getType();
      boolean _captionForBackspace = _type_1.getCaptionForBackspace();
      if (_captionForBackspace) {
        String _translation = sm.getTranslation("back_space");
        sm.caption("delete", _translation);
        sm.set("deletestyles", "os-color-3");
      } else {
        sm.caption("delete", "");
        sm.set("deletestyles", "os-color-3 os-font-flex fa fa-solid fa-delete-left");
      }
    } else {
      sm.caption("delete", "");
      sm.set("deletestyles", "os-color-3 os-font-flex fa fa-solid fa-delete-left");
    }
    Print.initPrinterservice(sm);
    return true;
  }
  
  /**
   * Sets up the announce and specials button pads once; if attentive/announcePad is already stored
   * it returns at once. Supplement types with announcable > 0 fill up to 9 buttons anon1–anon9,
   * and system products with buttonIndex > 0 fill up to 18 buttons anon10–anon27, with gaps at the
   * positions their index asks for. Both lists are cached in storage, and the method always
   * returns true.
   */
  public static final boolean initAnnouncePad(final IStateMachine sm) {
    final Object _storage = sm.getStorage("attentive", "announcePad");
    final Collection<PositionSupplementTypeDto> annp = ((Collection<PositionSupplementTypeDto>) _storage);
    // Any stored collection, even an empty one, counts as already initialised.
    boolean _tripleNotEquals = (annp != null);
    if (_tripleNotEquals) {
      return true;
    }
    final CashRegisterDto host = Register.host(sm);
    // Announce types come sorted by announcable value.
    SortOrder ordby = new SortOrder();
    final SortBy sortBy = new SortBy("announcable", true);
    ordby.add(sortBy);
    final LCompare.Greater _announcableGreater = new LCompare.Greater("announcable", Integer.valueOf(0));
    final LAnd _announcableAnd = new LAnd(_announcableGreater);
    final Query _announcableQuery = new Query(_announcableAnd, ordby);
    final Collection<? extends IDto> found = sm.findAll("suppletype", _announcableQuery);
    final Collection<PositionSupplementTypeDto> anoncs = ((Collection<PositionSupplementTypeDto>) (Collection) found);
    SortOrder _sortOrder = new SortOrder();
    ordby = _sortOrder;
    SortBy _sortBy = new SortBy("buttonIndex", true);
    ordby.add(_sortBy);
    // System products come sorted by buttonIndex.
    final LCompare.Greater _buttonGreater = new LCompare.Greater("buttonIndex", Integer.valueOf(0));
    final LAnd _buttonAnd = new LAnd(_buttonGreater);
    final Query _buttonQuery = new Query(_buttonAnd, ordby);
    final Collection<? extends IDto> found_1 = sm.findAll("sysprodcol", _buttonQuery);
    final Collection<SystemproductDto> specs = ((Collection<SystemproductDto>) (Collection) found_1);
    int nof = anoncs.size();
    PositionSupplementTypeDto anon = null;
    int iy = 0;
    // vis starts as the register's specials-button flag and is cleared if the first announce type
    // takes the dedicated button.
    boolean vis = host.getButtonSpezials();
    boolean _and = false;
    // The first announce type gets the separate anonce button when its value is 1 or between 1000
    // and 1999, and either the specials button is off or no selectable system product exists.
    if (!((nof > 0) && (((anon = ((PositionSupplementTypeDto[]) Conversions.unwrapArray(anoncs, PositionSupplementTypeDto.class))[0]).getAnnouncable() == 1) || ((anon.getAnnouncable() / 1000) == 1)))) {
      _and = false;
    } else {
      boolean _or = false;
      if ((!vis)) {
        _or = true;
      } else {
        final LCompare.Equal _selectableEqual = new LCompare.Equal("selectable", Boolean.valueOf(true));
        final LAnd _selectableAnd = new LAnd(_selectableEqual);
        final Query _selectableQuery = new Query(_selectableAnd);
        final IDto found_2 = sm.findOne(SystemproductDto.class, _selectableQuery);
        final SystemproductDto _rAnyspecs = ((SystemproductDto) found_2);
        boolean _equals = Objects.equal(_rAnyspecs, null);
        _or = _equals;
      }
      _and = _or;
    }
    // For a value of 1000 or more, the colour is value mod 1000, e.g. 1004 gives os-color-4;
    // otherwise colour 2. The pad then starts at the second type.
    if (_and) {
      int ib = anon.getAnnouncable();
      int is = 2;
      if ((ib >= 1000)) {
        is = (ib % 1000);
      }
      sm.caption("anonce", anon.getAbreviation());
      iy = 1;
      nof = (nof - 1);
      vis = false;
      sm.set("functionsAncVisible", Boolean.valueOf(true));
      sm.set("a0styl", ("os-color-" + Integer.valueOf(is)));
    } else {
      sm.set("functionsAncVisible", Boolean.valueOf(false));
    }
    // The specials button is shown only if the register enables it and the first announce type did
    // not take its place.
    sm.set("functionsSpcVisible", Boolean.valueOf(vis));
    // Only 9 announce buttons exist; further types are left out.
    if ((nof > 9)) {
      nof = 9;
    }
    int ix = 0;
    while ((ix < nof)) {
      {
        // iy skips the type already used by the anonce button.
        anon = ((PositionSupplementTypeDto[]) Conversions.unwrapArray(anoncs, PositionSupplementTypeDto.class))[(iy + ix)];
        int _ix = ix;
        ix = (_ix + 1);
        String _plus = ("anon" + Integer.valueOf(ix));
        sm.enable(_plus, true);
        String _plus_1 = ("anon" + Integer.valueOf(ix));
        String _abreviation = anon.getAbreviation();
        sm.caption(_plus_1, _abreviation);
        // The announcable value encodes colour and width: value mod 1000 is the colour, the
        // thousands part mod 100 is the width code. For example 103003 gives colour 3 and width
        // code 3, i.e. "os-span-h-triple os-color-3"; values below 1000 give single width and
        // colour 2.
        int _announcable_1 = anon.getAnnouncable();
        int is_1 = 2;
        int ih = 0;
        if ((_announcable_1 >= 1000)) {
          is_1 = (_announcable_1 % 1000);
          int _plus_2 = (anon.getAnnouncable() - is_1);
          int _announcable_2 = (_plus_2 / 1000);
          _announcable_1 = _announcable_2;
          if ((_announcable_1 >= 100)) {
            ih = (_announcable_1 % 100);
            int _plus_3 = (_announcable_1 - ih);
            _announcable_1 = (_plus_3 / 100);
          }
        }
        // Width codes 0–3 map to single, odd, double and triple; any larger code gives quad.
        String style = "os-span-h-";
        String _switchValue = null;
        switch (ih) {
          case 0:
            _switchValue = "single";
            break;
          case 1:
            _switchValue = "odd";
            break;
          case 2:
            _switchValue = "double";
            break;
          case 3:
            _switchValue = "triple";
            break;
          default:
            _switchValue = "quad";
            break;
        }
        final String _switchValue_1 = _switchValue;
        boolean _matched = false;
        if (!_matched) {
          if (Objects.equal(_switchValue_1,"single")) {
            _matched=true;
            style = (style + "single");
          }
        }
        if (!_matched) {
          if (Objects.equal(_switchValue_1,"odd")) {
            _matched=true;
            style = (style + "odd");
          }
        }
        if (!_matched) {
          if (Objects.equal(_switchValue_1,"double")) {
            _matched=true;
            style = (style + "double");
          }
        }
        if (!_matched) {
          if (Objects.equal(_switchValue_1,"triple")) {
            _matched=true;
            style = (style + "triple");
          }
        }
        if (!_matched) {
          style = (style + "quad");
        }
        String _plus_4 = ("a" + Integer.valueOf(ix));
        String _plus_5 = (_plus_4 + "styl");
        String _plus_6 = (style + " os-color-");
        String _plus_7 = (_plus_6 + Integer.valueOf(is_1));
        sm.set(_plus_5, _plus_7);
      }
    }
    // The announce group is enabled when at least one button was filled, and the swipe group flag
    // is then set.
    sm.enable("anonbts", (ix > 0));
    if ((ix > 0)) {
      sm.putStorage("attentive", "swipgrp", Boolean.valueOf(true));
    }
    // Unused announce buttons up to 9 are disabled and their captions cleared.
    while ((ix < 9)) {
      {
        int _ix_1 = ix;
        ix = (_ix_1 + 1);
        String _plus_8 = ("anon" + Integer.valueOf(ix));
        sm.enable(_plus_8, false);
        String _plus_9 = ("anon" + Integer.valueOf(ix));
        sm.caption(_plus_9, "");
      }
    }
    // The whole type collection is cached together with the offset iy; the offset is needed to map
    // a button number back to its type.
    sm.putStorage("attentive", "announcePad", anoncs);
    sm.putStorage("attentive", "announceOff", Integer.valueOf(iy));
    // With no system products the specials pad is disabled and the method stops.
    nof = specs.size();
    if ((nof == 0)) {
      sm.enable("specbts", false);
      return true;
    }
    sm.enable("specbts", true);
    sm.putStorage("attentive", "swipgrp", Boolean.valueOf(true));
    // Specials buttons are numbered from 10 (offset 9); lft is the number of spare slots available
    // for gaps, 18 minus the product count, and 0 when there are more than 18.
    int off = 9;
    int lft = (18 - nof);
    if ((nof > 18)) {
      nof = 18;
      lft = 0;
    }
    ix = 0;
    // buts gets null for each gap and the product for each button, so its index matches the button
    // number minus 10.
    ArrayList<SystemproductDto> buts = CollectionLiterals.<SystemproductDto>newArrayList();
    for (final SystemproductDto spec : specs) {
      {
        int _ix_2 = ix;
        ix = (_ix_2 + 1);
        String idx = Integer.valueOf((off + ix)).toString();
        // buttonIndex packs colour (mod 1000, default 6), width code (thousands mod 100, default
        // 2, i.e. double) and position (the rest, divided by 100).
        int _buttonIndex = spec.getButtonIndex();
        int ib = _buttonIndex;
        int is_2 = 6;
        int ih_1 = 2;
        if ((ib >= 1000)) {
          is_2 = (ib % 1000);
          int _plus_10 = (ib - is_2);
          int _divide = (_plus_10 / 1000);
          ib = _divide;
          if ((ib >= 100)) {
            ih_1 = (ib % 100);
            int _plus_11 = (ib - ih_1);
            int _divide_1 = (_plus_11 / 100);
            ib = _divide_1;
          }
        }
        // Gaps are inserted while the running slot is before the requested position and spare
        // slots remain. For example a first product with position 3 leaves anon10 and anon11 blank
        // and lands on anon12.
        boolean _and_1 = false;
        if (!(ix < ib)) {
          _and_1 = false;
        } else {
          _and_1 = (lft > 0);
        }
        boolean _while = _and_1;
        while (_while) {
          {
            buts.add(null);
            String _plus_12 = ("a" + idx);
            String _plus_13 = (_plus_12 + "styl");
            sm.set(_plus_13, "os-span-h-single os-color-0");
            String _plus_14 = ("anon" + idx);
            sm.caption(_plus_14, "");
            String _plus_15 = ("anon" + idx);
            sm.enable(_plus_15, false);
            int _ix_3 = ix;
            ix = (_ix_3 + 1);
            int _lft = lft;
            lft = (_lft - 1);
            idx = Integer.valueOf((off + ix)).toString();
          }
          boolean _and_2 = false;
          if (!(ix < ib)) {
            _and_2 = false;
          } else {
            _and_2 = (lft > 0);
          }
          _while = _and_2;
        }
        // Products that would fall beyond slot 18 get no button and are not added to buts.
        if ((ix <= 18)) {
          String _plus_16 = ("anon" + idx);
          sm.enable(_plus_16, true);
          String cpt = null;
          // Caption order: the button caption if non-empty; else the dkname when there is no
          // product; else the product name plus the sales-tax description when the name starts
          // with the type description, and the dkname otherwise.
          boolean _and_3 = false;
          String _buttonCaption = spec.getButtonCaption();
          boolean _notEqualsEmpty = (_buttonCaption != null);
          if (!_notEqualsEmpty) {
            _and_3 = false;
          } else {
            String _buttonCaption_1 = spec.getButtonCaption();
            boolean _isEmpty = _buttonCaption_1.isEmpty();
            boolean _not_1 = (!_isEmpty);
            _and_3 = _not_1;
          }
          if (_and_3) {
            String _buttonCaption_2 = spec.getButtonCaption();
            cpt = _buttonCaption_2;
          } else {
            MproductDto _product = spec.getProduct();
            boolean _equals_1 = (_product == null);
            if (_equals_1) {
              String _dkname = spec.getDkname();
              cpt = _dkname;
            } else {
              String _product_name = spec.getProduct().getProduct_name();
              cpt = _product_name;
              String _description = spec.getType().getDescription();
              boolean _startsWith = cpt.startsWith(_description);
              if (_startsWith) {
                SalesTaxDto _salestax = spec.getSalestax();
                boolean _notEqualsNull = (_salestax != null);
                if (_notEqualsNull) {
                  String _cpt = cpt;
                  SalesTaxDto _salestax_1 = spec.getSalestax();
                  String _descriptn = _salestax_1.getDescriptn();
                  String _plus_17 = (" " + _descriptn);
                  String _plus_18 = (_cpt + _plus_17);
                  cpt = _plus_18;
                }
              } else {
                String _dkname_1 = spec.getDkname();
                cpt = _dkname_1;
              }
            }
          }
          // Width and colour use the same code mapping as the announce buttons.
          String _plus_19 = ("anon" + idx);
          sm.caption(_plus_19, cpt);
          String style_1 = "os-span-h-";
          String _switchValue_2 = null;
          switch (ih_1) {
            case 0:
              _switchValue_2 = "single";
              break;
            case 1:
              _switchValue_2 = "odd";
              break;
            case 2:
              _switchValue_2 = "double";
              break;
            case 3:
              _switchValue_2 = "triple";
              break;
            default:
              _switchValue_2 = "quad";
              break;
          }
          final String _switchValue_3 = _switchValue_2;
          boolean _matched_1 = false;
          if (!_matched_1) {
            if (Objects.equal(_switchValue_3,"single")) {
              _matched_1=true;
              style_1 = (style_1 + "single");
            }
          }
          if (!_matched_1) {
            if (Objects.equal(_switchValue_3,"odd")) {
              _matched_1=true;
              style_1 = (style_1 + "odd");
            }
          }
          if (!_matched_1) {
            if (Objects.equal(_switchValue_3,"double")) {
              _matched_1=true;
              style_1 = (style_1 + "double");
            }
          }
          if (!_matched_1) {
            if (Objects.equal(_switchValue_3,"triple")) {
              _matched_1=true;
              style_1 = (style_1 + "triple");
            }
          }
          if (!_matched_1) {
            style_1 = (style_1 + "quad");
          }
          String _plus_20 = ("a" + idx);
          String _plus_21 = (_plus_20 + "styl");
          String _plus_22 = (style_1 + " os-color-");
          String _plus_23 = (_plus_22 + Integer.valueOf(is_2));
          sm.set(_plus_21, _plus_23);
          buts.add(spec);
        }
      }
    }
    // Remaining special slots up to 18 are disabled, cleared and given the neutral style.
    while ((ix < 18)) {
      {
        int _ix_4 = ix;
        ix = (_ix_4 + 1);
        String idx_1 = Integer.valueOf((off + ix)).toString();
        String _plus_24 = ("anon" + idx_1);
        sm.enable(_plus_24, false);
        String _plus_25 = ("anon" + idx_1);
        sm.caption(_plus_25, "");
        String _plus_26 = ("a" + idx_1);
        String _plus_27 = (_plus_26 + "styl");
        sm.set(_plus_27, "os-span-h-single os-color-0");
      }
    }
    // buts is stored under attentive/specialsPad for the button handlers.
    sm.putStorage("attentive", "specialsPad", buts);
    return true;
  }
  
  /**
   * Sets up the cancel and negate buttons from the register flags and always returns true. The
   * separate negate button is enabled only when both negating and deleting positions are allowed;
   * negating without deleting puts "negate" on the cancel button instead.
   */
  public static final boolean initStateAttentive(final IStateMachine sm) {
    final CashRegisterDto r = Register.host(sm);
    boolean n = r.getNegateOfPositions();
    if ((n == true)) {
      boolean _deleteOfPositions = r.getDeleteOfPositions();
      if (_deleteOfPositions) {
        sm.caption("cancelit", "cancelit");
        sm.set("ratestyles", "");
      } else {
        n = false;
        sm.caption("cancelit", "negate");
        sm.set("ratestyles", "os-span-h-odd");
      }
    } else {
      sm.caption("cancelit", "cancelit");
      sm.set("ratestyles", "os-span-h-odd");
    }
    sm.enable("butnegate", n);
    sm.enable("funcpadthrdrow", true);
    return true;
  }
  
  /**
   * Shows the large or the small notes group depending on the register's small-notes flag, and
   * hides both when custnotes is empty; custnotes must be a non-null string, which customerTab
   * provides. Always returns true.
   */
  public static final boolean setVisibilityNotesgrp(final IStateMachine sm) {
    final Object _get = sm.get("custnotes");
    int _length = ((String) _get).length();
    boolean _greaterThan = (_length > 0);
    if (_greaterThan) {
      final CashRegisterDto _host = Register.host(sm);
      boolean _smallCustomerNotes = _host.getSmallCustomerNotes();
      final boolean smal = _smallCustomerNotes;
      sm.enable("notesgrp", (smal == false));
      sm.enable("smallnotesgrp", (smal == true));
    } else {
      sm.enable("notesgrp", false);
      sm.enable("smallnotesgrp", false);
    }
    return true;
  }
  
  /**
   * Fills the payment screen with the card number from the customrid field, the drawer to close as
   * "number: barcode" and the cashier's name. A swapped-in cashier from attentive/swap replaces
   * the register's cashier. Always returns true.
   */
  public static final boolean fillPaymentFields(final IStateMachine sm) {
    final Object _get = sm.get("customrid");
    final CustomerIDDto slipcid = ((CustomerIDDto) _get);
    if ((slipcid == null)) {
      sm.set("custcardno", "");
    } else {
      String _charseq = slipcid.getCharseq();
      sm.set("custcardno", _charseq);
    }
    final CashRegisterDrawersDto crg = Drawer.getDrawersRegister(sm);
    CashDrawerDto _drawer = crg.getDrawer();
    boolean _tripleNotEquals = (_drawer != null);
    if (_tripleNotEquals) {
      CashDrawerDto _drawer_1 = crg.getDrawer();
      String _drawerNumber = _drawer_1.getDrawerNumber();
      String _plus = (_drawerNumber + ": ");
      CashDrawerDto _drawer_2 = crg.getDrawer();
      String _barcode = _drawer_2.getBarcode();
      String _plus_1 = (_plus + _barcode);
      sm.set("drawerToClose", _plus_1);
    } else {
      sm.set("drawerToClose", "");
    }
    // The register's cashier is the default; crg comes from Drawer.getDrawersRegister and is used
    // without a null test.
    CashierDto cashier = crg.getCashier();
    final Object _storage = sm.getStorage("attentive", "swap");
    final HashMap<String, Object> swap = ((HashMap<String, Object>) _storage);
    if ((swap != null)) {
      Object _get_1 = swap.get("act");
      CashierDto _that = ((CashierDto) _get_1);
      cashier = _that;
    }
    String _name = cashier.getName();
    sm.set("cashiername", _name);
    return true;
  }
  
  /**
   * Shows the instruction to enter the amount from payment/given directly on the terminal and to
   * confirm with OK or go back; the stored value is formatted with two decimals in a ten-character
   * field.
   */
  public static final boolean simuTerminalMess(final IStateMachine sm) {
    final Object _storage = sm.getStorage("payment", "given");
    String _format = String.format("     %10.2f", ((Double) _storage));
    String _plus = ("Erfassen Sie eine\nZahlung in Höhe von\n\n" + _format);
    String _plus_1 = (_plus + "\n");
    String _plus_2 = (_plus_1 + "\n");
    String _plus_3 = (_plus_2 + "direkt am Terminal.");
    String _plus_4 = (_plus_3 + "\n");
    String _plus_5 = (_plus_4 + "Wenn Sie einen");
    String _plus_6 = (_plus_5 + "\n");
    String _plus_7 = (_plus_6 + "Beleg erhalten haben,");
    String _plus_8 = (_plus_7 + "\n");
    String _plus_9 = (_plus_8 + "drücken Sie");
    String _plus_10 = (_plus_9 + "\n");
    String _plus_11 = (_plus_10 + "            OK");
    String _plus_12 = (_plus_11 + "\n");
    String _plus_13 = (_plus_12 + "sonst");
    String _plus_14 = (_plus_13 + "\n");
    String _plus_15 = (_plus_14 + "          Zurück");
    String tst = _plus_15;
    sm.set("paymentTerminalMess", tst);
    return true;
  }
  
  /**
   * Puts the translated first parameter, between line breaks, in front of the existing
   * terminalReceipt text, so the newest entry appears first.
   */
  public static final boolean addToTerminalReceipt(final IStateMachine sm, final Object[] params) {
    final Object txtGot = params[0];
    final String txt = ((String) txtGot);
    final Object prvGot = sm.get("terminalReceipt");
    final String prv = ((String) prvGot);
    String _translation = sm.getTranslation(txt);
    String _plus = ("\n" + _translation);
    String _plus_1 = (_plus + "\n");
    String _plus_2 = (_plus_1 + prv);
    sm.set("terminalReceipt", _plus_2);
    return true;
  }
  
  /**
   * Appends the current paymentTerminal field to the message list through
   * customTerminalMessageList.
   */
  public static final boolean terminalMessageList(final IStateMachine sm) {
    final Object paymentTerminalGot = sm.get("paymentTerminal");
    return View.customTerminalMessageList(sm, ((String) paymentTerminalGot));
  }
  
  /**
   * Shows the instruction to enter either the product number (first parameter false) or the serial
   * number (true) of an epay card, replacing the message list. The voucher button then shows the
   * method's image when it has a name, or the translated "encash" caption otherwise.
   */
  public static final boolean displayEpayVoucherInstruction(final IStateMachine sm, final Object[] params) {
    String message = "";
    final Object serialGot = params[0];
    final Boolean serialNumber = ((Boolean) serialGot);
    if (((serialNumber).booleanValue() == false)) {
      String _translation = sm.getTranslation("enterEpayCardProductNumber");
      message = _translation;
    } else {
      String _translation_1 = sm.getTranslation("enterEpayCardSerialNumber");
      message = _translation_1;
    }
    // Clearing first means only this instruction is shown, even if it equals the previous message.
    View.clearAndSetCustomTerminalMessage(sm, message);
    // onVoucher/dto must hold the voucher payment method; it is used without a null test.
    final Object _storage = sm.getStorage("onVoucher", "dto");
    final CashPaymentMethodDto cpm = ((CashPaymentMethodDto) _storage);
    String _imageName = cpm.getImageName();
    boolean _notEquals = (_imageName != null);
    boolean _and = false;
    if (!_notEquals) {
      _and = false;
    } else {
      String _imageName_1 = cpm.getImageName();
      boolean _isEmpty = _imageName_1.isEmpty();
      boolean _not = (!_isEmpty);
      _and = _not;
    }
    if (_and) {
      String _imageName_2 = cpm.getImageName();
      sm.image("methodVoucher", _imageName_2);
    } else {
      String _translation_2 = sm.getTranslation("encash");
      sm.caption("methodVoucher", _translation_2);
    }
    return true;
  }
  
  /**
   * Appends a terminal message to paymentTerminalMess and mirrors the result to
   * CustomerDisplayMessage; it always returns true. The last message is kept in payTerm/ifomes. A
   * repeat of it is dropped while the display has text, and shown alone when the display is empty.
   * The message "Vorgang abgebrochen" also sets payTerm/abort.
   */
  public static final boolean customTerminalMessageList(final IStateMachine sm, final String message) {
    boolean result = false;
    final Object _storage = sm.getStorage("payTerm", "ifomes");
    String prv = ((String) _storage);
    boolean _and = false;
    boolean _tripleNotEquals = (prv != null);
    if (!_tripleNotEquals) {
      _and = false;
    } else {
      boolean _equals = prv.equals(message);
      _and = _equals;
    }
    // Repeat check: same text as the last stored message.
    if (_and) {
      final Object _get = sm.get("paymentTerminalMess");
      prv = ((String) _get);
      boolean _and_1 = false;
      boolean _tripleNotEquals_1 = (prv != null);
      if (!_tripleNotEquals_1) {
        _and_1 = false;
      } else {
        int _length = prv.length();
        boolean _greaterThan = (_length > 0);
        _and_1 = _greaterThan;
      }
      // A repeat with visible text returns without any change, so a repeated status line appears
      // only once.
      if (_and_1) {
        result = true;
        return result;
      }
      prv = message;
    } else {
      // New messages go on a new line below the current text; paymentTerminalMess must be non-null
      // here because its length is read.
      final Object _get_1 = sm.get("paymentTerminalMess");
      prv = ((String) _get_1);
      int _length_1 = prv.length();
      boolean _equals_1 = (_length_1 == 0);
      if (_equals_1) {
        prv = message;
      } else {
        String _prv = prv;
        String _plus = (_prv + "\n");
        String _plus_1 = (_plus + message);
        prv = _plus_1;
      }
    }
    // The exact abort text from the terminal is matched; any other wording does not set the abort
    // flag.
    boolean _equals_2 = message.equals("Vorgang abgebrochen");
    if ((_equals_2 == true)) {
      sm.putStorage("payTerm", "abort", Boolean.valueOf(true));
    }
    // The raw message, not the accumulated text, is remembered for the next repeat check.
    sm.putStorage("payTerm", "ifomes", message);
    sm.set("paymentTerminalMess", prv);
    sm.set("CustomerDisplayMessage", prv);
    result = true;
    return result;
  }
  
  /**
   * Empties the display before adding the message, so afterwards it shows only this message;
   * returns what customTerminalMessageList returns.
   */
  public static final boolean clearAndSetCustomTerminalMessage(final IStateMachine sm, final String message) {
    boolean result = false;
    sm.set("paymentTerminalMess", "");
    boolean _customTerminalMessageList = View.customTerminalMessageList(sm, message);
    result = _customTerminalMessageList;
    return result;
  }
  
  /**
   * Puts the question whether to print a terminal receipt (OK, otherwise back) above the current
   * terminal text into paymentMessage.
   */
  public static final boolean askFailureReceipt(final IStateMachine sm) {
    final Object _get = sm.get("paymentTerminalMess");
    final String prv = ((String) _get);
    String _translation = sm.getTranslation("print terminal receipt");
    String _plus = (_translation + ":\n       ");
    String _translation_1 = sm.getTranslation("OK");
    String _plus_1 = (_plus + _translation_1);
    String _plus_2 = (_plus_1 + "\n");
    String _translation_2 = sm.getTranslation("else");
    String _plus_3 = (_plus_2 + _translation_2);
    String _plus_4 = (_plus_3 + ":  ");
    String _translation_3 = sm.getTranslation("back");
    String _plus_5 = (_plus_4 + _translation_3);
    String _plus_6 = (_plus_5 + "\n\n");
    String _plus_7 = (_plus_6 + prv);
    String msg = _plus_7;
    sm.set("paymentMessage", msg);
    return true;
  }
  
  /**
   * Asks whether to change the customer, using the question text key from Customer.questionToAsk,
   * which is then translated.
   */
  public static final boolean questionToAskAboutCustomer(final IStateMachine sm) {
    String _translation = sm.getTranslation("attention");
    String _plus = (_translation + "\n\n");
    String _questionToAsk = Customer.questionToAsk(sm);
    String _translation_1 = sm.getTranslation(_questionToAsk);
    String _plus_1 = (_plus + _translation_1);
    String _plus_2 = (_plus_1 + "\n\n");
    String _plus_3 = (_plus_2 + "\n\n");
    String _translation_2 = sm.getTranslation("Change customer");
    String _plus_4 = (_plus_3 + _translation_2);
    String msg = (_plus_4 + " ?");
    sm.set("confirmmess", msg);
    return true;
  }
  
  /**
   * Writes two lines to the line display device: a caption and the currency symbol with the
   * amount. Mode 0 (first parameter) uses totalAmount, any other mode paymentTotal. Change above
   * 0.001 is shown in place of the total.
   */
  public static final boolean paymentOnDisplay(final IStateMachine sm, final Object[] params) {
    final Object _get = params[0];
    final Integer mode = ((Integer) _get);
    // The display window is destroyed and cleared before writing.
    sm.set("destroyWindow", "LineDisplay", "");
    sm.set("clearDisplay", "LineDisplay", "");
    // An alternate currency, if set, supplies the symbol; otherwise the host currency does.
    CurrencyDto _altCurrency = CashRegister.getAltCurrency(sm);
    CurrencyDto cur = _altCurrency;
    if ((cur == null)) {
      CurrencyDto _hostCurrency = Register.hostCurrency(sm);
      cur = _hostCurrency;
    }
    double pay = 0;
    String caption_top = "";
    String caption_bottom = "";
    double amount = 0;
    // The chosen field is unboxed, so it must hold a Double.
    if (((mode).intValue() == 0)) {
      final Object _get_1 = sm.get("totalAmount");
      pay = ((Double) _get_1).doubleValue();
    } else {
      final Object _get_2 = sm.get("paymentTotal");
      pay = ((Double) _get_2).doubleValue();
    }
    final Object _get_3 = sm.get("paymentChange");
    final Double change = ((Double) _get_3);
    // Change must be present and above 0.001; smaller values count as no change.
    boolean _and = false;
    boolean _tripleNotEquals = (change != null);
    if (!_tripleNotEquals) {
      _and = false;
    } else {
      boolean _greaterThan = (change > 0.001);
      _and = _greaterThan;
    }
    if (_and) {
      String _translation = sm.getTranslation("dsply_change");
      caption_top = _translation;
      caption_bottom = caption_top;
      double _doubleValue = change.doubleValue();
      amount = _doubleValue;
    } else {
      String _translation_1 = sm.getTranslation("dsply_total");
      caption_top = _translation_1;
      amount = pay;
    }
    final StringBuilder line1 = new StringBuilder("");
    final StringBuilder line2 = new StringBuilder("");
    line1.append(caption_top);
    line1.append(": ");
    line2.append(cur.getSymbol());
    line2.append(" ");
    // DecimalFormat "####0.00" always prints two decimals with no grouping, so 1234.5 becomes
    // "1234.50" with the locale's separator.
    final DecimalFormat amtf = new DecimalFormat("####0.00");
    String _format = amtf.format(amount);
    line2.append(_format);
    String _string = line1.toString();
    // The first line is sent with the prefix "0|0|" and the second with "1|0|".
    String _plus = ("0|0|" + _string);
    sm.set("displayTextAt", "LineDisplay", _plus);
    String _string_1 = line2.toString();
    String _plus_1 = ("1|0|" + _string_1);
    sm.set("displayTextAt", "LineDisplay", _plus_1);
    return true;
  }
  
  /**
   * Clears the line display and shows the stored payment terminal response on it.
   */
  public static final boolean terminalOnDisplay(final IStateMachine sM) {
    sM.set("clearDisplay", "LineDisplay", "");
    Object _get = sM.get("PaymentTerminalResponse");
    sM.set("displayLine", "LineDisplay", _get);
    return true;
  }
  
  /**
   * Clears the line display and shows the translated "locked" text.
   */
  public static final boolean lockedOnDisplay(final IStateMachine sm, final Object[] params) {
    sm.set("clearDisplay", "LineDisplay", "");
    String _translation = sm.getTranslation("ldlocked");
    sm.set("displayLine", "LineDisplay", _translation);
    return true;
  }
  
  /**
   * Sets marquee timing to 800 and 100 and shows the store's salutation on the line display.
   */
  public static final boolean helloOnDisplay(final IStateMachine sm, final Object[] params) {
    sm.set("marqueeRepeatWait", "LineDisplay", Integer.valueOf(800));
    sm.set("marqueeUnitWait", "LineDisplay", Integer.valueOf(100));
    final CashRegisterDto _host = Register.host(sm);
    final MstoreDto _store = _host.getStore();
    String _storesalutation = _store.getStoresalutation();
    sm.set("displayLine", "LineDisplay", _storesalutation);
    return true;
  }
  
  /**
   * Schedules the next refresh send with the value 1 + 10 × (1 + lenOfRep); lenOfRep 2 gives 31.
   */
  public static final boolean scheduleSendRefresh(final IStateMachine sm) {
    int _lenOfDelay = View.getLenOfDelay(sm);
    int dly = (1 + _lenOfDelay);
    int _multiply = (10 * dly);
    int _plus_1 = (1 + _multiply);
    sm.set("sendRefreshScheduler", Integer.valueOf(_plus_1));
    return true;
  }
  
  /**
   * Sets the repetition counter to 0, so the next endOfReps call drops it to -1 and reports the
   * end.
   */
  public static final boolean breakReps(final IStateMachine sm) {
    sm.putStorage("view", "repet", Integer.valueOf(0));
    return true;
  }
  
  /**
   * Sets the repetition counter from the first parameter, or from the register's noOfRep when no
   * parameter is given.
   */
  public static final boolean setRepetitions(final IStateMachine sm, final Object[] p) {
    Integer chosen = null;
    // Conversions.doWrapArray only views the array as a list to check its size.
    if (((p != null) && (((List<?>) Conversions.doWrapArray(p)).size() > 0))) {
      final Object _get = p[0];
      chosen = ((Integer) _get);
    } else {
      final CashRegisterDto _host = Register.host(sm);
      Integer _noOfRep = _host.getNoOfRep();
      chosen = _noOfRep;
    }
    sm.putStorage("view", "repet", chosen);
    return true;
  }
  
  /**
   * Sets the repetition counter to the register's count for delete refreshes.
   */
  public static final boolean setDRepetitions(final IStateMachine sm) {
    final CashRegisterDto _host = Register.host(sm);
    Integer _noOfDelRep = _host.getNoOfDelRep();
    sm.putStorage("view", "repet", _noOfDelRep);
    return true;
  }
  
  /**
   * Uses up one repetition: at the end the SKU grid is refreshed, otherwise the next send is
   * scheduled. After a counter of 2 this schedules twice and refreshes on the third call.
   */
  public static final boolean checkEndOfReps(final IStateMachine sm) {
    boolean _xblockexpression = false;
    {
      boolean _endOfReps = View.endOfReps(sm);
      if ((_endOfReps == true)) {
        _xblockexpression = CashRegister.refreshSkuGrid(sm);
      } else {
        _xblockexpression = View.scheduleSendRefresh(sm);
      }
    }
    return _xblockexpression;
  }
  
  /**
   * Starts a refresh cycle: the counter is the register's noOfRep, or noOfDelRep when any
   * parameter is passed. With no repetitions and no delay the grid is refreshed at once; otherwise
   * the first send is scheduled.
   */
  public static final boolean initiateRefresh(final IStateMachine sm, final Object[] p) {
    CashRegisterDto host = Register.host(sm);
    int _noOfRep = host.getNoOfRep();
    int nof = _noOfRep;
    // Only the presence of a parameter matters; its value is not read.
    if (((p != null) && (((List<?>) Conversions.doWrapArray(p)).size() > 0))) {
      int _noOfDelRep = host.getNoOfDelRep();
      nof = _noOfDelRep;
    }
    sm.putStorage("view", "repet", Integer.valueOf(nof));
    int dly = View.getLenOfDelay(sm);
    // A positive delay still goes through the scheduler even with zero repetitions.
    if (((nof <= 0) && (dly <= 0))) {
      return CashRegister.refreshSkuGrid(sm);
    }
    return View.scheduleSendRefresh(sm);
  }
  
  /**
   * True when the register asks for repetitions or a positive delay, i.e. when a refresh will not
   * happen immediately in initiateRefresh's normal (non-delete) case.
   */
  public static final boolean additionalWaits(final IStateMachine sm) {
    boolean _xblockexpression = false;
    {
      CashRegisterDto host = Register.host(sm);
      int _noOfRep = host.getNoOfRep();
      int nof = _noOfRep;
      int dly = View.getLenOfDelay(sm);
      _xblockexpression = ((nof > 0) || (dly > 0));
    }
    return _xblockexpression;
  }
  
  /**
   * True only when the register type's lenOfRep is exactly 8; isMRefresh and isRefresh test for 4
   * and 2 in the same way.
   */
  public static final boolean isDRefresh(final IStateMachine sm) {
    int _lenOfDelay = View.getLenOfDelay(sm);
    return (_lenOfDelay == 8);
  }
  
  public static final boolean isMRefresh(final IStateMachine sm) {
    int _lenOfDelay = View.getLenOfDelay(sm);
    return (_lenOfDelay == 4);
  }
  
  public static final boolean isRefresh(final IStateMachine sm) {
    int _lenOfDelay = View.getLenOfDelay(sm);
    return (_lenOfDelay == 2);
  }
  
  /**
   * Decrements the counter in view/repet, stores it and returns true once it falls below zero. A
   * missing counter is treated as 0, so it becomes -1 and ends at once.
   */
  public static final boolean endOfReps(final IStateMachine sm) {
    final Object _storage = sm.getStorage("view", "repet");
    Integer nof = ((Integer) _storage);
    int _xifexpression = (int) 0;
    if ((nof == null)) {
      _xifexpression = (-1);
    } else {
      int _intValue = nof.intValue();
      int _minus = (_intValue - 1);
      _xifexpression = _minus;
    }
    Integer _integer = Integer.valueOf(_xifexpression);
    nof = _integer;
    sm.putStorage("view", "repet", nof);
    // The stored negative value stays in place, so further calls keep returning true until a
    // counter is set again.
    boolean _lessThan = ((nof).intValue() < 0);
    if (_lessThan) {
      return true;
    }
    return false;
  }
}
