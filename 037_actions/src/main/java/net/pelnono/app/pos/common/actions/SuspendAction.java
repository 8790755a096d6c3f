/*
 * Handles the suspend command and mirrors the stop handler. Enablement is delegated to
 * TaskHelper.suspendCanExecute. Execute builds an ACTION event from the context's perspective and
 * toolbar UUID and tags it with the suspend button id and the current task id. It then hands the
 * event to the injected dispatcher for whatever listens on that toolbar.
 */
package net.pelnono.app.pos.common.actions;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.xtext.action.TaskActionEnum;
import org.eclipse.osbp.xtext.action.common.TaskHelper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("restriction")
public class SuspendAction {

	private static Logger log = LoggerFactory.getLogger("action." + SuspendAction.class.getName());

	private static Map<String, Boolean> isGranted = new HashMap<String, Boolean>();

	private MUIElement activePart;

	public MUIElement getActivePart() {
		return activePart;
	}

	@CanExecute
	public boolean canExecute(IEclipseContext eclipseContext) {
		return TaskHelper.suspendCanExecute(eclipseContext);
	}

	@Execute
	public void execute(IEclipseContext eclipseContext, IEventDispatcher eventDispatcher) {

		log.debug("action execute called for suspend");
		// The UUID is looked up by the plain key TOOLBAR_UUID and cast to String. If the key is
		// missing, the event is built with a null UUID.
		String uuid = (String) eclipseContext.get("TOOLBAR_UUID");
		MPerspective perspective = eclipseContext.get(MPerspective.class);

		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.ACTION, uuid,
				"net.pelnono.app.pos.common.actions.suspend");
		// The suspend constant is the only payload value that sets this event apart from the stop
		// handler's event, apart from the action id string.
		evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID, TaskActionEnum.TASK_ACTION_SUSPEND);

		evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.TASK_ID, TaskHelper.getTaskId(eclipseContext));
		eventDispatcher.sendEvent(evnt);
	}

}
