/*
 * Provides the e4 handler for the newItem command. It is enabled only when a dialog is in the
 * context, the view holds a "main" bean, the dialog is not dirty, and the user may create either
 * the bean's DTO class or its entity class. The grant answers are cached per handler instance.
 * Execute sends an ACTION event with the dialog "new" button id through the event dispatcher.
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

public class NewItemAction {

	private static Logger log = LoggerFactory.getLogger(
			new StringBuilder().append("action.").append(NewItemAction.class.getName()).toString());

	/**
	 * This cache belongs to each handler instance and its entries are never removed. A change to
	 * the user's rights after the first check is therefore not seen by this instance.
	 */
	private Map<String, Boolean> isGranted = new HashMap<String, Boolean>();
	private MUIElement activePart;

	public MUIElement getActivePart() {
		return activePart;
	}

	@CanExecute
	public boolean canExecute(IEclipseContext eclipseContext, IUserAccessService userAccessService,
			IViewContext viewContext) {
		IE4Dialog dialog = eclipseContext.get(IE4Dialog.class);
		if (dialog == null) {
			return false;
		}
		// The "main" bean is the record bound to the view; when it is absent, the command is
		// disabled.
		Object dto = viewContext.getBean("main");
		if (dto == null) {
			return false;
		}
		// The result is true when the dialog is clean, so unsaved changes block creating a new
		// item.
		boolean result = !((Boolean) ContextInjectionFactory.invoke(dialog, IsDirty.class, eclipseContext));
		boolean result2 = true;

		// The rights checks run only when the dialog is clean, which avoids calls to the access
		// service that could not change the outcome.
		if (result == true) {
			String clazzName = dto.getClass().getName();
			// The cache key is the class name plus a suffix, for example "x.ItemDto###CREATABLE".
			// Results stay in this instance's map for its life, so the access service is
			// asked only once per key.
			String grantKey = new StringBuilder().append(clazzName).append("###CREATABLE").toString();
			if (isGranted.containsKey(grantKey)) {
				result2 = isGranted.get(grantKey).booleanValue();
			} else {
				result2 = userAccessService.isGranted(AbstractAuthorization.Group.DTO,
						AbstractAuthorization.Action.CREATABLE, clazzName);
				isGranted.put(grantKey, result2);
			}

			// If the DTO class is denied, the entity class is checked under the ENTITY group, and
			// a grant at either level enables the command. For example, a denied DTO with a
			// granted entity gives result2 = true. This step casts the bean to IDto, and a null
			// entity class leaves result2 false.
			if (!result2) {
				Class<?> ec = ((IDto) dto).getEntityClass();
				if (ec != null) {
					clazzName = ec.getName();
					grantKey = new StringBuilder().append(clazzName).append("###CREATABLE").toString();
					if (isGranted.containsKey(grantKey)) {
						result2 = isGranted.get(grantKey).booleanValue();
					} else {
						result2 = userAccessService.isGranted(AbstractAuthorization.Group.ENTITY,
								AbstractAuthorization.Action.CREATABLE, clazzName);
						isGranted.put(grantKey, result2);
					}
				}
			}
		}

		// Both conditions must hold: a clean dialog and a create grant.
		if (result == true && result2 == true) {
			return true;
		} else {
			return false;
		}


	}

	@Execute
	public void execute(IEclipseContext eclipseContext, IEventDispatcher eventDispatcher) {
		try {
			log.debug("action execute called for newItem");
			String uuid = (String) eclipseContext.get("TOOLBAR_UUID");
			MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.ACTION, uuid,
					"net.pelnono.app.pos.entrance.model.actions.newItem");
			// DIALOG_ACTION_NEW asks the receiving dialog to start a new record.
			evnt.addItem(EventDispatcherDataTag.BUTTON_ID, DialogActionEnum.DIALOG_ACTION_NEW);
			eventDispatcher.sendEvent(evnt);
		} catch (Exception e) {
			log.error("exception in newItem:", e);
			OurNotification.show("exception in newItem:", e.getLocalizedMessage(), OurNotification.Type.EXCEPTION);
		}

	}

}
