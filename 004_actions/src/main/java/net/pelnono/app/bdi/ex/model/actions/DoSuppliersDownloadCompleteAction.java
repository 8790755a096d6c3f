/*
 * Acts as the e4 handler for the complete supplier download. The framework's enablement query and
 * its execution call both go to static methods on DoSuppliersDownloadComplete, each with the
 * injected context. An error during the download is logged and shown to the user rather than
 * passed on.
 */
package net.pelnono.app.bdi.ex.model.actions;

import java.util.HashMap;
import java.util.Map;

import net.pelnono.app.bdi.ex.model.functionlibraries.DoSuppliersDownloadComplete;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.osbp.utils.vaadin.OurNotification;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DoSuppliersDownloadCompleteAction {

	/**
	 * The category is built as "action." plus the fully qualified class name.
	 */
	private static Logger log = LoggerFactory
			.getLogger("action" + "." + DoSuppliersDownloadCompleteAction.class.getName());

	private static Map<String, Boolean> isGranted = new HashMap<String, Boolean>();

	public MUIElement getActivePart() {
		return activePart;
	}

	private MUIElement activePart;

	public DoSuppliersDownloadCompleteAction() {
	}

	/**
	 * The enabled state is exactly what DoSuppliersDownloadComplete.checkCanExecute returns for
	 * the current context.
	 */
	@CanExecute
	public boolean canExecute(IEclipseContext eclipseContext) {
		return DoSuppliersDownloadComplete.checkCanExecute(eclipseContext);
	}

	@Execute
	public void execute(IEclipseContext eclipseContext) {
		// When download throws an Exception, the handler writes it to the error log and raises an
		// EXCEPTION notification with its localized message.
		try {
			DoSuppliersDownloadComplete.download(eclipseContext);
		} catch (Exception e) {
			log.error("exception in doSuppliersDownloadComplete:", e);
			OurNotification.show("exception in doSuppliersDownloadComplete:", e.getLocalizedMessage(),
					OurNotification.Type.EXCEPTION);
		}
	}
}
