package net.pelnono.app.pos.slip.functionlibraries;

import com.google.common.base.Objects;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import net.pelnono.app.pos.common.dtos.AuthorisationMethod;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentExtDataDto;
import net.pelnono.app.pos.common.dtos.CashPaymentTermDataDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipTaxDto;
import net.pelnono.app.pos.common.dtos.ClaimDto;
import net.pelnono.app.pos.common.dtos.MbundleDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.PaymentType;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.pos.CardTurnover;
import org.eclipse.osbp.ui.api.pos.IPOSService;
import org.eclipse.osbp.ui.api.pos.IZVTTransactionData;
import org.eclipse.osbp.ui.api.pos.PaymentTerminalReceiptLine;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.DoubleExtensions;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public final class Slip implements IFunctionLibraryGroup {
  private static Logger log = LoggerFactory.getLogger("functiongroup.".concat(Slip.class.getName()));
  
  /**
   * Switches a position between gross and net pricing. Calling it twice restores the price up to
   * the 3-place rounding.
   */
  public final static void toggleInclOfPosition(final CashPositionDto pos) {
    double _xifexpression = (double) 0;
    SalesTaxDto _salestax = pos.getSalestax();
    boolean _tripleEquals = (_salestax == null);
    if (_tripleEquals) {
      _xifexpression = 0;
    } else {
      _xifexpression = pos.getSalestax().getRate();
    }
    final double fac = _xifexpression;
    boolean _taxIncluded = pos.getTaxIncluded();
    if (_taxIncluded) {
      try {
        // Tax-included to net: price / (1 + rate/100), rounded to 3 places. For example, 11.90 at
        // 19% becomes 10.000, and the reverse branch gives 11.900. Without a sales tax the factor
        // is 0 and only rounding applies.
        pos.setPrice(PosBase.round((pos.getPrice()).doubleValue() / (1 + (fac / 100)), 3));
      } catch (final Throwable _t) {
        if (_t instanceof Exception) {
          final Exception e = (Exception)_t;
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
      Double _tax = pos.getTax();
      boolean _tripleNotEquals = (_tax != null);
      // The amount moves by the stored tax only when a tax is present. The flag below flips either
      // way.
      if (_tripleNotEquals) {
        pos.setAmount(Double.valueOf(DoubleExtensions.operator_minus(pos.getAmount(), pos.getTax())));
      }
      pos.setTaxIncluded(false);
    } else {
      try {
        pos.setPrice(PosBase.round((pos.getPrice()).doubleValue() * (1 + (fac / 100)), 3));
      } catch (final Throwable _t_1) {
        if (_t_1 instanceof Exception) {
          final Exception e = (Exception)_t_1;
        } else {
          throw Exceptions.sneakyThrow(_t_1);
        }
      }
      Double _tax_1 = pos.getTax();
      boolean _tripleNotEquals_1 = (_tax_1 != null);
      if (_tripleNotEquals_1) {
        pos.setAmount(Double.valueOf(DoubleExtensions.operator_plus(pos.getAmount(), pos.getTax())));
      }
      pos.setTaxIncluded(true);
    }
  }
  
  /**
   * Gross customers sum only the tax entries' amounts. Otherwise each entry adds calcTax or tax
   * depending on the company's taxFromTotal flag. Returns 0 for an empty tax list.
   */
  public final static double getTaxTotal(final CashSlipDto slip) {
    boolean _grossflag = slip.getCustomer().getGrossflag();
    if (_grossflag) {
      double tot = 0.0;
      List<CashSlipTaxDto> _taxes = slip.getTaxes();
      for (final CashSlipTaxDto tx : _taxes) {
        double _tot = tot;
        tot = (_tot + (tx.getAmount()).doubleValue());
      }
      return tot;
    } else {
      boolean _taxFromTotal = slip.getRegister().getStore().getCompany().getTaxFromTotal();
      if (_taxFromTotal) {
        double tot = 0.0;
        List<CashSlipTaxDto> _taxes_1 = slip.getTaxes();
        for (final CashSlipTaxDto tx_1 : _taxes_1) {
          double _tot_1 = tot;
          tot = (_tot_1 + DoubleExtensions.operator_plus(tx_1.getAmount(), tx_1.getCalcTax()));
        }
        return tot;
      } else {
        double tot = 0.0;
        List<CashSlipTaxDto> _taxes_2 = slip.getTaxes();
        for (final CashSlipTaxDto tx_2 : _taxes_2) {
          double _tot_2 = tot;
          tot = (_tot_2 + DoubleExtensions.operator_plus(tx_2.getAmount(), tx_2.getTax()));
        }
        return tot;
      }
    }
  }
  
  public final static CashPositionDto newPosition(final IStateMachine sm, final MbundleDto bundle, final MproductDto product, final SalesTaxDto salestax) {
    CashPositionDto pos = new CashPositionDto();
    pos.setNow(sm.getNow().toDate());
    MproductDto _xifexpression = null;
    // The bundle's product is used only when no product is passed. An explicit product always
    // wins.
    if (((bundle != null) && (product == null))) {
      _xifexpression = bundle.getProduct();
    } else {
      _xifexpression = product;
    }
    pos.setProduct(_xifexpression);
    MproductDto _product = pos.getProduct();
    boolean _tripleNotEquals = (_product != null);
    if (_tripleNotEquals) {
      // The product is reloaded by id so the position refers to the instance the state machine
      // found, not the caller's copy.
      IDto _findOne = sm.findOne(MproductDto.class, "id", pos.getProduct().getId());
      MproductDto _xblockexpression = null;
      {
        IDto localProduct = _findOne;
        _xblockexpression = ((MproductDto) localProduct);
      }
      pos.setProduct(_xblockexpression);
    }
    pos.setBundle(bundle);
    pos.setSalestax(salestax);
    return pos;
  }
  
  public final static CashPositionDto addToPositions(final IStateMachine sm, final CashPositionDto pos, final CashSlipDto slip) {
    CashPositionDto _xblockexpression = null;
    {
      // Success is detected by the list growing. If addToPositions rejects the position, the size
      // is unchanged, this is logged, and null is returned.
      int nof = slip.getPositions().size();
      slip.addToPositions(pos);
      int _size = slip.getPositions().size();
      boolean _lessThan = (nof < _size);
      if (_lessThan) {
        return pos;
      } else {
        Slip.log.error(String.format("add position (%s) to slip %s did not work", pos.getProduct().getId(), slip.getId()));
        _xblockexpression = null;
      }
    }
    return _xblockexpression;
  }
  
  public final static CashPositionDto copyPosition(final CashPositionDto pos, final IStateMachine sm) {
    // newPosition stamps the current time, which is then overwritten with the original's time.
    // Fields not listed here, such as num, are not copied.
    CashPositionDto position = Slip.newPosition(sm, pos.getBundle(), pos.getProduct(), pos.getSalestax());
    position.setNow(pos.getNow());
    position.setQuantity(pos.getQuantity());
    position.setAmount(pos.getAmount());
    position.setTax(pos.getTax());
    position.setPrice(pos.getPrice());
    position.setRebate(pos.getRebate());
    position.setKind(pos.getKind());
    position.setLicenceFee(pos.getLicenceFee());
    position.setRebatecode(pos.getRebatecode());
    position.setTaxIncluded(pos.getTaxIncluded());
    position.setSliprebate(pos.getSliprebate());
    position.setPriceType(pos.getPriceType());
    position.setPayfree_id(pos.getPayfree_id());
    position.setPricechange(pos.getPricechange());
    position.setNoRebate(pos.getNoRebate());
    position.setRebateControl(pos.getRebateControl());
    position.setReference(pos.getReference());
    position.setSystem(pos.getSystem());
    return position;
  }
  
  /**
   * Amount and tax are always negated, and a null value in either throws. Quantity is negated for
   * every kind except 1 and 4, which keep their quantity. Slip rebate is negated only when
   * present.
   */
  public final static void invertPosition(final CashPositionDto pos) {
    Integer _kind = pos.getKind();
    boolean _equals = Objects.equal(_kind, Integer.valueOf(0));
    if (_equals) {
      pos.setQuantity(Double.valueOf((-1 * pos.getQuantity())));
    } else {
      Integer _kind_1 = pos.getKind();
      boolean _equals_1 = Objects.equal(_kind_1, Integer.valueOf(1));
      if (_equals_1) {
        pos.getKind();
      } else {
        Integer _kind_2 = pos.getKind();
        boolean _equals_2 = Objects.equal(_kind_2, Integer.valueOf(4));
        if (_equals_2) {
          pos.getKind();
        } else {
          pos.setQuantity(Double.valueOf((-1 * pos.getQuantity())));
        }
      }
    }
    pos.setAmount(Double.valueOf((-1 * pos.getAmount())));
    pos.setTax(Double.valueOf((-1 * pos.getTax())));
    Double _sliprebate = pos.getSliprebate();
    boolean _tripleNotEquals = (_sliprebate != null);
    if (_tripleNotEquals) {
      pos.setSliprebate(Double.valueOf((-1 * pos.getSliprebate())));
    }
  }
  
  public final static CashPositionDto createRevertingPosition(final IStateMachine sm, final CashPositionDto pos) {
    CashPositionDto position = Slip.copyPosition(pos, sm);
    // A reverting position carries the time of reversal, not the time of the original.
    position.setNow(sm.getNow().toDate());
    try {
      Slip.invertPosition(position);
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
        // If inversion throws, null quantity, amount and tax are set to 0 and the inversion is
        // retried once. A second failure is only logged.
        Double _quantity = position.getQuantity();
        boolean _tripleEquals = (_quantity == null);
        if (_tripleEquals) {
          position.setQuantity(Double.valueOf(0));
        }
        Double _amount = position.getAmount();
        boolean _tripleEquals_1 = (_amount == null);
        if (_tripleEquals_1) {
          position.setAmount(Double.valueOf(0));
        }
        Double _tax = position.getTax();
        boolean _tripleEquals_2 = (_tax == null);
        if (_tripleEquals_2) {
          position.setTax(Double.valueOf(0));
        }
        try {
          Slip.invertPosition(position);
        } catch (final Throwable _t_1) {
          if (_t_1 instanceof Exception) {
            final Exception ex = (Exception)_t_1;
            PosBase.logException("invertPosition", ex);
          } else {
            throw Exceptions.sneakyThrow(_t_1);
          }
        }
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    return position;
  }
  
  public final static CashPositionDto getPositionFromList(final CashSlipDto s, final CashPositionDto pos) {
    // Matches by id, not by reference. Returns null when either argument is null or no id matches.
    if (((s != null) && (pos != null))) {
      List<CashPositionDto> _positions = s.getPositions();
      for (final CashPositionDto p : _positions) {
        boolean _equals = p.getId().equals(pos.getId());
        if (_equals) {
          return p;
        }
      }
    }
    return null;
  }
  
  /**
   * Returns the first position in list order, or null when the slip is null or has no positions.
   */
  public final static CashPositionDto getFirstPosition(final CashSlipDto s) {
    if ((s == null)) {
      return null;
    }
    List<CashPositionDto> _positions = s.getPositions();
    for (final CashPositionDto p : _positions) {
      return p;
    }
    return null;
  }
  
  /**
   * Picks the position with the highest num. Nums of 0 or below are never chosen, on a tie the
   * earliest in the list is kept, and an empty slip gives null.
   */
  public final static CashPositionDto getLastPosition(final CashSlipDto slip) {
    CashPositionDto prv = null;
    int nov = 0;
    List<CashPositionDto> _positions = slip.getPositions();
    for (final CashPositionDto pos : _positions) {
      int _num = pos.getNum();
      boolean _greaterThan = (_num > nov);
      if (_greaterThan) {
        prv = pos;
        int _num_1 = pos.getNum();
        nov = _num_1;
      }
    }
    return prv;
  }
  
  public final static CashPaymentDto getPaymentOfSlip(final CashSlipDto slip, final CashPaymentDto pay) {
    List<CashPaymentDto> _payments = slip.getPayments();
    for (final CashPaymentDto p : _payments) {
      boolean _equals = p.getId().equals(pay.getId());
      if (_equals) {
        return p;
      }
    }
    return null;
  }
  
  /**
   * Returns the first payment whose method is not a bill, or null if all are bills.
   */
  public final static CashPaymentDto getPayedPayment(final CashSlipDto slip) {
    List<CashPaymentDto> _payments = slip.getPayments();
    for (final CashPaymentDto pay : _payments) {
      boolean _xifexpression = false;
      boolean _bill = pay.getMethodOfPayment().getBill();
      boolean _not = (!_bill);
      if (_not) {
        _xifexpression = true;
      }
      if (_xifexpression) {
        return pay;
      }
    }
    return null;
  }
  
  public final static ClaimDto obtainClaim(final CashSlipDto slip) {
    List<ClaimDto> _bills = slip.getBills();
    // Reuses the first existing claim. A new claim is created only when the slip has none.
    for (final ClaimDto clam : _bills) {
      return clam;
    }
    ClaimDto claim = new ClaimDto();
    {
      int nof = slip.getBills().size();
      slip.addToBills(claim);
      int _size = slip.getBills().size();
      // The list size is checked because the add can leave the list unchanged. In that case null
      // is returned instead of a detached claim.
      boolean _greaterEqualsThan = (nof >= _size);
      if (_greaterEqualsThan) {
        Slip.log.error(String.format("add claim to slip %s did not work", slip.getId()));
        return null;
      }
    }
    return claim;
  }
  
  public final static void newPayExtdat(final IStateMachine sm, final CashPaymentDto pay) {
    CashPaymentExtDataDto payextdat = new CashPaymentExtDataDto();
    sm.set("payextdat", payextdat);
    try {
      // The update may replace the stored value, so the object is read back before the payment is
      // linked to it. On failure the local instance is kept.
      sm.update("payextdat");
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
        sm.set("payextdat", payextdat);
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    Object _get = sm.get("payextdat");
    payextdat = ((CashPaymentExtDataDto) _get);
    payextdat.setPayment(pay);
    try {
      // The update is repeated so the payment link is persisted as well.
      sm.update("payextdat");
    } catch (final Throwable _t_1) {
      if (_t_1 instanceof Exception) {
        final Exception e_1 = (Exception)_t_1;
        sm.set("payextdat", payextdat);
      } else {
        throw Exceptions.sneakyThrow(_t_1);
      }
    }
  }
  
  public final static void setPadSignature(final IStateMachine sm, final CashPaymentDto payment) {
    Slip.log.debug("Display pad signature started.");
    Object _get = sm.get("signaturePadDisplay");
    // The pad signature is read from the state machine as a string.
    payment.setSignatureBitmap(((String) _get));
    Slip.log.debug("Display pad signature finished.");
  }
  
  public final static CashPaymentTermDataDto getTerminalPaymentData(final IStateMachine sm, final CashPaymentDto payment) {
    Object _get = sm.get("PaymentTerminalTransaction");
    IZVTTransactionData t = ((IZVTTransactionData) _get);
    // With no terminal transaction, paytermdat is cleared so stale data from an earlier payment is
    // not reused.
    if ((t == null)) {
      sm.set("paytermdat", null);
      return null;
    }
    List<CardTurnover> _turnovers = t.getTurnovers();
    boolean _tripleNotEquals = (_turnovers != null);
    // A transaction that carries turnovers is not a card payment for this slip. It gets an empty
    // DTO with null ids, which is neither stored nor linked to the payment, and paytermdat is
    // cleared.
    if (_tripleNotEquals) {
      sm.set("paytermdat", null);
      CashPaymentTermDataDto paydata = new CashPaymentTermDataDto();
      paydata.setPayment_ID(null);
      paydata.setId(null);
      return paydata;
    }
    double amount = t.getAmount();
    Double _amount = payment.getAmount();
    boolean _lessThan = ((_amount).doubleValue() < 0);
    if (_lessThan) {
      // The terminal amount is given the payment's sign so that refunds compare like with like.
      // For example, a payment of -20.00 with a terminal amount of 20.00 yields -20.00 and no
      // deviation.
      amount = (-1 * amount);
    }
    Double _amount_1 = payment.getAmount();
    double _minus = (_amount_1 - amount);
    double _abs = Math.abs(_minus);
    // A tolerance of 0.005 lets the two amounts differ by less than half a cent before an error is
    // logged. The deviation is only logged and the payment continues.
    boolean _greaterThan = (_abs > 0.005);
    if (_greaterThan) {
      String _receipt = t.getReceipt();
      String _plus = ("deviation payment-terminal for " + _receipt);
      String _plus_1 = (_plus + " requested:");
      String _string = payment.getAmount().toString();
      String _plus_2 = (_plus_1 + _string);
      String _plus_3 = (_plus_2 + " got:");
      String _string_1 = Double.valueOf(t.getAmount()).toString();
      String _plus_4 = (_plus_3 + _string_1);
      Slip.log.error(_plus_4);
    }
    CashPaymentTermDataDto paydata_1 = new CashPaymentTermDataDto();
    paydata_1.setReceipt(t.getReceipt());
    paydata_1.setTraceNumber(t.getTraceNumber());
    paydata_1.setOriginalTraceNumber(t.getOriginalTraceNumber());
    paydata_1.setTransactionTime(t.getTransactionTime());
    paydata_1.setTransactionDate(t.getTransactionDate());
    paydata_1.setExpiry(t.getExpiry());
    paydata_1.setCardSequence(t.getCardSequence());
    // Terminal enums are mapped by constant name. If there is no matching constant, or the source
    // is null, the exception is swallowed and the payment type stays unset.
    try {
      paydata_1.setPaymentType(PaymentType.valueOf(t.getPaymentType().name()));
    } catch (final Throwable _t_1) {
      if (_t_1 instanceof Exception) {
        final Exception e = (Exception)_t_1;
      } else {
        throw Exceptions.sneakyThrow(_t_1);
      }
    }
    paydata_1.setPan_efid(t.getPan_efid());
    paydata_1.setTerminalId(t.getTerminalId());
    paydata_1.setAuthorisation(t.getAuthorization());
    paydata_1.setCurrency(t.getCurrency());
    paydata_1.setBlockedGroups(t.getBlockedGroups());
    paydata_1.setCardType(t.getCardType());
    paydata_1.setCardTypeID(t.getCardTypeID());
    paydata_1.setGeldKarte(t.getGeldKarte());
    paydata_1.setContractNumber(t.getContractNumber());
    paydata_1.setAuthorizationParameter(t.getAuthorizationParameter());
    paydata_1.setAdditionalText(t.getAdditionalText());
    paydata_1.setResultCodeAS(t.getResultCodeAS());
    paydata_1.setTurnoverNumber(t.getTurnoverNumber());
    paydata_1.setCardName(t.getCardName());
    paydata_1.setTlv(t.getTlv());
    try {
      paydata_1.setAuthMethod(AuthorisationMethod.valueOf(t.getAuthorizationMethod().name()));
    } catch (final Throwable _t_2) {
      if (_t_2 instanceof Exception) {
        final Exception e = (Exception)_t_2;
      } else {
        throw Exceptions.sneakyThrow(_t_2);
      }
    }
    // The stored amount is the sign-adjusted one. The deviation log above shows the raw terminal
    // value.
    paydata_1.setAmount(Double.valueOf(amount));
    // The transaction year comes from the state machine's calendar day, not the terminal's
    // transaction date.
    paydata_1.setTrsYear(PosBase.getCalendarDay(sm, sm.getNow().toDate()).get(Calendar.YEAR));
    paydata_1.setPayment_ID(payment.getId());
    sm.set("paytermdat", paydata_1);
    // If persisting fails, the local DTO is put back so later steps still see it.
    try {
      sm.update("paytermdat");
    } catch (final Throwable _t_3) {
      if (_t_3 instanceof Exception) {
        final Exception e_1 = (Exception)_t_3;
        sm.set("paytermdat", paydata_1);
      } else {
        throw Exceptions.sneakyThrow(_t_3);
      }
    }
    return paydata_1;
  }
  
  /**
   * Counts lines only for a payment transaction, meaning one without turnovers. Returns -1 when
   * that does not apply or there are no lines.
   */
  public final static Integer nofReceiptLines(final IStateMachine sm) {
    Object _get = sm.get("PaymentTerminalTransaction");
    IZVTTransactionData t = ((IZVTTransactionData) _get);
    if (((t == null) || 
      (t.getTurnovers() != null))) {
      return (-1);
    }
    if ((t.getReceiptLines() != null)) {
      return t.getReceiptLines().size();
    }
    return (-1);
  }
  
  /**
   * Counterpart to nofReceiptLines for transactions that carry turnovers. Returns -1 otherwise.
   */
  public final static Integer nofCloseLines(final IStateMachine sm) {
    Object _get = sm.get("PaymentTerminalTransaction");
    IZVTTransactionData t = ((IZVTTransactionData) _get);
    if (((t == null) || 
      (t.getTurnovers() == null))) {
      return (-1);
    }
    if ((t.getReceiptLines() != null)) {
      return t.getReceiptLines().size();
    }
    return (-1);
  }
  
  public final static String getTerminalReceipt(final IStateMachine sm) {
    Object _get = sm.get("PaymentTerminalTransaction");
    IZVTTransactionData t = ((IZVTTransactionData) _get);
    if ((t == null)) {
      return null;
    }
    return t.getReceipt();
  }
  
  public final static void resetTerminalReceipt(final IStateMachine sm) {
    Object _get = sm.get("PaymentTerminalTransaction");
    IZVTTransactionData t = ((IZVTTransactionData) _get);
    if ((t != null)) {
      // Only the receipt text is cleared. The receipt lines and the transaction stay in the state
      // machine.
      t.setReceipt(null);
    }
  }
  
  /**
   * Joins the non-empty lines for the seller or customer receipt, each ending with a newline.
   * Returns null when there are no lines at all, and an empty string when none match the type.
   */
  public final static String getTerminalReceiptContent(final IStateMachine sm, final boolean seller) {
    Object _get = sm.get("PaymentTerminalTransaction");
    IZVTTransactionData t = ((IZVTTransactionData) _get);
    if ((t == null)) {
      return null;
    }
    List<PaymentTerminalReceiptLine> _receiptLines = t.getReceiptLines();
    boolean _tripleEquals = (_receiptLines == null);
    if (_tripleEquals) {
      return null;
    }
    int _size = t.getReceiptLines().size();
    boolean _tripleEquals_1 = (_size == 0);
    if (_tripleEquals_1) {
      return null;
    }
    IPOSService.ReceiptType _xifexpression = null;
    if (seller) {
      _xifexpression = IPOSService.ReceiptType.SELLER;
    } else {
      _xifexpression = IPOSService.ReceiptType.CUSTOMER;
    }
    final IPOSService.ReceiptType rtype = _xifexpression;
    String content = "";
    List<PaymentTerminalReceiptLine> _receiptLines_1 = t.getReceiptLines();
    for (final PaymentTerminalReceiptLine rl : _receiptLines_1) {
      boolean _and = false;
      boolean _equals = Objects.equal(rl.getReceiptType(), rtype);
      if (!_equals) {
        _and = false;
      } else {
        boolean _tripleNotEquals = (rl.getText() != null);
        _and = _tripleNotEquals;
      }
      if (_and) {
        boolean _isEmpty = rl.getText().isEmpty();
        boolean _not = (!_isEmpty);
        if (_not) {
          String _content = content;
          String _text = rl.getText();
          String _plus = (_text + "\n");
          content = (_content + _plus);
        }
      }
    }
    return content;
  }
}
