/*
 * Starts a supplier product prices download through the business data interchange service by
 * calling getSupplierProductPrices(true). This differs from the non-Complete variant only in that
 * flag. Both static methods ignore the context and always return true.
 */
package net.pelnono.app.bdi.ex.model.functionlibraries;

import net.pelnono.app.bdi.ex.webservice.BIDManager;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DoSupplierProductPricesDownloadComplete implements IFunctionLibraryGroup {
	@SuppressWarnings("unused")
	private static Logger log = LoggerFactory.getLogger("functiongroup." //$NON-NLS-1$
			.concat(DoSupplierProductPricesDownloadComplete.class.getName()));

	public static final Boolean checkCanExecute(IEclipseContext context) {
		return true;
	};

	public static final Boolean download(IEclipseContext context) {
		IBusinessDataInterchange webservice = BIDManager.getService();
		// If BIDManager has no service, the download is skipped silently, and the caller still
		// gets true.
		if (webservice != null) {
			webservice.getSupplierProductPrices(true);
		}

		return true;
	};

}
