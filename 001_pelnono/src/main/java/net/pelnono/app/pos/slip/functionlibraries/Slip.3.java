package net.pelnono.app.pos.slip.functionlibraries;

import com.google.common.base.Objects;
import java.util.Collection;
import java.util.List;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.CashSlipTaxDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.DoubleExtensions;
import org.eclipse.xtext.xbase.lib.Exceptions;

@SuppressWarnings("all")
public final class Slip implements IFunctionLibraryGroup {
  
  public static final Boolean fillExtension(final IStateMachine sm, final CashSlipDto slip) {
    List<CashPositionDto> pos = slip.getPositions();
    int ix = 0;
    int nof = 0;
    double tax_tot = -0.1;
    double tot_i = 0.0;
    double tot_e = 0.0;
    double tot = 0.0;
    double tax = 0.0;
    double net_e = 0.0;
    double net_i = 0.0;
    boolean taxIncl = slip.getTaxIncluded();
    boolean tax_on_tot = slip.getRegister().getStore().getCompany().getTaxFromTotal();
    // sums is the slip itself, so makeSums and makePays write their results directly onto the
    // slip.
    CashSlipDto sums = slip;
    Slip.resetSums(sm, slip);
    ix = 1;
    List<CashSlipTaxDto> _taxes = slip.getTaxes();
    // ix is carried from one makeSums call to the next. With tax included the net is amount minus
    // tax and the gross is amount: 119.00 with tax 19.00 gives 100.00 and 119.00. Without it,
    // 100.00 with tax 19.00 gives 100.00 and 119.00.
    for (final CashSlipTaxDto tx : _taxes) {
      {
        // The company setting picks calculated or summed position tax for net or gross only; the
        // tax passed to makeSums is always getTax.
        if (tax_on_tot) {
          tax = tx.getCalcTax();
        } else {
          tax = tx.getTax();
        }
        if (taxIncl) {
          double _rate = tx.getSalestax().getRate();
          Double _amount = tx.getAmount();
          double _minus = (_amount - tax);
          ix = Slip.makeSums(ix, _rate, _minus, 0.0, 
            tx.getTax(), 
            tx.getAmount(), 
            0.0, sums);
        } else {
          double _rate_1 = tx.getSalestax().getRate();
          Double _amount_1 = tx.getAmount();
          Double _tax = tx.getTax();
          Double _amount_2 = tx.getAmount();
          double _plus = (_amount_2 + tax);
          ix = Slip.makeSums(ix, _rate_1, _amount_1, 0.0, _tax, _plus, 0.0, sums);
        }
      }
    }
    tot = Slip.makeTotal(Integer.valueOf(ix), sums);
    slip.setTotal(Double.valueOf(tot));
    String storecurr = slip.getRegister().getStore().getCurrency().getId();
    List<CashPaymentDto> _payments = slip.getPayments();
    // With "-1" the first payment always opens a new group, and with ameth still null that first
    // switch emits nothing.
    String actmth = "-1";
    CashPaymentMethodDto ameth = null;
    String sign = null;
    String nam = "";
    double payd = 0.0;
    double chng = 0.0;
    tot = 0.0;
    ix = 1;
    // Payments are grouped by runs of the same method number. A group goes to makePays only when
    // the next payment's method differs, so two runs of one method with another method between
    // them become two entries.
    for (final CashPaymentDto pay : _payments) {
      {
        String _num = pay.getMethodOfPayment().getNum();
        boolean _notEquals = (!Objects.equal(_num, actmth));
        if (_notEquals) {
          // Slot index for makePays: method "6" always restarts at 1 and terminal methods use 2.
          // Any other method uses at least 3, otherwise keeping the index makePays returned.
          if ((ameth != null)) {
            boolean _equals = actmth.equals("6");
            if (_equals) {
              ix = 1;
            } else {
              boolean _isPaymentTerminal = ameth.getPaymentTerminal();
              if (_isPaymentTerminal) {
                ix = 2;
              } else {
                if ((ix < 3)) {
                  ix = 3;
                }
              }
            }
            ix = Slip.makePays(ix, nam, payd, sums);
          }
          ameth = pay.getMethodOfPayment();
          actmth = ameth.getNum();
          payd = 0.0;
          boolean _or = false;
          boolean _isBill = ameth.getBill();
          if (_isBill) {
            _or = true;
          } else {
            boolean _isForward = ameth.getForward();
            _or = _isForward;
          }
          // Bill and forward methods are passed on with an empty name.
          if (_or) {
            nam = "";
          } else {
            nam = ameth.getName();
          }
        }
        Double amt = pay.getAmount();
        boolean _equals_1 = actmth.equals("6");
        if (_equals_1) {
          // negative amounts of method "6" are change, foreign currency is converted to the store currency
          if (((amt).doubleValue() < 0.0)) {
            // Change is kept as a positive value in chng and never enters payd. It is stored as
            // payRet only when the slip balances.
            chng = PosBase.round((chng - (amt).doubleValue()), 2);
          } else {
            boolean _equals_2 = pay.getCurency().getId().equals(storecurr);
            boolean _not = (!_equals_2);
            if (_not) {
              Double _exchangeRate = PosBase.getExchangeRate(sm, pay.getCurency(), slip.getTaxDate());
              // Example: 20.00 at an exchange rate of 1.10 becomes 18.18 in store currency. Only
              // method "6" payments are converted; other methods add their amount as given.
              double _divide = DoubleExtensions.operator_divide((amt).doubleValue(), (_exchangeRate).doubleValue());
              amt = PosBase.round(_divide, 2);
            }
            payd = (payd + (amt).doubleValue());
            payd = PosBase.round(payd, 2);
          }
        } else {
          payd = (payd + (amt).doubleValue());
          payd = PosBase.round(payd, 2);
        }
        // tot includes negative change amounts, so it is the net amount kept. Example: total
        // 23.50, paid 30.00 and change -6.50 give tot 23.50 and a difference of 0.
        tot = (tot + (amt).doubleValue());
        tot = PosBase.round(tot, 2);
        // Only the first non-null signature bitmap among the payments is kept.
        if ((pay.getSignatureBitmap() != null)) {
          if ((sign == null)) {
            sign = pay.getSignatureBitmap();
          }
        }
      }
    }
    // The last group is never closed inside the loop, so it is emitted here under the same slot
    // rules.
    if ((ameth != null)) {
      boolean _equals_3 = actmth.equals("6");
      if (_equals_3) {
        ix = 1;
      } else {
        boolean _isPaymentTerminal_1 = ameth.getPaymentTerminal();
        if (_isPaymentTerminal_1) {
          ix = 2;
        } else {
          if ((ix < 3)) {
            ix = 3;
          }
        }
      }
      Slip.makePays(ix, nam, payd, sums);
    }
    boolean _or = false;
    Double _total = slip.getTotal();
    double _minus = (tot - (_total).doubleValue());
    tot = _minus;
    // All sums are rounded to cents, so this tolerance only absorbs floating-point noise; a
    // one-cent difference is refused.
    boolean _greaterThan = (tot > 0.001);
    if (_greaterThan) {
      _or = true;
    } else {
      boolean _lessThan = (tot < (-0.001));
      _or = _lessThan;
    }
    if (_or) {
      // On refusal the slip keeps the total and the tax sums already written, but signature and
      // payRet stay unchanged.
      PosBase.refusal(sm, "mismatch between slips total and sum of payments");
      return Boolean.valueOf(false);
    }
    sums.setSignature(sign);
    sums.setPayRet(Double.valueOf(chng));
    return Boolean.valueOf(true);
  }
  
  /**
   * Returns -1 for a null slip or one that still has positions or payments. Returns 1 when
   * prepDiscard changed the slip, and 0 when it was already empty or cancelled.
   */
  public static final int checkDiscard(final IStateMachine sm, final CashSlipDto sip) {
    if ((sip == null)) {
      return (-1);
    }
    int _SlipHasPosition = PosBase.SlipHasPosition(sip);
    boolean _greaterThan = (_SlipHasPosition > 0);
    if (_greaterThan) {
      return (-1);
    }
    int _size = sip.getPayments().size();
    boolean _greaterThan_1 = (_size > 0);
    if (_greaterThan_1) {
      return (-1);
    }
    Boolean _prepDiscard = Slip.prepDiscard(sm, sip);
    if ((_prepDiscard).booleanValue()) {
      return 1;
    }
    return 0;
  }
  
  /**
   * Acts only on slips that are neither EMPTY nor CANCELLED, and returns true only then. A slip
   * without positions becomes EMPTY, otherwise CANCELLED, and the payed flag and total are
   * cleared.
   */
  public static final Boolean prepDiscard(final IStateMachine sm, final CashSlipDto sip) {
    boolean _notEquals = (!Objects.equal(sip.getStatus(), CashSlipState.EMPTY));
    if (_notEquals) {
      boolean _equals = Objects.equal(sip.getStatus(), CashSlipState.CANCELLED);
      boolean _not = (!_equals);
      if (_not) {
        sip.setPayed(false);
        int _size = sip.getPositions().size();
        boolean _equals_1 = (_size == 0);
        if (_equals_1) {
          sip.setStatus(CashSlipState.EMPTY);
        } else {
          sip.setStatus(CashSlipState.CANCELLED);
        }
        sip.setTotal(Double.valueOf(0.0));
        // Tax lines are looked up in the store by slip id; each is detached from the slip and
        // deleted there.
        Collection<? extends IDto> _findAll = sm.findAll("cashsliptax", "slip.id", 
          sip.getId());
        Collection<CashSlipTaxDto> txs = ((Collection<CashSlipTaxDto>) (Collection) _findAll);
        for (final CashSlipTaxDto el : txs) {
          {
            // Exceptions are swallowed so one failing tax line does not stop removal of the
            // others; Errors are rethrown.
            try {
              sip.removeFromTaxes(el);
            } catch (final Throwable _t) {
              if (_t instanceof Exception) {
              } else {
                throw Exceptions.sneakyThrow(_t);
              }
            }
            // delete receives only the name, so this row must be set under it first.
            sm.set("cashsliptax", el);
            try {
              sm.delete("cashsliptax");
            } catch (final Throwable _t_1) {
              if (_t_1 instanceof Exception) {
              } else {
                throw Exceptions.sneakyThrow(_t_1);
              }
            }
          }
        }
        return Boolean.valueOf(true);
      }
    }
    return Boolean.valueOf(false);
  }
  
  /**
   * All four values become 0.0, so later additions can unbox them without null checks.
   */
  public static final void initTax(final CashSlipTaxDto tax) {
    tax.setTax(Double.valueOf(0.0));
    tax.setAmount(Double.valueOf(0.0));
    tax.setRebatebase(Double.valueOf(0.0));
    tax.setCalcTax(Double.valueOf(0.0));
  }
  
  public static final void resetTaxes(final CashSlipDto sip) {
    List<CashSlipTaxDto> _internalGetTaxes = sip.internalGetTaxes();
    for (final CashSlipTaxDto tax : _internalGetTaxes) {
      Slip.initTax(tax);
    }
  }
  
  /**
   * Matches by sales tax id and returns the first match or null; unlike getTax it never creates a
   * line.
   */
  public static final CashSlipTaxDto findTax(final CashSlipDto sip, final SalesTaxDto tax) {
    List<CashSlipTaxDto> _taxes = sip.getTaxes();
    for (final CashSlipTaxDto it : _taxes) {
      boolean _equals = it.getSalestax().getId().equals(tax.getId());
      if (_equals) {
        return it;
      }
    }
    return null;
  }
  
  /**
   * Matches by the id of the sales tax's code, so different sales taxes sharing a code resolve to
   * the same line.
   */
  public static final CashSlipTaxDto findTaxOfCode(final CashSlipDto sip, final SalesTaxDto tax) {
    String _id = tax.getCode().getId();
    final String taxCode = _id;
    List<CashSlipTaxDto> _taxes = sip.getTaxes();
    for (final CashSlipTaxDto it : _taxes) {
      boolean _equals = taxCode.equals(it.getSalestax().getCode().getId());
      if (_equals) {
        return it;
      }
    }
    return null;
  }
  
  public static final CashSlipTaxDto newTax(final SalesTaxDto salestax) {
    CashSlipTaxDto cst = new CashSlipTaxDto();
    Slip.initTax(cst);
    cst.setSalestax(salestax);
    return cst;
  }
  
  /**
   * Overwrites su with ad's values times direc; with -1.0 all four are negated, e.g. tax 19.00
   * becomes -19.00.
   */
  public static final void setTax(final CashSlipTaxDto su, final CashSlipTaxDto ad, final double direc) {
    Double _tax = ad.getTax();
    double _multiply = (direc * (_tax).doubleValue());
    su.setTax(Double.valueOf(_multiply));
    Double _amount = ad.getAmount();
    double _multiply_1 = (direc * (_amount).doubleValue());
    su.setAmount(Double.valueOf(_multiply_1));
    Double _rebatebase = ad.getRebatebase();
    double _multiply_2 = (direc * (_rebatebase).doubleValue());
    su.setRebatebase(Double.valueOf(_multiply_2));
    Double _calcTax = ad.getCalcTax();
    double _multiply_3 = (direc * (_calcTax).doubleValue());
    su.setCalcTax(Double.valueOf(_multiply_3));
  }
  
  /**
   * Creates a zeroed line for this sales tax and adds it to the slip when no line with its id
   * exists.
   */
  public static final CashSlipTaxDto getTax(final CashSlipDto sip, final SalesTaxDto tax, final IStateMachine sm) {
    List<CashSlipTaxDto> _taxes = sip.getTaxes();
    for (final CashSlipTaxDto it : _taxes) {
      boolean _equals = it.getSalestax().getId().equals(tax.getId());
      if (_equals) {
        return it;
      }
    }
    CashSlipTaxDto ct = new CashSlipTaxDto();
    Slip.initTax(ct);
    ct.setSalestax(tax);
    sip.addToTaxes(ct);
    return ct;
  }
  
  public static final CashSlipTaxDto addToTax(final CashSlipDto sip, final CashPositionDto pos, final IStateMachine sm) {
    final CashSlipTaxDto tax = Slip.getTax(sip, pos.getSalestax(), sm);
    return Slip.addToTax(tax, pos);
  }
  
  /**
   * propagated states whether this tax line holds gross amounts. When the position's basis
   * differs, its amount is converted: net 100.00 with tax 19.00 adds 119.00 to a gross line, and
   * gross 119.00 adds 100.00 to a net line.
   */
  public static final CashSlipTaxDto addToTax(final Boolean propagated, final CashSlipTaxDto tax, final CashPositionDto pos) {
    Double amount = pos.getAmount();
    boolean _xor = ((propagated).booleanValue() ^ pos.getTaxIncluded());
    if (_xor) {
      if ((propagated).booleanValue()) {
        Double _amount = pos.getAmount();
        Double _tax = pos.getTax();
        double _plus = DoubleExtensions.operator_plus(_amount, _tax);
        amount = (_plus);
      } else {
        Double _amount_1 = pos.getAmount();
        Double _tax_1 = pos.getTax();
        double _minus = DoubleExtensions.operator_minus(_amount_1, _tax_1);
        amount = (_minus);
      }
    }
    Double _amount_2 = tax.getAmount();
    double _plus_1 = DoubleExtensions.operator_plus(_amount_2, amount);
    double _round = PosBase.round(_plus_1, 2);
    tax.setAmount(((double) _round));
    // A line whose amount sums to zero has its tax cleared instead of accumulated.
    boolean _isZero = (tax.getAmount().doubleValue() == 0.0);
    if (_isZero) {
      tax.setTax(Double.valueOf(0.0));
      tax.setCalcTax(Double.valueOf(0.0));
    } else {
      Double _tax_2 = tax.getTax();
      Double _tax_3 = pos.getTax();
      double _plus_2 = DoubleExtensions.operator_plus(_tax_2, _tax_3);
      double _round_1 = PosBase.round(_plus_2, 2);
      tax.setTax(((double) _round_1));
      // the calculated tax is rounded to whole cents
      double _divisor = 1.0;
      if ((propagated).booleanValue()) {
        _divisor = (_divisor + (tax.getSalestax().getRate() / 100.0));
      }
      Double _amount_3 = tax.getAmount();
      double _round_2 = PosBase.round((
        ((_amount_3).doubleValue() * tax.getSalestax().getRate()) / _divisor), 0);
      double _divide_1 = (_round_2 / 100.0);
      tax.setCalcTax(Double.valueOf(_divide_1));
    }
    // Only kind 0 positions without noRebate and without a rebate code count toward the rebate
    // base; here the converted amount is added.
    if ((((pos.getKind() == 0) && (!pos.getNoRebate())) && (
      (pos.getRebatecode() == null) || pos.getRebatecode().isEmpty()))) {
      Double _rebatebase = tax.getRebatebase();
      double _plus_3 = DoubleExtensions.operator_plus(_rebatebase, amount);
      double _round_3 = PosBase.round(_plus_3, 2);
      tax.setRebatebase(((double) _round_3));
    }
    return tax;
  }
  
  /**
   * Same as the propagated variant, but the position amount is taken as given and the divisor
   * follows the position's own taxIncluded.
   */
  public static final CashSlipTaxDto addToTax(final CashSlipTaxDto tax, final CashPositionDto pos) {
    Double _amount = tax.getAmount();
    Double _amount_1 = pos.getAmount();
    double _plus = DoubleExtensions.operator_plus(_amount, _amount_1);
    double _round = PosBase.round(_plus, 2);
    tax.setAmount(((double) _round));
    boolean _isZero = (tax.getAmount().doubleValue() == 0.0);
    if (_isZero) {
      tax.setTax(Double.valueOf(0.0));
      tax.setCalcTax(Double.valueOf(0.0));
    } else {
      Double _tax = tax.getTax();
      Double _tax_1 = pos.getTax();
      double _plus_1 = DoubleExtensions.operator_plus(_tax, _tax_1);
      double _round_1 = PosBase.round(_plus_1, 2);
      tax.setTax(((double) _round_1));
      // the calculated tax is rounded to whole cents
      double _divisor = 1.0;
      boolean _taxIncluded = pos.getTaxIncluded();
      if (_taxIncluded) {
        _divisor = (_divisor + (tax.getSalestax().getRate() / 100.0));
      }
      Double _amount_2 = tax.getAmount();
      double _round_2 = PosBase.round((
        ((_amount_2).doubleValue() * tax.getSalestax().getRate()) / _divisor), 0);
      double _divide_1 = (_round_2 / 100.0);
      tax.setCalcTax(Double.valueOf(_divide_1));
    }
    if ((((pos.getKind() == 0) && (!pos.getNoRebate())) && (
      (pos.getRebatecode() == null) || pos.getRebatecode().isEmpty()))) {
      Double _rebatebase = tax.getRebatebase();
      Double _amount_3 = pos.getAmount();
      double _plus_2 = DoubleExtensions.operator_plus(_rebatebase, _amount_3);
      double _round_3 = PosBase.round(_plus_2, 2);
      tax.setRebatebase(((double) _round_3));
    }
    return tax;
  }
  
  /**
   * When the slip has no positions left, the whole line is zeroed instead of subtracted.
   */
  public static final CashSlipTaxDto removeFromTax(final CashSlipDto sip, final CashPositionDto pos, final IStateMachine sm) {
    final CashSlipTaxDto tax = Slip.getTax(sip, pos.getSalestax(), sm);
    int _SlipHasPosition = PosBase.SlipHasPosition(sip);
    boolean _lessEqualsThan = (_SlipHasPosition <= 0);
    if (_lessEqualsThan) {
      Slip.initTax(tax);
      return tax;
    }
    final Double amount = pos.getAmount();
    Double _amount = tax.getAmount();
    double _minus = DoubleExtensions.operator_minus(_amount, amount);
    double _round = PosBase.round(_minus, 2);
    tax.setAmount(((double) _round));
    boolean _isZero = (tax.getAmount().doubleValue() == 0.0);
    if (_isZero) {
      tax.setTax(Double.valueOf(0.0));
      tax.setCalcTax(Double.valueOf(0.0));
    } else {
      Double _tax = tax.getTax();
      Double _tax_1 = pos.getTax();
      double _minus_1 = DoubleExtensions.operator_minus(_tax, _tax_1);
      double _round_1 = PosBase.round(_minus_1, 2);
      tax.setTax(((double) _round_1));
      // Same result as the addToTax formula, rounded directly to cents: 119.00 * 19 / 119 = 19.00.
      // Here the slip's taxIncluded decides, not the position's.
      double _plus = 100.0;
      boolean _taxIncluded = sip.getTaxIncluded();
      if (_taxIncluded) {
        _plus = (_plus + tax.getSalestax().getRate());
      }
      Double _amount_1 = tax.getAmount();
      double _multiply = ((_amount_1).doubleValue() * tax.getSalestax().getRate());
      double _divide = (_multiply / _plus);
      double _round_2 = PosBase.round(_divide, 2);
      tax.setCalcTax(((double) _round_2));
    }
    if ((((pos.getKind() == 0) && (!pos.getNoRebate())) && (
      (pos.getRebatecode() == null) || (pos.getRebatecode().length() == 0)))) {
      Double _rebatebase = tax.getRebatebase();
      double _minus_2 = DoubleExtensions.operator_minus(_rebatebase, amount);
      double _round_3 = PosBase.round(_minus_2, 2);
      tax.setRebatebase(((double) _round_3));
    }
    return tax;
  }
  
  /**
   * Rebuilds every tax line from the positions. Returns the slip's total tax, taken from calcTax
   * or tax depending on the company setting.
   */
  public static final double resumTaxes(final CashSlipDto sip) {
    List<CashSlipTaxDto> _taxes = sip.getTaxes();
    for (final CashSlipTaxDto tax : _taxes) {
      Slip.initTax(tax);
    }
    final boolean incl = sip.getTaxIncluded();
    List<CashPositionDto> _positions = sip.getPositions();
    for (final CashPositionDto pos : _positions) {
      {
        // Positions are switched to the slip's tax-included mode before summing, so all lines
        // share one basis.
        boolean _xor = (incl ^ pos.getTaxIncluded());
        if (_xor) {
          Slip.toggleInclOfPosition(pos);
        }
        // Positions without a sales tax contribute nothing.
        boolean _hasSalestax = (pos.getSalestax() != null);
        if (_hasSalestax) {
          CashSlipTaxDto tax = Slip.getTax(sip, pos.getSalestax(), null);
          if ((pos.getAmount() != null)) {
            if ((tax.getAmount() == null)) {
              double _round = PosBase.round((pos.getAmount()).doubleValue(), 2);
              tax.setAmount(_round);
            } else {
              Double _amount = tax.getAmount();
              Double _amount_1 = pos.getAmount();
              double _plus = DoubleExtensions.operator_plus(_amount, _amount_1);
              double _round_1 = PosBase.round(_plus, 2);
              tax.setAmount(((double) _round_1));
            }
          } else {
            if ((tax.getAmount() == null)) {
              tax.setAmount(Double.valueOf(0.0));
            }
            // A missing position amount is stored as 0.0, so the rebate-base sum below never
            // unboxes null.
            pos.setAmount(Double.valueOf(0.0));
          }
          boolean _isZero = (tax.getAmount().doubleValue() == 0.0);
          if (_isZero) {
            tax.setTax(Double.valueOf(0.0));
          } else {
            if ((tax.getTax() == null)) {
              Double _xifexpression = null;
              if ((pos.getTax() == null)) {
                _xifexpression = Double.valueOf(0.0);
              } else {
                _xifexpression = PosBase.round((pos.getTax()).doubleValue(), 2);
              }
              tax.setTax(_xifexpression);
            } else {
              if ((pos.getTax() != null)) {
                Double _tax = tax.getTax();
                Double _tax_1 = pos.getTax();
                double _plus_1 = DoubleExtensions.operator_plus(_tax, _tax_1);
                double _round_2 = PosBase.round(_plus_1, 2);
                tax.setTax(((double) _round_2));
              }
            }
          }
          if ((((pos.getKind() == 0) && (!pos.getNoRebate())) && (
            (pos.getRebatecode() == null) || pos.getRebatecode().isEmpty()))) {
            if ((tax.getRebatebase() == null)) {
              double _round_3 = PosBase.round((pos.getAmount()).doubleValue(), 
                2);
              tax.setRebatebase(_round_3);
            } else {
              Double _rebatebase = tax.getRebatebase();
              Double _amount_2 = pos.getAmount();
              double _plus_2 = DoubleExtensions.operator_plus(_rebatebase, _amount_2);
              double _round_4 = PosBase.round(_plus_2, 
                2);
              tax.setRebatebase(((double) _round_4));
            }
          }
        }
      }
    }
    boolean tax_on_tot = false;
    try {
      // Any exception along the register, store and company chain is logged and falls back to
      // summing position tax.
      tax_on_tot = sip.getRegister().getStore().getCompany().getTaxFromTotal();
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception x = (Exception)_t;
        tax_on_tot = false;
        PosBase.logException("resumTaxes, taxFromTotal not avail.:", x);
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    double tot = 0.0;
    List<CashSlipTaxDto> _taxes_1 = sip.getTaxes();
    for (final CashSlipTaxDto tax_1 : _taxes_1) {
      {
        double _divisor = 100.0;
        double _xifexpression_1 = (double) 0;
        SalesTaxDto _salestax = tax_1.getSalestax();
        boolean _equals = (_salestax == null);
        // A line without a sales tax gets rate 0 and so a calculated tax of 0.
        if (_equals) {
          _xifexpression_1 = 0.0;
        } else {
          _xifexpression_1 = tax_1.getSalestax().getRate();
        }
        final double rate = _xifexpression_1;
        if (incl) {
          _divisor = (_divisor + rate);
        }
        Double _amount_3 = tax_1.getAmount();
        double _multiply = ((_amount_3).doubleValue() * rate);
        double _divide = (_multiply / _divisor);
        double _round_5 = PosBase.round(_divide, 2);
        tax_1.setCalcTax(((double) _round_5));
        double _tot = tot;
        Double _xifexpression_2 = null;
        if (tax_on_tot) {
          _xifexpression_2 = tax_1.getCalcTax();
        } else {
          _xifexpression_2 = tax_1.getTax();
        }
        tot = (_tot + (_xifexpression_2).doubleValue());
      }
    }
    return tot;
  }
}
