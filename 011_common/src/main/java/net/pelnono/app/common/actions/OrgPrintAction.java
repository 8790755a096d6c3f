/*
 * Sends the organization PRINT button action. The command is always enabled, and execute builds
 * one ACTION event carrying OrganizationActionEnum.PRINT, then hands it to the injected event
 * dispatcher.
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
import org.eclipse.osbp.xtext.action.OrganizationActionEnum;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrgPrintAction {
	private static Logger log = LoggerFactory.getLogger("action." + OrgPrintAction.class.getName());
	private static Map<String, Boolean> isGranted = new HashMap<String, Boolean>();

	/**
	 * contains the current active part.
	 */
	private MUIElement activePart;

	public MUIElement getActivePart() {
		return activePart;
	}

	@CanExecute
	public boolean canExecute() {
		return true;
	}

	@Execute
	public void execute(IEclipseContext eclipseContext, IEventDispatcher eventDispatcher) {
		log.debug("action execute called for orgPrint");
		// The toolbar id comes from the context under a string key and is null when absent; the
		// perspective is looked up by type.
		String toolbarId = (String) eclipseContext.get("TOOLBAR_UUID");
		MPerspective perspective = eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.ACTION, toolbarId, "net.pelnono.app.common.actions.orgPrint");
		// The PRINT code in BUTTON_ID is what separates this event from the poster-print event,
		// which is otherwise built the same way.
		evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID,
				OrganizationActionEnum.PRINT);
		// The event is handed to the dispatcher; nothing is returned or kept here.
		eventDispatcher.sendEvent(evnt);
	}

}
