/*
 * Provides the e4 handler for the printDownload command, which is always enabled. When run, it
 * sends an ACTION event through the event dispatcher that asks for the report to be downloaded as
 * a PDF. The event carries the toolbar id from the context and the same command id that
 * CommandsProvider registers.
 */
package net.pelnono.app.pos.entrance.model.actions;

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

	private static Logger log = LoggerFactory.getLogger(
			new StringBuilder().append("action.").append(PrintDownloadAction.class.getName()).toString());

	private static Map<String, Boolean> isGranted = new HashMap<String, Boolean>();
	private MUIElement activePart;
	
	public MUIElement getActivePart() {
		return activePart;
	}
		
	/**
	 * The method takes no parameters and checks neither a dialog nor user rights, so the command
	 * can run in any context that has a handler for it.
	 */
	@CanExecute
	public boolean canExecute() {
		return true;
	}

	@Execute
	public void execute(IEclipseContext eclipseContext, IEventDispatcher eventDispatcher) {
		try {
			log.debug("action execute called for printDownload");
			String uuid = (String) eclipseContext.get("TOOLBAR_UUID");
			MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
			// The command id string must match the one registered in CommandsProvider, so that
			// receivers can tie the event to this action.
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.ACTION, uuid,
					"net.pelnono.app.pos.entrance.model.actions.printDownload");
			// The button id comes from ReportActionEnum rather than the dialog actions and selects
			// the PDF download.
			evnt.addItem(EventDispatcherDataTag.BUTTON_ID, ReportActionEnum.REPORT_ACTION_DOWNLOAD_PDF);
			eventDispatcher.sendEvent(evnt);
		} catch (Exception e) {
			log.error("exception in printDownload:", e);
			OurNotification.show("exception in printDownload:", e.getLocalizedMessage(), OurNotification.Type.EXCEPTION);
		}

	}

}
