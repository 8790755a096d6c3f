/*
 * Function-library action that calls getEbayBlacklist on the interchange service from BIDManager,
 * paired with a check that always allows it.
 */
package net.pelnono.app.bdi.ex.model.functionlibraries;

import net.pelnono.app.bdi.ex.webservice.BIDManager;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DoEbayBlacklistDownload implements IFunctionLibraryGroup {

	private static Logger log = LoggerFactory.getLogger("functiongroup."+DoEbayBlacklistDownload.class.getName());

	/**
	 * True for every context, so the action is never disabled.
	 */
	public final static Boolean checkCanExecute(IEclipseContext context) {

		return true;
	}

	public final static Boolean download(IEclipseContext context) {
		IBusinessDataInterchange service = BIDManager.getService();
		
		// If no service is found, the request is skipped and true is still returned.
		if(service != null)
		{
			service.getEbayBlacklist();
		}

		return true;
	}

}
