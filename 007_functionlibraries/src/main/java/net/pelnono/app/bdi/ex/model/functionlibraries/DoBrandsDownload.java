/*
 * Function-library action that asks the BIDManager-provided interchange service to fetch brands,
 * with a permission check that always succeeds.
 */
package net.pelnono.app.bdi.ex.model.functionlibraries;

import net.pelnono.app.bdi.ex.webservice.BIDManager;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DoBrandsDownload implements IFunctionLibraryGroup {

	private static Logger log = LoggerFactory.getLogger("functiongroup."+DoBrandsDownload.class.getName());

	/**
	 * Always true; the context argument plays no part.
	 */
	public final static Boolean checkCanExecute(IEclipseContext context) {

		return true;
	}

	public final static Boolean download(IEclipseContext context) {
		IBusinessDataInterchange service = BIDManager.getService();
		
		// Null service means nothing is requested, and true is returned anyway.
		if(service != null)
		{
			service.getBrands();
		}

		return true;
	}

}
