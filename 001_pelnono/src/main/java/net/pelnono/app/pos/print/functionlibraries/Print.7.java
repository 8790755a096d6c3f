package net.pelnono.app.pos.print.functionlibraries;

import com.google.common.base.Objects;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import net.pelnono.app.pos.common.dtos.AuthorisationMethod;
import net.pelnono.app.pos.common.dtos.BillingMode;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashPaymentTermDataDto;
import net.pelnono.app.pos.common.dtos.CashPrinterDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashRegisterTypeDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.CustomerTypeDto;
import net.pelnono.app.pos.common.dtos.MaddressDto;
import net.pelnono.app.pos.common.dtos.SlipPaymentTypeDto;
import net.pelnono.app.pos.common.paymethod.functionlibraries.Paymethod;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import net.pelnono.app.pos.common.register.functionlibraries.Register;
import net.pelnono.app.pos.slip.functionlibraries.Slip;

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
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public final class Print implements IFunctionLibraryGroup {
  private static Logger log = LoggerFactory.getLogger("functiongroup.".concat(Print.class.getName()));
  
  /**
   * Prints both receipt types, type 1 first when sort is 1 and type 2 first otherwise. Nothing
   * prints for null data or an empty receipt.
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
   * Bill payments are skipped. Non-negative amounts and negative non-cash amounts are listed.
   * Negative cash amounts add up as positive change, e.g. cash -3.50 gives change 3.50.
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
            // %-15.15s pads or cuts the method name to 15 characters, and % 8.2f keeps a sign
            // column.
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
    // The heading, rule and change line are added only when something was listed or change is
    // non-zero; otherwise the result is "".
    if ((!((change == 0) && content.equals("")))) {
      String _translation = stateMachine.getTranslation("Zahlungsquittung\n");
      content = (_translation + content);
      String _content = content;
      content = (_content + "__________________________\n");
      String _content_1 = content;
      // Change uses the store currency symbol, not the payment's.
      content = (_content_1 + String.format("\n%-15.15s % 8.2f %s\n", 
        stateMachine.getTranslation("change"), Double.valueOf(change), slip.getRegister().getStore().getCurrency().getSymbol()));
    }
    return content;
  }
  
  public static final void setSet(final IStateMachine sm) {
    // A slip cached under print/last is reused; otherwise the query runs and its result is cached.
    CashSlipDto slip = ((CashSlipDto) sm.getStorage("print", "last"));
    if ((slip == null)) {
      final SortOrder ordby = new SortOrder();
      SortBy _sortBy = new SortBy("now", false);
      ordby.add(_sortBy);
      CashRegisterDto _host = Register.host(sm);
      final CashRegisterDto host = _host;
      String _string = host.getId();
      // The query looks for a paid slip of this register that is not a drawer-in, drawer-out or
      // RKSV null receipt, ordered on "now".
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
      // With no slip found, fields come from the host register and the method returns early.
      // Print-service state and reprint buttons are then left as they were.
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
    boolean _printIsLocal = regi.getPrintIsLocal();
    boolean _not_3 = (!_printIsLocal);
    // The print service is enabled only for non-local printing with a reachable webservice. The
    // button then uses the single vertical span.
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
   * Maps print-type codes to toggle and caption: 0 gives 0 and printBon, 2 gives 2 and printBon, 1
   * gives 1 and printReceipt, 3 gives 2 and printReceipt. Any other code, such as 5, gives 2 and
   * reprintbon.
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
   * Returns the first bill payment method with CUSTOMER billing mode, or null.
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
  
  public static final boolean isBillDelayed(final CashSlipDto slip) {
    final CashPaymentMethodDto meth = Print.decidingCreditMethod(slip);
    // Without such a method, the customer's delayed-billing flag decides.
    if ((meth == null)) {
      return slip.getCustomer().getDelayedBilling();
    }
    BillingMode _billingMode = meth.getBillingMode();
    boolean _equals = Objects.equal(_billingMode, BillingMode.DELAYED);
    return _equals;
  }
  
  public static final void setSlipToPrint(final IStateMachine sm, final CashSlipDto slip) {
    int mode = 0;
    CashPrinterDto printer = null;
    final CustomerTypeDto type = slip.getCustomer().getType();
    int swap = 0;
    // swap is 0 when the customer type is missing or not tied to the pay method, 2 when the slip
    // has a bill payment, 1 otherwise.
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
    // mode is 2 for print-as-bon types only with swap 2. For others it is 2 unless swap is 1.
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
      // The active cash printer is used only for non-bon types on registers that do not print
      // locally. Otherwise "use" is cleared to null.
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
   * Dispatch is by event prefix, so event must not be null. onP applies the full rule, onE forces
   * mode 1 without a printer, and onD only sets mode 0 and leaves slipToPrint untouched.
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
          sm.putStorage("cashprinter", "use", null);
          int mode = 0;
          CashRegisterDto host = slip.getRegister();
          boolean _printIsOptional = host.getPrintIsOptional();
          // Optional printing gives mode 0 and does not set slipToPrint.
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
            // These mode values are the reverse of the mapping in setSlipToPrint for the same type
            // and swap.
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
   * Result codes: 5 for shop-in-shop, 0 or 1 when printing is mandatory and not tied to opening
   * the drawer, otherwise 2 or 3 (the same choice plus 2). The register is the session host, not
   * the slip's register.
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
      // The code is 1/3 when asBon and swap 2, or when not asBon and swap is not 1; otherwise it
      // is 0/2.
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
   * Same printer rule as setSlipToPrint: the active printer only for non-bon types on non-local
   * registers.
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
  
  public static final void makeArchiveEntry(final IStateMachine sm, final CashSlipDto slip, final String dir, final String arcfile) {
    try {
      // An archive entry is written only when the store's archive description is exactly "os".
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
            // arcfile loses its last four characters (".pdf") and gets ".arc", placed in dir by
            // plain concatenation, so dir must end with a separator. Example: "/arc/" and
            // "bill_3_7_42_123456.pdf" give "/arc/bill_3_7_42_123456.arc".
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
    if (_and) {
      List<CashPaymentDto> _payments = slip.getPayments();
      for (final CashPaymentDto p : _payments) {
        {
          final CashPaymentTermDataDto td = p.getTerminalData();
          // A terminal receipt of type 2 is printed and a refusal raised for each payment whose
          // terminal data has receipt lines and whose auth method is null or none of the four
          // signature methods. This happens only when the register prints both terminal receipts
          // and trader copies.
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
          // Only runs when doReceipt is true and the archive path is non-empty. Example: store 3,
          // register num "7", serial 42 and time 123456 give arcbase "bill_3_7_", arcfile
          // "bill_3_7_42_123456.pdf", and printer "<service>|<archive>bill_3_7_42_123456.pdf".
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
      // On the non-receipt path a slip without a payment type gets the one with typeNo 2.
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
    // host/type storage must hold a CashRegisterTypeDto, or this throws before anything prints.
    Object _storage = sm.getStorage("host", "type");
    final CashRegisterTypeDto hosttype = ((CashRegisterTypeDto) _storage);
    String _slipReport = hosttype.getSlipReport();
    String _plus_2 = ("net.pelnono.app.pos.common.reports." + _slipReport);
    String repnam = _plus_2;
    sm.putStorage("reportFilter", "filterName", "CashSlip.id");
    String _id = slip.getId();
    sm.putStorage("reportFilter", "filterValue", _id);
    // Any Exception from printing is dropped. setPrinted and the archive entry are then skipped,
    // and bill still returns true on every path.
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
    // A second slip stored under print/clip is printed with the same report and target. Only
    // filterValue is replaced; filterName stays "CashSlip.id".
    Object _storage_1 = sm.getStorage("print", "clip");
    final CashSlipDto clip = ((CashSlipDto) _storage_1);
    if ((clip == null)) {
      return Boolean.valueOf(true);
    }
    // archive is non-null here only when the first block set arcbase and printbas, so both are
    // usable. The clip file reuses that prefix with the clip's serial and a fresh time.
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
}
