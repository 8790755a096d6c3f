/*
 * Provides the e4 handler for the cancelItem command. The handler is enabled only while an
 * IE4Dialog sits in the context and that dialog reports itself dirty. When run, it sends an ACTION
 * event through the event dispatcher that carries the dialog cancel button id. The command id put
 * into the event is the same id that CommandsProvider registers for this class.
 */
package net.pelnono.app.pos.entrance.model.actions;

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
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherCommand;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherDataTag;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.ui.api.e4.IE4Dialog;
import org.eclipse.osbp.ui.api.useraccess.IUserAccessService;
import org.eclipse.osbp.utils.vaadin.OurNotification;
import org.eclipse.osbp.xtext.action.DialogActionEnum;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CancelItemAction {

	private static Logger log = LoggerFactory.getLogger(
			new StringBuilder().append("action.").append(CancelItemAction.class.getName()).toString());

	private static Map<String, Boolean> isGranted = new HashMap<String, Boolean>();
	private MUIElement activePart;

	public MUIElement getActivePart() {
		return activePart;
	}

	@CanExecute
	public boolean canExecute(IEclipseContext eclipseContext, IUserAccessService userAccessService,
			IViewContext viewContext) {
		IE4Dialog dialog = eclipseContext.get(IE4Dialog.class);
		if (dialog == null) {
			return false;
		}
		// The cast expects the @IsDirty method to return a Boolean, which is then unboxed to
		// decide enablement.
		boolean result = ((Boolean) ContextInjectionFactory.invoke(dialog, IsDirty.class, eclipseContext))
				.booleanValue();
		return result;
	}

	@Execute
	public void execute(IEclipseContext eclipseContext, IEventDispatcher eventDispatcher) {
		try {
			log.debug("action execute called for cancelItem");
			// The toolbar id is read from the context by key and passed into the event unchanged,
			// even when it is null.
			String uuid = (String) eclipseContext.get("TOOLBAR_UUID");
			MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.ACTION, uuid,
					"net.pelnono.app.pos.entrance.model.actions.cancelItem");
			// The BUTTON_ID item tells receivers which dialog action to perform, in this case
			// cancel.
			evnt.addItem(EventDispatcherDataTag.BUTTON_ID, DialogActionEnum.DIALOG_ACTION_CANCEL);
			eventDispatcher.sendEvent(evnt);
		} catch (Exception e) {
			log.error("exception in cancelItem:", e);
			OurNotification.show("exception in cancelItem:", e.getLocalizedMessage(), OurNotification.Type.EXCEPTION);
		}

	}

}
