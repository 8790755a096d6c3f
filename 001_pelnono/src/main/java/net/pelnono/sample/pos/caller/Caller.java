/*
 * Records and queries which step of the POS state machine opened a shared dialog by writing short
 * codes into the state machine's "caller" storage and comparing them later. Each setter writes one
 * code into one slot (printSlip, claiminp, reasonSuppl, askforgoon, connect, target or check) and
 * returns true. The matching was-method reads the same slot back. A setter has to run before its
 * check, because a null stored value matches nothing and the check then returns false. Each slot
 * holds one value, so a later setter on the same slot replaces the earlier code.
 */
package net.pelnono.sample.pos.caller;

import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
 * Small helper class supporting the abstract goon statemachine.
 */
final public class Caller 
implements IFunctionLibraryGroup
{
	// Logger for this class
    private static Logger log = LoggerFactory.getLogger("functiongroup."+Caller.class.getName());


	// FSM caller
	static public final void setTo(IStateMachine sm, String who) 
	{
		// All printSlip codes (i, n, a, p, af, f) pass through here, so only the most recent one
		// survives.
		sm.putStorage("caller", "printSlip", who);
	}
	static public final boolean was(IStateMachine sm, String who) 
	{
		// Calling equals on who rather than on the stored value means a null slot gives false
		// instead of throwing.
		return who.equals( (String) sm.getStorage("caller", "printSlip"));
	}
	static public final boolean setTo(IStateMachine sm) 
	{
		// Writes an empty value under an empty key, apart from every named slot; only
		// was(IStateMachine) reads that key back.
		sm.putStorage("caller", "", "");
		return true;
	}

	// claim input
	static public final boolean setToClaims(IStateMachine sm) 
	{
		// The claiminp slot holds s or z, and wasClaims and wasClaimz tell the two apart.
		sm.putStorage("caller", "claiminp", "s");
		return true;	// always true
	}
	static public final boolean setToClaimz(IStateMachine sm) 
	{
		sm.putStorage("caller", "claiminp", "z");
		return true;	// always true
	}

	static public final boolean setToImmediate(IStateMachine sm) 
	{
		setTo(sm, "i");
		return true;	// always true
	}
	static public final boolean setToNewslip(IStateMachine sm) 
	{
		setTo(sm, "n");
		return true;	// always true
	}
	static public final boolean setToAttentive(IStateMachine sm) 
	{
		setTo(sm, "a");
		return true;	// always true
	}
	static public final boolean setToPayment(IStateMachine sm) 
	{
		setTo(sm, "p");
		return true;	// always true
	}
	static public final boolean setToAttentFld(IStateMachine sm) 
	{
		setTo(sm, "af");
		return true;	// always true
	}
	static public final boolean setToFunctions(IStateMachine sm) 
	{
		setTo(sm, "f");
		return true;	// always true
	}
	static public final boolean setToReason(IStateMachine sm) 
	{
		sm.putStorage("caller", "reasonSuppl", "r");	// call from 'r'eason
		return true;	// always true
	}
	static public final boolean setToPReason(IStateMachine sm) 
	{
		// Shares the reasonSuppl slot with setToReason, so after this call wasReason returns
		// false.
		sm.putStorage("caller", "reasonSuppl", "p");	// call from 'p'ayment
		return true;	// always true
	}
	static public final boolean setToBranching(IStateMachine sm) 
	{			
		// goon-switch
		sm.putStorage("caller", "askforgoon", "b");	// call from 'b'ranching
		// Branching, customer and the reset all write askforgoon, so resetToAskforyesno makes both
		// wasBranching and wasCustomer false.
		return true;	// always true
	}
	static public final boolean setToCustomer(IStateMachine sm) 
	{			
		// goon-switch
		sm.putStorage("caller", "askforgoon", "c");	// call from 'c'ustomer
		return true;	// always true
	}
	static public final boolean resetToAskforyesno(IStateMachine sm) 
	{			
		// goon-switch
		sm.putStorage("caller", "askforgoon", "");	// call from nothing
		return true;	// always true
	}

	static public final boolean setToExit(IStateMachine sm) 
	{			
		// goon-switch
		sm.putStorage("caller", "connect", "e");	// call from 'e'xit
		return true;	// always true
	}
	static public final boolean setToMenu(IStateMachine sm) 
	{			
		// goon-switch
		sm.putStorage("caller", "connect", "m");	// call from 'm'enu
		return true;	// always true
	}
	static public final boolean setToLock(IStateMachine sm) 
	{			
		// goon-switch
		sm.putStorage("caller", "connect", "l");	// call from 'l'ock
		return true;	// always true
	}

	static public final boolean setTarget(IStateMachine sm, Object[] params) 
	{
		// Only the first parameter is used. An empty array throws ArrayIndexOutOfBoundsException,
		// and a non-String value throws ClassCastException at the cast.
		Object param = params[0];
		sm.putStorage("caller", "target", (String) param);	// set trap
		return true;	// always true
	}
	static public final boolean setCheck(IStateMachine sm, Object[] params) 
	{
		Object param = params[0];
		// Together with target, this forms the pair that matchesC2T compares.
		sm.putStorage("caller", "check", (String) param);	// set check
		return true;	// always true
	}


	static public final boolean wasClaims(IStateMachine sm) 
	{
		// Comparing from the literal side makes an unset slot give false rather than an exception,
		// and the same holds for the other was-methods.
		return "s".equals( (String) sm.getStorage("caller", "claiminp"));
	}
	static public final boolean wasClaimz(IStateMachine sm) 
	{
		return "z".equals( (String) sm.getStorage("caller", "claiminp"));
	}
	static public final boolean wasImmediate(IStateMachine sm) 
	{
		return was(sm, "i");
	}
	static public final boolean wasNewslip(IStateMachine sm) 
	{
		return was(sm, "n");
	}
	static public final boolean wasAttentive(IStateMachine sm) 
	{
		return was(sm, "a");
	}
	static public final boolean wasPayment(IStateMachine sm) 
	{
		return was(sm, "p");
	}
	static public final boolean wasReason(IStateMachine sm) 
	{
		return "r".equals((String) sm.getStorage("caller", "reasonSuppl"));
	}
	static public final boolean wasBranching(IStateMachine sm) 
	{
		return "b".equals( (String) sm.getStorage("caller", "askforgoon"));
	}
	static public final boolean wasCustomer(IStateMachine sm) 
	{
		return "c".equals( (String) sm.getStorage("caller", "askforgoon"));
	}

	static public final boolean wasExit(IStateMachine sm) 
	{
		return "e".equals( (String) sm.getStorage("caller", "connect"));
	}
	static public final boolean wasMenu(IStateMachine sm) 
	{
		return "m".equals( (String) sm.getStorage("caller", "connect"));
	}
	static public final boolean wasLock(IStateMachine sm) 
	{
		return "l".equals( (String) sm.getStorage("caller", "connect"));
	}

	static public final boolean was(IStateMachine sm) 
	{
		return "".equals( (String) sm.getStorage("caller", ""));
	}

	//	Compares the two storage places "check" and "target"
	static public final boolean matchesC2T(IStateMachine sm) 
	{
		 String chk = (String) sm.getStorage("caller", "check");
		 if (chk == null) return false;
		 String tgt = (String) sm.getStorage("caller", "target");
		 // Example: check "x" and target "x" give true, while check "x" with target unset or "y"
		 // gives false, as does an unset check.
		 if (tgt == null || !tgt.equals(chk)) return false;
		 return true;
	}

}
