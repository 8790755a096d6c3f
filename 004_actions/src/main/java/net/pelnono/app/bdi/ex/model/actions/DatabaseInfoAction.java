/*
 * Offers a database-info command to the Eclipse 4 handler framework. It is enabled only when a
 * dialog is in the context and that dialog does not report its current object as new. Running it
 * sends an ACTION event tagged with the database-info button id through the event dispatcher,
 * addressed to the toolbar named by the context's toolbar id.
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
import org.eclipse.osbp.runtime.common.annotations.IsNew;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.ui.api.e4.IE4Dialog;
import org.eclipse.osbp.utils.vaadin.OurNotification;
import org.eclipse.osbp.xtext.action.UIActionEnum;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DatabaseInfoAction {

	/**
	 * Named "action." followed by the full class name, which groups it with the other action
	 * loggers.
	 */
	private static Logger log = LoggerFactory
			.getLogger("action."+DatabaseInfoAction.class.getName());

	private static Map<String, Boolean> isGranted = new HashMap<String, Boolean>();

	private MUIElement activePart;

	/**
	 * @return the activePart
	 */
	public MUIElement getActivePart() {
		return activePart;
	}

	@CanExecute
	public boolean canExecute(IEclipseContext eclipseContext) {
		IE4Dialog dialog = eclipseContext.get(IE4Dialog.class);
		if (dialog == null) {
			return false;
		}
		// The negation flips the dialog's IsNew answer: true from the dialog disables the command
		// and false enables it.
		boolean result = !(boolean) ContextInjectionFactory.invoke(dialog,
				IsNew.class, eclipseContext);
		return result;
	}

	@Execute
	public void execute(IEclipseContext eclipseContext,
			IEventDispatcher eventDispatcher) {
		try {
			log.debug("action execute called for databaseInfo");

			// get the toolbar uuid for which this event is to be sent
			String uuid = (String) eclipseContext.get("TOOLBAR_UUID");			
			
			MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(
					perspective,  EventDispatcherEvent.EventDispatcherCommand.ACTION, uuid,
					"net.pelnono.app.bdi.ex.model.actions.databaseInfo");
			// The BUTTON_ID item tells receivers which button fired, since the command itself is
			// the generic ACTION.
			evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID, UIActionEnum.DATABASE_INFO);
			eventDispatcher.sendEvent(evnt);			
		} catch (Exception e) {
			// Errors are logged and shown to the user rather than thrown back to the framework.
			log.error("exception in databaseInfo:", e);
			OurNotification.show("exception in databaseInfo:", e.getLocalizedMessage(), OurNotification.Type.EXCEPTION);
		}
	}

}
