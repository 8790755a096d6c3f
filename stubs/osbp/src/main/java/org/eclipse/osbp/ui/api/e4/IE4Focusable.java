// Stand-in for the platform's view that takes the focus when its part is activated.
package org.eclipse.osbp.ui.api.e4;

public interface IE4Focusable {
	void setFocus();
}
