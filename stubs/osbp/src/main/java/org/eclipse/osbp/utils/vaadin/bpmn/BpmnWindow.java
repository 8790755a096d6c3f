// Stand-in for the platform's window that shows a business process diagram; this stand-in draws none.
package org.eclipse.osbp.utils.vaadin.bpmn;

import org.eclipse.e4.core.contexts.IEclipseContext;

import com.vaadin.ui.Window;

public class BpmnWindow extends Window {
	private static final long serialVersionUID = 1L;

	public BpmnWindow(IEclipseContext context) {
		setModal(true);
	}

	/** Closes the window if it is open. */
	public void dispose() {
		if (getParent() != null) {
			close();
		}
	}
}
