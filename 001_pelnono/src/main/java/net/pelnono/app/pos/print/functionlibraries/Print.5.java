package net.pelnono.app.pos.print.functionlibraries;

import java.util.ArrayList;
import java.util.Collection;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentTermDataDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipParameterDto;
import net.pelnono.app.pos.common.dtos.McompanyDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import net.pelnono.app.pos.customer.functionlibraries.Customer;
import net.pelnono.app.pos.slip.functionlibraries.Slip;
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

@SuppressWarnings("all")
public final class Print implements IFunctionLibraryGroup {
  public static final String makeSlipPrintString(final IStateMachine stateMachine, final CashSlipDto slip, final long serial) {
    CashRegisterDto host = slip.getRegister();
    MstoreDto store = host.getStore();
    String blanx = "                     ";
    String content = null;
    String line = null;
    CashSlipParameterDto param = Print.findPrintDescription(stateMachine, host);
    stateMachine.putStorage("print", "total", param.getTotal());
    stateMachine.putStorage("print", "totalpfx", "                  ");
    stateMachine.putStorage("print", "totalsfx", "\n");
    String _productarea1 = param.getProductarea1();
    int offs = _productarea1.lastIndexOf("\n");
    int _length_1 = _productarea1.length();
    // The print width is the length of the last line of product area 1. For "x\n" followed by a
    // 40-character line, offs is 1 and the width is 40. With no newline, offs is -1 and the whole
    // string counts.
    int printWidth = (_length_1 - (offs + 1));
    String _store_name = store.getStore_name();
    // The store name is the fallback. A company's shared part takes precedence over its company
    // name, and the store name is used only when the store has no company.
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
    int _length_2 = content.length();
    boolean _lessThan = (_length_2 < printWidth);
    // Centres by left padding only, with (printWidth - length) / 2 blanks. A width of 40 and a
    // 10-character name give 15 blanks. Unlike the extension line below, this padding is not
    // capped at the 21 blanks in blanx.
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
        // Caps the left padding at the length of blanx (21) so that substring stays in range for
        // narrow extension lines on a wide printer.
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
    // Head 2 is only printed when head 1 is non-empty.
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
    Object _storage = stateMachine.getStorage("print", "order");
    ArrayList<String> _iterable = (ArrayList<String>) _storage;
    // The "order" storage entry must be a list of keys. "A", "I" and "C" are built here, and any
    // other key is looked up in the "print" storage under its own name and appended as is.
    for (final String key : _iterable) {
      boolean _equals = key.equals("A");
      if (_equals) {
        Object _storage_1 = stateMachine.getStorage("print", "address");
        String _plus_10 = (content + (String) _storage_1);
        content = _plus_10;
        Boolean _hasBillPayment = Slip.hasBillPayment(slip);
        // Account details follow the address only when the slip has a bill payment. The footer
        // branch below applies the same rule.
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
              Object _storage_3 = stateMachine.getStorage("print", "custpfx");
              String _plus_16 = (content + (String) _storage_3);
              content = _plus_16;
              Object _storage_4 = stateMachine.getStorage("print", "custoff");
              String _string = (String) _storage_4;
              int _length_9 = _string.length();
              boolean _greaterThan_4 = (_length_9 > 0);
              // A non-empty "custoff" indents the customer address by half the print width. offs
              // is reused here, and its earlier last-newline index is no longer needed.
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
    // Barcode position 1 puts the barcode right after the VAT id line. Position 2 puts it after
    // the archive box, and position 3 puts it after footer 3. Any other value prints no barcode.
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
    boolean _askArchiveId = host.getAskArchiveId();
    // The archive box has an inner width of 18 characters. Without an archive id, it asks for a
    // label to be stuck on instead.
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
        // Centres the archive id inside the 18-character box, with the odd blank going to the
        // right. An id of 7 characters gives nob 11, so 5 blanks go left and 6 go right. An id of
        // 18 or more characters gets no padding and widens the box.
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
    // The slip id lands between footer 1 and footer 2 only if the configured order did not already
    // place it.
    if (itodo) {
      String _slipId_1 = Print.makeSlipId(stateMachine, slip, serial);
      String _plus_58 = (content + _slipId_1);
      content = _plus_58;
    }
    String _plus_59 = (content + param.getFooter2());
    content = _plus_59;
    // The address lands between footer 2 and footer 3 only if the configured order did not already
    // place it.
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
    int _length_13 = param.getFooter4().length();
    boolean _greaterThan_7 = (_length_13 > 0);
    // The barcode 2 trailer is printed only together with a non-empty footer 4.
    if (_greaterThan_7) {
      String _footer4 = param.getFooter4();
      String _barcode2Trailer = param.getBarcode2Trailer();
      String _plus_70 = (_footer4 + _barcode2Trailer);
      String _plus_71 = (_plus_70 + "\n");
      content = (content + _plus_71);
    }
    String _makeEpayContent = Print.makeEpayContent(stateMachine, slip);
    String _plus_73 = ("\n" + _makeEpayContent);
    content = (content + _plus_73);
    return content;
  }
  
  /**
   * Prints the card terminal receipts of one payment. If the payment has no terminal data, nothing
   * is printed.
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
      // Selects the other terminal data records of the same payment, excluding the payment's own
      // record, sorted by ascending line number.
      LAnd _lAnd = new LAnd(new ILFilter[] {_equal, _lNot});
      Query _query = new Query(_lAnd);
      final Collection<CashPaymentTermDataDto> tds = termsrv.find(_query);
      // Each step prints the previous record as type 17 and then moves on. So the payment's own
      // record and all queried records except the last get type 17, and the last one gets type 1.
      // Records without receipt lines are skipped.
      for (final CashPaymentTermDataDto tdi : tds) {
        int _size = td.getReceiptLines().size();
        boolean _greaterThan = (_size > 0);
        if (_greaterThan) {
          Print.terminalReceiptOfType(sm, td, 17);
        }
        td = tdi;
      }
      // When the query finds nothing, this prints the payment's own record as type 1.
      int _size_1 = td.getReceiptLines().size();
      boolean _greaterThan_1 = (_size_1 > 0);
      if (_greaterThan_1) {
        Print.terminalReceiptOfType(sm, td, 1);
      }
    }
  }
}
