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

/**
 * Toolbar action that releases the current task by sending an event. TaskHelper decides whether it
 * is enabled.
 */
public class ReleaseAction {

	/** The logger. */
	private static Logger log = LoggerFactory
			.getLogger("action." + ReleaseAction.class.getName());

	/*
	 * resulting authorizations result will be hold in this map within the
	 * client session we use the isGranted-methode of the userAccessService to
	 * avoid multiple user access to database
	 */
	private static Map<String, Boolean> isGranted = new HashMap<String, Boolean>();

	/** The activePart. */
	private MUIElement activePart;

	/**
	 * Gets the activePart.
	 *
	 * @return the activePart
	 */
	@SuppressWarnings("all")
	public MUIElement getActivePart() {
		return activePart;
	}

	/**
	 * decides whether this action is able to execute
	 */
	@CanExecute
	 	public boolean canExecute(IEclipseContext eclipseContext
         ) {
		// Enablement comes entirely from TaskHelper.releaseCanExecute.
		return org.eclipse.osbp.xtext.action.common.TaskHelper.releaseCanExecute(eclipseContext);
	}

	/**
	 * this execute method will be called by e4 framework.
	 * it has to be public.
	 * method name is not relevant
	 */
	@Execute
	public void execute(IEclipseContext eclipseContext
		, IEventDispatcher eventDispatcher) {
		log.debug("action execute called for release");

		// The toolbar id and the perspective identify the sender of the event.
		String toolbarUuid = (String) eclipseContext.get("TOOLBAR_UUID");
		MPerspective persp = (MPerspective) eclipseContext
				.get(MPerspective.class);
		EventDispatcherEvent evnt = new EventDispatcherEvent(persp, EventDispatcherEvent.EventDispatcherCommand.ACTION, toolbarUuid, "net.pelnono.app.pos.common.actions.release");
		evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID, TaskActionEnum.TASK_ACTION_RELEASE);
        // The task id is read from the context when the button is pressed, so it names the task
        // current at that moment.
        evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.TASK_ID, TaskHelper.getTaskId(eclipseContext));
		eventDispatcher.sendEvent(evnt);
	}
}
