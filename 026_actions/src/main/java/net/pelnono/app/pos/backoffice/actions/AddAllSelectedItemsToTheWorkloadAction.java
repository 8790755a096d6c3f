/*
 * Turns the add-all-selected-items command into an ACTION event for the event dispatcher, and does
 * not change the workload itself. CommandsProvider registers this class as the handler of the
 * command whose element id matches the event name built below, and the e4 framework injects the
 * context and dispatcher into execute. The event carries the perspective, the toolbar UUID and a
 * button id, so listeners can tell which toolbar and which button fired it.
 */
package net.pelnono.app.pos.backoffice.actions;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.utils.vaadin.OurNotification;
import org.eclipse.osbp.xtext.action.SelectWorkloadActionEnum;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AddAllSelectedItemsToTheWorkloadAction {
	private static Logger log = LoggerFactory.getLogger("action."
			+ AddAllSelectedItemsToTheWorkloadAction.class.getName());

	private static Map<String, Boolean> isGranted = new HashMap<>();
	private MUIElement activePart;

	public MUIElement getActivePart() {
		return activePart;
	}

	/**
	 * No precondition is checked here, so the command is enabled whenever this handler is active.
	 */
	@CanExecute
	public boolean canExecute() {
		return true;
	}

	@Execute
	public void execute(IEclipseContext eclipseContext,
			IEventDispatcher eventDispatcher) {
		try {
			log.debug("action execute called for addAllSelectedItemsToTheWorkload");
			// The toolbar UUID comes from the context under the key "TOOLBAR_UUID" and is passed
			// on unchanged. If the key is absent, null goes into the event.
			String uuid = (String) eclipseContext.get("TOOLBAR_UUID");
			MPerspective perspective = (MPerspective) eclipseContext
					.get(MPerspective.class);

			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
					EventDispatcherEvent.EventDispatcherCommand.ACTION, uuid,
					"net.pelnono.app.pos.backoffice.actions.addAllSelectedItemsToTheWorkload");
			evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID,
					SelectWorkloadActionEnum.WORKLOAD_SELECT_ACTION_ADD_ALL);

			eventDispatcher.sendEvent(evnt);
		} catch (Exception e) {
			log.error("exception in addAllSelectedItemsToTheWorkload:", e);
			OurNotification.show("exception in addAllSelectedItemsToTheWorkload:", e.getLocalizedMessage(), OurNotification.Type.EXCEPTION);
		}
	}

}
