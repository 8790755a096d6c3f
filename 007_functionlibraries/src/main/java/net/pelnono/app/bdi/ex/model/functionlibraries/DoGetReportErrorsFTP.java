/*
 * Function-library action that calls getReportErrorMessagesFTP on the interchange service provided
 * by BIDManager, paired with a check that always passes.
 */
package net.pelnono.app.bdi.ex.model.functionlibraries;

import net.pelnono.app.bdi.ex.webservice.BIDManager;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DoGetReportErrorsFTP implements IFunctionLibraryGroup {

	private static Logger log = LoggerFactory.getLogger("functiongroup."+DoGetReportErrorsFTP.class.getName());

	/**
	 * True for every context.
	 */
	public final static Boolean checkCanExecute(IEclipseContext context) {

		return true;
	}

	public final static Boolean download(IEclipseContext context) {
		IBusinessDataInterchange service = BIDManager.getService();
		
		// A null service leaves the request unsent; the result is true in both cases, and any
		// value the call returns is not used.
		if(service != null)
		{
			service.getReportErrorMessagesFTP();
		}

		return true;
	}

}
