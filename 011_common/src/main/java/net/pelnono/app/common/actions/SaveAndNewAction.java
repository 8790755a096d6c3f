/*
 * Handles the dialog "save and new" command. canExecute allows it only when a dialog sits in the
 * context, the view has a "main" bean, the dialog reports both valid and dirty, and the user
 * access service grants both update and create rights for that bean's class. Those rights are
 * cached per class name in this instance. execute does no saving itself: it dispatches an ACTION
 * event tagged with the save-and-new dialog button value.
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
import org.eclipse.osbp.runtime.common.annotations.IsValid;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.ui.api.e4.IE4Dialog;
import org.eclipse.osbp.ui.api.useraccess.AbstractAuthorization;
import org.eclipse.osbp.ui.api.useraccess.IUserAccessService;
import org.eclipse.osbp.xtext.action.DialogActionEnum;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("static-access")
public class SaveAndNewAction {

	private static Logger log = LoggerFactory.getLogger("action." + SaveAndNewAction.class.getName());
	private Map<String, Boolean> isGranted = new HashMap<String, Boolean>();
	private MUIElement activePart;

	public MUIElement getActivePart() {
		return activePart;
	}

	@CanExecute
	public boolean canExecute(IEclipseContext eclipseContext,IUserAccessService userAccessService,IViewContext ctx) {
		// Without a dialog in the context there is nothing to save, so the command is disabled
		// before the bean or any rights are looked up.
		IE4Dialog dialog =  (IE4Dialog) eclipseContext.get(IE4Dialog.class);
		if(dialog == null) {
			return false;
		}
		// The bean is looked up under the name "main"; when no bean is bound, the command stays
		// disabled.
		Object dto = ctx.getBean("main");
		if(dto == null) { 
			return false;
		}
		// get isValid from dialog
		boolean isValid = (boolean) ContextInjectionFactory.invoke(dialog, IsValid.class, eclipseContext);
		// get isDirty from dialog
		boolean isDirty = (boolean) ContextInjectionFactory.invoke(dialog, IsDirty.class, eclipseContext);
		// is allowed to write?
		boolean isUpdatable = true;
		// is allowed to create?
		boolean isCreatable = true;
		// Rights are only queried for a valid and dirty dialog. In any other state the result is
		// already false, so the user access service is not called.
		if(isValid && isDirty) {
			String dtoClazzName = dto.getClass().getName();
			// Answers are cached per bean class in this instance's map, for
			// example under the key "a.b.OrderDto###UPDATABLE". Entries are never removed here, so
			// a cached answer holds for the life of this instance.
			String updKey = dtoClazzName + "###UPDATABLE";
			if(isGranted.containsKey(updKey)) {
				isUpdatable = isGranted.get(updKey);
			} else {
				isUpdatable = userAccessService.isGranted(AbstractAuthorization.Group.DTO ,AbstractAuthorization.Action.UPDATABLE ,dtoClazzName);
				isGranted.put(updKey, isUpdatable);
			}
			// Create rights are checked only after update rights are granted. For example, if a
			// cached UPDATABLE answer is false, CREATABLE is never looked up and stays at its
			// default true, but the final test still returns false because isUpdatable is false.
			if(isUpdatable) {
				updKey = dtoClazzName + "###CREATABLE";
				if(isGranted.containsKey(updKey)) {
					isCreatable = isGranted.get(updKey);
				} else {
					isCreatable = userAccessService.isGranted(AbstractAuthorization.Group.DTO ,AbstractAuthorization.Action.CREATABLE ,dtoClazzName);
					isGranted.put(updKey, isCreatable);
				}
			}
		}
		// All four flags must hold. A valid, dirty dialog whose bean class may be updated but not
		// created gives false.
		if(isValid && isDirty && isUpdatable && isCreatable) {
			return true;
		} else {
			return false;
		}
	}

	@Execute
	public void execute(IEclipseContext eclipseContext,IEventDispatcher eventDispatcher) {
		log.debug("action execute called for saveAndNew");
		// As in the other handlers, the toolbar id and perspective come from the context at
		// execution time, not from anything canExecute looked up.
		String toolbarId = (String) eclipseContext.get("TOOLBAR_UUID");
		MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.ACTION,
				toolbarId,
				"net.pelnono.app.common.actions.saveAndNew");
		evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID,
				DialogActionEnum.DIALOG_ACTION_SAVE_AND_NEW);
		eventDispatcher.sendEvent(evnt);
	}

}
