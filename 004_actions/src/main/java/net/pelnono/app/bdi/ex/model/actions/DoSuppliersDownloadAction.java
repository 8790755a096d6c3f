/*
 * Turns the supplier download routine into an e4 handler. canExecute forwards to
 * DoSuppliersDownload.checkCanExecute to set the command's enabled state, and execute forwards to
 * DoSuppliersDownload.download. Any Exception from the download ends in a log entry and a user
 * notification.
 */
package net.pelnono.app.bdi.ex.model.actions;

import java.util.HashMap;
import java.util.Map;

import net.pelnono.app.bdi.ex.model.functionlibraries.DoSuppliersDownload;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.osbp.utils.vaadin.OurNotification;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DoSuppliersDownloadAction {

	/**
	 * The category is the class name prefixed with "action.".
	 */
	private static Logger log = LoggerFactory
			.getLogger("action" + "." + DoSuppliersDownloadAction.class.getName());

	private static Map<String, Boolean> isGranted = new HashMap<String, Boolean>();

	public MUIElement getActivePart() {
		return activePart;
	}

	private MUIElement activePart;

	public DoSuppliersDownloadAction() {
	}

	/**
	 * The framework injects the context, and the result of checkCanExecute is returned unchanged.
	 */
	@CanExecute
	public boolean canExecute(IEclipseContext eclipseContext) {
		return DoSuppliersDownload.checkCanExecute(eclipseContext);
	}

	@Execute
	public void execute(IEclipseContext eclipseContext) {
		// Exceptions are caught, logged and shown as a notification so the command call completes
		// without throwing.
		try {
			DoSuppliersDownload.download(eclipseContext);
		} catch (Exception e) {
			log.error("exception in doSuppliersDownload:", e);
			OurNotification.show("exception in doSuppliersDownload:", e.getLocalizedMessage(),
					OurNotification.Type.EXCEPTION);
		}
	}
}
