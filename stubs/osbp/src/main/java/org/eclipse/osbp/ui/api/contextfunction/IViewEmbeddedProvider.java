// Stand-in for the platform's view that is embedded into another component and drawn on demand.
package org.eclipse.osbp.ui.api.contextfunction;

public interface IViewEmbeddedProvider {
	void createComponents();
}
