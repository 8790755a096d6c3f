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
import org.eclipse.osbp.runtime.common.annotations.IsValid;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.ui.api.e4.IE4Dialog;
import org.eclipse.osbp.ui.api.useraccess.AbstractAuthorization;
import org.eclipse.osbp.ui.api.useraccess.IUserAccessService;
import org.eclipse.osbp.xtext.action.DialogActionEnum;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Toolbar action that asks the open dialog to save. It is enabled only for valid, unsaved changes
 * whose DTO class may be updated.
 */
public class SaveItemAction {

	/** The logger. */
	private static Logger log = LoggerFactory
			.getLogger("action." + SaveItemAction.class.getName());

	/*
	 * resulting authorizations result will be hold in this map within the
	 * client session we use the isGranted-methode of the userAccessService to
	 * avoid multiple user access to database
	 */
	private Map<String, Boolean> isGranted = new HashMap<String, Boolean>();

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
         ,IUserAccessService userAccessService, IViewContext viewContext	) {
		IE4Dialog dialog = eclipseContext.get(IE4Dialog.class);
		// With no dialog or no "main" bean in the context there is nothing to save, so the action
		// stays disabled.
		if (dialog == null) {
			return false;
		}
		Object dto = viewContext.getBean("main");
		if (dto == null) {
			return false;
		}
		// IsValid and IsDirty are both called on the dialog through injection on every check. A
		// null result would throw on unboxing.
		boolean isValid = ((Boolean) ContextInjectionFactory.invoke(dialog, IsValid.class,
				eclipseContext));
		boolean isDirty = ((Boolean) ContextInjectionFactory.invoke(dialog, IsDirty.class, eclipseContext));
		boolean granted = true;
		// The permission lookup is skipped when there is nothing valid to save, which avoids
		// needless service calls.
		if(isValid && isDirty) {
			String clazzName = dto.getClass().getName();
			// The key joins the DTO class name and the action, for example "a.b.Item###UPDATABLE".
			String permissionKey = clazzName + "###UPDATABLE";
			if (isGranted.containsKey(permissionKey)) { // test if already
														// checked the access
														// rights
				granted = isGranted.get(permissionKey);
			} else {
				granted = userAccessService.isGranted(AbstractAuthorization.Group.DTO,
						AbstractAuthorization.Action.UPDATABLE, clazzName);
				// Once a key is stored, later calls never ask the service again for that key.
				isGranted.put(permissionKey, granted);
			}
		}
		if( isValid && isDirty && granted){
			return true;
		}
		return false;
	}

	/**
	 * this execute method will be called by e4 framework.
	 * it has to be public.
	 * method name is not relevant
	 */
	@Execute
	public void execute(IEclipseContext eclipseContext
		, IEventDispatcher eventDispatcher) {
		log.debug("action execute called for saveItem");

		String toolbarUuid = (String) eclipseContext.get("TOOLBAR_UUID");
		MPerspective persp = (MPerspective) eclipseContext
				.get(MPerspective.class);
		EventDispatcherEvent evnt = new EventDispatcherEvent(persp, EventDispatcherEvent.EventDispatcherCommand.ACTION, toolbarUuid, "net.pelnono.app.pos.common.actions.saveItem");
		// BUTTON_ID tells the receiving dialog which command to run.
		evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID, DialogActionEnum.DIALOG_ACTION_SAVE);
		eventDispatcher.sendEvent(evnt);
	}
}
