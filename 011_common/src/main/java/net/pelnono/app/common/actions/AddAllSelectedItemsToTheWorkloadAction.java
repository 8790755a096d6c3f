/*
 * Turns a handler call into a dispatcher event that asks for all selected items to be added to the
 * workload. The framework first asks canExecute, which always answers true, so the action is
 * always enabled. It then calls execute, which reads the toolbar id and the perspective from the
 * injected context and sends one ACTION event.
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

/**
 * action to add all selected items to the workload
 * 
 */
@SuppressWarnings("restriction")
public class AddAllSelectedItemsToTheWorkloadAction {

	/**
	 * The logger name is prefixed with "action." so action logging can be configured apart from
	 * other classes.
	 */
	private static Logger log = LoggerFactory.getLogger("action." + AddAllSelectedItemsToTheWorkloadAction.class.getName());
	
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
	public boolean canExecute() {
		return true;
	}

	@Execute
	public void execute(IEclipseContext eclipseContext, IEventDispatcher eventDispatcher) {
		log.debug("action execute called for addAllSelectedItemsToTheWorkload");
		// The toolbar id is stored in the context under the key "TOOLBAR_UUID"; if it is absent
		// the value is null and is passed on as is.
		String toolbarUUID = (String) eclipseContext.get("TOOLBAR_UUID");
		MPerspective perspective = (MPerspective)eclipseContext.get(MPerspective.class);
		// The event carries the perspective, the toolbar id and this action's fully qualified id,
		// so listeners can tell which toolbar and action raised it.
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.ACTION, toolbarUUID, "net.pelnono.app.common.actions.addAllSelectedItemsToTheWorkload");
		// BUTTON_ID tells the receiver which workload operation to run, here add-all.
		evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID,
				SelectWorkloadActionEnum.WORKLOAD_SELECT_ACTION_ADD_ALL);
		eventDispatcher.sendEvent(evnt);
	}
}
