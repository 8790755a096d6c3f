/*
 * Takes the bean bound as "main" in the view context, treats it as an OSInterchangeHeadDto and
 * passes it to the interchange service's deleteEntryInBackground.
 */
package net.pelnono.app.bdi.ex.model.functionlibraries;

import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.webservice.BIDManager;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.ecview.core.common.context.IViewContext;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DoDeleteEntry implements IFunctionLibraryGroup {

	private static Logger log = LoggerFactory.getLogger("functiongroup."+DoDeleteEntry.class.getName());

	public final static Boolean checkCanExecute(IEclipseContext context) {

		return true;
	}

	public final static Boolean delete(IEclipseContext context) {
		// An IViewContext must be present in the e4 context, or the following getBean call throws
		// NullPointerException.
		IViewContext viewContext = context.get(IViewContext.class);
		
		Object _bean = viewContext.getBean("main");
		// Another bean type throws ClassCastException here, even when no service exists; a null
		// bean passes as null.
		OSInterchangeHeadDto dialogEntry = (OSInterchangeHeadDto) _bean;
		
		IBusinessDataInterchange service = BIDManager.getService();
		
		if(service != null)
		{
			service.deleteEntryInBackground(dialogEntry);
		}

		// True whether or not a service was available.
		return true;
	}

}
