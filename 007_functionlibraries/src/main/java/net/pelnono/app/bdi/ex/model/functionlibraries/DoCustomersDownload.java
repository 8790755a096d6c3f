/*
 * Function-library action that asks the BIDManager interchange service for customers with the flag
 * false; DoCustomersDownloadComplete issues the same call with true.
 */
package net.pelnono.app.bdi.ex.model.functionlibraries;

import net.pelnono.app.bdi.ex.webservice.BIDManager;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DoCustomersDownload implements IFunctionLibraryGroup {

	private static Logger log = LoggerFactory.getLogger("functiongroup."+DoCustomersDownload.class.getName());

	/**
	 * Returns true for any context.
	 */
	public final static Boolean checkCanExecute(IEclipseContext context) {

		return true;
	}

	public final static Boolean download(IEclipseContext context) {
		IBusinessDataInterchange service = BIDManager.getService();
		
		// A null service skips the request, yet the method still reports true.
		if(service != null)
		{
			service.getCustomers(false);
		}

		return true;
	}

}
