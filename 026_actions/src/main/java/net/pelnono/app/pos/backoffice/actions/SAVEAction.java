/*
 * Enables and runs a save command for an e4 dialog. canExecute asks the dialog in the context
 * whether it is valid and dirty. It then checks the update grant for the dialog's main bean, first
 * by its DTO class and then by its entity class, and caches each answer in this instance. execute
 * does not save anything itself: it posts an ACTION event tagged with the save button id through
 * the event dispatcher, for a listener to act on.
 */
package net.pelnono.app.pos.backoffice.actions;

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

public class SAVEAction {

	private static Logger log = LoggerFactory.getLogger("action." + SAVEAction.class.getName());

	/**
	 * Grants are keyed by class name plus "###UPDATABLE" and held by this instance. The first
	 * answer for a key is reused without asking the access service again.
	 */
	private Map<String, Boolean> isGranted = new HashMap<String, Boolean>();

	private MUIElement activePart;

	public MUIElement getActivePart() {
		return activePart;
	}

	@CanExecute
	public boolean canExecute(IEclipseContext eclipseContext, IUserAccessService userAccessService,
			IViewContext viewContext) {
		// Without a dialog in the context, or without a "main" bean in the view, there is nothing
		// to save, so the command stays disabled.
		IE4Dialog dialog = (IE4Dialog) eclipseContext.get(IE4Dialog.class);
		if (dialog == null) {
			return false;
		}
		Object dto = viewContext.getBean("main");
		if (dto == null) {
			return false;
		}
		// The dialog's methods annotated @IsValid and @IsDirty are invoked through injection with
		// this context, and each is expected to return a Boolean.
		boolean valid = ((Boolean) ContextInjectionFactory.invoke(dialog, IsValid.class, eclipseContext)).booleanValue();
		boolean dirty = ((Boolean) ContextInjectionFactory.invoke(dialog, IsDirty.class, eclipseContext)).booleanValue();
		boolean updatable = true;
		// Grants are looked up only when the dialog is both valid and dirty. Otherwise the access
		// service is never asked, and updatable stays true, which the final AND makes irrelevant.
		if ((valid) && (dirty)) {
			String clazzName = dto.getClass().getName();
			String grantKey = clazzName + "###UPDATABLE";
			if (isGranted.containsKey(grantKey)) {
				updatable = isGranted.get(grantKey);
			} else {
				updatable = userAccessService.isGranted(AbstractAuthorization.Group.DTO,AbstractAuthorization.Action.UPDATABLE, clazzName);
				isGranted.put(grantKey, updatable);
			}
			// fall back to the entity's permission when the dto itself is not updatable
			if (updatable == false) {
				// At this point the main bean must be an IDto. With no entity class, the DTO
				// denial stands. For example, a DTO grant of false and an entity grant of true
				// give true, and both keys stay cached.
				Class<?> entityClass = ((IDto) dto).getEntityClass();
				if (entityClass != null) {
					clazzName = entityClass.getName();
					grantKey = clazzName + "###UPDATABLE";
					if (isGranted.containsKey(grantKey)) {
						updatable = (isGranted.get(grantKey)).booleanValue();
					} else {
						updatable = userAccessService.isGranted(AbstractAuthorization.Group.ENTITY,AbstractAuthorization.Action.UPDATABLE, clazzName);
						isGranted.put(grantKey, updatable);
					}
				}
			}
		}

		return (valid) && (dirty) && (updatable);
	}

	@Execute
	public void execute(IEclipseContext eclipseContext, IEventDispatcher eventDispatcher) {
		try {
			log.debug("action execute called for SAVE");
			// The toolbar id and the perspective taken from the context mark where the event comes
			// from, and the action id string names this save command.
			String uuid = (String) eclipseContext.get("TOOLBAR_UUID");
			MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
					EventDispatcherEvent.EventDispatcherCommand.ACTION, uuid,
					"net.pelnono.app.pos.backoffice.actions.SAVE");
			evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID, DialogActionEnum.DIALOG_ACTION_SAVE);
			eventDispatcher.sendEvent(evnt);
		} catch (Exception e) {
			log.error("exception in SAVE:", e);
			OurNotification.show("exception in SAVE:", e.getLocalizedMessage(), OurNotification.Type.EXCEPTION, new String[0]);
		}
	}
}
