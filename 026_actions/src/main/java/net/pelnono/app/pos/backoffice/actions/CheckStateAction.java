/*
 * Runs the security device status check as a command handler. canExecute asks
 * SecurityDeviceStatusCheck whether the check is allowed in the current context, and execute runs
 * the check with that same context. Unlike the event-based actions, this one sends no event,
 * because the work happens directly in the static call.
 */
package net.pelnono.app.pos.backoffice.actions;

import java.util.HashMap;
import java.util.Map;

import net.pelnono.app.pos.backoffice.securitydevice.functionlibraries.SecurityDeviceStatusCheck;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.osbp.utils.vaadin.OurNotification;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CheckStateAction {
	private static Logger log = LoggerFactory.getLogger("action."
			+ CheckStateAction.class.getName());

	private static Map<String, Boolean> isGranted = new HashMap<>();
	private MUIElement activePart;

	public MUIElement getActivePart() {
		return activePart;
	}

	@CanExecute
	public boolean canExecute(IEclipseContext eclipseContext) {
		return SecurityDeviceStatusCheck.securityDeviceStatusCheckAllowed(eclipseContext);
	}

	@Execute
	public void execute(IEclipseContext eclipseContext) {
		try {
			SecurityDeviceStatusCheck.securityDeviceStatusCheck(eclipseContext);
		} catch (Exception e) {
			log.error("exception in checkState:", e);
			OurNotification.show("exception in checkState:", e.getLocalizedMessage(), OurNotification.Type.EXCEPTION);
		}
	}

}
