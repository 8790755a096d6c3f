// Stand-in for the platform's dialog provider: a dialog drawn into a layout of the caller and taken out again.
package org.eclipse.osbp.ui.api.contextfunction;

import com.vaadin.ui.VerticalLayout;

public interface IVaadinDialogProvider {
	void createView(VerticalLayout parent);

	void destroyView();
}
