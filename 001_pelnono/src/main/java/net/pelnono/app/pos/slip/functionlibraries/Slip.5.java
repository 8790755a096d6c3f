package net.pelnono.app.pos.slip.functionlibraries;
import com.google.common.base.Objects;
import com.vaadin.ui.UI;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import javax.persistence.LockModeType;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentReceiptLineDto;
import net.pelnono.app.pos.common.dtos.CashPaymentTermDataDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashPrinterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashTerminalDto;
import net.pelnono.app.pos.common.dtos.ClaimDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.VoucherDto;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import net.pelnono.app.pos.commonman.dtos.WSResponseDto;
import net.pelnono.app.pos.print.functionlibraries.Print;
import net.pelnono.app.pos.voucher.functionlibraries.Voucher;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.pos.IPOSService;
import org.eclipse.osbp.ui.api.pos.IZVTTransactionData;
import org.eclipse.osbp.ui.api.pos.PaymentTerminalReceiptLine;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Function library for the point-of-sale slip flow. It copies payment-terminal receipts into
 * storage, reads terminal results, and prints vouchers through the web service or locally.
 */
@SuppressWarnings("all")
public final class Slip implements IFunctionLibraryGroup {
  private static Logger log = LoggerFactory.getLogger("functiongroup.".concat(Slip.class.getName()));
  
  /**
   * Stores the receipt lines of the current terminal transaction that come after the first `exist`
   * lines. It returns true when there is nothing to store or when the lines were committed or
   * dumped. It returns false only when the term data could not be updated.
   */
  public final static Boolean addTerminalReceipt(final IStateMachine sm, final CashPaymentTermDataDto termdata, final Integer exist) {
    Object storage = sm.get("PaymentTerminalTransaction");
    final IZVTTransactionData data = ((IZVTTransactionData)storage);
    final List<PaymentTerminalReceiptLine> receipt = data.getReceiptLines();
    if ((receipt == null)) {
      return Boolean.valueOf(true);
    }
    int siz = receipt.size();
    if ((siz == 0)) {
      return Boolean.valueOf(true);
    }
    // nof is the 1-based position in the receipt and the line number given to stored rows. For
    // example, with exist = 3 and five text lines, positions 1 to 3 are skipped, lines 4 and 5 are
    // inserted, and 6 is kept as "rcptlins".
    int nof = 1;
    int inc = 1;
    final IPOSService.ReceiptType crt = IPOSService.ReceiptType.CUSTOMER;
    final IPOSService.ReceiptType srt = IPOSService.ReceiptType.SELLER;
    final UI ui = sm.getEclipseContext().get(UI.class);
    final IDTOService<CashPaymentReceiptLineDto> rlinsrv = DtoServiceAccess.<CashPaymentReceiptLineDto>getService(CashPaymentReceiptLineDto.class);
    boolean gon = true;
    int muli = 10;
    // retried while the terminal keeps appending lines to the receipt
    while (gon) {
      {
        try {
          rlinsrv.transactionBegin(ui);
          for (final PaymentTerminalReceiptLine rl : receipt) {
            // Lines with null or empty text are not stored, but they still advance nof, so line
            // numbers keep matching receipt positions.
            if (((nof > (exist).intValue()) && (rl.getText() != null)) && (!rl.getText().isEmpty())) {
              final CashPaymentReceiptLineDto rlin = new CashPaymentReceiptLineDto();
              IPOSService.ReceiptType _receiptType = rl.getReceiptType();
              boolean _equals = Objects.equal(_receiptType, crt);
              // Customer lines get type 1 and seller lines type 2; any other receipt type leaves
              // the type unset.
              if (_equals) {
                rlin.setLinType(1);
              } else {
                IPOSService.ReceiptType _receiptType_1 = rl.getReceiptType();
                boolean _equals_1 = Objects.equal(_receiptType_1, srt);
                if (_equals_1) {
                  rlin.setLinType(2);
                }
              }
              rlin.setLine(rl.getText());
              rlin.setReceipt(termdata);
              rlin.setLineNumber(nof);
              boolean _insert = rlinsrv.insert(rlin, ui, LockModeType.OPTIMISTIC);
              if (_insert) {
                nof++;
              } else {
                // After a failed insert, nof drops below exist and steps downward, so no later
                // line in this pass is inserted. The negative inc also blocks the commit.
                nof = ((exist).intValue() - 1);
                inc = (-1);
              }
            } else {
              nof = (nof + inc);
            }
          }
          // The commit is only tried when every insert succeeded. If the commit itself fails, the
          // loop runs again after the rollback.
          if (((inc > 0) && rlinsrv.transactionCommit(ui))) {
            sm.putStorage("payterm", "rcptlins", Integer.valueOf(nof));
            return Boolean.valueOf(true);
          }
          if ((inc < 0)) {
            gon = false;
          }
        } catch (final Throwable _t) {
          if (_t instanceof Exception) {
            final Exception e = (Exception)_t;
            if ((receipt == null)) {
              Slip.log.error("addTerminalReceipt: receipt was nulled");
              gon = false;
            } else {
              // An exception while the receipt has grown since the last count counts as lines
              // being appended. This gives at most ten retries; any other exception ends the loop.
              int _size = receipt.size();
              boolean _lessThan = (siz < _size);
              if (_lessThan) {
                siz = receipt.size();
                gon = (muli > 0);
                muli--;
                Slip.log.error("addTerminalReceipt: receipt was appended during loop");
              } else {
                PosBase.logException("addTerminalReceipt", e);
                inc = 0;
                gon = false;
              }
            }
          } else {
            throw Exceptions.sneakyThrow(_t);
          }
        }
        // Every pass that did not return gets rolled back, including the failed and exception
        // cases. A failure of the rollback itself is ignored.
        try {
          rlinsrv.transactionRollback(ui);
        } catch (final Throwable _t_1) {
          if (_t_1 instanceof Exception) {
            final Exception e_1 = (Exception)_t_1;
          } else {
            throw Exceptions.sneakyThrow(_t_1);
          }
        }
      }
    }
    // If reading the term data id throws while logging, a shorter message without the id is logged
    // instead.
    try {
      Slip.log.error("receipt lines of term data {} not added: {} to {} by {}, {}", termdata.getId(), exist, Integer.valueOf(receipt.size()), Integer.valueOf(inc), Integer.valueOf(nof));
    } catch (final Throwable _t_2) {
      if (_t_2 instanceof Exception) {
        final Exception e_2 = (Exception)_t_2;
        Slip.log.error("receipt lines of term data not added: {}, {}, {}", exist, Integer.valueOf(inc), Integer.valueOf(nof));
      } else {
        throw Exceptions.sneakyThrow(_t_2);
      }
    }
    // Fallback when the rows could not be stored: customer text lines after `exist` are joined,
    // each ending in "\n", and appended to the term data's receiptLineDump.
    String rcp = "";
    nof = 1;
    try {
      for (final PaymentTerminalReceiptLine rl_1 : receipt) {
        if (((((nof > (exist).intValue()) && 
          Objects.equal(rl_1.getReceiptType(), crt)) && 
          (rl_1.getText() != null)) && (!rl_1.getText().isEmpty()))) {
          String _rcp = rcp;
          String _text = rl_1.getText();
          String _plus = (_text + "\n");
          rcp = (_rcp + _plus);
        }
        nof++;
      }
    } catch (final Throwable _t_3) {
      if (_t_3 instanceof Exception) {
        final Exception e_3 = (Exception)_t_3;
        if ((receipt == null)) {
          Slip.log.error("addTerminalReceipt: receipt was nulled");
        } else {
          PosBase.logException("addTerminalReceipt", e_3);
        }
        inc = 0;
      } else {
        throw Exceptions.sneakyThrow(_t_3);
      }
    }
    int _length = rcp.length();
    boolean _equals = (_length == 0);
    // No customer text beyond `exist` means there is nothing to dump, which still counts as
    // success.
    if (_equals) {
      return Boolean.valueOf(true);
    }
    String _receiptLineDump = termdata.getReceiptLineDump();
    boolean _tripleNotEquals = (_receiptLineDump != null);
    if (_tripleNotEquals) {
      String _receiptLineDump_1 = termdata.getReceiptLineDump();
      String _plus_1 = (_receiptLineDump_1 + rcp);
      rcp = _plus_1;
    }
    // The current persisted term data is loaded by id so the dump is written to it. The passed
    // object is used only when none is found.
    IDto _findOne = sm.findOne(CashPaymentTermDataDto.class, "id", termdata.getId());
    CashPaymentTermDataDto td = ((CashPaymentTermDataDto) _findOne);
    if ((td == null)) {
      td = termdata;
    }
    td.setReceiptLineDump(rcp);
    sm.set("paytermdat", td);
    try {
      sm.update("paytermdat");
    } catch (final Throwable _t_4) {
      if (_t_4 instanceof Exception) {
        final Exception e_4 = (Exception)_t_4;
        Slip.log.error("Term Data {} not updated (receiptLineDump)", td.getId());
        return false;
      } else {
        throw Exceptions.sneakyThrow(_t_4);
      }
    }
    final Object response = sm.get("paytermdat");
    // The updated term data is left in "payterm"/"response" for the caller.
    sm.putStorage("payterm", "response", ((CashPaymentTermDataDto) response));
    return Boolean.valueOf(true);
  }
  
  /**
   * Builds unsaved term data from a terminal transaction. trsYear comes from the POS calendar day
   * of the current time.
   */
  public final static CashPaymentTermDataDto newPaymentTermData(final IStateMachine sm, final IZVTTransactionData data) {
    final CashPaymentTermDataDto paydata = new CashPaymentTermDataDto();
    paydata.setTrsYear(PosBase.getCalendarDay(sm, sm.getNow().toDate()).get(Calendar.YEAR));
    paydata.setAmount(data.getAmount());
    paydata.setTransactionTime(data.getTransactionTime());
    paydata.setTransactionDate(data.getTransactionDate());
    paydata.setTerminalId(data.getTerminalId());
    paydata.setTraceNumber(data.getTraceNumber());
    paydata.setAdditionalText(data.getAdditionalText());
    paydata.setTlv(data.getTlv());
    String _terminalId = data.getTerminalId();
    boolean _tripleEquals = (_terminalId == null);
    // When the terminal reports no id, the cash terminal's name is used instead. Date and time are
    // then taken from the current clock, using the POS date format and the medium locale time
    // format.
    if (_tripleEquals) {
      Object cashTerminal = sm.get("cashterminal");
      final CashTerminalDto term = ((CashTerminalDto) cashTerminal);
      paydata.setTerminalId(term.getName());
      paydata.setTransactionDate(PosBase.getDateFormatter(sm).format(sm.getNow().toDate()));
      paydata.setTransactionTime(SimpleDateFormat.getTimeInstance(SimpleDateFormat.MEDIUM, sm.getLocale()).format(sm.getNow().toDate()));
    }
    // Starts with an empty dump rather than null, so addTerminalReceipt appends to "".
    paydata.setReceiptLineDump("");
    return paydata;
  }
  
  public final static Double getPaymentTerminalEndOfDayAmount(final IStateMachine sm) {
    Object storage = sm.get("PaymentTerminalTransaction");
    final IZVTTransactionData data = ((IZVTTransactionData)storage);
    // Without a transaction, the end-of-day line count and offset are reset to 0 and the result is
    // cleared before 0.0 is returned.
    if ((data == null)) {
      sm.putStorage("payterm", "eofdlins", Integer.valueOf(0));
      sm.putStorage("payterm", "eofdoffs", Integer.valueOf(0));
      sm.putStorage("payterm", "endofday", null);
      return Double.valueOf(0.0);
    }
    return data.getAmount();
  }
  
  /**
   * Records how many receipt lines the transaction already holds as "eofdoffs", 0 if there are
   * none. It also resets the line count and the end-of-day result.
   */
  public final static void startPaymentTerminalEndOfDayReprint(final IStateMachine sm) {
    int offs = 0;
    Object storage = sm.get("PaymentTerminalTransaction");
    final IZVTTransactionData data = ((IZVTTransactionData)storage);
    if (((data != null) && (data.getReceiptLines() != null))) {
      offs = data.getReceiptLines().size();
    } else {
      offs = 0;
    }
    sm.putStorage("payterm", "eofdoffs", Integer.valueOf(offs));
    sm.putStorage("payterm", "eofdlins", Integer.valueOf(0));
    sm.putStorage("payterm", "endofday", null);
  }
  
  /**
   * Copies amount, receipt and card type from the terminal data into the payment. Without terminal
   * data the amount becomes 0. Returns the amount now set on the payment.
   */
  public final static Double getTerminalPayment(final IStateMachine sm, final CashPaymentDto payment) {
    final CashPaymentTermDataDto paydata = Slip.getTerminalPaymentData(sm, payment);
    if ((paydata == null)) {
      payment.setAmount(Double.valueOf(0));
    } else {
      payment.setAmount(paydata.getAmount());
      payment.setReceipt(paydata.getReceipt());
      payment.setCardTypeID(paydata.getCardType());
    }
    return payment.getAmount();
  }
  
  public final static String getPaymentTerminalCardNumber(final IStateMachine sm) {
    Object storage = sm.get("PaymentTerminalTransaction");
    final IZVTTransactionData data = ((IZVTTransactionData)storage);
    // Returns an empty string, not null, when there is no transaction.
    if ((data == null)) {
      return "";
    }
    return data.getCardNumber();
  }
  
  /**
   * The customer's bill recipient takes precedence over the customer. Returns null when the slip
   * has no customer.
   */
  public final static McustomerDto claimsCustomer(final IStateMachine sm, final CashSlipDto slip) {
    final McustomerDto customer = slip.getCustomer();
    if (((customer != null) && (customer.getBillRecipient() != null))) {
      return customer.getBillRecipient();
    }
    return customer;
  }
  
  /**
   * True as soon as one payment's method is a bill method. An empty payment list gives false.
   */
  public final static Boolean hasBillPayment(final CashSlipDto s) {
    final List<CashPaymentDto> payments = s.getPayments();
    for (final CashPaymentDto p : payments) {
      boolean _bill = p.getMethodOfPayment().getBill();
      if (_bill) {
        return Boolean.valueOf(true);
      }
    }
    return Boolean.valueOf(false);
  }
  
  /**
   * Raises every bill of the slip below status 4 to status 4. Higher statuses are never lowered.
   * Claims that are not found, or whose update fails, are skipped silently.
   */
  public final static void setClaimsTransfered(final IStateMachine sm, final CashSlipDto slip) {
    final int stat = 4;
    final List<ClaimDto> bills = slip.getBills();
    for (final ClaimDto clm : bills) {
      int _status = clm.getStatus();
      boolean _lessThan = (_status < stat);
      if (_lessThan) {
        boolean _find = sm.find("claimchk", "id", clm.getId());
        if (_find) {
          sm.set("claimchkstatus", Integer.valueOf(stat));
          try {
            sm.update("claimchk");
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
  }
  
  /**
   * Tries the web-service print first, when the printer has a nonzero number and the service
   * answers. It falls back to the local print of the remaining deposit whenever that path does not
   * print.
   */
  public final static Boolean printVoucher(final IStateMachine sm, final CashSlipDto slip, final VoucherDto vouch, final CashPrinterDto prntr) {
    final CashSlipDto bySlip = vouch.getSlip();
    sm.putStorage("slip", "vppid", Integer.valueOf(0));
    if (((prntr != null) && (prntr.getNum() != 0))) {
      final Boolean webserviceOk = Slip.checkWebservice(sm);
      if ((webserviceOk).booleanValue()) {
        if ((bySlip == null)) {
          double rest = Voucher.remainingDeposit(sm, vouch);
          // Anything at or below 0.0001 counts as nothing left on the voucher, which absorbs
          // floating-point remainders.
          if ((rest <= 0.0001)) {
            return Boolean.valueOf(false);
          }
          Boolean printed = Slip.wsVoucherPrint(sm, bySlip, null, PosBase.vouchersBarcode(vouch), vouch.getAmount(), Double.valueOf(rest), prntr, 0);
          if ((printed).booleanValue()) {
            return Boolean.valueOf(true);
          }
        } else {
          boolean _equals = slip.getId().equals(bySlip.getId());
          if (_equals) {
            int _receipt = bySlip.getReceipt();
            boolean _greaterThan = (_receipt > 0);
            if (_greaterThan) {
              Double amnt = vouch.getAmount();
              Double rest_1 = amnt;
              // For a voucher from this slip, the voucher amount is printed. The remaining deposit
              // is used only when that amount is 0.
              if (((amnt).doubleValue() == 0.0)) {
                rest_1 = Voucher.remainingDeposit(sm, vouch);
              }
              if ((rest_1 <= 0.0001)) {
                return Boolean.valueOf(false);
              }
              String srcp = vouch.getSource();
              Object pidObject = sm.getStorage("print", "pid");
              Integer pid = ((Integer) pidObject);
              List<CashPositionDto> _positions = bySlip.getPositions();
              for (final CashPositionDto pos : _positions) {
                boolean _equals_1 = pos.getId().equals(srcp);
                if (_equals_1) {
                  Boolean printed_1 = Slip.wsVoucherPrint(sm, bySlip, pos, PosBase.vouchersBarcode(vouch), amnt, rest_1, prntr, pid);
                  if ((printed_1).booleanValue()) {
                    return Boolean.valueOf(true);
                  }
                }
              }
            }
          } else {
            // For a voucher from another slip that is not yet transferred, the service is pinged
            // with its receipt number, or with the slip when no number is known. Response 0 marks
            // the slip as transferred; responses 0 and 1 both take the result as its receipt
            // number.
            int _transferState = bySlip.getTransferState();
            boolean _equals_2 = (_transferState == 0);
            if (_equals_2) {
              WSResponseDto r = null;
              int _receipt_1 = bySlip.getReceipt();
              boolean _greaterThan_1 = (_receipt_1 > 0);
              if (_greaterThan_1) {
                Integer _valueOf = Integer.valueOf(bySlip.getReceipt());
                r = Slip.wsReceiptPing(sm, _valueOf);
              } else {
                r = Slip.wsReceiptPing(sm, bySlip);
              }
              if (((r != null) && (
                (r.getResponse() == 0) || 
                (r.getResponse() == 1)))) {
                int _response = r.getResponse();
                boolean _equals_3 = (_response == 0);
                if (_equals_3) {
                  bySlip.setTransferState(1);
                }
                bySlip.setReceipt(r.getResult());
                sm.set("cashslipchk", bySlip);
                try {
                  // A failed update is ignored; the locally changed slip stays in "cashslipchk".
                  sm.update("cashslipchk");
                } catch (final Throwable _t) {
                  if (_t instanceof Exception) {
                    final Exception e = (Exception)_t;
                    sm.set("cashslipchk", bySlip);
                  } else {
                    throw Exceptions.sneakyThrow(_t);
                  }
                }
              }
            }
            // Printing goes through the service only when the source slip has a receipt number.
            // The voucher is printed at the position whose id equals the voucher's source.
            int _receipt_2 = bySlip.getReceipt();
            boolean _greaterThan_1 = (_receipt_2 > 0);
            if (_greaterThan_1) {
              Double amount = vouch.getAmount();
              double rest_1 = Voucher.remainingDeposit(sm, vouch);
              if ((rest_1 <= 0.0001)) {
                return Boolean.valueOf(false);
              }
              String srcp = vouch.getSource();
              List<CashPositionDto> _positions_1 = bySlip.getPositions();
              for (final CashPositionDto pos_1 : _positions_1) {
                boolean _equals_4 = pos_1.getId().equals(srcp);
                if (_equals_4) {
                  Boolean printed = Slip.wsVoucherPrint(sm, bySlip, pos_1, PosBase.vouchersBarcode(vouch), amount, Double.valueOf(rest_1), prntr, 0);
                  if ((printed).booleanValue()) {
                    return Boolean.valueOf(true);
                  }
                }
              }
            }
          }
        }
      }
    }
    double rest = Voucher.remainingDeposit(sm, vouch);
    return Print.voucher(sm, slip, vouch, rest);
  }
  
  /**
   * Same flow as printVoucher. The remaining deposit is read from the payment's first extension
   * data instead of being recomputed, so the payment must have at least one.
   */
  public final static Boolean reprintVoucher(final IStateMachine sm, final CashPaymentDto pay, final VoucherDto vouch, final CashPrinterDto prntr) {
    final CashSlipDto slip = pay.getSlip();
    Double rest = pay.getExtData().get(0).getRemainingDeposit();
    final CashSlipDto bySlip = vouch.getSlip();
    sm.putStorage("slip", "vppid", Integer.valueOf(0));
    if (((prntr != null) && (prntr.getNum() != 0))) {
      final Boolean webserviceOk = Slip.checkWebservice(sm);
      if ((webserviceOk).booleanValue()) {
        if ((bySlip == null)) {
          if ((rest <= 0.0001)) {
            return Boolean.valueOf(false);
          }
          Boolean printed = Slip.wsVoucherPrint(sm, bySlip, null, PosBase.vouchersBarcode(vouch), vouch.getAmount(), rest, prntr, 0);
          if ((printed).booleanValue()) {
            return Boolean.valueOf(true);
          }
        } else {
          boolean _equals = slip.getId().equals(bySlip.getId());
          if (_equals) {
            int _receipt = bySlip.getReceipt();
            boolean _greaterThan = (_receipt > 0);
            if (_greaterThan) {
              Double amnt = vouch.getAmount();
              // For a voucher from this slip, a nonzero voucher amount replaces the stored
              // remaining deposit.
              if (((amnt).doubleValue() != 0.0)) {
                rest = amnt;
              }
              if ((rest <= 0.0001)) {
                return Boolean.valueOf(false);
              }
              String srcp = vouch.getSource();
              Object pidObject = sm.getStorage("print", "pid");
              Integer pid = ((Integer) pidObject);
              List<CashPositionDto> _positions = bySlip.getPositions();
              for (final CashPositionDto pos : _positions) {
                boolean _equals_1 = pos.getId().equals(srcp);
                if (_equals_1) {
                  Boolean printed_1 = Slip.wsVoucherPrint(sm, bySlip, pos, PosBase.vouchersBarcode(vouch), amnt, rest, prntr, pid);
                  if ((printed_1).booleanValue()) {
                    return Boolean.valueOf(true);
                  }
                }
              }
            }
          } else {
            int _transferState = bySlip.getTransferState();
            boolean _equals_2 = (_transferState == 0);
            if (_equals_2) {
              WSResponseDto pingResult = null;
              int _receipt_1 = bySlip.getReceipt();
              boolean _greaterThan_1 = (_receipt_1 > 0);
              if (_greaterThan_1) {
                Integer _valueOf = Integer.valueOf(bySlip.getReceipt());
                pingResult = Slip.wsReceiptPing(sm, _valueOf);
              } else {
                pingResult = Slip.wsReceiptPing(sm, bySlip);
              }
              final WSResponseDto r = pingResult;
              if (((r != null) && (
                (r.getResponse() == 0) || 
                (r.getResponse() == 1)))) {
                bySlip.setReceipt(r.getResult());
                int _response = r.getResponse();
                boolean _equals_3 = (_response == 0);
                if (_equals_3) {
                  bySlip.setTransferState(1);
                }
                sm.set("cashslipchk", bySlip);
                try {
                  sm.update("cashslipchk");
                } catch (final Throwable _t) {
                  if (_t instanceof Exception) {
                    final Exception e = (Exception)_t;
                    sm.set("cashslipchk", bySlip);
                  } else {
                    throw Exceptions.sneakyThrow(_t);
                  }
                }
              }
            }
            int _receipt_2 = bySlip.getReceipt();
            boolean _greaterThan_1 = (_receipt_2 > 0);
            if (_greaterThan_1) {
              Double amount = vouch.getAmount();
              if ((rest <= 0.0001)) {
                return Boolean.valueOf(false);
              }
              String srcp = vouch.getSource();
              List<CashPositionDto> _positions_1 = bySlip.getPositions();
              for (final CashPositionDto pos_1 : _positions_1) {
                boolean _equals_4 = pos_1.getId().equals(srcp);
                if (_equals_4) {
                  Boolean printed = Slip.wsVoucherPrint(sm, bySlip, pos_1, PosBase.vouchersBarcode(vouch), amount, rest, prntr, 0);
                  if ((printed).booleanValue()) {
                    return Boolean.valueOf(true);
                  }
                }
              }
            }
          }
        }
      }
    }
    return Print.voucher(sm, slip, vouch, rest);
  }
}
