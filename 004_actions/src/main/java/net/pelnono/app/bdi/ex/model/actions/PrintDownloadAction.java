/*
 * Requests a PDF download of a report by publishing an ACTION event through the event dispatcher.
 * The event is tagged with the REPORT_ACTION_DOWNLOAD_PDF button id, and the handler does not
 * produce the PDF itself. The command is always enabled.
 */
package net.pelnono.app.bdi.ex.model.actions;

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
import org.eclipse.osbp.utils.vaadin.OurNotification;
import org.eclipse.osbp.xtext.action.ReportActionEnum;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PrintDownloadAction {

	private static Logger log = LoggerFactory
			.getLogger("action" + "." + PrintDownloadAction.class.getName());

	private static Map<String, Boolean> isGranted = new HashMap<String, Boolean>();

	public MUIElement getActivePart() {
		return activePart;
	}

	private MUIElement activePart;

	public PrintDownloadAction() {
	}

	/**
	 * No dialog, data or permission is checked, so the framework always shows the command as
	 * enabled.
	 */
	@CanExecute
	public boolean canExecute() {
		return true;
	}

	@Execute
	public void execute(IEclipseContext eclipseContext, IEventDispatcher eventDispatcher) {
		try {
			log.debug("action execute called for printDownload");
			// The toolbar UUID and the current perspective come from the injected context. A
			// missing entry comes back as null, and the event is still built.
			String uuid = (String) eclipseContext.get("TOOLBAR_UUID");
			MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
			// The event names the perspective, the toolbar UUID and the fully qualified action id
			// "net.pelnono.app.bdi.ex.model.actions.printDownload".
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.ACTION, uuid,
					"net.pelnono.app.bdi.ex.model.actions.printDownload");
			// The BUTTON_ID item tells the event's receiver to run its PDF download.
			evnt.addItem(EventDispatcherDataTag.BUTTON_ID, ReportActionEnum.REPORT_ACTION_DOWNLOAD_PDF);
			eventDispatcher.sendEvent(evnt);
		} catch (Exception e) {
			// An Exception from building or sending the event is logged with its stack trace and
			// shown as an EXCEPTION notification.
			log.error("exception in printDownload:", e);
			OurNotification.show("exception in printDownload:", e.getLocalizedMessage(),
					OurNotification.Type.EXCEPTION);
		}
	}
}
