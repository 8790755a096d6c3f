/*
 * Enables the save command and, when it runs, broadcasts it rather than writing data itself.
 * canExecute asks the dialog in the Eclipse context for its valid and dirty state through its
 * IsValid and IsDirty methods; only if both hold does it check that the user may update the class
 * of the view's "main" bean, reusing the first answer cached in isGranted. execute sends an ACTION
 * event carrying the toolbar id, active perspective and the save button id.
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
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherCommand;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherDataTag;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.ui.api.e4.IE4Dialog;
import org.eclipse.osbp.ui.api.useraccess.AbstractAuthorization;
import org.eclipse.osbp.ui.api.useraccess.IUserAccessService;
import org.eclipse.osbp.xtext.action.DialogActionEnum;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SaveItemAction {
	private static Logger log = LoggerFactory.getLogger("action." + SaveItemAction.class.getName());
	/**
	 * Held by this instance. The first permission answer for each key is reused for as long as
	 * the instance lives, and nothing here removes entries.
	 */
	private Map<String, Boolean> isGranted = new HashMap<String, Boolean>();
	private MUIElement activePart;

	public MUIElement getActivePart() {
		return activePart;
	}
	
	@CanExecute
	public boolean canExecute(IEclipseContext eclipseContext, IUserAccessService userAccessService, IViewContext viewContext) {
		IE4Dialog e4Dialog = (IE4Dialog )eclipseContext.get(IE4Dialog.class);
		// A missing dialog means the form state cannot be read, so the command is disabled.
		if (e4Dialog == null) return false;
		
		Object bean = viewContext.getBean("main");
		if (bean == null) return false;
		
		boolean isValid = ((Boolean)ContextInjectionFactory.invoke(e4Dialog, IsValid.class, eclipseContext)).booleanValue();
		// The dirty flag comes from the dialog method annotated with IsDirty, arguments injected
		// from eclipseContext; a null return would fail on unboxing.
		boolean isDirty = ((Boolean)ContextInjectionFactory.invoke(e4Dialog, IsDirty.class, eclipseContext)).booleanValue();
		boolean access = true;
		// The user access service is consulted only for a valid, dirty form, so clean or invalid
		// forms never add cache entries.
		if (isValid && isDirty) {
			String clazzName = bean.getClass().getName();
			// Keyed by bean class name plus "###UPDATABLE", e.g. "a.b.Order###UPDATABLE".
			String accessKey = clazzName + "###UPDATABLE";		
			if (isGranted.containsKey(accessKey)) {
				access = isGranted.get(accessKey).booleanValue();
			} else {		
				access = userAccessService.isGranted(
						AbstractAuthorization.Group.DTO,
						AbstractAuthorization.Action.UPDATABLE,
						clazzName);
				isGranted.put(accessKey, access);
			}
		}
		return isValid && isDirty && access;
	}
	
	@Execute
	public void execute(IEclipseContext eclipseContext, IEventDispatcher eventDispatcher){
		log.debug("action execute called for saveItem");
		// The toolbar id is read from the context unchecked and passed to the event as is.
		String menuEntryId = (String) eclipseContext.get("TOOLBAR_UUID");
		MPerspective activePerspective = eclipseContext.get(MPerspective.class);
		EventDispatcherEvent e = new EventDispatcherEvent(activePerspective, EventDispatcherCommand.ACTION, menuEntryId,	"net.pelnono.app.common.actions.saveItem");
		e.addItem(EventDispatcherDataTag.BUTTON_ID, DialogActionEnum.DIALOG_ACTION_SAVE);
		eventDispatcher.sendEvent(e);
	}
	
}
