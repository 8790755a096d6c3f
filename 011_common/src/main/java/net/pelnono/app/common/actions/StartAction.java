/*
 * Exposes a start command for a task. Whether it is enabled is decided wholly by TaskHelper from
 * the Eclipse context. When run, it builds an ACTION event from the context's toolbar id and
 * active perspective, tags it with the start button id and the current task id, and hands it to
 * the event dispatcher; listeners of that event perform the actual start.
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
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherCommand;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherDataTag;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.xtext.action.TaskActionEnum;
import org.eclipse.osbp.xtext.action.common.TaskHelper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StartAction {
	private static Logger log = LoggerFactory.getLogger("action." + StartAction.class.getName());
	private static Map<String, Boolean> isGranted = new HashMap<String, Boolean>();
	private MUIElement activePart;

	public MUIElement getActivePart() {
		return activePart;
	}
	
	@CanExecute
	public boolean canExecute(IEclipseContext eclipseContext) {
		// Enablement is delegated entirely to TaskHelper.startCanExecute with the same context.
		return TaskHelper.startCanExecute(eclipseContext);
	}
	
	@Execute
	public void execute(IEclipseContext eclipseContext, IEventDispatcher eventDispatcher){
		log.debug("action execute called for start");
		String menuEntryId = (String) eclipseContext.get("TOOLBAR_UUID");
		MPerspective activePerspective = eclipseContext.get(MPerspective.class);
		EventDispatcherEvent e = new EventDispatcherEvent(activePerspective, EventDispatcherCommand.ACTION, menuEntryId,	"net.pelnono.app.common.actions.start");
		e.addItem(EventDispatcherDataTag.BUTTON_ID, TaskActionEnum.TASK_ACTION_START);
		// The task id is taken from the context through TaskHelper, so listeners know which task
		// to start.
		e.addItem(EventDispatcherEvent.EventDispatcherDataTag.TASK_ID, TaskHelper.getTaskId(eclipseContext));
		eventDispatcher.sendEvent(e);
	}
	
}
