/*
 * Keeps a caller marker in the state machine's storage under the "other" group and "caller" key.
 * Four setters each write a different string there, and the wasCalledBy predicates read it back
 * and compare it with one of those strings, so a predicate can only return true after its matching
 * setter has run on the same state machine. cleanDatastructures passes null to the state machine
 * for a long fixed list of names. Every method is static, takes the state machine and returns a
 * boolean, and the setters and cleanDatastructures always return true.
 */
package net.pelnono.sample.pos.other;

import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class Other.
 */
public final class Other implements IFunctionLibraryGroup {
	private static Logger log = LoggerFactory.getLogger("functiongroup.".concat(Other.class.getName()));

	/**
	 * Writes the empty-string marker, which only wasCalledBy accepts; any earlier marker is
	 * replaced, so the other three predicates then return false.
	 */
	public static final boolean setCallerTo(IStateMachine sm){
		sm.putStorage("other", "caller", "");
		return true;
	}

	/**
	 * Writes "shop", the value wasCalledByShop tests; both methods must use the same literal or
	 * the check can never succeed.
	 */
	public static final boolean setCallerToShop(IStateMachine sm){
		sm.putStorage("other", "caller", "shop");
		return true;
	}

	/**
	 * Writes "imed" rather than the full word, so wasCalledByImmediate has to compare against
	 * "imed" as well.
	 */
	public static final boolean setCallerToImmediate(IStateMachine sm){
		sm.putStorage("other", "caller", "imed");
		return true;
	}

	/**
	 * Writes "print", the value wasCalledByPrint tests for.
	 */
	public static final boolean setCallerToPrint(IStateMachine sm){
		sm.putStorage("other", "caller", "print");
		return true;
	}

	/**
	 * Calls set with null for each listed name, one after another. No step depends on another, so
	 * the order does not matter. A name that is missing here is not touched and keeps its value.
	 * The method returns true no matter what the calls do.
	 */
	public static final boolean cleanDatastructures(IStateMachine stateMachine) {
		stateMachine.set("callmandatory", null);
		stateMachine.set("cashdrawerbill", null);
		stateMachine.set("cashdrawercoin", null);
		stateMachine.set("cashdrawerout", null);
		stateMachine.set("cashdrawersum", null);
		stateMachine.set("cashdrawersumwrt", null);
		stateMachine.set("cashpay", null);
		stateMachine.set("cashregdrawchk", null);
		stateMachine.set("cashregischk", null);
		stateMachine.set("cashregislip", null);
		stateMachine.set("cashrgstrtbl", null);
		stateMachine.set("cashscales", null);
		stateMachine.set("cashslipsele", null);
		stateMachine.set("changereason", null);
		stateMachine.set("crep", null);
		stateMachine.set("currencyrate", null);
		stateMachine.set("custlicensettle", null);
		stateMachine.set("custmrclaims", null);
		stateMachine.set("customridset", null);
		stateMachine.set("dependent", null);
		stateMachine.set("drawerchk", null);
		stateMachine.set("address", null);
		stateMachine.set("addresstbl", null);
		stateMachine.set("bundleset", null);
		stateMachine.set("cashpayment", null);
		stateMachine.set("cashpaymentmethod", null);
		stateMachine.set("cashpayvouch", null);
		stateMachine.set("cashposipayd", null);
		stateMachine.set("cashposisele", null);
		stateMachine.set("cashposition", null);
		stateMachine.set("cashpositionselection", null);
		stateMachine.set("cashposiupdate", null);
		stateMachine.set("cashselection", null);
		stateMachine.set("cashslipchk", null);
		stateMachine.set("cashslipparked", null);
		stateMachine.set("cashslippayd", null);
		stateMachine.set("cashsliprevers", null);
		stateMachine.set("cashslipselection", null);
		stateMachine.set("cashslipshops", null);
		stateMachine.set("claim", null);
		stateMachine.set("claimchk", null);
		stateMachine.set("claimopn", null);
		stateMachine.set("claimsele", null);
		stateMachine.set("claimselection", null);
		stateMachine.set("claimselecwrt", null);
		stateMachine.set("currencytbl", null);
		stateMachine.set("customer", null);
		stateMachine.set("customerchg", null);
		stateMachine.set("customerparked", null);
		stateMachine.set("customerprice", null);
		stateMachine.set("customerreturns", null);
		stateMachine.set("customersel", null);
		stateMachine.set("deduction", null);
		stateMachine.set("forwarded", null);
		stateMachine.set("generalrebate", null);
		stateMachine.set("grouprebate", null);
		stateMachine.set("leadrebate", null);
		stateMachine.set("localselection", null);
		stateMachine.set("mempty", null);
		stateMachine.set("mpayfreerebate", null);
		stateMachine.set("mplu", null);
		stateMachine.set("mybundle", null);
		stateMachine.set("posiweighing", null);
		stateMachine.set("productchk", null);
		stateMachine.set("productclass", null);
		stateMachine.set("productcls", null);
		stateMachine.set("productset", null);
		stateMachine.set("salestax", null);
		stateMachine.set("sysprodset", null);
		stateMachine.set("voucher", null);
		stateMachine.set("fnc1", null);
		stateMachine.set("freightfee", null);
		stateMachine.set("journal", null);
		stateMachine.set("licenceFee", null);
		stateMachine.set("payextdat", null);
		stateMachine.set("paypendat", null);
		stateMachine.set("paytermdat", null);
		stateMachine.set("plubygrp", null);
		stateMachine.set("plugroup", null);
		stateMachine.set("pluprod", null);
		stateMachine.set("poshopslip", null);
		stateMachine.set("possupplmnt", null);
		stateMachine.set("possupplwrt", null);
		stateMachine.set("pricetypetbl", null);
		stateMachine.set("processing", null);
		stateMachine.set("processor", null);
		stateMachine.set("product", null);
		stateMachine.set("productgroup", null);
		stateMachine.set("productgrouphead", null);
		stateMachine.set("reasonselectbl", null);
		stateMachine.set("registerparked", null);
		stateMachine.set("rep", null);
		stateMachine.set("selection", null);
		stateMachine.set("selectionitemtbl", null);
		stateMachine.set("slipToPrint", null);
		stateMachine.set("storetbl", null);
		stateMachine.set("suplprod", null);
		stateMachine.set("supple", null);
		stateMachine.set("suppletypetbl", null);
		stateMachine.set("supplier", null);
		stateMachine.set("tareinput", null);
		stateMachine.set("taresel", null);
		stateMachine.set("weighdata", null);
		stateMachine.set("weighinglog", null);
		stateMachine.set("weighingpos", null);
		stateMachine.set("weightsuppl", null);
		return true;
	}

	/**
	 * Returns true only when the stored marker equals "print". If nothing is stored, the null
	 * passes the cast and equals returns false. If a non-String value is stored, the cast throws
	 * ClassCastException.
	 */
	public static final boolean wasCalledByPrint(IStateMachine sm){
		Object storage = sm.getStorage("other", "caller");
		return "print".equals((String) storage);
	}

	/**
	 * Same lookup and edge cases as wasCalledByPrint, matching "shop"; for example, after
	 * setCallerToPrint this returns false.
	 */
	public static final boolean wasCalledByShop(IStateMachine sm){
		Object storage = sm.getStorage("other", "caller");
		return "shop".equals((String) storage);
	}

	/**
	 * Matches "imed", the value setCallerToImmediate writes; the same null and cast cases apply.
	 */
	public static final boolean wasCalledByImmediate(IStateMachine sm){
		Object storage = sm.getStorage("other", "caller");
		return "imed".equals((String) storage);
	}

	/**
	 * Matches only the value written by setCallerTo, so a missing marker still gives false here
	 * and cannot be mistaken for that value.
	 */
	public static final boolean wasCalledBy(IStateMachine sm){
		Object storage = sm.getStorage("other", "caller");
		return "".equals((String) storage);
	}
}
