/*
 * Toolbar handler that asks for the current task to be released, through an ACTION event sent to
 * the dispatcher. TaskHelper decides enablement in canExecute and also supplies the task id that
 * execute attaches. The event carries the toolbar id, the active perspective, the release-button
 * constant and that task id. Any failure while building or sending the event is logged and shown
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
import org.eclipse.osbp.xtext.action.TaskActionEnum;
import org.eclipse.osbp.xtext.action.common.TaskHelper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReleaseAction {

    private static Logger log = LoggerFactory.getLogger("action."
            + ReleaseAction.class.getName());
    private static Map<String, Boolean> isGranted = new HashMap<String, Boolean>();

    private MUIElement activePart;

    public MUIElement getActivePart() {
        return activePart;
    }

	// methods
    
    @CanExecute
    public boolean canExecute(IEclipseContext eclipseContext) {
       
        // Enablement is TaskHelper's release verdict for the injected context; nothing is cached
        // between calls here.
        return TaskHelper.releaseCanExecute(eclipseContext);
    }

    @Execute
    public void execute(IEclipseContext eclipseContext, IEventDispatcher eventDispatcher) {

        try {
            log.debug("action execute called for release");

            // The cast yields null when the context holds no TOOLBAR_UUID entry.
            String uuid = (String) eclipseContext
                    .get("TOOLBAR_UUID");
            MPerspective perspective = (MPerspective) eclipseContext
                    .get(MPerspective.class);

            EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
                    EventDispatcherCommand.ACTION, uuid, "net.pelnono.app.pos.backoffice.actions.release");
            evnt.addItem(EventDispatcherDataTag.BUTTON_ID, TaskActionEnum.TASK_ACTION_RELEASE);
            // The task id is read from the same context that decided enablement, so the event
            // names the task the button was enabled for.
            evnt.addItem(EventDispatcherDataTag.TASK_ID, TaskHelper.getTaskId(eclipseContext));
            		
            // Sending comes last, so an exception while building the event means nothing is
            // dispatched.
            eventDispatcher.sendEvent(evnt);

        } catch (Exception e) {
            // Exceptions are logged and shown with their localized message instead of reaching the
            // framework.
            log.error("exception in release:", e);
            OurNotification.show("exception in release:",
                    e.getLocalizedMessage(), OurNotification.Type.EXCEPTION);
        }
    }
}
