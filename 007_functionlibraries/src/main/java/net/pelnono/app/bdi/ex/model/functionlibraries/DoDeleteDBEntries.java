/*
 * Deletes the interchange head bound to the current view's "main" bean in the background. delete
 * looks up the view context in the Eclipse context, casts that bean to OSInterchangeHeadDto and
 * hands it to the business data interchange service. checkCanExecute never blocks the action.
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

/**
 * Function library group that deletes the entries belonging to the
 * interchange head shown as the "main" bean of the current view.
 */
@SuppressWarnings("all")
public final class DoDeleteDBEntries implements IFunctionLibraryGroup {
	private static Logger log = LoggerFactory.getLogger("functiongroup."
			+ DoDeleteDBEntries.class.getName());

	public static final Boolean checkCanExecute(IEclipseContext context) {
		return true;
	}

	public static final Boolean delete(IEclipseContext context) {
		IViewContext vctx = context.get(IViewContext.class);
		Object view = vctx.getBean("main");
		// The cast throws ClassCastException if the main bean is another type, while a null bean
		// reaches the service as null.
		OSInterchangeHeadDto viewEntry = (OSInterchangeHeadDto) view;
		IBusinessDataInterchange bidService = BIDManager.getService();
		// With no service, nothing is deleted and nothing is logged, yet true is still returned.
		if (bidService != null) {
			bidService.deleteEntryInBackground(viewEntry);
		}
		return true;
	}

}
