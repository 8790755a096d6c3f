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
import org.eclipse.osbp.xtext.action.ReportActionEnum;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Toolbar action that asks the report view for a PDF download by sending an event.
 */
public class PrintDownloadAction {

	/** The logger. */
	private static Logger log = LoggerFactory
			.getLogger("action." + PrintDownloadAction.class.getName());

	/*
	 * resulting authorizations result will be hold in this map within the
	 * client session we use the isGranted-methode of the userAccessService to
	 * avoid multiple user access to database
	 */
	private static Map<String, Boolean> isGranted = new HashMap<String, Boolean>();

	/** The activePart. */
	private MUIElement activePart;

	/**
	 * Gets the activePart.
	 *
	 * @return the activePart
	 */
	@SuppressWarnings("all")
	public MUIElement getActivePart() {
		return activePart;
	}

	/**
	 * decides whether this action is able to execute
	 */
	@CanExecute
	 	public boolean canExecute() {
	 		// Always enabled. There is no dialog, bean or permission check here.
	 		return true;
	}

	/**
	 * this execute method will be called by e4 framework.
	 * it has to be public.
	 * method name is not relevant
	 */
	@Execute
	public void execute(IEclipseContext eclipseContext
		, IEventDispatcher eventDispatcher) {
		log.debug("action execute called for printDownload");

		// The toolbar id and the current perspective go with the event, so a receiver can tell
		// where the request came from.
		String toolbarUuid = (String) eclipseContext.get("TOOLBAR_UUID");
		MPerspective persp = (MPerspective) eclipseContext
				.get(MPerspective.class);
		EventDispatcherEvent evnt = new EventDispatcherEvent(persp, EventDispatcherEvent.EventDispatcherCommand.ACTION, toolbarUuid, "net.pelnono.app.pos.common.actions.printDownload");
		// BUTTON_ID selects the report command that the receiver carries out.
		evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID, ReportActionEnum.REPORT_ACTION_DOWNLOAD_PDF);
		eventDispatcher.sendEvent(evnt);
	}
}
