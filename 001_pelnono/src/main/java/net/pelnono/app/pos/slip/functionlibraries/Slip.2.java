package net.pelnono.app.pos.slip.functionlibraries;

import java.util.List;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.Conversions;

/**
 * Helpers of the Slip function library that record payment methods and totals,
 * tax summaries and sums on a cash slip, and that reset those figures.
 */
@SuppressWarnings("all")
public final class Slip implements IFunctionLibraryGroup {
  /**
   * prepares the output for the 3 payment type result
   * note: the 3rd slot collects every further payment method, joined by commas
   * note: this procedure also adds up the totals per payment method
   */
  public static final Integer makePays(final int ix, final String nam, final double payd, final CashSlipDto sums) {
    // ix is the next free payment slot, starting at 1. nam must not be null, and the stored totals
    // must not be null because they are unboxed when added to.
    int ir = 0;
    boolean _isEmpty = nam.isEmpty();
    if (_isEmpty) {
      // An empty name records nothing and leaves the slot counter as it is.
      return Integer.valueOf(ix);
    }
    ir = ix;
    ir++;
    if ((ix == 1)) {
      sums.setPayMeth_1(nam);
      sums.setPayTot_1(Double.valueOf(payd));
    } else {
      if ((ix == 2)) {
        sums.setPayMeth_2(nam);
        sums.setPayTot_2(Double.valueOf(payd));
      } else {
        // From ix 3 on, a repeat of the first method adds to its total and keeps the counter at
        // ix.
        boolean _equals = nam.equals(sums.getPayMeth_1());
        if (_equals) {
          ir = ix;
          Double _payTot_1 = sums.getPayTot_1();
          double _plus = ((_payTot_1).doubleValue() + payd);
          sums.setPayTot_1(Double.valueOf(PosBase.round(_plus, 2)));
        } else {
          if ((ix == 3)) {
            sums.setPayMeth_3(nam);
            sums.setPayTot_3(Double.valueOf(payd));
          } else {
            boolean _equals_1 = nam.equals(sums.getPayMeth_2());
            if (_equals_1) {
              ir = ix;
              Double _payTot_2 = sums.getPayTot_2();
              double _plus_1 = ((_payTot_2).doubleValue() + payd);
              sums.setPayTot_2(Double.valueOf(PosBase.round(_plus_1, 2)));
            } else {
              boolean isNew = true;
              // Once more than three methods appear, slot 3 holds a comma-joined list. A name
              // already in that list is not appended again, but its amount still goes into the
              // shared third total.
              if ((ix > 3)) {
                String _payMeth_3 = sums.getPayMeth_3();
                final String[] meths = _payMeth_3.split(",");
                for (int m = 0; ((m < ((List<?>) Conversions.doWrapArray(meths)).size()) && isNew); m++) {
                  boolean _equals_2 = nam.equals(meths[m]);
                  if (_equals_2) {
                    isNew = false;
                  }
                }
              }
              if (isNew) {
                String _payMeth_4 = sums.getPayMeth_3();
                String _plus_2 = (_payMeth_4 + ",");
                String _plus_3 = (_plus_2 + nam);
                sums.setPayMeth_3(_plus_3);
              }
              Double _payTot_3 = sums.getPayTot_3();
              double _plus_4 = ((_payTot_3).doubleValue() + payd);
              sums.setPayTot_3(Double.valueOf(PosBase.round(_plus_4, 2)));
            }
          }
        }
      }
    }
    // Example: Cash, Card, Voucher and Cheque from ix 1 leave slot 3 as "Voucher,Cheque" with both
    // amounts summed and return 5. Cash again at 5 adds to total 1 and returns 5. The counter
    // stays at ix only for an empty name or a repeat of the first or second method; otherwise it
    // returns ix + 1.
    return Integer.valueOf(ir);
  }
  
  /**
   * moves the slip payments data between slips
   */
  public static final void movePays(final CashSlipDto tgt, final CashSlipDto src) {
    // Each field is read from src before src is cleared, so every copy has to stay ahead of its
    // reset. The src totals are left at 0.0, not null, so makePays can still add to them.
    tgt.setPayMeth_1(src.getPayMeth_1());
    src.setPayMeth_1(null);
    tgt.setPayTot_1(src.getPayTot_1());
    src.setPayTot_1(0.0);
    tgt.setPayMeth_2(src.getPayMeth_2());
    src.setPayMeth_2(null);
    tgt.setPayTot_2(src.getPayTot_2());
    src.setPayTot_2(0.0);
    tgt.setPayMeth_3(src.getPayMeth_3());
    src.setPayMeth_3(null);
    tgt.setPayTot_3(src.getPayTot_3());
    src.setPayTot_3(0.0);
    tgt.setPayRet(src.getPayRet());
    src.setPayRet(0.0);
  }
  
  /**
   * prepares the output for the taxes table
   * note: up to 5 tax rates are summed up
   */
  public static final Integer makeSums(final int ix, final double rat, final double net_e, final double net_i, final double tax, final double tot_e, final double tot_i, final CashSlipDto sums) {
    // ix is the next free tax slot, starting at 1. Rates are matched by exact double comparison
    // against the slots already opened, in slot order, before a new slot is opened at ix.
    int ir = ix;
    Double tot = Double.valueOf(PosBase.round((tot_i + tot_e), 2));
    Double net = Double.valueOf(PosBase.round((net_i + net_e), 2));
    int i = ix;
    double _taxRate_1 = sums.getTaxRate_1();
    boolean _tripleEquals = (rat == _taxRate_1);
    if (_tripleEquals) {
      i = 1;
      Double _taxTot_1 = sums.getTaxTot_1();
      double _plus = ((Double)tot + (_taxTot_1).doubleValue());
      tot = Double.valueOf(PosBase.round(_plus, 2));
      Double _taxNet_1 = sums.getTaxNet_1();
      Double _plus_1 = ((Double)net + (_taxNet_1).doubleValue());
      net = Double.valueOf(PosBase.round((_plus_1).doubleValue(), 2));
      Double _taxTax = sums.getTaxTax();
      Double _taxTax_1 = sums.getTaxTax_1();
      // The grand tax and net totals already hold this slot's earlier figures. They are taken out
      // here, and the new cumulative slot figures are added back after the switch. Example: slot 1
      // holds 10.00 net, 11.90 gross and 1.90 tax, and a line of 5.00 net and 5.95 gross arrives.
      // The slot then holds 15.00 net, 17.85 gross and 2.85 tax, and the grand totals end at 15.00
      // and 2.85.
      double _minus = ((_taxTax).doubleValue() - (_taxTax_1).doubleValue());
      sums.setTaxTax(Double.valueOf(PosBase.round(_minus, 2)));
      Double _taxNet = sums.getTaxNet();
      Double _taxNet_2 = sums.getTaxNet_1();
      double _minus_1 = ((_taxNet).doubleValue() - (_taxNet_2).doubleValue());
      sums.setTaxNet(Double.valueOf(PosBase.round(_minus_1, 2)));
    } else {
      if ((ix == 1)) {
        sums.setTaxRate_1(rat);
        // Setting the next slot's rate to -1.0 keeps a rate left over from an earlier slip from
        // matching there before that slot is opened. i stays at ix, so the switch below fills the
        // slot just opened.
        sums.setTaxRate_2((-1.0));
        ir = 2;
        sums.setTaxSum_1(0.0);
        sums.setTaxNet_1(0.0);
        sums.setTaxTot_1(0.0);
        sums.setTaxTax_1(0.0);
      } else {
        double _taxRate_2 = sums.getTaxRate_2();
        boolean _tripleEquals_1 = (rat == _taxRate_2);
        if (_tripleEquals_1) {
          i = 2;
          Double _taxTot_2 = sums.getTaxTot_2();
          double _plus_2 = ((Double)tot + (_taxTot_2).doubleValue());
          tot = Double.valueOf(PosBase.round(_plus_2, 2));
          Double _taxNet_3 = sums.getTaxNet_2();
          Double _plus_3 = ((Double)net + (_taxNet_3).doubleValue());
          net = Double.valueOf(PosBase.round((_plus_3).doubleValue(), 2));
          Double _taxTax_2 = sums.getTaxTax();
          Double _taxTax_3 = sums.getTaxTax_2();
          double _minus_2 = ((_taxTax_2).doubleValue() - (_taxTax_3).doubleValue());
          sums.setTaxTax(Double.valueOf(PosBase.round(_minus_2, 2)));
          Double _taxNet_4 = sums.getTaxNet();
          Double _taxNet_5 = sums.getTaxNet_2();
          double _minus_3 = ((_taxNet_4).doubleValue() - (_taxNet_5).doubleValue());
          sums.setTaxNet(Double.valueOf(PosBase.round(_minus_3, 2)));
        } else {
          if ((ix == 2)) {
            sums.setTaxRate_2(rat);
            sums.setTaxRate_3((-1.0));
            ir = 3;
            sums.setTaxSum_2(0.0);
            sums.setTaxNet_2(0.0);
            sums.setTaxTot_2(0.0);
            sums.setTaxTax_2(0.0);
          } else {
            double _taxRate_3 = sums.getTaxRate_3();
            boolean _tripleEquals_2 = (rat == _taxRate_3);
            if (_tripleEquals_2) {
              i = 3;
              Double _taxTot_3 = sums.getTaxTot_3();
              double _plus_4 = ((Double)tot + (_taxTot_3).doubleValue());
              tot = Double.valueOf(PosBase.round(_plus_4, 2));
              Double _taxNet_6 = sums.getTaxNet_3();
              Double _plus_5 = ((Double)net + (_taxNet_6).doubleValue());
              net = Double.valueOf(PosBase.round((_plus_5).doubleValue(), 2));
              Double _taxTax_4 = sums.getTaxTax();
              Double _taxTax_5 = sums.getTaxTax_3();
              double _minus_4 = ((_taxTax_4).doubleValue() - (_taxTax_5).doubleValue());
              sums.setTaxTax(Double.valueOf(PosBase.round(_minus_4, 2)));
              Double _taxNet_7 = sums.getTaxNet();
              Double _taxNet_8 = sums.getTaxNet_3();
              double _minus_5 = ((_taxNet_7).doubleValue() - (_taxNet_8).doubleValue());
              sums.setTaxNet(Double.valueOf(PosBase.round(_minus_5, 2)));
            } else {
              if ((ix == 3)) {
                sums.setTaxRate_3(rat);
                sums.setTaxRate_4((-1.0));
                ir = 4;
                sums.setTaxSum_3(0.0);
                sums.setTaxNet_3(0.0);
                sums.setTaxTot_3(0.0);
                sums.setTaxTax_3(0.0);
              } else {
                if ((ix == 4)) {
                  sums.setTaxRate_4(rat);
                  sums.setTaxRate_5((-1.0));
                  ir = 5;
                  sums.setTaxSum_4(0.0);
                  sums.setTaxNet_4(0.0);
                  sums.setTaxTot_4(0.0);
                  sums.setTaxTax_4(0.0);
                } else {
                  double _taxRate_4 = sums.getTaxRate_4();
                  boolean _tripleEquals_3 = (rat == _taxRate_4);
                  if (_tripleEquals_3) {
                    i = 4;
                    Double _taxTot_4 = sums.getTaxTot_4();
                    double _plus_6 = ((Double)tot + (_taxTot_4).doubleValue());
                    tot = Double.valueOf(PosBase.round(_plus_6, 2));
                    Double _taxNet_9 = sums.getTaxNet_4();
                    Double _plus_7 = ((Double)net + (_taxNet_9).doubleValue());
                    net = Double.valueOf(PosBase.round((_plus_7).doubleValue(), 2));
                    Double _taxTax_6 = sums.getTaxTax();
                    Double _taxTax_7 = sums.getTaxTax_4();
                    double _minus_6 = ((_taxTax_6).doubleValue() - (_taxTax_7).doubleValue());
                    sums.setTaxTax(Double.valueOf(PosBase.round(_minus_6, 2)));
                    Double _taxNet_10 = sums.getTaxNet();
                    Double _taxNet_11 = sums.getTaxNet_4();
                    double _minus_7 = ((_taxNet_10).doubleValue() - (_taxNet_11).doubleValue());
                    sums.setTaxNet(Double.valueOf(PosBase.round(_minus_7, 2)));
                  } else {
                    if ((ix == 5)) {
                      sums.setTaxRate_5(rat);
                      ir = 6;
                      sums.setTaxSum_5(0.0);
                      sums.setTaxNet_5(0.0);
                      sums.setTaxTot_5(0.0);
                      sums.setTaxTax_5(0.0);
                    } else {
                      double _taxRate_5 = sums.getTaxRate_5();
                      boolean _tripleEquals_4 = (rat == _taxRate_5);
                      if (_tripleEquals_4) {
                        i = 5;
                        Double _taxTot_5 = sums.getTaxTot_5();
                        double _plus_8 = ((Double)tot + (_taxTot_5).doubleValue());
                        tot = Double.valueOf(PosBase.round(_plus_8, 2));
                        Double _taxNet_12 = sums.getTaxNet_5();
                        Double _plus_9 = ((Double)net + (_taxNet_12).doubleValue());
                        net = Double.valueOf(PosBase.round((_plus_9).doubleValue(), 2));
                        Double _taxTax_8 = sums.getTaxTax();
                        Double _taxTax_9 = sums.getTaxTax_5();
                        double _minus_8 = ((_taxTax_8).doubleValue() - (_taxTax_9).doubleValue());
                        sums.setTaxTax(Double.valueOf(PosBase.round(_minus_8, 2)));
                        Double _taxNet_13 = sums.getTaxNet();
                        Double _taxNet_14 = sums.getTaxNet_5();
                        double _minus_9 = ((_taxNet_13).doubleValue() - (_taxNet_14).doubleValue());
                        sums.setTaxNet(Double.valueOf(PosBase.round(_minus_9, 2)));
                      } else {
                        // A sixth distinct rate gets no slot, and ir stays at ix. Its amounts
                        // still go into the grand tax, net and net-sum totals below.
                        i = 6;
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // The tax kept per slot is gross minus net, rounded to two places. The tax argument only
    // accumulates, unrounded, into the TaxSum fields.
    double _minus_10 = (tot - net);
    Double tks = Double.valueOf(PosBase.round(_minus_10, 2));
    switch (i) {
      case 0:
        sums.setTaxTax(Double.valueOf(0.0));
        sums.setTaxNet(Double.valueOf(0.0));
        sums.setNetSum(Double.valueOf(0.0));
        sums.setTaxRate_1((-1.0));
        return Integer.valueOf(1);
        
      case 1:
        Double _taxSum_1 = sums.getTaxSum_1();
        double _plus_10 = ((_taxSum_1).doubleValue() + tax);
        sums.setTaxSum_1(Double.valueOf(_plus_10));
        sums.setTaxNet_1(Double.valueOf(PosBase.round((net).doubleValue(), 2)));
        sums.setTaxTot_1(Double.valueOf(PosBase.round(tot, 2)));
        sums.setTaxTax_1(Double.valueOf(PosBase.round((tks).doubleValue(), 2)));
        break;
      case 2:
        Double _taxSum_2 = sums.getTaxSum_2();
        double _plus_11 = ((_taxSum_2).doubleValue() + tax);
        sums.setTaxSum_2(Double.valueOf(_plus_11));
        sums.setTaxNet_2(Double.valueOf(PosBase.round((net).doubleValue(), 2)));
        sums.setTaxTot_2(Double.valueOf(PosBase.round(tot, 2)));
        sums.setTaxTax_2(Double.valueOf(PosBase.round((tks).doubleValue(), 2)));
        break;
      case 3:
        Double _taxSum_3 = sums.getTaxSum_3();
        double _plus_12 = ((_taxSum_3).doubleValue() + tax);
        sums.setTaxSum_3(Double.valueOf(_plus_12));
        sums.setTaxNet_3(Double.valueOf(PosBase.round((net).doubleValue(), 2)));
        sums.setTaxTot_3(Double.valueOf(PosBase.round(tot, 2)));
        sums.setTaxTax_3(Double.valueOf(PosBase.round((tks).doubleValue(), 2)));
        break;
      case 4:
        Double _taxSum_4 = sums.getTaxSum_4();
        double _plus_13 = ((_taxSum_4).doubleValue() + tax);
        sums.setTaxSum_4(Double.valueOf(_plus_13));
        sums.setTaxNet_4(Double.valueOf(PosBase.round((net).doubleValue(), 2)));
        sums.setTaxTot_4(Double.valueOf(PosBase.round(tot, 2)));
        sums.setTaxTax_4(Double.valueOf(PosBase.round((tks).doubleValue(), 2)));
        break;
      case 5:
        Double _taxSum_5 = sums.getTaxSum_5();
        double _plus_14 = ((_taxSum_5).doubleValue() + tax);
        sums.setTaxSum_5(Double.valueOf(_plus_14));
        sums.setTaxNet_5(Double.valueOf(PosBase.round((net).doubleValue(), 2)));
        sums.setTaxTot_5(Double.valueOf(PosBase.round(tot, 2)));
        sums.setTaxTax_5(Double.valueOf(PosBase.round((tks).doubleValue(), 2)));
        break;
      default:
        break;
    }
    Double _taxTax = sums.getTaxTax();
    double _plus_15 = ((_taxTax).doubleValue() + (tks).doubleValue());
    sums.setTaxTax(Double.valueOf(PosBase.round(_plus_15, 2)));
    Double _taxNet = sums.getTaxNet();
    double _plus_16 = ((_taxNet).doubleValue() + (net).doubleValue());
    sums.setTaxNet(Double.valueOf(PosBase.round(_plus_16, 2)));
    Double _netSum = sums.getNetSum();
    // NetSum adds only this line's net amounts, so unlike the tax and net totals it needs no
    // subtraction when a slot was matched.
    double _plus_17 = ((_netSum).doubleValue() + net_i);
    double _plus_18 = (_plus_17 + net_e);
    sums.setNetSum(Double.valueOf(PosBase.round(_plus_18, 2)));
    // Returns the next free slot number: 2 to 6 after a slot was opened, or ix unchanged when the
    // rate matched a slot or no slot was free.
    return Integer.valueOf(ir);
  }
  
  /**
   * calculates the total of the requested tax lines
   * note: the tax lines from ix on are cleared
   */
  public static final double makeTotal(final Integer ix, final CashSlipDto sums) {
    // ix is the next free slot as returned by makeSums and must not be null. The total covers
    // slots 1 to ix - 1, capped at five, and is 0 for ix 1 or less.
    double tot = 0;
    if ((ix.intValue() == 2)) {
      tot = sums.getTaxTot_1().doubleValue();
    } else {
      if ((ix.intValue() == 3)) {
        Double _taxTot_1 = sums.getTaxTot_1();
        Double _taxTot_2 = sums.getTaxTot_2();
        double _plus = ((_taxTot_1).doubleValue() + (_taxTot_2).doubleValue());
        tot = PosBase.round(_plus, 2);
      } else {
        if ((ix.intValue() == 4)) {
          Double _taxTot_3 = sums.getTaxTot_1();
          Double _taxTot_4 = sums.getTaxTot_2();
          double _plus_1 = ((_taxTot_3).doubleValue() + (_taxTot_4).doubleValue());
          Double _taxTot_5 = sums.getTaxTot_3();
          double _plus_2 = (_plus_1 + (_taxTot_5).doubleValue());
          tot = PosBase.round(_plus_2, 2);
        } else {
          if ((ix.intValue() == 5)) {
            Double _taxTot_6 = sums.getTaxTot_1();
            Double _taxTot_7 = sums.getTaxTot_2();
            double _plus_3 = ((_taxTot_6).doubleValue() + (_taxTot_7).doubleValue());
            Double _taxTot_8 = sums.getTaxTot_3();
            double _plus_4 = (_plus_3 + (_taxTot_8).doubleValue());
            Double _taxTot_9 = sums.getTaxTot_4();
            double _plus_5 = (_plus_4 + (_taxTot_9).doubleValue());
            tot = PosBase.round(_plus_5, 2);
          } else {
            if ((ix.intValue() > 5)) {
              Double _taxTot_10 = sums.getTaxTot_1();
              Double _taxTot_11 = sums.getTaxTot_2();
              double _plus_6 = ((_taxTot_10).doubleValue() + (_taxTot_11).doubleValue());
              Double _taxTot_12 = sums.getTaxTot_3();
              double _plus_7 = (_plus_6 + (_taxTot_12).doubleValue());
              Double _taxTot_13 = sums.getTaxTot_4();
              double _plus_8 = (_plus_7 + (_taxTot_13).doubleValue());
              Double _taxTot_14 = sums.getTaxTot_5();
              double _plus_9 = (_plus_8 + (_taxTot_14).doubleValue());
              tot = PosBase.round(_plus_9, 2);
            }
          }
        }
      }
    }
    // The nested checks clear every slot from ix up to 5. For example, ix 3 sums slots 1 and 2 and
    // then resets slots 3, 4 and 5. An ix above 5 clears nothing.
    if ((ix.intValue() <= 5)) {
      sums.setTaxRate_5((-1.0));
      sums.setTaxTot_5(0.0);
      sums.setTaxSum_5(0.0);
      sums.setTaxTax_5(0.0);
      sums.setTaxNet_5(0.0);
      if ((ix.intValue() <= 4)) {
        sums.setTaxRate_4((-1.0));
        sums.setTaxTot_4(0.0);
        sums.setTaxSum_4(0.0);
        sums.setTaxTax_4(0.0);
        sums.setTaxNet_4(0.0);
        if ((ix.intValue() <= 3)) {
          sums.setTaxRate_3((-1.0));
          sums.setTaxTot_3(0.0);
          sums.setTaxSum_3(0.0);
          sums.setTaxTax_3(0.0);
          sums.setTaxNet_3(0.0);
          if ((ix.intValue() <= 2)) {
            sums.setTaxRate_2((-1.0));
            sums.setTaxTot_2(0.0);
            sums.setTaxSum_2(0.0);
            sums.setTaxTax_2(0.0);
            sums.setTaxNet_2(0.0);
            if ((ix.intValue() <= 1)) {
              sums.setTaxRate_1((-1.0));
              sums.setTaxTot_1(0.0);
              sums.setTaxSum_1(0.0);
              sums.setTaxTax_1(0.0);
              sums.setTaxNet_1(0.0);
            }
          }
        }
      }
    }
    return tot;
  }
  
  /**
   * resets the net sum headers
   */
  public static final CashSlipDto resetSums(final IStateMachine theFSM, final CashSlipDto slip) {
    CashSlipDto _xblockexpression = null;
    {
      final CashSlipDto sums = slip;
      // Only the grand totals and the first rate are reset here. The per-slot figures are zeroed
      // by makeSums as each slot is opened again.
      sums.setTaxTax(Double.valueOf(0.0));
      sums.setTaxNet(Double.valueOf(0.0));
      sums.setNetSum(Double.valueOf(0.0));
      // A rate of -1.0 in slot 1 keeps a rate from the previous slip from matching, so the next
      // makeSums call with ix 1 opens slot 1 afresh.
      sums.setTaxRate_1((-1.0));
      // The slip passed in is modified in place and returned itself.
      _xblockexpression = sums;
    }
    return _xblockexpression;
  }
}
