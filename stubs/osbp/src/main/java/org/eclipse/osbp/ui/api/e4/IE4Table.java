// Stand-in for the platform's table view in an e4 part: takes the focus, an input DTO, and renders its data anew.
package org.eclipse.osbp.ui.api.e4;

import java.util.ArrayList;

import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;

public interface IE4Table extends IE4Focusable {
	void setInput(Object dto);

	void setEnableManualInput(boolean manualInput);

	/** Whether the view may render with the filters it has; views with required filters tell. */
	default boolean renderAllowed() {
		return true;
	}

	/** Reads the data anew; views that keep a container update it in place. */
	default void dataRefresh() {
	}

	default void dataRefresh(EventDispatcherEvent event) {
		dataRefresh();
	}

	/** The position shown on each axis of the view's cell set. */
	default ArrayList<Integer> getCoordinateSystem() {
		return new ArrayList<>();
	}
}
