/*
 * Function-library action that asks the BIDManager interchange service for flag types, with an
 * availability check that always succeeds.
 */
package net.pelnono.app.bdi.ex.model.functionlibraries;

import net.pelnono.app.bdi.ex.webservice.BIDManager;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DoFlagTypesDownload implements IFunctionLibraryGroup {

	private static Logger log = LoggerFactory.getLogger("functiongroup."+DoFlagTypesDownload.class.getName());

	/**
	 * Unconditionally true; the context is unused.
	 */
	public final static Boolean checkCanExecute(IEclipseContext context) {

		return true;
	}

	public final static Boolean download(IEclipseContext context) {
		IBusinessDataInterchange service = BIDManager.getService();
		
		// A null service means nothing happens, while the caller still gets true.
		if(service != null)
		{
			service.getFlagTypes();
		}

		return true;
	}

}
