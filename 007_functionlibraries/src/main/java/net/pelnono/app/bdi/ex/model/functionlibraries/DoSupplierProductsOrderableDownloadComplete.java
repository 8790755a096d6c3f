/*
 * Starts a download of orderable supplier products through the business data interchange service
 * by calling getSupplierProductsOrderable(true). This differs from the non-Complete variant only
 * in that flag. Both static methods ignore the context and always return true.
 */
package net.pelnono.app.bdi.ex.model.functionlibraries;

import net.pelnono.app.bdi.ex.webservice.BIDManager;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DoSupplierProductsOrderableDownloadComplete implements IFunctionLibraryGroup {
	@SuppressWarnings("unused")
	private static Logger log = LoggerFactory.getLogger("functiongroup." //$NON-NLS-1$
			.concat(DoSupplierProductsOrderableDownloadComplete.class.getName()));

	public static final Boolean checkCanExecute(IEclipseContext context) {
		return true;
	};

	/**
	 * A missing service from BIDManager skips the call with no log entry or error. True is
	 * returned in either case, so callers cannot tell the outcomes apart.
	 */
	public static final Boolean download(IEclipseContext context) {
		IBusinessDataInterchange webservice = BIDManager.getService();
		if (webservice != null) {
			webservice.getSupplierProductsOrderable(true);
		}

		return true;
	};

}
