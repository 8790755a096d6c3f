/*
 * Function-library action that requests the age rating schemas from the interchange service
 * obtained via BIDManager, with a check that always allows it.
 */
package net.pelnono.app.bdi.ex.model.functionlibraries;

import net.pelnono.app.bdi.ex.webservice.BIDManager;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DoAgeRatingSchemasDownload implements IFunctionLibraryGroup {

	private static Logger log = LoggerFactory.getLogger("functiongroup."+DoAgeRatingSchemasDownload.class.getName());

	/**
	 * The context is ignored; the answer is true in every case.
	 */
	public final static Boolean checkCanExecute(IEclipseContext context) {

		return true;
	}

	public final static Boolean download(IEclipseContext context) {
		IBusinessDataInterchange service = BIDManager.getService();
		
		// A null service skips the request entirely; the caller still receives true and cannot
		// tell the two outcomes apart.
		if(service != null)
		{
			service.getAgeRatingSchemas();
		}

		return true;
	}

}
