/*
 * Toolbar handler for starting a new record in a dialog. canExecute enables it only when a dialog
 * and its main bean exist, the dialog has no unsaved changes, and the user may create the DTO type
 * or, failing that, its entity type. The dialog's dirty state comes from invoking its IsDirty
 * annotated method through context injection. Permission answers are looked up per class name and
 * cached in the instance map before the access service is asked. execute publishes an ACTION event
 * with the new-record constant, and this class creates nothing itself.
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
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherCommand;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherDataTag;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.ui.api.e4.IE4Dialog;
import org.eclipse.osbp.ui.api.useraccess.AbstractAuthorization.Action;
import org.eclipse.osbp.ui.api.useraccess.AbstractAuthorization.Group;
import org.eclipse.osbp.ui.api.useraccess.IUserAccessService;
import org.eclipse.osbp.utils.vaadin.OurNotification;
import org.eclipse.osbp.xtext.action.DialogActionEnum;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NEWAction {

    private static Logger log = LoggerFactory.getLogger("action."
            + NEWAction.class.getName());
    /**
     * Filled lazily by canExecute and not cleared anywhere in this class, so each answer holds for
     * the life of this handler instance.
     */
    private Map<String, Boolean> isGranted = new HashMap<String, Boolean>();

    private MUIElement activePart;

    public MUIElement getActivePart() {
        return activePart;
    }

	// methods
    
    @CanExecute
    public boolean canExecute(IEclipseContext eclipseContext, IUserAccessService userAccessService, IViewContext viewContext) {
    	// check dialog not null
    	IE4Dialog dialog = (IE4Dialog) eclipseContext.get(IE4Dialog.class);
    	// Without a dialog the dirty check below would have no target, so the action is disabled.
    	if(dialog == null) {
    		return false;
    	}
    	// check main bean not null
    	Object dto = viewContext.getBean("main");
    	// This null check must precede the cast to IDto further down.
    	if(dto == null) {
    		return false;
    	}
    	// check dialog is not dirty
    	boolean result1 = !(boolean)ContextInjectionFactory.invoke(dialog, IsDirty.class, eclipseContext);
    	// This defaults to true because a dirty dialog already forces a false result, so the
    	// permission lookup can be skipped.
    	boolean result2 = true;
    	if(result1) {
	        String clazzName = dto.getClass().getName();
	        // The cache key is the class name plus "###CREATABLE". The map belongs to this handler
	        // instance, and both grants and refusals are cached.
	        String grantKey = clazzName + "###" + "CREATABLE";
        	if(isGranted.containsKey(grantKey)) {
        		result2 = isGranted.get(grantKey);
        	} else {
        		// On a cache miss, the access service is asked for DTO-level create permission.
        		result2 = userAccessService.isGranted(Group.DTO, Action.CREATABLE, clazzName);
        		isGranted.put(grantKey, result2);
        	}
        	// A DTO refusal is retried on the entity class: a refused com.x.FooDto whose entity
        	// class is granted still enables the action.
        	if(!result2) {
        		// check entity is creatable
        		Class<?> ec = ((IDto)dto).getEntityClass();
        		// When the DTO has no entity class, the DTO answer is final.
        		if(ec != null) {
        			clazzName = ec.getName();
        	        // Entity answers go into the same map, keyed by the entity's class name.
        	        grantKey = clazzName + "###" + "CREATABLE";
                	if(isGranted.containsKey(grantKey)) {
                		result2 = isGranted.get(grantKey);
                	} else {
                		result2 = userAccessService.isGranted(Group.ENTITY, Action.CREATABLE, clazzName);
                		isGranted.put(grantKey, result2);
                	}
        		}
        	}
    	}
    	// Both the clean-dialog check and the permission check must pass.
    	if(!result1 || !result2) {
    		return false;
    	}
        return true;
    }

    @Execute
    public void execute(IEclipseContext eclipseContext, IEventDispatcher eventDispatcher) {

        try {
            log.debug("action execute called for NEW");

            String uuid = (String) eclipseContext
                    .get("TOOLBAR_UUID");
            MPerspective perspective = (MPerspective) eclipseContext
                    .get(MPerspective.class);

            EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
                    EventDispatcherCommand.ACTION, uuid, "net.pelnono.app.pos.backoffice.actions.NEW");
            // Only the new-record constant is attached; no id of the current bean is sent.
            evnt.addItem(EventDispatcherDataTag.BUTTON_ID, DialogActionEnum.DIALOG_ACTION_NEW);
            eventDispatcher.sendEvent(evnt);

        } catch (Exception e) {
            // Exceptions are logged and shown as a notification; nothing is rethrown.
            log.error("exception in NEW:", e);
            OurNotification.show("exception in NEW:",
                    e.getLocalizedMessage(), OurNotification.Type.EXCEPTION);
        }
    }
}
