/*
 * Exposes the security device unlock as an e4 command. Enablement comes from
 * SecurityDeviceUnlock.securityDeviceUnlockAllowed, and execution calls
 * SecurityDeviceUnlock.unlockSecurityDevice directly with the injected context, without
 * dispatching an event.
 */
package net.pelnono.app.pos.backoffice.actions;

import java.util.HashMap;
import java.util.Map;

import net.pelnono.app.pos.backoffice.securitydevice.functionlibraries.SecurityDeviceUnlock;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.osbp.utils.vaadin.OurNotification;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UnlockAction {

	private static Logger log = LoggerFactory.getLogger("action." + UnlockAction.class.getName());

	private static Map<String, Boolean> isGranted = new HashMap<String, Boolean>();

	private MUIElement activePart;

	public MUIElement getActivePart() {
		return activePart;
	}

	@CanExecute
	public boolean canExecute(IEclipseContext eclipseContext) {
		return SecurityDeviceUnlock.securityDeviceUnlockAllowed(eclipseContext);
	}

	@Execute
	public void execute(IEclipseContext eclipseContext) {
		// A failure during the unlock is logged and reported as an exception notification instead
		// of propagating to the framework.
		try {
			SecurityDeviceUnlock.unlockSecurityDevice(eclipseContext);
		} catch (Exception e) {
			log.error("exception in unlock:", e);
			OurNotification.show("exception in unlock:", e.getLocalizedMessage(), OurNotification.Type.EXCEPTION, new String[0]);
		}
	}
}
