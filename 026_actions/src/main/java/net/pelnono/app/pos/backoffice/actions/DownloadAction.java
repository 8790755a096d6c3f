/*
 * Toolbar handler that asks for a report to be downloaded as PDF by sending an ACTION event with
 * the download-PDF constant. canExecute always returns true, so this class checks neither
 * permission nor dialog state. execute reads the toolbar id and the active perspective from the
 * injected context, builds the event and hands it to the dispatcher. Failures are logged and shown
 * as a notification.
 */
package net.pelnono.app.pos.backoffice.actions;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherCommand;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherDataTag;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.utils.vaadin.OurNotification;
import org.eclipse.osbp.xtext.action.ReportActionEnum;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DownloadAction {

    private static Logger log = LoggerFactory.getLogger("action."
            + DownloadAction.class.getName());
    private static Map<String, Boolean> isGranted = new HashMap<String, Boolean>();

    private MUIElement activePart;

    public MUIElement getActivePart() {
        return activePart;
    }

	// methods
    
    @CanExecute
    public boolean canExecute() {
       
        // The button is enabled unconditionally; whatever restricts downloads is not decided in
        // this class.
        return true;
    }

    @Execute
    public void execute(IEclipseContext eclipseContext, IEventDispatcher eventDispatcher) {

        try {
            log.debug("action execute called for download");

            // The cast yields null when the context has no TOOLBAR_UUID entry.
            String uuid = (String) eclipseContext
                    .get("TOOLBAR_UUID");
            MPerspective perspective = (MPerspective) eclipseContext
                    .get(MPerspective.class);

            EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
                    EventDispatcherCommand.ACTION, uuid, "net.pelnono.app.pos.backoffice.actions.download");
            // The constant selects the PDF download variant of the report actions; no task or
            // record id is added.
            evnt.addItem(EventDispatcherDataTag.BUTTON_ID, ReportActionEnum.REPORT_ACTION_DOWNLOAD_PDF);
            		
            eventDispatcher.sendEvent(evnt);

        } catch (Exception e) {
            // Exceptions are logged with their stack trace and shown with their localized message,
            // so execute never rethrows.
            log.error("exception in download:", e);
            OurNotification.show("exception in download:",
                    e.getLocalizedMessage(), OurNotification.Type.EXCEPTION);
        }
    }
}
