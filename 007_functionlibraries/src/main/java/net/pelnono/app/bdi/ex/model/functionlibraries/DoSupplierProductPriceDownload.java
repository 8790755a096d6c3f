/*
 * Requests supplier product prices through the business data interchange service obtained from
 * BIDManager, passing false to getSupplierProductPrices. download returns true whether or not a
 * service was found, and checkCanExecute never blocks the action.
 */
package net.pelnono.app.bdi.ex.model.functionlibraries;

import net.pelnono.app.bdi.ex.webservice.BIDManager;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Function library group that triggers the download of supplier product
 * prices through the business data interchange service.
 */
@SuppressWarnings("all")
public final class DoSupplierProductPriceDownload implements IFunctionLibraryGroup {
	private static Logger log = LoggerFactory.getLogger("functiongroup." + DoSupplierProductPriceDownload.class.getName());

	public static final Boolean checkCanExecute(IEclipseContext context) {
		return true;
	}

	public static final Boolean download(IEclipseContext context) {
		IBusinessDataInterchange bidService = BIDManager.getService();
		// A null service means no request is made and nothing is logged.
		if (bidService != null) {
			bidService.getSupplierProductPrices(false);
		}
		return true;
	}

}
