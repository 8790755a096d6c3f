/*
 * Offers a cancel command to the Eclipse 4 handler framework. It is enabled only while the dialog
 * found in the injection context reports unsaved changes. When run, it sends an ACTION event
 * carrying the cancel button id through the event dispatcher, addressed to the toolbar whose id
 * the context holds. Nothing acts on the dialog directly; receivers of the event do the
 * cancelling.
 */
package net.pelnono.app.bdi.ex.model.actions;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.osbp.ecview.core.common.context.IViewContext;
import org.eclipse.osbp.runtime.common.annotations.IsDirty;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.ui.api.e4.IE4Dialog;
import org.eclipse.osbp.ui.api.useraccess.IUserAccessService;
import org.eclipse.osbp.utils.vaadin.OurNotification;
import org.eclipse.osbp.xtext.action.DialogActionEnum;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CancelItemAction {

	/**
	 * The logger name is "action." plus the full class name, e.g.
	 * "action.net.pelnono.app.bdi.ex.model.actions.CancelItemAction", so all action loggers share
	 * one prefix.
	 */
	private static Logger log = LoggerFactory
			.getLogger("action."+CancelItemAction.class.getName());

	private static Map<String, Boolean> isGranted = new HashMap<String, Boolean>();

	private MUIElement activePart;

	/**
	 * @return the activePart
	 */
	public MUIElement getActivePart() {
		return activePart;
	}

	@CanExecute
	public boolean canExecute(IEclipseContext eclipseContext,
			IUserAccessService userAccessService, IViewContext viewContext) {
		// With no dialog in the context, the command is disabled instead of failing.
		IE4Dialog dialog = eclipseContext.get(IE4Dialog.class);
		if (dialog == null) {
			return false;
		}
		// Calls whichever dialog method is annotated with IsDirty, resolving its arguments from
		// this context, and unboxes the answer to a primitive boolean.
		boolean result = (boolean) ContextInjectionFactory.invoke(dialog,
				IsDirty.class, eclipseContext);
		return result;
	}

	@Execute
	public void execute(IEclipseContext eclipseContext,
			IEventDispatcher eventDispatcher) {
		try {
			log.debug("action execute called for cancelItem");

			// get the toolbar uuid for which this event is to be sent
			String uuid = (String) eclipseContext.get("TOOLBAR_UUID");			
			
			MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
			// The last string identifies this action to receivers of the event.
			EventDispatcherEvent evnt = new EventDispatcherEvent(
					perspective,  EventDispatcherEvent.EventDispatcherCommand.ACTION, uuid,
					"net.pelnono.app.bdi.ex.model.actions.cancelItem");
			evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID, DialogActionEnum.DIALOG_ACTION_CANCEL);
			eventDispatcher.sendEvent(evnt);			
		} catch (Exception e) {
			log.error("exception in cancelItem:", e);
			OurNotification.show("exception in cancelItem:", e.getLocalizedMessage(), OurNotification.Type.EXCEPTION);
		}
	}

}
