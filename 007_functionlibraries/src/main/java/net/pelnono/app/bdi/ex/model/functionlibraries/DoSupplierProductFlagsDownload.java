/*
 * Starts a supplier product flags download through the business data interchange service by
 * calling getSupplierProductFlags(false). Both static methods ignore the context and always return
 * true.
 */
package net.pelnono.app.bdi.ex.model.functionlibraries;

import net.pelnono.app.bdi.ex.webservice.BIDManager;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DoSupplierProductFlagsDownload implements IFunctionLibraryGroup {
	@SuppressWarnings("unused")
	private static Logger log = LoggerFactory.getLogger("functiongroup." //$NON-NLS-1$
			.concat(DoSupplierProductFlagsDownload.class.getName()));

	public static final Boolean checkCanExecute(IEclipseContext context) {
		return true;
	};

	/**
	 * The service is looked up anew on each call, and the call's result is discarded, so true is
	 * returned even when no service was found.
	 */
	public static final Boolean download(IEclipseContext context) {
		IBusinessDataInterchange webservice = BIDManager.getService();
		if (webservice != null) {
			webservice.getSupplierProductFlags(false);
		}

		return true;
	};

}
