/*
 * An e4 command handler that, when run, sends an ACTION event to the event dispatcher carrying the
 * workload add-all button id, the toolbar UUID and the perspective from the current context, under
 * the addAllSelectedItemsToTheWorkload command id that CommandsProvider registers.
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
import org.eclipse.osbp.xtext.action.SelectWorkloadActionEnum;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AddAllSelectedItemsToTheWorkloadAction {
	private static Logger log = LoggerFactory.getLogger("action." + AddAllSelectedItemsToTheWorkloadAction.class.getName());
	private static Map<String, Boolean> isGranted = new HashMap<String, Boolean>();

	private MUIElement activePart;
	

	public MUIElement getActivePart() {
		return activePart;
	}
	
	/**
	 * Always enabled: unlike the task actions, no context state is checked here.
	 */
	@CanExecute
	public boolean canExecute() {
		return true;
	}

	@Execute
	public void execute( 
			final IEclipseContext eclipseContext, final IEventDispatcher eventDispatcher)
	{
		log.debug("action execute called for addAllSelectedItemsToTheWorkload");
		// Both values come from the context the command runs in; when a key is absent the value is
		// null and goes into the event as null.
		String uuid = (String) eclipseContext.get("TOOLBAR_UUID");
		MPerspective perspective = eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.ACTION,uuid, "net.pelnono.app.pos.common.actions.addAllSelectedItemsToTheWorkload");
		evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID, SelectWorkloadActionEnum.WORKLOAD_SELECT_ACTION_ADD_ALL);
		eventDispatcher.sendEvent(evnt);
	}
}
