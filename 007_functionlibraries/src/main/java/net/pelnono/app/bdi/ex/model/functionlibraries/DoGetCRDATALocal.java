/*
 * Function-library action that calls getCRDATALocal on the BIDManager interchange service, the
 * counterpart of the action that calls getCRDATAFTP.
 */
package net.pelnono.app.bdi.ex.model.functionlibraries;

import net.pelnono.app.bdi.ex.webservice.BIDManager;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DoGetCRDATALocal implements IFunctionLibraryGroup {

	private static Logger log = LoggerFactory.getLogger("functiongroup."+DoGetCRDATALocal.class.getName());

	/**
	 * True in every case; the context is not used.
	 */
	public final static Boolean checkCanExecute(IEclipseContext context) {

		return true;
	}

	public final static Boolean download(IEclipseContext context) {
		IBusinessDataInterchange service = BIDManager.getService();
		
		// With no service the request is skipped and true comes back anyway.
		if(service != null)
		{
			service.getCRDATALocal();
		}

		return true;
	}

}
