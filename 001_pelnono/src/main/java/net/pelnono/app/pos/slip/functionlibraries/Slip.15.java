package net.pelnono.app.pos.slip.functionlibraries;
import com.vaadin.ui.UI;
import java.util.List;

import javax.persistence.LockModeType;

import net.pelnono.app.pos.common.drawer.functionlibraries.Drawer;
import net.pelnono.app.pos.common.dtos.CashPaymentReceiptLineDto;
import net.pelnono.app.pos.common.dtos.CashPaymentTermDataDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import net.pelnono.app.pos.common.register.functionlibraries.Register;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.pos.IZVTTransactionData;
import org.eclipse.osbp.ui.api.pos.PaymentTerminalReceiptLine;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Function library for cash slips, their positions and the payment terminal end of day.
 */
@SuppressWarnings("all")
public final class Slip implements IFunctionLibraryGroup {
  private static Logger log = LoggerFactory.getLogger("functiongroup.".concat(Slip.class.getName()));
  
  /**
   * If no cashier is accepted, the slip keeps its current cashier name.
   */
  public static final boolean switchCashierToAccepted(final IStateMachine sm, final Object[] params) {
    Object value = params[0];
    final CashSlipDto slip = (CashSlipDto) value;
    final CashierDto cashier = Drawer.cashierAccepted(sm);
    if ((cashier != null)) {
      slip.setCashier(cashier.getName());
    }
    return true;
  }
  
  /**
   * Clears the printed flag so the slip can be printed again. If the update fails, the changed
   * slip is put back into the state machine.
   */
  public static final boolean prepForOriginalPrint(final IStateMachine sm) {
    Object _get = sm.get("cashslipchk");
    final CashSlipDto slip = ((CashSlipDto) _get);
    final boolean printed = slip.getPrinted();
    if (printed) {
      slip.setPrinted(false);
      try {
        sm.update("cashslipchk");
      } catch (final Throwable _t) {
        if (_t instanceof Exception) {
          sm.set("cashslipchk", slip);
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
    }
    return true;
  }
  
  public static final boolean markAsPrinted(final IStateMachine sm) {
    Object _get = sm.get("cashslipchk");
    CashSlipDto slip = ((CashSlipDto) _get);
    final boolean printed = slip.getPrinted();
    if (printed) {
      return true;
    }
    // Reloads the slip by id so the update writes the current record. If it cannot be found, false
    // is returned and nothing is marked.
    final Boolean found = sm.find("cashslipchk", "id", slip.getId());
    final boolean _not = (!(found).booleanValue());
    if (_not) {
      return false;
    }
    Object _get_1 = sm.get("cashslipchk");
    slip = ((CashSlipDto) _get_1);
    slip.setPrinted(true);
    try {
      sm.update("cashslipchk");
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        sm.set("cashslipchk", slip);
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    return true;
  }
  
  /**
   * Only kind 0 is converted. A positive quantity gives kind 4, zero or negative gives kind 1.
   * Quantity and rebate are reset to zero either way.
   */
  public static final boolean convertPosition(final CashPositionDto pos) {
    final int kind = pos.getKind();
    boolean _tripleEquals = (kind == 0);
    if (_tripleEquals) {
      final Double quantity = pos.getQuantity();
      boolean _greaterThan = ((quantity).doubleValue() > 0);
      if (_greaterThan) {
        pos.setKind(4);
      } else {
        pos.setKind(1);
      }
      Double _valueOf = Double.valueOf(0.0);
      pos.setQuantity(_valueOf);
      Double _valueOf_1 = Double.valueOf(0.0);
      pos.setRebate(_valueOf_1);
    }
    return true;
  }
  
  /**
   * Order matters: tax is removed using the position's values before inversion and added back
   * using the inverted values.
   */
  public static final boolean invertSlipPosition(final CashSlipDto slip, final CashPositionDto pos, final IStateMachine sm) {
    Slip.removeFromTax(slip, pos, sm);
    Slip.invertPosition(pos);
    Slip.addToTax(slip, pos, sm);
    return true;
  }
  
  public static final boolean addTerminalClose(final IStateMachine sm) {
    try {
      Object _get = sm.get("PaymentTerminalTransaction");
      final IZVTTransactionData data = ((IZVTTransactionData) _get);
      if ((data == null)) {
        return true;
      }
      Object _storage = sm.getStorage("payterm", "endofday");
      CashPaymentTermDataDto termdata = ((CashPaymentTermDataDto) _storage);
      final IDTOService<CashPaymentTermDataDto> trmsrv = DtoServiceAccess.<CashPaymentTermDataDto>getService(CashPaymentTermDataDto.class);
      String content = null;
      List<PaymentTerminalReceiptLine> _receiptLines = data.getReceiptLines();
      boolean _tripleEquals = (_receiptLines == null);
      // Without receipt lines only the header fields of an existing record are refreshed. Nothing
      // is inserted.
      if (_tripleEquals) {
        if ((termdata != null)) {
          try {
            termdata.setTransactionTime(data.getTransactionTime());
            termdata.setTransactionDate(data.getTransactionDate());
            termdata.setTraceNumber(data.getTraceNumber());
            // Pads to at least four digits, so 7 becomes "0007". Larger numbers keep all their
            // digits.
            String _format = String.format("%04d", Integer.valueOf(data.getStartReceiptNumber()));
            termdata.setReceipt(_format);
            String _format_1 = String.format("%04d", Integer.valueOf(data.getEndReceiptNumber()));
            termdata.setPan_efid(_format_1);
            int _startReceiptNumber = data.getStartReceiptNumber();
            // Packs both receipt numbers into one int, for example start 12 and end 34 give
            // 120034. It only fits in an int while the start number is at most 214748.
            int _multiply = (10000 * _startReceiptNumber);
            int _endReceiptNumber = data.getEndReceiptNumber();
            int _plus = (_multiply + _endReceiptNumber);
            termdata.setCardSequence(_plus);
            Double _amount = data.getAmount();
            termdata.setAmount((_amount).doubleValue());
          } catch (final Throwable _t) {
            if (_t instanceof Exception) {
            } else {
              throw Exceptions.sneakyThrow(_t);
            }
          }
          // The dump is blanked before the update and restored afterwards, so the row is written
          // with an empty dump while the in-memory object keeps the text for printTerminalClose.
          content = termdata.getReceiptLineDump();
          termdata.setReceiptLineDump("");
          try {
            trmsrv.update(termdata);
          } catch (final Throwable _t_1) {
            if (_t_1 instanceof Exception) {
              PosBase.logException("addTerminalClose: update termdata failed", ((Exception)_t_1));
            } else {
              throw Exceptions.sneakyThrow(_t_1);
            }
          }
          termdata.setReceiptLineDump(content);
        }
        return true;
      }
      final Object storedOffs = sm.getStorage("payterm", "eofdoffs");
      final Integer offs = ((Integer) storedOffs);
      final Object storedLines = sm.getStorage("payterm", "eofdlins");
      // Lines already handled from this transaction: the fixed offset plus the lines stored by
      // earlier calls. Every line with a position at or below it is skipped.
      int exist = ((offs).intValue() + ((Integer) storedLines).intValue());
      final UI ui = ((UI) sm.getEclipseContext().get(UI.class));
      if ((termdata == null)) {
        termdata = Slip.newPaymentTermData(sm, data);
        termdata.setCardName("Kassenschnitt");
        termdata.setTurnoverNumber(data.getTurnoverNumber());
        termdata.setTransactionTime(data.getTransactionTime());
        termdata.setTransactionDate(data.getTransactionDate());
        String _traceNumber = data.getTraceNumber();
        termdata.setTraceNumber(_traceNumber);
        int _startReceiptNumber_1 = data.getStartReceiptNumber();
        int _multiply_1 = (10000 * _startReceiptNumber_1);
        int _endReceiptNumber_1 = data.getEndReceiptNumber();
        int _plus_1 = (_multiply_1 + _endReceiptNumber_1);
        termdata.setCardSequence(_plus_1);
        String _format_2 = String.format("%04d", Integer.valueOf(data.getStartReceiptNumber()));
        termdata.setReceipt(_format_2);
        String _format_3 = String.format("%04d", Integer.valueOf(data.getEndReceiptNumber()));
        termdata.setPan_efid(_format_3);
        Double _valueOf = Double.valueOf(0.0);
        termdata.setAmount((_valueOf).doubleValue());
        trmsrv.transactionBegin(ui);
        // Commit is attempted only when the insert succeeded. The record is then reloaded by id so
        // later updates work on the stored state.
        if ((trmsrv.insert(termdata, ui, LockModeType.OPTIMISTIC) && trmsrv.transactionCommit(ui))) {
          IDto _findOne = sm.findOne(CashPaymentTermDataDto.class, "id", 
            termdata.getId());
          termdata = ((CashPaymentTermDataDto) _findOne);
        } else {
          try {
            trmsrv.transactionRollback(ui);
          } catch (final Throwable _t_2) {
            if (_t_2 instanceof Exception) {
            } else {
              throw Exceptions.sneakyThrow(_t_2);
            }
          }
          try {
            int _startReceiptNumber_2 = data.getStartReceiptNumber();
            int _endReceiptNumber_2 = data.getEndReceiptNumber();
            Slip.log.error("no end of day termdata for receipts {} to {}", 
              Integer.valueOf(_startReceiptNumber_2), Integer.valueOf(_endReceiptNumber_2));
          } catch (final Throwable _t_3) {
            if (_t_3 instanceof Exception) {
              PosBase.logException("log no end of day termdata", ((Exception)_t_3));
            } else {
              throw Exceptions.sneakyThrow(_t_3);
            }
          }
        }
        sm.putStorage("payterm", "endofday", termdata);
        sm.set("terminalReceipt", "");
        // A fresh record has no stored lines yet, so counting restarts right after the offset.
        exist = (offs).intValue();
      } else {
        if (((termdata.getTerminalId() == null) && (!data.getTerminalId().isEmpty()))) {
          termdata.setTerminalId(data.getTerminalId());
        }
      }
      String terminalId = termdata.getTerminalId();
      content = termdata.getReceiptLineDump();
      if ((content == null)) {
        content = "";
      }
      int nof = 0;
      boolean wrt = true;
      final IDTOService<CashPaymentReceiptLineDto> rlinsrv = DtoServiceAccess.<CashPaymentReceiptLineDto>getService(CashPaymentReceiptLineDto.class);
      try {
        Object _get_1 = sm.get("terminalReceipt");
        String rcp = ((String) _get_1);
        rlinsrv.transactionBegin(ui);
        List<PaymentTerminalReceiptLine> _receiptLines_1 = data.getReceiptLines();
        for (final PaymentTerminalReceiptLine rl : _receiptLines_1) {
          {
            // nof counts every line, including skipped and blank ones, so stored line numbers
            // match positions in the terminal's list.
            nof++;
            if ((nof > exist)) {
              String _text = rl.getText();
              boolean _tripleEquals_2 = (_text == null);
              if (_tripleEquals_2) {
                content = (content + "\n");
                rcp = (rcp + "\n");
              } else {
                content = (content + ("        " + rl.getText()) + "\n");
                rcp = (rcp + rl.getText() + "\n");
                boolean _startsWith = rl.getText().startsWith("Terminal-ID");
                if (_startsWith) {
                  // The ID is the last word of the line, for example "Terminal-ID 12345678" gives
                  // "12345678". A line without a space is ignored, and an ID already known is
                  // never replaced.
                  int ln = rl.getText().lastIndexOf(" ");
                  if (((ln > 0) && ((terminalId == null) || terminalId.isEmpty()))) {
                    terminalId = rl.getText().substring((ln + 1), rl.getText().length());
                  }
                }
                // Empty lines go into the dump but are not stored. After one failed insert, no
                // further lines are inserted, but the dump is still built.
                if (((wrt) && (!rl.getText().isEmpty()))) {
                  CashPaymentReceiptLineDto rlin = new CashPaymentReceiptLineDto();
                  rlin.setLineNumber(nof);
                  rlin.setLine(rl.getText());
                  rlin.setReceipt(termdata);
                  boolean _insert_1 = rlinsrv.insert(rlin, ui, LockModeType.OPTIMISTIC);
                  if ((!_insert_1)) {
                    wrt = false;
                  }
                }
              }
            }
          }
        }
        // The commit happens only if every insert succeeded. Any failure rolls back all lines
        // inserted in this call.
        if (wrt) {
          wrt = rlinsrv.transactionCommit(ui);
        }
        if ((!wrt)) {
          try {
            rlinsrv.transactionRollback(ui);
          } catch (final Throwable _t_4) {
            if (_t_4 instanceof Exception) {
            } else {
              throw Exceptions.sneakyThrow(_t_4);
            }
          }
          try {
            Slip.log.error("rollback for end of day lines {} to {} for receipts {} to {}", 
              Integer.valueOf(exist), Integer.valueOf(nof), Integer.valueOf(data.getStartReceiptNumber()), 
              Integer.valueOf(data.getEndReceiptNumber()));
          } catch (final Throwable _t_5) {
            if (_t_5 instanceof Exception) {
              PosBase.logException("log rollback for end of day lines", ((Exception)_t_5));
            } else {
              throw Exceptions.sneakyThrow(_t_5);
            }
          }
        }
        // After writing the found terminal ID the record is reloaded. The dump is set only after
        // that, so the reload cannot overwrite it.
        if (((termdata.getTerminalId() == null) || termdata.getTerminalId().isEmpty())) {
          termdata.setTerminalId(terminalId);
          try {
            trmsrv.update(termdata);
          } catch (final Throwable _t_6) {
            if (_t_6 instanceof Exception) {
              PosBase.logException(("addTerminalClose: update termdata failed, missing terminal id " + terminalId), ((Exception)_t_6));
            } else {
              throw Exceptions.sneakyThrow(_t_6);
            }
          }
          IDto _findOne_1 = sm.findOne(CashPaymentTermDataDto.class, "id", 
            termdata.getId());
          termdata = ((CashPaymentTermDataDto) _findOne_1);
          sm.putStorage("payterm", "endofday", termdata);
        }
        termdata.setReceiptLineDump(content);
        sm.set("terminalReceipt", rcp);
        // Stores the number of lines seen past the offset. The next call adds the offset back to
        // skip them.
        sm.putStorage("payterm", "eofdlins", (nof - (offs).intValue()));
        return true;
      } catch (final Throwable _t_7) {
        if (_t_7 instanceof Exception) {
          PosBase.logException("addTerminalClose", ((Exception)_t_7));
          try {
            rlinsrv.transactionRollback(ui);
          } catch (final Throwable _t_8) {
            if (_t_8 instanceof Exception) {
            } else {
              throw Exceptions.sneakyThrow(_t_8);
            }
          }
          // A warning is raised only when the failure came before every receipt line was counted.
          if (((data.getReceiptLines() != null) && (nof < data.getReceiptLines().size()))) {
            PosBase.refusal(sm, "Beware: check for missing lines");
          }
        } else {
          throw Exceptions.sneakyThrow(_t_7);
        }
      }
      return true;
    } catch (final Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  public static final boolean printTerminalClose(final IStateMachine sm) {
    final Object storedOffs = sm.getStorage("payterm", "eofdoffs");
    final Integer offs = ((Integer) storedOffs);
    final Object storedLines = sm.getStorage("payterm", "eofdlins");
    final Integer exist = ((Integer) storedLines);
    String content = "";
    Object _get = sm.get("PaymentTerminalTransaction");
    final IZVTTransactionData data = ((IZVTTransactionData) _get);
    Object _storage = sm.getStorage("payterm", "endofday");
    final CashPaymentTermDataDto termdata = ((CashPaymentTermDataDto) _storage);
    if ((termdata != null)) {
      termdata.setTransactionTime(data.getTransactionTime());
      termdata.setTransactionDate(data.getTransactionDate());
      Double _amount = data.getAmount();
      termdata.setAmount((_amount).doubleValue());
      String _traceNumber = data.getTraceNumber();
      termdata.setTraceNumber(_traceNumber);
      int _startReceiptNumber = data.getStartReceiptNumber();
      int _multiply = (10000 * _startReceiptNumber);
      int _endReceiptNumber = data.getEndReceiptNumber();
      int _plus = (_multiply + _endReceiptNumber);
      termdata.setCardSequence(_plus);
      String _format = String.format("%04d", Integer.valueOf(data.getStartReceiptNumber()));
      termdata.setReceipt(_format);
      String _format_1 = String.format("%04d", Integer.valueOf(data.getEndReceiptNumber()));
      termdata.setPan_efid(_format_1);
      content = termdata.getReceiptLineDump();
      termdata.setReceiptLineDump("");
      sm.set("paytermdat", termdata);
      try {
        sm.update("paytermdat");
      } catch (final Throwable _t) {
        if (_t instanceof Exception) {
          sm.set("paytermdat", termdata);
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
    }
    try {
      // When no dump was collected but lines were recorded as received, the text is rebuilt from
      // the transaction's receipt lines past the offset.
      if (((((termdata == null) || content.isEmpty()) && ((exist).intValue() > 0)) && (data != null))) {
        int nof = 0;
        List<PaymentTerminalReceiptLine> _receiptLines = data.getReceiptLines();
        for (final PaymentTerminalReceiptLine rl : _receiptLines) {
          {
            nof++;
            if ((nof > (offs).intValue())) {
              String _text = rl.getText();
              boolean _tripleNotEquals = (_text != null);
              if (_tripleNotEquals) {
                String _text_1 = rl.getText();
                String _plus = ("        " + _text_1);
                content = (content + _plus);
              }
              content = (content + "\n");
            }
          }
        }
      }
    } catch (final Throwable _t_1) {
      if (_t_1 instanceof Exception) {
      } else {
        throw Exceptions.sneakyThrow(_t_1);
      }
    }
    boolean _isEmpty = content.isEmpty();
    boolean _not = (!_isEmpty);
    if (_not) {
      Integer _copyEndOfDay = Register.copyEndOfDay(sm);
      // One print plus the configured number of extra copies.
      int copies = ((_copyEndOfDay).intValue() + 1);
      while ((copies > 0)) {
        {
          copies--;
          // every copy prints the whole content in chunks of at most 2000 characters
          String rest = content;
          int ln = rest.length();
          // For example 4500 characters print as 2000 and 2000 with printNormal, then the last 500
          // with printCut.
          while ((ln > 2000)) {
            {
              final String prt = rest.substring(0, 2000);
              sm.set("printNormal", "POSPrinter", prt);
              Slip.log.error(prt);
              String _substring = rest.substring(2000, ln);
              rest = _substring;
              ln = (ln - 2000);
            }
          }
          sm.set("printCut", "POSPrinter", rest);
          Slip.log.error(rest);
        }
      }
    } else {
      Slip.log.error("no end of day data received");
      // With nothing to print, the receipt state is set to "finished", which makes
      // closeTerminalEndOfDay return false.
      sm.set("terminalReceipt", "finished");
    }
    // The end-of-day record is always cleared, whether or not anything was printed.
    sm.putStorage("payterm", "endofday", null);
    return true;
  }
  
  public static final boolean getPaymentTerminalTransaction(final IStateMachine sm) {
    Object _get = sm.get("PaymentTerminalTransaction");
    final IZVTTransactionData data = ((IZVTTransactionData) _get);
    String result = null;
    if ((data == null)) {
      result = "";
    } else {
      result = data.getTraceNumber();
    }
    // Stores an empty trace when there is no terminal transaction.
    sm.putStorage("terminal", "trace", result);
    return true;
  }
  
  public static final boolean setPositionSelected(final IStateMachine stateMachine, final Object[] params) {
    Object value = params[0];
    final CashSlipDto slip = (CashSlipDto) value;
    Object _get = stateMachine.get("cashposition");
    final CashPositionDto position = ((CashPositionDto) _get);
    final CashPositionDto pos = Slip.getPositionFromList(slip, position);
    stateMachine.set("cashposition", pos);
    return true;
  }
  
  /**
   * Returns false when no end-of-day record is stored, and true only when at least one close line
   * is counted.
   */
  public static final boolean expectedCloseLinesReceived(final IStateMachine sm) {
    Object _storage = sm.getStorage("payterm", "endofday");
    final CashPaymentTermDataDto termdata = ((CashPaymentTermDataDto) _storage);
    if ((termdata == null)) {
      return false;
    }
    final Integer closeLines = Slip.nofCloseLines(sm);
    if (((closeLines).intValue() > 0)) {
      return true;
    } else {
      return false;
    }
  }
  
  /**
   * Returns false while the terminal receipt holds text, including "finished". It returns true
   * only when it is null or empty.
   */
  public static final boolean closeTerminalEndOfDay(final IStateMachine sm) {
    Object _get = sm.get("terminalReceipt");
    final String shown = ((String) _get);
    if (((shown != null) && (!shown.isEmpty()))) {
      return false;
    }
    return true;
  }
}
