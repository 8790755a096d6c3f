/*
 * Toolbar handler that hands both its enablement and its work to ExportSelection, passing the
 * injected context each time. Unlike the other handlers, it sends no dispatcher event. An
 * exception from the export is logged and shown as a notification.
 */
package net.pelnono.app.pos.backoffice.actions;

import java.util.HashMap;
import java.util.Map;

import net.pelnono.app.pos.backoffice.securitydevice.functionlibraries.ExportSelection;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.osbp.utils.vaadin.OurNotification;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExportSelectionAction {

    private static Logger log = LoggerFactory.getLogger("action."
            + ExportSelectionAction.class.getName());
    private static Map<String, Boolean> isGranted = new HashMap<String, Boolean>();

    private MUIElement activePart;

    public MUIElement getActivePart() {
        return activePart;
    }

	// methods
    
    @CanExecute
    public boolean canExecute(IEclipseContext eclipseContext) {
        // The button state is whatever ExportSelection reports for the current context.
        return ExportSelection.exportSelectionAllowed(eclipseContext);
    }

    @Execute
    public void execute(IEclipseContext eclipseContext) {

        try {
            // Exceptions thrown by this call reach the catch below rather than the framework.
            ExportSelection.exportSelection(eclipseContext);
        } catch (Exception e) {
            // The user sees the localized message in a notification while the full stack trace
            // goes to the log.
            log.error("exception in exportSelection:", e);
            OurNotification.show("exception in exportSelection:",
                    e.getLocalizedMessage(), OurNotification.Type.EXCEPTION);
        }
    }
}
