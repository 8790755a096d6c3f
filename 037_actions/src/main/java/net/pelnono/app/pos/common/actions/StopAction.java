/*
 * Handles the stop command in an Eclipse 4 application. The framework calls canExecute, which
 * defers to TaskHelper.stopCanExecute, to decide whether the command is enabled. On activation it
 * calls execute, which packs the active perspective, the toolbar UUID, the stop button id and the
 * current task id into an ACTION event and sends it through the injected dispatcher.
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

		log.debug("action execute called for stop");
		// Reads the toolbar UUID stored in the context under TOOLBAR_UUID. The cast expects a
		// String there, and an absent entry is passed on as null.
		String uuid = (String) eclipseContext.get("TOOLBAR_UUID");
		MPerspective perspective = eclipseContext.get(MPerspective.class);

		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.ACTION, uuid, "net.pelnono.app.pos.common.actions.stop");
		evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID, TaskActionEnum.TASK_ACTION_STOP);

		// The task id comes from the same context as the enablement check, so the receiver can
		// tell which task the stop applies to.
		evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.TASK_ID, TaskHelper.getTaskId(eclipseContext));
		eventDispatcher.sendEvent(evnt);
	}

}
