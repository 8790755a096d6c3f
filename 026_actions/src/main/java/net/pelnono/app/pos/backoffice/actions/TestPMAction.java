/*
 * Wires TestPM into an e4 command: canExecute delegates to TestPM.canEx and execute to TestPM.go,
 * both with the injected context. No event is sent through a dispatcher.
 */
package net.pelnono.app.pos.backoffice.actions;

import java.util.HashMap;
import java.util.Map;

import net.pelnono.app.pos.backoffice.cashrecycler.functions.TestPM;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.osbp.utils.vaadin.OurNotification;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TestPMAction {

	private static Logger log = LoggerFactory.getLogger("action." + TestPMAction.class.getName());

	private static Map<String, Boolean> isGranted = new HashMap<String, Boolean>();

	private MUIElement activePart;

	public MUIElement getActivePart() {
		return activePart;
	}

	@CanExecute
	public boolean canExecute(IEclipseContext eclipseContext) {
		return TestPM.canEx(eclipseContext);
	}

	@Execute
	public void execute(IEclipseContext eclipseContext) {
		// Exceptions from TestPM.go are logged and shown as an exception notification, so the
		// command handler itself does not throw.
		try {
			TestPM.go(eclipseContext);
		} catch (Exception e) {
			log.error("exception in testPM:", e);
			OurNotification.show("exception in testPM:", e.getLocalizedMessage(), OurNotification.Type.EXCEPTION, new String[0]);
		}
	}
}
