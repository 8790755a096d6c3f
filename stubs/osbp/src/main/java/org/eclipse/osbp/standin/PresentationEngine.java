// Stand-in for the e4 rendering engine (a host part that can't be had): hands back the widget an element already has; the views only pass it on.
package org.eclipse.osbp.standin;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.MApplicationElement;
import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.e4.ui.workbench.IPresentationEngine;

public class PresentationEngine implements IPresentationEngine {

	/**
	 * Returns only the element's existing widget, possibly null, where the e4 engine would render
	 * a new one.
	 */
	@Override
	public Object createGui(MUIElement element, Object parentWidget, IEclipseContext parentContext) {
		return element.getWidget();
	}

	@Override
	public Object createGui(MUIElement element) {
		return element.getWidget();
	}

	@Override
	public void removeGui(MUIElement element) {
		element.setWidget(null);
	}

	@Override
	public void focusGui(MUIElement element) {
	}

	@Override
	public Object run(MApplicationElement uiRoot, IEclipseContext appContext) {
		return null;
	}

	@Override
	public void stop() {
	}
}
