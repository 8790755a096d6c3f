/*
 * Moves focus between the parts of the application model. The injected activePart method receives
 * the active part from the Eclipse context and moves a focus CSS style from the old part's Vaadin
 * panel to the new one. It then calls the @Focus method of any dialog, table or focusable
 * registered in the new part's context. execute asks E4Helper for another part, starting from the
 * remembered one, and activates that part's context. Through injection, the newly active part is
 * then handed back to activePart.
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

public class NextPartAction {

	private static Logger log = LoggerFactory.getLogger("action." + NextPartAction.class.getName());
	private static Map<String, Boolean> isGranted = new HashMap<String, Boolean>();

	/**
	 * contains the current active part.
	 */
	private MUIElement activePart;

	public MUIElement getActivePart() {
		return activePart;
	}
	
	@Inject
	public void activePart(@Active @Optional MPart part) {
		// Only a real change is handled: a null part, meaning none is active, or the same part
		// again leaves styles and focus untouched.
		if (part != null && !part.equals(activePart)) {
			/*
			 * move the focus style from the previous active part to the new one
			 */
			if(activePart != null && activePart.getWidget() instanceof Panel) {
				((Panel)activePart.getWidget()).removeStyleName(EnumCssClass.HAS_FOCUS.styleName());
			}
			if(part != null && part.getWidget() instanceof Panel) {
				((Panel)part.getWidget()).addStyleName(EnumCssClass.HAS_FOCUS.styleName());
			}
			// The new part is remembered before focusing, so a later execute starts from it.
			activePart = part;
			
			/*
			 * if a dialog is located on this part then apply focus.
			 */
			IE4Dialog dialog = (IE4Dialog) part.getContext()
					.get(IE4Dialog.class);
			if(dialog != null) {
				ContextInjectionFactory.invoke(dialog, Focus.class,
						part.getContext());
			}
			/*
			 * if a table is located on this part then apply focus.
			 */
			IE4Table table = (IE4Table) part.getContext()
					.get(IE4Table.class);
			if(table != null) {
				ContextInjectionFactory.invoke(table, Focus.class,
						part.getContext());
			}
			/*
			 * if a focusable object is located on this part then apply focus.
			 */
			IE4Focusable focusable = (IE4Focusable) part.getContext()
					.get(IE4Focusable.class);
			if(focusable != null) {
				ContextInjectionFactory.invoke(focusable, Focus.class,
						part.getContext());
			}
		}
	}

	@CanExecute
	public boolean canExecute() {
		return true;
	}

	@Execute
	public void execute() {
		log.debug("execute next part");
		// A null result, or an element that is not an MPart, leaves focus where it is.
		MUIElement newActivePart = E4Helper.getPart(true, getActivePart(), true);
		if(newActivePart != null && newActivePart instanceof MPart) {
			MPart part = (MPart) newActivePart;
			part.getContext().activate();
		}
	}

}
