// Stand-in for the host platform's dialog helper: the DTO a dialog shows, from its view context in the Eclipse context.
package org.eclipse.osbp.vaaclipse.addons.softwarefactory.utils;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.ecview.core.common.context.IViewContext;

public final class DialogHelper {

	private DialogHelper() {
	}

	/** The dialog's main bean, or null when the context holds no view context. */
	public static Object getMainDtoFromEclipseContext(IEclipseContext context) {
		IViewContext viewContext = context.get(IViewContext.class);
		return viewContext == null ? null : viewContext.getBean("main");
	}
}
