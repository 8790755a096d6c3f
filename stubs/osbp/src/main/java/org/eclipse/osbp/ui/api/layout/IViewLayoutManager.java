// Stand-in for the platform's layout of a view: a title and the area that holds the view's data.
package org.eclipse.osbp.ui.api.layout;

import com.vaadin.ui.VerticalLayout;

public interface IViewLayoutManager {
	void init(VerticalLayout parent);

	VerticalLayout getDataArea();

	void setLabelValue(String value);

	/** The title the view shows. */
	String getCaption();
}
