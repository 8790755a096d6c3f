/*
 * Cancels the pending edits of the dialog held in the e4 context by sending an ACTION event with
 * the dialog cancel button id. canExecute enables the action only when a dialog is present in the
 * context and its @IsDirty method reports changes, so cancel is offered only when there is
 * something to discard. execute then builds the event from the toolbar id and the perspective
 * found in the same context and hands it to the event dispatcher.
 */
package net.pelnono.app.common.actions;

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
import org.eclipse.osbp.xtext.action.DialogActionEnum;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * action to cancel a dialog
 * 
 */
@SuppressWarnings("restriction")
public class CancelItemAction {

	private static Logger log = LoggerFactory.getLogger("action." + CancelItemAction.class.getName());
	
	private static Map<String, Boolean> isGranted = new HashMap<String, Boolean>();

	private MUIElement activePart;

	/**
	 * Gets the active part.
	 * 
	 * @return the active part
	 */

	public MUIElement getActivePart() {
		return activePart;
	}

	@CanExecute
	public boolean canExecute(
		IEclipseContext eclipseContext,
		IUserAccessService userAccessService,
		IViewContext viewContext)
	{
		// The dialog is looked up by its interface type in the current context.
		IE4Dialog dialog = (IE4Dialog) eclipseContext.get(IE4Dialog.class);
		// Without a dialog there is nothing to cancel, so the action stays disabled.
		if (dialog == null) {
			return false;
		}
		// check the model if it is dirty
		boolean result = (Boolean) ContextInjectionFactory.invoke(dialog, IsDirty.class, eclipseContext);
		return result;
	}

	@Execute
	public void execute(IEclipseContext eclipseContext, IEventDispatcher eventDispatcher) {
		log.debug("action execute called for cancelItem");
		// The toolbar id is read under the key "TOOLBAR_UUID" and is null if the context does not
		// hold it.
		String toolbarUUID = (String) eclipseContext.get("TOOLBAR_UUID");
		MPerspective perspective = (MPerspective)eclipseContext.get(MPerspective.class);
		// The action id "net.pelnono.app.common.actions.cancelItem" lets listeners tell this
		// cancel apart from other actions.
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.ACTION, toolbarUUID, "net.pelnono.app.common.actions.cancelItem");
		// DIALOG_ACTION_CANCEL tells the dialog side to run its cancel handling.
		evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID,
				DialogActionEnum.DIALOG_ACTION_CANCEL);
		eventDispatcher.sendEvent(evnt);
	}
}
