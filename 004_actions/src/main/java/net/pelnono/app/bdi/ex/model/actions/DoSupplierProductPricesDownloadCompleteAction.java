/*
 * Handler for the complete variant of the supplier product prices download. The workbench calls
 * canExecute with the current IEclipseContext to decide whether the item is enabled, and execute
 * on a click, which runs the library's download. Errors are caught in execute, logged with their
 * stack trace and shown in a notification.
 */
package net.pelnono.app.bdi.ex.model.actions;

import java.util.HashMap;
import java.util.Map;

import net.pelnono.app.bdi.ex.model.functionlibraries.DoSupplierProductPricesDownloadComplete;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.osbp.utils.vaadin.OurNotification;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Toolbar handler that leaves both the enable check and the work to DoSupplierProductPricesDownloadComplete.
 */
public class DoSupplierProductPricesDownloadCompleteAction {

	/**
	 * The logger name carries the "action." prefix, so logging for all action handlers can be
	 * configured together.
	 */
	private static Logger log = LoggerFactory
			.getLogger("action."+DoSupplierProductPricesDownloadCompleteAction.class.getName());

	private static Map<String, Boolean> isGranted = new HashMap<String, Boolean>();

	private MUIElement activePart;

	/**
	 * @return the activePart
	 */
	public MUIElement getActivePart() {
		return activePart;
	}

	@CanExecute
	public boolean canExecute(IEclipseContext eclipseContext) {
		// The function library alone decides the enabled state from this context.
		return DoSupplierProductPricesDownloadComplete.checkCanExecute(eclipseContext);
	}

	@Execute
	public void execute(IEclipseContext eclipseContext) {
		// Runs the download on the calling thread; only Exception is caught, so an Error still
		// propagates.
		try {
			DoSupplierProductPricesDownloadComplete.download(eclipseContext);
		} catch (Exception e) {
			// Any download failure is logged and reported as a notification; nothing is rethrown.
			log.error("exception in doSupplierProductPricesDownloadComplete:", e);
			// The notification shows the exception's localized message, which is empty for an
			// exception created without one.
			OurNotification.show("exception in doSupplierProductPricesDownloadComplete:", e.getLocalizedMessage(), OurNotification.Type.EXCEPTION);
		}
	}

}
