/*
 * Exposes the orderable supplier-products download as an e4 command handler. Its enabled state and
 * its work both come from DoSupplierProductsOrderableDownload, which receives the same injected
 * IEclipseContext in both calls. Failures are reported to the log and to the user rather than
 * rethrown.
 */
package net.pelnono.app.bdi.ex.model.actions;

import java.util.HashMap;
import java.util.Map;

import net.pelnono.app.bdi.ex.model.functionlibraries.DoSupplierProductsOrderableDownload;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.osbp.utils.vaadin.OurNotification;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DoSupplierProductsOrderableDownloadAction {

	/**
	 * The category is the class name with an "action." prefix, so logging for every action handler
	 * can be configured under one root.
	 */
	private static Logger log = LoggerFactory
			.getLogger("action" + "." + DoSupplierProductsOrderableDownloadAction.class.getName());

	private static Map<String, Boolean> isGranted = new HashMap<String, Boolean>();

	public MUIElement getActivePart() {
		return activePart;
	}

	private MUIElement activePart;

	public DoSupplierProductsOrderableDownloadAction() {
	}

	/**
	 * The framework injects eclipseContext, and whatever checkCanExecute answers becomes the
	 * enabled state.
	 */
	@CanExecute
	public boolean canExecute(IEclipseContext eclipseContext) {
		return DoSupplierProductsOrderableDownload.checkCanExecute(eclipseContext);
	}

	@Execute
	public void execute(IEclipseContext eclipseContext) {
		// The catch block turns any Exception into an error log entry plus an EXCEPTION
		// notification carrying the exception's localized message.
		try {
			DoSupplierProductsOrderableDownload.download(eclipseContext);
		} catch (Exception e) {
			log.error("exception in doSupplierProductsOrderableDownload:", e);
			OurNotification.show("exception in doSupplierProductsOrderableDownload:", e.getLocalizedMessage(),
					OurNotification.Type.EXCEPTION);
		}
	}
}
