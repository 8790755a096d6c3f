/*
 * Handles the report "download as PDF" toolbar command by dispatching an event. It reads the
 * toolbar id and perspective from the injected context and builds an ACTION event under
 * "net.pelnono.app.common.actions.printDownload". The event is tagged with the report download-PDF
 * button value and sent. No download takes place in this code; the handler only publishes the
 * request, and it is always enabled.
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
import org.eclipse.osbp.xtext.action.ReportActionEnum;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("static-access")
public class PrintDownloadAction {

	private static Logger log = LoggerFactory.getLogger("action." + PrintDownloadAction.class.getName());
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
		log.debug("action execute called for printDownload");
		// The value under "TOOLBAR_UUID" is cast to String and may be null if the key is absent;
		// it is used as the event's toolbar id as it is.
		String toolbarId = (String) eclipseContext.get("TOOLBAR_UUID");
		MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.ACTION,
				toolbarId,
				"net.pelnono.app.common.actions.printDownload");
		// The button value here comes from ReportActionEnum rather than the organization enum used
		// by the zoom handlers.
		evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID,
				ReportActionEnum.REPORT_ACTION_DOWNLOAD_PDF);
		eventDispatcher.sendEvent(evnt);
	}

}
