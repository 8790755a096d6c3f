package net.pelnono.app.pos.print.functionlibraries;

import com.google.common.base.Objects;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import net.pelnono.app.pos.common.dtos.AuthorisationMethod;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentTermDataDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashRegisterTypeDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipParameterDto;
import net.pelnono.app.pos.common.dtos.McompanyDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import net.pelnono.app.pos.epay.functionlibraries.Epay;
import net.pelnono.app.pos.slip.functionlibraries.Slip;
import net.pelnono.sample.pos.functionlibrary.ServiceListener;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public final class Print implements IFunctionLibraryGroup {
  private static Logger log = LoggerFactory.getLogger("functiongroup.".concat(Print.class.getName()));
  
  public static final boolean printSlip(final IStateMachine stateMachine, final CashSlipDto slip, final Double change, final Boolean copy, final Integer wat) {
    final CashRegisterDto host = slip.getRegister();
    final MstoreDto store = host.getStore();
    final String esc = String.valueOf(Character.valueOf(((char) 27)));
    // These are UnifiedPOS escape sequences. cap switches to bold and double-wide, aln centres the
    // text, and rst ends the line and resets to normal print.
    final String cap = (esc + "|bC" + esc + "|2C");
    final String aln = (esc + "|cA");
    final String rst = ("\n" + esc + "|N");
    String content = null;
    final String blanx = "                     ";
    final CashSlipParameterDto params = Print.findPrintDescription(stateMachine, host);
    final String dashline = params.getProductarea1();
    int offs = dashline.lastIndexOf("\n");
    final int dashLength = dashline.length();
    // The print width is the length of the last line of productarea1. For example, "ab\n" followed
    // by 40 dashes has length 43 and lastIndexOf 2, so pwid is 40.
    final int pwid = (dashLength - (offs + 1));
    // The prefix and suffix for the total line are placed in print storage before makeSlipContent
    // builds the slip body.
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
    // Text printed after cap is double-wide, so it is centred within half the width. Each of its
    // characters takes two columns.
    final int halfWidth = (pwid / 2);
    int _length = content.length();
    boolean _lessThan = (_length < halfWidth);
    if (_lessThan) {
      int _length_1 = content.length();
      int _minus = (halfWidth - _length_1);
      int _divide = (_minus / 2);
      // The padding is (halfWidth - length) / 2, and it must not exceed the 21 blanks in blanx.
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
      // The extension line is printed at normal width and centred on pwid. For example, pwid 42
      // and length 10 give a pad of 16. The pad is capped at blanx.length() so that substring
      // stays in range.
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
    // When "A" or "I" is missing from order, the block is not dropped. It is printed further down:
    // the slip id after footer1 and the address after footer2.
    boolean atodo = true;
    boolean itodo = true;
    Object _storage = stateMachine.getStorage("print", "order");
    // The "order" list in print storage must be present. It sets where the header blocks go: "A"
    // is the address, "I" is the slip id, "C" is the customer, and any other key is copied as-is
    // from print storage.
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
            // The customer address is skipped for the store's cash customer.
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
              // offs is reused here as the customer address indent. It is half the width when
              // custoff is non-empty and 0 otherwise.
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
    final String logoParam = params.getLogo();
    if ((logoParam != null)) {
      int logotype = 0;
      String logo = params.getLogo();
      // The logo keywords map to bitmap numbers. "store" maps to 11 and "company" maps to 12. A
      // "POSPrinterLogo..." key maps to 13, but only when its configuration blob is set. A purely
      // numeric value is used as the bitmap number with an empty logo.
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
        // printerBitmap2 receives "type|logo" before printBitmap selects the same type.
        stateMachine.set("printerBitmap2", "POSPrinter", (Integer.valueOf(logotype) + ("|" + logo)));
        stateMachine.set("printBitmap", "POSPrinter", Integer.valueOf(logotype));
      }
    }
    String _makeSlipContent = Print.makeSlipContent(stateMachine, slip, params, content);
    content = _makeSlipContent;
    // printed collects everything already sent to the printer, so the archive copy holds the whole
    // slip. The stored value is reset to "" so the next slip starts empty.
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
    int _barcodePosition = params.getBarcodePosition();
    // Barcode position 1 through 4 sets where the slip barcode is inserted. Pending text is always
    // sent with printNormal first, because the barcode is a separate printer command.
    // ":printBarcode:" marks the barcode in the archive text.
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
        // The archive box interior is 18 columns wide. The left pad gets the lower half of the
        // remainder and the right pad gets the rest. For example, an id of 11 characters gives
        // pads of 3 and 4.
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
    int _length_12 = params.getFooter4().length();
    // A non-empty footer4 requests a QR code. When the security device supplies a QR code and none
    // is requested, that code is printed as plain text. When the device supplies none, footer4
    // becomes the QR content.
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
      // Without a QR code, the device id, code and counter are printed as text. A missing id or
      // code adds a failure notice.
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
      // Any Exception here only leaves out the slip's device serial number. The host device's
      // number is still appended after ";".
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
      Boolean _securityDeviceCodeRequired = PosBase.securityDeviceCodeRequired(host);
      if ((_securityDeviceCodeRequired).booleanValue()) {
        String _sdCode_2 = slip.getSdCode();
        boolean _tripleEquals = (_sdCode_2 == null);
        if (_tripleEquals) {
          String _content_30 = content;
          content = (_content_30 + "RKSV ausgefallen\n");
        }
        // When a device code is required, a QR barcode is always printed, even if footer4 is
        // empty.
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
      // With barcode position 4 and an archive path set, the barcode text is centred on pwid
      // inside the archive copy.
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
      // From here on, content is the archive text rather than text to print. It is built from
      // printed plus the part not yet sent. printed is cleared because it has been used up.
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
    // footer5 closes both the printed slip, through toprint, and the archive text.
    content = (_content_31 + _footer5_1);
    Object _storage_8 = stateMachine.getStorage("host", "type");
    final CashRegisterTypeDto hosttype = ((CashRegisterTypeDto) _storage_8);
    // When true, the slip is not cut before the terminal receipts. Receipts then follow on the
    // same paper, epay lines are separated by dash lines, and one cut is made at the end.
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
      // wat is a bit mask in which a clear bit enables a step: bit 0 the customer terminal
      // receipt, bit 1 the epay lines, bit 2 the trader copy and bit 3 the archive file. For
      // example, wat 0 does all four steps, and wat 5 (binary 101) skips the customer receipt and
      // the trader copy.
      int _modulo = ((wat).intValue() % 2);
      boolean _lessThan_3 = (_modulo < 1);
      if (_lessThan_3) {
        int forCust = 1;
        if (tocut) {
          // Adding 16 to the receipt type marks a customer receipt that is not preceded by a cut.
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
    // Bit 1 of wat is clear, so the epay receipt lines are printed.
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
    if (tocut) {
      stateMachine.set("printCut", "POSPrinter", "");
      tocut = false;
    }
    boolean _isPrintTerminalReceipt_1 = host.getPrintTerminalReceipt();
    if (_isPrintTerminalReceipt_1) {
      // Bit 2 of wat is clear, so trader copies are printed.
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
              // A payment with no authorisation method also gets a trader copy.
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
    if (((!Objects.equal(archive, null)) && (!archive.isEmpty()))) {
      // Bit 3 of wat is clear, so the archive file is written.
      int _modulo_3 = ((wat).intValue() % 16);
      boolean _lessThan_6 = (_modulo_3 < 8);
      if (_lessThan_6) {
        try {
          // The file name is appended directly to the archive path, so the path must end in a
          // separator. For example, this gives Bon_<store>_<register>_<serial>_<millis>.txt. The
          // millis value keeps repeated prints of the same slip apart.
          archive = ((archive + String.format("Bon_%d_%s_%d_%d.txt", Integer.valueOf(store.getStore_number()), host.getNum(), Long.valueOf(slip.getSerial()), Long.valueOf(stateMachine.getNow().toDate().getTime()))));
          final File t = new File(archive);
          final FileOutputStream os = new FileOutputStream(t);
          // getBytes() encodes with the platform default charset.
          final byte[] bytes = content.getBytes();
          os.write(bytes, 0, bytes.length);
          os.close();
        } catch (final Throwable _t_1) {
          if (_t_1 instanceof Exception) {
            final Exception ex_1 = (Exception)_t_1;
            // A write failure is logged together with the slip text and does not stop printing.
            PosBase.logException("dumpSlipToFile", ex_1);
            Print.log.error(content);
          } else {
            throw Exceptions.sneakyThrow(_t_1);
          }
        }
      }
    }
    // The method returns true whenever it completes, including when archiving fails.
    return true;
  }
}
