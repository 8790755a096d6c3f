/*
 * Function-library action that calls getCRDATAFTP on the interchange service obtained through
 * BIDManager, with a check that always allows it.
 */
package net.pelnono.app.bdi.ex.model.functionlibraries;

import net.pelnono.app.bdi.ex.webservice.BIDManager;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DoGetCRDATAFTP implements IFunctionLibraryGroup {

	private static Logger log = LoggerFactory.getLogger("functiongroup."+DoGetCRDATAFTP.class.getName());

	/**
	 * Returns true without looking at the context.
	 */
	public final static Boolean checkCanExecute(IEclipseContext context) {

		return true;
	}

	public final static Boolean download(IEclipseContext context) {
		IBusinessDataInterchange service = BIDManager.getService();
		
		// A missing service skips the request, and the method still returns true.
		if(service != null)
		{
			service.getCRDATAFTP();
		}

		return true;
	}

}
