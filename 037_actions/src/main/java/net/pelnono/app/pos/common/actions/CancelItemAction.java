/*
 * Handles the cancel-item command of a dialog. It is enabled only while the IE4Dialog found in the
 * e4 context reports unsaved changes. When run, it sends an ACTION event with the dialog cancel
 * button id to the event dispatcher, using the cancelItem command id that CommandsProvider
 * registers as the event's topic string so listeners can match it to this command.
 */
package net.pelnono.app.pos.common.actions;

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

public class CancelItemAction {
	private static Logger log = LoggerFactory.getLogger("action." + CancelItemAction.class.getName());
	private static Map<String, Boolean> isGranted = new HashMap<String, Boolean>();

	private MUIElement activePart;
	

	public MUIElement getActivePart() {
		return activePart;
	}

	@CanExecute
	public boolean canExecute(IEclipseContext eclipseContext, IUserAccessService userAccessService, IViewContext viewContext) {
		{
		    		// Without an IE4Dialog in the context there is nothing to cancel, so the
		    		// command is disabled rather than failing.
		    		IE4Dialog dialog = (IE4Dialog)eclipseContext.get(IE4Dialog.class);
            		if (dialog == null) 
            			return false;
            			
                	// Calls whichever method of the dialog carries @IsDirty, injecting that
                	// method's arguments from this context; it must return a non-null Boolean,
                	// because the cast result is unboxed into a primitive here.
                	boolean result = (Boolean)ContextInjectionFactory.invoke(dialog, IsDirty.class, eclipseContext);
            		return result;
		}
	}

	@Execute
	public void execute( 
			final IEclipseContext eclipseContext, final IEventDispatcher eventDispatcher)
	{
		log.debug("action execute called for cancelItem");
		String uuid = (String) eclipseContext.get("TOOLBAR_UUID");
		MPerspective perspective = eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.ACTION,uuid, "net.pelnono.app.pos.common.actions.cancelItem");
		evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID, DialogActionEnum.DIALOG_ACTION_CANCEL);
		eventDispatcher.sendEvent(evnt);
	}
}
