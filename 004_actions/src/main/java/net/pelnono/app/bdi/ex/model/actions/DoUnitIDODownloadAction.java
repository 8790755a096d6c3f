/*
 * Is the e4 handler for the download carried out by DoUnitISOsDownload. It forwards the
 * framework's enablement query and execution call, each with the injected context, to that class's
 * static methods. Messages use the handler name "doUnitIDODownload".
 */
package net.pelnono.app.bdi.ex.model.actions;

import java.util.HashMap;
import java.util.Map;

import net.pelnono.app.bdi.ex.model.functionlibraries.DoUnitISOsDownload;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.osbp.utils.vaadin.OurNotification;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DoUnitIDODownloadAction {

	/**
	 * The category is "action." plus the fully qualified class name.
	 */
	private static Logger log = LoggerFactory
			.getLogger("action" + "." + DoUnitIDODownloadAction.class.getName());

	private static Map<String, Boolean> isGranted = new HashMap<String, Boolean>();

	public MUIElement getActivePart() {
		return activePart;
	}

	private MUIElement activePart;

	public DoUnitIDODownloadAction() {
	}

	/**
	 * The command is enabled exactly when DoUnitISOsDownload.checkCanExecute returns true.
	 */
	@CanExecute
	public boolean canExecute(IEclipseContext eclipseContext) {
		return DoUnitISOsDownload.checkCanExecute(eclipseContext);
	}

	@Execute
	public void execute(IEclipseContext eclipseContext) {
		// Exceptions are logged and shown to the user as an EXCEPTION notification instead of
		// being rethrown.
		try {
			DoUnitISOsDownload.download(eclipseContext);
		} catch (Exception e) {
			log.error("exception in doUnitIDODownload:", e);
			OurNotification.show("exception in doUnitIDODownload:", e.getLocalizedMessage(),
					OurNotification.Type.EXCEPTION);
		}
	}
}
