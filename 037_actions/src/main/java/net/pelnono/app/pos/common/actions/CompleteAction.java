/*
 * Handles the task complete command in the same way as the claim handler.
 * TaskHelper.completeCanExecute decides whether it is enabled. When run, it sends an ACTION event
 * to the event dispatcher tagged with the complete button id and the task id from the e4 context,
 * using the complete command id that CommandsProvider registers as the topic string.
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

public class CompleteAction {
	private static Logger log = LoggerFactory.getLogger("action." + CompleteAction.class.getName());
	private static Map<String, Boolean> isGranted = new HashMap<String, Boolean>();

	private MUIElement activePart;
	

	public MUIElement getActivePart() {
		return activePart;
	}

	@CanExecute
	public boolean canExecute(IEclipseContext eclipseContext) {
		// Returns whatever TaskHelper computes from the context; this class adds no checks of its
		// own.
		return TaskHelper.completeCanExecute(eclipseContext);
	}

	@Execute
	public void execute( 
			final IEclipseContext eclipseContext, final IEventDispatcher eventDispatcher)
	{
		log.debug("action execute called for complete");
		String uuid = (String) eclipseContext.get("TOOLBAR_UUID");
		MPerspective perspective = eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.ACTION,uuid, "net.pelnono.app.pos.common.actions.complete");
		evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID, TaskActionEnum.TASK_ACTION_COMPLETE);
		// Button id and task id travel as separate items, so a listener can tell complete from
		// claim by BUTTON_ID alone while both carry a TASK_ID.
		evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.TASK_ID, TaskHelper.getTaskId(eclipseContext));
		eventDispatcher.sendEvent(evnt);
	}
}
