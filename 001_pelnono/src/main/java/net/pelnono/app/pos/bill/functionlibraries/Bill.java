/*
 * Drives a document-entry dialog through an IStateMachine: a key input target of 0, 1 or 2 picks
 * which field the keypad fills, enableTarget switches controls to match, and cpyKeyInputTarget
 * copies the keyed value into "doctype" or "document". The document type lives in storage
 * "bill"/"type" (0 none, 1 bill, 2 delivery note, 3 claim) and is written by prepareView,
 * cpyKeyInputTarget and syncHeadTab, then read by the isDocument predicates. Storage
 * "claim"/"lstclaim" holds the last claim seen, shared by syncHeadTab and isDocument. prepareView
 * has to run first, because the predicates unbox the stored type without a null check.
 */
package net.pelnono.app.pos.bill.functionlibraries;

import com.google.common.base.Objects;

import net.pelnono.app.pos.claim.functionlibraries.Claims;
import net.pelnono.app.pos.common.alphapad.functionlibraries.Alphapad;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.ClaimDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;

import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public final class Bill implements IFunctionLibraryGroup {
  private static Logger log = LoggerFactory.getLogger("functiongroup.".concat(Bill.class.getName()));
  
  /**
   * Needs the "customer" state value to be an McustomerDto; any other object raises
   * ClassCastException.
   */
  public static final String getCustomersId(final IStateMachine sm) {
    Object _get = sm.get("customer");
    return ((McustomerDto) _get).getId();
  }
  
  /**
   * Enables the controls belonging to the given key input target.
   */
  public static final Integer enableTarget(final IStateMachine stateMachine, final int tgt) {
    // Target 0 also writes 1 as the keypad target, then enables the same controls as target 1
    // (goDown and doctype). Target 2 enables goUp and document instead. Values outside 0..2 leave
    // every control as it is.
    switch (tgt) {
      case 0:
        Alphapad.putKeyInputTarget(stateMachine, 1);
        stateMachine.enable("goUp", false);
        stateMachine.enable("goDown", true);
        stateMachine.enable("doctype", true);
        stateMachine.enable("document", false);
        break;
      case 1:
        stateMachine.enable("goUp", false);
        stateMachine.enable("goDown", true);
        stateMachine.enable("doctype", true);
        stateMachine.enable("document", false);
        break;
      case 2:
        stateMachine.enable("goUp", true);
        stateMachine.enable("goDown", false);
        stateMachine.enable("doctype", false);
        stateMachine.enable("document", true);
        break;
      default:
        break;
    }
    // Returns tgt itself rather than the 1 stored for case 0. Example: changeTarget with a result
    // of 0 stores 1 here, and then its own putKeyInputTarget overwrites that with 0.
    return tgt;
  }
  
  /**
   * Lookup of a claim by reference; currently always returns null.
   */
  public static final ClaimDto obtainClaimFromSystem(final String reference) {
    return null;
  }
  
  /**
   * params[0] must be a CashSlipDto with a customer. Its id selects the "customer" entity.
   */
  public static final boolean prepareView(final IStateMachine stateMachine, final Object[] params) {
    Object _get = params[0];
    final CashSlipDto slip = ((CashSlipDto) _get);
    stateMachine.find("customer", "id", slip.getCustomer().getId());
    // Clearing the last and the current claim makes syncHeadTab treat the next claim it sees as
    // new.
    stateMachine.putStorage("claim", "lstclaim", null);
    Claims.resetClaim(stateMachine);
    stateMachine.set("claimtypefilter", Boolean.valueOf(true));
    try {
      stateMachine.update("customer");
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    // With type 0, isDocumentBill, isDocumentDL and isDocumentClaim all return false until a type
    // is keyed.
    stateMachine.putStorage("bill", "type", Bill.BILL_TYPE_NONE);
    return Alphapad.resetKeyInput(stateMachine);
  }
  
  /**
   * Copy key value to proper field when finished
   */
  public static final boolean cpyKeyInputTarget(final IStateMachine stateMachine) {
    final Integer tgt = Alphapad.getKeyInputTarget(stateMachine);
    if (tgt != null) {
      switch (tgt) {
        case 1:
          // Maps the keyed number to a type: 1 is bill and 2 is delivery note. Any other number,
          // for example 0 or 7, is forced to 3 (claim).
          int type = Long.valueOf(Alphapad.getKeyInputLong(stateMachine)).intValue();
          String sype = "";
          boolean _equals = (type == 1);
          if (_equals) {
            sype = "bill";
          } else {
            boolean _equals_1 = (type == 2);
            if (_equals_1) {
              sype = "delivery note";
            } else {
              type = Bill.BILL_TYPE_CLAIM;
              sype = "claim";
            }
          }
          // Clears the keypad display, shows the translated type, stores it, and then moves input
          // to target 2, the document field.
          stateMachine.set("tgtkeypad", "");
          stateMachine.set("doctype", stateMachine.getTranslation(sype));
          stateMachine.putStorage("bill", "type", Integer.valueOf(type));
          Alphapad.putKeyInputTarget(stateMachine, Bill.enableTarget(stateMachine, 2));
          break;
        case 2:
          Object _storage = stateMachine.getStorage("bill", "type");
          final Integer billType = ((Integer) _storage);
          // Bills and delivery notes (type below 3) store the keyed value's long form as a string.
          // Claims keep the raw keyed text.
          if (((billType).intValue() < Bill.BILL_TYPE_CLAIM)) {
            stateMachine.set("document", Long.valueOf(Alphapad.getKeyInputLong(stateMachine)).toString());
          } else {
            stateMachine.set("document", Alphapad.getKeyInput(stateMachine));
          }
          break;
        default:
          break;
      }
    }
    return true;
  }
  
  /**
   * Define which controls are enabled depending on the current key input target.
   */
  public static final boolean setEnable(final IStateMachine sm) {
    final Integer keyInputTarget = Alphapad.getKeyInputTarget(sm);
    // Unboxes the stored target, so one must already be stored.
    Bill.enableTarget(sm, (keyInputTarget).intValue());
    return true;
  }
  
  public static final boolean changeTarget(final IStateMachine sm, final Object[] params) {
    Object _get = params[0];
    // The step arrives as a Double. Example: target 2 plus -1.0 gives 1, which re-enables doctype
    // and disables document.
    final int add = ((Double) _get).intValue();
    final Integer keyInputTarget = Alphapad.getKeyInputTarget(sm);
    final int newTarget = ((keyInputTarget).intValue() + add);
    Alphapad.putKeyInputTarget(sm, Bill.enableTarget(sm, newTarget));
    return true;
  }
  
  /**
   * Syncs the document fields with the currently selected claim
   */
  public static final boolean syncHeadTab(final IStateMachine stateMachine) {
    // If the current claim equals the last one (both null, or the same id), nothing changes. If
    // the claim was deselected, the document is cleared. If a new claim was selected, its
    // reference fills the document, the type becomes 3 (claim) and input moves to target 2.
    Object _storage = stateMachine.getStorage("claim", "lstclaim");
    final ClaimDto last = ((ClaimDto) _storage);
    final ClaimDto clam = Claims.getClaim(stateMachine);
    boolean _equals = Objects.equal(clam, null);
    if (_equals) {
      boolean _equals_1 = Objects.equal(last, null);
      if (_equals_1) {
        return true;
      } else {
        stateMachine.set("document", "");
      }
    } else {
      if (((!Objects.equal(last, null)) && clam.getId().equals(last.getId()))) {
        return true;
      } else {
        stateMachine.set("document", clam.getReference());
        stateMachine.set("doctype", stateMachine.getTranslation("claim"));
        Alphapad.putKeyInputTarget(stateMachine, Bill.enableTarget(stateMachine, 2));
        stateMachine.putStorage("bill", "type", Integer.valueOf(Bill.BILL_TYPE_CLAIM));
      }
    }
    // Remembers the current claim, which may be null, for the next comparison.
    stateMachine.putStorage("claim", "lstclaim", clam);
    return true;
  }
  
  public static final boolean hasDocument(final IStateMachine sm) {
    Object _get = sm.get("document");
    final String docno = ((String) _get);
    // True only for a non-null, non-empty document string.
    final boolean _notEquals = ((!Objects.equal(docno, null)) && (!docno.equals("")));
    if (_notEquals) {
      return true;
    }
    return false;
  }
  
  public static final boolean isDocumentClaim(final IStateMachine stateMachine) {
    Object _storage = stateMachine.getStorage("bill", "type");
    // Only the claim type 3 exceeds 2.
    boolean _greaterThan = (((Integer) _storage).intValue() > 2);
    if (_greaterThan) {
      return true;
    } else {
      return false;
    }
  }
  
  public static final boolean isDocumentBill(final IStateMachine stateMachine) {
    Object _storage = stateMachine.getStorage("bill", "type");
    boolean _equals = (((Integer) _storage).intValue() == 1);
    if (_equals) {
      return true;
    } else {
      return false;
    }
  }
  
  public static final boolean isDocumentDL(final IStateMachine stateMachine) {
    Object _storage = stateMachine.getStorage("bill", "type");
    boolean _equals = (((Integer) _storage).intValue() == 2);
    if (_equals) {
      return true;
    } else {
      return false;
    }
  }
  
  /**
   * Resolves the entered document as a claim and puts its slip into "slipToPrint". Bills and
   * delivery notes return false at once, before the claim lookup.
   */
  public static final boolean isDocument(final IStateMachine stateMachine) {
    Object _get = stateMachine.get("document");
    final String docno = ((String) _get);
    Object _storage = stateMachine.getStorage("bill", "type");
    final Integer type = ((Integer) _storage);
    boolean _equals = ((type).intValue() == 1);
    if (_equals) {
      return false;
    } else {
      boolean _equals_1 = ((type).intValue() == 2);
      if (_equals_1) {
        return false;
      }
    }
    Object _storage_1 = stateMachine.getStorage("claim", "lstclaim");
    ClaimDto clam = ((ClaimDto) _storage_1);
    boolean _isEqual = Objects.equal(clam, null);
    // If the document equals the last claim's reference, that claim is reused without a lookup.
    boolean not_found_by_reference = (_isEqual || (!docno.equals(clam.getReference())));
    boolean _isFinal = not_found_by_reference;
    if (_isFinal) {
      // Text without a dash is treated as a barcode. If PosBase yields a reference from it, the
      // claim is found by that reference, with obtainClaimFromSystem as the fallback; that
      // fallback returns null here, so the method returns false. If no reference comes out, the
      // raw text is used as the reference.
      int dashIndex = docno.indexOf("-");
      boolean _no_dash = (dashIndex < 0);
      if (_no_dash) {
        String ref = PosBase.slipsReferenceFromBarcode(docno);
        boolean _notEquals = (!Objects.equal(ref, null));
        if (_notEquals) {
          Boolean found_by_reference = stateMachine.find("claimchk", "reference", ref);
          boolean _not = (!(found_by_reference).booleanValue());
          if (_not) {
            clam = Bill.obtainClaimFromSystem(ref);
            boolean _isEqual_1 = Objects.equal(clam, null);
            if (_isEqual_1) {
              return false;
            }
            stateMachine.set("claimchk", clam);
          }
        } else {
          Boolean found_by_reference_1 = stateMachine.find("claimchk", "reference", docno);
          boolean _not_1 = (!(found_by_reference_1).booleanValue());
          if (_not_1) {
            return false;
          }
        }
      } else {
        // Text containing a dash is looked up directly as a claim reference.
        Boolean found_by_reference_1 = stateMachine.find("claimchk", "reference", docno);
        boolean _not_1 = (!(found_by_reference_1).booleanValue());
        if (_not_1) {
          return false;
        }
      }
      // Every successful path above leaves the matched claim in "claimchk".
      Object _get_1 = stateMachine.get("claimchk");
      clam = ((ClaimDto) _get_1);
    }
    // A claim resolves successfully only if it has a slip.
    final CashSlipDto slip = clam.getSlip();
    boolean _isEqual_2 = Objects.equal(slip, null);
    boolean _not_2 = (!_isEqual_2);
    if (_not_2) {
      stateMachine.set("slipToPrint", clam.getSlip());
      return true;
    } else {
      return false;
    }
  }
  
  public static final boolean isDocumentSlipClaim(final IStateMachine sm) {
    return Bill.isDocumentClaim(sm);
  }
  
  /**
   * Stored type values. Bill (1) and delivery note (2) appear as literals in the code above.
   */
  private static final int BILL_TYPE_NONE = 0;
  
  private static final int BILL_TYPE_CLAIM = 3;
}
