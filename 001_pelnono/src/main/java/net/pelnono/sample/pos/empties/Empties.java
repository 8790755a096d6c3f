/*
 * Helpers for returning empties in the POS state machine, built around the text in inpsku. Input
 * of fewer than three characters is taken as a quantity. Longer input is resolved through a GTIN
 * lookup to a bundle that has dependents. The chosen bundle and product are stored in mybundle and
 * product with depofproductfilter set, and later steps read them back, for example through
 * idOfProduct.
 */
package net.pelnono.sample.pos.empties;

import java.util.List;

import net.pelnono.app.pos.common.dtos.MbundleDto;
import net.pelnono.app.pos.common.dtos.MgtinDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.sample.pos.gtin.functionlibraries.Gtin;

import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
 * Small helper class for empties returning.
 */
final public class Empties 
implements IFunctionLibraryGroup
{
	// Logger for this class
    private static Logger log = LoggerFactory.getLogger("functiongroup."+Empties.class.getName());


	public static final String idOfProduct(IStateMachine sm)
	{
		MproductDto prdct = (MproductDto) sm.get("product");
		if (prdct == null) return null;
		return prdct.getId();
	}

	public static final boolean cpyKeyInputToTarget(IStateMachine sm, Object[] params)
	{
		sm.set("skushow", (String) sm.get("inpsku"));
		return true;
	}

	static public final boolean condFillQty(IStateMachine sm)
	{
		// inpsku must be set, because a null value throws at length().
		String inputstr = (String) sm.get("inpsku");
		int ln = inputstr.length();
		if (ln < 3) {
			try{
				// Example: "12" parses to 12.0 and qty becomes -12.0, while "0", "-5", "ab" or ""
				// leave qty unchanged.
				double qty = Double.parseDouble(inputstr);
				if (qty > 0) {
					sm.set("qty", -1*qty);	// a number with one or two digits is taken as negative quantity
				}
			} catch (Throwable t) {
				// Parse exceptions are swallowed, but Errors are rethrown unchanged through
				// sneakyThrow.
				if (!(t instanceof Exception)) {
					throw Exceptions.sneakyThrow(t);
				}
			}
		}
		return true;
	}

	static public final boolean searchPatternIdentifiesDependents(IStateMachine sm)
	{
		String inputstr = (String) sm.get("inpsku");
		int ln = inputstr.length();
		if (ln < 3) {
			// Short input is used up as a quantity and both input fields are cleared, so the
			// caller sees no bundle match.
			condFillQty(sm);
			sm.set("inpsku", "");
			sm.set("skushow", "");
			return false;
		}
		MgtinDto gtin = Gtin.findGtin(sm, inputstr);
		if (gtin != null) {
			MbundleDto bndl = gtin.getBundle();
			MproductDto prdct = gtin.getProduct();
			// The scanned bundle is kept only if it has dependents. Otherwise the product, taken
			// from the GTIN or from its bundle, is searched instead.
			if (bndl == null || bndl.getDependents().size() <= 0)
			{
				if (prdct == null && bndl != null) prdct = bndl.getProduct();
				bndl = null;
				if (prdct != null) {
					// pick the bundle with dependents having the smallest content
					List<MbundleDto> bundles = prdct.getBundles();
					for (MbundleDto b : bundles) {
						boolean noDependents = b.getDependents().size() <= 0;
						if (noDependents) continue;
						if (bndl == null) bndl = b; else {
							// Strict greater-than keeps the earlier bundle when contents are
							// equal; contents 20, 6, 6 pick the first 6.
							boolean greaterThan = bndl.getContent() > b.getContent();
							if (greaterThan) bndl = b;
						}
					}
				}
			}
			if (bndl != null) {
				sm.set("mybundle", bndl);
				sm.set("product", prdct);
				sm.set("depofproductfilter", (Boolean) true);
				return true;
			}
		}
		// Also reached when the GTIN is unknown or when no bundle of the product has dependents.
		return false;
	}
}
