/*
 * Function-library action that triggers getPricelistAvailabilities on the interchange service from
 * BIDManager. checkCanExecute leaves it enabled, and download performs the request.
 */
package net.pelnono.app.bdi.ex.model.functionlibraries;

import net.pelnono.app.bdi.ex.webservice.BIDManager;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DoPricelistAvailabilitiesDownload implements IFunctionLibraryGroup{
    private static Logger log = LoggerFactory.getLogger("functiongroup." + DoPricelistAvailabilitiesDownload.class.getName());
	
	
	public final static Boolean checkCanExecute(final IEclipseContext context) {
		return true;
	}

	/**
	 * Takes a fresh service reference per call, and any value from the service call is discarded.
	 */
	public final static Boolean download(final IEclipseContext context) {
		IBusinessDataInterchange service = BIDManager.getService();
		// If BIDManager yields null, nothing is requested, yet true is returned all the same.
		if (service != null) {
			service.getPricelistAvailabilities();
		}

		return true;
	}
}
