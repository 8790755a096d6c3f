/*
 * Enables and runs the stop action for the current task. Enablement comes from TaskHelper's stop
 * check on the context. execute sends an ACTION event through the event dispatcher with the stop
 * button id and the task id taken from the context, for a listener to handle.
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

public class StopAction {

	private static Logger log = LoggerFactory.getLogger("action." + StopAction.class.getName());

	private static Map<String, Boolean> isGranted = new HashMap<String, Boolean>();

	private MUIElement activePart;

	public MUIElement getActivePart() {
		return activePart;
	}

	@CanExecute
	public boolean canExecute(IEclipseContext eclipseContext) {
		return TaskHelper.stopCanExecute(eclipseContext);
	}

	@Execute
	public void execute(IEclipseContext eclipseContext, IEventDispatcher eventDispatcher) {
		try {
			log.debug("action execute called for stop");
			String uuid = (String) eclipseContext.get("TOOLBAR_UUID");
			MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
					EventDispatcherEvent.EventDispatcherCommand.ACTION, uuid,
					"net.pelnono.app.pos.backoffice.actions.stop");
			evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID, TaskActionEnum.TASK_ACTION_STOP);
			// The task id is fetched at execute time, so the event refers to whichever task the
			// context holds when the command runs.
			evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.TASK_ID, TaskHelper.getTaskId(eclipseContext));
			eventDispatcher.sendEvent(evnt);
		} catch (Exception e) {
			log.error("exception in stop:", e);
			OurNotification.show("exception in stop:", e.getLocalizedMessage(), OurNotification.Type.EXCEPTION, new String[0]);
		}
	}
}
