/*
 * Wraps the complete supplier-products download as an Eclipse e4 handler. The framework calls
 * canExecute to decide whether the command is enabled and calls execute when it fires. Both
 * methods pass the injected context straight to the static methods of
 * DoSupplierProductsDownloadComplete.
 */
package net.pelnono.app.bdi.ex.model.actions;

import java.util.HashMap;
import java.util.Map;

import net.pelnono.app.bdi.ex.model.functionlibraries.DoSupplierProductsDownloadComplete;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.osbp.utils.vaadin.OurNotification;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DoSupplierProductsDownloadCompleteAction {

	/**
	 * The logger category is "action." followed by the fully qualified class name, which gives
	 * "action.net.pelnono.app.bdi.ex.model.actions.DoSupplierProductsDownloadCompleteAction".
	 */
	private static Logger log = LoggerFactory
			.getLogger("action" + "." + DoSupplierProductsDownloadCompleteAction.class.getName());

	private static Map<String, Boolean> isGranted = new HashMap<String, Boolean>();

	public MUIElement getActivePart() {
		return activePart;
	}

	private MUIElement activePart;

	public DoSupplierProductsDownloadCompleteAction() {
	}

	/**
	 * The enabled state comes entirely from checkCanExecute, and this handler adds no check of its
	 * own.
	 */
	@CanExecute
	public boolean canExecute(IEclipseContext eclipseContext) {
		return DoSupplierProductsDownloadComplete.checkCanExecute(eclipseContext);
	}

	@Execute
	public void execute(IEclipseContext eclipseContext) {
		// An Exception thrown by the download is caught here, logged with its stack trace and
		// shown as an exception notification, so it does not propagate to the framework.
		try {
			DoSupplierProductsDownloadComplete.download(eclipseContext);
		} catch (Exception e) {
			log.error("exception in doSupplierProductsDownloadComplete:", e);
			OurNotification.show("exception in doSupplierProductsDownloadComplete:", e.getLocalizedMessage(),
					OurNotification.Type.EXCEPTION);
		}
	}
}
