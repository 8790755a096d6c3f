/*
 * Handles the CANCEL command by sending a dialog-cancel ACTION event, and only while the active
 * dialog has unsaved changes. canExecute looks up the IE4Dialog in the context and asks it through
 * dependency injection whether it is dirty. execute builds an event tagged with
 * DIALOG_ACTION_CANCEL, the perspective and the toolbar UUID, and hands it to the dispatcher.
 * Listeners on that event, not this class, carry out the cancel.
 */
package net.pelnono.app.pos.backoffice.actions;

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

public class CANCELAction {
	private static Logger log = LoggerFactory.getLogger("action."
			+ CANCELAction.class.getName());

	private static Map<String, Boolean> isGranted = new HashMap<>();
	private MUIElement activePart;

	public MUIElement getActivePart() {
		return activePart;
	}

	@CanExecute
	public boolean canExecute(IEclipseContext eclipseContext,
			IUserAccessService userAccessService, IViewContext viewContext) {
		// Without a dialog in the context there is nothing to cancel, so the command is disabled.
		IE4Dialog dialog = eclipseContext.get(IE4Dialog.class);
		if (dialog==null) {
			return false;
		}
		
		
			// ContextInjectionFactory.invoke calls the dialog's method annotated with @IsDirty and
			// resolves its arguments from eclipseContext. Cancel is enabled only when that method
			// reports true.
			boolean result = (Boolean)ContextInjectionFactory
					.invoke(dialog, IsDirty.class, eclipseContext);
			return result;
	}

	@Execute
	public void execute(IEclipseContext eclipseContext,
			IEventDispatcher eventDispatcher) {
		try {
			log.debug("action execute called for CANCEL");
			String uuid = (String) eclipseContext.get("TOOLBAR_UUID");
			MPerspective perspective = (MPerspective) eclipseContext
					.get(MPerspective.class);

			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
					EventDispatcherEvent.EventDispatcherCommand.ACTION, uuid,
					"net.pelnono.app.pos.backoffice.actions.CANCEL");
			evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID,
					DialogActionEnum.DIALOG_ACTION_CANCEL);

			// The event name matches the CANCEL command element id that CommandsProvider
			// registers, so listeners can match the event to this command.
			eventDispatcher.sendEvent(evnt);
		} catch (Exception e) {
			log.error("exception in CANCEL:", e);
			OurNotification.show("exception in CANCEL:", e.getLocalizedMessage(), OurNotification.Type.EXCEPTION);
		}
	}

}
