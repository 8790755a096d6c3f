/*
 * Serves as the e4 handler that runs the table-changes download through DoTableChangesDownload.
 * canExecute reports that class's checkCanExecute result, and execute calls its download with the
 * same injected context. Log and notification texts use the handler name "doTableChangeDownload",
 * not the name of the class it delegates to.
 */
package net.pelnono.app.bdi.ex.model.actions;

import java.util.HashMap;
import java.util.Map;

import net.pelnono.app.bdi.ex.model.functionlibraries.DoTableChangesDownload;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.osbp.utils.vaadin.OurNotification;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DoTableChangeDownloadAction {

	/**
	 * The category is "action." followed by this class's fully qualified name.
	 */
	private static Logger log = LoggerFactory.getLogger("action" + "." + DoTableChangeDownloadAction.class.getName());

	private static Map<String, Boolean> isGranted = new HashMap<String, Boolean>();

	public MUIElement getActivePart() {
		return activePart;
	}

	private MUIElement activePart;

	public DoTableChangeDownloadAction() {
	}

	/**
	 * Enablement is delegated entirely to DoTableChangesDownload.
	 */
	@CanExecute
	public boolean canExecute(IEclipseContext eclipseContext) {
		return DoTableChangesDownload.checkCanExecute(eclipseContext);
	}

	@Execute
	public void execute(IEclipseContext eclipseContext) {
		// A thrown Exception is logged with its trace and then shown to the user, so the handler
		// returns normally.
		try {
			DoTableChangesDownload.download(eclipseContext);
		} catch (Exception e) {
			log.error("exception in doTableChangeDownload:", e);
			OurNotification.show("exception in doTableChangeDownload:", e.getLocalizedMessage(),
					OurNotification.Type.EXCEPTION);
		}
	}
}
