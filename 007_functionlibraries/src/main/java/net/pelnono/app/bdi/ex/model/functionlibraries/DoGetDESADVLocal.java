/*
 * Function-library action that calls getDESADVLocal on the BIDManager interchange service, the
 * counterpart of the action that calls getDESADVFTP.
 */
package net.pelnono.app.bdi.ex.model.functionlibraries;

import net.pelnono.app.bdi.ex.webservice.BIDManager;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DoGetDESADVLocal implements IFunctionLibraryGroup {

	private static Logger log = LoggerFactory.getLogger("functiongroup."+DoGetDESADVLocal.class.getName());

	/**
	 * Returns true for any context.
	 */
	public final static Boolean checkCanExecute(IEclipseContext context) {

		return true;
	}

	public final static Boolean download(IEclipseContext context) {
		IBusinessDataInterchange service = BIDManager.getService();
		
		// If the service lookup yields null, nothing is requested and true is still returned.
		if(service != null)
		{
			service.getDESADVLocal();
		}

		return true;
	}

}
