/*
 * Starts a supplier product prices download through the business data interchange service by
 * calling getSupplierProductPrices(false). Both static methods ignore the context and always
 * return true.
 */
package net.pelnono.app.bdi.ex.model.functionlibraries;

import net.pelnono.app.bdi.ex.webservice.BIDManager;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DoSupplierProductPricesDownload implements IFunctionLibraryGroup {
	@SuppressWarnings("unused")
	private static Logger log = LoggerFactory.getLogger("functiongroup." //$NON-NLS-1$
			.concat(DoSupplierProductPricesDownload.class.getName()));

	public static final Boolean checkCanExecute(IEclipseContext context) {
		return true;
	};

	/**
	 * The service is fetched from BIDManager on every call, and the result of
	 * getSupplierProductPrices is discarded. True therefore does not signal that a download
	 * happened.
	 */
	public static final Boolean download(IEclipseContext context) {
		IBusinessDataInterchange webservice = BIDManager.getService();
		if (webservice != null) {
			webservice.getSupplierProductPrices(false);
		}

		return true;
	};

}
