/*
 * Function-library action that requests customer party roles from the BIDManager service with the
 * flag false; DoCustomerPartyRolesDownloadComplete makes the same call with true.
 */
package net.pelnono.app.bdi.ex.model.functionlibraries;

import net.pelnono.app.bdi.ex.webservice.BIDManager;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DoCustomerPartyRolesDownload implements IFunctionLibraryGroup {

	private static Logger log = LoggerFactory.getLogger("functiongroup."+DoCustomerPartyRolesDownload.class.getName());

	/**
	 * True for every context.
	 */
	public final static Boolean checkCanExecute(IEclipseContext context) {

		return true;
	}

	public final static Boolean download(IEclipseContext context) {
		IBusinessDataInterchange service = BIDManager.getService();
		
		if(service != null)
		{
			// The false argument is the only difference from the Complete variant of this action.
			service.getCustomerPartyRoles(false);
		}

		return true;
	}

}
