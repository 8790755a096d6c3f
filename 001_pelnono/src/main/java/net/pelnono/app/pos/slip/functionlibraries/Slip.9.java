package net.pelnono.app.pos.slip.functionlibraries;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.McurrencyNamesDto;
import net.pelnono.app.pos.commonman.dtos.WSResponseDto;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;

@SuppressWarnings("all")
public final class Slip implements IFunctionLibraryGroup {
  /**
   * Builds "_num_amount_cardType_drawer_reference_currency". The drawer and reference may be
   * empty, but their separators are always written, so each field keeps its position. For example,
   * method "01", an amount printing as "12.5", card type 3, no drawer, no extension data and ISO
   * code "EUR" give "_01_12.5_3___EUR". The method of payment, amount, currency and extension list
   * must be non-null.
   */
  public static final String wsPaymentActValchain(final CashPaymentDto pay) {
    String valchain = "_";
    String _num = pay.getMethodOfPayment().getNum();
    String _plus = ("_" + _num);
    String _plus_1 = (_plus + "_");
    String _string = pay.getAmount().toString();
    String _plus_2 = (_plus_1 + _string);
    String _plus_3 = (_plus_2 + "_");
    String _string_1 = Integer.valueOf(pay.getCardTypeID()).toString();
    String _plus_4 = (_plus_3 + _string_1);
    String _plus_5 = (_plus_4 + "_");
    valchain = _plus_5;
    if ((((pay.getDrawer() != null) && (pay.getDrawer().getDrawer() != null)) == true)) {
      String _drawerNumber = pay.getDrawer().getDrawer().getDrawerNumber();
      String _plus_6 = (valchain + _drawerNumber);
      valchain = _plus_6;
    }
    String _plus_7 = (valchain + "_");
    valchain = _plus_7;
    int _length = pay.getExtData().size();
    boolean _greaterThan = (_length > 0);
    if (_greaterThan) {
      // Only the first extension entry's reference is used; a null reference leaves the slot
      // empty.
      String _reference = pay.getExtData().get(0).getReference();
      if ((_reference != null)) {
        String _plus_8 = (valchain + _reference);
        valchain = _plus_8;
      }
    }
    String _plus_9 = (valchain + "_");
    valchain = _plus_9;
    // The official ISO code is preferred; the currency's own name is the fallback.
    CurrencyDto _currency = pay.getCurency();
    McurrencyNamesDto _official = pay.getCurency().getOfficial();
    boolean _tripleNotEquals = (_official != null);
    if (_tripleNotEquals) {
      String _isoCode = pay.getCurency().getOfficial().getIsoCode();
      String _plus_10 = (valchain + _isoCode);
      valchain = _plus_10;
    } else {
      String _name = _currency.getName();
      String _plus_11 = (valchain + _name);
      valchain = _plus_11;
    }
    return valchain;
  }
  
  public static final String wsPaymentPrvValchain(final WSResponseDto r, final CashPaymentDto pay) {
    String valchain = "_";
    // Every layout starts with "_num_amount", for example "_01_12.5"; versions 1 and 2 stop there.
    String _num = pay.getMethodOfPayment().getNum();
    String _plus = ("_" + _num);
    String _plus_1 = (_plus + "_");
    String _string = pay.getAmount().toString();
    valchain = (_plus_1 + _string);
    CurrencyDto _currency = pay.getCurency();
    String _vers = r.getVers();
    if (_vers != null) {
      switch (_vers) {
        case "1":
          return valchain;
        case "2":
          return valchain;
        // Version 3 adds only the currency to the number and amount.
        case "3":
          McurrencyNamesDto _official = pay.getCurency().getOfficial();
          boolean _tripleNotEquals = (_official != null);
          if (_tripleNotEquals) {
            String _isoCode = pay.getCurency().getOfficial().getIsoCode();
            String _plus_2 = (valchain + "_" + _isoCode);
            return _plus_2;
          } else {
            String _name = _currency.getName();
            String _plus_3 = (valchain + "_" + _name);
            return _plus_3;
          }
        // Version 4 carries the card type and drawer but has no reference slot.
        case "4":
          String _string_1 = Integer.valueOf(pay.getCardTypeID()).toString();
          String _plus_4 = ("_" + _string_1);
          String _plus_5 = (_plus_4 + "_");
          String _plus_6 = (valchain + _plus_5);
          valchain = _plus_6;
          if ((((pay.getDrawer() != null) && (pay.getDrawer().getDrawer() != null)) == true)) {
            String _drawerNumber = pay.getDrawer().getDrawer().getDrawerNumber();
            String _plus_7 = (valchain + _drawerNumber);
            valchain = _plus_7;
          }
          McurrencyNamesDto _official_1 = pay.getCurency().getOfficial();
          boolean _tripleNotEquals_1 = (_official_1 != null);
          if (_tripleNotEquals_1) {
            String _isoCode_1 = pay.getCurency().getOfficial().getIsoCode();
            String _plus_8 = (valchain + "_" + _isoCode_1);
            return _plus_8;
          } else {
            String _name_1 = _currency.getName();
            String _plus_9 = (valchain + "_" + _name_1);
            return _plus_9;
          }
        // Version 5 yields the same field order as wsPaymentActValchain: num, amount, card type,
        // drawer, reference, currency.
        case "5":
          String _string_2 = Integer.valueOf(pay.getCardTypeID()).toString();
          String _plus_10 = ("_" + _string_2);
          String _plus_11 = (_plus_10 + "_");
          String _plus_12 = (valchain + _plus_11);
          valchain = _plus_12;
          if ((((pay.getDrawer() != null) && (pay.getDrawer().getDrawer() != null)) == true)) {
            String _drawerNumber_1 = pay.getDrawer().getDrawer().getDrawerNumber();
            String _plus_13 = (valchain + _drawerNumber_1);
            valchain = _plus_13;
          }
          String _plus_14 = (valchain + "_");
          valchain = _plus_14;
          int _length = pay.getExtData().size();
          boolean _greaterThan = (_length > 0);
          if (_greaterThan) {
            String _reference = pay.getExtData().get(0).getReference();
            if ((_reference != null)) {
              String _plus_15 = (valchain + _reference);
              valchain = _plus_15;
            }
          }
          McurrencyNamesDto _official_2 = pay.getCurency().getOfficial();
          boolean _tripleNotEquals_2 = (_official_2 != null);
          if (_tripleNotEquals_2) {
            String _isoCode_2 = pay.getCurency().getOfficial().getIsoCode();
            String _plus_16 = (valchain + "_" + _isoCode_2);
            return _plus_16;
          } else {
            String _name_2 = _currency.getName();
            String _plus_17 = (valchain + "_" + _name_2);
            return _plus_17;
          }
      }
    }
    String prvv = "3";
    // Any version not handled above is parsed as a number. Below 3 it yields null; 3 or higher is
    // rewritten on r to "3" and answered in the version 3 layout. The caller sees this rewrite and
    // sends r.getVers() with the chain, and later payments in the same loop then take the "3"
    // case.
    int _parseInt = Integer.parseInt(r.getVers());
    int _parseInt_1 = Integer.parseInt(prvv);
    boolean _lessThan = (_parseInt < _parseInt_1);
    if (_lessThan) {
      return null;
    } else {
      r.setVers(prvv);
    }
    McurrencyNamesDto _official_3 = pay.getCurency().getOfficial();
    boolean _tripleNotEquals_3 = (_official_3 != null);
    if (_tripleNotEquals_3) {
      String _isoCode_3 = pay.getCurency().getOfficial().getIsoCode();
      String _plus_18 = (valchain + "_" + _isoCode_3);
      return _plus_18;
    } else {
      String _name_3 = _currency.getName();
      String _plus_19 = (valchain + "_" + _name_3);
      return _plus_19;
    }
  }
  
  /**
   * For any version of zero or more, this rewrites r's version to "0" and returns "_"; a negative
   * version yields null.
   */
  public static final String wsPaymentPrvValchain(final IStateMachine sm, final WSResponseDto r, final CashSlipDto slip) {
    String dat = "";
    String _vers = r.getVers();
    if (_vers != null) {
      switch (_vers) {
        default:
          String prvv = "0";
          int _parseInt = Integer.parseInt(r.getVers());
          int _parseInt_1 = Integer.parseInt(prvv);
          boolean _lessThan = (_parseInt < _parseInt_1);
          if (_lessThan) {
            return null;
          } else {
            r.setVers(prvv);
          }
          String _plus = (dat + "_");
          dat = _plus;
          break;
      }
    } else {
      String prvv = "0";
      int _parseInt = Integer.parseInt(r.getVers());
      int _parseInt_1 = Integer.parseInt(prvv);
      boolean _lessThan = (_parseInt < _parseInt_1);
      if (_lessThan) {
        return null;
      } else {
        r.setVers(prvv);
      }
      String _plus = (dat + "_");
      dat = _plus;
    }
    return dat;
  }
  
  /**
   * Signed payments are appended in slip order and unsigned ones are prepended, so the unsigned
   * ones come first in reverse slip order. For example, A (unsigned), B (signed), C (unsigned)
   * give chain(C)+chain(A)+chain(B). s ends as the last signed payment and is sent with the chain.
   */
  public static final Boolean wsInsertPayments(final IStateMachine sm, final CashSlipDto slip) {
    CashPaymentDto s = null;
    String valchain = "";
    List<CashPaymentDto> _payments = slip.getPayments();
    for (final CashPaymentDto p : _payments) {
      {
        String _signatureBitmap = p.getSignatureBitmap();
        boolean _tripleNotEquals = (_signatureBitmap != null);
        if (_tripleNotEquals) {
          s = p;
          String _wsPaymentActValchain = Slip.wsPaymentActValchain(p);
          String _plus = (valchain + _wsPaymentActValchain);
          valchain = _plus;
        } else {
          String _wsPaymentActValchain_1 = Slip.wsPaymentActValchain(p);
          String _plus_1 = (_wsPaymentActValchain_1 + valchain);
          valchain = _plus_1;
        }
      }
    }
    // A slip with no payments is reported as done without calling the service.
    int _length = valchain.length();
    boolean _tripleEquals = (_length == 0);
    if (_tripleEquals) {
      return Boolean.valueOf(true);
    }
    String _wsPaymentActVersion = Slip.wsPaymentActVersion();
    WSResponseDto r = Slip.wsInsertPay(sm, slip.getReceipt(), s, valchain, _wsPaymentActVersion);
    if ((r == null)) {
      return Boolean.valueOf(false);
    }
    // Response 0 counts as success; anything other than that or the retry case below returns
    // false.
    int _response = r.getResponse();
    boolean _tripleEquals_1 = (_response == 0);
    if (_tripleEquals_1) {
      return Boolean.valueOf(true);
    }
    // the server expects an older chain version: rebuild the chain in that format and retry
    if ((((r.getResponse() == 1) && 
      (!_wsPaymentActVersion.equals(r.getVers()))) == true)) {
      valchain = "";
      List<CashPaymentDto> _payments_1 = slip.getPayments();
      for (final CashPaymentDto p : _payments_1) {
        {
          // In the rebuild only the payment with s's id is appended; all others, signed or not,
          // are prepended.
          if ((!(s == null)) && Objects.equals(s.getId(), p.getId())) {
            s = p;
            String _wsPaymentPrvValchain = Slip.wsPaymentPrvValchain(r, p);
            String _plus = (valchain + _wsPaymentPrvValchain);
            valchain = _plus;
          } else {
            String _wsPaymentPrvValchain_1 = Slip.wsPaymentPrvValchain(r, p);
            String _plus_1 = (_wsPaymentPrvValchain_1 + valchain);
            valchain = _plus_1;
          }
        }
      }
      // The retry sends the version left on r, which wsPaymentPrvValchain may have rewritten
      // during the loop. Its result decides the outcome; there is no further retry.
      r = Slip.wsInsertPay(sm, slip.getReceipt(), s, valchain, r.getVers());
      return Boolean.valueOf(((r != 
        null) && (r.getResponse() == 0)));
    } else {
      return Boolean.valueOf(false);
    }
  }
  
  /**
   * Covers only bill or forward payments. The first signed one is held in s and appended last; all
   * others are appended in slip order. For example, A (bill, signed) and B (forward) give
   * chain(B)+chain(A). Unlike wsInsertPayments, the service is called even when the chain is
   * empty, and the response is returned as is, possibly null.
   */
  public static final WSResponseDto wsInsertBillPayments(final IStateMachine sm, final CashSlipDto slip) {
    CashPaymentDto s = null;
    String valchain = "";
    List<CashPaymentDto> _payments = slip.getPayments();
    for (final CashPaymentDto p : _payments) {
      {
        boolean _or = false;
        boolean _bill = p.getMethodOfPayment().getBill();
        if (_bill) {
          _or = true;
        } else {
          boolean _forward = p.getMethodOfPayment().getForward();
          _or = _forward;
        }
        if (_or) {
          boolean _and_1 = false;
          String _signatureBitmap = p.getSignatureBitmap();
          if (!(_signatureBitmap != null)) {
            _and_1 = false;
          } else {
            boolean _tripleEquals = (s == null);
            _and_1 = _tripleEquals;
          }
          if (_and_1) {
            s = p;
          } else {
            String _wsPaymentActValchain = Slip.wsPaymentActValchain(p);
            String _plus = (valchain + _wsPaymentActValchain);
            valchain = _plus;
          }
        }
      }
    }
    boolean _tripleNotEquals = (s != null);
    if (_tripleNotEquals) {
      String _wsPaymentActValchain_1 = Slip.wsPaymentActValchain(s);
      String _plus_1 = (valchain + _wsPaymentActValchain_1);
      valchain = _plus_1;
    }
    String _wsPaymentActVersion = Slip.wsPaymentActVersion();
    WSResponseDto r = Slip.wsInsertPay(sm, slip.getReceipt(), s, valchain, _wsPaymentActVersion);
    // Only response 1 with a version other than the one sent triggers a rebuild in the server's
    // version; any other result goes back to the caller unchanged.
    if (((!(r == null)) && 
      (r.getResponse() == 1))) {
      if ((!_wsPaymentActVersion.equals(r.getVers()))) {
        valchain = "";
        List<CashPaymentDto> _payments_1 = slip.getPayments();
        for (final CashPaymentDto p : _payments_1) {
          {
            boolean _or_1 = false;
            boolean _bill_1 = p.getMethodOfPayment().getBill();
            if (_bill_1) {
              _or_1 = true;
            } else {
              boolean _forward_1 = p.getMethodOfPayment().getForward();
              _or_1 = _forward_1;
            }
            if (_or_1) {
              // The held payment is skipped here and appended after the loop, so it stays last as
              // in the first pass.
              if ((!(s == null)) && Objects.equals(s.getId(), p.getId())) {
                s = p;
              } else {
                String _wsPaymentPrvValchain = Slip.wsPaymentPrvValchain(r, p);
                String _plus_2 = (valchain + _wsPaymentPrvValchain);
                valchain = _plus_2;
              }
            }
          }
        }
        if ((s != 
          null)) {
          String _wsPaymentPrvValchain_1 = Slip.wsPaymentPrvValchain(r, s);
          String _plus_3 = (valchain + _wsPaymentPrvValchain_1);
          valchain = _plus_3;
        }
        return Slip.wsInsertPay(sm, slip.getReceipt(), s, valchain, r.getVers());
      } else {
        return r;
      }
    } else {
      return r;
    }
  }
  
  /**
   * Same as wsInsertBillPayments but for payments that are neither bill nor forward; the receipt
   * id comes from the argument instead of the slip.
   */
  public static final WSResponseDto wsInsertCashPayments(final IStateMachine sm, final CashSlipDto slip, final Integer receipt) {
    CashPaymentDto s = null;
    String valchain = "";
    List<CashPaymentDto> _payments = slip.getPayments();
    for (final CashPaymentDto p : _payments) {
      {
        boolean _or = false;
        boolean _bill = p.getMethodOfPayment().getBill();
        if (_bill) {
          _or = true;
        } else {
          boolean _forward = p.getMethodOfPayment().getForward();
          _or = _forward;
        }
        if (!_or) {
          boolean _and_2 = false;
          String _signatureBitmap = p.getSignatureBitmap();
          if (!(_signatureBitmap != null)) {
            _and_2 = false;
          } else {
            boolean _tripleEquals = (s == null);
            _and_2 = _tripleEquals;
          }
          if (_and_2) {
            s = p;
          } else {
            String _wsPaymentActValchain = Slip.wsPaymentActValchain(p);
            String _plus = (valchain + _wsPaymentActValchain);
            valchain = _plus;
          }
        }
      }
    }
    if ((s != null)) {
      String _wsPaymentActValchain_1 = Slip.wsPaymentActValchain(s);
      String _plus_1 = (valchain + _wsPaymentActValchain_1);
      valchain = _plus_1;
    }
    String _wsPaymentActVersion = Slip.wsPaymentActVersion();
    WSResponseDto r = Slip.wsInsertPay(sm, receipt, s, valchain, _wsPaymentActVersion);
    if (((!(r == null)) && 
      (r.getResponse() == 1))) {
      if ((!_wsPaymentActVersion.equals(r.getVers()))) {
        valchain = "";
        List<CashPaymentDto> _payments_1 = slip.getPayments();
        for (final CashPaymentDto p : _payments_1) {
          {
            boolean _or_1 = false;
            boolean _bill_1 = p.getMethodOfPayment().getBill();
            if (_bill_1) {
              _or_1 = true;
            } else {
              boolean _forward_1 = p.getMethodOfPayment().getForward();
              _or_1 = _forward_1;
            }
            if ((!_or_1)) {
              if ((!(s == null)) && Objects.equals(s.getId(), p.getId())) {
                s = p;
              } else {
                String _wsPaymentPrvValchain = Slip.wsPaymentPrvValchain(r, p);
                String _plus_2 = (valchain + _wsPaymentPrvValchain);
                valchain = _plus_2;
              }
            }
          }
        }
        if ((s != null)) {
          String _wsPaymentPrvValchain_1 = Slip.wsPaymentPrvValchain(r, s);
          String _plus_3 = (valchain + _wsPaymentPrvValchain_1);
          valchain = _plus_3;
        }
        return Slip.wsInsertPay(sm, receipt, s, valchain, r.getVers());
      } else {
        return r;
      }
    } else {
      return r;
    }
  }
  
  public static final WSResponseDto wsReceiptPayment(final IStateMachine sm, final Integer receipt, final String valchain, final String vers) {
    // Insertion order is kept, so the parameters reach wsCall in this order, with the
    // ws_receiptPayment key first and no value. receipt must be non-null.
    final LinkedHashMap<String, String> paras = CollectionLiterals.<String, String>newLinkedHashMap();
    paras.put("ws_receiptPayment", null);
    paras.put("receipt_id", receipt.toString());
    paras.put("vers", vers);
    paras.put("valchain", valchain);
    return Slip.wsCall(sm, paras);
  }
}
