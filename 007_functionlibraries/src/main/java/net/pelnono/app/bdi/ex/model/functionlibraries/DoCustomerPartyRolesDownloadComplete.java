/*
 * Function-library action that requests customer party roles from the BIDManager interchange
 * service with the flag true, the counterpart of DoCustomerPartyRolesDownload, which passes false.
 */
package net.pelnono.app.bdi.ex.model.functionlibraries;

import net.pelnono.app.bdi.ex.webservice.BIDManager;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DoCustomerPartyRolesDownloadComplete implements IFunctionLibraryGroup {

	private static Logger log = LoggerFactory.getLogger("functiongroup."+DoCustomerPartyRolesDownloadComplete.class.getName());

	/**
	 * Always true, whatever the context holds.
	 */
	public final static Boolean checkCanExecute(IEclipseContext context) {

		return true;
	}

	public final static Boolean download(IEclipseContext context) {
		IBusinessDataInterchange service = BIDManager.getService();
		
		// Without a service no request is sent, and true is returned regardless.
		if(service != null)
		{
			service.getCustomerPartyRoles(true);
		}

		return true;
	}

}
