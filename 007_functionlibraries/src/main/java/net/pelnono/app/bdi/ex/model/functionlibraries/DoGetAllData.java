/*
 * Function-library action that triggers getAllData on the interchange service held by BIDManager,
 * paired with a check that always passes.
 */
package net.pelnono.app.bdi.ex.model.functionlibraries;

import net.pelnono.app.bdi.ex.webservice.BIDManager;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DoGetAllData implements IFunctionLibraryGroup {

	private static Logger log = LoggerFactory.getLogger("functiongroup."+DoGetAllData.class.getName());

	/**
	 * Always true for any context.
	 */
	public final static Boolean checkCanExecute(IEclipseContext context) {

		return true;
	}

	public final static Boolean download(IEclipseContext context) {
		IBusinessDataInterchange service = BIDManager.getService();
		
		// The empty string argument is a fixed literal; a null service skips the call, and true is
		// returned either way.
		if(service != null)
		{
			service.getAllData("");
		}

		return true;
	}

}
