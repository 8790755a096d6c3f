/*
 * Handles the task claim command. TaskHelper decides from the e4 context whether a claim is
 * possible. When run, it sends an ACTION event to the event dispatcher holding the claim button id
 * and the current task id, and the event's topic string matches the claim command id registered by
 * CommandsProvider.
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

public class ClaimAction {
	private static Logger log = LoggerFactory.getLogger("action." + ClaimAction.class.getName());
	private static Map<String, Boolean> isGranted = new HashMap<String, Boolean>();

	private MUIElement activePart;
	

	public MUIElement getActivePart() {
		return activePart;
	}
	
	@CanExecute
	public boolean canExecute(IEclipseContext eclipseContext) {
		// Enablement is delegated entirely to TaskHelper, so what makes a task claimable is
		// defined there.
		return TaskHelper.claimCanExecute(eclipseContext);		
	}

	@Execute
	public void execute( 
			final IEclipseContext eclipseContext, final IEventDispatcher eventDispatcher)
	{
		log.debug("action execute called for claim");
		String uuid = (String) eclipseContext.get("TOOLBAR_UUID");
		MPerspective perspective = eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.ACTION,uuid, "net.pelnono.app.pos.common.actions.claim");
		evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID, TaskActionEnum.TASK_ACTION_CLAIM);
		// The task id is read from the same context at send time, so listeners receive the task
		// that was current when the button was pressed.
		evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.TASK_ID, TaskHelper.getTaskId(eclipseContext));
		eventDispatcher.sendEvent(evnt);
	}
}
