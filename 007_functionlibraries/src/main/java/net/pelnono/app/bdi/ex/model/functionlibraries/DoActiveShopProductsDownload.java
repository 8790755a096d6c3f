/*
 * Function-library action that fetches active shop products through the interchange service held
 * by BIDManager, paired with an availability check that always passes.
 */
package net.pelnono.app.bdi.ex.model.functionlibraries;

import net.pelnono.app.bdi.ex.webservice.BIDManager;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DoActiveShopProductsDownload implements IFunctionLibraryGroup {

	private static Logger log = LoggerFactory.getLogger("functiongroup."+DoActiveShopProductsDownload.class.getName());

	/**
	 * Returns true for every context, so the action is never reported as unavailable.
	 */
	public final static Boolean checkCanExecute(IEclipseContext context) {

		return true;
	}

	public final static Boolean download(IEclipseContext context) {
		IBusinessDataInterchange service = BIDManager.getService();
		
		// If BIDManager supplies no service, no request is made, yet the method still returns
		// true.
		if(service != null)
		{
			service.getActiveShopProducts();
		}

		return true;
	}

}
