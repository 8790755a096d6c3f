// Stand-in for the platform's generator of a datamart's filter widgets: the widgets change the filters' selection and tell the listeners.
package org.eclipse.osbp.ui.api.datamart;

import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.ui.api.layout.IViewLayoutManager;

public interface IDatamartFilterGenerator {
	/** Told when the user changes the selection of a filter. */
	interface FilterChangeListener {
		void filterChanged(DatamartFilter changedFilter);
	}

	/** Reads the filters' items and lays a widget per filter the user chooses in above the view's data. */
	void createUIFilters(IViewLayoutManager layoutManager);

	/** Takes a selection sent by another view; true when it concerns a filter of the datamart. */
	boolean selectItem(EventDispatcherEvent event, boolean byId);

	void addFilterChangeListener(FilterChangeListener listener);

	void removeFilterChangeListener(FilterChangeListener listener);
}
