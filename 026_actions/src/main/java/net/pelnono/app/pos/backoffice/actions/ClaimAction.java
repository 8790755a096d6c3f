/*
 * Handles the claim command for a task. TaskHelper decides from the context whether a claim is
 * possible, and execute sends an ACTION event to the dispatcher with the claim button id and the
 * task id. Listeners on the event perform the claim itself. The event name is the same element id
 * that CommandsProvider registers for this handler's command.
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
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.utils.vaadin.OurNotification;
import org.eclipse.osbp.xtext.action.TaskActionEnum;
import org.eclipse.osbp.xtext.action.common.TaskHelper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClaimAction {
	private static Logger log = LoggerFactory.getLogger("action."
			+ ClaimAction.class.getName());

	private static Map<String, Boolean> isGranted = new HashMap<>();
	private MUIElement activePart;

	public MUIElement getActivePart() {
		return activePart;
	}

	@CanExecute
	public boolean canExecute(IEclipseContext eclipseContext) {
		// Enablement is decided by TaskHelper, using the same context that execute later reads the
		// task id from.
		return TaskHelper.claimCanExecute(eclipseContext);
	}

	@Execute
	public void execute(IEclipseContext eclipseContext,
			IEventDispatcher eventDispatcher) {
		try {
			log.debug("action execute called for claim");
			String uuid = (String) eclipseContext.get("TOOLBAR_UUID");
			MPerspective perspective = (MPerspective) eclipseContext
					.get(MPerspective.class);

			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
					EventDispatcherEvent.EventDispatcherCommand.ACTION, uuid,
					"net.pelnono.app.pos.backoffice.actions.claim");
			evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID,
					TaskActionEnum.TASK_ACTION_CLAIM);
			// The task id is looked up each time execute runs, not stored in a field, so the event
			// refers to the task in the context at the moment the button is pressed.
			evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.TASK_ID,
					TaskHelper.getTaskId(eclipseContext));

			eventDispatcher.sendEvent(evnt);
		} catch (Exception e) {
			log.error("exception in claim:", e);
			OurNotification.show("exception in claim:", e.getLocalizedMessage(), OurNotification.Type.EXCEPTION);
		}
	}

}
