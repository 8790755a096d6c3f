/*
 * Controls the new-item command of a dialog. canExecute enables it only when four things hold: a
 * dialog is in the context, the view context has a bean named "main", the dialog's @IsDirty method
 * returns false, and the user access service grants CREATABLE on that bean's class. execute then
 * sends one ACTION event carrying the dialog new-action code through the dispatcher.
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
import org.eclipse.osbp.ui.api.useraccess.AbstractAuthorization;
import org.eclipse.osbp.ui.api.useraccess.IUserAccessService;
import org.eclipse.osbp.xtext.action.DialogActionEnum;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NewItemAction {
	private static Logger log = LoggerFactory.getLogger("action." + NewItemAction.class.getName());
	/**
	 * Caches permission answers under the key class name plus "###CREATABLE". An entry is written
	 * on the first check for a class and is kept for the life of this handler instance.
	 */
	private Map<String, Boolean> isGranted = new HashMap<String, Boolean>();

	/**
	 * contains the current active part.
	 */
	private MUIElement activePart;

	public MUIElement getActivePart() {
		return activePart;
	}

	@CanExecute
	public boolean canExecute(IEclipseContext eclipseContext, IUserAccessService userAccessService, IViewContext viewContext) {
		boolean result;
		IE4Dialog dialog = (IE4Dialog) eclipseContext.get(IE4Dialog.class);
		if(dialog == null) {
			return false;
		}
		// The bean named "main" is the object whose class decides the permission; without it the
		// button is disabled.
		Object dto = viewContext.getBean("main"); //$NON-NLS-1$
		if(dto == null) {
			return false;
		}
		result = true;
		{
			// The dialog's @IsDirty method is invoked with arguments from the context and its
			// result is negated. Only a dialog without unsaved changes goes on to the permission
			// check; a dirty one leaves result false.
			result = !(Boolean) ContextInjectionFactory.invoke(dialog,
					IsDirty.class, eclipseContext);
			if (result) {
				boolean resultN = true;
				String clazzName = dto.getClass().getName();
				// Example: a bean of class a.b.CustomerDto gives the key
				// "a.b.CustomerDto###CREATABLE".
				String key = clazzName + "###CREATABLE";
				// The map belongs to this handler instance, so the access service is asked once
				// per DTO class for it. Later checks read the cached answer.
				if(isGranted.containsKey(key )) {
					resultN = isGranted.get(key);
				} else {
					resultN = userAccessService.isGranted(AbstractAuthorization.Group.DTO, AbstractAuthorization.Action.CREATABLE, clazzName);
					isGranted.put(key, resultN);
				}
				// The final answer is true only when the dialog is clean and creation is granted
				// for the bean's class.
				result &= resultN;
			}
		}
		return result;
	}

	@Execute
	public void execute(IEclipseContext eclipseContext, IEventDispatcher eventDispatcher) {
		log.debug("action execute called for newItem");
		String toolbarId = (String) eclipseContext.get("TOOLBAR_UUID");
		MPerspective perspective = eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.ACTION, toolbarId, "net.pelnono.app.common.actions.newItem");
		evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID,
				DialogActionEnum.DIALOG_ACTION_NEW);
		eventDispatcher.sendEvent(evnt);
	}

}
