/*
 * Handles the task-complete toolbar command. Whether it is enabled is left entirely to TaskHelper,
 * which reads the injected context. On execution it builds one ACTION event and sends it through
 * the event dispatcher. The event is addressed by the perspective and toolbar id found in the same
 * context, and it carries the complete-button code together with the current task id.
 */
package net.pelnono.app.common.actions;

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

public class CompleteAction {
	private static Logger log = LoggerFactory.getLogger("action." + CompleteAction.class.getName());
	private static Map<String, Boolean> isGranted = new HashMap<String, Boolean>();

	/**
	 * contains the current active part.
	 */
	private MUIElement activePart;

	public MUIElement getActivePart() {
		return activePart;
	}
	
	@CanExecute
	public boolean canExecute(IEclipseContext eclipseContext) {
		return TaskHelper.completeCanExecute(eclipseContext);
	}

	@Execute
	public void execute(IEclipseContext eclipseContext, IEventDispatcher eventDispatcher) {
		log.debug("action execute called for complete");
		// The toolbar id is stored in the context under a plain string key; if no entry exists the
		// cast yields null, and that null is passed on in the event.
		String toolbarId = (String) eclipseContext.get("TOOLBAR_UUID");
		MPerspective perspective = eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.ACTION, toolbarId, "net.pelnono.app.common.actions.complete");
		evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID,
				TaskActionEnum.TASK_ACTION_COMPLETE);
		// The task id is read from the context at execute time, so the event names the task that
		// is current when the button is pressed.
		evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.TASK_ID, TaskHelper.getTaskId(eclipseContext));
		eventDispatcher.sendEvent(evnt);
	}

}
