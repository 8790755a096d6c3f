/*
 * Fires a print request from a toolbar: canExecute always allows it, and execute sends an ACTION
 * event on the topic taken from TOOLBAR_UUID with BUTTON_ID set to
 * REPORT_ACTION_PRINT_ON_SERVER_PDF, leaving the printing to the event's receivers.
 */
package net.pelnono.app.common.actions;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.xtext.action.ReportActionEnum;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PrintAction {

	private static Logger log = LoggerFactory.getLogger("action." + PrintAction.class.getName());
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
		log.debug("action execute called for print");
		// A missing TOOLBAR_UUID gives a null topic; an entry that is not a String makes this cast
		// throw.
		String toolbarId = (String) eclipseContext.get("TOOLBAR_UUID");
		MPerspective perspective = eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.ACTION,
				toolbarId,
				"net.pelnono.app.common.actions.print");
		evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID,
				ReportActionEnum.REPORT_ACTION_PRINT_ON_SERVER_PDF);
		eventDispatcher.sendEvent(evnt);
	}

}
