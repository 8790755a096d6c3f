package net.pelnono.app.pos.print.functionlibraries;

import com.google.common.base.Objects;
import com.vaadin.ui.UI;
import java.util.Collection;
import java.util.List;

import javax.persistence.LockModeType;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentReceiptLineDto;
import net.pelnono.app.pos.common.dtos.CashPrinterDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipParameterDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.VoucherDto;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import net.pelnono.app.pos.slip.functionlibraries.Slip;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.runtime.common.filter.SortBy;
import org.eclipse.osbp.runtime.common.filter.SortOrder;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static print helpers that take the state machine and write their results back through its values
 * and storage.
 */
@SuppressWarnings("all")
public final class Print implements IFunctionLibraryGroup {
  private static Logger log = LoggerFactory.getLogger(("functiongroup." + Print.class.getName()));
  
  /**
   * Marks the slip as printed in its own transaction. Returns true if it was already printed or
   * the flag was committed, and false otherwise.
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
      // The slip is re-read by id under a pessimistic read lock, so the printed check and the
      // update below work on the locked row rather than on the caller's copy.
      final Collection<CashSlipDto> slip = ds.find(queryStr, ui, LockModeType.PESSIMISTIC_READ);
      int _size = slip.size();
      boolean _notEquals = (_size != 1);
      // Zero matches or several matches are logged and give false.
      if (_notEquals) {
        Print.log.error("setPrinted {}: find/lock {} failed", Long.valueOf(cashSlip.getSerial()), cashSlip.getId());
      } else {
        final CashSlipDto lockedSlip = ((CashSlipDto[])Conversions.unwrapArray(slip, CashSlipDto.class))[0];
        boolean _printed = lockedSlip.getPrinted();
        // A slip that is already printed counts as success without a write, and the rollback still
        // runs to release the lock.
        if (_printed) {
          rc = true;
        } else {
          lockedSlip.setPrinted(true);
          // Only an update followed by a successful commit returns at once; every other path falls
          // through to the rollback below.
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
        // Errors other than Exception propagate unchanged and skip the rollback.
        throw Exceptions.sneakyThrow(_t);
      }
    }
    // nothing was committed: release the lock
    try {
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
  
  public static final Boolean printVoucher(final IStateMachine sm, final CashSlipDto slip, final VoucherDto voucher) {
    // The printer comes from the "cashprinter"/"use" storage entry and is passed on as stored.
    Object _storage = sm.getStorage("cashprinter", "use");
    return Slip.printVoucher(sm, slip, voucher, ((CashPrinterDto) _storage));
  }
  
  public static final Boolean reprintVoucher(final IStateMachine sm, final CashPaymentDto payment, final VoucherDto voucher) {
    Object _storage = sm.getStorage("cashprinter", "use");
    return Slip.reprintVoucher(sm, payment, voucher, ((CashPrinterDto) _storage));
  }
  
  /**
   * Builds the preview text for a slip into "bonpreview" and always returns true. Unlike
   * reviewSlip, it appends both linType 1 and linType 2 terminal lines whatever the register
   * flags, and it adds no security device data.
   */
  public static final boolean previewSlip(final IStateMachine sm, final CashSlipDto slip, final long serial) {
    final String bon = Print.makeSlipPrintString(sm, slip, serial);
    String plusBon = "";
    List<CashPaymentDto> _payments = slip.getPayments();
    for (final CashPaymentDto cashPayment : _payments) {
      // Payments without terminal data, or with an empty receipt line list, add nothing.
      if (((cashPayment.getTerminalData() == null) ? false : (cashPayment.getTerminalData().getReceiptLines().size() > 0))) {
        SortOrder _sortOrder = new SortOrder();
        final SortOrder so = _sortOrder;
        // One sort order, by lineNumber ascending, serves both queries.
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
  
  public static final boolean reviewSlip(final IStateMachine sm) {
    // A slip approved for reprint is taken first and removed from storage, so it is reviewed only
    // once. Otherwise the last printed slip is used.
    Object _storage = sm.getStorage("reprint", "oked");
    CashSlipDto cashSlip = ((CashSlipDto) _storage);
    if ((cashSlip != null)) {
      sm.putStorage("reprint", "oked", null);
    } else {
      Object _storage_1 = sm.getStorage("print", "last");
      cashSlip = ((CashSlipDto) _storage_1);
      if ((cashSlip == null)) {
        // If neither storage entry holds a slip, the review text is cleared.
        sm.set("bonreview", "");
        return true;
      }
    }
    CashRegisterDto _register = cashSlip.getRegister();
    // The register and the starting serial come from the first slip, and the backward search stays
    // within that register. If slip 105 is a drawer-out slip and 104 is a sale, slip 104 is
    // reviewed.
    CashRegisterDto _this = _register;
    long _serial = cashSlip.getSerial();
    long serial = _serial;
    // step back over drawer slips to the last real sale slip
    while (((cashSlip == null) ? true : (Objects.equal(cashSlip.getStatus(), CashSlipState.DRAWER_IN) || Objects.equal(cashSlip.getStatus(), CashSlipState.DRAWER_OUT)))) {
      {
        serial = (serial - 1L);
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
    // A non-empty security device QR code is appended on its own line. It replaces the separate
    // id, code and counter lines below.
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
    Boolean _securityDeviceIdRequired = PosBase.securityDeviceIdRequired(_this);
    if ((_securityDeviceIdRequired).booleanValue()) {
      // Without a QR code, the id, code and counter each get their own line when present. The
      // failure notice comes first if the id or the code is missing.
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
        String _serialNumber = cashSlip.getSecurityDevice().getSerialNumber();
        bon = (bon + _serialNumber);
      } catch (final Throwable _t) {
        if (_t instanceof Exception) {
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
      // The register's current device serial follows the slip's device serial after a ";", as in
      // "SN1;SN2". The line is always closed with a newline.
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
      // This is checked only when no security device id is required. A missing code adds the
      // notice.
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
    // Terminal receipt lines are added only when the register enables them. linType 2 lines also
    // need getPrintTerminalTrader.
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
    // footer5 follows the slip text directly, with the terminal lines after it. Each terminal line
    // starts with "\n", so lines "A" and "B" add "\nA\nB".
    String _footer5 = par.getFooter5();
    String _plus_8 = (bon + _footer5);
    String _plus_9 = (_plus_8 + plusBon);
    // The text goes to "bonreview", and the method always returns true.
    sm.set("bonreview", _plus_9);
    return true;
  }
}
