// Stand-in for the platform's perspective service: opens a perspective, by its id, with its parts.
package org.eclipse.osbp.ui.api.perspective;

public interface IPerspectiveProvider {
	void openPerspective(String perspectiveId);
}
