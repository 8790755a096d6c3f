package net.pelnono.app.pos.print.functionlibraries;

import com.google.common.base.Objects;
import net.pelnono.app.pos.common.dtos.CashPrinterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipParameterDto;
import net.pelnono.app.pos.common.dtos.CashTerminalDto;
import net.pelnono.app.pos.common.dtos.McompanyDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.VoucherDto;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import net.pelnono.app.pos.common.register.functionlibraries.Register;
import net.pelnono.app.pos.commonman.dtos.WSResponseDto;
import net.pelnono.app.pos.slip.functionlibraries.Slip;
import net.pelnono.sample.pos.functionlibraries.CashRegister;
import net.pelnono.sample.pos.functionlibrary.ServiceListener;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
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
  
  public final static boolean tradingConditions(final IStateMachine sm) {
    
    {
      final CashTerminalDto terminal = (CashTerminalDto) sm.getStorage("printing", "terminal");

      if (terminal != null) {
        // Literal backslash-n sequences in the stored text become real line breaks before
        // printing.
        sm.set("printCut", "POSPrinter", terminal.getTradingConditions().replace("\\n", "\n"));
      }
    }

    return true;
  }
  
  public final static boolean voucher(final IStateMachine sm, final CashSlipDto slip, final VoucherDto vouch, final double rest) {
    // These are UnifiedPOS escape sequences: centred alignment, bold, double size, and reset to
    // normal.
    final String esc = ("" + Character.valueOf('\u001b'));
    final String aln = (esc + "|cA");
    final String cap = (((esc + "|bC") + esc) + "|2C\n" + aln);
    final String rst = (esc + "|N\n");
    final CashSlipParameterDto params = Print.findPrintDescription(sm, slip.getRegister());
    final MstoreDto store = slip.getRegister().getStore();
    String hdr = "";
    final String linsep = "-----------------------------------------";
    String content = Print.makeVoucherContent(sm, vouch, rest, cap, rst);

    // With no content the voucher is neither printed nor appended to printedVouchers, yet the call
    // still reports success.
    if (content == null) {
      return true;
    }

    final String barcode = PosBase.vouchersBarcode(vouch);

    {
      final String printedVouchers = (String) sm.getStorage("print", "printedVouchers");
      final StringBuilder _stringBuilder = new StringBuilder(String.valueOf(printedVouchers));
      final StringBuilder _append = _stringBuilder.append(linsep);
      final StringBuilder _append_1 = _append.append(content);
      final StringBuilder _append_2 = _append_1.append("\n\n");
      final StringBuilder _append_3 = _append_2.append(linsep);
      final StringBuilder _append_4 = _append_3.append("\n           ");
      final StringBuilder _append_5 = _append_4.append(barcode);
      final StringBuilder _append_6 = _append_5.append("\n");
      sm.putStorage("print", "printedVouchers", _append_6.toString());
    }

    // The company extension takes precedence over the store name. Any company shared part is
    // printed above it, otherwise the company name.
    hdr = store.getCompanyExtension();

    if (hdr == null) {
      hdr = store.getStore_name();
    }

    {
      final McompanyDto _company = store.getCompany();
      boolean _tripleEquals = (_company == null);

      if (_tripleEquals) {
        hdr = ((cap + hdr) + rst);
      } else {
        final String _sharedPart = store.getCompany().getSharedPart();
        boolean _tripleNotEquals = (_sharedPart != null);

        if (_tripleNotEquals) {
          hdr = (((((cap + store.getCompany().getSharedPart()) + rst) + "\n") + aln) + hdr) + rst;
        } else {
          hdr = (((((cap + store.getCompany().getCompanyName()) + rst) + "\n") + aln) + hdr) + rst;
        }
      }
    }

    // Street, postal code and city are always printed. State, country and phone appear only when
    // set.
    hdr = (hdr + (aln + store.getStore_street_address()) + rst);
    hdr = (hdr + ((aln + store.getStore_postal_code()) + " ") + store.getStore_city());

    if ((store.getStore_state() != null)) {
      hdr = (hdr + (" (" + store.getStore_state()) + ")");
    }

    hdr = (hdr + rst);

    if ((store.getStore_country() != null)) {
      hdr = (hdr + (aln + store.getStore_country()) + rst);
    }

    if ((store.getStore_phone() != null)) {
      hdr = (hdr + (aln + store.getStore_phone()) + rst);
    }

    content = (((((((aln + linsep) + rst) + "\n") + content) + "\n\n") + aln) + 
      linsep + rst);

    final String bonDate = Print.makeBonDate(sm, slip);
    content = ((((hdr + "\n") + content) + aln) + bonDate);
    content = (content + rst);
    String logoSetting = params.getLogo();

    if ((logoSetting != null)) {
      int ix = 0;
      String logo = params.getLogo();
      final boolean _equals = logo.equals("store");

      if (_equals) {
        logo = slip.getRegister().getStore().getStore_logo();
        ix = 11;
      } else {
        final boolean _equals_1 = logo.equals("company");

        if (_equals_1) {
          logo = slip.getRegister().getStore().getCompany().getCompanyImage();
          ix = 12;
        } else {
          final boolean _startsWith = logo.startsWith("POSPrinterLogo");

          if (_startsWith) {
            logo = ServiceListener.getConfigurationService().getConfigurationBlob("PeripheralService", logo);

            // The configuration blob counts as a logo only when it is non-empty and not the text
            // "not set". Otherwise ix stays 0 and no bitmap is printed.
            if (((logo != null) && (!logo.isEmpty()) && (!"not set".equals(logo)))) {
              ix = 13;
            }
          } else {
            // Any other setting is taken as a bitmap number with empty data. Text that does not
            // parse leaves ix at 0, so no logo is printed.
            try {
              ix = Integer.parseInt(logo);
              logo = "";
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

      // ix is sent both as the printerBitmap2 prefix and to printBitmap. A value of 0 means no
      // logo is printed.
      if ((ix > 0)) {
        sm.set("printerBitmap2", "POSPrinter", ((Integer.valueOf(ix) + "|") + logo));
        sm.set("printBitmap", "POSPrinter", Integer.valueOf(ix));
      }
    }

    sm.set("printNormal", "POSPrinter", content);

    {
      final String _barcode1Trailer = params.getBarcode1Trailer();
      final StringBuilder _stringBuilder = new StringBuilder(String.valueOf(barcode));
      final StringBuilder _append = _stringBuilder.append(_barcode1Trailer);
      sm.set("printBarcode", "POSPrinter", _append.toString());
    }

    final String footer = ("        " + sm.getTranslation("footer"));
    sm.set("printCut", "POSPrinter", footer);
    return true;
  }
  
  public final static boolean slipsPaymentReceipt(final IStateMachine stateMachine, final CashSlipDto slip) {
    final String content = Print.makeReceiptContent(stateMachine, slip);
    // An empty receipt sends nothing to the printer, but the call still succeeds.
    boolean _equals = content.equals("");
    boolean _not = (!_equals);

    if (_not) {
      stateMachine.set("printCut", "POSPrinter", content);
    }

    return true;
  }
  
  public final static boolean toggleTogl(final IStateMachine sm) {
    return true;
  }
  
  public final static boolean viaWs(final IStateMachine sm) {
    final CashSlipDto slip = (CashSlipDto) sm.get("slipToPrint");

    // Only slips with a positive receipt number are sent to the web-service print.
    if ((slip.getReceipt() > 0)) {
      final CashPrinterDto pdto = (CashPrinterDto) sm.getStorage("cashprinter", "act");
      Slip.wsReceiptPrint(sm, slip.getReceipt(), slip.getPrinted(), pdto);
    }

    return true;
  }
  
  public final static boolean preparePrintPreView(final IStateMachine sm, final Object[] params) {
    final CashSlipDto slip = (CashSlipDto) params[0];
    final Integer prv = (Integer) sm.getStorage("printbuttons", "mode");
    Integer mod = Print.getPrintTypes(sm, slip);

    // Buttons are only re-captioned when the computed mode differs from the stored one. A negative
    // stored mode holds a mode as its negative, so prv -3 with mod 3 sums to 0 and is skipped,
    // while prv -3 with mod 2 proceeds. The printbuttons/mode entry must hold an Integer before
    // this runs.
    if (((!Objects.equal(mod, prv)) && ((prv.intValue() >= 0) || 
      (((mod).intValue() + (prv).intValue()) != 0)))) {
      String noreceiptsis = null;
      String printreceipt = null;

      if ((mod == 1)) {
        noreceiptsis = "printBon";
        printreceipt = "printReceipt";
      } else {
        if ((mod == 0)) {
          noreceiptsis = "printReceipt";
          printreceipt = "printBon";
        } else {
          if ((mod == 5)) {
            noreceiptsis = "noreceipt";
            printreceipt = "reprintbon";
          } else {
            if ((mod == 3)) {
              noreceiptsis = "noreceipt";
              printreceipt = "printReceipt";
            } else {
              if ((mod == 2)) {
                noreceiptsis = "noreceipt";
                printreceipt = "printBon";
              }
            }
          }
        }
      }

      sm.caption("printreceipt", sm.getTranslation(printreceipt));

      // A negative stored mode keeps its sign, so mod 2 is saved as -2. Only the printreceipt
      // caption changes on this path.
      if ((prv.intValue() < 0)) {
        mod = Integer.valueOf(((-1) * (mod).intValue()));
      } else {
        // For a stored mode below 2, the noreceiptsis caption always follows the new mode. At 2 or
        // above, it changes only when the new mode drops below 2.
        if ((prv.intValue() < 2)) {
          sm.caption("noreceiptsis", sm.getTranslation(noreceiptsis));

          if (((mod).intValue() > 1)) {
            sm.set("noreciptStyles", "os-color-1");
          }
        } else {
          if (((mod).intValue() < 2)) {
            sm.caption("noreceiptsis", sm.getTranslation(noreceiptsis));
            sm.set("noreciptStyles", "os-color-9");
          }
        }
      }

      sm.putStorage("printbuttons", "mode", mod);
    }

    return true;
  }
  
  public final static boolean slipToReprint(final IStateMachine sm) {
    final CashSlipDto clip = (CashSlipDto) sm.get("slipToPrint");
    // The slip is reloaded by id, so the printout uses the stored record rather than the in-memory
    // copy. Returns false when it no longer exists.
    final CashSlipDto slip = (CashSlipDto) sm.findOne(CashSlipDto.class, "id", clip.getId());

    if (slip == null) {
      return false;
    }

    try {
      // The slip is marked printed only after printSlip returns. A failure is logged, and the
      // transition still reports success.
      Print.printSlip(sm, slip, Double.valueOf(0.0), slip.getPrinted(), Integer.valueOf(8));
      Print.setPrinted(sm, slip);
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
        String _string = null;

        if (slip != null) {
          _string = slip.getId();
        }

        Print.log.error("printActSlip failed for slip {}: {} {}", _string, e.getMessage(), PosBase.viewStackTrace(e));
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }

    return true;
  }
  
  public final static boolean initPrinterservice(final IStateMachine sm) {
    final SortOrder ordby = new SortOrder();

    {
      // Printers of this host are sorted ascending by ordering, so the lowest ordering becomes the
      // active one.
      final SortBy _sortBy = new SortBy("ordering", true);
      ordby.add(_sortBy);
    }

    final String hostId = Register.host(sm).getId();
    final LCompare.Equal _equal = new LCompare.Equal("register.id", hostId);
    final LAnd and = new LAnd(new ILFilter[]{_equal});
    final Query query = new Query(and, ordby);
    final CashPrinterDto p = (CashPrinterDto) sm.findOne(CashPrinterDto.class, query);

    // With no printer configured, printservice is cleared and cashprinter/act is left as it was.
    if (p == null) {
      sm.set("printservice", null);
    } else {
      sm.putStorage("cashprinter", "act", p);
      sm.set("printservice", p.getName());
    }

    return true;
  }
  
  public final static boolean startPrinterSelection(final IStateMachine sm) {
    {
      final CashPrinterDto act = (CashPrinterDto) sm.getStorage("cashprinter", "act");

      if (act != null) {
        sm.set("cashprinter", (CashPrinterDto) sm.findOne(CashPrinterDto.class, "id", act.getId()));
      }
    }

    return true;
  }
  
  public final static boolean setPolling(final IStateMachine sm, final Object[] params) {
    sm.putStorage("print", "polling", (Integer) params[0]);
    return true;
  }
  
  public final static boolean mindStatus(final IStateMachine sm, final Object[] params) {
    sm.putStorage("printing", "done", (Integer) params[0]);
    return true;
  }
  
  public final static boolean bill(final IStateMachine sm, final Object[] params) {
    final CashSlipDto slip = (CashSlipDto) sm.get("slipToPrint");
    // Only an Integer equal to 1 requests a receipt.
    final boolean doReceipt = Objects.equal(params[0], Integer.valueOf(1));
    final Boolean rc = Print.bill(sm, slip, doReceipt);

    // A null result from bill counts as failure.
    if (((rc != null) && rc)) {
      return true;
    }

    return false;
  }
  
  public final static boolean infoSlip(final IStateMachine sm) {
    sm.set("printinfo", "slip");
    return true;
  }
  
  public final static boolean vouchers(final IStateMachine sm) {
    return Slip.printVouchers(sm, CashRegister.get_actslip(sm), (CashPrinterDto) sm.getStorage("cashprinter", "use"));
  }
  
  public final static boolean procBillPrintRequest(final IStateMachine stateMachine) {
    return true;
  }
  
  public final static boolean asSlip(final IStateMachine sm) {
    if (((Integer) sm.getStorage("print", "mode")) == 1) {
      return true;
    }

    return false;
  }
  
  public final static boolean asBill(final IStateMachine sm) {
    if (((Integer) sm.getStorage("print", "mode")) > 1) {
      return true;
    }

    return false;
  }
  
  public final static boolean asDeliveryNote(final IStateMachine sm) {
    // Mode 3 satisfies both asBill and asDeliveryNote.
    if (((Integer) sm.getStorage("print", "mode")) == 3) {
      return true;
    }

    return false;
  }
  
  public final static boolean slipAsBill(final IStateMachine sm) {
    final CashSlipDto slip = (CashSlipDto) sm.get("slipToPrint");
    return slip.getRegister().getWholesale();
  }
  
  public final static boolean isPrinterDetermined(final IStateMachine sm) {
    final CashPrinterDto act = (CashPrinterDto) sm.get("cashprinter");
    final CashPrinterDto prv = (CashPrinterDto) sm.getStorage("cashprinter", "act");

    // With nothing selected, keeping a previous printer counts as determined. Reselecting the same
    // id is not a change and returns false.
    if ((act == null)) {
      if ((prv != null)) {
        return true;
      }

      return false;
    } else {
      if (((prv != null) && act.getId().equals(prv.getId()))) {
        return false;
      }
    }

    // Only a newly chosen printer replaces cashprinter/act and the printservice name.
    sm.putStorage("cashprinter", "act", act);
    sm.set("printservice", act.getName());
    return true;
  }
  
  public final static boolean doPolling(final IStateMachine sm) {
    // Each call decrements the counter and returns true while it stays positive. A starting value
    // of 3 yields true, true, false.
    final int poll = (((Integer) sm.getStorage("print", "polling")) - 1);
    sm.putStorage("print", "polling", Integer.valueOf(poll));

    if ((poll > 0)) {
      return true;
    }

    return false;
  }
  
  public final static boolean waitForWs(final IStateMachine sm) {
    final Object prt = sm.getStorage("cashprinter", "use");

    if ((prt == null)) {
      return false;
    }

    // A pid of 0 means no web-service process is pending.
    final int pid = ((Integer) sm.getStorage("print", "pid")).intValue();

    if ((pid == 0)) {
      return false;
    }

    final Boolean webserviceUp = Slip.checkWebservice(sm);

    // An unreachable web service clears the pid so later checks stop waiting.
    if ((!(webserviceUp).booleanValue())) {
      sm.putStorage("print", "pid", Integer.valueOf(0));
      return false;
    }

    WSResponseDto r = Slip.wsProcessPing(sm, Integer.valueOf(pid));

    if ((r == null)) {
      return false;
    }

    // A non-zero result returns true without clearing the pid.
    if ((r.getResult() != 0)) {
      return true;
    }

    // The pid is cleared only once the process result is 0. The slip's receipt is then checked,
    // and a response of 2 or more yields false.
    sm.putStorage("print", "pid", Integer.valueOf(0));

    CashSlipDto slip = (CashSlipDto) sm.get("slipToPrint");

    // Falls back to the register's active slip when no slip was chosen for printing.
    if ((slip == null)) {
      slip = CashRegister.get_actslip(sm);
    }

    if ((slip.getReceipt() <= 0)) {
      return false;
    }

    r = Slip.wsReceiptPing(sm, Integer.valueOf(slip.getReceipt()));

    if (((r == null) || (r.getResponse() >= 2))) {
      return false;
    }

    return true;
  }
  
  public final static boolean isExpected(final IStateMachine sm) {
    if (((Integer) sm.getStorage("print", "pid")) == 0) {
      return true;
    }

    return false;
  }
  
  public final static boolean isDone(final IStateMachine sm) {
    // The value 1 is stored by mindStatus in printing/done. A missing entry throws on unboxing.
    if (1 == (int) ((Integer) sm.getStorage("printing", "done"))) {
      return true;
    }

    return false;
  }
  
  public final static boolean mayBeDone(final IStateMachine sm) {
    if (2 == ((Integer) sm.getStorage("printing", "done")).intValue()) {
      return true;
    }

    return false;
  }
  
  public final static boolean byWs(final IStateMachine sm) {
    final Object prt = sm.getStorage("cashprinter", "use");

    if ((prt == null)) {
      return false;
    }

    CashSlipDto slip = (CashSlipDto) sm.get("slipToPrint");

    if ((slip == null)) {
      slip = CashRegister.get_actslip(sm);
    }

    return Slip.accessibleByWs(sm, slip);
  }
  
  public final static boolean printedSlipHasReceipt(final IStateMachine sm) {
    final CashSlipDto clip = (CashSlipDto) sm.getStorage("print", "clip");

    if ((clip == null)) {
      return false;
    }

    // The stored clip becomes slipToPrint as a side effect, even when false is returned later.
    sm.set("slipToPrint", clip);

    // Returns false only when the slip is reachable by web service and a printer is set in
    // cashprinter/use.
    if (Slip.accessibleByWs(sm, clip)) {
      if ((sm.getStorage("cashprinter", "use") == null)) {
        return true;
      }

      return false;
    }

    return true;
  }
}
