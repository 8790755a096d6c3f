/*
 * Lets a point-of-sale state machine gather a customer's open claims into a local list and move
 * chosen ones into a cash selection for the current slip. All shared state lives in the
 * IStateMachine. That covers values and data sources such as "claimchk", "claimsele" and
 * "cashselection", and the "claims" storage group holding the customer, the selection, the local
 * list, counters and last choices. When WebService.check succeeds, claims reported by the service
 * are merged with stored ClaimDto rows and their status is refreshed by receipt pings; otherwise
 * stored rows alone are used. The view needs conditionView first and then prepareViewForSlip,
 * before the select, sync and discard handlers run.
 */
package net.pelnono.app.pos.claim.functionlibraries;

import com.google.common.base.Objects;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import net.pelnono.app.pos.common.drawer.functionlibraries.Drawer;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashSelectionDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.ClaimDto;
import net.pelnono.app.pos.common.dtos.ClaimSelectionDto;
import net.pelnono.app.pos.common.dtos.CustomerCreditDto;
import net.pelnono.app.pos.common.dtos.CustomerIDDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.OwnerDto;
import net.pelnono.app.pos.common.dtos.WebServiceDto;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import net.pelnono.app.pos.common.posbase.functionlibraries.WebService;
import net.pelnono.app.pos.common.register.functionlibraries.Register;
import net.pelnono.app.pos.commonman.dtos.WSClaimDto;
import net.pelnono.app.pos.commonman.dtos.WSClaimsDto;
import net.pelnono.app.pos.commonman.dtos.WSCreditDto;
import net.pelnono.app.pos.commonman.dtos.WSCustomerDto;
import net.pelnono.app.pos.commonman.dtos.WSCustomerStatusDto;
import net.pelnono.app.pos.commonman.dtos.WSResponseDto;
import net.pelnono.app.pos.selection.functionlibraries.Selection;
import net.pelnono.app.pos.slip.functionlibraries.Slip;
import net.pelnono.app.pos.view.functionlibraries.View;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.jpa.services.filters.LNot;
import org.eclipse.osbp.jpa.services.filters.LOr;
import org.eclipse.osbp.runtime.common.filter.ILFilter;
import org.eclipse.osbp.runtime.common.filter.SortBy;
import org.eclipse.osbp.runtime.common.filter.SortOrder;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.DoubleExtensions;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * All members are static and receive the state machine as an argument; apart from the logger the
 * class keeps no state of its own, so per-session data lives only in the machine's values and
 * storage.
 */
@SuppressWarnings("all")
public final class Claims implements IFunctionLibraryGroup {
  /**
   * The logger category is the class name prefixed with "functiongroup.".
   */
  private static Logger log = LoggerFactory.getLogger(("functiongroup." + Claims.class.getName()));
  
  /**
   * Returns the claim chosen in the view's "claim" value, or null once resetClaim has cleared it;
   * syncHeadTab reacts to changes of this value.
   */
  public final static ClaimDto getClaim(final IStateMachine sm) {
    Object _get = sm.get("claim");
    return ((ClaimDto) _get);
  }
  
  /**
   * Entry check for the claims view from a slip. Without a customer it shows a refusal, beeps with
   * code 8 and returns false. Otherwise the customer and the slip's card are stored in the
   * "claims" group before the one-argument overload prepares the cash selection, so
   * prepareViewForSlip later finds the customer.
   */
  public final static Boolean conditionView(final IStateMachine sm, final CashSlipDto slip, final McustomerDto c) {
    if ((c == null)) {
      Claims.log.error("conditionClaimsView: no customer");
      PosBase.refusal(sm, "customer not identified");
      PosBase.makeMyBeep(sm, 8);
      return Boolean.valueOf(false);
    }
    Claims.setActCustomer(sm, c);
    Claims.setActCard(sm, slip.getCid());
    return Claims.conditionView(sm);
  }
  
  /**
   * prepareViewForSlip reads this same "claims"/"customer" entry; it must be set before the view
   * is prepared, because getClaimsOfCustomer dereferences the customer.
   */
  public final static void setActCustomer(final IStateMachine sm, final McustomerDto c) {
    sm.putStorage("claims", "customer", c);
  }
  
  public final static McustomerDto getActCustomer(final IStateMachine sm) {
    Object _storage = sm.getStorage("claims", "customer");
    return ((McustomerDto) _storage);
  }
  
  /**
   * Stores the slip's customer card next to the customer; getActCard reads it back from the same
   * key.
   */
  public final static void setActCard(final IStateMachine sm, final CustomerIDDto cid) {
    sm.putStorage("claims", "card", cid);
  }
  
  public final static CustomerIDDto getActCard(final IStateMachine sm) {
    Object _storage = sm.getStorage("claims", "card");
    return ((CustomerIDDto) _storage);
  }
  
  /**
   * Returns the current "cashselection" value. When conditionView stored a selection and the
   * current value is null or has another id, the stored selection is reloaded by id, put back into
   * "cashselection" and returned. Without a stored selection the current value is returned as is,
   * possibly null, and callers treat null as no selection.
   */
  public final static CashSelectionDto getSelection(final IStateMachine stateMachine) {
    Object _get = stateMachine.get("cashselection");
    CashSelectionDto seld = ((CashSelectionDto) _get);
    Object _storage = stateMachine.getStorage("claims", "selection");
    CashSelectionDto refd = ((CashSelectionDto) _storage);
    boolean _tripleNotEquals = (refd != null);
    if (_tripleNotEquals) {
      // Example: current selection id A, stored id B, so findOne loads B and later handlers work
      // on the selection the view was opened with.
      if (((seld == null) || (!seld.getId().equals(refd.getId())))) {
        IDto _findOne = stateMachine.findOne(CashSelectionDto.class, "id", refd.getId());
        seld = ((CashSelectionDto) _findOne);
        stateMachine.set("cashselection", seld);
        return seld;
      }
    }
    return seld;
  }
  
  /**
   * Points the "cashselection" data source at the stored selection's id and returns whether it was
   * found; false when conditionView stored nothing. The discard handlers call it to re-read the
   * selection after deleting entries.
   */
  public final static Boolean readSelection(final IStateMachine stateMachine) {
    Object _storage = stateMachine.getStorage("claims", "selection");
    CashSelectionDto refd = ((CashSelectionDto) _storage);
    if ((refd == null)) {
      return Boolean.valueOf(false);
    }
    return stateMachine.find("cashselection", "id", refd.getId());
  }
  
  /**
   * Creates an unsaved entry that is not enabled; callers enable it only when it moves into the
   * cash selection. The status is left to the caller.
   */
  public final static ClaimSelectionDto makeClaimSelecton(final ClaimDto clam, final Double amount, final int type) {
    ClaimSelectionDto selc = new ClaimSelectionDto();
    selc.setClaim(clam);
    selc.setAmount(amount);
    selc.setType(type);
    selc.setEnabled(false);
    return selc;
  }
  
  /**
   * Returns the first entry, in list order, that is not yet tied to a cash position (target
   * position null); null for an empty list or when every entry has a target.
   */
  public final static ClaimSelectionDto getFirstSelectedClaim(final CashSelectionDto selection) {
    List<ClaimSelectionDto> _claims = selection.getClaims();
    for (final ClaimSelectionDto slaim : _claims) {
      {
        CashPositionDto _targep = slaim.getTargep();
        boolean _equal = Objects.equal(_targep, null);
        if (_equal) {
          return slaim;
        }
      }
    }
    return null;
  }
  
  /**
   * Finds the entry in the selection that has the same entry id as selc, not the same claim, and
   * returns the first match or null.
   */
  public final static ClaimSelectionDto getClaimOfSellist(final CashSelectionDto seld, final ClaimSelectionDto selc) {
    List<ClaimSelectionDto> _claims = seld.getClaims();
    for (final ClaimSelectionDto slaim : _claims) {
      {
        boolean _equals = slaim.getId().equals(selc.getId());
        if (_equals) {
          return slaim;
        }
      }
    }
    return null;
  }
  
  /**
   * Searches the "allclaims" list stored by prepareViewForSlip for the entry whose claim has the
   * given claim's id; null when the list was never stored or holds no match.
   */
  public final static ClaimSelectionDto getClaimFromLocalList(final IStateMachine sm, final ClaimDto claim) {
    Object _storage = sm.getStorage("claims", "allclaims");
    ArrayList<ClaimSelectionDto> tmp = ((ArrayList<ClaimSelectionDto>) _storage);
    boolean _equal = Objects.equal(tmp, null);
    if (_equal) {
      return null;
    }
    for (final ClaimSelectionDto selc : tmp) {
      {
        String _id = claim.getId();
        String _id_1 = selc.getClaim().getId();
        boolean _equals = _id.equals(_id_1);
        if (_equals) {
          return selc;
        }
      }
    }
    return null;
  }
  
  /**
   * Like getClaimFromLocalList, but inside a cash selection and matching by claim id; a null
   * selection gives null rather than an exception.
   */
  public final static ClaimSelectionDto getClaimSelected(final CashSelectionDto seld, final ClaimDto clam) {
    boolean _equal = Objects.equal(seld, null);
    if (_equal) {
      return null;
    }
    List<ClaimSelectionDto> _claims = seld.getClaims();
    for (final ClaimSelectionDto slaim : _claims) {
      {
        String _id = slaim.getClaim().getId();
        String _id_1 = clam.getId();
        boolean _equals = _id.equals(_id_1);
        if (_equals) {
          return slaim;
        }
      }
    }
    return null;
  }
  
  /**
   * Collects the source entries of each slip position into a new list in position order; an entry
   * listed under several positions is added each time.
   */
  public final static ArrayList<ClaimSelectionDto> getSlipsClaimList(final CashSlipDto slip) {
    ArrayList<ClaimSelectionDto> claimlist = new ArrayList<ClaimSelectionDto>();
    List<CashPositionDto> _positions = slip.getPositions();
    for (final CashPositionDto pos : _positions) {
      List<ClaimSelectionDto> _sources = pos.getSources();
      for (final ClaimSelectionDto selc : _sources) {
        claimlist.add(selc);
      }
    }
    return claimlist;
  }
  
  /**
   * Linear search by claim id that returns the first matching entry or null.
   */
  public final static ClaimSelectionDto getSelectionOfClaim(final ArrayList<ClaimSelectionDto> lst, final ClaimDto claim) {
    for (final ClaimSelectionDto selc : lst) {
      {
        String _id = claim.getId();
        String _id_1 = selc.getClaim().getId();
        boolean _equals = _id.equals(_id_1);
        if (_equals) {
          return selc;
        }
      }
    }
    return null;
  }
  
  /**
   * The selector stamped on claims: a number made from the accepted cashier's id, the same for
   * the same cashier.
   */
  public final static Long claimfilter(final IStateMachine stateMachine) {
    // String.hashCode yields an int, so the selector lies in int range and can be negative.
    // Drawer.cashierAccepted must return a cashier with an id.
    String _id = Drawer.cashierAccepted(stateMachine).getId();
    return Long.valueOf(_id.hashCode());
  }
  
  /**
   * Fetches one claim by reference from the web service, using the host register's store number,
   * and returns null when the service check fails or no claim comes back. Only the first claim of
   * the reply is used. It is matched to a stored ClaimDto or turned into a new, unsaved one. A
   * stored one has its status refreshed and, at status 4, its service values saved through
   * "claimchk".
   */
  public final static ClaimDto getClaimWithReference(final IStateMachine stateMachine, final String reference, final CashSlipDto slip) {
    boolean lookloc = true;
    Boolean _check = WebService.check(stateMachine);
    if ((_check).booleanValue()) {
      WSClaimsDto r = Slip.wsClaim(stateMachine, reference, Register.host(stateMachine).getStore().getStore_number());
      if (((!Objects.equal(r, null)) && (r.getClaims().size() > 0))) {
        lookloc = false;
        WSClaimDto wsc = r.getClaims().get(0);
        // Types 9 and 3 skip the stored-claim lookup below and may be built even with a zero
        // amount.
        final boolean noc = ((wsc.getType() == 9) || (wsc.getType() == 3));
        final DateFormat dtf = PosBase.getDateFormatter(stateMachine);
        long acc = 0l;
        // A customer field that is not a number leaves acc at 0, which later means no customer.
        // Only Exceptions are swallowed; other Throwables are rethrown.
        try {
          acc = Long.parseLong(wsc.getCustomer());
        } catch (final Throwable _t) {
          if (_t instanceof Exception) {
            final Exception e = (Exception)_t;
          } else {
            throw Exceptions.sneakyThrow(_t);
          }
        }
        McustomerDto customer = null;
        if ((acc <= 0)) {
          customer = null;
        } else {
          // The customer is looked up by account number, so acc at 0 or below yields no lookup and
          // a null customer.
          IDto _findOne = stateMachine.findOne(McustomerDto.class, "account_num", Long.valueOf(acc));
          customer = ((McustomerDto) _findOne);
        }
        OwnerDto owner = null;
        // The owner is resolved only from a non-empty owner number; an unknown number also gives
        // null.
        if (((wsc.getOwner() != null) && (!wsc.getOwner().isEmpty()))) {
          IDto _findOne_1 = stateMachine.findOne(OwnerDto.class, "num", wsc.getOwner());
          owner = ((OwnerDto) _findOne_1);
        } else {
          owner = null;
        }
        ClaimDto claim = null;
        // A stored match must have the same reference and type. Customer and owner ids are added
        // as extra conditions only when those were found, so an unknown customer widens the match.
        if ((!noc)) {
          LAnd _xifexpression = null;
          String _reference = wsc.getReference();
          LCompare.Equal _equal = new LCompare.Equal("reference", _reference);
          int _type = wsc.getType();
          LCompare.Equal _equal_1 = new LCompare.Equal("type", Integer.valueOf(_type));
          LAnd selRef = new LAnd(new ILFilter[] { _equal, _equal_1 });
          if ((customer != null)) {
            String _id = customer.getId();
            LCompare.Equal _equal_2 = new LCompare.Equal("customer.id", _id);
            LAnd _and = new LAnd(new ILFilter[] { selRef, _equal_2 });
            selRef = _and;
          }
          if ((owner != null)) {
            String _id_1 = owner.getId();
            LCompare.Equal _equal_3 = new LCompare.Equal("owner.id", _id_1);
            LAnd _and_1 = new LAnd(new ILFilter[] { selRef, _equal_3 });
            selRef = _and_1;
          }
          _xifexpression = selRef;
          Query query = new Query(_xifexpression);
          IDto _findOne_2 = stateMachine.findOne(ClaimDto.class, query);
          claim = ((ClaimDto) _findOne_2);
        }
        int stat = 1;
        if ((claim == null)) {
          final double pad = wsc.getReduction();
          // Open test: the remaining amount (amount - reduction) must have the same sign as the
          // amount. Example: amount 50 with reduction 20 gives 30*50 > 0, so a claim is built;
          // reduction 50 gives 0 and the method returns null. A credit of -40 with reduction -10
          // gives (-30)*(-40) > 0 and is also open. Types 9 and 3 also pass with an amount of
          // exactly 0.
          if ((((wsc.getAmount() - pad) * wsc.getAmount()) > 0) || 
            ((wsc.getAmount() == 0) && noc)) {
            ClaimDto _claimDto = new ClaimDto();
            claim = _claimDto;
            // Status 4 is the value findReportedForCustomer selects and the local pass of
            // getClaimsOfCustomer skips; claims built from service data start there.
            claim.setStatus(4);
            claim.setType(wsc.getType());
            claim.setReference(wsc.getReference());
            claim.setAmount(Double.valueOf(wsc.getAmount()));
            claim.setReduction(Double.valueOf(pad));
            try {
              // An unparsable document date is logged and left null instead of failing the whole
              // lookup.
              claim.setDateOfDocument(PosBase.expandToDate(wsc.getDateOfDocument(), dtf));
            } catch (final Throwable _t_1) {
              if (_t_1 instanceof Exception) {
                final Exception e_1 = (Exception)_t_1;
                Claims.log.error("ws claims: date sent not acceptable");
                claim.setDateOfDocument(null);
              } else {
                throw Exceptions.sneakyThrow(_t_1);
              }
            }
            claim.setAtOnce(Boolean.valueOf(wsc.getAtOnce()));
            claim.setImediate(Double.valueOf(wsc.getImmediate()));
            // Without a stored customer but with a valid account number, a detached customer
            // carrying only that account number is attached. Its id is null and nothing here saves
            // it.
            if (((customer == null) && (acc > 0))) {
              McustomerDto _mcustomerDto = new McustomerDto();
              customer = _mcustomerDto;
              customer.setAccount_num(acc);
              customer.setId(null);
            }
            claim.setCustomer(customer);
            claim.setAdvance(wsc.getAdvance());
            claim.setOwner(owner);
          }
        } else {
          // For stored claims below status 4, a non-zero service amount sets status 4 directly; a
          // zero amount asks for the receipt state instead.
          int status = claim.getStatus();
          boolean _lessThan = (status < 4);
          if (_lessThan) {
            double _amount = wsc.getAmount();
            boolean _notEquals = (_amount != 0);
            if (_notEquals) {
              claim.setStatus(4);
            } else {
              WSResponseDto p = null;
              int _status = claim.getStatus();
              boolean _equals = (_status == 0);
              if (_equals) {
                // Status 0 pings by the slip itself. Higher statuses ping by receipt number first
                // and fall back to the slip when a status-1 claim gets response 2.
                p = Slip.wsReceiptPing(stateMachine, claim.getSlip());
              } else {
                p = Slip.wsReceiptPing(stateMachine, Integer.valueOf(claim.getSlip().getReceipt()));
                if (((!Objects.equal(p, null)) && (p.getResponse() == 2)) && (claim.getStatus() == 1)) {
                  p = Slip.wsReceiptPing(stateMachine, claim.getSlip());
                }
              }
              if (((!Objects.equal(p, null)) && (p.getResponse() >= 0))) {
                // Status only rises. The new value is 4 minus the ping response, applied when it
                // is above the current status and the result is non-zero. Example: status 1 with
                // response 1 gives 3 > 1, so status 3; response 0 gives 4; status 3 with response
                // 2 (target 2) stays at 3.
                if ((claim.getStatus() < (4 - p.getResponse()))) {
                  if ((p.getResult() != 0)) {
                    int _response = p.getResponse();
                    final int minus = (4 - _response);
                    claim.setStatus(minus);
                  }
                }
              }
            }
          }
          // At status 4 the service amount replaces the stored one. For a claim marked payed, the
          // date, type, atOnce flag and immediate amount are refreshed too, before the claim is
          // saved through "claimchk".
          int _status_1 = claim.getStatus();
          boolean _equals_1 = (_status_1 == 4);
          if (_equals_1) {
            claim.setAmount(Double.valueOf(wsc.getAmount()));
            boolean _payed = claim.getPayed();
            if (_payed) {
              try {
                claim.setDateOfDocument(PosBase.expandToDate(wsc.getDateOfDocument(), dtf));
              } catch (final Throwable _t_2) {
                if (_t_2 instanceof Exception) {
                  final Exception e_2 = (Exception)_t_2;
                  String _dateOfDocument = wsc.getDateOfDocument();
                  boolean _equals_2 = Objects.equal(_dateOfDocument, null);
                  final boolean hasDat = (!_equals_2);
                  // A missing date is not logged; only a date that was sent but failed to parse is
                  // reported.
                  if (hasDat) {
                    Claims.log.error("ws claims: date sent not acceptable");
                  }
                } else {
                  throw Exceptions.sneakyThrow(_t_2);
                }
              }
              claim.setType(wsc.getType());
              claim.setAtOnce(Boolean.valueOf(wsc.getAtOnce()));
              claim.setImediate(Double.valueOf(wsc.getImmediate()));
            }
            // The claim must be the current "claimchk" value before update. On failure it is set
            // again, so the data source still holds the in-memory claim.
            stateMachine.set("claimchk", claim);
            try {
              stateMachine.update("claimchk");
            } catch (final Throwable _t_3) {
              if (_t_3 instanceof Exception) {
                final Exception e_3 = (Exception)_t_3;
                stateMachine.set("claimchk", claim);
              } else {
                throw Exceptions.sneakyThrow(_t_3);
              }
            }
          }
          // The service reduction is copied after the update call above, so it reaches the
          // returned claim but is saved only if a later update writes it.
          claim.setReduction(Double.valueOf(wsc.getReduction()));
          // When the service names an account that differs from the claim's customer, the stored
          // customer, or a detached one with that account number, replaces it.
          if (((acc > 0) && (((claim.getCustomer() == null) || (claim.getCustomer().getAccount_num() != acc))))) {
            if ((customer == null)) {
              McustomerDto _mcustomerDto_1 = new McustomerDto();
              customer = _mcustomerDto_1;
              customer.setAccount_num(acc);
              customer.setId(null);
            }
            claim.setCustomer(customer);
          }
        }
        return claim;
      }
    }
    return null;
  }
  
  /**
   * Turns one claim into a saved selection entry with status 2, or returns null when the claim is
   * already settled. A stored claim is checked against locallyPayedAmount; if still open, it is
   * replaced by the stored copy with the caller's reduction and payed cleared. An unknown claim
   * becomes the current "claimchk" value. The entry amount is the claim amount minus the caller's
   * reduction, or minus 0 for an unknown claim.
   */
  public final static ClaimSelectionDto selectClaim(final IStateMachine sm, final ClaimDto clam, final CashSlipDto slip) {
    ClaimDto claim = clam;
    boolean opn = true;
    double pad = 0.0;
    Boolean _find = sm.find("claimchk", "id", claim.getId());
    if ((_find).booleanValue()) {
      pad = Claims.locallyPayedAmount(sm, claim, slip);
      Double _amount = claim.getAmount();
      double _minus = ((_amount).doubleValue() - pad);
      Double _amount_1 = claim.getAmount();
      double _multiply = (_minus * (_amount_1).doubleValue());
      // The claim is settled when remaining and amount differ in sign or the remaining amount is
      // zero. Example: amount 100 with 100 paid locally gives 0*100 ≤ 0; 120 paid gives (-20)*100
      // < 0; 30 paid gives 7000 > 0, still open.
      boolean _lessEqualsThan = (_multiply <= 0);
      if (_lessEqualsThan) {
        Object _get = sm.get("claimchk");
        boolean _payed = ((ClaimDto) _get).getPayed();
        boolean _not = (!_payed);
        if (_not) {
          // Only a stored claim not yet marked payed is written, by setting "claimchkPayed" to
          // true; on failure the caller's claim becomes the current value.
          sm.set("claimchkPayed", Boolean.valueOf(true));
          try {
            sm.update("claimchk");
          } catch (final Throwable _t) {
            if (_t instanceof Exception) {
              final Exception e = (Exception)_t;
              Claims.log.debug("claim {} not updated (payed)", claim.getId());
              sm.set("claimchk", claim);
            } else {
              throw Exceptions.sneakyThrow(_t);
            }
          }
        }
        return null;
      }
      Double _reduction = claim.getReduction();
      // From here pad is the caller's reduction, not the local payments, so the entry amount
      // leaves out payments on other slips. Example: amount 100, reduction 10 and 30 paid locally
      // give an entry of 90.
      pad = (_reduction).doubleValue();
      Object _get_1 = sm.get("claimchk");
      claim = ((ClaimDto) _get_1);
      claim.setReduction(Double.valueOf(pad));
      claim.setPayed(false);
    } else {
      sm.set("claimchk", claim);
    }
    ClaimSelectionDto sels = null;
    Double _amount_2 = claim.getAmount();
    Double amt = _amount_2;
    boolean _atOnce = claim.getAtOnce();
    if (_atOnce) {
      // Immediate payment lapses after 23 whole hours; the elapsed milliseconds are divided by
      // 3,600,000 with integer division. Example: 23h30m gives 23 and clears atOnce and the
      // immediate amount; 22h59m gives 22 and keeps them.
      long _time = sm.getNow().toDate().getTime();
      long _time_1 = claim.getDateOfDocument().getTime();
      long _minus_1 = (_time - _time_1);
      long _divide = (_minus_1 / (1000 * 60 * 60));
      boolean _greaterEqualsThan = (_divide >= 23);
      if (_greaterEqualsThan) {
        claim.setAtOnce(Boolean.valueOf(false));
        claim.setImediate(Double.valueOf(0));
      }
    }
    try {
      // Runs for stored and new claims alike; on failure the in-memory claim stays the current
      // value.
      sm.update("claimchk");
    } catch (final Throwable _t_1) {
      if (_t_1 instanceof Exception) {
        final Exception e_1 = (Exception)_t_1;
        Claims.log.debug("claim {} not updated (atOnce false)", claim.getId());
        sm.set("claimchk", claim);
      } else {
        throw Exceptions.sneakyThrow(_t_1);
      }
    }
    Object _get_2 = sm.get("claimchk");
    // The entry is built from whatever "claimchk" holds after the save attempt, so a stored claim
    // yields an entry that refers to the saved copy.
    sels = Claims.makeClaimSelecton(((ClaimDto) _get_2), Double.valueOf(((amt).doubleValue() - pad)), 0);
    if ((sels == null)) {
      return null;
    }
    sels.setStatus(2);
    // The entry is saved through "claimselection", and the method returns that data source's
    // value, which after a failed save is the unsaved entry.
    sm.set("claimselection", sels);
    try {
      sm.update("claimselection");
    } catch (final Throwable _t_2) {
      if (_t_2 instanceof Exception) {
        final Exception e_2 = (Exception)_t_2;
        sm.set("claimselection", sels);
      } else {
        throw Exceptions.sneakyThrow(_t_2);
      }
    }
    Object _get_3 = sm.get("claimselection");
    return ((ClaimSelectionDto) _get_3);
  }
  
  /**
   * input: slip only to have its id
   * mode: 0 = pay all, immediate delayed
   * 1 = should immediate considered: instant first
   */
  public final static ArrayList<ClaimSelectionDto> getClaimsOfCustomer(final IStateMachine sm, final McustomerDto customer, final CashSlipDto slip, final int mode) {
    // Returns not-enabled entries for every open claim of the customer, in two passes. With a
    // reachable web service, each reported claim is matched to a stored one (or, for type 0, to
    // the first bill of its originating slip) or built from service data. Its status is then
    // refreshed, changes are written through "claimchk", and an entry is added unless the claim is
    // settled. The second pass adds stored claims: all unpaid ones when the service was not used,
    // otherwise only those from findLocalsForCustomer whose refreshed status stays below 4.
    String _id = customer.getId();
    LCompare.Equal myCust = new LCompare.Equal("customer.id", _id);
    ArrayList<ClaimSelectionDto> tmp = new ArrayList<ClaimSelectionDto>();
    Collection<ClaimDto> coll = null;
    // lookloc decides which stored claims the second pass reads. It starts true without a service
    // and is also set true when the service returns no reply.
    final Boolean canws = WebService.check(sm);
    boolean _not = (!(canws).booleanValue());
    boolean lookloc = _not;
    if ((canws).booleanValue()) {
      Claims.log.error("start ws claims {}", Long.valueOf(customer.getAccount_num()));
      final WSClaimsDto r = Slip.wsClaims(sm, customer);
      if ((r != null)) {
        Claims.log.error("no. of claims received {}", Integer.valueOf(r.getClaims().size()));
        final DateFormat dtf = PosBase.getDateFormatter(sm);
        List<WSClaimDto> _claims = r.getClaims();
        for (final WSClaimDto wsc : _claims) {
          {
            ClaimDto claim = null;
            OwnerDto _xifexpression = null;
            // An owner number in the reply narrows the stored-claim match below; without one, or
            // when the owner is unknown, the owner is not compared.
            if (((wsc.getOwner() != null) && (!wsc.getOwner().isEmpty()))) {
              IDto _findOne = sm.findOne(OwnerDto.class, "num", wsc.getOwner());
              _xifexpression = ((OwnerDto) _findOne);
            } else {
              _xifexpression = null;
            }
            final OwnerDto owner = _xifexpression;
            LAnd _xifexpression_1 = null;
            String _reference = wsc.getReference();
            LCompare.Equal _equal = new LCompare.Equal("reference", _reference);
            int _type = wsc.getType();
            LCompare.Equal _equal_1 = new LCompare.Equal("type", Integer.valueOf(_type));
            LAnd selRef = new LAnd(new ILFilter[] { myCust, _equal, _equal_1 });
            if ((owner != null)) {
              String _id_1 = owner.getId();
              LCompare.Equal _equal_2 = new LCompare.Equal("owner.id", _id_1);
              LAnd _and = new LAnd(new ILFilter[] { selRef, _equal_2 });
              selRef = _and;
            }
            _xifexpression_1 = selRef;
            Query query = new Query(_xifexpression_1);
            // A hit makes the stored claim the current "claimchk" value, which later updates write
            // back.
            Boolean _find = sm.find("claimchk", query);
            if ((_find).booleanValue()) {
              Object _get = sm.get("claimchk");
              claim = ((ClaimDto) _get);
            } else {
              // Type 0 claims not stored under their reference are looked up through their slip.
              // Serial, register number and store number from the reply identify a cash slip, and
              // its first bill becomes the claim with the service reference. Non-numeric slip or
              // store fields make parseLong or parseInt throw, and nothing in this method catches
              // that.
              int _type_1 = wsc.getType();
              boolean _notEquals = (_type_1 != 0);
              final boolean cls = _notEquals;
              if ((!cls)) {
                long _parseLong = Long.parseLong(wsc.getSlip());
                LCompare.Equal _equal_3 = new LCompare.Equal("serial", Long.valueOf(_parseLong));
                String _reg = wsc.getReg();
                LCompare.Equal _equal_4 = new LCompare.Equal("register.num", _reg);
                int _parseInt = Integer.parseInt(wsc.getStore());
                LCompare.Equal _equal_5 = new LCompare.Equal("register.store.store_number", Integer.valueOf(_parseInt));
                LAnd _and_1 = new LAnd(new ILFilter[] { _equal_3, _equal_4, _equal_5 });
                Query query_1 = new Query(_and_1);
                Boolean _find_1 = sm.find("cashslipchk", query_1);
                if ((_find_1).booleanValue()) {
                  Object _get_1 = sm.get("cashslipchk");
                  final CashSlipDto clip = ((CashSlipDto) _get_1);
                  int _size = clip.getBills().size();
                  boolean _greaterThan = (_size > 0);
                  final boolean ok = _greaterThan;
                  if (ok) {
                    claim = clip.getBills().get(0);
                    claim.setReference(wsc.getReference());
                    sm.set("claimchk", claim);
                  }
                }
              }
            }
            // Per reply: opn says whether an entry is added, and wrt whether the claim is written
            // through "claimchk". stat is the entry status: 1 for a claim built from service data,
            // 2 for one already stored.
            boolean opn = true;
            boolean wrt = false;
            double pad = 0.0;
            int stat = 1;
            if ((claim == null)) {
              // Same open test as in getClaimWithReference; a fully reduced claim, for example
              // amount 50 with reduction 50, is skipped and nothing is built or written.
              pad = wsc.getReduction();
              double _amount = wsc.getAmount();
              double _minus = (_amount - pad);
              double _amount_1 = wsc.getAmount();
              double _multiply = (_minus * _amount_1);
              boolean _lessEqualsThan = (_multiply <= 0);
              if (_lessEqualsThan) {
                opn = false;
              } else {
                ClaimDto _claimDto = new ClaimDto();
                claim = _claimDto;
                claim.setStatus(4);
                claim.setType(wsc.getType());
                claim.setReference(wsc.getReference());
                claim.setAmount(Double.valueOf(wsc.getAmount()));
                claim.setReduction(Double.valueOf(pad));
                try {
                  claim.setDateOfDocument(PosBase.expandToDate(wsc.getDateOfDocument(), dtf));
                } catch (final Throwable _t) {
                  if (_t instanceof Exception) {
                    final Exception e = (Exception)_t;
                    Claims.log.error("ws claims: date sent not acceptable");
                    claim.setDateOfDocument(null);
                  } else {
                    throw Exceptions.sneakyThrow(_t);
                  }
                }
                claim.setAtOnce(Boolean.valueOf(wsc.getAtOnce()));
                claim.setImediate(Double.valueOf(wsc.getImmediate()));
                claim.setCustomer(customer);
                claim.setAdvance(wsc.getAdvance());
                claim.setOwner(owner);
              }
            } else {
              // oldred keeps the reduction from before the refresh, so a change can trigger a
              // write further down.
              stat = 2;
              Double oldred = claim.getReduction();
              int status = claim.getStatus();
              boolean _lessThan = (status < 4);
              if (_lessThan) {
                double _amount_2 = wsc.getAmount();
                boolean _notEquals_1 = (_amount_2 != 0);
                if (_notEquals_1) {
                  claim.setStatus(4);
                  double _reduction = wsc.getReduction();
                  // Setting oldred to the new reduction plus 1 makes it differ from the reduction
                  // copied below, forcing a write while the claim is open. Example: service
                  // reduction 5 gives oldred 6, which differs from 5, so wrt becomes true.
                  oldred = Double.valueOf((_reduction + 1));
                } else {
                  WSResponseDto p = null;
                  int _status = claim.getStatus();
                  boolean _equals_2 = (_status == 0);
                  if (_equals_2) {
                    p = Slip.wsReceiptPing(sm, claim.getSlip());
                  } else {
                    p = Slip.wsReceiptPing(sm, Integer.valueOf(claim.getSlip().getReceipt()));
                    if ((((p != null) && (p.getResponse() == 2)) && (claim.getStatus() == 1))) {
                      p = Slip.wsReceiptPing(sm, claim.getSlip());
                    }
                  }
                  if (((!Objects.equal(p, null)) && (p.getResponse() >= 0))) {
                    if ((claim.getStatus() < (4 - p.getResponse()))) {
                      if ((p.getResult() != 0)) {
                        int _response = p.getResponse();
                        final int minus = (4 - _response);
                        claim.setStatus(minus);
                      }
                    }
                  }
                }
              }
              int _status_1 = claim.getStatus();
              boolean _equals_3 = (_status_1 == 4);
              if (_equals_3) {
                claim.setAmount(Double.valueOf(wsc.getAmount()));
                boolean _payed = claim.getPayed();
                if (_payed) {
                  try {
                    claim.setDateOfDocument(PosBase.expandToDate(wsc.getDateOfDocument(), dtf));
                  } catch (final Throwable _t_1) {
                    if (_t_1 instanceof Exception) {
                      final Exception e_1 = (Exception)_t_1;
                      String _dateOfDocument = wsc.getDateOfDocument();
                      boolean _equals_4 = Objects.equal(_dateOfDocument, null);
                      final boolean hasDat = (!_equals_4);
                      if (hasDat) {
                        Claims.log.error("ws claims: date sent not acceptable");
                      }
                    } else {
                      throw Exceptions.sneakyThrow(_t_1);
                    }
                  }
                  claim.setType(wsc.getType());
                  claim.setAtOnce(Boolean.valueOf(wsc.getAtOnce()));
                  claim.setImediate(Double.valueOf(wsc.getImmediate()));
                }
              }
              claim.setReduction(Double.valueOf(wsc.getReduction()));
              // The remaining amount is judged by local payments only. A settled claim adds no
              // entry and is written as payed further down, but only if it was not already marked
              // payed.
              double _locallyPayedAmount = Claims.locallyPayedAmount(sm, claim, slip);
              pad = _locallyPayedAmount;
              Double _amount_3 = claim.getAmount();
              double _minus_1 = ((_amount_3).doubleValue() - pad);
              Double _amount_4 = claim.getAmount();
              double _multiply_1 = (_minus_1 * (_amount_4).doubleValue());
              boolean _lessEqualsThan_1 = (_multiply_1 <= 0);
              if (_lessEqualsThan_1) {
                boolean _payed_1 = claim.getPayed();
                boolean _not_2 = (!_payed_1);
                wrt = _not_2;
                opn = false;
              } else {
                // An open claim is written when it must be reopened (currently marked payed) or
                // its reduction changed. Objects.equal compares the Double values, so an unchanged
                // reduction causes no write.
                if ((claim.getPayed() || (!Objects.equal(oldred, claim.getReduction())))) {
                  wrt = true;
                }
              }
            }
            if (opn) {
              ClaimSelectionDto sels = null;
              Double _amount_5 = claim.getAmount();
              final Double amt = _amount_5;
              boolean _atOnce = claim.getAtOnce();
              // Same 23-hour expiry as in selectClaim; an expiry alone also forces a write, after
              // first making the claim the current "claimchk" value.
              if (_atOnce) {
                long _time = sm.getNow().toDate().getTime();
                long _time_1 = claim.getDateOfDocument().getTime();
                long _minus_2 = (_time - _time_1);
                long _divide = (_minus_2 / (1000 * 60 * 60));
                boolean _greaterEqualsThan_1 = (_divide >= 23);
                if (_greaterEqualsThan_1) {
                  claim.setAtOnce(Boolean.valueOf(false));
                  claim.setImediate(Double.valueOf(0));
                  if ((!wrt)) {
                    wrt = true;
                    sm.set("claimchk", claim);
                  }
                }
              }
              // Writing always clears payed, then reloads the claim from "claimchk" so the entry
              // refers to the saved copy.
              if (wrt) {
                claim.setPayed(false);
                try {
                  sm.update("claimchk");
                } catch (final Throwable _t_2) {
                  if (_t_2 instanceof Exception) {
                    final Exception e_2 = (Exception)_t_2;
                    Claims.log.debug("claim {} not updated (not payed)", claim.getId());
                    sm.set("claimchk", claim);
                  } else {
                    throw Exceptions.sneakyThrow(_t_2);
                  }
                }
                Object _get_2 = sm.get("claimchk");
                claim = ((ClaimDto) _get_2);
              }
              // In mode 1, an immediate amount not yet covered (immediate and immediate - pad
              // share a sign) splits the claim: only the part beyond it is offered, and nothing
              // when the excess is 0.0001 or less. Example: amount 100, immediate 30, pad 10 gives
              // 30*20 > 0 and an entry of 70. Pad 30 gives 30*0 = 0, which falls through to 100 -
              // 30 = 70. Amount 30 with immediate 30 gives no entry.
              if (((mode == 1) && claim.getAtOnce())) {
                Double _imediate = claim.getImediate();
                double _multiply_2 = ((_imediate).doubleValue() * ((claim.getImediate()).doubleValue() - pad));
                boolean _greaterThan_1 = (_multiply_2 > 0);
                if (_greaterThan_1) {
                  Double _imediate_1 = claim.getImediate();
                  double _plus = ((_imediate_1).doubleValue() + 0.0001);
                  boolean _greaterThan_2 = ((amt).doubleValue() > _plus);
                  if (_greaterThan_2) {
                    Double _imediate_2 = claim.getImediate();
                    final double rest = DoubleExtensions.operator_minus(amt, _imediate_2);
                    sels = Claims.makeClaimSelecton(claim, Double.valueOf(rest), 0);
                  }
                } else {
                  sels = Claims.makeClaimSelecton(claim, Double.valueOf(((amt).doubleValue() - pad)), 0);
                }
              } else {
                sels = Claims.makeClaimSelecton(claim, Double.valueOf(((amt).doubleValue() - pad)), 0);
              }
              boolean _notEquals_2 = (!Objects.equal(sels, null));
              if (_notEquals_2) {
                // Entries from the service pass carry status 1 or 2; selectAll and syncTab save
                // the claim of a status-1 entry before using it.
                sels.setStatus(stat);
                tmp.add(sels);
              }
            } else {
              if (wrt) {
                // A settled claim found here is written with payed set to true; a failed save is
                // only logged at debug level and keeps the in-memory claim current.
                claim.setPayed(true);
                try {
                  sm.update("claimchk");
                } catch (final Throwable _t_3) {
                  if (_t_3 instanceof Exception) {
                    final Exception e_3 = (Exception)_t_3;
                    Claims.log.debug("claim {} not updated (payed)", claim.getId());
                    sm.set("claimchk", claim);
                  } else {
                    throw Exceptions.sneakyThrow(_t_3);
                  }
                }
              }
            }
          }
        }
        Claims.log.error("claims: locals ");
      } else {
        lookloc = true;
      }
    }
    // Without service data, every unpaid claim of the customer is read, whatever its status,
    // sorted by document date and then reference.
    if (lookloc) {
      SortOrder ordby = new SortOrder();
      SortBy sortDate = new SortBy("dateOfDocument", true);
      ordby.add(sortDate);
      SortBy sortRef = new SortBy("reference", true);
      ordby.add(sortRef);
      Claims.log.error("claims: locals ");
      LCompare.Equal _equal = new LCompare.Equal("payed", Boolean.valueOf(false));
      LAnd _and = new LAnd(new ILFilter[] { myCust, _equal });
      Query query = new Query(_and, ordby);
      Collection<? extends IDto> _findAll = sm.findAll("claimchk", query);
      coll = ((Collection<ClaimDto>) _findAll);
    } else {
      // With service data, only unpaid claims that are not yet reported and are tied to a slip are
      // read; reported ones came through the service pass.
      Collection<ClaimDto> _findLocalsForCustomer = Claims.findLocalsForCustomer(sm, customer);
      coll = _findLocalsForCustomer;
    }
    for (final ClaimDto clam : coll) {
      {
        ClaimDto claim = clam;
        // adaptStatus is asked only when the service was used, and a claim it lifts to status 4 is
        // skipped here.
        if (((!lookloc) && (((claim = Claims.adaptStatus(sm, clam)) != null) && 
          (claim.getStatus() == 4)))) {
          continue;
        }
        Double _amount = claim.getAmount();
        final Double amt = _amount;
        // payedAmount counts a payed claim as fully paid and otherwise uses locallyPayedAmount.
        double pad = Claims.payedAmount(sm, claim, slip);
        double _minus_1 = ((amt).doubleValue() - pad);
        double _multiply = (_minus_1 * (amt).doubleValue());
        boolean _lessEqualsThan_1 = (_multiply <= 0);
        // Settled stored claims are marked payed and saved; no entry is created for them.
        if (_lessEqualsThan_1) {
          claim.setPayed(true);
          sm.set("claimchk", claim);
          try {
            sm.update("claimchk");
          } catch (final Throwable _t_1) {
            if (_t_1 instanceof Exception) {
              final Exception e_1 = (Exception)_t_1;
              sm.set("claimchk", claim);
            } else {
              throw Exceptions.sneakyThrow(_t_1);
            }
          }
        } else {
          // Same mode-1 split of the immediate amount as in the service pass, but no status is set
          // on these entries.
          if (((mode == 1) && claim.getAtOnce())) {
            Double _imediate = claim.getImediate();
            double _multiply_1 = ((_imediate).doubleValue() * ((claim.getImediate()).doubleValue() - pad));
            boolean _greaterThan_1 = (_multiply_1 > 0);
            if (_greaterThan_1) {
              Double _imediate_1 = claim.getImediate();
              double _plus = ((_imediate_1).doubleValue() + 0.0001);
              boolean _greaterThan_2 = ((amt).doubleValue() > _plus);
              if (_greaterThan_2) {
                Double _imediate_2 = claim.getImediate();
                final double rest = DoubleExtensions.operator_minus(amt, _imediate_2);
                ClaimSelectionDto _makeClaimSelecton = Claims.makeClaimSelecton(claim, Double.valueOf(rest), 0);
                tmp.add(_makeClaimSelecton);
              }
            } else {
              ClaimSelectionDto _makeClaimSelecton_1 = Claims.makeClaimSelecton(claim, Double.valueOf(((amt).doubleValue() - pad)), 0);
              tmp.add(_makeClaimSelecton_1);
            }
          } else {
            ClaimSelectionDto _makeClaimSelecton_2 = Claims.makeClaimSelecton(claim, Double.valueOf(((amt).doubleValue() - pad)), 0);
            tmp.add(_makeClaimSelecton_2);
          }
        }
      }
    }
    Claims.log.error("claims: return ");
    return tmp;
  }
  
  /**
   * Refreshes a claim's status from receipt pings and returns the resulting claim. When the status
   * rises, the reference is replaced by the ping result as text. If the claim is stored, the
   * change is saved through "claimchk" and the stored copy is returned; otherwise only the
   * argument changes. Without a reply, or with a negative response, the claim comes back
   * unchanged.
   */
  public final static ClaimDto adaptStatus(final IStateMachine sm, final ClaimDto claim) {
    WSResponseDto r = null;
    int _status = claim.getStatus();
    boolean _equals = (_status == 0);
    if (_equals) {
      r = Slip.wsReceiptPing(sm, claim.getSlip());
    } else {
      int rcptd = claim.getSlip().getReceipt();
      r = Slip.wsReceiptPing(sm, Integer.valueOf(rcptd));
      if (((!Objects.equal(r, null)) && (r.getResponse() == 2))) {
        // A receipt number of 0, or a status-1 claim answered with response 2, is pinged again by
        // slip.
        if (((rcptd == 0) || (claim.getStatus() == 1))) {
          r = Slip.wsReceiptPing(sm, claim.getSlip());
        }
      }
    }
    if (((!Objects.equal(r, null)) && (r.getResponse() >= 0))) {
      // Example: status 1, response 1 and result 77 give a target of 3 > 1, so status 3 and
      // reference "77". Status 3 with response 1 does nothing, because the status never drops.
      if ((claim.getStatus() < (4 - r.getResponse()))) {
        if ((r.getResult() != 0)) {
          Boolean _find = sm.find("claimchk", "id", claim.getId());
          if ((_find).booleanValue()) {
            Object _get = sm.get("claimchk");
            final ClaimDto clm = ((ClaimDto) _get);
            int _response = r.getResponse();
            final int minus = (4 - _response);
            clm.setStatus(minus);
            int _result = r.getResult();
            Integer _integer = Integer.valueOf(_result);
            String _string = _integer.toString();
            clm.setReference(_string);
            try {
              // A save failure keeps the modified stored copy as current, so the returned claim
              // still has the new status.
              sm.update("claimchk");
            } catch (final Throwable _t) {
              if (_t instanceof Exception) {
                final Exception e = (Exception)_t;
                sm.set("claimchk", clm);
              } else {
                throw Exceptions.sneakyThrow(_t);
              }
            }
            Object _get_1 = sm.get("claimchk");
            return ((ClaimDto) _get_1);
          }
          int _response_1 = r.getResponse();
          final int minus_1 = (4 - _response_1);
          claim.setStatus(minus_1);
          int _result_1 = r.getResult();
          Integer _integer_1 = Integer.valueOf(_result_1);
          String _string_1 = _integer_1.toString();
          claim.setReference(_string_1);
        }
      }
      return claim;
    }
    return claim;
  }
  
  /**
   * An entry at status 4 is already known as reported. Otherwise its target position is pinged:
   * response 0 marks the stored entry known and answers true, while any other response or no reply
   * answers false.
   */
  public final static Boolean isPaymentReported(final IStateMachine sm, final ClaimSelectionDto claimsel) {
    int _status = claimsel.getStatus();
    boolean _equals = (_status == 4);
    if (_equals) {
      return Boolean.valueOf(true);
    }
    final WSResponseDto r = Slip.wsPositionPing(sm, claimsel.getTargep());
    if (((!Objects.equal(r, null)) && (r.getResponse() == 0))) {
      Claims.markClaimSelectionKnown(sm, claimsel);
      return Boolean.valueOf(true);
    }
    return Boolean.valueOf(false);
  }
  
  /**
   * A null claim counts as 0 paid and a payed claim as its full amount; all others go to
   * locallyPayedAmount.
   */
  public final static double payedAmount(final IStateMachine sm, final ClaimDto claim, final CashSlipDto slip) {
    Boolean _equals = Objects.equal(claim, null);
    if ((_equals).booleanValue()) {
      return 0;
    }
    boolean _payed = claim.getPayed();
    if (_payed) {
      return (claim.getAmount()).doubleValue();
    }
    return Claims.locallyPayedAmount(sm, claim, slip);
  }
  
  /**
   * Loads the entry into "claimsele" and saves status 4 through the "claimselestatus" value.
   * Returns false only when that save throws; an entry not in the store counts as success.
   */
  public final static boolean markClaimSelectionKnown(final IStateMachine sm, final ClaimSelectionDto selc) {
    Boolean _find = sm.find("claimsele", "id", selc.getId());
    if ((_find).booleanValue()) {
      sm.set("claimselestatus", Integer.valueOf(4));
      try {
        sm.update("claimsele");
        return true;
      } catch (final Throwable _t) {
        if (_t instanceof Exception) {
          final Exception e = (Exception)_t;
          return false;
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
    }
    return true;
  }
  
  /**
   * Sums how much of a claim counts as paid, from its target entries. Positions on payed slips go
   * to pad unless the service confirms them (response 0 or entry status 4); confirmed ones go to
   * rpd. Positions on the unpaid argument slip go to tdo.
   */
  public final static double locallyPayedAmount(final IStateMachine sm, final ClaimDto claim, final CashSlipDto slip) {
    double sld = 0.0;
    double pln = 0.0;
    double rpd = 0.0;
    double tdo = 0.0;
    double pad = 0.0;
    WebServiceDto _get = WebService.get(sm);
    // noWs means no service is configured. koWs means the service is unusable, first from the
    // check here and later also after a failed ping. nWs keeps the starting value of koWs, so the
    // end can tell that the service failed mid-loop.
    Boolean noWs = Boolean.valueOf(_get == null);
    Boolean koWs = noWs;
    Boolean nWs = noWs;
    if ((!(noWs).booleanValue())) {
      Boolean _check = WebService.check(sm);
      koWs = Boolean.valueOf((!(_check).booleanValue()));
      nWs = koWs;
    }
    List<ClaimSelectionDto> _targets = claim.getTargets();
    for (final ClaimSelectionDto slaim : _targets) {
      {
        // Entries without a position, and positions without a slip, add nothing to the result.
        final CashPositionDto pay = slaim.getTargep();
        Boolean _equals = Objects.equal(pay, null);
        if ((_equals).booleanValue()) {
          sld = (sld + (slaim.getAmount()).doubleValue());
        } else {
          final CashSlipDto paySlip = pay.getSlip();
          Boolean _equals_1 = Objects.equal(paySlip, null);
          boolean _not = (!(_equals_1).booleanValue());
          final boolean Ok = _not;
          if (Ok) {
            boolean _payed = pay.getSlip().getPayed();
            if (_payed) {
              // With the service unusable, every payment on a payed slip counts as paid without
              // pinging.
              if ((koWs).booleanValue()) {
                pad = (pad + (pay.getAmount()).doubleValue());
              } else {
                int _status = slaim.getStatus();
                boolean _notEquals = (_status != 4);
                if (_notEquals) {
                  // A null reply marks the service unusable for the remaining entries and counts
                  // this payment in pad; response 0 marks the entry known and counts it as
                  // reported.
                  WSResponseDto r = Slip.wsPositionPing(sm, pay);
                  Boolean _equals_2 = Objects.equal(r, null);
                  if ((_equals_2).booleanValue()) {
                    koWs = Boolean.valueOf(true);
                    pad = (pad + (pay.getAmount()).doubleValue());
                  } else {
                    int _response = r.getResponse();
                    boolean _notEquals_1 = (_response != 0);
                    if (_notEquals_1) {
                      pad = (pad + (pay.getAmount()).doubleValue());
                    } else {
                      Claims.markClaimSelectionKnown(sm, slaim);
                      rpd = (rpd + (pay.getAmount()).doubleValue());
                    }
                  }
                } else {
                  rpd = (rpd + (pay.getAmount()).doubleValue());
                }
              }
            } else {
              // Unpaid positions on the argument slip count as paid now (tdo); unpaid positions on
              // other slips do not enter the result. The argument slip must not be null once such
              // a position occurs.
              boolean _equals_3 = slip.getId().equals(pay.getSlip().getId());
              if (_equals_3) {
                tdo = (tdo + (pay.getAmount()).doubleValue());
              } else {
                pln = (pln + (pay.getAmount()).doubleValue());
              }
            }
          }
        }
      }
    }
    // The result depends on the service state. Not configured: pad + reduction + tdo. Failed
    // during the loop: pad + tdo + rpd. Failed at the start: pad + tdo. Usable throughout: pad +
    // reduction + tdo. Example: reduction 5, one reported payment of 40 and 20 on this slip give
    // 25 when usable; a failed ping on that payment moves 40 into pad and gives 60.
    if ((noWs).booleanValue()) {
      pad = (pad + (claim.getReduction() + tdo));
    } else {
      if ((!Objects.equal(koWs, nWs))) {
        pad = (pad + (tdo + rpd));
      } else {
        if ((koWs).booleanValue()) {
          pad = (pad + tdo);
        } else {
          pad = (pad + (claim.getReduction() + tdo));
        }
      }
    }
    return pad;
  }
  
  /**
   * Removes and returns the first entry, or null for an empty list. Returning right after the
   * removal keeps the loop from stepping on after the list changed. selectAll calls it repeatedly
   * to drain the local list.
   */
  public final static ClaimSelectionDto popClaims(final CashSelectionDto seld) {
    List<ClaimSelectionDto> _claims = seld.getClaims();
    for (final ClaimSelectionDto selc : _claims) {
      {
        seld.removeFromClaims(selc);
        return selc;
      }
    }
    return null;
  }
  
  /**
   * Called after entries move between the local list and the selection; the changed
   * "refreshclaimset" value is its only effect.
   */
  public final static void refreshClaimSet(final IStateMachine sm, final CashSelectionDto sels) {
    Object _get = sm.get("refreshclaimset");
    final Boolean rfrsh = ((Boolean) _get);
    // toggles the flag; an unset flag becomes true
    boolean _toggled = ((rfrsh == null) || (!(rfrsh).booleanValue()));
    sm.set("refreshclaimset", Boolean.valueOf(_toggled));
  }
  
  /**
   * The remaining amount of an unpaid claim is its amount minus payedAmount. Example: 100 with 25
   * paid locally gives 75. The result can be 0, or take the opposite sign when payments exceed the
   * amount, which syncHeadTab checks.
   */
  public final static double unpayedClaimAmount(final IStateMachine sm, final ClaimDto claim, final CashSlipDto slip) {
    if ((Objects.equal(claim, null) || claim.getPayed())) {
      return 0.0;
    }
    Double _amount = claim.getAmount();
    double _payedAmount = Claims.payedAmount(sm, claim, slip);
    return ((_amount).doubleValue() - _payedAmount);
  }
  
  /**
   * Unpaid claims of the customer that are not yet reported (status null or at most 3) and belong
   * to a slip, so adaptStatus can ping that slip.
   */
  public final static Collection<ClaimDto> findLocalsForCustomer(final IStateMachine sm, final McustomerDto customer) {
    LCompare.Equal _equal = new LCompare.Equal("payed", Boolean.valueOf(false));
    String _id = customer.getId();
    LCompare.Equal _equal_1 = new LCompare.Equal("customer.id", _id);
    LCompare.Equal _equal_2 = new LCompare.Equal("status", null);
    LCompare.LessOrEqual _lessOrEqual = new LCompare.LessOrEqual("status", Integer.valueOf(3));
    LOr _or = new LOr(new ILFilter[] { _equal_2, _lessOrEqual });
    LCompare.Equal _equal_3 = new LCompare.Equal("slip", null);
    LNot _not = new LNot(_equal_3);
    LAnd _and = new LAnd(new ILFilter[] { _equal, _equal_1, _or, _not });
    Query query = new Query(_and);
    Collection<? extends IDto> _findAll = sm.findAll("claimchk", query);
    final Collection<ClaimDto> cs = ((Collection<ClaimDto>) _findAll);
    return cs;
  }
  
  /**
   * Unpaid claims of the customer that are already at status 4.
   */
  public final static Collection<ClaimDto> findReportedForCustomer(final IStateMachine sm, final McustomerDto customer) {
    LCompare.Equal _equal = new LCompare.Equal("payed", Boolean.valueOf(false));
    String _id = customer.getId();
    LCompare.Equal _equal_1 = new LCompare.Equal("customer.id", _id);
    LCompare.Equal _equal_2 = new LCompare.Equal("status", Integer.valueOf(4));
    LAnd _and = new LAnd(new ILFilter[] { _equal, _equal_1, _equal_2 });
    Query query = new Query(_and);
    Collection<? extends IDto> _findAll = sm.findAll("claimchk", query);
    final Collection<ClaimDto> cs = ((Collection<ClaimDto>) _findAll);
    return cs;
  }
  
  /**
   * Gets the customer status from the web service, then shifts its credit amounts by locally
   * computed sums. A null reply is returned as is, and a non-zero response yields null. pad sums
   * local payments on reported claims and on claims that adaptStatus now lifts to 4; unpad sums
   * what is still open on the others. Example: amount 500, claimable 200, pad 50 and unpad 80 give
   * amount 470 and claimable 230.
   */
  public final static WSCustomerStatusDto getCreditInfo(final IStateMachine sm, final CashSlipDto slip) {
    final WSCustomerStatusDto custinfo = Slip.wsCustomer(sm, slip);
    Boolean _equals = Objects.equal(custinfo, null);
    if ((_equals).booleanValue()) {
      return custinfo;
    }
    int _response = custinfo.getResponse();
    boolean _notEquals = (_response != 0);
    if (_notEquals) {
      return null;
    }
    final McustomerDto customer = Slip.claimsCustomer(sm, slip);
    Collection<ClaimDto> _findReportedForCustomer = Claims.findReportedForCustomer(sm, customer);
    Collection<ClaimDto> cs = _findReportedForCustomer;
    double pad = 0.0;
    for (final ClaimDto clm : cs) {
      {
        // The reduction is zeroed just for the call and restored afterwards, so locallyPayedAmount
        // leaves it out of the sum in every service state.
        final Double red = clm.getReduction();
        clm.setReduction(Double.valueOf(0.0));
        double _pad = pad;
        double _locallyPayedAmount = Claims.locallyPayedAmount(sm, clm, slip);
        pad = (_pad + _locallyPayedAmount);
        clm.setReduction(red);
      }
    }
    cs = Claims.findLocalsForCustomer(sm, customer);
    double unpad = 0.0;
    for (final ClaimDto clm_1 : cs) {
      {
        final Double red = clm_1.getReduction();
        clm_1.setReduction(Double.valueOf(0.0));
        // The status test uses what adaptStatus returns, possibly the stored copy, while the paid
        // amounts are computed on the claim with its reduction zeroed.
        ClaimDto claim = Claims.adaptStatus(sm, clm_1);
        int _status = claim.getStatus();
        boolean _equals_1 = (_status == 4);
        if (_equals_1) {
          double _pad_1 = pad;
          double _locallyPayedAmount_1 = Claims.locallyPayedAmount(sm, clm_1, slip);
          pad = (_pad_1 + _locallyPayedAmount_1);
        } else {
          boolean _payed = claim.getPayed();
          boolean _not = (!_payed);
          if (_not) {
            double _unpad = unpad;
            Double _amount = clm_1.getAmount();
            double _locallyPayedAmount_2 = Claims.locallyPayedAmount(sm, clm_1, slip);
            double _minus = ((_amount).doubleValue() - _locallyPayedAmount_2);
            unpad = (_unpad + _minus);
          }
        }
        clm_1.setReduction(red);
      }
    }
    WSCreditDto _credit = custinfo.getCredit();
    double _amount = custinfo.getCredit().getAmount();
    double _plus = (_amount + pad);
    double _minus = (_plus - unpad);
    _credit.setAmount(_minus);
    WSCreditDto _credit_1 = custinfo.getCredit();
    double _claimable = custinfo.getCredit().getClaimable();
    double _minus_1 = (_claimable - (pad - unpad));
    _credit_1.setClaimable(_minus_1);
    return custinfo;
  }
  
  /**
   * Fills the cached credit info under "credit"/"info" for the slip's claims customer. For
   * customers with credit checking, it comes from getCreditInfo when the credit service is usable.
   * Otherwise it is built from the local CustomerCreditDto plus changes since its determined date,
   * and a customer without such a record stores null. Customers without credit checking get cached
   * info with control_credit 0.
   */
  public final static void prepCreditCheck(final IStateMachine sm, final CashSlipDto slip) {
    final McustomerDto customer = Slip.claimsCustomer(sm, slip);
    boolean _checkCredit = customer.getCheckCredit();
    if (_checkCredit) {
      WSCustomerStatusDto custinfo = null;
      Object _storage = sm.getStorage("webservice", "credit");
      final WebServiceDto ws = ((WebServiceDto) _storage);
      Boolean _check = WebService.check(sm, ws);
      if ((_check).booleanValue()) {
        WSCustomerStatusDto _creditInfo = Claims.getCreditInfo(sm, slip);
        custinfo = _creditInfo;
      } else {
        IDto _findOne = sm.findOne(CustomerCreditDto.class, "customer.id", customer.getId());
        final CustomerCreditDto cc = ((CustomerCreditDto) _findOne);
        if ((cc != null)) {
          double unpad = 0.0;
          // Counts payments since the credit was determined: entries of this customer's claims
          // with a target position on a payed slip newer than the determined date. Each one lowers
          // unpad by its position amount.
          LCompare.Equal _equal = new LCompare.Equal("targep", null);
          LNot _not = new LNot(_equal);
          String _id = customer.getId();
          LCompare.Equal _equal_1 = new LCompare.Equal("claim.customer.id", _id);
          LCompare.Equal _equal_2 = new LCompare.Equal("targep.slip", null);
          LNot _not_1 = new LNot(_equal_2);
          LCompare.Equal _equal_3 = new LCompare.Equal("targep.slip.payed", Boolean.valueOf(true));
          Date _determined = cc.getDetermined();
          LCompare.Greater _greater = new LCompare.Greater("targep.slip.now", _determined);
          LAnd _and = new LAnd(new ILFilter[] { _not, _equal_1, _not_1, _equal_3, _greater });
          Query query = new Query(_and);
          Collection<? extends IDto> _findAll = sm.findAll("claimsele", query);
          final Collection<ClaimSelectionDto> sels = ((Collection<ClaimSelectionDto>) _findAll);
          for (final ClaimSelectionDto sls : sels) {
            {
              CashPositionDto _targep = sls.getTargep();
              final CashPositionDto pos = _targep;
              CashSlipDto _slip = pos.getSlip();
              boolean _notEquals = (_slip != null);
              if (_notEquals) {
                double _unpad = unpad;
                Double _amount = pos.getAmount();
                double _multiply = (-1 * (_amount).doubleValue());
                unpad = (_unpad + _multiply);
              }
            }
          }
          // Counts claims since the determined date: those on a payed slip newer than it, plus
          // those without a slip whose document date is newer. Each one raises unpad by its
          // amount.
          String _id_1 = customer.getId();
          LCompare.Equal _equal_4 = new LCompare.Equal("customer.id", _id_1);
          LCompare.Equal _equal_5 = new LCompare.Equal("slip", null);
          LNot _not_2 = new LNot(_equal_5);
          LCompare.Equal _equal_6 = new LCompare.Equal("slip.payed", Boolean.valueOf(true));
          Date _determined_1 = cc.getDetermined();
          LCompare.Greater _greater_1 = new LCompare.Greater("slip.now", _determined_1);
          LAnd _and_1 = new LAnd(new ILFilter[] { _not_2, _equal_6, _greater_1 });
          LCompare.Equal _equal_7 = new LCompare.Equal("slip", null);
          Date _determined_2 = cc.getDetermined();
          LCompare.Greater _greater_2 = new LCompare.Greater("dateOfDocument", _determined_2);
          LAnd _and_2 = new LAnd(new ILFilter[] { _equal_7, _greater_2 });
          LAnd _and_3 = new LAnd(new ILFilter[] { _equal_4, _and_1 });
          Query query_1 = new Query(_and_3);
          Collection<? extends IDto> _findAll_1 = sm.findAll("claimchk", query_1);
          final ArrayList<ClaimDto> cs = new ArrayList<ClaimDto>(((Collection<ClaimDto>) _findAll_1));
          // A path through slip joins the slip, so the claims without one are read on their own.
          cs.addAll(((Collection<ClaimDto>) sm.findAll("claimchk", new Query(new LAnd(new ILFilter[] { _equal_4, _and_2 })))));
          for (final ClaimDto clm : cs) {
            if (((clm.getSlip() == null) && (clm.getDateOfDocument().compareTo(cc.getDetermined()) <= 0))) {
              continue;
            }
            double _unpad = unpad;
            Double _amount = clm.getAmount();
            unpad = (_unpad + (_amount).doubleValue());
          }
          // Reuses cached info when present and fills in a missing customer or credit part, so
          // values from an earlier call are overwritten field by field.
          Object _storage_1 = sm.getStorage("credit", "info");
          custinfo = ((WSCustomerStatusDto) _storage_1);
          if ((custinfo == null)) {
            WSCustomerStatusDto _wSCustomerStatusDto = new WSCustomerStatusDto();
            custinfo = _wSCustomerStatusDto;
            WSCreditDto _wSCreditDto = new WSCreditDto();
            custinfo.setCredit(_wSCreditDto);
            WSCustomerDto _wSCustomerDto = new WSCustomerDto();
            custinfo.setCustomer(_wSCustomerDto);
          } else {
            WSCustomerDto _customer = custinfo.getCustomer();
            boolean _tripleEquals = (_customer == null);
            if (_tripleEquals) {
              WSCustomerDto _wSCustomerDto_1 = new WSCustomerDto();
              custinfo.setCustomer(_wSCustomerDto_1);
            }
            WSCreditDto _credit = custinfo.getCredit();
            boolean _tripleEquals_1 = (_credit == null);
            if (_tripleEquals_1) {
              WSCreditDto _wSCreditDto_1 = new WSCreditDto();
              custinfo.setCredit(_wSCreditDto_1);
            }
          }
          WSCustomerDto _customer_1 = custinfo.getCustomer();
          long _account_num = slip.getCustomer().getAccount_num();
          String _string = Long.valueOf(_account_num).toString();
          // Account numbers pass through their decimal text into an int, so numbers above the int
          // range make parseInt throw.
          int _parseInt = Integer.parseInt(_string);
          _customer_1.setCustomer_id(_parseInt);
          WSCustomerDto _customer_2 = custinfo.getCustomer();
          double _creditline = cc.getCreditline();
          _customer_2.setCreditLimit(_creditline);
          WSCreditDto _credit_1 = custinfo.getCredit();
          long _account_num_1 = customer.getAccount_num();
          String _string_1 = Long.valueOf(_account_num_1).toString();
          int _parseInt_1 = Integer.parseInt(_string_1);
          _credit_1.setCustomer_id(_parseInt_1);
          WSCreditDto _credit_2 = custinfo.getCredit();
          _credit_2.setControl_credit(1);
          WSCreditDto _credit_3 = custinfo.getCredit();
          double _creditline_1 = cc.getCreditline();
          double _used = cc.getUsed();
          double _plus = (_used + unpad);
          double _minus = (_creditline_1 - _plus);
          _credit_3.setAmount(_minus);
          WSCreditDto _credit_4 = custinfo.getCredit();
          double _used_1 = cc.getUsed();
          double _plus_1 = (_used_1 + unpad);
          _credit_4.setClaimable(_plus_1);
          custinfo.setResponse(0);
        }
      }
      sm.putStorage("credit", "info", custinfo);
    } else {
      // Without credit checking, only the response, the control flag and the customer id are set;
      // any cached amounts stay as they were.
      Object _storage_2 = sm.getStorage("credit", "info");
      WSCustomerStatusDto custinfo_1 = ((WSCustomerStatusDto) _storage_2);
      if ((custinfo_1 == null)) {
        WSCustomerStatusDto _wSCustomerStatusDto_2 = new WSCustomerStatusDto();
        custinfo_1 = _wSCustomerStatusDto_2;
        WSCreditDto _wSCreditDto_2 = new WSCreditDto();
        custinfo_1.setCredit(_wSCreditDto_2);
        sm.putStorage("credit", "info", custinfo_1);
      }
      custinfo_1.setResponse(0);
      WSCreditDto _credit_5 = custinfo_1.getCredit();
      _credit_5.setControl_credit(0);
      WSCreditDto _credit_6 = custinfo_1.getCredit();
      long _account_num_2 = customer.getAccount_num();
      String _string_2 = Long.valueOf(_account_num_2).toString();
      int _parseInt_2 = Integer.parseInt(_string_2);
      _credit_6.setCustomer_id(_parseInt_2);
    }
  }
  
  /**
   * Clears the head claim so getClaim returns null; always returns true.
   */
  public final static boolean resetClaim(final IStateMachine sm) {
    sm.set("claim", null);
    return true;
  }
  
  /**
   * Stores the selection total and, from it, the would-be total including the slip's
   * "totalAmount". Example: total 70 and totalAmount 30 give claimstotalwouldbe 100, which
   * selectAll and limitAcceptable compare against the price input. Both values must be non-null
   * Doubles.
   */
  public final static boolean setTotal(final IStateMachine stateMachine, final Double tot) {
    stateMachine.set("claimstotal", tot);
    Object _get = stateMachine.get("totalAmount");
    double _plus = DoubleExtensions.operator_plus(tot, ((Double) _get));
    stateMachine.set("claimstotalwouldbe", Double.valueOf(_plus));
    return true;
  }
  
  /**
   * params[0] must be the target cash slip; the view is always prepared in mode 1.
   */
  public final static boolean prepareView(final IStateMachine sm, final Object[] params) {
    Object param = params[0];
    return Claims.prepareViewForSlip(sm, ((CashSlipDto) param), 1);
  }
  
  /**
   * Resets the claims view and shows the customer's open entries. In mode 1 the local list cached
   * under "locselection" is reused when present; conditionView clears it, so the first preparation
   * after it rebuilds. A rebuild calls getClaimsOfCustomer, stores the same entries as "allclaims"
   * and in a new local selection, sums them into "sumclaims" and resets the selected count. Reuse
   * only re-sums and sets the deselect button from that count.
   */
  public final static boolean prepareViewForSlip(final IStateMachine stateMachine, final CashSlipDto slip, final int mode) {
    Object _storage = stateMachine.getStorage("claims", "customer");
    McustomerDto customer = ((McustomerDto) _storage);
    stateMachine.caption("titleline", stateMachine.getTranslation("claims"));
    View.switchClaimStyles(stateMachine);
    // The target slip is kept for selectAll and syncHeadTab, which read it back from this key.
    stateMachine.putStorage("claims", "target", slip);
    stateMachine.putStorage("claims", "lstclaim", null);
    stateMachine.putStorage("claims", "lstselc", null);
    Claims.resetClaim(stateMachine);
    stateMachine.set("claimselection", null);
    stateMachine.set("unpayedamount", Double.valueOf(0));
    stateMachine.set("functionsAllVisible", Boolean.valueOf(true));
    double tot = 0.0;
    CashSelectionDto sels = null;
    if ((mode == 1)) {
      Object _storage_1 = stateMachine.getStorage("claims", "locselection");
      sels = ((CashSelectionDto) _storage_1);
    }
    Boolean _equals = Objects.equal(sels, null);
    if ((_equals).booleanValue()) {
      CashSelectionDto _cashSelectionDto = new CashSelectionDto();
      sels = _cashSelectionDto;
      // The customer stored through conditionView must be present here, because
      // getClaimsOfCustomer reads its id.
      ArrayList<ClaimSelectionDto> tmp = Claims.getClaimsOfCustomer(stateMachine, customer, slip, mode);
      for (final ClaimSelectionDto selc : tmp) {
        {
          double _tot = tot;
          Double _amount = selc.getAmount();
          tot = (_tot + (_amount).doubleValue());
          sels.addToClaims(selc);
        }
      }
      stateMachine.putStorage("claims", "allclaims", tmp);
      stateMachine.putStorage("claims", "locselection", sels);
      stateMachine.set("sumclaims", Double.valueOf(tot));
      stateMachine.putStorage("claims", "nofsel", Integer.valueOf(0));
      stateMachine.enable("deselect", false);
    } else {
      List<ClaimSelectionDto> _claims = sels.getClaims();
      for (final ClaimSelectionDto selc_1 : _claims) {
        {
          double _tot_1 = tot;
          Double _amount_1 = selc_1.getAmount();
          tot = (_tot_1 + (_amount_1).doubleValue());
        }
      }
      Object _storage_2 = stateMachine.getStorage("claims", "nofsel");
      int _intValue = ((Integer) _storage_2).intValue();
      boolean _greaterThan = (_intValue > 0);
      // nofsel must hold an Integer, as stored by an earlier rebuild.
      stateMachine.enable("deselect", _greaterThan);
      stateMachine.set("sumclaims", Double.valueOf(tot));
    }
    stateMachine.set("localselection", sels);
    stateMachine.set("claimselefilter", Boolean.valueOf(true));
    return true;
  }
  
  /**
   * Resets the claims styles and deletes the selection. An Exception is only logged and the method
   * answers true, while other Throwables propagate.
   */
  public final static boolean onLeavingView(final IStateMachine sm) {
    try {
      View.resetClaimStyles(sm);
      Claims.deleteSelection(sm);
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
        try {
          PosBase.logException("onLeavingView", e);
        } catch (final Throwable _t_1) {
          if (_t_1 instanceof Exception) {
            final Exception exc = (Exception)_t_1;
            return true;
          } else {
            throw Exceptions.sneakyThrow(_t_1);
          }
        }
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    return true;
  }
  
  /**
   * Moves not-enabled entries from the local list into the cash selection. With a price input, the
   * budget is the input minus "claimstotalwouldbe"; while it is positive, the oldest dated entry
   * moves next and the last one is cut to what remains. Without a positive budget the local list
   * is emptied, and only its not-enabled entries reach the selection. Afterwards the selection is
   * saved, the total and selected count grow by what moved, and "sumclaims" drops to 0.
   */
  public final static boolean selectAll(final IStateMachine stateMachine) {
    Object _storage = stateMachine.getStorage("claims", "target");
    final CashSlipDto slip = ((CashSlipDto) _storage);
    CashSelectionDto seld = Claims.getSelection(stateMachine);
    Boolean _equals = Objects.equal(seld, null);
    if ((_equals).booleanValue()) {
      return false;
    }
    double limit = (-1);
    Object _get = stateMachine.get("priceinput");
    final String slimit = ((String) _get);
    if (((!Objects.equal(slimit, null)) && (!slimit.equals("")))) {
      // parseDouble throws for non-numeric input, which is not caught here.
      double _parseDouble = Double.parseDouble(slimit);
      Object _get_1 = stateMachine.get("claimstotalwouldbe");
      double _minus = (_parseDouble - ((Double) _get_1));
      limit = _minus;
    }
    Object _storage_1 = stateMachine.getStorage("claims", "locselection");
    CashSelectionDto sels = ((CashSelectionDto) _storage_1);
    Boolean _equals_1 = Objects.equal(sels, null);
    if ((_equals_1).booleanValue()) {
      return false;
    }
    double tot = 0.0;
    int nof = 0;
    if ((limit > 0)) {
      boolean _while = (limit > 0);
      while (_while) {
        {
          // Starting from now, only entries dated strictly earlier can be chosen; if none is left
          // the budget is set to 0, which ends the loop. A claim without a date makes compareTo
          // throw; that is refused and ends the method before the selection is saved.
          Date _date = stateMachine.getNow().toDate();
          Date oldest = _date;
          ClaimSelectionDto selc = null;
          List<ClaimSelectionDto> _claims = sels.getClaims();
          for (final ClaimSelectionDto sc : _claims) {
            boolean _enabled = sc.getEnabled();
            boolean _not = (!_enabled);
            if (_not) {
              try {
                int _compareTo = oldest.compareTo(sc.getClaim().getDateOfDocument());
                boolean _greaterThan = (_compareTo > 0);
                if (_greaterThan) {
                  oldest = sc.getClaim().getDateOfDocument();
                  selc = sc;
                }
              } catch (final Throwable _t) {
                if (_t instanceof Exception) {
                  final Exception e = (Exception)_t;
                  PosBase.refusal(stateMachine, "date of a claim prohibits reduction to limit chosen");
                  return true;
                } else {
                  throw Exceptions.sneakyThrow(_t);
                }
              }
            }
          }
          if ((selc != null)) {
            int _status = selc.getStatus();
            boolean _equals_2 = (_status == 1);
            // A status-1 claim is saved through "claimchk" while the entry's claim reference is
            // cleared; the entry then takes the saved copy and status 2.
            if (_equals_2) {
              ClaimDto clm = selc.getClaim();
              selc.setClaim(null);
              stateMachine.set("claimchk", clm);
              try {
                stateMachine.update("claimchk");
              } catch (final Throwable _t_1) {
                if (_t_1 instanceof Exception) {
                  final Exception e_1 = (Exception)_t_1;
                  stateMachine.set("claimchk", clm);
                } else {
                  throw Exceptions.sneakyThrow(_t_1);
                }
              }
              Object _get_2 = stateMachine.get("claimchk");
              clm = ((ClaimDto) _get_2);
              selc.setStatus(2);
              selc.setClaim(clm);
            }
            sels.removeFromClaims(selc);
            selc.setEnabled(true);
            seld.addToClaims(selc);
            Double _amount = selc.getAmount();
            // Example: budget 100 with oldest entries of 60 and then 70. The first moves whole and
            // leaves 40; the second is cut to 40, the budget reaches 0, and tot is 100.
            boolean _greaterThan_1 = ((_amount).doubleValue() > limit);
            if (_greaterThan_1) {
              selc.setAmount(Double.valueOf(limit));
              limit = 0.0;
            } else {
              Double _amount_2 = selc.getAmount();
              double _minus_1 = (limit - (_amount_2).doubleValue());
              limit = _minus_1;
            }
            double _tot = tot;
            Double _amount_3 = selc.getAmount();
            tot = (_tot + (_amount_3).doubleValue());
            int _nof = nof;
            nof = (_nof + 1);
          } else {
            limit = 0.0;
          }
          _while = (limit > 0);
        }
      }
    } else {
      // popClaims removes every entry; enabled ones are dropped from the local list without being
      // added to the selection.
      ClaimSelectionDto selc_1 = Claims.popClaims(sels);
      Boolean _notEquals = (!Objects.equal(selc_1, null));
      while ((_notEquals).booleanValue()) {
        {
          boolean _enabled_1 = selc_1.getEnabled();
          boolean _not_1 = (!_enabled_1);
          if (_not_1) {
            int _status_1 = selc_1.getStatus();
            boolean _equals_3 = (_status_1 == 1);
            if (_equals_3) {
              ClaimDto clm_1 = selc_1.getClaim();
              selc_1.setClaim(null);
              stateMachine.set("claimchk", clm_1);
              try {
                stateMachine.update("claimchk");
              } catch (final Throwable _t_2) {
                if (_t_2 instanceof Exception) {
                  final Exception e_2 = (Exception)_t_2;
                  stateMachine.set("claimchk", clm_1);
                } else {
                  throw Exceptions.sneakyThrow(_t_2);
                }
              }
              Object _get_3 = stateMachine.get("claimchk");
              clm_1 = ((ClaimDto) _get_3);
              selc_1.setStatus(2);
              selc_1.setClaim(clm_1);
            }
            selc_1.setEnabled(true);
            seld.addToClaims(selc_1);
            double _tot_1 = tot;
            Double _amount_4 = selc_1.getAmount();
            tot = (_tot_1 + (_amount_4).doubleValue());
            int _nof_1 = nof;
            nof = (_nof_1 + 1);
          }
          selc_1 = Claims.popClaims(sels);
          Boolean _notEquals_1 = (!Objects.equal(selc_1, null));
          _notEquals = _notEquals_1;
        }
      }
    }
    try {
      // A failed save of the selection is ignored; the in-memory selection keeps the moves.
      stateMachine.update("cashselection");
    } catch (final Throwable _t_3) {
      if (_t_3 instanceof Exception) {
        final Exception e_3 = (Exception)_t_3;
      } else {
        throw Exceptions.sneakyThrow(_t_3);
      }
    }
    Claims.refreshClaimSet(stateMachine, sels);
    double _tot_2 = tot;
    Object _get_4 = stateMachine.get("claimstotal");
    // The new total adds the moved amounts to the existing "claimstotal", which must already hold
    // a Double.
    tot = (_tot_2 + ((Double) _get_4));
    Claims.setTotal(stateMachine, Double.valueOf(tot));
    stateMachine.set("sumclaims", Double.valueOf(0));
    // The selected count and the deselect button change only when something moved.
    if ((nof > 0)) {
      stateMachine.enable("deselect", true);
      Object _storage_2 = stateMachine.getStorage("claims", "nofsel");
      int _intValue = ((Integer) _storage_2).intValue();
      int _plus = (nof + _intValue);
      stateMachine.putStorage("claims", "nofsel", Integer.valueOf(_plus));
    }
    return true;
  }
  
  /**
   * Handles a choice in the local list ("claimopn"), ignoring a repeat of the last handled entry.
   * An entry with an unpaid claim moves into the cash selection enabled; the selection is saved,
   * the count and total grow, and "sumclaims" shrinks by its amount. Anything else sets
   * "unpayedamount" to 0. A null choice forgets the last entry, so the next choice is handled.
   */
  public final static boolean syncTab(final IStateMachine stateMachine) {
    Object _storage = stateMachine.getStorage("claims", "lstclaim");
    ClaimSelectionDto last = ((ClaimSelectionDto) _storage);
    Object _get = stateMachine.get("claimopn");
    ClaimSelectionDto selc = ((ClaimSelectionDto) _get);
    Boolean _equals = Objects.equal(selc, null);
    boolean _not = (!(_equals).booleanValue());
    if (_not) {
      // The comparison is by entry id against the entry remembered under "lstclaim".
      if (((!Objects.equal(last, null)) && selc.getId().equals(last.getId()))) {
        return true;
      }
      stateMachine.putStorage("claims", "lstclaim", selc);
      Object _storage_1 = stateMachine.getStorage("claims", "locselection");
      CashSelectionDto sels = ((CashSelectionDto) _storage_1);
      Boolean _equals_1 = Objects.equal(sels, null);
      if ((_equals_1).booleanValue()) {
        return false;
      }
      ClaimDto _claim = selc.getClaim();
      Boolean _equals_2 = Objects.equal(_claim, null);
      boolean _not_1 = (!(_equals_2).booleanValue());
      boolean _and = false;
      if (!_not_1) {
        _and = false;
      } else {
        boolean _payed = selc.getClaim().getPayed();
        boolean _not_2 = (!_payed);
        _and = _not_2;
      }
      if (_and) {
        // The entry is located in the local list by entry id; without it the method returns false.
        ClaimSelectionDto rmv = Claims.getClaimOfSellist(sels, selc);
        boolean _equals_3 = Objects.equal(rmv, null);
        if (_equals_3) {
          return false;
        }
        int _status = selc.getStatus();
        boolean _equals_4 = (_status == 1);
        // As in selectAll, a status-1 claim is saved first, and the local entry gets the saved
        // copy and status 2.
        if (_equals_4) {
          ClaimDto clm = selc.getClaim();
          rmv.setClaim(null);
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
          Object _get_1 = stateMachine.get("claimchk");
          clm = ((ClaimDto) _get_1);
          selc.setStatus(2);
          rmv.setStatus(2);
          rmv.setClaim(clm);
        }
        CashSelectionDto seld = Claims.getSelection(stateMachine);
        Boolean _equals_5 = Objects.equal(seld, null);
        if ((_equals_5).booleanValue()) {
          return false;
        }
        final Double amt = rmv.getAmount();
        sels.removeFromClaims(rmv);
        Double dif = amt;
        rmv.setEnabled(true);
        seld.addToClaims(rmv);
        try {
          stateMachine.update("cashselection");
        } catch (final Throwable _t_1) {
          if (_t_1 instanceof Exception) {
            final Exception e_1 = (Exception)_t_1;
          } else {
            throw Exceptions.sneakyThrow(_t_1);
          }
        }
        Claims.refreshClaimSet(stateMachine, sels);
        Object _storage_2 = stateMachine.getStorage("claims", "nofsel");
        int _intValue = ((Integer) _storage_2).intValue();
        int _plus = (1 + _intValue);
        stateMachine.putStorage("claims", "nofsel", Integer.valueOf(_plus));
        stateMachine.enable("deselect", true);
        Object _get_2 = stateMachine.get("claimstotal");
        final double plus_1 = DoubleExtensions.operator_plus(dif, ((Double) _get_2));
        Claims.setTotal(stateMachine, Double.valueOf(plus_1));
        // When the local list is now empty, "sumclaims" is set to 0; otherwise the amount is
        // subtracted, for example 50 minus 20 gives 30.
        int _size = sels.getClaims().size();
        boolean _equals_6 = (_size == 0);
        if (_equals_6) {
          stateMachine.set("sumclaims", Double.valueOf(0));
        } else {
          final double minus = DoubleExtensions.operator_minus(amt);
          Object _get_3 = stateMachine.get("sumclaims");
          final double plus_2 = (minus + ((Double) _get_3));
          stateMachine.set("sumclaims", Double.valueOf(plus_2));
        }
        stateMachine.set("unpayedamount", amt);
        return true;
      }
      stateMachine.set("unpayedamount", Double.valueOf(0));
      ClaimDto _claim_1 = selc.getClaim();
      Boolean _equals_7 = Objects.equal(_claim_1, null);
      boolean _not_3 = (!(_equals_7).booleanValue());
      // A payed claim is reported as a failure; an entry without a claim only resets
      // "unpayedamount".
      if (_not_3) {
        PosBase.failure(stateMachine, "no claim selected or claim is payed");
      }
      return true;
    }
    stateMachine.putStorage("claims", "lstclaim", null);
    return true;
  }
  
  /**
   * Handles a head claim chosen in "claim". Nothing happens when it has the same id as the last
   * handled claim, or both are null. An unpaid claim is taken from the local list when it is
   * there; otherwise it is offered with its unpaid amount as a new or resized selection entry. A
   * claim already discharged is refused. Changes save the selection, add the difference to the
   * total and set "unpayedamount".
   */
  public final static boolean syncHeadTab(final IStateMachine stateMachine) {
    Object _storage = stateMachine.getStorage("claims", "target");
    final CashSlipDto slip = ((CashSlipDto) _storage);
    Object _storage_1 = stateMachine.getStorage("claims", "lstclaim");
    ClaimDto last = ((ClaimDto) _storage_1);
    ClaimDto clam = Claims.getClaim(stateMachine);
    if (((((!Objects.equal(clam, null)) && 
      (!Objects.equal(last, null))) && 
      clam.getId().equals(last.getId())) || 
      (Objects.equal(clam, null) && 
      Objects.equal(last, null)))) {
      return true;
    }
    // A missing selection answers false before the last-claim memory is updated, so the same claim
    // is handled again next time.
    CashSelectionDto seld = Claims.getSelection(stateMachine);
    Boolean _equals = Objects.equal(seld, null);
    if ((_equals).booleanValue()) {
      return false;
    }
    stateMachine.putStorage("claims", "lstclaim", clam);
    boolean _notEquals = (!Objects.equal(clam, null));
    boolean _and = false;
    if (!_notEquals) {
      _and = false;
    } else {
      boolean _payed = clam.getPayed();
      boolean _not = (!_payed);
      _and = _not;
    }
    if (_and) {
      boolean chg = true;
      double dif = 0.0;
      double amt = 0.0;
      // An entry found in the local list moves whole into the selection, and the head claim is
      // then cleared.
      ClaimSelectionDto rmv = Claims.getClaimFromLocalList(stateMachine, clam);
      boolean _notEquals_1 = (!Objects.equal(rmv, null));
      if (_notEquals_1) {
        Double _amount = rmv.getAmount();
        amt = (_amount).doubleValue();
        rmv.setEnabled(true);
        seld.addToClaims(rmv);
        dif = amt;
        stateMachine.putStorage("claim", "lstclaim", null);
        Claims.resetClaim(stateMachine);
      } else {
        double _unpayedClaimAmount = Claims.unpayedClaimAmount(stateMachine, clam, slip);
        amt = _unpayedClaimAmount;
        Double _amount_1 = clam.getAmount();
        // Example: amount 100 with 75 unpaid gives 7500 > 0, so handling continues. Unpaid 0 or
        // -10 means the claim was settled elsewhere, and nothing changes.
        double _multiply = (amt * (_amount_1).doubleValue());
        boolean _lessEqualsThan = (_multiply <= 0);
        if (_lessEqualsThan) {
          PosBase.failure(stateMachine, "claim was discharged by other slip");
          chg = false;
        } else {
          ClaimSelectionDto selc = Claims.getClaimSelected(seld, clam);
          Boolean _equals_1 = Objects.equal(selc, null);
          if ((_equals_1).booleanValue()) {
            ClaimSelectionDto _makeClaimSelecton = Claims.makeClaimSelecton(clam, Double.valueOf(amt), 0);
            selc = _makeClaimSelecton;
            selc.setEnabled(true);
            seld.addToClaims(selc);
            dif = amt;
          } else {
            // An existing entry is resized to the unpaid amount, and dif carries only the change.
            // Example: entry 60 with 75 unpaid gives dif 15. Equal amounts mean no change.
            Double _amount_2 = selc.getAmount();
            boolean _notEquals_2 = (amt != (_amount_2).doubleValue());
            if (_notEquals_2) {
              Double _amount_3 = selc.getAmount();
              double _minus = (amt - (_amount_3).doubleValue());
              dif = _minus;
              selc.setAmount(Double.valueOf(amt));
            } else {
              chg = false;
            }
          }
        }
      }
      if (chg) {
        try {
          stateMachine.update("cashselection");
        } catch (final Throwable _t) {
          if (_t instanceof Exception) {
            final Exception e = (Exception)_t;
          } else {
            throw Exceptions.sneakyThrow(_t);
          }
        }
        boolean _notEquals_3 = (!Objects.equal(rmv, null));
        // An entry taken from the local list is also dropped from "allclaims". The stored claim is
        // stamped with the cashier selector from claimfilter, which unmarkClaim later clears.
        if (_notEquals_3) {
          Object _storage_2 = stateMachine.getStorage("claims", "allclaims");
          ArrayList<ClaimSelectionDto> tmp = ((ArrayList<ClaimSelectionDto>) _storage_2);
          tmp.remove(rmv);
          final Long selector = Claims.claimfilter(stateMachine);
          Object _get = stateMachine.get("custmrclaims");
          McustomerDto custmr = ((McustomerDto) _get);
          Boolean _find = stateMachine.find("claimchk", "id", clam.getId());
          boolean _not = (!(_find).booleanValue());
          // When the claim is not stored the method answers false here, after the selection save
          // has already run.
          if (_not) {
            return false;
          }
          Object _get_1 = stateMachine.get("claimchk");
          ((ClaimDto) _get_1).setSelector((selector).longValue());
          try {
            stateMachine.update("claimchk");
          } catch (final Throwable _t_1) {
            if (_t_1 instanceof Exception) {
              final Exception e_1 = (Exception)_t_1;
            } else {
              throw Exceptions.sneakyThrow(_t_1);
            }
          }
          // Re-reading "custmrclaims" by the customer held in that value refreshes it; that value
          // must be set.
          stateMachine.find("custmrclaims", "id", custmr.getId());
        }
        stateMachine.enable("deselect", true);
        Object _get_2 = stateMachine.get("claimstotal");
        // dif is the full amount for added entries and the change for resized ones. Example: total
        // 40 with dif 15 gives 55.
        final double tot = (dif + ((Double) _get_2));
        Claims.setTotal(stateMachine, Double.valueOf(tot));
        stateMachine.enable("deselect", true);
      }
      // Reported even when nothing changed.
      stateMachine.set("unpayedamount", Double.valueOf(amt));
      return true;
    }
    stateMachine.set("unpayedamount", Double.valueOf(0));
    Boolean _equals_2 = Objects.equal(clam, null);
    boolean _not_1 = (!(_equals_2).booleanValue());
    boolean _and_1 = false;
    if (!_not_1) {
      _and_1 = false;
    } else {
      boolean _payed_1 = clam.getPayed();
      _and_1 = _payed_1;
    }
    if (_and_1) {
      PosBase.failure(stateMachine, "no claim selected or claim is payed");
    }
    return true;
  }
  
  /**
   * Clears the selector on the stored claim when it equals slctr, then refreshes "custmrclaims".
   * Returns false when the claim is not stored, when the save throws, or when the version held
   * after the save is not higher than the one read before it. A different selector writes nothing
   * and answers true.
   */
  public final static boolean unmarkClaim(final IStateMachine sm, final ClaimDto claim, final Long slctr) {
    Boolean _find = sm.find("claimchk", "id", claim.getId());
    boolean _not = (!(_find).booleanValue());
    if (_not) {
      return false;
    }
    Object _get = sm.get("claimchk");
    final ClaimDto clam = ((ClaimDto) _get);
    long _selector = clam.getSelector();
    boolean _equals = (_selector == (slctr).longValue());
    if (_equals) {
      clam.setSelector(0);
      try {
        sm.update("claimchk");
      } catch (final Throwable _t) {
        if (_t instanceof Exception) {
          final Exception e = (Exception)_t;
          return false;
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
      int _version = clam.getVersion();
      Object _get_1 = sm.get("claimchk");
      int _version_1 = ((ClaimDto) _get_1).getVersion();
      boolean _greaterEqualsThan = (_version >= _version_1);
      if (_greaterEqualsThan) {
        return false;
      }
    }
    Object _get_2 = sm.get("custmrclaims");
    sm.find("custmrclaims", "id", ((McustomerDto) _get_2).getId());
    return true;
  }
  
  /**
   * Undoes one entry chosen in "claimselection", ignoring repeats of the last handled entry.
   * Forwarded entries (type other than 0) and entries not in the selection are refused. Otherwise
   * a not-enabled copy goes back to the local list, and the stored entry is deleted and removed
   * from the selection. The total loses its amount when it was enabled, and the count drops by
   * one; when the selection empties, the count reaches 0 and the deselect button goes off.
   */
  public final static boolean discardClaimOnSelection(final IStateMachine stateMachine) {
    Object _storage = stateMachine.getStorage("claim", "lstselc");
    ClaimSelectionDto last = ((ClaimSelectionDto) _storage);
    Object _get = stateMachine.get("claimselection");
    ClaimSelectionDto selc = ((ClaimSelectionDto) _get);
    Boolean _equals = Objects.equal(selc, null);
    boolean _not = (!(_equals).booleanValue());
    if (_not) {
      if (((!Objects.equal(last, null)) && selc.getId().equals(last.getId()))) {
        return true;
      }
      stateMachine.putStorage("claim", "lstselc", selc);
      int _type = selc.getType();
      boolean _notEquals = (_type != 0);
      if (_notEquals) {
        PosBase.refusal(stateMachine, "selected is forwarded");
        return true;
      }
      CashSelectionDto seld = Claims.getSelection(stateMachine);
      boolean _equals_1 = Objects.equal(seld, null);
      if (_equals_1) {
        PosBase.refusal(stateMachine, "no selection object");
        return true;
      }
      ClaimSelectionDto slc = Claims.getClaimOfSellist(seld, selc);
      boolean _equals_2 = Objects.equal(slc, null);
      if (_equals_2) {
        PosBase.refusal(stateMachine, "selected not in selection");
        return true;
      }
      Object _storage_1 = stateMachine.getStorage("claims", "locselection");
      CashSelectionDto sels = ((CashSelectionDto) _storage_1);
      Boolean _equals_3 = Objects.equal(sels, null);
      if ((_equals_3).booleanValue()) {
        return false;
      }
      // The local list gets a fresh copy with the same claim, amount and type, while the original
      // entry is put back into "allclaims" further down.
      sels.addToClaims(Claims.makeClaimSelecton(selc.getClaim(), selc.getAmount(), selc.getType()));
      Object _get_1 = stateMachine.get("claimstotal");
      Double tot = ((Double) _get_1);
      boolean _enabled = selc.getEnabled();
      if (_enabled) {
        Double _amount = selc.getAmount();
        final double minus = DoubleExtensions.operator_minus(tot, _amount);
        tot = minus;
      }
      // Failures of the delete and of the list removal are ignored, so the in-memory state moves
      // on regardless.
      stateMachine.set("claimsele", selc);
      try {
        stateMachine.delete("claimsele");
      } catch (final Throwable _t) {
        if (_t instanceof Exception) {
          final Exception e = (Exception)_t;
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
      try {
        seld.removeFromClaims(slc);
      } catch (final Throwable _t_1) {
        if (_t_1 instanceof Exception) {
          final Exception e_1 = (Exception)_t_1;
        } else {
          throw Exceptions.sneakyThrow(_t_1);
        }
      }
      stateMachine.putStorage("claim", "lstselc", null);
      stateMachine.set("claimselection", null);
      Claims.refreshClaimSet(stateMachine, sels);
      stateMachine.set("localselection", sels);
      Claims.readSelection(stateMachine);
      int _size = seld.getClaims().size();
      boolean _greaterThan = (_size > 0);
      // Example of the count: 3 becomes 2, while 1 and 0 both become 0.
      if (_greaterThan) {
        Claims.setTotal(stateMachine, tot);
        Object _storage_2 = stateMachine.getStorage("claims", "nofsel");
        Integer nof = ((Integer) _storage_2);
        if ((nof.intValue() > 1)) {
          int _intValue = nof.intValue();
          nof = (_intValue - 1);
        } else {
          nof = Integer.valueOf(0);
        }
        stateMachine.putStorage("claims", "nofsel", nof);
      } else {
        Claims.setTotal(stateMachine, 0.0);
        stateMachine.putStorage("claims", "nofsel", Integer.valueOf(0));
        stateMachine.enable("deselect", false);
      }
      Object _storage_3 = stateMachine.getStorage("claims", "allclaims");
      ArrayList<ClaimSelectionDto> tmp = ((ArrayList<ClaimSelectionDto>) _storage_3);
      boolean _notEquals_1 = (!Objects.equal(tmp, null));
      if (_notEquals_1) {
        selc.setEnabled(false);
        tmp.add(selc);
      }
      // sumclaims grows by the returned amount whether or not the entry was enabled.
      Double _amount_1 = selc.getAmount();
      Object _get_2 = stateMachine.get("sumclaims");
      final double plus = DoubleExtensions.operator_plus(_amount_1, ((Double) _get_2));
      stateMachine.set("sumclaims", Double.valueOf(plus));
      return true;
    }
    stateMachine.putStorage("claim", "lstselc", null);
    return true;
  }
  
  /**
   * Returns every open entry to the local list. The query reads all stored entries with no target
   * position and type 0. Each becomes a not-enabled local entry and joins "allclaims", and the
   * stored one is deleted. The selection is then re-read and its total recomputed from its enabled
   * entries that still have no position, while "sumclaims" grows by what came back.
   */
  public final static boolean discardSelection(final IStateMachine stateMachine) {
    CashSelectionDto seld = Claims.getSelection(stateMachine);
    Boolean _equals = Objects.equal(seld, null);
    if ((_equals).booleanValue()) {
      return true;
    }
    Object _storage = stateMachine.getStorage("claims", "locselection");
    CashSelectionDto sels = ((CashSelectionDto) _storage);
    Boolean _equals_1 = Objects.equal(sels, null);
    if ((_equals_1).booleanValue()) {
      return false;
    }
    double opn = 0.0;
    Object _storage_1 = stateMachine.getStorage("claims", "allclaims");
    // allclaims must have been stored by prepareViewForSlip, since entries are added to it
    // directly.
    ArrayList<ClaimSelectionDto> tmp = ((ArrayList<ClaimSelectionDto>) _storage_1);
    LCompare.Equal _equal = new LCompare.Equal("targep", null);
    LCompare.Equal _equal_1 = new LCompare.Equal("type", Integer.valueOf(0));
    LAnd _and = new LAnd(new ILFilter[] { _equal, _equal_1 });
    Query query = new Query(_and);
    Collection<? extends IDto> _findAll = stateMachine.findAll("claimsele", query);
    final Collection<ClaimSelectionDto> slc = ((Collection<ClaimSelectionDto>) _findAll);
    for (final ClaimSelectionDto selc : slc) {
      {
        ClaimSelectionDto _makeClaimSelecton = Claims.makeClaimSelecton(selc.getClaim(), selc.getAmount(), selc.getType());
        final ClaimSelectionDto add = _makeClaimSelecton;
        sels.addToClaims(add);
        double _opn = opn;
        Double _amount = add.getAmount();
        opn = (_opn + (_amount).doubleValue());
        tmp.add(add);
        stateMachine.set("claimsele", selc);
        try {
          stateMachine.delete("claimsele");
        } catch (final Throwable _t) {
          if (_t instanceof Exception) {
            final Exception e = (Exception)_t;
          } else {
            throw Exceptions.sneakyThrow(_t);
          }
        }
      }
    }
    // The selection is reloaded by id, so the counts below see it after the deletions.
    Claims.readSelection(stateMachine);
    seld = Claims.getSelection(stateMachine);
    int nof = 0;
    double tot = 0.0;
    List<ClaimSelectionDto> _claims = seld.getClaims();
    for (final ClaimSelectionDto sc : _claims) {
      CashPositionDto _targep = sc.getTargep();
      boolean _tripleEquals = (_targep == null);
      if (_tripleEquals) {
        boolean _enabled = sc.getEnabled();
        if (_enabled) {
          int _nof = nof;
          nof = (_nof + 1);
          double _tot = tot;
          Double _amount_1 = sc.getAmount();
          tot = (_tot + (_amount_1).doubleValue());
        }
      }
    }
    stateMachine.set("localselection", sels);
    Claims.refreshClaimSet(stateMachine, sels);
    Object _get = stateMachine.get("sumclaims");
    final double plus = (opn + ((Double) _get));
    stateMachine.set("sumclaims", Double.valueOf(plus));
    Claims.readSelection(stateMachine);
    Claims.setTotal(stateMachine, Double.valueOf(tot));
    stateMachine.enable("deselect", false);
    stateMachine.putStorage("claims", "nofsel", Integer.valueOf(0));
    return true;
  }
  
  /**
   * Deletes the unsaved part of the selection when the view is left. Untargeted entries found in
   * "claimselecwrt" are deleted. Entries with a target position are only counted, and when there
   * are none the cash selection itself is deleted. The "allclaims" list is cleared when present.
   */
  public final static boolean deleteSelection(final IStateMachine stateMachine) {
    CashSelectionDto seld = Claims.getSelection(stateMachine);
    boolean _equals = Objects.equal(seld, null);
    if (_equals) {
      return true;
    }
    Claims.claimfilter(stateMachine);
    int nof = 0;
    List<ClaimSelectionDto> _claims = seld.getClaims();
    for (final ClaimSelectionDto selc : _claims) {
      CashPositionDto _targep = selc.getTargep();
      // An untargeted entry not found in the store is neither deleted nor counted.
      if ((Objects.equal(_targep, null) && (stateMachine.find("claimselecwrt", "id", selc.getId())).booleanValue())) {
        Object _get = stateMachine.get("claimselecwrt");
        ((ClaimSelectionDto) _get).getClaim();
        try {
          stateMachine.delete("claimselecwrt");
        } catch (final Throwable _t) {
          if (_t instanceof Exception) {
            final Exception e = (Exception)_t;
          } else {
            throw Exceptions.sneakyThrow(_t);
          }
        }
      } else {
        CashPositionDto _targep_1 = selc.getTargep();
        Boolean _equals_2 = Objects.equal(_targep_1, null);
        boolean _not = (!(_equals_2).booleanValue());
        if (_not) {
          int _nof = nof;
          nof = (_nof + 1);
        }
      }
    }
    // Any entry tied to a cash position keeps the selection stored.
    if (((nof == 0) && (stateMachine.find("cashselection", "id", seld.getId())).booleanValue())) {
      try {
        stateMachine.delete("cashselection");
      } catch (final Throwable _t_1) {
        if (_t_1 instanceof Exception) {
          final Exception e_1 = (Exception)_t_1;
        } else {
          throw Exceptions.sneakyThrow(_t_1);
        }
      }
    }
    Object _storage = stateMachine.getStorage("claims", "allclaims");
    ArrayList<ClaimSelectionDto> tmp = ((ArrayList<ClaimSelectionDto>) _storage);
    boolean _notEquals = (!Objects.equal(tmp, null));
    if (_notEquals) {
      tmp.clear();
    }
    return true;
  }
  
  /**
   * Turns the deselect button on only when at least one entry was selected; "nofsel" must hold an
   * Integer.
   */
  public final static boolean switchView(final IStateMachine sm) {
    Object _storage = sm.getStorage("claims", "nofsel");
    int _intValue = ((Integer) _storage).intValue();
    boolean _greaterThan = (_intValue > 0);
    sm.enable("deselect", _greaterThan);
    return true;
  }
  
  /**
   * Asks Selection.forCash for the cash selection; without one it refuses and beeps with code 9.
   * The selection is stored for getSelection, and the cached local list is cleared so the next
   * prepareViewForSlip rebuilds it.
   */
  public final static boolean conditionView(final IStateMachine stateMachine) {
    CashSelectionDto seld = Selection.forCash(stateMachine);
    Boolean _equals = Objects.equal(seld, null);
    if ((_equals).booleanValue()) {
      Claims.log.error("conditionView: null from Selection.forCash");
      PosBase.refusal(stateMachine, "view can not be started");
      PosBase.makeMyBeep(stateMachine, 9);
      return false;
    }
    stateMachine.putStorage("claims", "selection", seld);
    stateMachine.putStorage("claims", "locselection", null);
    return true;
  }
  
  /**
   * Decides whether the slip's customer has claims to show and sets "newposClaimsStyles". A
   * non-zero claimable credit, from cached or freshly fetched credit info, answers true at once.
   * The style "os-color-1" marks a credit service that is configured but not usable, or info
   * without a customer part. Otherwise the answer is whether an unpaid stored claim exists; with
   * the service, only unreported ones count, after adaptStatus has refreshed them.
   */
  public final static boolean existForCustomer(final IStateMachine sm, final CashSlipDto slip) {
    boolean claimabl = false;
    String clamstyl = "";
    Object _storage = sm.getStorage("webservice", "credit");
    WebServiceDto ws = ((WebServiceDto) _storage);
    Boolean canws = WebService.check(sm, ws);
    // Cached info is used only when it has a customer part and the slip's customer checks credit;
    // otherwise fresh info is fetched and cached, even when it is null.
    if ((canws).booleanValue()) {
      Object _storage_1 = sm.getStorage("credit", "info");
      WSCustomerStatusDto custinfo = ((WSCustomerStatusDto) _storage_1);
      if ((((!Objects.equal(custinfo, null)) && (!Objects.equal(custinfo.getCustomer(), null))) && 
        slip.getCustomer().getCheckCredit())) {
        double _claimable = custinfo.getCredit().getClaimable();
        boolean _notEquals = (_claimable != 0);
        claimabl = _notEquals;
      } else {
        WSCustomerStatusDto _creditInfo = Claims.getCreditInfo(sm, slip);
        custinfo = _creditInfo;
        sm.putStorage("credit", "info", custinfo);
        if (((!Objects.equal(custinfo, null)) && (!Objects.equal(custinfo.getCustomer(), null)))) {
          double _claimable_1 = custinfo.getCredit().getClaimable();
          boolean _notEquals_1 = (_claimable_1 != 0);
          claimabl = _notEquals_1;
        } else {
          clamstyl = "os-color-1";
        }
      }
    } else {
      if ((ws != null)) {
        clamstyl = "os-color-1";
      }
    }
    sm.set("newposClaimsStyles", clamstyl);
    if (claimabl) {
      return true;
    }
    final McustomerDto customer = Slip.claimsCustomer(sm, slip);
    String _id = customer.getId();
    LCompare.Equal _equal = new LCompare.Equal("customer.id", _id);
    LCompare.Equal _equal_1 = new LCompare.Equal("payed", Boolean.valueOf(false));
    LAnd _and_2 = new LAnd(new ILFilter[] { _equal, _equal_1 });
    LAnd wher = _and_2;
    boolean _booleanValue = canws.booleanValue();
    // With the service, claims already at status 4 are excluded by the query itself.
    if (_booleanValue) {
      LCompare.Equal _equal_2 = new LCompare.Equal("status", null);
      LCompare.LessOrEqual _lessOrEqual = new LCompare.LessOrEqual("status", Integer.valueOf(3));
      LOr _or = new LOr(new ILFilter[] { _equal_2, _lessOrEqual });
      LAnd _and_3 = new LAnd(new ILFilter[] { wher, _or });
      wher = _and_3;
    }
    // with the web service, claims already reported are skipped after their status was refreshed
    do {
      // Each pass excludes the claim just found, so that claim is not matched again on the next
      // query.
      Query _query = new Query(wher);
      // Example: the first unpaid claim found is lifted to 4 by adaptStatus and excluded; the next
      // one found stays at 2, so the loop ends with true. When the query finds none, the answer is
      // false.
      Boolean _find = sm.find("claimchk", _query);
      if ((!(_find).booleanValue())) {
        return false;
      }
      wher = new LAnd(new ILFilter[] { wher, new LNot(new LCompare.Equal("id", ((ClaimDto) sm.get("claimchk")).getId())) });
    } while ((canws.booleanValue() && (Claims.adaptStatus(sm, ((ClaimDto) sm.get("claimchk"))).getStatus() >= 4)));
    return true;
  }
  
  /**
   * Checks the price input that selectAll uses as a limit. Empty or missing input is accepted, a
   * number must be above "claimstotalwouldbe", and anything else is refused. Example: would-be
   * total 100 with input 150 gives true and leaves a budget of 50; input 100 is refused.
   */
  public final static boolean limitAcceptable(final IStateMachine stateMachine) {
    Object _get = stateMachine.get("priceinput");
    final String limit = ((String) _get);
    if (((!Objects.equal(limit, null)) && (!limit.equals("")))) {
      try {
        double _parseDouble = Double.parseDouble(limit);
        Object _get_1 = stateMachine.get("claimstotalwouldbe");
        boolean _lessEqualsThan = (_parseDouble <= ((Double) _get_1));
        if ((!_lessEqualsThan)) {
          return true;
        }
        PosBase.refusal(stateMachine, "limit lower than planned total");
        return false;
      } catch (final Throwable _t) {
        if (_t instanceof Exception) {
          final Exception e = (Exception)_t;
          PosBase.refusal(stateMachine, "input not acceptable");
          return false;
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
    }
    return true;
  }
}
