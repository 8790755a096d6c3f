/*
 * Opens an MDX query dialog in the current Vaadin UI. The command is always enabled, and it acts
 * directly on the UI instead of sending an event.
 */
package net.pelnono.app.common.actions;

import com.vaadin.ui.UI;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.osbp.utils.vaadin.MDXDialog;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MdxQueryAction {
	private static Logger log = LoggerFactory.getLogger("action." + MdxQueryAction.class.getName());
	private static Map<String, Boolean> isGranted = new HashMap<String, Boolean>();

	/**
	 * contains the current active part.
	 */
	private MUIElement activePart;

	public MUIElement getActivePart() {
		return activePart;
	}

	@CanExecute
	public boolean canExecute() {
		return true;
	}

	@Execute
	public void execute(IEclipseContext eclipseContext) {
		// UI.getCurrent() returns the Vaadin UI bound to the calling thread, so this has to run
		// while a UI request is being handled; the dialog receives this handler's context.
		UI.getCurrent().addWindow(new MDXDialog(eclipseContext));
	}

}
