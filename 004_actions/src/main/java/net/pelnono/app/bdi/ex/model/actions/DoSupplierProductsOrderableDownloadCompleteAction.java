/*
 * Binds the complete orderable supplier-products download to an e4 command. canExecute and execute
 * are each one delegating call into DoSupplierProductsOrderableDownloadComplete, and both receive
 * the context that the framework injects. Exceptions are reported by the handler so the command
 * invocation itself returns normally.
 */
package net.pelnono.app.bdi.ex.model.actions;

import java.util.HashMap;
import java.util.Map;

import net.pelnono.app.bdi.ex.model.functionlibraries.DoSupplierProductsOrderableDownloadComplete;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.osbp.utils.vaadin.OurNotification;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DoSupplierProductsOrderableDownloadCompleteAction {

	/**
	 * The category is the string "action." joined to this class's fully qualified name.
	 */
	private static Logger log = LoggerFactory
			.getLogger("action" + "." + DoSupplierProductsOrderableDownloadCompleteAction.class.getName());

	private static Map<String, Boolean> isGranted = new HashMap<String, Boolean>();

	public MUIElement getActivePart() {
		return activePart;
	}

	private MUIElement activePart;

	public DoSupplierProductsOrderableDownloadCompleteAction() {
	}

	/**
	 * Enablement is decided only by DoSupplierProductsOrderableDownloadComplete.checkCanExecute,
	 * using the same context that execute later receives.
	 */
	@CanExecute
	public boolean canExecute(IEclipseContext eclipseContext) {
		return DoSupplierProductsOrderableDownloadComplete.checkCanExecute(eclipseContext);
	}

	@Execute
	public void execute(IEclipseContext eclipseContext) {
		// A failed download is logged with its stack trace and also shown to the user. The
		// notification title repeats the log prefix, and its body is the exception's localized
		// message.
		try {
			DoSupplierProductsOrderableDownloadComplete.download(eclipseContext);
		} catch (Exception e) {
			log.error("exception in doSupplierProductsOrderableDownloadComplete:", e);
			OurNotification.show("exception in doSupplierProductsOrderableDownloadComplete:",
					e.getLocalizedMessage(), OurNotification.Type.EXCEPTION);
		}
	}
}
