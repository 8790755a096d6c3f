/*
 * Function-library action that calls getInvoicesLocal on the BIDManager interchange service, the
 * counterpart of the action that calls getInvoicesFTP.
 */
package net.pelnono.app.bdi.ex.model.functionlibraries;

import net.pelnono.app.bdi.ex.webservice.BIDManager;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DoGetInvoicesLocal implements IFunctionLibraryGroup {

	private static Logger log = LoggerFactory.getLogger("functiongroup."+DoGetInvoicesLocal.class.getName());

	/**
	 * Always true; the context is ignored.
	 */
	public final static Boolean checkCanExecute(IEclipseContext context) {

		return true;
	}

	public final static Boolean download(IEclipseContext context) {
		IBusinessDataInterchange service = BIDManager.getService();
		
		// When no service exists, no request is made, yet true is returned.
		if(service != null)
		{
			service.getInvoicesLocal();
		}

		return true;
	}

}
