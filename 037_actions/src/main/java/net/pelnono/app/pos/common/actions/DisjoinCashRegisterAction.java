package net.pelnono.app.pos.common.actions;

import java.util.HashMap;
import java.util.Map;

import net.pelnono.app.pos.common.actions.functionlibraries.DisjoinDrawerFromRegister;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Toolbar action that detaches the cash drawer from the register. Both enablement and the work
 * itself are handed to DisjoinDrawerFromRegister.
 */
public class DisjoinCashRegisterAction {

	/** The logger. */
	private static Logger log = LoggerFactory
			.getLogger("action." + DisjoinCashRegisterAction.class.getName());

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
	 	public boolean canExecute(IEclipseContext eclipseContext
         ) {
		// Enablement depends only on DisjoinDrawerFromRegister. This class adds no permission
		// check of its own.
		return DisjoinDrawerFromRegister.disjoinEnabled(eclipseContext);
	}

	/**
	 * this execute method will be called by e4 framework.
	 * it has to be public.
	 * method name is not relevant
	 */
	@Execute
	public void execute(IEclipseContext eclipseContext
		 ) {
		// Runs the disjoin directly instead of sending an event through an event dispatcher.
		DisjoinDrawerFromRegister.disjoinCashregister(eclipseContext);
	}
}
