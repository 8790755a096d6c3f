/*
 * Claims the current task. canExecute leaves the enable decision to TaskHelper.claimCanExecute,
 * working on the injected context. execute sends an ACTION event that carries the claim button id
 * and the task id, which TaskHelper reads from the same context. The toolbar id and the
 * perspective are also taken from that context, so listeners can tell which toolbar and
 * perspective the claim came from.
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

/**
 * action to claim a task
 * 
 */
public class ClaimAction {

	private static Logger log = LoggerFactory.getLogger("action." + ClaimAction.class.getName());
	
	private static Map<String, Boolean> isGranted = new HashMap<String, Boolean>();

	private MUIElement activePart;

	/**
	 * Gets the active part.
	 * 
	 * @return the active part
	 */

	public MUIElement getActivePart() {
		return activePart;
	}

    @CanExecute
    public boolean canExecute(IEclipseContext eclipseContext) {
        // Whether the action is enabled depends only on TaskHelper's check of the context.
        return TaskHelper.claimCanExecute(eclipseContext);
    }

	@Execute
	public void execute(IEclipseContext eclipseContext, IEventDispatcher eventDispatcher) {
		log.debug("action execute called for claim");
		// The toolbar id is stored under the key "TOOLBAR_UUID" and is null if the context does
		// not hold it.
		String toolbarUUID = (String) eclipseContext.get("TOOLBAR_UUID");
		MPerspective perspective = (MPerspective)eclipseContext.get(MPerspective.class);
		// The event id "net.pelnono.app.common.actions.claim" identifies this action to listeners.
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.ACTION, toolbarUUID, "net.pelnono.app.common.actions.claim");
		evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID,
				TaskActionEnum.TASK_ACTION_CLAIM);
		// TASK_ID tells the receiver which task to claim. It is read when execute runs, so it
		// reflects the context at the moment the button is pressed.
		evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.TASK_ID, TaskHelper.getTaskId(eclipseContext));
		eventDispatcher.sendEvent(evnt);
	}
}
