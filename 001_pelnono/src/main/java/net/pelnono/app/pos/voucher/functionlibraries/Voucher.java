/*
 * Static helpers for point-of-sale vouchers that work through an IStateMachine, reading and
 * replacing the "voucher" cursor record with get, find, findAll and set. makeDeposit builds
 * voucher DTOs from a cash position and attaches them to a slip. The remainingDeposit overloads
 * form a chain: the String version locates the voucher locally or, failing that, through the web
 * service (remainingDepositExternal, which also inserts it), and the DTO version works out the
 * open amount from the voucher's deductions. hasFinitDeposit relies on that chain leaving the
 * voucher in the cursor before sourcePosition reads it. The makeDeduction overloads attach
 * DeductionDto records and save them through sm.update.
 */
package net.pelnono.app.pos.voucher.functionlibraries;

import java.util.Collection;
import java.util.List;

import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashPositionSelectionDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.DeductionDto;
import net.pelnono.app.pos.common.dtos.OwnerDto;
import net.pelnono.app.pos.common.dtos.PositionSupplementTypeDto;
import net.pelnono.app.pos.common.dtos.SystemproductDto;
import net.pelnono.app.pos.common.dtos.VoucherDto;
import net.pelnono.app.pos.common.dtos.WebServiceDto;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import net.pelnono.app.pos.common.register.functionlibraries.Register;
import net.pelnono.app.pos.commonman.dtos.SystemproductsDto;
import net.pelnono.app.pos.commonman.dtos.WSResponseDto;
import net.pelnono.app.pos.commonman.dtos.WSVoucherDto;
import net.pelnono.app.pos.slip.functionlibraries.Slip;
import net.pelnono.app.pos.suppl.functionlibraries.Suppl;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.DoubleExtensions;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public final class Voucher implements IFunctionLibraryGroup {
  /**
   * Used only when a save fails; those failures are logged here and turned into 0.0 or false
   * return values instead of being rethrown.
   */
  private static Logger log = LoggerFactory.getLogger(("functiongroup." + Voucher.class.getName()));
  
  /**
   * Reset the current record so that no operation will be made. (Make it anonymous)
   */
  public static final void reset(final IStateMachine sm) {
    Object _get = sm.get("voucher");
    final VoucherDto voucher = ((VoucherDto) _get);
    if ((voucher != null)) {
      // The DTO stays in the cursor, but code that checks getId() != null, such as the String
      // remainingDeposit, then treats it as not identified.
      voucher.setId(null);
    }
  }
  
  /**
   * Return voucher objekt for scanner cursor record
   */
  public static final VoucherDto identified(final IStateMachine sm) {
    // No lookup is made: the result is whatever an earlier find or set left under "voucher",
    // possibly a record whose id reset cleared.
    Object _get = sm.get("voucher");
    return ((VoucherDto) _get);
  }
  
  /**
   * Look up the voucher by reference as the cursor record; returns whether it was found
   */
  public static final Boolean byReference(final IStateMachine sm, final String refer) {
    return sm.find("voucher", "reference", refer);
  }
  
  /**
   * Look up the first voucher of a cash position as the cursor record; returns whether it was found
   */
  public static final Boolean firstFromSource(final IStateMachine sm, final CashPositionDto pos) {
    // Matches the position id that makeDeposit stores in each voucher's source field.
    return sm.find("voucher", "source", pos.getId());
  }
  
  /**
   * Return voucher objekts from cash position as a cursor reocrd of a db lookup
   */
  public static final Collection<VoucherDto> allFromSource(final IStateMachine sm, final CashPositionDto pos) {
    // Same source match as firstFromSource, but returns every match; the unchecked cast assumes
    // the "voucher" cursor yields VoucherDto instances.
    Collection<? extends IDto> _findAll = sm.findAll("voucher", "source", pos.getId());
    return ((Collection<VoucherDto>) _findAll);
  }
  
  /**
   * Create the deposit vouchers of a position and add them to the slip; returns the updated voucher counter
   */
  public static final int makeDeposit(final IStateMachine sm, final CashSlipDto slip, final CashPositionDto pos, final int cnt, final String refext) {
    // rfrnc must not be null, because isEmpty is called on it in the loop; an empty value means
    // references are numbered from the counter, a non-empty one is shared by every voucher
    // created.
    String rfrnc = refext;
    int cntvouchs = cnt;
    final SystemproductsDto sysprod = PosBase.systemProducts(sm);
    // Advance applies when a system advance entry exists and its product id equals the position's
    // product id.
    boolean adv = (((sysprod.getAdvance() != null) && pos.getProduct().getId().equals(sysprod.getAdvance().getProduct().getId())));
    Double amt = pos.getQuantity();
    // For zero or negative quantities, a product matching the refund entry's own id clears the
    // advance flag again.
    if (((amt) <= 0)) {
      if (((sysprod.getRefund() != null) && pos.getProduct().getId().equals(sysprod.getRefund().getId()))) {
        adv = false;
      }
    }
    final boolean cnf = ((sysprod.getConfirm() != null) && PosBase.isProductSysProd(sysprod.getConfirm(), pos.getProduct()));
    final SystemproductDto system = pos.getSystem();
    final boolean hasSystem = (system != null);
    if (hasSystem) {
      final PositionSupplementTypeDto suppl = pos.getSystem().getPossuppl();
      // Only a system product whose supplement type has an ecode can give the position a
      // supplement-based voucher text; every other branch writes the current counter as text, e.g.
      // cnt 3 gives "3".
      if (((suppl != null) && (suppl.getEcode() != null))) {
        if (((Suppl.hasPosSupplementOfType(sm, pos, suppl)).booleanValue())) {
          // getValueFound reads the value found by the preceding hasPosSupplementOfType call, so
          // the two calls must stay in this order; the value also becomes the reference of all
          // vouchers created below.
          rfrnc = Suppl.getValueFound(sm);
          String voucherText = null;
          final boolean ecodeEmpty = suppl.getEcode().isEmpty();
          // An empty ecode yields just "E"; otherwise the ecode is followed by the reference, e.g.
          // ecode "GV" and value "123" give "GV123".
          if (ecodeEmpty) {
            voucherText = "E";
          } else {
            voucherText = (("" + suppl.getEcode()) + rfrnc);
          }
          pos.setVoucher(voucherText);
        } else {
          pos.setVoucher(Integer.valueOf(cntvouchs).toString());
        }
      } else {
        pos.setVoucher(Integer.valueOf(cntvouchs).toString());
      }
    } else {
      pos.setVoucher(Integer.valueOf(cntvouchs).toString());
    }
    // Without a bundle, one voucher is created and its amount is the position quantity itself.
    int nof = 1;
    // With no reference, the quantity is split into one voucher per unit, each worth the bundle
    // content: quantity 3 and content 10.0 give three vouchers of 10.0. With a reference, one
    // voucher carries 3 × 10.0 = 30.0. intValue truncates, so 2.5 gives two vouchers, and a zero
    // or negative quantity gives none.
    if (((pos.getBundle() != null) && (!((pos.getBundle().getContent()) == 0)))) {
      boolean _isEmpty = rfrnc.isEmpty();
      if (_isEmpty) {
        // one voucher per bundle, each worth the bundle content
        nof = (amt).intValue();
        amt = pos.getBundle().getContent();
      } else {
        double _content_1 = pos.getBundle().getContent();
        double _multiply = ((amt) * _content_1);
        amt = Double.valueOf(_multiply);
      }
    }
    // The condition is tested before the first pass, so nof 0 creates nothing and the counter
    // comes back unchanged.
    boolean _greaterThan = (nof > 0);
    boolean _while = _greaterThan;
    while (_while) {
      nof = ((nof) - 1);
      String refer = rfrnc;
      boolean _isEmpty_1 = rfrnc.isEmpty();
      // Numbering only applies without a reference. Starting from cnt 0 with three vouchers, the
      // references are "", "-1" and "-2", and 3 is returned; with a reference the counter is not
      // advanced.
      if (_isEmpty_1) {
        if ((cntvouchs > 0)) {
          refer = ("-" + Integer.valueOf(cntvouchs));
        }
        cntvouchs = ((cntvouchs) + 1);
      }
      VoucherDto voucher = new VoucherDto();
      voucher.setReference(refer);
      voucher.setCustomer(slip.getCustomer());
      // The slip must have a register with a store, which supplies the currency.
      voucher.setCurrency(slip.getRegister().getStore().getCurrency());
      voucher.setAmount(amt);
      // The source link is what sourceOf, firstFromSource and allFromSource later follow back to
      // the position.
      voucher.setSource(pos.getId());
      voucher.setOwner(pos.getProduct().getOwner());
      voucher.setAdvance(Boolean.valueOf(adv));
      voucher.setConfirm(Boolean.valueOf(cnf));
      // The vouchers are only added to the slip's list here; nothing is saved by this method.
      slip.addToVouchers(voucher);
      boolean _greaterThan_1 = (nof > 0);
      _while = _greaterThan_1;
    }
    // The caller passes this value into the next call so that numbering continues across
    // positions.
    return cntvouchs;
  }
  
  /**
   * Return source for voucher
   */
  public static final CashPositionDto sourceOf(final IStateMachine sm, final VoucherDto voucher) {
    final String source = voucher.getSource();
    final boolean sourceMissing = (source == null);
    // A voucher with no source skips the query and yields null.
    if (sourceMissing) {
      return null;
    }
    IDto _findOne = sm.findOne(CashPositionDto.class, "id", voucher.getSource());
    return ((CashPositionDto) _findOne);
  }
  
  /**
   * Return source position of the current voucher
   */
  public static final CashPositionDto sourcePosition(final IStateMachine sm) {
    Object _get = sm.get("voucher");
    // The cursor must hold a voucher, because sourceOf calls getSource on it without a null check.
    return Voucher.sourceOf(sm, ((VoucherDto) _get));
  }
  
  /**
   * Return remaining deposit for external voucher and create the voucher
   */
  public static final double remainingDepositExternal(final IStateMachine sm, final String vouch) {
    final Boolean webserviceEnabled = Slip.checkWebservice(sm);
    // Without the web service an external voucher cannot be checked, so nothing is open.
    if ((!(webserviceEnabled).booleanValue())) {
      return 0.0;
    }
    final WSVoucherDto r = Slip.wsVoucher(sm, vouch, Register.get_store(sm));
    // A missing response, or one whose deductions already reach the amount (e.g. 50.0 against
    // 50.0), counts as fully used.
    if (((r == null) || (r.getAmount() <= r.getDeductions()))) {
      return 0.0;
    }
    VoucherDto v = new VoucherDto();
    v.setReference(vouch);
    v.setAmount(r.getAmount());
    int _advance = r.getAdvance();
    boolean _equals = (_advance == 1);
    v.setAdvance(Boolean.valueOf(_equals));
    v.setSource(r.getSource());
    // Confirm is set so that later remainingDeposit calls ask the web service for the remote
    // deductions.
    v.setConfirm(true);
    // The owner is matched on "num"; the first result is used, or null when none matches or the
    // response has no owner.
    boolean _not = ((r.getOwner() != null) && (!r.getOwner().isEmpty()));
    if (_not) {
      final IDTOService<OwnerDto> ownerService = DtoServiceAccess.<OwnerDto>getService(OwnerDto.class);
      LCompare.Equal _equal = new LCompare.Equal("num", r.getOwner());
      final Query query = new Query(_equal);
      final Collection<OwnerDto> owns = ownerService.find(query);
      OwnerDto _xifexpression = null;
      int _size = owns.size();
      boolean _equals_1 = (_size == 0);
      if (_equals_1) {
        _xifexpression = null;
      } else {
        _xifexpression = owns.toArray(new OwnerDto[]{})[0];
      }
      v.setOwner(_xifexpression);
    } else {
      v.setOwner(null);
    }
    final IDTOService<VoucherDto> voucherService = DtoServiceAccess.<VoucherDto>getService(VoucherDto.class);
    try {
      // On an Exception the insert is only logged at debug level and 0.0 is returned; any other
      // Throwable is rethrown unchanged through sneakyThrow.
      voucherService.update(v);
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
        Voucher.log.debug("voucher {} not inserted", vouch);
        return 0.0;
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    // The voucher is reread by its id and stored in the cursor even when the lookup fails, so
    // after a failure the cursor holds null.
    IDto _findOne = sm.findOne(VoucherDto.class, "id", v.getId());
    v = ((VoucherDto) _findOne);
    sm.set("voucher", v);
    if ((v == null)) {
      Voucher.log.error("insert in Voucher failed for {}", vouch);
      return 0.0;
    }
    // The result is not rounded; for example, amount 50.0 with deductions 20.0 gives 30.0.
    return (r.getAmount() - r.getDeductions());
  }
  
  /**
   * Return remaining deposit for voucher in operation
   */
  public static final double remainingDeposit(final IStateMachine sm, final VoucherDto voucher) {
    final WebServiceDto ws = null;
    // A null ws makes the deduction loop add back the amount of every slip-linked position.
    final double opn = Voucher.remainingDeposit(sm, voucher, ws);
    return opn;
  }
  
  /**
   * Return remaining deposit for voucher in operation
   */
  public static final double remainingDeposit(final IStateMachine sm, final VoucherDto voucher, final WebServiceDto ws) {
    // The open amount starts at the voucher amount. Each deduction id is first resolved as a
    // payment, and if that fails as a cash position.
    CashPositionDto pos = null;
    Double opn = voucher.getAmount();
    List<DeductionDto> _deductions = voucher.getDeductions();
    // Deductions with a null paymentid are skipped.
    for (final DeductionDto dedu : _deductions) {
      {
        String _paymentid = dedu.getPaymentid();
        boolean _tripleNotEquals = (_paymentid != null);
        if (_tripleNotEquals) {
          IDto _findOne = sm.findOne(CashPaymentDto.class, "id", dedu.getPaymentid());
          final CashPaymentDto pay = ((CashPaymentDto) _findOne);
          if ((pay != null)) {
            Double _amount = pay.getAmount();
            double _minus = DoubleExtensions.operator_minus(opn, _amount);
            // A payment reduces the open amount, e.g. 50.0 − 20.0 = 30.0, and the result is
            // rounded to two places after each step.
            opn = PosBase.round(_minus, 2);
          } else {
            IDto _findOne_1 = sm.findOne(CashPositionDto.class, "id", dedu.getPaymentid());
            pos = ((CashPositionDto) _findOne_1);
            // Only positions attached to a slip count; others leave the amount unchanged.
            if (((pos != null) && (pos.getSlip() != null))) {
              // ws is only tested for null here; its fields are never read.
              if ((ws == null)) {
                Double _amount_1 = pos.getAmount();
                double _plus = DoubleExtensions.operator_plus(opn, _amount_1);
                opn = PosBase.round(_plus, 2);
              } else {
                final Boolean webserviceEnabled = Slip.checkWebservice(sm);
                if (((webserviceEnabled).booleanValue())) {
                  final WSResponseDto response = Slip.wsPositionPing(sm, pos);
                  // A response code of 0 leaves the amount unchanged. A failed ping, or a disabled
                  // web service below, adds the position amount only when it is negative.
                  if ((((response != null) && (response.getResponse() == 0)) ? true : false)) {
                  } else {
                    Double _amount_2 = pos.getAmount();
                    boolean _lessThan = (_amount_2 < 0.0);
                    if (_lessThan) {
                      Double _amount_3 = pos.getAmount();
                      double _plus_1 = DoubleExtensions.operator_plus(opn, _amount_3);
                      opn = PosBase.round(_plus_1, 2);
                    }
                  }
                } else {
                  Double _amount_4 = pos.getAmount();
                  boolean _lessThan_1 = (_amount_4 < 0.0);
                  if (_lessThan_1) {
                    Double _amount_5 = pos.getAmount();
                    double _plus_2 = DoubleExtensions.operator_plus(opn, _amount_5);
                    opn = PosBase.round(_plus_2, 2);
                  }
                }
              }
            }
          }
        }
      }
    }
    boolean _confirm = voucher.getConfirm();
    // The confirm flag must be set, since it is unboxed here. For confirmed vouchers the local
    // result is replaced: it becomes opn minus the remote deductions (e.g. 50.0 − 20.0 = 30.0), or
    // 0.0 when there is no response or the web service is off.
    if (_confirm) {
      final Boolean webserviceEnabled_1 = Slip.checkWebservice(sm);
      if (((webserviceEnabled_1).booleanValue())) {
        final WSVoucherDto voucherResponse = Slip.wsVoucher(sm, voucher.getReference(), Register.get_store(sm));
        double _xifexpression = (double) 0;
        if ((voucherResponse == null)) {
          _xifexpression = 0.0;
        } else {
          double _deductions_1 = voucherResponse.getDeductions();
          _xifexpression = (opn - _deductions_1);
        }
        opn = _xifexpression;
      } else {
        opn = 0.0;
      }
    }
    return opn;
  }
  
  /**
   * Return remaining deposit for voucher in operation
   */
  public static final double remainingDeposit(final IStateMachine sm, final String vouch) {
    Object _get = sm.get("voucher");
    VoucherDto voucher = ((VoucherDto) _get);
    // A null or "" number goes straight to the clearing step below and returns 0.0.
    if (((vouch != null) && (!vouch.equals("")))) {
      // The stored voucher is reused only when it has an id and the same reference; otherwise it
      // is looked up again by reference.
      if (((!((voucher != null) && (voucher.getId() != null))) || (!vouch.equals(voucher.getReference())))) {
        Boolean _find = sm.find("voucher", "reference", vouch);
        // A successful find replaces the cursor record, so the amount is computed from the newly
        // found voucher.
        if ((_find).booleanValue()) {
          Object _get_1 = sm.get("voucher");
          return Voucher.remainingDeposit(sm, ((VoucherDto) _get_1));
        }
        // The external path inserts the voucher and puts it in the cursor, but only a positive
        // result is returned from here.
        final double opn = Voucher.remainingDepositExternal(sm, vouch);
        if ((opn > 0.0)) {
          return opn;
        }
      } else {
        return Voucher.remainingDeposit(sm, voucher);
      }
    }
    // This clears the id of the record that was current on entry, not of any record set during the
    // external lookup.
    if ((voucher != null)) {
      voucher.setId(null);
    }
    return 0.0;
  }
  
  /**
   * Check that the voucher has a remaining deposit and its source position has no targets;
   * the deposit is put into the storage
   */
  public static final boolean hasFinitDeposit(final IStateMachine sm, final String voucherno) {
    // A positive result leaves the matching voucher in the cursor, which sourcePosition reads
    // next.
    final double amt = Voucher.remainingDeposit(sm, voucherno);
    if ((amt <= 0.0)) {
      return false;
    }
    final CashPositionDto pos = Voucher.sourcePosition(sm);
    if ((pos != null)) {
      List<CashPositionSelectionDto> _targets = pos.getTargets();
      // A voucher whose source position has any selection pointing to a target is refused.
      for (final CashPositionSelectionDto tgt : _targets) {
        {
          final CashPositionDto target = tgt.getTarget();
          final boolean hasTarget = (target != null);
          if (hasTarget) {
            return false;
          }
        }
      }
      // The deposit is stored under "voucher"/"deposit"; a voucher without a source position is
      // accepted the same way.
      sm.putStorage("voucher", "deposit", Double.valueOf(amt));
      return true;
    } else {
      sm.putStorage("voucher", "deposit", Double.valueOf(amt));
      return true;
    }
  }
  
  /**
   * Add new deduction to the vouchers list of deductions
   */
  public static final DeductionDto addDeduction(final VoucherDto voucher, final CashPaymentDto payment) {
    DeductionDto _xblockexpression = null;
    {
      DeductionDto _deductionDto = new DeductionDto();
      final DeductionDto deduction = _deductionDto;
      // The deduction is only attached in memory; the caller must save the voucher. Its payment id
      // makes remainingDeposit subtract that payment's amount.
      deduction.setPaymentid(payment.getId());
      voucher.addToDeductions(deduction);
      _xblockexpression = deduction;
    }
    return _xblockexpression;
  }
  
  /**
   * Return the voucher the payment belongs to
   */
  public static final VoucherDto ofPayment(final IStateMachine sm, final CashPaymentDto payment) {
    // The voucher is found through the deduction whose paymentid equals the payment's id; null
    // when there is none.
    IDto _findOne = sm.findOne(DeductionDto.class, "paymentid", payment.getId());
    final DeductionDto dedu = ((DeductionDto) _findOne);
    if ((dedu == null)) {
      return null;
    }
    return dedu.getVoucher();
  }
  
  /**
   * Store a deduction of the voucher for the cash position; returns whether it was saved
   */
  public static final boolean makeDeduction(final IStateMachine sm, final VoucherDto voucher, final CashPositionDto pos) {
    DeductionDto _deductionDto = new DeductionDto();
    final DeductionDto dedu = _deductionDto;
    // Here paymentid holds a cash position id, which remainingDeposit resolves as a position once
    // no payment matches it.
    dedu.setPaymentid(pos.getId());
    // The deduction is linked only through setVoucher, not added to the voucher's list, and it is
    // saved through its own "deduction" cursor.
    dedu.setVoucher(voucher);
    sm.set("deduction", dedu);
    try {
      sm.update("deduction");
      return true;
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
        Voucher.log.debug("deduction not inserted");
        return false;
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
  }
  
  /**
   * Add a deduction for the payment to the current voucher and save it; returns whether it was saved
   */
  public static final boolean makeDeduction(final IStateMachine sm, final CashPaymentDto payment) {
    Object _get = sm.get("voucher");
    // The cursor must hold a voucher. The deduction is saved by updating that voucher record.
    Voucher.addDeduction(((VoucherDto) _get), payment);
    try {
      sm.update("voucher");
      return true;
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
        Voucher.log.debug("deduction not inserted");
        return false;
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
  }
  
  /**
   * Add a deduction for the new payment to the voucher of the given payment and save it;
   * returns true when the payment has no voucher
   */
  public static final boolean makeDeduction(final IStateMachine sm, final CashPaymentDto payment, final CashPaymentDto newpay) {
    final VoucherDto vouch = Voucher.ofPayment(sm, payment);
    if ((vouch == null)) {
      // A payment that belongs to no voucher needs no deduction and counts as success.
      return true;
    }
    // Reloading by id puts this voucher in the cursor, so the update below saves this voucher and
    // not whatever was current before; if it is not found, false is returned.
    final Boolean found = sm.find("voucher", "id", vouch.getId());
    boolean _not = (!(found).booleanValue());
    if (_not) {
      return false;
    }
    Object _get = sm.get("voucher");
    Voucher.addDeduction(((VoucherDto) _get), newpay);
    try {
      sm.update("voucher");
      return true;
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
        Voucher.log.debug("voucher {} not updated (add deduction", vouch.getId());
        return false;
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
  }
}
