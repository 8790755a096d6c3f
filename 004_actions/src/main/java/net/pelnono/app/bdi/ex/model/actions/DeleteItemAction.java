/*
 * Enables and starts the deletion of a dialog's main bean. canExecute stops at the first failed
 * check, in this order: a dialog is present, a main bean is present, the dialog's state, then
 * DELETABLE rights for the DTO class and, failing that, for the entity class. execute deletes
 * nothing itself. It sends an ACTION event carrying the delete button id through the event
 * dispatcher, and the event's receivers do the work.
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
import org.eclipse.osbp.runtime.common.annotations.IsNew;
import org.eclipse.osbp.runtime.common.annotations.IsPositioned;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.ui.api.e4.IE4Dialog;
import org.eclipse.osbp.ui.api.useraccess.AbstractAuthorization;
import org.eclipse.osbp.ui.api.useraccess.IUserAccessService;
import org.eclipse.osbp.xtext.action.DialogActionEnum;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * action to delete the main bean of a dialog
 * 
 */
public class DeleteItemAction {

	private static Logger log = LoggerFactory.getLogger("action." + DeleteItemAction.class.getName());

	/**
	 * Grant answers keyed by class name. Entries are only ever added, so each handler instance
	 * asks the user access service once per class.
	 */
	private Map<String, Boolean> isGranted = new HashMap<String, Boolean>();

	private MUIElement activePart;

	public MUIElement getActivePart() {
		return activePart;
	}

	/**
	 * Enabled only when a dialog shows a stored, positioned main bean that the user may delete,
	 * as a DTO or else as its entity.
	 */
	@CanExecute
	public boolean canExecute(IEclipseContext eclipseContext, IUserAccessService userAccessService, IViewContext viewContext) {
		IE4Dialog dialog = eclipseContext.get(IE4Dialog.class);
		if(dialog == null) {
			return false;
		}
		Object dto = viewContext.getBean("main"); //$NON-NLS-1$
		if(dto == null) {
			return false;
		}
		// The dialog's own IsNew and IsPositioned methods are invoked with this context. A new
		// bean, or one that is not positioned, disables the action before any rights lookup is
		// made.
		if((Boolean) ContextInjectionFactory.invoke(dialog, IsNew.class, eclipseContext)
				|| !(Boolean) ContextInjectionFactory.invoke(dialog, IsPositioned.class, eclipseContext)) {
			return false;
		}
		// Either grant is enough. If the DTO class is refused but its entity class is DELETABLE,
		// the action is still enabled.
		if(granted(userAccessService, AbstractAuthorization.Group.DTO, dto.getClass().getName())) {
			return true;
		}
		// A bean that is not an IDto, or that has no entity class, leaves the action disabled.
		Class<?> entityClass = dto instanceof IDto ? ((IDto) dto).getEntityClass() : null;
		return entityClass != null && granted(userAccessService, AbstractAuthorization.Group.ENTITY, entityClass.getName());
	}

	private boolean granted(IUserAccessService userAccessService, AbstractAuthorization.Group group, String clazzName) {
		// Example: class a.b.OrderDto gives the key a.b.OrderDto###DELETABLE.
		String key = clazzName + "###DELETABLE";
		if(!isGranted.containsKey(key)) {
			isGranted.put(key, userAccessService.isGranted(group, AbstractAuthorization.Action.DELETABLE, clazzName));
		}
		return isGranted.get(key);
	}

	@Execute
	public void execute(IEclipseContext eclipseContext, IEventDispatcher eventDispatcher) {
		log.debug("action execute called for deleteItem");
		// Null when the context holds no TOOLBAR_UUID entry.
		String toolbarId = (String) eclipseContext.get("TOOLBAR_UUID");
		MPerspective perspective = eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.ACTION, toolbarId, "net.pelnono.app.bdi.ex.model.actions.deleteItem");
		// DIALOG_ACTION_DELETE tells the receiver which dialog button this event stands for.
		evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID,
				DialogActionEnum.DIALOG_ACTION_DELETE);
		eventDispatcher.sendEvent(evnt);
	}

}
