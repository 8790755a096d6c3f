/*
 * Function-library action that asks the interchange service, looked up through BIDManager, for
 * conditions, with a check that always allows it.
 */
package net.pelnono.app.bdi.ex.model.functionlibraries;

import net.pelnono.app.bdi.ex.webservice.BIDManager;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DoConditionsDownload implements IFunctionLibraryGroup {

	private static Logger log = LoggerFactory.getLogger("functiongroup."+DoConditionsDownload.class.getName());

	/**
	 * Returns true without inspecting the context.
	 */
	public final static Boolean checkCanExecute(IEclipseContext context) {

		return true;
	}

	public final static Boolean download(IEclipseContext context) {
		IBusinessDataInterchange service = BIDManager.getService();
		
		// A missing service skips the request; true is returned either way, and the call's result
		// is not used.
		if(service != null)
		{
			service.getConditions();
		}

		return true;
	}

}
