/*
 * Toolbar handler for deleting the record shown in a dialog. canExecute enables it only when five
 * things hold: a dialog exists, its main bean is present, the record is not new, the record is
 * positioned, and the user holds delete permission. The dialog is asked about its state by
 * invoking its IsNew and IsPositioned annotated methods through context injection. Permission is
 * checked first on the DTO class and, if refused, on its entity class, and each answer is cached
 * in the instance map. execute only publishes an ACTION event carrying the delete-button constant,
 * so this class performs no deletion itself.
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
import org.eclipse.osbp.runtime.common.annotations.IsNew;
import org.eclipse.osbp.runtime.common.annotations.IsPositioned;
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

public class DELETEAction {

    private static Logger log = LoggerFactory.getLogger("action."
            + DELETEAction.class.getName());
    /**
     * Filled lazily by canExecute and never cleared here, so an answer, once cached, holds for the
     * life of this handler instance.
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
    	// Without a dialog the injection calls below would have no target, so the button stays
    	// disabled.
    	if(dialog == null) {
    		return false;
    	}
    	// check main bean not null
    	Object dto = viewContext.getBean("main");
    	// This null check must come before the cast to IDto further down, which needs a non-null
    	// bean.
    	if(dto == null) {
    		return false;
    	}
    	// check not new and positioned
    	boolean result1 = !(boolean)ContextInjectionFactory.invoke(dialog, IsNew.class, eclipseContext);
    	// A record that is not new but not positioned still cannot be deleted.
    	boolean result2 = (boolean)ContextInjectionFactory.invoke(dialog, IsPositioned.class, eclipseContext);
    	// check dto is deletable
    	boolean result3 = true;
    	if(result1 && result2) {
	        String clazzName = dto.getClass().getName();
	        // The cache key joins the class name and the permission, e.g.
	        // "com.x.FooDto###DELETABLE". The map belongs to this handler instance and holds
	        // its answers.
	        String grantKey = clazzName + "###" + "DELETABLE";
        	if(isGranted.containsKey(grantKey)) {
        		result3 = isGranted.get(grantKey);
        	} else {
        		// On a cache miss, the access service is asked for DTO-level delete permission and
        		// the answer is stored either way.
        		result3 = userAccessService.isGranted(Group.DTO, Action.DELETABLE, clazzName);
        		isGranted.put(grantKey, result3);
        	}
        	// A DTO refusal is not final: for example, com.x.FooDto refused but its entity class
        	// granted gives result3 true.
        	if(!result3) {
        		// check entity is deletable
        		Class<?> ec = ((IDto)dto).getEntityClass();
        		// When the DTO reports no entity class, the DTO refusal stands.
        		if(ec != null) {
        			clazzName = ec.getName();
        	        // Entity answers share the same map and are keyed the same way, by the
        	        // entity's class name.
        	        grantKey = clazzName + "###" + "DELETABLE";
                	if(isGranted.containsKey(grantKey)) {
                		result3 = isGranted.get(grantKey);
                	} else {
                		result3 = userAccessService.isGranted(Group.ENTITY, Action.DELETABLE, clazzName);
                		isGranted.put(grantKey, result3);
                	}
        		}
        	}
    	}
    	// All three conditions must hold; any single false disables the button.
    	if(!result1 || !result2 || !result3) {
    		return false;
    	}
        return true;
    }

    @Execute
    public void execute(IEclipseContext eclipseContext, IEventDispatcher eventDispatcher) {

        try {
            log.debug("action execute called for DELETE");

            String uuid = (String) eclipseContext
                    .get("TOOLBAR_UUID");
            MPerspective perspective = (MPerspective) eclipseContext
                    .get(MPerspective.class);

            EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
                    EventDispatcherCommand.ACTION, uuid, "net.pelnono.app.pos.backoffice.actions.DELETE");
            // Only the button constant is attached; unlike the task actions, no record or task id
            // travels with the event.
            evnt.addItem(EventDispatcherDataTag.BUTTON_ID, DialogActionEnum.DIALOG_ACTION_DELETE);
            eventDispatcher.sendEvent(evnt);

        } catch (Exception e) {
            // Exceptions are logged and surfaced as a notification instead of being rethrown to
            // the framework.
            log.error("exception in DELETE:", e);
            OurNotification.show("exception in DELETE:",
                    e.getLocalizedMessage(), OurNotification.Type.EXCEPTION);
        }
    }
}
