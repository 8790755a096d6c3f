/*
 * Decides whether the save command is enabled and, when it runs, broadcasts an action event. The
 * framework calls canExecute to enable the command. It needs an IE4Dialog in the context and a
 * "main" bean in the view context, and asks the dialog through its @IsValid and @IsDirty methods.
 * It then checks update rights on the bean's DTO class, falling back to the entity class.
 * isGranted caches each answer per instance, and execute only publishes an event tagged with the
 * save button id.
 */
package net.pelnono.app.pos.entrance.model.actions;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.ecview.core.common.context.IViewContext;
import org.eclipse.osbp.runtime.common.annotations.IsDirty;
import org.eclipse.osbp.runtime.common.annotations.IsValid;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.ui.api.e4.IE4Dialog;
import org.eclipse.osbp.ui.api.useraccess.AbstractAuthorization;
import org.eclipse.osbp.ui.api.useraccess.IUserAccessService;
import org.eclipse.osbp.utils.vaadin.OurNotification;
import org.eclipse.osbp.xtext.action.DialogActionEnum;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class SaveItemAction.
 */
public class SaveItemAction {

	/** The log. */
	private static Logger log = LoggerFactory.getLogger("action." + SaveItemAction.class.getName());

	/** The access for current user. */
	private Map<String, Boolean> isGranted = new HashMap<String, Boolean>();

	/** The active part. */
	private MUIElement activePart;

	/**
	 * Gets the active part.
	 *
	 * @return the active part
	 */
	public MUIElement getActivePart() {
		return activePart;
	}

	/**
	 * Can execute.
	 *
	 * @param eclipseContext
	 *            the eclipse context
	 * @param userAccessService
	 *            the user access service
	 * @param viewContext
	 *            the view context
	 * @return true, if successful
	 */
	@CanExecute
	public boolean canExecute(IEclipseContext eclipseContext, IUserAccessService userAccessService,
			IViewContext viewContext) {
		// Get the current IE4Dialog
		IE4Dialog dialog = eclipseContext.get(IE4Dialog.class);
		// With no dialog in the context there is no form to save, so the command is disabled.
		if (dialog == null)
			return false;

		// get the dto that is currently being handled
		Object dto = viewContext.getBean("main");
		// The "main" bean of the view context is the record being edited; if none is bound, the
		// command is disabled.
		if (dto == null)
			return false;

		// check IsValid
		boolean result1 = (boolean) ContextInjectionFactory.invoke(dialog, IsValid.class, eclipseContext);
		// check IsDirty
		boolean result2 = (boolean) ContextInjectionFactory.invoke(dialog, IsDirty.class, eclipseContext);

		// check access for current User
		boolean result3 = true;
		// The dialog's own validity and dirty checks gate the access lookup; when either is false,
		// result3 stays true but the command is still disabled.
		if (result1 && result2) {
			// check the UPDATABLE access rights for DTO
			String clazzName = dto.getClass().getName();
			String grantKey = clazzName + "###UPDATABLE";
			// A cached answer skips the access service; entries are never removed here, so this
			// instance keeps its first answer for each key.
			if (isGranted.containsKey(grantKey)) {
				result3 = isGranted.get(grantKey);
			} else {
				result3 = userAccessService.isGranted(AbstractAuthorization.Group.DTO,
						AbstractAuthorization.Action.UPDATABLE, clazzName);
				isGranted.put(grantKey, result3);
			}
			// check the UPDATABLE access rights for ENTITY
			if (!result3) {
				// Fallback when DTO update is denied: the bean must implement IDto, and update
				// rights on its entity class decide instead; a null entity class keeps result3
				// false.
				Class<?> ec = ((IDto) dto).getEntityClass();
				if (ec != null) {
					clazzName = ec.getName();
					grantKey = clazzName + "###UPDATABLE";
					if (isGranted.containsKey(grantKey)) {
						result3 = isGranted.get(grantKey);
					} else {
						result3 = userAccessService.isGranted(AbstractAuthorization.Group.ENTITY,
								AbstractAuthorization.Action.UPDATABLE, clazzName);
						isGranted.put(grantKey, result3);
					}
				}
			}
		}

		// Example: valid, dirty, DTO denied and entity allowed gives true; valid but not dirty
		// gives false without consulting rights.
		if (result1 && result2 && result3) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Execute.
	 * 
	 * @param eclipseContext
	 *            the eclipse context
	 * @param eventDispatcher
	 *            the event dispatcher
	 */
	@Execute
	public void execute(IEclipseContext eclipseContext, IEventDispatcher eventDispatcher) {
		try {
			log.debug("action execute called for saveItem");

			// The toolbar UUID from the context goes into the event so receivers know which
			// toolbar raised it.
			String uuid = (String) eclipseContext.get("TOOLBAR_UUID");

			// publish the action event
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
					EventDispatcherEvent.EventDispatcherCommand.ACTION, uuid,
					"net.pelnono.app.pos.entrance.model.actions.saveItem");
			// The BUTTON_ID tag tells receivers to perform a plain save.
			evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID,
					DialogActionEnum.DIALOG_ACTION_SAVE);

			eventDispatcher.sendEvent(evnt);
		} catch (Exception e) {
			// Any exception is logged and shown as a notification instead of reaching the command
			// framework.
			log.error("exception in saveItem:", e);
			OurNotification.show("exception in saveItem:", e.getLocalizedMessage(),
					OurNotification.Type.EXCEPTION);
		}
	}
}
