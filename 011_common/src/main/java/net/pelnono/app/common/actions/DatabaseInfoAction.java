/*
 * Drives the database-info toolbar button. The button is enabled only when the context holds a
 * dialog whose @IsNew-annotated method returns false. Executing it sends one ACTION event through
 * the dispatcher, tagged with the database-info button code. The event is addressed by the toolbar
 * id and perspective taken from the same context.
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
import org.eclipse.osbp.runtime.common.annotations.IsNew;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.ui.api.e4.IE4Dialog;
import org.eclipse.osbp.xtext.action.UIActionEnum;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DatabaseInfoAction {
	private static Logger log = LoggerFactory.getLogger("action." + DatabaseInfoAction.class.getName());
	private static Map<String, Boolean> isGranted = new HashMap<String, Boolean>();

	/**
	 * contains the current active part.
	 */
	private MUIElement activePart;

	public MUIElement getActivePart() {
		return activePart;
	}

	@CanExecute
	public boolean canExecute(IEclipseContext eclipseContext) {
		IE4Dialog dialog = (IE4Dialog) eclipseContext.get(IE4Dialog.class);
		// With no dialog in the context there is nothing to ask, so the button is disabled instead
		// of the invoke call below failing.
		if(dialog == null) {
			return false;
		}
		boolean result = true;
		{
			// ContextInjectionFactory calls the dialog's @IsNew method, filling its arguments from
			// the context. The Boolean result is unboxed and negated, so a true answer disables
			// the button and false enables it.
			result = !(Boolean) ContextInjectionFactory.invoke(dialog,
					IsNew.class, eclipseContext);
		}
		return result;
	}

	@Execute
	public void execute(IEclipseContext eclipseContext, IEventDispatcher eventDispatcher) {
		log.debug("action execute called for databaseInfo");
		// Both the toolbar id and the perspective are looked up at call time, so the event
		// describes wherever the command was triggered from.
		String toolbarId = (String) eclipseContext.get("TOOLBAR_UUID");
		MPerspective perspective = eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.ACTION, toolbarId, "net.pelnono.app.common.actions.databaseInfo");
		evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID,
				UIActionEnum.DATABASE_INFO);
		eventDispatcher.sendEvent(evnt);
	}

}
