/*
 * Function-library action that requests customers from the BIDManager interchange service with the
 * flag true, mirroring DoCustomersDownload, which passes false.
 */
package net.pelnono.app.bdi.ex.model.functionlibraries;

import net.pelnono.app.bdi.ex.webservice.BIDManager;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DoCustomersDownloadComplete implements IFunctionLibraryGroup {

	private static Logger log = LoggerFactory.getLogger("functiongroup."+DoCustomersDownloadComplete.class.getName());

	/**
	 * Always true; the context is ignored.
	 */
	public final static Boolean checkCanExecute(IEclipseContext context) {

		return true;
	}

	public final static Boolean download(IEclipseContext context) {
		IBusinessDataInterchange service = BIDManager.getService();
		
		// A missing service means no request, and the result is still true.
		if(service != null)
		{
			service.getCustomers(true);
		}

		return true;
	}

}
