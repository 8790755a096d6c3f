package net.pelnono.app.pos.slip.functionlibraries;
import com.google.common.base.Objects;
import com.vaadin.ui.UI;
import java.util.Collection;
import java.util.List;

import javax.persistence.LockModeType;
import net.pelnono.app.pos.common.dtos.CashJournalDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashRegisterTypeDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.ClaimDto;
import net.pelnono.app.pos.common.dtos.ClaimSelectionDto;
import net.pelnono.app.pos.common.dtos.CountryDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.SalesTaxCodeDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;
import net.pelnono.app.pos.common.dtos.SlipPaymentTypeDto;
import net.pelnono.app.pos.common.dtos.VoucherDto;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import net.pelnono.app.pos.common.price.functionlibraries.Price;
import net.pelnono.app.pos.common.register.functionlibraries.Register;
import net.pelnono.app.pos.commonman.dtos.SystemproductsDto;
import net.pelnono.app.pos.commonman.dtos.WSResponseDto;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.jpa.services.filters.LNot;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.DoubleExtensions;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public final class Slip implements IFunctionLibraryGroup {
  /**
   * The logger name carries the prefix "functiongroup.".
   */
  private static Logger log = LoggerFactory.getLogger(("functiongroup."+Slip.class.getName()));
  
  /**
   * Closes the slip held in the state machine under slipdtoname. Without mixed payments allowed,
   * the reduced claim is paid on a separate slip. Returns false on any failed save or refusal.
   */
  public static final Boolean close(final IStateMachine sm, final String slipdtoname, final double cmt) {
    Object _get = sm.get(slipdtoname);
    CashSlipDto slip = ((CashSlipDto) _get);
    // A failing extension aborts before any serial is drawn.
    Boolean _fillExtension = Slip.fillExtension(sm, slip);
    boolean _not = (!(_fillExtension).booleanValue());
    if (_not) {
      return Boolean.valueOf(false);
    }
    CashRegisterDto _host = slip.getRegister();
    final CashRegisterDto host = _host;
    ClaimDto claim = null;
    int _size = slip.getBills().size();
    boolean _greaterThan = (_size > 0);
    if (_greaterThan) {
      ClaimDto _get_1 = slip.getBills().get(0);
      claim = _get_1;
    }
    // Mixing is allowed when there is no claim, the first claim has no reduction, or the host
    // register type permits a mix of payment types. So on the split path below, claim is never
    // null.
    boolean mayUseMixedPayments = (((claim == null) || 
      (claim.getReduction().doubleValue() == 0)) || 
      ((CashRegisterTypeDto) sm.getStorage("host", "type")).getMixOfPaymentTypes());
    long _serial = PosBase.getNextSerial(sm, host);
    slip.setSerial(_serial);
    String ref = PosBase.slipsReference(slip);
    List<VoucherDto> _vouchers = slip.getVouchers();
    for (final VoucherDto vouch : _vouchers) {
      {
        String vref = vouch.getReference();
        boolean _isEmpty = vref.isEmpty();
        if (_isEmpty) {
          vouch.setReference(ref);
        } else {
          // A reference starting with "-" is a suffix to the slip reference, e.g. "ABC" and "-2"
          // give "ABC-2". Other non-empty references stay as they are.
          boolean _startsWith = vref.startsWith("-");
          if (_startsWith) {
            vouch.setReference((ref + vref));
          }
        }
      }
    }
    if (mayUseMixedPayments) {
      slip.setPayed(true);
    } else {
      // When mixing is not allowed, the slip is first stored with serial 0, and a cancelled status
      // is stored as parked. The real serial and status are then put back only on the reloaded
      // in-memory copy. They reach the store with the later slip update inside the transaction.
      final long sernum = slip.getSerial();
      final CashSlipState sliststate = slip.getStatus();
      slip.setSerial(0);
      boolean _equal = Objects.equal(sliststate, CashSlipState.CANCELLED);
      if (_equal) {
        slip.setStatus(CashSlipState.PARKED);
      }
      try {
        sm.update(slipdtoname);
      } catch (final Throwable _t) {
        if (_t instanceof Exception) {
          final Exception ex = (Exception)_t;
          return Boolean.valueOf(false);
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
      Object _get_2 = sm.get(slipdtoname);
      slip = ((CashSlipDto) _get_2);
      slip.setSerial(sernum);
      slip.setStatus(sliststate);
    }
    List<ClaimDto> _bills = slip.getBills();
    // Bills without a reference get the slip reference and status 0. On the mixed path, status 1
    // marks bills confirmed by the web service.
    for (final ClaimDto clm : _bills) {
      {
        boolean _isEmpty_1 = clm.getReference().isEmpty();
        if (_isEmpty_1) {
          clm.setReference(ref);
          clm.setStatus(0);
        }
      }
    }
    if (mayUseMixedPayments) {
      // wsInsertPayments is called only when a receipt is present; without both, the receipt is
      // reset to 0.
      if (((slip.getReceipt() > 0) && Slip.wsInsertPayments(sm, slip))) {
        List<ClaimDto> _bills_1 = slip.getBills();
        for (final ClaimDto bill : _bills_1) {
          bill.setReference(Integer.valueOf(slip.getReceipt()).toString());
          bill.setStatus(1);
        }
      } else {
        slip.setReceipt(0);
      }
      // The print entry for a split slip is cleared here; only the split path fills it.
      sm.putStorage("print", "clip", null);
      slip.setPayed(true);
      Register.logSlipClose(sm, slip);
      slip.setDrawer(Register.getDrawer(sm));
      PosBase.makeSecurityDeviceLogReceipt(sm, slip);
      String _id = host.getId();
      final LCompare.Equal eqhost = new LCompare.Equal("register.id", _id);
      String _id_1 = slip.getId();
      final LCompare.Equal eqslip = new LCompare.Equal("id", _id_1);
      final LNot neqslip = new LNot(eqslip);
      // skip serials already taken by another slip of this register
      while ((sm.findOne(CashSlipDto.class, 
        new Query(
          new LAnd(eqhost, 
              new LCompare.Equal("serial", Long.valueOf(slip.getSerial())), 
              neqslip))) != null)) {
        long _serial_1 = slip.getSerial();
        long _plus = (_serial_1 + 1);
        slip.setSerial(_plus);
      }
      try {
        sm.update(slipdtoname);
      } catch (final Throwable _t_1) {
        if (_t_1 instanceof Exception) {
          final Exception ex_1 = (Exception)_t_1;
          return Boolean.valueOf(false);
        } else {
          throw Exceptions.sneakyThrow(_t_1);
        }
      }
      // verspsi is read from the object held before the update. If the stored copy's version did
      // not grow, the save is treated as failed.
      int verspsi = slip.getVersion();
      Object _get_3 = sm.get(slipdtoname);
      int _version = ((CashSlipDto) _get_3).getVersion();
      // the update must have produced a newer version
      boolean _greaterEqualsThan = (verspsi >= _version);
      if (_greaterEqualsThan) {
        return Boolean.valueOf(false);
      }
      Object _get_4 = sm.get(slipdtoname);
      slip = ((CashSlipDto) _get_4);
      PosBase.syncSerial(sm, slip);
      Boolean _securityDeviceCodeRequired = PosBase.securityDeviceCodeRequired(slip.getRegister());
      if ((_securityDeviceCodeRequired).booleanValue()) {
        try {
          // The security device log may return a changed slip, which is saved in its own
          // transaction. Failures here are only logged, and close still returns true.
          CashSlipDto rslip = PosBase.makeRksvLog(sm, slip);
          if ((rslip != null)) {
            slip = rslip;
            Object _element = sm.getEclipseContext().get(UI.class);
            final UI ui = ((UI) _element);
            final IDTOService<CashSlipDto> slipsrv = DtoServiceAccess.<CashSlipDto>getService(CashSlipDto.class);
            try {
              slipsrv.transactionBegin(ui);
              boolean _not_1 = ((!slipsrv.update(slip, ui, LockModeType.OPTIMISTIC)) || 
                (!slipsrv.transactionCommit(ui)));
              if (_not_1) {
                slipsrv.transactionRollback(ui);
              }
            } catch (final Throwable _t_2) {
              if (_t_2 instanceof Exception) {
                final Exception ex_2 = (Exception)_t_2;
                try {
                  slipsrv.transactionRollback(ui);
                } catch (final Throwable _t_3) {
                  if (_t_3 instanceof Exception) {
                    final Exception ex_3 = (Exception)_t_3;
                  } else {
                    throw Exceptions.sneakyThrow(_t_3);
                  }
                }
              } else {
                throw Exceptions.sneakyThrow(_t_2);
              }
            }
          }
        } catch (final Throwable _t_4) {
          if (_t_4 instanceof Exception) {
            final Exception ex_4 = (Exception)_t_4;
            PosBase.logException("Slip.close", ex_4);
          } else {
            throw Exceptions.sneakyThrow(_t_4);
          }
        }
        sm.<CashSlipDto>find(slipdtoname, "id", slip.getId());
      }
      return Boolean.valueOf(true);
    }
    // mixed credit and cash payment: split the paid part into a separate slip
    SystemproductsDto _systemProducts = PosBase.systemProducts(sm);
    final SystemproductsDto sysprod = _systemProducts;
    MproductDto _immediate = sysprod.getImmediate();
    MproductDto posprod = _immediate;
    // The immediate product is preferred; the claim's product is the fallback, and with neither
    // the close is refused.
    if ((posprod == null)) {
      if (((sysprod.getClaim() == null) || (sysprod.getClaim().getProduct() == null))) {
        final String msg = "for mix of credit and cash payment methods the systemproduct immediate or claim is needed";
        PosBase.refusal(sm, msg);
        Slip.log.error(msg);
        return Boolean.valueOf(false);
      }
      posprod = sysprod.getClaim().getProduct();
    }
    // The transfer receipt is taken before the transaction; 0 or less means nothing is posted to
    // the web service.
    final Integer receipt = Slip.startTransfer(sm);
    Object _storage = sm.getStorage("methods", "replace");
    final CashPaymentMethodDto pill = ((CashPaymentMethodDto) _storage);
    if ((pill == null)) {
      return Boolean.valueOf(false);
    }
    Object _element_1 = sm.getEclipseContext().get(UI.class);
    final UI ui_1 = ((UI) _element_1);
    final IDTOService<CashSlipDto> slipsrv_1 = DtoServiceAccess.<CashSlipDto>getService(CashSlipDto.class);
    final IDTOService<CashJournalDto> jrnlsrv = DtoServiceAccess.<CashJournalDto>getService(CashJournalDto.class);
    final IDTOService<CashPaymentDto> paymsrv = DtoServiceAccess.<CashPaymentDto>getService(CashPaymentDto.class);
    final IDTOService<ClaimDto> claimsrv = DtoServiceAccess.<ClaimDto>getService(ClaimDto.class);
    String _id_2 = host.getId();
    final LCompare.Equal eqhost_1 = new LCompare.Equal("register.id", _id_2);
    String _id_3 = slip.getId();
    final LCompare.Equal eqslip_1 = new LCompare.Equal("id", _id_3);
    final LNot neqslip_1 = new LNot(eqslip_1);
    while ((sm.findOne(CashSlipDto.class, 
      new Query(
        new LAnd(eqhost_1, 
            new LCompare.Equal("serial", Long.valueOf(slip.getSerial())), 
            neqslip_1))) != null)) {
      long _serial_2 = slip.getSerial();
      long _plus_1 = (_serial_2 + 1);
      slip.setSerial(_plus_1);
    }
    CashSlipDto clip = Slip.newAtHost(sm);
    clip.setCurrentDay(String.format(sm.getTranslation("partial payment for slip %s"), 
      Long.valueOf(slip.getSerial()).toString()));
    clip.setCashier(slip.getCashier());
    clip.setTaxDate(slip.getTaxDate());
    clip.setCustomer(slip.getCustomer());
    clip.setTaxIncluded(slip.getTaxIncluded());
    clip.setCid(slip.getCid());
    clip.setAddress(slip.getAddress());
    CashSlipState _status = slip.getStatus();
    clip.setStatus(_status);
    final LCompare.Equal eqtyp = new LCompare.Equal("typeNo", Integer.valueOf(1));
    final LAnd whr = new LAnd(eqtyp);
    final Query qry = new Query(whr);
    IDto _findOne_4 = sm.findOne(SlipPaymentTypeDto.class, qry);
    SlipPaymentTypeDto _converted__findOne_4 = (SlipPaymentTypeDto) _findOne_4;
    clip.setPaymentType(_converted__findOne_4);
    // One transaction covers the journal entries, the slip, the claim, clip and the moved
    // payments. Every failed step rolls back and returns false before the commit.
    try {
      slipsrv_1.transactionBegin(ui_1);
      // The payment amount is the reduction of the first claim.
      final CashPaymentDto paym = Slip.newPayment(sm, pill, claim.getReduction());
      slip.addToPayments(paym);
      CashJournalDto _logEntryPayment = Register.logEntryPayment(sm, slip, paym);
      boolean _insert = jrnlsrv.insert(_logEntryPayment, ui_1, LockModeType.OPTIMISTIC);
      boolean _not_2 = (!_insert);
      if (_not_2) {
        slipsrv_1.transactionRollback(ui_1);
        return Boolean.valueOf(false);
      }
      // The postponed sum grows only for payment methods that are not forwarded, e.g. postponed
      // 10.0 plus reduction 25.0 gives 35.0.
      boolean _not_3 = (!pill.getForward());
      if (_not_3) {
        Double _postponed = slip.getPostponed();
        Double _reduction = claim.getReduction();
        double _plus_2 = DoubleExtensions.operator_plus(_postponed, _reduction);
        slip.setPostponed(Double.valueOf(_plus_2));
      }
      boolean _greaterThan_1 = (slip.getReceipt() > 0);
      if (_greaterThan_1) {
        WSResponseDto r = Slip.wsInsertBillPayments(sm, slip);
        boolean _and = false;
        // A null response counts as failure, and the receipt is then reset to 0.
        if (!(r != null)) {
          _and = false;
        } else {
          int _response = r.getResponse();
          boolean _equals = (_response == 0);
          _and = _equals;
        }
        if (_and) {
          List<ClaimDto> _bills_2 = slip.getBills();
          for (final ClaimDto bill_1 : _bills_2) {
            bill_1.setReference(Integer.valueOf(slip.getReceipt()).toString());
          }
        } else {
          slip.setReceipt(0);
        }
      }
      Slip.movePays(clip, slip);
      Double _deposit = slip.getDeposit();
      clip.setDeposit(_deposit);
      // The deposit moves to clip and is removed from the slip.
      slip.setDeposit(null);
      slip.setPayed(true);
      Double _amount = paym.getAmount();
      Double _claims = slip.getClaims();
      // clip's claims is the payment minus the slip's claims, e.g. payment 25.0 and claims 100.0
      // give -75.0.
      double _minus = DoubleExtensions.operator_minus(_amount, _claims);
      clip.setClaims(Double.valueOf(_minus));
      clip.setSales(Double.valueOf(0.0));
      CashJournalDto _logEntrySlipClose = Register.logEntrySlipClose(sm, slip);
      boolean _insert_1 = jrnlsrv.insert(_logEntrySlipClose, ui_1, LockModeType.OPTIMISTIC);
      boolean _not_4 = (!_insert_1);
      if (_not_4) {
        slipsrv_1.transactionRollback(ui_1);
        return Boolean.valueOf(false);
      }
      paym.setDrawer(Register.getDrawer(sm));
      slip.setDrawer(paym.getDrawer());
      boolean _update = slipsrv_1.update(slip, ui_1, LockModeType.OPTIMISTIC);
      boolean _not_5 = (!_update);
      if (_not_5) {
        slipsrv_1.transactionRollback(ui_1);
        return Boolean.valueOf(false);
      }
      // After this loop, claim is the last bill rather than the first one whose reduction was
      // paid. With a single bill they are the same.
      List<ClaimDto> _bills_3 = slip.getBills();
      for (final ClaimDto bill_2 : _bills_3) {
        claim = bill_2;
      }
      String _id_4 = claim.getId();
      final LCompare.Equal eqid = new LCompare.Equal("id", _id_4);
      final Query qid = new Query(eqid);
      // The claim is read fresh from the store, and exactly one match is required before its
      // reduction is cleared.
      Collection<ClaimDto> _find = claimsrv.find(qid, ui_1, LockModeType.NONE);
      final Collection<ClaimDto> clms = _find;
      int _size_1 = clms.size();
      boolean _notEquals = (_size_1 != 1);
      if (_notEquals) {
        slipsrv_1.transactionRollback(ui_1);
        return Boolean.valueOf(false);
      }
      ClaimDto[] _unwrapArray = ((ClaimDto[])Conversions.unwrapArray(clms, ClaimDto.class));
      ClaimDto _get_5 = _unwrapArray[0];
      claim = _get_5;
      // The reduction has become the payment above, so it is set to 0 on the stored claim.
      claim.setReduction(Double.valueOf(0.0));
      boolean _update_1 = claimsrv.update(claim, ui_1, LockModeType.OPTIMISTIC);
      boolean _not_6 = (!_update_1);
      if (_not_6) {
        slipsrv_1.transactionRollback(ui_1);
        return Boolean.valueOf(false);
      }
      // salestax stays null when the product has no tax code or the store has no country.
      SalesTaxDto salestax = null;
      SalesTaxCodeDto _taxcode = posprod.getTaxcode();
      boolean _tripleNotEquals = (_taxcode != null);
      if (_tripleNotEquals) {
        final CountryDto country = Price.getStoresCountry(sm, clip.getRegister().getStore());
        if ((country != null)) {
          SalesTaxCodeDto _taxcode_1 = posprod.getTaxcode();
          SalesTaxDto _salesTax = Price.getSalesTax(sm, country, _taxcode_1, clip.getTaxDate());
          salestax = _salesTax;
        }
      }
      CashPositionDto _newPosition = Slip.newPosition(sm, null, posprod, 
        salestax);
      final CashPositionDto pos = _newPosition;
      pos.setSystem(sysprod.getClaim());
      pos.setNoRebate(true);
      pos.setQuantity(Double.valueOf(0.0));
      pos.setTax(Double.valueOf(0.0));
      pos.setRebatecode(null);
      CashRegisterDto _register = slip.getRegister();
      String _num = _register.getNum();
      String _plus_3 = (_num + "-");
      long _serial_3 = slip.getSerial();
      String _plus_4 = (_plus_3 + Long.valueOf(_serial_3));
      // The reference is the register number, a dash and the slip serial, e.g. register "7" and
      // serial 1042 give "7-1042".
      pos.setReference(_plus_4);
      pos.setNum(1);
      ClaimSelectionDto sel = new ClaimSelectionDto();
      sel.setClaim(claim);
      Double _amount_1 = claim.getAmount();
      sel.setAmount(_amount_1);
      pos.addToSources(sel);
      Double _amount_2 = paym.getAmount();
      pos.setAmount(_amount_2);
      // cmt is stored as its decimal text, e.g. 2.0 becomes "2.0".
      pos.setVoucher(Double.valueOf(cmt).toString());
      pos.setPrice(pos.getAmount());
      Double _amount_4 = pos.getAmount();
      // Positive amounts get kind 4; zero or negative amounts get kind 1.
      boolean _greaterThan_2 = (_amount_4 > 0);
      if (_greaterThan_2) {
        pos.setKind(4);
      } else {
        pos.setKind(1);
      }
      clip.addToPositions(pos);
      Slip.addToTax(clip, pos, sm);
      double _round = PosBase.round(paym.getAmount(), 2);
      clip.setTotal(Double.valueOf(_round));
      Slip.resetSums(sm, clip);
      Double _tax = pos.getTax();
      Slip.makeSums(1, 
        pos.getSalestax().getRate(), paym.getAmount(), Double.valueOf(0.0), _tax, 
        clip.getTotal(), Double.valueOf(0.0), clip);
      Slip.makeTotal(2, clip);
      clip.setTaxRate_2(Double.valueOf(0.0));
      clip.setTaxRate_3(Double.valueOf(0.0));
      CashJournalDto _logEntrySlip = Register.logEntrySlip(sm, clip);
      boolean _insert_2 = jrnlsrv.insert(_logEntrySlip, ui_1, LockModeType.OPTIMISTIC);
      boolean _not_7 = (!_insert_2);
      if (_not_7) {
        slipsrv_1.transactionRollback(ui_1);
        return Boolean.valueOf(false);
      }
      PosBase.securityDeviceStartSlip(sm, clip);
      CashJournalDto _logEntryPosition = Register.logEntryPosition(sm, clip, pos);
      boolean _insert_3 = jrnlsrv.insert(_logEntryPosition, ui_1, LockModeType.OPTIMISTIC);
      boolean _not_8 = (!_insert_3);
      if (_not_8) {
        slipsrv_1.transactionRollback(ui_1);
        return Boolean.valueOf(false);
      }
      clip.setPayed(true);
      // clip takes the serial after the slip's; the loop below moves it further up while another
      // slip of this register holds it.
      long _serial_4 = slip.getSerial();
      long _plus_5 = (1 + _serial_4);
      clip.setSerial(_plus_5);
      clip.setDrawer(slip.getDrawer());
      boolean _greaterThan_3 = (receipt.intValue() > 0);
      if (_greaterThan_3) {
        WSResponseDto r_1 = Slip.wsPostPosi(sm, clip, receipt, null);
        boolean _and_1 = false;
        if (!(r_1 != null)) {
          _and_1 = false;
        } else {
          int _response_1 = r_1.getResponse();
          boolean _equals_1 = (_response_1 == 1);
          _and_1 = _equals_1;
        }
        // retry with the version reported by the host
        if (_and_1) {
          String _vers = r_1.getVers();
          r_1 = Slip.wsPostPosi(sm, clip, receipt, _vers);
        }
        if (((r_1 != null) && (r_1.getResponse() == 0))) {
          r_1 = Slip.wsInsertCashPayments(sm, slip, receipt);
        }
        Integer _converted_receipt = null;
        // clip keeps the transfer receipt only when both the position post and the cash payment
        // insert answered 0; otherwise its receipt becomes 0.
        if (((r_1 != null) && (r_1.getResponse() == 0))) {
          _converted_receipt = receipt;
        } else {
          _converted_receipt = Integer.valueOf(0);
        }
        clip.setReceipt(_converted_receipt);
      }
      while ((sm.findOne(CashSlipDto.class, 
        new Query(
          new LAnd(eqhost_1, 
              new LCompare.Equal("serial", Long.valueOf(clip.getSerial())), 
              new LNot(new LCompare.Equal("id", clip.getId()))))) != null)) {
        long _serial_5 = clip.getSerial();
        long _plus_6 = (_serial_5 + 1);
        clip.setSerial(_plus_6);
      }
      CashJournalDto _logEntrySlipClose_1 = Register.logEntrySlipClose(sm, clip);
      boolean _not_9 = (((!jrnlsrv.insert(_logEntrySlipClose_1, ui_1, LockModeType.OPTIMISTIC)) || (!slipsrv_1.update(clip, ui_1, LockModeType.OPTIMISTIC))));
      if (_not_9) {
        slipsrv_1.transactionRollback(ui_1);
        return Boolean.valueOf(false);
      }
      String _id_5 = slip.getId();
      final LCompare.Equal eqid_1 = new LCompare.Equal("slip.id", _id_5);
      final Query qid_1 = new Query(eqid_1);
      // The payments are read with a pessimistic read lock inside the open transaction.
      Collection<CashPaymentDto> _find_1 = paymsrv.find(qid_1, ui_1, LockModeType.PESSIMISTIC_READ);
      Collection<CashPaymentDto> pays = _find_1;
      // move the immediate payments of the slip to the split slip
      for (final CashPaymentDto pay : pays) {
        {
          boolean _forward_1 = pay.getMethodOfPayment().getForward();
          boolean _not_10 = (!_forward_1);
          // Forwarded and bill payments stay with the original slip; only the remaining ones move.
          if (_not_10) {
            Boolean _bill = pay.getMethodOfPayment().getBill();
            boolean _not_11 = (!(_bill).booleanValue());
            if (_not_11) {
              // Only the id is set on this new dto; it serves as the reference that moves the
              // payment to clip.
              CashSlipDto _cashSlipDto = new CashSlipDto();
              CashSlipDto clp = _cashSlipDto;
              String _id_6 = clip.getId();
              clp.setId(_id_6);
              pay.setSlip(clp);
              boolean _update_2 = paymsrv.update(pay, ui_1, LockModeType.OPTIMISTIC);
              boolean _not_12 = (!_update_2);
              if (_not_12) {
                slipsrv_1.transactionRollback(ui_1);
                return Boolean.valueOf(false);
              }
            }
          }
        }
      }
      Boolean _securityDeviceIdRequired = PosBase.securityDeviceIdRequired(clip.getRegister());
      if ((_securityDeviceIdRequired).booleanValue()) {
        PosBase.makeSecurityDeviceLogBillAndPay(sm, slip, clip);
        boolean _update_3 = slipsrv_1.update(slip, ui_1, LockModeType.OPTIMISTIC);
        boolean _not_13 = (!_update_3);
        if (_not_13) {
          slipsrv_1.transactionRollback(ui_1);
          return Boolean.valueOf(false);
        }
        boolean _update_4 = slipsrv_1.update(clip, ui_1, LockModeType.OPTIMISTIC);
        boolean _not_14 = (!_update_4);
        if (_not_14) {
          slipsrv_1.transactionRollback(ui_1);
          return Boolean.valueOf(false);
        }
      }
      boolean _not_15 = (!slipsrv_1.transactionCommit(ui_1));
      if (_not_15) {
        slipsrv_1.transactionRollback(ui_1);
        return Boolean.valueOf(false);
      }
    } catch (final Throwable _t_5) {
      if (_t_5 instanceof Exception) {
        final Exception ex_5 = (Exception)_t_5;
        try {
          slipsrv_1.transactionRollback(ui_1);
        } catch (final Throwable _t_6) {
          if (_t_6 instanceof Exception) {
            final Exception ex_6 = (Exception)_t_6;
          } else {
            throw Exceptions.sneakyThrow(_t_6);
          }
        }
      } else {
        throw Exceptions.sneakyThrow(_t_5);
      }
    }
    PosBase.syncSerial(sm, clip);
    Boolean _securityDeviceCodeRequired_1 = PosBase.securityDeviceCodeRequired(slip.getRegister());
    if ((_securityDeviceCodeRequired_1).booleanValue()) {
      Boolean _obtainSecurityDeviceCode = PosBase.obtainSecurityDeviceCode(sm, slip);
      boolean _not_16 = (!(_obtainSecurityDeviceCode).booleanValue());
      if (_not_16) {
        return Boolean.valueOf(false);
      }
    }
    // clip is reloaded from the store; if it is not found, the close fails.
    IDto _findOne_7 = sm.findOne(CashSlipDto.class, "id", clip.getId());
    CashSlipDto _converted__findOne_7 = (CashSlipDto) _findOne_7;
    clip = _converted__findOne_7;
    if ((clip == null)) {
      return Boolean.valueOf(false);
    }
    sm.putStorage("print", "clip", clip);
    boolean _greaterThan_4 = (clip.getReceipt() > 0);
    if (_greaterThan_4) {
      // On a later, separate transaction, clip is marked exported when the head insert answered;
      // otherwise its receipt is cleared. Errors there are rolled back and ignored.
      WSResponseDto r_2 = Slip.wsInsertHead(sm, clip, Integer.valueOf(clip.getReceipt()));
      try {
        slipsrv_1.transactionBegin(ui_1);
        String _id_7 = clip.getId();
        final LCompare.Equal eqid_2 = new LCompare.Equal("id", _id_7);
        final Query qid_2 = new Query(eqid_2);
        Collection<CashSlipDto> _find_2 = slipsrv_1.find(qid_2, ui_1, LockModeType.PESSIMISTIC_READ);
        final Collection<CashSlipDto> clips = _find_2;
        int _size_2 = clips.size();
        boolean _equals_2 = (_size_2 == 1);
        if (_equals_2) {
          CashSlipDto[] _unwrapArray_1 = ((CashSlipDto[])Conversions.unwrapArray(clips, CashSlipDto.class));
          CashSlipDto _get_6 = _unwrapArray_1[0];
          clip = _get_6;
          if ((r_2 != null)) {
            clip.setExported(true);
          } else {
            clip.setReceipt(0);
          }
          slipsrv_1.update(clip, ui_1, LockModeType.OPTIMISTIC);
        }
        boolean _not_17 = (!slipsrv_1.transactionCommit(ui_1));
        if (_not_17) {
          slipsrv_1.transactionRollback(ui_1);
        }
      } catch (final Throwable _t_7) {
        if (_t_7 instanceof Exception) {
          final Exception ex_7 = (Exception)_t_7;
          try {
            slipsrv_1.transactionRollback(ui_1);
          } catch (final Throwable _t_8) {
            if (_t_8 instanceof Exception) {
              final Exception ex_8 = (Exception)_t_8;
            } else {
              throw Exceptions.sneakyThrow(_t_8);
            }
          }
        } else {
          throw Exceptions.sneakyThrow(_t_7);
        }
      }
    }
    // The state machine's slip is refreshed by id, and the close fails if it cannot be found.
    Boolean _find_3 = sm.<CashSlipDto>find(slipdtoname, "id", slip.getId());
    boolean _not_18 = (!(_find_3).booleanValue());
    if (_not_18) {
      return Boolean.valueOf(false);
    }
    return Boolean.valueOf(true);
  }
}
