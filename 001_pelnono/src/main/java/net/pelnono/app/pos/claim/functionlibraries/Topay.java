/*
 * Runs the pay-office view, where a customer's unpaid claims that are marked to be paid at once
 * are collected, selected and deselected for payment on a target cash slip. prepareView must run
 * first: it stores the target slip, clears the remembered rows and fills the cash selection
 * through getTopaysOfCustomer with disabled rows of type 1. The user then either picks a listed
 * row, which syncTab takes over, or enters a slip code, which inputIsForwarded resolves into the
 * "forwarded" row or into a claim kept in storage "other"/"claim" for
 * makeSelectionForIdentifiedForwarded. Every selection path recomputes the open amount from the
 * claim, optionally corrected by a web-service reduction. The methods share the state values
 * "sumforwarded", "claimstotal", "unpayedamount" and "refreshforwardedselection", and the counter
 * in storage "forwarded"/"nofsel".
 */
package net.pelnono.app.pos.claim.functionlibraries;

import com.google.common.base.Objects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSelectionDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.ClaimDto;
import net.pelnono.app.pos.common.dtos.ClaimSelectionDto;
import net.pelnono.app.pos.common.dtos.CustomerIDDto;
import net.pelnono.app.pos.common.dtos.MaddressDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import net.pelnono.app.pos.common.posbase.functionlibraries.WebService;
import net.pelnono.app.pos.common.register.functionlibraries.Register;
import net.pelnono.app.pos.commonman.dtos.SystemproductsDto;
import net.pelnono.app.pos.commonman.dtos.WSClaimDto;
import net.pelnono.app.pos.commonman.dtos.WSClaimsDto;
import net.pelnono.app.pos.slip.functionlibraries.Slip;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.DoubleExtensions;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public final class Topay implements IFunctionLibraryGroup {
  private static Logger log = LoggerFactory.getLogger(("functiongroup." + Topay.class.getName()));
  
  /**
   * Joins the address parts into one text and skips any part that is null, so no "null" text
   * appears; a null name starts the text empty. For example ("Ann", null, "1234", "Town") gives
   * "Ann\n1234 Town", and (null, "Main 1", null, null) gives "\nMain 1".
   */
  public static final String saveAddressString(final String name, final String street, final String zip, final String city) {
    String text = name;
    boolean _equals = Objects.equal(text, null);
    if (_equals) {
      text = "";
    }
    boolean _notEquals = (!Objects.equal(street, null));
    if (_notEquals) {
      text = ((text + "\n") + street);
    }
    boolean _notEquals_1 = (!Objects.equal(zip, null));
    if (_notEquals_1) {
      text = ((text + "\n") + zip);
    }
    boolean _notEquals_2 = (!Objects.equal(city, null));
    if (_notEquals_2) {
      text = ((text + " ") + city);
    }
    return text;
  }
  
  /**
   * Adds one disabled row to seld for each open claim of the customer that is still due at once,
   * and returns the sum of their open amounts. Claims that are too old are reset and saved instead
   * of listed. Each open amount starts from the claim's immediate amount. When the web service
   * answers, the amount is then reduced by any new reduction it reports and by the amount already
   * paid; otherwise only the amount already paid is taken off.
   */
  public static final double getTopaysOfCustomer(final IStateMachine stateMachine, final CashSlipDto slip, final McustomerDto customer, final CustomerIDDto card, final CashSelectionDto seld) {
    double tot = 0;
    // The current time in milliseconds, taken from the state machine, against which each claim's
    // document date is aged.
    final long now = stateMachine.getNow().toDate().getTime();
    // Holds whether the web service is usable; it can be switched off inside the loop, and then
    // the remaining claims are computed without it.
    Boolean canws = WebService.check(stateMachine);
    final LCompare.Equal paidFilter = new LCompare.Equal("payed", Boolean.valueOf(false));
    final LCompare.Equal atOnceFilter = new LCompare.Equal("atOnce", Boolean.valueOf(true));
    String _id = customer.getId();
    final LCompare.Equal customerFilter = new LCompare.Equal("customer.id", _id);
    // Selects unpaid claims of this customer that are still flagged to be paid at once.
    LAnd wher = new LAnd(paidFilter, atOnceFilter, customerFilter);
    // With a card, only claims whose slip carries that same card are listed.
    boolean _notEquals = (!Objects.equal(card, null));
    if (_notEquals) {
      String _id_1 = card.getId();
      final LCompare.Equal cardFilter = new LCompare.Equal("slip.cid.id", _id_1);
      wher = new LAnd(wher, cardFilter);
    }
    final Query query = new Query(wher);
    final Collection<? extends IDto> found = stateMachine.findAll("claimchk", query);
    final Collection<ClaimDto> coll = ((Collection<ClaimDto>)found);
    for (final ClaimDto clm : coll) {
      long _time = clm.getDateOfDocument().getTime();
      long _minus = (now - _time);
      // claims older than 23 hours are no longer paid at once
      boolean _greaterEqualsThan = (_minus >= 82800000L);
      // A stale claim loses its at-once flag and immediate amount and is saved, so later queries
      // no longer return it. It is never added to the selection, even when the save fails.
      if (_greaterEqualsThan) {
        clm.setAtOnce(false);
        clm.setImediate(Double.valueOf(0));
        stateMachine.set("claimchk", clm);
        try {
          stateMachine.update("claimchk");
        } catch (final Throwable _t) {
          if (_t instanceof Exception) {
            final Exception e = (Exception)_t;
            stateMachine.set("claimchk", clm);
          } else {
            throw Exceptions.sneakyThrow(_t);
          }
        }
      } else {
        // Claims without an immediate amount are skipped; they add nothing to the list or the
        // total.
        final Double imediate = clm.getImediate();
        boolean _tripleNotEquals = (imediate != null);
        if (_tripleNotEquals) {
          ClaimDto clam = clm;
          double amt = (clam.getImediate()).doubleValue();
          boolean upd = false;
          if ((canws).booleanValue()) {
            // The receipt number is kept before the lookup so that a change made during the lookup
            // can be detected below.
            int rcptd = clam.getSlip().getReceipt();
            // The alternative reference is only looked up when the slip has no receipt yet or the
            // claim has no reference.
            if (((rcptd == 0) || (clam.getAltRef() == null) || (clam.getAltRef().isEmpty()))) {
              if ((canws).booleanValue()) {
                Integer tgt = WebService.getTargetOfReceipt(stateMachine, clam.getSlip());
                if ((tgt != null)) {
                  // A zero target is not stored. When a target is stored, upd records that the
                  // claim now holds an unsaved reference.
                  if ((tgt).intValue() != 0) {
                    clam.setAltRef(tgt.toString());
                    upd = true;
                  }
                  // If the slip's receipt differs after the lookup, the slip object was changed
                  // during it and is saved through "cashslipchk".
                  int _receipt = clam.getSlip().getReceipt();
                  boolean _notEquals_1 = (rcptd != _receipt);
                  if (_notEquals_1) {
                    stateMachine.set("cashslipchk", clam.getSlip());
                    try {
                      stateMachine.update("cashslipchk");
                    } catch (final Throwable _t_1) {
                      if (_t_1 instanceof Exception) {
                        final Exception e_1 = (Exception)_t_1;
                        stateMachine.set("cashslipchk", clam.getSlip());
                      } else {
                        throw Exceptions.sneakyThrow(_t_1);
                      }
                    }
                  }
                }
              }
            }
            // Asks the web service for the claim's current reduction; a null answer means the
            // service gave no data for it.
            final WSClaimsDto r = Slip.wsReduction(stateMachine, clam);
            boolean _notEquals_2 = (!Objects.equal(r, null));
            if (_notEquals_2) {
              double pad = (r.getClaims().<WSClaimDto>get(0)).getReduction();
              double _reduction = clam.getReduction();
              double _minus_1 = (pad - _reduction);
              double _abs = Math.abs(_minus_1);
              // A reduction within 0.001 of the stored one counts as unchanged and takes nothing
              // off the amount.
              boolean _lessThan = (_abs < 0.001);
              if (_lessThan) {
                pad = 0;
              } else {
                // The changed reduction is saved first, so that later reads of the claim already
                // carry it.
                clam.setReduction((pad));
                stateMachine.set("claimchk", clam);
                try {
                  stateMachine.update("claimchk");
                } catch (final Throwable _t_2) {
                  if (_t_2 instanceof Exception) {
                    final Exception e_2 = (Exception)_t_2;
                    stateMachine.set("claimchk", clam);
                  } else {
                    throw Exceptions.sneakyThrow(_t_2);
                  }
                }
                // The claim is read back. A higher version than before means the save went through
                // and the reduction is already on the stored claim, so pad becomes 0. Otherwise
                // only the difference to the stored reduction is taken off.
                final Object got = stateMachine.get("claimchk");
                clam = ((ClaimDto) got);
                int _version = clm.getVersion();
                int _version_1 = clam.getVersion();
                boolean _lessThan_1 = (_version < _version_1);
                if (_lessThan_1) {
                  pad = 0;
                } else {
                  double _pad = pad;
                  double _reduction_1 = clam.getReduction();
                  pad = (_pad - _reduction_1);
                }
                // The save above also wrote any reference set earlier, so no second save is
                // needed.
                upd = false;
              }
              // For example, with an immediate amount of 100, an unchanged reduction (pad 0) and
              // 30 already paid, amt = 100 - (0 + 30) = 70.
              double _payedAmount = Claims.payedAmount(stateMachine, clam, slip);
              double _plus = (pad + _payedAmount);
              double _minus_2 = (amt - _plus);
              amt = _minus_2;
            } else {
              // Without a web-service answer, this claim and all later ones in the loop use the
              // local paid amount only.
              canws = false;
              double _payedAmount_1 = Topay.payedAmount(stateMachine, 
                clam, slip);
              double _minus_3 = (amt - _payedAmount_1);
              amt = _minus_3;
            }
          } else {
            double _payedAmount_2 = Topay.payedAmount(stateMachine, clam, slip);
            double _minus_4 = (amt - _payedAmount_2);
            amt = _minus_4;
          }
          Double _imediate = clam.getImediate();
          double _multiply = DoubleExtensions.operator_multiply(amt, (_imediate).doubleValue());
          // Only amounts with the same sign as the immediate amount are listed. For example, 70
          // against 100 gives 7000 and is listed; -20 against -50 (a credit) gives 1000 and is
          // listed; an amount of 0, or an overpaid claim, is left out.
          boolean _greaterThan = (_multiply > 0);
          if (_greaterThan) {
            // Saves the reference found above and continues with the stored copy, so the row
            // points to the saved claim.
            if (upd) {
              stateMachine.set("claimchk", clam);
              try {
                stateMachine.update("claimchk");
              } catch (final Throwable _t_3) {
                if (_t_3 instanceof Exception) {
                  final Exception e_3 = (Exception)_t_3;
                  stateMachine.set("claimchk", clam);
                } else {
                  throw Exceptions.sneakyThrow(_t_3);
                }
              }
              final Object got_1 = stateMachine.get("claimchk");
              clam = ((ClaimDto) got_1);
            }
            // Type 1 marks rows that come from the at-once list; they start disabled until the
            // user selects them.
            final ClaimSelectionDto selc = Claims.makeClaimSelecton(clam, amt, 1);
            selc.setEnabled(false);
            seld.addToClaims(selc);
            double _tot = tot;
            tot = (_tot + amt);
          }
        }
      }
    }
    return tot;
  }
  
  /**
   * Returns the part of the claim already covered by cash positions: amounts on paid slips plus
   * amounts on the given slip while that slip is still unpaid. Targets without a position,
   * positions without a slip, and positions on other unpaid slips are not part of the result. For
   * example, 20 on a paid slip, 10 on this slip and 5 on another open slip give 30.
   */
  public static final double payedAmount(final IStateMachine sm, final ClaimDto claim, final CashSlipDto slip) {
    double pad = 0;
    double sld = 0;
    double pln = 0;
    double rpd = 0;
    List<ClaimSelectionDto> _targets = claim.getTargets();
    for (final ClaimSelectionDto slaim : _targets) {
      {
        final CashPositionDto pay = slaim.getTargep();
        boolean _equals = Objects.equal(pay, null);
        if (_equals) {
          double _sld = sld;
          Double _amount = slaim.getAmount();
          sld = (_sld + (_amount).doubleValue());
        } else {
          CashSlipDto _slip = pay.getSlip();
          boolean _equals_1 = Objects.equal(_slip, null);
          if (_equals_1) {
          } else {
            boolean _payed = pay.getSlip().getPayed();
            if (_payed) {
              double _pad = pad;
              Double _amount_1 = pay.getAmount();
              pad = (_pad + (_amount_1).doubleValue());
            } else {
              // The slip argument is read only here, for positions on unpaid slips.
              String _id = slip.getId();
              String _id_1 = pay.getSlip().getId();
              boolean _equals_2 = _id.equals(_id_1);
              if (_equals_2) {
                double _pad_1 = pad;
                Double _amount_2 = pay.getAmount();
                pad = (_pad_1 + (_amount_2).doubleValue());
              } else {
                double _pln = pln;
                Double _amount_3 = pay.getAmount();
                pln = (_pln + (_amount_3).doubleValue());
              }
            }
          }
        }
      }
    }
    return pad;
  }
  
  /**
   * Get the forwarded claim as ClaimSelectionDto
   */
  public static final ClaimSelectionDto getForwarded(final IStateMachine sm) {
    // Returns null when inputIsForwarded has cleared "forwarded" because the entered claim is not
    // in the list.
    return ((ClaimSelectionDto) sm.get("forwarded"));
  }
  
  public static final Boolean updateSelection(final IStateMachine sm, final CashSelectionDto seld) {
    // Stores seld as "cashselection" if it differs from the held one, then saves it. Returns false
    // if the save throws, otherwise true when the saved copy's version is above seld's.
    final CashSelectionDto got = ((CashSelectionDto) sm.get("cashselection"));
    boolean _notEquals = (!Objects.equal(seld, got));
    if (_notEquals) {
      sm.set("cashselection", seld);
    }
    try {
      sm.update("cashselection");
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
        return Boolean.valueOf(false);
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    int _version = seld.getVersion();
    final CashSelectionDto got_1 = ((CashSelectionDto) sm.get("cashselection"));
    int _version_1 = got_1.getVersion();
    return Boolean.valueOf((_version < _version_1));
  }
  
  public static final Boolean rereadSelection(final IStateMachine sm, final CashSelectionDto seld) {
    String _id = seld.getId();
    // Reloads the selection by its id into "cashselection" and returns whether it was found.
    return sm.<CashSelectionDto>find("cashselection", "id", _id);
  }
  
  public static final boolean switchView(final IStateMachine sm) {
    // Deselect is offered only while at least one listed row is selected.
    int _storage = ((Integer) sm.<Integer>getStorage("forwarded", "nofsel")).intValue();
    boolean _greaterThan = (_storage > 0);
    sm.enable("deselect", _greaterThan);
    return true;
  }
  
  /**
   * Sets "addressline" from the slip's own address if it has one, otherwise from the slip's
   * customer, and always returns true.
   */
  public static final boolean addressTab(final IStateMachine sm, final CashSlipDto slip) {
    final MaddressDto address0 = slip.getAddress();
    boolean _notEquals = (!Objects.equal(address0, null));
    if (_notEquals) {
      final MaddressDto address = slip.getAddress();
      try {
        String _name = address.getName();
        String _plus = (_name + "\n");
        String _street = address.getStreet();
        String _plus_1 = (_plus + _street);
        String _plus_2 = (_plus_1 + "\n");
        String _postal_code = address.getPostal_code();
        String _plus_3 = (_plus_2 + _postal_code);
        String _plus_4 = (_plus_3 + " ");
        String _city = address.getCity();
        String _plus_5 = (_plus_4 + _city);
        sm.set("addressline", _plus_5);
      } catch (final Throwable _t) {
        // If building the text throws, it is rebuilt with saveAddressString, which skips missing
        // parts.
        if (_t instanceof Exception) {
          final Exception e = (Exception)_t;
          String _name_1 = address.getName();
          String _street_1 = address.getStreet();
          String _postal_code_1 = address.getPostal_code();
          String _city_1 = address.getCity();
          String _saveAddressString = Topay.saveAddressString(_name_1, _street_1, _postal_code_1, _city_1);
          sm.set("addressline", _saveAddressString);
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
    } else {
      final McustomerDto slipcust = slip.getCustomer();
      try {
        String _fullname = slipcust.getFullname();
        String _plus_6 = (_fullname + "\n");
        String _address1 = slipcust.getAddress1();
        String _plus_7 = (_plus_6 + _address1);
        String _plus_8 = (_plus_7 + "\n");
        String _postal_code_2 = slipcust.getPostal_code();
        String _plus_9 = (_plus_8 + _postal_code_2);
        String _plus_10 = (_plus_9 + " ");
        String _city_2 = slipcust.getCity();
        String _plus_11 = (_plus_10 + _city_2);
        sm.set("addressline", _plus_11);
      } catch (final Throwable _t_1) {
        if (_t_1 instanceof Exception) {
          final Exception e_1 = (Exception)_t_1;
          // A slip without a customer gets an empty address line.
          boolean _equals = Objects.equal(slipcust, null);
          if (_equals) {
            sm.set("addressline", "");
          } else {
            String _fullname_1 = slipcust.getFullname();
            String _address1_1 = slipcust.getAddress1();
            String _postal_code_3 = slipcust.getPostal_code();
            String _city_3 = slipcust.getCity();
            String _saveAddressString_1 = Topay.saveAddressString(_fullname_1, _address1_1, _postal_code_3, _city_3);
            sm.set("addressline", _saveAddressString_1);
          }
        } else {
          throw Exceptions.sneakyThrow(_t_1);
        }
      }
    }
    return true;
  }
  
  public static final boolean prepareView(final IStateMachine sm, final Object[] params) {
    // params[0] must be the target cash slip.
    return Topay.prepareViewForSlip(sm, ((CashSlipDto) params[0]));
  }
  
  public static final boolean prepareViewForSlip(final IStateMachine stateMachine, final CashSlipDto slip) {
    // Customer and card must have been stored under "claims" beforehand; the card may be null.
    final McustomerDto customer = ((McustomerDto) stateMachine.<McustomerDto>getStorage("claims", 
      "customer"));
    final CustomerIDDto card = ((CustomerIDDto) stateMachine.<CustomerIDDto>getStorage("claims", 
      "card"));
    stateMachine.putStorage("claims", "target", slip);
    // Clearing the last forwarded and last selected rows lets syncTab and discardOnSelection treat
    // the next row as new.
    stateMachine.putStorage("claims", "lstforward", null);
    stateMachine.putStorage("claims", "lstselc", null);
    stateMachine.set("unpayedamount", Double.valueOf(0));
    stateMachine.enable("deselect", false);
    stateMachine.set("functionsAllVisible", Boolean.valueOf(true));
    stateMachine.set("inpskustyles", "os-span-h-double");
    Topay.addressTab(stateMachine, slip);
    // Without a cash selection nothing can be listed, so the view is refused.
    final CashSelectionDto seld = Claims.getSelection(stateMachine);
    boolean _equals = Objects.equal(seld, null);
    if (_equals) {
      Topay.log.error("prepareView: seld lost since conditionView");
      return false;
    }
    final double tot = Topay.getTopaysOfCustomer(stateMachine, slip, customer, card, seld);
    Topay.updateSelection(stateMachine, seld);
    stateMachine.set("sumforwarded", Double.valueOf(tot));
    stateMachine.set("forwardedfilter", Boolean.valueOf(true));
    stateMachine.set("claimselefilter", Boolean.valueOf(true));
    // The refresh flag is toggled rather than set, so each call changes its value; a missing flag
    // becomes true.
    final Object got = stateMachine.get("refreshforwardedselection");
    final Boolean rfrsh = ((Boolean) got);
    boolean _or = false;
    boolean _equals_1 = Objects.equal(rfrsh, null);
    if (_equals_1) {
      _or = true;
    } else {
      boolean _booleanValue = (rfrsh).booleanValue();
      _or = (!_booleanValue);
    }
    stateMachine.set("refreshforwardedselection", Boolean.valueOf(_or));
    // The selected-row counters and the claims total start from zero, because all rows have just
    // been added disabled.
    stateMachine.<Integer>putStorage("forwarded", "nofsel", Integer.valueOf(0));
    stateMachine.<Integer>putStorage("claims", "nofsel", Integer.valueOf(0));
    Claims.setTotal(stateMachine, Double.valueOf(0));
    final SystemproductsDto sysprod = PosBase.systemProducts(stateMachine);
    // Going to the claims view needs a claim system product and at least one claim for this
    // customer.
    stateMachine.enable("toclaims", (((!Objects.equal(sysprod.getClaim(), null))) && (Claims.existForCustomer(stateMachine, slip))));
    return true;
  }
  
  public static final boolean restoreView(final IStateMachine sm, final Object[] params) {
    // Only the address line is rebuilt; the selection and totals are kept as they are.
    final CashSlipDto slip = ((CashSlipDto) params[0]);
    return Topay.addressTab(sm, slip);
  }
  
  public static final boolean makeSelectionForIdentifiedForwarded(final IStateMachine stateMachine) {
    // Adds the claim that inputIsForwarded stored under "other"/"claim" as an enabled row, with
    // its open amount computed the same way as in getTopaysOfCustomer. It then adds that amount to
    // the claims total and counts one more selected row.
    ClaimDto claim = ((ClaimDto) stateMachine.<ClaimDto>getStorage("other", 
      "claim"));
    final CashSlipDto slip = ((CashSlipDto) stateMachine.<CashSlipDto>getStorage("claims", 
      "target"));
    double amt = (claim.getImediate()).doubleValue();
    final Boolean check = WebService.check(stateMachine);
    if ((check).booleanValue()) {
      final WSClaimsDto r = Slip.wsReduction(stateMachine, claim);
      boolean _notEquals = (!Objects.equal(r, null));
      if (_notEquals) {
        double pad = (r.getClaims().<WSClaimDto>get(0)).getReduction();
        double _reduction = claim.getReduction();
        double _minus = (pad - _reduction);
        double _abs = Math.abs(_minus);
        boolean _lessThan = (_abs < 0.001);
        if (_lessThan) {
          pad = 0;
        } else {
          // The claim is reloaded before its reduction is saved. If it is gone, the user is
          // refused and true is still returned, so nothing is added.
          final Boolean found = stateMachine.<ClaimDto>find("claimchk", 
            "id", claim.getId());
          if ((!(found).booleanValue())) {
            PosBase.refusal(stateMachine, 
              "claim no longer available - leave view and start again");
            return true;
          }
          final Object got = stateMachine.get("claimchk");
          final ClaimDto clam = ((ClaimDto) got);
          clam.setReduction((pad));
          try {
            stateMachine.update("claimchk");
          } catch (final Throwable _t) {
            if (_t instanceof Exception) {
              final Exception e = (Exception)_t;
              stateMachine.set("claimchk", clam);
            } else {
              throw Exceptions.sneakyThrow(_t);
            }
          }
          // As in getTopaysOfCustomer, a higher version after the save means the new reduction is
          // already stored and pad becomes 0.
          final Object got_1 = stateMachine.get("claimchk");
          claim = ((ClaimDto) got_1);
          int _version = clam.getVersion();
          int _version_1 = claim.getVersion();
          boolean _lessThan_1 = (_version < _version_1);
          if (_lessThan_1) {
            pad = 0;
          } else {
            double _pad = pad;
            double _reduction_1 = claim.getReduction();
            pad = (_pad - _reduction_1);
          }
        }
        double _payedAmount = Claims.payedAmount(stateMachine, claim, slip);
        double _plus = (pad + _payedAmount);
        double _minus_1 = (amt - _plus);
        amt = _minus_1;
      } else {
        double _payedAmount_1 = Topay.payedAmount(stateMachine, claim, slip);
        double _minus_2 = (amt - _payedAmount_1);
        amt = _minus_2;
      }
    } else {
      double _payedAmount_2 = Topay.payedAmount(stateMachine, claim, slip);
      double _minus_3 = (amt - _payedAmount_2);
      amt = _minus_3;
    }
    // An amount of zero, or with the opposite sign to the immediate amount, is added as 0 instead
    // of being refused.
    Double _imediate = claim.getImediate();
    double _multiply = DoubleExtensions.operator_multiply(amt, (_imediate).doubleValue());
    boolean _greaterThan = (_multiply > 0);
    boolean _not = (!_greaterThan);
    if (_not) {
      amt = 0;
    }
    final ClaimSelectionDto selc = Claims.makeClaimSelecton(claim, amt, 1);
    selc.setEnabled(true);
    final CashSelectionDto seld = Claims.getSelection(stateMachine);
    boolean _equals = Objects.equal(seld, null);
    if (_equals) {
      return false;
    }
    // The row is added even when its amount is 0, and it still counts as a selected row below.
    seld.addToClaims(selc);
    Topay.updateSelection(stateMachine, seld);
    final Double amount = selc.getAmount();
    final Object got_2 = stateMachine.get("claimstotal");
    double _plus_1 = DoubleExtensions.operator_plus(amount, ((Double) got_2));
    Claims.setTotal(stateMachine, _plus_1);
    stateMachine.enable("deselect", true);
    // The counter read here was set to 0 by prepareViewForSlip, so prepareView must have run
    // first.
    int _storage = ((Integer) stateMachine.<Integer>getStorage("forwarded", "nofsel")).intValue();
    int _plus_2 = (1 + _storage);
    stateMachine.<Integer>putStorage("forwarded", "nofsel", Integer.valueOf(_plus_2));
    final Object got_3 = stateMachine.get("refreshforwardedselection");
    final boolean _not_1 = (!(((Boolean) got_3)).booleanValue());
    stateMachine.set("refreshforwardedselection", Boolean.valueOf(_not_1));
    return true;
  }
  
  /**
   * Synchronize forwarded selected and cashselection selected amount.
   */
  public static final boolean syncTab(final IStateMachine stateMachine) {
    // Runs when a listed row becomes the "forwarded" row. It checks the row's amount against a
    // fresh computation, marks the row selected in the cash selection and moves its amount from
    // the open sum to the claims total. The computed open amount is shown as "unpayedamount".
    final CashSlipDto slip = ((CashSlipDto) stateMachine.<CashSlipDto>getStorage("claims", 
      "target"));
    final ClaimSelectionDto last = ((ClaimSelectionDto) stateMachine.<ClaimSelectionDto>getStorage("claims", 
      "lstforward"));
    // The same row as last time (by id), or no row both now and last time, means nothing has
    // changed, and the method returns at once.
    final ClaimSelectionDto frwd = Topay.getForwarded(stateMachine);
    boolean _equals = Objects.equal(frwd, null);
    boolean _not = (!_equals);
    if (_not) {
      boolean _equals_1 = Objects.equal(last, null);
      boolean _not_1 = (!_equals_1);
      if (_not_1) {
        String _id = frwd.getId();
        String _id_1 = last.getId();
        boolean _equals_2 = _id.equals(_id_1);
        if (_equals_2) {
          return true;
        }
      }
    }
    boolean _equals_3 = Objects.equal(frwd, null);
    if (_equals_3) {
      boolean _equals_4 = Objects.equal(last, null);
      if (_equals_4) {
        return true;
      }
    }
    // The row is remembered before any check, so a refused row is not processed again until
    // another row is chosen.
    stateMachine.putStorage("claims", "lstforward", frwd);
    // Only a row that has a claim and whose claim is still unpaid is synchronised.
    boolean _or = false;
    boolean _equals_5 = Objects.equal(frwd, null);
    if (_equals_5) {
      _or = true;
    } else {
      boolean _equals_6 = Objects.equal(frwd.getClaim(), null);
      _or = _equals_6;
    }
    boolean _not_2 = (!_or);
    boolean _and = false;
    if (!_not_2) {
      _and = false;
    } else {
      boolean _payed = frwd.getClaim().getPayed();
      boolean _not_3 = (!_payed);
      _and = _not_3;
    }
    if (_and) {
      // Same open-amount computation as in getTopaysOfCustomer, but the claim is reloaded through
      // find before a changed reduction is saved.
      double amt = (frwd.getClaim().getImediate()).doubleValue();
      final Boolean check = WebService.check(stateMachine);
      if ((check).booleanValue()) {
        final WSClaimsDto r = Slip.wsReduction(stateMachine, frwd.getClaim());
        boolean _notEquals = (!Objects.equal(r, null));
        if (_notEquals) {
          double pad = (r.getClaims().<WSClaimDto>get(0)).getReduction();
          double _reduction = frwd.getClaim().getReduction();
          double _minus = (pad - _reduction);
          double _abs = Math.abs(_minus);
          boolean _lessThan = (_abs < 0.001);
          if (_lessThan) {
            pad = 0;
          } else {
            final Boolean found = stateMachine.<ClaimDto>find("claimchk", 
              "id", frwd.getClaim().getId());
            if ((!(found).booleanValue())) {
              PosBase.refusal(stateMachine, 
                "claim no longer available - leave view and start again");
              return true;
            }
            final Object got = stateMachine.get("claimchk");
            final ClaimDto clam = ((ClaimDto) got);
            clam.setReduction((pad));
            try {
              stateMachine.update("claimchk");
            } catch (final Throwable _t) {
              if (_t instanceof Exception) {
                final Exception e = (Exception)_t;
                stateMachine.set("claimchk", clam);
              } else {
                throw Exceptions.sneakyThrow(_t);
              }
            }
            final Object got_1 = stateMachine.get("claimchk");
            frwd.setClaim(((ClaimDto) got_1));
            int _version = clam.getVersion();
            int _version_1 = frwd.getClaim().getVersion();
            boolean _lessThan_1 = (_version < _version_1);
            if (_lessThan_1) {
              pad = 0;
            } else {
              double _pad = pad;
              double _reduction_1 = frwd.getClaim().getReduction();
              pad = (_pad - _reduction_1);
            }
          }
          double _payedAmount = Claims.payedAmount(stateMachine, 
            frwd.getClaim(), slip);
          double _plus = (pad + _payedAmount);
          double _minus_1 = (amt - _plus);
          amt = _minus_1;
        } else {
          double _payedAmount_1 = Topay.payedAmount(stateMachine, 
            frwd.getClaim(), slip);
          double _minus_2 = (amt - _payedAmount_1);
          amt = _minus_2;
        }
      } else {
        double _payedAmount_2 = Topay.payedAmount(stateMachine, 
          frwd.getClaim(), slip);
        double _minus_3 = (amt - _payedAmount_2);
        amt = _minus_3;
      }
      // A difference means the claim changed since the list was built. The row takes the new
      // amount, or 0 if the sign no longer fits, and the user is warned.
      final Double frwdAmount = frwd.getAmount();
      boolean _notEquals_1 = (!Objects.equal(Double.valueOf(amt), frwdAmount));
      if (_notEquals_1) {
        double _imediate = (frwd.getClaim().getImediate()).doubleValue();
        double _multiply = DoubleExtensions.operator_multiply(amt, _imediate);
        boolean _greaterThan = (_multiply > 0);
        if (_greaterThan) {
          frwd.setAmount(Double.valueOf(amt));
        } else {
          frwd.setAmount(Double.valueOf(0));
        }
        PosBase.failure(stateMachine, "beware of parallel processing");
      }
      // The row is selected when amt and the row amount have the same sign or either is 0. For
      // example, amt 70 against row 70 gives 4900 and is selected; a corrected row amount of 0
      // gives 0 and is still selected.
      final Double frwdAmount_1 = frwd.getAmount();
      double _multiply_1 = DoubleExtensions.operator_multiply(amt, (frwdAmount_1).doubleValue());
      boolean _greaterEqualsThan = (_multiply_1 >= 0);
      if (_greaterEqualsThan) {
        final CashSelectionDto seld = Claims.getSelection(stateMachine);
        boolean _equals_7 = Objects.equal(seld, null);
        if (_equals_7) {
          return false;
        }
        // The row is looked up in the held selection, so that the copy which is saved is the one
        // changed.
        final ClaimSelectionDto selc = Claims.getClaimOfSellist(seld, frwd);
        boolean _equals_8 = Objects.equal(selc, null);
        if (_equals_8) {
          PosBase.failure(stateMachine, 
            "internal problem: selected row not found in selection list");
          return true;
        }
        boolean _enabled = selc.getEnabled();
        if (_enabled) {
          PosBase.failure(stateMachine, 
            "internal problem: selected row already selected");
          return true;
        }
        frwd.setEnabled(true);
        // The row's previous amount is kept so that exactly that amount can be taken off the open
        // sum afterwards.
        final Double contr = selc.getAmount();
        selc.setAmount(frwd.getAmount());
        selc.setEnabled(frwd.getEnabled());
        selc.setType(frwd.getType());
        Topay.updateSelection(stateMachine, seld);
        final Double amount_1 = selc.getAmount();
        final Object got_2 = stateMachine.get("claimstotal");
        double _plus_1 = DoubleExtensions.operator_plus(amount_1, ((Double) got_2));
        Claims.setTotal(stateMachine, _plus_1);
        stateMachine.enable("deselect", true);
        int _storage = ((Integer) stateMachine.<Integer>getStorage("forwarded", "nofsel")).intValue();
        int _plus_2 = (1 + _storage);
        stateMachine.<Integer>putStorage("forwarded", "nofsel", Integer.valueOf(_plus_2));
        final Object got_3 = stateMachine.get("refreshforwardedselection");
        final boolean _not_4 = (!(((Boolean) got_3)).booleanValue());
        stateMachine.set("refreshforwardedselection", Boolean.valueOf(_not_4));
        // sumforwarded = sumforwarded - contr. For example, 150 open with a row of 70 gives 80.
        final Object got_4 = stateMachine.get("sumforwarded");
        double _plus_3 = (DoubleExtensions.operator_minus(contr) + 
          ((Double) got_4));
        stateMachine.set("sumforwarded", Double.valueOf(_plus_3));
      }
      // Shows the computed amount, even when the row was not selected because of its sign.
      stateMachine.set("unpayedamount", Double.valueOf(amt));
    } else {
      // A missing row, or a paid claim, shows nothing to pay; a paid claim also gets a message.
      stateMachine.set("unpayedamount", Double.valueOf(0));
      boolean _equals_9 = Objects.equal(frwd, null);
      if (!_equals_9) {
        boolean _payed_1 = frwd.getClaim().getPayed();
        if (_payed_1) {
          PosBase.failure(stateMachine, "bill is payed");
        }
      }
    }
    return true;
  }
  
  public static final boolean discardOnSelection(final IStateMachine stateMachine) {
    // Deselects the "claimselection" row if it is an at-once row (type 1): it disables the row,
    // saves it, takes its amount off the claims total and adds it back to the open sum.
    final ClaimSelectionDto last = ((ClaimSelectionDto) stateMachine.<ClaimSelectionDto>getStorage("claims", "lstselc"));
    final Object got = stateMachine.get("claimselection");
    // The same remember-and-skip check as in syncTab, here using "lstselc".
    ClaimSelectionDto selc = ((ClaimSelectionDto) got);
    boolean _equals = Objects.equal(selc, null);
    boolean _not = (!_equals);
    if (_not) {
      boolean _equals_1 = Objects.equal(last, null);
      boolean _not_1 = (!_equals_1);
      if (_not_1) {
        String _id = selc.getId();
        String _id_1 = last.getId();
        boolean _equals_2 = _id.equals(_id_1);
        if (_equals_2) {
          return true;
        }
      }
    }
    boolean _equals_3 = Objects.equal(selc, null);
    if (_equals_3) {
      boolean _equals_4 = Objects.equal(last, null);
      if (_equals_4) {
        return true;
      }
    }
    stateMachine.putStorage("claims", "lstselc", selc);
    boolean _equals_5 = Objects.equal(selc, null);
    if (_equals_5) {
      return true;
    }
    // Rows of other types are not touched here.
    int _type = selc.getType();
    boolean _notEquals = (_type != 1);
    if (_notEquals) {
      return true;
    }
    final CashSelectionDto seld = Claims.getSelection(stateMachine);
    boolean _equals_6 = Objects.equal(seld, null);
    if (_equals_6) {
      return false;
    }
    // The matching row of the held selection is changed, not the object that was just chosen.
    selc = Claims.getClaimOfSellist(seld, selc);
    boolean _equals_7 = Objects.equal(selc, null);
    if (_equals_7) {
      return false;
    }
    selc.setEnabled(false);
    stateMachine.set("claimsele", selc);
    // The row is saved on its own through "claimsele", and the selection is then reloaded so that
    // it shows the change.
    try {
      stateMachine.update("claimsele");
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
        stateMachine.set("claimsele", selc);
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    Topay.rereadSelection(stateMachine, seld);
    final Object got_1 = stateMachine.<Integer>getStorage("forwarded", 
      "nofsel");
    Integer nof = ((Integer) got_1);
    // When the last selected row is removed, the total is reset to 0 instead of subtracted, and
    // deselect is switched off. For example, with nofsel 2 and total 120, removing a row of 70
    // leaves 50 and nofsel 1.
    if (((nof).intValue() > 1)) {
      final Object got_2 = stateMachine.get("claimstotal");
      Double prv = ((Double) got_2);
      boolean _equals_8 = Objects.equal(prv, null);
      if (_equals_8) {
        prv = Double.valueOf(0);
      }
      final Double amount = selc.getAmount();
      double _minus = DoubleExtensions.operator_minus(prv, amount);
      Claims.setTotal(stateMachine, _minus);
      nof = Integer.valueOf(((nof).intValue() - 1));
    } else {
      nof = Integer.valueOf(0);
      stateMachine.enable("deselect", false);
      Claims.setTotal(stateMachine, Double.valueOf(0));
    }
    stateMachine.<Integer>putStorage("forwarded", "nofsel", nof);
    final Double amount_1 = selc.getAmount();
    // The row's amount goes back into the open sum, whichever way the total was changed.
    final Object got_3 = stateMachine.get("sumforwarded");
    double _plus = DoubleExtensions.operator_plus(amount_1, ((Double) got_3));
    stateMachine.set("sumforwarded", Double.valueOf(_plus));
    return true;
  }
  
  /**
   * Enables every disabled row in the selection. It checks each amount against the immediate
   * amount minus the paid amount, with no web-service reduction, and moves the sum of those rows
   * into the claims total.
   */
  public static final boolean selectAll(final IStateMachine stateMachine) {
    final CashSlipDto slip = ((CashSlipDto) stateMachine.<CashSlipDto>getStorage("claims", 
      "target"));
    final CashSelectionDto seld = Claims.getSelection(stateMachine);
    boolean _equals = Objects.equal(seld, null);
    if (_equals) {
      return false;
    }
    double tot = 0;
    final Object got = stateMachine.<Integer>getStorage("forwarded", 
      "nofsel");
    Integer nofs = ((Integer) got);
    List<ClaimSelectionDto> _claims = seld.getClaims();
    // Rows that are already enabled are neither counted again nor added to the total.
    for (final ClaimSelectionDto selc : _claims) {
      boolean _enabled = selc.getEnabled();
      boolean _not = (!_enabled);
      if (_not) {
        selc.setEnabled(true);
        nofs = Integer.valueOf(((nofs).intValue() + 1));
        final Double imediate = selc.getClaim().getImediate();
        double _payedAmount = Claims.payedAmount(stateMachine, selc.getClaim(), slip);
        // For example, an immediate amount of 100 with 30 paid gives 70. If the row says 80, it
        // becomes 70 and a warning is shown.
        double amt = ((imediate).doubleValue() - _payedAmount);
        final Double amount = selc.getAmount();
        boolean _notEquals = (amt != (amount).doubleValue());
        if (_notEquals) {
          double _imediate = (selc.getClaim().getImediate()).doubleValue();
          // A product of 0 or less means the amount is zero or has the opposite sign, so the row
          // is set to 0.
          double _multiply = (amt * Double.valueOf(_imediate));
          boolean _greaterThan = (_multiply > 0);
          if (_greaterThan) {
            selc.setAmount(Double.valueOf(amt));
          } else {
            selc.setAmount(Double.valueOf(0));
          }
          PosBase.failure(stateMachine, "beware of parallel processing");
        }
        double _tot = tot;
        Double _amount_1 = selc.getAmount();
        tot = (_tot + (_amount_1).doubleValue());
      }
    }
    Topay.updateSelection(stateMachine, seld);
    stateMachine.<Integer>putStorage("forwarded", "nofsel", nofs);
    if (((nofs).intValue() > 0)) {
      stateMachine.enable("deselect", true);
    }
    // All at-once rows are now selected, so nothing is left in the open sum.
    stateMachine.set("sumforwarded", Double.valueOf(0));
    final Object got_1 = stateMachine.get("claimstotal");
    double _plus = (tot + ((Double) got_1));
    // The result depends on the total being saved.
    return Claims.setTotal(stateMachine, _plus);
  }
  
  public static final boolean discardSelected(final IStateMachine stateMachine) {
    // Disables every at-once row (type 1) and moves its amount back to the open sum. The claims
    // total is then rebuilt from the other enabled rows.
    final CashSelectionDto seld = Claims.getSelection(stateMachine);
    boolean _equals = Objects.equal(seld, null);
    if (_equals) {
      return false;
    }
    double tot = 0;
    double opn = 0;
    int nof = 0;
    List<ClaimSelectionDto> _claims = seld.getClaims();
    for (final ClaimSelectionDto selc : _claims) {
      // Rows that already point at a cash position are left out of both sums and are not changed.
      CashPositionDto _targep = selc.getTargep();
      boolean _equals_1 = Objects.equal(_targep, null);
      if (_equals_1) {
        int _type = selc.getType();
        boolean _equals_2 = (_type == 1);
        if (_equals_2) {
          selc.setEnabled(false);
          double _opn = opn;
          Double _amount = selc.getAmount();
          opn = (_opn + (_amount).doubleValue());
        } else {
          boolean _enabled = selc.getEnabled();
          if (_enabled) {
            int _nof = nof;
            nof = (_nof + 1);
            double _tot = tot;
            Double _amount_1 = selc.getAmount();
            tot = (_tot + (_amount_1).doubleValue());
          }
        }
      }
    }
    Topay.updateSelection(stateMachine, seld);
    // The open sum is replaced, not added to, by the amounts of all type 1 rows, whether they were
    // enabled or not.
    stateMachine.set("sumforwarded", Double.valueOf(opn));
    // The total becomes the sum of the enabled rows of other types; any earlier total is dropped.
    Claims.setTotal(stateMachine, tot);
    stateMachine.<Integer>putStorage("forwarded", "nofsel", Integer.valueOf(0));
    return true;
  }
  
  /**
   * Return true if there are forwarded claims
   */
  public static final boolean hasForwardeds(final IStateMachine sm) {
    // Counts every row in the selection, whatever its type and whether or not it is enabled.
    final CashSelectionDto seld = Claims.getSelection(sm);
    boolean _equals = Objects.equal(seld, null);
    if (_equals) {
      return false;
    }
    int _size = seld.getClaims().size();
    boolean _greaterThan = (_size > 0);
    if (_greaterThan) {
      return true;
    } else {
      return false;
    }
  }
  
  /**
   * Return true if the user has entered a valid forwarded slip sku
   */
  public static final boolean inputIsForwarded(final IStateMachine sm) {
    // Reads the entered code from "inpsku" and finds the slip it names. It then decides from that
    // slip's first bill whether it can be paid here. On success it sets "forwarded" to the
    // matching listed row, or stores the claim under "other"/"claim" when it is not listed.
    final Object got = sm.get("inpsku");
    final String slipid = ((String) got);
    String serial = slipid;
    String regnum = null;
    final MstoreDto store = Register.host(sm).getStore();
    LAnd wher = null;
    final int indexOfDash = slipid.indexOf("-");
    final boolean noDash = (indexOfDash < 0);
    // A code without a dash is decoded as a barcode. Fields 0, 1 and 2 are the serial, the
    // register and the store. If it cannot be decoded, the whole input is used as a serial within
    // this store.
    if (noDash) {
      ArrayList<String> bc = PosBase.decodeSlipBarcode(slipid);
      boolean _notEquals = (!Objects.equal(bc, null));
      if (_notEquals) {
        int _store_number = store.getStore_number();
        String _get = bc.get(2);
        int _parseInt = Integer.parseInt(_get);
        boolean _notEquals_1 = (_store_number != _parseInt);
        if (_notEquals_1) {
          PosBase.refusal(sm, "wrong store");
          return false;
        }
        regnum = bc.get(1);
        serial = bc.get(0);
      }
    } else {
      // In dashed form the last part is the serial and the part before it the register. With three
      // or more parts the first is the store. For example, "7-3-1234" requires store 7 and gives
      // register "3" and serial "1234", while "3-1234" skips the store check.
      final String[] bc_1 = slipid.split("-");
      int _size = ((List<String>)Conversions.doWrapArray(bc_1)).size();
      int ix = (_size - 1);
      if (((ix > 1) && (store.getStore_number() != Integer.parseInt(bc_1[0])))) {
        PosBase.refusal(sm, "wrong store");
        return false;
      }
      serial = bc_1[ix];
      regnum = bc_1[(ix - 1)];
    }
    CashSlipDto frwded = null;
    boolean _notEquals_2 = (!Objects.equal(regnum, null));
    if (_notEquals_2) {
      // With a register, register and serial together name one slip.
      final CashRegisterDto regis = Slip.findRegister(sm, regnum, store);
      boolean _equals = Objects.equal(regis, null);
      if (_equals) {
        PosBase.refusal(sm, "no register known");
        return false;
      }
      String _id = regis.getId();
      final LCompare.Equal regFilter = new LCompare.Equal("register.id", _id);
      final long serialNum;
      try {
        serialNum = Long.parseLong(serial);
      } catch (final NumberFormatException e_nf) {
        PosBase.refusal(sm, "no such slip");
        return false;
      }
      final LCompare.Equal serialFilter = new LCompare.Equal("serial", 
        Long.valueOf(serialNum));
      final LAnd both = new LAnd(regFilter, serialFilter);
      wher = both;
      frwded = Slip.select(sm, wher);
      boolean _equals_1 = Objects.equal(frwded, null);
      if (_equals_1) {
        PosBase.refusal(sm, "no such slip");
        return false;
      }
    } else {
      // Without a register, the serial is searched across all registers of this store and must
      // match exactly one slip.
      String _id_1 = store.getId();
      final LCompare.Equal storeFilter = new LCompare.Equal("register.store.id", _id_1);
      final long serialNum_1;
      try {
        serialNum_1 = Long.parseLong(serial);
      } catch (final NumberFormatException e_nf) {
        PosBase.refusal(sm, "no such slip");
        return false;
      }
      final LCompare.Equal serialFilter_1 = new LCompare.Equal("serial", 
        Long.valueOf(serialNum_1));
      final LAnd both_1 = new LAnd(storeFilter, serialFilter_1);
      wher = both_1;
      final Collection<CashSlipDto> frws = Slip.selectAll(sm, wher);
      int _size_1 = frws.size();
      boolean _equals_2 = (_size_1 == 1);
      if (_equals_2) {
        frwded = ((CashSlipDto[])Conversions.unwrapArray(frws, CashSlipDto.class))[0];
      } else {
        int _size_2 = frws.size();
        boolean _greaterThan = (_size_2 > 1);
        if (_greaterThan) {
          PosBase.refusal(sm, "identification of slip is not unique");
          return false;
        } else {
          PosBase.refusal(sm, "no such slip");
          return false;
        }
      }
    }
    frwded.getBills().size();
    List<ClaimDto> _bills = frwded.getBills();
    // Every branch in the loop returns, so only the first bill decides the result.
    for (final ClaimDto claim : _bills) {
      if (((!claim.getPayed()) && claim.getAtOnce())) {
        sm.putStorage("claims", "lstforward", null);
        // The claim is looked for among the rows of the current selection.
        final ClaimSelectionDto selc = Claims.getClaimSelected(Claims.getSelection(sm), claim);
        boolean _equals_3 = Objects.equal(selc, null);
        if (_equals_3) {
          // A claim that is not listed is handed over through storage, and "forwarded" is cleared
          // so that customerIsIdentified can tell this case apart.
          sm.set("forwarded", null);
          sm.putStorage("other", "claim", claim);
          return true;
        } else {
          boolean _enabled = selc.getEnabled();
          if (_enabled) {
            PosBase.refusal(sm, "bill already selected");
            return false;
          } else {
            // A listed row that is not yet selected becomes the "forwarded" row; syncTab then
            // selects it.
            sm.set("forwarded", selc);
            return true;
          }
        }
      } else {
        // The first bill must be unpaid and flagged to be paid at once.
        PosBase.refusal(sm, "claim payed or not forwarded to pay office");
        return false;
      }
    }
    // Reached only when the slip has no bills.
    PosBase.refusal(sm, "nothing to pay for slip");
    return false;
  }
  
  /**
   * Decide whether customer has changed on forwarded claim.
   */
  public static final boolean confirmCustomer(final IStateMachine stateMachine) {
    // Returns true when there is no forwarded row to check. Otherwise it returns true only when
    // the row's slip belongs to another customer or card, and false when the customer matches.
    final ClaimSelectionDto selc = Topay.getForwarded(stateMachine);
    boolean _equals = Objects.equal(selc, null);
    if (_equals) {
      return true;
    }
    final McustomerDto customer = ((McustomerDto) stateMachine.<McustomerDto>getStorage("claims", 
      "customer"));
    final CustomerIDDto card = ((CustomerIDDto) stateMachine.<CustomerIDDto>getStorage("claims", 
      "card"));
    final CashSlipDto frwded = selc.getClaim().getSlip();
    // True when the slip's customer differs, or when the slip has a card that differs from the
    // current one; the row is then remembered so syncTab skips it. A slip without a card is
    // matched on customer alone; a customer identified without a card differs from a slip's card.
    boolean _or = false;
    String _id = frwded.getCustomer().getId();
    String _id_1 = customer.getId();
    boolean _equals_1 = _id.equals(_id_1);
    boolean _not = (!_equals_1);
    if (_not) {
      _or = true;
    } else {
      boolean _and = false;
      boolean _notEquals = (!Objects.equal(frwded.getCid(), null));
      if (!_notEquals) {
        _and = false;
      } else {
        String _id_2 = (card == null ? null : card.getId());
        String _id_3 = frwded.getCid().getId();
        boolean _equals_2 = Objects.equal(_id_2, _id_3);
        boolean _not_1 = (!_equals_2);
        _and = _not_1;
      }
      _or = _and;
    }
    // Storing the row as the last one processed makes syncTab skip it.
    if (_or) {
      stateMachine.putStorage("claims", "lstforward", selc);
      return true;
    }
    return false;
  }
  
  /**
   * Decide whether customer has changed and if the forwarded claim relates to
   * customer.
   */
  public static final boolean customerIsIdentified(final IStateMachine stateMachine) {
    // Applies only when inputIsForwarded found a claim that is not in the list: a set "forwarded"
    // row returns false at once.
    final ClaimSelectionDto selc = Topay.getForwarded(stateMachine);
    boolean _notEquals = (!Objects.equal(selc, null));
    if (_notEquals) {
      return false;
    }
    final McustomerDto customer = ((McustomerDto) stateMachine.<McustomerDto>getStorage("claims", 
      "customer"));
    final CustomerIDDto card = ((CustomerIDDto) stateMachine.<CustomerIDDto>getStorage("claims", 
      "card"));
    // The claim must have been stored by inputIsForwarded.
    final ClaimDto claim = ((ClaimDto) stateMachine.<ClaimDto>getStorage("other", 
      "claim"));
    final CashSlipDto frwded = claim.getSlip();
    boolean _or = false;
    String _id = frwded.getCustomer().getId();
    String _id_1 = customer.getId();
    boolean _equals = _id.equals(_id_1);
    boolean _not = (!_equals);
    if (_not) {
      _or = true;
    } else {
      boolean _and = false;
      boolean _notEquals_1 = (!Objects.equal(frwded.getCid(), null));
      if (!_notEquals_1) {
        _and = false;
      } else {
        String _id_2 = (card == null ? null : card.getId());
        String _id_3 = frwded.getCid().getId();
        boolean _equals_1 = Objects.equal(_id_2, _id_3);
        boolean _not_1 = (!_equals_1);
        _and = _not_1;
      }
      _or = _and;
    }
    // Returns true only when the claim's slip has the same customer and, if the slip has a card,
    // the same card as the current one.
    if (_or) {
      return false;
    }
    return true;
  }
}
