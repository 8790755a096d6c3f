/*
 * Handles the workload command that removes all selected items. When run, it reads the toolbar id
 * and perspective from the injected context and builds an ACTION event under
 * "net.pelnono.app.common.actions.removeAllWorkloadItems". The event is tagged with the workload
 * remove-all button value and dispatched. The command is always enabled, so removing everything is
 * requested even when nothing is selected.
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
import org.eclipse.osbp.xtext.action.SelectWorkloadActionEnum;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("static-access")
public class RemoveAllWorkloadItemsAction {

	private static Logger log = LoggerFactory.getLogger("action." + RemoveAllWorkloadItemsAction.class.getName());
	private static Map<String, Boolean> isGranted = new HashMap<String, Boolean>();
	private MUIElement activePart;

	public MUIElement getActivePart() {
		return activePart;
	}

	@CanExecute
	public boolean canExecute() {
		return true;
	}

	@Execute
	public void execute(IEclipseContext eclipseContext,IEventDispatcher eventDispatcher) {
		log.debug("action execute called for removeAllWorkloadItems");
		// A missing "TOOLBAR_UUID" entry leaves the toolbar id null in the event.
		String toolbarId = (String) eclipseContext.get("TOOLBAR_UUID");
		MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.ACTION,
				toolbarId,
				"net.pelnono.app.common.actions.removeAllWorkloadItems");
		// WORKLOAD_SELECT_ACTION_REMOVE_ALL is the only item; the event names no individual
		// workload items.
		evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID,
				SelectWorkloadActionEnum.WORKLOAD_SELECT_ACTION_REMOVE_ALL);
		eventDispatcher.sendEvent(evnt);
	}

}
