/*
 * Moves focus to the preceding part of the workbench. The injected activePart method runs whenever
 * the active part changes. It moves the HAS_FOCUS style name from the old Vaadin panel to the new
 * one, records the part, and calls the @Focus method of any dialog, table or focusable helper
 * found in that part's context. execute starts from the recorded part, asks E4Helper.getPart for a
 * neighbouring element, activates it when it is a part, and fires the same three @Focus calls for
 * it.
 */
package net.pelnono.app.common.actions;

import com.vaadin.ui.Panel;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.eclipse.e4.core.contexts.Active;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.ui.di.Focus;
import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.osbp.ui.api.e4.IE4Dialog;
import org.eclipse.osbp.ui.api.e4.IE4Focusable;
import org.eclipse.osbp.ui.api.e4.IE4Table;
import org.eclipse.osbp.ui.api.themes.EnumCssClass;
import org.eclipse.osbp.xtext.action.common.E4Helper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("static-access")
public class PreviousPartAction {

	private static Logger log = LoggerFactory.getLogger("action." + PreviousPartAction.class.getName());
	private static Map<String, Boolean> isGranted = new HashMap<String, Boolean>();
	private MUIElement activePart;

	public MUIElement getActivePart() {
		return activePart;
	}

	@Inject
	public void activePart(@Active @Optional MPart part) {
		if(part == null || part.equals(activePart)) {
			return;
		}
		// Only a widget that is a Vaadin Panel gets the style name; parts whose widget is of any
		// other type keep their styling unchanged.
		if (activePart != null && activePart.getWidget() instanceof Panel) {
			((Panel) activePart.getWidget()).removeStyleName(EnumCssClass.HAS_FOCUS.styleName());
		}
		if (part != null && part.getWidget() instanceof Panel) {
			((Panel) part.getWidget()).addStyleName(EnumCssClass.HAS_FOCUS.styleName());
		}
		// Once stored, this part is the starting point that execute hands to E4Helper.getPart.
		activePart = part;
		
		// support for E4 widgets
		IE4Dialog dialogListener = part.getContext().get(IE4Dialog.class);
		if(dialogListener != null) {
			ContextInjectionFactory.invoke(dialogListener, Focus.class, part.getContext());
		}
		IE4Table tableListener = part.getContext().get(IE4Table.class);
		if(tableListener != null) {
			ContextInjectionFactory.invoke(tableListener, Focus.class, part.getContext());
		}
		IE4Focusable focusListener = part.getContext().get(IE4Focusable.class);
		if(focusListener != null) {
			ContextInjectionFactory.invoke(focusListener, Focus.class, part.getContext());
		}
	}

	@CanExecute
	public boolean canExecute() {
		return true;
	}

	@Execute
	public void execute() {
		log.debug("execute previous part");
		// The result may be null or an element that is not an MPart; in either case execute
		// activates nothing and fires no focus calls.
		MUIElement newActivePart = E4Helper.getPart(false, getActivePart(), true);
		if (newActivePart != null && newActivePart instanceof MPart) {
			MPart part = (MPart) newActivePart;
			// Activating the part's context makes it the active child, so that @Active injection
			// can hand it to activePart above.
			part.getContext().activate();
			
			// support for E4 widgets
			IE4Dialog dialogListener = part.getContext().get(IE4Dialog.class);
			if(dialogListener != null) {
				ContextInjectionFactory.invoke(dialogListener, Focus.class, part.getContext());
			}
			IE4Table tableListener = part.getContext().get(IE4Table.class);
			if(tableListener != null) {
				ContextInjectionFactory.invoke(tableListener, Focus.class, part.getContext());
			}
			IE4Focusable focusListener = part.getContext().get(IE4Focusable.class);
			if(focusListener != null) {
				ContextInjectionFactory.invoke(focusListener, Focus.class, part.getContext());
			}
		}
	}

}
