/*
 * Controls the plain save button of a dialog toolbar and sends a save ACTION event when it is
 * pressed. canExecute enables the button only when a dialog and a main bean exist and the dialog
 * reports itself valid and dirty. The user must also be allowed to update either the DTO class or
 * its entity class. Access answers are memoised in a final per-instance map, so the framework's
 * repeated enablement checks reach the access service at most once per key. execute only builds
 * and sends the event.
 */
package net.pelnono.app.bdi.ex.model.actions;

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
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherCommand;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherDataTag;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.ui.api.e4.IE4Dialog;
import org.eclipse.osbp.ui.api.useraccess.AbstractAuthorization;
import org.eclipse.osbp.ui.api.useraccess.IUserAccessService;
import org.eclipse.osbp.utils.vaadin.OurNotification;
import org.eclipse.osbp.xtext.action.DialogActionEnum;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Dialog toolbar action that dispatches the save command.
 */
public class SaveItemAction {
	
	private static Logger log = LoggerFactory.getLogger("action." + SaveItemAction.class.getName());

	/**
	 * Each key is the class name plus "###UPDATABLE". DTO and entity class names differ, so the
	 * two checks get separate entries.
	 */
	private final Map<String, Boolean> isGranted = new HashMap<>();

	// optional field, could be injected using @Active for example
	private MUIElement activePart;

	public MUIElement getActivePart() {
		return activePart;
	}

	@CanExecute
	public boolean canExecute(IEclipseContext eclipseContext, IUserAccessService userAccessService,
			IViewContext viewContext) {
		// Returns false when no dialog or main bean is present, so there is never a state to
		// validate without both.
		final IE4Dialog dialog = eclipseContext.get(IE4Dialog.class);
		if (dialog == null) {
			return false;
		}

		final Object dto = viewContext.getBean("main");
		if (dto == null) {
			return false;
		}
		// Both calls reach the dialog's annotated methods with parameters drawn from the context,
		// and their results are unboxed to boolean.
		final boolean result1 = (boolean) ContextInjectionFactory.invoke(dialog, IsValid.class, eclipseContext);
		final boolean result2 = (boolean) ContextInjectionFactory.invoke(dialog, IsDirty.class, eclipseContext);
		boolean result3 = true;
		// Only update rights count for a save: the DTO first, then the entity if the DTO was
		// denied. For example, a DTO denied update whose entity is allowed gives result3 true
		// after the second lookup, and that answer is cached. If the state is not both valid and
		// dirty, no access check runs and false is returned.
		if (result1 && result2) {
			// check authorization only if the current state is dirty and valid
			String clazzName = dto.getClass().getName();
			// Check the DTO, at first
			String grantKey = clazzName + "###UPDATABLE";
			if (isGranted.containsKey(grantKey)) {
				// in cache?
				result3 = isGranted.get(grantKey);
			} else {
				result3 = userAccessService.isGranted(AbstractAuthorization.Group.DTO, AbstractAuthorization.Action.UPDATABLE,
						clazzName);
				isGranted.put(grantKey, result3);
			}
			if (!result3) {
				// still negative? try the entity
				Class<?> ec = ((IDto) dto).getEntityClass();
				// Without an entity class the DTO denial is final.
				if (ec != null) {
					// only, if we know which entity in the background is
					// transfered!
					clazzName = ec.getName();
					grantKey = clazzName + "###UPDATABLE";
					if (isGranted.containsKey(grantKey)) {
						// in cache?
						result3 = isGranted.get(grantKey);
					} else {
						result3 = userAccessService.isGranted(AbstractAuthorization.Group.ENTITY,
								AbstractAuthorization.Action.UPDATABLE, clazzName);
						isGranted.put(grantKey, result3);
					}
				}
			}
		}
		// we have to respect all three flags. Valid, Dirty and Authorization
		return result1 && result2 && result3 ? true : false;
	}

	@Execute
	public void execute(IEclipseContext eclipseContext, IEventDispatcher eventDispatcher) {
		try {
			log.debug("action execute called for saveItem");
			// The UUID and perspective read here are passed on unchecked and scope the event to
			// this toolbar.
			String uuid = (String)eclipseContext.get("TOOLBAR_UUID");
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.ACTION, uuid,
					"net.pelnono.app.bdi.ex.model.actions.saveItem");
			// DIALOG_ACTION_SAVE marks the event as a plain save rather than save-and-new or
			// save-as-new.
			evnt.addItem(EventDispatcherDataTag.BUTTON_ID, DialogActionEnum.DIALOG_ACTION_SAVE);
			eventDispatcher.sendEvent(evnt);

		} catch (Exception e) {
			// Exceptions are logged and shown as a notification rather than thrown back to the
			// framework.
			log.error("exception in saveItem:", e);
			OurNotification.show("exception in saveItem:", e.getLocalizedMessage(), OurNotification.Type.EXCEPTION);
		}
	}

}
