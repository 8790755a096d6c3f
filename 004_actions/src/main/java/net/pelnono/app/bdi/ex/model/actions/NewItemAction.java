/*
 * Enables and triggers the "new item" action of an e4 dialog. canExecute allows the command only
 * when a dialog and a "main" bean exist, the dialog is not dirty, and the user may create either
 * the bean's DTO class or, failing that, its entity class. Permission answers are cached per
 * instance. execute does not create anything itself: it sends an ACTION event tagged with the
 * dialog's NEW button id through the event dispatcher.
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

	private static Logger log = LoggerFactory
			.getLogger("action" + "." + NewItemAction.class.getName());

	/**
	 * Cache of permission answers, held by this instance only. Entries are never removed
	 * here, so a permission change is not seen while this instance lives.
	 */
	private Map<String, Boolean> isGranted = new HashMap<String, Boolean>();

	public MUIElement getActivePart() {
		return activePart;
	}

	private MUIElement activePart;

	public NewItemAction() {
	}

	@CanExecute
	public boolean canExecute(IEclipseContext eclipseContext, IUserAccessService userAccessService,
			IViewContext viewContext) {
		// Without a dialog or a "main" bean in the view context there is nothing to add to, so the
		// command is disabled before any permission lookup.
		IE4Dialog dialog = (IE4Dialog) eclipseContext.get(IE4Dialog.class);
		if (dialog == null)
			return false;
		Object dto = viewContext.getBean("main");
		if (dto == null)
			return false;
		// The dialog's @IsDirty method is called through context injection, and its answer is
		// negated. A dirty dialog therefore gives false, which skips the permission block below
		// and disables the command.
		boolean result = !(boolean) ContextInjectionFactory.invoke(dialog, IsDirty.class, eclipseContext);
		boolean result2 = true;
		if (result) {
			String clazzName = dto.getClass().getName();
			// Cache keys are the class name plus "###CREATABLE", for example
			// "a.b.FooDto###CREATABLE". Each class is queried from the access service at most once
			// per instance.
			String grantKey = clazzName+"###CREATABLE";
			if (isGranted.containsKey(grantKey)) {
				result2 = (boolean) isGranted.get(grantKey);
			}else{
				result2 = userAccessService.isGranted(AbstractAuthorization.Group.DTO,
						AbstractAuthorization.Action.CREATABLE, clazzName );
				isGranted.put(grantKey, result2);
			}
			// fall back to the entity permission when the DTO itself is not creatable
			if (!result2) {
				// This line assumes the main bean implements IDto. If getEntityClass returns null,
				// result2 keeps the DTO answer, which is false here.
				Class<?> ec = ((IDto)dto).getEntityClass();
				if(ec != null){
					clazzName = ec.getName();
					grantKey = clazzName+"###CREATABLE";
					if (isGranted.containsKey(grantKey)) {
						result2 = (boolean) isGranted.get(grantKey);
					}else{
						result2 = userAccessService.isGranted(AbstractAuthorization.Group.ENTITY,
								AbstractAuthorization.Action.CREATABLE, clazzName );
						isGranted.put(grantKey, result2);
					}
				}
			}
		}
		// Example: for a clean dialog whose DTO is not creatable but whose entity class is, result
		// is true and result2 ends true, so the method returns true. Both answers are now cached.
		result &= result2;
		return result;
	}

	@Execute
	public void execute(IEclipseContext eclipseContext, IEventDispatcher eventDispatcher) {
		try {
			log.debug("action execute called for newItem");
			// The toolbar UUID and the perspective, both read from the context, are sent with the
			// event. Either may be null if the context does not hold them.
			String uuid = (String) eclipseContext.get("TOOLBAR_UUID");
			MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.ACTION, uuid,
					"net.pelnono.app.bdi.ex.model.actions.newItem");
			// BUTTON_ID is set to DIALOG_ACTION_NEW, which tells the receiver of the event which
			// dialog action to run.
			evnt.addItem(EventDispatcherDataTag.BUTTON_ID, DialogActionEnum.DIALOG_ACTION_NEW);
			eventDispatcher.sendEvent(evnt);
		} catch (Exception e) {
			log.error("exception in newItem:", e);
			OurNotification.show("exception in newItem:", e.getLocalizedMessage(), OurNotification.Type.EXCEPTION);
		}
	}
}
