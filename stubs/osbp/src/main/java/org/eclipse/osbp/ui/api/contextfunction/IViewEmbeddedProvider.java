// Stand-in for the platform's view that is embedded into another component and drawn on demand.
package org.eclipse.osbp.ui.api.contextfunction;

import com.vaadin.ui.VerticalLayout;

public interface IViewEmbeddedProvider {
	void createView(VerticalLayout parent);

	void createComponents();
}
