/*
 * Provides the e4 handler for the VAT download. canExecute and execute each make a single
 * delegating call into DoVATsDownload with the injected context. An Exception during the download
 * is logged and surfaced to the user as a notification.
 */
package net.pelnono.app.bdi.ex.model.actions;

import java.util.HashMap;
import java.util.Map;

import net.pelnono.app.bdi.ex.model.functionlibraries.DoVATsDownload;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.osbp.utils.vaadin.OurNotification;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DoVATDownloadAction {

	/**
	 * The category is this class's fully qualified name with "action." in front.
	 */
	private static Logger log = LoggerFactory
			.getLogger("action" + "." + DoVATDownloadAction.class.getName());

	private static Map<String, Boolean> isGranted = new HashMap<String, Boolean>();

	public MUIElement getActivePart() {
		return activePart;
	}

	private MUIElement activePart;

	public DoVATDownloadAction() {
	}

	/**
	 * The enabled state is whatever DoVATsDownload.checkCanExecute returns.
	 */
	@CanExecute
	public boolean canExecute(IEclipseContext eclipseContext) {
		return DoVATsDownload.checkCanExecute(eclipseContext);
	}

	@Execute
	public void execute(IEclipseContext eclipseContext) {
		// The catch block logs the error with its stack trace and shows its localized message, so
		// execute itself does not throw.
		try {
			DoVATsDownload.download(eclipseContext);
		} catch (Exception e) {
			log.error("exception in doVATDownload:", e);
			OurNotification.show("exception in doVATDownload:", e.getLocalizedMessage(),
					OurNotification.Type.EXCEPTION);
		}
	}
}
